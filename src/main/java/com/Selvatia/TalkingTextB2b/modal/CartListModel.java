/*
 * Pairs the cart rows with a total_price string; the total is stored as given and is never
 * recomputed from the rows' rates here.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class CartListModel {

    String total_price;
    ArrayList<CartDataModel> cart_data;

    public ArrayList<CartDataModel> getCart_data() {
        return cart_data;
    }

    public void setCart_data(ArrayList<CartDataModel> cart_data) {
        this.cart_data = cart_data;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
