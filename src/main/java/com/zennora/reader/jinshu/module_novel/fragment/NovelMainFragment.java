/*
 * Hosts the novel section's tab pager and a continue-reading card. The tab list is parsed from the
 * routed JSON argument, falling back to the cached tab list and then to a bundled asset, and it
 * feeds both states.tabList and the pager adapter. The card is filled from the cached reading
 * book, hides itself after five seconds through an Rx timer, and opens the reader when tapped.
 * Selecting a tab restyles every tab's custom view and picks the status-bar icon colors from the
 * lightStatusBar flag that the restyling sets. The selected position is also used to forward
 * hidden-state changes to the matching child page.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.MainTabAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelMainFragmentBinding;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 主tab 小说容器
 */
@Route(path = "/novel/container")
public class NovelMainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {


    /**
     * Filled from the "novelTabBean" route argument by the injector; it holds a JSON array of
     * tabs, and initView tries it before any fallback.
     */
    @Autowired(name = "novelTabBean")
    public String tabBeanJson;
    public MainNovelStates states;
    public List<MainTabBean> tabs = new ArrayList<>();
    /**
     * Created in getDataBindingConfig; initListener attaches the click handler to it, so that
     * method must run first.
     */
    public ClickProxy clickProxy;
    /**
     * The pending five-second hide timer for the continue card; each showContinueReading replaces
     * it and onDestroy disposes it.
     */
    public Disposable disposable;
    public MainTabAdapter tabAdapter;
    /**
     * Position of the last selected tab, -1 until onTabSelected first runs; onHiddenChanged builds
     * a child fragment tag from it.
     */
    public int selectedPosition = -1;
    @Override
    public DataBindingConfig getDataBindingConfig() {


        // The adapter is made here and handed to the binding; initView gives it the tab list
        // later.
        tabAdapter = new MainTabAdapter(this);
        return new DataBindingConfig(R.layout.novel_main_fragment, BR.vm, states)
                .addBindingParam(BR.fragment, NovelMainFragment.this)
                .addBindingParam(BR.pageChangeCallback, new OnPageChangeCallbackListener())
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, tabAdapter)
                .addBindingParam(BR.tllistener, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MainNovelStates.class);
    }

    @Override
    public void initData() {
        showContinueReading();
    }

    /**
     * Shows the card only when a reading book is cached and the application's kill flag for
     * auto-opening is false; otherwise the card keeps its current visibility.
     */
    public final void showContinueReading(){
        ReaderReadingBook cacheReadingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook.class);
        if (cacheReadingBook != null && !ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            states.showContinueCard.set(true);
            states.coverUrl.set(ImageUtils.getThumbnailUrl(cacheReadingBook.getCoverUrl(), 208, 208, 75));
            states.bookName.set(cacheReadingBook.getBookName());
            // For a cached chapterSeqId of 12 the line reads "已阅读至 · 第12章".
            states.chapterText.set("已阅读至 · 第" + cacheReadingBook.getChapterSeqId() + "章");
            // Any earlier timer is disposed first, so repeated calls leave a single pending hide,
            // counted from the latest call.
            if (disposable!=null&&!disposable.isDisposed()){
                disposable.dispose();
            }
            disposable=Observable.just(1).delay(5, TimeUnit.SECONDS).subscribe(tick -> hideContinueCard(tick));
        }

    }

    @Override
    public void initView() {
        super.initView();
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        // Gson returns null when tabBeanJson is null or empty.
        tabs = new Gson().fromJson(tabBeanJson, new TypeToken<List<MainTabBean>>() {
        }.getType());

        //当tab获取失败的时候，进行取缓存解析
        if (CollectionUtils.isEmpty(tabs)) {
            String mmkvJson = MMKVUtils.getInstance().getString("mmkv_key_novel_tab_list");
            tabs = new Gson().fromJson(mmkvJson, new TypeToken<List<MainTabBean>>() {
            }.getType());
            //当本地都没取到，则使用构造的数据
            if (CollectionUtils.isEmpty(tabs)) {
                String jsonTab = AssetsJsonUtils.getJson(mActivity, "local_novel_tab.json");
                tabs = new Gson().fromJson(jsonTab, new TypeToken<List<MainTabBean>>() {
                }.getType());
            }
        }
        // The same list goes to the bound state and to the adapter.
        states.tabList.set(tabs);
        tabAdapter.setData(tabs);
        onTabsReady();
    }
    public final void onTabsReady() {

    }

    /** Turns the pager to the tab of id tabId (the favorite pages' empty button asks for 5, the rank tab). */
    public void switchTab(int tabId) {
        // Linear search on tabId where the first match wins; with no match the pager stays where
        // it is. Passing false to setCurrentItem jumps without a scroll animation.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).tabId == tabId) {
                ((NovelMainFragmentBinding) getBinding()).viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    /**
     * Every click routed through clickProxy lands here, and nothing runs once isFragmentAlive is
     * false.
     */
    private void onViewClicked(View v) {
        int id = v.getId();
        if (!isFragmentAlive())return;
        if (id == R.id.iv_search) {
            ARouter.getInstance().build("/search/main/container").navigation();
        } else if (id == R.id.continue_view) {
            // The book is read again instead of being taken from the card, and the card is hidden
            // before the null check, so a tap with no cached book only closes it.
            ReaderReadingBook cacheReadingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook.class);
            states.showContinueCard.set(false);
            if (cacheReadingBook == null)return;
            // Records the click position, then sends a click event carrying the book id as a
            // string before opening the reader.
            NewStat.getInstance().recordPosition("wkr33703");
            JSONObject reportData = new JSONObject();
            try {
                reportData.put("book_id", String.valueOf(cacheReadingBook.getBookId()));
            } catch (Exception e) {
            }
            NewStat.getInstance().onClick(null,
                    "wkr337",
                    "wkr33703",
                    "wkr3370301",
                    null,
                    System.currentTimeMillis(), reportData);
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withBoolean("jump_cover",true)
                    .withInt("book_id", cacheReadingBook.getBookId())
                    .navigation();
        } else if (id == R.id.close_iv) {
            states.showContinueCard.set(false);
        } else if (id == R.id.continue_pop_close) {
            // Hides the card only while it is showing and the fragment is still attached, the same
            // guard hideContinueCard uses.
            if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.showContinueCard.get())) {
                states.showContinueCard.set(false);
            }
        }
    }
    /**
     * Runs when the timer fires, on RxJava's computation scheduler, which is the default for
     * delay; the guard skips the update if the fragment is no longer added or the card was already
     * closed.
     */
    private void hideContinueCard(Integer tick) throws Exception {
        if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.showContinueCard.get())) {
            states.showContinueCard.set(false);
        }
    }
    @Override
    public void initListener() {
        super.initListener();
        this.clickProxy.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the states inactive and disposes the timer, so a pending hide does not touch this
        // fragment after destruction.
        states.active.set(false);
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pager children are looked up by the tag "f" plus the selected position, for example "f2"
        // for the third tab, or "f-1" before any selection; only a child found under that tag is
        // told about the change.
        FragmentManager fm = this.getChildFragmentManager();
        Fragment childFragment = fm.findFragmentByTag("f" + selectedPosition);
        if (childFragment != null) {
            childFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.selectedPosition = tab.getPosition();
        onTabSelectedHook(tab);
        // updateTabStyles must run first because it sets lightStatusBar, which the status-bar
        // choice below reads. Light icons are used for the last tab and dark icons for the others.
        updateTabStyles(tab);
        if (states.lightStatusBar.get()) {
            StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_LIGHT_ICONS);
        } else {
            StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_DARK_ICONS);
        }
    }

    public final void onTabSelectedHook(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public final void updateTabStyles(TabLayout.Tab tab) {
        // With no custom view on the selected tab, nothing is restyled and lightStatusBar keeps
        // its previous value, which onTabSelected then reads.
        if (tab.getCustomView() == null) return;
        // The last tab gets the light treatment: with four tabs, position 3 is last. An empty tab
        // list gives -1, which no position matches.
        boolean currentIsLast = tab.getPosition() == states.tabList.get().size() - 1;
        TabLayout tabLayout = tab.parent;
        if (tabLayout != null) {
            // First pass: the selected tab gets black bold text and a visible orange indicator,
            // and every other tab gets grey normal text with its indicator gone.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt == null) continue;
                View customView = tabAt.getCustomView();
                if (customView == null) continue;
                TextView viTabName = customView.findViewById(R.id.navel_tv_tab_name);
                View navelTabIndicator = customView.findViewById(R.id.navel_tab_indicator);
                if (i == tab.getPosition()) {
                    viTabName.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                    viTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    navelTabIndicator.setBackgroundResource(R.drawable.common_shape_main_tab_indicator_orange);
                    navelTabIndicator.setVisibility(View.VISIBLE);
                } else {
                    viTabName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                    viTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    navelTabIndicator.setVisibility(View.GONE);
                }
            }
            TextView tabText = tab.getCustomView().findViewById(R.id.navel_tv_tab_name);
            View tabIndicator = tab.getCustomView().findViewById(R.id.navel_tab_indicator);
            // Second pass changes the selected tab alone: on the last tab its text and indicator
            // turn white and lightStatusBar becomes true; otherwise they stay black and orange and
            // the flag is false.
            if (currentIsLast) {
                states.lightStatusBar.set(true);
                tabText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                tabIndicator.setBackgroundResource(R.drawable.common_shape_main_tab_indicator_white);
            } else {
                states.lightStatusBar.set(false);
                tabText.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                tabIndicator.setBackgroundResource(R.drawable.common_shape_main_tab_indicator_orange);
            }
        }
    }

    /**
     * Bound view state; until set, the tab list is empty, the card is hidden with blank texts, and
     * lightStatusBar is false, which selects dark status-bar icons.
     */
    public static class MainNovelStates extends StateHolder {
        public final State<List<MainTabBean>> tabList = new State<>(new ArrayList<>());
        public final State<Integer> pageLimit = new State<>(3);
        public final State<Boolean> active = new State<>(true);
        public final State<Boolean> lightStatusBar = new State<>(false);
        public final State<Integer> currentTab = new State<>(-1);
        public final State<Boolean> showContinueCard = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<String> chapterText = new State<>("");
        public final State<String> bookName = new State<>("");
        public final State<Boolean> autoPlay = new State<>(true);
    }

    /**
     * Each override only calls ViewPager2.OnPageChangeCallback's own method, which does nothing,
     * so page changes have no effect here.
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
