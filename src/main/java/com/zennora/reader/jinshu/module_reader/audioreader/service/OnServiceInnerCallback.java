package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

/**
 * What the audio service tells the helpers it runs itself (AudioProgressPresenter saves the
 * listening progress on each): playback started, paused, sought, ticking, completed, the chapter
 * about to change and changed, the service gone.
 */
public interface OnServiceInnerCallback {
    void onStart();

    void onPause();

    void onStatusPause();

    void onSeekComplete();

    /** The chapter about to be left. */
    void onAudioChanged(AudioInfo audioInfo);

    void onAudioSwitched(AudioInfo before, AudioInfo after);

    void onTick(int currentMilliseconds);

    void onComplete();

    void onDestroy();

    void onPrepared();

    void onBufferingUpdate();

    default void onPreparing() {
    }

    default void onPlaylistStart() {
    }

    default void onPlaylistEnd() {
    }
}
