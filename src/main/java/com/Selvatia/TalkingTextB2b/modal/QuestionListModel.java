/*
 * Describes one multiple-choice question: its text, four option strings, the correct answer, the
 * student's answer, a solution and document references, each parsed from JSON under its own field
 * name. Only the attempted answer has a setter, so it is the one value the app can change after
 * parsing, letting a screen record a choice on the same object it shows. Comparing it with the
 * correct answer is left to callers, and any field missing from the JSON reads as null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class QuestionListModel {
    String question_id, question, option1, option2, option3, option4, correctanswer, attempted_answer, solution, question_pdf, solution_pdf, pdf_id;

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getCorrectanswer() {
        return correctanswer;
    }

    public String getAttempted_answer() {
        return attempted_answer;
    }

    public void setAttempted_answer(String attempted_answer) {
        this.attempted_answer = attempted_answer;
    }

    public String getSolution() {
        return solution;
    }

    public String getQuestion_pdf() {
        return question_pdf;
    }

    public String getSolution_pdf() {
        return solution_pdf;
    }

    public String getPdf_id() {
        return pdf_id;
    }
}
