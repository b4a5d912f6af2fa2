/*
 * Wraps a single list of payment history entries so the whole history travels as one object, and
 * keeps no other state.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class AllPaymentHistoryModel {

    ArrayList<PaymentHistoryModel> payment_details;

    public ArrayList<PaymentHistoryModel> getPayment_details() {
        return payment_details;
    }

    public void setPayment_details(ArrayList<PaymentHistoryModel> payment_details) {
        this.payment_details = payment_details;
    }
}
