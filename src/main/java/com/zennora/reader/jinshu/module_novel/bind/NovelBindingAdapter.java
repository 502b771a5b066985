/*
 * Static data-binding adapters that link ViewPager2 pages to TabLayouts through TabLayoutMediator
 * with inflated tab views, pick the page to show first, and build rank selectors in RadioGroups
 * and book cells in GridLayouts. Each tab binding finds its TabLayout by id from the pager's root
 * view, so that id must exist in the same hierarchy. Two of the tab bindings store their mediator
 * in the pager's tag, keyed by the TabLayout id, so a later bind can detach it first. The radio
 * and grid bindings clear their container and rebuild every child on each call.
 */
package com.zennora.reader.jinshu.module_novel.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragmentV2;

import java.util.List;

public class NovelBindingAdapter {

    /**
     * 设置总分页面分页
     */
    @BindingAdapter(value = {"bindChannelTabLayout", "bindFirstChannelTab"})
    public static void bindChannelTabs(ViewPager2 viewPager2, List<ChannelBean> channelList, int firstChannelTab) {
        // The pager needs its adapter before a mediator can create tabs. A negative
        // firstChannelTab skips the whole binding, including tab creation.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(channelList) && firstChannelTab >= 0) {
            final TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.classify_tab_layout);
            // attach() creates one tab per adapter item and reads the text from channelList by
            // that position, so the list and the adapter must be the same length. A rebind
            // detaches the previous mediator before attaching a new one.
            Object previousMediator = viewPager2.getTag(R.id.classify_tab_layout);
            if (previousMediator instanceof TabLayoutMediator) {
                ((TabLayoutMediator) previousMediator).detach();
            }
            TabLayoutMediator channelMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                configureChannelTab(viewPager2, channelList, tab, position);
            });
            channelMediator.attach();
            viewPager2.setTag(R.id.classify_tab_layout, channelMediator);
            // Maps firstChannelTab to a channel id to look for, not a page index: 19 or 21 give id
            // 1, 22 gives id 2, and anything else gives -1, which leaves the first page.
            int defaultPosition = -1;
            switch (firstChannelTab) {
                case 19:
                case 21:
                    defaultPosition = 1;
                    break;
                case 22:
                    defaultPosition = 2;
                    break;
            }

            int currentPosition = 0;
            if (defaultPosition != -1) {
                // For example, firstChannelTab 22 with channel ids [1, 2, 3] finds id 2 at index
                // 1. If no channel has the wanted id, page 0 is shown.
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelList.get(i).getId() == defaultPosition) {
                        currentPosition = i;
                        break;
                    }
                }
            }
            // Passing false jumps to the page without a scroll animation.
            viewPager2.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * 刷新差分TabLayout
     */
    @BindingAdapter(requireAll = false, value = {"bindNovelTabLayout"})
    public static void bindNovelTabs(ViewPager2 viewPager2, List<MainTabBean> tabList) {
        // Unlike the channel binding, no previous mediator is looked up or detached here; each
        // call attaches a new one.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(tabList)) {
            final TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.novel_tab_layout);
            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                configureNovelTab(viewPager2, tabList, tab, position);
            }).attach();
            // The first tab flagged with isSelected == 1 becomes current. If none is flagged,
            // setCurrentItem is not called and the pager keeps its page.
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).isSelected == 1) {
                    viewPager2.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    /**
     * 配置不同的tab
     */
    private static void configureNovelTab(ViewPager2 viewPager2, List<MainTabBean> tabList, TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.novel_layout_tab_item, null);
        TextView textView = view.findViewById(R.id.navel_tv_tab_name);
        textView.setText(tabList.get(position).tabName);
        // The tab id is stored as a String tag on the tab, so code that reads it back must expect
        // a String.
        tab.setTag(String.valueOf(tabList.get(position).tabId));
        tab.setCustomView(view);
    }

    /**
     * 配置不同的总分类tab
     */
    private static void configureChannelTab(ViewPager2 viewPager2, List<ChannelBean> channelBeanList, TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.novel_rank_complete_tab_item, null);
        TextView textView = view.findViewById(R.id.tv_rank_complete_default);
        // The same channel name goes into both text views of the tab layout.
        textView.setText(channelBeanList.get(position).getName());
        TextView tabNameView = view.findViewById(R.id.tv_rank_complete_tab_name);
        tabNameView.setText(channelBeanList.get(position).getName());
        tab.setCustomView(view);
    }


    /**
     * 排行榜完本
     */
    @BindingAdapter(value = {"bindRankCompleteTabLayout", "bindFirstChannelTab"})
    public static void bindRankCompleteTabs(ViewPager2 viewPager2, List<RankCompleteTabBean> rankCompleteTabBeanlist, int firstChannelTab) {
        // Follows the same guard and detach-then-attach sequence as the channel binding, but
        // tracks its mediator under this TabLayout's id.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(rankCompleteTabBeanlist) && firstChannelTab >= 0) {
            final TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.tab_rank_complete);
            Object previousMediator = viewPager2.getTag(R.id.tab_rank_complete);
            if (previousMediator instanceof TabLayoutMediator) {
                ((TabLayoutMediator) previousMediator).detach();
            }
            TabLayoutMediator rankCompleteMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                configureRankCompleteTab(viewPager2, rankCompleteTabBeanlist, tab, position);
            });
            rankCompleteMediator.attach();
            viewPager2.setTag(R.id.tab_rank_complete, rankCompleteMediator);
            // Here firstChannelTab is compared directly with each channelId. For example, channel
            // ids [5, 8] with firstChannelTab 8 give index 1; with no match, index 0 is used.
            int defaultPosition = 0;
            for (int i = 0; i < rankCompleteTabBeanlist.size(); i++) {
                if (rankCompleteTabBeanlist.get(i).channelId == firstChannelTab) {
                    defaultPosition = i;
                    break;
                }
            }
            viewPager2.setCurrentItem(defaultPosition, false);
        }
    }

    /**
     * 排行榜完本
     */
    @BindingAdapter(value = {"bindRankFinishTabLayout", "bindFirstTab"})
    public static void bindRankFinishTabs(ViewPager2 viewPager2, List<String> tabNames, int firstTab) {
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(tabNames)) {
            final TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.tab_rank_finish);
            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                configureRankFinishTab(viewPager2, tabNames, tab, position);
            }).attach();
            // firstTab is used as a page index as given, with no lookup. ViewPager2 clamps it into
            // the adapter's range.
            viewPager2.setCurrentItem(firstTab, false);
        }
    }

    /**
     * 配置不同的tab
     */
    private static void configureRankCompleteTab(ViewPager2 viewPager2, List<RankCompleteTabBean> rankCompleteTabBeanlist, TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.novel_rank_complete_tab_item, null);
        TextView textView = view.findViewById(R.id.tv_rank_complete_default);
        textView.setText(rankCompleteTabBeanlist.get(position).channelName);
        TextView tabNameView = view.findViewById(R.id.tv_rank_complete_tab_name);
        tabNameView.setText(rankCompleteTabBeanlist.get(position).channelName);
        // The channel id is stored as a tag on the name view of the tab, not on the tab itself.
        tabNameView.setTag(rankCompleteTabBeanlist.get(position).channelId);
        tab.setCustomView(view);
    }

    /**
     * 配置不同的tab
     */
    private static void configureRankFinishTab(ViewPager2 viewPager2, List<String> tabList, TabLayout.Tab tab, int position) {
        // Only the name view is filled; the default text view keeps whatever the layout gives it.
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.novel_rank_complete_tab_item, null);
        TextView tabNameView = view.findViewById(R.id.tv_rank_complete_tab_name);
        tabNameView.setText(tabList.get(position));
        tab.setCustomView(view);
    }

    @BindingAdapter(requireAll = false, value = {"bindNovelContentTabLayout"})
    public static void bindNovelContentTabs(ViewPager2 viewPager2, List<NovelTagListBean.OptionsDTO.ItemsDTO> items) {
        // No starting page is chosen here, so the pager stays on its current item.
        if (viewPager2.getAdapter() != null && CollectionUtils.isNotEmpty(items)) {
            final TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.novel_tag_content_tab);
            new TabLayoutMediator(tabLayout, viewPager2, ((tab, position) -> {
                configureNovelContentTab(items, tab, position);
            })).attach();
        }
    }

    /**
     * 配置不同的tab
     */
    private static void configureNovelContentTab(List<NovelTagListBean.OptionsDTO.ItemsDTO> items, TabLayout.Tab tab, int position) {
        // Plain tab text with no custom view, unlike the other tab bindings.
        tab.setText(items.get(position).getName());
    }

    @BindingAdapter(value = {"bindRadioButtonWithRank", "bindRadioButtonChangeListener", "selectCurrentIndex"})
    public static void bindRankRadioButtons(RadioGroup radioGroup, List<RankCompleteTabBean.RankBean> rankBeans, RadioGroup.OnCheckedChangeListener onCheckedChangeListener, int selectCurrentIndex) {
        // Every button is rebuilt from rankBeans on each bind, so checked state set earlier by the
        // user is replaced by the selection computed below.
        if (radioGroup != null && CollectionUtils.isNotEmpty(rankBeans)) {
            //清空RadioGroup
            radioGroup.removeAllViews();
            // The listener is set before the buttons are checked below, so it also receives the
            // initial check made during this bind.
            radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            if (radioGroup.getChildCount() == 0) {
                // selectCurrentIndex is matched against tabKey, not used as a position. For
                // example, keys [3, 7, 9] with value 7 check the second button; 0, negative or
                // unmatched values check the first.
                int needShowIndex = 0;
                if (selectCurrentIndex > 0) {
                    for (int i = 0; i < rankBeans.size(); i++) {
                        if (rankBeans.get(i).tabKey == selectCurrentIndex) {
                            needShowIndex = i;
                            break;
                        }
                    }
                }
                for (int i = 0; i < rankBeans.size(); i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(radioGroup.getContext()).inflate(R.layout.novel_layout_rank_radiobutton, null);
                    radioButton.setText(rankBeans.get(i).name);
                    // Each button gets a fixed size of 72 by 56 dp, converted to pixels.
                    radioButton.setLayoutParams(new AbsListView.LayoutParams(ScreenUtils.dpToPx(72f), ScreenUtils.dpToPx(56f)));
                    radioGroup.addView(radioButton);
                    if (i == needShowIndex) {
                        radioButton.setChecked(true);
                        // Colours are set once here, from whether each button starts checked.
                        // Later check changes do not recolour buttons in this method.
                        radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_333333));
                    } else {
                        radioButton.setChecked(false);
                        radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
                    }
                }
            }

        }
    }


    @BindingAdapter(value = {"bindRadioButtonWithRankTags", "bindRadioButtonChangeListener", "selectCurrentIndex"})
    public static void bindRankTagRadioButtons(RadioGroup radioGroup, List<RankCompleteTabBean.TagsListBean> rankBeans, RadioGroup.OnCheckedChangeListener onCheckedChangeListener, int selectCurrentIndex) {
        if (radioGroup != null && CollectionUtils.isNotEmpty(rankBeans)) {
            //清空RadioGroup
            radioGroup.removeAllViews();
            // The listener is set before the initial check, as in the rank binding above.
            radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
            if (radioGroup.getChildCount() == 0) {
                int needShowIndex = 0;
                if (selectCurrentIndex > 0) {
                    for (int i = 0; i < rankBeans.size(); i++) {
                        // Tags are matched by id, so selectCurrentIndex means a tag id here.
                        if (rankBeans.get(i).id == selectCurrentIndex) {
                            needShowIndex = i;
                            break;
                        }
                    }
                }
                for (int i = 0; i < rankBeans.size(); i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(radioGroup.getContext()).inflate(R.layout.novel_layout_rank_tags_radiobutton, null);
                    radioButton.setText(rankBeans.get(i).name);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);

                    // The first button gets a 16 dp left inset, the last gets a 10 dp gap plus a
                    // 16 dp right inset, and the rest get a 10 dp gap. A single-item list takes
                    // the first branch only, so it has no right inset.
                    if (i == 0) {
                        layoutParams.setMargins(ScreenUtils.dpToPx(16f), 0, 0, 0);
                    } else if (i == rankBeans.size() - 1) {
                        layoutParams.setMargins(ScreenUtils.dpToPx(10f), 0, ScreenUtils.dpToPx(16f), 0);
                    } else {
                        layoutParams.setMargins(ScreenUtils.dpToPx(10f), 0, 0, 0);
                    }
                    radioButton.setLayoutParams(layoutParams);
                    radioGroup.addView(radioButton);
                    if (i == needShowIndex) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }
            }

        }
    }

    @BindingAdapter(value = {"bindRankClassicSelectGrid", "bindRankClassicSelectGridOnClick"})
    public static void bindRankClassicGrid(GridLayout gridLayout, List<CommonRankItemBean.BookObject> gridList, NovelRankClassicSelectFragment.OnGridItemClickListener itemClickListener) {
        // The grid is cleared and one cell is inflated per book, in list order, so repeated binds
        // never duplicate cells.
        gridLayout.removeAllViews();
        for (CommonRankItemBean.BookObject gridBean : gridList) {
            View itemView = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.novel_layout_rank_classic_grid_item, null);
            TextView tv = itemView.findViewById(R.id.novel_rank_classic_grid_item_tv);
            tv.setText(gridBean.name);
            MarkTypeView markTypeView = itemView.findViewById(R.id.mtv_nlrcgi);
            markTypeView.setMarkType(MarkType.convert(gridBean.cornerMarkType));
            ImageUrlUtils imageUrlUtils = new ImageUrlUtils(gridBean.cover);
            // The cover address is built with a fixed size of 136 by 200 passed straight to
            // ImageUrlUtils.
            String url = imageUrlUtils.resize(136, 200).build();
            ImageView imageView = itemView.findViewById(R.id.novel_rank_classic_grid_item_iv);
            ImageUtils.loadImage(gridLayout.getContext(), url, imageView);
            itemView.setOnClickListener((v -> {
                itemClickListener.onItemClick(gridBean);
            }));
            gridLayout.addView(itemView);
        }

    }

    @BindingAdapter(value = {"bindRankClassicSelectGrid", "bindRankClassicSelectGridOnClickV2"})
    public static void bindRankClassicGridV2(GridLayout gridLayout, List<CommonRankItemBean.BookObject> gridList, NovelRankClassicSelectFragmentV2.OnGridItemClickListener itemClickListener) {
        gridLayout.removeAllViews();
        for (CommonRankItemBean.BookObject gridBean : gridList) {
            View itemView = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.novel_layout_rank_classic_grid_item, null);
            TextView tv = itemView.findViewById(R.id.novel_rank_classic_grid_item_tv);
            tv.setText(gridBean.name);
            MarkTypeView markTypeView = itemView.findViewById(R.id.mtv_nlrcgi);
            markTypeView.setMarkType(MarkType.convert(gridBean.cornerMarkType));
            ImageUrlUtils imageUrlUtils = new ImageUrlUtils(gridBean.cover);
            // This variant converts 68 by 92 dp to pixels before requesting the cover size, and it
            // takes the listener type of the second fragment version.
            String url = imageUrlUtils.resize(ScreenUtils.dpToPx(68f), ScreenUtils.dpToPx(92f)).build();
            ImageView imageView = itemView.findViewById(R.id.novel_rank_classic_grid_item_iv);
            ImageUtils.loadImage(gridLayout.getContext(), url, imageView);
            itemView.setOnClickListener((v -> {
                itemClickListener.onItemClick(gridBean);
            }));
            gridLayout.addView(itemView);
        }

    }

    @BindingAdapter(requireAll = false, value = {"tabNovelSelectedListener"})
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        // addOnTabSelectedListener adds rather than replaces, so each rebind with a listener adds
        // one more to the TabLayout.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @BindingAdapter(value = {"currentItem", "smoothScroll"})
    public static void setPagerCurrentItem(ViewPager2 viewPager2, int index, boolean smoothScroll) {
        // A negative index is ignored and the pager stays on its current page.
        if (index >= 0) {
            viewPager2.setCurrentItem(index, smoothScroll);
        }
    }

}
