/*
 * Pages through fragments the caller builds itself. setData swaps the whole list and refreshes the
 * pager, and createFragment returns the instance stored at that position rather than making a new
 * one.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager over a list of ready fragments, one page each.
 */
public class ViewPagerCommonAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerCommonAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPagerCommonAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setData(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        // No per-item ids are given, so the whole pager is told to rebind after the swap.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The same stored object is handed back every time, so a page is exactly the fragment the
        // caller put in the list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
