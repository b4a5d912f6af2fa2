/*
 * Holds one image_url String, stored and returned unchanged through its getter and setter.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class SliderImagesModel {

    String image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
