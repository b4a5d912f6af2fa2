/*
 * One review inside a rating reply: the reviewer's full name, the review text, the review date and
 * the rating, all kept as strings as received, so any numeric or date parsing falls to the caller.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_rating_reviews_appside;

import com.google.gson.annotations.SerializedName;

public class RatingArrayItem {

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("reviews")
    private String reviews;

    @SerializedName("review_date")
    private String reviewDate;

    @SerializedName("rating")
    private String rating;

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReviews() {
        return reviews;
    }

    public String getRating() {
        return rating;
    }

    public String getFullname() {
        return fullname;
    }
}
