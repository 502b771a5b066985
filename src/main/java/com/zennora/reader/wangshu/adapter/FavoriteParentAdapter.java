/*
 * Supplies ViewPager2 pages for the favorite tabs, choosing each page's fragment from the
 * MainTabBean tabId at that position. Tab 0 is built through an ARouter route with tab-type and
 * recommend arguments, and other ids through BookShelfFragment.newInstance. setData replaces the
 * tab list and refreshes all pages.
 */
package com.zennora.reader.wangshu.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_shelf.ui.BookShelfFragment;
import com.zennora.reader.wangshu.data.bean.MainTabBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteParentAdapter extends FragmentStateAdapter {

    /**
     * Defines the page count and order; the page position indexes directly into this list.
     */
    public final List<MainTabBean> tabs = new ArrayList<>();
    public FavoriteParentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MainTabBean tabBean = tabs.get(position);
        // Id 2 is the only one given a true flag. Ids not listed here, 1 among them, fall to
        // BookShelfFragment.newInstance(0, false).
        switch (tabBean.tabId){
            case 0:
                // The route's navigation result is cast straight to Fragment.
                return (Fragment) ARouter.getInstance().build("/fragment/bookShelf").withInt("key_favorite_tab_type", 0).withBoolean("key_favorite_show_recommend", false).navigation();
            case 2:
                return BookShelfFragment.newInstance(2, true);
            case 3:
                return BookShelfFragment.newInstance(3, false);
            case 4:
                return BookShelfFragment.newInstance(4,false);
            case 5:
                return BookShelfFragment.newInstance(5,false);
            case 6:
                return BookShelfFragment.newInstance(6, false);
            default:
                return BookShelfFragment.newInstance(0, false);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MainTabBean> list){
        // Clears the old tabs, adds the new ones, then refreshes every page, since positions may
        // now map to different tabs.
        if (CollectionUtils.isNotEmpty(tabs)){
            tabs.clear();
        }
        tabs.addAll(list);
        notifyDataSetChanged();
    }
}
