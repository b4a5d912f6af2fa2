/*
 * Backs a ViewPager with fragments and tab titles added through addFragment; the count, pages and
 * titles are all read from two lists kept in step by position.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyExamPerformanceViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();

    public MyExamPerformanceViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds to both lists together, so index i of the fragments always matches index i of the
     * titles.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
