/*
 * Lets layouts set a tabSelectedListener attribute on a TabLayout; each binding adds the listener
 * with addOnTabSelectedListener rather than replacing earlier ones.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

public class ClassifyPageViewPager2BindingAdapter {
    @BindingAdapter(value = {"tabSelectedListener"}, requireAll = false)
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener tabSelectedListener) {
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
}
