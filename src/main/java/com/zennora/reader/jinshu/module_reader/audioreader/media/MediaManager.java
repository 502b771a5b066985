package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.os.Handler;
import android.os.Looper;

import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;

/**
 * The audio service's player: a chapter with a recording plays through MediaPlayerSystem, one
 * without through the AI voice (MediaPlayerAiSystem). Calls go to the player switched to last;
 * while it plays, the callback hears the position once a second (onTick).
 */
public class MediaManager {
    private static final long TICK_MS = 1000L;

    private final MediaPlayerSystem urlPlayer = new MediaPlayerSystem();
    private final MediaPlayerAiSystem ttsPlayer = new MediaPlayerAiSystem();
    private BaseAudioMediaPlayer player = ttsPlayer;
    private OnMediaPlaybackCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callback != null && player.isPlaying()) {
                callback.onTick((int) player.getCurrentPosition());
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public MediaManager() {
        handler.postDelayed(tick, TICK_MS);
    }

    public void setCallback(OnMediaPlaybackCallback callback) {
        this.callback = callback;
        urlPlayer.setPlaybackCallback(callback);
        ttsPlayer.setPlaybackCallback(callback);
    }

    /** The other player is released before this one takes over. */
    public void switchToUrlPlayer() {
        if (player != urlPlayer) {
            ttsPlayer.release();
            player = urlPlayer;
        }
    }

    public void switchToTtsPlayer() {
        if (player != ttsPlayer) {
            urlPlayer.release();
            player = ttsPlayer;
        }
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        player.setAudioInfo(audioInfo);
    }

    public void setPlayDataSource(PlayDataSource playDataSource) {
        player.setDataSource(playDataSource);
    }

    public PlayDataSource getPlayDataSource() {
        return player.getDataSource();
    }

    /** The page the listener chose to start from, taken when the chapter is prepared. */
    public void setPagePlayBean(PagePlayBean pagePlayBean) {
        player.preparePage(pagePlayBean);
    }

    /** Plays on from the page the listener chose in the chapter being played. */
    public void playPage(PagePlayBean pagePlayBean) {
        player.playPage(pagePlayBean);
    }

    /**
     * Starts the chapter afresh: what the player held (a paused reading, the last recording) is
     * released first; a chapter the AI voice had begun goes on from the piece it was reading.
     */
    public void prepare() {
        player.release();
        player.prepare();
    }

    /** The same chapter again with the player's new settings (voice or speed). */
    public void refresh() {
        if (player == ttsPlayer) {
            ttsPlayer.refreshPlayerConfig();
        }
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void release() {
        player.release();
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        urlPlayer.release();
        ttsPlayer.release();
    }

    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public float getSpeed() {
        return player.getSpeed();
    }
}
