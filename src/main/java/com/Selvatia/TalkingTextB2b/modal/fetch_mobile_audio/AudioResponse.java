/*
 * Maps a data array and a status flag via @SerializedName; DataItem is this package's own class,
 * distinct from same-named classes elsewhere, and missing keys give null and false.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioResponse {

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
