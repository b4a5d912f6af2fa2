/*
 * A ViewPager that installs its own page transformer in the constructor; the transformer reads the
 * three fields on every scroll frame, so the setters take effect on the next scroll without
 * registering it again.
 */
package com.Selvatia.TalkingTextB2b.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class KKViewPager extends ViewPager {
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor;

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Capping the offset at 1 keeps pages beyond the neighbours from shrinking
                // further: at position 0.5 the scale is 0.9, and at 2 it stays 0.8.
                float offset = Math.min(1f, Math.abs(position));
                float scale = animationEnabled ? 1f - offset * 0.2f : 1f;
                page.setScaleX(scale);
                page.setScaleY(scale);
                // fadeFactor starts at 0, so turning fade on without setting a factor leaves alpha
                // at 1; a factor of 1 makes a page one position away fully transparent.
                page.setAlpha(fadeEnabled ? 1f - offset * fadeFactor : 1f);
            }
        });
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }
}
