/*
 * Request body for the device dashboard call; set class id before sending.
 */
package com.Selvatia.TalkingTextB2b.network.modal;

public class DiviceDashboardRequest {
   String class_id;

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
