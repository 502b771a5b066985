package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.model.ServiceToken;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioServiceStub;
import com.zennora.reader.jinshu.module_reader.audioreader.service.IAudioReaderInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.service.OnServiceCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's way to the audio service (AudioService): it starts and binds the service and hands it
 * what to play. A chapter asked for before the service is connected is played once it is.
 */
public class AudioApi {
    private static final String AUDIO_SERVICE = "com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService";
    private static final String KEY_VOICE_TYPE = "mmkv_key_audio_voice_type";
    private static final String KEY_GUIDE_DIALOG_TIMES = "mmkv_key_audio_guide_dialog_times";

    private static IAudioReaderInterface service;
    private static AudioInfo pendingAudioInfo;
    private static boolean binding;
    private static ComponentName connectedName;
    private static IBinder connectedBinder;
    /** Set when the book's AI voice runs out on moving to a chapter past the unlocked ones. */
    private static boolean aiVoiceExpired;
    /** The pages bound through bindService, told what the service reports. */
    private static final List<OnReaderAudioInterface> LISTENERS = new CopyOnWriteArrayList<>();
    /** The bound pages' progress and sleep-timer listeners, by the page's audio listener. */
    private static final Map<OnReaderAudioInterface, OnProgressListener> PROGRESS_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<OnReaderAudioInterface, OnReaderTimerInterface> TIMER_LISTENERS = new ConcurrentHashMap<>();
    private static final long PROGRESS_TICK_MS = 500L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** While the listener drags the progress bar, the position is not reported. */
    private static boolean seeking;
    /** Set when the listening state changed while no page showed it; the page refreshes on return. */
    private static boolean needRefresh;
    private static CountDownModel countDownModel;
    private static long countDownMillis;
    private static CountDownTimer countDownTimer;
    /** The chapter playing when "the end of this chapter" was chosen. */
    private static int countDownChapterId;

    /** The position played, reported to the bound pages while playing. */
    public interface OnProgressListener {
        /** progress in percent of the chapter, position and totalDuration in milliseconds. */
        void onProgress(int progress, long position, long totalDuration);
    }

    private static final Runnable PROGRESS_TICK = new Runnable() {
        @Override
        public void run() {
            if (PROGRESS_LISTENERS.isEmpty()) {
                return;
            }
            if (isPlaying() && !seeking) {
                long duration = getDuration();
                long position = getCurrentPosition();
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                for (OnProgressListener listener : PROGRESS_LISTENERS.values()) {
                    listener.onProgress(progress, position, duration);
                }
            }
            MAIN.postDelayed(this, PROGRESS_TICK_MS);
        }
    };

    /** Hands what the service reports on to the bound pages. */
    private static final OnServiceCallback SERVICE_CALLBACK = new OnServiceCallback() {
        @Override
        public ExternalPlayer getExternalPlayer() {
            return null;
        }

        @Override
        public void onAudioRequested(AudioInfo audioInfo) {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onLoading(audioInfo);
            }
        }

        @Override
        public void onPreparing() {
        }

        @Override
        public void onPrepared() {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onPrepared();
            }
        }

        @Override
        public void onPlaying() {
            // "Stop at the end of this chapter": the next chapter is not played on.
            AudioInfo playing = service == null ? null : service.getCurrentAudioInfo();
            if (countDownModel != null && countDownModel.getStatus() == 1 && playing != null
                    && playing.getChapterId() != countDownChapterId) {
                service.pause();
                finishCountDown();
                return;
            }
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onStarted();
            }
        }

        @Override
        public void onPause() {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onPause();
            }
        }

        @Override
        public void onSeekComplete() {
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        @Override
        public void onInfo(int what, int extra) {
        }

        @Override
        public void onCompletion() {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onCompleted();
            }
        }

        @Override
        public void onError(int what, int extra, AudioResp response) {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onError(what, extra, response);
            }
        }

        @Override
        public void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo) {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onAiVoiceDisabled(disableAiVoiceInfo);
            }
        }

        @Override
        public void onPlaybackActive() {
        }

        @Override
        public void onPlaybackInactive() {
        }

        /** The free listening time ran out. */
        @Override
        public void onPlaybackReset() {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onFreeTimeUsedUp();
            }
        }

        @Override
        public void onPlaylistStart() {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onFirstChapter();
            }
        }

        @Override
        public void onPlaylistEnd() {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onLastChapter();
            }
        }

        @Override
        public void onAudioChanged(AudioInfo before, AudioInfo after) {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onAudioInfoChanged(after);
            }
        }

        @Override
        public void onServiceDestroyed(AudioInfo audioInfo) {
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onStopped();
            }
        }
    };

    private static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            binding = false;
            connectedName = name;
            connectedBinder = binder;
            service = ((AudioServiceStub) binder).getService();
            service.setServiceCallback(SERVICE_CALLBACK);
            for (OnReaderAudioInterface listener : LISTENERS) {
                listener.onServiceConnected(name, binder);
            }
            AudioInfo audioInfo = pendingAudioInfo;
            pendingAudioInfo = null;
            if (audioInfo != null) {
                service.play(audioInfo);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * Plays the chapter: at once when the service is connected, otherwise when it connects. It
     * replaces a chapter still waiting for the connection (a page told of the connection plays its
     * own), so one chapter is loaded, not two at once.
     */
    public static void play(AudioInfo audioInfo) {
        pendingAudioInfo = null;
        if (service != null) {
            service.play(audioInfo);
            return;
        }
        pendingAudioInfo = audioInfo;
        connect();
    }

    private static void connect() {
        if (!binding && service == null) {
            Context context = Utils.getApp();
            Intent intent = new Intent().setComponent(new ComponentName(context, AUDIO_SERVICE));
            context.startService(intent);
            binding = context.bindService(intent, CONNECTION, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Binds a page to the audio service: it hears what the service reports until unbindService
     * (when it already is, that it is connected once this call has returned, as Android tells it).
     */
    public static ServiceToken bindService(OnReaderAudioInterface listener) {
        return bindService(listener, null, null);
    }

    /** As bindService, and the page also hears the position played and the sleep timer. */
    public static ServiceToken bindService(OnReaderAudioInterface listener, OnProgressListener progressListener,
                                           OnReaderTimerInterface timerListener) {
        if (progressListener != null) {
            boolean ticking = !PROGRESS_LISTENERS.isEmpty();
            PROGRESS_LISTENERS.put(listener, progressListener);
            if (!ticking) {
                MAIN.postDelayed(PROGRESS_TICK, PROGRESS_TICK_MS);
            }
        }
        if (timerListener != null) {
            TIMER_LISTENERS.put(listener, timerListener);
        }
        LISTENERS.add(listener);
        if (service != null) {
            MAIN.post(() -> {
                if (LISTENERS.contains(listener)) {
                    listener.onServiceConnected(connectedName, connectedBinder);
                }
            });
        } else {
            connect();
        }
        return new ServiceToken(listener);
    }

    public static void unbindService(ServiceToken token) {
        if (token != null) {
            LISTENERS.remove(token.getOnReaderAudioInterface());
            PROGRESS_LISTENERS.remove(token.getOnReaderAudioInterface());
            TIMER_LISTENERS.remove(token.getOnReaderAudioInterface());
        }
    }

    /**
     * The service's play status (see AudioService: 3 playing, 5 paused, 8 requesting ...); -1
     * while no service is connected.
     */
    public static int getState() {
        return service == null ? -1 : service.getStatus();
    }

    public static int getPlayState() {
        return getState();
    }

    public static boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public static boolean isPaused() {
        return service != null && service.isPaused();
    }

    /**
     * The listener's play/pause: pauses when playing, plays on when paused (the service's toggle
     * from the user; togglePlaybackRequest is for pausing from outside, and leaves a pause alone).
     */
    public static void togglePlay() {
        if (service != null) {
            service.resume();
        }
    }

    public static void resume() {
        if (service != null) {
            service.resume();
        }
    }

    /** The chapter's length and the position played, in milliseconds (0 without a service). */
    public static long getDuration() {
        return service == null ? 0L : service.getDuration();
    }

    public static long getCurrentPosition() {
        return service == null ? 0L : service.getCurrentPosition();
    }

    /** The position of a progress in percent of the chapter. */
    public static long progressToPosition(int progress) {
        return getDuration() * progress / 100;
    }

    public static void onStartSeek() {
        seeking = true;
    }

    public static void onStopSeek() {
        seeking = false;
    }

    public static void seekTo(long millis) {
        if (service != null) {
            service.seek(millis);
        }
    }

    /** The speed in quarter steps (4 is 1x). */
    public static void setSpeed(int quarterTimes) {
        if (service != null) {
            service.setSpeed(quarterTimes);
        }
    }

    public static void playNext() {
        if (service != null) {
            service.next();
        }
    }

    public static void playPrevious() {
        if (service != null) {
            service.previous();
        }
    }

    public static void stop() {
        if (service != null) {
            service.stop();
        }
    }

    /** Unbinds and stops the service; a later play starts it again. */
    public static void stopService() {
        pendingAudioInfo = null;
        if (service != null || binding) {
            Context context = Utils.getApp();
            service = null;
            binding = false;
            context.unbindService(CONNECTION);
            context.stopService(new Intent().setComponent(new ComponentName(context, AUDIO_SERVICE)));
        }
    }

    /** The chapter being played, or the one asked for while the service connects. */
    public static AudioInfo getCurrentAudioInfo() {
        return service == null ? pendingAudioInfo : service.getCurrentAudioInfo();
    }

    public static AudioInfo getPlayingAudioInfo() {
        return getCurrentAudioInfo();
    }

    /**
     * Keeps the voice the listener chose (its code; "" for the book's own voice); the next chapter
     * loaded asks for it, in this run and the next.
     */
    public static void setVoiceType(String voiceType) {
        MMKVUtils.getInstance().putString(KEY_VOICE_TYPE, voiceType == null ? "" : voiceType);
    }

    public static String getSelectedVoiceType() {
        return MMKVUtils.getInstance().getString(KEY_VOICE_TYPE, "");
    }

    /** Reloads the chapter being played in the given voice. */
    public static void switchVoice(String voiceType) {
        if (service != null) {
            service.setVoiceType(voiceType);
        }
    }

    /** The notification shows the new speed's state. */
    public static void onSpeedChanged() {
        if (service != null) {
            service.postNotificationUpdate();
        }
    }

    /**
     * The AI voice failed for this voice: a chosen voice that failed is dropped, so the next
     * chapter asks for the book's own voice.
     */
    public static void handleVoiceError(String voiceSourceCode) {
        if (voiceSourceCode != null && voiceSourceCode.equals(getSelectedVoiceType())) {
            setVoiceType("");
        }
    }

    /** Tells the bound pages the chapter's AI voice is not open to this listener. */
    public static void showAiVoiceDisabled(AudioInfo audioInfo) {
        for (OnReaderAudioInterface listener : LISTENERS) {
            listener.onAiVoiceDisabled(audioInfo.getDisableAiVoiceInfo());
        }
    }

    public static void setAiVoiceExpired(boolean expired) {
        aiVoiceExpired = expired;
    }

    /** How often the guide to making an AI voice was shown (it is shown a limited number of times). */
    public static int getGuideDialogShownTimes() {
        return MMKVUtils.getInstance().getInt(KEY_GUIDE_DIALOG_TIMES, 0);
    }

    public static void increaseGuideDialogTimes() {
        MMKVUtils.getInstance().putInt(KEY_GUIDE_DIALOG_TIMES, getGuideDialogShownTimes() + 1);
    }

    /**
     * The sleep timer: off (status 0 or null), at the end of the chapter playing (1), or after the
     * model's time (2), when playback pauses. The bound pages hear the choice and each second.
     */
    public static void setCountDown(CountDownModel model) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownModel = model == null || model.getStatus() == 0 ? null : model;
        countDownMillis = countDownModel == null ? 0L : countDownModel.getMillisInFuture();
        AudioInfo playing = getCurrentAudioInfo();
        countDownChapterId = playing == null ? 0 : playing.getChapterId();
        if (countDownModel != null && countDownModel.getStatus() == 2) {
            final CountDownModel running = countDownModel;
            countDownTimer = new CountDownTimer(running.getMillisInFuture(), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDownMillis = millisUntilFinished;
                    for (OnReaderTimerInterface listener : TIMER_LISTENERS.values()) {
                        listener.onTick(running, millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    if (service != null && service.isPlaying()) {
                        service.pause();
                    }
                    finishCountDown();
                }
            }.start();
        }
        for (OnReaderTimerInterface listener : TIMER_LISTENERS.values()) {
            listener.onCountDownChanged(countDownModel);
        }
    }

    private static void finishCountDown() {
        countDownModel = null;
        countDownMillis = 0L;
        for (OnReaderTimerInterface listener : TIMER_LISTENERS.values()) {
            listener.onFinish();
        }
    }

    /** The sleep timer chosen (null: off) and the time it has left. */
    public static CountDownModel getCountDownModel() {
        return countDownModel;
    }

    public static long getCountDownMillis() {
        return countDownMillis;
    }

    public static boolean needRefresh() {
        return needRefresh;
    }

    public static void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    /** The chapter's details changed (its book, its shelf state): the pages and the notification show them again. */
    public static void notifyAudioInfoChanged() {
        AudioInfo info = getCurrentAudioInfo();
        for (OnReaderAudioInterface listener : LISTENERS) {
            listener.onAudioInfoChanged(info);
        }
        if (service != null) {
            service.postNotificationUpdate();
        }
    }

    /** A rewarded ad starts playing: listening is held paused meanwhile. */
    public static void setAdPlaying(boolean adPlaying) {
        if (adPlaying && service != null && service.isPlaying()) {
            service.togglePlaybackRequest(true);
        }
    }
}
