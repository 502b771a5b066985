/*
 * Data-binding adapters that fill views from bound values: a grid of rank video cells, three
 * ViewPager2 and TabLayout pairings, setters for a RecommentBottomView, a draw ad loader and the
 * main bottom navigation built from tab configs. The tab binders find their TabLayout through the
 * pager's root view and keep the attached TabLayoutMediator in a pager tag keyed by that layout's
 * id, so a later bind detaches the old mediator before attaching a new one. Those binders do
 * nothing while the pager has no adapter or the list is empty. The bottom navigation stores the
 * chosen tab id in MMKV before passing each selection on to the caller's listener.
 */
package com.zennora.reader.jinshu.module_main.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionRankPageBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.lib_common.data.bean.SwitcherConfigBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.lib_ui.data.bean.RecommentContentBean;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.fragment.RankVideoTagSixSelectFragment;
import com.zennora.reader.jinshu.module_main.utils.OnNavigationControllerListener;
import com.zennora.reader.jinshu.module_main.view.RecommentBottomView;
import com.zennora.reader.jinshu.module_main.view.WsNormalItemView;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Holds only static adapters, which data binding calls with the view and the bound values whenever
 * those values change.
 */
public class WSCommonBindingAdapter {

    /**
     * Both attributes are required, since requireAll defaults to true. A null or empty list
     * returns before removeAllViews, so the grid keeps the cells it already has. Each usable bean
     * gets one inflated cell with title, episode text, corner mark and cover. For example,
     * episodeNumber 30 with endState 1 shows "30集全", and with any other endState it shows
     * "更新至30集".
     */
    @BindingAdapter(value = {"bindRankTagVideoSelectGrid", "bindRankTagVideoSelectGridOnClick"})
    public static void populateRankVideoGrid(GridLayout gridLayout,
                                             List<CollectionRankPageBean.RankItemVideoBean> tagBeans,
                                             RankVideoTagSixSelectFragment.OnGridItemClickListener onClickListener) {
        if (CollectionUtils.isEmpty(tagBeans)) {
            return;
        }
        gridLayout.removeAllViews();
        for (CollectionRankPageBean.RankItemVideoBean bean : tagBeans) {
            // Null beans and beans with an id of zero or less get no cell, so the grid can hold
            // fewer cells than the list has entries.
            if (bean == null || bean.id <= 0) {
                continue;
            }
            // Inflating with a null parent drops the root layout params from the XML, and addView
            // then gives the cell the grid's default params.
            View view = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.ws_layout_rank_video_tag_grid_item, null);
            ((TextView) view.findViewById(R.id.rank_tag_video_title)).setText(bean.title);
            if (bean.endState == 1) {
                ((TextView) view.findViewById(R.id.rank_tag_video_count)).setText(bean.episodeNumber + "集全");
            } else {
                ((TextView) view.findViewById(R.id.rank_tag_video_count)).setText("更新至" + bean.episodeNumber + "集");
            }
            ((MarkTypeView) view.findViewById(R.id.mtv_wlrvtgi)).setMarkType(MarkType.convert(bean.cornerMarkType));
            ImageUrlUtils util = new ImageUrlUtils(bean.cover);
            // The cover URL is built from bean.cover with a resize to 104 by 166 dp, converted to
            // pixels for this screen.
            String coverUrl = util.resize(ScreenUtils.dp2px(104.0F), ScreenUtils.dp2px(166.0F)).build();
            // The default preview mipmap is passed as the placeholder for the cover image.
            ImageUtils.load(gridLayout.getContext(), coverUrl, ((ImageView) view.findViewById(R.id.rank_tag_video_cover)), R.mipmap.ws_icon_default_preview);
            // The lambda captures this iteration's bean, so each cell reports its own item when
            // tapped.
            view.setOnClickListener(view1 -> dispatchGridItemClick(onClickListener, bean, view1));
            gridLayout.addView(view);
        }
    }

    /**
     * Passes the tapped item to the listener, which must be non-null by the time any cell is
     * clicked.
     */
    public static void dispatchGridItemClick(RankVideoTagSixSelectFragment.OnGridItemClickListener listener, CollectionRankPageBean.RankItemVideoBean bean, View view) {
        listener.onItemClick(bean);
    }

    /**
     * Attributes are optional here. If the adapter is not set yet, the call returns and the tabs
     * are not wired until a later bind. On a non-empty list, it removes the previous mediator and
     * the previous selection listener, then attaches a new mediator and moves to page 0. Next it
     * registers a listener that restyles tabs as they gain or lose selection.
     */
    @BindingAdapter(value = {"bindRankVideoTagSelectTabLayout"}, requireAll = false)
    public static void bindRankVideoTagTabLayout(ViewPager2 viewPager2, List<NovelTagBean> tabBeans) {
        if (null == viewPager2.getAdapter()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(tabBeans)) {
            TabLayout layout = viewPager2.getRootView().findViewById(R.id.rank_classic_tab_layout);
            // The same id keys both the pager tag that holds the mediator and the layout tag that
            // holds the listener.
            Object oldMediator = viewPager2.getTag(R.id.rank_classic_tab_layout);
            if (oldMediator instanceof TabLayoutMediator) {
                ((TabLayoutMediator) oldMediator).detach();
            }
            // Without this removal, every rebind would stack one more selection listener on the
            // layout.
            Object oldTabListener = layout.getTag(R.id.rank_classic_tab_layout);
            if (oldTabListener instanceof TabLayout.OnTabSelectedListener) {
                layout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) oldTabListener);
            }
            // When it attaches, the mediator calls configureRankTagTab once per adapter page, so
            // tabBeans needs at least as many entries as the adapter has items.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(layout, viewPager2, (tab, i) -> configureRankTagTab(viewPager2, tabBeans, tab, i));
            tabLayoutMediator.attach();
            viewPager2.setTag(R.id.rank_classic_tab_layout, tabLayoutMediator);
            // The jump to the first page is made without a smooth scroll.
            viewPager2.setCurrentItem(0, false);
            // A selected tab gets white text and the selected state, and an unselected tab gets
            // grey text and its background drawable reset. Reselecting a tab changes nothing.
            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tabNameTv = tab.view.findViewById(com.zennora.reader.jinshu.lib_ui.R.id.novel_tv_tab_name);
                    tabNameTv.setTextColor(tab.view.getResources().getColor(R.color.white));
                    tabNameTv.setSelected(true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabNameTv = tab.view.findViewById(com.zennora.reader.jinshu.lib_ui.R.id.novel_tv_tab_name);
                    tabNameTv.setTextColor(tab.view.getResources().getColor(R.color.color_999999));
                    tabNameTv.setSelected(false);
                    // Only unselection sets the background. Selection relies on the text view's
                    // selected state for its look.
                    tabNameTv.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.novel_shape_e6f6f6f6_r6));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            layout.addOnTabSelectedListener(tabSelectedListener);
            // The listener is stored so that the next bind can find it and remove it.
            layout.setTag(R.id.rank_classic_tab_layout, tabSelectedListener);
        }
    }

    /**
     * Inflates the custom tab view, fills in the tag name and keeps the tag id on the tab as a
     * string. pos indexes tabBeans directly, with no bounds check.
     */
    public static void configureRankTagTab(ViewPager2 viewPager2, List<NovelTagBean> tabBeans, TabLayout.Tab tab, int pos) {
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(com.zennora.reader.jinshu.lib_ui.R.layout.novel_rank_tab_item, null);
        TextView tabNameTv = view.findViewById(com.zennora.reader.jinshu.lib_ui.R.id.novel_tv_tab_name);
        tabNameTv.setText(tabBeans.get(pos).tagName);
        // An id of 12 is stored as the string "12".
        tab.setTag(String.valueOf(tabBeans.get(pos).tagId));
        tab.setCustomView(view);
        // The current tab is styled as selected here because the tab listener may not be
        // registered when that tab becomes current.
        if (pos == viewPager2.getCurrentItem()) {
            // tab.view is read only after setCustomView has given the tab its view.
            tabNameTv.setTextColor(tab.view.getResources().getColor(R.color.white));
            tabNameTv.setSelected(true);
        }
    }


    /**
     * Uses the same mediator replacement as the rank tabs, keyed by ws_mine_tab, but with plain
     * text tabs and no selection listener. It then moves to the first bean whose isSelected is 1.
     * If no bean is marked, the pager stays on its current page.
     */
    @BindingAdapter(value = {"bindWSMineTabLayout"}, requireAll = false)
    public static void bindMineTabLayout(ViewPager2 viewPager2, List<MainTabBean> tabBeans) {
        if (null == viewPager2.getAdapter()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(tabBeans)) {
            TabLayout layout = viewPager2.getRootView().findViewById(R.id.ws_mine_tab);
            Object oldMediator = viewPager2.getTag(R.id.ws_mine_tab);
            if (oldMediator instanceof TabLayoutMediator) {
                ((TabLayoutMediator) oldMediator).detach();
            }
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(layout, viewPager2, (tab, i) -> configureMineTab(tabBeans, tab, i));
            tabLayoutMediator.attach();
            viewPager2.setTag(R.id.ws_mine_tab, tabLayoutMediator);
            // The method returns at the first marked bean, so any later marked beans are ignored.
            for (int i = 0; i < tabBeans.size(); i++) {
                if (tabBeans.get(i).isSelected == 1) {
                    viewPager2.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    /**
     * Sets only the tab's text from the bean at the same position.
     */
    public static void configureMineTab(List<MainTabBean> tabBeans, TabLayout.Tab tab, int pos) {
        tab.setText(tabBeans.get(pos).tabName);
    }


    /**
     * Works like the mine tab binder, keyed by tab_layout, but it also sets the offscreen page
     * limit to the number of tabs. With 4 tabs the limit is 4, so every page stays attached once
     * it has been created.
     */
    @BindingAdapter(value = {"bindWSTabLayout"}, requireAll = false)
    public static void bindMainTabLayout(ViewPager2 viewPager2, List<MainTabBean> tabBeans) {
        if (null == viewPager2.getAdapter()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(tabBeans)) {
            viewPager2.setOffscreenPageLimit(tabBeans.size());
            TabLayout layout = viewPager2.getRootView().findViewById(R.id.tab_layout);
            Object oldMediator = viewPager2.getTag(R.id.tab_layout);
            if (oldMediator instanceof TabLayoutMediator) {
                ((TabLayoutMediator) oldMediator).detach();
            }
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(layout, viewPager2, (tab, i) -> configureMainTab(viewPager2, tabBeans, tab, i));
            tabLayoutMediator.attach();
            viewPager2.setTag(R.id.tab_layout, tabLayoutMediator);
            for (int i = 0; i < tabBeans.size(); i++) {
                if (tabBeans.get(i).isSelected == 1) {
                    viewPager2.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    /**
     * Writes the same tab name into both text views of the custom item and stores tabId on the tab
     * as a string.
     */
    public static void configureMainTab(ViewPager2 viewPager2, List<MainTabBean> tabBeans, TabLayout.Tab tab, int pos) {
        View view = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tab_item, null);


        ((TextView) view.findViewById(R.id.ws_tv_tab_default)).setText(tabBeans.get(pos).tabName);
        ((TextView) view.findViewById(R.id.ws_tv_tab_name)).setText(tabBeans.get(pos).tabName);
        tab.setTag(String.valueOf(tabBeans.get(pos).tabId));
        tab.setCustomView(view);
    }


    @BindingAdapter({"bindWsBottomViewData"})
    public static void bindBottomViewData(RecommentBottomView viewPreviewBottomView, RecommentContentBean dataBean) {
        // A null bean leaves the view showing its current content.
        if (dataBean != null) {
            viewPreviewBottomView.setContentBean(dataBean);
        }
    }

    @BindingAdapter({"bindWsBottomViewListener"})
    public static void bindBottomViewListener(RecommentBottomView viewPreviewBottomView, RecommentBottomView.BottomListener listener) {
        // Forwards the listener as given, including null.
        viewPreviewBottomView.setBottomListener(listener);
    }

    @BindingAdapter({"WsBottomCollectVisible"})
    public static void setBottomCollectVisible(RecommentBottomView viewPreviewBottomView, boolean visible) {
        viewPreviewBottomView.setCollectVisibleStatus(visible);
    }

    @BindingAdapter({"WsBottomSwitchHide"})
    public static void setBottomSwitchHidden(RecommentBottomView viewPreviewBottomView, boolean visible) {
        viewPreviewBottomView.setBottomSwitchHide(visible);
    }

    @BindingAdapter({"WsChangeCollectStatus"})
    public static void setCollectStatus(RecommentBottomView viewPreviewBottomView, int status) {
        // Negative statuses are ignored, and zero and above are passed through.
        if (status < 0) {
            return;
        }
        viewPreviewBottomView.updateCollectStatus(status);
    }

    /**
     * All three attributes are required. When showAd is false nothing happens, and any ad already
     * in the container is left as it is. Otherwise the cached draw ad for the scene id is shown
     * into this container, with null as the third argument.
     */
    @BindingAdapter(value = {"wsLoadDrawAd", "senceId", "wsDrawAdListener"})
    public static void loadDrawAd(ViewGroup view, boolean showAd, String senceId, AdDrawListener adDrawListener) {
        if (showAd) {
            AdDrawCacheManager.getInstance().showDrawAd(senceId, view, null, adDrawListener);
        }
    }

    /**
     * All three attributes are required. The method turns the config list into navigation items,
     * builds the controller, wraps the caller's tab listener and selects the initial tab. It then
     * hands the controller to the optional creation listener.
     */
    @BindingAdapter(value = {"wsBindMainBottomTab", "wsPageNavigationListener", "wsOnNavigationControllerListener"})
    public static void bindMainBottomTabs(PageNavigationView pageNavitionView, List<SwitcherConfigBean.BottomTabConfig> tabConfigs, OnTabItemSelectedListener listener, OnNavigationControllerListener navigationControllerListener) {
        // A null or empty list returns before anything is built, so the navigation view keeps its
        // current items.
        if (CollectionUtils.isEmpty(tabConfigs)) {
            return;
        }

        // The item of the first shown config with is_select == 1 wins and isFinish keeps later
        // ones from overriding it; with none marked, position 0 is selected.
        int selectPos = 0;
        boolean isFinish = false;
        List<SwitcherConfigBean.BottomTabConfig> shownConfigs = new ArrayList<>();

        PageNavigationView.CustomBuilder builder = pageNavitionView.custom();
        for (int i = 0; i < tabConfigs.size(); i++) {
            // Ids outside 1 to 5 are skipped before the selection check, so a config marked
            // is_select with id 7 can never become the selected tab.
            if (tabConfigs.get(i).id < 1 || tabConfigs.get(i).id > 5) {
                continue;
            }
            if (!isFinish) {
                if (tabConfigs.get(i).is_select == 1) {
                    // For example, ids 1, 9, 3 and 4, with is_select set on id 3, skip id 9. When
                    // id 3 is reached, shownConfigs holds one entry, so selectPos is 1.
                    selectPos = shownConfigs.size();
                    isFinish = true;
                }
            }
            shownConfigs.add(tabConfigs.get(i));
            // Only ids 1, 2, 3, 4 and 5 add an item; shownConfigs keeps those configs in item
            // order, so selectPos and the lookup in onSelected use item positions.
            if (tabConfigs.get(i).id == 1) {
                // Each branch builds a WsNormalItemView keyed by the config id, with the
                // unselected and selected icons, the config name and black default text.
                WsNormalItemView homepageView = new WsNormalItemView(pageNavitionView.getContext());
                homepageView.setKey(tabConfigs.get(i).id);
                homepageView.initialize(R.mipmap.ws_icon_main_tab_homepage_unselect,
                        R.mipmap.icon_main_tab_homepage_selected,
                        tabConfigs.get(i).name);
                homepageView.setTextDefaultColor(ContextCompat.getColor(pageNavitionView.getContext(), R.color.black));
                homepageView.setTextCheckedColors(ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e),
                        ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e));
                builder.addItem(homepageView);
            } else if (tabConfigs.get(i).id == 2) {
                WsNormalItemView subscribeView = new WsNormalItemView(pageNavitionView.getContext());
                subscribeView.setKey(tabConfigs.get(i).id);
                subscribeView.initialize(R.mipmap.ws_icon_main_tab_subscribe_unselect,
                        R.mipmap.icon_main_tab_subscribe_selected,
                        tabConfigs.get(i).name);
                subscribeView.setTextDefaultColor(ContextCompat.getColor(pageNavitionView.getContext(), R.color.black));
                subscribeView.setTextCheckedColors(ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e),
                        ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e));
                builder.addItem(subscribeView);
            } else if (tabConfigs.get(i).id == 3) {
                WsNormalItemView benefitsView = new WsNormalItemView(pageNavitionView.getContext());
                benefitsView.setKey(tabConfigs.get(i).id);
                benefitsView.initialize(R.mipmap.ws_icon_main_tab_benefits_unselect,
                        R.mipmap.icon_main_tab_benefits_selected,
                        tabConfigs.get(i).name);
                benefitsView.setTextDefaultColor(ContextCompat.getColor(pageNavitionView.getContext(), R.color.black));
                benefitsView.setTextCheckedColors(ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e),
                        ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e));
                builder.addItem(benefitsView);
            } else if (tabConfigs.get(i).id == 5) {
                // Only id 5 takes its checked colors from the primary gradient start and end. The
                // other ids use color_cb986e for both.
                WsNormalItemView classifyView = new WsNormalItemView(pageNavitionView.getContext());
                classifyView.setKey(tabConfigs.get(i).id);
                classifyView.initialize(R.mipmap.ws_icon_main_tab_classify_unselected,
                        R.mipmap.icon_main_tab_classify_selected,
                        tabConfigs.get(i).name);
                classifyView.setTextDefaultColor(ContextCompat.getColor(pageNavitionView.getContext(), R.color.black));
                classifyView.setTextCheckedColors(ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_primary_gradient_start),
                        ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_primary_gradient_end));
                builder.addItem(classifyView);
            } else if (tabConfigs.get(i).id == 4) {
                WsNormalItemView mineView = new WsNormalItemView(pageNavitionView.getContext());
                mineView.setKey(tabConfigs.get(i).id);
                mineView.initialize(R.mipmap.ws_icon_main_tab_mine_unselect,
                        R.mipmap.icon_main_tab_mine_selected,
                        tabConfigs.get(i).name);
                mineView.setTextDefaultColor(ContextCompat.getColor(pageNavitionView.getContext(), R.color.black));
                mineView.setTextCheckedColors(ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e),
                        ContextCompat.getColor(pageNavitionView.getContext(), R.color.color_cb986e));
                builder.addItem(mineView);
            }
        }
        NavigationController navigationController;
        navigationController = builder.build();
        // The wrapper calls the caller's listener on every event without a null check, so that
        // listener must be supplied.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // The index is an item position, looked up in shownConfigs; the tab id is saved
                // before the caller's listener runs.
                MMKVUtils.getInstance().put("mmkv_common_key_last_tab", shownConfigs.get(index).id);
                // index and old are item positions, and they are passed on unchanged.
                listener.onSelected(index, old);
            }

            @Override
            public void onRepeat(int index) {
                // Repeats are forwarded without writing the last tab to MMKV.
                listener.onRepeat(index);
            }
        });

        // selectPos is an item position. It stays 0 unless a shown config was marked.
        navigationController.setSelect(selectPos);
        // The creation listener is optional and receives the controller after the initial
        // selection has been set.
        if (navigationControllerListener != null) {
            navigationControllerListener.onNavigationControllerCreated(navigationController);
        }
    }

    @BindingAdapter({"bindWsPointSeekBarChangeListener"})
    public static void bindPointSeekBarListener(RecommentBottomView viewPreviewBottomView, SeekBar.OnSeekBarChangeListener listener) {
        // Forwards the seek bar listener as given.
        viewPreviewBottomView.setOnSeekBarChangeListener(listener);
    }

    @BindingAdapter({"WsPointSeekBarSeekMax"})
    public static void setPointSeekBarMax(RecommentBottomView viewPreviewBottomView, int max) {
        // Negative maxima are ignored, and zero and above are passed through.
        if (max < 0) {
            return;
        }
        viewPreviewBottomView.setPointSeekBarMax(max);
    }

    @BindingAdapter({"WsPointSeekBarSeekProgress"})
    public static void setPointSeekBarProgress(RecommentBottomView viewPreviewBottomView, int progress) {
        // Negative progress values are ignored, so only values of zero or more reach the seek bar.
        if (progress < 0) {
            return;
        }
        viewPreviewBottomView.setPointSeekBarProgress(progress);
    }
}
