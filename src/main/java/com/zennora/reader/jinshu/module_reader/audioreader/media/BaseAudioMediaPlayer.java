/*
 * Abstract base for media players that keeps shared playback state: the current audio info, the
 * chapter content data source and a playback callback, each with plain accessors. Subclasses
 * supply preparePage and playPage, which each take a PagePlayBean.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;

public abstract class BaseAudioMediaPlayer implements IMediaPlayerInterface {
    public AudioInfo audioInfo; // 当前播放音频的数据源集合
    public PlayDataSource dataSource; // 当前播放音频的章节内容的列表数据源集合
    /**
     * Stays null until setPlaybackCallback is called.
     */
    public OnMediaPlaybackCallback playbackCallback;

    public abstract void preparePage(PagePlayBean pagePlayBean);

    public abstract void playPage(PagePlayBean pagePlayBean);

    public void setPlaybackCallback(OnMediaPlaybackCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    public OnMediaPlaybackCallback getPlaybackCallback() {
        return playbackCallback;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setDataSource(PlayDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public PlayDataSource getDataSource() {
        return dataSource;
    }
}
