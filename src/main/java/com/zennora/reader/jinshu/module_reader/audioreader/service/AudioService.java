/*
 * Runs audiobook playback as an Android lifecycle service. Commands arrive from bound clients
 * through IAudioReaderInterface, from broadcasts and from start intents; AudioPresenter loads
 * playback data for an AudioInfo, and MediaManager then plays it as a URL stream or as TTS. Every
 * status change goes through postStatus to handleStatusChange, whose onStatus handlers set
 * playStatus, notify serviceCallback and innerCallbacks, refresh the foreground notification, and
 * publish the code on LiveDataBus. Next and previous walk the playlist by currentIndex, and fall
 * back to the chapter links on the current AudioInfo. VIP status and remaining free-listening time
 * decide whether a loaded source is actually played.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import android.app.Notification;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil;
import com.zennora.reader.jinshu.lib_common.utils.AudioUtil;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GlobalMediaPlayer;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioFreeTimeController;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.media.AiPlayerEngine;
import com.zennora.reader.jinshu.module_reader.audioreader.media.MediaManager;
import com.zennora.reader.jinshu.module_reader.audioreader.media.OnMediaPlaybackCallback;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayData;
import com.zennora.reader.jinshu.module_reader.audioreader.model.PlayDataSource;
import com.zennora.reader.jinshu.module_reader.audioreader.notification.AudioNotification;
import com.zennora.reader.jinshu.module_reader.audioreader.presenter.AudioPresenter;
import com.zennora.reader.jinshu.module_reader.audioreader.presenter.AudioProgressPresenter;
import com.zennora.reader.jinshu.module_reader.audioreader.receiver.AudioCustomReceiver;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.AudioReaderSetting;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.ServiceUtils;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ResourceLoadSuccessCallback;
import com.zennora.reader.jinshu.module_tts.core.TtsSpeechEngine;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Serves as MediaManager's playback callback and as the command surface clients call. onCreate
 * must run before any command: innerCallbacks, presenter and mediaManager are created there, and
 * most methods use them without null checks.
 */
public class AudioService extends LifecycleService implements OnMediaPlaybackCallback, IAudioReaderInterface {
    public static final String TAG = "AudioService";
    /**
     * The single external listener, set through setServiceCallback. It may be null, and every use
     * checks for that first.
     */
    public OnServiceCallback serviceCallback;
    /**
     * Every broadcast the filter lets through goes to handleCommandIntent with isFromBroadcast
     * true.
     */
    public AudioCustomReceiver customReceiver = new AudioCustomReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            handleCommandIntent(true, intent);
        }
    };

    /**
     * Created in initComponents. gainAudioFocus and abandonAudioFocus pass this same instance, so
     * the abandon call matches the earlier request.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Created in initComponents. updateNotification uses it to build the foreground notification
     * and shutdown uses it to cancel it.
     */
    public AudioNotification audioNotification;

    /**
     * Created in initComponents with this service registered as its callback. Most calls reach it
     * without a null check.
     */
    public MediaManager mediaManager;
    /**
     * 为 true 时，下次加载播放源时跳过 prepare
     */
    public boolean shouldStartOnConnect = false;

    /**
     * Stays at -1 until the first posted status is handled. Only setStatus writes it, and only the
     * onStatus handlers call setStatus.
     */
    public int playStatus = -1;
    /**
     * Final, so setPlaylist and playList change its contents in place. startAudio clears it when
     * the new chapter belongs to a different book than its first item.
     */
    public final List<AudioInfo> playlist = new ArrayList<>();
    /**
     * Position of the playing chapter in playlist. It is updated by findIndexInPlaylist when
     * startAudio syncs, by start's success callback, or reset to 0. It is left unchanged when
     * skipToNext or skipToPrevious load a chapter link outside the playlist.
     */
    public int currentIndex;
    /**
     * Assigned only in onAudioLoaded. While a load is in flight it still holds the previous
     * chapter, which is why notifyAudioChanging and the cross-book check in startAudio read it.
     */
    public AudioInfo currentAudioInfo;

    /**
     * Assigned in startAudio before the load finishes, so it keeps the latest requested chapter
     * even when loading fails. togglePlayback falls back to it when nothing is current.
     */
    public AudioInfo requestedAudioInfo;

    /**
     * Written by togglePlayback when pausing, by togglePlaybackRequest, by handleAutoComplete and
     * by getAndSetFromUser.
     */
    public boolean isFromUser = true;
    public AudioPresenter presenter;
    public List<OnServiceInnerCallback> innerCallbacks;
    /**
     * releaseMediaPlayers releases every player in this map and then sets the field to null.
     */
    public HashMap<String, MediaPlayer> mediaPlayers;

    /**
     * Receives beans from the key_playThisContent observer registered in onCreate.
     */
    private void playPageContent(PagePlayBean pagePlayBean) {
        if (mediaManager != null) {
            mediaManager.playPage(pagePlayBean);
        }
    }

    /**
     * 状态码：-1/0 默认，1/2 准备，3 播放，5 暂停，6 自动完结，7 错误，8 请求音频中，9 准备完毕，10 失败
     */
    private void handleStatusChange(int status, ObservableEmitter emitter) throws Exception {
        switch (status) {
            case 1:
            case 2:
                onStatusPreparing();
                break;
            case 9:
                onStatusPrepared();
                break;
            case 3:
                onStatusPlaying();
                break;
            case 8:
                onStatusRequesting();
                break;
            case 6:
                onStatusAutoComplete();
                break;
            case 5:
                onStatusPause();
                break;
            case -1:
            case 0:
                onStatusNormal();
                break;
            case 7:
                onStatusError();
                break;
            case 10:
                onStatusFailed();
                break;
        }
        // Observers of key_reader_audio_status_change receive the raw status code, so they must
        // use the same numbering.
        LiveDataBus.get().with("key_reader_audio_status_change").postValue(status);
    }

    /**
     * Runs through postNotificationUpdate on ThreadUtil.execute. With no currentAudioInfo there is
     * nothing to show, so it returns before touching the notification.
     */
    private void updateNotification(ObservableEmitter emitter) throws Exception {
        LogUtils.log(TAG, "updateNotification(0 >> " + currentAudioInfo);
        if (currentAudioInfo == null) {
            return;
        }
        // When the resource the notification waits for finishes loading, the callback posts
        // another update so the notification is rebuilt with it. A load failure changes nothing.
        Notification notification = audioNotification.createNotification(currentAudioInfo, AudioService.this, new ResourceLoadSuccessCallback() {
            @Override
            public void onLoadSuccess() {
                postNotificationUpdate();
            }

            @Override
            public void onLoadFailed() {

            }
        });
        // From Android Q the three-argument overload declares the media-playback foreground type;
        // earlier releases only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(AudioNotification.getNotificationId(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(AudioNotification.getNotificationId(), notification);
        }
    }

    @Override
    public void previous() {
        skipToPrevious();
    }

    /**
     * The offset comes from the PlayDataSource built in startAudio: the saved ting_chapter_offset
     * when a local read status exists, otherwise 0. A chapter heard for the first time therefore
     * seeks to 0.
     */
    public final void onStatusPrepared() {
        setStatus(9);
        LogUtils.log(TAG, "onStatusPrepared() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onPrepared();
        }
        PlayDataSource playDataSource = mediaManager.getPlayDataSource();
        LogUtils.log("AudioPresenter", "seek -> " + playDataSource.getOffset());
        seek(playDataSource.getOffset());
    }

    @Override
    public AudioInfo getRequestedAudioInfo() {
        return requestedAudioInfo;
    }

    /**
     * innerCallbacks are walked from the last index down. A callback can then remove itself during
     * the notification without another one being skipped.
     */
    public final void onStatusPreparing() {
        setStatus(1);
        LogUtils.log(TAG, "onStatusPreparing() >> currentStatus:" + getStatus());
        OnServiceCallback cb = this.serviceCallback;
        if (cb != null) {
            cb.onPreparing();
        }
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback icb = innerCallbacks.get(ii);
            if (icb != null) {
                icb.onPreparing();
            }
        }
    }

    /**
     * Always syncs currentIndex with the playlist, unlike the internal callers that pass false.
     */
    @Override
    public void play(final AudioInfo audioInfo) {
        startAudio(audioInfo, true, null);
    }

    /**
     * Only sets the field. Listeners learn of code 8 from serviceCallback.onAudioRequested in
     * startAudio and from the bus post.
     */
    public final void onStatusRequesting() {
        setStatus(8);
    }

    /**
     * Once this has run the map is null, so a second call returns at once.
     */
    public void releaseMediaPlayers() {
        if (mediaPlayers == null) {
            return;
        }

        for (String key : mediaPlayers.keySet()) {
            releasePlayer(mediaPlayers.get(key));
        }
        mediaPlayers.clear();
        mediaPlayers = null;
    }

    /**
     * The callback is detached before release and destroy, so the manager can no longer call back
     * into this service while it is being torn down.
     */
    public final void releaseMediaManager() {
        if (mediaManager != null) {
            mediaManager.setCallback(null);
            mediaManager.release();
            mediaManager.destroy();
        }
    }

    /**
     * The completion listener is removed first, so nothing reaches it once stop, reset and release
     * have run on the player.
     */
    public final void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.setOnCompletionListener(null);
            player.stop();
            player.reset();
            player.release();
        }
    }

    @Override
    public void resume() {
        resumeFromUser();
    }

    /**
     * Gain the audio focus before playing.
     */
    public final void gainAudioFocus() {
        // Abandoning first means every request starts from released focus, even though this runs
        // at creation, on every load and on every resume.
        abandonAudioFocus();
        LogUtils.log(TAG, "requestAudioFocus >>> ");
        if (ReaderApplication.getInstance() != null) {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Requests long-term focus on the music stream. The result is not checked, so
                // playback continues whether or not focus was granted.
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying() && !isPaused() && (getStatus() != 9) && (getStatus() != 6)) {
            return 0;
        }
        long duration = getDuration();
        long rev = mediaManager.getCurrentPosition();
        // 如果播放进度超过最长时长，则显示最大时长
        if (rev <= duration) {
            return rev;
        } else {
            return duration;
        }
    }

    /**
     * Takes the first item that ServiceUtils.isSameAudio matches. If nothing matches, currentIndex
     * keeps its previous value; an empty playlist sets it to 0.
     */
    public final void findIndexInPlaylist(AudioInfo audioInfo) {
        if (!hasPlaylist()) {
            currentIndex = 0;
            return;
        }

        for (int ii = 0; ii < playlist.size(); ii++) {
            AudioInfo item = playlist.get(ii);
            if (ServiceUtils.isSameAudio(audioInfo, item)) {
                currentIndex = ii;
                break;
            }
        }
    }

    @Override
    public int getStatus() {
        return playStatus;
    }

    /**
     * Writes the field only and notifies no one. Callers that need listeners informed use
     * postStatus instead.
     */
    public final void setStatus(int status) {
        playStatus = status;
    }

    /**
     * 异步请求获取播放数据信息
     */
    public final void startAudio(final AudioInfo audioInfo, boolean syncIndex, @Nullable final AudioPresenter.OnRespCallback respCallback) {
        LogUtils.log("ttsSpeechOakXkx", "audio start: " +audioInfo.getVoiceType());
        // The flag makes the next URL load in loadSource skip prepare exactly once.
        if (audioInfo.isNeedStartWithServiceConnected()) {
            shouldStartOnConnect = true;
        }

        // Passes currentAudioInfo, the chapter being left, not the new request.
        notifyAudioChanging(currentAudioInfo);

        requestedAudioInfo = audioInfo;
        postStatus(8);

        OnServiceCallback cb = this.serviceCallback;
        if (cb != null) {
            cb.onAudioRequested(audioInfo);
        }

        if (currentAudioInfo != null) {
            // Example: current book 10, request book 20, playlist[0] from book 10, so the playlist
            // is cleared. If playlist[0] already belongs to book 20 it is kept.
            if (currentAudioInfo.getBookId() != audioInfo.getBookId()) {
                // cross book
                if (hasPlaylist()) {
                    if (playlist.get(0).getBookId() != audioInfo.getBookId()) {
                        setPlaylist(null);
                    }
                }
            }
        }
        // Stops the current source from playing while the new one is fetched.
        mediaManager.pause();

        presenter.loadAudio(audioInfo, new AudioPresenter.OnRespCallback() {
            @Override
            public void onSuccess(AudioInfo loadedAudioInfo, AudioResp audioResp, int code, BookReadStatusEntity localBookReadstatus) {

                LogUtils.d("tag_ai_media","handleRespSuccess: " +loadedAudioInfo.getVoice_source_code()+" - "+audioInfo.getVoice_source_code());
                // respCallback runs first. For start(index) this sets currentIndex before
                // onAudioLoaded calls updateNavigationState, so navigation is judged from the new
                // index.
                if (respCallback != null) {
                    respCallback.onSuccess(loadedAudioInfo, audioResp, code, localBookReadstatus);
                }
                AudioResp.DataBean audioBean = audioResp.getResult();
                LogUtils.d("tag_ai_media","handleRespSuccess 222: " + " - "+audioInfo.getVoice_source_type());

                LogUtils.log("AudioService", "lfzhai getAudio voiceType:" + audioBean.getVoice_type());
                if (syncIndex) {
                    findIndexInPlaylist(loadedAudioInfo);
                }

                PlayData playData = PlayData.create(audioBean);
                PlayDataSource playDataSource;
                // With a local read status, playback resumes inside the chapter at the saved
                // offset; otherwise it starts at 0.
                if (localBookReadstatus != null) {
                    playDataSource = PlayDataSource.create(playData, localBookReadstatus.ting_chapter_offset);
                } else {
                    playDataSource = PlayDataSource.create(playData, 0L);
                }
                // 当前章节是否是免费使用章节
                boolean hasFreetimer = AudioFreeTimeController.INSTANCE.hasFreeTime();
                // The hasFreeTime result sampled just above is passed on as isFreeChapter.
                LogUtils.log("ttsSpeechOakXkx", "handle success: " +playDataSource.getTtsVoiceType() +" "+playDataSource.getTtsVoiceType() + " "+playDataSource.getCurrentUrl());
                onAudioLoaded(loadedAudioInfo,
                        playDataSource,
                        hasFreetimer, false, audioBean);
            }

            @Override
            public void onFailure(AudioInfo loadedAudioInfo, AudioResp audioResp, int errCode, BookReadStatusEntity localBookReadstatus) {
                LogUtils.log("ttsSpeechOakXkx", "handleRespError() >> " + errCode + " "  );
                if (respCallback != null) {
                    respCallback.onFailure(loadedAudioInfo, audioResp, errCode, localBookReadstatus);
                }

                if (loadedAudioInfo != null && audioResp != null && !TextUtils.isEmpty(audioResp.getMessage())) {
                    ReaderStat.reportRequestPlayError(loadedAudioInfo, "erroCode:" + errCode + " msg:" + audioResp.getMessage());
                }
                // Every load failure is reported as what = extra = 901. onError then ends in
                // stop().
                onError(901, 901, audioResp);
            }
        });
    }

    /**
     * Uses the URL player when the data source has a current URL and the TTS player otherwise. The
     * TTS and AI engine callbacks are detached before either player is chosen. A pending
     * PagePlayBean is given to the manager and cleared, so it applies to one load only. Speed is
     * the saved quarter-step value times 0.25; for example, 6 gives 1.5.
     */
    public final void loadSource(@NonNull AudioInfo audioInfo,
                            @NonNull PlayDataSource playDataSource, boolean isSameChapter) {
        PagePlayBean page = GlobalPlayerStatus.getInstance().getPagePlay();
        mediaManager.pause();
        TtsSpeechEngine.getInstance().setCallback(null);
        AiPlayerEngine.getInstance().setCallback(null);
        if (!StringUtils.isEmpty(playDataSource.getCurrentUrl())) {
            mediaManager.switchToUrlPlayer();
            mediaManager.setAudioInfo(audioInfo);
            mediaManager.setPlayDataSource(playDataSource);
            if (null != page) {
                mediaManager.setPagePlayBean(page);
                GlobalPlayerStatus.getInstance().setPagePlay(null);
            }
            // Consumes shouldStartOnConnect: this one load skips both prepare and the speed
            // setting.
            if (shouldStartOnConnect) {
                shouldStartOnConnect = false;
            } else {
                mediaManager.prepare();
                mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(audioInfo.getBookId()) * 0.25f);
            }
        } else {
            mediaManager.switchToTtsPlayer();
            mediaManager.setAudioInfo(audioInfo);
            mediaManager.setPlayDataSource(playDataSource);
            if (null != page) {
                mediaManager.setPagePlayBean(page);
                GlobalPlayerStatus.getInstance().setPagePlay(null);
            }
            // For the same chapter the TTS player is refreshed instead of prepared again, and the
            // speed is reapplied. A new chapter only gets prepare.
            if (isSameChapter) {
                mediaManager.refresh();
                mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(audioInfo.getBookId()) * 0.25f);
            } else {
                mediaManager.prepare();
            }
        }
    }

    /**
     * playStatus changes only when handleStatusChange runs the matching onStatus handler, not when
     * this method returns.
     */
    public final void postStatus(int status) {
        ThreadUtil.runOnMainThread(emitter -> handleStatusChange(status, emitter));
    }

    /**
     * Abandon the audio focus after playing or play stop.
     */
    public final void abandonAudioFocus() {
        LogUtils.log(TAG, "abandonAudioFocus >>>");
        if (ReaderApplication.getInstance() != null) {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
    }

    /**
     * The two checks are independent. A lone chapter with no playlist neighbours and no chapter
     * links fires both onPlaylistEnd and onPlaylistStart.
     */
    public final void updateNavigationState() {
        if (!hasNext()) {
            onPlaylistEnd();
        }
        if (!hasPrevious()) {
            onPlaylistStart();
        }
    }

    /**
     * The first branch also covers an empty playlist, since currentIndex 0 is at least size-1,
     * which is -1. There getNextAudioInfo falls back to the current chapter's next link, and the
     * load does not sync currentIndex.
     */
    public final void skipToNext() {
        if (currentIndex >= (playlist.size() - 1)) {
            AudioInfo audioInfo = getNextAudioInfo();
            if (audioInfo != null) {
                startAudio(audioInfo, false, null);
            } else {
                onPlaylistEnd();
            }
        } else {
            start(currentIndex + 1);
        }
    }


    public final void resumeFromUser() {
        togglePlayback(true);
    }

    /**
     * Picks the action from the status: 3 pauses; 5 resumes when free time is left; 8 is ignored;
     * 6 advances; 1 prepares again; any other code, such as 0, 7, 9 or 10, reloads the chapter.
     */
    public final void togglePlayback(boolean factor) {
        LogUtils.log("lhq", "status : " + getStatus());
        if (isPlaying()) {
            AudioFreeTimeController.INSTANCE.pauseTimer();
            mediaManager.pause();
            postStatus(5);
            // isFromUser changes only in this pause branch of togglePlayback.
            isFromUser = factor;
            if (getCurrentAudioInfo() != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("book_id", getCurrentAudioInfo().getTingBookId());
                    object.put("chapter_id", getCurrentAudioInfo().getChapterId());
                } catch (JSONException e) {
                    // A failing put is rethrown unchecked, so it leaves togglePlayback after
                    // playback has already paused.
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().reportPosEvent(null, "wkr181", null, "wkr2701037",
                        System.currentTimeMillis(), object);
            }
            // Once free time is used up, onFreeChapterExpired also runs; it plays the unlock
            // prompt when needed and pauses once more.
            if (!AudioFreeTimeController.INSTANCE.hasFreeTime()) {
                onFreeChapterExpired();
            }
        } else if (isPaused()) {
            // Resuming checks only AudioFreeTimeController. The timer restarts before focus is
            // taken and playback starts.
            if (AudioFreeTimeController.INSTANCE.hasFreeTime()) {
                AudioFreeTimeController.INSTANCE.restartTimer();
                gainAudioFocus();
                mediaManager.start();
                // The per-book speed is applied again after start rather than assumed to carry
                // over.
                mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(currentAudioInfo.getBookId()) * 0.25f);
                postStatus(3);
                if (getCurrentAudioInfo() != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("book_id", getCurrentAudioInfo().getTingBookId());
                        object.put("chapter_id", getCurrentAudioInfo().getChapterId());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    NewStat.getInstance().reportPosEvent(null, "wkr181", null, "wkr27010861"
                            , System.currentTimeMillis(), object);
                }
            } else {
                onFreeChapterExpired();
            }
        } else if (getStatus() == 8) {
            // ignore
            LogUtils.log(TAG, "doPlayStateChaned() -> already request url ");
        } else if (getStatus() == 6) {
            next();
        } else if (getStatus() != 1) {
            // With no current chapter, it replays the playlist at currentIndex if that index is in
            // range, or else the last request. If neither exists, nothing happens.
            if (this.currentAudioInfo != null) {
                play(this.currentAudioInfo);
            } else {
                if (hasPlaylist() && currentIndex >= 0 && currentIndex <= playlist.size() - 1) {
                    playList(playlist, currentIndex);
                } else if (requestedAudioInfo != null) {
                    play(requestedAudioInfo);
                }
            }
        } else {
            // Status 1 means the last prepare never completed, so the manager is prepared again
            // with the saved speed.
            if (getStatus() == 1) {
                if (mediaManager != null) {
                    mediaManager.prepare();
                    if (currentAudioInfo != null) {
                        mediaManager.setSpeed(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(currentAudioInfo.getBookId()) * 0.25f);
                    }
                }
            }
        }
    }

    /**
     * Mirrors skipToNext. At index 0, getPreviousAudioInfo skips the playlist and uses
     * prevAudioInfo when preChapterId is above 0; otherwise onPlaylistStart fires.
     */
    public final void skipToPrevious() {
        if (currentIndex <= 0) {
            AudioInfo audioInfo = getPreviousAudioInfo();
            if (audioInfo != null) {
                startAudio(audioInfo, false, null);
            } else {
                onPlaylistStart();
            }
        } else {
            start(currentIndex - 1);
        }
    }

    /**
     * A failing report is swallowed so the notification is still cancelled and the service
     * stopped. onDestroy then does the teardown.
     */
    public final void shutdown() {
        if (getCurrentAudioInfo() != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("book_id", getCurrentAudioInfo().getTingBookId());
                NewStat.getInstance().reportPosEvent(null, null, "wkr280129",
                        "wkr27010871", System.currentTimeMillis(), object);
            } catch (Exception e) {

            }
        }
        audioNotification.cancel();
        AudioApi.stopService();
    }

    /**
     * Forwards the tick count to innerCallbacks only; serviceCallback does not receive it.
     */
    @Override
    public void onTick(int second) {
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback cb = innerCallbacks.get(ii);
            if (cb != null) {
                cb.onTick(second);
            }
        }
    }

    @Override
    public void onCompletion() {
        LogUtils.log(TAG, "onAutoCompletion()");
        handleAutoComplete();
    }

    /**
     * The clip is chosen as follows. When show_guide_dialog is 1 and the guide has been shown
     * fewer times than dialog_times (negative values count as 0), the create-AI clip plays;
     * otherwise the need-VIP clip plays. Example: dialog_times 3 and shown 3 gives the VIP clip.
     * It then pauses as in onFreeChapterExpired but reports through onAiVoiceDisabled. Any
     * Throwable ends the sequence silently.
     */
    public void onAiVoiceDisabled2(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo) {
        if (disableAiVoiceInfo == null) {
            return;
        }

        try {
            GlobalMediaPlayer.getInstance().stop();
            if (disableAiVoiceInfo.getShow_guide_dialog() == 1) {
                int lockTime = disableAiVoiceInfo.getDialog_times();
                if (lockTime < 0) {
                    lockTime = 0;
                }
                if (AudioApi.getGuideDialogShownTimes() < lockTime) {
                    GlobalMediaPlayer.getInstance().play(R.raw.voice_finish_goto_create_ai, null);
                } else {
                    GlobalMediaPlayer.getInstance().play(R.raw.voice_finish_need_vip, null);
                }
            } else {
                GlobalMediaPlayer.getInstance().play(R.raw.voice_finish_need_vip, null);
            }
            AudioFreeTimeController.INSTANCE.pauseTimer();
            mediaManager.pause();
            postStatus(5);
            OnServiceCallback cb = this.serviceCallback;
            if (cb != null) {
                cb.onAiVoiceDisabled(disableAiVoiceInfo);
            }
            postNotificationUpdate();
            GlobalPlayerStatus.getInstance().setPagePlay(null);
            GlobalPlayerStatus.getInstance().setPlaying(false);
        } catch (Throwable ignore) {
        }
    }

    /**
     * The playlist wins when currentIndex has a successor; otherwise the current chapter's next
     * link is used. Example: size 5, index 4 falls through to nextAudioInfo when nextChapterId is
     * above 0.
     */
    public AudioInfo getNextAudioInfo() {
        if (currentIndex >= 0 && hasPlaylist() && currentIndex < playlist.size() - 1) {
            return playlist.get(currentIndex + 1);
        }

        if (currentAudioInfo != null) {
            if (currentAudioInfo.getNextChapterId() > 0) {
                return currentAudioInfo.nextAudioInfo();
            }
        }

        return null;
    }

    /**
     * The upper bound stops a stale index from being used after the playlist has shrunk. That case
     * falls through to the chapter link.
     */
    public AudioInfo getPreviousAudioInfo() {
        if (currentIndex > 0 && hasPlaylist() && currentIndex < playlist.size()) {
            return playlist.get(currentIndex - 1);
        }

        if (currentAudioInfo != null) {
            if (currentAudioInfo.getPreChapterId() > 0) {
                return currentAudioInfo.prevAudioInfo();
            }
        }

        return null;
    }

    /**
     * Tells serviceCallback, then innerCallbacks, then the presenter that there is nothing after
     * the current chapter.
     */
    public final void onPlaylistEnd() {
        postNotificationUpdate();
        OnServiceCallback cb = this.serviceCallback;
        if (cb != null) {
            cb.onPlaylistEnd();
        }

        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback icb = innerCallbacks.get(ii);
            if (icb != null) {
                icb.onPlaylistEnd();
            }
        }
        presenter.onPlaylistEnd();
    }

    /**
     * The counterpart of onPlaylistEnd for the start of the playlist.
     */
    public final void onPlaylistStart() {
        postNotificationUpdate();
        OnServiceCallback cb = this.serviceCallback;
        if (cb != null) {
            cb.onPlaylistStart();
        }

        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback icb = innerCallbacks.get(ii);
            if (icb != null) {
                icb.onPlaylistStart();
            }
        }
        presenter.onPlaylistStart();
    }

    /**
     * Called at request time with the outgoing chapter. onAudioChanged fires later, after a
     * successful load.
     */
    public final void notifyAudioChanging(AudioInfo audioInfo) {
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback icb = innerCallbacks.get(ii);
            if (icb != null) {
                icb.onAudioChanged(audioInfo);
            }
        }
    }

    /**
     * isSameChapter is computed before currentAudioInfo is replaced. The source is loaded only
     * when listening is allowed, there was no network error and the response has no disable-AI
     * info. Even when no source loads, currentAudioInfo is updated and status 1 is posted. The
     * expiry or disable handler at the end then pauses.
     */
    public final void onAudioLoaded(AudioInfo audioInfo, PlayDataSource playDataSource, boolean isFreeChapter, boolean isNetError, AudioResp.DataBean bean) {
        boolean isSameChapter = currentAudioInfo != null && currentAudioInfo.getBookId() == audioInfo.getBookId()
                && currentAudioInfo.getChapterId() == audioInfo.getChapterId();

        AudioInfo lastAudioInfo = currentAudioInfo;

        // Stops any prompt clip that an earlier expiry or disable left playing.
        GlobalMediaPlayer.getInstance().stop();
        boolean hasFreeAudioChapter = hasFreeAudioChapter();
        if (audioInfo != null && audioInfo.getChapterId() > 0) {
            // The chapter id is sent only when it is positive.
            AppWholeManage.getInstance().getMessageBus().post(new AppWholeMessage(24, String.valueOf(audioInfo.getChapterId())));
        }

        LogUtils.log("lhq", "hasFreeAudioChapter: " + hasFreeAudioChapter + ", isFreeChapter: " + isFreeChapter + ", isNetError: " + isNetError);
        if ((hasFreeAudioChapter || isFreeChapter) && !isNetError && bean.getDisable_ai_voice_info() == null) {
            // For the same book, loadSource is called directly. For another book the player is
            // paused first and loadSource is retried once if it throws; a second throw propagates.
            if (this.currentAudioInfo != null && this.currentAudioInfo.getBookId() == audioInfo.getBookId()) {
                LogUtils.log("ttsSpeechOakXkx", "switchVoice5555: ");
                LogUtils.log("lhq", "catch 2");
                loadSource(audioInfo, playDataSource, isSameChapter);
            } else {
                LogUtils.log("ttsSpeechOakXkx", "bookname: " + audioInfo.getBookname());
                mediaManager.pause();

                try {
                    loadSource(audioInfo, playDataSource, isSameChapter);
                } catch (Throwable e) {
                    LogUtils.log("ttsSpeechOakXkx", "switchVoice5555: " + e.getMessage());
                    LogUtils.log("lhq", "catch 1");
                    loadSource(audioInfo, playDataSource, isSameChapter);
                }
            }
        }

        // Assigned whether or not loadSource ran, so the notification and callbacks show the
        // requested chapter even while it is locked.
        this.currentAudioInfo = audioInfo;
        postStatus(1);

        onAudioChanged(lastAudioInfo, this.currentAudioInfo);
        updateNavigationState();
        gainAudioFocus();

        LogUtils.log("lhq", "hasFreeAudioChapter: " + hasFreeAudioChapter + ", isFreeChapter: " + isFreeChapter + " , isNetError: " + isNetError);
        // The expiry check comes first. Example: a non-VIP user with no free time and no network
        // error goes to onFreeChapterExpired even when disable-AI info is present.
        if (!hasFreeAudioChapter && !isFreeChapter && !isNetError) {
            onFreeChapterExpired();
        } else if (bean.getDisable_ai_voice_info() != null) {
            onAiVoiceDisabled2(bean.getDisable_ai_voice_info());
        }
    }

    /**
     * Every recognised action is followed by a click report that carries the action's intent name;
     * errors while reporting are swallowed. Actions with no branch, such as media button, headset
     * plug and Bluetooth state, only reach the log line.
     */
    public final void handleCommandIntent(boolean isFromBroadcast, @NonNull Intent intent) {
        String action = intent.getAction();
        LogUtils.log(TAG, "handleCommandIntent() >> [" + action + "]");
        if ("reader.android.intent.action.PLAY_STATE_CHANED".equals(action)) {
            AudioInfo audioInfo = AudioApi.getCurrentAudioInfo();
            // When the chapter AudioApi reports carries disable-AI info, the disabled prompt is
            // shown instead of toggling playback.
            if (audioInfo != null && audioInfo.getDisableAiVoiceInfo() != null) {
                AudioApi.showAiVoiceDisabled(audioInfo);
            } else {
                resumeFromUser();
            }
            try {
                JSONObject jsonObject = new JSONObject();
                if (null != currentAudioInfo) {
                    jsonObject.put("chapterId", currentAudioInfo.getChapterId());
                    jsonObject.put("bookId", currentAudioInfo.getBookId());
                    jsonObject.put("voiceSourceCode", currentAudioInfo.getVoice_source_code());
                    jsonObject.put("voiceCode", currentAudioInfo.getVoiceType());
                }
                jsonObject.put("intent", "playOrPause");
                NewStat.getInstance().reportClick(null, "wkr181", "wkr181033", "wkr18103301", null, System.currentTimeMillis(), jsonObject);
            } catch (Throwable ignore) {
            }
        } else if ("reader.android.intent.action.ADD_SHELF".equals(action)) {
            if (currentAudioInfo != null) {
                long tingBookId = currentAudioInfo.getTingBookId();
                long chapterId = currentAudioInfo.getChapterId();
                int collectBook = currentAudioInfo.getIs_collect_book();
                BookDetailEntity detailEntity = currentAudioInfo.getBookDetailModel();
                // Only a book not yet collected, and whose details are present, is added. It is
                // marked collected before the shelf call, so later taps skip it, and the
                // notification is then refreshed.
                if (collectBook != 1 && detailEntity != null) {
                    currentAudioInfo.setIs_collect_book(1);
                    ReaderStat.getInstance().reportAudioChapterType(tingBookId, chapterId, 1);
                    ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(5, (int) tingBookId,
                            detailEntity.getName(), detailEntity.getCover())
                            .setChapterCount(detailEntity.getChapter_count())
                            .setFinish(ConversionUtils.toInt(detailEntity.getFinish()));
                    if (detailEntity.getLast_update_chapter() != null) {
                        builder.setLatestChapterId(detailEntity.getLast_update_chapter().getId());
                        builder.setLatestChapterName(detailEntity.getLast_update_chapter().getName());
                    }
                    BookShelfApiUtil.addToShelf(builder.build(), true);
                    postNotificationUpdate();
                }
            }
            try {
                JSONObject jsonObject = new JSONObject();
                if (null != currentAudioInfo) {
                    jsonObject.put("chapterId", currentAudioInfo.getChapterId());
                    jsonObject.put("bookId", currentAudioInfo.getBookId());
                    jsonObject.put("voiceSourceCode", currentAudioInfo.getVoice_source_code());
                    jsonObject.put("voiceCode", currentAudioInfo.getVoiceType());
                }
                jsonObject.put("intent", "addShelf");
                NewStat.getInstance().reportClick(null, "wkr181", "wkr181033", "wkr18103301", null, System.currentTimeMillis(), jsonObject);
            } catch (Throwable ignore) {
            }
        } else if ("reader.android.intent.action.VOICE_ADD".equals(action)) {
            AudioUtil.getInstance().raiseVolume();
            try {
                JSONObject jsonObject = new JSONObject();
                if (null != currentAudioInfo) {
                    jsonObject.put("chapterId", currentAudioInfo.getChapterId());
                    jsonObject.put("bookId", currentAudioInfo.getBookId());
                    jsonObject.put("voiceSourceCode", currentAudioInfo.getVoice_source_code());
                    jsonObject.put("voiceCode", currentAudioInfo.getVoiceType());
                }
                jsonObject.put("intent", "voiceAdd");
                NewStat.getInstance().reportClick(null, "wkr181", "wkr181033", "wkr18103301", null, System.currentTimeMillis(), jsonObject);
            } catch (Throwable ignore) {
            }
        } else if ("reader.android.intent.action.NEXT".equals(action)) {
            skipToNext();
            try {
                JSONObject jsonObject = new JSONObject();
                if (null != currentAudioInfo) {
                    jsonObject.put("chapterId", currentAudioInfo.getChapterId());
                    jsonObject.put("bookId", currentAudioInfo.getBookId());
                    jsonObject.put("voiceSourceCode", currentAudioInfo.getVoice_source_code());
                    jsonObject.put("voiceCode", currentAudioInfo.getVoiceType());
                }
                jsonObject.put("intent", "next");
                NewStat.getInstance().reportClick(null, "wkr181", "wkr181033", "wkr18103301", null, System.currentTimeMillis(), jsonObject);
            } catch (Throwable ignore) {
            }
        } else if ("reader.android.intent.action.PREVIOUS".equals(action)) {
            skipToPrevious();
            try {
                JSONObject jsonObject = new JSONObject();
                if (null != currentAudioInfo) {
                    jsonObject.put("chapterId", currentAudioInfo.getChapterId());
                    jsonObject.put("bookId", currentAudioInfo.getBookId());
                    jsonObject.put("voiceSourceCode", currentAudioInfo.getVoice_source_code());
                    jsonObject.put("voiceCode", currentAudioInfo.getVoiceType());
                }
                jsonObject.put("intent", "previous");
                NewStat.getInstance().reportClick(null, "wkr181", "wkr181033", "wkr18103301", null, System.currentTimeMillis(), jsonObject);
            } catch (Throwable ignore) {
            }
        } else if ("reader.android.intent.action.SHUTDOWN".equals(action)) {
            shutdown();
            try {
                JSONObject jsonObject = new JSONObject();
                if (null != currentAudioInfo) {
                    jsonObject.put("chapterId", currentAudioInfo.getChapterId());
                    jsonObject.put("bookId", currentAudioInfo.getBookId());
                    jsonObject.put("voiceSourceCode", currentAudioInfo.getVoice_source_code());
                    jsonObject.put("voiceCode", currentAudioInfo.getVoiceType());
                }
                jsonObject.put("intent", "close");
                NewStat.getInstance().reportClick(null, "wkr181", "wkr181033", "wkr18103301", null, System.currentTimeMillis(), jsonObject);
            } catch (Throwable ignore) {
            }
        }
        // ignore Headset action
    }

    /**
     * Rebuilds the foreground notification for the new night mode. An undefined night mode keeps
     * the light theme. Nothing happens while no chapter is current or the notification helper is
     * missing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        if (currentAudioInfo != null && audioNotification != null) {

            boolean isDarkTheme = false;
            switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {

                case Configuration.UI_MODE_NIGHT_NO:
                    isDarkTheme = false;
                    break;

                case Configuration.UI_MODE_NIGHT_YES:
                    isDarkTheme = true;
                    break;
            }
            LogUtils.d("听书通知栏", "收到事件，当前的深色模式是：" + isDarkTheme);
            Notification notification = audioNotification.createThemedNotification(currentAudioInfo, AudioService.this, isDarkTheme, new ResourceLoadSuccessCallback() {
                @Override
                public void onLoadSuccess() {
                    postNotificationUpdate();
                }

                @Override
                public void onLoadFailed() {

                }
            });
            startForeground(AudioNotification.getNotificationId(), notification);
        }

    }

    /**
     * @param intent The value passed to {@link #startService} or {@code null} if
     *               the service is being restarted after its process has gone away
     * @return {@link #START_NOT_STICKY} for a missing intent or shutdown, otherwise {@link #START_STICKY_COMPATIBILITY}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The super call keeps LifecycleService's start dispatch running. A null intent comes from
        // a restart after the process died, and there is nothing to act on.
        super.onStartCommand(intent, flags, startId);
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        LogUtils.log(TAG, "onStartCommand() >> [" + action + ", " + flags + ", " + startId + "]");
        // Handled here so that the method returns NOT_STICKY. Unlike the broadcast path, no click
        // report is sent for it.
        if ("reader.android.intent.action.SHUTDOWN".equals(action)) {
            shutdown();
            return START_NOT_STICKY;
        }

        // isFromBroadcast is false here. handleCommandIntent does not read that flag.
        handleCommandIntent(false, intent);

        return START_STICKY_COMPATIBILITY;
    }

    /**
     * True for VIP users or while free time remains. onAudioLoaded uses it together with its
     * isFreeChapter argument.
     */
    public final boolean hasFreeAudioChapter() {
        return UserAccountUtils.isVip() || AudioFreeTimeController.INSTANCE.hasFreeTime();
    }

    /**
     * The unlock clip plays only when audio is not unlocked. The timer and player are then paused,
     * 5 is posted, the client is told to reset, the notification refreshes and the global page
     * state is cleared. Any Throwable ends the sequence silently.
     */
    public void onFreeChapterExpired() {
        LogUtils.log("ttsSpeechOakXkx", "on free audio chapter use up! ");
        try {
            GlobalMediaPlayer.getInstance().stop();
            if (!UserAccountUtils.isAudioUnlocked()) {
                GlobalMediaPlayer.getInstance().play(R.raw.tts_unlock, null);
            }

            AudioFreeTimeController.INSTANCE.pauseTimer();
            mediaManager.pause();
            postStatus(5);
            OnServiceCallback cb = this.serviceCallback;
            if (cb != null) {
                cb.onPlaybackReset();
            }
            // 更新通知
            postNotificationUpdate();

            GlobalPlayerStatus.getInstance().setPagePlay(null);
            GlobalPlayerStatus.getInstance().setPlaying(false);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void next() {
        skipToNext();
    }

    @Override
    public void onPlaybackReset() {
    }

    @Override
    public void pause() {
        // Pausing reuses the user toggle, so isFromUser becomes true. Nothing happens unless the
        // status is 3.
        if (isPlaying()) {
            resumeFromUser();
        }
    }

    /**
     * A null or empty list leaves the playlist empty. If the current chapter is not in the new
     * list, currentIndex keeps its old value.
     */
    @Override
    public void setPlaylist(List<AudioInfo> audioInfos) {
        if (hasPlaylist()) {
            playlist.clear();
        }

        if (!ServiceUtils.isEmpty(audioInfos)) {
            playlist.addAll(audioInfos);
        }

        if (currentAudioInfo == null) {
            currentIndex = 0;
        } else {
            findIndexInPlaylist(currentAudioInfo);
        }
    }

    /**
     * Does nothing while paused. When playing it pauses through togglePlayback; in any other state
     * it stops. isFromUser is then overwritten with factor in both cases.
     */
    @Override
    public void togglePlaybackRequest(boolean factor) {
        if (isPaused()) {
            // ignore
            return;
        }

        AudioFreeTimeController.INSTANCE.pauseTimer();

        if (isPlaying()) {
            togglePlayback(factor);
        } else {
            stop();
        }

        isFromUser = factor;
    }

    @Override
    @Nullable
    public IBinder onBind(@NonNull Intent intent) {
        // Each bind returns a new AudioServiceStub that wraps this service.
        super.onBind(intent);
        LogUtils.log(TAG, "onBind()");
        return new AudioServiceStub(this);
    }

    /**
     * Destroy the service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log(TAG, "onDestroy()");
        if (serviceCallback != null) {
            serviceCallback.onPlaybackInactive();
        }
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback cb = innerCallbacks.get(ii);
            if (cb != null) {
                cb.onDestroy();
            }
        }
        customReceiver.release();
        unregisterReceiver(customReceiver);
        releaseMediaManager();
        abandonAudioFocus();
        MainAppUtil.notifyAudioStatus();

        if (serviceCallback != null) {
            serviceCallback.onServiceDestroyed(currentAudioInfo);
        }

        presenter.destroy();
        releaseMediaPlayers();
        AudioFreeTimeController.INSTANCE.pauseTimer();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (serviceCallback != null) {
            serviceCallback.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        // Forwards the what and extra codes unchanged to serviceCallback.
        LogUtils.log(TAG, "onInfo() >> [" + what + ", " + extra + "]");
        if (serviceCallback != null) {
            serviceCallback.onInfo(what, extra);
        }
    }

    /**
     * Posts 9 and then 3. Handling 9 runs onStatusPrepared, which seeks to the saved chapter
     * offset. The free-listening timer starts only once the source is prepared.
     */
    @Override
    public void onPrepared() {
        postStatus(9);
        postStatus(3);
        LogUtils.log("lhq", "startFreeTimer call");
        AudioFreeTimeController.INSTANCE.startTimer();
    }

    @Override
    public void onSeekComplete() {
        LogUtils.log(TAG, "onSeekComplete()");

        // Notifies serviceCallback first, then innerCallbacks from the last to the first.
        if (serviceCallback != null) {
            serviceCallback.onSeekComplete();
        }

        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback cb = innerCallbacks.get(ii);
            if (cb != null) {
                cb.onSeekComplete();
            }
        }
    }

    /**
     * Called by the system when all clients have been unbound from this service.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.log(TAG, "onUnbind()");
        // Returning false means onRebind is not called when clients bind again. The free timer
        // pauses once no client remains bound.
        AudioFreeTimeController.INSTANCE.pauseTimer();
        return false;
    }

    @Override
    public boolean onListenDurationUpdate(int duringInt) {
        // Always returns true and ignores the duration passed in.
        return true;
    }

    public final void onAudioChanged(AudioInfo audioOld, AudioInfo audioNew) {
        if (audioOld != null && audioNew != null) {
            // Default is -1, so when the key is missing any chapter with a seqid of 0 or more
            // passes the last test.
            int unlockNum = MMKVUtils.getInstance().getInt("mmvk_common_key_ai_max_unlock_num", -1);
            if (audioOld.getBookId() == audioNew.getBookId()
                    && audioOld.getTingBookId() == audioNew.getTingBookId()
                    && audioOld.getChapterId() != audioNew.getChapterId()) {
                // The flag is set when moving to another chapter of the same book: from a voice
                // source type other than "0" to type "0", with a seqid above the unlock limit.
                // Example: limit 20 and new seqid 21 sets it.
                if (!"0".equals(audioOld.getVoice_source_type()) && "0".equals(audioNew.getVoice_source_type()) && audioNew.getCurrentSeqid() > unlockNum) {
                    AudioApi.setAiVoiceExpired(true);
                }
            }
        }

        // 更新通知
        postNotificationUpdate();

        // update callback info
        OnServiceCallback cb = this.serviceCallback;
        if (cb != null) {
            cb.onAudioChanged(audioOld, audioNew);
        }

        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback icb = innerCallbacks.get(ii);
            if (icb != null) {
                icb.onAudioSwitched(audioOld, audioNew);
            }
        }
    }

    /**
     * 刷新通知
     */
    @Override
    public void postNotificationUpdate() {
        // updateNotification runs through ThreadUtil.execute, not on the caller's stack, so
        // callers return before the notification is rebuilt.
        ThreadUtil.execute(emitter -> updateNotification(emitter));
    }

    @Override
    public void onCreate() {
        // innerCallbacks and presenter are created before initComponents, whose focus request and
        // receiver registration may lead to callbacks. AudioProgressPresenter is the only inner
        // callback registered here.
        super.onCreate();
        innerCallbacks = new ArrayList<>();
        presenter = new AudioPresenter();
        innerCallbacks.add(new AudioProgressPresenter(this));
        LogUtils.log(TAG, "onCreate()");
        initComponents();
        // The observer is bound to this service's lifecycle, so it stops delivering once the
        // service is destroyed.
        LiveDataBus.get().with("key_playThisContent", PagePlayBean.class).observe(this, bean -> {
            playPageContent(bean);
        });
    }

    public final void initComponents() {
        audioFocusListener = new ReaderOnAudioFocusChangeListener();
        audioNotification = new AudioNotification(this);
        mediaManager = new MediaManager();
        mediaManager.setCallback(this);
        // Focus is requested as soon as the service is created, before anything plays.
        gainAudioFocus();

        IntentFilter filter = new IntentFilter();
        filter.addAction("reader.android.intent.action.NEXT");
        filter.addAction("reader.android.intent.action.PLAY_STATE_CHANED");
        filter.addAction("reader.android.intent.action.VOICE_ADD");
        filter.addAction("reader.android.intent.action.ADD_SHELF");
        filter.addAction("reader.android.intent.action.");
        filter.addAction("reader.android.intent.action.PREVIOUS");
        filter.addAction("reader.android.intent.action.SHUTDOWN");
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // The overload that takes a flag exists from API 33. RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(customReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(customReceiver, filter);
        }
    }

    @Override
    public float getSpeed() {
        return mediaManager.getSpeed();
    }

    public boolean isError() {
        return getStatus() == 7;
    }

    @Override
    public void setServiceCallback(OnServiceCallback callback) {
        this.serviceCallback = callback;
    }

    public boolean isPlaying() {
        return getStatus() == 3;
    }

    /**
     * Applied only while playing. In other states the value is ignored, and loadSource and resume
     * read the saved per-book speed instead. Example: 5 gives 1.25.
     */
    @Override
    public void setSpeed(int quaterTimesNumber) {
        if (isPlaying()) {
            LogUtils.log(TAG, "lfzhai: bookid :" + currentAudioInfo.getBookId() + "getSpeedInQuaterTimes " + quaterTimesNumber);
            mediaManager.setSpeed(quaterTimesNumber * 0.25f);
        }
    }

    /**
     * Counts request (8) and both preparing codes (1 and 2) as loading. Prepared (9) does not
     * count.
     */
    public boolean isLoading() {
        int status = getStatus();
        return status == 8 || status == 2 || status == 1;
    }

    @Override
    public AudioInfo getCurrentAudioInfo() {
        return currentAudioInfo;
    }

    public boolean isPaused() {
        return getStatus() == 5;
    }

    public boolean hasPlaylist() {
        return !ServiceUtils.isEmpty(playlist);
    }

    public boolean hasNext() {
        return getNextAudioInfo() != null;
    }

    public boolean hasPrevious() {
        return getPreviousAudioInfo() != null;
    }

    @Override
    public boolean isFromUser() {
        return isFromUser;
    }

    /**
     * Returns the value it replaces, so a caller can read and reset the user flag in one step.
     */
    @Override
    public boolean getAndSetFromUser(boolean fromUser) {
        boolean previous = this.isFromUser;
        this.isFromUser = fromUser;
        return previous;
    }

    @Override
    public void notifyPlaybackStarted() {
        if (serviceCallback != null) {
            serviceCallback.onPlaybackActive();
        }
    }

    @Override
    public void notifyStateChanged() {
        if (serviceCallback != null) {
            serviceCallback.onPlaybackInactive();
        }
    }

    @Override
    public long getDuration() {
        // Read by getCurrentPosition to clamp the position.
        return mediaManager.getDuration();
    }

    @Override
    public void seek(long msecond) {
        // Seeks are dropped in every other status, including while preparing. This is why
        // onStatusPrepared sets 9 first.
        if (!isPlaying() && !isPaused() && getStatus() != 9 && getStatus() != 6) {
            return;
        }
        mediaManager.seekTo(msecond);
    }

    @Override
    public void setVoiceType(String voiceType) {
        // The voice type changes on the current AudioInfo itself before it is loaded again.
        // onAudioLoaded sees the same chapter, so a TTS source is refreshed rather than prepared.
        AudioInfo currAudioInfo = getCurrentAudioInfo();
        if (currAudioInfo != null) {
            currAudioInfo.setVoiceType(voiceType);
            startAudio(currAudioInfo, false, null);
        }
    }

    @Override
    public void start(final int index) {
        // currentIndex moves only when the load succeeds. An out-of-range index or an empty
        // playlist only logs.
        if (hasPlaylist() && index < playlist.size() && index >= 0) {
            startAudio(playlist.get(index), false, new AudioPresenter.OnRespCallback() {
                @Override
                public void onSuccess(AudioInfo audioInfo, AudioResp audioResp, int code, BookReadStatusEntity localBookReadstatus) {
                    currentIndex = index;
                }

                @Override
                public void onFailure(AudioInfo audioInfo, AudioResp audioResp, int errCode, BookReadStatusEntity localBookReadstatus) {

                }
            });
            return;
        }

        LogUtils.log(AudioService.TAG, "start(index) >> 没有找到指定数据 index = " + index);
    }

    @Override
    public void stop() {
        // Posts 0 and releases the manager. onError relies on this to end in the normal state.
        postStatus(0);
        mediaManager.release();
    }

    public final void handleAutoComplete() {
        if (this.serviceCallback != null
                && this.serviceCallback.getExternalPlayer() != null
                && this.serviceCallback.getExternalPlayer().getStatus() == 1) {
            // 外部播放器状态为 1 时只标记完结，不自动播放下一章
            postStatus(6);
            isFromUser = true;
        } else {
            // Posts 6 and then advances. If there is no next chapter, skipToNext fires
            // onPlaylistEnd instead.
            postStatus(6);
            this.next();
        }
    }

    @Override
    public void playList(List<AudioInfo> audioInfoList, int startIndex) {
        if (ServiceUtils.isEmpty(audioInfoList)) {
            return;
        }

        // 传入的可能就是当前播放列表，先复制再清空
        List<AudioInfo> items = new ArrayList<>(audioInfoList);
        // The copy taken above keeps items intact even when audioInfoList is this same playlist,
        // which clear would otherwise empty.
        if (hasPlaylist()) {
            playlist.clear();
        }
        playlist.addAll(items);
        start(startIndex);
    }

    @Override
    public void onError(int what, int extra, AudioResp response) {
        LogUtils.log(TAG, "onError() >> [" + what + ", " + extra + "]");
        // The status sequence is 7 and then 0, because stop posts 0. Listeners on the bus see both
        // codes. The server message is shown when present; otherwise a network exception tip is
        // shown.
        mediaManager.pause();
        postStatus(7);
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            ToastUtils.show(response.getMessage());
        } else {
            ToastUtils.show(ReaderApplication.getInstance().getString(R.string.reader_network_exception_tips));
        }
        if (serviceCallback != null) {
            serviceCallback.onError(what, extra, response);
        }

        stop();
        postNotificationUpdate();
    }

    /**
     * 开始播放
     */
    public final void onStatusPlaying() {
        setStatus(3);
        LogUtils.log(TAG, "onStatusPlaying() >> currentStatus:" + getStatus());
        // Refreshes the notification so it shows the playing state, then reports both active and
        // playing to serviceCallback.
        postNotificationUpdate();
        if (serviceCallback != null) {
            serviceCallback.onPlaybackActive();
            serviceCallback.onPlaying();
        }
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback cb = innerCallbacks.get(ii);
            if (cb != null) {
                cb.onStart();
            }
        }
    }

    public final void onStatusError() {
        // Only serviceCallback is told; innerCallbacks are not notified of errors.
        setStatus(7);
        LogUtils.log(TAG, "onStatusError() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onPlaybackInactive();
        }
    }

    public final void onStatusFailed() {
        // Only records 10 and logs; no listener other than the bus post hears about it.
        setStatus(10);
        LogUtils.log("ttsSpeechOakXkx", "onStatusError() >> currentStatus:" + getStatus());
    }

    public final void onStatusAutoComplete() {
        // On completion the notification refreshes, serviceCallback gets inactive and completion,
        // the app is notified, and innerCallbacks get onComplete.
        setStatus(6);
        LogUtils.log(TAG, "onStatusAutoComplete() >> currentStatus:" + getStatus());
        postNotificationUpdate();
        if (serviceCallback != null) {
            serviceCallback.onPlaybackInactive();
            serviceCallback.onCompletion();
        }
        MainAppUtil.notifyAudioStatus();
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback cb = innerCallbacks.get(ii);
            if (cb != null) {
                cb.onComplete();
            }
        }
    }

    public final void onStatusNormal() {
        // Handles both -1 and 0, but always stores 0, so -1 is never restored once replaced.
        setStatus(0);
        LogUtils.log(TAG, "onStatusNormal() >> currentStatus:" + getStatus());
        if (serviceCallback != null) {
            serviceCallback.onPlaybackInactive();
        }
    }

    public final void onStatusPause() {
        // A pause refreshes the notification, notifies serviceCallback and the app, and calls
        // onPause on every inner callback.
        setStatus(5);
        LogUtils.log(TAG, "onStatusPause() >> currentStatus:" + getStatus());
        postNotificationUpdate();
        if (serviceCallback != null) {
            serviceCallback.onPlaybackInactive();
            serviceCallback.onPause();
        }

        MainAppUtil.notifyAudioStatus();
        for (int ii = innerCallbacks.size() - 1; ii >= 0; ii--) {
            OnServiceInnerCallback cb = innerCallbacks.get(ii);
            if (cb != null) {
                cb.onPause();
            }
        }
    }

    /**
     * This interface method does nothing here; disabling is handled by onAiVoiceDisabled2 when
     * onAudioLoaded finds disable info.
     */
    @Override
    public void onAiVoiceDisabled(AudioResp.DisableAiVoiceInfo disableAiVoiceInfo) {
    }
}
