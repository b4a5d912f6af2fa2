/*
 * Supplies a fixed three-page tab pager for payment history: video, live test and mock test.
 * getCount limits positions to 0 through 2. getItem builds a new fragment for a position, and
 * getPageTitle reads that page's label from string resources, so both switches must keep the same
 * order.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.fragments.PaymentHistoryLiveTest;
import com.Selvatia.TalkingTextB2b.fragments.PaymentHistoryMockTest;
import com.Selvatia.TalkingTextB2b.fragments.PaymentHistoryVideo;

public class PaymentHistoryTabAdapter extends FragmentPagerAdapter {

    Context mContext;

    public PaymentHistoryTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    // This determines the fragment for each tab
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for that position is already held
        // by the manager, so a page is not rebuilt on every swipe.
        if (position == 0) {
            return new PaymentHistoryVideo();
        } else if (position == 1) {
            return new PaymentHistoryLiveTest();
        } else if (position == 2) {
            return new PaymentHistoryMockTest();
        } else {
            // Positions above 2 are not requested while getCount returns 3.
            return null;
        }
    }

    // This determines the title for each tab
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return mContext.getString(R.string.video_payment);
            case 1:
                return mContext.getString(R.string.live_test_payment);
            case 2:
                return mContext.getString(R.string.mock_test_paymnt);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
