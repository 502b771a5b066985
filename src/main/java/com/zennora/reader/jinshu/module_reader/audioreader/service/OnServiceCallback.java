package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

/**
 * What the audio service tells the page bound to it: the chapter asked for, preparing, prepared,
 * playing, paused, sought, completed, failed, the playlist's ends, the chapter changed, and the
 * service gone.
 */
public interface OnServiceCallback {

    /** A player outside the service (status 1: it plays the chapters itself). */
    interface ExternalPlayer {
        int getStatus();
    }

    ExternalPlayer getExternalPlayer();

    void onAudioRequested(AudioInfo audioInfo);

    void onPreparing();

    void onPrepared();

    void onPlaying();

    void onPause();

    void onSeekComplete();

    void onBufferingUpdate(int percent);

    void onInfo(int what, int extra);

    void onCompletion();

    void onError(int what, int extra, AudioResp response);

    void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo);

    void onPlaybackActive();

    void onPlaybackInactive();

    void onPlaybackReset();

    void onPlaylistStart();

    void onPlaylistEnd();

    void onAudioChanged(AudioInfo before, AudioInfo after);

    void onServiceDestroyed(AudioInfo audioInfo);
}
