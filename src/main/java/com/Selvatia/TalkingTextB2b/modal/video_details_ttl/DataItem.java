/*
 * Read-only detail record for one video: the same name, logo, rating, description, people, id and
 * points strings as the list entries, plus videoLocation, but no status flag. All values stay
 * strings, and an absent key gives null from its getter.
 */
package com.Selvatia.TalkingTextB2b.modal.video_details_ttl;

import com.google.gson.annotations.SerializedName;

public class DataItem {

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

	/**
	 * This key is camelCase, unlike the snake_case keys around it.
	 */
	@SerializedName("videoLocation")
	private String videoLocation;

	@SerializedName("points")
	private String points;

	public String getVideoName(){
		return videoName;
	}

	public String getVideoLogo(){
		return videoLogo;
	}

	public String getVideoLocation() {
		return videoLocation;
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
}
