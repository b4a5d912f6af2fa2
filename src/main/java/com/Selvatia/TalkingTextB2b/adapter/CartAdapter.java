/*
 * Turns each CartDataModel into a row according to its type. getItemViewType maps "video" to VIDEO
 * and anything else to -1. onCreateViewHolder inflates single_item_video_cart_item only for VIDEO
 * and a bare View otherwise, and onBindViewHolder hands VIDEO holders to configureVideoViewHolder,
 * which fills the row and wires two taps. Remove goes to removeCartItem, while the row tap first
 * stores the row's prices and shown expiry in adapter fields, which videoAddToCart then reads into
 * its request.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.MyWishList;
import com.Selvatia.TalkingTextB2b.fragments.Cart;
import com.Selvatia.TalkingTextB2b.modal.CartDataModel;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart list where only items of type "video" get a row holder and are bound; any other item gets
 * an empty row. Each video row shows name, course, prices and expiry, and can remove the item or
 * post it to add_cart.
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

    CartAdapter cartAdapter;
    CartListModel cartListModel;
    /**
     * The constructor and updateAdapter both keep the caller's list by reference, not as a copy,
     * so later binds read whatever the caller has put in it.
     */
    ArrayList<CartDataModel> cartListModelArrayList = new ArrayList<>();
    GenralModel genralModel;
    Fragment selectedFragment = null;
    Context context;
    /**
     * Scratch values for videoAddToCart, overwritten by each row tap; they hold the last tapped
     * row's original rate, discounted rate and expiry text.
     */
    String strDiscountPrice,strExpiriDate,strOrigenalPrice;
    private final int VIDEO = 0;
    private final int MOCKTEST = 1;

    public CartAdapter(ArrayList<CartDataModel> cartListModelArrayList, Context context) {
        this.cartListModelArrayList = cartListModelArrayList;
        this.context = context;
    }

    public void updateAdapter(ArrayList<CartDataModel> cartListModelArrayList, Context context) {
        this.cartListModelArrayList = cartListModelArrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIDEO:
                View videoItemView = inflater.inflate(R.layout.single_item_video_cart_item, parent, false);
                viewHolder = new VideoLogHolder(videoItemView);
                break;
            default:
                // Placeholder for non-video rows: an empty View wrapped in an anonymous subclass,
                // because RecyclerView.ViewHolder is abstract.
                viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type need no binding, since the placeholder has no child views.
        if (holder.getItemViewType() == VIDEO) {
            configureVideoViewHolder((VideoLogHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return cartListModelArrayList.size();
    }



    private void configureVideoViewHolder(VideoLogHolder videoLogHolder, final int position) {

        // Each setText is guarded by a null check, so a null field leaves whatever text the
        // recycled holder showed for an earlier item.
        if (cartListModelArrayList.get(position).getName() != null) {
            videoLogHolder.txtSubjectName.setText(cartListModelArrayList.get(position).getName());
        }

        if (cartListModelArrayList.get(position).getCourse_name() != null) {
            videoLogHolder.txtCourseName.setText(cartListModelArrayList.get(position).getCourse_name());
        }

        // Both rates present, e.g. discounted 450 and original 500: the price shows "₹ 450", the
        // struck-through "₹ 500" and the offer label become visible, and the total shows "₹ 450".
        if (cartListModelArrayList.get(position).getDiscounted_rate() != null && cartListModelArrayList.get(position).getOriganal_rate() != null) {
            videoLogHolder.txtDiscountRate.setText("₹ " + cartListModelArrayList.get(position).getDiscounted_rate());
            videoLogHolder.txtOrigenalRate.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
            videoLogHolder.txtOrigenalRate.setPaintFlags(videoLogHolder.txtOrigenalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            videoLogHolder.txtOrigenalRate.setVisibility(View.VISIBLE);
            videoLogHolder.txtSpecialOfferLabel.setVisibility(View.VISIBLE);

            if (cartListModelArrayList.get(position).getOriganal_rate() != null) {
                videoLogHolder.txtTotalPrice.setText("₹ " + cartListModelArrayList.get(position).getDiscounted_rate());
            }
        }

        // Only the original rate, e.g. 500: price and total both read "₹ 500", and the struck
        // price and label turn INVISIBLE but keep their space. With both rates null the price
        // reads "₹ null"; with only the original null, neither branch runs and no price view
        // changes.
        if (cartListModelArrayList.get(position).getDiscounted_rate() == null) {
            videoLogHolder.txtDiscountRate.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
            videoLogHolder.txtOrigenalRate.setVisibility(View.INVISIBLE);
            videoLogHolder.txtSpecialOfferLabel.setVisibility(View.INVISIBLE);
            if (cartListModelArrayList.get(position).getOriganal_rate() != null) {
                videoLogHolder.txtTotalPrice.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
            }
        }
        if (cartListModelArrayList.get(position).getExpiry_date() != null) {
            videoLogHolder.txtExpiriDate.setText(cartListModelArrayList.get(position).getExpiry_date());
        }
        videoLogHolder.txtRemoveParlourProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; that item's getCart_id is what gets
                // posted.
                removeCartItem(cartListModelArrayList.get(position).getCart_id());
            }
        });

        videoLogHolder.linearCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These three fields must be set before videoAddToCart runs, because it reads them
                // instead of taking arguments. The expiry comes from the view's text, so a row
                // whose expiry was null sends whatever that view last showed.
                strOrigenalPrice = cartListModelArrayList.get(position).getOriganal_rate();
                strDiscountPrice = cartListModelArrayList.get(position).getDiscounted_rate();
                strExpiriDate = videoLogHolder.txtExpiriDate.getText().toString();
                videoAddToCart(cartListModelArrayList.get(position).getProduct_id());
            }
        });


    }

    /**
     * Row holder whose discount-price view also opens a context menu. A tap calls onClick, which
     * asks the parent to show the menu, and onCreateContextMenu fills it from the holder's string
     * list, routing each entry back to onMenuItemClick.
     */
    public class VideoLogHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener, View.OnClickListener, MenuItem.OnMenuItemClickListener {
        ArrayList<String> list;
        @BindView(R.id.tax_subject_name)
        TextView txtSubjectName;
        @BindView(R.id.txt_course_name)
        TextView txtCourseName;
        @BindView(R.id.txt_discount_rate)
        TextView txtDiscountRate;
        @BindView(R.id.txt_origenal_rate)
        TextView txtOrigenalRate;
        @BindView(R.id.txt_special_offer_label)
        TextView txtSpecialOfferLabel;
        @BindView(R.id.total_price)
        TextView txtTotalPrice;
        @BindView(R.id.remove_parlour_product)
        TextView txtRemoveParlourProduct;
        @BindView(R.id.linear_cart)
        LinearLayout linearCart;
        @BindView(R.id.txt_exp_date)
        TextView txtExpiriDate;

        public VideoLogHolder(View itemView) {
            super(itemView);
            // Must run before the listener calls below, because it fills the @BindView fields they
            // use.
            ButterKnife.bind(this, itemView);
            list = new ArrayList<String>();
            txtDiscountRate.setOnClickListener(this);
            txtDiscountRate.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            list.add("alice");
            list.add("bob");
            list.add("carol");
            for (int i = 0; i < list.size(); i++)
                menu.add(list.get(i)).setOnMenuItemClickListener(this);


        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            getAdapterPosition();
            // The tapped item is matched through its string form against the list, and its index
            // is printed.
            if (list.contains("" + item)) {
                System.out.println("clicked item" + list.indexOf("" + item));
            }
            // Returning false leaves the click unconsumed, so the menu's normal item handling
            // still runs.
            return false;
        }

        @Override
        public void onClick(View v) {
            // Goes through the parent view, which leads to onCreateContextMenu being called for
            // txtDiscountRate.
            v.getParent().showContextMenuForChild(txtDiscountRate);
        }
    }

    /**
     * Posts cart_id to remove_cart. On state "002", the wish list is fetched again. context must
     * be a MyWishList or the cast throws.
     */
    void removeCartItem(String cart_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cart_id", cart_id);
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever the object
            // holds.
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/remove_cart", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                genralModel = (GenralModel) response;
                // The null check covers a missing response, but getState itself must be non-null.
                if (genralModel != null && genralModel.getState().equalsIgnoreCase("002")) {
                    ((MyWishList) context).getCartItem();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every item needs a non-null type; the match ignores case, so "Video" also counts.
        if (cartListModelArrayList.get(position).getType().equalsIgnoreCase("video")) {
            return VIDEO;
        }
        else {
            // -1 is not VIDEO, so onCreateViewHolder gives these rows the placeholder.
            return -1;
        }
    }

    /**
     * Posts one video product to add_cart for the logged-in student (Preferences.getUserId),
     * marked as not a wish-list entry. It sends the expiry and prices left in the adapter fields
     * by the last row tap.
     */
    void videoAddToCart(String product_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type", "video");
            jsonObject.put("product_id", product_id);
            jsonObject.put("is_wishlist", false);
            jsonObject.put("expiry_date", strExpiriDate);
            // With Android's JSONObject, putting a null value removes the key, so a null rate is
            // simply absent from the body.
            jsonObject.put("combo_price", strOrigenalPrice);
            jsonObject.put("disc_price", strDiscountPrice);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                genralModel = (GenralModel) response;
                if (genralModel.getState().equalsIgnoreCase("001")) {

                } else if (genralModel.getState().equalsIgnoreCase("002")) {

                } else if (genralModel.getState().equalsIgnoreCase("003")) {

                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
