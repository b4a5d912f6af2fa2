/*
 * Feeds a RecyclerView with video cards built from a list of PurchaseVideoModel items, plus an
 * optional pagination loader row. The adapter keeps the caller's list by reference, and add,
 * remove, clear and the footer methods change that list and post matching change notices. How a
 * card is bound depends on the hosting Context. Inside VideoPurchaseActivity a card lists price
 * plans in a spinner and opens VideoDescriptionActivity with the model as JSON, while inside
 * MyPurchasedVideoList it opens the same screen with separate extras. The footer is a blank model
 * at the end of the list, recognised only through the isLoadingAdded flag.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.MyPurchasedVideoList;
import com.Selvatia.TalkingTextB2b.activity.VideoDescriptionActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPurchaseActivity;
import com.Selvatia.TalkingTextB2b.modal.PurchaseVideoModel;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PurchaseVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Picks the binding branch in onBindViewHolder and is used to build spinner adapters, intents
     * and Picasso requests; updateAdapter may replace it.
     */
    Context context;
    /**
     * Holds the price type of the row bound most recently; every bind in the purchase branch
     * overwrites it.
     */
    String strPriceType;
    boolean visible = false;

    /**
     * Swaps in a new list reference and context, then redraws every row at once rather than
     * posting changes item by item.
     */
    public void updateAdapter(Context context, ArrayList<PurchaseVideoModel>  purchaseVideoModelArrayList) {
        this.context = context;
        this.purchaseVideoModelArrayList = purchaseVideoModelArrayList;
        notifyDataSetChanged();
    }

    /************************pagination*******************************/
    private static final int ITEM = 0;
    /**
     * View type of the footer row; getItemViewType returns it only for the last position, and only
     * while isLoadingAdded is true.
     */
    private static final int LOADING = 1;
    public ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while it is set, the last
     * list entry counts as the loader rather than a video.
     */
    private boolean isLoadingAdded = false;

    public PurchaseVideoAdapter(Context context, ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList) {
        this.context = context;
        this.purchaseVideoModelArrayList = purchaseVideoModelArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than ITEM or LOADING, but getItemViewType yields only
        // those two.
        RecyclerView.ViewHolder viewHolder=null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder=getViewHolder(parent,layoutInflater);
                break;
            case LOADING:
                View view = layoutInflater.inflate(R.layout.single_item_pagination_loader, parent, false);
                viewHolder= new LoadingVH(view);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.single_item_purchase_video, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no data, so only ITEM rows are filled. The Context type decides which
        // fields are filled, and a Context that is neither activity leaves the row's views
        // untouched.
        switch (getItemViewType(position)) {
            case ITEM:
                if (context instanceof VideoPurchaseActivity) {
                    final MyViewHolder myViewHolder = (MyViewHolder) holder;
                    final PurchaseVideoModel purchaseVideoModel = purchaseVideoModelArrayList.get(position);
                    myViewHolder.txtRating.setText(purchaseVideoModel.getRating());
                    // One intent is made per bind and captured by the click listener below; each
                    // click writes the same extras onto it again before starting the activity.
                    final Intent intent = new Intent(context, VideoDescriptionActivity.class);
                   // Purchase listings show the view count in parentheses, so 42 becomes "(42)";
                   // the purchased list further down shows it bare.
                   myViewHolder.txtNoOfViews.setText("(" + purchaseVideoModel.getTotal_views() + ")");
                   myViewHolder.txtVideoTitle.setText(purchaseVideoModel.getVideo_name());

                    // getPrice_type() must not be null, since equalsIgnoreCase is called on it.
                    // Any price type other than the three matched here leaves the spinner and
                    // price texts untouched, but for the struck price, which only a plan with a
                    // discount sets again.
                    myViewHolder.txtOrigenalRate.setText("");
                    strPriceType = purchaseVideoModel.getPrice_type();
                    // Free videos hide the spinner but keep its space, since an INVISIBLE view
                    // still takes room in the layout.
                    if (strPriceType.equalsIgnoreCase("free")) {
                       myViewHolder.txtDiscountRat.setText("Free");
                       myViewHolder.spinner.setVisibility(View.INVISIBLE);

                    } else if (strPriceType.equalsIgnoreCase("origanal") || strPriceType.equalsIgnoreCase("origanal_with_discount"))
                    {
                       myViewHolder.spinner.setVisibility(View.VISIBLE);

                        ArrayList<String> stringArrayList = new ArrayList<>();
                        // one spinner entry per price plan, labelled by its expiry
                        for (int i = 0; i < purchaseVideoModel.getPrice().size(); i++) {
                            stringArrayList.add(purchaseVideoModel.getPrice().get(i).getExpiry_date());
                        }
                        // The spinner's positions match indexes into getPrice() one for one, and
                        // onItemSelected relies on that to look up the chosen plan.
                        ArrayAdapter spinnerAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, stringArrayList);
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        myViewHolder.spinner.setAdapter(spinnerAdapter);

                        myViewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int pricePosition, long id) {

                                // The three checks set the price texts for the chosen plan. With
                                // disc 499 and combo 799, the first writes "₹ 499", and the second
                                // shows "₹ 799" struck through in the original field and writes "₹
                                // 499" again. With only combo 799, the third writes "₹ 799" as the
                                // main price. With neither set, nothing changes.
                                if (purchaseVideoModel.getPrice().get(pricePosition).getDisc_price() != null) {
                                    myViewHolder.txtDiscountRat.setText("\u20B9 " + purchaseVideoModel.getPrice().get(pricePosition).getDisc_price());
                                    Log.d("discount price 1",purchaseVideoModel.getPrice().get(pricePosition).getDisc_price());
                                }
                                if (purchaseVideoModel.getPrice().get(pricePosition).getCombo_price() != null
                                        && purchaseVideoModel.getPrice().get(pricePosition).getDisc_price() != null) {
                                    myViewHolder.txtOrigenalRate.setText("\u20B9 " + purchaseVideoModel.getPrice().get(pricePosition).getCombo_price());
                                    // The strike-through flag is OR-ed into the existing paint
                                    // flags, so any other flags already on the view are kept.
                                    myViewHolder.txtOrigenalRate.setPaintFlags(myViewHolder.txtOrigenalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    myViewHolder.txtDiscountRat.setText("\u20B9 " + purchaseVideoModel.getPrice().get(pricePosition).getDisc_price());
                                    Log.d("origenal price 2",purchaseVideoModel.getPrice().get(pricePosition).getCombo_price());
                                    Log.d("discount price 2",purchaseVideoModel.getPrice().get(pricePosition).getDisc_price());

                                }
                                if (purchaseVideoModel.getPrice().get(pricePosition).getDisc_price() == null && purchaseVideoModel.getPrice().get(pricePosition).getCombo_price() != null) {
                                    myViewHolder.txtDiscountRat.setText("\u20B9 " + purchaseVideoModel.getPrice().get(pricePosition).getCombo_price());
                                    Log.d("origenal price 3",purchaseVideoModel.getPrice().get(pricePosition).getCombo_price());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                    }

                   // Picasso loads the teacher image asynchronously into the holder's image view.
                   Picasso.with(context).load(purchaseVideoModel.getTeacher_img()).into(myViewHolder.imgTeacherBanner);
                   myViewHolder.cardViewVideo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Reads the model at the position captured when the row was bound, not
                            // at the holder's current adapter position.
                            PurchaseVideoModel purchaseVideoModel = purchaseVideoModelArrayList.get(position);
                            intent.putExtra("purchase_status", "false");
                            // The whole model travels as a JSON string, so the receiving screen
                            // has to parse it back into a matching model.
                            intent.putExtra("video_model", new Gson().toJson(purchaseVideoModel));
                            intent.putExtra("called_activity_name", "purchase_video");
                            context.startActivity(intent);
                        }
                    });
                }
                // Purchased videos get no price spinner; the click sends each field as its own
                // extra and marks the purchase status as "true".
                if (context instanceof MyPurchasedVideoList) {
                    MyViewHolder myViewHolder = (MyViewHolder) holder;
                    PurchaseVideoModel purchaseVideoModel = purchaseVideoModelArrayList.get(position);
                    myViewHolder.txtRating.setText(purchaseVideoModel.getRating());
                    final Intent intent = new Intent(context, VideoDescriptionActivity.class);
                    myViewHolder.txtNoOfViews.setText(purchaseVideoModel.getTotal_views());
                    myViewHolder.txtVideoTitle.setText(purchaseVideoModel.getVideo_name());
                    Picasso.with(context).load(purchaseVideoModel.getTeacher_img()).into(myViewHolder.imgTeacherBanner);

                    myViewHolder.cardViewVideo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            intent.putExtra("video_id", purchaseVideoModelArrayList.get(position).getVideo_id());
                            intent.putExtra("teacher_pic_url", purchaseVideoModelArrayList.get(position).getTeacher_img());
                            intent.putExtra("course_name", purchaseVideoModelArrayList.get(position).getVideo_name());
                            intent.putExtra("rating", purchaseVideoModelArrayList.get(position).getRating());
                            intent.putExtra("total_views", purchaseVideoModelArrayList.get(position).getTotal_views());
                            intent.putExtra("video_url", purchaseVideoModelArrayList.get(position).getVideo_play_path());
                            intent.putExtra("called_activity_name", "my_purchase_video");
                            intent.putExtra("purchase_status", "true");

                            context.startActivity(intent);
                        }
                    });
                }
                break;
            case LOADING:
                // Do nothing
                break;
        }

    }
    @Override
    public int getItemCount() {
        // Includes the footer placeholder when one is present; the list must not be null.
        return purchaseVideoModelArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Only the last index can be the loader: with 10 entries and the flag set, position 9 is
       // LOADING and positions 0 to 8 are ITEM.
       return (position == purchaseVideoModelArrayList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void setBoolean(boolean visible) {
        this.visible = visible;

    }

    /**
     * Appends items one by one through add, so each item gets its own insertion notice rather than
     * one range notice.
     */
    public void addAll(ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList) {
        for (PurchaseVideoModel result : purchaseVideoModelArrayList) {
            add(result);
        }
    }

    public void add(PurchaseVideoModel r) {
        purchaseVideoModelArrayList.add(r);
        // The new item always goes at the end, so its index is size - 1 once it has been added.
        notifyItemInserted(purchaseVideoModelArrayList.size() - 1);
    }

    public void remove(PurchaseVideoModel r) {
        // indexOf finds the first entry equal to r; if none matches, both the list and the view
        // are left alone.
        int position = purchaseVideoModelArrayList.indexOf(r);
        if (position > -1) {
            purchaseVideoModelArrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Unlike remove, this takes an index, throws if the index is out of range, and redraws the
     * whole list.
     */
    public void removeItem(int position) {
        purchaseVideoModelArrayList.remove(position);
        notifyDataSetChanged();
    }


    public void clear() {
        // The flag is cleared first so that, while rows are being removed, the last remaining
        // entry is no longer typed as a loader.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            // Removes the head entry until the list is empty, and each removal posts its own
            // notice.
            remove(getItem(0));
        }
    }

    public void addLoadingFooter() {
        // The flag must be set before add, so that when RecyclerView asks getItemViewType about
        // the newly inserted last row, the answer is LOADING.
        isLoadingAdded = true;
        // A blank model serves as the placeholder entry; onBindViewHolder never reads its fields.
        add(new PurchaseVideoModel());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // When the list has entries, the last one is removed whether or not it is the placeholder;
        // only a null entry in that spot is kept.
        if (purchaseVideoModelArrayList.size() > 0) {
            int position = purchaseVideoModelArrayList.size() - 1;
            PurchaseVideoModel item = getItem(position);

            if (item != null) {
                purchaseVideoModelArrayList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public PurchaseVideoModel getItem(int position) {
        return purchaseVideoModelArrayList.get(position);
    }
    /**
     * Holder for the pagination loader row; it binds no data.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }
    /******************Making ViewHolder by using Butter knife**************/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills txtDiscountRat and txtOrigenalRate through the generated binding, and
         * the constructor looks up the other views by hand.
         */
        TextView txtVideoTitle, txtNoOfViews;
        @BindView(R.id.txt_discounted_rate)
        TextView txtDiscountRat;
        @BindView(R.id.txt_origenal_rate)
        TextView txtOrigenalRate;
        TextView txtRating;
        TextView txtEventDesciption;
        RoundedImageView imgTeacherBanner;
        LinearLayout cardViewVideo;
        Spinner spinner;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run with the item view so the @BindView fields are set before onBindViewHolder
            // writes prices into them.
            ButterKnife.bind(this, itemView);
            txtVideoTitle = itemView.findViewById(R.id.txt_topic_name);
            txtRating = itemView.findViewById(R.id.txt_rating);
            imgTeacherBanner = itemView.findViewById(R.id.img_teacher_banner);
            txtNoOfViews = itemView.findViewById(R.id.txt_no_of_views);
            cardViewVideo = itemView.findViewById(R.id.linear_background);
            spinner =  itemView.findViewById(R.id.spinner);
        }
    }
}
