/*
 * Stand-in for the AAC stream player library (com.spoledge.aacdecoder), which no registry here
 * serves: only the members the app calls. See README.md.
 */
package com.spoledge.aacdecoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Plays a stream in a background thread and reports to its PlayerCallback. It reads the
 * in-stream metadata (icy-metaint) and reports StreamTitle; it does not decode AAC, the bytes go
 * to the AudioTrack as they come.
 */
public class MultiPlayer {

    private final PlayerCallback callback;
    private volatile boolean stopped;
    private volatile InputStream stream;
    private Thread thread;

    public MultiPlayer(PlayerCallback callback) {
        this.callback = callback;
    }

    public void playAsync(final String url) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                play(url);
            }
        }, "MultiPlayer");
        thread.start();
    }

    /**
     * Ends the playing thread; from another thread it waits until playerStopped was reported.
     */
    public void stop() {
        stopped = true;
        closeStream();
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void play(String url) {
        long start = System.currentTimeMillis();
        AudioTrack track = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            stream = connection.getInputStream();
            if (stopped) {
                return;
            }
            callback.playerStarted();

            // The sample rate and stereo layout are fixed here, whereas the library takes them
            // from the decoded stream.
            int sampleRate = 44100;
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096), AudioTrack.MODE_STREAM);
            track.play();
            callback.playerAudioTrackCreated(track);

            int metaint = connection.getHeaderFieldInt("icy-metaint", 0);
            int untilMetadata = metaint;
            byte[] buffer = new byte[4096];
            while (!stopped) {
                int n = stream.read(buffer, 0, metaint > 0 ? Math.min(buffer.length, untilMetadata) : buffer.length);
                if (n == -1) {
                    break;
                }
                // This stub never calls playerPCMFeedBuffer, while the library reports its PCM
                // buffer state through it during playback.
                track.write(buffer, 0, n);
                untilMetadata -= n;
                if (metaint > 0 && untilMetadata == 0) {
                    if (!readMetadata()) {
                        break;
                    }
                    untilMetadata = metaint;
                }
            }
        } catch (IOException e) {
            if (!stopped) {
                callback.playerException(e);
            }
        } finally {
            closeStream();
            if (track != null) {
                track.release();
            }
            callback.playerStopped((int) (System.currentTimeMillis() - start));
        }
    }

    /**
     * One metadata block: a length byte (times 16), then text such as "StreamTitle='...';". False
     * when the stream ended before the block.
     */
    private boolean readMetadata() throws IOException {
        int length = stream.read() * 16;
        if (length < 0) {
            return false;
        }
        byte[] block = new byte[length];
        for (int read = 0; read < length;) {
            int n = stream.read(block, read, length - read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        String text = new String(block, "UTF-8");
        int begin = text.indexOf("StreamTitle='");
        int end = begin >= 0 ? text.indexOf("';", begin) : -1;
        if (end >= 0) {
            callback.playerMetadata("StreamTitle", text.substring(begin + 13, end));
        }
        return true;
    }

    private void closeStream() {
        InputStream in = stream;
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
