// Stand-in for the JcPlayer library (com.example.jean.jcplayer).
package com.example.jean.jcplayer.model;

/**
 * Holds only a title and path; createFromURL keeps the URL as path.
 */
public class JcAudio {
    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
