/*
 * Supplies the intro slides: each page is inflated from single_item_slide, colored and titled from
 * two parallel arrays indexed by page position, and carries a link that opens
 * LoginOrRegisterActivity. The page count comes from the titles array, so img_background needs at
 * least as many entries.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginOrRegisterActivity;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    public int[] img_background = {R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent};
    public String[] imagTitle = {"Watch video lessons", "Practice and take mock tests", "Join live tests"};

    public CustomPagerAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imagTitle.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key object; the cast requires the layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.single_item_slide, container, false);
        LinearLayout linearBackground = itemView.findViewById(R.id.linear_background);
        TextView txtTitle = itemView.findViewById(R.id.txt_title);
        TextView txtSkip = itemView.findViewById(R.id.txt_skip);

        linearBackground.setBackgroundResource(img_background[position]);
        txtTitle.setText(imagTitle[position]);
        // With three titles, getCount() - 1 is 2, so only the third page reads "Get Started" and
        // pages 0 and 1 read "Skip".
        txtSkip.setText(position == getCount() - 1 ? "Get Started" : "Skip");
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, LoginOrRegisterActivity.class));
            }
        });
        // Inflating with attachToRoot false leaves the view detached, so the pager needs this
        // explicit add.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
