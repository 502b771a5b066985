/*
 * Lists one tab's range of a collection's episodes in a three-column grid, marking each episode as
 * locked or unlocked and flagging the one being played. getDataBindingConfig reads the arguments
 * and creates the adapter, click proxy and visibility listener, so initData and initListener
 * depend on it running first. initData builds one bean per episode number. Taps are reported to
 * NewStat and then posted to a lock or unlock LiveDataBus channel. As the list scrolls,
 * updateLockState records whether the playing episode lies before or after the visible window, and
 * the look-up and look-down buttons scroll back to it.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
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
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.CollectionExpisodesAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionExpisoBean;
import com.zennora.reader.wangshu.data.bean.CollectionItemClickBean;
import com.zennora.reader.wangshu.data.bean.CollectionTabBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class CollectionExpisodesFragment extends BaseFragment {

    /**
     * Created in initViewModel and bound to the layout.
     */
    public CollectionExpisodesStates states;
    public CollectionTabBean tabBean;
    public String cover;
    public long feedId;
    public long collectionId;
    public CollectionExpisodesAdapter adapter;
    public ClickProxy clickProxy;
    /**
     * Episodes whose number is above this value are built as locked.
     */
    public int unlockMaxSeqId;
    /**
     * Number of the playing episode, compared with each episode number and with the tab's start.
     */
    public int positionOrder;

    /**
     * Sends the first and last visible grid positions to updateLockState. It is dropped in
     * onDestroyView.
     */
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Compares the playing episode's position in this tab with the visible window. Example: start
     * 1, first 10, last 18, positionOrder 5 gives futureRange true and pastRange false;
     * positionOrder 20 gives the reverse; 12 clears both.
     */
    private void updateLockState(int first, int last) {
        int position = positionOrder - tabBean.getStartNumber();
        if (position < first) {
            states.futureRange.set(true);
            states.pastRange.set(false);
        } else if (position > last) {
            states.futureRange.set(false);
            states.pastRange.set(true);
        } else {
            states.futureRange.set(false);
            states.pastRange.set(false);
        }
    }

    /**
     * All values travel as arguments and are read back in getDataBindingConfig.
     */
    public static CollectionExpisodesFragment newInstance(CollectionTabBean tabBean, String cover, int unlockMaxSeqId, int positionOrder, long collectionId, long feedId) {
        Bundle bundle = new Bundle();
        CollectionExpisodesFragment collectionExpisodesFragment = new CollectionExpisodesFragment();
        bundle.putParcelable("collection_tab_bean", tabBean);
        bundle.putString("collection_cover", cover);
        bundle.putLong("collection_id", collectionId);
        bundle.putLong("feed_id", feedId);
        bundle.putInt("unlock_max_seqid", unlockMaxSeqId);
        bundle.putInt("position_order", positionOrder);
        collectionExpisodesFragment.setArguments(bundle);
        return collectionExpisodesFragment;
    }

    /**
     * Arguments are read here, before initData runs. Without arguments tabBean stays null and
     * initData builds nothing.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            tabBean = getArguments().getParcelable("collection_tab_bean");
            cover = getArguments().getString("collection_cover");
            feedId = getArguments().getLong("feed_id");
            collectionId = getArguments().getLong("collection_id");
            unlockMaxSeqId = getArguments().getInt("unlock_max_seqid");
            positionOrder = getArguments().getInt("position_order");
        }

        adapter = new CollectionExpisodesAdapter(3, 8, 0);

        // The span count of 3 matches the three columns of the episode grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        GridItemDecoration gridItemDecoration = new GridItemDecoration(
                ScreenUtils.dp2px(8f),
                ScreenUtils.dp2px(10f));

        itemShowListener = new RecyclerViewItemShowListener();
        itemShowListener.setOnVisiblePositionChangeListener((firstPosition, lastPositon) -> {
            updateLockState(firstPosition, lastPositon);
        });

        return new DataBindingConfig(R.layout.ws_fragment_collection_expisodes,
                146, states)
                .addBindingParam(73, this)
                .addBindingParam(5, adapter)
                .addBindingParam(25, (clickProxy = new ClickProxy()))
                .addBindingParam(66, gridLayoutManager)
                .addBindingParam(58, gridItemDecoration)
                .addBindingParam(79, itemShowListener);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionExpisodesStates.class);
    }

    @Override
    public void initData() {
        super.initData();

        // With no tab there is no episode range to build.
        if (tabBean == null) {
            return;
        }

        List<CollectionExpisoBean> expisoBeanList = new ArrayList<>();

        // The range includes both ends. For example, start 1 and end 30 give 30 beans numbered 1
        // to 30.
        for (int i = tabBean.getStartNumber(); i < tabBean.getEndNumber() + 1; i++) {
            CollectionExpisoBean expisoBean = new CollectionExpisoBean();
            final int seqId = i;
            // For a locked episode only a VIP user sees the playing marker. For example, with
            // unlockMaxSeqId 10 and positionOrder 12, episode 12 is locked and flagged as playing
            // only for a VIP user.
            if (seqId > unlockMaxSeqId) {
                expisoBean.setPlay(UserAccountUtils.isVip() && (seqId == positionOrder));
                expisoBean.setLock(true);
            } else {
                expisoBean.setPlay(seqId == positionOrder);
                expisoBean.setLock(false);
            }

            expisoBean.setExpisoNumber(i);
            expisoBean.setCoverUrl(cover);
            expisoBeanList.add(expisoBean);
        }

        adapter.submitList(expisoBeanList);
    }

    @Override
    public void initListener() {
        super.initListener();

        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!isFragmentAlive() || !isAdded()) {
                    return;
                }

                if (v.getId() == R.id.tv_look_down || v.getId() == R.id.tv_look_up) {
                    // Scroll back to the episode currently being played.
                    int position = positionOrder - tabBean.getStartNumber();
                    // The position is the offset from the tab's start. Example: start 1, 12
                    // scrolls to position 11; a value below the start is ignored.
                    if (position >= 0) {
                        states.scrollPosition.set(position);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CollectionExpisoBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<CollectionExpisoBean, ?> adapter, @NonNull View view, int position) {
                // The event carries the ids, the episode number, and status 0 for locked or 1 for
                // unlocked. JSON errors are ignored and the report is still sent.
                JSONObject ext = new JSONObject();

                try {
                    ext.put("collection_id", String.valueOf(collectionId));
                    ext.put("feed_id", String.valueOf(feedId));
                    ext.put("num", String.valueOf(adapter.getItem(position).getExpisoNumber()));
                    ext.put("status", adapter.getItem(position).isLock() ? 0 : 1);
                } catch (Exception e) {
                }

                NewStat.getInstance().reportClick(null, "wkr327", "wkr32701", "wkr3270101", String.valueOf(feedId), System.currentTimeMillis(), ext);

                CollectionExpisoBean collectionExpisoBean = adapter.getItem(position);

                if (collectionExpisoBean == null) {
                    return;
                }

                // Marks the grid not clickable before the click is handed on.
                states.clickable.set(false);

                // Only a locked episode tapped by a non-VIP user goes to the lock channel. Both
                // channels receive the playing order and the tapped episode number.
                if (collectionExpisoBean.isLock() && !UserAccountUtils.isVip()) {
                    LiveDataBus.get().with("collection_lock_item_click").postValue(new CollectionItemClickBean(positionOrder, collectionExpisoBean.getExpisoNumber()));
                } else {
                    LiveDataBus.get().with("collection_unlock_item_click").postValue(new CollectionItemClickBean(positionOrder, collectionExpisoBean.getExpisoNumber()));
                }
            }
        });

        // Observed for the view's lifetime. After a VIP purchase it redraws the existing items
        // without rebuilding their lock flags.
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(getViewLifecycleOwner(), new Observer<ChargeCheckRespBean.DataBean>() {
            @Override
            public void onChanged(ChargeCheckRespBean.DataBean dataBean) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the listener once the view that used it is gone.
        itemShowListener = null;
    }

    /**
     * clickable starts true. pastRange and futureRange come from updateLockState, and
     * scrollPosition is set by the look-up and look-down buttons.
     */
    public static class CollectionExpisodesStates extends StateHolder {
        public final State<Boolean> clickable = new State<>(true);
        public final State<Boolean> pastRange = new State<>(false);
        public final State<Boolean> futureRange = new State<>(false);
        public final State<Integer> scrollPosition = new State<>(0);
    }

}
