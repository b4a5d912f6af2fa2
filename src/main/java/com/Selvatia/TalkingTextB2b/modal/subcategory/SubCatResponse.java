/*
 * Reply for a subcategory: a status flag and a message, a list of SubarrayItem entries from the
 * key subarray, and a list of videos from the key videoarray; either list is null if its key is
 * absent.
 */
package com.Selvatia.TalkingTextB2b.modal.subcategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCatResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("subarray")
	private List<SubarrayItem> subarray;

	@SerializedName("videoarray")
	private List<VideoarrayItem> videoarray;

	@SerializedName("status")
	private boolean status;

	public List<VideoarrayItem> getVideoarray(){
		return videoarray;
	}

	public String getMessage(){
		return message;
	}

	public List<SubarrayItem> getSubarray(){
		return subarray;
	}

	public boolean isStatus(){
		return status;
	}
}
