/*
 * Loads the category list from the API and shows it in a RecyclerView. onCreate binds the view and
 * then starts one asynchronous Retrofit call. Only a successful, non-null response with a true
 * status builds a TtCategoryAdapter and attaches it; otherwise the list stays empty.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.TtCategoryAdapter;
import com.Selvatia.TalkingTextB2b.modal.ttcategory.TTCategoryResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TtCatActivity extends AppCompatActivity {
    @BindView(R.id.verticalRecycler)
    RecyclerView verticalRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_cat);
        // The recycler must be bound before getData, because the callback sets its adapter.
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // enqueue runs the request off the main thread, and Retrofit delivers the callbacks on the
        // main thread, so the adapter can be set directly.
        ApiClient.getApiClient().fetch_ttl_categories().enqueue(new Callback<TTCategoryResponse>() {
            @Override
            public void onResponse(Call<TTCategoryResponse> call, Response<TTCategoryResponse> response) {
                // A null body or a false status leaves the recycler without an adapter; a network
                // failure ends in the empty onFailure in the same way.
                if (response.body() != null && response.body().isStatus())
                {
                    Log.d("jjjjjj","jhbjbjb");
                    TtCategoryAdapter ttCategoryAdapter = new TtCategoryAdapter(response.body().getData(),TtCatActivity.this);
                    verticalRecycler.setAdapter(ttCategoryAdapter);
                }
            }

            @Override
            public void onFailure(Call<TTCategoryResponse> call, Throwable t) {

            }
        });
    }
}
