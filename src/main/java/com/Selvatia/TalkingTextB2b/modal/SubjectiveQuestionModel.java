/*
 * Groups a question_id with a SubjectiveQuestionTypeModel question and a
 * SubjectiveSolutionTypeModel solution. The accessors store and return those object references
 * directly, so mutating a returned question or solution changes the one held here. Each field is
 * null until it is set.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class SubjectiveQuestionModel {
    String question_id;
    SubjectiveQuestionTypeModel question;
    SubjectiveSolutionTypeModel solution;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public SubjectiveQuestionTypeModel getQuestion() {
        return question;
    }

    public void setQuestion(SubjectiveQuestionTypeModel question) {
        this.question = question;
    }

    public SubjectiveSolutionTypeModel getSolution() {
        return solution;
    }

    public void setSolution(SubjectiveSolutionTypeModel solution) {
        this.solution = solution;
    }
}
