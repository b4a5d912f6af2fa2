/*
 * Pairs one subjective question's id and view time with its question and solution objects. Each is
 * held as a separate model and returned by reference.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class LiveTestSubjectiveQuestionModel {

    String question_id;
    /**
     * The view time is text with no unit or format enforced here, and it stays null until set.
     */
    String testViewtime;
    SubjectiveQuestionTypeModel question;
    SubjectiveSolutionTypeModel solution;


    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getTestViewtime() {
        return testViewtime;
    }

    public void setTestViewtime(String testViewtime) {
        this.testViewtime = testViewtime;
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
