/*
 * Same shape as WalletAmountResponse: a nested Response of this package's own class and a string
 * status, both null when absent.
 */
package com.Selvatia.TalkingTextB2b.modal.otpverify;

import com.google.gson.annotations.SerializedName;

public class OtpVerifyResponse{

	@SerializedName("response")
	private Response response;

	@SerializedName("status")
	private String status;

	public Response getResponse(){
		return response;
	}

	public String getStatus(){
		return status;
	}
}
