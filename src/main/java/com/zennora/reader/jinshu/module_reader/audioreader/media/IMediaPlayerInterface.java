package com.zennora.reader.jinshu.module_reader.audioreader.media;

/**
 * What every chapter player (recorded audio or read by a voice) does for the media manager.
 */
public interface IMediaPlayerInterface {
    void prepare();

    void start();

    void pause();

    void release();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void setSpeed(float speed);

    float getSpeed();

    void setVolume(float leftVolume, float rightVolume);
}
