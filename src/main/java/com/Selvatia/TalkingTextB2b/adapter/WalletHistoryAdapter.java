/*
 * Lists past wallet coin purchases, one wallet_history_row per DataItem in the list given to the
 * constructor. Each bind reads the item's total amount, total coins and purchase date and writes
 * them into five TextViews. The list is kept by reference and only its size is asked for, so after
 * changing it the caller must notify the adapter itself.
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
import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.DataItem;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.MyViewHolder> {
    Context context;
    List<DataItem> list;

    public WalletHistoryAdapter(List<DataItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation; the stored context field is not read here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_history_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Amount and coins each appear twice with different wording: totalAmount 100 and
        // totalCoins 10 give "₹ 100 by Amount", "₹ 100", "Buy the 10 Coins" and "10 Coins".
        holder.coinbuytxt.setText("\u20B9 "+list.get(position).getTotalAmount()+" by Amount");
        holder.rs.setText("\u20B9 "+list.get(position).getTotalAmount());
        holder.cointxt.setText("Buy the "+list.get(position).getTotalCoins()+" Coins");
        holder.coinbuytxt2.setText(list.get(position).getTotalCoins()+" Coins");
        // The purchase date is shown exactly as the item returns it, with no formatting.
        holder.date.setText(list.get(position).getPurchaseDate());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size is called on it with no check.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView coinbuytxt,coinbuytxt2,cointxt,rs,date;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            coinbuytxt= itemView.findViewById(R.id.coinbuytxt);
            coinbuytxt2= itemView.findViewById(R.id.coinbuytxt2);
            cointxt= itemView.findViewById(R.id.cointxt);
            rs= itemView.findViewById(R.id.rs);
            date= itemView.findViewById(R.id.date);
        }
    }
}
