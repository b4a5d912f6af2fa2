/*
 * Maps a message string and a status flag via @SerializedName; status defaults to false when the
 * key is missing, so a reply without it reads as a failure.
 */
package com.Selvatia.TalkingTextB2b.modal.play_video;

import com.google.gson.annotations.SerializedName;

public class PlayVideoResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
