package com.zennora.reader.jinshu.lib_common.utils;

/**
 * What the listening report needs of the current play: where it is, when the reported span
 * started, the time counted so far, and the furthest position reached.
 */
public class AudioReportGlobalData {

    private static final AudioReportGlobalData instance = new AudioReportGlobalData();

    private long playPosition;
    private long startTime;
    private long elapsedTime;
    private long maxProgressDuration;

    public static AudioReportGlobalData getInstance() {
        return instance;
    }

    public synchronized long getPlayPosition() {
        return playPosition;
    }

    /**
     * Position 0 starts a new play, which forgets the furthest position.
     */
    public synchronized void setPlayPosition(long position) {
        playPosition = position;
        if (position <= 0) {
            maxProgressDuration = 0;
        } else if (position > maxProgressDuration) {
            maxProgressDuration = position;
        }
    }

    public synchronized long getMaxProgressDuration() {
        return maxProgressDuration;
    }

    public synchronized long getStartTime() {
        return startTime;
    }

    public synchronized void setStartTime(long time) {
        startTime = time;
    }

    public synchronized void setElapsedTime(long time) {
        elapsedTime = time;
    }

    /**
     * 1 while the app is in the background, else 0.
     */
    public int getBackgroundState() {
        return Utils.isAppForeground() ? 0 : 1;
    }
}
