/*
 * Reply carrying only a state string, which stays null if the key is absent.
 */
package com.Selvatia.TalkingTextB2b.modal.otpverify;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("state")
	private String state;

	public String getState(){
		return state;
	}
}
