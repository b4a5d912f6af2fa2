/*
 * Request body with points, user id and video id, all strings set one by one; points is text, not
 * a number, and unset fields are left out when serialized with Gson's defaults.
 */
package com.Selvatia.TalkingTextB2b.modal.play_video;

public class PlayVideoRequest {

    String points;
    String user_id;
    String video_id;

    public void setPoints(String points) {
        this.points = points;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
