/*
 * Shows the user's coin balance and wallet history, with one button that opens BillingDetails and
 * another that toggles the host activity's drawer. onCreate reads the user id from Preferences,
 * and onCreateView binds the views and calls init. init starts getData and then wires the buttons.
 * getData fetches the balance and history through the Retrofit client and fills the coin text and
 * the RecyclerView on success. Profiledate and getReferalCode post JSON through APIRestManager.
 * The first fills the profile text views, and the second shares the referral code as text.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.BillingDetails;
import com.Selvatia.TalkingTextB2b.adapter.WalletAdapter;
import com.Selvatia.TalkingTextB2b.adapter.WalletHistoryAdapter;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.OtpVerificationModel;
import com.Selvatia.TalkingTextB2b.modal.WalletModel;
import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.DataItem;
import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.WalletAmountRequest;
import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.WalletAmountResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {
    @BindView(R.id.recycler_view_wallet)
    RecyclerView recyclerViewWallet;
    @BindView(R.id.addbtntxt)
    TextView addbtntxt;
    @BindView(R.id.cointxt)
    TextView cointxt;
    WalletModel walletModel;
    WalletAdapter walletAdapter;
    TextView txtuser,txtaddress;
    TextView txtmobile;
    OtpVerificationModel otpVerificationModel;
    GenralModel genralModel;
    String strUserId,strReferelCode;
    /**
     * Set in init and used as the Context for the two APIRestManager calls.
     */
    Context context;
    ImageButton drawer;

    public WalletFragment() {}

    public WalletFragment(WalletModel walletModel) {
       this.walletModel=walletModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_wallet,container,false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation. Profiledate sends this cached value, while getData and
        // getReferalCode read Preferences again each time they run.
        strUserId = Preferences.getUserId();
        Log.d("strUserId",strUserId+"   ");
    }
    void init(View view){
        context=getContext();
        // getData only enqueues the call. Its callback later writes to cointxt and
        // recyclerViewWallet, which ButterKnife bound before init ran.
        getData();
        // Looks up the same view that ButterKnife already bound to this field.
        addbtntxt=view.findViewById(R.id.addbtntxt);
        addbtntxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BillingDetails.class));
            }
        });
        // The drawer belongs to the host activity's layout, and the click listener below captures
        // this local.
        DrawerLayout mDrawerLayout = getActivity().findViewById(
                R.id.drawer_layout);

      drawer=view.findViewById(R.id.imagebuttom);
      drawer.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                  mDrawerLayout.openDrawer(Gravity.START);
              } else {
                  mDrawerLayout.closeDrawer(Gravity.START);
              }
          }
      });
    }
    private void getData() {
        WalletAmountRequest request = new WalletAmountRequest();
        request.setUserId(Preferences.getUserId());
        ApiClient.getApiClient().fetch_walletAmount(request).enqueue(new Callback<WalletAmountResponse>() {
            @Override
            public void onResponse(Call<WalletAmountResponse> call, Response<WalletAmountResponse> response) {
                // Only a non-null body whose status is "success" updates the screen. Any other
                // reply, and any failure, leave the balance text and the list as they were.
                if (response.body() != null && response.body().getStatus().equals("success")){
                   // The balance is shown as the amount followed by " Coin", so 25 becomes "25
                   // Coin".
                   cointxt.setText(response.body().getResponse().getWalletAmount()+" Coin");
                   List<DataItem> dataItemsList = response.body().getResponse().getData();
                   // The adapter is set only when history data is present. A null list leaves the
                   // RecyclerView without an adapter, while an empty list gets an adapter with no
                   // rows.
                   if (dataItemsList != null){
                       Log.d("logmeee",response.body().getResponse().getData().size()+"");
                       recyclerViewWallet.setAdapter(new WalletHistoryAdapter(dataItemsList,getActivity()));
                   }
                }
            }

            @Override
            public void onFailure(Call<WalletAmountResponse> call, Throwable t) {

            }
        });

    }
    /**
     * Posts the cached user id as user_id, leaving it out when null. When the reply state is
     * "002", it writes the name, mobile number and address into the profile text views.
     */
    void Profiledate()
    {
        JSONObject jsonObject=new JSONObject();
        try {
            if (strUserId!=null) {
                jsonObject.put("user_id", strUserId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetch_user" , OtpVerificationModel.class,jsonObject, new APIRestManager.APIManagerInterface() {

            @Override
            public void onSuccess(Object result) {
                otpVerificationModel = (OtpVerificationModel) result;

                // Only state "002" fills the profile, and state "001" is handled as a no-op.
                if(otpVerificationModel.getState().equalsIgnoreCase("002")){
                    if (otpVerificationModel!=null){

                        txtuser.setText(otpVerificationModel.getFullName());}

                    txtmobile.setText(otpVerificationModel.getMobileNumber());
                    txtaddress.setText(otpVerificationModel.getAddress());

                }
                if(genralModel.getState().equalsIgnoreCase("001")){
                    // Do Nothing
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
    /**
     * Posts the current user id as userId. When the reply state is "002" and it carries a code, it
     * stores the code in strReferelCode and starts a plain-text ACTION_SEND intent containing an
     * invitation message.
     */
    void getReferalCode() {

        JSONObject jsonObject=new JSONObject();
        try {
            if (Preferences.getUserId()!=null) {
                jsonObject.put("userId", Preferences.getUserId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/referelCodeGeneration", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                System.out.println("I m in uOtpuuVerification");
                genralModel = (GenralModel) result;
                if(genralModel.getState().equalsIgnoreCase("002")){


                    if (genralModel.getReferel_code() != null)
                    {
                        strReferelCode = genralModel.getReferel_code();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // The code appears inside single quotes in the message, so a code ABC12
                        // reads as 'ABC12', followed by the rewards sentence.
                        String strAppLink = "Hey Hi Friend\nCheck My App at: https://play.google.com/store/apps/details?id=com.bml.bookmylectures" +
                                "\n \nEnter My Code  '"+genralModel.getReferel_code();
                        strAppLink += "'";
                        strAppLink += " to get Rewards Cash and Use it to Various Courses in BML APP";
                        System.out.println("app link=" + strAppLink);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, strAppLink);

                        // The text/plain type lets the system offer apps that accept shared text.
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                }
                if(genralModel.getState().equalsIgnoreCase("001")){
                   // Do Nothing
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
