/*
 * Serves ViewPager2 pages from a caller-supplied list of fragment instances, identified by object
 * identity rather than by position.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal center's pages: one fragment per comment tab.
 */
public class PersonalCenterAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public PersonalCenterAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setData(List<Fragment> data) {
        fragments.clear();
        // A null list leaves zero pages.
        if (data != null) {
            fragments.addAll(data);
        }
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
        // The id is the fragment object's identity hash, not its position: setData([A, B])
        // followed by setData([B, C]) keeps B's page, and containsItem then drops A's.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan against the same identity hash that getItemId uses; the two must agree, or
        // the pager removes pages it still shows.
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
