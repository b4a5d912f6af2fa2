/*
 * Top-level reply for a class list: a status string plus a list of ResponseItem entries read from
 * the key response, which is null when that key is absent.
 */
package com.Selvatia.TalkingTextB2b.modal.classList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassListResponse{

	@SerializedName("response")
	private List<ResponseItem> response;

	@SerializedName("status")
	private String status;

	public List<ResponseItem> getResponse(){
		return response;
	}

	public String getStatus(){
		return status;
	}
}
