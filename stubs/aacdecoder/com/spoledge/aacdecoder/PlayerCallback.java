/*
 * Stand-in for the AAC stream player library (com.spoledge.aacdecoder), which no registry here
 * serves: only the members the app calls. See README.md.
 */
package com.spoledge.aacdecoder;

import android.media.AudioTrack;

/**
 * Events of a MultiPlayer, called from its playing thread.
 */
public interface PlayerCallback {

    void playerStarted();

    void playerPCMFeedBuffer(boolean isPlaying, int bufferSizeMs, int bufferCapacityMs);

    void playerStopped(int perf);

    void playerException(Throwable t);

    void playerMetadata(String key, String value);

    void playerAudioTrackCreated(AudioTrack audioTrack);
}
