/*
 * Describes one purchased live test with twelve String fields, each with a getter and setter that
 * store and return the value unchanged. It has every field that PurchaseMotestModel has under the
 * same names. It adds live_date, remaining_days, remaining_time and test_start_status.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PurchasedLiveTestModel {

    /**
     * remaining_days and remaining_time are stored as given and are not computed from live_date;
     * nothing here updates them as time passes, so they reflect only the last value set.
     */
    String total_questions, test_id,expired,live_date,remaining_days,remaining_time, test_type,test_start_status;
    String test_name;
    String time;
    /**
     * Any field that is never set reads back as null.
     */
    String total_marks, expiry_date;

    public String getExpiry_date() {
        return expiry_date;
    }

    /**
     * test_start_status is returned exactly as it was set, and no list of allowed values is
     * checked here.
     */
    public String getTest_start_status() {
        return test_start_status;
    }

    public void setTest_start_status(String test_start_status) {
        this.test_start_status = test_start_status;
    }

    public String getLive_date() {
        return live_date;
    }

    public void setLive_date(String live_date) {
        this.live_date = live_date;
    }

    public String getRemaining_days() {
        return remaining_days;
    }

    public void setRemaining_days(String remaining_days) {
        this.remaining_days = remaining_days;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
    public String getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }
}
