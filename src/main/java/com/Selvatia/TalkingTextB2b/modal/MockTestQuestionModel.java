/*
 * Holds a mock test attempt: quit flags, attempted and skipped counts, start index, last timing
 * and the question list. Counts are ints and flags are booleans, so if never set they read 0 or
 * false, while the String and list fields read null.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class MockTestQuestionModel {
    /**
     * quit_state and quit_status are separate flags with separate accessors, so setting one leaves
     * the other unchanged.
     */
    boolean quit_state,quit_status;
    int attempted_question, skip_question;


    public boolean isQuit_status() {
        return quit_status;
    }

    public boolean isQuit_state() {
        return quit_state;
    }

    public void setQuit_state(boolean quit_state) {
        this.quit_state = quit_state;
    }

    public void setQuit_status(boolean quit_status) {
        this.quit_status = quit_status;
    }

    public int getAttempted_question() {
        return attempted_question;
    }

    public void setAttempted_question(int attempted_question) {
        this.attempted_question = attempted_question;
    }

    public int getSkip_question() {
        return skip_question;
    }

    public void setSkip_question(int skip_question) {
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

    /**
     * start_index is text even though the counts are ints, so using it as a position still needs
     * parsing.
     */
    String start_index;
    String last_timing;
    ArrayList<MockTestQuestionList> all_question;
}
