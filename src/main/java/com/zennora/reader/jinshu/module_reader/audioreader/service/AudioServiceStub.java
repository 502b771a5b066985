package com.zennora.reader.jinshu.module_reader.audioreader.service;

import android.os.Binder;

/**
 * The binder the audio service hands to a page that binds to it: in the same process it gives the
 * service itself.
 */
public class AudioServiceStub extends Binder {
    private final IAudioReaderInterface service;

    public AudioServiceStub(IAudioReaderInterface service) {
        this.service = service;
    }

    public IAudioReaderInterface getService() {
        return service;
    }
}
