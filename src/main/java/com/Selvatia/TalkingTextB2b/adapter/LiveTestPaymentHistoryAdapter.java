/*
 * Lists live test purchases in a RecyclerView, filling each row's exam name, purchase date and
 * amount from the PaymentHistoryModel at the same position. The holder's views are bound by Butter
 * Knife when the holder is created. updateAdapter swaps the list and context and then redraws
 * every row.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.PaymentHistoryModel;

import java.util.ArrayList;

public class LiveTestPaymentHistoryAdapter extends RecyclerView.Adapter<LiveTestPaymentHistoryAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied; getItemCount reads its size directly.
     */
    ArrayList<PaymentHistoryModel> paymentHistoryModelArrayList;
    Context context;

    public LiveTestPaymentHistoryAdapter(Context context, ArrayList<PaymentHistoryModel> paymentHistoryModelArrayList) {
        this.paymentHistoryModelArrayList = paymentHistoryModelArrayList;
        this.context = context;
    }

    public void updateAdapter(Context context, ArrayList<PaymentHistoryModel> paymentHistoryModelArrayList) {
        this.paymentHistoryModelArrayList = paymentHistoryModelArrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveTestPaymentHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_livetest_payment_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTestPaymentHistoryAdapter.ViewHolder holder, int position) {
        // A field is written only when the list has entries and the value is non-null. A null
        // value leaves that view's text unchanged.
        if (paymentHistoryModelArrayList != null) {
            if (!paymentHistoryModelArrayList.isEmpty()) {
                if (paymentHistoryModelArrayList.get(position).getProduct_amount() != null) {
                    // The amount gets the Indian rupee sign in front and is otherwise shown as
                    // given: an amount of 499 shows as ₹499.
                    holder.txtAmount.setText("\u20B9" + paymentHistoryModelArrayList.get(position).getProduct_amount());
                }
                if (paymentHistoryModelArrayList.get(position).getProduct_name() != null) {
                    holder.txtExamName.setText(paymentHistoryModelArrayList.get(position).getProduct_name());
                }
                if (paymentHistoryModelArrayList.get(position).getPurchased_Date() != null) {
                    holder.txtDate.setText(paymentHistoryModelArrayList.get(position).getPurchased_Date());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return paymentHistoryModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_exam_name)
        TextView txtExamName;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_amount)
        TextView txtAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three annotated TextView fields from the row view so onBindViewHolder can
            // write to them.
            ButterKnife.bind(this, itemView);
        }
    }
}
