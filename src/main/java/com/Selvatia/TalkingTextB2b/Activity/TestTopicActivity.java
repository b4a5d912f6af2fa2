/*
 * Shows the test topic layout and sets up its KKViewPager with animation and fading enabled and a
 * fade factor of 0.6.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.utility.KKViewPager;

public class TestTopicActivity extends AppCompatActivity {
    protected static final String[] CONTENT1 = new String[] {"Physical Pratics Test 1", "Pager Carousel 2", "Pager Carousel 2", "Pager Carousel 4"};

    private KKViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic);
        initKKViewPager();
    }

    private void initKKViewPager() {
        // findViewById returns null if the layout has no kk_pager, and the setter calls below
        // would then throw.
        mPager = findViewById(R.id.kk_pager);
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(0.6f);
    }


}
