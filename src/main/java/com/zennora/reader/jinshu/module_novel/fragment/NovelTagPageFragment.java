/*
 * Shows a paged list of books for one tag in a channel, with pull-to-refresh, load-more, a collect
 * button per item, and click and exposure reports. newInstance stores the tag, channel and type
 * ids as arguments; initData reads them back, requests the first page through
 * NovelClassifyRequester and subscribes to its results, which onPageDataLoaded either uses to
 * replace the list (first of the pair true) or appends. NovelTagPageStates drive the refresh
 * layout and the default view, whose state 1 to 4 means no data, load failure, loading or no
 * network according to the comments in the code. Two LiveDataBus channels retry after a no-network
 * page and repaint collect icons after shelf changes.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelTagListAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;

import toast.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.module_novel.BR;

/**
 * Implements the refresh and default-page callbacks so the fragment can bind itself as
 * BR.listener.
 */
public class NovelTagPageFragment extends BaseFragment implements OnRefreshLoadMoreListener, WsDefaultView.OnDefaultPageClickCallback {

    public int tagId;
    public int channelId;
    public int typeId;
    public NovelTagPageStates states;
    public NovelTagListAdapter adapter;
    public NovelClassifyRequester requester;

    public static NovelTagPageFragment newInstance(int tagId, int channelId, int typeId) {
        NovelTagPageFragment fragment = new NovelTagPageFragment();
        Bundle bundle = new Bundle();
        // initData reads these keys back, with 0 for any key that is missing.
        bundle.putInt("TAG_ID", tagId);
        bundle.putInt("CHANNEL_ID", channelId);
        bundle.putInt("TYPE_ID", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, and it must exist before initData calls setSelectedTagId on
        // it.
        setupAdapter();
        NovelItemDecoration itemDecoration = new NovelItemDecoration();

        return new DataBindingConfig(R.layout.novel_fragment_tag_page, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.itemDecoration, itemDecoration)
                .addBindingParam(BR.itemShowListener, new RecyclerViewItemShowListener(this::reportItemShown));
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelTagPageStates.class);
        requester = getFragmentScopeViewModel(NovelClassifyRequester.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the three ids keep their current values, which is 0 on a new instance.
        if (getArguments() != null) {
            tagId = getArguments().getInt("TAG_ID",0);
            channelId = getArguments().getInt("CHANNEL_ID",0);
            typeId = getArguments().getInt("TYPE_ID",0);
        }

        adapter.setSelectedTagId(tagId);

        refreshData();
        observeData();
    }

    public final void setupAdapter() {
        adapter = new NovelTagListAdapter();
        adapter.addOnItemChildClickListener(R.id.ws_tag_frame_icon_collect, this::onCollectClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        // The string id is parsed with parseInt, so a non-numeric id throws before navigation; the
        // qualified field is used rather than the callback's adapter1.
        int bookId = Integer.parseInt(NovelTagPageFragment.this.adapter.getItem(position).getId());
        ARouter.getInstance().build("/reader/main/container")
                .withInt("param_from", 0)
                .withInt("book_id", bookId)
                .navigation();
        NewStat.getInstance().recordReadPosition("wkr34403");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", adapter.getItem(position).getId());
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(null, "wkr344", "wkr34403", "wkr3440301", null, System.currentTimeMillis(), jsonObject);
    }

    private void onCollectClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        NovelTagContentBean.ItemsDTO tagContentItem = adapter.getItem(position);
        // A null item, for example a stale position, ends the click.
        if (tagContentItem == null) return;

        // For an item already collected, the only action is passing the novel_tag_page_collected
        // string to ToastUtils.show.
        if (!tagContentItem.isCollect()){
            // The shelf item type is 2 when audioFlag is 0 and 5 for any other value.
            BookShelfApiUtil.collectShelfItem(new ShelfInfoBean.Builder(tagContentItem.getAudioFlag() == 0 ? 2
                    : 5, Integer.parseInt(tagContentItem.getId()), tagContentItem.getName(), tagContentItem.getCover())
                    .setChapterCount(tagContentItem.getChapterCount())
                    .build(), true);

            // The PAYLOAD_COLLECT payload lets the adapter update only the collect icon rather
            // than rebinding the whole row.
            adapter.notifyItemChanged(position, "PAYLOAD_COLLECT");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("book_id", tagContentItem.getId());
            } catch (Exception e) {
            }
            // The position code is added before reportEvent sends the event.
            NewStat.getInstance().addPosCode("wkr34403");
            NewStat.getInstance().reportEvent(null, "wkr344", "wkr34403","wkr270101", System.currentTimeMillis(), jsonObject);
        } else {
            ToastUtils.show(getString(R.string.novel_tag_page_collected));
        }
    }

    public final void refreshData() {
        requester.refresh(channelId, tagId, typeId);
    }

    public final void loadMoreData() {
        requester.loadMore(channelId, tagId, typeId);
    }


    public final void observeData() {
        requester.getContentWithFlagResult().observe(this, this::onPageDataLoaded);

        LiveDataBus.get().with("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkAvailable);

        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class)
                .observe(getViewLifecycleOwner(), this::onShelfChanged);
    }

    private void onShelfChanged(ShelfChangeBean shelfChangeBean) {
        // Ignores events while the fragment is not attached.
        if (!isAdded()) {
            return;
        }

        // Only handles changes for tab type 2 with at least one id; changeType 0 means collect,
        // and any other value means uncollect.
        if(shelfChangeBean != null && CollectionUtils.isNotEmpty(shelfChangeBean.ids) && shelfChangeBean.tabType == 2) {

            boolean isCollect = shelfChangeBean.changeType == 0;

            for (Integer id : shelfChangeBean.ids){
                // Null and -1 ids are skipped. The id is compared numerically with the parsed item
                // id, so item id "42" matches 42, and only the first matching row per id is
                // notified.
                if (id != null && id != -1) {
                    if (isCollect) {
                        for (NovelTagContentBean.ItemsDTO item : adapter.getItems()) {
                            if (Long.parseLong(item.getId()) == id) {
                                int index = adapter.getItemPosition(item);
                                adapter.notifyItemChanged(index, "PAYLOAD_COLLECT");
                                break;
                            }
                        }
                    } else {
                        for (NovelTagContentBean.ItemsDTO item : adapter.getItems()) {
                            if (Long.parseLong(item.getId()) == id) {
                                int index = adapter.getItemPosition(item);
                                adapter.notifyItemChanged(index, "PAYLOAD_UNCOLLECT");
                                break;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Ignores events while loading. When the network comes back and the default view shows the
     * no-network state, the page switches to loading and refreshes, so repeated events cannot
     * start a second refresh.
     */
    private void onNetworkAvailable(Boolean available) {
        // 3: 加载中
        if (states.defaultViewState.get() == 3) return;
        // 4: 无网络
        if (available && states.showDefaultView.get() && states.defaultViewState.get() == 4) {
            states.defaultViewState.set(3);
            refreshData();
        }
    }

    /**
     * Stops both spinners and re-enables load-more on every result. With no network the state
     * becomes 4 and with a null result it becomes 2, and in both cases showDefaultView is left as
     * it was. Example: a refresh with 0 items shows the default view in state 1, while a load-more
     * with 0 items only disables load-more.
     */
    private void onPageDataLoaded(Pair<Boolean , DataResult<NovelTagContentBean>> pair) {
        states.loadMoreFinished.set(Boolean.TRUE);
        states.refreshFinished.set(Boolean.TRUE);
        states.enableLoadMore.set(Boolean.TRUE);
        if (!NetworkUtils.isNetworkConnected()){
            // 无网络
            states.defaultViewState.set(4);
            return;
        }
        if (pair.second.getResult() == null) {
            // 加载失败
            states.defaultViewState.set(2);
            return;
        }
        // The default view is hidden before the items are checked; an empty refresh turns it back
        // on.
        states.showDefaultView.set(false);
        NovelTagContentBean contentBean = pair.second.getResult();
        List<NovelTagContentBean.ItemsDTO> tagContentItems = contentBean.getItems();

        if (pair.first) {
            if (CollectionUtils.isEmpty(tagContentItems)) {
                states.showDefaultView.set(true);
                // 无数据
                states.defaultViewState.set(1);
            } else {
                adapter.submitList(tagContentItems);
                // Rebinds every row after the new list is submitted.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        } else {
            if (CollectionUtils.isEmpty(tagContentItems)) {
                // Stays disabled until the next result sets enableLoadMore to true again at the
                // top of this method.
                states.enableLoadMore.set(false);
            } else {
                adapter.addAll(tagContentItems);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onRetryClick() {
        // Setting state 3 first also makes onNetworkAvailable ignore events until the result
        // arrives.
        states.defaultViewState.set(3);
        refreshData();
    }

    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * The defaults show the default view in the loading state (3) until the first result arrives.
     */
    public static class NovelTagPageStates extends StateHolder {
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> canLoadMore = new State<>(true);
        public final State<Boolean> enableLoadMore = new State<>(true);
        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Boolean> collected = new State<>(false);
        public final State<Boolean> showDefaultView = new State<>(true);
        public final State<Integer> defaultViewState = new State<>(3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses the same event and position ids as the click report; if the item lookup throws, the
     * JSON is sent empty.
     */
    private void reportItemShown(int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", adapter.getItem(index).getId());
        } catch (Exception e) {
        }

        NewStat.getInstance().reportShow(null, "wkr344", "wkr34403", "wkr3440301", null, System.currentTimeMillis(), jsonObject);
    }

    public static class NovelItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only adapter position 0 gets the 12dp top gap. Other positions, including -1 for a
            // view being removed, keep the offsets set by super.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                // 第一项顶部增加间距
                outRect.top = ScreenUtils.dpToPx(12.0F);
            }
        }
    }
}
