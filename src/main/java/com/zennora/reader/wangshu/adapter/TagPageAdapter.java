/*
 * Feeds a ViewPager2 from a list of tag tabs. setData replaces the list, and createFragment builds
 * each page from that tab's id and name. The pager's saved fragments are tracked by tab id, so
 * they follow the tabs rather than their positions.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag page's pager: one TagListFragment a tag. Page ids are the tag ids.
 */
public class TagPageAdapter extends FragmentStateAdapter {
    public final List<TagTabBean> tabs = new ArrayList<>();

    public TagPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setData(List<TagTabBean> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return TagListFragment.newInstance(tabs.get(position).tabId, tabs.get(position).tabName);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentStateAdapter keys its fragments by this id, so with tabs 5 and 9 swapping
        // places, each fragment stays with its own tag.
        return tabs.get(position).tabId;
    }

    /**
     * Required once getItemId is overridden: the pager asks whether a kept fragment's id still
     * names a tab, e.g. containsItem(7) is false after tab 7 leaves the list.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (TagTabBean tab : tabs) {
            if (tab.tabId == itemId) {
                return true;
            }
        }
        return false;
    }
}
