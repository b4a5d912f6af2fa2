/*
 * Wallet reply: a state string, the current wallet amount as an int, a list of purchase records,
 * and a usersArray whose elements are typed only as Object.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("state")
    private String state;

    /**
     * An int, unlike the string amounts in each record; it reads as 0 when the key is absent.
     */
    @SerializedName("walletAmount")
    private int walletAmount;

    @SerializedName("data")
    private List<DataItem> data;

    @SerializedName("usersArray")
    private List<Object> usersArray;

    public List<Object> getUsersArray() {
        return usersArray;
    }

    public List<DataItem> getData() {
        return data;
    }

    public String getState() {
        return state;
    }

    public int getWalletAmount() {
        return walletAmount;
    }
}
