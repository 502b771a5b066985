/*
 * Shows one tab of a collection's episodes as a three-column grid and turns clicks on them into
 * bus events. getDataBindingConfig reads the arguments into fields, and initData later builds one
 * item for each episode in the tab's inclusive number range from them. Items above unlockMaxSeqId
 * are locked, and the item equal to positionOrder is marked as playing, though a locked one only
 * for VIP users. A scroll listener shows the look-up or look-down button when the current episode
 * is off screen, and either button sets scrollPosition. The states are activity scoped, so every
 * instance in the same activity shares them.
 */
package com.zennora.reader.jinshu.module_playlet.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.module_playlet.BR;
import com.zennora.reader.jinshu.module_playlet.R;
import com.zennora.reader.jinshu.module_playlet.adapter.CollectionExpisodesAdapter;
import com.zennora.reader.jinshu.module_playlet.data.bean.CollectionExpisoBean;
import com.zennora.reader.jinshu.module_playlet.data.bean.CollectionItemClickBean;
import com.zennora.reader.jinshu.module_playlet.data.bean.CollectionTabBean;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectionExpisodesFragment extends BaseFragment {
    public CollectionExpisodesAdapter adapter;
    public CollectionExpisodesStates states;
    public ClickProxy clickProxy;
    public CollectionTabBean tabBean;
    public String cover;
    public long feedId;
    public long collectionId;
    /**
     * Episodes whose number is greater than this are built as locked.
     */
    public int unlockMaxSeqId;
    /**
     * The current episode number. Less the tab's start number, it is compared with visible adapter positions and
     * used as the scroll target.
     */
    public int positionOrder;
    public RecyclerViewItemShowListener itemShowListener;


    public static class CollectionExpisodesStates extends StateHolder {
        public final State<Boolean> enabled = new State<>(true);
        public final State<Boolean> lookUpVisible = new State<>(false);
        public final State<Boolean> lookDownVisible = new State<>(false);
        /**
         * An adapter index, worked out from positionOrder minus the tab's start number.
         */
        public final State<Integer> scrollPosition = new State<>(0);

    }

    public static CollectionExpisodesFragment newInstance(CollectionTabBean bean, String cover, int unLockMax, int positionOrder, long collectionId, long feed_id) {
        Bundle bundle = new Bundle();
        CollectionExpisodesFragment collectionExpisodesFragment = new CollectionExpisodesFragment();
        bundle.putParcelable("collection_tab_bean", bean);
        bundle.putString("collection_cover", cover);
        bundle.putLong("collection_id", collectionId);
        bundle.putLong("feed_id", feed_id);
        bundle.putInt("unlock_max_seqid", unLockMax);
        bundle.putInt("position_order", positionOrder);
        collectionExpisodesFragment.setArguments(bundle);
        return collectionExpisodesFragment;
    }

    /**
     * Static accessors for the anonymous click listener; they read the fields directly.
     */
    public static int getPositionOrder(CollectionExpisodesFragment fragment) {
        return fragment.positionOrder;
    }

    public static CollectionExpisodesStates getStates(CollectionExpisodesFragment fragment) {
        return fragment.states;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            // The fields are filled here, so initData finds tabBean null and builds nothing if
            // this has not run first.
            tabBean = getArguments().getParcelable("collection_tab_bean");
            cover = getArguments().getString("collection_cover");
            feedId = getArguments().getLong("feed_id");
            collectionId = getArguments().getLong("collection_id");
            unlockMaxSeqId = getArguments().getInt("unlock_max_seqid");
            positionOrder = getArguments().getInt("position_order");
        }
        adapter = new CollectionExpisodesAdapter(3, 8);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Item spacing of 8dp and 10dp, converted to pixels.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(ScreenUtils.dp2px(8.0F), ScreenUtils.dp2px(10.0F));
        itemShowListener = new RecyclerViewItemShowListener();
        // The listener reports the lowest and highest visible adapter positions after a scroll.
        itemShowListener.setOnVisiblePositionChangeListener((int oldMinPosition, int oldMaxPosition) -> {
            updateLookButtons(oldMinPosition, oldMaxPosition);
        });

        return new DataBindingConfig(R.layout.playlet_fragment_collection_expisodes, BR.vm, states)
                .addBindingParam(BR.page, this).addBindingParam(BR.adapter, adapter).addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.layoutManager, gridLayoutManager).addBindingParam(BR.itemDecoration, gridItemDecoration)
                .addBindingParam(BR.scrollListener, itemShowListener);
    }

    @Override
    public void initViewModel() {
        // Activity scope makes enabled, the look buttons and scrollPosition shared by all tab
        // fragments of the activity.
        states = getActivityScopeViewModel(CollectionExpisodesStates.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (tabBean == null) {
            return;
        }
        List<CollectionExpisoBean> bean = new ArrayList<>();
        // The range includes both ends; for example, a tab from 21 to 30 with unlockMaxSeqId 25
        // and positionOrder 27 gives ten items, 26 to 30 locked, and 27 marked playing only for a
        // VIP.
        for (int i = tabBean.getStartNumber(); i < tabBean.getEndNumber() + 1; i++) {
            CollectionExpisoBean expisoBean = new CollectionExpisoBean();
            if (i > unlockMaxSeqId) {
                expisoBean.setPlay(UserAccountUtils.isVip() && i == positionOrder);
                expisoBean.setLock(true);
            } else {
                expisoBean.setPlay(i == positionOrder);
                expisoBean.setLock(false);
            }
            expisoBean.setExpisoNumber(i);
            expisoBean.setCoverUrl(cover);
            bean.add(expisoBean);

        }
        adapter.submitList(bean);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        adapter.setOnItemClickListener((itemAdapter, view, position) -> onEpisodeClick(itemAdapter, view, position));

        // A VIP charge only rebinds the existing items; the lock flags set in initData are not
        // recomputed here.
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(getViewLifecycleOwner(), result -> {
            onVipCharged(result);
        });
    }

    @Override
    public void initClickListeners() {
        super.initClickListeners();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!isPageActive()) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }

                int viewId = v.getId();

                if (viewId == R.id.tv_look_down || viewId == R.id.tv_look_up) {
                    // A positionOrder below the tab's start number gives a negative index, and
                    // nothing is scrolled. Both buttons set the same target.
                    int index = getPositionOrder(CollectionExpisodesFragment.this) - (tabBean == null ? 1 : tabBean.getStartNumber());
                    if (index < 0) {
                        return;
                    }
                    getStates(CollectionExpisodesFragment.this).scrollPosition.set(index);
                }
            }
        });
    }

    private void onEpisodeClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collection_id", String.valueOf(collectionId));
            jsonObject.put("feed_id", String.valueOf(feedId));
            jsonObject.put("num", String.valueOf(((CollectionExpisoBean) adapter.getItem(position)).getExpisoNumber()));
            // Status is 0 for a locked item and 1 for an unlocked one.
            jsonObject.put("status", ((CollectionExpisoBean) adapter.getItem(position)).isLock() ? 0 : 1);
        } catch (Exception e) {
        }
        // Any exception while filling the JSON is swallowed, so the click is reported with
        // whatever fields were put before it.
        NewStat.getInstance().reportClick(null, "wkr327", "wkr32701", "wkr3270101", String.valueOf(feedId), System.currentTimeMillis(), jsonObject);
        CollectionExpisoBean collectionExpisoBean = (CollectionExpisoBean) adapter.getItem(position);
        if (collectionExpisoBean == null) {
            return;
        }
        // Turned off on every click that finds an item, before either event is posted.
        states.enabled.set(false);
        // Only a locked item clicked by a non-VIP goes to the lock key; a VIP clicking a locked
        // item gets the unlock event, as does any unlocked item.
        if (collectionExpisoBean.isLock() && !UserAccountUtils.isVip()) {
            LiveDataBus.get().with("collection_lock_item_click").postValue(new CollectionItemClickBean(positionOrder, collectionExpisoBean.getExpisoNumber()));
            return;
        }
        LiveDataBus.get().with("collection_unlock_item_click").postValue(new CollectionItemClickBean(positionOrder, collectionExpisoBean.getExpisoNumber()));
    }

    private void onVipCharged(ChargeCheckRespBean.DataBean result) {
        if (adapter != null) {
            // Rebinds every item so the grid reflects the new VIP status at bind time.
            adapter.notifyDataSetChanged();
        }
    }

    private void updateLookButtons(int oldMinPosition, int oldMaxPosition) {
        // Example: positionOrder 25 on a tab starting at 21 gives 4; with positions 6 to 14
        // visible, 4 < 6 shows look-down, while 20 would be past 14 and show look-up.
        int position = positionOrder - (tabBean == null ? 0 : tabBean.getStartNumber());
        if (position < oldMinPosition) {
            states.lookDownVisible.set(true);
            states.lookUpVisible.set(false);
        } else if (position > oldMaxPosition) {
            states.lookDownVisible.set(false);
            states.lookUpVisible.set(true);
        } else {
            states.lookDownVisible.set(false);
            states.lookUpVisible.set(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is dropped with the view; the next view gets a new one, since
        // getDataBindingConfig creates it again.
        itemShowListener = null;
    }
}
