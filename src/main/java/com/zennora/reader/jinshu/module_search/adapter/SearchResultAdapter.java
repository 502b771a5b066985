/*
 * Holds a fixed list of result fragments for a ViewPager2 and hands back those same instances
 * instead of building new ones. setData replaces the whole list and notifies the pager. getItemId
 * takes its ids from each fragment's identity hash, and containsItem checks ids the same way.
 * FragmentStateAdapter uses that pair to tell which pages still exist after a change.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.module_search.ui.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The result pages, one a tab.
 */
public class SearchResultAdapter extends FragmentStateAdapter {

    private final List<SearchResultFragment> fragments = new ArrayList<>();

    public SearchResultAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * Copies the elements of the given list, so later changes to the caller's list do not reach
     * the pager until setData runs again.
     */
    public void setData(List<SearchResultFragment> data) {
        fragments.clear();
        fragments.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (SearchResultFragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
