/*
 * Carries a payment state string and a temporary transaction id. Both are stored as given, with no
 * check that they match each other.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class MakePaymentModel {
    String state;
    String temptransactionId;
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getTemptransactionId() {
        return temptransactionId;
    }
    public void setTemptransactionId(String temptransactionId) {
        this.temptransactionId = temptransactionId;
    }

}
