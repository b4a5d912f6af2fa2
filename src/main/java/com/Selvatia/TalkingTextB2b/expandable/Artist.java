/*
 * Pairs an artist name with a favorite flag, both set through the constructor.
 */
package com.Selvatia.TalkingTextB2b.expandable;

public class Artist {
    String name;
    boolean isFavorite;

    public Artist(String name, boolean isFavorite) {
        this.name = name;
        this.isFavorite = isFavorite;
    }
}
