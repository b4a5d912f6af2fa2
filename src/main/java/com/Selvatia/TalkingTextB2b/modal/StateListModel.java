/*
 * Pairs a state's _id with its state_name as two Strings, each with a getter and setter that do no
 * validation or trimming.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class StateListModel {
    String _id;
    String state_name;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }
}
