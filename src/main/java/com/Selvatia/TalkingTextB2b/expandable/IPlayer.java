package com.Selvatia.TalkingTextB2b.expandable;

import android.net.Uri;

/**
 * Declares the operations a media player wrapper must offer: set up from a Uri, change speed,
 * report and reset position, handle errors, and release.
 */
public interface IPlayer {

    void setSpeed(float speed);

    void onCreate();

    void initPlayer(Uri mediaUri);

    void onError();

    long getCurrentPosition();

    boolean isMediaNeddSource();

    boolean hasPlayer();

    void resetPosition();

    void realReleasePlayer();

}
