/*
 * Shows the current student's cart. When the view is created, it sets up a RecyclerView with a
 * CartItemAdapter over an empty list, then posts the student id to the cart endpoint. On success
 * it refills the adapter, shows the total price, and updates the stored cart count and the badge.
 * Checkout sends the whole fetched CartListModel as JSON to BillingDetails. Add-services starts
 * DrawerActivity and finishes the current activity, and the header image button toggles the host's
 * navigation drawer.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.BillingDetails;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.adapter.CartItemAdapter;
import com.Selvatia.TalkingTextB2b.modal.CartDataModel;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Cart extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context context;
    TextView txtAllSum,txtCheckOut,txtAddService;
    RecyclerView recyclerViewCart;
    BadgeDrawable badge;
    /**
     * Starts as an empty model and is replaced by whatever onSuccess receives; checkout serializes
     * whichever one is current.
     */
    CartListModel cartListModel;
    ArrayList<CartDataModel> cartListModelArrayList;
    CartItemAdapter cartAdapter;
    ImageButton drawer;
    private View optionView;

    public Cart() {
        // Required empty public constructor
    }

    public static Cart newInstance() {
        return new Cart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (optionView == null) {
            optionView = inflater.inflate(R.layout.fragment_cart, container, false);
        }
        // optionView is kept across calls, so a returning fragment reuses the inflated view, but
        // init still runs every time, which rebuilds the adapter and fetches the cart again.
        init(optionView);
        return optionView;
    }
    void init(View view)
    {
        context=getContext();
        txtAllSum=view.findViewById(R.id.txt_sum_of_all_element);
        recyclerViewCart=view.findViewById(R.id.recyclerview_cart_item);
        txtCheckOut=view.findViewById(R.id.txt_check_out);
        txtAddService=view.findViewById(R.id.txt_add_services);
        cartListModel=new CartListModel();
        cartListModelArrayList=new ArrayList<>();
        // The adapter starts with this empty list, and the fetched list later reaches it through
        // updateAdapter.
        cartAdapter=new CartItemAdapter(cartListModelArrayList,context);
        recyclerViewCart.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewCart.setAdapter(cartAdapter);
        getCartItem();
        clickListeners();
        // The drawer belongs to the host activity's layout, so it is looked up there rather than
        // in this fragment's view, which requires the host to contain R.id.drawer_layout.
        DrawerLayout mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);
        drawer=view.findViewById(R.id.imagebuttom);
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                }
            }
        });

    }
       void clickListeners()
       {
           txtCheckOut.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Gson serializes cartListModel as it is at tap time, so a tap before the fetch
                   // returns sends the empty initial model.
                   startActivity(new Intent(context, BillingDetails.class).putExtra("billing_model",new Gson().toJson(cartListModel)));
               }
           });
           txtAddService.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   startActivity(new Intent(context,DrawerActivity.class));
                   // Pops the activity's fragment back stack and then finishes the activity,
                   // leaving the newly started DrawerActivity in its place.
                   getActivity().getFragmentManager().popBackStack();
                   getActivity().finish();
               }
           });
       }
       void getCartItem()
       {
           // A JSONException from put is only printed, and the request is still sent with whatever
           // fields were added.
           JSONObject jsonObject=new JSONObject();

           try {
               jsonObject.put("student_id", Preferences.getUserId());
               jsonObject.put("is_wishlist",false);
               System.out.println("student_id"+Preferences.getUserId());
           } catch (JSONException e) {
               e.printStackTrace();
           }
           // APIRestManager parses the response into a CartListModel and hands it to onSuccess as
           // an Object.
           new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetch_cart", CartListModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
               @Override
               public void onSuccess(Object object) {
                   cartListModel=(CartListModel) object;
                   // A null model or null cart_data leaves the list, the total and the stored
                   // count unchanged.
                   if(cartListModel!=null) {
                       cartListModelArrayList=cartListModel.getCart_data();
                       if (cartListModelArrayList!=null) {
                          cartAdapter.updateAdapter(cartListModelArrayList,context);
                           if(cartListModel.getCart_data()!=null){
                               txtAllSum.setText(cartListModel.getTotal_price());
                           }
                           // The count is stored as text, so 3 items becomes "3".
                           Preferences.setCartCount(cartListModelArrayList.size()+"");
                            // An empty cart sets the badge to 0. A non-empty cart shows the item
                            // count and also copies it into AppConstants.cartCount, which the
                            // empty branch leaves as it was.
                            if(cartListModelArrayList.size()==0)
                            {
                                if (badge != null) {
                                    badge.setNumber(0);
                                }
                                Preferences.setCartCount(cartListModelArrayList.size()+"");
                            }
                            else {
                                if (badge != null) {
                                    badge.setNumber(cartListModelArrayList.size());
                                }
                                AppConstants.cartCount=cartListModelArrayList.size()+"";
                            }
                           Log.d("total price of product",cartListModel.getTotal_price());

                       }
                   }

               }

               // On failure nothing on screen changes: the list and the total keep their earlier
               // values.
               @Override
               public void onError(String msg) {

               }
           });
       }
}
