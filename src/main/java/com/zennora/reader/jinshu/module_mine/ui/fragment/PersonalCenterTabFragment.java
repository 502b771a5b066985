/*
 * Shows one tab of a personal page as a paged vertical list. newInstance stores a parsed user id
 * in the arguments, initData reads it and asks the requester for the first page, and the observer
 * in onOutput turns each result pair into adapter changes and bound state flags. initViewModel
 * must run before getDataBindingConfig so that states is set when it is bound. Loading more passes
 * the adapter's current item count as the next offset, and the parent fragment's type decides
 * whether the header and empty view are shown.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.PersonalCenterRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.PersonalCenterTypeAdapter;

import toast.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class PersonalCenterTabFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener {
    /**
     * Scoped to this fragment in initViewModel; loadData on it feeds getDataResult, which onOutput
     * observes.
     */
    public PersonalCenterRequester requester;
    public PersonalCenterTabFragmentStates states;
    public PersonalCenterTypeAdapter adapter;

    /**
     * Stays 0 when there are no arguments or the id string could not be parsed, and 0 is still
     * sent to loadData in that case.
     */
    public long userId;




    /**
     * Parses the id once so the fragment only keeps a long: "1024" is stored as 1024, while "abc"
     * or null makes parseLong throw and 0 is stored instead.
     */
    public static PersonalCenterTabFragment newInstance(String userId) {
        PersonalCenterTabFragment fragment = new PersonalCenterTabFragment();
        Bundle args = new Bundle();
        try {
            args.putLong("userId", Long.parseLong(userId));
        }catch (Exception e){
            args.putLong("userId", 0);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the follow flag on every loaded item and then redraws the whole list. It acts only when
     * the first item is a DiscoverItemBean, and every item from adapter.getItems() is then cast to that
     * type.
     */
    public void setAllFollow(boolean isFollow){
        if (adapter.getItemCount() > 0 && adapter.getItem(0) instanceof DiscoverItemBean){
            for (Object obj : adapter.getItems()) {
                setFollow(isFollow, obj);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the flag as 1 for true and 0 for false on the item passed in.
     */
    private static void setFollow(boolean isFollow, Object obj){
        DiscoverItemBean discoverItemBean = (DiscoverItemBean) obj;
        discoverItemBean.isFollow = isFollow ? 1 : 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments userId keeps its default of 0.
        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
        }
        // Offset 0 with false asks for the first page; onRetryClick repeats this exact call.
        requester.loadData(userId, 0, false);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // A new adapter is made each time the binding config is built, and setAllFollow and
        // loadMore work on whichever instance this field holds at that moment.
        adapter = new PersonalCenterTypeAdapter();

        return new DataBindingConfig(R.layout.mine_fragment_personacl_center_tab, BR.K, states)
                .addBindingParam(BR.b, adapter)
                .addBindingParam(BR.i, this)
                .addBindingParam(BR.s, this)
                .addBindingParam(BR.n, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(PersonalCenterTabFragmentStates.class);
        requester = getFragmentScopeViewModel(PersonalCenterRequester.class);
    }

    @Override
    public void onOutput() {
        super.onOutput();

        // Uses the view lifecycle owner, so the observer is removed when the fragment's view is
        // destroyed.
        requester.getDataResult().observe(getViewLifecycleOwner(), pair -> {


            // When pair.first is true, results are appended with addAll and a failure only shows a
            // toast; otherwise the list is replaced with submitList, and failures or empty results
            // change pageStatus.
            if (pair.first) {
                states.loading.set(false);

                // The header is shown only when this tab sits inside a PersonalCenterFragment.
                if (getParentFragment() instanceof PersonalCenterFragment){
                    states.headerVisible.set(true);
                }

                if (pair.second.getResponseStatus().isSuccess()){
                    // A null or empty list leaves the existing items untouched.
                    if (!CollectionUtils.isEmpty(pair.second.getResult().list)){
                        adapter.addAll(pair.second.getResult().list);
                        states.emptyVisible.set(false);
                    }else {
                        if (getParentFragment() instanceof PersonalCenterFragment){
                            states.headerVisible.set(true);
                            states.emptyVisible.set(true);
                        }
                    }
                }else {
                    ToastUtils.show("网络错误，请稍后再试...");

                }

            } else {
                // An empty successful page sets pageStatus 1 and a failure sets 2, and both keep
                // loading true; pageStatus starts at 3.
                if (pair.second.getResponseStatus().isSuccess()) {
                    if (CollectionUtils.isEmpty(pair.second.getResult().list)){
                        states.pageStatus.set(1);
                        states.loading.set(true);
                    }else {
                        states.loading.set(false);
                        adapter.submitList(pair.second.getResult().list);
                        states.emptyVisible.set(true);
                    }
                } else {
                    states.pageStatus.set(2);
                    states.loading.set(true);
                }
            }
        });

    }

    @Override
    public void onRetryClick() {
        requester.loadData(userId, 0, false);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadMore() {
        // The item count doubles as the offset: with 20 items shown, the next request starts at 20
        // and passes true.
        requester.loadData(userId, adapter.getItemCount(), true);
    }

    /**
     * The initial values show loading with pageStatus 3, the header hidden and the empty view
     * visible until the first result arrives.
     */
    public static class PersonalCenterTabFragmentStates extends StateHolder {
        public final State<Boolean> loading = new State<>(true);
        public final State<Integer> pageStatus = new State<>(3);
        public final State<Boolean> headerVisible = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);

    }
}
