/*
 * Declares a RecyclerView adapter over upcoming events that inflates the same item layout as the
 * event pager and looks up its title and description views once per row.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.UpcomingEvents;

import java.util.ArrayList;

public class UpcomingEventsAdapter extends RecyclerView.Adapter<UpcomingEventsAdapter.ViewHolder> {

    Context context;
    ArrayList<UpcomingEvents> upcomingEventsArrayList;

    public UpcomingEventsAdapter(Context context, ArrayList<UpcomingEvents> upcomingEventsArrayList) {
        this.context = context;
        this.upcomingEventsArrayList = upcomingEventsArrayList;
    }

    /**
     * Replaces the context and the list and requests a full rebind.
     */
    public void updateAdapter(Context context, ArrayList<UpcomingEvents> upcomingEventsArrayList) {
        this.context = context;
        this.upcomingEventsArrayList = upcomingEventsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the stored context with attachToRoot false, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_home_upcoming_events,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four and does not depend on the stored list, so four rows
        // appear even when the list is empty or null.
        return 4;
    }

    /**
     * Holds the title and description views, found once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtEventTitle,txtEventDesciption;
        public ViewHolder(View itemView) {
            super(itemView);
            txtEventTitle = itemView.findViewById(R.id.event_title);
            txtEventDesciption = itemView.findViewById(R.id.txt_event_description);
        }
    }
}
