/*
 * Reply for ratings and reviews: a boolean status and a message, the per-star counts one_star
 * through five_star, a head count no_of_people, an average kept as a string, and the list of
 * individual reviews. The counts are ints, so a missing key reads as 0 rather than null, and a
 * missing status reads as false.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_rating_reviews_appside;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("one_star")
    private int oneStar;

    @SerializedName("rating_array")
    private List<RatingArrayItem> ratingArray;

    /**
     * Stored as text, so any arithmetic needs parsing first; nothing here checks it against the
     * star counts or the head count.
     */
    @SerializedName("avg")
    private String avg;

    @SerializedName("two_star")
    private int twoStar;

    @SerializedName("no_of_people")
    private int noOfPeople;

    @SerializedName("five_star")
    private int fiveStar;

    @SerializedName("three_star")
    private int threeStar;

    @SerializedName("four_star")
    private int fourStar;

    @SerializedName("message")
    private String message;

    public int getOneStar() {
        return oneStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public String getAvg() {
        return avg;
    }

    public int getFiveStar() {
        return fiveStar;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public String getMessage() {
        return message;
    }

    public int getNoOfPeople() {
        return noOfPeople;
    }

    public int getTwoStar() {
        return twoStar;
    }

    public boolean isStatus() {
        return status;
    }

    public List<RatingArrayItem> getRatingArray() {
        return ratingArray;
    }
}
