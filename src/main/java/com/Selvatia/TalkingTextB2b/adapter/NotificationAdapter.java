/*
 * Shows notification records in a RecyclerView list and opens a detail screen when a row is
 * tapped. The adapter holds the list and a context, and upDateAdapter swaps both and redraws every
 * row. onCreateViewHolder inflates a row, and its ViewHolder binds the four views through
 * ButterKnife. onBindViewHolder then copies the headline, description and image of the item at
 * that position into those views and attaches the tap handler.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.NotificationDetailActivity;
import com.Selvatia.TalkingTextB2b.modal.RetrofitDataModel;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    ArrayList<RetrofitDataModel> notificationModelArrayList;
    Context context;

    public NotificationAdapter(Context context, ArrayList<RetrofitDataModel> notificationModelArrayList) {
        this.notificationModelArrayList = notificationModelArrayList;
        this.context = context;
    }


    /**
     * Replaces the list reference rather than copying its items; notifyDataSetChanged then makes
     * RecyclerView recount through getItemCount and rebind every visible row.
     */
    public void upDateAdapter(Context context, ArrayList<RetrofitDataModel> notificationModelArrayList) {

        this.notificationModelArrayList = notificationModelArrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each field is written only when it is non-null; a null field leaves that view unchanged.
        if (notificationModelArrayList.get(position).getDescription() != null) {
            holder.txtNotifDescription.setText(notificationModelArrayList.get(position).getDescription());
        }

        if (notificationModelArrayList.get(position).getHeadline() != null) {
            holder.txtNotiTitle.setText(notificationModelArrayList.get(position).getHeadline());
        }
        // Picasso fetches the image value asynchronously and places it into the ImageView once it
        // is ready.
        if (notificationModelArrayList.get(position).getImagess() != null) {
            Picasso.with(context)
                    .load(notificationModelArrayList.get(position).getImagess())
                    .into(holder.imgNotification);
        }


        holder.linearLayoutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item at the bound position is serialized with Gson and passed under
                // the key "notification_model", so the detail screen receives a JSON string, not
                // the model object.
                context.startActivity(new Intent(context, NotificationDetailActivity.class).putExtra("notification_model", new Gson().toJson(notificationModelArrayList.get(position))));
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noti_tital)
        TextView txtNotiTitle;

        @BindView(R.id.noti_description)
        TextView txtNotifDescription;

        @BindView(R.id.noti_img)
        ImageView imgNotification;

        @BindView(R.id.linear_notification)
        LinearLayout linearLayoutNotification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
