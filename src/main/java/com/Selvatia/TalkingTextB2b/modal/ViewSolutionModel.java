package com.Selvatia.TalkingTextB2b.modal;

public class ViewSolutionModel {
    String question, option1, option2, option3, option4, correctanswer, attempted_answer, solution;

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

    public String getSolution() {
        return solution;
    }
}
