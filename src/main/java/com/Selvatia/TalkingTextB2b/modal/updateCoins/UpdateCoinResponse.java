/*
 * Maps a newcoin count and a status flag via @SerializedName; an absent newcoin reads as 0, which
 * cannot be told apart from a real zero.
 */
package com.Selvatia.TalkingTextB2b.modal.updateCoins;

import com.google.gson.annotations.SerializedName;

public class UpdateCoinResponse {

    @SerializedName("newcoin")
    private int newcoin;

    @SerializedName("status")
    private boolean status;

    public int getNewcoin() {
        return newcoin;
    }

    public boolean isStatus() {
        return status;
    }
}
