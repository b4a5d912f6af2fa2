/*
 * Splits live tests into a today list and an upcoming list, each with its own element type. The
 * two lists are independent, and nothing here moves a test from one to the other.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class LiveTestModel {

    ArrayList<TodaysTestModel> todaysTest;
    ArrayList<UpcomingTestModel> upcommingTest;

    public ArrayList<UpcomingTestModel> getUpcommingTest() {
        return upcommingTest;
    }

    public void setUpcommingTest(ArrayList<UpcomingTestModel> upcommingTest) {
        this.upcommingTest = upcommingTest;
    }

    public ArrayList<TodaysTestModel> getTodaysTest() {
        return todaysTest;
    }

    public void setTodaysTest(ArrayList<TodaysTestModel> todaysTest) {
        this.todaysTest = todaysTest;
    }
}
