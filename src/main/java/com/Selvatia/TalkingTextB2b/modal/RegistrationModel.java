/*
 * Carries registration values as plain strings with a getter and a setter each: name, mobile
 * number, email, address, school or college, referral code, gender, device id and device token.
 * Callers fill it one setter at a time before it is sent. With Gson's default settings, fields
 * still null are left out of the serialized JSON rather than written as null. Nothing here checks
 * length or format, so rules such as a ten-digit number must be enforced before the setters are
 * called.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class RegistrationModel {
    String full_name, mobile_number, email, address, school_college, referel_code, gender, device_id, device_token;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSchool_college() {
        return school_college;
    }

    public void setSchool_college(String school_college) {
        this.school_college = school_college;
    }

    public String getReferel_code() {
        return referel_code;
    }

    public void setReferel_code(String referel_code) {
        this.referel_code = referel_code;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
