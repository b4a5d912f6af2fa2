/*
 * Request body with an amount, a coin count and a user id; total_coins is a primitive int, so it
 * is always serialized, as 0 if never set, while unset string fields are omitted under Gson's
 * defaults.
 */
package com.Selvatia.TalkingTextB2b.modal.purchaseCoins;

public class PurchesCoinRequest {

    String total_amount;
    int total_coins;
    String user_id;

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_coins(int total_coins) {
        this.total_coins = total_coins;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
