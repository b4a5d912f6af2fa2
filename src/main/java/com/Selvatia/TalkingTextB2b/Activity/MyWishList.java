/*
 * Lists the user's wishlist items through CartAdapter, fetched once on creation by posting the
 * user id with is_wishlist true to the cart endpoint. onCreate binds the views and sets the title
 * before init builds the adapter and starts the request. The success callback hands the response's
 * cart data to the adapter.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.CartAdapter;
import com.Selvatia.TalkingTextB2b.modal.CartDataModel;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWishList extends CustomToolbar {

    @BindView(R.id.recyclerview_wish_item)
    RecyclerView recyclerViewWishList;

    CartAdapter cartAdapter;
    /**
     * Overwritten by the parsed response in getCartItem.
     */
    CartListModel cartListModel;
    ArrayList<CartDataModel> cartListModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_wish_list);
        ButterKnife.bind(this);
        setUpToolBar("My WishList");
        init();
    }

    void init() {
        cartListModel=new CartListModel();
        cartListModelArrayList=new ArrayList<>();
        cartAdapter = new CartAdapter(cartListModelArrayList, context);
        recyclerViewWishList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewWishList.setAdapter(cartAdapter);
        // The request starts only after the adapter is attached, so the callback can update it
        // directly.
        getCartItem();
    }

    /**
     * The response is cast to CartListModel; a null model or null cart data leaves the adapter
     * showing its current rows.
     */
    public void getCartItem() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("is_wishlist", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/fetch_cart", CartListModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                cartListModel = (CartListModel) response;
                if (cartListModel != null) {
                    // The field is reassigned to the response's list, which updateAdapter then
                    // receives together with the context.
                    cartListModelArrayList = cartListModel.getCart_data();
                    if(cartListModelArrayList!=null){
                        cartAdapter.updateAdapter(cartListModelArrayList,context);
                    }

                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
