/*
 * Request body with time, type and user id, all strings, so any numeric time must be turned into
 * text by the caller before it is set.
 */
package com.Selvatia.TalkingTextB2b.modal.updateCoins;

public class UpdateCoinRequest {

    String time;
    String type;
    String user_id;

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
