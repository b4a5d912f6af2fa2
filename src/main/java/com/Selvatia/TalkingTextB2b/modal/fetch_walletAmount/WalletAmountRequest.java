/*
 * Request body for one user id, filled through a setter after construction.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount;

public class WalletAmountRequest   {
    String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
