/*
 * Builds fixed data for an expandable list: two titles, each mapped to its own list holding "MCQ"
 * and "Subjective".
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> previousYear = new ArrayList<String>();
        previousYear.add("MCQ");
        previousYear.add("Subjective");

        List<String> mockTest = new ArrayList<String>();
        mockTest.add("MCQ");
        mockTest.add("Subjective");

        // HashMap does not keep insertion order, so iterating its keys may give "Mock Test" before
        // "Previous Year Paper".
        expandableListDetail.put("Previous Year Paper", previousYear);
        expandableListDetail.put("Mock Test", mockTest);
        return expandableListDetail;
    }
}
