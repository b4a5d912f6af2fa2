/*
 * Carries a status and a user's name, mobile number, address, email and pic_ur as strings; it has
 * getters but no setters or constructor.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class BillingDetailsModel {
    String status, user_name, mobile_number, address, email, pic_ur;

    public String getStatus() {
        return status;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPic_ur() {
        return pic_ur;
    }
}
