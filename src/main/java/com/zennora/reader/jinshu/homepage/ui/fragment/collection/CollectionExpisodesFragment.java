/*
 * Shows one tab's range of episodes from a collection in a three-column grid, and keeps the
 * playing episode marked and scrolled into view. getDataBindingConfig reads the arguments written
 * by newInstance and builds the adapter, grid layout manager and smooth scroller that initData and
 * initListener use later. onResume requests the tab's episode range once per resume. The result
 * observer marks the episode whose positionOrder equals currentPosition. Clicks post the clicked
 * order on the LiveDataBus, and an incoming new order moves the playing mark from the old item to
 * the new one.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoParentBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionItemClickBean;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionTabBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter.CollectionExpisodesAdapter;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.TopLinearSmoothScroller;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Collection Expisodes Fragment
 */
public class CollectionExpisodesFragment extends BaseFragment {

    /**
     * Supplies the start and end numbers passed to requestCollectionExpisodes in onResume.
     */
    public CollectionTabBean tabBean;
    public long collectionId;
    /**
     * Lets onResume send only one request per resume; onPause and onDestroy clear it, so the list
     * is fetched again each time the fragment comes back to the foreground.
     */
    public boolean requested = false;
    public CollectionExpisodesStates states;
    public HomeContentDataRequester requester;
    /**
     * Both fields hold a positionOrder taken from an item's mContentCollectionBean, not an adapter
     * index; previousPosition is the order that was playing before the last change.
     */
    public int currentPosition;
    public int previousPosition;
    public CollectionExpisodesAdapter adapter;
    public TopLinearSmoothScroller smoothScroller;
    public GridLayoutManager layoutManager;

    /**
     * getDataBindingConfig reads these argument keys back, and it uses positionOrder to seed both
     * previousPosition and currentPosition.
     */
    public static CollectionExpisodesFragment newInstance(CollectionTabBean tabBean, int positionOrder, long collectionId) {
        Bundle args = new Bundle();
        CollectionExpisodesFragment fragment = new CollectionExpisodesFragment();
        args.putParcelable("collection_tab_bean", tabBean);
        args.putLong("collection_id", collectionId);
        args.putInt("position_order", positionOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Items that are null are ignored. Otherwise the bus message pairs the order now playing
        // with the order of the clicked item, and the receiver decides what to do with it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CollectionExpisoBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<CollectionExpisoBean, ?> adapter, @NonNull View view, int position) {
                CollectionExpisoBean expisoBean = adapter.getItem(position);
                if (expisoBean == null) {
                    return;
                }
                LiveDataBus.get().with("collection_page_item_click").postValue(new CollectionItemClickBean(currentPosition, expisoBean.mContentCollectionBean.positionOrder));
            }
        });

        // Example: currentPosition is 3 and 5 arrives, so previousPosition becomes 3, the item
        // with order 3 is unmarked, and the item with order 5 is marked and becomes the scroll
        // target. If the same order arrives again, nothing is redrawn or scrolled.
        LiveDataBus.get().with("homepage_collection_pop_new_position_order", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                previousPosition = currentPosition;
                currentPosition = position;

                if (adapter != null && previousPosition != currentPosition) {
                    int scrollIndex = 0;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.getItem(i) != null && adapter.getItem(i).mContentCollectionBean != null) {
                            // The else-if is safe here because the outer check guarantees
                            // previousPosition differs from currentPosition, so one item cannot
                            // match both.
                            if (adapter.getItem(i).mContentCollectionBean.positionOrder == previousPosition) {
                                adapter.getItem(i).setPlay(false);
                                adapter.notifyItemChanged(i);
                            } else if (adapter.getItem(i).mContentCollectionBean.positionOrder == currentPosition) {
                                adapter.getItem(i).setPlay(true);
                                adapter.notifyItemChanged(i);
                                scrollIndex = i;
                            }
                        }
                    }
                    // scrollIndex is the last index matching currentPosition. When no loaded item
                    // has that order, it stays 0 and the grid scrolls to the top.
                    smoothScroller.setTargetPosition(scrollIndex);
                    layoutManager.startSmoothScroll(smoothScroller);
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // Fires for each result of requestCollectionExpisodes issued in onResume, so each resume
        // rebuilds the marks from currentPosition.
        requester.getCollectionExpisodesResult().observe(getViewLifecycleOwner(), new Observer<DataResult<CollectionExpisoParentBean>>() {
            @Override
            public void onChanged(DataResult<CollectionExpisoParentBean> listDataResult) {

                // Marks the first item whose order equals currentPosition as playing; break stops
                // at that first match. With no match, nothing is marked and the scroll goes to
                // index 0.
                int scrollIndex = 0;
                for (int i = 0; i < listDataResult.getResult().mCollectionExpisoBean.size(); i++) {
                    if (listDataResult.getResult().mCollectionExpisoBean.get(i).mContentCollectionBean.positionOrder == currentPosition) {
                        listDataResult.getResult().mCollectionExpisoBean.get(i).setPlay(true);
                        scrollIndex = i;
                        break;
                    }
                }
                // The playing flag is set on the beans before submitList, so the adapter binds
                // them already marked; the scroll is then started on the new list.
                adapter.submitList(listDataResult.getResult().mCollectionExpisoBean);
                smoothScroller.setTargetPosition(scrollIndex);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets a recreated view request its episodes again on the next resume.
        requested = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        requested = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requested) {
            requested = true;
            requester.requestCollectionExpisodes(collectionId, tabBean.getStartNumber(), tabBean.getEndNumber());
        }
    }

    /**
     * initData and initListener dereference the adapter, layoutManager and smoothScroller created
     * here, so this must run before them. Without arguments, the tab bean stays null and the ids
     * stay 0.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (getArguments() != null) {
            tabBean = getArguments().getParcelable("collection_tab_bean");
            collectionId = getArguments().getLong("collection_id");
            previousPosition = getArguments().getInt("position_order");
            currentPosition = previousPosition;
        }
        adapter = new CollectionExpisodesAdapter(3, 8, 0);
        // The span count of 3 matches the column count given to the adapter above.
        layoutManager = new GridLayoutManager(getContext(), 3);
        smoothScroller = new TopLinearSmoothScroller(getActivity());
        return new DataBindingConfig(R.layout.homepage_fragment_collection_expisodes, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, layoutManager)
                .addBindingParam(BR.itemDecoration, new GridItemDecoration(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(12f)));
    }

    @Override
    public void initViewModel() {
        // Both are fragment-scoped, so each tab fragment has its own requester and its own episode
        // results.
        states = getFragmentScopeViewModel(CollectionExpisodesStates.class);
        requester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }

    /**
     * Holds no state; it is only bound to the layout as vm.
     */
    public static class CollectionExpisodesStates extends StateHolder{

    }
}
