package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;
import com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 pages with one CategoryListFragment per channel, in list order.
 */
public class CategoryFragmentAdapter extends FragmentStateAdapter {

    private final List<ChannelBean> channels = new ArrayList<>();

    public CategoryFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        return CategoryListFragment.newInstance(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * A page is keyed by its channel's id, so a page built for a channel is kept only while that
     * channel is in the list.
     */
    @Override
    public long getItemId(int position) {
        return channels.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (ChannelBean channel : channels) {
            if (channel.getId() == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the channels. The argument must not be null, because ArrayList.addAll throws on
     * null. The whole data set is notified, so a change in size reaches the pager too.
     */
    public void setData(List<ChannelBean> channels) {
        if (!CollectionUtils.isEmpty(this.channels)) {
            this.channels.clear();
        }
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }
}
