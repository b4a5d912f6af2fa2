/*
 * Shows gallery images in a RecyclerView, each row an image loaded with Glide and a checkbox. The
 * selected state is kept in each GalleryImages entry's isChecked flag, not in the views, so it
 * survives row recycling. upDateAdapter replaces the list and context together and redraws every
 * row.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomGallaryActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GalaryRecyclerAdapter extends RecyclerView.Adapter<GalaryRecyclerAdapter.ViewHolder> {
    Context context;
    List<CustomGallaryActivity.GalleryImages> images = new ArrayList<>();

    public GalaryRecyclerAdapter(Context context, ArrayList<CustomGallaryActivity.GalleryImages> images) {
        this.context = context;
        // The caller's list is stored by reference, so changes made to its entries are what the
        // rows show on the next bind.
        this.images = images;


    }

    public void upDateAdapter(Context context, ArrayList<CustomGallaryActivity.GalleryImages> images) {
        this.context = context;
        this.images = images;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_gallary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CustomGallaryActivity.GalleryImages im = images.get(position);
        Glide.with(context).load(im.imageUrl).into(holder.imgPic);


        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click flips the model flag, then notifyItemChanged rebinds this row so the
                // setChecked call below redraws the box from the flag, keeping the view and the
                // model in step.
                im.isChecked = !im.isChecked;
                notifyItemChanged(position);
            }
        });
        // Runs on every bind so a recycled row shows this entry's flag, not the flag of the image
        // it showed before.
        holder.imgSelect.setChecked(im.isChecked);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_gallary)
        ImageView imgPic;
        @BindView(R.id.checkb)
        CheckBox imgSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }
}
