/*
 * Has the fields of TodaysTestModel plus a remaining-days value and a progress value, all strings;
 * it is a separate class, not a subclass, so the two cannot be used in place of each other.
 * Progress is text, so any bar or percentage needs parsing by the caller, and a missing key yields
 * null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class UpcomingTestModel {
    String testId, test_name, date, temainingtoStart, remainingiDays, progress, price, expiry_date;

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

    public String getRemainingiDays() {
        return remainingiDays;
    }

    public String getProgress() {
        return progress;
    }

    public String getPrice() {
        return price;
    }

    public String getExpiry_date() {
        return expiry_date;
    }
}
