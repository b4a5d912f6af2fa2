package com.Selvatia.TalkingTextB2b.modal;

public class MockTestQuestionList {
    String question_id, question, option1, option2, option3, option4, attempted_answer;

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

    public String getAttempted_answer() {
        return attempted_answer;
    }

    public void setAttempted_answer(String attempted_answer) {
        this.attempted_answer = attempted_answer;
    }
}
