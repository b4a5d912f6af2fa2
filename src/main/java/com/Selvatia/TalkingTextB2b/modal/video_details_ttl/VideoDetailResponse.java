/*
 * Maps a data array of this package's DataItem and a status flag via @SerializedName; missing keys
 * leave null and false.
 */
package com.Selvatia.TalkingTextB2b.modal.video_details_ttl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDetailResponse {

    @SerializedName("data")
    private List<DataItem> data;

    @SerializedName("status")
    private boolean status;

    public List<DataItem> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
