/*
 * Pages through a collection's entries, one entry per ViewPager2 page, loading them in chunks
 * keyed by positionOrder from HomeContentDataRequester. Each load goes through requestPage after
 * loadAction is set. handleListResult then branches on loadAction: 1 prepends earlier entries
 * after pull-to-refresh, 2 appends after load-more, and 3 replaces the list for the first load, a
 * retry, a network-restore reload or a jump to an order not yet loaded. Load-more starts either
 * from the refresh layout or from checkLoadMore when a page near the end is selected. The states
 * holder drives the bound layout: refresh and load-more switches, the default/empty view, and
 * currentIndex, the page shown.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.ContentCollectionBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter.CollectionPageAdapter;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionPageBottomView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AndroidNotchUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import toast.ToastUtils;

public class CollectionPageFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback,
        OnRefreshLoadMoreListener {

    public HomeContentDataRequester requester;
    public long feedId;
    public long collectionId;
    public int positionOrder;
    /**
     * Holds the kind of the last request (1 refresh, 2 load-more, 3 full load). handleListResult
     * reads this field rather than anything in the response, so it must be set before requestPage.
     */
    public int loadAction;
    public CollectionPageFragmentStates states;
    public CollectionPageAdapter adapter;
    public ClickProxy clickProxy;
    public CollectionPageBottomView bottomView;
    /**
     * Gates checkLoadMore. It is cleared when a load-more starts and set again when a load-more
     * result arrives or in onStop.
     */
    public boolean loadMoreEnabled = true;
    /**
     * Set by requestPage and cleared by every result and by onStop. While it is set, requestPage
     * drops new calls.
     */
    public boolean loading;
    /**
     * handleNetworkChange reloads an empty page only while this is true.
     */
    public boolean resumed;
    /**
     * Page index asked for past the current end by selectNextPage; -1 means none. After the next
     * successful append, it is scrolled to and reset if it now lies inside the list.
     */
    public int pendingPosition = -1;

    /**
     * Holds at most one delayed scroll, because scrollToPositionDelayed clears it before adding.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * initData reads "extra_feed_id" and the "collection_page_bean" parcelable from these
     * arguments.
     */
    public static CollectionPageFragment newInstance(Bundle args) {
        CollectionPageFragment fragment = new CollectionPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onBack() {
        if (isActivityAlive()) {
            mActivity.finish();
        }
    }

    /**
     * Requests the chunk that follows the last loaded order when the adapter reports one above 0.
     * Otherwise it only marks load-more finished. requestPage still drops the call if another load
     * is in flight.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int nextOrder = adapter.getLastPositionOrder();
        if (nextOrder > 0) {
            loadMoreEnabled = false;
            loadAction = 2;
            positionOrder = nextOrder;
            requestPage(loadAction);
        } else {
            states.loadMoreFinished.set(true);
        }
    }

    /**
     * Without arguments, the default view is shown in pageState 2 and nothing is requested. A
     * missing bean leaves collectionId and positionOrder at 0. The observers are registered before
     * the first full load is sent.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args == null) {
            states.emptyVisible.set(true);
            states.pageState.set(2);
            return;
        }
        states.hasNotch.set(AndroidNotchUtils.hasNotchScreen(getContext()));
        feedId = args.getLong("extra_feed_id", 0L);
        ContentCollectionBean param = args.getParcelable("collection_page_bean");
        collectionId = param != null ? param.collectionId : 0L;
        positionOrder = param != null ? param.positionOrder : 0;
        observeData();
        loadAction = 3;
        requestPage(loadAction);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The click proxy reacts only to the back button; other ids bound to it are ignored.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isActivityAlive() && v.getId() == R.id.iv_back) {
                    onBack();
                }
            }
        });
    }

    /**
     * Retry from the default view. It locks refresh and load-more and shows the view in pageState
     * 3, which also keeps handleNetworkChange from starting a second reload.
     */
    @Override
    public void onDefaultPageClick() {
        setRefreshLoadEnabled(false, false);
        states.emptyVisible.set(true);
        states.pageState.set(3);
        loadAction = 3;
        requestPage(loadAction);
    }

    public final void setRefreshLoadEnabled(boolean canRefresh, boolean canLoadMore) {
        states.canRefresh.set(canRefresh);
        states.canLoadMore.set(canLoadMore);
    }

    /**
     * Fires only for the last five pages of a list longer than ten. Example: with 20 items,
     * positions 15 to 19 qualify, and with 10 or fewer items it never fires. Once it passes the
     * gates, loadMoreEnabled stays false until a load-more result or onStop resets it, even when
     * no next order is found.
     */
    public final void checkLoadMore(int position) {
        int total = adapter.getItemCount();
        if (total <= 10 || position < total - 5 || position >= total) {
            return;
        }
        if (loadMoreEnabled && !loading) {
            loadMoreEnabled = false;
            int nextOrder = adapter.getLastPositionOrder();
            if (nextOrder > 0) {
                loadAction = 2;
                positionOrder = nextOrder;
                requestPage(loadAction);
            }
        }
    }

    /**
     * All three observers follow the view lifecycle, so they stop when the view is destroyed.
     */
    public final void observeData() {
        requester.getCollectionPageResult().observe(getViewLifecycleOwner(), this::handleListResult);
        LiveDataBus.get()
                .with("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::handleNetworkChange);
        LiveDataBus.get()
                .with("common_author_follow_status_sync", Integer.class)
                .observe(getViewLifecycleOwner(), this::updateFollowStatus);
    }

    private void handleListResult(DataResult result) {
        // Cleared first so that a request made while handling this result is not dropped.
        loading = false;
        switch (loadAction) {
            // Refresh result: items are prepended. An empty success turns refresh off, since
            // nothing earlier exists. Example: if the old first order was 11, the delayed scroll
            // sets currentIndex to 10. A failure changes nothing but re-enables refresh.
            case 1: {
                states.canRefresh.set(true);
                states.hasData.set(true);
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null && !CollectionUtils.isEmpty(((CollectionParentBean) result.getResult()).mCollectionList)) {
                        adapter.addDataToFront(((CollectionParentBean) result.getResult()).mCollectionList);
                        collectionId = ((CollectionParentBean) result.getResult()).collectionId;
                    } else {
                        states.canRefresh.set(false);
                    }
                    scrollToPositionDelayed(positionOrder - 1);
                }
                break;
            }
            case 2: {
                // Always marks the load-more as finished. A successful empty chunk turns load-more
                // off, while a failure leaves canLoadMore unchanged. loadMoreEnabled is restored
                // in every case.
                states.loadMoreFinished.set(true);
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null && !CollectionUtils.isEmpty(((CollectionParentBean) result.getResult()).mCollectionList)) {
                        states.canLoadMore.set(true);
                        adapter.addDataToEnd(((CollectionParentBean) result.getResult()).mCollectionList);
                        collectionId = ((CollectionParentBean) result.getResult()).collectionId;
                        // The check is > 0, not >= 0, so index 0 is never applied from here.
                        if (pendingPosition > 0 && pendingPosition < adapter.getItemCount()) {
                            scrollToPositionDelayed(pendingPosition);
                            pendingPosition = -1;
                        }
                    } else {
                        states.canLoadMore.set(false);
                    }
                }
                loadMoreEnabled = true;
                break;
            }
            // Full-load result. On non-empty success, the list is replaced and the page for
            // positionOrder is selected if present. On empty success, existing items keep refresh
            // only, and with no items the empty view shows in pageState 1. On failure, existing
            // items stay visible with a toast when offline; otherwise the default view shows in
            // pageState 2.
            case 3: {
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null && !CollectionUtils.isEmpty(((CollectionParentBean) result.getResult()).mCollectionList)) {
                        setRefreshLoadEnabled(true, true);
                        states.canLoadMore.set(true);
                        states.emptyVisible.set(false);
                        adapter.setData(((CollectionParentBean) result.getResult()).mCollectionList);
                        collectionId = ((CollectionParentBean) result.getResult()).collectionId;
                        int position = adapter.getPositionByOrder(positionOrder);
                        if (position >= 0) {
                            states.currentIndex.set(position);
                        }
                        states.hasData.set(true);
                    } else {
                        if (adapter.getItemCount() > 0) {
                            setRefreshLoadEnabled(true, false);
                        } else {
                            setRefreshLoadEnabled(false, false);
                            states.pageState.set(1);
                            states.emptyVisible.set(true);
                        }
                    }
                } else {
                    if (adapter.getItemCount() > 0) {
                        states.emptyVisible.set(false);
                        setRefreshLoadEnabled(true, true);
                        if (!NetworkUtils.isNetworkConnected()) {
                            ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.homepage_error_tips_network));
                        }
                    } else {
                        setRefreshLoadEnabled(false, false);
                        states.emptyVisible.set(true);
                        if (NetworkUtils.isNetworkConnected()) {
                            states.pageState.set(2);
                        } else {
                            states.pageState.set(2);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Reloads only when the network comes back while the fragment is resumed, the list is empty,
     * and no reload is already shown as running (pageState 3).
     */
    private void handleNetworkChange(Boolean netWorkState) {
        Integer pageState = states.pageState.get();
        if (pageState != null) {
            if (pageState != 3) {
                if (netWorkState) {
                    if (adapter.getItemCount() == 0) {
                        if (resumed) {
                            states.emptyVisible.set(true);
                            states.pageState.set(3);
                            loadAction = 3;
                            requestPage(loadAction);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the same broadcast follow status into every loaded item.
     */
    private void updateFollowStatus(Integer followStatus) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getDataList().get(i).isFollow = followStatus;
        }
    }

    /**
     * Clearing first cancels any earlier pending scroll, so only the latest target is applied, 800
     * ms after the call.
     */
    public final void scrollToPositionDelayed(final int position) {
        disposables.clear();
        Disposable disposable = Observable.just(1)
                .delay(800, TimeUnit.MILLISECONDS)
                .subscribe(next -> applyPendingPosition(position, next));
        disposables.add(disposable);
    }

    private void applyPendingPosition(int position, Integer next) throws Exception {
        states.currentIndex.set(position);
    }

    /**
     * collectionId, feedId and positionOrder are read at call time, so callers set positionOrder
     * before calling.
     */
    public final void requestPage(int action) {
        if (loading) {
            return;
        }
        loading = true;
        requester.requestCollectionPage(collectionId, feedId, positionOrder, action);
    }

    public void scrollToOrder(int order) {
        // When isShow() holds, dismiss() is called and the reference is dropped, so showBottomPopup builds a
        // new view next time.
        if (bottomView != null && bottomView.isShow()) {
            bottomView.dismiss();
            bottomView = null;
        }
        // If the order is already loaded, its page is selected directly. Otherwise a full reload
        // starting at that order replaces the list, and case 3 then selects it.
        positionOrder = order;
        int position = adapter.getPositionByOrder(positionOrder);
        if (position >= 0) {
            states.currentIndex.set(position);
        } else {
            loadAction = 3;
            positionOrder = order;
            requestPage(loadAction);
        }
    }

    /**
     * Asks for the entries that come before the current first loaded order.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadAction = 1;
        positionOrder = adapter.getFirstPositionOrder();
        requestPage(loadAction);
    }

    /**
     * Example: with 8 items, index 6 selects page 7, while index 7 records pendingPosition 8 and
     * shows the next tip until an append makes page 8 exist.
     */
    public void selectNextPage(int index) {
        if (index < adapter.getItemCount() - 1) {
            states.currentIndex.set(index + 1);
        } else {
            pendingPosition = index + 1;
            states.showNextTip.set(true);
        }
    }

    /**
     * Cancels a pending delayed scroll so it cannot write currentIndex after destruction, and
     * marks the page inactive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
        states.active.set(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Resets both flags so that, after a restart, requestPage and checkLoadMore accept new loads
     * even if an earlier result has not been handled.
     */
    @Override
    public void onStop() {
        super.onStop();
        loadMoreEnabled = true;
        loading = false;
    }

    /**
     * The popup view is reused across calls and gets the new bean each time. If it is still
     * showing, it is dismissed before being shown again with a shadow background.
     */
    public void showBottomPopup(HomePageContentBean bean) {
        if (isActivityAlive()) {
            if (bottomView == null) {
                bottomView = new CollectionPageBottomView(mActivity);
            }
            bottomView.setRecommentContentBean(bean);
            if (bottomView.isShow()) {
                bottomView.dismiss();
            }
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.hasShadowBg(true)
                    .isViewMode(true)
                    .asCustom(bottomView)
                    .show();
        }
    }

    /**
     * Creates the adapter and clickProxy that initListener and the handlers dereference, so this
     * must run before them.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new CollectionPageAdapter(this);
        return new DataBindingConfig(R.layout.homepage_fragment_collection_page, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionPageFragmentStates.class);
        requester = getFragmentScopeViewModel(HomeContentDataRequester.class);
        // Registering the requester on the fragment lifecycle lets it react to lifecycle events
        // itself.
        getLifecycle().addObserver(requester);
    }

    public static class CollectionPageFragmentStates extends StateHolder {

        public final State<Boolean> canRefresh;
        public final State<Boolean> canLoadMore;
        public final State<Boolean> hasData;
        public final State<Boolean> loadMoreFinished;
        public final State<Boolean> showNextTip;
        public final State<Boolean> autoLoad;
        public final State<Integer> tabIndex;
        public final State<Boolean> active;
        public final State<Integer> currentIndex;
        public final State<Boolean> emptyVisible;
        public final State<Integer> pageState;
        public final State<Boolean> hasNotch;

        /**
         * currentIndex -1 means no page is selected yet. emptyVisible true with pageState 3 shows
         * the default view while the first load runs.
         */
        public CollectionPageFragmentStates() {
            canRefresh = new State<>(true);
            canLoadMore = new State<>(false);
            hasData = new State<>(false);
            loadMoreFinished = new State<>(false);
            showNextTip = new State<>(false);
            autoLoad = new State<>(true);
            tabIndex = new State<>(1);
            active = new State<>(true);
            currentIndex = new State<>(-1);
            emptyVisible = new State<>(true);
            pageState = new State<>(3);
            hasNotch = new State<>(false);
        }
    }

    /**
     * Only onPageSelected adds behaviour: each selected page is checked against the load-more
     * threshold.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            checkLoadMore(position);
        }
    }
}
