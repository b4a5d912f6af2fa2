/*
 * Represents one price entry, with combo_price, disc_price and expiry_date as Strings;
 * PurchaseVideoModel keeps a list of these. Nothing is parsed here, so the two prices can only be
 * compared numerically after the caller converts them.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class TestPriceModel {
    String combo_price, disc_price, expiry_date;

    public String getCombo_price() {
        return combo_price;
    }

    public void setCombo_price(String combo_price) {
        this.combo_price = combo_price;
    }

    public String getDisc_price() {
        return disc_price;
    }

    public void setDisc_price(String disc_price) {
        this.disc_price = disc_price;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
