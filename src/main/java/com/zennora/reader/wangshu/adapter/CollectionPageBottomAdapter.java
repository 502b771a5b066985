/*
 * Supplies the per-season tabs below a collection's play page in a ViewPager2, with one
 * CollectionExpisodesFragment per CollectionTabBean. Each fragment also receives the cover,
 * unlockMaxSeqid, positionOrder, collectionId and feedId from the shared collection bean, so
 * setCollection must run before any page is created. Tab ids are hashCodes that containsItem
 * checks, which lets ViewPager2 match fragments to tabs after setData replaces the list.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.CollectionTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:合辑播放详情底部每季内容
 */
public class CollectionPageBottomAdapter extends FragmentStateAdapter {
    public RecommentContentBean collection;
    public List<CollectionTabBean> tabs = new ArrayList<>();

    public CollectionPageBottomAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setCollection(RecommentContentBean collection) {
        this.collection = collection;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CollectionTabBean tab = tabs.get(position);
        // Reads collection fields directly, so if no collection has been set this throws
        // NullPointerException.
        return CollectionExpisodesFragment.newInstance(tab, collection.collectionCover, collection.unlockMaxSeqid, collection.positionOrder, collection.collectionId, collection.feedId);

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // A position past the end gives -1; ids must match the hash comparison in containsItem.
        return (CollectionUtils.isNotEmpty(tabs) && position < tabs.size()) ? tabs.get(position).hashCode() : -1;
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setData(List<CollectionTabBean> list) {
        // Null or empty input is ignored, so the existing tabs remain.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        tabs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
