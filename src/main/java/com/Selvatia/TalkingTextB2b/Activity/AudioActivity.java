/*
 * Lists the audio items of one chapter. onCreate reads the chapter name, chapter id and subject id
 * from the launching intent, shows the name and wires the back arrow. It then calls getData, which
 * posts those ids plus the stored class id to fetch_mobile_audio. The callback fills
 * recycler_audio with an AudioAdapter built from the returned list and the chapter name.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.AudioAdapter;
import com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio.AudioRequest;
import com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio.AudioResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AudioActivity extends AppCompatActivity {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.chaptername)
    TextView chaptername;
    /**
     * Set from intent extras in onCreate before getData runs: chapter_id and subject_id go into
     * the request, and chapter_name goes to the header and the adapter. A missing extra leaves its
     * field null.
     */
    String strActivity, chapter_name, chapter_id, subject_id;
    @BindView(R.id.comingsoontxt)
    TextView comingsoontxt;

    /**
     * Looked up with findViewById rather than a BindView annotation, so the binding class never
     * sets or clears it.
     */
    RecyclerView recycler_audio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);
        recycler_audio = findViewById(R.id.recycler_audio);
        if (getIntent() != null) {
            chapter_name = getIntent().getStringExtra("chapter_name");
            chapter_id = getIntent().getStringExtra("chapter_id");
            subject_id = getIntent().getStringExtra("subject_id");
            chaptername.setText(chapter_name);
        }
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run after the extras are read, because the request is built from chapter_id and
        // subject_id.
        getData();
    }

    private void getData() {
        AudioRequest request = new AudioRequest();
        request.setChapter_id(chapter_id);
        // The class id comes from Preferences, not from the intent.
        request.setClass_id(Preferences.getClassId());
        request.setSubject_id(subject_id);
        Log.d("audioaa", chapter_id + "    nnn");
        Log.d("audioaa", Preferences.getClassId() + "    nnn");
        Log.d("audioaa", subject_id + "    nnn");
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the callback can touch views directly.
        ApiClient.getApiClient().fetch_mobile_audio(request).enqueue(new Callback<AudioResponse>() {
            @Override
            public void onResponse(Call<AudioResponse> call, Response<AudioResponse> response) {
                // A false status shows the coming-soon text instead of a list. A failed call, and an
                // HTTP error (no body) with it, only logs, so the screen stays blank.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().isStatus()) {
                    // This is a raw List; it is handed unchanged to the adapter together with
                    // chapter_name.
                    List item = response.body().getData();
                    Log.d("audioaa", item.size() + "  ddd");
                    AudioAdapter adapter = new AudioAdapter(AudioActivity.this, item, chapter_name);
                    recycler_audio.setAdapter(adapter);
                } else {
                    comingsoontxt.setVisibility(View.VISIBLE);
                }
                Log.d("audioaa", "    aaa    cancel");
            }

            @Override
            public void onFailure(Call<AudioResponse> call, Throwable t) {
                Log.d("audioaa", "    aaa    " + t.getMessage());
            }
        });
    }
}
