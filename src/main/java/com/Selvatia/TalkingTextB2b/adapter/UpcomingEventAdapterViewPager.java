/*
 * Builds ViewPager pages for upcoming events, one per UpcomingEvents item. Each page shows the
 * headline, an HTML description with inline images, a picture and a read-more link. Tapping
 * read-more opens NewsDetailActivity with the event's fields as extras and also copies them into
 * static AppConstants fields. Pages are created in instantiateItem, added to the container there
 * and returned as their own key. isViewFromObject and destroyItem then cast that key to
 * LinearLayout.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.NewsDetailActivity;
import com.Selvatia.TalkingTextB2b.modal.UpcomingEvents;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class UpcomingEventAdapterViewPager extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    public int[] lst_images = {R.mipmap.ic_previous_yrs_paper, R.mipmap.ic_attempt_quizzes, R.mipmap.ic_practice_topics};
    public int[] img_background = {R.mipmap.bg_previous_paper,R.mipmap.bg_attempt_quizzes,R.mipmap.bg_practice_topics};
    public String[] imagTitle = {"Previous Yrs Papers","Attempted Quizzes","Practice Topics"};

    ArrayList<UpcomingEvents> upcomingEventsArrayList;

    public UpcomingEventAdapterViewPager(Context context, ArrayList<UpcomingEvents> upcomingEventsArrayList) {
        this.mContext = context;
        this.upcomingEventsArrayList = upcomingEventsArrayList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list and the context. With PagerAdapter's default getItemPosition, existing
     * pages keep their content and only the count is read again.
     */
    public void updateAdapter(Context context, ArrayList<UpcomingEvents> upcomingEventsArrayList) {
        this.mContext = context;
        this.upcomingEventsArrayList = upcomingEventsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return upcomingEventsArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view, so single_item_home_upcoming_events must have a
        // LinearLayout root or this cast throws.
        return view == ((LinearLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly below;
        // adding a view that already has a parent would throw.
        View itemView = mLayoutInflater.inflate(R.layout.single_item_home_upcoming_events, container, false);

        HtmlTextView txtDescription  = itemView.findViewById(R.id.txt_event_description);
        TextView txtDate = itemView.findViewById(R.id.event_title);
        ImageView imgLogo = itemView.findViewById(R.id.img_logo);
        LinearLayout linearLayoutUpcoming = itemView.findViewById(R.id.linear_upcomming_event);
        TextView txtReadMore  = itemView.findViewById(R.id.txt_read_more);

        // Each field is set only when its value is present; a null headline, description or image
        // leaves the layout's own default content on this freshly inflated page.
        if (upcomingEventsArrayList.get(position).getHeadline() != null){
            txtDate.setText(upcomingEventsArrayList.get(position).getHeadline());
        }

        if (upcomingEventsArrayList.get(position).getDescription() != null){
            // HtmlHttpImageGetter lets image tags inside the HTML load from the network into the
            // text view.
            txtDescription.setHtml(upcomingEventsArrayList.get(position).getDescription(), new HtmlHttpImageGetter(txtDescription));
        }

        if (upcomingEventsArrayList.get(position).getImage() != null){
            Picasso.with(mContext).load(upcomingEventsArrayList.get(position).getImage()).into(imgLogo);

        }

        // Read-more gets a listener only when there is a description, so for events without one,
        // tapping the link does nothing.
        if (upcomingEventsArrayList.get(position).getDescription() != null){
            txtReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activity_name is set to "upcoming_event" alongside the description, image
                    // and title extras; these keys must match what NewsDetailActivity reads.
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    intent.putExtra("activity_name", "upcoming_event");
                    intent.putExtra("upcoming_description",upcomingEventsArrayList.get(position).getDescription());
                    intent.putExtra("img", upcomingEventsArrayList.get(position).getImage());
                    intent.putExtra("title", upcomingEventsArrayList.get(position).getHeadline());
                    // The same three values also go into static AppConstants fields and overwrite
                    // what was stored there before. They are written before startActivity, so they
                    // are already set when the next screen starts.
                    AppConstants.strNotificationurl=  upcomingEventsArrayList.get(position).getImage();
                    AppConstants.strNotificationTitle=  upcomingEventsArrayList.get(position).getHeadline();
                    AppConstants.strNotificationBody=  upcomingEventsArrayList.get(position).getDescription();
                    mContext.startActivity(intent);
                }
            });
        }

        // The view added here is also returned, so the pager can match it to this position later.
        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
