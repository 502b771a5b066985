/*
 * Holds the views that RankBlocks.showPager fills: the title, the tab strip and the ViewPager2,
 * found by id in the inflated pager layout.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * A block with one page per tab: the title, the tabs and the pages.
 */
public class RankPagerVH extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TabLayout tabs;
    public final ViewPager2 pager;
    /**
     * showPager replaces this on each bind and detaches the previous one first; it is null before
     * the first bind.
     */
    public TabLayoutMediator mediator;

    public RankPagerVH(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.rank_block_title);
        tabs = itemView.findViewById(R.id.rank_pager_tabs);
        pager = itemView.findViewById(R.id.rank_pager_pages);
    }
}
