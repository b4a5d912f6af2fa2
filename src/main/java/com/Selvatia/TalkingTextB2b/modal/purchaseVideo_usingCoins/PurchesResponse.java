/*
 * Maps only a status flag; any other keys are ignored, and a missing status reads as false.
 */
package com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins;

import com.google.gson.annotations.SerializedName;

public class PurchesResponse {

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
