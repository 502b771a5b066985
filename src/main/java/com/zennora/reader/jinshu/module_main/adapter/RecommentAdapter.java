/*
 * Backs a ViewPager2 feed whose pages come from one list, dataList. setData replaces the list,
 * addData appends to it, and insertAdDraw places an ad item after the page being viewed. Each of
 * these is followed by the matching notify call, so the pager stays in step. createFragment builds
 * each page from the item's type, and getItemId and containsItem let FragmentStateAdapter keep or
 * drop fragments by item hashCode as items move.
 */
package com.zennora.reader.jinshu.module_main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;
import com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommend feed's pager: one page a drama (VideoPlayFragment), a draw ad (AdDrawFragment) where
 * an item of type 0 was inserted. Page ids come from each item's hashCode.
 */
public class RecommentAdapter extends FragmentStateAdapter {
    /**
     * Public and mutable: changing it directly skips the notify calls the methods here make.
     */
    public final List<RecommentContentBean> dataList = new ArrayList<>();
    public boolean isLastTab;

    public RecommentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setLastTab(boolean isLastTab) {
        this.isLastTab = isLastTab;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RecommentContentBean> items) {
        dataList.clear();
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<RecommentContentBean> items) {
        int start = dataList.size();
        dataList.addAll(items);
        // start is read before addAll, so the range covers exactly the new items. For example, 10
        // existing items plus 5 new ones inserts positions 10 to 14.
        notifyItemRangeInserted(start, items.size());
    }

    /** The ad goes after the current page. */
    public void insertAdDraw(RecommentContentBean adBean, int currentPosition) {
        // Clamped so the ad never goes past the end. With 10 items, current position 3 inserts at
        // 4, and position 9 or beyond appends at 10.
        int position = Math.min(currentPosition + 1, dataList.size());
        dataList.add(position, adBean);
        notifyItemInserted(position);
    }

    /** The position of the ad inserted as the index-th, -1 when it is gone. */
    public int getAdDrawPosition(int index) {
        for (int i = 0; i < dataList.size(); i++) {
            // Only ad items (itemType 0) are matched, by the index they were inserted with, so the
            // search still finds an ad after later inserts shift it. The first match wins.
            if (dataList.get(i).itemType == 0 && dataList.get(i).getInsertAdDrawIndex() == index) {
                return i;
            }
        }
        return -1;
    }

    public List<RecommentContentBean> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        RecommentContentBean item = dataList.get(position);
        if (item.itemType == 0) {
            return AdDrawFragment.newInstance(position, "66", item.getInsertAdDrawIndex(), null, null);
        }
        return VideoPlayFragment.newInstance(item, position, false);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions give -1 instead of throwing. The int hashCode widens to long,
        // which matches the comparison in containsItem.
        return (CollectionUtils.isNotEmpty(dataList) && position >= 0 && position < dataList.size()) ? dataList.get(position).hashCode() : -1;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the list against the same hashCode ids that getItemId hands out.
        // FragmentStateAdapter uses the answer to decide which saved fragments still belong to the
        // list.
        for (RecommentContentBean item : dataList) {
            if (item.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
