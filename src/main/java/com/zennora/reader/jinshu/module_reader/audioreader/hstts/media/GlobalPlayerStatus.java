/*
 * Holds player state that is shared across the app and reached through getInstance. It covers the
 * current TTS item and its offset, the page being played, and flags for audio-and-video mode, the
 * AI error popup, playing and a pending resume. Every field is volatile, so a write from one
 * thread is seen by readers on others, but an update spanning two fields is not atomic.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.media;

import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;

public  class GlobalPlayerStatus {

    public volatile CurrentTtsPlayBean currentTtsPlay;

    public volatile CurrentTtsPlayOffsetBean currentTtsPlayOffset;

    public volatile PagePlayBean pagePlay;

    public volatile boolean openAudioAndVideo = false;

    public volatile boolean showAiErrorPop = false;
    /** Whether the listening player is playing (cleared when it is stopped for lack of free time or voice). */
    public volatile boolean playing = false;

    public volatile boolean resumePending = false;

    public GlobalPlayerStatus() {
    }


    public CurrentTtsPlayOffsetBean getCurrentTtsPlayOffset() {
        return currentTtsPlayOffset;
    }

    public void setCurrentTtsPlayOffset(CurrentTtsPlayOffsetBean currentTtsPlayOffset) {
        this.currentTtsPlayOffset = currentTtsPlayOffset;
    }

    public CurrentTtsPlayBean getCurrentTtsPlay() {
        return currentTtsPlay;
    }

    public void setCurrentTtsPlay(CurrentTtsPlayBean currentTtsPlay) {
        this.currentTtsPlay = currentTtsPlay;
    }

    public PagePlayBean getPagePlay() {
        return pagePlay;
    }

    public void setPagePlay(PagePlayBean pagePlay) {
        this.pagePlay = pagePlay;
    }

    public boolean isOpenAudioAndVideo() {
        return openAudioAndVideo;
    }

    public void setOpenAudioAndVideo(boolean openAudioAndVideo) {
        this.openAudioAndVideo = openAudioAndVideo;
    }

    /**
     * There is no getter; the field is public and can be read directly.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /** Set while playback waits to go on once the listening page is back in front. */
    public boolean isResumePending() {
        return resumePending;
    }

    public void setResumePending(boolean resumePending) {
        this.resumePending = resumePending;
    }

    public boolean isShowAiErrorPop() {
        return showAiErrorPop;
    }

    public void setShowAiErrorPop(boolean showAiErrorPop) {
        this.showAiErrorPop = showAiErrorPop;
    }

    /**
     * Volatile so that a thread skipping the lock never sees a partly built instance.
     */
    public static volatile GlobalPlayerStatus INSTANCE = null;

    /**
     * Double-checked locking: the unlocked check avoids the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both creating one.
     */
    public static GlobalPlayerStatus getInstance() {
        if (INSTANCE == null) {
            synchronized (GlobalPlayerStatus.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GlobalPlayerStatus();
                }
            }
        }

        return INSTANCE;
    }
}
