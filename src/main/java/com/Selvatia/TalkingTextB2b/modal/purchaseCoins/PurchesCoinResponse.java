/*
 * Maps only a status flag; any other keys in the JSON are ignored, and a missing status reads as
 * false.
 */
package com.Selvatia.TalkingTextB2b.modal.purchaseCoins;

import com.google.gson.annotations.SerializedName;

public class PurchesCoinResponse {

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
