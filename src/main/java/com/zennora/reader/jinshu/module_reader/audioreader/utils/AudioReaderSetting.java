package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

/**
 * The listener's settings for a book's audio, kept across runs: the speed in quarter steps (4 is
 * 1x, 6 is 1.5x).
 */
public class AudioReaderSetting {
    private static final String KEY_SPEED = "mmkv_key_audio_speed_";
    private static final int NORMAL_SPEED = 4;

    private static final AudioReaderSetting INSTANCE = new AudioReaderSetting();

    public static AudioReaderSetting getInstance() {
        return INSTANCE;
    }

    public int getSpeedInQuarterTimes(int bookId) {
        return MMKVUtils.getInstance().getInt(KEY_SPEED + bookId, NORMAL_SPEED);
    }

    public void setSpeed(int bookId, int quarterTimes) {
        MMKVUtils.getInstance().putInt(KEY_SPEED + bookId, quarterTimes);
    }
}
