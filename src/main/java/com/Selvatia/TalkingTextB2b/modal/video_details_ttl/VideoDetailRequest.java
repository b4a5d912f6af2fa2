/*
 * Request body with a video id and a user id, written through setters and read only when
 * serialized.
 */
package com.Selvatia.TalkingTextB2b.modal.video_details_ttl;

public class VideoDetailRequest {

    String video_id;
    String user_id;

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
