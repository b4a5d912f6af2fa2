/*
 * Pairs a test id with its name, both read-only strings parsed from JSON.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PreviousYearModel {
    String test_id, test_name;

    public String getTest_id() {
        return test_id;
    }

    public String getTest_name() {
        return test_name;
    }
}
