package com.Selvatia.TalkingTextB2b.player;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

/**
 * Two-overload callback: a created flag, or a concatenated ExoPlayer source with name, duration
 * and chapter index.
 */
public interface MediaFileCallback {
    void onMediaFileRecieve(boolean isCreated);
    void onMediaFileRecieve(ConcatenatingMediaSource mediaFile, String fileName, long totalDuration, int indexChapter);
}
