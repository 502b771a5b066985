/*
 * Plays one SuperPlayerModel at a time in a TextureView and tracks its progress in playState. open
 * moves it to LOADING, the prepared event to PAUSE, start to PLAYING, pause back to PAUSE, and
 * completion or any error to END; resetPlayer returns it to INIT. The prepared flag gates every
 * MediaPlayer query, and startWhenPrepared carries a pending start across the asynchronous
 * prepare. A main-thread Handler runs the progress tick from start until pause, end, error or
 * release. The surface from the texture listener is kept so each new MediaPlayer can draw on it.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;

/**
 * An inline video player (one android.media.MediaPlayer per model) that tells its callback how
 * playback goes: prepared, loading, playing, progress each second (in seconds), paused, ended,
 * errors. The control layer over the picture takes taps on the blank area.
 */
public class SuperPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final long PROGRESS_INTERVAL = 1000L;

    /** Called back with the player's events; the window-only player never enters full screen or a float. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayPrepare();

        void onPlayLoading();

        void onPlayEnd();

        void onPlayProgress(long current, long duration, long playable);

        void onError(int code);

        void onPause();
    }

    /** The layer over the picture in window mode. */
    public static class WindowControlView extends FrameLayout {
        public boolean clickBlankToClose = true;

        public WindowControlView(@NonNull Context context) {
            super(context);
        }

        /** Whether a tap on the blank area closes the player's controls. */
        public void setClickBlankToClose(boolean clickBlankToClose) {
            this.clickBlankToClose = clickBlankToClose;
        }
    }

    public final TextureView textureView;
    public final WindowControlView controlView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public SuperPlayerModel model;
    public OnSuperPlayerViewCallback callback;
    public SuperPlayerDef.PlayerState playState = SuperPlayerDef.PlayerState.INIT;
    public SuperPlayerDef.PlayerMode playMode = SuperPlayerDef.PlayerMode.WINDOW;
    public boolean loop;
    public boolean floatWindowEnabled;
    public boolean prepared;
    public boolean startWhenPrepared;
    public int bufferPercent;

    public final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The tick stops itself once playback leaves PLAYING, so one still queued ends without
            // reposting.
            if (mediaPlayer == null || playState != SuperPlayerDef.PlayerState.PLAYING) {
                return;
            }
            if (callback != null) {
                long duration = getDuration();
                // playable is the buffered share in seconds: 200 s at 45% buffered gives 90.
                callback.onPlayProgress(getProgress(), duration, duration * bufferPercent / 100);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public SuperPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public SuperPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // The texture goes in first and the control layer second, so the controls are drawn over
        // the picture and get touches before it.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new WindowControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            // A MediaPlayer created later picks up the flag in open.
            mediaPlayer.setLooping(loop);
        }
    }

    public void setFloatWindowEnabled(boolean floatWindowEnabled) {
        this.floatWindowEnabled = floatWindowEnabled;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode playMode) {
        this.playMode = playMode;
    }

    public SuperPlayerDef.PlayerState getPlayState() {
        return playState;
    }

    /** Opens model's video; it starts once prepared when its playAction is 0, else it is only prepared. */
    public void playWithModel(SuperPlayerModel model) {
        // A null model drops the current video and leaves nothing loaded.
        open(model, model != null && model.playAction == 0);
    }

    /** Plays model: goes on with it when it is the one loaded, else opens it and starts once prepared. */
    public void play(SuperPlayerModel model) {
        // This is an identity check, not equality: a different object with the same address is
        // opened anew.
        if (model != null && model == this.model && mediaPlayer != null) {
            resume();
        } else {
            open(model, true);
        }
    }

    public void resume() {
        // After release, or before any open, there is nothing to resume; play or playWithModel
        // must open a model first.
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            // Not prepared and END means an error ended the last attempt, so the model is opened
            // again and started.
            if (playState == SuperPlayerDef.PlayerState.END) {
                open(model, true);
                return;
            }
            // Still preparing: the prepared listener starts playback when it arrives.
            startWhenPrepared = true;
            return;
        }
        // After completion the state is END while prepared stays true, so start plays again;
        // MediaPlayer restarts a completed stream from the beginning.
        if (playState != SuperPlayerDef.PlayerState.PLAYING) {
            start();
        }
    }

    public void pause() {
        // Cancels a start pending from open or resume, even when nothing is playing yet.
        startWhenPrepared = false;
        if (mediaPlayer != null && playState == SuperPlayerDef.PlayerState.PLAYING) {
            mediaPlayer.pause();
            playState = SuperPlayerDef.PlayerState.PAUSE;
            handler.removeCallbacks(progressTick);
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    /** Back to the start of the loaded video, paused. */
    public void reset() {
        pause();
        // Seeking is done only on a prepared player; an unprepared one is just paused.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(0);
        }
    }

    /** Lets go of the loaded video; a recycled view starts anew from here. */
    public void resetPlayer() {
        release();
        model = null;
        // release leaves playState alone, so it is set back here.
        playState = SuperPlayerDef.PlayerState.INIT;
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            // Any later call on a released MediaPlayer would fail, so the field is cleared
            // together with it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        startWhenPrepared = false;
    }

    /** Seconds played of the loaded video. */
    public long getProgress() {
        // Integer division: 61,500 ms reads as 61 seconds.
        return prepared ? mediaPlayer.getCurrentPosition() / 1000 : 0;
    }

    /** Length of the loaded video in seconds. */
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() / 1000 : 0;
    }

    private void open(SuperPlayerModel model, boolean start) {
        // release drops the previous MediaPlayer and any pending progress tick before the new
        // model is set.
        release();
        this.model = model;
        if (model == null) {
            return;
        }
        startWhenPrepared = start;
        bufferPercent = 0;
        playState = SuperPlayerDef.PlayerState.LOADING;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        // Loop and surface are applied now, because those fields may have been set while no player
        // existed.
        mediaPlayer.setLooping(loop);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            // Prepared but not started counts as PAUSE; a caller who wants playback sets
            // startWhenPrepared or calls resume.
            playState = SuperPlayerDef.PlayerState.PAUSE;
            if (callback != null) {
                callback.onPlayPrepare();
            }
            if (startWhenPrepared) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            playState = SuperPlayerDef.PlayerState.END;
            handler.removeCallbacks(progressTick);
            if (callback != null) {
                callback.onPlayEnd();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onPlayError(what);
            // Marked as handled, so MediaPlayer does not also call the completion listener, and
            // onPlayEnd never follows onError.
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && callback != null) {
                callback.onPlayLoading();
            }
            return false;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        if (callback != null) {
            // Sent before the source is set, so even an address that fails at once is preceded by
            // a loading call and followed by onError.
            callback.onPlayLoading();
        }
        try {
            mediaPlayer.setDataSource(model.url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // The MediaPlayer stays in the field with the state at END, which lets resume open the
            // model again.
            onPlayError(MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void start() {
        // Reached only when prepared: from the prepared listener or from resume's prepared branch.
        startWhenPrepared = false;
        mediaPlayer.start();
        playState = SuperPlayerDef.PlayerState.PLAYING;
        if (callback != null) {
            callback.onPlaying();
        }
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void onPlayError(int code) {
        handler.removeCallbacks(progressTick);
        // With prepared false, getProgress and getDuration read 0 and resume reopens the model
        // instead of starting it.
        prepared = false;
        playState = SuperPlayerDef.PlayerState.END;
        if (callback != null) {
            callback.onError(code);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // The player is detached before the Surface is released; returning true lets the
        // TextureView release its SurfaceTexture.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
