/*
 * Backs a ViewPager with a list of TestimonialModel items, and the list's size sets the page
 * count. updateAdapter replaces both the list and the context and tells the pager to recount.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.modal.TestimonialModel;

import java.util.ArrayList;

public class TestimonialAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;

    ArrayList<TestimonialModel> testimonialModelArrayList;


    public TestimonialAdapter(Context context,  ArrayList<TestimonialModel> testimonialModelArrayList) {
        this.mContext = context;
        this.testimonialModelArrayList = testimonialModelArrayList;
        // The inflater is fetched once from the system service when the adapter is built.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * With PagerAdapter's default getItemPosition, pages already created stay in place after
     * notifyDataSetChanged; only the page count is read again.
     */
    public void updateAdapter(ArrayList<TestimonialModel> testimonialModelArrayList, Context context) {
        this.mContext = context;
        this.testimonialModelArrayList = testimonialModelArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return testimonialModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the container itself as the page key; nothing is inflated into it or added to it
        // here.
        return container;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
