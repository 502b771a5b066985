package com.zennora.reader.jinshu.module_video.superplayer;

/**
 * One video for a SuperPlayerView: its address, its cover, and whether it starts at once
 * (playAction 0) or is only prepared (any other value) when handed to playWithModel.
 */
public class SuperPlayerModel {

    public String url;
    public String coverUrl;
    public int playAction;
}
