/*
 * Shows a live test's results on two swipeable tabbed pages, a result page and a graph page, both
 * built for the id passed in the launching intent as "test_id". onCreate makes the window
 * fullscreen, sets the layout and binds the tab layout and view pager. init then reads the id,
 * wires the back image and builds the pager adapter. The tabs and the pager are linked by
 * setupWithViewPager, so tapping a tab and swiping stay in step.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.MyExamPerformanceViewPagerAdapter;
import com.Selvatia.TalkingTextB2b.fragments.LiveTestGraph;
import com.Selvatia.TalkingTextB2b.fragments.LiveTestResultAnalysisFragment;
import com.google.android.material.tabs.TabLayout;

public class LiveTestResultAnalysis extends AppCompatActivity {

    @BindView(R.id.simpleTabLayout)
    TabLayout tabLayout;
    @BindView(R.id.simpleViewPager)
    ViewPager simpleViewPager;
    MyExamPerformanceViewPagerAdapter mAdapter;
    ImageView back;

    Context context;
    String strTestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.livetest_resultanalysis);
        // Must run before init, because setViewPageAdapter uses the pager and tab layout fields,
        // which stay null until bound.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        context = this;
        // When the extra is missing, strTestId stays null and that null is passed to both
        // fragments.
        if (getIntent().getStringExtra("test_id") != null) {
            strTestId = getIntent().getStringExtra("test_id");
        }
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupViewPager();
        new TabLayout(this).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                simpleViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager() {
        // Pages keep the order in which they are added: the result fragment at position 0 and the
        // graph at position 1, with the given titles shown as tab labels.
        mAdapter = new MyExamPerformanceViewPagerAdapter(getSupportFragmentManager());
        LiveTestResultAnalysisFragment livetest_resultAnalysis_fragment = new LiveTestResultAnalysisFragment(strTestId);
        LiveTestGraph livetest_grahp_fragment = new LiveTestGraph(strTestId);
        mAdapter.addFragment(livetest_resultAnalysis_fragment, "Live Test Result");
        mAdapter.addFragment(livetest_grahp_fragment, "Graph Analysis");
        setViewPageAdapter();
    }

    private void setViewPageAdapter() {
        simpleViewPager.setAdapter(mAdapter);
        // Must come after setAdapter, because the tab layout builds its tabs from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(simpleViewPager);
    }


}
