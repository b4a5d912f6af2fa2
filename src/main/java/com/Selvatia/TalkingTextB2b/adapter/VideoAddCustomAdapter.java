/*
 * Feeds a ViewPager of slider images, one page per VideoSliderModel, and loads each image URL into
 * the page's ImageView with Picasso. Pages are inflated and added to the container in
 * instantiateItem, returned as their own key and removed again in destroyItem.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.VideoSliderModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAddCustomAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;

    ArrayList<VideoSliderModel> sliderImagesModelArrayList;

    public VideoAddCustomAdapter(Context context, ArrayList<VideoSliderModel> sliderImagesModelArrayList) {
        this.mContext = context;
        this.sliderImagesModelArrayList = sliderImagesModelArrayList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Replaces the list and the context. PagerAdapter's default getItemPosition keeps pages
     * already created, so notifyDataSetChanged mainly updates the page count.
     */
    public void updateAdapter(Context context, ArrayList<VideoSliderModel> sliderImagesModelArrayList) {
        this.mContext = context;
        this.sliderImagesModelArrayList = sliderImagesModelArrayList;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return sliderImagesModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the page root views, so single_item_video_lecture_add needs a LinearLayout root
        // for this cast and for the one in destroyItem.
        return view == ((LinearLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the addView call below attaches the page to the container.
        View itemView = mLayoutInflater.inflate(R.layout.single_item_video_lecture_add, container, false);

        LinearLayout linearly = itemView.findViewById(R.id.linear_background);
        ImageView imageView = itemView.findViewById(R.id.img_add);

        Picasso.with(mContext).load(sliderImagesModelArrayList.get(position).getImg()).into(imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
