/*
 * Supplies ViewPager2 pages for the main tabs, choosing each page's fragment from the tabId of the
 * tab at that position. Tabs are replaced wholesale through setData, and the page count is the tab
 * list's size. ViewPager2 calls createFragment only when it needs a position, so the tab list must
 * already hold that position by then.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.fragment.RankFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStateAdapter {

    public final List<MainTabBean> tabs = new ArrayList<>();

    public MainPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position must lie within tabs; the tab's id, not its index, picks the fragment type.
        int tabId = tabs.get(position).tabId;
        Fragment fragment;
        switch (tabId) {
            // These six ids all open a NovelRankFragment for that id with the flag set to true.
            case 19:
            case 33:
            case 36:
            case 21:
            case 22:
            case 26:
                fragment = NovelRankFragment.newInstance(tabs.get(position).tabId, true);
                break;
            case 27:
                // Resolved through ARouter; the page gets its own index and the last index, e.g.
                // with 4 tabs a tab at index 2 receives 2 and 3.
                fragment = (Fragment) ARouter.getInstance().build("/homepage/content/container")
                        .withInt("homepage_tab_position", position)
                        .withInt("homepage_tab_max_position", tabs.size()-1)
                        .navigation();
                break;
            case 25:
                fragment = RankFragment.newInstance(tabs.get(position).tabId);
                break;
            // Any unlisted id gets a default fragment built from the position rather than the id.
            default:
                fragment = WsDefaultFragment.newInstance(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Replaces the tab list in place without notifying the pager, so callers refresh it themselves
     * after calling.
     */
    public void setData(List<MainTabBean> tabs) {
        if (!CollectionUtils.isEmpty(this.tabs)) {
            this.tabs.clear();
        }
        this.tabs.addAll(tabs);
    }
}
