/*
 * Starts a sync, either with no input or with a SyncData payload.
 */
package com.talnobex;

public interface SyncHandler {
    void sync();

    void sync(SyncData data);

}
