/*
 * Maps a nested response object and a string status via @SerializedName; Response is this
 * package's own class, and both are null when absent.
 */
package com.Selvatia.TalkingTextB2b.network.modal;

import com.google.gson.annotations.SerializedName;

public class DeviceDashboardResponse {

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
