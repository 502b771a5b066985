package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * Told when a resource that something waits for (the cover the listening notification shows) has
 * loaded or failed to load.
 */
public interface ResourceLoadSuccessCallback {
    void onLoadSuccess();

    void onLoadFailed();
}
