/*
 * Shows mock test result analysis as two swipeable tabs, "My Result" and "Graph Analysis", under a
 * toolbar. init() reads the test id from the intent and resets the shared question index.
 * setupViewPager() then builds one fragment per tab, passing each the same id, and connects the
 * adapter to the ViewPager and TabLayout.
 */
package com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomToolbar;
import com.Selvatia.TalkingTextB2b.adapter.MyExamPerformanceViewPagerAdapter;
import com.Selvatia.TalkingTextB2b.fragments.MockResultAnalysisFragment;
import com.Selvatia.TalkingTextB2b.fragments.MockTestBarChartFragment;
import com.Selvatia.TalkingTextB2b.modal.MockResultAnalysisModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.google.android.material.tabs.TabLayout;

public class MockTestResultAnalysis extends CustomToolbar {

    @BindView(R.id.simpleViewPager)
    ViewPager simpleViewPager;
    @BindView(R.id.simpleTabLayout)
    TabLayout tabLayout;

    MockResultAnalysisModel mockResultAnalysisModel;
    Context context;
    String strTestId;

    MyExamPerformanceViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mock_test_result_analysis);
        // Binding must happen before init(), because setViewPageAdapter() uses the bound pager and
        // tab layout.
        ButterKnife.bind(this);
        setUpToolBar("Result Analysis");
        init();

    }

    void init()
    {
        context=this;
        // Resets the shared static question index to 0 before the result fragments are created.
        AppConstants.quesStartIndex=0;

        mockResultAnalysisModel=new MockResultAnalysisModel();

        // If the extra is absent, strTestId stays null and is still passed to both fragments.
        if (getIntent().getStringExtra("test_id")!=null){
            strTestId = getIntent().getStringExtra("test_id");
        }
        setupViewPager();
    }




    private void setupViewPager()
    {


        mAdapter=new MyExamPerformanceViewPagerAdapter(getSupportFragmentManager());

        MockResultAnalysisFragment mockTestResult=new MockResultAnalysisFragment(strTestId);
        MockTestBarChartFragment mockTestBarChartFragment = new MockTestBarChartFragment(strTestId);

        // The order of addFragment calls sets the tab order, so "My Result" comes first.
        mAdapter.addFragment(mockTestResult,"My Result");
        mAdapter.addFragment(mockTestBarChartFragment,"Graph Analysis");
        setViewPageAdapter();

    }


    private void setViewPageAdapter()
    {
        simpleViewPager.setAdapter(mAdapter);
        // The tabs are built from the pager's adapter, so the adapter has to be set on the line
        // above first.
        tabLayout.setupWithViewPager(simpleViewPager);
    }
}
