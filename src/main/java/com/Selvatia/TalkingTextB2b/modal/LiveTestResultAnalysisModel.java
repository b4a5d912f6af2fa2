/*
 * Holds one user's live test result: question totals, accuracy, percentile, average and topper
 * score, an answer-key PDF reference, ranks, cut-off, name, picture and a list of rank holders.
 * Every scalar is a String, so ranks and scores must be parsed before they are compared as
 * numbers. Fields are declared in several groups between the accessors, which Java allows, and any
 * field never set stays null.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class LiveTestResultAnalysisModel {
    /**
     * Scores and ratios here are text, and plain String comparison puts "9" after "10", so numeric
     * ordering needs parsing.
     */
    String total_ques,attempted_ques,accuracy,percentile,averageScore,completeAnswerKeyPdf,topper_score;

    public String getAttempted_ques() {
        return attempted_ques;
    }

    public void setAttempted_ques(String attempted_ques) {
        this.attempted_ques = attempted_ques;
    }

    public String getTotal_ques() {
        return total_ques;
    }

    public void setTotal_ques(String total_ques) {
        this.total_ques = total_ques;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getPercentile() {
        return percentile;
    }

    public void setPercentile(String percentile) {
        this.percentile = percentile;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getCompleteAnswerKeyPdf() {
        return completeAnswerKeyPdf;
    }

    public void setCompleteAnswerKeyPdf(String completeAnswerKeyPdf) {
        this.completeAnswerKeyPdf = completeAnswerKeyPdf;
    }

    public String getTopper_score() {
        return topper_score;
    }

    public void setTopper_score(String topper_score) {
        this.topper_score = topper_score;
    }

    public String getMy_profile_pic() {
        return my_profile_pic;
    }

    public void setMy_profile_pic(String my_profile_pic) {
        this.my_profile_pic = my_profile_pic;
    }

    /**
     * Declared below its accessors; declaration order has no effect on access.
     */
    String my_profile_pic;

    /**
     * Nothing here checks that my_rank is at most max_rank or that obtained_score is at most
     * total_score.
     */
    String max_rank, cutt_off, my_rank, my_name, obtained_score, total_score, topper_rank;

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getObtained_score() {
        return obtained_score;
    }

    public void setObtained_score(String obtained_score) {
        this.obtained_score = obtained_score;
    }

    public String getCutt_off() {
        return cutt_off;
    }

    public void setCutt_off(String cutt_off) {
        this.cutt_off = cutt_off;
    }

    public String getMy_name() {
        return my_name;
    }

    public void setMy_name(String my_name) {
        this.my_name = my_name;
    }

    public String getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(String my_rank) {
        this.my_rank = my_rank;
    }

    public String getMax_rank() {
        return max_rank;
    }

    public void setMax_rank(String max_rank) {
        this.max_rank = max_rank;
    }

    public String getTopper_rank() {
        return topper_rank;
    }

    public void setTopper_rank(String topper_rank) {
        this.topper_rank = topper_rank;
    }

    public ArrayList<LiveTestRankHolderModel> getRankHolerList() {
        return rankHolerList;
    }

    public void setRankHolerList(ArrayList<LiveTestRankHolderModel> rankHolerList) {
        this.rankHolerList = rankHolerList;
    }

    /**
     * The accessors above pass this list by reference, so edits through either one touch the
     * stored list; it is null until set.
     */
    ArrayList<LiveTestRankHolderModel> rankHolerList;
}
