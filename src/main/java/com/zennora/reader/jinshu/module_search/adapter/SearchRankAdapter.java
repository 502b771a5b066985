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

    /**
     * Refills the same list object in place. A null argument makes addAll throw after the old
     * items are already cleared.
     */
    public void updateItems(List<SearchRankTaBean> items) {
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.clear();
        }
        this.items.addAll(items);
        // Notifies a change over positions 0 up to the new size.
        notifyItemRangeChanged(0, CollectionUtils.size(this.items));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only an index inside the list with a non-null item yields a fragment. Every other case
        // returns null.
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
}
