/*
 * Drives a shelf page that holds one ViewPager2 page per tab, plus a header with sort buttons, a
 * banner, a read-time counter, a shelf count and popups for more actions and sharing. After the
 * view models are obtained and the binding config builds the adapter, onViewCreated wires the
 * pager and tab strip and calls initTabs. initTabs fills the tabs list, attaches the tab mediator
 * and subscribes to bus events and request results. Header clicks and popup options go to the
 * current child page, found by the "f" plus item id tag for the index kept in selectedTab by the
 * page callback. Resume and unhide refresh the read time, voice stats and config, and the config
 * result reloads the banner.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment.favorite;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.control.BookShelfReportControl;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.FavoriteHeaderActionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteParentBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.ReaderGuideUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.ShelfVoiceBookStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.StateUserGuideUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.CommonShelfShareDialog;
import com.zennora.reader.jinshu.lib_ui.banner.CustomBanner;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.FavoriteParentAdapter;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentFavoriteParentFavoriteBinding;
import com.zennora.reader.jinshu.module_main.utils.FavoriteShelfStat;
import com.zennora.reader.jinshu.module_main.view.ShelfMoreManagerPop;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_shelf.data.bean.VoiceBookStatItemBean;
import com.zennora.reader.jinshu.module_shelf.domain.BookShelfRequest;
import com.zennora.reader.jinshu.module_shelf.ui.BookShelfFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述 ：喜欢父fragment
 */
public class FavoriteParentFragment extends FavoriteParentBaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Holds the single fallback tab built by getDefaultTabs; it is filled once and then reused
     * each time initTabs falls back to it.
     */
    public final List<MainTabBean> defaultTabs = new ArrayList<>();
    public FavoriteParentFragmentState state;
    public MainFragmentFavoriteParentFavoriteBinding binding;
    public BookShelfRequest shelfRequest;
    public AppWholeRequester appRequester;
    /**
     * Pager position of the current page, kept in step by OnPageChangeCallbackListener; every
     * lookup of the current child fragment turns it into a tag through adapter.getItemId.
     */
    public int selectedTab = 0;//选中的栏目
    /**
     * Last value passed to onHiddenChanged; together with resumed it gates refreshRecommend and
     * isPageHidden.
     */
    public boolean hidden = false;
    /**
     * True between onResume and onPause; both methods set it before their super calls, so code run
     * from those calls sees the new value.
     */
    public boolean resumed;
    /**
     * Height of guideView captured by the first global layout that reports a non-zero height;
     * stays 0 until then.
     */
    public int tabHeight;
    /**
     * Pending shelf scan started by updateVoiceStat; a new scan disposes the old one, so only the
     * latest result reaches onAutoCollectChanged.
     */
    public Disposable tabDisposable;
    /**
     * Pending shelf count load; loadShelfCount replaces it and onDestroy disposes it.
     */
    public Disposable countDisposable;

    public FavoriteParentAdapter adapter;
    public ClickProxy clickProxy;
    /**
     * Current more-actions popup, or null; dismissShelfMorePop clears it, so each showShelfMorePop
     * builds a fresh one.
     */
    public ShelfMoreManagerPop shelfMorePop;
    public CommonShelfShareDialog sharePop;

    /**
     * Tabs currently shown, in pager order. bindTabView, updateTabsLayout and onTabLand index into
     * it by position, so it must match what the adapter was given.
     */
    public final List<MainTabBean> tabs = new ArrayList<>();
    /**
     * Banner entries from the last loadBanner that have a non-empty picture. The banner callbacks
     * read this field by position and check its size first, because it is cleared and refilled on
     * each reload.
     */
    public final List<FavoriteHeaderActionBean.ActivityBean> banners = new ArrayList<>();
    /**
     * Banner view that already has the page listener; the listener reads the banners field, so one
     * per banner view is enough.
     */
    private WeakReference<View> bannerListenerView;


    /**
     * Stores the parent tab id and the sub tab config string in the argument bundle, under
     * parent_tab_id and sub_tab_config, so they are kept if the system recreates the fragment.
     */
    public static FavoriteParentFragment newInstance(int parentTabId, String config) {
        FavoriteParentFragment fragment = new FavoriteParentFragment();
        Bundle args = new Bundle();
        args.putInt("parent_tab_id", parentTabId);
        args.putString("sub_tab_config", config);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks each created BookShelfFragment page to refresh. Pages are found by the "f" plus item id
     * tag that ViewPager2's fragment adapter gives its fragments, and pages of other types are
     * skipped.
     */
    public void refreshChildren() {
        // The bound is the number of child fragments now attached, not the number of tabs, so
        // positions beyond that count are not looked up.
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            Fragment f = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(i));
            if (f instanceof BookShelfFragment) {
                BookShelfFragment bookShelf = (BookShelfFragment) f;
                bookShelf.refreshShelfIfNeeded();
            }
        }
    }

    /**
     * Logged in shows the shelf content, tool row and title bar actions and hides the empty
     * layout; logged out does the reverse.
     */
    public void updateLoginState(boolean isLogin) {
        if (isLogin) {
            binding.shelfContentLayout.setVisibility(View.VISIBLE);
            binding.shelfEmptyLayout.setVisibility(View.GONE);

            binding.titleBar.actionLayout.setVisibility(View.VISIBLE);
            binding.shelfToolLayout.setVisibility(View.VISIBLE);
        } else {
            binding.shelfToolLayout.setVisibility(View.GONE);
            binding.shelfContentLayout.setVisibility(View.GONE);
            binding.shelfEmptyLayout.setVisibility(View.VISIBLE);

            binding.titleBar.actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only a ready event of type 3 triggers a recount; null and other types are ignored.
     */
    private void onShelfDataReady(Integer type) {
        if (type != null && type == 3) {
            loadShelfCount();
        }
    }

    /**
     * Turns the voice book stats into a map from ting book id to chapter count and into its JSON
     * form; a repeated id keeps the last chapter count. When the result or the list is null, the
     * stored stat JSON is reset to an empty string instead.
     */
    @SuppressWarnings("unchecked")
    private void onVoiceStatLoaded(DataResult ret) {
        if (ret != null) {
            List<VoiceBookStatItemBean> voiceBookStats = (List<VoiceBookStatItemBean>) ret.getResult();
            if (voiceBookStats != null) {
                Map<Integer, Integer> beanMap = new HashMap<>();
                for (VoiceBookStatItemBean item : voiceBookStats) {
                    beanMap.put(item.getTing_book_id(), item.getChapter_count());
                }
                String statJson = new Gson().toJson(beanMap);
                // Must run before saveStatJson: updateVoiceStat compares the new JSON with the
                // stored one, so saving first would make them equal and skip the shelf scan. After
                // saving, true is posted on the mmkv_key_notify_shelf_adapter bus key.
                updateVoiceStat(beanMap, statJson);
                // 更新书架
                ShelfVoiceBookStatUtil.getInstance().saveStatJson(statJson);
                //发消息告诉页面刷新
                LiveDataBus.get().with("mmkv_key_notify_shelf_adapter", Boolean.class).postValue(Boolean.TRUE);
                return;
            }
        }
        // 更新书架
        ShelfVoiceBookStatUtil.getInstance().saveStatJson("");
    }

    /**
     * Does nothing when the JSON matches what is stored. Otherwise it cancels any earlier scan and
     * loads the shelf list with argument 5 on an IO thread. It emits true as soon as one entry's
     * id is a key of beanMap, and false if none is; the answer goes to onAutoCollectChanged on the
     * main thread. For example, with beanMap {12=30} and a shelf holding ids 7 and 12, it emits
     * true at id 12.
     */
    public final void updateVoiceStat(Map<Integer, Integer> beanMap, String newStatJson) {
        String oldStatJson = ShelfVoiceBookStatUtil.getInstance().getStatJson();
        if (newStatJson.equals(oldStatJson)) {
            return;
        }
        if (tabDisposable != null && !tabDisposable.isDisposed()) {
            tabDisposable.dispose();
        }
        Map<Integer, Integer> finalBeanMap = beanMap;
        tabDisposable = Observable.create((ObservableEmitter<Boolean> emitter) -> {
            List<ShelfInfoBean> shelfList = BookShelfApiUtil.getShelfList(5);
            if (CollectionUtils.isNotEmpty(shelfList)) {
                for (ShelfInfoBean shelfGroupItemBean : shelfList) {
                    // Null entries are skipped; because the check is on the mapped value, a key
                    // mapped to a null count also counts as no match.
                    if (shelfGroupItemBean != null && finalBeanMap.get(shelfGroupItemBean.getId()) != null) {
                        emitter.onNext(true);
                        return;
                    }
                }
            }
            emitter.onNext(false);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAutoCollectChanged);
    }

    /**
     * Any config result reloads the banner from the stored config; the result itself is not read
     * here.
     */
    private void onShelfDataChanged(DataResult ret) {
        loadBanner();

    }

    /**
     * Returns early once the view is no longer valid; otherwise it dismisses the popup if it is
     * showing and drops the reference either way.
     */
    public final void dismissShelfMorePop() {
        if (!isViewValid()) {
            return;
        }
        if (shelfMorePop != null) {
            if (shelfMorePop.isShow()) {
                shelfMorePop.dismiss();
            }
            shelfMorePop = null;
        }
    }

    /**
     * Same steps as dismissShelfMorePop, applied to the share dialog.
     */
    public final void dismissSharePop() {
        if (!isViewValid()) {
            return;
        }
        if (sharePop != null) {
            if (sharePop.isShow()) {
                sharePop.dismiss();
            }
            sharePop = null;
        }
    }

    /**
     * Selects the tab whose tabId equals the land bean's third level by writing its index to
     * state.selectedTabIndex. A negative level or an empty tabs list changes nothing, and if
     * several tabs share the id, the last one wins.
     */
    @Override
    public void onTabLand(DiversionTabLandBean landBean) {
        if (landBean == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(tabs) && landBean.getThreeLevel() >= 0) {
            for (int i = 0; i < tabs.size(); i++) {
                if (landBean.getThreeLevel() == tabs.get(i).tabId) {
                    state.selectedTabIndex.set(i);
                }
            }
        }
    }

    /**
     * Creates the fallback list on first use with one tab: id 0, named 全部, flagged selected, so
     * updateTabsLayout opens on it.
     */
    public final List<MainTabBean> getDefaultTabs() {
        if (CollectionUtils.isEmpty(defaultTabs)) {
            defaultTabs.add(new MainTabBean(0, "全部", 1));
        }
        return defaultTabs;
    }

    @Override
    public void notifyCurrentPage() {
        // Tells the visible child page that the parent wants it to update; nothing happens when
        // that page has not been created.
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.onParentNotify();
        }
    }

    @Override
    public void onParentRefresh() {

    }

    @Override
    public void onParentReset() {

    }

    @Override
    public void onCountChanged(int count) {

    }

    /**
     * Scroll offset of the visible child page, or 0 when it has not been created yet.
     */
    public int getScrollOffset() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            return fragment.getScrollOffset();
        }
        return 0;
    }

    public final void initTabs() {
        // tabMode 2 gives a single tab with id 3, named 热播, with no selected flag; any other mode,
        // and a missing state, give the default tabs.
        List<MainTabBean> tempTabs;
        Integer animation = state == null ? 1 : state.tabMode.get();
        if (animation != null && animation == 2) {
            tempTabs = new ArrayList<>();
            tempTabs.add(new MainTabBean(3, "热播", 0));
        } else {
            tempTabs = getDefaultTabs();
        }
        // tabs must be filled before updateTabsLayout, which reads its size and selected flags and
        // attaches the mediator whose bindTabView reads tab names from it.
        tabs.clear();
        tabs.addAll(tempTabs);
        adapter.setTabs(tempTabs, new WeakReference<>(this));
        updateTabsLayout();
        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed; this call therefore needs a created view, as in onViewCreated.
        LiveDataBus.get()
                .with("key_shelf_data_ready", Integer.class)
                .observe(getViewLifecycleOwner(), this::onShelfDataReady);

        LiveDataBus.get()
                .with("key_audio_auto_collect", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onAudioAutoCollect);
        // Voice stat results go to onVoiceStatLoaded, and config results go to onShelfDataChanged,
        // which reloads the banner. refreshRecommend and the config requests in onResume and
        // onHiddenChanged are what fill them.
        shelfRequest.getVoiceBookStatResult().observe(getViewLifecycleOwner(), this::onVoiceStatLoaded);
        appRequester.getConfigResult().observe(getViewLifecycleOwner(), this::onShelfDataChanged);
        // Restyles the two sort buttons when sortType changes: 1 highlights the all button and its
        // indicator, 3 highlights the latest-update button. Other values, including 2 from the
        // unread button, leave the styling as it was.
        state.sortType.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                Integer sort = state.sortType.get();
                if (sort == null || binding == null) {
                    return;
                }
                if (sort == 1) {//全部
                    binding.tvAllReader.setTextColor(getResources().getColor(R.color.color_cb986e));
                    binding.tvLatestUpdate.setTextColor(getResources().getColor(R.color.color_666666));
                    binding.allReaderIndicator.setVisibility(View.VISIBLE);
                    binding.latestUpdateIndicator.setVisibility(View.INVISIBLE);
                } else if (sort == 3) {//更新
                    binding.tvAllReader.setTextColor(getResources().getColor(R.color.color_666666));
                    binding.tvLatestUpdate.setTextColor(getResources().getColor(R.color.color_cb986e));
                    binding.allReaderIndicator.setVisibility(View.INVISIBLE);
                    binding.latestUpdateIndicator.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The state holds the words visible or invisible as strings rather than a View visibility
     * constant.
     */
    public void setGuideVisible(boolean visible) {
        state.guideVisibility.set(visible ? "visible" : "invisible");
    }

    @Override
    public boolean isPageHidden() {
        // Hidden when the fragment is not resumed or is hidden by a fragment transaction; for
        // example, resumed true with hidden true still gives true.
        return !resumed || hidden;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every click bound through the click proxy goes to onHeaderClick, which dispatches on the
        // view id.
        clickProxy.setOnClickListener((view) -> {
            onHeaderClick(view);
        });
    }

    private void onAudioAutoCollect(Boolean collect) {
        updateNewTags();
    }

    private void onAutoCollectChanged(Boolean chang) {
        if (chang) {
            updateNewTags();
        }
    }

    public void selectAllItems() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.selectAll();
        }
    }

    public void completeEdit() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.completeEdit();
        }
    }

    public void switchFilter(int animation) {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.switchFilter(animation);
        }
    }

    public final void releaseGuide() {
        if (binding == null) {
            return;
        }
        binding.guideContainer.setVisibility(View.GONE);
        binding.guideView.setListener(null);
    }

    private void onHeaderClick(View view) {

        // Drops a click that ClickUtils reports as too soon after the previous one, with 500
        // passed as the interval. Clicks are also ignored once the view is invalid or the fragment
        // is detached.
        if (ClickUtils.isFastClick(500)) {
            return;
        }
        if (!isViewValid()) {
            return;
        }
        if (isAdded()) {
            if (view.getId() == R.id.tv_type_grid_or_list) {
                // Toggles the stored list type: any stored value other than 宫格, including an empty
                // one, switches to 宫格, and 宫格 switches to 列表. The state text and the stored value
                // change together. When the parent is a MainFavoriteFragment, it is asked to
                // refresh all its children.
                String showType = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
                if (!showType.equals("宫格")) {
                    state.listTypeText.set("宫格");
                    MMKVUtils.getInstance().putString("mmkv_key_book_shelf_list_type", "宫格");
                } else {
                    state.listTypeText.set("列表");
                    MMKVUtils.getInstance().putString("mmkv_key_book_shelf_list_type", "列表");
                }
                if (getParentFragment() instanceof MainFavoriteFragment) {
                    ((MainFavoriteFragment) getParentFragment()).refreshAllChildren();
                }
            } else if (view.getId() == R.id.tv_history) {// 历史
                if (isViewValid()) {
                    LiveDataBus.get().with("onShelfHistoryClick", Boolean.class).postValue(true);
                }
            } else if (view.getId() == R.id.tv_all_select) {// 全选
                if (isViewValid()) {
                    selectAllItems();
                }
            } else if (view.getId() == R.id.iv_shelf_more_manager) {// 更多操作
                if (isViewValid()) {
                    NewStat.getInstance().reportClick(statSource, "wkr333"
                            , "wkr333019"
                            , "wkr33301901", "", System.currentTimeMillis(), null);
                    showShelfMorePop();
                }

            } else if (view.getId() == R.id.cl_local_book) {
                if (isViewValid()) {
                    LiveDataBus.get().with("onImportLocalClick", Boolean.class).postValue(true);
                }
            } else if (view.getId() == R.id.tv_un_reader) {
                Integer sort = state.sortType.get();
                // The sort buttons act only when the choice changes. A null sort counts as a
                // change, and pressing the active button does not call the current page's
                // switchFilter again for the same value.
                if (sort == null || sort != 2) {// 未读
                    state.sortType.set(2);
                    switchFilter(2);
                }
            } else if (view.getId() == R.id.cv_reward) {
                // The reward card opens the reward page and reports the click with 1 as its type.
                JumpPageUtil.openRewardPage();
                FavoriteShelfStat.reportRewardClick(statSource, 1);
            } else if (view.getId() == R.id.tv_latest_update) {// 更新
                Integer sort = state.sortType.get();
                if (sort == null || sort != 3) {
                    state.sortType.set(3);
                    switchFilter(3);
                }
            } else if (view.getId() == R.id.tv_all_reader) {// 全部
                Integer sort = state.sortType.get();
                if (sort == null || sort != 1) {
                    state.sortType.set(1);
                    switchFilter(1);
                }
            } else if (view.getId() == R.id.tv_edit_complete) {
                completeEdit();
            } else if (view.getId() == R.id.tv_shelf_edit) {
                enterEdit();
            }

        }

    }

    /**
     * Puts the visible child page into edit mode, or does nothing when that page has not been
     * created; the more-actions popup's edit option also ends up here.
     */
    public void enterEdit() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.enterEdit();
        }
    }

    /**
     * Passes the share type to the visible child page; showSharePop calls it with 3, 1 or 0.
     */
    public final void shareToType(int type) {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.shareShelf(type);
        }
    }

    /**
     * Rebuilds the banner from the JSON stored under mmkv_key_favorite_header_banner_config.
     * Unparsable JSON is swallowed and leaves bean null, which hides the banner just as an empty
     * list does.
     */
    public final void loadBanner() {
        if (binding == null) {
            return;
        }
        if (!isViewValid() || !isAdded()) {
            return;
        }

        String banner = MMKVUtils.getInstance()
                .getString("mmkv_key_favorite_header_banner_config");
        FavoriteHeaderActionBean bean = null;
        try {
            bean = new Gson().fromJson(banner, FavoriteHeaderActionBean.class);
        } catch (Throwable t) {

        }

        // Cleared before refilling, so a config with no usable entries leaves no old banners;
        // entries that are null or have an empty pic are dropped.
        banners.clear();
        if (bean != null && CollectionUtils.isNotEmpty(bean.banner)) {
            for (FavoriteHeaderActionBean.ActivityBean activityBean : bean.banner) {
                if (activityBean == null) {
                    continue;
                }
                if (TextUtils.isEmpty(activityBean.pic)) {
                    continue;
                }
                banners.add(activityBean);
            }
        }
        if (CollectionUtils.isNotEmpty(banners)) {
            binding.banner.setVisibility(View.VISIBLE);
            // With two or more banners it turns pages with 6000 as the interval and allows outside
            // scrolling. With exactly one, it stops turning and turns off both scroll options, so
            // the single image stays put.
            if (banners.size() > 1) {
                binding.banner.startTurning(6000);
                binding.banner.setOutScrollEnable(true);
            } else {
                binding.banner.setScanScroll(false);
                binding.banner.stopTurning();
                binding.banner.setOutScrollEnable(false);
            }
            binding.banner.setPages(new CustomBanner.ViewCreator() {
                // Loads the banner image, resized to the screen's real width with 0 passed as the
                // height, into the page's ImageView; the size check guards against positions left
                // over from a longer earlier list.
                @Override
                public void updateView(Context context, View iv, int position, Object data) {
                    if (!isViewValid() || !isAdded()) {
                        return;
                    }
                    if (CollectionUtils.size(banners) > position) {
                        String imageUrls = new ImageUrlUtils(banners.get(position).pic).resize(
                                ScreenUtils.getRealWidth(), 0).build();
                        Glide.with(context).load(imageUrls).into((ImageView) iv);
                    }
                }

                @Override
                public View createView(Context context, int position) {
                    // Each page is a plain ImageView stretched with FIT_XY to fill the banner's
                    // bounds.
                    ImageView iv = new ImageView(context);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    return iv;
                }
            }, banners);

            // Adding the listener on every reload would record each page show once per call. So it
            // is added only when the bound banner view differs from the remembered one, such as
            // after the view is recreated.
            if (bannerListenerView == null || bannerListenerView.get() != binding.banner) {
                bannerListenerView = new WeakReference<>(binding.banner);
                binding.banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Records a show of the selected banner, with its pic and deeplink in a JSON
                    // payload; errors while building the payload are ignored, so paging never
                    // fails on reporting.
                    @Override
                    public void onPageSelected(int position) {
                        if (!isViewValid() || !isAdded()) {
                            return;
                        }
                        if (CollectionUtils.size(banners) > position) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("pic", banners.get(position).pic);
                                jsonObject.put("deeplink", banners.get(position).deeplink);
                                NewStat.getInstance().recordShow(statSource, "wkr333"
                                        , "wkr33304"
                                        , "wkr3330402", "", System.currentTimeMillis(), jsonObject);
                            } catch (Throwable ignore) {

                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            // Replaced on each reload. A tap opens the banner's deeplink through the router with
            // the application context and then reports the click; banners without a deeplink
            // ignore taps and report nothing.
            binding.banner.setOnPageClickListener((position, data) -> {
                if (!isViewValid() || !isAdded()) {
                    return;
                }
                if (CollectionUtils.size(banners) > position) {
                    if (TextUtils.isEmpty(banners
                            .get(position).deeplink)) {
                        return;
                    }
                    RouterManager.getInstance().openDeeplink(Utils.getApp(), banners
                            .get(position).deeplink);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("pic", banners.get(position).pic);
                        jsonObject.put("deeplink", banners.get(position).deeplink);
                        NewStat.getInstance().reportClick(statSource, "wkr333"
                                , "wkr33304"
                                , "wkr3330402", "", System.currentTimeMillis(), jsonObject);
                    } catch (Throwable ignore) {

                    }
                }

            });
            // Records a show for the first banner on every load; banners is non-empty in this
            // branch, so index 0 exists.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pic", banners.get(0).pic);
                jsonObject.put("deeplink", banners.get(0).deeplink);
                NewStat.getInstance().recordShow(statSource, "wkr333"
                        , "wkr33304"
                        , "wkr3330402", "", System.currentTimeMillis(), jsonObject);

            } catch (Throwable ignore) {

            }
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Used as the guide view's listener. It hides the guide container only when it is visible and
     * leaves the listener in place, unlike releaseGuide, which also clears it.
     */
    private void hideGuide() {
        if (binding == null) {
            return;
        }
        if (binding.guideContainer.getVisibility() == View.VISIBLE) {
            binding.guideContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the entries of the shelf list with argument 3 on an IO thread and shows the total on
     * the main thread; a failure shows 0. Any count still running is disposed first, so an old
     * result cannot overwrite a newer one.
     */
    public void loadShelfCount() {
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
        countDisposable = Observable.create((ObservableEmitter<Integer> emitter) -> {
                    List<ShelfInfoBean> shelfList = BookShelfApiUtil.getShelfList(3);
                    emitter.onNext(CollectionUtils.size(shelfList));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTotalCount, this::showZeroCount);
    }

    /**
     * Fills the 共%d部 pattern with the count in the default locale; for example, 12 gives 共12部.
     */
    private void showTotalCount(Integer count) throws Exception {
        state.shelfCountText.set(String.format(Locale.getDefault(), "共%d部", count));
    }

    /**
     * Error path of loadShelfCount; the exception is dropped and the text shows a count of 0.
     */
    private void showZeroCount(Throwable throwable) throws Exception {
        state.shelfCountText.set(String.format(Locale.getDefault(), "共%d部", 0));
    }

    /**
     * Requests voice book stats only outside restricted mode and only while the page is both
     * resumed and not hidden; the result arrives through onVoiceStatLoaded.
     */
    public final void refreshRecommend() {
        if (AppUtil.isRestrictedMode()) {
            return;
        }
        if (hidden || !resumed) {
            return;
        }
        shelfRequest.requestVoiceBookStat();
    }


    /**
     * Shows total read time in whole minutes, from the foreground and stored durations in
     * milliseconds. Seconds are truncated, except that a total of at least one second but under
     * one minute shows 1. For example, 59,500 ms gives 59 s, 0 minutes, rounded up to 1; 125,000
     * ms gives 2; 800 ms gives 0 s and shows 0.
     */
    public final void updateReadDuration() {
        if (binding == null) {
            return;
        }
        long durationMills = DurationStatisticsUtil.getForegroundDuration() + DurationStatisticsUtil
                .getStoredDuration();
        long durationSeconds = durationMills / 1000;
        long minutes = durationSeconds / 60;
        long seconds = durationSeconds % 60;
        if (minutes <= 0 && seconds > 0) {
            minutes = 1;
        }
        binding.tvReadDuration.setText("" + minutes);
    }

    /**
     * Lays out the tabs and connects them to the pager. After the padding step it returns unless
     * the pager adapter is set and tabs is non-empty.
     */
    public final void updateTabsLayout() {
        if (binding == null) {
            return;
        }
        if (!isViewValid()) {
            return;
        }
        // With more than four tabs, the tab strip, which is the TabLayout's first child, gets 82dp
        // of right padding, leaving space after the last tab when the strip scrolls to its end.
        if (tabs.size() > 4 && binding.tabLayout.getChildCount() > 0) {
            ViewGroup tabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
            if (tabStrip instanceof LinearLayout) {
                tabStrip.setPadding(0, 0, ScreenUtils.dp2px(82), 0);
            }
        }

        if (binding.viewPager.getAdapter() == null) {
            return;
        }
        if (!CollectionUtils.isNotEmpty(tabs)) {
            return;
        }
        // Keeps every tab's page alive off screen, so switching tabs does not recreate child
        // fragments and lookups by tag find them.
        binding.viewPager.setOffscreenPageLimit(tabs.size());
        // The mediator creates one tab per adapter item and calls bindTabView for each.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::bindTabView).attach();
        //选中当前栏目
        for (int i = 0; i < tabs.size(); i++) {
            // Selects the first tab flagged isSelected == 1. The jump is scheduled on the main
            // thread rather than run inline, so it happens after the current main-thread work,
            // including the mediator's setup, has finished; with the default tabs, index 0 is
            // flagged.
            if (tabs.get(i).isSelected == 1) {
                final int position = i;
                Observable.just(position)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::selectTab);
                break;
            }
        }
    }

    /**
     * Shows the new-tag badge only on the tab tagged "5" while it is not selected, and hides it on
     * every other tab; tabs without a custom view, badge view or tag are skipped. Runs when audio
     * auto collect is announced on the bus or when a shelf scan finds a voice stat match.
     */
    public final void updateNewTags() {
        for (int p = 0; p < binding.tabLayout.getTabCount(); p++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(p);
            if (tab == null || tab.getCustomView() == null) {
                continue;
            }
            View view = tab.getCustomView().findViewById(R.id.iv_new_tag);
            if (view == null) {
                continue;
            }
            if (tab.getTag() == null) {
                continue;
            }
            if ("5".equals(tab.getTag()) && !tab.isSelected()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Inflates the custom tab view, writes the tab name, and tags the tab with its tabId as a
     * string, which updateNewTags and onTabSelected read back. Position 0 gets the selected look
     * at creation; the others get the grey look used by onTabUnselected, but only when the
     * fragment has a context.
     */
    private void bindTabView(TabLayout.Tab tab, int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.main_shelf_tab_item, null);
        TextView tvName = tabView.findViewById(R.id.tv_tab_item_name);
        tvName.setText(tabs.get(position).tabName);
        tab.setTag(String.valueOf(tabs.get(position).tabId));
        tab.setCustomView(tabView);
        if (position == 0) {
            tvName.setTextColor(tab.view.getResources().getColor(R.color.white));
            tvName.setBackgroundTintList(null);
            tvName.setBackground(ContextCompat.getDrawable(binding.tabLayout.getContext(), R.drawable.tab_bg_rank_novel));
        } else {
            if (getContext() != null) {
                tvName.setTextColor(tab.view.getResources().getColor(R.color.color_999999));
                tvName.setBackground(ContextCompat.getDrawable(binding.tabLayout.getContext(), R.drawable.common_shape_f6f6f6_r6));
                tvName.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_f6f6f6)));
                tvName.setAlpha(1.0f);
            }
        }
    }

    /**
     * Jumps without animation; any exception from the pager is swallowed, so a failed jump leaves
     * the current page in place.
     */
    private void selectTab(Integer position) throws Exception {
        try {
            binding.viewPager.setCurrentItem(position, false);
        } catch (Throwable e) {
        }
    }

    /**
     * Replaces any open more-actions popup with a new one anchored at the title bar's more button,
     * then records a show. The popup is destroyed on dismiss and closes on back press or an
     * outside touch.
     */
    public final void showShelfMorePop() {
        if (!isViewValid()) {
            return;
        }
        dismissShelfMorePop();
        shelfMorePop = new ShelfMoreManagerPop(context, new ShelfMoreManagerPop.Listener() {
            // Share opens the share dialog and reports a click with type 4; edit puts the current
            // page into edit mode. Both return early once the view is invalid.
            @Override
            public void onShare() {
                if (!isViewValid()) {
                    return;
                }
                // 分享书架
                showSharePop();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 4);
                } catch (Throwable ignore) {

                }
                NewStat.getInstance().reportClick(statSource, "wkr333"
                        , "wkr333019"
                        , "wkr33301902", "", System.currentTimeMillis(), jsonObject);
            }

            @Override
            public void onEdit() {
                if (!isViewValid()) {
                    return;
                }
                enterEdit();
            }
        });
        new XPopup.Builder(context).atView(binding.titleBar.ivShelfMoreManager).dismissOnBackPressed(true).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(shelfMorePop).show();
        NewStat.getInstance().recordShow(statSource, "wkr333"
                , "wkr333019"
                , "wkr33301901", "", System.currentTimeMillis(), null);
    }

    /**
     * Replaces any open share dialog with a new one and records a show. Each option calls
     * shareToType and then reports a click whose type field differs from the share type passed:
     * the first shares 3 and reports 3, the second shares 1 and reports 2, the third shares 0 and
     * reports 1.
     */
    public final void showSharePop() {
        if (!isViewValid()) {
            return;
        }
        dismissSharePop();
        sharePop = new CommonShelfShareDialog(context,
                new CommonShelfShareDialog.Listener() {
                    @Override
                    public void onFirstOption() {
                        shareToType(3);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 3);
                        } catch (Throwable ignore) {

                        }
                        NewStat.getInstance().reportClick(statSource, "wkr333"
                                , "wkr333019"
                                , "wkr33301902", "", System.currentTimeMillis(), jsonObject);
                    }

                    @Override
                    public void onSecondOption() {
                        shareToType(1);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 2);
                        } catch (Throwable ignore) {

                        }
                        NewStat.getInstance().reportClick(statSource, "wkr333"
                                , "wkr333019"
                                , "wkr33301902", "", System.currentTimeMillis(), jsonObject);
                    }

                    @Override
                    public void onThirdOption() {
                        shareToType(0);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", 1);
                        } catch (Throwable ignore) {

                        }
                        NewStat.getInstance().reportClick(statSource, "wkr333"
                                , "wkr333019"
                                , "wkr33301902", "", System.currentTimeMillis(), jsonObject);
                    }
                });
        new XPopup.Builder(context).dismissOnBackPressed(true).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(sharePop).show();
        NewStat.getInstance().recordShow(statSource, "wkr333"
                , "wkr333019"
                , "wkr33301902", "", System.currentTimeMillis(), null);
    }

    /**
     * Disposes the pending shelf count load, so its result is not delivered after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
    }

    /**
     * Stores the flag before refreshRecommend, which reads it. The change is forwarded to the
     * current child page when selectedTab is a valid adapter position. Hiding releases the guide;
     * showing requests the config again, which reloads the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (adapter != null && selectedTab >= 0 && selectedTab < adapter.getItemCount()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
        updateReadDuration();
        refreshRecommend();
        if (hidden) {
            releaseGuide();
        } else if (appRequester != null) {
            appRequester.requestConfig();
        }
    }

    /**
     * resumed is cleared before super.onPause, so isPageHidden already reports hidden during it;
     * the guide is released whenever the page pauses.
     */
    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
        releaseGuide();
    }

    /**
     * Resuming refreshes the read time and voice stats and requests the config; refreshRecommend
     * reads resumed, so resumed must be set first.
     */
    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        updateReadDuration();
        refreshRecommend();
        if (appRequester != null) {
            appRequester.requestConfig();
        }
    }

    /**
     * The adapter is set on the pager before initTabs, because updateTabsLayout returns without
     * attaching the mediator when the pager has no adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (MainFragmentFavoriteParentFavoriteBinding) getBinding();
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.addOnTabSelectedListener(this);
        // Shows the guide and reports its show with type 2 when ReaderGuideUtil says so; otherwise
        // it hides the guide and clears its listener.
        if (ReaderGuideUtil.INSTANCE.shouldShowShelfGuide()) {
            binding.guideContainer.setVisibility(View.VISIBLE);
            StateUserGuideUtil.reportGuideShow(statSource, 2);
            binding.guideView.setListener(this::hideGuide);
        } else {
            binding.guideView.setListener(null);
            binding.guideContainer.setVisibility(View.GONE);
        }
        // Waits for the first layout pass that gives guideView a non-zero height, saves that
        // height in tabHeight and then removes itself; passes with height 0 keep it registered.
        binding.guideView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 只记录第一次布局后的高度
                if (tabHeight == 0) {
                    tabHeight = binding.guideView.getHeight();
                    if (tabHeight != 0) {
                        binding.guideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        initTabs();
    }

    @Override
    public String getPageCode() {
        return "wkr333";
    }

    /**
     * Sets the list type text from the stored value, showing anything other than 宫格 as 列表, and
     * creates the pager adapter from the child fragment manager and this fragment's lifecycle. It
     * reads state, so initViewModel must have run first. The click proxy is created here and kept
     * in clickProxy for initListener.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        if ((MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type").equals("宫格"))) {
            state.listTypeText.set("宫格");
        } else {
            state.listTypeText.set("列表");
        }
        adapter = new FavoriteParentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.main_fragment_favorite_parent_favorite, BR.state, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener());
    }

    /**
     * Stores 宫格 as the list type when none is saved yet, then obtains the three fragment-scoped
     * view models and adds shelfRequest as a lifecycle observer of this fragment.
     */
    @Override
    public void initViewModel() {
        String navStyle = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
        if (StringUtils.isEmpty(navStyle)) {
            MMKVUtils.getInstance().putString("mmkv_key_book_shelf_list_type", "宫格");
        }
        state = getFragmentScopeViewModel(FavoriteParentFragmentState.class);
        shelfRequest = getFragmentScopeViewModel(BookShelfRequest.class);
        appRequester = getFragmentScopeViewModel(AppWholeRequester.class);
        getLifecycle().addObserver(shelfRequest);
    }

    @Override
    public boolean isFavoriteParent() {
        return true;
    }

    /**
     * Gives the selected tab white text on the tab_bg_rank_novel background and hides its new-tag
     * badge. It then parses the tab's tag as an int and passes it to BookShelfReportControl as the
     * current tab id; a tag that is missing, not a String or not numeric is ignored.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View base = tab.parent;
        if (base != null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView tvName = view.findViewById(R.id.tv_tab_item_name);
                tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvName.setBackgroundTintList(null);
                tvName.setBackground(ContextCompat.getDrawable(base.getContext(), R.drawable.tab_bg_rank_novel));
                View newTag = view.findViewById(R.id.iv_new_tag);
                if (newTag != null) {
                    newTag.setVisibility(View.INVISIBLE);
                }
            }
        }
        try {
            Object object = tab.getTag();
            if (object instanceof String) {
                int inputTabId = Integer.parseInt((String) object);
                BookShelfReportControl.INSTANCE.setCurrentTabId(inputTabId);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Restores the grey text and the f6f6f6 tinted background on the tab being left; skipped when
     * the tab has no custom view or the fragment has no context.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        TextView tvName = view.findViewById(R.id.tv_tab_item_name);
        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvName.setBackground(ContextCompat.getDrawable(binding.tabLayout.getContext(),
                R.drawable.common_shape_f6f6f6_r6));
        tvName.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), R.color.color_f6f6f6)));
        tvName.setAlpha(1.0f);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * View state handed to the layout binding. selectedTabIndex starts at -1, with no tab chosen;
     * tabMode 2 makes initTabs show the single 热播 tab; sortType holds 1, 2 or 3 as set by the
     * header buttons.
     */
    public static class FavoriteParentFragmentState extends StateHolder {
        public final State<Boolean> primaryEnabled = new State<>(true);
        public final State<Integer> selectedTabIndex = new State<>(-1);
        public final State<Boolean> secondaryEnabled = new State<>(true);
        public final State<Integer> tabMode = new State<>(1);
        public State<String> shelfCountText = new State<>("共0部");
        public final State<String> listTypeText = new State<>("");
        public final State<String> guideVisibility = new State<>("visible");
        public State<Integer> sortType = new State<>(1);//书架内的 全部 未读 更新。默认全部
    }

    /**
     * Bound into the layout as pageListener. Its only effect is to keep selectedTab equal to the
     * pager's current position, which every current-page lookup depends on.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectedTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }
}
