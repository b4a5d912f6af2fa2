/*
 * Hosts the intro slides: it lays the window out full screen, fills a ViewPager from
 * CustomPagerAdapter and animates page changes with ZoomOutPageTransformer.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.CustomPagerAdapter;

public class Slider2Activity extends AppCompatActivity {
    private CustomPagerAdapter myadapter;
    private ViewPager viewPager;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, while the fullscreen flag is added after binding; both
        // stay set because setFlags only changes the bits named in its mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_slider);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext=this;
        viewPager = findViewById(R.id.pager);
        myadapter = new CustomPagerAdapter(this);
        viewPager.setAdapter(myadapter);
        // Passing true makes the pager draw pages from last to first, the drawing order it uses
        // when a page transformer is set.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

    }

}
