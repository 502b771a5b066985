package com.zennora.reader.jinshu.module_reader.audioreader.service;

import android.media.AudioManager;

import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;

/**
 * The audio service's answer to losing the audio focus (a call, another player): reading pauses;
 * the listener plays on by hand.
 */
public class ReaderOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                && AudioApi.isPlaying()) {
            AudioApi.togglePlay();
        }
    }
}
