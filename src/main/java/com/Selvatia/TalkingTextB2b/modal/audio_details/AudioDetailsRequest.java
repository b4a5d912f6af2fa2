/*
 * Request body carrying one audio id, fixed at construction, with no accessors.
 */
package com.Selvatia.TalkingTextB2b.modal.audio_details;

public class AudioDetailsRequest {

    String audio_id;

    public AudioDetailsRequest(String audio_id){

        this.audio_id = audio_id;

    }
}
