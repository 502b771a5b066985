/*
 * Supplies the ViewPager2 pages of the history screen, one for each entry in tabs, and each tab's
 * id picks the fragment type. Tab ids 11 and 14 both create the novel history fragment with that
 * id. Any other unmatched id falls back to a default fragment keyed by the page position. setData
 * replaces the whole list and redraws all pages.
 */
package com.zennora.reader.wangshu.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.fragment.NovelDefaultFragment;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryParentAdapter extends FragmentStateAdapter {
    /**
     * Read by createFragment and getItemCount. Changes made outside setData need a matching
     * notify.
     */
    public final List<MainTabBean> tabs = new ArrayList<>();

    public HistoryParentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (tabs.get(position).tabId) {
            case 11:
                return HistoryNovelFragment.newInstance(11);
            case 12:
                return HistoryVideoFragment.newInstance();
            case 13:
                return HistoryStoreFragment.newInstance();
            case 14:
                return HistoryNovelFragment.newInstance(14);
            case 15:
                return HistoryComicFragment.newInstance();
        }
        // Reached only when the tab id matches none of the cases, and it passes the page index
        // instead of the id.
        return NovelDefaultFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MainTabBean> tabBeans) {
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        // tabBeans must not be null, since addAll throws on null. Its entries are copied into this
        // list, so later changes to the caller's list do not show here.
        tabs.addAll(tabBeans);
        notifyDataSetChanged();
    }
}
