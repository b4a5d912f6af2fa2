/*
 * Groups a title and a list of Artist entries with an icon resource id, all given to the
 * constructor.
 */
package com.Selvatia.TalkingTextB2b.expandable;

import java.util.List;

public class Genre {
    String title;
    List<Artist> items;
    int iconResId;

    public Genre(String title, List<Artist> items, int iconResId) {
        this.title = title;
        this.items = items;
        this.iconResId = iconResId;
    }
}
