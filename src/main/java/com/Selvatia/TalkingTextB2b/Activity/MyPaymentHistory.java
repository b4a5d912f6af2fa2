/*
 * Shows payment history as tabbed pages on a ViewPager whose pages and titles come from
 * PaymentHistoryTabAdapter. init builds the pager and links the TabLayout to it. It then opens the
 * page named by an optional "TabNumber" string extra.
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
import com.Selvatia.TalkingTextB2b.adapter.PaymentHistoryTabAdapter;
import com.google.android.material.tabs.TabLayout;

public class MyPaymentHistory extends AppCompatActivity {
    @BindView(R.id.simpleViewPager)
    ViewPager simpleViewPager;
    @BindView(R.id.simpleTabLayout)
    TabLayout tabLayout;
    PaymentHistoryTabAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_payment_history);
        ButterKnife.bind(this);
        init();
    }

    void init(){
        setupViewPager();
        //Code For Navigation between tab
        Intent intent = getIntent();

        // Without the extra the pager stays on its first page.
        if (intent.hasExtra("TabNumber")) {
            String item = intent.getExtras().getString("TabNumber");
            Log.e("TabNumberFriendList", item);
            switchToTab(item);
        }

        new TabLayout(this).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Converts the tab position to a string so switchToTab's "0" to "2" mapping can be
                // reused.
                switchToTab(""+tab.getPosition());
                Log.d("selected tab",""+tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Only "0", "1" and "2" move the pager; any other string, including a position past 2, leaves
     * it unchanged.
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
        // The adapter receives the activity as well as the fragment manager, and only the pager
        // keeps a reference to it, not mAdapter.
        PaymentHistoryTabAdapter adapter = new PaymentHistoryTabAdapter(this,getSupportFragmentManager());
        simpleViewPager.setAdapter(adapter);
        // Tabs are built from the adapter's pages, so this must follow setAdapter.
        tabLayout.setupWithViewPager(simpleViewPager);
    }
    private void setViewPageAdapter() {
        simpleViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(simpleViewPager);
    }

}
