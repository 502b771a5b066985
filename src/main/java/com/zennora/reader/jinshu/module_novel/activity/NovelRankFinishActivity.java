/*
 * Shows completed-novel rankings in a ViewPager2 backed by NovelFinishPageAdapter, with a
 * TabLayout whose tab labels come from the states holder. initViewModel must fill states before
 * getDataBindingConfig runs, because that method writes firstFinishTab into states.selectedTab. It
 * then binds the holder, this activity as tab listener, a page callback, the click proxy and the
 * adapter to the layout. onInput wires that click proxy to close the page, or to open search and
 * log the click. Tab selection only changes how each tab's custom view looks.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelFinishPageAdapter;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankCompleteRequest;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/novel/rank/finish")
public class NovelRankFinishActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener {

    @Autowired(name = "rank_id")
    public int rankId;
    @Autowired(name = "novel_rank_first_finish_tab")
    public int firstFinishTab;

    public NovelRankFinishActivityStates states;
    public NovelFinishPageAdapter pageAdapter;
    public ClickProxy clickProxy;
    public NovelRankCompleteRequest rankCompleteRequest;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        pageAdapter = new NovelFinishPageAdapter(getSupportFragmentManager(),getLifecycle());
        // The requested starting tab is pushed into the bound state here, so it only takes effect
        // if firstFinishTab was filled before this call; otherwise the int field's default 0
        // selects the first tab.
        states.selectedTab.set(firstFinishTab);
        return new DataBindingConfig(R.layout.novel_activity_rank_finish, BR.vm,
                states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.pageChangeCallback, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pageAdapter);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NovelRankFinishActivityStates.class);
        rankCompleteRequest = getActivityScopeViewModel(NovelRankCompleteRequest.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int viewId = view.getId();
                if (view.getId() == R.id.iv_rank_complete_back) {
                    finish();
                } else if (viewId == R.id.iv_search) {
                    ARouter.getInstance().build("/search/main/container").navigation();
                    // Logs the search click under pageCode() with no JSON payload.
                    NewStat.getInstance().reportClick(null, pageCode(),
                            "wkr35201",
                            "wkr3520101", "",
                            System.currentTimeMillis(), null);
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        styleTab(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        styleTab(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Restyles the text view inside a tab's custom view: a selected tab gets bold 22sp text in the
     * darker color, an unselected one normal 16sp text in the lighter color. Tabs without a custom
     * view are skipped, and reselecting a tab leaves its style as it is.
     */
    public final void styleTab(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) return;
        TextView tv = tab.getCustomView().findViewById(R.id.tv_rank_complete_tab_name);
        if (isSelected) {
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextSize(22);
            tv.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_333333));
        } else {
            tv.setTypeface(null, Typeface.NORMAL);
            tv.setTextSize(16);
            tv.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
        }
    }

    @Override
    public String pageCode() {
        return "wkr352";
    }


    /**
     * Holds the bound tab state: two fixed tab labels, the selected tab index that starts at 0 and
     * is overwritten from firstFinishTab, a defaultTab of 3 and an enabled flag set to true.
     */
    public static class NovelRankFinishActivityStates extends StateHolder {
        public final State<List<String>> genders = new State<List<String>>(new ArrayList<String>() {{
            add("男生完结");
            add("女生完结");
        }});
        public final State<Integer> selectedTab = new State<>(0);
        public final State<Integer> defaultTab = new State<>(3);
        public final State<Boolean> enabled = new State<>(true);

    }

    /**
     * Each override only defers to ViewPager2.OnPageChangeCallback, so page scrolling and
     * selection trigger no work in this activity.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }
}
