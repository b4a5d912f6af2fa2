/*
 * Holds a test id, a result date and a remaining-time text, all kept as strings just as the JSON
 * gives them; an absent key reads back as null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class LiveTestQuitModel {
    String test_id, result_date, result_remaining_time;

    public String getTest_id() {
        return test_id;
    }

    public String getResult_date() {
        return result_date;
    }

    public String getResult_remaining_time() {
        return result_remaining_time;
    }
}
