// Stand-in for the JcPlayer library (com.example.jean.jcplayer).
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.List;

/**
 * Unlike the library's player view, which also has previous and next buttons and a seek bar, this
 * stub shows only a play/pause button and the title.
 */
public class JcPlayerView extends LinearLayout {
    private final Button playButton;
    private final TextView titleView;
    private List<JcAudio> playlist;
    private MediaPlayer.OnCompletionListener listener;
    private MediaPlayer mediaPlayer;
    private int position;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    play();
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setText("Play");
                } else {
                    mediaPlayer.start();
                    playButton.setText("Pause");
                }
            }
        });
        titleView = new TextView(context);
        addView(playButton);
        addView(titleView);
    }

    public void initPlaylist(List<JcAudio> playlist, MediaPlayer.OnCompletionListener listener) {
        kill();
        this.playlist = playlist;
        this.listener = listener;
        position = 0;
        titleView.setText(playlist.get(0).getTitle());
    }

    private void play() {
        titleView.setText(playlist.get(position).getTitle());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playButton.setEnabled(true);
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                kill();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                if (position + 1 < playlist.size()) {
                    position++;
                    play();
                }
            }
        });
        try {
            mediaPlayer.setDataSource(playlist.get(position).getPath());
            mediaPlayer.prepareAsync();
            playButton.setEnabled(false);
            playButton.setText("Pause");
        } catch (IOException e) {
            e.printStackTrace();
            kill();
        }
    }

    public void kill() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playButton.setEnabled(true);
        playButton.setText("Play");
    }
}
