/*
 * Shows purchased videos in a RecyclerView whose list can grow page by page. The caller appends
 * pages with add or addAll. While a page is being fetched it calls addLoadingFooter, which appends
 * an empty model and sets isLoadingAdded, so getItemViewType reports the last row as LOADING.
 * removeLoadingFooter drops that last row again before the next page is added. The list passed in
 * is held, not copied, so every add and remove here also changes the caller's list.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.PurchaseVideoModel;

import java.util.ArrayList;

public class MyPurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ITEM and LOADING are the two view types; onCreateViewHolder inflates a different layout for
     * each.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    Context context;
    /**
     * Held by reference, and getItemCount reads its size directly, so it must be non-null before
     * the adapter is attached.
     */
    public ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList;
    boolean visible=false;
    private boolean isLoadingAdded = false;
    public MyPurchaseListAdapter(Context context, ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList) {
        this.context = context;
        this.purchaseVideoModelArrayList = purchaseVideoModelArrayList;
    }

    /**
     * Swaps in a new list and redraws all rows. isLoadingAdded is left as it was, so a footer flag
     * set earlier still marks the new list's last row as LOADING.
     */
    public void updateAdapter(Context context, ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList){
        this.context = context;
        this.purchaseVideoModelArrayList = purchaseVideoModelArrayList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.single_item_pagination_loader, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
            View v1 = inflater.inflate(R.layout.single_item_purchase_video, parent, false);
        return new MyViewHolder(v1);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:

                break;
            case LOADING:

                break;
        }
    }

    @Override
    public int getItemCount() {
        return purchaseVideoModelArrayList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Only the last position can be LOADING, and only while the footer flag is set. Example:
        // with 10 models and the flag on, position 9 is LOADING and positions 0 to 8 are ITEM.
        return (position == purchaseVideoModelArrayList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }
    public void setBoolean(boolean status){
        this.visible=status;
    }
    /*THis mehos are to implements the load more method of recycler view*/
    public void addAll(ArrayList<PurchaseVideoModel> purchaseVideoModels) {
        for (PurchaseVideoModel result : purchaseVideoModels) {
            add(result);
        }
    }
    /**
     * Appends and notifies only the new last position, so existing rows are not rebound.
     */
    public void add(PurchaseVideoModel r) {
        purchaseVideoModelArrayList.add(r);
        notifyItemInserted(purchaseVideoModelArrayList.size() - 1);
    }
    public void remove(PurchaseVideoModel purchaseVideoModel) {
        // indexOf matches by equals, so the first equal model is removed; a model that is not in
        // the list leaves it unchanged.
        int position = purchaseVideoModelArrayList.indexOf(purchaseVideoModel);
        if (position > -1) {
            purchaseVideoModelArrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

      /**
       * Unlike remove, this redraws every row, and an out-of-range position throws from
       * ArrayList.remove.
       */
      public void removeItem(int position) {
            purchaseVideoModelArrayList.remove(position);
            notifyDataSetChanged();
         }
    /**
     * Clears the footer flag first, then removes row 0 until the list is empty, sending one
     * removal notification per row.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }
    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty model is only a placeholder row and carries no data.
        add(new PurchaseVideoModel());
    }
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // Does nothing on an empty list. Otherwise it takes away whatever non-null model is last,
        // so it belongs after addLoadingFooter, when that last row is the placeholder.
        if (purchaseVideoModelArrayList.size() > 0) {
            int position = purchaseVideoModelArrayList.size() - 1;
            if (getItem(position) != null) {
                purchaseVideoModelArrayList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }
    public PurchaseVideoModel getItem(int position) {
        return purchaseVideoModelArrayList.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgTeacherBanner;
        TextView txtVideoTitle,txtRating,txtNoOfViews,txtDiscountRate,txtOrigenalRate,txtEventDesciption;
        /**
         * Finds the row's views once, when the holder is created, so binding need not search the
         * layout again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtVideoTitle=itemView.findViewById(R.id.txt_topic_name);
            txtRating=itemView.findViewById(R.id.txt_rating);
            imgTeacherBanner=itemView.findViewById(R.id.img_teacher_banner);
            txtNoOfViews=itemView.findViewById(R.id.txt_no_of_views);
            txtDiscountRate=itemView.findViewById(R.id.txt_discounted_rate);
            txtOrigenalRate=itemView.findViewById(R.id.txt_origenal_rate);
        }
    }
    protected class LoadingVH extends  RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
