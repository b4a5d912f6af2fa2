/*
 * Adds no state to RetrofitDataModel; its no-argument constructor passes null for all four
 * superclass constructor arguments.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class NotificationModel extends RetrofitDataModel {

    public NotificationModel() {
        super(null, null, null, null);
    }
}
