/*
 * Mutable video entry with the same eight JSON keys as the sortingCat entry, but built with the
 * default constructor and changed through setters, so a caller can create an empty instance and
 * fill it field by field, or update an item after parsing. It is also the element type of the
 * sortingCat reply's video list.
 */
package com.Selvatia.TalkingTextB2b.modal.subcategory;

import com.google.gson.annotations.SerializedName;

public class VideoarrayItem{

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

	/**
	 * Reads as false when the key is absent.
	 */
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

	/**
	 * These setters replace values without checks, so null or empty strings are stored as given.
	 */
	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public void setVideoLogo(String videoLogo) {
		this.videoLogo = videoLogo;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPeople(String people) {
		this.people = people;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public boolean isStatus(){
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
