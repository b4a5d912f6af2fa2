/*
 * Aggregates a video's rating summary, its description, a list of UserReviewAndRatingModel reviews
 * and a list of CourseItemsModel items. Each field has a getter and setter that store and return
 * values directly. The list getters hand back the held list rather than a copy, and any field
 * never set is null.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class VideoContentDetailModel {
    /**
     * The star-count names are mixed: one to three end in _user while four and five end in _users.
     * The accessors keep the same spelling, for example getOne_star_rating_user but
     * getFour_star_rating_users.
     */
    String avarage_rating,rating_users,reviews,one_star_rating_user,description,
    two_star_rating_user,three_star_rating_user,four_star_rating_users,five_star_rating_users;

    /**
     * reviews_rating_array holds the individual reviews and is separate from the reviews String.
     * Nothing here checks that the list size matches reviews or rating_users.
     */
    ArrayList<UserReviewAndRatingModel> reviews_rating_array;
    ArrayList<CourseItemsModel> course_items;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOne_star_rating_user() {
        return one_star_rating_user;
    }

    public void setOne_star_rating_user(String one_star_rating_user) {
        this.one_star_rating_user = one_star_rating_user;
    }

    public String getTwo_star_rating_user() {
        return two_star_rating_user;
    }

    public void setTwo_star_rating_user(String two_star_rating_user) {
        this.two_star_rating_user = two_star_rating_user;
    }

    public String getThree_star_rating_user() {
        return three_star_rating_user;
    }

    public void setThree_star_rating_user(String three_star_rating_user) {
        this.three_star_rating_user = three_star_rating_user;
    }

    public String getFour_star_rating_users() {
        return four_star_rating_users;
    }

    public void setFour_star_rating_users(String four_star_rating_users) {
        this.four_star_rating_users = four_star_rating_users;
    }

    public String getFive_star_rating_users() {
        return five_star_rating_users;
    }

    public void setFive_star_rating_users(String five_star_rating_users) {
        this.five_star_rating_users = five_star_rating_users;
    }

    /**
     * avarage_rating is a String and is not derived from the five star counts. For example, one
     * one-star and one five-star user give an average of 3 only if the caller computes (1*1 + 5*1)
     * / 2 itself.
     */
    public String getAvarage_rating() {
        return avarage_rating;
    }

    public void setAvarage_rating(String avarage_rating) {
        this.avarage_rating = avarage_rating;
    }

    public String getRating_users() {
        return rating_users;
    }

    public void setRating_users(String rating_users) {
        this.rating_users = rating_users;
    }

    public String getReviews() {
        return reviews;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    /**
     * Returns the held course_items list itself, or null if it was never set; mutating the
     * returned list changes this model.
     */
    public ArrayList<CourseItemsModel> getCourse_items() {
        return course_items;
    }

    public void setCourse_items(ArrayList<CourseItemsModel> course_items) {
        this.course_items = course_items;
    }

    public ArrayList<UserReviewAndRatingModel> getReviews_rating_array() {
        return reviews_rating_array;
    }

    public void setReviews_rating_array(ArrayList<UserReviewAndRatingModel> reviews_rating_array) {
        this.reviews_rating_array = reviews_rating_array;
    }


}
