/*
 * Shows one audio item, plays it and reports listening time for coins. onCreate reads the audio id
 * and chapter name, hides the player and calls gData, which fetches the item's name, description
 * and link and sets up the play button. The first tap on play starts a thread that adds one to
 * count each second. Back kills the player and sends count to updateCoins. A true status opens a
 * non-cancelable dialog whose button finishes the activity, and a failed call finishes it
 * directly.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.audio_details.AudioDetailsRequest;
import com.Selvatia.TalkingTextB2b.modal.audio_details.AudioRequestResponse;
import com.Selvatia.TalkingTextB2b.modal.audio_details.DataItem;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AudioDiscActivity extends AppCompatActivity {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.chaptername)
    TextView chaptername;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.disc)
    TextView disc;
    @BindView(R.id.play)
    TextView play;
    /**
     * audio_id is the only input to gData's request; chapter_name is only shown in the header.
     */
    String audio_id, chapter_name;
    @BindView(R.id.jcplayer)
    JcPlayerView player;
    /**
     * Seconds counted since the first tap on play. It is changed only on the main thread, which is
     * also where onBackPressed reads it, so no locking is needed.
     */
    int count=0;
    /**
     * Stays null until the first tap on play; the null check in that handler keeps later taps from
     * starting a second counter.
     */
    Thread timerThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_disc);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            audio_id = getIntent().getStringExtra("audio_id");
            chapter_name = getIntent().getStringExtra("chapter_name");
            chaptername.setText(chapter_name);
        }

        // Stays hidden until play is tapped and a playlist has been loaded into it.
        player.setVisibility(View.GONE);
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gData();
    }

    // Counts playback seconds for the coin update
    private void startTimer(){
        timerThread = new Thread() {
            @Override
            public void run() {
                // Each pass sleeps one second and then posts the increment to the main thread.
                // With 45 seconds between the first tap and Back, count is about 45.
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                count++;
                            }
                        });


                    } catch (InterruptedException e) {
                        // The interrupt came during sleep, which clears the flag: set it again so the loop ends.
                        interrupt();
                    }
                }
            }
        };

        timerThread.start();
    }

    /**
     * progress is the seconds count as text, sent with type AUDIO and the stored user id; for
     * example, 45 seconds is sent as "45".
     */
    private void updateCoins(String progress){
        UpdateCoinRequest request=new UpdateCoinRequest();
        request.setTime(progress);
        request.setType("AUDIO");
        request.setUser_id(Preferences.getUserId());
        ApiClient.getApiClient().updateCoins(request).enqueue(new Callback<UpdateCoinResponse>() {
            @Override
            public void onResponse(Call<UpdateCoinResponse> call, Response<UpdateCoinResponse> response) {
                // Only a true status shows the dialog. A false status shows nothing, and the screen
                // stays open; an HTTP error (no body) goes as a failed call.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                if (response.body().isStatus()){
                    // The message is the returned newcoin value followed by " Coins."; for
                    // example, 10 becomes "10 Coins.".
                    showDialog(response.body().getNewcoin()+" Coins.");
                }
            }

            @Override
            public void onFailure(Call<UpdateCoinResponse> call, Throwable t) {
                // The coins are not credited, but Back still leaves the screen.
                finish();
            }
        });
    }


    /**
     * s becomes the text of the msg view. The window background is made transparent so the custom
     * layout supplies the visible shape.
     */
    public void showDialog(String s) {
        final Dialog dialog = new Dialog(AudioDiscActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog or pressing Back does not dismiss it, so the OK button is
        // the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogbox);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView mag_txt = dialog.findViewById(R.id.msg);
        mag_txt.setText(s);

        Button btn_okay = dialog.findViewById(R.id.btn_okay);
        btn_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides a failed coin update, this is the only place the activity is finished.
                finish();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Requests details for audio_id. On a true status it shows the first returned item's name and
     * description and makes a tap on play load that item's link. A false status, or a call that
     * fails or has no body, leaves the texts empty and gives play no action.
     */
    private void gData() {
        AudioDetailsRequest request = new AudioDetailsRequest(audio_id);
        ApiClient.getApiClient().audio_details(request).enqueue(new Callback<AudioRequestResponse>() {
            @Override
            public void onResponse(Call<AudioRequestResponse> call, Response<AudioRequestResponse> response) {
                // An HTTP error (no body) goes as a failed call.
                if (response.body() == null) { onFailure(call, new HttpException(response)); return; }
                Log.d("lllll", response.body().getMessage());
                if (response.body().isStatus()) {
                    Log.d("lllll", response.body().getMessage());
                    List<DataItem> data = response.body().getData();

                    name.setText(data.get(0).getAudioName());
                    disc.setText(data.get(0).getAudioDesc());

                    play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<JcAudio> jcAudios = new ArrayList<>();
                            // Each tap builds a fresh one-item playlist from the first item's
                            // link, with a fixed title.
                            jcAudios.add(JcAudio.createFromURL("url audio", data.get(0).getAudiolink()));

                            player.initPlaylist(jcAudios, null);
                            player.setVisibility(View.VISIBLE);
                            // Counting starts at the first tap, not when audio actually begins playing.
                            if (timerThread == null) startTimer();
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<AudioRequestResponse> call, Throwable t) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Killing the player first stops playback while the coin request is pending. count is read
        // at the moment of the press, so seconds ticked while the request runs are not sent.
        player.kill();
        updateCoins(""+count);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The seconds counter ends with the screen.
        if (timerThread != null) timerThread.interrupt();
    }
}
