package com.zennora.reader.jinshu.module_video.home.helper;

/**
 * What a short video page hears from its ShortVideoView. Progress and duration are in seconds.
 */
public interface ShortVideoObserver {

    /** The stream is being fetched or buffers. */
    void onPlayLoading();

    /** The stream is ready to play. */
    void onPlayPrepared();

    /** Playback started from the beginning of a stream. */
    void onPlayBegin();

    /** The first frame of a stream is on screen. */
    void onVideoRenderStart();

    void onPlayProgress(long progress, long duration, int loadingProgress, int loadingStartCount);

    void onPlayPause();

    /** Playback went on after a pause. */
    void onPlayResume();

    void onPlayComplete();

    /** The player was released. */
    void onPlayStop();

    void onPlayError(int index, String message);

    /** The player was lost and made anew: the page asks for its stream again. */
    void onPlayReload();
}
