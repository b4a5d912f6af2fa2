/*
 * Immutable video entry: name, logo, rating, description, people, id and points as strings, plus a
 * boolean status, each mapped from its matching JSON key. It has no setters, and its only
 * constructor sets all eight fields in one call, so code that builds an entry by hand must supply
 * every value at once.
 */
package com.Selvatia.TalkingTextB2b.modal.sortingCat;

import com.google.gson.annotations.SerializedName;

public class VideoarrayItem {

	@SerializedName("video_name")
	private String videoName;

	@SerializedName("video_logo")
	private String videoLogo;

	@SerializedName("rating")
	private String rating;

	@SerializedName("description")
	private String description;

	@SerializedName("people")
	private String people;

	@SerializedName("video_id")
	private String videoId;

	@SerializedName("points")
	private String points;

	@SerializedName("status")
	private boolean status;

	public String getVideoName(){
		return videoName;
	}

	public String getVideoLogo(){
		return videoLogo;
	}

	public String getRating(){
		return rating;
	}

	public String getDescription(){
		return description;
	}

	public String getPeople(){
		return people;
	}

	public String getVideoId(){
		return videoId;
	}

	public String getPoints(){
		return points;
	}

	public boolean isStatus(){
		return status;
	}

	/**
	 * Arguments follow the field order; seven of them are strings, so swapping two of them still
	 * compiles.
	 */
	public VideoarrayItem(String videoName, String videoLogo, String rating, String description, String people, String videoId, String points, boolean status) {
		this.videoName = videoName;
		this.videoLogo = videoLogo;
		this.rating = rating;
		this.description = description;
		this.people = people;
		this.videoId = videoId;
		this.points = points;
		this.status = status;
	}
}
