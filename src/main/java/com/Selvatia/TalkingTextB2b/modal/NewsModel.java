/*
 * Holds a headline, a description and an image string parsed from JSON; all three are read-only
 * and null when their key is absent.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class NewsModel {
    String headline, description, image;

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
