/*
 * Request body with a coin count, user id and video id, all strings here, unlike the int coin
 * count in PurchesCoinRequest; unset fields are omitted by Gson's default serialization.
 */
package com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins;

public class PurchecseRequest {

    String total_coins;
    String user_id;
    String video_id;

    public void setTotal_coins(String total_coins) {
        this.total_coins = total_coins;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
