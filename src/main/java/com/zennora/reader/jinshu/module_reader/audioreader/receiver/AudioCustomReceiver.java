package com.zennora.reader.jinshu.module_reader.audioreader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the player's commands (notification buttons, headset and media keys) for the audio
 * service, which handles each intent; release is called as the service unregisters it.
 */
public abstract class AudioCustomReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Nothing is held beside the registration, which the service removes itself. */
    public void release() {
    }
}
