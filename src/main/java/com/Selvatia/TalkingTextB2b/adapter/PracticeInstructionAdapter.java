/*
 * Pages through practice instruction banners in a ViewPager, with one image per list item.
 * getCount follows the list size. instantiateItem inflates a page, loads the item's background
 * image into its RoundedImageView with Picasso and adds the page to the container. It returns the
 * page view itself as the key, which isViewFromObject compares and destroyItem removes.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.PracticeModelList;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PracticeInstructionAdapter extends PagerAdapter {
    LayoutInflater mLayoutInflater;
    ArrayList<PracticeModelList> practiceModelListArrayList;


    public PracticeInstructionAdapter(Context context, ArrayList<PracticeModelList> practiceModelListArrayList) {
        this.practiceModelListArrayList = practiceModelListArrayList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return practiceModelListArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the root of single_item_practice_instruction to be a LinearLayout; any
        // other root type makes this method and destroyItem throw ClassCastException.
        return view == ((LinearLayout) object);
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {


        View itemView = mLayoutInflater.inflate(R.layout.single_item_practice_instruction, container, false);
        RoundedImageView imageView = itemView.findViewById(R.id.img_teacher_banner);

        Picasso.with(container.getContext())
                .load(practiceModelListArrayList.get(position).getStrBackGroudImg())
                .into(imageView);

        // PagerAdapter expects instantiateItem to attach the page itself, so the view is added to
        // the container here before it is returned.
        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
