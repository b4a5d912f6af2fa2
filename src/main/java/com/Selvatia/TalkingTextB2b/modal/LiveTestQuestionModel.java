/*
 * Captures the state of a live test attempt: attempted and skipped counts, a start index and a
 * last timing, all as Strings, plus the question list. It uses the same MockTestQuestionList
 * element type as MockTestQuestionModel, which keeps its counts as ints instead.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class LiveTestQuestionModel {

    /**
     * These are text, so Integer.parseInt("3") yields 3 for use as a count or index, while null or
     * non-numeric text makes the parse throw.
     */
    String attempted_question, skip_question, start_index, last_timing;
    /**
     * Each entry is one question with its options and the answer given, as the live test screens
     * read it.
     */
    ArrayList<MockTestQuestionList> all_question;

    public String getAttempted_question() {
        return attempted_question;
    }

    public void setAttempted_question(String attempted_question) {
        this.attempted_question = attempted_question;
    }

    public String getSkip_question() {
        return skip_question;
    }

    public void setSkip_question(String skip_question) {
        this.skip_question = skip_question;
    }

    public String getStart_index() {
        return start_index;
    }

    public void setStart_index(String start_index) {
        this.start_index = start_index;
    }

    public String getLast_timing() {
        return last_timing;
    }

    public void setLast_timing(String last_timing) {
        this.last_timing = last_timing;
    }

    public ArrayList<MockTestQuestionList> getAll_question() {
        return all_question;
    }

    public void setAll_question(ArrayList<MockTestQuestionList> all_question) {
        this.all_question = all_question;
    }
}
