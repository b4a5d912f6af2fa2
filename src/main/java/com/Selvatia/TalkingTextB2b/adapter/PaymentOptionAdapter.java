/*
 * Lists cart items with course, subject, price and expiry in a RecyclerView for choosing a payment
 * option. onCreateViewHolder inflates a row whose ViewHolder binds seven TextViews through
 * ButterKnife. onBindViewHolder copies the item at that position into those views, choosing
 * between a discounted price layout and a plain price layout. The list is the one passed to the
 * constructor; no method here replaces it.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.CartDataModel;

import java.util.ArrayList;

public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.ViewHolder> {
    Context context;
    ArrayList<CartDataModel> cartListModelArrayList;

    public PaymentOptionAdapter(Context context, ArrayList<CartDataModel> cartListModelArrayList) {
        this.context = context;
        this.cartListModelArrayList = cartListModelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_payment_option, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if (cartListModelArrayList!= null) {
            if (cartListModelArrayList.get(position).getName() != null) {
                viewHolder.txtSubjectName.setText(cartListModelArrayList.get(position).getName());
            }
            if (cartListModelArrayList.get(position).getCourse_name() != null) {
                viewHolder.txtCourseName.setText(cartListModelArrayList.get(position).getCourse_name());
            }
            // With both rates present, the original rate is shown struck through and the
            // discounted rate becomes the shown price and the total. For example, original "500"
            // and discounted "400" give a struck-out "₹ 500", a price of "₹ 400" and a total of
            // "400" without the currency sign.
            if (cartListModelArrayList.get(position).getDiscounted_rate() != null && cartListModelArrayList.get(position).getOriganal_rate() != null) {
                viewHolder.txtOrigenalRate.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
                // The strike flag is OR-ed into the existing paint flags, so any flags already set
                // on the view are kept.
                viewHolder.txtOrigenalRate.setPaintFlags(viewHolder.txtOrigenalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.txtDiscountRate.setText("₹ " + cartListModelArrayList.get(position).getDiscounted_rate());
                viewHolder.txtTotalPrice.setText(cartListModelArrayList.get(position).getDiscounted_rate());
            }
            // With no discount, the original rate fills both the price and total fields, and the
            // special-offer label is hidden with INVISIBLE, which keeps its space in the layout.
            // When the original rate is null, neither branch runs and the price views are left as
            // they were.
            if (cartListModelArrayList.get(position).getDiscounted_rate() == null && cartListModelArrayList.get(position).getOriganal_rate() != null) {
                viewHolder.txtDiscountRate.setText("₹ " + cartListModelArrayList.get(position).getOriganal_rate());
                viewHolder.txtTotalPrice.setText(cartListModelArrayList.get(position).getOriganal_rate());
                viewHolder.txtSpecialOfferLabel.setVisibility(View.INVISIBLE);
            }

            if (cartListModelArrayList.get(position).getExpiry_date() != null) {
                viewHolder.txtExpDate.setText(cartListModelArrayList.get(position).getExpiry_date());
            }



        }

    }

    @Override
    public int getItemCount() {
        return cartListModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_course_name)
        TextView txtCourseName;

        @BindView(R.id.tax_subject_name)
        TextView txtSubjectName;

        @BindView(R.id.txt_exp_date)
        TextView txtExpDate;

        @BindView(R.id.txt_discount_rate)
        TextView txtDiscountRate;

        @BindView(R.id.txt_special_offer_label)
        TextView txtSpecialOfferLabel;

        @BindView(R.id.txt_origenal_rate)
        TextView txtOrigenalRate;

        @BindView(R.id.total_price)
        TextView txtTotalPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
