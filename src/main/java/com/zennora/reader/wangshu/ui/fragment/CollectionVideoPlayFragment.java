/*
 * Runs one episode page of a vertically paged short-video collection hosted by a
 * CollectionFragment parent. It restores its RecommentContentBean from the arguments, binds it to
 * CollectionVideoFragmentStates and drives a ShortVideoView through play, pause, seek and episode
 * end. onResume checks the unlock limit and VIP status, then plays or resumes, saves crash data
 * and may auto-collect; onPause pauses and saves the kill-app restore record. Player callbacks
 * update the seek bar, send statistics events and hand control back to the parent at episode end
 * or error. LiveDataBus channels keyed by collection id or feed id link pages, for example to
 * preload the next feed's page.
 */
package com.zennora.reader.wangshu.ui.fragment;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NavigationBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoPlayer;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CollectionItemClickBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.domain.request.CollectionPlayRequester;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;
import com.zennora.reader.wangshu.view.CollectionPageBottomView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Acts as the player's observer, the seek bar's listener and the bottom bar's listener, so most of
 * its methods are callbacks that share the fields below.
 */
public class CollectionVideoPlayFragment extends BaseFragment implements ShortVideoObserver, SeekBar.OnSeekBarChangeListener, BottomListener {

    /**
     * Episode shown by this page, parsed in getDataBindingConfig; its unlockMaxSeqid is refreshed
     * from the parent in onResume and in updateUnlockMaxSeqid, and many methods read it without a
     * null check.
     */
    public RecommentContentBean content;
    public ShortVideoView videoView;
    public CollectionVideoFragmentStates states;
    public CollectionPlayRequester collectionPlayRequester;
    public InvestRequester investRequester;
    /**
     * Three-second timer started in each onResume; disposed in onPause and when the user collects
     * by hand, so onPlayDelayElapsed does not also send its non-manual collect.
     */
    public Disposable delayDisposable;
    public Disposable playDisposable;
    public Disposable secondDisposable;

    /**
     * Becomes true on the first onResume; limits the reward preload to that first resume, and
     * onPlayError hands off to the parent only once it is set.
     */
    public boolean hasStarted = false;
    /**
     * Set once playCurrentVideo gets past its lock check; pauseIfPlaying pauses only after that.
     */
    public boolean hasPlayed=false;

    /**
     * -1 means no drag position was chosen, so a touch that starts and stops without moving does
     * not seek.
     */
    public int seekProgress = -1;
    /**
     * Start of the current watch segment; reset on play begin and resume and after each pause or
     * complete report, so each duration sent covers only time since then.
     */
    public long lastTickTime=System.currentTimeMillis();
    /**
     * Starts true and is cleared by the first onPlayBegin, so the investRequester report goes out
     * once per fragment instance.
     */
    public boolean firstOpenReported =true;

    /**
     * True while the user drags the seek bar; onPlayProgress leaves the bar alone during that
     * time.
     */
    public boolean seeking = false;
    /**
     * Time of the last drag end and of the last accepted progress update; onPlayProgress drops
     * updates less than 500 ms after it.
     */
    public long lastSeekTime = 0L;

    //本地上报控制
    public boolean durationReported=true;
    /**
     * Like durationReported above, starts true and is cleared after its one event: the completion
     * event is sent at most once per instance.
     */
    public boolean playCompleteReported=true;
    /**
     * Set true on every pause and completion so the next onPlayBegin sends its begin event again;
     * cleared when that event goes out.
     */
    public boolean reportPending =true;


    /**
     * At most one popup at a time: showCollectionBottomPopup returns while this is set, and it is
     * cleared on dismiss and when a lock or unlock item is handled.
     */
    public CollectionPageBottomView bottomView;

    /**
     * Becomes true in onPlayPrepared; decides between resuming the prepared player and starting it
     * from the media info.
     */
    public boolean pageLoaded;

    //是否已经被隐藏
    public boolean hiddenState=false;




    /**
     * Carries autoPlayRunnable; onDestroy removes its callbacks and then sets it to null.
     */
    public Handler handler = new Handler();

    /**
     * Posted with a one-second delay by playCurrentVideo when the player is not yet prepared. It
     * checks hiddenState and isAdded again because the page may have been swiped away or detached
     * during the delay; if the player got prepared meanwhile it resumes, otherwise it starts the
     * first short video with auto play on.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (hiddenState) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            if (videoView != null) {
                videoView.setLoop(false);
                videoView.setMute(false);
                videoView.setPreloadOnly(false);
                videoView.setAutoPlay(true);
                if (pageLoaded) {
                    videoView.resume();
                } else {
                    // Only the first entry of mShortVideoBean is ever played by this page.
                    videoView.startPlay(content.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
                }
            }
        }
    };

    /**
     * Registers five bus channels against the view lifecycle, so observers go away with the view.
     * The three channel names that embed collectionId or feedId reach only pages of that
     * collection or feed, and content must be set before this runs.
     */
    public final void observeLiveData() {
        LiveDataBus.get()
                .with("collection_lock_item_click", CollectionItemClickBean.class)
                .observe(getViewLifecycleOwner(), this::onLockItemClick);
        LiveDataBus.get()
                .with("collection_unlock_item_click", CollectionItemClickBean.class)
                .observe(getViewLifecycleOwner(), this::onUnlockItemClick);
        LiveDataBus.get()
                .with("collection_feed_collected_success" + content.collectionId, Long.class)
                .observe(getViewLifecycleOwner(), this::onFeedCollected);
        LiveDataBus.get()
                .with("collection_feed_uncollected_success" + content.collectionId, Long.class)
                .observe(getViewLifecycleOwner(), this::onFeedUncollected);
        LiveDataBus.get()
                .with("collection_video_v_preplay_" + content.feedId, Boolean.class)
                .observe(getViewLifecycleOwner(), this::onVideoPrePlay);

    }

    /**
     * Every page of the collection receives the click; only the page whose positionOrder equals
     * the old position reacts, closing the popup and asking the parent to show the unlock prompt.
     */
    private void onLockItemClick(CollectionItemClickBean bean) {
        if (bean.getOldPositionOrder() != content.positionOrder) {
            return;
        }
        if (bottomView != null && bottomView.isShow()) {
            bottomView.dismiss();
            bottomView = null;
        }
        switchEpisode(content, bean.getOldPositionOrder(), bean.getNewPositionOrder());
    }

    /**
     * Same position filter as onLockItemClick, but the target episode is already open, so the
     * parent pager jumps straight to the new position.
     */
    private void onUnlockItemClick(CollectionItemClickBean bean) {
        if (bean.getOldPositionOrder() != content.positionOrder) {
            return;
        }
        if (bottomView != null && bottomView.isShow()) {
            bottomView.dismiss();
            bottomView = null;
        }
        if (getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).jumpToPosition(bean.getNewPositionOrder());
        }
    }

    /**
     * Sets collectState to 1 so the bound collect button shows collected; onFeedUncollected sets 0
     * the same way.
     */
    private void onFeedCollected(Long collectionId) {
        if (content.collectionId == collectionId) {
            states.collectState.set(1);
        }
    }

    private void onFeedUncollected(Long collectionId) {
        if (content.collectionId == collectionId) {
            states.collectState.set(0);
        }
    }

    /**
     * The Boolean value is ignored: any post on this feed's preplay channel loads the video
     * without playing so it is buffered before the user swipes here.
     */
    private void onVideoPrePlay(Boolean aBoolean) {
        loadVideoWithoutAutoPlay();
    }



    /**
     * Runs after the three-second timer, on RxJava's computation scheduler since Observable.timer
     * is given none. Example: positionOrder 5, unlockMaxSeqid 3, not VIP gives 5 > 3, so nothing
     * is sent; the false argument marks this as the non-manual collect.
     */
    private void onPlayDelayElapsed(Long aLong) throws Exception {
        // 已解锁或会员时才上报
        if (content.positionOrder > content.unlockMaxSeqid && !UserAccountUtils.isVip()) {
            return;
        }
        collectionPlayRequester.collect(content.collectionId, content.feedId, content.positionOrder, false);

    }

    /**
     * The bean is stored as Gson JSON in the arguments so it survives fragment recreation;
     * getDataBindingConfig parses it back.
     */
    public static CollectionVideoPlayFragment newInstance(RecommentContentBean bean, int position) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("content_bean", gson.toJson(bean));
        args.putInt("content_position", position);
        CollectionVideoPlayFragment fragment = new CollectionVideoPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing unless there is at least one short video. The cover is resized to screen width
     * at quality 75 and stays visible until onVideoRenderStart hides it at the first frame; the
     * player gets the application context and this fragment as its observer.
     */
    public final void initVideoPlayer() {
        if (content != null && content.mVideoBean != null && CollectionUtils.isNotEmpty(content.mVideoBean.mShortVideoBean)) {
            states.contentBean.set(content);
            ImageUrlUtils imageUrlUtils = new ImageUrlUtils(content.collectionCover);
            String url = imageUrlUtils.resize(ScreenUtils.getScreenWidth(), 0).quality(75).build();
            states.coverUrl.set(url);
            states.coverVisible.set(true);
            ShortVideoPlayer player = new ShortVideoPlayer(ReaderApplication.getInstance());
            videoView.setShortVideoPlayer(player);
            videoView.addObserver(this);
            videoView.setRenderMode(0);
            videoView.setPreloadOnly(false);
        }
    }

    /**
     * Example: positionOrder 20 with episodeTotalNumber 20 is the last episode, which changes what
     * onPlayBegin and onPlayComplete do.
     */
    public final boolean isLastEpisode() {
        return content.positionOrder == content.episodeTotalNumber;
    }

    @Override
    public void onBottomShown(){
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", content.collectionId);
            json.put("feed_id", content.feedId);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onClick(extSourceId, "wkr327", "wkr32704", "wkr3270401", String.valueOf(content.feedId), System.currentTimeMillis(), json);
        showCollectionBottomPopup();
    }

    public void enableFavoriteFlag() {
        states.collectVisible.set(true);
    }

    /**
     * Only status 1 is passed on to the parent; other values are ignored.
     */
    public void onBottomEvent(int status) {
        if (status == 1 && getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).onBottomHidden();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (!fromUser) {
            return;
        }
        seekProgress = progress;
        states.title.set(TimeUtils.formatDuration(progress));
        states.subtitle.set(TimeUtils.formatDuration(seekBar.getMax()));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isFragmentAlive()) {
            return;
        }
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        seeking = true;
        seekProgress = -1;
        setSeekDragging(true);
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_progress_enlarge));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_thumb_enlarge));
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isFragmentAlive()) {
            return;
        }
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        lastSeekTime = System.currentTimeMillis();
        seeking = false;
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_progress_normal));
        seekBar.setThumb(ContextCompat.getDrawable(mActivity, R.drawable.ws_selector_seekbar_thumb_normal));
        setSeekDragging(false);
        if (videoView != null && seekProgress >= 0) {
            videoView.seekTo(seekProgress);
        }
    }

    /**
     * While dragging, the loading state is shown and the controls are hidden; the reverse when the
     * drag ends.
     */
    public final void setSeekDragging(boolean isDragging) {
        states.loadingVisible.set(isDragging);
        states.controlsVisible.set(!isDragging);
    }

    @Override
    public void onPlayPrepared() {
        pageLoaded = true;
        if (hiddenState) {
            if (videoView != null) {
                videoView.pause();
            }
        }

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onVideoRenderStart() {
        if (MMKVUtils.getInstance().getBoolean("mmkv_key_ws_from_recomment_collection", false)) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_ws_from_recomment_collection", false);
            showCollectionBottomPopup();
        }
        states.coverVisible.set(false);
        prePlayNextVideo();
    }

    /**
     * Posts to the preplay channel of the parent's next feed id; the page observing that channel
     * calls loadVideoWithoutAutoPlay.
     */
    public final void prePlayNextVideo() {
        if (getParentFragment() instanceof CollectionFragment) {
            LiveDataBus.get().with("collection_video_v_preplay_" + ((CollectionFragment) getParentFragment()).getNextFeedId())
                    .postValue(true);
        }
    }

    @Override
    public void onPlayProgress(long progress, long duration, int loadingProgress, int loadingStartCount) {

        if (progress > 3 && durationReported) {



            durationReported =false;
            JSONObject json = new JSONObject();
            try {
                json.put("collection_id", String.valueOf(content.collectionId));
                json.put("bookid", String.valueOf(content.feedId));
                json.put("feed_id", String.valueOf(content.feedId));
            } catch (Exception ignored) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010849", System.currentTimeMillis(), json);
        }


        if (seeking) {
            return;
        }
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastSeekTime) < 500) {
            return;
        }
        lastSeekTime = now;
        try {

            int maxInt = states.progressMax.get();
            if (maxInt == 0) {
                states.progressMax.set(Math.toIntExact(duration));
            }
            states.progressCurrent.set(Math.toIntExact(progress));
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlayError(int index, String message) {
        if (hasStarted) {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).onPlayEnd(((CollectionFragment) getParentFragment()).currentPosition);
            }
        }
    }

    @Override
    public void onPlayResume() {
        lastTickTime=System.currentTimeMillis();
    }

    @Override
    public void onPlayPause() {
        LogUtils.log("CollectionVideoPlayFragment onPlayPause");
        reportPending =true;
        JSONObject json = new JSONObject();
        try {
            if (content != null) {
                json.put("collection_id", String.valueOf(content.collectionId));
                json.put("feed_id", String.valueOf(content.feedId));
            }
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010331", System.currentTimeMillis(), json);
        // A lastActiveTime of zero or less has no start to measure from, so the app-level duration
        // is skipped.
        if (ReaderApplication.getInstance().lastActiveTime > 0) {
            long duration = System.currentTimeMillis() - ReaderApplication.getInstance().lastActiveTime;
            JSONObject durationJson = new JSONObject();
            try {
                durationJson.put("duration", String.valueOf(duration));
            } catch (Exception ignored) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, null, null, "wkr27010854", System.currentTimeMillis(), durationJson);
            ReaderApplication.getInstance().lastActiveTime = System.currentTimeMillis();
        }
        if(lastTickTime>0){
            DurationStatisticsUtil.addVideoDuration(System.currentTimeMillis()-lastTickTime);
            LogUtils.log("addVideoDuration - "+(System.currentTimeMillis()-lastTickTime));
        }
        //埋点
        JSONObject endJson = new JSONObject();
        try {
            endJson.put("collection_id", String.valueOf(content.collectionId));
            endJson.put("duration", String.valueOf(System.currentTimeMillis()-lastTickTime));
            endJson.put("feed_id", content.feedId);
            lastTickTime=System.currentTimeMillis();
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010824", System.currentTimeMillis(), endJson);
    }

    @Override
    public void onPlayComplete() {
        LogUtils.log("CollectionVideoPlayFragment onPlayComplete");
        reportPending =true;

        if(playCompleteReported){


            playCompleteReported=false;
            /*埋点*/
            JSONObject json = new JSONObject();
            try {
                json.put("collection_id", String.valueOf(content.collectionId));
                json.put("feed_id", String.valueOf(content.feedId));
            } catch (Exception ignored) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010851", System.currentTimeMillis(), json);
        }
        if(lastTickTime>0){
            DurationStatisticsUtil.addVideoDuration(System.currentTimeMillis()-lastTickTime);
            LogUtils.log("addVideoDuration - "+(System.currentTimeMillis()-lastTickTime));
        }
        //埋点
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", String.valueOf(content.collectionId));
            json.put("duration", String.valueOf(System.currentTimeMillis()-lastTickTime));
            json.put("feed_id", content.feedId);
            lastTickTime=System.currentTimeMillis();
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr27010824", System.currentTimeMillis(), json);
        if (isLastEpisode()) {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).loadQuitRecommend();
            }
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof CollectionFragment) {
                ((CollectionFragment) getParentFragment()).onPlayEnd(((CollectionFragment) getParentFragment()).currentPosition);
            }
        }
    }

    @Override
    public void onPlayReload() {
        if (videoView != null) {
            videoView.reload();
        }
    }

    @Override
    public void onPlayLoading() {

    }



    @Override
    public void onPlayBegin(){
        if (firstOpenReported) {
            firstOpenReported =false;
            LogUtils.info("自动打开书","上报当前合集的feedId："+content.feedId);
            investRequester.report(String.valueOf(content.feedId),"1");
        }

        lastTickTime=System.currentTimeMillis();


        String bookId=String.valueOf(content.feedId);
        if(reportPending&&!TextUtils.isEmpty(bookId)&&content.feedId>0){


            reportPending =false;
            JSONObject json = new JSONObject();
            try {
                json.put("collection_id", String.valueOf(content.collectionId));
                json.put("bookid", bookId);
                json.put("feed_id", content.feedId);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", null, "wkr250101", System.currentTimeMillis(), json);
        }

        if(isLastEpisode()){
            if(getParentFragment()!=null&&getParentFragment() instanceof CollectionFragment){

                CollectionFragment parentFragment = (CollectionFragment) getParentFragment();
                parentFragment.loadMoreVideos(content.collectionId,content.feedId);
            }
        }


    }

    @Override
    public void onBottomStateChanged(boolean show) {


        if (show) {
            NewStat.getInstance().updatePosCode("wkr32703");
            JSONObject json = new JSONObject();
            try {
                json.put("collection_id", content.collectionId);
                json.put("feed_id", content.feedId);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr327", "wkr32703", "wkr270101", System.currentTimeMillis(), json);
            // 收藏
            if (delayDisposable != null && !delayDisposable.isDisposed()) {
                //立马取消
                delayDisposable.dispose();
            }
            collectionPlayRequester.collect(content.collectionId, content.feedId, content.positionOrder, true);
            SaveFavoriteDetailUtils.saveRecommendCollection(content);
            collectionPlayRequester.notifyCollectedSuccess(content.collectionId, content.feedId, content.positionOrder);
        } else {
            // 取消收藏
            BookShelfApiUtil.removeFromShelf(3, (int) content.collectionId);
            collectionPlayRequester.notifyUncollectedSuccess(content.collectionId);
        }
    }

    // 跳转到推荐的书
    @Override
    public void onBottomReset() {
        if (CollectionUtils.isEmpty(content.recommendExtra)) {
            return;
        }
        RecommentContentBean.RecommendExtra recommendExtra = content.recommendExtra.get(0);
        Long transferBookId = recommendExtra.bookId;
        if (transferBookId == null) {
            return;
        }
        // 点击
        NewStat.getInstance().addRecentPosCode("wkr33105");
        JSONObject json = new JSONObject();
        try {
            json.put("feed_id", String.valueOf(content.feedId));
            json.put("collection_id", String.valueOf(content.collectionId));
            json.put("book_id", String.valueOf(content.bookId));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onClick(extSourceId, "wkr327", "wkr32708", "wkr3270801", null, System.currentTimeMillis(), json);
        ARouter.getInstance().build("/reader/main/container").withInt("book_id", recommendExtra.bookId.intValue()).navigation();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            Gson gson = new Gson();
            content = gson.fromJson(getArguments().getString("content_bean"), RecommentContentBean.class);
            if (getParentFragment() instanceof CollectionFragment) {
                int localFlagStatus = ((CollectionFragment) getParentFragment()).collectFlagState;
                if (localFlagStatus == -1) {
                    ((CollectionFragment) getParentFragment()).collectFlagState = content.isCollect;
                } else {
                    content.isCollect = localFlagStatus;
                }
            }
        }
        if (!CollectionUtils.isEmpty(content.recommendExtra)) {
            states.recommendExtra.set(content.recommendExtra.get(0));
        }
        return new DataBindingConfig(R.layout.ws_fragment_collection_play, 146, states)
                .addBindingParam(73, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionVideoFragmentStates.class);
        collectionPlayRequester = getFragmentScopeViewModel(CollectionPlayRequester.class);
        investRequester= getFragmentScopeViewModel(InvestRequester.class);
        getLifecycle().addObserver(collectionPlayRequester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.svv_homepage_video);
        observeLiveData();
        initVideoPlayer();
        initExtraViews();
    }

    public final void initExtraViews() {

    }


    /**
     * Clears hiddenState, then returns without playing while the episode is locked (example:
     * unlockMaxSeqid 4, positionOrder 5, not VIP). Otherwise it saves the last play order under a
     * key with collection and user id, updates shelf and history, and resumes a prepared player or
     * posts autoPlayRunnable after one second.
     */
    public final void playCurrentVideo() {
        hiddenState=false;
        if (content != null && content.mVideoBean != null && CollectionUtils.isNotEmpty(content.mVideoBean.mShortVideoBean)) {
            if (content.unlockMaxSeqid < content.positionOrder && !UserAccountUtils.isVip()) {
                return;
            }

            MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + content.collectionId + "_" + UserAccountUtils.getUserId(), content.positionOrder);

            BookShelfApiUtil.updateShelfItem(3, (int) content.collectionId);
            SaveFavoriteDetailUtils.saveHistoryVideo(content);

            if (pageLoaded) {
                if (videoView != null) {
                    videoView.setLoop(false);
                    videoView.setPreloadOnly(false);
                    videoView.resume();
                    videoView.setMute(false);
                }
            } else {
                handler.postDelayed(autoPlayRunnable,1000);
            }
            hasPlayed = true;
        }
    }

    /**
     * 暂停当前正在播放的视频，并在 hiddenState=true 的情况下
     * 不再触发自动重新播放逻辑。
     */
    public final void pauseIfPlaying() {
        // hiddenState is set even when nothing is playing, so a pending autoPlayRunnable or a
        // later onPlayPrepared will not start playback on this page.
        hiddenState = true;
        if (hasPlayed && videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }



    /**
     * Loads the first short video with auto play off; autoPlayRunnable later turns auto play on
     * and resumes because pageLoaded is then true.
     */
    public final void loadVideoWithoutAutoPlay() {
        if (videoView != null) {
            videoView.setAutoPlay(false);
            videoView.startPlay(content.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentAlive()) {
            return;
        }
        NavigationBarUtils.applyNavigationBar(mActivity);
        if (getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).feedIdOfCollection = content.feedId;
            content.unlockMaxSeqid = ((CollectionFragment) getParentFragment()).maxUnlockNumber;
            ((CollectionFragment) getParentFragment()).loadMoreIfNeeded(content.feedId);

            if(CollectionUtils.isNotEmpty(((CollectionFragment) getParentFragment()).videoMoreBeans)){
                states.collectVisible.set(true);
            }else{
                states.collectVisible.set(false);
            }
        }

        if (!hasStarted) {
            preloadRewardVideo();
        }
        hasStarted = true;

        if (content.unlockMaxSeqid >= content.positionOrder || UserAccountUtils.isVip()) {
            // The stored value is a date string; the toast is considered whenever it differs from
            // today's date.
            if (!MMKVUtils.getInstance().getString("mmkv_key_ws_mobile_network_remind").equals(TimeUtils.getCurrentDate().toString())) {
                showMobileNetworkRemind();
            }
            // 如果没有打开下面刚解锁的弹窗，就可以直接播放了
            // 这个是直接触发播放的逻辑
            if (getParentFragment() instanceof CollectionFragment && !((CollectionFragment) getParentFragment()).isUnlockPopShowing) {
                playCurrentVideo();
            }
            //防止app crash遗留关键数据
            MMKVUtils.getInstance().putObject("mmkv_key_ws_crash_collection_info", new WsLandSlideLocalBean(content.feedId, content.collectionId, content.positionOrder, content.unlockMaxSeqid, content.episodeTotalNumber, content.collectionCover, content.collectionTitle));

            //判断是否要自动收藏
            int autoPlayletNumber = MMKVUtils.getInstance().getInt("mmkv_key_favorite_auto_playlet_number");
            // Example: threshold 3, lastPlayOrderRecorded 2, positionOrder 5 gives 5 - 2 = 3,
            // which meets the threshold and collects as if the user had tapped, updating page and
            // parent flags.
            if (autoPlayletNumber > 0 && getParentFragment() instanceof CollectionFragment && ((CollectionFragment) getParentFragment()).lastPlayOrderRecorded != null && content.isCollect == 0) {//达到自动收藏
                if (content.positionOrder - ((CollectionFragment) getParentFragment()).lastPlayOrderRecorded >= autoPlayletNumber) {
                    onBottomStateChanged(true);
                    states.collectState.set(1);
                    content.isCollect = 1;
                    ((CollectionFragment) getParentFragment()).collectFlagState = 1;
                }
            }

        }
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", String.valueOf(content.collectionId));
            json.put("feed_id", String.valueOf(content.feedId));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onShow(extSourceId, "wkr327", "wkr32705", "wkr3270501", String.valueOf(content.feedId), System.currentTimeMillis(), json);
        delayDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(aLong -> onPlayDelayElapsed(aLong));
    }

    /**
     * On Wi-Fi nothing happens and no date is stored, so the toast appears on the first non-Wi-Fi
     * check of each day.
     */
    public final void showMobileNetworkRemind() {
        if (!isFragmentAlive()) {
            return;
        }
        if (NetworkUtils.getNetworkType(mActivity) == NetworkUtils.NETWORK_WIFI) {
            return;
        }
        MMKVUtils.getInstance().putString("mmkv_key_ws_mobile_network_remind", TimeUtils.getCurrentDate().toString());
        ToastUtils.show(getResources().getString(R.string.ws_mobile_network_remind_toast_tips));
    }

    @Override
    public void onPause() {

        pauseIfPlaying();

        super.onPause();
        if (content != null
                && content.collectionId > 0
                && content.feedId > 0) {
            AutoOpenDataBean dataBean = new AutoOpenDataBean();
            dataBean.type = 1;
            dataBean.collectionId = (int) content.collectionId;
            dataBean.feedId = (int) content.feedId;
            LogUtils.info("杀进程打开书", "合集播放页保存的进度信息：" + dataBean);
            MMKVUtils.getInstance().putObject("mmkv_common_key_pre_kill_app_data", dataBean);
        }
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }


    /**
     * The show event is sent even when a popup is already open; only one popup is built. Its
     * confirm saves and notifies like a manual collect, and the dismiss callback clears bottomView
     * so the next call builds a fresh one.
     */
    public final void showCollectionBottomPopup() {
        if (!isFragmentAlive()) {
            return;
        }
        if (content != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("collection_id", content.collectionId);
                json.put("feed_id", content.feedId);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().onShow(extSourceId, "wkr327", "wkr32701", "wkr3270102", String.valueOf(content.feedId), System.currentTimeMillis(), json);
        }
        if (bottomView != null) {
            return;
        }
        bottomView = new CollectionPageBottomView(mActivity);
        bottomView.setData(content, new CollectionPageBottomView.CollectionPageBottomListener() {
            @Override
            public void onConfirm() {
                SaveFavoriteDetailUtils.saveRecommendCollection(content);
                collectionPlayRequester.notifyCollectedSuccess(content.collectionId, content.feedId, content.positionOrder);
            }
        });
        XPopup.Builder mBuilder;
        mBuilder = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .hasStatusBar(true)
                .isDestroyOnDismiss(true)
                .navigationBarColor(getResources().getColor(R.color.ws_white))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (bottomView != null) {
                            bottomView = null;
                        }
                    }
                });
        mBuilder.asCustom(bottomView).show();
    }

    /**
     * Pauses and asks the parent to show the unlock prompt; the cast assumes any non-null parent
     * is a CollectionFragment and throws ClassCastException otherwise.
     */
    public final void switchEpisode(RecommentContentBean bean, int oldPositionOrder, int newPositionOrder) {
        if (getParentFragment() == null) {
            return;
        }
        if (videoView != null) {
            videoView.pause();
        }
        ((CollectionFragment) getParentFragment()).showUnlockPop(bean, oldPositionOrder, newPositionOrder, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(autoPlayRunnable);
        handler = null;
        if (videoView != null) {
            videoView.release();
        }
        states.destroyed.set(true);
        if (playDisposable != null) {
            playDisposable.dispose();
        }
        if (secondDisposable != null) {
            secondDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoView.release();
                videoView.getTXCloudVideoView().removeVideoView();
                ((ViewGroup) videoView.getParent()).removeAllViews();
                videoView = null;
                collectionPlayRequester.onStop(this);
                getLifecycle().removeObserver(collectionPlayRequester);
            }
        } catch (Throwable ignored) {

        }
        super.onDestroyView();
    }



    /**
     * Preloads a reward when within two episodes of the unlock limit or when content is null.
     * Example: positionOrder 3, unlockMaxSeqid 5 gives 5, not above 5, so no preload;
     * positionOrder 4 gives 6, so it preloads unless the user is VIP.
     */
    public final void preloadRewardVideo() {
        if (content != null) {
            LogUtils.d("readerAdPreLoad", "当前短剧： " + content.positionOrder + " 最大解锁：" + content.unlockMaxSeqid);
        }
        if (content == null || content.positionOrder + 2 > content.unlockMaxSeqid) {
            LogUtils.d("readerAdPreLoad", "当前短剧开始预加载激励视频！！！");
            if (!isFragmentAlive()) {
                return;
            }
            if (UserAccountUtils.isVip()) {
                return;
            }
            RewardCacheManager.getInstance().preloadReward("64", mActivity, true, null);
        }
    }

    @Override
    public void onBottomHidden() {
        if (getParentFragment() instanceof CollectionFragment) {
            ((CollectionFragment) getParentFragment()).onBottomHidden();
        }
    }

    /**
     * Raises the limit after an unlock and starts playback if idle; playCurrentVideo checks the
     * new limit again.
     */
    public void updateUnlockMaxSeqid(int num) {
        if (content != null) {
            content.unlockMaxSeqid = num;
        }
        if (videoView != null && !videoView.isPlaying()) {
            playCurrentVideo();
        }
    }


    /**
     * Unlike pauseIfPlaying, this leaves hiddenState alone, so a pending autoPlayRunnable or
     * onPlayPrepared can still start playback.
     */
    public void pauseVideo() {
        if (videoView == null) {
            return;
        }
        videoView.pause();
    }

    /**
     * Goes through playCurrentVideo, so the lock check, last-play-order save and shelf and history
     * updates run again on each resume.
     */
    public void resumeVideo() {
        if (videoView != null && !videoView.isPlaying()) {
            playCurrentVideo();
        }
    }

    /**
     * Observable values bound to the page layout; the fragment writes them and the view reads
     * them.
     */
    public static class CollectionVideoFragmentStates extends StateHolder {
        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<Boolean> loadingVisible = new State<>(false);
        public final State<Boolean> controlsVisible = new State<>(true);

        /**
         * progressMax 0 means the duration is not known yet; onPlayProgress fills it once from the
         * first reported duration.
         */
        public final State<Integer> progressMax = new State<>(0);
        public final State<Integer> progressCurrent = new State<>(0);

        public final State<Boolean> coverVisible = new State<>(false);

        public final State<String> coverUrl = new State<>("");

        public final State<String> title = new State<>("");
        public final State<String> subtitle = new State<>("");

        public final State<RecommentContentBean> contentBean = new State<>(new RecommentContentBean());

        public final State<Boolean> destroyed = new State<>(false);
        public final State<Boolean> autoPlayEnabled = new State<>(true);

        /**
         * -1 means not set; 1 and 0 come from the collect bus events and from auto-collect in
         * onResume.
         */
        public final State<Integer> collectState = new State<>(-1);

        public final State<Boolean> flag = new State<>(false);
        public final State<String> durationText = new State<>("10S");
        public final State<RecommentContentBean.RecommendExtra> recommendExtra = new State<>(null);
        /**
         * onResume shows the collect button only when the parent holds more videos;
         * enableFavoriteFlag also turns it on.
         */
        public final State<Boolean> collectVisible = new State<>(false);


    }
}
