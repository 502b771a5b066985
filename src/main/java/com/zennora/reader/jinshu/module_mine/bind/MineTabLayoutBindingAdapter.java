package com.zennora.reader.jinshu.module_mine.bind;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;

import java.util.List;

/**
 * Binding adapters of the personal center's comment tabs: one tab per tag, titled with its name
 * and count, its id the tag's id.
 */
public class MineTabLayoutBindingAdapter {

    /** Rebuilds the tabs from tags (null or empty leaves them as they are). */
    @BindingAdapter("tabs")
    public static void setTabs(TabLayout tabLayout, List<CommonTagBean> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < tags.size(); i++) {
            CommonTagBean tag = tags.get(i);
            tag.index = i;
            tabLayout.addTab(tabLayout.newTab().setId(tag.tagId).setText(tabText(tag)), i == 0);
        }
    }

    /** Selects the tag's tab (by its index) and shows its count as it is now. */
    @BindingAdapter("selectTab")
    public static void selectTab(TabLayout tabLayout, CommonTagBean tag) {
        if (tag == null) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(tag.index);
        if (tab == null) {
            return;
        }
        if (tag.tagName != null) {
            tab.setText(tabText(tag));
        }
        if (!tab.isSelected()) {
            tab.select();
        }
    }

    private static String tabText(CommonTagBean tag) {
        return tag.tagName + "(" + tag.count + ")";
    }
}
