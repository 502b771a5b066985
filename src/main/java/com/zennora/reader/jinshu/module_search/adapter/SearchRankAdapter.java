/*
 * Supplies one search-rank fragment per tab to a ViewPager2, built from each listed item's tab id
 * and name. updateItems replaces the whole list, and item ids are the tab ids, so after a refresh
 * fragments survive only for tabs that remain.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchRankFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchRankAdapter extends FragmentStateAdapter {

    public List<SearchRankTaBean> items = new ArrayList<>();

    public SearchRankAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void updateItems(List<SearchRankTaBean> items) {
        // Clearing and refilling the same list keeps the list object the adapter reads; the
        // argument's elements are copied in, and the argument list itself is not kept.
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.clear();
        }
        this.items.addAll(items);
        // The count and the tabs may both change, so the pager rebinds every page by its tab id.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Out-of-range positions and null entries give no fragment.
        if (CollectionUtils.size(items) > position) {
            SearchRankTaBean item = items.get(position);
            if (item != null) {
                return SearchRankFragment.newInstance(item.getTagId(), item.getTagName());
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(items);
    }

    @Override
    public long getItemId(int position) {
        // Page ids are the tab ids, so a page is kept only while its tab is still listed.
        return items.get(position).getTagId();
    }

    /**
     * Must agree with getItemId: the pager asks whether a saved fragment's id is still present,
     * and this answers with a linear scan over the tab ids.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (SearchRankTaBean item : items) {
            if (item != null && item.getTagId() == itemId) {
                return true;
            }
        }
        return false;
    }
}
