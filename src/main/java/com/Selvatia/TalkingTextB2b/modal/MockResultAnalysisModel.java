/*
 * Holds one mock test result: ranks, scores, cut-off, user and topper names, topper score, profile
 * picture and graph points. It mirrors the rank and score fields of LiveTestResultAnalysisModel,
 * but it adds topper_name and a GraphModel list where that model has accuracy figures and rank
 * holders. All scalars are Strings and are null until set.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class MockResultAnalysisModel {
    /**
     * Nine fields share one declaration, and the numeric ones need parsing: Integer.parseInt("42")
     * gives 42, while null throws NumberFormatException.
     */
    String max_rank, my_rank, my_name, obtained_score, total_score, cutt_off, topper_name, topper_rank, topper_score;

    String my_profile_pic;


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

    public String getTopper_name() {
        return topper_name;
    }

    public void setTopper_name(String topper_name) {
        this.topper_name = topper_name;
    }

    public String getTopper_rank() {
        return topper_rank;
    }

    public void setTopper_rank(String topper_rank) {
        this.topper_rank = topper_rank;
    }

    public ArrayList<GraphModel> getGraph_data() {
        return graph_data;
    }

    public void setGraph_data(ArrayList<GraphModel> graph_data) {
        this.graph_data = graph_data;
    }

    /**
     * Declared after its accessors, which Java permits; the accessors hand out this same list
     * reference.
     */
    ArrayList<GraphModel> graph_data;
}
