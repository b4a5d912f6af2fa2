/*
 * Read-only holder for a user record: state, full name, mobile number, address, picture path, role
 * and class id, all strings. Gson matches JSON keys to these exact field names, so mixed spellings
 * such as fullName beside class_id must match the JSON as written, or the value stays null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class OtpVerificationModel {
    String state, fullName, mobileNumber, address, picUr, role, class_id;

    public String getState() {
        return state;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getPicUr() {
        return picUr;
    }

    public String getRole() {
        return role;
    }

    public String getClass_id() {
        return class_id;
    }
}
