package com.zennora.reader.jinshu.module_reader.audioreader.media;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;

public interface OnMediaPlaybackCallback {

    void onPlaybackReset();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onInfo(int what, int extra);

    void onPrepared();

    /** Once a second while playing, with the position played. */
    void onTick(int second);

    void onSeekComplete();

    void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo);

    /**
     * Receives the listened seconds; returning true stops further duration tracking.
     */
    boolean onListenDurationUpdate(int seconds);

    /**
     * MediaPlayerSystem always passes null for audioResp; what and extra are the raw MediaPlayer
     * error codes.
     */
    void onError(int what, int extra, AudioResp audioResp);
}
