/*
 * Read-only entry for one audio item, filled from the JSON keys audio_name, audiolink and
 * audio_desc; an absent key leaves the matching getter returning null.
 */
package com.Selvatia.TalkingTextB2b.modal.audio_details;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("audio_name")
    private String audioName;

    @SerializedName("audiolink")
    private String audiolink;

    @SerializedName("audio_desc")
    private String audioDesc;

    public String getAudioName() {
        return audioName;
    }

    public String getAudiolink() {
        return audiolink;
    }

    public String getAudioDesc() {
        return audioDesc;
    }
}
