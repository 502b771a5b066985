package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.os.IBinder;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

/**
 * What a page bound through AudioApi.bindService hears from the audio service.
 */
public interface OnReaderAudioInterface {
    void onServiceConnected(ComponentName name, IBinder service);

    /** A chapter was asked for and is loading. */
    void onLoading(AudioInfo info);

    void onPrepared();

    void onStarted();

    void onPause();

    void onCompleted();

    void onStopped();

    void onError(int what, int extra, AudioResp audioResp);

    /** Another chapter (or voice) is playing now. */
    void onAudioInfoChanged(AudioInfo info);

    void onFirstChapter();

    void onLastChapter();

    /** The free listening time ran out and playback stopped. */
    void onFreeTimeUsedUp();

    void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo);

    /** Hears nothing until a page overrides what it needs. */
    abstract class OnReaderAudioInterfaceWraper implements OnReaderAudioInterface {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onLoading(AudioInfo info) {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onError(int what, int extra, AudioResp audioResp) {
        }

        @Override
        public void onAudioInfoChanged(AudioInfo info) {
        }

        @Override
        public void onFirstChapter() {
        }

        @Override
        public void onLastChapter() {
        }

        @Override
        public void onFreeTimeUsedUp() {
        }

        @Override
        public void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo) {
        }
    }
}
