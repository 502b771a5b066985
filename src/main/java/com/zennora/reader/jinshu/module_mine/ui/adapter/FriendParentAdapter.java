/*
 * Backs a ViewPager2 whose pages are FriendsFragment instances: setData replaces the tab list,
 * getItemCount follows its size, and createFragment builds each page from the tab at that position
 * plus the user id given to the constructor.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.module_mine.data.bean.FriendTabBean;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FriendsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends page's pages: one friends list per tab, of the tab's type, for the user.
 */
public class FriendParentAdapter extends FragmentStateAdapter {

    private final long userId;
    private final List<FriendTabBean> tabs = new ArrayList<>();

    /**
     * userId is fixed here, so every page of this adapter lists friends for the same user.
     */
    public FriendParentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, long userId) {
        super(fragmentManager, lifecycle);
        this.userId = userId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<FriendTabBean> list) {
        // list must not be null, because addAll would throw on it; the old tabs are dropped before
        // the new ones are added.
        tabs.clear();
        tabs.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount() - 1; the tab's type and the shared userId are the
        // page's only inputs.
        return FriendsFragment.newInstance(tabs.get(position).getType(), userId);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
