package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.CollectionAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.CollectionVideoMoreBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsFragmentCollectionBinding;
import com.zennora.reader.wangshu.domain.request.CollectionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * The drama player: a vertical pager of episode pages (CollectionVideoPlayFragment) and ad pages
 * (AdDrawFragment) of one collection. The collection's front info (unlocked count, last watched
 * episode) is asked first, then the episode list around that episode; further episodes are asked
 * as the viewer nears either end. loadAction picks how a list answer is merged: 1 prepends,
 * 2 appends, 3 replaces.
 */
public class CollectionFragment extends BaseFragment {

    public CollectionFragmentStates states;
    public CollectionRequester requester;
    public CollectionAdapter adapter;
    public ClickProxy clickProxy;
    public final OnPageChangeCallbackListener pageListener = new OnPageChangeCallbackListener();

    public long collectionId;
    /** The feed id of the episode page last resumed. */
    public long feedIdOfCollection;
    /** Episode order the list is asked around. */
    public int positionOrder;
    /** Pager index of the page showing. */
    public int currentPosition;
    /** One favorite flag for the whole collection; -1 until the first page seeds it. */
    public int collectFlagState = -1;
    /** Highest unlocked episode order, from the front info. */
    public int maxUnlockNumber;
    /** The episode the viewer started from; null until the front info answers. */
    public Integer lastPlayOrderRecorded;
    public boolean isUnlockPopShowing;
    public List<CollectionVideoMoreBean> videoMoreBeans = new ArrayList<>();
    public int loadAction;
    public boolean loading;

    public static CollectionFragment newInstance(Bundle args) {
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionFragmentStates.class);
        requester = getFragmentScopeViewModel(CollectionRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_collection, 146, states)
                .addBindingParam(25, (clickProxy = new ClickProxy()))
                .addBindingParam(74, pageListener);
    }

    @Override
    public void initView() {
        super.initView();
        WsFragmentCollectionBinding binding = (WsFragmentCollectionBinding) getBinding();
        adapter = new CollectionAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setAdapter(adapter);
        binding.setPageListener(pageListener);
        binding.viewPager.registerOnPageChangeCallback(pageListener);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        requester.getFrontResult().observe(getViewLifecycleOwner(), this::onFront);
        requester.getParentResult().observe(getViewLifecycleOwner(), this::onParent);
        requester.getVideoMoreResult().observe(getViewLifecycleOwner(), result -> {
            if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
                videoMoreBeans = result.getResult();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        collectionId = args.getLong("collection_id", 0L);
        feedIdOfCollection = args.getLong("feed_id", 0L);
        if (args.getString("extSourceId") != null) {
            extSourceId = args.getString("extSourceId");
        }
        // The ad pages report the collection and feed they stand in.
        adapter.setSourceKey(String.valueOf(collectionId));
        adapter.setSourceExtra(String.valueOf(feedIdOfCollection));
        requester.loadFront(collectionId, feedIdOfCollection);
    }

    private void onFront(DataResult<CollectionFrontBean> result) {
        CollectionFrontBean front = result.getResult();
        if (result.getResponseStatus().isSuccess() && front != null) {
            if (front.collectionId > 0) {
                collectionId = front.collectionId;
            }
            if (feedIdOfCollection == 0L) {
                feedIdOfCollection = front.feedId;
            }
            maxUnlockNumber = front.maxUnlockNumber;
            positionOrder = front.positionOrder;
            lastPlayOrderRecorded = front.positionOrder;
        }
        requestList(3, positionOrder);
    }

    private void requestList(int action, int order) {
        loading = true;
        loadAction = action;
        requester.loadParent(collectionId, feedIdOfCollection, action, order);
    }

    private void onParent(DataResult<CollectionParentBean> result) {
        loading = false;
        CollectionParentBean parent = result.getResult();
        if (!result.getResponseStatus().isSuccess() || parent == null || CollectionUtils.isEmpty(parent.mCollectionList)) {
            return;
        }
        switch (loadAction) {
            case 1:
                adapter.prependItems(parent.mCollectionList);
                currentPosition += parent.mCollectionList.size();
                getPager().setCurrentItem(currentPosition, false);
                break;
            case 2:
                adapter.appendItems(parent.mCollectionList);
                break;
            default:
                adapter.setData(parent.mCollectionList);
                jumpToPosition(positionOrder);
                break;
        }
    }

    private ViewPager2 getPager() {
        return ((WsFragmentCollectionBinding) getBinding()).viewPager;
    }

    /** Shows the page of episode positionOrder, when it is in the list. */
    public void jumpToPosition(int positionOrder) {
        int index = adapter.findIndexByPositionOrder(positionOrder);
        if (index >= 0 && getBinding() != null) {
            currentPosition = index;
            getPager().setCurrentItem(index, false);
        }
    }

    /** Asks the next episodes when feedId is among the last three pages, the earlier ones among the first two. */
    public void loadMoreIfNeeded(long feedId) {
        if (loading) {
            return;
        }
        List<RecommentContentBean> items = adapter.getItemList();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).feedId == feedId) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        int last = adapter.getLastPositionOrder();
        if (index >= items.size() - 3 && last > 0 && (items.get(index).episodeTotalNumber == 0 || last < items.get(index).episodeTotalNumber)) {
            requestList(2, last);
        } else if (index <= 1 && adapter.getFirstPositionOrder() > 1) {
            requestList(1, adapter.getFirstPositionOrder());
        }
    }

    /** The feed id of the next episode page after the one showing, 0 when there is none. */
    public long getNextFeedId() {
        List<RecommentContentBean> items = adapter.getItemList();
        for (int i = currentPosition + 1; i < items.size(); i++) {
            if (items.get(i).itemType == 4) {
                return items.get(i).feedId;
            }
        }
        return 0L;
    }

    /** An episode at position ended: the next page shows. */
    public void onPlayEnd(int position) {
        if (getBinding() != null && position + 1 < adapter.getItemCount()) {
            getPager().setCurrentItem(position + 1, true);
        }
    }

    /** The next button: the next episode's page shows, as a swipe to it does. */
    public void onBottomHidden() {
        if (currentPosition < adapter.getItemCount()) {
            jumpToPosition(adapter.getItemList().get(currentPosition).positionOrder + 1);
        }
    }

    /** The unlock pop closed: the page showing plays on. */
    public void resumeCurrentPage() {
        Fragment page = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
        if (page instanceof CollectionVideoPlayFragment && !isUnlockPopShowing) {
            ((CollectionVideoPlayFragment) page).playCurrentVideo();
        }
    }

    public void loadQuitRecommend() {
        requester.loadQuitRecommend(collectionId, feedIdOfCollection, false);
    }

    public void loadMoreVideos(long collectionId, long feedId) {
        requester.loadVideoMore(collectionId);
    }

    /**
     * Switching from episode oldPositionOrder to newPositionOrder: an unlocked episode (or any for
     * VIP) shows at once; a locked one stays closed and the viewer stays on the current page.
     */
    public void showUnlockPop(RecommentContentBean bean, int oldPositionOrder, int newPositionOrder, boolean fromSelection) {
        if (newPositionOrder <= maxUnlockNumber || UserAccountUtils.isVip()) {
            isUnlockPopShowing = false;
            jumpToPosition(newPositionOrder);
        }
    }

    /** An ad page asked to be skipped: the page after it shows. */
    public void playNextAfter(int insertIndex) {
        int index = adapter.findIndexByInsertAdDrawIndex(insertIndex);
        if (index >= 0) {
            onPlayEnd(index);
        }
    }

    /** An ad page asked to be removed (no fill, or the viewer owes no ads). */
    public void removeItem(int insertIndex) {
        int index = adapter.findIndexByInsertAdDrawIndex(insertIndex);
        if (index >= 0) {
            adapter.getItemList().remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /** True while the page showing is an ad page. */
    public boolean isAdShowingNow() {
        List<RecommentContentBean> items = adapter == null ? null : adapter.getItemList();
        return items != null && currentPosition >= 0 && currentPosition < items.size()
                && items.get(currentPosition).itemType == 0;
    }

    @Override
    public void onDestroyView() {
        if (getBinding() != null) {
            getPager().unregisterOnPageChangeCallback(pageListener);
        }
        super.onDestroyView();
    }

    public static class CollectionFragmentStates extends StateHolder {
    }

    /** Keeps currentPosition on the page showing and asks more episodes near the end. */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPosition = position;
            List<RecommentContentBean> items = adapter.getItemList();
            if (position >= 0 && position < items.size() && items.get(position).itemType == 4) {
                loadMoreIfNeeded(items.get(position).feedId);
            }
        }
    }
}
