/*
 * Plays audio from a path or URL through one static MediaPlayer shared by all callers: playSound
 * releases any earlier player, prepares the new one asynchronously and starts it once prepared.
 */
package com.jaldaria.pahx.police.audio;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one recording at a time: starting a new one releases the previous player.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static MediaPlayer mediaPlayer;

    public static void playSound(String url, MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer != null) {
            // Releasing stops the previous recording, so only the most recent call plays.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "playback error " + what + "/" + extra);
                    // Returning false means MediaPlayer also calls the OnCompletionListener after
                    // an error, so the caller gets its end callback either way.
                    return false;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + url, e);
        }
    }
}
