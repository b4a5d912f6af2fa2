// Stand-in for ExoPlayer's old SimpleExoPlayerView (com.google.android.exoplayer2.ui), now PlayerView in the served ExoPlayer 2.14.2.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleExoPlayerView extends PlayerView {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
