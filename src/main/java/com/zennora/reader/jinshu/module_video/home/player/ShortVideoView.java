/*
 * Drives one ShortVideoPlayer for a page and turns its MediaPlayer events into observer calls.
 * startPlay resets the per-stream flags and counters, announces loading and opens the stream. The
 * prepared event comes back to onPrepared, which applies loop and mute and starts playback when
 * playWhenReady allows. startPlayback and the progress runnable share a main-thread Handler: each
 * start posts the tick, which reposts itself while playing and is removed at pause, completion,
 * error, a new stream or release. The nested VideoRenderView supplies the drawing surface and
 * resizes its TextureView from the video size held here.
 */
package com.zennora.reader.jinshu.module_video.home.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_ui.data.bean.BaseMediaPlayInfo;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-page short video: draws its ShortVideoPlayer's picture and tells its observers how
 * playback goes (loading, prepared, begun, progress each half second, paused, resumed, complete,
 * error). A stream starts as soon as it is prepared unless auto play is off or it is only
 * preloaded; resume() starts it then. Render mode 0 fills the view (cropping), any other fits it.
 */
public class ShortVideoView extends FrameLayout {

    private static final long PROGRESS_INTERVAL = 500L;

    public final VideoRenderView renderView;
    /**
     * Each notification loops over a copy of this list, so an observer can add or remove observers
     * inside its callback without breaking the iteration.
     */
    public final List<ShortVideoObserver> observers = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ShortVideoPlayer player;
    public BaseMediaPlayInfo playInfo;
    public int renderMode;
    public boolean loop;
    public boolean mute;
    public boolean autoPlay = true;
    public boolean preloadOnly;
    /** Start as soon as the stream is prepared. */
    public boolean playWhenReady;
    /** The current stream has started once (begin and render start are told once per stream). */
    public boolean begun;
    public int bufferPercent;
    public int loadingCount;
    /** The first frame of the current stream has been drawn and told. */
    private boolean renderStarted;
    public int videoWidth;
    public int videoHeight;

    public final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // When playback is not running, the tick ends without reposting; the next
            // startPlayback posts a fresh one.
            if (player == null || !player.isPlaying()) {
                return;
            }
            // Positions arrive in milliseconds and are cut to whole seconds by integer division:
            // 12,999 ms is reported as 12.
            long progress = player.getCurrentPosition() / 1000;
            long duration = player.getDuration() / 1000;
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayProgress(progress, duration, bufferPercent, loadingCount);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public ShortVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        renderView = new VideoRenderView(context, this);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setShortVideoPlayer(ShortVideoPlayer player) {
        this.player = player;
        // The texture may have become available before any player was attached; handing its
        // surface over here covers that order, and onSurfaceTextureAvailable covers the other.
        if (renderView.surface != null) {
            player.setSurface(renderView.surface);
        }
    }

    public void addObserver(ShortVideoObserver observer) {
        // Adding the same observer twice is ignored, so it hears each event once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        renderView.applySize();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPreloadOnly(boolean preloadOnly) {
        this.preloadOnly = preloadOnly;
    }

    /** Opens info's stream; it plays once prepared when auto play is on and it is not only preloaded. */
    public void startPlay(BaseMediaPlayInfo info) {
        if (player == null || info == null) {
            return;
        }
        // Stops progress reports for the previous stream before its counters are reset.
        handler.removeCallbacks(progressTick);
        playInfo = info;
        begun = false;
        renderStarted = false;
        bufferPercent = 0;
        loadingCount = 0;
        // Worked out once per open, so later changes to autoPlay or preloadOnly do not affect a
        // stream already opening; resume can still set it.
        playWhenReady = autoPlay && !preloadOnly;
        for (ShortVideoObserver observer : new ArrayList<>(observers)) {
            observer.onPlayLoading();
        }
        // open returns false when the address can't be set as the source; observers then get
        // onPlayError through onError, as for any other failure.
        if (!player.open(info.url, this)) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /** Plays on from where the stream stands; a stream still preparing starts once prepared. */
    public void resume() {
        if (player == null) {
            return;
        }
        if (player.prepared) {
            if (!player.isPlaying()) {
                startPlayback();
            }
        } else {
            // Not prepared yet, so onPrepared starts playback when it arrives; no observer is told
            // anything now.
            playWhenReady = true;
        }
    }

    public void pause() {
        // Clearing this also cancels a start still pending from startPlay or resume while the
        // stream prepares.
        playWhenReady = false;
        if (player != null && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTick);
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayPause();
            }
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Moves to the given second of the stream. */
    public void seekTo(int seconds) {
        if (player != null) {
            // Seconds become milliseconds; a stream not yet prepared ignores the seek.
            player.seekTo(seconds * 1000);
        }
    }

    /** Opens the current stream again and plays it once prepared. */
    public void reload() {
        if (playInfo != null) {
            // startPlay reads autoPlay only while computing playWhenReady, so it is forced on for
            // that one call and restored right after.
            boolean wasAutoPlay = autoPlay;
            autoPlay = true;
            startPlay(playInfo);
            autoPlay = wasAutoPlay;
        }
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        // onPlayStop is told only when a MediaPlayer existed, so two release calls in a row report
        // one stop.
        if (player != null && player.mediaPlayer != null) {
            player.release();
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayStop();
            }
        }
    }

    /** The view that draws the picture. */
    public VideoRenderView getTXCloudVideoView() {
        return renderView;
    }

    private void startPlayback() {
        player.start();
        // The first start of a stream counts as a begin and any later one (after a pause) as a
        // resume; startPlay clears begun for each new stream.
        if (!begun) {
            begun = true;
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayBegin();
            }
        } else {
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayResume();
            }
        }
        // Removing before posting keeps a single tick chain, even when playback starts while a
        // tick is already queued.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    void onPrepared() {
        // The MediaPlayer made by open carries neither setting, because setLoop and setMute
        // applied theirs to the previous player or to none, so both are applied here.
        player.setLooping(loop);
        player.setVolume(mute ? 0f : 1f);
        for (ShortVideoObserver observer : new ArrayList<>(observers)) {
            observer.onPlayPrepared();
        }
        if (playWhenReady && player != null && player.prepared) {
            startPlayback();
        }
    }

    void onCompletion() {
        handler.removeCallbacks(progressTick);
        for (ShortVideoObserver observer : new ArrayList<>(observers)) {
            observer.onPlayComplete();
        }
    }

    void onError(int what, int extra) {
        handler.removeCallbacks(progressTick);
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // The media server went away with the player: the page opens its stream again.
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayReload();
            }
            return;
        }
        // The message is "play error ", then the two codes joined by a slash, then a space and the
        // stream address when one is set.
        String message = "play error " + what + "/" + extra + (playInfo != null ? " " + playInfo.url : "");
        for (ShortVideoObserver observer : new ArrayList<>(observers)) {
            observer.onPlayError(what, message);
        }
    }

    void onInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Counts buffering stalls of the current stream (startPlay resets it to 0); the count
            // rides along in each progress report.
            loadingCount++;
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onPlayLoading();
            }
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !renderStarted) {
            renderStarted = true;
            for (ShortVideoObserver observer : new ArrayList<>(observers)) {
                observer.onVideoRenderStart();
            }
        }
    }

    void onVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Resizes the texture whenever the stream reports its size; applySize returns early until
        // both the video and view sizes are known.
        renderView.applySize();
    }

    /** Holds the TextureView the player draws on. */
    public static class VideoRenderView extends FrameLayout implements TextureView.SurfaceTextureListener {

        public final ShortVideoView videoView;
        public TextureView textureView;
        public Surface surface;

        public VideoRenderView(@NonNull Context context, ShortVideoView videoView) {
            super(context);
            this.videoView = videoView;
            textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(this);
            addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        /** Takes the picture off screen; the player keeps running without a surface. */
        public void removeVideoView() {
            if (textureView != null) {
                // With the texture view gone, applySize returns early from then on; nothing here
                // creates a new one.
                removeView(textureView);
                textureView = null;
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Posted rather than run now, so the new layout parameters are set after the current
            // layout pass instead of during it.
            post(this::applySize);
        }

        /** Scales the picture to fill (render mode 0) or fit the view, keeping its proportions. */
        void applySize() {
            if (textureView == null || videoView.videoWidth <= 0 || videoView.videoHeight <= 0
                    || getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            // Example: a 1080x1920 view and a 1280x720 video give scaleX 0.84375 and scaleY about
            // 2.667. Fill takes the larger scale, giving 3413x1920 centered with its sides
            // cropped; fit takes the smaller, giving 1080x608 with bands above and below.
            float scaleX = (float) getWidth() / videoView.videoWidth;
            float scaleY = (float) getHeight() / videoView.videoHeight;
            float scale = videoView.renderMode == 0 ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            textureView.setLayoutParams(new LayoutParams(Math.round(videoView.videoWidth * scale),
                    Math.round(videoView.videoHeight * scale), Gravity.CENTER));
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // Wraps the texture in a Surface kept here so setShortVideoPlayer can hand it to a
            // player attached later.
            surface = new Surface(texture);
            if (videoView.player != null) {
                videoView.player.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // The player is detached before the Surface is released; returning true lets the
            // TextureView release its SurfaceTexture.
            if (videoView.player != null) {
                videoView.player.setSurface(null);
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
}
