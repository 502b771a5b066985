/*
 * Drives a vertically swiped feed of recommended items in a ViewPager2 and splices draw ads
 * between them. initViewModel and getDataBindingConfig build the state holder, requester and
 * adapter, and initData reads the tab arguments, subscribes to results and bus events, and starts
 * the first load. onLoadResult turns each requester result into refresh and load-more flags, the
 * page state and adapter changes. Page selection updates currentPosition, which feeds ad insertion
 * and next-page prefetch. Lifecycle and hidden-state callbacks share the isResumed and isHidden
 * flags to show a one-time guide popup, take or release audio focus and pause the feed.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonNoticeGuidePop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.RecommentAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.RecommentRequester;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import toast.ToastUtils;

/**
 * Serves as the retry and settings callback for the default page and as the pull-to-refresh and
 * load-more listener of the refresh layout.
 */
public class RecommentFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener {

    public RecommentFragmentStates states;

    public RecommentRequester requester;

    public MainMessenger messenger;

    public RecommentAdapter adapter;

    /**
     * Last page reported by onPageSelected; it sets where ads are inserted and which child
     * fragment receives hidden changes.
     */
    public int currentPosition = 0;

    public CommonNoticeGuidePop guidePop;

    public Disposable countdownDisposable;

    public AudioManager audioManager;

    /**
     * Guard for loadData only; it is cleared by every result in onLoadResult and again in onStop.
     */
    public boolean isLoading;

    public boolean isResumed;

    public int tabId = 1;

    /**
     * Gate for automatic prefetch in onPositionChanged: it is set false when a request is sent,
     * then reset to true by a successful next-page result and by onStop.
     */
    public boolean hasMore = true;

    /**
     * True only while a pull-up load-more started by the user is pending, so automatic prefetch
     * never shows the no-data toast.
     */
    public boolean isLoadingMore = false;

    public boolean isHidden = false;

    /**
     * The first value the network bus delivers is ignored, so only later changes can trigger a
     * reload.
     */
    public boolean skipFirstNetworkEvent = true;

    /**
     * Lets the first showUpdateGuideIfNeeded call after creation return early; onPause and onStop
     * clear it so later calls go through.
     */
    public boolean skipFirstShow = true;

    /**
     * Counts newly reached positions since the last ad; addAdDraw sets it to -1, so with an
     * interval of 3 it takes four new positions (-1, 0, 1, 2, 3) before the next ad.
     */
    public int adCounter = 0;

    public int maxPosition = 0; // 已触发过的最大position

    /**
     * Only ever grows; each ad bean gets the next value, and getAdDrawPosition later looks the ad
     * up by it when scrolling past or removing it.
     */
    public int adInsertIndex = 0;

    @Override
    public boolean isPageHidden() {
        return isHidden;
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(RecommentFragmentStates.class);
        requester = getFragmentScopeViewModel(RecommentRequester.class);
        messenger = getApplicationScopeViewModel(MainMessenger.class);
        // Adding the requester as a lifecycle observer lets it follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(requester);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, and initData calls adapter.setLastTab, so this must have
        // run before initData.
        adapter = new RecommentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.ws_fragment_recomment, BR.vm, states)
                .addBindingParam(BR.defaultPageCallback, this)
                .addBindingParam(BR.pageChangeCallback, new OnPageChangeCallbackListener())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.refreshListener, this);
    }

    @Override
    public String getPageCode() {
        return "wkr331";
    }

    public static RecommentFragment newInstance(int tabId,boolean isLast) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in initData.
        bundle.putInt("common_tab_id", tabId);
        bundle.putBoolean("is_last_tab", isLast);
        RecommentFragment fragment = new RecommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments no request is sent and the failure page (pageState 2) is shown at
        // once.
        if (getArguments() != null) {
            tabId = getArguments().getInt("common_tab_id");
            boolean isLast = getArguments().getBoolean("is_last_tab");
            adapter.setLastTab(isLast);
            observeData();
            states.emptyVisible.set(Boolean.TRUE);
            loadData();
        } else {
            states.emptyVisible.set(Boolean.TRUE);
            states.pageState.set(2);
        }
        // The messenger subscription is made in both branches, so event 7 can cancel the guide
        // timer either way.
        messenger.output(this, this::onMessage);
        if (getContext() != null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public final void observeData() {
        // All observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed rather than the fragment.
        requester.getRecommendResult().observe(getViewLifecycleOwner(), this::onLoadResult);
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::onNetworkChanged);
        LiveDataBus.get().with("collection_feed_collected_success", Long.class).observe(getViewLifecycleOwner(), this::onCollectSuccess);
        LiveDataBus.get().with("collection_feed_uncollected_success", Long.class).observe(getViewLifecycleOwner(), this::onUncollectSuccess);
        LiveDataBus.get().with("ws_sync_remove_favorite_collection", String.class).observe(getViewLifecycleOwner(), this::onRemoveFavorites);
    }

    /**
     * Only loads the first page; onLoadMore and onPositionChanged call loadNextPage directly and
     * bypass this guard.
     */
    public final void loadData() {
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        requester.loadFirstPage(tabId);
    }

    private void onLoadResult(Pair<Integer, DataResult<List<RecommentContentBean>>> recommentResponse) {
        isLoading = false;
        // Case 1 is handled as a first-page result that replaces the adapter data; case 2 as a
        // further page that is appended.
        switch (recommentResponse.first) {
            case 1:
                states.loading.set(true);
                if (recommentResponse.second.getResponseStatus().isSuccess()) {
                    if (CollectionUtils.isEmpty(recommentResponse.second.getResult())) {//数据为空或者没有数据
                        // An empty first page with items already shown keeps the old list and
                        // leaves both refresh and load-more on.
                        if (adapter.getItemCount() > 0) {
                            setRefreshState(true, true);
                        } else {
                            setRefreshState(false, false);
                            states.pageState.set(1);
                            states.emptyVisible.set(true);
                        }
                    } else {
                        setRefreshState(true, true);
                        states.canLoadMore.set(true);
                        states.emptyVisible.set(false);
                        // New data replaces the list, so the ad counters restart and position
                        // counting begins again from the top.
                        adapter.setData(recommentResponse.second.getResult());
                        adCounter=0;
                        maxPosition=0;

                    }
                    // Reached after every successful first-page result, so the guide can appear
                    // right after the first data arrives.
                    showNoviceGuideIfNeeded();
                } else {
                    if (adapter.getItemCount() > 0) {
                        states.emptyVisible.set(false);
                        setRefreshState(true, true);
                    } else {
                        setRefreshState(false, false);
                        states.emptyVisible.set(true);
                        // With nothing shown, the failure page becomes either load failed (2) or
                        // no network (4); only state 4 is retried automatically by
                        // onNetworkChanged.
                        if (NetworkUtils.isNetworkAvailable()) {
                            states.pageState.set(2);
                        } else {
                            states.pageState.set(4);
                        }
                    }
                }
                break;
            case 2:
                if (recommentResponse.second.getResponseStatus().isSuccess()) {
                    if (CollectionUtils.isEmpty(recommentResponse.second.getResult())) {//数据为空
                        // An empty next page turns off load-more, but hasMore is still reset
                        // below, so a later approach to the end can prefetch again.
                        setRefreshState(true, false);
                    } else {
                        adapter.addData(recommentResponse.second.getResult());
                        states.loadFinished.set(true);
                    }
                    hasMore = true;
                } else {
                    // A failed page asked for by the user shows a toast and disables load-more; a
                    // failed automatic prefetch keeps both gestures on.
                    if (isLoadingMore) {
                        ToastUtils.show(getResources().getString(R.string.ws_loadmore_no_data_tips));
                        setRefreshState(true, false);
                    } else {
                        setRefreshState(true, true);
                    }
                    hasMore = false;
                    states.loadFinished.set(true);
                }
                isLoadingMore = false;
                break;
        }
    }

    private void onNetworkChanged(Boolean available) {
        if (skipFirstNetworkEvent) {
            skipFirstNetworkEvent = false;
            return;
        }
        // Reloads only when the no-network page is showing, the fragment is resumed and no
        // first-page load is pending; pageState 3 switches the page to its loading look first.
        if (4 == states.pageState.get() && available && isResumed && !isLoading) {
            states.emptyVisible.set(true);
            states.pageState.set(3);
            loadData();
        }
    }

    private void onCollectSuccess(Long collectId) {
        // Every item sharing the id is updated, not just the first match.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getDataList().get(i).collectionId == collectId.longValue()) {
                adapter.getDataList().get(i).isCollect = 1;
            }
        }
    }

    private void onUncollectSuccess(Long collectId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getDataList().get(i).collectionId == collectId.longValue()) {
                adapter.getDataList().get(i).isCollect = 0;
            }
        }
    }

    private void onRemoveFavorites(String collectIds) {
        // The payload is a JSON array of longs such as "[12,34]"; each feed item is checked
        // against it, and the inner break stops at the first id that matches.
        List<Long> lists = new Gson().fromJson(collectIds, new TypeToken<List<Long>>() {
        }.getType());
        if (adapter != null && adapter.getItemCount() > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                for (Long collectId : lists) {
                    if (adapter.getDataList().get(i).collectionId == collectId.longValue()) {
                        adapter.getDataList().get(i).isCollect = 0;
                        break;
                    }
                }
            }
        }
    }

    private void onMessage(Messages messages) {
        switch (messages.eventId) {
            // Event 7 only stops the auto-close timer; the guide popup itself stays open.
            case 7:
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                }
                break;

        }
    }

    public final void showNoviceGuideIfNeeded() {
        // The stored flag defaults to true, and showNoviceGuide writes false, so the guide appears
        // at most once across launches.
        if (isResumed && adapter.getItemCount() > 0 && MMKVUtils.getInstance().getBoolean("mmvk_key_theater_novice_guide_page", true)) {
            showNoviceGuide();
        }
    }

    public final void showNoviceGuide() {
        // isAdded is checked because the popup uses mActivity and getContext.
        if (!isPageVisible() || !isAdded()) {
            return;
        }
        guidePop = new CommonNoticeGuidePop(mActivity);
        guidePop.setGuideType(0);
        // Closing the popup by hand cancels the timer so dismissGuidePop does not fire later on a
        // popup already gone.
        guidePop.setOnCloseListener(this::disposeCountdown);
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.FALSE)
                .animationDuration(0)
                .isDestroyOnDismiss(true)
                .asCustom(guidePop)
                .show();

        // The flag is written as soon as the popup is shown, so an early dismissal still counts as
        // seen.
        MMKVUtils.getInstance().putBoolean("mmvk_key_theater_novice_guide_page", false);

        // An old timer is cancelled before a new one is assigned. The new one emits five ticks one
        // second apart starting at once, and its completion calls dismissGuidePop on the main
        // thread.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // 5秒后自动关闭引导弹窗
        countdownDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(count -> {

                })
                .doOnComplete(this::dismissGuidePop)
                .subscribe();
    }

    private void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void dismissGuidePop() {
        if (guidePop != null) {
            guidePop.dismiss();
        }
        // Cleared so that pauseFeed and later calls see no popup.
        guidePop = null;
    }

    /**
     * Runs on pause and when the fragment is hidden: it hides the empty page, stops the guide
     * timer, closes the popup and gives up the audio focus that onVisible requested.
     */
    public final void pauseFeed() {
        states.emptyVisible.set(false);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (guidePop != null) {
            guidePop.dismiss();
        }
        guidePop = null;
        audioManager.abandonAudioFocus(null);
    }

    @Override
    public void onRetryClick() {
        // Gestures are disabled and pageState 3 is shown before the request, and onLoadResult sets
        // them again.
        setRefreshState(false, false);
        states.emptyVisible.set(true);
        states.pageState.set(3);
        loadData();
    }

    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull during a pending first-page load is dropped by the isLoading guard in loadData.
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike onPositionChanged, this does not check or change hasMore.
        this.isLoadingMore = true;
        requester.loadNextPage(tabId);
    }

    public final void setRefreshState(boolean canRefresh, boolean canLoadMore) {
        states.canRefresh.set(canRefresh);
        states.canLoadMore.set(canLoadMore);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // From here on showUpdateGuideIfNeeded no longer skips, so every later resume re-checks
        // the list.
        skipFirstShow = false;
        pauseFeed();


    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // Both the base visibility check and the hidden flag must pass, matching the same work
        // done by onHiddenChanged when shown.
        if (isPageVisible() && !isHidden) {
            onVisible();
            ReaderApiUtil.setForeground(true);
        }

    }

    public final void onVisible() {
        showNoviceGuideIfNeeded();

        // AudioFocusRequest exists only from API 26, so older devices request no focus here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .build();
            audioManager.requestAudioFocus(audioFocusRequest);
        }

        LiveDataBus.get().with("common_sync_main_land_background").postValue(true);
        // Writes a fresh CommonLandSlideLocalBean(1, 0, 0) as JSON each time the page becomes
        // visible.
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(new CommonLandSlideLocalBean(1, 0L, 0L)));

        // The stored flag defaults to false, so the check runs unless that flag has been set to
        // true.
        if (!MMKVUtils.getInstance().getBoolean("mmkv_ws_update_version_pop_isshow", false)) {
            showUpdateGuideIfNeeded();
        }
    }

    public final void showUpdateGuideIfNeeded() {

        if (skipFirstShow) {
            skipFirstShow = false;
            return;
        }
        // A filled list just hides the empty page; an empty one triggers a first-page load.
        if (adapter != null && adapter.getItemCount() > 0) {
            states.emptyVisible.set(false);
        } else {
            loadData();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the load guards so state from a request still pending when the fragment stopped
        // cannot block the next load.
        hasMore = true;
        isLoading = false;
        skipFirstShow = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if (isResumed) {
            if (hidden) {
                pauseFeed();
            } else {
                onVisible();
            }
        }
        // The lookup relies on ViewPager2's FragmentStateAdapter tagging each page fragment "f"
        // plus its item id, and passes the hidden change on to the page now shown.
        if (adapter != null && currentPosition >= 0 && currentPosition < adapter.getItemCount()) {
            Fragment curFragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
            if (curFragment != null) {
                curFragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // alive is a State field, so bindings can observe that the fragment was destroyed.
        states.alive.set(false);
    }

    public final void addAdDraw() {
        adInsertIndex++;
        RecommentContentBean adBean = new RecommentContentBean();
        // itemType 0 marks the bean as an ad entry; its insert index lets it be found later.
        adBean.itemType = 0;
        adBean.setInsertAdDrawIndex(adInsertIndex);
        if (adapter != null) {
            // Where the ad lands relative to currentPosition is left to the adapter.
            adapter.insertAdDraw(adBean, currentPosition);
            adCounter = -1;
        }
    }

    //滚动到下一个视频
    public void scrollToNextAfterAd(int position) {
        // No scroll happens when position is the last item.
        if (position < adapter.getItemCount() - 1) {
            states.scrollToPosition.set(position + 1);
        }
    }


    //滚动到广告视频的下一个
    public void scrollToAdDraw(int index) {
        if (adapter != null) {
            // The +1 lands on the item right after the ad. The bounds check skips the scroll when
            // the ad is the last item or no longer listed (-1 + 1 = 0).
            int position = adapter.getAdDrawPosition(index) + 1;
            if (position > 0 && position < adapter.getItemCount()) {
                states.scrollToPosition.set(position);
            }
        }
    }
    public final void requestAdCache() {
        if (!isPageVisible()) {
            return;
        }
        // The preload result only writes a log line; maybeInsertAd later checks hasCache for the
        // same scene "66".
        AdDrawCacheManager.getInstance().preloadCache("66", mActivity, this::logAdCached);
    }

    private void logAdCached() {
        LogUtils.d("AdDrawCacheManagerDrawOak", "----广告缓存成功---scene:66");
    }

    //删除广告视频
    public void removeAdDraw(int index) {
        if (adapter != null) {
            int position = adapter.getAdDrawPosition(index);
            if (position >= 0) {
                // The id is read before removal because afterwards the same position belongs to
                // the next item.
                long removedItemId = adapter.getItemId(position);
                adapter.getDataList().remove(position);
                // If the adapter throws while removing the item, the removed item's own player
                // page (found by the id taken before the removal) is paused so it does not keep
                // playing.
                try {
                    adapter.notifyItemRemoved(position);
                } catch (Exception e) {
                    Fragment removedFragment = getChildFragmentManager().findFragmentByTag("f" + removedItemId);
                    VideoPlayFragment videoFragment = removedFragment instanceof VideoPlayFragment ? (VideoPlayFragment) removedFragment : null;
                    if (videoFragment != null) {
                        videoFragment.pausePlayback();
                    }
                }
            }
        }
    }

    public final void maybeInsertAd() {
        // Ads are skipped when the switch reads 0 or the user is ad-free.
        if (AdConfigHelper.getInstance().getDrawAdSwitch() == 0) return;
        if (UserAccountUtils.isAdFree()) return;
        if (currentPosition >= AdConfigHelper.getInstance().getDrawAdStartPosition()) {
            requestAdCache();
            // Example with start position 3 and interval 4: new positions 3, 4, 5 and 6 raise the
            // counter to 4, and an ad is added at 6 if cached; going back to 5 does not count.
            if (currentPosition > maxPosition) { // 只在第一次到达更大position时统计
                maxPosition = currentPosition;
                adCounter++;
                if (adCounter >= AdConfigHelper.getInstance().getDrawAdInterval() && AdDrawCacheManager.getInstance().hasCache("66")) {
                    addAdDraw();
                }
            }
        }

    }

    /**
     * Bound to the pager through the pageChangeCallback binding parameter.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Stored first because maybeInsertAd and addAdDraw read currentPosition.
            currentPosition = position;
            maybeInsertAd();
            onPositionChanged(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    public final void onPositionChanged(int position) {
        // 滑动到倒数第五个item时加载更多数据
        int count = adapter.getItemCount();
        // With 20 items, selecting positions 15 to 19 requests the next page once, until a
        // next-page result resets hasMore.
        if (position >= count - 5 && position < count && hasMore) {
            hasMore = false; // 防止重复加载
            requester.loadNextPage(tabId);
        }
    }

    /**
     * 页面状态管理类
     * pageState：1 空数据，2 加载失败，3 加载中，4 无网络
     */
    public static class RecommentFragmentStates extends StateHolder {
        public final State<Boolean> canRefresh = new State<>(true);
        public final State<Boolean> canLoadMore = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> loadFinished = new State<>(false);
        public final State<Boolean> firstLoad = new State<>(true);
        public final State<Integer> pageIndex = new State<>(1);
        public final State<Boolean> alive = new State<>(true);
        /**
         * -1 means no scroll yet; scroll helpers set the target position for the bound pager.
         */
        public final State<Integer> scrollToPosition = new State<>(-1);
        public final State<Boolean> emptyVisible = new State<>(false);
        /**
         * Starts at 3, so the default page is in its loading look until the first result arrives.
         */
        public final State<Integer> pageState = new State<>(3);
    }
}
