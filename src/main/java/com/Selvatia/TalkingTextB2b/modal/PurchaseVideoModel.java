/*
 * Holds one purchasable video as nine String fields plus a list of TestPriceModel price entries.
 * The fields cover identity, rating, views, two rates, an image, a play path and a price type, and
 * each getter and setter passes its value through unchanged.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class PurchaseVideoModel {

    /**
     * The rates, rating and total_views are Strings, so they must be parsed before numeric
     * comparison: as text "90" sorts after "350", even though 90 is the smaller number.
     */
    String video_id, video_name,rating,total_views,origanal_rate,discounted_rate,teacher_img,video_play_path,price_type;
    ArrayList<TestPriceModel> price;


    /**
     * Returns the price list itself, not a copy, so edits by a caller change this model; it is
     * null when no list has been set.
     */
    public ArrayList<TestPriceModel> getPrice() {
        return price;
    }

    public void setPrice(ArrayList<TestPriceModel> price) {
        this.price = price;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public String getVideo_play_path() {
        return video_play_path;
    }

    public void setVideo_play_path(String video_play_path) {
        this.video_play_path = video_play_path;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getTotal_views() {
        return total_views;
    }

    public void setTotal_views(String total_views) {
        this.total_views = total_views;
    }

    public String getOriganal_rate() {
        return origanal_rate;
    }

    public void setOriganal_rate(String origanal_rate) {
        this.origanal_rate = origanal_rate;
    }

    public String getDiscounted_rate() {
        return discounted_rate;
    }

    public void setDiscounted_rate(String discounted_rate) {
        this.discounted_rate = discounted_rate;
    }
}
