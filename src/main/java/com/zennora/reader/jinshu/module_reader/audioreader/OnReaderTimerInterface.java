package com.zennora.reader.jinshu.module_reader.audioreader;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;

/**
 * What a page bound through AudioApi hears of the sleep timer: each second left, a new choice, and
 * the timer running out (playback paused).
 */
public interface OnReaderTimerInterface {
    void onTick(CountDownModel countDownModel, long millisUntilFinished);

    void onCountDownChanged(@Nullable CountDownModel current);

    void onFinish();
}
