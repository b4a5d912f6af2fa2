/*
 * Fetches the board list and shows it in a RecyclerView. onCreate binds the view and calls
 * getdata, whose callback builds a BoardAdapter from the response data and this activity. Back is
 * overridden with an empty body, so the Back key does nothing on this screen.
 */
package com.Selvatia.TalkingTextB2b;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.adapter.BoardAdapter;
import com.Selvatia.TalkingTextB2b.modal.board.BoardResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        ButterKnife.bind(this);
        getdata();
    }

    private void getdata() {
        // The request takes no arguments. The callback runs on the main thread, so it can set the
        // adapter directly.
        ApiClient.getApiClient().fetch_mobile_board().enqueue(new Callback<BoardResponse>() {
            @Override
            public void onResponse(Call<BoardResponse> call, Response<BoardResponse> response) {
                // The adapter is set only when the status is true; on a false status, an error
                // status (no body) or a failed call the list stays empty.
                if (response.body() != null && response.body().isStatus()){
                    BoardAdapter adapter=new BoardAdapter(response.body().getData(),BoardActivity.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<BoardResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
    }
}
