/*
 * Describes one purchased test as eight String fields with paired getters and setters that store
 * and return each value unchanged.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PurchaseMotestModel {

    /**
     * Counts, marks, time and expired are all Strings, so no format or range is enforced, and
     * whatever text is set is returned as is.
     */
    String total_questions, test_id,expired,test_type;
    String test_name;
    String time;
    /**
     * Any field that is never set reads back as null, so callers must handle that before
     * displaying or parsing it.
     */
    String total_marks, expiry_date;

    public String getExpiry_date() {
        return expiry_date;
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
