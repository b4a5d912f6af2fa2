/*
 * Reply for a sorted category: a status flag, a message and a video list whose elements are the
 * subcategory package's VideoarrayItem, not this package's, so both replies hand out one shared
 * item type.
 */
package com.Selvatia.TalkingTextB2b.modal.sortingCat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SortCatResponse {

	@SerializedName("videoarray")
	private List<com.Selvatia.TalkingTextB2b.modal.subcategory.VideoarrayItem> videoarray;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private boolean status;

	public List<com.Selvatia.TalkingTextB2b.modal.subcategory.VideoarrayItem> getVideoarray(){
		return videoarray;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}
}
