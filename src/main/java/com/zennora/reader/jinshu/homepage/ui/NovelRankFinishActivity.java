/*
 * Shows two fixed finish tabs in a ViewPager2 linked to a TabLayout, with a back button and a
 * search button. initViewModel must run first to create the states. getDataBindingConfig then sets
 * the starting tab from the injected firstFinishTab, builds the page adapter and binds the layout.
 * onInput wires the clicks, and tab events restyle the tab text through updateTabStyle.
 */
package com.zennora.reader.jinshu.homepage.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.NovelFinishPageAdapter;
import com.zennora.reader.jinshu.homepage.domain.request.NovelRankCompleteRequest;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/novel/rank/finish")
public class NovelRankFinishActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public NovelRankFinishActivityStates states;
    public NovelRankCompleteRequest request;
    public ClickProxy clickProxy;
    public NovelFinishPageAdapter pageAdapter;

    @Autowired(name = "rank_id")
    public int rankId;

    @Autowired(name = "novel_rank_first_finish_tab")
    public int firstFinishTab;


    /**
     * Holds what the layout binds to; only tabIndex is changed by this activity.
     */
    public static class NovelRankFinishActivityStates extends StateHolder {

        /**
         * Double-brace initialisation builds an anonymous ArrayList subclass with the two tab
         * labels in display order, so index 0 is the first label.
         */
        public final State<List<String>> tabs = new State<List<String>>(new ArrayList<String>() {
            {
                add("男生完结");
                add("女生完结");
            }
        });

        /**
         * The default 0 is overwritten in getDataBindingConfig with firstFinishTab, which is also
         * 0 when the extra is missing.
         */
        public final State<Integer> tabIndex = new State<>(0);

        public final State<Integer> tabLimit = new State<>(3);

        public final State<Boolean> enabled = new State<>(true);
    }
    /**
     * Every override here only defers to the base class; it is bound to the layout as the page
     * listener.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // states must already exist here, which holds only if initViewModel ran before this
        // method.
        pageAdapter = new NovelFinishPageAdapter(getSupportFragmentManager(), getLifecycle());
        states.tabIndex.set(firstFinishTab);
        // clickProxy is created while the binding is built, and onInput relies on it being
        // non-null.
        return new DataBindingConfig(R.layout.homepage_novel_activity_rank_finish, BR.vm, states)
                .addBindingParam(BR.tllistener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pageAdapter);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NovelRankFinishActivityStates.class);
        request = getActivityScopeViewModel(NovelRankCompleteRequest.class);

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
            public void onNoDoubleClick(View v) {
                int vId = v.getId();
                if (v.getId() == R.id.iv_rank_complete_back) {
                    finish();
                } else if (vId == R.id.iv_search) {
                    ARouter.getInstance().build("/search/main/container").navigation();
                    // Navigation is started before the click is reported, and the report uses this
                    // page's pageCode.
                    NewStat.getInstance().reportClick(null, pageCode(), "wkr35201", "wkr3520101", "", System.currentTimeMillis(), null);
                }
            }
        });
    }

    /**
     * Returns the code this page reports under, also used in the search click report.
     */
    @Override
    public String pageCode() {
        return "wkr352";
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Unlike other rank screens this restyles by text size, not animation: selected tabs are bold
     * at 22sp, unselected ones normal at 16sp. A tab without a custom view is skipped, but one
     * whose custom view lacks the name text would fail on the null TextView.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            return;
        }

        TextView textView = tab.getCustomView().findViewById(R.id.tv_rank_complete_tab_name);
        if (isSelected) {
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(22);
            textView.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_333333));
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
        }
    }
}
