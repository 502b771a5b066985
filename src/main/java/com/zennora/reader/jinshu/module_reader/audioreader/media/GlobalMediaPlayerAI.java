/*
 * Plays one reading at a time through a single MediaPlayer owned by a process-wide instance. Each
 * playUrl or playFile releases the previous player, builds a new one and prepares it
 * asynchronously. Once prepared, it starts unless pause was called meanwhile. The paused, playing
 * and prepared flags describe only the current player, and release resets them. getAudioFile is
 * separate: it fetches a reading's mp3 into the app cache so playFile can play it locally.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Plays the AI voice's readings one at a time (an address or a downloaded file) and tells the
 * listener by the reading's id when it has finished or failed.
 */
public class GlobalMediaPlayerAI {
    private static final String TAG = "tag_ai_media";

    public interface MediaListener {
        void onPlayError(String id);

        void onPlayFinished(String id);
    }

    /**
     * The nested holder is loaded on the first getInstance call, so the instance is created lazily
     * and class loading makes that creation happen once across threads.
     */
    private static final class Holder {
        private static final GlobalMediaPlayerAI INSTANCE = new GlobalMediaPlayerAI();
    }

    public static GlobalMediaPlayerAI getInstance() {
        return Holder.INSTANCE;
    }

    private MediaPlayer mediaPlayer;
    /**
     * Kept across readings, since release does not reset it; each new player gets it when
     * prepared.
     */
    private float speed = 1f;
    private boolean paused = false;
    private boolean playing = false;
    private boolean prepared = false;

    public void playUrl(String id, String url, MediaListener listener) {
        play(id, url, listener);
    }

    public void playFile(String id, File file, MediaListener listener) {
        // A missing file reports the error to the listener at once, on the caller's thread, and no
        // player is made.
        if (file == null || !file.exists()) {
            listener.onPlayError(id);
            return;
        }
        play(id, file.getAbsolutePath(), listener);
    }

    private void play(final String id, String source, final MediaListener listener) {
        // Releasing first also clears paused, so a new reading starts playing even if the last one
        // was paused.
        release();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playing = true;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (paused) {
                    return;
                }
                applySpeed(mp);
                mp.start();
            });
            player.setOnCompletionListener(mp -> {
                // A callback from a player already replaced must not clear the flag that now
                // belongs to the newer reading; the listener still hears of it by its id.
                if (mediaPlayer == player) {
                    playing = false;
                }
                listener.onPlayFinished(id);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                LogUtils.info(TAG, "play error: " + what + " " + extra);
                if (mediaPlayer == player) {
                    playing = false;
                }
                listener.onPlayError(id);
                // Returning true marks the error handled, so the completion listener is not called
                // as well.
                return true;
            });
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource or prepareAsync threw, so the error reaches the listener
            // synchronously, inside playUrl or playFile.
            playing = false;
            listener.onPlayError(id);
        }
    }

    private void applySpeed(MediaPlayer player) {
        try {
            PlaybackParams params = player.getPlaybackParams();
            params.setSpeed(speed);
            player.setPlaybackParams(params);
        } catch (Throwable ignored) {
        }
    }

    /** True from the start of a reading until it ends, paused or not. */
    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused && playing;
    }

    public void pause() {
        paused = true;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void resume() {
        paused = false;
        // Before onPrepared the player cannot start; clearing paused is enough, since onPrepared
        // then starts it itself.
        if (mediaPlayer != null && prepared) {
            try {
                mediaPlayer.start();
                applySpeed(mediaPlayer);
            } catch (Throwable ignored) {
            }
        }
    }

    /** How much of the current reading has been played, 0 to 1. */
    public float getProgress() {
        try {
            if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
                // For example, 30000 ms into a 120000 ms reading gives 0.25; min keeps a position
                // reported past the end at 1.
                return Math.min(1f, mediaPlayer.getCurrentPosition() * 1f / mediaPlayer.getDuration());
            }
        } catch (Throwable ignored) {
        }
        return 0f;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Otherwise the new speed waits for onPrepared or resume to apply it.
        if (mediaPlayer != null && playing && !paused) {
            applySpeed(mediaPlayer);
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void release() {
        paused = false;
        playing = false;
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            try {
                player.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The reading's mp3 in the app's cache, fetched from its address when not there yet; null with
     * no address or when the fetch fails.
     */
    public File getAudioFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The name comes from the address's hash, so each address is fetched once and later calls
        // return the cached file.
        File file = new File(Utils.getApp().getCacheDir(), "ai_tts_" + Integer.toHexString(url.hashCode()) + ".mp3");
        if (file.exists()) {
            return file;
        }
        // The download runs on the calling thread; the loop copies up to 8 KB at a time until read
        // returns -1 at the end of the stream.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // A partial file is removed so that the exists check above does not later return it as
            // complete.
            file.delete();
            return null;
        }
    }
}
