/*
 * Holds one current-affairs item as strings, its id, headline, description and image path, exposed
 * by getters with no setters.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class CurrentAffairs {
    String currentAffairs_id, headline, description, imagepath;

    public String getCurrentAffairs_id() {
        return currentAffairs_id;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getImagepath() {
        return imagepath;
    }
}
