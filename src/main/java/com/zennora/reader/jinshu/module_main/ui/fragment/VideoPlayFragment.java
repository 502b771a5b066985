/*
 * Shows one recommended video entry inside a paging feed. The entry arrives as JSON in the
 * fragment arguments and is parsed while data binding is configured; it then fills bound states
 * such as the cover URL, collect state and extra recommendation data. Lifecycle callbacks and
 * hidden changes maintain the resumed, hidden and paused flags: pausing hides and resets the
 * Lottie loading view, and resuming clears the paused flag that the loading runnable checks before
 * showing it. Application-scoped messages and LiveDataBus channels keyed by collection id keep the
 * collect state in step with other screens. Each visible resume stores left-slide data and records
 * a show event.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.RecommentContentBean;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.data.bean.VHBean;
import com.zennora.reader.jinshu.module_main.domain.event.Messages;
import com.zennora.reader.jinshu.module_main.domain.messenge.MainMessenger;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered under this route path so ARouter can create the fragment from the path alone.
 */
@Route(path = "/ws/recomment/video/play")
public class VideoPlayFragment extends BaseFragment {

    /**
     * Created in initViewModel; getDataBindingConfig writes to it, so initViewModel has to run
     * first.
     */
    public VideoPlayFragmentStates states;

    /**
     * Application-scoped, so messages reach every page that observes it; observed in
     * observeLiveData.
     */
    public MainMessenger messenger;

    /**
     * Null until onViewCreated looks it up, which is why the runnable and pauseLoading check it
     * before use.
     */
    public LottieAnimationView loadingView;

    /**
     * Parsed from the arguments in getDataBindingConfig; later methods read it directly and assume
     * it is set.
     */
    public RecommentContentBean contentBean;

    public ClickProxy clickProxy;

    /**
     * Starts as the argument value and is replaced on each visible resume by the parent
     * RecommentFragment's position; onVideoPrePlay compares against it.
     */
    public int tabPosition;

    /**
     * resumed follows onResume/onPause, hidden mirrors onHiddenChanged, and paused is set by
     * pauseLoading and cleared by resumeLoading.
     */
    public boolean resumed = false;
    public boolean hidden = false;
    public boolean paused = false;

    public Handler handler = new Handler();
    /**
     * Shows and loops the loading animation only when the fragment is not paused, is still
     * attached and has its view. An animation already running is left alone, so a second run does
     * not restart it.
     */
    public final Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            if (loadingView == null) {
                return;
            }
            if (!loadingView.isAnimating()) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setRepeatCount(LottieDrawable.INFINITE);
                loadingView.playAnimation();
            }
        }
    };

    /**
     * Stores the bean as Gson JSON and the tab position under the argument keys that
     * getDataBindingConfig reads back; those keys must stay identical in both places.
     */
    public static VideoPlayFragment newInstance(RecommentContentBean bean, int tabPosition, boolean addSubscript) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("homepage_content_bean", gson.toJson(bean));
        args.putInt("homepage_tab_position", tabPosition);
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        videoPlayFragment.setArguments(args);
        return videoPlayFragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Arguments are read here rather than in onCreate. The check below dereferences
        // contentBean, so the fragment needs its arguments.
        if (getArguments() != null) {
            Gson gson = new Gson();
            String contentBeanJson = getArguments().getString("homepage_content_bean");
            contentBean = gson.fromJson(contentBeanJson, RecommentContentBean.class);
            tabPosition = getArguments().getInt("homepage_tab_position");
        }
        // Only the first recommendExtra entry is bound; an empty or null list keeps the default
        // empty extra.
        if (!CollectionUtils.isEmpty(contentBean.recommendExtra)) {
            states.recommendExtra.set(contentBean.recommendExtra.get(0));
        }
        // A new ClickProxy is created here and kept in clickProxy, which initListener then
        // registers on, so the binding config has to be built before listeners are set.
        return new DataBindingConfig(R.layout.ws_fragment_recomment_video_play, BR.vm, states)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(VideoPlayFragmentStates.class);
        messenger = getApplicationScopeViewModel(MainMessenger.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View view) {
                // Ignores clicks once the fragment is detached or its page counts as hidden.
                if (!isAdded() || !!isPageHidden()) {
                    return;
                }
                // The positive center view adds a position code, then reports a click carrying the
                // collection and feed ids. A failing JSON put is swallowed, and the report still
                // goes out with whatever fields were added.
                if (view.getId() == R.id.cl_center_view_positive) {
                    NewStat.getInstance().addComicPosCode("wkr33103");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("collection_id", contentBean.collectionId);
                        jsonObject.put("feed_id", contentBean.feedId);
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().reportClick(null, "wkr331", "wkr33102",
                            "wkr3310202", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);
                } else {
                    view.getId();
                }
            }
        });
    }

    /**
     * Uses getViewLifecycleOwner, so it can only run after the view exists; onViewCreated calls
     * it. Appending collectionId to the collect channel names delivers only events for this
     * entry's collection.
     */
    public final void observeLiveData() {
        messenger.output(this, (Observer<Messages>) messages -> dispatchMessage(messages));

        LiveDataBus.get().with("collection_feed_collected_success" + contentBean.collectionId, Long.class).observe(getViewLifecycleOwner(), (Observer<Long>) (Long collectionId) -> {
            onCollectSuccess(collectionId);
        });
        LiveDataBus.get().with("collection_feed_uncollected_success" + contentBean.collectionId, Long.class).observe(getViewLifecycleOwner(), (Observer<Long>) collectionId -> {
            onUncollectSuccess(collectionId);
        });
        // This channel carries a JSON array of removed collection ids, not a single id.
        LiveDataBus.get().with("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), collectIds -> {
            onRemoveFavorites(collectIds);
        });
        LiveDataBus.get().with("homepage_video_v_preplay", VHBean.class).observe(getViewLifecycleOwner(), bean->{
            onVideoPrePlay(bean);
        });
    }

    private void dispatchMessage(final Messages messages) {
        // eventId 8 clears the paused flag and eventId 7 pauses loading; any other id is ignored.
        if (messages.eventId == 8) {
            resumeLoading();
        } else if (messages.eventId == 7) {
            pauseLoading();
        }
    }

    private void onCollectSuccess(Long collectionId) {
        // Marks the entry collected (1) only when the event's id matches this entry's collection.
        if (contentBean.collectionId == collectionId) {
            states.collectState.set(1);
        }
    }

    private void onUncollectSuccess(Long collectionId) {
        if (contentBean.collectionId == collectionId) {
            states.collectState.set(0);
        }
    }

    /**
     * Parses the JSON list of ids. For example, "[5,9]" with collectionId 9 sets isCollect and
     * collectState to 0 on the second element, and the loop stops at that first match.
     */
    private void onRemoveFavorites(String collectIds) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> list = gson.fromJson(collectIds, type);
        for (Long id : list) {
            if (contentBean.collectionId == id.longValue()) {
                contentBean.isCollect = 0;
                states.collectState.set(0);
                break;
            }
        }
    }

    private void onVideoPrePlay(VHBean vhBean) {
        // Only the page whose tabPosition is one above the vertical position reacts; tabPosition 3
        // matches vertical position 2.
        if (vhBean.getVerticalPosition() != tabPosition - 1) {
            return;
        }
        onPrePlayed();
    }

    public final void onPrePlayed() {

    }

    public final void setupViews() {

    }

    /**
     * The cover is bound only when the video bean has short-video items. It is resized to the real
     * screen width with height 0 and quality 75, then made visible.
     */
    public final void loadCover() {
        if (contentBean != null && contentBean.mVideoBean != null && CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
            //视频封面
            states.contentBean.set(contentBean);
            String coverUrl = new ImageUrlUtils(contentBean.collectionCover).resize(ScreenUtils.getRealWidth(), 0).quality(75).build();
            states.coverUrl.set(coverUrl);
            states.coverVisible.set(true);
        }
    }

    /**
     * Returns without writing while the page is hidden or the network type is 1. Otherwise it
     * stores the current formatted date, which onResume compares against so that this runs once
     * per distinct date string.
     */
    public final void remindMobileNetwork() {
        if (!!isPageHidden()) {
            return;
        }
        if (NetworkUtils.getNetworkType() == 1) {
            return;
        }

        MMKVUtils.getInstance().putString("mmkv_key_ws_mobile_network_remind", TimeUtils.getDefaultDateFormat().toString());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reacts only while resumed. Hiding pauses loading; showing again refreshes the left-slide
        // data before clearing the paused flag.
        this.hidden = hidden;
        if (resumed) {
            if (hidden) {
                pauseLoading();
            } else {
                updateLeftSlideData();
                resumeLoading();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the hidden check so that a later onHiddenChanged still sees the fragment as
        // resumed.
        resumed = true;
        if (!!isPageHidden()) {
            return;
        }
        if (!hidden) {
            // Keeps tabPosition in step with the parent's current position, which onVideoPrePlay
            // relies on.
            if (getParentFragment() instanceof RecommentFragment) {
                tabPosition = ((RecommentFragment)getParentFragment()).position;
            }
            updateLeftSlideData();
            if (!MMKVUtils.getInstance().getString("mmkv_key_ws_mobile_network_remind").equals(TimeUtils.getDefaultDateFormat().toString())) {
                remindMobileNetwork();
            }
            // Loading stays paused while the update-version popup flag is true.
            if (!MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false)) {
                resumeLoading();
            }
            // The collection id is sent as a string here, while the click report uses the raw
            // number.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(contentBean.collectionId));
                jsonObject.put("feed_id", contentBean.feedId);
            } catch (Exception e) {

            }
            NewStat.getInstance().recordShow(null, "wkr331", "wkr33102",
                    "wkr3310201", String.valueOf(contentBean.feedId), System.currentTimeMillis(), jsonObject);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Pausing also sets paused, so a runnable that runs later will not show the loading view.
        pauseLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending message and runnable before releasing the handler, so nothing posted
        // can run after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(showLoadingRunnable);
            handler = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Found in this fragment's own layout, not another page's.
        loadingView = view.findViewById(R.id.lav_video_loading);
        // The loading animation is drawn at half size on both axes.
        loadingView.setScaleX(0.5f);
        loadingView.setScaleY(0.5f);

        // The cover is bound first, then observers are registered, then views are set up;
        // observers need the view lifecycle that exists from this point.
        loadCover();
        observeLiveData();
        setupViews();
    }

    public void onPlaybackStart() {
    }

    /**
     * Enables pager input and stores the left-slide bean (type 1, feed id, collection id) before
     * posting the change event, so listeners read the new value.
     */
    public final void updateLeftSlideData() {
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(true);
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(new CommonLandSlideLocalBean(1,
                contentBean.feedId, contentBean.collectionId)));
        LiveDataBus.get().with("common_main_land_container_child_change").postValue(true);
    }

    /**
     * paused is set even when nothing is animating. An animating view is hidden, cancelled and
     * reset to progress 0.
     */
    public final void pauseLoading() {
        paused = true;
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.setVisibility(View.GONE);
            loadingView.cancelAnimation();
            loadingView.clearAnimation();
            loadingView.setProgress(0);
        }
    }

    /**
     * Only clears the flag; the loading view is shown later by the runnable, not here.
     */
    public final void resumeLoading() {
        paused = false;
    }

    /**
     * Bound state for the layout, held in the fragment-scoped view model.
     */
    public static class VideoPlayFragmentStates extends StateHolder {

        public State<Integer> iconRes;

        public VideoPlayFragmentStates() {
            // The icon resource is read from the current page mode once, when the holder is
            // created.
            iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        }

        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<String> currentTimeText = new State<>("00:00");
        public final State<String> totalTimeText = new State<>("00:00");
        public final State<Boolean> playing = new State<>(false);
        public final State<Boolean> coverVisible = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<RecommentContentBean> contentBean = new State<>(new RecommentContentBean());

        /**
         * -1 until a collect event arrives; the handlers set 1 for collected and 0 for not
         * collected.
         */
        public final State<Integer> collectState = new State<>(-1);

        public final State<RecommentContentBean.RecommendExtra> recommendExtra = new State<>(new RecommentContentBean.RecommendExtra());

        public final State<Boolean> showTag = new State<>(false);
        public final State<Boolean> showExtra = new State<>(false);
    }
}
