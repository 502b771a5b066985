/*
 * Shows one ranking's secondary tags as tabs over a ViewPager2 whose pages come from
 * NovelRankRankSelectAdapter. The rank bean, select key and channel key come from route arguments.
 * The bean must be present, because both binding and tab handling read its rankObject.tags_list.
 * The pager callback keeps selectedTagIndex and the adapter's selected position in step, and
 * selecting a tab reports a click and refreshes the adapter. The adapter is filled on the first
 * resume and refreshed again whenever the page becomes visible.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_ui.adapter.NovelRankRankSelectAdapter;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/novel/ranks")
public class NovelItemRankViewpageFragment extends BaseFragment {

    public NovelRankRankSelectStates states;

    public NovelRankRankSelectAdapter selectAdapter;

    @Autowired(name = "novel_item_rank_bean")
    public CommonRankItemBean rankItemBean;

    /**
     * Each instance holds its own key. A fragment opened without this argument keeps the empty
     * default.
     */
    @Autowired(name = "novel_classic_select_key")
    public String classicSelectKey = "";

    /**
     * Chooses which report codes reportTabClick uses; it is also handed to the adapter.
     */
    @Autowired(name = "novel_rank_channel_key")
    public int rankChannelKey;
    /**
     * Index into rankItemBean.rankObject.tags_list, written only by the pager callback; starts at
     * 0.
     */
    public int selectedTagIndex;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        selectAdapter = new NovelRankRankSelectAdapter(this);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedTagIndex = position;
                // Writing the adapter's selectedPosition directly keeps it equal to
                // selectedTagIndex without a refresh.
                selectAdapter.selectedPosition = position;
            }
        };

        // Requires rankItemBean with a rankObject, because tags_list is read here while binding.
        return new DataBindingConfig(R.layout.novel_item_ranks_viewpage_fragment, BR.vm, states)
                .addBindingParam(BR.adapter, selectAdapter)
                .addBindingParam(BR.pageChangeCallback, pageChangeCallback)
                .addBindingParam(BR.tagList, rankItemBean.rankObject.tags_list);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankRankSelectStates.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * True from onStop until the page next becomes visible.
     */
    public boolean stopped = false;


    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter has not been set up yet. Once it has items, later resumes leave its
        // settings alone. The keys are set before the rank object and item type, and then
        // notifyDataSetChanged rebuilds the pages.
        if(selectAdapter.getItemCount() == 0){
            selectAdapter.setClassicSelectKey(classicSelectKey);
            selectAdapter.setChannelKey(rankChannelKey);
            selectAdapter.setRankObject(rankItemBean.rankObject);
            selectAdapter.setItemType(rankItemBean.itemType);
            selectAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.novel_item_rank_secondary_tab);
        // The tab strip is optional in the layout; without it, a tab change neither reports nor
        // refreshes.
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab == null)
                        return;
                    // Reports before refreshing. The tab position is used as an index into
                    // tags_list, so tabs must follow that list's order.
                    reportTabClick(tab.getPosition());
                    selectAdapter.refresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    public int getSelectedTagId() {
        // Reads the tag at the pager's current index; an index outside tags_list throws.
        return rankItemBean.rankObject.tags_list.get(selectedTagIndex).tagId;
    }

    public void reportPageStat() {

    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Each visible event clears stopped and asks the adapter to refresh.
        stopped = false;
        selectAdapter.refresh();
    }

    /**
     * 按照channel、rankId上报tab点击事件
     */
    public final void reportTabClick(int position) {
        // Example: with rankChannelKey 31, rank_id 5 and tagId 7, the report goes to page wkr351
        // with ids wkr35101_5_7 and wkr35101_5_701. Keys 32 and 26 use the prefixes wkr35102 and
        // wkr35103 on the same page; 21, 22 and 19 use their own page codes; any other key reports
        // nothing. Any Throwable, such as one from an out-of-range position, is swallowed, so
        // reporting never interrupts tab selection.
        try {
            // tagId取选中的tab的id就好
            int tagId = rankItemBean.rankObject.tags_list.get(position).tagId;
            String rankId = String.valueOf(rankItemBean.rankObject.rank_id);
            switch (rankChannelKey) {
                case 31:
                    NewStat.getInstance().reportClick(null, "wkr351", "wkr35101_" + rankId + "_" + tagId, "wkr35101_" + rankId + "_" + tagId + "01", "",
                            System.currentTimeMillis(), null);
                    break;
                case 32:
                    NewStat.getInstance().reportClick(null, "wkr351", "wkr35102_" + rankId + "_" + tagId, "wkr35102_" + rankId + "_" + tagId + "01", "",
                            System.currentTimeMillis(), null);
                    break;
                case 26:
                    NewStat.getInstance().reportClick(null, "wkr351", "wkr35103_" + rankId + "_" + tagId, "wkr35103_" + rankId + "_" + tagId + "01", "",
                            System.currentTimeMillis(), null);
                    break;
                case 21:
                    NewStat.getInstance().reportClick(null, "wkr361", "wkr361_" + rankId + "_" + tagId, "wkr361_" + rankId + "_" + tagId + "01", "",
                            System.currentTimeMillis(), null);
                    break;
                case 22:
                    NewStat.getInstance().reportClick(null, "wkr362", "wkr362_" + rankId + "_" + tagId, "wkr362_" + rankId + "_" + tagId + "01", "",
                            System.currentTimeMillis(), null);
                    break;
                case 19:
                    NewStat.getInstance().reportClick(null, "wkr337", "wkr337_" + rankId + "_" + tagId, "wkr337_" + rankId + "_" + tagId + "01", "",
                            System.currentTimeMillis(), null);
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    public static class NovelRankRankSelectStates extends StateHolder {
    }
}
