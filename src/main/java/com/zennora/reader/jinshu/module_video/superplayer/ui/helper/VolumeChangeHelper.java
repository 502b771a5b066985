/*
 * Watches the system's volume-change broadcast and reports the music stream's current level to one
 * listener at a time. register replaces any earlier receiver and unregister removes it, and either
 * can be called repeatedly.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Tells its listener the music stream's volume each time the system changes it (the volume keys),
 * between register and unregister.
 */
public class VolumeChangeHelper {

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context context;
    private final AudioManager audioManager;
    private BroadcastReceiver receiver;

    public VolumeChangeHelper(Context context) {
        // The application context keeps the receiver from holding an activity, and the same
        // context is used later to unregister it.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void register(VolumeChangeListener listener) {
        unregister();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast fires for every stream; other types, or a missing type (-1), are
                // ignored. The level is read from AudioManager rather than from the intent.
                if (intent.getIntExtra(EXTRA_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                    listener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ACTION_VOLUME_CHANGED));
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
