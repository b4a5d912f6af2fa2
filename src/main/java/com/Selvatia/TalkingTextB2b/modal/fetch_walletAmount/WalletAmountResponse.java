/*
 * Maps a nested response object and a status onto fields via @SerializedName; here status is a
 * string, not a boolean as in several sibling responses, so callers compare its text, and both
 * read as null when absent.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount;

import com.google.gson.annotations.SerializedName;

public class WalletAmountResponse {

    @SerializedName("response")
    private Response response;

    @SerializedName("status")
    private String status;

    public Response getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
