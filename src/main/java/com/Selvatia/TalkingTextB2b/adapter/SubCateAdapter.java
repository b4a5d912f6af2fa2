/*
 * Shows subcategory names as tappable chips in a RecyclerView and highlights the one last tapped.
 * A tap reports the row's position and subcategory id to the AdapterCallback passed in and records
 * the position in a static field. It then rebinds all rows, so each picks its background from that
 * field.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.subcategory.SubarrayItem;

import java.util.List;

public class SubCateAdapter extends RecyclerView.Adapter<SubCateAdapter.MyViewHolder> {

    Context context;
    List<SubarrayItem> subarray;
    private AdapterCallback mAdapterCallback;

    public SubCateAdapter(List<SubarrayItem> subarray, Context context, AdapterCallback adapterCallback){
        this.subarray = subarray;
        this.context = context;


        this.mAdapterCallback = adapterCallback;
    }

    @Override
    public SubCateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tt_subcategory_layout, parent, false);
        return new SubCateAdapter.MyViewHolder(view);
    }

    private void getnewData(){

    }


    /**
     * Implemented by the host to react to a tap; it receives the tapped position and that row's
     * subcategory id.
     */
    public interface AdapterCallback {
        void onMethodCallback(int pos,String id);
    }



    // Position of the selected item, shared by all instances
    private static int index=-1;
    /**
     * The -1 start matches no row, so nothing is highlighted until the first tap; because the
     * field is static, a newly created adapter highlights the position last tapped in an earlier
     * one.
     */
    @Override
    public void onBindViewHolder(SubCateAdapter.MyViewHolder holder, final int position) {
        holder.txt.setText(subarray.get(position).getSubcategoryName());


        holder.txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before the highlight changes; mAdapterCallback must be
                // non-null, or the tap throws.
                mAdapterCallback.onMethodCallback(position,subarray.get(position).getSubcategoryId());
                Log.d("logmmee", subarray.get(position).getSubcategoryId());
                index = position;
                // A full rebind clears the old highlight and draws the new one. Tapping row 2
                // after row 0 sets index to 2, so row 0 gets the white background and row 2 gets
                // the gradient.
                notifyDataSetChanged();

            }
        });
        // Both branches set a background, so recycled holders never keep another row's highlight.
        if(index == position){
            holder.txt.setBackground(ContextCompat.getDrawable(context, R.drawable.capsule_grad));
        } else {
            holder.txt.setBackground(ContextCompat.getDrawable(context, R.drawable.button_white_gradient));
        }

    }

    @Override
    public int getItemCount() {
        return subarray.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt =  itemView.findViewById(R.id.txt);
        }
    }
}
