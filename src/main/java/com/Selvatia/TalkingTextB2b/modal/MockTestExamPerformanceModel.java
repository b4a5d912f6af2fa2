/*
 * Holds a test's id, name, question count, mark total and time as strings filled by JSON parsing,
 * so counts and marks must be parsed before any arithmetic, and absent keys give null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class MockTestExamPerformanceModel {
    String test_id, test_name, total_questions, total_marks, time;

    public String getTest_id() {
        return test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public String getTime() {
        return time;
    }
}
