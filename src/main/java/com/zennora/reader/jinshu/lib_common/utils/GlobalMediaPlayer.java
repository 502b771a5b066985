package com.zennora.reader.jinshu.lib_common.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * One short sound at a time (a coin sound, a voice sample): a new play stops the one before.
 */
public class GlobalMediaPlayer {

    public interface MediaListener {
        void onComplete();

        default void onError() {
        }
    }

    private static final GlobalMediaPlayer instance = new GlobalMediaPlayer();
    private MediaPlayer player;

    public static GlobalMediaPlayer getInstance() {
        return instance;
    }

    /** Plays a raw resource. */
    public synchronized void play(int rawRes, MediaListener listener) {
        stop();
        MediaPlayer mp = null;
        try (AssetFileDescriptor fd = Utils.getContext().getResources().openRawResourceFd(rawRes)) {
            mp = new MediaPlayer();
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            start(mp, listener);
        } catch (Throwable e) {
            if (mp != null && mp != player) {
                mp.release();
            }
            fail(listener);
        }
    }

    /** Plays a sound from a URL. */
    public synchronized void play(String url, MediaListener listener) {
        stop();
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            mp.setDataSource(url);
            start(mp, listener);
        } catch (Throwable e) {
            if (mp != null && mp != player) {
                mp.release();
            }
            fail(listener);
        }
    }

    private void start(MediaPlayer mp, MediaListener listener) {
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(done -> {
            stop();
            if (listener != null) {
                listener.onComplete();
            }
        });
        mp.setOnErrorListener((failed, what, extra) -> {
            stop();
            fail(listener);
            return true;
        });
        mp.prepareAsync();
    }

    private void fail(MediaListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable ignored) {
            }
            player.release();
            player = null;
        }
    }
}
