/*
 * Wraps a list of SliderImagesModel entries; the getter returns the stored list itself, so edits
 * through it affect this object, and it is null until set.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class SliderAndFilterModel {

    ArrayList<SliderImagesModel> slider_images;

    public ArrayList<SliderImagesModel> getSlider_images() {
        return slider_images;
    }

    public void setSlider_images(ArrayList<SliderImagesModel> slider_images) {
        this.slider_images = slider_images;
    }
}
