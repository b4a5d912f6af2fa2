/*
 * Holds one entry's name, image, rank and score as strings, so any sorting or comparing by rank or
 * score must parse them first; absent keys give null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class LiveTestRankHolderModel {
    String name, image, rank, score;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }
}
