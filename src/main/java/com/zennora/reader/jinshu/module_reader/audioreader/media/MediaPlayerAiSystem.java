/*
 * Drives chapter read-aloud through AiPlayerEngine behind the BaseAudioMediaPlayer interface,
 * feeding it one text item of the loaded ChapterTtsMapBean at a time. prepare loads or reuses the
 * chapter, chooses the starting item and starts the engine; engineListener then asks for the next
 * item on each onStart or onReady and maps each utterance id to its item index. Playback events
 * update playIndex, the per-chapter saved index and the shared GlobalPlayerStatus beans, and
 * signal observers through LiveDataBus. getDuration and getCurrentPosition return 0 but do the
 * periodic work of listen-time accounting and reading-offset publishing. release resets all
 * per-session state but keeps the loaded chapter, so a later prepare for the same chapter can
 * resume where it stopped.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GlobalMediaPlayer;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.ChapterTtsHelper;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.ChapterTtsMapBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public class MediaPlayerAiSystem extends BaseAudioMediaPlayer {
    public static final String logTag = "tag_ai_media";

    /**
     * Playback rate given to the engine on every start and forwarded to GlobalMediaPlayerAI by
     * setSpeed.
     */
    public float speed = 1.0f;
    /**
     * Index of the last item sent for synthesis, or -1 when none has been sent;
     * synthesizeNextContent adds one before each submit, so callers set it to one less than the
     * item they want next.
     */
    public int synthesisIndex = -1;

    /**
     * Text items of the current chapter; null until the first asynchronous load in prepare
     * finishes, and kept by release.
     */
    public ChapterTtsMapBean chapterTtsMap;

    /**
     * Maps an engine utterance id to the item index that was current when its synthesis started;
     * entries are removed when that utterance finishes playing, and the map is cleared on restart
     * and release.
     */
    public final Map<String, Integer> synthesisIndexMap = new HashMap<>();
    public boolean playing = false;
    /**
     * Item currently being played, taken from synthesisIndexMap when an utterance starts or ends;
     * -1 when nothing has played.
     */
    public int playIndex = -1;
    /**
     * Guards onPlaybackPrepared so it runs once per session, on the first onPlaybackStart after a
     * prepare or restart.
     */
    public boolean prepared = false;
    public boolean ttsError = false;
    public String reportKey = "";
    public int errorType = -1;
    /**
     * Page to start from, recorded by preparePage and consumed, then cleared, by the chapter-load
     * callback in prepare or by refreshPlayerConfig; volatile because that callback can read it
     * from another thread.
     */
    public volatile PagePlayBean pendingPlayBean;
    /**
     * Set by start and cleared by prepare, release and refreshPlayerConfig; while set, the next
     * refreshPlayerConfig skips its restart.
     */
    public boolean restarting = false;
    public String voiceSourceCode = "";
    /**
     * Wall-clock mark from which getDuration adds elapsed time to listenDuration.
     */
    public long lastTickTime = System.currentTimeMillis();
    public long listenDuration = 0L;
    /**
     * Once true, getDuration stops asking the playback callback about listen duration; set for
     * free audio or by the callback's answer.
     */
    public boolean freeListen = false;
    /**
     * Saved play index per chapter under the key bookId_chapterId, for example "12_7"; cleared
     * when prepare switches to a different chapter.
     */
    public final Map<String, Integer> playIndexByChapter = new HashMap<>();

    /**
     * Runs once per session on the first played utterance: restarts the listen-time counters and
     * report timer, then passes the prepared notification to the playback callback through
     * ThreadUtil.runTask.
     */
    public void onPlaybackPrepared() {
        LogUtils.info(logTag,"mediaPlayerTtsSystem onPrepared !");
        this.prepared = true;
        lastTickTime = System.currentTimeMillis();
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        AudioReportGlobalData.getInstance().setElapsedTime(0);
        listenDuration = 0L;
        freeListen = false;
        ThreadUtil.<Integer>runTask(this::notifyPreparedAsync);
    }

    /**
     * Called when the last item of the chapter has finished: clears playback flags, reports listen
     * time before zeroing its start time, releases the engine and notifies completion
     * asynchronously.
     */
    public void onPlaybackCompleted() {
        listenDuration = 0L;
        playing = false;
        prepared = false;
        freeListen = false;
        AudioReportGlobalData.getInstance().setElapsedTime(0);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(0);
        AiPlayerEngine.getInstance().release(MediaPlayerAiSystem::onSynthesisIndexZero);
        LogUtils.info(logTag,"mediaPlayerTtsSystem onCompletion ! ");
        ThreadUtil.<Integer>runTask(this::notifyCompletionAsync);
    }

    /**
     * Same reset and report as completion but without releasing the engine here; returning true
     * reports the error as handled.
     */
    public boolean onPlaybackError(int what,int extra) {
        LogUtils.error(logTag,"mediaPlayerTtsSystem onError :"+what+" "+extra);
        listenDuration = 0L;
        playing = false;
        prepared = false;
        freeListen = false;
        AudioReportGlobalData.getInstance().setElapsedTime(0);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(0);
        ThreadUtil.<Integer>runTask(emitter -> notifyErrorAsync(what,extra, emitter));
        return true;
    }

    private void notifyPreparedAsync(ObservableEmitter<Integer> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (null != callback) {
            callback.onPrepared();
        }
    }

    /**
     * Stops GlobalMediaPlayer and schedules a 200 ms sleepBriefly through
     * ThreadUtil.runBackgroundTask before forwarding the error to the callback, if any, with no
     * extra payload.
     */
    private void notifyErrorAsync(int what, int extra, ObservableEmitter<Integer> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        GlobalMediaPlayer.getInstance().stop();
        ThreadUtil.runBackgroundTask(MediaPlayerAiSystem::sleepBriefly,null);
        if (null != callback) {
            callback.onError(what,extra,null);
        }
    }

    private void notifyCompletionAsync(ObservableEmitter<Integer> emitter) throws Exception {
        OnMediaPlaybackCallback callback = getPlaybackCallback();
        if (null != callback) {
            callback.onCompletion();
        }
    }

    /**
     * Posts only the value 1 under the bus key as a change signal; callers store the bean itself
     * in GlobalPlayerStatus first.
     */
    public final void postTtsPlayBean() {
        LiveDataBus.get().with("key_CurrentTtsPlayBean").postValue(1);
    }

    public final void postOffsetBean() {
        LiveDataBus.get().with("key_CurrentOffsetBean").postValue(1);
    }

    /**
     * Stores the index only when a chapter is loaded and both its book and chapter ids are
     * positive; otherwise nothing is saved.
     */
    public final void savePlayIndex(int playIndex) {
        if (this.chapterTtsMap != null && this.chapterTtsMap.getBookId() > 0 && this.chapterTtsMap.getChapterId() > 0) {
            playIndexByChapter.put(this.chapterTtsMap.getBookId() + "_" + this.chapterTtsMap.getChapterId(), playIndex);
        }
    }

    /**
     * Returns the index saved for the loaded chapter, or -1 when no chapter is loaded, its ids are
     * not positive or nothing was saved; Math.max also lifts any smaller stored value to -1.
     */
    public final int getSavedPlayIndex() {
        int index = -1;
        if (this.chapterTtsMap != null && this.chapterTtsMap.getBookId() > 0 && this.chapterTtsMap.getChapterId() > 0 && playIndexByChapter.containsKey(this.chapterTtsMap.getBookId() + "_" + this.chapterTtsMap.getChapterId())) {
            Integer value = playIndexByChapter.get(this.chapterTtsMap.getBookId() + "_" + this.chapterTtsMap.getChapterId());
            if (value != null) {
                index = value;
            }
        }
        return Math.max(index, -1);
    }

    /**
     * Order matters: elapsed time is cleared and the listen time reported before the start time
     * moves to now, which opens the next reporting window.
     */
    public final void resetReportTime() {
        AudioReportGlobalData.getInstance().setElapsedTime(0);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
    }

    @Override
    public void setVolume(float left, float right) {
        // Volume changes are only logged; the engine is not adjusted.
        LogUtils.debug(logTag,"setVolume: " + left + " - " + right);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        LogUtils.debug(logTag,"ai setSpeed: " + speed);
        this.speed = speed;
        GlobalMediaPlayerAI.getInstance().setSpeed(speed);
    }

    @Override
    public boolean isPlaying() {
        LogUtils.debug(logTag,"isPlaying: " + this.playing);
        return playing;
    }

    /**
     * Records the pause moment so getDuration does not count paused time, then reports the listen
     * time and zeroes the report start time.
     */
    @Override
    public void pause() {
        LogUtils.debug(logTag,"pause");
        lastTickTime = System.currentTimeMillis();
        AiPlayerEngine.getInstance().pause();
        playing = false;
        AudioReportGlobalData.getInstance().setElapsedTime(0);
        ReaderApiUtil.reportListenTime();
        AudioReportGlobalData.getInstance().setStartTime(0);
    }

    @Override
    public void seekTo(long ms) {
        // Seeking is not supported by this player; the position is only logged.
        LogUtils.debug(logTag,"seekTo: " + ms);
    }

    @Override
    public void start() {
        LogUtils.debug(logTag,"start");
        // Marks a resume so that a refreshPlayerConfig arriving right after it does not restart
        // synthesis.
        this.restarting = true;
        lastTickTime = System.currentTimeMillis();
        AiPlayerEngine.getInstance().resume();
        playing = true;
        AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
        AudioReportGlobalData.getInstance().setElapsedTime(0);
    }

    /**
     * Publishes the current item and the reading offset in GlobalPlayerStatus, posting a bus
     * signal only when a bean is created or its refresh check reports a change; the returned
     * position is always 0.
     */
    @Override
    public long getCurrentPosition() {
        LogUtils.debug(logTag,"getCurrentPosition");
        if (this.chapterTtsMap != null && this.chapterTtsMap.getTtsContents() != null &&
                playIndex > -1 && playIndex < this.chapterTtsMap.getTtsContents().size()) {
            TtsContentItem currentContent = this.chapterTtsMap.getTtsContents().get(playIndex);
            if (currentContent != null) {
                CurrentTtsPlayBean ttsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
                if (ttsPlayBean == null) {
                    ttsPlayBean = new CurrentTtsPlayBean(this.chapterTtsMap.getBookId(), this.chapterTtsMap.getChapterId(),
                            this.chapterTtsMap.getBookName(), this.chapterTtsMap.getChapterName(), currentContent);
                    GlobalPlayerStatus.getInstance().setCurrentTtsPlay(ttsPlayBean);
                    postTtsPlayBean();
                } else {
                    if (ttsPlayBean.isRefreshPlayBean(this.chapterTtsMap.getBookId(), this.chapterTtsMap.getChapterId(), this.chapterTtsMap.getBookName(), this.chapterTtsMap.getChapterName(), currentContent)) {
                        postTtsPlayBean();
                    }
                }
                AudioInfo audioInfo = getAudioInfo();
                if (audioInfo != null && !TextUtils.isEmpty(currentContent.getContent())) {
                    CurrentTtsPlayOffsetBean offsetBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
                    float percent = AiPlayerEngine.getInstance().getProgress();
                    // Offset into the chapter text, rounded to the nearest character: an item of
                    // 40 characters starting at 100 with engine progress 0.5 gives (int)(20 + 0.5)
                    // + 100 = 120.
                    int offset = (int) (currentContent.getContent().length() * percent + 0.5) + currentContent.getStartIndex();
                    if (offsetBean == null) {
                        offsetBean = new CurrentTtsPlayOffsetBean(audioInfo.getBookId(), audioInfo.getChapterId(), audioInfo.getBookname(), audioInfo.getTitle(), offset);
                        GlobalPlayerStatus.getInstance().setCurrentTtsPlayOffset(offsetBean);
                        postOffsetBean();
                    } else {
                        if (offsetBean.isRefreshOffsetBean(audioInfo.getBookId(), audioInfo.getChapterId(), audioInfo.getBookname(), audioInfo.getTitle(), offset)) {
                            postOffsetBean();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Does the listen-time accounting and always returns 0; any exception inside is swallowed so
     * the caller never sees it.
     */
    @Override
    public long getDuration() {
        LogUtils.debug(logTag,"getDuration");
        try {
            if (!freeListen) {
                AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
                // Free audio sets freeListen, so the time still accumulates but the callback is
                // not consulted.
                if (audioInfo != null && audioInfo.getIsFreeAudio() == 1) {
                    freeListen = true;
                }
            }
            // While not playing, the tick mark moves to now, so the time added below is about zero
            // and paused time is not counted.
            if (!isPlaying()) {
                lastTickTime = System.currentTimeMillis();
            }

            long currentUseTime = AudioReportGlobalData.getInstance().getStartTime();
            // Reports listen time in windows of 20 seconds: a start time older than 20,000 ms
            // triggers a report and a new window; a playing session with no start time gets one.
            if (currentUseTime > 0 && System.currentTimeMillis() - currentUseTime > 20 * 1000) {
                resetReportTime();
            } else if (isPlaying() && currentUseTime <= 0) {
                AudioReportGlobalData.getInstance().setStartTime(System.currentTimeMillis());
            }
            if (!freeListen) {
                // Adds the wall time since the last tick; for example, ticks 1,500 ms apart on a
                // total of 59,800 ms make 61,300 ms, reported as 61 whole seconds.
                listenDuration = listenDuration + (System.currentTimeMillis() - lastTickTime);
                lastTickTime = System.currentTimeMillis();
                int playSeconds = (int) (listenDuration / 1000L);
                LogUtils.info(logTag,"TTS LISTEN DURATION: " + playSeconds);
                OnMediaPlaybackCallback callback = getPlaybackCallback();
                if (null != callback) {
                    // The callback's answer decides whether later ticks keep consulting it; true
                    // stops the queries until a prepare, completion, error or release resets
                    // freeListen.
                    freeListen = callback.onListenDurationUpdate(playSeconds);
                }
            } else {
                listenDuration = listenDuration + (System.currentTimeMillis() - lastTickTime);
                lastTickTime = System.currentTimeMillis();
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * Stores the page only when it belongs to the book and chapter of the current audio; it takes
     * effect at the next chapter load or refreshPlayerConfig.
     */
    @Override
    public void preparePage(PagePlayBean pagePlayBean) {
        LogUtils.debug(logTag,"setPlaySourceOffset: ");
        AudioInfo audioInfo = getAudioInfo();
        if (audioInfo != null && pagePlayBean != null) {
            if (audioInfo.getChapterId() == pagePlayBean.getChapterId() && audioInfo.getBookId() == pagePlayBean.getBookId()) {
                this.pendingPlayBean = pagePlayBean;
            }
        }
    }

    /**
     * Acts only when a chapter with content is loaded and the bean matches its book and chapter;
     * the engine is released first, and onPlayBeanRefreshed restarts synthesis from the page once
     * release completes.
     */
    @Override
    public void playPage(PagePlayBean playBean) {
        LogUtils.debug(logTag, "refreshJustPlayData: " + (playBean != null));
        if (playBean == null) {
            return;
        }
        if (this.chapterTtsMap != null && this.chapterTtsMap.getTtsContents() != null && !this.chapterTtsMap.getTtsContents().isEmpty()
                && this.chapterTtsMap.getBookId() == playBean.getBookId() && playBean.getChapterId() == this.chapterTtsMap.getChapterId()) {
            AiPlayerEngine.getInstance().release(() -> onPlayBeanRefreshed(playBean));
        }
    }

    @Override
    public void prepare() {
        LogUtils.debug(logTag,"prepare");
        this.restarting = false;
        this.listenDuration = 0L;
        this.playing = false;
        this.freeListen = false;
        this.prepared = false;
        PlayDataSource mPlayDataSource = getDataSource();
        AudioInfo audioInfo = getAudioInfo();
        LogUtils.info(logTag," mediaPlayerTtsSystem prepaer ! ");
        if (mPlayDataSource != null && audioInfo != null) {
            LogUtils.info(logTag,"audio info: " + audioInfo.getVoice_source_code());
            voiceSourceCode = audioInfo.getVoice_source_code();
            // An empty voice source code falls back to "default" before it is given to the engine.
            if (TextUtils.isEmpty(voiceSourceCode)) {
                voiceSourceCode = "default";
            }
            ChapterTtsMapBean chapterTtsMapBean = this.chapterTtsMap;
            // A different book or chapter drops all saved indexes and reloads the text; synthesis
            // starts only inside the load callback, once chapterTtsMap is set.
            if (chapterTtsMapBean == null || chapterTtsMapBean.getBookId() != audioInfo.getBookId() || audioInfo.getChapterId() != this.chapterTtsMap.getChapterId()) {
                LogUtils.debug(logTag,"reset");
                playIndexByChapter.clear();
                ChapterTtsHelper.loadChapterTtsAsync(audioInfo.getBookId(), audioInfo.getBookname(), audioInfo.getChapterId(), audioInfo.getTitle(), bean -> {
                    this.chapterTtsMap = bean;
                    if (pendingPlayBean != null) {
                        // A page requested before the load finished picks the starting item;
                        // otherwise synthesisIndex keeps its current value.
                        synthesisIndex = findPlayIndex(chapterTtsMap, pendingPlayBean);
                        pendingPlayBean = null;
                    }
                    AiPlayerEngine.getInstance().start(speed, voiceSourceCode, engineListener);
                });
            } else {
                LogUtils.debug(logTag,"restart:" + synthesisIndex + " " + playIndex);
                // With no start chosen, resumes at the saved item: a saved index of 5 sets
                // synthesisIndex to 4, so the next synthesis submits item 5; nothing saved gives
                // -1 and item 0.
                if (synthesisIndex == -1) {
                    int savePlayIndex = getSavedPlayIndex();
                    synthesisIndex = savePlayIndex > -1 ? (savePlayIndex - 1) : -1;
                }
                LogUtils.debug(logTag,"restart222:" + synthesisIndex + " " + playIndex);
                AiPlayerEngine.getInstance().start(speed, voiceSourceCode, engineListener);
            }
        }
    }

    // Returns the index just before the item where playback of the page should start.
    public final int findPlayIndex(ChapterTtsMapBean chapterTtsMap, PagePlayBean pagePlayBean) {
        // Example with items starting at 0, 40 and 90: page begin 40 matches item 1 and returns 0;
        // page begin 50 stops at item 2, keeps item 1 and also returns 0; page begin 0 returns -1;
        // a begin past every start returns size - 2, so playback starts at the last item.
        if (chapterTtsMap == null || pagePlayBean == null) {
            return -1;
        }
        if (!CollectionUtils.isEmpty(chapterTtsMap.getTtsContents())) {
            if (chapterTtsMap.getBookId() == pagePlayBean.getBookId()
                    && chapterTtsMap.getChapterId() == pagePlayBean.getChapterId()) {
                int pageStartIndex = pagePlayBean.getPageBegin();
                int targetIndex = -1;
                for (int i = 0; i < chapterTtsMap.getTtsContents().size(); i++) {
                    TtsContentItem item = chapterTtsMap.getTtsContents().get(i);
                    if (item != null) {
                        // Items starting before the page are skipped; null items are skipped too
                        // and never become the target.
                        if (item.getStartIndex() < pageStartIndex) {
                            continue;
                        }
                        if (item.getStartIndex() > pageStartIndex) {
                            // The first item starting after the page begin means the page opens
                            // inside the previous item, so that one is chosen; at i = 0 the max
                            // keeps the target at 0.
                            targetIndex = Math.max(i - 1, 0);
                            break;
                        }
                        if (item.getStartIndex() == pageStartIndex) {
                            targetIndex = i;
                            break;
                        }
                    }
                }
                if (targetIndex == -1) {
                    return chapterTtsMap.getTtsContents().size() - 2;
                } else {
                    if (targetIndex == 0) {
                        return -1;
                    } else {
                        return targetIndex - 1;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Runs after the engine has been released; clearing the utterance map drops ids from the old
     * engine run before prepare starts a new one from synthesisIndex.
     */
    private void restartPlayback() {
        this.prepared = false;
        this.playing = false;
        this.synthesisIndexMap.clear();
        prepare();
    }

    /**
     * Runs once the engine release from playPage has finished; restarts synthesis from the page's
     * item and clears error and report state left by the previous run.
     */
    private void onPlayBeanRefreshed(PagePlayBean pagePlayBean) {
        synthesisIndex = findPlayIndex(chapterTtsMap, pagePlayBean);
        ttsError = false;
        reportKey = "";
        prepared = false;
        synthesisIndexMap.clear();
        playing = false;
        AiPlayerEngine.getInstance().start(speed, voiceSourceCode, engineListener);
    }

    /**
     * Restarts synthesis with the current settings unless a start just happened, and always clears
     * restarting afterwards.
     */
    public void refreshPlayerConfig() {
        LogUtils.info(logTag,"refreshPlayerConfig: " + speed);
        if (!restarting) {
            LogUtils.info(logTag,"ai set peed2: " + synthesisIndex + " " + synthesisIndex);
            if (pendingPlayBean != null) {
                synthesisIndex = findPlayIndex(chapterTtsMap, pendingPlayBean);
                pendingPlayBean = null;
            } else {
                // Resumes at the item that was playing: playIndex 3 sets synthesisIndex to 2 so
                // item 3 is submitted next; playIndex 0 or -1 gives -1 and restarts from item 0.
                synthesisIndex = playIndex > 0 ? (playIndex - 1) : -1;
            }
            // Restarting waits for the engine release to complete before prepare runs again.
            AiPlayerEngine.getInstance().release(this::restartPlayback);
        }
        restarting = false;
    }

    /**
     * Receives engine events and connects them to synthesis, index tracking, shared status beans
     * and the end-of-chapter and error handling.
     */
    public final AiPlayerEngine.EngineListener engineListener = new AiPlayerEngine.EngineListener() {
        @Override
        public void onStart() {
            // The first item is only sent once the chapter text is loaded; onReady sends the
            // following items.
            if (chapterTtsMap != null) {
                synthesizeNextContent();
            }
        }

        @Override
        public void onReady() {
            synthesizeNextContent();
        }

        @Override
        public void onAudioData(byte[] pcm, int len) {
        }

        @Override
        public void onSynthesisStart(String utteranceId) {
            LogUtils.info(logTag,"synthesis start: " + synthesisIndex + " " + utteranceId);
            // Binds the utterance id to the item index current at this point, so the later start
            // and end events can be traced back to their item.
            if (!TextUtils.isEmpty(utteranceId) && synthesisIndex > -1) {
                synthesisIndexMap.put(utteranceId, synthesisIndex);
            }
        }

        @Override
        public void onPlaybackStart(String utteranceId) {
            // The first utterance of a session triggers the prepared handling.
            if (!prepared) {
                onPlaybackPrepared();
            }
            playing = true;
            LogUtils.info(logTag,"play start: " + synthesisIndex + " " + utteranceId);
            // Utterance ids not in the map leave playIndex, the saved index and the shared beans
            // unchanged.
            if (!TextUtils.isEmpty(utteranceId) && synthesisIndexMap.get(utteranceId) != null) {
                Integer index = synthesisIndexMap.get(utteranceId);
                playIndex = index == null ? playIndex : index;
                savePlayIndex(playIndex);
                LogUtils.info(logTag,"play start index: " + playIndex);
                if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null &&
                        playIndex > -1 && playIndex < chapterTtsMap.getTtsContents().size()) {
                    TtsContentItem currentContent = chapterTtsMap.getTtsContents().get(playIndex);
                    if (currentContent != null) {
                        CurrentTtsPlayBean ttsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
                        if (ttsPlayBean == null) {
                            ttsPlayBean = new CurrentTtsPlayBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(),
                                    chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), currentContent);
                            GlobalPlayerStatus.getInstance().setCurrentTtsPlay(ttsPlayBean);
                            postTtsPlayBean();
                        } else {
                            if (ttsPlayBean.isRefreshPlayBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(), chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), currentContent)) {
                                postTtsPlayBean();
                            }
                        }
                        LogUtils.info(logTag,"当前即将播放： " + currentContent.getStartIndex() + " " + currentContent.getEndIndex() + " " + currentContent.getContent());
                    }
                }
            }
        }

        @Override
        public void onPlaybackComplete(String utteranceId) {
            LogUtils.info(logTag,"paly end: " + synthesisIndex + " " + utteranceId);
            // Looks up the finished item, saves it and removes its id so that an empty map means
            // no utterance is still outstanding.
            if (!TextUtils.isEmpty(utteranceId) && synthesisIndexMap.get(utteranceId) != null) {
                Integer index = synthesisIndexMap.get(utteranceId);
                playIndex = index == null ? playIndex : index;
                savePlayIndex(playIndex);
                LogUtils.info(logTag,"play end index: " + playIndex);
                synthesisIndexMap.remove(utteranceId);
                if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null &&
                        playIndex > -1 && playIndex < chapterTtsMap.getTtsContents().size()) {
                    TtsContentItem currentContent = chapterTtsMap.getTtsContents().get(playIndex);
                    if (currentContent != null) {
                        LogUtils.info(logTag,"当前结束播放： " + currentContent.getContent());
                    }
                }
            }
            LogUtils.info(logTag,"ttssystem playend: " + ttsError + " " + synthesisIndexMap.size());
            if (chapterTtsMap != null) {
                LogUtils.info(logTag,"ttssystem playend2: " + synthesisIndex + " " + chapterTtsMap.getTtsContents().size());
            }
            if (ttsError) {
                // The error path waits until every outstanding utterance has finished, then
                // reports the voice type if a report key exists, releases and signals an error.
                if (synthesisIndexMap.isEmpty()) {
                    LogUtils.debug(logTag,"tts error type: " + errorType);
                    if (AudioApi.getCurrentAudioInfo() != null && !TextUtils.isEmpty(reportKey)) {
                        ReaderStat.reportVoiceType(AudioApi.getCurrentAudioInfo(), reportKey, "");
                    }
                    ttsError = false;
                    reportKey = "";
                    playing = false;
                    release();
                    onPlaybackError(0, 0);
                    errorType = -1;
                }
            } else {
                // Ends the chapter when the finished item is the last one: with 10 items,
                // playIndex 9 gives 9 + 1 >= 10, so the player releases and reports completion.
                if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null &&
                        playIndex + 1 >= chapterTtsMap.getTtsContents().size()) {
                    playing = false;
                    release();
                    onPlaybackCompleted();
                }
            }
        }

        @Override
        public void onError(String msg, int errorCode) {
            LogUtils.error(logTag,"on error: " + msg);
            try {
                // Only error code 1000 is handled here; any other code is logged and ignored.
                if (errorCode != 1000) {
                    return;
                }
                // Marks the shared AI error state and hands the voice source to AudioApi before
                // broadcasting a true value under the voice-error bus key.
                GlobalPlayerStatus.getInstance().setShowAiErrorPop(true);
                AudioApi.handleVoiceError(voiceSourceCode);
                LiveDataBus.get().with("key_ai_voice_error", Boolean.class).postValue(true);
                if (AudioApi.getCurrentAudioInfo() != null && !TextUtils.isEmpty(reportKey)) {
                    ReaderStat.reportVoiceType(AudioApi.getCurrentAudioInfo(), reportKey, "");
                }
                ttsError = false;
                reportKey = "";
                playing = false;
                LogUtils.debug(logTag,"tts error type 111: " + errorCode);
                // release clears playing state and the utterance map before onPlaybackError
                // reports listen time and notifies the callback.
                release();
                onPlaybackError(0, 0);
                errorType = -1;
            } catch (Throwable ignored) {
            }
        }

        // Publishes the new item's start as the reading offset; exceptions inside are swallowed.
        @Override
        public void onItemChanged(String utteranceId) {
            try {
                if (!TextUtils.isEmpty(utteranceId)) {
                    Integer index = synthesisIndexMap.get(utteranceId);
                    // This local playIndex shadows the field, so a changed item saves its index
                    // but does not move the player's playIndex.
                    int playIndex = index == null ? -1 : index;
                    if (index != null) {
                        savePlayIndex(playIndex);
                        if (chapterTtsMap != null && chapterTtsMap.getTtsContents() != null &&
                                playIndex > -1 && playIndex < chapterTtsMap.getTtsContents().size()) {
                            TtsContentItem currentContent = chapterTtsMap.getTtsContents().get(playIndex);
                            if (currentContent != null && !TextUtils.isEmpty(currentContent.getContent())) {
                                float startPosition = 0;
                                // With startPosition at 0 the offset is the item's own start: a
                                // start of 100 gives (int)(100 + 0 + 0.5) = 100.
                                int offset = (int) (currentContent.getStartIndex() + Math.ceil(currentContent.getContent().length() * startPosition) + 0.5);
                                CurrentTtsPlayOffsetBean offsetBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayOffset();
                                if (offsetBean == null) {
                                    offsetBean = new CurrentTtsPlayOffsetBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(),
                                            chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), offset);
                                    GlobalPlayerStatus.getInstance().setCurrentTtsPlayOffset(offsetBean);
                                    postOffsetBean();
                                } else {
                                    if (offsetBean.isRefreshOffsetBean(chapterTtsMap.getBookId(), chapterTtsMap.getChapterId(), chapterTtsMap.getBookName(), chapterTtsMap.getChapterName(), offset)) {
                                        postOffsetBean();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Submits at most one item per call, and only when at least one item follows synthesisIndex;
     * each call advances synthesisIndex to the item it submits.
     */
    public final void synthesizeNextContent() {
        if (this.chapterTtsMap != null && this.chapterTtsMap.getTtsContents() != null &&
                this.chapterTtsMap.getTtsContents().size() > synthesisIndex + 1 && synthesisIndex >= -1) {
            String content = "";
            // Skip items that are blank once full-width spaces and BOMs are removed
            do {
                // Advances one item per pass; the loop stops at the first non-blank item or at the
                // last item of the chapter.
                synthesisIndex += 1;
                if (synthesisIndex < this.chapterTtsMap.getTtsContents().size()) {
                    content = this.chapterTtsMap.getTtsContents().get(synthesisIndex).getContent()
                            .replaceAll("\u3000", "").replaceAll("\uFEFF", "");
                }
            } while (TextUtils.isEmpty(content.trim()) && synthesisIndex + 1 < this.chapterTtsMap.getTtsContents().size());
            // A last item that is still blank after cleaning is not submitted, though
            // synthesisIndex has already moved to it.
            if (synthesisIndex < this.chapterTtsMap.getTtsContents().size() && !TextUtils.isEmpty(content.trim())) {
                LogUtils.info(logTag,"DO SYNTHESIS NEXT4: " + content);
                AiPlayerEngine.getInstance().startSynthesis(content, this.chapterTtsMap.getChapterId());
            }
        }
    }

    /**
     * No-op completion callback passed to the engine release on completion.
     */
    public static void onSynthesisIndexZero() {}

    /**
     * Sleeps 200 ms on the thread that runs it, ignoring interruption.
     */
    public static void sleepBriefly(ObservableEmitter<Integer> emitter) throws Exception{
        try {
            Thread.sleep(200);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Releases the engine, clears the report timer and both shared status beans, then resets all
     * per-session fields; chapterTtsMap and the saved per-chapter indexes are kept.
     */
    @Override
    public void release() {
        LogUtils.debug(logTag,"release");
        AiPlayerEngine.getInstance().release(MediaPlayerAiSystem::onReleaseComplete);
        AudioReportGlobalData.getInstance().setStartTime(0);
        AudioReportGlobalData.getInstance().setElapsedTime(0);
        LogUtils.info(logTag,"ai mediaPlayerTtsSystem release ! ");
        GlobalPlayerStatus.getInstance().setCurrentTtsPlay(null);
        GlobalPlayerStatus.getInstance().setCurrentTtsPlayOffset(null);
        // With a chapter still loaded, publishes a play bean for it with no content item, so
        // observers see the chapter with nothing playing.
        if (this.chapterTtsMap != null) {
            CurrentTtsPlayBean ttsPlayBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
            if (ttsPlayBean == null) {
                ttsPlayBean = new CurrentTtsPlayBean(this.chapterTtsMap.getBookId(), this.chapterTtsMap.getChapterId(),
                        this.chapterTtsMap.getBookName(), this.chapterTtsMap.getChapterName(), null);
                GlobalPlayerStatus.getInstance().setCurrentTtsPlay(ttsPlayBean);
                postTtsPlayBean();
            } else {
                if (ttsPlayBean.isRefreshPlayBean(this.chapterTtsMap.getBookId(), this.chapterTtsMap.getChapterId(), this.chapterTtsMap.getBookName(), this.chapterTtsMap.getChapterName(), null)) {
                    postTtsPlayBean();
                }
            }
        }
        // The offset signal is posted whether or not a chapter is loaded.
        postOffsetBean();
        this.synthesisIndex = -1;
        this.playing = false;
        this.restarting = false;
        this.playIndex = -1;
        this.ttsError = false;
        this.reportKey = "";
        this.prepared = false;
        this.listenDuration = 0L;
        this.freeListen = false;
        this.synthesisIndexMap.clear();
    }

    /**
     * No-op completion callback passed to the engine release in release.
     */
    public static void onReleaseComplete() {}
}
