/*
 * Holds one purchase record's product name, amount and date as strings; the amount is text, so any
 * total needs parsing, and each field is null when absent.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PaymentHistoryModel {
    String product_name, product_amount, purchased_Date;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public String getPurchased_Date() {
        return purchased_Date;
    }
}
