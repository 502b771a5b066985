package com.zennora.reader.jinshu.module_mine.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendTabBean;

import java.util.List;

/**
 * Binding adapters of the friends page: its pages in the pager, one tab per page (the
 * friends_tab_item view, titled with the tab's title), the tab listener and the tab shown.
 */
public class MineFriendBindingAdapter {

    /** Joins the tabs to the pager once the tabs are there; later calls leave the tabs as they are. */
    @BindingAdapter(value = {"friendPager", "friendPagerAdapter", "friendTabs", "tabSelectedListener"}, requireAll = false)
    public static void bindFriendTabs(TabLayout tabLayout, ViewPager2 pager, RecyclerView.Adapter<?> adapter,
                                      List<FriendTabBean> tabs, TabLayout.OnTabSelectedListener listener) {
        if (pager == null || adapter == null || tabs == null || tabs.isEmpty() || tabLayout.getTag(R.id.tl_my_friend) != null) {
            return;
        }
        tabLayout.setTag(R.id.tl_my_friend, tabs);
        pager.setAdapter(adapter);
        if (listener != null) {
            tabLayout.addOnTabSelectedListener(listener);
        }
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            View view = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.friends_tab_item, null);
            ((TextView) view.findViewById(R.id.tv_friend_tab_text)).setText(tabs.get(position).getTitle());
            tab.setCustomView(view);
        }).attach();
    }

    /** Shows the tab at index (-1: none chosen yet) and marks it through the tab listener. */
    @BindingAdapter({"friendSelectedTab", "tabSelectedListener"})
    public static void selectFriendTab(TabLayout tabLayout, int index, TabLayout.OnTabSelectedListener listener) {
        TabLayout.Tab tab = index < 0 ? null : tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        tab.select();
        for (int i = 0; i < tabLayout.getTabCount() && listener != null; i++) {
            if (i == index) {
                listener.onTabSelected(tabLayout.getTabAt(i));
            } else {
                listener.onTabUnselected(tabLayout.getTabAt(i));
            }
        }
    }
}
