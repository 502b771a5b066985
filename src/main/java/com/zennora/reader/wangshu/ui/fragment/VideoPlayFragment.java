/*
 * Shows one item of a recommendation feed as a short video, plays it after a one-second delayed
 * start, and sends playback, click and duration statistics. The item arrives as a JSON argument
 * and is parsed into contentBean, which almost every method reads. Views are bound in
 * onViewCreated, and initPlayer attaches a ShortVideoPlayer with this fragment as its observer.
 * onResume, onHiddenChanged and messenger events all pass through resumePlayback and
 * pausePlayback. These two share the isStopped, isInBackground and hasStartedPlayback flags with
 * the player callbacks and the delayed-start runnable. Sibling items talk over LiveDataBus: a
 * render event from one item makes the next one preload, and broadcasts keyed by collectionId keep
 * the favourite state in step.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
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
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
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
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.module_main.ui.fragment.RecommentFragment;
import com.zennora.reader.jinshu.module_video.home.helper.ShortVideoObserver;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoPlayer;
import com.zennora.reader.jinshu.module_video.home.player.ShortVideoView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.VHBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.VideoPlayRequester;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.List;

import org.json.JSONObject;
import com.google.gson.reflect.TypeToken;

@Route(path = "/ws/recomment/video/play")
public class VideoPlayFragment extends BaseFragment implements ShortVideoObserver {
    public MainMessenger mainMessenger;
    public VideoPlayFragmentStates states;
    public VideoPlayRequester videoPlayRequester;
    public InvestRequester investRequester;
    public RecommentContentBean contentBean;
    /**
     * Vertical position of this item in the parent feed. onResume refreshes it from
     * RecommentFragment.currentPosition, onPreplayEvent compares it and onPlayError passes it to
     * scrollToNextAfterAd.
     */
    public int tabPosition;
    public long lastResumeTime;
    /**
     * Set only by onPlayPrepared and never cleared. Once it is true, resumePlayback and
     * delayedPlayRunnable resume the already prepared stream instead of calling startPlay again.
     */
    public boolean isInBackground;
    /**
     * True between onResume and onPause. onPlayPrepared, onPlayError and onHiddenChanged use it to
     * tell whether this item is the one in front.
     */
    public boolean isResumed = false;
    /**
     * pausePlayback pauses the player only after resumePlayback has passed its content checks at
     * least once.
     */
    public boolean hasStartedPlayback = false;
    public ClickProxy clickProxy;
    /**
     * Target of the next seekTo, in SeekBar progress units. It stays -1 until a drag starts.
     */
    public int seekPosition = -1;
    /**
     * Makes investRequester.report run once per fragment instance, on the first onPlayBegin.
     */
    public boolean isFirstReport = true;
    /**
     * Start of the current active span. onPlayBegin and onPlayResume reset it, and onPlayStop
     * measures from it before moving it to the stop time.
     */
    public long lastActiveTime = System.currentTimeMillis();
    /**
     * True while the user drags the seek bar. onPlayProgress then stops writing position and
     * duration so the thumb follows the finger.
     */
    public boolean isTracking = false;
    /**
     * Timestamp of the last accepted progress update, used to throttle updates to one per 500 ms.
     */
    public long lastProgressTime = 0;

    /**
     * True means the event for play time above 3 is still pending. onPlayProgress clears it, so it
     * fires at most once per instance.
     */
    public boolean hasReportedPlay = true;
    /**
     * Same one-shot pattern for the completion event in onPlayComplete.
     */
    public boolean hasReportedEnter = true;
    /**
     * onPlayBegin clears it after reporting. onPlayComplete and onPlayStop set it again, so a
     * later begin reports once more.
     */
    public boolean canReportVisible = true;
    public boolean isHidden = false;
    /**
     * Set by pausePlayback and cleared by resumePlayback. delayedPlayRunnable and onPlayPrepared
     * read it to cancel a start that is still pending.
     */
    public boolean isStopped = false;
    /**
     * Runs delayedPlayRunnable on the thread that created the fragment. onDestroy empties it and
     * sets it to null.
     */
    public Handler handler = new Handler();

    public ShortVideoView shortVideoView;
    public LottieAnimationView loadingView;

    /**
     * Restores contentBean and tabPosition from the arguments written by newInstance. It writes to
     * states, so initViewModel must already have run. It also creates clickProxy, which
     * initListener later uses, so initListener must run after this method.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            String jsonStr = getArguments().getString("homepage_content_bean");
            contentBean = new Gson().fromJson(jsonStr, RecommentContentBean.class);
            tabPosition = getArguments().getInt("homepage_tab_position");
        }
        // Only the first recommendExtra entry is shown. onBottomReset also reads index 0.
        if (!CollectionUtils.isEmpty(contentBean.recommendExtra)) {
            states.recommendExtraState.set(contentBean.recommendExtra.get(0));
        }
        // 数字为布局中绑定变量的 id
        return new DataBindingConfig(R.layout.ws_fragment_recomment_video_play, 146, states)
                .addBindingParam(73, this)
                .addBindingParam(18, bottomListener)
                .addBindingParam(114, seekBarListener)
                .addBindingParam(25, clickProxy = new ClickProxy());
    }

    /**
     * The requesters and states are scoped to this fragment, while mainMessenger is scoped to the
     * activity so that events posted elsewhere in the activity reach every item. Both requesters
     * follow this fragment's lifecycle until onDestroyView removes them.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(VideoPlayFragmentStates.class);
        videoPlayRequester = getFragmentScopeViewModel(VideoPlayRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        mainMessenger = getActivityScopeViewModel(MainMessenger.class);
        getLifecycle().addObserver(videoPlayRequester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views are looked up from this fragment's view. initPlayer and the playback methods use
        // them without looking them up again.
        shortVideoView = view.findViewById(R.id.svv_homepage_video);
        loadingView = view.findViewById(R.id.lav_video_loading);
        // Shows the loading animation at half its size.
        loadingView.setScale(0.5f);
        // initPlayer needs shortVideoView, which is found above. observeLiveData uses
        // getViewLifecycleOwner, which is only available once the view exists.
        initPlayer();
        observeLiveData();
        initViews();
    }

    /**
     * Routes clicks from two view ids through clickProxy. Both guards drop a click that arrives
     * after the fragment has left its activity.
     */
    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!isAdded()) {
                    return;
                }
                if (!isFragmentAlive()) {
                    return;
                }
                // The center view records the position, reports the click and opens
                // CollectionActivity for this collection with param_from set to 1, the same extras
                // that onBottomShown uses.
                if (v.getId() == R.id.cl_center_view_positive) {
                    NewStat.getInstance().recordPosition("wkr33103");
                    JSONObject jsonObject = new JSONObject();
                    // A failed put is swallowed, and the event is still sent with whatever keys
                    // were added.
                    try {
                        jsonObject.put("collection_id", contentBean.collectionId);
                        jsonObject.put("feed_id", contentBean.feedId);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().onClick(null, "wkr331", "wkr33102",
                            "wkr3310202", String.valueOf(contentBean.feedId),
                            System.currentTimeMillis(), jsonObject);

                    Intent intent = new Intent(mActivity, CollectionActivity.class);
                    intent.putExtra("param_from", 1);
                    intent.putExtra("feed_id", contentBean.feedId);
                    intent.putExtra("collection_id", contentBean.collectionId);
                    startActivity(intent);
                } else if (v.getId() == R.id.iv_recomment_player) {
                    if (shortVideoView != null) {
                        shortVideoView.resume();
                        states.isPaused.set(false);
                    }
                }
            }
        });
    }

    public final void initViews() {
    }

    public void onNetStatus(int errorCode) {

    }

    /**
     * Two jobs. First, a one-shot report once playTime exceeds 3, in the units the player reports,
     * gated by hasReportedPlay. Second, position and duration are copied into states at most every
     * 500 ms and not during a drag. Example: callbacks at 1000, 1200 and 1600 ms give one update
     * at 1000, none at 1200 (200 < 500) and one at 1600 (600 ms later).
     */
    @Override
    public void onPlayProgress(long playTime, long duration, int buffering, int loadingTime) {
        if (playTime > 3 && hasReportedPlay) {
            states.hasPlayedOverThreeSeconds.set(true);
            hasReportedPlay = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(null, "wkr331", null,
                    "wkr27010849",
                    System.currentTimeMillis(), jsonObject);
        }
        if (isTracking) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Math.abs also lets an update through when the clock has gone back by 500 ms or more.
        // onStopTrackingTouch sets lastProgressTime, so progress in the 500 ms after a release is
        // dropped and the bar keeps the released position meanwhile.
        if (Math.abs(currentTime - lastProgressTime) < 500) {
            return;
        }
        lastProgressTime = currentTime;
        // Math.toIntExact throws ArithmeticException when a value does not fit in an int. The
        // catch then keeps the old values, although duration may already be updated when only
        // position overflows.
        try {
            states.duration.set(Math.toIntExact(duration));
            states.position.set(Math.toIntExact(playTime));
        }catch (Exception e){
        }

    }

    public void onLoadingEnd() {

    }

    @Override
    public void onPlayLoading() {

    }

    /**
     * The first rendered frame ends loading. It stops the animation only if it is running, hides
     * the cover set up by initPlayer, and tells the next item to preload.
     */
    @Override
    public void onVideoRenderStart() {
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.setVisibility(View.GONE);
            loadingView.cancelAnimation();
            loadingView.clearAnimation();
            loadingView.setProgress(0);
        }
        states.showCover.set(false);
        postPreplayEvent();
    }

    /**
     * Each begin restarts the active span used by onPlayStop. The visible event is sent only when
     * canReportVisible is set and feedId is positive.
     */
    @Override
    public void onPlayBegin() {
        if (isFirstReport) {
            isFirstReport = false;
            LogUtils.d("自动打开书", "上报当前合集的feedId：" + contentBean.feedId);
            investRequester.report(String.valueOf(contentBean.feedId), "1");
        }
        lastActiveTime = System.currentTimeMillis();
        String bookId = String.valueOf(contentBean.feedId);
        if (canReportVisible && !TextUtils.isEmpty(bookId) && contentBean.feedId > 0) {
            canReportVisible = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", bookId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(null, "wkr331", null, "wkr250101", System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Lets the next onPlayBegin report visibility again. The completion event is sent at most once
     * per instance.
     */
    @Override
    public void onPlayComplete() {
        canReportVisible = true;
        if (hasReportedEnter) {
            hasReportedEnter = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("bookid", String.valueOf(contentBean.feedId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(null, "wkr331", null,
                    "wkr27010851",
                    System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Sends three reports. The first is a stop event. The second is the app-wide time since
     * ReaderApplication.lastStatTime, after which that shared field is reset. The third is this
     * item's active time. Example: with lastActiveTime 10000 and a stop at 25000, 15000 ms goes to
     * DurationStatisticsUtil and into the item event, and lastActiveTime moves to 25000, so a
     * second stop with no resume counts only from there.
     */
    @Override
    public void onPlayStop() {
        canReportVisible = true;
        JSONObject obj = new JSONObject();
        try {
            if (contentBean != null) {
                obj.put("collection_id", String.valueOf(contentBean.collectionId));
                obj.put("feed_id", String.valueOf(contentBean.feedId));
            }
        } catch (Exception e) {
        }
        NewStat.getInstance().onCustomEvent(null, "wkr331", null,
                "wkr27010331", System.currentTimeMillis(), obj);
        // 上报距上次记录时间的时长
        if (ReaderApplication.getInstance().lastStatTime > 0) {
            long duration = System.currentTimeMillis() - ReaderApplication.getInstance().lastStatTime;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("duration", String.valueOf(duration));
            } catch (Exception e) {
            }
            NewStat.getInstance().onCustomEvent(null, null, null, "wkr27010854", System.currentTimeMillis(), jsonObject);
            // 重置记录时间
            ReaderApplication.getInstance().lastStatTime = System.currentTimeMillis();
        }
        // 上报当前合集的停留时长
        if (lastActiveTime > 0) {
            DurationStatisticsUtil.addDuration(System.currentTimeMillis() - lastActiveTime);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("duration", String.valueOf(System.currentTimeMillis() - lastActiveTime));
            jsonObject.put("feed_id", contentBean.feedId);
            lastActiveTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
        NewStat.getInstance().onCustomEvent(null, "wkr331", null,
                "wkr27010824",
                System.currentTimeMillis(), jsonObject);
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayReload() {
    }

    /**
     * Resuming starts a new active span, so paused time is not counted by the next onPlayStop.
     */
    @Override
    public void onPlayResume() {
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Returns without attaching a player when the item has no short video list. resumePlayback
     * runs the same three checks and then does nothing either. Otherwise it fills the bound
     * content, shows a cover resized to the screen width at quality 75 until the first frame
     * renders, and registers this fragment for player callbacks. The player is built on the
     * application instance, not the activity.
     */
    public final void initPlayer() {
        if (contentBean == null) {
            return;
        }
        if (contentBean.mVideoBean == null) {
            return;
        }
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            return;
        }
        states.contentState.set(contentBean);
        ImageUrlUtils imageUrlUtils = new ImageUrlUtils(contentBean.collectionCover);
        String coverUrl = imageUrlUtils.resize(ScreenUtils.getScreenWidth(), 0).quality(75).build();
        states.coverUrl.set(coverUrl);
        states.showCover.set(true);

        ShortVideoPlayer shortVideoPlayer = new ShortVideoPlayer(ReaderApplication.getInstance());
        shortVideoView.setShortVideoPlayer(shortVideoPlayer);
        shortVideoView.addObserver(this);
        shortVideoView.setRenderMode(0);
        shortVideoView.setMute(false);
    }

    /**
     * Bound to the layout through binding param 18. Its callbacks open the collection, jump to the
     * reader for the first recommendExtra, or toggle the favourite.
     */
    public BottomListener bottomListener = new BottomListener() {
        @Override
        public void onBottomShown() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", contentBean.collectionId);
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {
            }
            // The same navigation as the center-view click, but reported under its own event ids.
            // The activity starts only if the fragment is still alive.
            NewStat.getInstance().onClick(null, "wkr331", "wkr33103",
                    "wkr3310301", String.valueOf(contentBean.feedId),
                    System.currentTimeMillis(), jsonObject);
            NewStat.getInstance().recordPosition("wkr33103");
            NewStat.getInstance().recordPosition("wkr33103");
            if (isFragmentAlive()) {
                Intent intent = new Intent(mActivity, CollectionActivity.class);
                intent.putExtra("param_from", 1);
                intent.putExtra("feed_id", contentBean.feedId);
                intent.putExtra("collection_id", contentBean.collectionId);
                startActivity(intent);
            }
        }

        @Override
        public void onBottomReset() {
            if (CollectionUtils.isEmpty(contentBean.recommendExtra)) {
                return;
            }
            RecommentContentBean.RecommendExtra recommendExtra = contentBean.recommendExtra.get(0);
            if (recommendExtra.bookId != null) {
                NewStat.getInstance().recordPosition("wkr33105");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("feed_id", String.valueOf(contentBean.feedId));
                    jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                    jsonObject.put("book_id", String.valueOf(contentBean.bookId));
                } catch (Exception e) {
                }
                NewStat.getInstance().onClick(null, "wkr331", "wkr33105",
                        "wkr3310501", null,
                        System.currentTimeMillis(), jsonObject);
                ARouter.getInstance().build("/reader/main/container")
                        .withInt("book_id", recommendExtra.bookId.intValue()).navigation();
            }
        }

        @Override
        public void onBottomHidden() {
        }

        // The click is reported before the state changes. favoriteState is not set here:
        // onCollectedSuccess, onUncollectedSuccess and the remove-favorite observer in
        // observeLiveData change it when the matching broadcasts arrive.
        @Override
        public void onBottomStateChanged(boolean isCollected) {
            reportCollectionClick(isCollected);
            if (isCollected) {
                SaveFavoriteDetailUtils.saveRecommendCollection(contentBean);
                videoPlayRequester.collect(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder, true);
                videoPlayRequester.notifyCollected(contentBean.collectionId, contentBean.feedId, contentBean.positionOrder);
            } else {
                // Removing from the shelf casts collectionId to int and passes type 3 to
                // BookShelfApiUtil.
                BookShelfApiUtil.removeFromShelf(3, (int) contentBean.collectionId);
                videoPlayRequester.notifyUncollected(contentBean.collectionId);
            }
        }
    };

    /**
     * A drag goes through three steps: start snapshots the progress and enlarges the bar, moves
     * update seekPosition and the time labels, and release restores the bar and seeks once. The
     * player is not touched until release.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Only user-driven changes are kept. seekPosition is set to the current progress
                // when a drag starts, so a release with no movement seeks to the current position.
                seekPosition = progress;
                states.currentTime.set(TimeUtils.formatDuration(progress));
                states.totalTime.set(TimeUtils.formatDuration(seekBar.getMax()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTracking = true;
            seekPosition = seekBar.getProgress();
            // Keeps the parent views from taking over the touch while dragging. The release
            // handler turns this off again.
            seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            // setSeekBarDragging keeps the two flags opposite; the first is true while dragging.
            setSeekBarDragging(true);
            // Enlarged drawables apply only during a drag and are swapped back to the normal ones
            // in onStopTrackingTouch.
            seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(ReaderApplication.getInstance(),
                    R.drawable.ws_selector_seekbar_progress_enlarge));
            seekBar.setThumb(ContextCompat.getDrawable(ReaderApplication.getInstance(),
                    R.drawable.ws_selector_seekbar_thumb_enlarge));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekBar.getParent().requestDisallowInterceptTouchEvent(false);
            lastProgressTime = System.currentTimeMillis();
            isTracking = false;
            seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(ReaderApplication.getInstance(),
                    R.drawable.ws_selector_seekbar_progress_normal));
            seekBar.setThumb(ContextCompat.getDrawable(ReaderApplication.getInstance(),
                    R.drawable.ws_selector_seekbar_thumb_normal));
            setSeekBarDragging(false);
            if (shortVideoView != null) {
                // Seeks to the last user-set progress, or to the progress snapshot taken at drag
                // start if the thumb never moved.
                shortVideoView.seekTo(seekPosition);
            }
        }
    };


    /**
     * isResumed is set before the guards, so it is correct even when the method returns early. A
     * hidden fragment does nothing more here: onHiddenChanged resumes it once it is shown. When
     * the stored update-version flag is true, playback stays stopped, while the show event is
     * still sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (!isFragmentAlive()) {
            return;
        }
        if (isHidden) {
            return;
        }
        if (getParentFragment() instanceof RecommentFragment) {
            // The parent's current position replaces the argument value, so tabPosition follows
            // the parent.
            tabPosition = ((RecommentFragment) getParentFragment()).currentPosition;
        }
        saveDetailSlideData();
        NavigationBarUtils.setNavigationBar(mActivity);
        lastResumeTime = System.currentTimeMillis();
        String currentTimeTips = MMKVUtils.getInstance().getString("mmkv_key_ws_mobile_network_remind");
        // The stored value is the date of the last reminder. showMobileNetworkRemind writes today's date only when it
        // shows the toast, so the reminder appears at most once per day and is tried again on
        // later resumes until it shows.
        if (!currentTimeTips.equals(TimeUtils.getToday().toString())) {
            showMobileNetworkRemind();
        }
        // resumePlayback checks the same flag again and pauses right after starting, so both paths
        // leave the video stopped while the flag is set.
        if (!MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false)) {
            resumePlayback();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
            jsonObject.put("feed_id", contentBean.feedId);
        } catch (Exception e) {
        }
        NewStat.getInstance().onShow(null, "wkr331", "wkr33102",
                "wkr3310201", String.valueOf(contentBean.feedId),
                System.currentTimeMillis(), jsonObject);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        pausePlayback();
    }

    /**
     * isStopped is cleared before the content checks, so a runnable that is already queued can
     * still start. The history record is saved on every resume that passes the checks. A prepared
     * stream resumes at once, while an unprepared one starts through the delayed runnable.
     */
    public final void resumePlayback() {
        isStopped = false;
        if (contentBean == null) {
            return;
        }
        if (contentBean.mVideoBean == null) {
            return;
        }
        if (!CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            return;
        }

        SaveFavoriteDetailUtils.saveHistoryVideo(contentBean);
        shortVideoView.setLoop(true);
        if (isInBackground) {
            if (shortVideoView != null) {
                shortVideoView.resume();
                states.isPaused.set(false);
            }
        } else {
            if (shortVideoView != null) {
                // The first start is delayed by one second. Pausing within that second sets
                // isStopped, and the runnable then returns without starting. The callback itself
                // stays queued until the next resume or onDestroy.
                handler.removeCallbacks(delayedPlayRunnable);
                handler.postDelayed(delayedPlayRunnable, 1000);
            }
        }
        hasStartedPlayback = true;
        // pausePlayback sets isStopped again, so a delayed start queued just above returns without
        // playing.
        if (MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false)) {
            pausePlayback();
        }
    }

    /**
     * isStopped is set whether or not anything is playing, which cancels a pending delayed start.
     * The loading animation is reset in the same way as in onVideoRenderStart, so a stop during
     * loading does not leave it spinning.
     */
    public final void pausePlayback() {
        isStopped = true;
        if (hasStartedPlayback) {
            if (shortVideoView != null && shortVideoView.isPlaying()) {
                shortVideoView.pause();
                shortVideoView.setKeepScreenOn(false);
            }
        }
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.setVisibility(View.GONE);
            loadingView.cancelAnimation();
            loadingView.clearAnimation();
            loadingView.setProgress(0);
        }
    }


    /**
     * The player is paused and released, its inner render view is removed and the parent container
     * is emptied before the field is cleared. Callbacks that check shortVideoView for null then
     * skip it. Requesters are detached only when the view existed. Any Throwable is swallowed, and
     * super.onDestroyView runs in every case through finally.
     */
    @Override
    public void onDestroyView() {
        bottomListener = null;
        seekBarListener = null;
        try {
            if (shortVideoView != null) {
                if (shortVideoView.isPlaying()) {
                    shortVideoView.pause();
                }
                shortVideoView.release();
                shortVideoView.getTXCloudVideoView().removeVideoView();
                ((ViewGroup) shortVideoView.getParent()).removeAllViews();
                shortVideoView = null;
                videoPlayRequester.onStop(this);
                getLifecycle().removeObserver(videoPlayRequester);
                investRequester.onStop(this);
                getLifecycle().removeObserver(investRequester);
            } else {
                states.isPlayerMissing.set(true);
            }
        } catch (Throwable e) {
        } finally {
            super.onDestroyView();
        }
    }

    /**
     * Clears every pending message and callback before the handler is set to null, so no delayed
     * start runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(delayedPlayRunnable);
            handler = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Entry point for callers that only want to start a stopped video. It goes through the full
     * resumePlayback checks, so the update-version flag and a missing video list still apply.
     */
    public void resumeIfNotPlaying() {
        if (shortVideoView != null && !shortVideoView.isPlaying()) {
            resumePlayback();
        }
    }

    /**
     * Marks the stream as prepared. If the item is not in front, or was stopped while loading, it
     * is paused at once, which keeps a preloaded neighbour from playing in the background.
     */
    @Override
    public void onPlayPrepared() {
        isInBackground = true;
        if (!isResumed || isStopped) {
            if (shortVideoView != null) {
                shortVideoView.pause();
            }
        }
    }

    /**
     * Only the item in front asks the parent feed to skip ahead. Errors from preloading items that
     * are not resumed are ignored.
     */
    @Override
    public void onPlayError(int focusedIndex, String reason) {
        if (isResumed && getParentFragment() != null && getParentFragment() instanceof RecommentFragment) {
            ((RecommentFragment) getParentFragment()).scrollToNextAfterAd(tabPosition);
        }
    }

    /**
     * type is 1 for collect and 0 for uncollect.
     */
    public final void reportCollectionClick(boolean isCollected) {
        NewStat.getInstance().recordPosition("wkr33101");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", contentBean.collectionId);
            jsonObject.put("feed_id", contentBean.feedId);
            jsonObject.put("type", isCollected ? 1 : 0);
        } catch (Exception e) {
        }
        NewStat.getInstance().onCustomEvent(null, "wkr331", "wkr33101",
                "wkr270101", System.currentTimeMillis(), jsonObject);
    }

    /**
     * If the fragment is not alive, nothing is shown or stored, so the next onResume tries again.
     */
    public final void showMobileNetworkRemind() {
        if (isFragmentAlive()) {
            int networkStatus = NetworkUtils.getNetworkType(mActivity);
            // Wi-Fi suppresses the toast and leaves the stored date unchanged.
            if (networkStatus != NetworkUtils.NETWORK_WIFI) {
                MMKVUtils.getInstance().putString("mmkv_key_ws_mobile_network_remind", TimeUtils.getToday().toString());
                ToastUtils.show(getResources().getString(R.string.ws_mobile_network_remind_toast_tips));
            }
        }
    }

    public final void setSeekBarDragging(boolean isDragging) {
        states.isDragging.set(isDragging);
        states.isNotDragging.set(!isDragging);
    }

    /**
     * The flag is stored even while not resumed, so a later onResume returns early for a hidden
     * fragment. When it is resumed, hiding pauses and showing saves slide data and resumes, as
     * onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (isResumed) {
            if (isHidden) {
                pausePlayback();
            } else {
                saveDetailSlideData();
                resumePlayback();
            }
        }
    }

    /**
     * Toggles on the player's own isPlaying state and keeps isPaused in step. Unlike
     * pausePlayback, it does not set isStopped.
     */
    public void onPlayToggle() {
        if (shortVideoView != null) {
            if (!shortVideoView.isPlaying()) {
                shortVideoView.resume();
                states.isPaused.set(false);
            } else {
                shortVideoView.pause();
                states.isPaused.set(true);
            }
        }
    }

    /**
     * Does not start if a pause came first or the fragment is detached. Otherwise it shows a
     * looping loading animation, which onVideoRenderStart or pausePlayback stops. A stream that
     * onPlayPrepared has already marked resumes, and any other stream starts with the first entry
     * of mShortVideoBean. Only that first entry is ever played.
     */
    public final Runnable delayedPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (isStopped || !isAdded()) {
                return;
            }
            if (loadingView != null && !loadingView.isAnimating()) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setRepeatCount(LottieDrawable.INFINITE);
                loadingView.playAnimation();
            }
            shortVideoView.setMute(false);
            shortVideoView.setAutoPlay(true);
            if (isInBackground) {
                shortVideoView.resume();
                states.isPaused.set(false);
            } else {
                shortVideoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
            }
        }
    };

    /**
     * Keys for the collect broadcasts end with this item's collectionId: for id 42 the key is
     * "collection_feed_collected_success42". Every bus observer is tied to the view lifecycle and
     * goes away with the view. contentBean must already be parsed.
     */
    public final void observeLiveData() {
        mainMessenger.output(this, messages -> handleMessage(messages));
        LiveDataBus.get().with("collection_feed_collected_success" + contentBean.collectionId, Long.class).observe(getViewLifecycleOwner(), collectionId -> onCollectedSuccess(collectionId));
        LiveDataBus.get().with("collection_feed_uncollected_success" + contentBean.collectionId, Long.class).observe(getViewLifecycleOwner(), collectionId -> onUncollectedSuccess(collectionId));
        LiveDataBus.get().with("mmkv_ws_sync_collection_unlock_number", WsLandSlideLocalBean.class)
                .observe(getViewLifecycleOwner(), new Observer<WsLandSlideLocalBean>() {
                    @Override
                    public void onChanged(WsLandSlideLocalBean landSlideLocalBean) {
                        // Only the unlock count of the matching collection is updated, in
                        // contentBean itself and not in states.
                        if (contentBean.collectionId == landSlideLocalBean.getCollectionId()) {
                            contentBean.unlockMaxSeqid = landSlideLocalBean.getUnLockNumber();
                        }
                    }
                });
        LiveDataBus.get().with("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The payload is a JSON array of ids, for example "[42,57]". If this item's id is
                // in it, the item is marked as not collected, locally and in the bound state, and
                // the loop stops at the first match.
                List<Long> collectionIdList = new Gson().fromJson(s, new TypeToken<List<Long>>() {
                }.getType());
                for (Long collectionId : collectionIdList) {
                    if (contentBean.collectionId == collectionId) {
                        contentBean.isCollect = 0;
                        states.favoriteState.set(0);
                        break;
                    }
                }
            }
        });
        LiveDataBus.get().with("homepage_video_v_preplay", VHBean.class).observe(getViewLifecycleOwner(), vhBean -> onPreplayEvent(vhBean));
    }

    /**
     * Event 8 resumes and event 7 pauses, and any other id is ignored.
     */
    private void handleMessage(Messages messages) {
        int eventId = messages.eventId;
        if (eventId == 8) {
            resumePlayback();
        } else if (eventId == 7) {
            pausePlayback();
        }
    }

    /**
     * The key already includes the id, and the comparison checks it a second time before the bound
     * favourite state is changed.
     */
    private void onCollectedSuccess(Long collectionId) {
        if (contentBean.collectionId == collectionId) {
            // 收藏成功
            states.favoriteState.set(1);
        }
    }

    private void onUncollectedSuccess(Long collectionId) {
        if (contentBean.collectionId == collectionId) {
            // 取消收藏成功
            states.favoriteState.set(0);
        }
    }

    /**
     * 预加载第一个视频（不自动播放）
     */
    public final void playFirstVideo() {
        // Autoplay is turned off so the stream only prepares. onPlayPrepared then sets
        // isInBackground and pauses it while the item is not in front, and delayedPlayRunnable
        // later resumes it instead of starting over.
        if (shortVideoView != null) {
            shortVideoView.setAutoPlay(false);
            shortVideoView.startPlay(contentBean.mVideoBean.mShortVideoBean.get(0).toBaseMediaPlayInfo());
        }
    }

    // 发送预加载事件
    public final void postPreplayEvent() {
        // Posts this item's position. The item whose tabPosition is one higher preloads in
        // onPreplayEvent.
        VHBean vhBean = new VHBean();
        vhBean.setVerticalPosition(tabPosition);
        LiveDataBus.get().with("homepage_video_v_preplay").postValue(vhBean);
    }

    /**
     * Example: the item at position 4 renders and posts 4, and the fragment with tabPosition 5
     * matches 5 - 1 and preloads its first video. Events from every other position are ignored.
     */
    private void onPreplayEvent(VHBean vhBean) {
        // 视频封面显示完成的，准备好下一个预加载
        if (vhBean.getVerticalPosition() == tabPosition - 1) { // 判断是否是上一个，是的话预加载自己
            playFirstVideo();
        }
    }

    /**
     * Called on resume and on unhide. It enables input on the main activity pager, stores this
     * item as the detail slide target with type 1, and announces the change on the bus.
     */
    public final void saveDetailSlideData() {
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(true);
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data",
                new Gson().toJson(new CommonLandSlideLocalBean(1,
                        contentBean.feedId, contentBean.collectionId)));
        LiveDataBus.get().with("common_main_land_container_child_change").postValue(true);
    }

    /**
     * Stores contentBean as JSON under the same keys that getDataBindingConfig reads back.
     */
    public static VideoPlayFragment newInstance(RecommentContentBean contentBean, int tabPosition, boolean isLongVideo) {
        Bundle bundle = new Bundle();
        bundle.putString("homepage_content_bean", new Gson().toJson(contentBean));
        bundle.putInt("homepage_tab_position", tabPosition);
        VideoPlayFragment fragment = new VideoPlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bound to the layout as the main variable, with id 146 in getDataBindingConfig. Every field
     * starts at a default and is filled in by the fragment's callbacks.
     */
    public static class VideoPlayFragmentStates extends StateHolder {
        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<Boolean> isDragging = new State<>(false);
        public final State<Boolean> isNotDragging = new State<>(true);
        public final State<String> currentTime = new State<>("00:00");
        public final State<String> totalTime = new State<>("00:00");
        /**
         * duration and position hold the player's values as ints, updated at most every 500 ms by
         * onPlayProgress.
         */
        public final State<Integer> duration = new State<>(0);
        public final State<Integer> position = new State<>(0);
        /**
         * initPlayer sets it to true and onVideoRenderStart back to false at the first frame.
         */
        public final State<Boolean> showCover = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<RecommentContentBean> contentState = new State<>(new RecommentContentBean());
        /**
         * Set to true only by onDestroyView when the view had no player view.
         */
        public final State<Boolean> isPlayerMissing = new State<>(false);
        public final State<Boolean> isLoading = new State<>(false);
        /**
         * Starts at -1. The shown code only ever sets it to 1 (collected) or 0 (not collected),
         * from bus events.
         */
        public final State<Integer> favoriteState = new State<>(-1);
        /**
         * Stays null unless the content has at least one recommendExtra entry.
         */
        public final State<RecommentContentBean.RecommendExtra> recommendExtraState = new State<>(null);
        public final State<Boolean> hasPlayedOverThreeSeconds = new State<>(false);
        public final State<Boolean> isPaused = new State<>(false);

        public VideoPlayFragmentStates() {
        }
    }
}
