/*
 * Carries a single question_type String behind a getter and setter; it reads back as null until it
 * is set.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PreviousYearSubOrMcqModel {

    String question_type;

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }
}
