/*
 * Renders test-series combos, each row showing the combo name, a nested list of its tests, a
 * spinner of validity periods and a button that claims or carts the combo. Binding a row fills the
 * spinner with the expiry dates of that combo's price entries and points the row's own inner
 * MockComboTestAdapter at the combo's involved tests. Picking an expiry rewrites the
 * struck-through and discounted price texts. The button's action depends on strPriceType, which
 * the bind sets from the stored user role: one role posts a free-combo request, the other posts an
 * add-to-cart request built from the selected expiry's prices. Server replies come back as
 * GenralModel and are acted on by their state code.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestListModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestModel;
import com.Selvatia.TalkingTextB2b.modal.TestPriceModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MockTestComboAdapter extends RecyclerView.Adapter<MockTestComboAdapter.ViewHolder> {
    Context context;

    /**
     * Outer list of combos, replaced by reference in updateAdapter and indexed by adapter position
     * everywhere, including inside the click and selection callbacks.
     */
    ArrayList<MockTestListModel> mockTestListModelArrayList;
    /**
     * Holds the involved tests of the most recently bound row; its initial empty list is what each
     * new holder's inner adapter starts with.
     */
    ArrayList<MockTestModel> mockTestModelArrayList=new ArrayList<>();
    /**
     * Price entries of the most recently bound row, overwritten on every bind and read by
     * ViewHolder.onItemSelected.
     */
    ArrayList<TestPriceModel> priceModelArrayList=new ArrayList<>();
    /**
     * Holds the last server reply; each request callback overwrites it.
     */
    GenralModel genralModel=new GenralModel();

    // Empty until the bind sets it for a handled role, so for any other role the button does nothing.
    String strPriceType = "";
    /**
     * Points at whichever holder's inner adapter was created or bound last, while each row's own
     * adapter stays on holder.recyclerViewComboTest.
     */
    MockComboTestAdapter mockComboTestAdapter;
    int selectedPos;

    boolean flagVal=false;

    /**
     * Keeps the caller's list by reference, so later changes to it show only after a notify call.
     */
    public MockTestComboAdapter(ArrayList<MockTestListModel> mockTestListModelArrayList, Context context){
        this.mockTestListModelArrayList=mockTestListModelArrayList;
        this.context=context;
    }

    public void updateAdapter(ArrayList<MockTestListModel> mockTestListModelArrayList, Context context){
        this.mockTestListModelArrayList=mockTestListModelArrayList;
        this.context=context;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.single_item_mock_test_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This field is shared by all rows, so after this bind it holds this row's prices until
        // another row binds.
        priceModelArrayList=mockTestListModelArrayList.get(position).getPrice();
        setSpinnerData(holder,mockTestListModelArrayList.get(position).getPrice());


        mockTestModelArrayList=mockTestListModelArrayList.get(position).getInvolved_test();
        holder.txtTestName.setText(mockTestListModelArrayList.get(position).getCombo_name());
        // use the inner adapter that belongs to this holder's list
        mockComboTestAdapter = (MockComboTestAdapter) holder.recyclerViewComboTest.getAdapter();
        // Rebinding reuses the holder's inner adapter and only points it at this combo's tests, so
        // no new adapter or layout manager is made per bind.
        mockComboTestAdapter.updateAdapter(mockTestListModelArrayList.get(position).getInvolved_test(),context);


        // A null role skips both branches, and the role names are compared without case.
        if(Preferences.getRole()!=null) {
            if (Preferences.getRole().equalsIgnoreCase("newusers")) {

                // newusers get the paid flow, where the button posts an add-to-cart request with
                // the selected expiry's prices.
                strPriceType = "paid";
                holder.btnAddToCart.setText("Add To Cart");
                holder.btnAddToCart.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_menu_purchases_video,0);
            } else if (Preferences.getRole().equalsIgnoreCase("b2b_student")) {
                // b2b_student gets the free flow, where the button sends only this user's id and
                // the combo id.
                holder.btnAddToCart.setText("Add To List");
                strPriceType = "free";
                holder.btnAddToCart.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_menu_purchases_video,0);
            }
        }

        // Spinner items are the expiry_date strings in price-list order, so spinner index pos
        // matches price index pos; two entries with the same date show as two items.
        ArrayList<String> arrayList=new ArrayList<String>();
        for(int i=0;i<priceModelArrayList.size();i++){
            arrayList.add(priceModelArrayList.get(i).getExpiry_date());
        }

        ArrayAdapter adapter =
                new ArrayAdapter<>(context,android.R.layout.simple_spinner_item, arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spinner.setAdapter(adapter);
        // The listener captures position, so it reads this row's prices from the outer list rather
        // than the shared priceModelArrayList field. A Spinner reports its initial selection once
        // laid out, so the first expiry's prices appear without a tap.
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Both prices present: for example, combo_price 500 and disc_price 399 show as a
                // struck-through ₹500 and a ₹399 discount text.
                if(mockTestListModelArrayList.get(position).getPrice().get(pos).getCombo_price()!=null &&
                mockTestListModelArrayList.get(position).getPrice().get(pos).getDisc_price()!=null){
                    holder.txtPrice.setText("₹"+mockTestListModelArrayList.get(position).getPrice().get(pos).getCombo_price());
                    // OR-ing keeps the view's other paint flags while adding the strike-through.
                    holder.txtPrice.setPaintFlags(holder.txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.txtDiscount.setText("₹"+mockTestListModelArrayList.get(position).getPrice().get(pos).getDisc_price());
                }
                // Only combo_price present: for example, 500 moves to the discount slot as ₹500
                // and the struck text is emptied. With combo_price null, neither branch runs and
                // both texts keep their previous values.
                if(mockTestListModelArrayList.get(position).getPrice().get(pos).getDisc_price()==null
                        && mockTestListModelArrayList.get(position).getPrice().get(pos).getCombo_price()!=null){
                    holder.txtDiscount.setText("₹"+mockTestListModelArrayList.get(position).getPrice().get(pos).getCombo_price());
                    holder.txtPrice.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // strPriceType is read at click time, not at bind time; the field is shared by all rows
        // and set from the same stored role on each bind.
        holder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(strPriceType.equalsIgnoreCase("free")){
                    freeComboUpload(mockTestListModelArrayList.get(position).getCombo_id());
                }
                else if(strPriceType.equalsIgnoreCase("paid")){
                    // The holder is passed so the request can read this row's current spinner
                    // selection.
                    videoAddToCart(mockTestListModelArrayList.get(position).getCombo_id(),holder,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the count on every call, and RecyclerView calls this often.
        Log.d("mockTestListt",mockTestListModelArrayList.size()+"");
        return mockTestListModelArrayList.size();
    }

    /**
     * Holds one combo row's views and owns that row's nested test list, whose adapter is made once
     * here and reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener{
        TextView txtTestName,txtPrice,txtDiscount,txtCount;
        RecyclerView recyclerViewComboTest;
        Spinner spinner;
        Button btnAddToCart;
        LinearLayout linearStarSubject,linearLayoutSubject;
        ImageView imgSubLogo;






        public ViewHolder(View view) {
            super(view);
            txtTestName=view.findViewById(R.id.txt_mock_combo_name);

            recyclerViewComboTest = view.findViewById(R.id.recycler_view_combo_test);

            txtPrice=view.findViewById(R.id.txt_price);
            txtDiscount=view.findViewById(R.id.txt_discount_rate);
            btnAddToCart=view.findViewById(R.id.btn_buy_now);
            // Each holder gets its own inner adapter, seeded with the outer mockTestModelArrayList
            // field (empty until a bind sets it); the assignment also updates the outer
            // mockComboTestAdapter field.
            mockComboTestAdapter = new MockComboTestAdapter(mockTestModelArrayList,context);
            recyclerViewComboTest.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewComboTest.setAdapter(mockComboTestAdapter);

            txtCount=view.findViewById(R.id.txt_count);

            spinner=view.findViewById(R.id.spinner);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            parent.getItemAtPosition(pos).toString();
            System.out.println("hi i m in spinner click listener");
            System.out.println("priceModelArrayList.get(position).getDisc_price()"+priceModelArrayList.get(pos).getDisc_price());
            // Writes the raw disc_price at index pos of priceModelArrayList, without the ₹ prefix
            // that the bind-time listener adds.
            txtDiscount.setText(priceModelArrayList.get(pos).getDisc_price());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    void setSpinnerData(ViewHolder holder,ArrayList<TestPriceModel> testPriceModelArrayList){
    }

    /**
     * Posts user_id and combo_id to the free-combo endpoint. A JSONException while building is
     * only printed, and the request is still sent with whatever keys were already put.
     */
    void freeComboUpload(String strId) {
        JSONObject objectExpert = new JSONObject();
        try {
            objectExpert.put("user_id",Preferences.getUserId());
            objectExpert.put("combo_id",strId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/free_combo", GenralModel.class, objectExpert, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObj) {

                genralModel = (GenralModel) responseObj;
                // Of all states only 002 leads anywhere, opening DrawerActivity; 001, any other
                // state and any error leave the screen unchanged.
                if(!genralModel.getState().equalsIgnoreCase("001"))
                {
                    if(genralModel.getState().equalsIgnoreCase("002")) {

                        context.startActivity(new Intent(context, DrawerActivity.class));
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Records a purchase for the current user with the given order id and a fixed payment-media
     * string. actualprice is the on-screen txtPrice text, so it carries the ₹ prefix (for example
     * "₹500") and is empty when the chosen expiry had no discount price.
     */
    void purchaseVideo(String str_order_id,ViewHolder holder,int position) {
        System.out.println("i m inside api login");
        JSONObject object = new JSONObject();
        try {
            object.put("userid",Preferences.getUserId());
            object.put("transactionid", str_order_id);
            object.put("paymentmedia","paytm");
            object.put("actualprice",holder.txtPrice.getText().toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/transaction", GenralModel.class, object, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObj) {

                genralModel = (GenralModel) responseObj;
                // A null reply is ignored; 002 toasts success and opens DrawerActivity, 001 toasts
                // a failure, and other states do nothing.
                if(genralModel!=null){
                    if(genralModel.getState().equalsIgnoreCase("002")) {
                        Toast.makeText(context, "Product Successfully Purchased", Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, DrawerActivity.class));
                    }
                    if(genralModel.getState().equalsIgnoreCase("001")) {
                        Toast.makeText(context, "Fail Purchase", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the add-to-cart body for one combo: the student, the fixed type test_series_combo,
     * the product id and is_wishlist false, plus the price and expiry of the row's current spinner
     * selection.
     */
    void videoAddToCart(String strid,ViewHolder holder,int position) {


        JSONObject objectVideo = new JSONObject();

        try {

                // Prices are taken fresh from the row at position, not from the shared
                // priceModelArrayList field.
                ArrayList<TestPriceModel> testPriceModelArrayList=mockTestListModelArrayList.get(position).getPrice();

                objectVideo.put("student_id", Preferences.getUserId());
                objectVideo.put("type","test_series_combo");
                objectVideo.put("product_id", strid);
                objectVideo.put("is_wishlist", false);



            // With no selection, only the four base keys are sent and no expiry_date.
            if(holder.spinner.getSelectedItem()!=null) {
                for(int i=0;i<testPriceModelArrayList.size();i++) {
                    // Matches by expiry text without case, so the first usable entry with that
                    // date wins. For example, if two entries share a date and the first has
                    // combo_price null while the second has 500 and 399, the first puts nothing
                    // and the loop sends 500 and 399.
                    if(testPriceModelArrayList.get(i).getExpiry_date().equalsIgnoreCase(holder.spinner.getSelectedItem().toString())) {
                        if (testPriceModelArrayList.get(i).getCombo_price() != null && testPriceModelArrayList.get(i).getDisc_price() != null) {
                            objectVideo.put("combo_price", testPriceModelArrayList.get(i).getCombo_price());
                            objectVideo.put("disc_price", testPriceModelArrayList.get(i).getDisc_price());
                           break;
                        }
                        // An entry without a discount sends its combo_price with disc_price given
                        // as null; an entry with no combo_price puts neither key and the loop
                        // moves on.
                        if(testPriceModelArrayList.get(i).getDisc_price()==null && testPriceModelArrayList.get(i).getCombo_price()!=null){
                            objectVideo.put("combo_price", testPriceModelArrayList.get(i).getCombo_price());
                            objectVideo.put("disc_price", null);
                            break;
                        }
                    }
                }
                // The expiry is sent even if no matching entry had a combo_price, in which case
                // the body has no price keys.
                objectVideo.put("expiry_date", holder.spinner.getSelectedItem().toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class, objectVideo, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObj) {
                genralModel = (GenralModel) responseObj;
                // 001 shows an unable-to-add toast, 002 a success toast and opens DrawerActivity,
                // and 003 an already-in-cart toast; any other state shows nothing.
                if(genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Unable To Add", Toast.LENGTH_LONG).show();
                }
                else{
                    if(genralModel.getState().equalsIgnoreCase("002")) {
                        Toast.makeText(context, "Successfully Added To Cart", Toast.LENGTH_LONG).show();
                        context.startActivity(new Intent(context, DrawerActivity.class));
                    }
                    else{
                        if(genralModel.getState().equalsIgnoreCase("003")) {
                            Toast.makeText(context, "Already in your cart", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Network or parse errors surface only as a short toast with the manager's
                // message.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
