/*
 * Carries one device_id string, stored and returned exactly as given, and null if never set.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class DeviceIdCheckModel {
    String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
