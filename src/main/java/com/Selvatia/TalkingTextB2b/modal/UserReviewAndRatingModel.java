/*
 * Holds one user's review as eight Strings: two ids, a name, a rating, a time, like and dislike
 * counts, and the review text. VideoContentDetailModel keeps a list of these.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class UserReviewAndRatingModel {

    String rating_user_id;
    /**
     * reviewRatingId is the only camelCase field, and its accessors getReviewRatingId and
     * setReviewRatingId follow that spelling rather than the underscore style of the rest.
     */
    String reviewRatingId;
    String user_name;
    /**
     * rating, rating_likes and rating_dislikes are text, so a value such as "4.5" or "12" must be
     * parsed before averaging or summing.
     */
    String rating;
    /**
     * rating_time is stored as given, with no date parsing here, so its format is whatever the
     * setter received.
     */
    String rating_time;
    String rating_likes;
    String rating_dislikes;
    String rating_review;

    public String getRating_user_id() {
        return rating_user_id;
    }

    public String getReviewRatingId() {
        return reviewRatingId;
    }

    public void setReviewRatingId(String reviewRatingId) {
        this.reviewRatingId = reviewRatingId;
    }

    public void setRating_user_id(String rating_user_id) {
        this.rating_user_id = rating_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating_time() {
        return rating_time;
    }

    public void setRating_time(String rating_time) {
        this.rating_time = rating_time;
    }

    public String getRating_likes() {
        return rating_likes;
    }

    public void setRating_likes(String rating_likes) {
        this.rating_likes = rating_likes;
    }

    public String getRating_dislikes() {
        return rating_dislikes;
    }

    public void setRating_dislikes(String rating_dislikes) {
        this.rating_dislikes = rating_dislikes;
    }

    public String getRating_review() {
        return rating_review;
    }

    public void setRating_review(String rating_review) {
        this.rating_review = rating_review;
    }
}
