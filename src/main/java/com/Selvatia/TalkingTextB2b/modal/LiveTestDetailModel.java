/*
 * Describes one live test: date, time, test time, question count, description, exam type, paid
 * status, winning amount and id. Every value is a String, counts and amounts included, so callers
 * must parse before doing arithmetic, and anything never set reads as null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class LiveTestDetailModel {



        /**
         * noOfQuestion and winnigAmount are text: Integer.parseInt("25") gives 25, but an empty
         * string or null throws. date, time and testtime have no format check here.
         */
        String date,time,noOfQuestion,description,examtype,paidStatus,winnigAmount,testtime,testId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNoOfQuestion() {
        return noOfQuestion;
    }

    public void setNoOfQuestion(String noOfQuestion) {
        this.noOfQuestion = noOfQuestion;
    }

    public String getTesttime() {
        return testtime;
    }

    public void setTesttime(String testtime) {
        this.testtime = testtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExamtype() {
        return examtype;
    }

    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getWinnigAmount() {
        return winnigAmount;
    }

    public void setWinnigAmount(String winnigAmount) {
        this.winnigAmount = winnigAmount;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
