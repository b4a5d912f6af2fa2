/*
 * Holds one background image reference as a String, stored and returned unchanged and null until
 * set.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PracticeModelList {
 String strBackGroudImg;

    public String getStrBackGroudImg() {
        return strBackGroudImg;
    }

    public void setStrBackGroudImg(String strBackGroudImg) {
        this.strBackGroudImg = strBackGroudImg;
    }
}
