/*
 * Holds a test's id, name, date, time-to-start text, price and expiry date, all strings parsed by
 * field name; testId is camel case while the others use underscores, so each JSON key must match
 * its own spelling exactly.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class TodaysTestModel {
    String testId, test_name, date, temainingtoStart, price, expiry_date;

    public String getTestId() {
        return testId;
    }

    public String getTest_name() {
        return test_name;
    }

    public String getDate() {
        return date;
    }

    public String getTemainingtoStart() {
        return temainingtoStart;
    }

    public String getPrice() {
        return price;
    }

    public String getExpiry_date() {
        return expiry_date;
    }
}
