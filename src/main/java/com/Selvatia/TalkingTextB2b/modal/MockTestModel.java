/*
 * Names one mock test by its involved test id and test name, both Strings stored unchanged and
 * null until set.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class MockTestModel {

    String involved_test_id;
    String test_name;

    public String getInvolved_test_id() {
        return involved_test_id;
    }

    public void setInvolved_test_id(String involved_test_id) {
        this.involved_test_id = involved_test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }
}
