/*
 * Plays one chapter's audio through an Android MediaPlayer and keeps shared listening statistics
 * and a subtitle position in step with it. prepare() builds a fresh player from the data source's
 * local path or URL and prepares it asynchronously; the player's listener callbacks then update
 * AudioReportGlobalData and pass each event to the OnMediaPlaybackCallback through
 * ThreadUtil.runOnMainThread. getCurrentPosition() also maps the playback time onto chapter text
 * through the audio's TTS offset list, stores the result in GlobalPlayerStatus and signals
 * observers over LiveDataBus. getDuration() is used as a polling tick: it accumulates listened
 * time for onListenDurationUpdate and reports progress every 20 seconds. prepare() must run before
 * start(), pause(), getCurrentPosition() and getDuration() do anything, because they wait for
 * onPrepared to set isPrepared.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.ChapterTtsHelper;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;

import io.reactivex.ObservableEmitter;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Single listener for all six player events; prepare() registers this object on each new
 * MediaPlayer it creates.
 */
public class MediaPlayerSystem extends BaseAudioMediaPlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {

    public static final String TAG = "MediaPlayerSystem";
    private static final String TAG_LOG = "ttsSpeechTrace";
    /**
     * Replaced by a new instance on each prepare() call; every method that touches it checks for
     * null first.
     */
    public MediaPlayer mediaPlayer;
    //当前播放倍速
    public float playbackSpeed = 1f;
    /**
     * Wall-clock base for adding to listenedMillis in getDuration(); it is moved forward on
     * prepare, start and pause, and while not playing, so paused time adds nothing.
     */
    public long lastUpdateTime = System.currentTimeMillis();
    /**
     * Milliseconds listened in the current session, turned into whole seconds for
     * onListenDurationUpdate; it is zeroed on prepare, onPrepared, completion, error and release.
     */
    public long listenedMillis = 0;
    /**
     * Once true, getDuration() stops asking the callback about listen time. It comes from the
     * audio's free flag being 1 or from the callback returning true, and is cleared at the same
     * points as listenedMillis.
     */
    public boolean isFreeAudio = false;
    /**
     * Set only in onPrepared, and cleared by prepare() and release(); start, pause,
     * getCurrentPosition and getDuration return early while it is false.
     */
    public boolean isPrepared = false;
    /**
     * Written on the IO thread by loadChapterContent and read by getCurrentPosition, hence
     * volatile; it caches the text of one book and chapter only.
     */
    public volatile ChapterTtsHelper.ReadChapterContent currentChapterContent;
    /**
     * Stops prepareChapterContent from starting a second load while one is running;
     * loadChapterContent clears it when it finishes.
     */
    public volatile boolean isLoadingChapter = false;

    /**
     * 准备完成
     *
     * @param mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        // Starts a new reporting period at position 0 with the current time as its start, so
        // earlier listening is not counted again.
        AudioReportGlobalData.getInstance().setPlayPosition(0);
        LogUtils.debug(TAG_LOG, TAG + " onPrepared !");
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        lastUpdateTime = System.currentTimeMillis();
        listenedMillis = 0L;
        isFreeAudio = false;
        // The speech engine is stopped before mp.start(), the same order start() uses.
        TtsSpeechEngine.getInstance().stop(null);
        mp.start();

        // The emitter argument is unused; the lambda only moves the callback call onto the thread
        // ThreadUtil picks.
        ThreadUtil.<String>runOnMainThread(emitter -> notifyPrepared(emitter));
    }

    private void notifyPrepared(ObservableEmitter<String> emitter) throws Exception {
        // The callback is fetched when the event is delivered, not when it was posted, so it may
        // be null by then and is checked every time.
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (callback != null) {
            callback.onPrepared();
        }
    }

    /**
     * seekTo 回调
     *
     * @param mp
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtils.debug(TAG_LOG, TAG + " onSeekComplete !");
        ThreadUtil.<String>runOnMainThread(emitter -> notifySeekComplete(emitter));
    }

    private void notifySeekComplete(ObservableEmitter<String> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (callback != null) {
            callback.onSeekComplete();
        }
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.debug(TAG_LOG, TAG + " onCompletion ! ");
        // Playback has finished, so the whole media duration is recorded as the position played
        // before the period is reported and reset.
        listenedMillis = 0L;
        isFreeAudio = false;
        try {
            long position = mp.getDuration();
            AudioReportGlobalData.getInstance().setPlayPosition(position);
            // Only periods longer than 2 seconds are reported on completion; for example a 1500 ms
            // clip sets the position but sends no report.
            if (position > 2 * 1000) {
                ReaderStat.reportAudioDuration();
            }
        } catch (Throwable th) {
        }
        // Start time 0 marks "no active period"; getDuration() opens a new one later only while
        // the player is playing.
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayPosition(0);
        ThreadUtil.<String>runOnMainThread(emitter -> notifyCompletion(emitter));
    }

    private void notifyCompletion(ObservableEmitter<String> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (callback != null) {
            callback.onCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        LogUtils.debug(TAG_LOG, TAG + " onBufferingUpdate: " + percent);
        ThreadUtil.<String>runOnMainThread(emitter -> notifyBufferingUpdate(percent, emitter));
    }

    private void notifyBufferingUpdate(final int percent, ObservableEmitter<String> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (callback != null) {
            callback.onBufferingUpdate(percent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        LogUtils.debug(TAG_LOG, TAG + " onError :" + what + " " + extra);

        if (AudioApi.getCurrentAudioInfo() != null) {
            ReaderStat.reportRequestPlayError(AudioApi.getCurrentAudioInfo(), "mediaPlayer:" + what + "--" + extra);
        }
        listenedMillis = 0L;
        isFreeAudio = false;
        try {
            long position = mp.getDuration();
            AudioReportGlobalData.getInstance().setPlayPosition(position);
            // The report threshold here is 500 ms, lower than the 2000 ms used in onCompletion.
            if (position > 500) {
                ReaderStat.reportAudioDuration();
            }
        } catch (Throwable th) {
        }
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayPosition(0);

        ThreadUtil.<String>runOnMainThread(emitter -> notifyError(what, extra, emitter));
        return true;
    }

    private void notifyError(int what, int extra,
                             ObservableEmitter<String> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (callback != null) {
            // No AudioResp is available for a player error, so null is passed in its place.
            callback.onError(what, extra, null);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        LogUtils.debug(TAG_LOG, TAG + " onInfo: " + what + " " + extra);
        ThreadUtil.<String>runOnMainThread(emitter -> notifyInfo(what, extra, emitter));
        // Returning false leaves the info event unconsumed; it is only logged and forwarded.
        return false;
    }

    private void notifyInfo(int what, int extra, ObservableEmitter<String> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (callback != null) {
            callback.onInfo(what, extra);
        }
    }
    @Override
    public void prepare() {
        // Clears the previous session's flags before building the new player, so start() and the
        // getters stay inert until onPrepared fires.
        isPrepared = false;
        listenedMillis = 0L;
        isFreeAudio = false;
        // The reporting clock starts at prepare time, and onPrepared resets it again when playback
        // actually begins.
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        LogUtils.debug(TAG_LOG, TAG + " prepare ! ");
        try {
            // This throw lands in the catch below. A missing data source therefore leaves the
            // player unprepared, and the error callback fires.
            if (getDataSource() == null) {
                throw new IllegalArgumentException("mCurrentPlayDataSource is null !");
            }
            AudioInfo audioInfo = getAudioInfo();
            // Chapter text is only needed for subtitles, so it is loaded only when the audio
            // carries a TTS offset list; the load runs in the background.
            if (audioInfo != null && CollectionUtils.isNotEmpty(audioInfo.getTts_offset_list())) {
                prepareChapterContent();
            }
            // A non-empty local MP3 path wins over the remote URL.
            if (!TextUtils.isEmpty(getDataSource().getCurrentLocalMp3Path())) {
                //本地mp3文件
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(getDataSource().isLooping());
                // All listeners are set before prepareAsync so no prepared or error event can
                // arrive unobserved.
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnSeekCompleteListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnInfoListener(this);
                mediaPlayer.setDataSource(getDataSource().getCurrentLocalMp3Path());
                // Returns at once; the result arrives later through onPrepared or onError.
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(getDataSource().isLooping());
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnSeekCompleteListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnInfoListener(this);
                // The (String, Map) overload is looked up by reflection so the data source's
                // header map can be sent with the URL; if the lookup or the invoke fails, the
                // catch below turns it into an error callback.
                Method m = MediaPlayer.class.getDeclaredMethod("setDataSource", String.class, Map.class);
                m.invoke(mediaPlayer, getDataSource().getCurrentUrl(), getDataSource().getHeadMap());
                mediaPlayer.prepareAsync();
            }
            LogUtils.debug(TAG, "prepare");
        } catch (Exception e) {
            LogUtils.debug(TAG_LOG, TAG + " prepare failed: " + e);
            // Any preparation failure reaches the callback as MEDIA_ERROR_UNKNOWN with extra 0.
            ThreadUtil.<String>runOnMainThread(emitter -> notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, emitter));
        }
    }

    /**
     * 开始
     */
    @Override
    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        // start() before onPrepared is silently ignored; onPrepared starts playback by itself.
        if (!isPrepared) {
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        // The current position becomes the baseline of the new reporting period that begins here.
        AudioReportGlobalData.getInstance().setPlayPosition(getCurrentPosition());
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        LogUtils.debug(TAG_LOG, TAG + " start ! ");
        try {
            TtsSpeechEngine.getInstance().stop(null);
            mediaPlayer.start();
            LogUtils.debug(TAG, "start");
        } catch (Throwable th) {
        }
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (!isPrepared) {
            return;
        }
        // The larger value is kept because seekTo may already have raised the recorded position
        // past the current one.
        if (getCurrentPosition() > AudioReportGlobalData.getInstance().getPlayPosition()) {
            AudioReportGlobalData.getInstance().setPlayPosition(getCurrentPosition());
        }
        lastUpdateTime = System.currentTimeMillis();
        // The period is reported when more than 500 ms is recorded. For example, pausing at 12000
        // ms reports, then start time and position go to 0 until start() opens a new period.
        if (AudioReportGlobalData.getInstance().getPlayPosition() > 500) {
            ReaderStat.reportAudioDuration();
        }
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setPlayPosition(0);
        LogUtils.debug(TAG_LOG, TAG + " pause ! ");
        try {
            mediaPlayer.pause();
            LogUtils.debug(TAG, "pause");
        } catch (Throwable th) {
        }
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // State is cleared before the player is released, so any later getter call returns 0
        // instead of touching the released player.
        isPrepared = false;
        AudioReportGlobalData.getInstance().setPlayPosition(0);
        LogUtils.debug(TAG_LOG, TAG + " release ! ");
        listenedMillis = 0L;
        AudioReportGlobalData.getInstance().setStartTime(0);
        isFreeAudio = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            LogUtils.debug(TAG, "release() : ");
        }

        // Both global beans are cleared, then the play bean is rebuilt for the current book and
        // chapter with no content item, so observers see the chapter with no highlighted text.
        GlobalPlayerStatus.getInstance().setCurrentTtsPlay(null);
        GlobalPlayerStatus.getInstance().setCurrentTtsPlayOffset(null);
        AudioInfo audioInfo = getAudioInfo();
        if (audioInfo != null) {
            CurrentTtsPlayBean currentTtsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
            if (currentTtsPlayBean == null) {
                currentTtsPlayBean = new CurrentTtsPlayBean(
                        audioInfo.getBookId(),
                        audioInfo.getChapterId(),
                        audioInfo.getBookname(),
                        audioInfo.getTitle(),
                        null
                );
                GlobalPlayerStatus.getInstance().setCurrentTtsPlay(currentTtsPlayBean);
                postPlayBeanChanged();
            } else {
                // A change is posted only when isRefreshPlayBean returns true.
                if (currentTtsPlayBean.isRefreshPlayBean(
                        audioInfo.getBookId(),
                        audioInfo.getChapterId(),
                        audioInfo.getBookname(),
                        audioInfo.getTitle(),
                        null
                )) {
                    postPlayBeanChanged();
                }
            }
        }
        // The offset signal is posted on every release, even when there is no audio info.
        postOffsetBeanChanged();
    }

    /**
     * seek
     *
     * @param msec
     */
    @Override
    public void seekTo(long msec) {
        if (mediaPlayer == null) {
            return;
        }
        LogUtils.debug(TAG_LOG, TAG + " seekTo: " + msec);

        try {
            // The position is narrowed to int as MediaPlayer.seekTo requires.
            mediaPlayer.seekTo((int) msec);
            LogUtils.debug(TAG, "seekTo() : " + msec);
            // The recorded position only moves forward, so a backward seek does not shrink the
            // period that will be reported.
            if (AudioReportGlobalData.getInstance().getPlayPosition() < msec) {
                AudioReportGlobalData.getInstance().setPlayPosition(msec);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void playPage(PagePlayBean page) {
        AudioInfo audioInfo = getAudioInfo();
        // Seeking by page only applies when the page belongs to the chapter that is loaded and
        // that chapter has offset timings.
        if (audioInfo != null
                && audioInfo.getBookId() == page.getBookId()
                && audioInfo.getChapterId() == page.getChapterId()
                && CollectionUtils.isNotEmpty(audioInfo.getTts_offset_list())) {
            int length = CollectionUtils.size(audioInfo.getTts_offset_list());
            // Finds segment i where offset[i] <= pageBegin < offset[i+1] and seeks to its time;
            // the last segment is used if no earlier one matches. With offsets 0, 300, 700 at 0,
            // 5000, 12000 ms, pageBegin 450 seeks to 5000 and pageBegin 900 seeks to 12000.
            for (int i = 0; i < length; i++) {
                AudioResp.TtsOffsetBean ttsOffsetBean = audioInfo.getTts_offset_list().get(i);
                if (i == length - 1) {
                    try {
                        mediaPlayer.seekTo((int) ttsOffsetBean.timeMs);
                        // A paused player is resumed after the seek so that choosing a page starts
                        // playback.
                        if (AudioApi.isPaused()) {
                            AudioApi.resume();
                        }
                    } catch (Throwable th) {
                    }
                    return;
                } else {
                    int pageBegin = page.getPageBegin();
                    AudioResp.TtsOffsetBean nextBean = audioInfo.getTts_offset_list().get(i + 1);
                    if (ttsOffsetBean.offset <= pageBegin && nextBean.offset > pageBegin) {
                        try {
                            mediaPlayer.seekTo((int) ttsOffsetBean.timeMs);
                            if (AudioApi.isPaused()) {
                                AudioApi.resume();
                            }
                        } catch (Throwable th) {
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void preparePage(PagePlayBean page) {
        // Runs the same segment search as playPage but, instead of seeking, stores the start time
        // on the data source for a player that has not started yet.
        PlayDataSource dataSource = getDataSource();
        AudioInfo audioInfo = getAudioInfo();
        if (audioInfo != null
                && dataSource != null
                && page != null
                && page.getBookId() == audioInfo.getBookId()
                && page.getChapterId() == audioInfo.getChapterId()
                && CollectionUtils.isNotEmpty(audioInfo.getTts_offset_list())) {
            int length = CollectionUtils.size(audioInfo.getTts_offset_list());
            int offset = 0;
            for (int i = 0; i < length; i++) {
                AudioResp.TtsOffsetBean ttsOffsetBean = audioInfo.getTts_offset_list().get(i);
                if (i == length - 1) {
                    offset = (int) ttsOffsetBean.timeMs;
                    break;
                } else {
                    int pageBegin = page.getPageBegin();
                    AudioResp.TtsOffsetBean nextBean = audioInfo.getTts_offset_list().get(i + 1);
                    if (ttsOffsetBean.offset <= pageBegin && nextBean.offset > pageBegin) {
                        offset = (int) ttsOffsetBean.timeMs;
                        break;
                    }
                }
            }
            // A result of 0 is not stored, so a page in a segment that starts at 0 ms leaves the
            // data source's offset unchanged.
            if (offset > 0) {
                dataSource.setOffset(offset);
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        LogUtils.debug(TAG_LOG, TAG + " getCurrentPosition ! ");
        if (mediaPlayer == null)
            return 0;

        if (!isPrepared) {
            return 0;
        }
        long result = 0;
        try {
            result = mediaPlayer.getCurrentPosition();
            LogUtils.debug(TAG_LOG, TAG + " getCurrentPosition: " + result);
            AudioInfo audioInfo = getAudioInfo();
            if (audioInfo != null) {
                List<AudioResp.TtsOffsetBean> ttsOffsetList = audioInfo.getTts_offset_list();
                if (CollectionUtils.isNotEmpty(ttsOffsetList)) {
                    int offsetStart = 0;
                    int offsetEnd = 0;
                    int currentPlayBeanIndex = 0;
                    // Starts a background load if the cached text is for another chapter; until it
                    // finishes, content stays empty on this and later calls.
                    prepareChapterContent();
                    // offsetStart takes the text offset of the last segment whose time is at or
                    // before the position, and offsetEnd takes the next segment's offset; at the
                    // final segment offsetEnd stays 0. With offsets 0, 300, 700 at 0, 5000, 12000
                    // ms and position 7000, the result is start 300, end 700 and index 1.
                    for (int i = 0; i < CollectionUtils.size(ttsOffsetList); i++) {
                        AudioResp.TtsOffsetBean ttsOffsetBean = ttsOffsetList.get(i);
                        currentPlayBeanIndex = i;
                        if (ttsOffsetBean.timeMs <= result) {
                            offsetStart = ttsOffsetBean.offset;
                        }
                        if (CollectionUtils.size(ttsOffsetList) <= i + 1) {
                            break;
                        }
                        AudioResp.TtsOffsetBean nextOffsetBean = ttsOffsetList.get(i + 1);
                        if (nextOffsetBean.timeMs > result) {
                            offsetEnd = nextOffsetBean.offset;
                            break;
                        }
                    }
                    String content = "";
                    if (currentChapterContent != null && currentChapterContent.bookId == audioInfo.getBookId()
                            && currentChapterContent.chapterId == audioInfo.getChapterId()
                            && !TextUtils.isEmpty(currentChapterContent.content)) {
                        // An out-of-range substring is swallowed and leaves content as ""; with
                        // start and end both 0, no text is taken.
                        try {
                            if (offsetEnd > 0) {
                                content = currentChapterContent.content.substring(offsetStart, offsetEnd);
                            } else if (offsetStart > 0) {
                                content = currentChapterContent.content.substring(offsetStart);
                            }
                        } catch (Throwable th) {
                        }
                    }
                    // In the final segment the end is taken from the text that remains, for
                    // example 700 plus 150 characters gives 850.
                    if (offsetStart > 0 && offsetEnd == 0 && !TextUtils.isEmpty(content)) {
                        offsetEnd = offsetStart + content.length();
                    }
                    // The item gets offsetEnd - 1, the index of the span's last character when
                    // offsetEnd is exclusive as in the substring above.
                    TtsContentItem ttsContentItem = new TtsContentItem(offsetStart, offsetEnd - 1, content);
                    CurrentTtsPlayBean currentTtsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
                    if (currentTtsPlayBean == null) {
                        currentTtsPlayBean = new CurrentTtsPlayBean(
                                audioInfo.getBookId(),
                                audioInfo.getChapterId(),
                                audioInfo.getBookname(),
                                audioInfo.getTitle(),
                                ttsContentItem
                        );
                        GlobalPlayerStatus.getInstance().setCurrentTtsPlay(currentTtsPlayBean);
                        postPlayBeanChanged();
                    } else {
                        if (currentTtsPlayBean.isRefreshPlayBean(
                                audioInfo.getBookId(),
                                audioInfo.getChapterId(),
                                audioInfo.getBookname(),
                                audioInfo.getTitle(),
                                ttsContentItem
                        )) {
                            postPlayBeanChanged();
                        }
                    }
                    // Estimates how far into the span speech has reached by linear interpolation
                    // in time. With 400 characters spanning 5000 to 12000 ms at position 7000, the
                    // ratio is 2000/7000, about 0.286, which gives 114 characters and so character
                    // position 414.
                    int calculateLen = content.length();
                    long currentTtsOffsetMs = ttsOffsetList.get(currentPlayBeanIndex).timeMs;
                    // The final segment has no next timing, so the media duration serves as its
                    // end time.
                    long nextTtsOffsetMs = mediaPlayer.getDuration();
                    if (CollectionUtils.size(ttsOffsetList) > currentPlayBeanIndex + 1) {
                        nextTtsOffsetMs = ttsOffsetList.get(currentPlayBeanIndex + 1).timeMs;
                    }
                    if (calculateLen > 0 && nextTtsOffsetMs > currentTtsOffsetMs && nextTtsOffsetMs >= result) {
                        float duration = nextTtsOffsetMs - currentTtsOffsetMs;
                        float playedDuration = result - currentTtsOffsetMs;
                        float ratio = playedDuration * 1.0f / duration;
                        calculateLen = (int) ((calculateLen * ratio) + 0.5);
                        calculateLen = calculateLen + offsetStart;
                    }
                    // Clamped so the estimate never passes the span end; when offsetEnd is 0
                    // because no span was found, the value becomes 0.
                    if (calculateLen > offsetEnd) {
                        calculateLen = offsetEnd;
                    }
                    LogUtils.info("字幕", "offset: " + offsetStart + " - " + offsetEnd + " - " + calculateLen);
                    CurrentTtsPlayOffsetBean currentTtsPlayOffsetBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
                    // The offset bean is created once and then updated in place; a signal is
                    // posted only when isRefreshOffsetBean reports a change.
                    if (currentTtsPlayOffsetBean == null) {
                        currentTtsPlayOffsetBean = new CurrentTtsPlayOffsetBean(
                                audioInfo.getBookId(),
                                audioInfo.getChapterId(),
                                audioInfo.getBookname(),
                                audioInfo.getTitle(),
                                calculateLen
                        );
                        GlobalPlayerStatus.getInstance().setCurrentTtsPlayOffset(currentTtsPlayOffsetBean);
                        postOffsetBeanChanged();
                    } else {
                        if (currentTtsPlayOffsetBean.isRefreshOffsetBean(
                                audioInfo.getBookId(),
                                audioInfo.getChapterId(),
                                audioInfo.getBookname(),
                                audioInfo.getTitle(),
                                calculateLen
                        )) {
                            postOffsetBeanChanged();
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }

        return result;
    }

    /**
     * Needs a non-empty title because the title is passed to ChapterTtsHelper.getChapterContent. A
     * load starts only when the cached text is missing or belongs to another book or chapter, and
     * no load is already running.
     */
    public final void prepareChapterContent() {
        AudioInfo audioInfo = getAudioInfo();
        if (audioInfo == null || TextUtils.isEmpty(audioInfo.getTitle())) {
            return;
        }
        if (currentChapterContent == null ||
                currentChapterContent.bookId != audioInfo.getBookId() ||
                currentChapterContent.chapterId != audioInfo.getChapterId()) {
            if (!isLoadingChapter) {
                isLoadingChapter = true;

                ThreadUtil.<String>runOnIoThread(emitter -> loadChapterContent(emitter), null);
            }
        }
    }

    /**
     * Runs on the IO thread. It checks again because the audio may have changed, or the text may
     * have been loaded, since the load was queued. The flag is cleared on both return paths.
     */
    private void loadChapterContent(ObservableEmitter<String> emitter) throws Exception {
        AudioInfo audioInfo = getAudioInfo();
        if (audioInfo == null || TextUtils.isEmpty(audioInfo.getTitle())) {
            emitter.onNext("");
            isLoadingChapter = false;
            return;
        }

        if (currentChapterContent == null ||
                currentChapterContent.bookId != audioInfo.getBookId() ||
                currentChapterContent.chapterId != audioInfo.getChapterId()) {
            String content = ChapterTtsHelper.getChapterContent(audioInfo.getBookId(), audioInfo.getChapterId(),
                    audioInfo.getTitle());
            currentChapterContent = new ChapterTtsHelper.ReadChapterContent(
                    audioInfo.getBookId(), audioInfo.getChapterId(), content);
        }
        isLoadingChapter = false;
    }

    /**
     * Reports the listened progress so far and starts a new reporting period.
     */
    public final void reportListenProgress() {
        // Same accounting as pause(), except that the next period starts now instead of at 0, so
        // reporting keeps going while playback continues.
        if (getCurrentPosition() > AudioReportGlobalData.getInstance().getPlayPosition()) {
            AudioReportGlobalData.getInstance().setPlayPosition(getCurrentPosition());
        }
        if (AudioReportGlobalData.getInstance().getPlayPosition() > 500) {
            ReaderStat.reportAudioDuration();
        }
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        AudioReportGlobalData.getInstance().setPlayPosition(0);
    }

    @Override
    public long getDuration() {
        if (mediaPlayer == null)
            return 0;

        if (!isPrepared) {
            return 0;
        }
        long result = 0;
        try {
            // The free flag is sticky: once set from the audio info or from the callback, neither
            // this lookup nor the callback runs again until a reset.
            if (!isFreeAudio) {
                AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
                if (audioInfo != null) {
                    if (audioInfo.getIsFreeAudio() == 1) {
                        isFreeAudio = true;
                    }
                }
            }
            // While paused, the base is moved to now, so the next addition counts only time spent
            // playing.
            if (!isPlaying()) {
                lastUpdateTime = System.currentTimeMillis();
            }
            if (!isFreeAudio) {
                // For example, a 1000 ms poll gap while playing adds 1000 ms, and 61500 ms in
                // total is reported as 61 seconds.
                listenedMillis += System.currentTimeMillis() - lastUpdateTime;
                lastUpdateTime = System.currentTimeMillis();
                int intervalTimeSec = (int) (listenedMillis / 1000L);
                LogUtils.debug(TAG_LOG, "TTS LISTEN DURATION: " + intervalTimeSec);
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (callback != null) {
                    // A true return marks the audio as free, which ends further calls for this
                    // session.
                    isFreeAudio = callback.onListenDurationUpdate(intervalTimeSec);
                }
            } else {
                listenedMillis += System.currentTimeMillis() - lastUpdateTime;
                lastUpdateTime = System.currentTimeMillis();
            }
            LogUtils.debug(TAG_LOG, TAG + " getDuration ! ");
            if (mediaPlayer == null) {
                return 0;
            }
            long lastReportTime = AudioReportGlobalData.getInstance().getStartTime();
            // A period older than 20 seconds is reported and restarted. If no period is open
            // (start time 0) and the player is playing, one is opened now, which covers periods
            // closed by pause, completion or error.
            if (lastReportTime > 0
                    && System.currentTimeMillis() - lastReportTime > 20 * 1000) {
                reportListenProgress();
            } else if (isPlaying()) {
                if (lastReportTime <= 0) {
                    AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
                }
            }

            result = mediaPlayer.getDuration();
            LogUtils.debug(TAG_LOG, TAG + " getDuration: " + result);
        } catch (Throwable th) {
        }
        return result;
    }

    @Override
    public boolean isPlaying() {
        LogUtils.debug(TAG_LOG, TAG + " isPlaying ! ");
        if (mediaPlayer == null) {
            return false;
        }
        boolean result = false;
        try {
            // A player in a bad state throws here, and the method then reports not playing.
            result = mediaPlayer.isPlaying();
            LogUtils.debug(TAG_LOG, TAG + " seekTo: " + result);
        } catch (Throwable th) {
        }
        return result;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeed(float speed) {
        // The speed is stored before the null check, so getSpeed() returns the requested value
        // even when no player exists.
        playbackSpeed = speed;
        LogUtils.debug(TAG_LOG, TAG + " setSpeed: " + speed);
        if (mediaPlayer == null) {
            return;
        }
        try {
            // PlaybackParams needs API 23, which the RequiresApi annotation records;
            // AudioApi.onSpeedChanged is notified only if the new params were applied.
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            LogUtils.debug(TAG, "setSpeed() : " + speed);
            AudioApi.onSpeedChanged();
        } catch (Throwable th) {
        }
    }

    @Override
    public float getSpeed() {
        return playbackSpeed;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        LogUtils.debug(TAG_LOG, TAG + " setVolume: " + leftVolume + " " + rightVolume);
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Any exception from the player is swallowed, so a failed volume change is only
            // missing from the log.
            mediaPlayer.setVolume(leftVolume, rightVolume);
            LogUtils.debug(TAG, "setVolume() : " + leftVolume + " , " + rightVolume);
        } catch (Throwable th) {
        }
    }

    public final void postPlayBeanChanged() {
        // The value 1 carries no data; observers must read the current bean from
        // GlobalPlayerStatus.
        LiveDataBus.get().with("key_CurrentTtsPlayBean").postValue(1);
    }

    public final void postOffsetBeanChanged() {
        // Same signal style as postPlayBeanChanged, on a separate key for the character-offset
        // bean.
        LiveDataBus.get().with("key_CurrentOffsetBean").postValue(1);
    }
}
