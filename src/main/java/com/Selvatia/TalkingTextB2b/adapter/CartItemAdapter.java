/*
 * Shows every CartDataModel with the same single_item_video_cart_item row, whatever its type.
 * onBindViewHolder fills name, course, prices and expiry, and wires the remove tap to
 * removeCartItem, which posts the cart id to remove_cart. On state "002" a new Cart fragment
 * replaces the content of parent_footer in the hosting DrawerActivity; on error the message is
 * shown as a toast.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.fragments.Cart;
import com.Selvatia.TalkingTextB2b.modal.CartDataModel;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CartItemAdapter  extends RecyclerView.Adapter<CartItemAdapter.ViewHolder>  {

    CartAdapter cartAdapter;
    CartListModel cartListModel;
    /**
     * Holds the caller's list by reference; updateAdapter swaps it and redraws all rows.
     */
    ArrayList<CartDataModel> cartListModelArrayList = new ArrayList<>();
    GenralModel genralModel;
    Fragment selectedFragment = null;
    Context context;
    private final int VIDEO = 0;
    private final int MOCKTEST = 1;

    public CartItemAdapter(ArrayList<CartDataModel> cartListModelArrayList, Context context) {
        this.cartListModelArrayList = cartListModelArrayList;
        this.context = context;

    }

    public void updateAdapter(ArrayList<CartDataModel> cartListModelArrayList, Context context) {
        this.cartListModelArrayList = cartListModelArrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's own context instead of the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_item_video_cart_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (cartListModelArrayList != null) {
            // Null fields skip their setText, leaving a recycled row's old text in place.
            if (cartListModelArrayList.get(position).getName() != null) {
                holder.txtSubjectName.setText(cartListModelArrayList.get(position).getName());
            }

            if (cartListModelArrayList.get(position).getCourse_name() != null) {
                holder.txtCourseName.setText(cartListModelArrayList.get(position).getCourse_name());
            }
            // Both rates present, e.g. original 500 and discounted 450: the struck price reads "₹
            // 500", the offer label shows, the price reads "₹ 450" and the total reads "450" with
            // no currency sign. This branch never sets the original view's visibility.
            if (cartListModelArrayList.get(position).getDiscounted_rate() != null && cartListModelArrayList.get(position).getOriganal_rate() != null) {
                holder.txtOrigenalRate.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
                // The strike-through flag stays on a recycled view, but the original-only branch
                // blanks that view's text, so it shows nothing.
                holder.txtOrigenalRate.setPaintFlags(holder.txtOrigenalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.txtSpecialOfferLabel.setVisibility(View.VISIBLE);
                holder.txtDiscountRate.setText("₹ " + cartListModelArrayList.get(position).getDiscounted_rate());
                holder.txtTotalPrice.setText(cartListModelArrayList.get(position).getDiscounted_rate());
            }

            // When only the original rate is present, it becomes both the price and the total ("₹
            // 500" and "500"), no struck price is shown, and the offer label is hidden with
            // INVISIBLE. When both rates are null, no price text is set.
            if (cartListModelArrayList.get(position).getDiscounted_rate() == null && cartListModelArrayList.get(position).getOriganal_rate() != null) {
                holder.txtDiscountRate.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
                holder.txtOrigenalRate.setText("");
                holder.txtTotalPrice.setText(cartListModelArrayList.get(position).getOriganal_rate());
                holder.txtSpecialOfferLabel.setVisibility(View.INVISIBLE);
            }
            if (cartListModelArrayList.get(position).getExpiry_date() != null) {
                holder.txtExpDate.setText(cartListModelArrayList.get(position).getExpiry_date());
            }

            holder.txtRemoveParlourProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound to pick the cart id.
                    removeCartItem(cartListModelArrayList.get(position).getCart_id());
                }
            });

            holder.linearCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Every item gets a row whatever its type, so the count is the list size.
        return cartListModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
        TextView txtExpDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
            list = new ArrayList<String>();
        }
    }

    void removeCartItem(String cart_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A failed put is only logged, and the request goes out regardless.
            jsonObject.put("cart_id", cart_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // GenralModel is given as the response type, which is why onSuccess casts the response to
        // it.
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/remove_cart", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                genralModel = (GenralModel) response;
                // The cast requires context to be a DrawerActivity. A fresh Cart fragment then
                // takes over parent_footer, so the cart screen is rebuilt instead of this row
                // being dropped from the list.
                if (genralModel != null && genralModel.getState().equalsIgnoreCase("002")) {
                    DrawerActivity activity = (DrawerActivity) context;
                    selectedFragment = Cart.newInstance();
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.parent_footer, selectedFragment);
                    transaction.commit();
                }
            }

            @Override
            public void onError(String error) {
                // The error text passed back by APIRestManager is shown as given.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            }
        });
    }


}
