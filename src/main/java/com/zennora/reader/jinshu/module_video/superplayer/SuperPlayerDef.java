package com.zennora.reader.jinshu.module_video.superplayer;

/**
 * The modes and states of a SuperPlayerView.
 */
public class SuperPlayerDef {

    /** How the player shows: in its place on the page. */
    public enum PlayerMode {
        WINDOW
    }

    /** Where playback stands. */
    public enum PlayerState {
        INIT,
        LOADING,
        PLAYING,
        PAUSE,
        END
    }
}
