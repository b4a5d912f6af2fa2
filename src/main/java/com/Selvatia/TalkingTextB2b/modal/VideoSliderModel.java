/*
 * Holds a single img String behind a getter and setter that pass it through unchanged.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class VideoSliderModel {

    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
