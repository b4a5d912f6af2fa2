/*
 * Exposes state, user_id, referel_code and role as strings through getters, with no setters.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class GenralModel {
    String state, user_id, referel_code, role;

    public String getState() {
        return state;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getReferel_code() {
        return referel_code;
    }

    public String getRole() {
        return role;
    }
}
