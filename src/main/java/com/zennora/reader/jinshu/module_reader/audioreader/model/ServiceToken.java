package com.zennora.reader.jinshu.module_reader.audioreader.model;

import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderAudioInterface;

/**
 * A page's binding to the audio service (from AudioApi.bindService), handed back to unbind.
 */
public class ServiceToken {
    private final OnReaderAudioInterface onReaderAudioInterface;

    public ServiceToken(OnReaderAudioInterface onReaderAudioInterface) {
        this.onReaderAudioInterface = onReaderAudioInterface;
    }

    public OnReaderAudioInterface getOnReaderAudioInterface() {
        return onReaderAudioInterface;
    }
}
