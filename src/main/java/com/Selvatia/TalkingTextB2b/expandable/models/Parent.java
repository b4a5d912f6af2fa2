/*
 * Holds an id, a title and a resource id as public fields, set by the constructor.
 */
package com.Selvatia.TalkingTextB2b.expandable.models;

public class Parent {
    public int id;
    public String title;
    public int resId;
    public Parent(int id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }
}
