/*
 * Shows one rank's tag list as tabs over a ViewPager2 whose pages come from a shared
 * NovelRankRankSelectAdapter. initViewModel creates selectStates, getDataBindingConfig creates the
 * adapter, onFirstVisible builds the tabs from the injected rankItemBean, and onResume fills the
 * adapter once while it is empty. Tab selection restyles the tab text, reports a click statistic
 * for the channel and refreshes the adapter. The page callback tracks the selected position, and
 * onDestroyView detaches the listeners. The lifecycle methods dereference adapter and
 * rankItemBean, so both must be set before these callbacks run.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.databinding.NovelItemRanksViewpageFragmentBinding;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.adapter.NovelRankRankSelectAdapter;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.List;

/**
 * Routing arguments reach the Autowired fields below through the generated syringe class.
 */
@Route(path = "/novel/ranks")
public class NovelItemRankViewpageFragment extends BaseFragment {

    /**
     * There is no default here, so a missing argument leaves this null and onFirstVisible,
     * onResume and getSelectedTagId would then throw.
     */
    @Autowired(name = "novel_item_rank_bean")
    public CommonRankItemBean rankItemBean;

    /**
     * Held per instance, so each fragment keeps its own injected value. A missing argument
     * keeps the empty default.
     */
    @Autowired(name = "novel_classic_select_key")
    public String classicSelectKey = "";

    /**
     * Chooses which statistics event reportTabStat sends; any value outside its switch cases sends
     * nothing.
     */
    @Autowired(name = "novel_rank_channel_key")
    public int channel;

    /**
     * Fragment-scoped state, created in initViewModel and bound to the layout as the vm variable.
     */
    public NovelRankRankSelectStates selectStates;

    /**
     * Index into tags_list of the last page reported by pageChangeCallback; it starts at 0,
     * matching the first page.
     */
    public int selectedPosition;
    public NovelRankRankSelectAdapter adapter;

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();


        // The tag list decides which tabs are built.
        bindTabs(rankItemBean.rankObject.tags_list);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads the adapter each time the fragment becomes visible.
        adapter.refresh();
    }

    @Override
    public void applyNightMode() {
        // Skips the update until the binding exists and the fragment is attached.
        if (isBindingReady() && isAdded()) {
            selectStates.bgAlpha.set(PageModeUtils.getInstance().getBgAlphaNight());
        }
    }

    public final void bindTabs(List<NovelTagBean> tabBeans) {
        NovelItemRanksViewpageFragmentBinding binding = (NovelItemRanksViewpageFragmentBinding) getBinding();
        ViewPager2 pager = binding.viewPager;
        TabLayout tabLayout = binding.tabLayout;
        // Clearing first keeps repeated calls from stacking older selection listeners.
        tabLayout.clearOnTabSelectedListeners();
        pager.setAdapter(adapter);
        if (CollectionUtils.isNotEmpty(tabBeans)) {
            // The mediator creates one tab per adapter item and calls configureTab for each. Since
            // configureTab reads tabBeans.get(position), the adapter must not report more items
            // than there are tags.
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, (tab, position) -> configureTab(pager, tabBeans, tabLayout, tab, position));
            mediator.attach();
            // Jumps to the first page without animation, matching the selected styling that
            // configureTab gives tab 0.
            pager.setCurrentItem(0, false);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tabTextView = tab.view.findViewById(R.id.novel_tv_tab_name);
                    if (tabTextView == null) return;
                    tabTextView.setTextColor(tab.view.getResources().getColor(R.color.white));
                    tabTextView.setBackgroundTintList(null);
                    tabTextView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.tab_bg_rank_novel));
                    tabTextView.setAlpha(PageModeUtils.getInstance().getIconAlphaValueNight());
                    // Reports the statistic first, then reloads the adapter's content for the
                    // newly chosen tag.
                    reportTabStat(tab.getPosition());
                    adapter.refresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = tab.view.findViewById(R.id.novel_tv_tab_name);
                    if (tabTextView == null) return;
                    tabTextView.setTextColor(tab.view.getResources().getColor(R.color.color_999999));
                    tabTextView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.novel_shape_e6f6f6f6_r6));
                    // The tint comes from the page mode's card background colour, so unselected
                    // tabs follow day or night mode.
                    tabTextView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(tabLayout.getContext(), PageModeUtils.getInstance().getCardBgResF6F6F6())));
                    tabTextView.setAlpha(1f);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // Registered even when there are no tags, so selectedPosition still follows the pager.
        pager.registerOnPageChangeCallback(pageChangeCallback);

    }

    /**
     * The listener is added after the mediator attaches, so it never sees the initial selection of
     * tab 0; this method styles position 0 as selected itself.
     */
    public static void configureTab(ViewPager2 pager, List<NovelTagBean> tabBeans, TabLayout tabLayout, TabLayout.Tab tab, int position) {
        View customTabView = LayoutInflater.from(pager.getContext()).inflate(R.layout.novel_rank_tab_item, null);
        TextView tabTextView = customTabView.findViewById(R.id.novel_tv_tab_name);
        // Returning here leaves the tab without its custom view and tag.
        if (tabTextView == null) return;
        tabTextView.setText(tabBeans.get(position).tagName);
        // Stores the tag id as a string on the tab.
        tab.setTag(String.valueOf(tabBeans.get(position).tagId));
        tab.setCustomView(customTabView);
        // The first tab starts out selected
        if (position == 0) {
            tabTextView.setTextColor(tab.view.getResources().getColor(R.color.white));
            tabTextView.setBackgroundTintList(null);
            tabTextView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.tab_bg_rank_novel));
            tabTextView.setAlpha(PageModeUtils.getInstance().getIconAlphaValueNight());
        } else {
            tabTextView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.novel_shape_e6f6f6f6_r6));
            tabTextView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(tabLayout.getContext(), PageModeUtils.getInstance().getCardBgResF6F6F6())));
            tabTextView.setAlpha(1f);
        }
    }

    /**
     * With selectedPosition 2, this returns the third tag's id. It throws if the list is shorter.
     */
    public int getSelectedTagId() {
        return rankItemBean.rankObject.tags_list.get(selectedPosition).tagId;
    }

    // Reports the tab click statistic for the current channel
    public final void reportTabStat(int position) {
        // Any failure, such as a null bean or an out-of-range position, is swallowed, so reporting
        // never breaks tab selection.
        try {
            int tagId = rankItemBean.rankObject.tags_list.get(position).tagId;
            String rank_id = rankItemBean.rankObject.rank_id;
            // Channels 26, 31 and 32 share event wkr351 and differ only by suffix. For example,
            // channel 31 with rank_id "7" and tagId 5 sends "wkr35101_7_5" and "wkr35101_7_501".
            switch (channel) {
                case 21:
                    NewStat.getInstance().reportClick(null, "wkr361", "wkr361_" + rank_id + "_" + tagId, "wkr361_" + rank_id + "_" + tagId + "01", "", System.currentTimeMillis(), null);
                    break;
                case 22:
                    NewStat.getInstance().reportClick(null, "wkr362", "wkr362_" + rank_id + "_" + tagId, "wkr362_" + rank_id + "_" + tagId + "01", "", System.currentTimeMillis(), null);
                    break;

                case 26:
                    NewStat.getInstance().reportClick(null, "wkr351", "wkr35103_" + rank_id + "_" + tagId, "wkr35103_" + rank_id + "_" + tagId + "01", "", System.currentTimeMillis(), null);
                    break;

                case 31:
                    NewStat.getInstance().reportClick(null, "wkr351", "wkr35101_" + rank_id + "_" + tagId, "wkr35101_" + rank_id + "_" + tagId + "01", "", System.currentTimeMillis(), null);
                    break;
                case 32:
                    NewStat.getInstance().reportClick(null, "wkr351", "wkr35102_" + rank_id + "_" + tagId, "wkr35102_" + rank_id + "_" + tagId + "01", "", System.currentTimeMillis(), null);
                    break;

                case 19:
                    NewStat.getInstance().reportClick(null, "wkr337", "wkr337_" + rank_id + "_" + tagId, "wkr337_" + rank_id + "_" + tagId + "01", "", System.currentTimeMillis(), null);
                    break;

            }
        } catch (Throwable t) {
        }
    }

    /**
     * Kept in a field so onDestroyView can unregister the same instance.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectedPosition = position;
            // Passes the page index to the adapter's needsRefreshOnResume field.
            adapter.needsRefreshOnResume = position;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("devuser", "on item rank destroy: " + channel + " - " + classicSelectKey);
    }

    @Override
    public void onDestroyView() {
        // Teardown runs inside a try so that a failure here still lets super.onDestroyView run.
        try {
            NovelItemRanksViewpageFragmentBinding binding = (NovelItemRanksViewpageFragmentBinding) getBinding();
            binding.tabLayout.clearOnTabSelectedListeners();
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            binding.container.removeAllViews();
        } catch (Throwable t) {
        }
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the adapter only while it is empty, so later resumes keep the loaded items.
        if (adapter.getItemCount() == 0) {
            adapter.setClassicSelectKey(classicSelectKey);
            adapter.setChannel(channel);
            adapter.setRankObject(rankItemBean.rankObject);
            adapter.setItemType(rankItemBean.itemType);
            // All settings are applied before this single notification.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // A fresh adapter is made each time the binding config is requested, before bindTabs
        // attaches it to the pager.
        adapter = new NovelRankRankSelectAdapter(this);
        // The layout comes from the homepage module's R, not the imported lib_ui R. selectStates
        // must already exist to bind as vm.
        return new DataBindingConfig(com.zennora.reader.jinshu.homepage.R.layout.novel_item_ranks_viewpage_fragment, BR.vm, selectStates);
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment, so each rank page keeps its own state.
        selectStates = getFragmentScopeViewModel(NovelRankRankSelectStates.class);
    }

    public static class NovelRankRankSelectStates extends StateHolder {
        /**
         * Starts at the page mode's background alpha when created; applyNightMode sets it again
         * later.
         */
        public final State<Float> bgAlpha = new State<>(PageModeUtils.getInstance().getBgAlphaNight());
    }
}
