/*
 * Data-binding adapters that connect XML attributes to tab bars, the bottom navigation, the
 * recommend bottom view, the preference and rank grids, splash ads and VIP backgrounds. Most tab
 * adapters follow one pattern. They wait until the ViewPager2 has an adapter and a non-empty list,
 * find the TabLayout by id from the root view, and attach a TabLayoutMediator whose callback
 * inflates each tab. They then jump, without animation, to the first bean with isSelected == 1.
 * Three of them keep the mediator (and one also a listener) in a view tag keyed by the TabLayout's
 * id, so a later rebind detaches the old one first. The grid adapters rebuild GridLayout children
 * from a list and send item clicks to the caller's listener.
 */
package com.zennora.reader.wangshu.bind;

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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.constant.VipStatus;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.listener.BottomListener;
import com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity;
import com.zennora.reader.wangshu.ui.fragment.RankVideoTagSixSelectFragment;
import com.zennora.reader.wangshu.utils.OnNavigationControllerListener;
import com.zennora.reader.wangshu.utils.VipHelper;
import com.zennora.reader.wangshu.view.RecommentBottomViewNew;
import com.zennora.reader.wangshu.view.WsNormalItemView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Tab通用Bindingadapter
 */
public class WSCommonBindingAdapter {

    /**
     * 主导航的Tab标签文案配置
     */
    @BindingAdapter(requireAll = false, value = {"bindWSTabLayout"})
    public static void setWSTabLayout(ViewPager2 viewPager2, final List<MainTabBean> mainTabBeans) {
        // Returns early until the pager has an adapter, because TabLayoutMediator.attach throws
        // without one. A null or empty list also leaves the existing tabs as they are.
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(mainTabBeans)) {
            return;
        }
        // The limit equals the tab count, for example 4 with 4 tabs, so every page stays inside
        // the retained range on either side of the current one.
        viewPager2.setOffscreenPageLimit(mainTabBeans.size());

        // The TabLayout is found from the root view, so it must sit in the same window hierarchy
        // under the id tab_layout.
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.tab_layout);
        // The mediator from an earlier bind is kept in the pager's tag under the tab_layout id.
        // Detaching it first stops two mediators from both rebuilding the same TabLayout when the
        // list changes.
        Object oldMediator = viewPager2.getTag(R.id.tab_layout);
        if (oldMediator instanceof TabLayoutMediator) {
            ((TabLayoutMediator) oldMediator).detach();
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                createMainTabView(viewPager2, mainTabBeans, tab, position));
        mediator.attach();
        // Saved so that the next call to this adapter can detach it.
        viewPager2.setTag(R.id.tab_layout, mediator);

        // Only the first flagged bean is used. If no bean is flagged, the pager stays on its
        // current item.
        for (int i = 0; i < mainTabBeans.size(); i++) {
            if (mainTabBeans.get(i).isSelected == 1) {
                viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * 我的页面的Tab标签文案配置
     */
    @BindingAdapter(requireAll = false, value = {"bindWSMineTabLayout"})
    public static void setWSMineTabLayout(ViewPager2 viewPager2, final List<MainTabBean> mainTabBeans) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(mainTabBeans)) {
            return;
        }

        // These tabs are plain text from tabName. No custom view, tab tag or offscreen limit is
        // set, and the mediator is not kept in a tag.
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.ws_mine_tab);
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                tab.setText(mainTabBeans.get(position).tabName)).attach();

        for (int i = 0; i < mainTabBeans.size(); i++) {
            if (mainTabBeans.get(i).isSelected == 1) {
                viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * 标签Tab标签文案配置
     */
    @BindingAdapter({"bindWSTagTabLayout", "tagTabSelectedListener"})
    public static void setWSTagTabLayout(
            ViewPager2 viewPager2, List<TagTabBean> tagTabBeans, TabLayout.OnTabSelectedListener listener
    ) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(tagTabBeans)) {
            return;
        }
        // Swiping between pages is off, so pages change only through tab taps or setCurrentItem.
        viewPager2.setUserInputEnabled(false);
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.ws_tab_tag);
        // The caller's listener is added before the mediator attaches, so it also receives the
        // selections made by attach and by the setCurrentItem below.
        tabLayout.addOnTabSelectedListener(listener);
        // The previous mediator is stored under the ws_tab_tag id and is detached before a new one
        // is attached.
        Object oldMediator = viewPager2.getTag(R.id.ws_tab_tag);
        if (oldMediator instanceof TabLayoutMediator) {
            ((TabLayoutMediator) oldMediator).detach();
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                createTagTabView(tagTabBeans, viewPager2, tab, position));
        mediator.attach();
        viewPager2.setTag(R.id.ws_tab_tag, mediator);
        // Resets the tab strip's horizontal scroll to the start after the tabs are rebuilt.
        tabLayout.scrollTo(0, 0);

        for (int i = 0; i < tagTabBeans.size(); i++) {
            if (tagTabBeans.get(i).isSelected == 1) {
                viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * Binds rank tag tabs with a selected style (white text on the rank tab image) and an
     * unselected style (grey text on a rounded shape). The mediator is kept in the pager's tag and
     * the style listener in the TabLayout's tag, both under rank_classic_tab_layout, so a rebind
     * removes both before adding new ones.
     */
    @BindingAdapter(requireAll = false, value = {"bindRankVideoTagSelectTabLayout"})
    public static void setRankVideoTagSelectTabLayout(ViewPager2 viewPager, List<NovelTagBean> mainTabs) {
        if (viewPager.getAdapter() == null || !CollectionUtils.isNotEmpty(mainTabs)) {
            return;
        }
        TabLayout tabLayout = viewPager.getRootView().findViewById(R.id.rank_classic_tab_layout);
        Object oldMediator = viewPager.getTag(R.id.rank_classic_tab_layout);
        if (oldMediator instanceof TabLayoutMediator) {
            ((TabLayoutMediator) oldMediator).detach();
        }
        // Removing the earlier style listener keeps a rebind from adding a second listener that
        // restyles each tab again.
        Object oldListener = tabLayout.getTag(R.id.rank_classic_tab_layout);
        if (oldListener instanceof TabLayout.OnTabSelectedListener) {
            tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) oldListener);
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> createRankVideoTagTabView(viewPager, mainTabs, tabLayout, tab, position));
        mediator.attach();
        viewPager.setTag(R.id.rank_classic_tab_layout, mediator);
        // On every bind this resets to the first tag, whatever page was shown before and whatever
        // the beans contain.
        viewPager.setCurrentItem(0, false);
        // Swaps the text colour and background to mark the selection. Reselecting a tab changes
        // nothing.
        TabLayout.OnTabSelectedListener selectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads novel_tv_tab_name from the custom view that createRankVideoTagTabView set.
                // tab.view is the TabView that holds it.
                TextView textView = tab.view.findViewById(R.id.novel_tv_tab_name);
                textView.setTextColor(tab.view.getResources().getColor(R.color.white));
                textView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.mipmap.novel_bg_rank_tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.view.findViewById(R.id.novel_tv_tab_name);
                textView.setTextColor(tab.view.getResources().getColor(R.color.color_999999));
                textView.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.drawable.novel_shape_e6f6f6f6_r15));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(selectedListener);
        // Saved so that the next bind can remove this exact listener instance.
        tabLayout.setTag(R.id.rank_classic_tab_layout, selectedListener);
    }

    /**
     * 历史记录父级的Tab标签文案配置
     */
    @BindingAdapter(requireAll = false, value = {"bindHistoryParentTabLayout"})
    public static void setHistoryParentTabLayout(ViewPager2 viewPager2, final List<MainTabBean> mainTabBeans) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(mainTabBeans)) {
            return;
        }
        viewPager2.setOffscreenPageLimit(mainTabBeans.size());

        // Same flow as setWSTabLayout, but the tabs come from createHistoryParentTabView and the
        // mediator is not kept in a tag.
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.history_parent_tab_layout);
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                createHistoryParentTabView(viewPager2, mainTabBeans, tab, position)).attach();

        for (int i = 0; i < mainTabBeans.size(); i++) {
            if (mainTabBeans.get(i).isSelected == 1) {
                viewPager2.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * 收藏主页的Tab标签文案配置
     */
    @BindingAdapter(requireAll = false, value = {"bindFavoriteMainTabLayout"})
    public static void setFavoriteMainTabLayout(ViewPager2 viewPager2, final List<MainTabBean> mainTabBeans) {
        if (viewPager2.getAdapter() == null || !CollectionUtils.isNotEmpty(mainTabBeans)) {
            return;
        }
        viewPager2.setOffscreenPageLimit(mainTabBeans.size());

        // The tabs come from createFavoriteMainTabView, which sets the name text to 18sp.
        TabLayout tabLayout = viewPager2.getRootView().findViewById(R.id.favorite_main_tab_layout);
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                createFavoriteMainTabView(viewPager2, mainTabBeans, tab, position)).attach();

        for (int i = 0; i < mainTabBeans.size(); i++) {
            if (mainTabBeans.get(i).isSelected == 1) {
                // 选中Tab的切换放到主线程的下一次调度中执行
                Observable.just(i).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(index -> {
                            // Without this catch, an exception in onNext with no error consumer
                            // would go to RxJava's global error handler.
                            try {
                                viewPager2.setCurrentItem(index, false);
                            } catch (Throwable e) {
                                // ignore
                            }
                        });
                // Only the first flagged tab schedules a switch.
                break;
            }
        }
    }

    /**
     * 创建Tab视图
     */
    public static void createMainTabView(
            ViewPager2 viewPager2, List<MainTabBean> mainTabBeans, TabLayout.Tab tab, int position
    ) {
        // Inflated with a null parent, so the layout root's own layout_* attributes are not
        // applied.
        View tabView = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tab_item, null);
        TextView tv_tab_default = tabView.findViewById(R.id.ws_tv_tab_default);
        tv_tab_default.setText(mainTabBeans.get(position).tabName);
        TextView tv_tab_name = tabView.findViewById(R.id.ws_tv_tab_name);
        tv_tab_name.setText(mainTabBeans.get(position).tabName);
        // The tab's tag holds tabId as a String, so code that reads tab.getTag() must compare
        // strings. For example, tabId 3 becomes "3".
        tab.setTag(String.valueOf(mainTabBeans.get(position).tabId));
        tab.setCustomView(tabView);
    }

    /**
     * Tag 创建Tab视图
     */
    public static void createTagTabView(
            List<TagTabBean> tagTabBeans, ViewPager2 viewPager2, TabLayout.Tab tab, int position
    ) {
        // Guards against a position past the end of the list, which leaves that tab without a
        // custom view instead of throwing IndexOutOfBoundsException. For example, with 3 beans,
        // position 3 returns early.
        if (tagTabBeans.size() <= position) {
            return;
        }
        View tabView = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tag_tab_item, null);
        TextView tv_tab_name = tabView.findViewById(R.id.ws_tag_tv_tab_name);
        tv_tab_name.setText(tagTabBeans.get(position).tabName);
        tab.setCustomView(tabView);
    }

    /**
     * Builds one rank tag tab. The tab's tag is tagId as a String, and the tab that is current
     * when this runs gets the selected style directly.
     */
    public static void createRankVideoTagTabView(ViewPager2 viewPager2, List<NovelTagBean> mainTabBeans, TabLayout tabLayout, TabLayout.Tab tab, int position) {
        View tabView = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.novel_rank_tab_item, null);
        TextView tv_tab_name = tabView.findViewById(R.id.novel_tv_tab_name);
        tv_tab_name.setText(mainTabBeans.get(position).tagName);
        tab.setTag(String.valueOf(mainTabBeans.get(position).tagId));
        tab.setCustomView(tabView);
        // The current tab is drawn selected here because the selection listener may not be
        // registered when that tab becomes current.
        if (position == viewPager2.getCurrentItem()) {
            tv_tab_name.setTextColor(tab.view.getResources().getColor(R.color.white));
            tv_tab_name.setBackground(ContextCompat.getDrawable(tabLayout.getContext(), R.mipmap.novel_bg_rank_tab));
        }
    }


    /**
     * 历史记录父级的创建Tab视图
     */
    public static void createHistoryParentTabView(
            ViewPager2 viewPager2, List<MainTabBean> mainTabBeans, TabLayout.Tab tab, int position
    ) {
        View tabView = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tab_item, null);
        TextView tv_tab_default = tabView.findViewById(R.id.ws_tv_tab_default);
        tv_tab_default.setText(mainTabBeans.get(position).tabName);
        TextView tv_tab_name = tabView.findViewById(R.id.ws_tv_tab_name);
        tv_tab_name.setText(mainTabBeans.get(position).tabName);
        tab.setTag(String.valueOf(mainTabBeans.get(position).tabId));
        tab.setCustomView(tabView);
    }

    /**
     * 收藏主页的创建Tab视图
     */
    public static void createFavoriteMainTabView(
            ViewPager2 viewPager2, List<MainTabBean> mainTabBeans, TabLayout.Tab tab, int position
    ) {
        View tabView = LayoutInflater.from(viewPager2.getContext()).inflate(R.layout.ws_layout_tab_item, null);
        TextView tv_tab_name = tabView.findViewById(R.id.ws_tv_tab_name);
        TextView tv_tab_default = tabView.findViewById(R.id.ws_tv_tab_default);
        // The one difference from createMainTabView: the name text is fixed at 18sp (setTextSize
        // uses SP units).
        tv_tab_name.setTextSize(18.0F);
        tv_tab_default.setText(mainTabBeans.get(position).tabName);
        tv_tab_name.setText(mainTabBeans.get(position).tabName);
        tab.setTag(String.valueOf(mainTabBeans.get(position).tabId));
        tab.setCustomView(tabView);
    }

    /**
     * 没有更多视频显示与隐藏状态的配置
     */
    @BindingAdapter({"hasMoreVideoStatus"})
    public static void setHasMoreVideoStatus(RecommentBottomViewNew content, boolean hasMore) {
        // hasMore maps directly to the visibility of the bottom group.
        content.setBottomGroupVisible(hasMore);
    }

    @BindingAdapter(value = {"bindWsRecommentBottomViewListener"})
    public static void setRecommentBottomViewListener(RecommentBottomViewNew recommentBottom, BottomListener listener) {
        recommentBottom.setBottomListener(listener);
    }

    @BindingAdapter(value = {"bindWsRecommentBottomViewData", "bindBottomIsRecomment"})
    public static void setRecommentBottomViewData(RecommentBottomViewNew recommentBottom, RecommentContentBean recommentContent, boolean isRecomment) {
        // A null content bean leaves the view showing whatever it showed before.
        if (recommentContent != null) {
            recommentBottom.bindContent(recommentContent, isRecomment);
        }
    }

    /**
     * 推荐收藏点击状态
     */
    @BindingAdapter(value = {"WsRecommentBottomChangeCollectStatus"})
    public static void setRecommentCollectStatus(RecommentBottomViewNew recommentBottom, int status) {
        // A negative status leaves the current collect state unchanged.
        if (status >= 0) {
            recommentBottom.setCollectState(status);
        }
    }


    /**
     * 推荐收藏按钮是否显示
     */
    @BindingAdapter(value = {"WsRecommentBottomCollectVisible"})
    public static void setRecommentCollectVisible(RecommentBottomViewNew recommentBottom, boolean isVisible) {
        recommentBottom.setCollectVisibleStatus(isVisible);
    }

    /**
     * 底部导航 tab 配置
     */
    @BindingAdapter(value = {"wsBindMainBottomTab", "wsPageNavigationListener", "wsOnNavigationControllerListener"})
    public static void setupMainBottomTabs(PageNavigationView viewPager2, List<SwitcherConfigBean.BottomTabConfig> bottomTabConfigs, OnTabItemSelectedListener listener, OnNavigationControllerListener onNavigationControllerListener) {
        // A null or empty config list builds no navigation, and neither listener is called.
        if (CollectionUtils.isEmpty(bottomTabConfigs))
            return;

        // selectIndex is the item of the first shown config with is_select == 1. If none is
        // marked, it stays 0.
        int selectIndex = 0;
        // mustSelect turns false at the first flagged config, so any later is_select flags are
        // ignored.
        boolean mustSelect = true;
        List<SwitcherConfigBean.BottomTabConfig> shownConfigs = new ArrayList<>();
        PageNavigationView.CustomBuilder builder = viewPager2.custom();

        for (int i = 0; i < bottomTabConfigs.size(); i++) {
            // Ids outside 1 to 5 are dropped before they can affect selection or shownConfigs. For
            // example, ids 1, 7 and 4 with is_select on id 4 give two items and selectIndex 1.
            if (bottomTabConfigs.get(i).id < 1 || bottomTabConfigs.get(i).id > 5) {
                continue;
            }
            if (bottomTabConfigs.get(i).is_select == 1 && mustSelect) {
                mustSelect = false;
                selectIndex = shownConfigs.size();
            }
            shownConfigs.add(bottomTabConfigs.get(i));

            // Only ids 1 to 5 add an item, and other ids are skipped. shownConfigs keeps the
            // configs in item order, so selectIndex and the lookup in onSelected use item indices.
            if (bottomTabConfigs.get(i).id == 1) {
                // All items share the same default grey and the same selected colour pair. Only
                // the key, icons and name differ, and id 3 also gets a message badge.
                WsNormalItemView mainTab = new WsNormalItemView(viewPager2.getContext());
                mainTab.setKey(bottomTabConfigs.get(i).id);
                mainTab.setIconDrawables(R.mipmap.ws_icon_main_tab_homepage_unselect,
                        R.mipmap.ws_icon_main_tab_homepage_selected, bottomTabConfigs.get(i).name);
                mainTab.setTextDefaultColor(ContextCompat.getColor(viewPager2.getContext(), R.color.color_cccccc));
                mainTab.setSelectedColors(ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffffa820), ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffff6742));
                builder.addItem(mainTab);
            } else if (bottomTabConfigs.get(i).id == 2) {
                WsNormalItemView subTab = new WsNormalItemView(viewPager2.getContext());
                subTab.setKey(bottomTabConfigs.get(i).id);
                subTab.setIconDrawables(R.mipmap.ws_icon_main_tab_subscribe_unselect,
                        R.mipmap.ws_icon_main_tab_subscribe_selected, bottomTabConfigs.get(i).name);
                subTab.setTextDefaultColor(ContextCompat.getColor(viewPager2.getContext(), R.color.color_cccccc));
                subTab.setSelectedColors(ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffffa820), ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffff6742));
                builder.addItem(subTab);
            } else if (bottomTabConfigs.get(i).id == 3) {
                WsNormalItemView subTab = new WsNormalItemView(viewPager2.getContext());
                subTab.setKey(bottomTabConfigs.get(i).id);
                subTab.setIconDrawables(R.mipmap.ws_icon_main_tab_benefits_unselect,
                        R.mipmap.ws_icon_main_tab_benefits_selected, bottomTabConfigs.get(i).name);
                subTab.setTextDefaultColor(ContextCompat.getColor(viewPager2.getContext(), R.color.color_cccccc));
                subTab.setSelectedColors(ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffffa820), ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffff6742));
                // The 签到 badge shows whenever the stored string differs from today's date
                // formatted as yyyyMMdd in the default locale and time zone. This adapter only
                // reads the key and never writes it.
                String timeTag = MMKVUtils.getInstance().getString("mmkv_key_ws_benefits_tag_select_time");
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String today = format.format(new Date());
                subTab.setMessageText("签到", !today.equals(timeTag));
                builder.addItem(subTab);
            } else if (bottomTabConfigs.get(i).id == 5) {
                WsNormalItemView classificationTab = new WsNormalItemView(viewPager2.getContext());
                classificationTab.setKey(bottomTabConfigs.get(i).id);
                classificationTab.setIconDrawables(R.mipmap.ws_icon_main_tab_classify_unselected,
                        R.mipmap.ws_icon_main_tab_classify_selected, bottomTabConfigs.get(i).name);
                classificationTab.setTextDefaultColor(ContextCompat.getColor(viewPager2.getContext(), R.color.color_cccccc));
                classificationTab.setSelectedColors(ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffffa820), ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffff6742));
                builder.addItem(classificationTab);
            } else if (bottomTabConfigs.get(i).id == 4) {
                WsNormalItemView mineTab = new WsNormalItemView(viewPager2.getContext());
                mineTab.setKey(bottomTabConfigs.get(i).id);
                mineTab.setIconDrawables(R.mipmap.ws_icon_main_tab_mine_unselect,
                        R.mipmap.ws_icon_main_tab_mine_selected, bottomTabConfigs.get(i).name);
                mineTab.setTextDefaultColor(ContextCompat.getColor(viewPager2.getContext(), R.color.color_cccccc));
                mineTab.setSelectedColors(ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffffa820), ContextCompat.getColor(viewPager2.getContext(), R.color.color_ffff6742));
                builder.addItem(mineTab);
            }
        }

        // Built only after every item has been added, so the item indices match shownConfigs.
        NavigationController controller = builder.build();
        controller.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Stores the selected config's id, not its index. For example, with items for ids
                // 1, 3 and 4, choosing index 2 stores 4.
                MMKVUtils.getInstance().putInt("mmkv_common_key_last_tab", shownConfigs.get(index).id);
                listener.onSelected(index, old);
            }

            @Override
            public void onRepeat(int index) {
                listener.onRepeat(index);
            }
        });
        controller.setSelect(selectIndex);
        // The caller receives the controller only after the items, the listener and the initial
        // selection are in place.
        if (onNavigationControllerListener != null) {
            onNavigationControllerListener.onNavigation(controller);
        }
    }

    @BindingAdapter(value = {"wsLoadSplashAd", "isColdSplash", "wsSplashAdListener",})
    public static void loadSplashAd(ViewGroup viewGroup, boolean isRequest, boolean isColdStart, SplashCacheManager.SplashAdCacheListener listener) {
        LogUtils.d("adGroMoreOak", "请求启动页广告：" + isRequest + " 是否冷启动：" + isColdStart);
        // When isRequest is false, nothing is loaded.
        if (!isRequest) {
            return;
        }
        // A cold start passes the current top activity and the container, and a hot start passes
        // only the container. Both are weak references, so holding them does not prevent garbage
        // collection.
        if (isColdStart) {
            SplashCacheManager.getInstance().loadColdSplash(new WeakReference<>(Utils.getTopActivity()), new WeakReference<>(viewGroup), listener);
        } else {
            SplashCacheManager.getInstance().loadHotSplash(new WeakReference<>(viewGroup), listener);
        }
    }


    @BindingAdapter(value = {"mineBgVipStatus", "mineBgVipLevel",})
    public static void setMineBgVipBackground(View view, int vipStatus, int level) {
        // Only NONE, VIP_EXPIRE and VIP_NOT_EXPIRE are handled. Any other status leaves the
        // background and visibility untouched.
        if (vipStatus == VipStatus.NONE.getStatus() || vipStatus == VipStatus.VIP_EXPIRE.getStatus() || vipStatus == VipStatus.VIP_NOT_EXPIRE.getStatus()) {
            // A result of -1 means there is no background for this status and level. The view is
            // then made INVISIBLE, so it keeps its layout space.
            int res = VipHelper.INSTANCE.resolveBackground(VipStatus.convert(vipStatus), level);
            if (res != -1) {
                view.setBackgroundResource(res);
                // Only the INVISIBLE set below is undone; a GONE from the view's own flag stays.
                if (view.getVisibility() == View.INVISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 选择偏好
    @BindingAdapter(value = {"bindPreferenceTopics", "bindPreferenceTopicsListener"})
    public static void setPreferenceData(GridLayout grid, List<CommonPreferenceBean.TopicsDTO> topics, MinePreferenceActivity.TopicGridItemClickListener listener) {
        // Children are cleared before the empty check, so a null or empty list leaves an empty
        // grid.
        grid.removeAllViews();
        if (!CollectionUtils.isNotEmpty(topics))
            return;

        for (CommonPreferenceBean.TopicsDTO topic : topics) {
            // Inflated with a null parent, so GridLayout applies its own default layout params
            // when the item is added.
            View rootItem = LayoutInflater.from(grid.getContext()).inflate(R.layout.ws_sex_preference_item, null);
            TextView itemView = rootItem.findViewById(R.id.tv_item);

            itemView.setText(topic.name);
            // selected == 1 marks a chosen topic. Any other value shows as unselected, in the
            // layout's default text colour.
            itemView.setSelected(topic.selected == 1);
            if (itemView.isSelected()) {
                itemView.setTextColor(ContextCompat.getColor(grid.getContext(), R.color.color_ee5228));
            }

            itemView.setOnClickListener(v -> {
                // Toggles the state and writes it back into the topic bean as 1 or 0, so the list
                // passed in reflects the user's choices. It then reports the topic id and the new
                // value.
                itemView.setSelected(!itemView.isSelected());
                topic.selected = itemView.isSelected() ? 1 : 0;
                if (itemView.isSelected()) {
                    itemView.setTextColor(ContextCompat.getColor(grid.getContext(), R.color.color_ee5228));
                } else {
                    itemView.setTextColor(ContextCompat.getColor(grid.getContext(), R.color.color_333333));
                }

                listener.onItemClick(topic.id, topic.selected);
            });

            grid.addView(rootItem);
        }
    }

    @BindingAdapter(value = {"WsRecommentBottomSwitchHide"})
    public static void setRecommentSwitchHide(RecommentBottomViewNew recommentBottom, boolean isHide) {
        recommentBottom.setBottomSwitchHide(isHide);
    }

    @BindingAdapter(value = {"bindWsRecommentPointSeekBarChangeListener"})
    public static void setRecommentSeekBarListener(RecommentBottomViewNew seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    @BindingAdapter(value = {"WsRecommentPointSeekBarSeekMax"})
    public static void setRecommentPointSeekBarMax(RecommentBottomViewNew seekBar, int maxProgress) {
        // A negative maximum is ignored, so the seek bar keeps its previous maximum.
        if (maxProgress >= 0) {
            seekBar.setPointSeekBarMax(maxProgress);
        }
    }

    @BindingAdapter(value = {"WsRecommentPointSeekBarSeekProgress"})
    public static void setRecommentPointSeekBarProgress(RecommentBottomViewNew seekBar, int progress) {
        // A negative progress is ignored, so the seek bar keeps its previous progress.
        if (progress >= 0) {
            seekBar.setPointSeekBarProgress(progress);
        }
    }

    @BindingAdapter(value = {"bindRankTagVideoSelectGrid", "bindRankTagVideoSelectGridOnClick"})
    public static void setRankTagVideoSelectGrid(GridLayout grid, List<CollectionRankPageBean.RankItemVideoBean> videoBeans, RankVideoTagSixSelectFragment.OnGridItemClickListener listener) {
        // The empty check comes before removeAllViews, so a null or empty list keeps the items
        // from the previous bind.
        if (CollectionUtils.isEmpty(videoBeans)) return;
        grid.removeAllViews();
        for (CollectionRankPageBean.RankItemVideoBean videoBean : videoBeans) {
            // Null beans and ids of 0 or below are skipped and take no grid cell.
            if (videoBean != null && videoBean.id > 0) {
                View itemView = LayoutInflater.from(grid.getContext()).inflate(R.layout.ws_layout_rank_video_tag_grid_item, null);
                TextView title = itemView.findViewById(R.id.rank_tag_video_title);
                title.setText(videoBean.title);
                TextView count = itemView.findViewById(R.id.rank_tag_video_count);
                // endState 1 reads as complete and any other value as still updating. For example,
                // episodeNumber 40 gives "40集全" or "更新至40集".
                if (videoBean.endState == 1) {
                    count.setText(videoBean.episodeNumber + "集全");
                } else {
                    count.setText("更新至" + videoBean.episodeNumber + "集");
                }
                MarkTypeView mark = itemView.findViewById(R.id.mtv_wlrvtgi);
                mark.setMarkType(MarkType.convert(videoBean.cornerMarkType));

                ImageUrlUtils imageUrlUtils = new ImageUrlUtils(videoBean.cover);
                // The cover URL asks for 104 by 166 dp, converted to pixels.
                // ws_icon_default_preview is passed to loadImage with it.
                String coverUrl = imageUrlUtils.setSize(ScreenUtils.dp2px(104.0F), ScreenUtils.dp2px(166.0F)).build();
                ImageUtils.loadImage(grid.getContext(), coverUrl, (ImageView) itemView.findViewById(R.id.rank_tag_video_cover), R.mipmap.ws_icon_default_preview);
                itemView.setOnClickListener(v -> {
                    listener.onItemClick(videoBean);
                });
                grid.addView(itemView);
            }
        }
    }


    /**
     * 作用于RecommentBottomView控件，设置引导页详情
     */
    @BindingAdapter(value = {"WsRecommentBottomGuidePopData"})
    public static void setRecommentGuidePopData(RecommentBottomViewNew guide, RecommentContentBean.RecommendExtra data) {
        // The guide pop shows only when data has a non-empty name and the close flag is false (it
        // defaults to false when unset). Otherwise the pop is hidden.
        if (data != null && !StringUtils.isEmpty(data.name) && !MMKVUtils.getInstance().getBoolean("mmkv_key_is_close_novel_guide", false)) {
            guide.setGuidePopVisibleStatus(true);
            guide.setGuidePop(data);
        } else {
            guide.setGuidePopVisibleStatus(false);
        }
    }
}
