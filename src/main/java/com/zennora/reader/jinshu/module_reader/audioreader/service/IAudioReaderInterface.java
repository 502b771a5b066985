package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

/**
 * What the audio service (AudioService) does for the pages that bind to it through AudioApi.
 */
public interface IAudioReaderInterface {
    /** Loads the chapter and plays it. */
    void play(AudioInfo audioInfo);
}
