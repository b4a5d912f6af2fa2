/*
 * Callback that receives either a prepared ExoPlayer media source with its file path, duration and
 * id, or only a success flag.
 */
package com.Selvatia.TalkingTextB2b.utility;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

public interface MediaFileCallback{
    void onMediaFileRecieve(ConcatenatingMediaSource concatenatingMediaSource, String translatedAnsFilePath, long fileDuration,int id);
    void onMediaFileRecieve(boolean isSuccess);

}
