/*
 * Carries two string values, first_value and second_value, filled from JSON by field name; with no
 * setters, a missing key leaves its getter returning null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class LiveTestGraphResult {
    String first_value, second_value;

    public String getFirst_value() {
        return first_value;
    }

    public String getSecond_value() {
        return second_value;
    }
}
