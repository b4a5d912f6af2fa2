/*
 * Holds one practice-question set as plain state: six String fields and a list of
 * QuestionListModel entries, each read and written through a matching getter and setter with no
 * checks or conversion.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class PracticeQuestionModel {

    /**
     * Every scalar value, including start_index, wrong and correct, is kept as a String, so any
     * numeric use requires the caller to parse it first.
     */
    String question_type,start_index,last_timing;
    String skip_question;
    String wrong;
    String correct;

    ArrayList<QuestionListModel> all_question;

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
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

    public String getWrong() {
        return wrong;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object; it is null until setAll_question is called.
     */
    public ArrayList<QuestionListModel> getAll_question() {
        return all_question;
    }

    public void setAll_question(ArrayList<QuestionListModel> all_question) {
        this.all_question = all_question;
    }
}
