/*
 * Holds a reward entry's name, amount and date strings plus an addStatus flag; if the JSON lacks
 * addStatus the flag stays false, which cannot be told apart from an explicit false.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class UserRewardModel {
    String name, amout, date;
    boolean addStatus;

    public String getName() {
        return name;
    }

    public String getAmout() {
        return amout;
    }

    public String getDate() {
        return date;
    }

    public boolean isAddStatus() {
        return addStatus;
    }
}
