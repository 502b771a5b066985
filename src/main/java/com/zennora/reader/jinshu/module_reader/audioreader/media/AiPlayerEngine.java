/*
 * Drives AI text-to-speech playback. Text goes to AiTTSRepository, each returned audio URL or
 * downloaded file is queued, and queued clips play one at a time through GlobalMediaPlayerAI,
 * whose finish and error callbacks return here. A handler on the main looper carries synthesis
 * requests and a 30-second timeout. The expected order is start, then startSynthesis for each
 * text; pause, resume and release change the isPaused and isStopped flags that each step checks.
 * Errors reach the EngineListener as codes: -1 for a play error, -2 and -3 for a failed synthesis,
 * and 1000 for a timeout or more than 100 play errors in a row.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.data.AiTTSRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VoiceAiTTSBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class AiPlayerEngine implements GlobalMediaPlayerAI.MediaListener {
    public static final int MSG_SYNTHESIZE = 5;
    public static final int MSG_TIMEOUT = 6;

    public final AiTTSRepository repository;
    public final EngineHandler handler;

    public String voiceType = "";
    /**
     * Caps the queue; playNext compares against the literal 3, which has the same value.
     */
    public final int maxQueueSize = 3;


    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    public static final class EngineHolder {
        public static final AiPlayerEngine INSTANCE = new AiPlayerEngine();
    }

    public static AiPlayerEngine getInstance() {
        return EngineHolder.INSTANCE;
    }

    public interface EngineListener {
        void onStart();

        void onAudioData(byte[] audioData, int chapterId);

        void onSynthesisStart(String chapterId);

        void onPlaybackStart(String chapterId);

        void onPlaybackComplete(String chapterId);

        void onItemChanged(String id);

        void onReady();    //合成完毕

        void onError(String message, int errorCode);
    }

    public EngineListener listener;

    /**
     * Reset by onPlayFinished and resume; a count above 100 turns play errors into code 1000.
     */
    public int consecutiveErrorCount = 0;

    /**
     * Id of the clip last started; resume announces it again.
     */
    public String currentSynthesisId = "";
    public String pendingSpeechText = "";
    public int pendingChapterId = 0;
    /**
     * Clips ready to play, oldest first; requestSynthesis sends nothing new while maxQueueSize
     * clips are waiting.
     */
    public final List<SynthesisBean> synthesisQueue = new ArrayList<>();

    /**
     * Starts true so nothing is requested before start; release sets it back.
     */
    public volatile boolean isStopped = true;
    /**
     * Set when the timeout fires and cleared only by cancelTimeout and release; while it is set,
     * playNext reports an empty queue as error 1000.
     */
    public boolean timedOut = false;

    public volatile boolean isPaused = false;

    private AiPlayerEngine() {
        repository = new AiTTSRepository();
        handler = new EngineHandler(Looper.getMainLooper());
    }

    public class EngineHandler extends Handler {
        public EngineHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // startSynthesis and playNext post this message, so the requests they trigger run on
            // the main looper.
            if (msg.what == MSG_SYNTHESIZE) {
                requestSynthesis();
                return;
            }

            if (msg.what == MSG_TIMEOUT) {
                timedOut = true;
                LogUtils.info("tag_ai_media", "HANDLER_TIME_OUT_ERROR");
                // Reports 1000 only when nothing is queued and the player is idle; if audio is
                // still playing, playNext reports it later, once the queue is empty.
                if (timedOut && CollectionUtils.isEmpty(synthesisQueue)) {
                    //正在合成中说明肯定是超时了
                    if (!GlobalMediaPlayerAI.getInstance().isPlaying()) {
                        listener.onError("", 1000);
                    }
                }
            }
        }
    }

    /**
     * Only the latest text is kept, and it is asked for once: a second call before the message is
     * handled replaces the first text.
     */
    public void startSynthesis(String text, int chapterId) {
        LogUtils.debug("tag_ai_media", "do synthesis: " + chapterId + " - " + text);
        pendingSpeechText = text;
        pendingChapterId = chapterId;
        Message.obtain(handler, MSG_SYNTHESIZE).sendToTarget();
    }

    /**
     * Must come before startSynthesis, since requestSynthesis does nothing while isStopped is
     * true. A null voiceType keeps the previous one, and the speed is set on the shared player.
     */
    public void start(float speedFloat, String voiceType, EngineListener engineListener) {
        this.listener = engineListener;
        if (voiceType != null) {
            this.voiceType = voiceType;
        }
        isStopped = false;
        GlobalMediaPlayerAI.getInstance().setSpeed(speedFloat);
        engineListener.onStart();
    }


    /**
     * Skips when stopped, when 3 clips are queued, or when no text is pending. Otherwise it arms
     * the timeout and names the request with the current time in milliseconds; that name later
     * becomes the clip id.
     */
    public void requestSynthesis() {
        if (isStopped) {
            return;
        }

        if (synthesisQueue.size() >= maxQueueSize) {
            return;
        }
        // Each text is asked for once; playNext's request finds none left until the listener gives
        // the next.
        if (TextUtils.isEmpty(pendingSpeechText)) {
            return;
        }

        scheduleTimeout();

        final String chapterId = System.currentTimeMillis() + "";
        if (listener != null) {
            listener.onSynthesisStart(chapterId);
        }

        repository.requestTts(pendingSpeechText, pendingChapterId, voiceType, result -> onSynthesisResult(chapterId, result));
        pendingSpeechText = "";
    }

    /**
     * Ignored after release. Data counts as present when either the mp3 stream or the audio string
     * is non-empty: the timeout is then cancelled, the clip queued and played if the player is
     * idle, and onReady fired. On failure a non-null result shows its status message as a toast
     * and reports -2, or -3 if reading the status throws; a null result reports nothing, so the
     * armed timeout is left to fire.
     */
    private void onSynthesisResult(String chapterId, DataResult<VoiceAiTTSBean> result) {
        boolean dataEmpty = false;

        if (isStopped) {
            return;
        }

        if (result == null
                || result.getData() == null
                || (TextUtils.isEmpty(result.getData().mp3_stream) && TextUtils.isEmpty(result.getData().audio))) {
            dataEmpty = true;
        }

        if (!dataEmpty) {
            cancelTimeout();
            LogUtils.info("tag_ai_media", "mp3 url: " + result.getData().mp3_stream);

            File downFile = GlobalMediaPlayerAI.getInstance().getAudioFile(result.getData().mp3_stream);
            // The audio string becomes audioUrl, which playNext prefers over the downloaded file.
            SynthesisBean synthesisBean = new SynthesisBean(chapterId, downFile, result.getData().audio);

            synthesisQueue.add(synthesisBean);
            playNext();

            if (!isStopped) {
                listener.onReady();
            }

        } else {
            //合成失败
            if (result != null) {
                try {
                    LogUtils.info("tag_ai_media", "error: " + result.getStatus().getMessage());
                    ToastUtils.show(result.getStatus().getMessage());
                    listener.onError(result.getStatus().getMessage(), -2);
                } catch (Throwable throwable) {
                    LogUtils.info("tag_ai_media", "result error null ");
                    listener.onError("request voice tts error: " + throwable.getMessage(), -3);
                }
            }
        }
    }




    /**
     * Counts the failure, reports -1, or 1000 once more than 100 have come in a row, then moves on
     * so one bad clip does not halt playback.
     */
    @Override
    public void onPlayError(String id) {
        ++consecutiveErrorCount;

        if (null != listener) {
            // 连续播放失败超过 100 次时上报 1000
            if (consecutiveErrorCount > 100) {
                listener.onError(id, 1000);
            } else {
                listener.onError(id, -1);
            }
        }
        playNext();
    }

    @Override
    public void onPlayFinished(String id) {
        consecutiveErrorCount = 0;
        if (null != listener) {
            listener.onPlaybackComplete(id);
        }

        playNext();
    }


    /**
     * Plays the head of the queue only when neither paused nor stopped and the player is idle,
     * then asks for more synthesis while fewer than 3 clips remain. E.g. with 3 queued, one is
     * removed, 2 remain, and MSG_SYNTHESIZE is posted.
     */
    public final void playNext() {
        if (isPaused) {
            return;
        }

        if (isStopped) {
            return;
        }


        if (CollectionUtils.isNotEmpty(synthesisQueue)
                && !GlobalMediaPlayerAI.getInstance().isPlaying()) {
            LogUtils.info("tag_ai_media", "play list files-- " + CollectionUtils.size(synthesisQueue) + " - " + synthesisQueue.get(0));
            SynthesisBean audioData = synthesisQueue.remove(0);

            if (!TextUtils.isEmpty(audioData.audioUrl)) {
                GlobalMediaPlayerAI.getInstance().playUrl(audioData.id, audioData.audioUrl, this);
            } else {
                GlobalMediaPlayerAI.getInstance().playFile(audioData.id, audioData.sourceFile, this);
            }

            if (listener != null) {
                currentSynthesisId = audioData.id;
                listener.onPlaybackStart(currentSynthesisId);
                listener.onItemChanged(currentSynthesisId);
            }

            if (synthesisQueue.size() < 3) {
                Message.obtain(handler, MSG_SYNTHESIZE).sendToTarget();
            }
        }




        if (timedOut && CollectionUtils.isEmpty(synthesisQueue)) {
            //正在合成中说明肯定是超时了
            if (listener != null) {
                listener.onError("", 1000);
            }
        }
    }

    /**
     * Only one timeout is pending at a time; a second call within 30 seconds keeps the first
     * deadline.
     */
    public void scheduleTimeout() {
        if (!handler.hasMessages(MSG_TIMEOUT)) {
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 30 * 1000L);
        }
    }

    public void cancelTimeout() {
        handler.removeMessages(MSG_TIMEOUT);
        timedOut = false;
    }

    public void setCallback(EngineListener listener) {
        this.listener = listener;
    }

    /** How much of the reading being played has been heard, 0 to 1. */
    public float getProgress() {
        return GlobalMediaPlayerAI.getInstance().getProgress();
    }

    public float getPlaybackSpeed() {
        return GlobalMediaPlayerAI.getInstance().getSpeed();
    }

    /**
     * With isPaused set, playNext returns early, so finish callbacks start no new clip.
     */
    public void pause() {
        isPaused = true;
        GlobalMediaPlayerAI.getInstance().pause();
    }

    /**
     * A paused player continues its clip; otherwise the next queued clip is tried.
     */
    public void resume() {
        consecutiveErrorCount = 0;
        isPaused = false;
        if (GlobalMediaPlayerAI.getInstance().isPaused()) {
            GlobalMediaPlayerAI.getInstance().resume();
        } else {
            playNext();
        }
        if (listener != null) {
            listener.onPlaybackStart(currentSynthesisId);
            listener.onItemChanged(currentSynthesisId);
        }
    }

    /**
     * isStopped is set first, so a repository answer arriving afterwards is dropped by
     * onSynthesisResult; removing all handler messages also clears the timeout and any queued
     * synthesis request.
     */
    public void release( AiPlayerEngine.DestroyListener destroyListener) {
        isPaused = false;
        isStopped = true;
        synthesisQueue.clear();
        GlobalMediaPlayerAI.getInstance().release();

        handler.removeCallbacksAndMessages(null);
        repository.release();
        pendingSpeechText = "";
        pendingChapterId = 0;
        timedOut = false;
        if (destroyListener != null) {
            destroyListener.onDestroy();
        }
    }
    public interface DestroyListener {
        void onDestroy();
    }

    /**
     * One playable clip: the request's id plus a downloaded file and an audio URL string, of which
     * playNext uses the URL when it is non-empty.
     */
    public static class SynthesisBean {
        public String id;
        public File sourceFile;
        public String audioUrl;

        public SynthesisBean(String id, File sourceFile, String audioUrl) {
            this.id = id;
            this.sourceFile = sourceFile;
            this.audioUrl = audioUrl;
        }

        @NonNull
        @Override
        public String toString() {
            return "SynthesisBean{" +
                    "id='" + id + '\'' +
                    ", sourceFile=" + (sourceFile == null ? "null" : sourceFile.getAbsolutePath()) +
                    ", audioUrl='" + (audioUrl == null ? "null" : audioUrl) + '\'' +
                    '}';
        }
    }
}
