/*
 * One purchase record: amount, coins and purchase date, all strings from the keys total_amount,
 * total_coins and purchase_date; turning them into numbers or dates is left to callers.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("total_amount")
    private String totalAmount;

    @SerializedName("total_coins")
    private String totalCoins;

    @SerializedName("purchase_date")
    private String purchaseDate;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }
}
