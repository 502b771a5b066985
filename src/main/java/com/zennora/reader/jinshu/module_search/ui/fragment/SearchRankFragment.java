/*
 * Shows one search ranking as a vertical list whose entries are built in code from the rank id.
 * newInstance puts the id and name into the fragment's arguments, and initData reads them back,
 * publishes the name through the view model and fills the adapter. The states are created in
 * initViewModel and the adapter in getDataBindingConfig, so both must have run before initData
 * calls loadData. On each resume the adapter's item count is copied into the states.
 */
package com.zennora.reader.jinshu.module_search.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchRankListAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchRankItemBean;
import com.zennora.reader.jinshu.module_search.domain.states.SearchRankStates;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchRankFragment extends BaseFragment {

    public SearchRankStates states;
    public int rankId;

    public SearchRankListAdapter adapter;

    public static SearchRankFragment newInstance(int rankId, String rankName) {
        SearchRankFragment fragment = new SearchRankFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in initData.
        bundle.putInt("keyRankId", rankId);
        bundle.putString("keyRankName", rankName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // states is handed to the layout here, so initViewModel must already have set it; the
        // adapter field is assigned inside this expression and stays null until this method runs.
        return new DataBindingConfig(R.layout.search_rank_layout, BR.vm, states)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.adapter, adapter = new SearchRankListAdapter());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(SearchRankStates.class);
    }

    @Override
    public void initData() {
        // Without arguments rankId stays 0 and the name is left unset, so the fragment shows the
        // rank-0 entries; getInt also yields 0 when the key is absent.
        if (getArguments() != null) {
            rankId = getArguments().getInt("keyRankId");
            states.rankName.set(getArguments().getString("keyRankName", ""));
        }
        loadData();
    }

    public void loadData() {
        List<? extends SearchRankItemBean> items = buildRankItems();
        adapter.submitList(items);
    }

    // fixed entries for the rank, chosen by rank id
    public final List<? extends SearchRankItemBean> buildRankItems() {
        List<SearchRankItemBean> items = new ArrayList<>();
        // Rank 0 gets its own ten entries and every other id shares the second ten; only the first
        // three entries of rank 0 carry a nonzero middle value (1, 2, 3).
        if (rankId == 0) {
            items.add(new SearchRankItemBean("如果问是《流浪地球2》主角如果问是《流浪地球2》主角如果问是《流浪地球2》主角", 1, rankId));
            items.add(new SearchRankItemBean("速成高富帅", 2, rankId));
            items.add(new SearchRankItemBean("《盗墓笔记》细思极恐的情节", 3, rankId));
            items.add(new SearchRankItemBean("说说的我渣男前任", 0, rankId));
            items.add(new SearchRankItemBean("穿越成电视剧女主", 0, rankId));
            items.add(new SearchRankItemBean("《两不疑》动漫第2季", 0, rankId));
            items.add(new SearchRankItemBean("《满江红》烂片PK好片", 0, rankId));
            items.add(new SearchRankItemBean("同人比正文好看系列", 0, rankId));
            items.add(new SearchRankItemBean("2023最强王者", 0, rankId));
            items.add(new SearchRankItemBean("总在修仙路上的女主", 0, rankId));
            return items;
        } else {
            items.add(new SearchRankItemBean("阮小姐的前夫又来求婚", 0, rankId));
            items.add(new SearchRankItemBean("大叔好好宠我", 0, rankId));
            items.add(new SearchRankItemBean("赘婿当道", 0, rankId));
            items.add(new SearchRankItemBean("上门女婿", 0, rankId));
            items.add(new SearchRankItemBean("我的七个姐姐绝色倾城", 0, rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0, rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0, rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0, rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0, rankId));
            items.add(new SearchRankItemBean("民间禁忌", 0, rankId));
            return items;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("tagSRFOak", "onResume");
        // The count is read again on each resume, so it reflects whatever the adapter holds at
        // that moment.
        states.itemCount.set(adapter.getItemCount());
    }
}
