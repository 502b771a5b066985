/*
 * One shared instance raises the music stream by one step through AudioManager and shows the
 * system volume UI. increaseVolume makes the same call.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The media volume: one step up, showing the system volume bar.
 */
public class AudioUtil {

    private static final AudioUtil instance = new AudioUtil();

    public static AudioUtil getInstance() {
        return instance;
    }

    public void raiseVolume() {
        AudioManager manager = (AudioManager) Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
        // If no AudioManager is returned, the volume is left unchanged without an error.
        if (manager != null) {
            manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void increaseVolume() {
        raiseVolume();
    }
}
