/*
 * Shows notifications in a vertical list under its own toolbar: a title text and a back image that
 * finishes the activity. init builds the adapter over an empty list, then makes an asynchronous
 * Retrofit call through apiInf.getNotification. On a response with a body, it hands that body's
 * list to the adapter. getNotificationData is a second route: it posts an empty JSON object
 * through APIRestManager and passes the resulting list to the same adapter.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.NotificationAdapter;
import com.Selvatia.TalkingTextB2b.modal.NotificationModel;
import com.Selvatia.TalkingTextB2b.modal.RetrofitDataModel;
import com.Selvatia.TalkingTextB2b.modal.RetrofitOuterModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.apiInf;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Extends AppCompatActivity directly, so the toolbar title and back button are plain bound views
 * handled in init and clickListener.
 */
public class NotificationActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view_notification)
    RecyclerView recyclerViewNotification;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_toolbar)
    TextView txtTitle;

    NotificationAdapter notificationAdapter;
    /**
     * Both fetch routes pass lists of this element type to upDateAdapter.
     */
    ArrayList<RetrofitDataModel> notificationModelArrayList;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_notification);
        // init and clickListener use the bound views, so they must run after binding.
        ButterKnife.bind(this);
        init();
        clickListener();
    }

    void init() {
        txtTitle.setText("Notification");
        context = this;
        notificationModelArrayList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(context, notificationModelArrayList);
        recyclerViewNotification.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
        recyclerViewNotification.setAdapter(notificationAdapter);


        // Gson maps the response body into RetrofitOuterModel; the base URL ends with a slash,
        // which Retrofit requires.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://203.0.113.10:6161/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // prepare call
         apiInf api = retrofit.create(apiInf.class);
        Call<RetrofitOuterModel> call = api.getNotification();

        //asynchronous call
        call.enqueue(new Callback<RetrofitOuterModel>() {
            @Override
            public void onResponse(Call<RetrofitOuterModel> call, Response<RetrofitOuterModel> response) {
                // body() is null for non-2xx responses, so an HTTP error arrives here with rs null
                // and the list is left unchanged.
                RetrofitOuterModel rs = response.body();
                if (rs != null) {
                    notificationAdapter.upDateAdapter(context,rs.getResponse());
                }

            }

            @Override
            public void onFailure(Call<RetrofitOuterModel> call, Throwable t) {

            }
        });
    }

    void clickListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts an empty JSON body and casts the result to a list of RetrofitDataModel; a null result
     * is skipped.
     */
    void getNotificationData() {
        JSONObject jsonObject = new JSONObject();
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postJSONArrayAPI("https://203.0.113.10:6161/fetchPushbackNotificationDevice", jsonObject, NotificationModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                notificationModelArrayList = (ArrayList<RetrofitDataModel>) response;
                if (notificationModelArrayList != null) {
                    notificationAdapter.upDateAdapter(context, notificationModelArrayList);
                }
            }

            @Override
            public void onError(String message) {

            }
        });

    }
}
