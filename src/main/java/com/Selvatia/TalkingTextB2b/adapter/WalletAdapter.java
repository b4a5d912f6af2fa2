/*
 * Shows a wallet's reward entries as rows, one row per element of the model's users array. The
 * list size drives the row count, and each bind casts the element at that position to
 * UserRewardModel. It then writes a signed, coloured rupee amount, the name and the date into the
 * row's views. upDateAdapter swaps in a new model and redraws every row, so callers replace the
 * whole model rather than editing rows.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.UserRewardModel;
import com.Selvatia.TalkingTextB2b.modal.WalletModel;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {
    Context context;
    WalletModel walletModel;
    /**
     * Holds the addStatus of the most recently bound row with a non-null amount; it is overwritten
     * on each such bind.
     */
    boolean statusFlag;

    public WalletAdapter(Context context, WalletModel walletModel) {
        this.walletModel = walletModel;
        this.context = context;
    }

    /**
     * Replaces both the model and the context, then calls notifyDataSetChanged so RecyclerView
     * re-queries getItemCount and rebinds every visible row.
     */
    public void upDateAdapter(Context context, WalletModel walletModel){
        this.walletModel = walletModel;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WalletAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, and with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_wallet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletAdapter.ViewHolder holder, int position) {
      if(walletModel.getUsersArray().isEmpty()){
       holder.txtWalletAmount.setText("0");
       holder.txtUserName.setText("0");
      }
      else if(!walletModel.getUsersArray().isEmpty() && walletModel.getUsersArray()!=null){
          // Amount text and colour are written only when the amount is non-null; otherwise the row
          // shows no amount, not the one it showed before.
          holder.txtWalletAmount.setText("");
          // Every element of getUsersArray must be a UserRewardModel, or this cast throws
          // ClassCastException.
          if(((UserRewardModel) walletModel.getUsersArray().get(position)).getAmout()!=null) {
           // The assignment inside the test stores addStatus and picks the branch: true gives
           // green "+ ₹", false gives red "- ₹", so an amount of 50 with addStatus false reads "-
           // ₹50" in red.
           if((statusFlag = ((UserRewardModel) walletModel.getUsersArray().get(position)).isAddStatus()) == true){
                holder.txtWalletAmount.setTextColor(Color.parseColor("#1ECC25"));
              ((UserRewardModel) walletModel.getUsersArray().get(position)).getAmout();
              holder.txtWalletAmount.setText("+ ₹" + ((UserRewardModel) walletModel.getUsersArray().get(position)).getAmout());
            }
           else {
              holder.txtWalletAmount.setTextColor(Color.parseColor("#ff2929"));
              ((UserRewardModel) walletModel.getUsersArray().get(position)).getAmout();
              holder.txtWalletAmount.setText("- ₹" + ((UserRewardModel) walletModel.getUsersArray().get(position)).getAmout());
           }
           }
          // Name and date are set only when non-null, so a recycled holder keeps the name or date
          // of the row it showed before.
          if(((UserRewardModel) walletModel.getUsersArray().get(position)).getName() != null){
           holder.txtUserName.setText(((UserRewardModel) walletModel.getUsersArray().get(position)).getName());
          }
          if (((UserRewardModel) walletModel.getUsersArray().get(position)).getDate() != null){
           holder.txtDate.setText(((UserRewardModel) walletModel.getUsersArray().get(position)).getDate());
          }

      }
    }


    @Override
    public int getItemCount() {
        // Positions handed to onBindViewHolder run from 0 to this size minus one, which keeps the
        // get(position) calls in range.
        return walletModel.getUsersArray().size();
    }

    /**
     * Looks up the three TextViews once per inflated row so that binding only sets text and
     * colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linarPurchasedVideoPerChapter;
        TextView txtUserName, txtWalletAmount, txtDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_user);
            txtWalletAmount = itemView.findViewById(R.id.txt_wallet_amount);
            txtDate = itemView.findViewById(R.id.txt_date);

        }
    }
}
