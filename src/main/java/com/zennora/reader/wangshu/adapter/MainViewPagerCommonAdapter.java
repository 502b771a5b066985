/*
 * Builds the pages of an activity-level ViewPager2 from a tab list, handing category, sort and
 * filter values to the page for tabId 1. Those values are read when a page is created, so
 * setTabData and setCategoryId must run before ViewPager2 first asks for that page.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment;
import com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerCommonAdapter extends FragmentStateAdapter {
    public final List<MainTabBean> tabs = new ArrayList<>();
    /**
     * Captured by setTabData and passed unchanged to the tabId 1 page.
     */
    public int sortType, filterType;
    public String categoryId;

    public MainViewPagerCommonAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Replaces the tabs and stores the sort and filter types in one call, so the tab list and
     * those options are set together.
     */
    public void setTabData(List<MainTabBean> tabs, int sortType, int filterType) {
        if (!CollectionUtils.isEmpty(this.tabs)) {
            this.tabs.clear();
        }
        this.tabs.addAll(tabs);

        this.sortType = sortType;
        this.filterType = filterType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tabId = tabs.get(position).tabId;

        Fragment fragment;
        switch (tabId) {
            case 1:
                // Tab id 1 gets a container fragment with the current categoryId, sortType and
                // filterType; id 2 gets a landing container; any other id gets a default fragment
                // keyed by position.
                fragment = MainContainerFragment.newInstance(categoryId, sortType, filterType);
                break;
            case 2:
                fragment = new MainLandingContainerFragment();
                break;
            default:
                fragment = WsDefaultFragment.newInstance(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
