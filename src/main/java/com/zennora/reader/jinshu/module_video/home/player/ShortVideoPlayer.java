/*
 * Wraps one android MediaPlayer at a time for a ShortVideoView. open drops any earlier player,
 * builds a new one, wires its prepared, completion, error, info, buffering and size events to the
 * view, and starts an asynchronous prepare. The prepared flag is set by the prepared event and
 * cleared by release or an error; it gates start, pause, seek, position and duration so they act
 * only on a ready stream. The surface is kept here so that a player created after the view's
 * texture appeared still draws to it.
 */
package com.zennora.reader.jinshu.module_video.home.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * The player behind a ShortVideoView: one android.media.MediaPlayer, opened anew for each stream.
 * Its events go to the view that holds it.
 */
public class ShortVideoPlayer {

    public final Context context;
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public Surface surface;

    public ShortVideoPlayer(Context context) {
        this.context = context;
    }

    /** Opens url and prepares it; events go to view. False when the source can't be opened. */
    boolean open(String url, ShortVideoView view) {
        release();
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            view.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> view.onCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            view.onError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener afterwards.
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            view.onInfo(what);
            return false;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> view.bufferPercent = percent);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> view.onVideoSize(width, height));
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    void seekTo(int millis) {
        if (prepared) {
            mediaPlayer.seekTo(millis);
        }
    }

    void setLooping(boolean loop) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    void setVolume(float volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Returns 0 before preparation, so the view's progress and duration reads never query an
     * unprepared player.
     */
    int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
