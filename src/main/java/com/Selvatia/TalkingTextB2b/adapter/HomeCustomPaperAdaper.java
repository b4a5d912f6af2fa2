/*
 * Supplies a ViewPager with three fixed home cards, each built from the same layout. The
 * background, icon and title of a card come from three parallel arrays at the page's position.
 * getCount follows lst_images, so the other two arrays must hold at least as many entries.
 * instantiateItem adds the inflated view to the container and returns it as the page key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.R;

public class HomeCustomPaperAdaper extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    public int[] lst_images = {R.mipmap.ic_previous_yrs_paper, R.mipmap.ic_attempt_quizzes, R.mipmap.ic_practice_topics};
    public int[] img_background = {R.mipmap.bg_previous_paper, R.mipmap.bg_attempt_quizzes, R.mipmap.bg_practice_topics};
    public String[] imagTitle = {"Previous Yrs Papers", "Attempted Quizzes", "Practice Topics"};


    public HomeCustomPaperAdaper(Context context) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return lst_images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so identity is the test; the cast requires the layout's
        // root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // attachToRoot is false so the parent only supplies layout params; the view is added to
        // the container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.single_item_home_paper, container, false);
        LinearLayout linearBackground = itemView.findViewById(R.id.linear_background);
        ImageView imgLogo = itemView.findViewById(R.id.img_logo);
        TextView txtTopicName = itemView.findViewById(R.id.txt_topic_name);
        TextView txtSkip = itemView.findViewById(R.id.txt_skip);

        linearBackground.setBackgroundResource(img_background[position]);
        imgLogo.setImageResource(lst_images[position]);
        txtTopicName.setText(imagTitle[position]);
        container.addView(itemView);
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
