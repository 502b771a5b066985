package com.zennora.reader.jinshu.module_reader.audioreader.service;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import java.util.List;

/**
 * What the audio service (AudioService) does for the pages that bind to it through AudioApi.
 */
public interface IAudioReaderInterface {
    /** Loads the chapter and plays it. */
    void play(AudioInfo audioInfo);

    /** The play status: -1/0 idle, 1/2 preparing, 3 playing, 5 paused, 6 completed, 7 error, 8 requesting, 9 prepared, 10 failed. */
    int getStatus();

    boolean isPlaying();

    boolean isPaused();

    /** Pauses when playing (factor true), plays on otherwise. */
    void togglePlaybackRequest(boolean factor);

    void stop();

    /** Plays on from where the chapter was paused. */
    void resume();

    AudioInfo getCurrentAudioInfo();

    /** Reloads the current chapter in the given voice. */
    void setVoiceType(String voiceType);

    long getDuration();

    long getCurrentPosition();

    void seek(long msecond);

    /** The speed in quarter steps (4 is 1x). */
    void setSpeed(int quaterTimesNumber);

    /** The next chapter (or playlist item); previous the one before. */
    void next();

    void previous();

    /** Who hears what the service reports (AudioApi, for the pages bound to it). */
    void setServiceCallback(OnServiceCallback callback);

    /** The chapter asked for last, before it has loaded. */
    AudioInfo getRequestedAudioInfo();

    void pause();

    float getSpeed();

    /** Plays the list from startIndex; start plays one item of the list kept. */
    void playList(List<AudioInfo> audioInfoList, int startIndex);

    void start(int index);

    void setPlaylist(List<AudioInfo> audioInfos);

    /** Whether the last pause came from the listener (not from losing the audio focus). */
    boolean isFromUser();

    boolean getAndSetFromUser(boolean fromUser);

    void notifyPlaybackStarted();

    void notifyStateChanged();

    void postNotificationUpdate();
}
