/*
 * Shows one episode of a short-video collection as a page inside a parent CollectionFragment. The
 * episode arrives as JSON in the arguments and is parsed in getDataBindingConfig, which reads
 * states, so initViewModel must run first. onViewCreated then wires the ShortVideoView and the
 * LiveDataBus channels. onResume plays the episode only when it is unlocked or the user is VIP,
 * through reportPlay and a delayed autoPlayRunnable. Player callbacks send stat events, add watch
 * time and ask the parent to advance, while the SeekBar and bottom-popup callbacks handle seeking,
 * the episode list and collecting.
 */
package com.zennora.reader.jinshu.module_playlet.ui.fragment;

import toast.ToastUtils;

import com.lxj.xpopup.interfaces.SimpleCallback;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.RecommentContentBean;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_playlet.BR;
import com.zennora.reader.jinshu.module_playlet.R;
import com.zennora.reader.jinshu.module_playlet.data.bean.CollectionItemClickBean;
import com.zennora.reader.jinshu.module_playlet.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.jinshu.module_playlet.domain.request.CollectionPlayRequester;
import com.zennora.reader.jinshu.module_playlet.utils.BottomListener;
import com.zennora.reader.jinshu.module_playlet.view.CollectionPageBottomView;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoPlayer;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.lxj.xpopup.XPopup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Receives three kinds of callbacks: player events from ShortVideoView through ShortVideoObserver,
 * drag events from the progress SeekBar, and layout clicks through BottomListener, since the
 * binding config passes this fragment in as two binding params.
 */
public class CollectionVideoPlayFragment extends BaseFragment implements ShortVideoObserver, SeekBar.OnSeekBarChangeListener,
        BottomListener {
    /**
     * Set true on the first onResume and never reset; it limits the reward preload to that first
     * resume, and onPlayError advances to the next episode only once it is true.
     */
    public boolean hasResumed = false;
    /**
     * Set by reportPlay only when the episode passed the unlock/VIP gate; pauseForBackground
     * pauses the player only after that.
     */
    public boolean hasStartedPlay = false;
    public ShortVideoView videoView;
    public CollectionVideoFragmentStates states;
    public RecommentContentBean contentBean;
    /**
     * -1 means the user has not moved the thumb during the current drag; onStopTrackingTouch seeks
     * only when it is 0 or more.
     */
    public int seekProgress = -1;
    public CollectionPlayRequester playRequester;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment; onDestroy
     * clears its queue and then sets it to null.
     */
    public Handler handler = new Handler();
    /**
     * Start of the watch segment now being timed; the duration reported on pause or completion is
     * now minus this value, and it is reset to now after each report.
     */
    public long playStartTime = System.currentTimeMillis();
    /**
     * Stays false until onPlayStarted first fires; after that reportPlay and autoPlayRunnable call
     * resume() on the existing stream instead of starting it again.
     */
    public boolean userLeft;
    public boolean firstLoad = true; //首次展示时上报一次当前合集
    public boolean seeking = false; //正在拖动seekbar的判断是否拖动
    public long lastSeekTime = 0;//时间判断是否拖动
    /**
     * Never set back to true, so the progress event is sent once per fragment instance.
     */
    public boolean firstProgressReported = true; //保证只被上报一次
    /**
     * Also one-way, so the completion event is sent at most once per fragment even if the episode
     * is replayed.
     */
    public boolean playCompleteReported = true;
    public boolean playPauseFlag = true; //保证合集频道的第一次打开的上报
    /**
     * Set by pauseForBackground and cleared by reportPlay; while true, autoPlayRunnable does
     * nothing and onPlayStarted pauses at once.
     */
    public boolean inBackground = false;

    public InvestRequester investRequester;
    /**
     * Posted by reportPlay with a 1000 ms delay. It returns if the page went to the background,
     * was detached, or lost its view in that time. It plays the first entry of mShortVideoBean,
     * which reportPlay has already checked is not empty.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (inBackground || !isAdded() || videoView == null) {
                return;
            }
            videoView.setLoop(false);
            videoView.setMute(false);
            videoView.setMirror(false);
            videoView.setAutoPlay(true);
            // userLeft is true only after playback has started once, so a fresh page loads the
            // stream while a returning page continues from where it stopped.
            if (userLeft){
                videoView.resume();
            }else {
                videoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
            }
        }
    };
    /**
     * Not null while the episode popup is open; the dismiss callback and the item-click handlers
     * set it back to null, and showBottomPopup refuses to build a second one while it is set.
     */
    public CollectionPageBottomView bottomView;

    /**
     * The lock channel has no id in its key, so every live episode page gets the event; only the
     * page whose positionOrder equals the old order closes its popup and asks the parent to
     * switch.
     */
    private void onLockItemClick(CollectionItemClickBean bean) {
        if (bean.getOldPositionOrder() == contentBean.positionOrder) {
            if (bottomView != null && bottomView.isShow()) {
                bottomView.dismiss();
                bottomView = null;
            }
            switchPositionOrder(contentBean, bean.getOldPositionOrder(), bean.getNewPositionOrder());
        }
    }

    /**
     * Same filter as the lock handler, but for an unlocked target the parent only scrolls its
     * pager to the new position order.
     */
    private void onUnlockItemClick(CollectionItemClickBean bean) {
        if (bean.getOldPositionOrder() == contentBean.positionOrder) {
            if (bottomView != null && bottomView.isShow()) {
                bottomView.dismiss();
                bottomView = null;
            }
            if (getParentFragment() instanceof CollectionFragment){
                ((CollectionFragment)getParentFragment()).scrollToPosition(bean.getNewPositionOrder());
            }
        }
    }

    /**
     * The channel key already contains this collectionId, and the value is compared with
     * collectionId again before the collect icon state is set to 1.
     */
    private void onFeedCollected(Long feedId) {
        if (contentBean.collectionId == feedId) {
            states.collectState.set(1);
        }
    }

    private void onFeedUncollected(Long feedId) {
        if (contentBean.collectionId == feedId) {
            states.collectState.set(0);
        }
    }

    /**
     * The value is ignored; the previous episode posts to this feed's channel on its first frame,
     * so this page starts loading early with autoplay off.
     */
    private void onPrePlay(Boolean isContinuePlay) {
        playVideoNow();
    }

    /**
     * Run by the 3-second timer from onResume; count is the timer's emitted value and is unused.
     * Observable.timer emits on RxJava's computation scheduler, so this runs off the main thread.
     * Progress syncs only for unlocked episodes or VIP users, with the last flag false, while
     * onCollectClick passes true.
     */
    private void requestPlayRecord(Long count) throws Exception {
        if (contentBean.positionOrder <= contentBean.unlockMaxSeqid || UserAccountUtils.isVip()) {
            playRequester.syncProgress(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder, false);
        }
    }

    /**
     * Given to the bottom popup as its add-to-shelf callback. It adds a shelf entry with the
     * episode total as chapter count and the current order as chapter number, then sends the
     * collect request. Nothing happens if the bean is null or collectionId is not positive.
     */
    private void addToShelf() {
        if (contentBean != null && contentBean.collectionId > 0) {
            BookShelfApiUtil.addShelf(new ShelfInfoBean.Builder(3, (int) contentBean.collectionId, contentBean.collectionTitle, contentBean.collectionCover)
                            .setChapterCount(contentBean.episodeTotalNumber)
                            .setChapterNo(contentBean.positionOrder)
                    .build(), true);
            playRequester.collect(contentBean.collectionId, contentBean.feedId,contentBean.positionOrder);
        }
    }

    /**
     * The bean goes through a Gson round trip: it is serialized here and parsed in
     * getDataBindingConfig, so each page holds its own deserialized copy, and changes the page
     * makes do not reach the caller's object.
     */
    public static CollectionVideoPlayFragment newInstance(RecommentContentBean contentBean, int contentPosition) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String gsonStr = gson.toJson(contentBean);
        bundle.putString("content_bean", gsonStr);
        bundle.putInt("content_position", contentPosition);

        CollectionVideoPlayFragment fragment = new CollectionVideoPlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentShow() {
        // Restarts the watch-time segment each time the page becomes visible, so time spent off
        // screen is not counted.
        playStartTime = System.currentTimeMillis();
    }

    public void markCollectionShown() {
        states.hasExtra.set(true);
    }

    /**
     * Observers are bound to the view lifecycle owner, so this must run after the view exists (it
     * is called from onViewCreated) and they stop when the view is destroyed. The collected,
     * uncollected and preplay channel names contain this page's collectionId or feedId, so only
     * events for this collection or feed arrive. contentBean must already be parsed.
     */
    public final void observeLiveData() {
        LiveDataBus.get().with("collection_lock_item_click", CollectionItemClickBean.class)
                .observe(getViewLifecycleOwner(), this::onLockItemClick);

        LiveDataBus.get().with("collection_unlock_item_click", CollectionItemClickBean.class)
                .observe(getViewLifecycleOwner(), this::onUnlockItemClick);

        LiveDataBus.get().with("collection_feed_collected_success" + contentBean.collectionId, Long.class)
                .observe(getViewLifecycleOwner(), this::onFeedCollected);

        LiveDataBus.get().with("collection_feed_uncollected_success" + contentBean.collectionId, Long.class)
                .observe(getViewLifecycleOwner(), this::onFeedUncollected);

        LiveDataBus.get().with("collection_video_v_preplay_" + contentBean.feedId, Boolean.class)
                .observe(getViewLifecycleOwner(), this::onPrePlay);
    }


    @Override
    public void onPlayBegin() {
        // The invest report goes out only for the first play-begin of this page, whatever happens
        // later.
        if (firstLoad) {
            firstLoad = false;
            LogUtils.info("自动打开书", "上报当前合集的feedId：" + contentBean.feedId);
            investRequester.report(String.valueOf(contentBean.feedId), "1");
        }
        playStartTime = System.currentTimeMillis();

        //首播日志
        String feedIdStr = String.valueOf(contentBean.feedId);
        // playPauseFlag is set back to true by onPlayPause and onPlayComplete, so this first-play
        // event is sent again after every pause or completion; a feedId of 0 or less is never
        // reported.
        if (playPauseFlag && !TextUtils.isEmpty(feedIdStr) && contentBean.feedId > 0){
            playPauseFlag = false;
            JSONObject feedPlayJsonObject = new JSONObject();
            try {
                feedPlayJsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                feedPlayJsonObject.put("bookid", feedIdStr);
                feedPlayJsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr250101", System.currentTimeMillis(), feedPlayJsonObject);
        }

        // Sent on every play-begin of the final episode, not only the first.
        if (isLastEpisode() && getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).onLastEpisodePlay(contentBean.collectionId, contentBean.feedId);
        }
    }

    /**
     * Returns early when there is no bean or no video entry, leaving the view without a player.
     * Otherwise it publishes the bean to the layout, shows the collection cover (resized to the
     * screen width at quality 75) until onFirstFrame hides it, and attaches a player built on the
     * application object. It registers this fragment as the observer so all callbacks arrive here.
     */
    public final void initVideoPlayer() {
        if (contentBean == null) return;
        if (contentBean.mVideoBean == null) return;
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) return;

        states.contentBean.set(contentBean);
        String cover = new ImageUrlUtils(contentBean.collectionCover).resize(ScreenUtils.getScreenWidth(), 0).quality(75).build();
        states.coverUrl.set(cover);
        states.coverVisible.set(true);
        ShortVideoPlayer shortVideoPlayer = new ShortVideoPlayer(ReaderApplication.getInstance());
        videoView.setShortVideoPlayer(shortVideoPlayer);
        videoView.addObserver(this);
        videoView.setRenderMode(0);
        videoView.setMirror(false);
    }

    @Override
    public void onPlayPrepared() {
        // Starts as soon as the stream is prepared, whether the load came from autoPlayRunnable or
        // from playVideoNow.
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onPlayProgress(long current, long total, int position, int allDuration) {
        // The one-time progress event is checked before the seeking guard, so it can fire during a
        // drag.
        if (current > 3 && firstProgressReported){
            firstProgressReported = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010849", System.currentTimeMillis(), jsonObject);
        }
        // While the thumb is held, the bar is not overwritten by playback progress.
        if (seeking) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Allows at most one UI update per 500 ms. onStopTrackingTouch also sets lastSeekTime, so
        // after release at t=10000 a callback at 10300 is skipped and one at 10600 updates and
        // moves the window.
        if (Math.abs(currentTime - lastSeekTime) < 500) {
            return;
        }
        lastSeekTime = currentTime;
        try {
            Integer duration = states.duration.get();
            // The duration is filled in only while it is still the initial 0 (or null), so it is
            // taken from the first accepted callback.
            if (duration == null || duration == 0) {
                states.duration.set(Math.toIntExact(total));
            }
            // Math.toIntExact throws when a value does not fit in an int; the catch below then
            // drops this update without an error.
            states.progress.set(Math.toIntExact(current));
        } catch (Exception e) {
        }
    }

    /**
     * Orders are compared directly: episode 30 of a 30-episode collection is the last one, and so
     * is any order equal to episodeTotalNumber.
     */
    public final boolean isLastEpisode() {
        return contentBean.positionOrder == contentBean.episodeTotalNumber;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            Gson gson = new Gson();
            // Rebuilds the bean from the JSON string that newInstance stored.
            contentBean = gson.fromJson(getArguments().getString("content_bean"), RecommentContentBean.class);
            if (getParentFragment() instanceof CollectionFragment) {
                // The parent holds one collect state for the whole collection: -1 means unset, so
                // the first page built seeds it from its bean, and later pages copy it. A collect
                // toggled on one episode then carries over to pages built afterwards.
                if (((CollectionFragment) getParentFragment()).collectState == -1) {
                    ((CollectionFragment) getParentFragment()).collectState = contentBean.isCollect;
                } else {
                    contentBean.isCollect = ((CollectionFragment) getParentFragment()).collectState;
                }
            }
        }
        // Only the first recommendation entry is shown; an empty or missing list leaves the
        // default empty RecommendExtra in states.
        if (!CollectionUtils.isEmpty(contentBean.recommendExtra)){
            states.recommendExtra.set(contentBean.recommendExtra.get(0));
        }
        return new DataBindingConfig(R.layout.playlet_fragment_collection_play, BR.w1, states)
                .addBindingParam(BR.r, this)
                .addBindingParam(BR.l0, this);
    }

    /**
     * Opens the reader for the first recommended book. It does nothing when there is no
     * recommendation or its bookId is null, and sends a click stat before navigating through
     * ARouter.
     */
    @Override
    public void onBookClick() {
        if (CollectionUtils.isEmpty(contentBean.recommendExtra)) {
            return;
        }

        RecommentContentBean.RecommendExtra recommendExtra = contentBean.recommendExtra.get(0);
        if (recommendExtra.bookId == null) {
            return;
        }
        NewStat.getInstance().recordPath("wkr33105");
        JSONObject extJObj = new JSONObject();
        try {
            extJObj.put("feed_id", String.valueOf(contentBean.feedId));
            extJObj.put("collection_id", String.valueOf(contentBean.collectionId));
            extJObj.put("book_id", String.valueOf(contentBean.bookId));
        } catch (Throwable e) {
        }
        NewStat.getInstance().onClick(extSourceId, "wkr327", "wkr32708", "wkr3270801", null, System.currentTimeMillis(), extJObj);
        ARouter.getInstance().build("/reader/main/container").withInt("book_id", recommendExtra.bookId).navigation();
    }

    @Override
    public void onPlayComplete() {
        LogUtils.log("CollectionVideoPlayFragment onPlayComplete");
        // Lets the next onPlayBegin send the first-play event again.
        playPauseFlag = true;
        if (playCompleteReported){
            playCompleteReported = false;
            JSONObject playJsonObject = new JSONObject();
            try {
                playJsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                playJsonObject.put("feed_id", String.valueOf(contentBean.feedId));
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010851", System.currentTimeMillis(), playJsonObject);
        }
        // Adds the segment since playStartTime to the watch-time total. For example, a start at
        // 1000 ms and completion at 61000 ms adds 60000 ms; the segment is then reported and
        // playStartTime is reset so the next segment starts now.
        if (playStartTime > 0) {
            DurationStatisticsUtil.addVideoDuration(System.currentTimeMillis() - playStartTime);
            LogUtils.log("addVideoDuration - " + (System.currentTimeMillis() - playStartTime));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("duration", String.valueOf(System.currentTimeMillis() - playStartTime));
            jsonObject.put("feed_id", contentBean.feedId);
            playStartTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010824", System.currentTimeMillis(), jsonObject);

        // At the end of the final episode the parent is told the collection is finished; otherwise
        // the parent is asked to play the one after its current position.
        if (isLastEpisode()) {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).onCollectionComplete();
            }
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).playNext(((CollectionFragment) getParentFragment()).currentPosition);
            }
        }
    }

    @Override
    public void initViewModel() {
        // Each ViewModel is scoped to this fragment. The requesters also observe its lifecycle;
        // onDestroyView later stops playRequester by hand and unregisters it.
        states = getFragmentScopeViewModel(CollectionVideoFragmentStates.class);
        playRequester = getFragmentScopeViewModel(CollectionPlayRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        getLifecycle().addObserver(playRequester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void onPlayStop() {
        LogUtils.log("CollectionVideoPlayFragment onPlayStop");
    }

    /**
     * Posts to the channel named after the parent's next feed id; that page's onPrePlay, if it is
     * observing, starts loading its stream.
     */
    public final void sendPrePlayEvent() {
        if (getParentFragment() instanceof CollectionFragment) {
            LiveDataBus.get().with("collection_video_v_preplay_" + ((CollectionFragment) getParentFragment()).getNextFeedId()).postValue(true);
        }
    }

    public void pausePlayback() {
        if (videoView == null) return;
        videoView.pause();
    }

    /**
     * The flag is set before pausing so an autoplay already queued, or a start callback that
     * arrives later, also leaves playback paused. The pause itself happens only after reportPlay
     * has let this episode play.
     */
    public final void pauseForBackground() {
        inBackground = true;
        if (hasStartedPlay && videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Clears the background flag first, even for locked episodes. For an unlocked episode (or VIP)
     * it saves the last played order under a key built from collection and user id, updates shelf
     * read time and history, and starts or resumes playback. With unlockMaxSeqid 5 and
     * positionOrder 6 for a non-VIP user, only the flag is cleared.
     */
    public final void reportPlay() {
        inBackground = false;
        if (contentBean == null) return;
        if (contentBean.mVideoBean == null) return;
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) return;

        if (contentBean.unlockMaxSeqid >= contentBean.positionOrder || UserAccountUtils.isVip()) {
            MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + contentBean.collectionId + "_" + UserAccountUtils.getUserId(), contentBean.positionOrder);
            BookShelfApiUtil.updateReadTime(3, (int) contentBean.collectionId);
            CollectionApiUtil.addHistory((int) contentBean.collectionId, contentBean.collectionTitle, contentBean.collectionCover, contentBean.feedId,
                contentBean.episodeTotalNumber, contentBean.positionOrder, contentBean.isCollect, 253, 0);
            // After the first start the existing stream is resumed at once; a first play waits for
            // autoPlayRunnable 1000 ms later.
            if (userLeft) {
                if (videoView != null) {
                    videoView.setLoop(false);
                    videoView.setMirror(false);
                    videoView.resume();
                    videoView.setMute(false);
                }
            } else {
                handler.postDelayed(autoPlayRunnable, 1000);
            }
            hasStartedPlay = true;
        }
    }


    @Override
    public void onNetStatusChanged() {

    }

    @Override
    public void onSlide(int orientation) {
        // Only orientation value 1 makes the parent go full screen; other values are ignored.
        if (orientation == 1 && getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).onFullScreenClick();
        }
    }

    /**
     * Loads the stream with autoplay off; onPlayPrepared still calls start() once preparation
     * ends.
     */
    public final void playVideoNow() {
        if (videoView != null) {
            videoView.setAutoPlay(false);
            videoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        }
    }

    public final void preloadRewardAd() {
        if (contentBean != null) {
            LogUtils.d("readerAdPreLoad","当前短剧： " + contentBean.positionOrder + " 最大解锁：" + contentBean.unlockMaxSeqid);
        }

        // Skips the preload while two or more unlocked episodes remain ahead: at order 3 with
        // unlockMax 5, 3+2<=5 returns early; at order 4, 6>5 goes on. With a null bean this check
        // is passed over.
        if (contentBean != null && contentBean.positionOrder + 2 <= contentBean.unlockMaxSeqid) {
            return;
        }
        LogUtils.d("readerAdPreLoad","当前短剧开始预加载激励视频！！！");
        if (!isPageActive()) return;
        if (UserAccountUtils.isVip()) {
            return;
        }
        RewardCacheManager.getInstance().preload("64", mActivity, true, null);
    }


    /**
     * Stores the new unlock limit and, if the view is not playing, runs reportPlay again so an
     * episode unlocked while on screen starts without another resume.
     */
    public void updateUnlockMax(int unlockMax){
        if (contentBean!=null){
            contentBean.unlockMaxSeqid = unlockMax;
        }
        if (videoView !=null){
            if (!videoView.isPlaying()){
                reportPlay();
            }
        }
    }


    @Override
    public void onFirstFrame() {
        // The MMKV flag is cleared before the popup opens, so one setting of it opens the episode
        // list only once.
        if (MMKVUtils.getInstance().getBoolean("mmkv_key_ws_from_recomment_collection", false)) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_ws_from_recomment_collection", false);
            showBottomPopup();
        }
        // The cover stays on screen until real video frames appear; the next episode is then told
        // to load ahead.
        states.coverVisible.set(false);
        sendPrePlayEvent();
    }

    @Override
    public void onPlayStarted() {
        // From here on reportPlay and autoPlayRunnable resume instead of restarting.
        userLeft = true;
        // Covers a start that finishes after the page has gone to the background.
        if (inBackground && videoView != null) {
            videoView.pause();
        }
    }

    public void resumePlayback() {
        if (videoView != null && !videoView.isPlaying()) {
            reportPlay();
        }
    }

    /**
     * The show stat is sent before the bottomView check, so it is reported even when the popup is
     * already open. isDestroyOnDismiss and the dismiss callback clear the reference, so the next
     * call builds a new popup.
     */
    public final void showBottomPopup() {
        if (!isPageActive()) {
            return;
        }
        if (contentBean != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", contentBean.collectionId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onShow(extSourceId, "wkr327", "wkr32701", "wkr3270102", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
        }
        if (bottomView != null) {
            return;
        }
        bottomView = new CollectionPageBottomView(mActivity);
        bottomView.setData(contentBean, this::addToShelf);
        new XPopup.Builder(getContext()).hasShadowBg(true).hasStatusBar(true).isDestroyOnDismiss(true).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView basePopupView) {
                super.onDismiss(basePopupView);
                if (bottomView != null) {
                    bottomView = null;
                }
            }
        }).asCustom(bottomView).show();
    }


    /**
     * Requires the parent to be a CollectionFragment: the cast below is unchecked and only a null
     * parent is filtered. The current video is paused before the parent switches episodes.
     */
    public final void switchPositionOrder(RecommentContentBean recommentContentBean, int oldOrder, int newOrder) {
        if (getParentFragment() == null) return;
        if (videoView != null) {
            videoView.pause();
        }
        ((CollectionFragment) getParentFragment()).switchEpisode(recommentContentBean, oldOrder, newOrder, true);
    }

    public final void showMobileNetworkRemind() {
        if (!isPageActive()) {
            return;
        }
        // For network type 1 it returns without saving the date, so the check runs again on the
        // next resume.
        int netType = NetworkUtils.getNetworkType();
        if (netType == 1) {
            return;
        }
        // Saving today's date is what lets onResume skip this toast for the rest of the day.
        MMKVUtils.getInstance().putString("mmkv_key_ws_mobile_network_remind",
            TimeUtils.getToday().toString());
        ToastUtils.show(getResources().getString(R.string.ws_mobile_network_remind_toast_tips));
    }

    @Override
    public void onPlayPause() {
        LogUtils.log("CollectionVideoPlayFragment onPlayPause");
        // Lets the next onPlayBegin send the first-play event again.
        playPauseFlag = true;
        JSONObject jsonObject_playPause = new JSONObject();
        try {
            if (contentBean != null) {
                jsonObject_playPause.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject_playPause.put("feed_id", String.valueOf(contentBean.feedId));
            }
        } catch (Exception e) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010331", System.currentTimeMillis(), jsonObject_playPause);
        // lastPlayTime lives on the application object and is shared across pages; it is reported
        // here only when positive and is then reset to now.
        if (ReaderApplication.getInstance().lastPlayTime > 0) {
            long duration = System.currentTimeMillis() - ReaderApplication.getInstance().lastPlayTime;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("duration", String.valueOf(duration));
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, null, null, "wkr27010854", System.currentTimeMillis(), jsonObject);
            ReaderApplication.getInstance().lastPlayTime = System.currentTimeMillis();
        }

        // Same segment accounting as onPlayComplete: the time since playStartTime is added and
        // reported, then playStartTime restarts.
        if (playStartTime > 0) {
            DurationStatisticsUtil.addVideoDuration(System.currentTimeMillis() - playStartTime);
            LogUtils.log("addVideoDuration - " + (System.currentTimeMillis() - playStartTime));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("duration", String.valueOf(System.currentTimeMillis() - playStartTime));
            jsonObject.put("feed_id", contentBean.feedId);
            playStartTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010824", System.currentTimeMillis(), jsonObject);
    }

    /**
     * The two flags are always set to opposite values, so the layout can bind the visible and the
     * hidden views separately.
     */
    public final void setSeekBarState(boolean scrubbing) {
        states.controlsVisible.set(scrubbing);
        states.controlsHidden.set(!scrubbing);
    }


    @Override
    public void onPlayError(int error, String msg) {
        // Pages made ahead of time that have never resumed ignore errors; only a page that has
        // been shown asks the parent for the next episode.
        if (hasResumed) {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).playNext(((CollectionFragment) getParentFragment()).currentPosition);
            }
        }
    }

    @Override
    public void onFullScreenClick() {
        if (getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).onFullScreenClick();
        }
    }

    @Override
    public void onPlayLoading() {

    }

    @Override
    public void onPlayReleased() {

    }

    @Override
    public void loadInitData() {

    }

    @Override
    public void onLoadingEnd() {
        states.loading.set(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping every pending message also removes a queued autoPlayRunnable, so it cannot run
        // after the handler is set to null.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(autoPlayRunnable);
        handler = null;
        // Usually already null here, because onDestroyView releases and clears videoView first.
        if (videoView != null) {
            videoView.release();
        }
        states.destroyed.set(true);
    }

    @Override
    public void onDestroyView() {
        // Pauses, releases and detaches the render view, clears its container, and stops
        // playRequester by hand. It runs only while videoView exists and catches every Throwable,
        // so a failing step never blocks super.onDestroyView.
        try {
            if (null != videoView) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoView.release();
                videoView.getTXCloudVideoView().removeVideoView();
                ((ViewGroup) videoView.getParent()).removeAllViews();
                videoView = null;
                playRequester.onStop(this);
                getLifecycle().removeObserver(playRequester);
            }
        } catch (Throwable e) {

        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Playback is paused and the background flag set before super.onPause.
        pauseForBackground();
        super.onPause();

        // The current collection and feed are saved only when both ids are positive.
        if (contentBean != null && contentBean.collectionId > 0 && contentBean.feedId > 0) {
            AutoOpenDataBean autoOpenDataBean = new AutoOpenDataBean();
            autoOpenDataBean.type = 1;
            autoOpenDataBean.collectionId = contentBean.collectionId;
            autoOpenDataBean.feedId = contentBean.feedId;
            autoOpenDataBean.providerId = 253;
            LogUtils.info("杀进程打开书", "合集播放页保存的进度信息：" + autoOpenDataBean);
            MMKVUtils.getInstance().putObject("mmkv_common_key_pre_kill_app_data", autoOpenDataBean);
        }
        // Cancels the 3-second progress sync from onResume, so progress syncs only if the page
        // stayed resumed at least 3 seconds.
        if (null != timerDisposable && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }

    }

    /**
     * Created on each onResume; disposed in onPause and by onCollectClick, which syncs progress
     * itself.
     */
    public Disposable timerDisposable;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the pending seek position and the time labels; progress set by
        // code does not.
        if (fromUser) {
            seekProgress = progress;
            states.progressText.set(TimeUtils.formatDuration(progress));
            states.durationText.set(TimeUtils.formatDuration(seekBar.getMax()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPageActive()) {
            return;
        }
        // The parent is the source of truth: this page publishes its feed id, takes the parent's
        // unlockMaxSeqid, and shows the extra row only when the parent has recommendations.
        if (getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).currentFeedId = contentBean.feedId;
            contentBean.unlockMaxSeqid = ((CollectionFragment) getParentFragment()).unlockMaxSeqid;
            ((CollectionFragment) getParentFragment()).updateFeed(contentBean.feedId);
            if (CollectionUtils.isNotEmpty(((CollectionFragment) getParentFragment()).recommendList)) {
                states.hasExtra.set(true);
            } else {
                states.hasExtra.set(false);
            }
        }
        // The reward ad is preloaded only on the first resume of this page.
        if (!hasResumed) {
            preloadRewardAd();
        }
        hasResumed = true;
        if (contentBean.unlockMaxSeqid >= contentBean.positionOrder || UserAccountUtils.isVip()) {
            // The remind toast is shown at most once per day, by comparing the stored date string
            // with today.
            if (!MMKVUtils.getInstance().getString("mmkv_key_ws_mobile_network_remind").equals(TimeUtils.getToday().toString())) {
                showMobileNetworkRemind();
            }
            if (getParentFragment() instanceof CollectionFragment){
                // Playback starts only when the parent itself is not paused.
                if (!((CollectionFragment)getParentFragment()).isPaused){
                    reportPlay();
                }
            }
            MMKVUtils.getInstance().putObject("mmkv_key_ws_crash_collection_info",
                new WsLandSlideLocalBean(contentBean.feedId, contentBean.collectionId, contentBean.positionOrder, contentBean.unlockMaxSeqid,
                contentBean.episodeTotalNumber, contentBean.collectionCover, contentBean.collectionTitle, 253, 0L));

            // Auto-collect: with N = 3 and a start order of 2, reaching order 5 gives 5 - 2 = 3 >=
            // 3, so an uncollected collection is collected and the page, bean and parent all store
            // state 1.
            int autoCollectedNum = MMKVUtils.getInstance().getInt("mmkv_key_favorite_auto_playlet_number");
            if (autoCollectedNum > 0 && getParentFragment() instanceof CollectionFragment) {
                if (((CollectionFragment) getParentFragment()).startPositionOrder != null) {
                    if (contentBean.isCollect == 0 && (contentBean.positionOrder - ((CollectionFragment) getParentFragment()).startPositionOrder >= autoCollectedNum)) {
                        onCollectClick(true);
                        states.collectState.set(1);
                        contentBean.isCollect = 1;
                        ((CollectionFragment) getParentFragment()).collectState = 1;
                    }
                }
            }
        }

        JSONObject jsonObject_collect = new JSONObject();
        try {
            jsonObject_collect.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject_collect.put("feed_id", String.valueOf(contentBean.feedId));
        } catch (Exception e) {
        }
        NewStat.getInstance().onShow(extSourceId, "wkr327", "wkr32705", "wkr3270501", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject_collect);

        // Uses RxJava's default timer scheduler, so requestPlayRecord runs 3 seconds later on a
        // computation thread unless onPause or a collect click disposes the timer first.
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribe(this::requestPlayRecord);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isPageActive()) {
            return;
        }
        // Stops the parent views from taking over the horizontal drag while scrubbing.
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        // Blocks onPlayProgress from moving the thumb and resets the pending seek.
        seeking = true;
        seekProgress = -1;
        setSeekBarState(true);
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_progress_enlarge));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_thumb_enlarge));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isPageActive()) {
            return;
        }
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        // Opens a 500 ms window in which onPlayProgress ignores callbacks, so an old position does
        // not snap the thumb back after release.
        lastSeekTime = System.currentTimeMillis();
        seeking = false;
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_progress_normal));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_thumb_normal));
        setSeekBarState(false);
        if (videoView != null && seekProgress >= 0) {
            // seekProgress holds the last position set by the user in onProgressChanged during
            // this drag; it stays -1 when the thumb was not moved.
            videoView.seekTo(seekProgress);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // videoView must be found before initVideoPlayer uses it; observeLiveData needs the view
        // lifecycle owner that now exists.
        videoView = view.findViewById(R.id.svv_homepage_video);
        observeLiveData();
        initViews();
        initVideoPlayer();
    }

    public final void initViews() {
    }

    @Override
    public void onEpisodeListClick() {
        // Sends the click stat, then opens the episode popup, which is not reopened if it is
        // already showing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", contentBean.collectionId);
            jsonObject.put("feed_id", contentBean.feedId);
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(extSourceId, "wkr327", "wkr32704", "wkr3270401", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
        showBottomPopup();
    }

    @Override
    public void onCollectClick(boolean isCollect) {
        // Also called with true by onResume's auto-collect. Collecting cancels the pending timer
        // and syncs progress at once with the flag true, then adds the shelf entry and sends the
        // collect request; uncollecting removes the shelf entry and cancels. The icon state is
        // updated by the caller or by the collected/uncollected LiveDataBus events.
        if (isCollect) {
            NewStat.getInstance().recordPosition("wkr32703");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", contentBean.collectionId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", "wkr32703", "wkr270101", System.currentTimeMillis(), jsonObject);
            if (timerDisposable!=null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            playRequester.syncProgress(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder, true);
            if (contentBean != null && contentBean.collectionId > 0) {
                BookShelfApiUtil.addShelf(new ShelfInfoBean.Builder(3, (int) contentBean.collectionId, contentBean.collectionTitle, contentBean.collectionCover)
                                .setChapterCount(contentBean.episodeTotalNumber)
                                .setChapterNo(contentBean.positionOrder)
                        .build(), true);
                playRequester.collect(contentBean.collectionId, contentBean.feedId,contentBean.positionOrder);
            }
        } else {
            BookShelfApiUtil.removeShelf(3, (int) contentBean.collectionId);
            playRequester.cancelCollect(contentBean.collectionId);
        }
    }


    /**
     * Observable values bound by the layout; the fragment writes to them and the layout reacts.
     */
    public static class CollectionVideoFragmentStates extends StateHolder {
        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<String> progressText = new State<>("");
        public final State<String> durationText = new State<>("");
        public final State<Boolean> controlsVisible = new State<>(false);
        public final State<Boolean> controlsHidden = new State<>(true);
        /**
         * 0 means not yet known; onPlayProgress fills it once from the player total.
         */
        public final State<Integer> duration = new State<>(0);
        public final State<Integer> progress = new State<>(0);
        public final State<Boolean> coverVisible = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<RecommentContentBean> contentBean = new State<>(new RecommentContentBean());
        public final State<Boolean> destroyed = new State<>(false);
        public final State<Boolean> loadingDone = new State<>(true);
        /**
         * -1 until set; 1 and 0 are written for collected and uncollected.
         */
        public final State<Integer> collectState = new State<>(-1);
        public final State<Boolean> loading = new State<>(false);
        public final State<RecommentContentBean.RecommendExtra> recommendExtra = new State<>(new RecommentContentBean.RecommendExtra());
        public final State<Boolean> hasExtra = new State<>(false);

    }
}
