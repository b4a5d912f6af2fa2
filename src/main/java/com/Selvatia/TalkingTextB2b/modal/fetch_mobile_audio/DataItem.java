/*
 * Read-only audio entry holding an id, a name and a description from the keys audio_id, audio_name
 * and audio_desc; unlike the audio_details entry, it carries no link.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("audio_id")
    private String audioId;

    @SerializedName("audio_name")
    private String audioName;

    @SerializedName("audio_desc")
    private String audioDesc;

    public String getAudioName() {
        return audioName;
    }

    public String getAudioDesc() {
        return audioDesc;
    }

    public String getAudioId() {
        return audioId;
    }
}
