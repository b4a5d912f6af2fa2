/*
 * Lists categories, each with a name and a Picasso-loaded logo. Tapping a row writes that
 * category's id and name into the private "category" preferences file under the keys "categoryId"
 * and "category", then opens TtCategoryActivity.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.TtCategoryActivity;
import com.Selvatia.TalkingTextB2b.modal.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TtCategoryAdapter extends RecyclerView.Adapter<TtCategoryAdapter.MyViewHolder> {

    Context context;
    List<DataItem> data;

    public TtCategoryAdapter(List<DataItem> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public TtCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the image load and the click handler use the
        // context passed to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tt_category_layout, parent, false);
        return new TtCategoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TtCategoryAdapter.MyViewHolder holder, final int position) {
        holder.txt.setText(data.get(position).getCategoryName());
        Picasso.with(context).load(data.get(position).getLogo()).into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap overwrites the previous values, so the file holds only the most recent
                // choice.
                SharedPreferences.Editor editor = context.getSharedPreferences("category", Context.MODE_PRIVATE).edit();
                editor.putString("categoryId", data.get(position).getCategoryId());
                editor.putString("category", data.get(position).getCategoryName());
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so reads in this process made after this line already see the new values.
                editor.apply();
                context.startActivity(new Intent(context, TtCategoryActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's text and image views, found once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            img = itemView.findViewById(R.id.img);
        }
    }
}
