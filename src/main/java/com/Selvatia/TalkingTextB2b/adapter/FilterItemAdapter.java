/*
 * Shows a list of filter names and tracks one selected row, drawn with a white background while
 * the rest are light gray. A tap records the row, redraws the whole list and reports the position
 * to the FilterItemInterface set with setAdapterInterface.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;

import java.util.ArrayList;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolder> {

    Context context;
    ArrayList<String> filterItemList;
    FilterItemInterface filterItemInterface;
    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    int selectedPosition = -1;

    public FilterItemAdapter(Context context, ArrayList<String> filterItemList) {
        this.context = context;
        this.filterItemList = filterItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtFilterItem.setText(filterItemList.get(position));
        holder.txtFilterItem.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.lightGray);
        holder.txtFilterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Redrawing every row is what clears the highlight from the previously selected
                // one.
                notifyDataSetChanged();
                // The callback is read at click time, so setAdapterInterface must be called before
                // any row is tapped, or this call fails on a null reference.
                filterItemInterface.getSelectedItemPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterItemList.size();
    }

    public void setAdapterInterface(FilterItemInterface filterItemInterface) {
        this.filterItemInterface = filterItemInterface;
    }

    /**
     * Receives the position in filterItemList of the row the user tapped.
     */
    public interface FilterItemInterface {
        void getSelectedItemPosition(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtFilterItem;

        public ViewHolder(View itemView) {
            super(itemView);
            txtFilterItem = itemView.findViewById(R.id.txt_filter_item);
        }
    }
}
