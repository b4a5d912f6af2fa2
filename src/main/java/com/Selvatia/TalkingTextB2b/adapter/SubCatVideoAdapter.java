/*
 * Shows a list of video items in a RecyclerView, one row per VideoarrayItem, with name,
 * description, rating, logo and a button. The button label depends on the item's status flag, and
 * tapping the button opens VideoDescActivity with the item's fields as Intent extras. The list is
 * held by reference. updateAdapter swaps it and asks for a full rebind, so callers replace the
 * list through that method.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.VideoDescActivity;
import com.Selvatia.TalkingTextB2b.modal.subcategory.VideoarrayItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubCatVideoAdapter extends RecyclerView.Adapter<SubCatVideoAdapter.MyViewHolder> {

    /**
     * Used both for Picasso loads and for starting the detail activity, so it must stay valid
     * while rows are bound or clicked.
     */
    Context context;
    List<VideoarrayItem> videoarray;

    public SubCatVideoAdapter(List<VideoarrayItem> videoarray, Context context){
        this.videoarray = videoarray;
        this.context = context;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row;
     * getItemCount then reads the size of the new list.
     */
    public void updateAdapter(List<VideoarrayItem> videoarray){
        this.videoarray = videoarray;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tt_video_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubCatVideoAdapter.MyViewHolder holder, final int position) {
        holder.titel.setText(videoarray.get(position).getVideoName());
        holder.txt.setText((videoarray.get(position).getDescription()));
        holder.rating.setText(videoarray.get(position).getRating());

        // Status true shows "Play"; otherwise the cost is shown, e.g. points 50 gives "50 Coins".
        // Both branches set the text, so a recycled holder never keeps the previous row's label.
        if (videoarray.get(position).isStatus()){
            holder.btn.setText("Play");
        }else {
            holder.btn.setText(videoarray.get(position).getPoints()+" Coins");
        }
        Log.d("logmee", "kk............"+videoarray.get(position).isStatus());

        // Picasso shows the placeholder drawable until the logo URL loads, and a new request into
        // a recycled ImageView replaces the one it had before.
        Picasso.with(context).load(videoarray.get(position).getVideoLogo()).placeholder(R.drawable.tt_especial_selected).into(holder.imageView);


        // The button opens the detail screen whatever the status, so here only the label differs
        // between the two cases; the listener reads the list at click time, using the position
        // captured at bind.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extra keys must match what VideoDescActivity reads; all seven values come
                // straight from the item at this position.
                context.startActivity(new Intent(context, VideoDescActivity.class)
                        .putExtra("video_name", videoarray.get(position).getVideoName())
                        .putExtra("video_logo", videoarray.get(position).getVideoLogo())
                        .putExtra("rating", videoarray.get(position).getRating())
                        .putExtra("description", videoarray.get(position).getDescription())
                        .putExtra("people", videoarray.get(position).getPeople())
                        .putExtra("video_id", videoarray.get(position).getVideoId())
                        .putExtra("points",videoarray.get(position).getPoints()));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the stored list, so the constructor and updateAdapter must be given a
        // non-null list.
        return videoarray.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding reuses them without repeated
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titel,txt,rating;
        ImageView imageView;
        TextView btn;



        public MyViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img);
            titel=itemView.findViewById(R.id.titel);
            txt=itemView.findViewById(R.id.txt);
            btn=itemView.findViewById(R.id.btn);
            rating = itemView.findViewById(R.id.rating);


        }
    }
}
