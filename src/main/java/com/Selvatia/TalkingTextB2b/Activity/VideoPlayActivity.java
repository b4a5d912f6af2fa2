/*
 * Plays one video in a PlayerView: the title and address come from the launching Intent's
 * "videoname" and "video_url" extras, playback starts as soon as the player is prepared, and the
 * player is released when the activity is destroyed.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayActivity extends AppCompatActivity {
    SimpleExoPlayer exoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        TextView txtVideoName = findViewById(R.id.txt_video_name);
        PlayerView playerView = findViewById(R.id.player_view);
        txtVideoName.setText(getIntent().getStringExtra("videoname"));
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        // The launching Intent must carry the "video_url" extra, because its value is passed
        // straight to MediaItem.fromUri.
        exoPlayer.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("video_url")));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here frees the player created in onCreate.
        exoPlayer.release();
    }
}
