package com.zennora.reader.jinshu.module_reader.audioreader.model;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;

/**
 * What a chapter's audio answer says to play: the recording's address or downloaded file, or the
 * voice that reads the text.
 */
public class PlayData {
    public String url;
    public String localMp3Path;
    public String ttsVoiceType;

    public static PlayData create(AudioResp.DataBean bean) {
        PlayData playData = new PlayData();
        playData.url = bean.getUrl();
        playData.localMp3Path = bean.getLocalMp3Path();
        playData.ttsVoiceType = bean.getTts_voice_type();
        return playData;
    }
}
