/*
 * Supplies ViewPager2 pages for a list of main tabs and picks each page's fragment from its tab
 * id. setData replaces the tabs but sends no change notification, so it must run before the pager
 * reads the adapter, or the caller must notify the adapter after it.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelDefaultFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class MainTabAdapter extends FragmentStateAdapter {

    private final List<MainTabBean> tabs = new ArrayList<>();

    public MainTabAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tabId = tabs.get(position).tabId;
        // Id 5 gives the rank page, 6 and 7 share the classify page, 8 is built through ARouter,
        // and any other id gets a default page that is given its position.
        if (tabId == 5) {
            return new NovelRankFragment();
        } else if (tabId == 6 || tabId == 7) {
            return new NovelClassifyFragment();
        } else if (tabId == 8) {
            // The routed page receives its position and the last valid index; with four tabs,
            // position 2 gets 2 and 3. The result is cast, so the route must produce a Fragment.
            return (Fragment) ARouter.getInstance().build("/homepage/content/container")
                    .withInt("homepage_tab_position", position)
                    .withInt("homepage_tab_max_position",tabs.size() - 1)
                    .navigation();
        } else {
            return NovelDefaultFragment.newInstance(position);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void setData(List<MainTabBean> tabBeans) {
        if (!CollectionUtils.isEmpty(tabs)) {
            tabs.clear();
        }

        // The argument must not be null, since ArrayList.addAll throws on null.
        tabs.addAll(tabBeans);
    }
}
