/*
 * Holds a child row's id and title, plus an Intent that the constructor leaves null.
 */
package com.Selvatia.TalkingTextB2b.expandable.models;

import android.content.Intent;

public class Child {
    public int id;
    public String title;
    public Intent intent;
    public Child(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
