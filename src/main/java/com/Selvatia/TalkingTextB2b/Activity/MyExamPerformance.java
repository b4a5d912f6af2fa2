/*
 * Shows exam performance in three tabs on a ViewPager: live test, mock and previous year, in that
 * order. init builds the pager and links the TabLayout to it. If the launching intent carries a
 * "TabNumber" string, init then moves to that page. The pager must have its adapter before
 * switchToTab runs, and init's order ensures this.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.MyExamPerformanceViewPagerAdapter;
import com.Selvatia.TalkingTextB2b.fragments.LiveTestExamPerformance;
import com.Selvatia.TalkingTextB2b.fragments.MockPreviousYearExamPerFrag;
import com.Selvatia.TalkingTextB2b.fragments.PreviousYearExamPerformace;
import com.google.android.material.tabs.TabLayout;

public class MyExamPerformance extends AppCompatActivity {

    @BindView(R.id.simpleViewPager)
    ViewPager simpleViewPager;
    @BindView(R.id.simpleTabLayout)
    TabLayout tabLayout;

    MyExamPerformanceViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_exam_performance);
        ButterKnife.bind(this);
        init();
    }
    void init(){
        setupViewPager();
        //Code For Navigation between tab
        Intent intent = getIntent();

        // The extra is read as a String; without it the pager opens on the first page.
        if (intent.hasExtra("TabNumber")) {
            String item = intent.getExtras().getString("TabNumber");
            Log.e("TabNumberFriendList", item);
            switchToTab(item);
        }

    }
    /**
     * Accepts "0", "1" or "2" and selects that page, while any other value leaves the current
     * page. For example "1" opens the mock tab, the second fragment added.
     */
    public void switchToTab(String index) {
        if(index.equals("0")){
            simpleViewPager.setCurrentItem(0);
        }else if(index.equals("1")){
            simpleViewPager.setCurrentItem(1);
        }else if(index.equals("2")){
            simpleViewPager.setCurrentItem(2);
        }
    }

    private void setupViewPager() {
        mAdapter = new MyExamPerformanceViewPagerAdapter(getSupportFragmentManager());
        LiveTestExamPerformance liveTestFrag = new LiveTestExamPerformance();
        PreviousYearExamPerformace previousYearFrag = new PreviousYearExamPerformace();
        MockPreviousYearExamPerFrag mockPreviousYearFrag = new MockPreviousYearExamPerFrag();
        // The add order fixes the page positions and the tab titles, which the adapter passes to
        // the TabLayout.
        mAdapter.addFragment(liveTestFrag, getString(R.string.exam_performance_live_lbl));
        mAdapter.addFragment(mockPreviousYearFrag, getString(R.string.exam_performance_mock_lbl));
        mAdapter.addFragment(previousYearFrag, getString(R.string.exam_performance_previous_year_lbl));
        setViewPageAdapter();

    }
    private void setViewPageAdapter() {
        simpleViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must follow setAdapter.
        tabLayout.setupWithViewPager(simpleViewPager);
    }
}
