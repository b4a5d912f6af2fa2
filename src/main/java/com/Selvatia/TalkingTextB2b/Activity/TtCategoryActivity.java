/*
 * Shows one category's content: the category id is read from the "category" shared preferences,
 * the server returns its subcategories and videos, and these fill a horizontal strip and a
 * vertical list. When SubCateAdapter reports a chosen subcategory through onMethodCallback, the
 * video list is reset with a new empty adapter and refilled from the sorted-subcategory request.
 * The fields videoarray and subCatVideoAdapter are shared by both requests, and each callback
 * replaces them. getDate runs before the video adapter exists, but Retrofit delivers its callback
 * on the main thread after onCreate returns, so the adapter is in place by then.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.SubCatVideoAdapter;
import com.Selvatia.TalkingTextB2b.adapter.SubCateAdapter;
import com.Selvatia.TalkingTextB2b.modal.sortingCat.SortCatRequest;
import com.Selvatia.TalkingTextB2b.modal.sortingCat.SortCatResponse;
import com.Selvatia.TalkingTextB2b.modal.subcategory.SubCatResponse;
import com.Selvatia.TalkingTextB2b.modal.subcategory.SubCategory;
import com.Selvatia.TalkingTextB2b.modal.subcategory.SubarrayItem;
import com.Selvatia.TalkingTextB2b.modal.subcategory.VideoarrayItem;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the callback for SubCateAdapter, so tapping a subcategory in the horizontal strip
 * lands in onMethodCallback.
 */
public class TtCategoryActivity extends AppCompatActivity implements SubCateAdapter.AdapterCallback {

    @BindView(R.id.verticalRecycler)
    RecyclerView verticalRecycler;
    @BindView(R.id.horizontalRecycler)
    RecyclerView horizontalRecycler;
    SubCatVideoAdapter subCatVideoAdapter;

    public TtCategoryActivity() {
    }

    String categoryId, category;
    List<VideoarrayItem> videoarray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_t_category);
        ButterKnife.bind(this);
        // Missing keys fall back to an empty string, so with nothing stored an empty category id
        // is sent to the server.
        SharedPreferences sharedPreferences = getSharedPreferences("category", Context.MODE_PRIVATE);
        categoryId = sharedPreferences.getString("categoryId", "");
        category = sharedPreferences.getString("category", "");

        // Starts empty so the vertical list shows nothing until a response fills it.
        videoarray = new ArrayList<VideoarrayItem>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        horizontalRecycler.setLayoutManager(linearLayoutManager);
        getDate();

        subCatVideoAdapter = new SubCatVideoAdapter(videoarray, TtCategoryActivity.this);
        verticalRecycler.setAdapter(subCatVideoAdapter);
    }

    /**
     * Loads the subcategories and videos for categoryId and the current user. On a true status it
     * replaces the strip's adapter and pushes the videos into the existing video adapter. A false
     * status, an error status (no body) or a failure leaves both lists unchanged.
     */
    private void getDate() {
        SubCategory subCategory = new SubCategory();
        subCategory.setCategory_id(categoryId);
       subCategory.setUser_id(Preferences.getUserId());
        ApiClient.getApiClient().fetch_ttl_subcategory(subCategory).enqueue(new Callback<SubCatResponse>() {
            @Override
            public void onResponse(Call<SubCatResponse> call, Response<SubCatResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // The field now points at the server's list, which is the same list handed to
                    // the existing video adapter below.
                    videoarray = response.body().getVideoarray();
                    List<SubarrayItem> subarray = response.body().getSubarray();
                    // A new adapter is built per response, and the activity is passed both as
                    // context and as the tap callback.
                    SubCateAdapter subCateAdapter = new SubCateAdapter(subarray, TtCategoryActivity.this, TtCategoryActivity.this);
                    horizontalRecycler.setAdapter(subCateAdapter);
                    subCatVideoAdapter.updateAdapter(videoarray);
                }
            }

            @Override
            public void onFailure(Call<SubCatResponse> call, Throwable t) {

            }
        });

    }


    /**
     * Receives the tapped subcategory's id, which becomes subcategory_id in the sort request;
     * position is not consulted.
     */
    @Override
    public void onMethodCallback(int position, String id) {


        // Swapping in a fresh empty list and adapter clears the previous subcategory's videos at
        // once, while the request is still pending.
        videoarray = new ArrayList<VideoarrayItem>();
        subCatVideoAdapter = new SubCatVideoAdapter(videoarray, TtCategoryActivity.this);
        verticalRecycler.setAdapter(subCatVideoAdapter);
        SortCatRequest sortCatRequest = new SortCatRequest();
        sortCatRequest.setSubcategory_id(id);
        sortCatRequest.setUser_id(Preferences.getUserId());
        Log.d("lomeesss", "jkjj");
        ApiClient.getApiClient().fetch_sorting_subcategory(sortCatRequest).enqueue(new Callback<SortCatResponse>() {
            @Override
            public void onResponse(Call<SortCatResponse> call, Response<SortCatResponse> response) {

                // Each true response makes the list visible again before checking its size. An
                // empty list, a false status or an error status (no body) hides it.
                if (response.body() != null && response.body().isStatus()) {
                    verticalRecycler.setVisibility(View.VISIBLE);
                    Log.d("kkkkkk", "jhbnbjkbnj");
                    // Empties the list made at the start of onMethodCallback before the field is
                    // pointed at the server's list.
                    videoarray.clear();
                    videoarray = response.body().getVideoarray();

                    if (videoarray.isEmpty()) {
                        Log.d("lomeesss", "jkjj");
                    } else {
                        Log.d("lomeesss", "pllll");
                    }

                    // Zero videos hides the list instead of updating the adapter, so the empty
                    // adapter set at the tap stays attached.
                    if (videoarray.size() == 0) {
                        verticalRecycler.setVisibility(View.GONE);
                    } else {
                        subCatVideoAdapter.updateAdapter(videoarray);
                    }

                } else {
                    verticalRecycler.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<SortCatResponse> call, Throwable t) {
                // Failure only logs; the list keeps the empty adapter set at the tap, and its
                // visibility is left as it was.
                Log.d("lomeesss", "jkjj" + "    " + t.getMessage());

            }
        });


    }
}
