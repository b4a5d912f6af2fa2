/*
 * Maps a JSON object's data, message and status keys onto fields through @SerializedName, so the
 * Java names can change without breaking parsing. DataItem is this package's own class. When a key
 * is absent, data and message stay null and status stays false.
 */
package com.Selvatia.TalkingTextB2b.modal.audio_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioRequestResponse {

    @SerializedName("data")
    private List<DataItem> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    public List<DataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
