/*
 * Groups a combo id and name with two nested lists, price entries and included tests, which Gson
 * fills element by element from JSON arrays; a missing array leaves its getter returning null
 * rather than an empty list, and each getter hands back the field itself.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class MockTestListModel {
    String combo_id, combo_name;
    ArrayList<TestPriceModel> price;
    ArrayList<MockTestModel> involved_test;

    public String getCombo_id() {
        return combo_id;
    }

    public String getCombo_name() {
        return combo_name;
    }

    public ArrayList<TestPriceModel> getPrice() {
        return price;
    }

    public ArrayList<MockTestModel> getInvolved_test() {
        return involved_test;
    }
}
