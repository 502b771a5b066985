/*
 * Hosts a tab strip and a ViewPager2 of favourite sub-pages. Tabs come from a JSON tab config in
 * the arguments, or from a single fixed tab when the parent tab id is 2. initViewModel parses the
 * arguments into the state holder. onViewCreated finds the views, sets the adapter, measures the
 * root height once, and calls initTabs, which fills tabs, attaches a TabLayoutMediator and selects
 * a flagged tab. One bus key hides or shows the header by sliding the pager and resizing the root;
 * another reloads the count from the shelf list on an io thread. The manage click and hidden
 * changes go to the current child page, found by its "f" + item id tag.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.control.BookShelfReportControl;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.FavoriteParentAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.google.gson.reflect.TypeToken;

/**
 * 收藏父页面 分标签
 */
public class FavoriteParentFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    public FavoriteParentFragmentState state;
    public FavoriteParentAdapter adapter;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public RelativeLayout rootLayout;
    /**
     * How far the pager slides up when the header hides: 100dp, or 50dp when the parent tab id is
     * not 1.
     */
    public int collapsedOffset = ScreenUtils.dpToPx(100);
    public ClickProxy clickProxy;
    /**
     * Set by OnPageChangeCallbackListener.onPageSelected and used to find the current child
     * fragment.
     */
    public int currentPage = 0;
    public boolean hidden = false;
    public boolean resumed;
    /**
     * Root height from the first layout pass where it is non-zero; 0 until then.
     */
    public int rootHeight;
    /**
     * Mirrors the list given to the adapter. bindTabView and attachTabs index into it by position,
     * so it must match the adapter's items.
     */
    public final List<MainTabBean> tabs = new ArrayList<>();

    public static class FavoriteParentFragmentState extends StateHolder {
        public final State<Boolean> expandedFlag = new State<>(true);
        public final State<Integer> selectedTabIndex = new State<>(-1);
        public final State<Boolean> headerVisible = new State<>(true);
        /**
         * 2 selects the single hot tab list; any value other than 1 also shrinks collapsedOffset.
         */
        public final State<Integer> parentTabId = new State<>(1);
        public final State<List<MainTabBean>> subTabs = new State<>(new ArrayList<>());
        public State<String> countText = new State<>("共0部");
    }

    public static FavoriteParentFragment newInstance(int parentTabId, String subTabs) {
        FavoriteParentFragment fragment = new FavoriteParentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parent_tab_id", parentTabId);
        // A JSON array of MainTabBean, parsed back with Gson in initViewModel.
        bundle.putString("sub_tab_config", subTabs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new FavoriteParentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.ws_fragment_favorite_parent_favorite, 146, state)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(91, new OnPageChangeCallbackListener());
    }

    public void setHeaderVisible(final boolean visibleFlag) {
        ObjectAnimator animator;
        if (visibleFlag) {
            // Showing the header slides the pager back to 0 and restores the root height only when
            // the animation ends, so the root keeps the extra height while the pager is still
            // moving.
            animator = ObjectAnimator.ofFloat(viewPager, "translationY", viewPager.getTranslationY(), 0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    layoutParams.height = rootHeight;
                    rootLayout.setLayoutParams(layoutParams);
                }
            });
        } else {
            // Hiding enlarges the root first, then slides the pager up. Example: rootHeight 1600px
            // and offset 300px give a root of 1900px and a pager translationY of -300.
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            layoutParams.height = rootHeight + collapsedOffset;
            rootLayout.setLayoutParams(layoutParams);
            animator = ObjectAnimator.ofFloat(viewPager, "translationY", viewPager.getTranslationY(), -collapsedOffset);
        }
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();

        // The parent is told about the change, and the headerVisible state is set after the
        // animation starts.
        if (getParentFragment() instanceof MainFavoriteFragment) {
            ((MainFavoriteFragment) getParentFragment()).onPageVisibilityChanged(visibleFlag);
        }
        state.headerVisible.set(visibleFlag);
    }

    @Override
    public void onDiversionTabLand(DiversionTabLandBean diversionTabLandBean) {
        if (diversionTabLandBean == null) {
            return;
        }
        // Ignored when no tabs are loaded or the level is negative. The loop has no break, so if
        // several tabs match, the last one is selected.
        if (CollectionUtils.isNotEmpty(tabs) && diversionTabLandBean.getThreeLevel() >= 0) {
            for (int i = 0; i < tabs.size(); i++) {
                if (diversionTabLandBean.getThreeLevel() == tabs.get(i).tabId) {
                    state.selectedTabIndex.set(i);
                }
            }
        }
    }

    @Override
    public boolean isPageHidden() {
        // Counts as hidden when hidden by a transaction or not between onResume and onPause.
        return hidden || !resumed;
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(FavoriteParentFragmentState.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int tabId = bundle.getInt("parent_tab_id", 1);
            String subTabs = bundle.getString("sub_tab_config");
            if (!TextUtils.isEmpty(subTabs)) {
                // A null or empty config leaves the holder's default empty list.
                state.subTabs.set(new Gson().fromJson(subTabs, new TypeToken<List<MainTabBean>>() {}.getType()));
            }
            state.parentTabId.set(tabId);
            if (tabId != 1) {
                collapsedOffset = ScreenUtils.dpToPx(50);
            }
        }
    }

    /** A tab page in edit mode keeps its place: the tabs and the pager's swipe stay off until it ends. */
    public void setTabEnabled(boolean enabled) {
        if (viewPager != null) {
            viewPager.setUserInputEnabled(enabled);
        }
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.view.setClickable(enabled);
                }
            }
        }
    }

    public void refreshCurrentPage() {
        // Finds the page only if its fragment has been created; the cast requires a
        // FavoriteBaseFragment.
        String tag = "f" + adapter.getItemId(currentPage);
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @NonNull
    public final List<MainTabBean> buildTabs() {
        // Returns the state's own list. When it is empty, a single default "全部" tab with id 0 is
        // added to it, so state.subTabs also gains that tab.
        List<MainTabBean> subTabs = state.subTabs.get();
        if (CollectionUtils.isEmpty(subTabs)) {
            if (subTabs == null) {
                // A null list gets a fresh list, which is not stored back into the state.
                subTabs = new ArrayList<>();
            }
            subTabs.add(new MainTabBean(0, "全部", 1));
        }
        return subTabs;
    }

    public final void observeVisibility() {
        // Each value is passed straight to setHeaderVisible while the view exists.
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).observe(this.getViewLifecycleOwner(), this::setHeaderVisible);
    }

    public final void initTabs() {
        // The parentTabId check picks the fixed hot-tab list; anything else uses the config tabs.
        List<MainTabBean> tabs = state != null && state.parentTabId.get() != null && state.parentTabId.get() == 2 ? buildHotHistoryTabs() : buildTabs();
        this.tabs.clear();
        this.tabs.addAll(tabs);
        adapter.setData(tabs);
        // Runs after setData, so the mediator sees the adapter's items.
        attachTabs();
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        LiveDataBus.get().with("key_shelf_data_ready", Integer.class)
                .observe(getViewLifecycleOwner(), this::onShelfDataReady);
    }

    private List<MainTabBean> buildHotHistoryTabs() {
        List<MainTabBean> bean = new ArrayList<>();
        bean.add(new MainTabBean(3, "热播", 0));
        return bean;
    }

    private void onShelfDataReady(Integer errorCode) {
        // Only code 3 reloads the count; null and other codes are ignored.
        if (errorCode != null && errorCode == 3) {
            loadFavoriteCount();
        }
    }

    @SuppressLint("CheckResult")
    public void loadFavoriteCount() {
        // The shelf list for 3 is read on an io thread and its size is delivered on the main
        // thread. Example: 5 entries give "共5部"; an error shows "共0部".
        Observable.create((ObservableEmitter<Integer> emitter) -> {
                    emitter.onNext(CollectionUtils.size(BookShelfApiUtil.getShelfList(3)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFavoriteCount, this::showDefaultCount);
    }

    private void showFavoriteCount(Integer count) throws Exception {
        state.countText.set(String.format(Locale.getDefault(), "共%d部", count));
    }

    private void showDefaultCount(Throwable throwable) throws Exception {
        state.countText.set(String.format(Locale.getDefault(), "共%d部", 0));
    }

    public final void attachTabs() {
        // Does nothing unless the views are found, the fragment is alive, the pager has an adapter
        // and there is at least one tab.
        if (viewPager != null && tabLayout != null && isFragmentAlive() && viewPager.getAdapter() != null && CollectionUtils.isNotEmpty(tabs)) {
            // The offscreen limit equals the tab count, so every page is kept once created.
            viewPager.setOffscreenPageLimit(tabs.size());
            new TabLayoutMediator(tabLayout, viewPager, this::bindTabView).attach();
            for (int i = 0; i < tabs.size(); i++) {
                MainTabBean tabBean = tabs.get(i);
                // Only the first tab with isSelected 1 is chosen. The selection is scheduled on
                // the main thread rather than run inline.
                if (tabBean.isSelected == 1) {
                    Observable.just(i).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::selectPage);
                    break;
                }
            }
        }
    }

    private void selectPage(Integer selectedIndex) throws Exception {
        try {
            // No smooth scroll; any error while switching is ignored.
            viewPager.setCurrentItem(selectedIndex, false);
        } catch (Throwable e) {
        }
    }

    private void bindTabView(TabLayout.Tab tab, int position) {
        @SuppressLint("InflateParams")
        View tabItemView = LayoutInflater.from(mActivity).inflate(R.layout.ws_layout_local_tab_item, null);
        TextView tabItemName = tabItemView.findViewById(R.id.tv_tab_item_name);
        tabItemName.setText(tabs.get(position).tabName);
        // The tab id is stored as a string tag so onTabSelected can parse it back for reporting.
        tab.setTag(String.valueOf(tabs.get(position).tabId));
        tab.setCustomView(tabItemView);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.parent != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tabItemText = customView.findViewById(R.id.tv_tab_item_name);
                tabItemText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        }
        // A tag that is not a numeric string skips the report without failing the selection.
        try {
            Object tag = tab.getTag();
            if (tag instanceof String) {
                Integer tabId = Integer.parseInt((String) tag);
                BookShelfReportControl.INSTANCE.report(tabId);
            }
        } catch (Throwable ignore) {
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabItemText = customView.findViewById(R.id.tv_tab_item_name);
            tabItemText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up from the root view, not only from this fragment's own view.
        viewPager = view.getRootView().findViewById(R.id.viewPager2);
        tabLayout = view.getRootView().findViewById(R.id.favorite_parent_tab_layout);
        rootLayout = view.getRootView().findViewById(R.id.root_layout);
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(this);
        // 获取根布局高度
        rootHeight = 0;
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootHeight == 0) {
                    rootHeight = rootLayout.getHeight();
                    if (rootHeight != 0) {
                        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        // Runs after the pager has its adapter, which attachTabs checks before attaching.
        initTabs();
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clicks arriving after the fragment is detached are dropped.
                if (!isFragmentAlive() || !isAdded()) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.tv_manager) {
                    BookShelfReportControl.INSTANCE.report(101);
                    // Reports 101 first, then gives the manage action to the current child page if
                    // it exists.
                    String tag = "f" + adapter.getItemId(currentPage);
                    FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag(tag);
                    if (fragment != null) {
                        fragment.onManageClick();
                    }
                }
            }
        });
        observeVisibility();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (adapter != null) {
            // The bounds check skips the forwarding when no tabs are loaded yet.
            if (currentPage >= 0 && currentPage < adapter.getItemCount()) {
                long itemId = adapter.getItemId(currentPage);

                String tag = "f" + itemId;
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }
    }

    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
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
            // Only the selected page is tracked; scrolling does not change currentPage.
            currentPage = position;
        }
    }

    @Override
    public void onResume() {
        // resumed is set before the super call and cleared before super.onPause, so isPageHidden
        // already returns the new value during the base class callbacks.
        resumed = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public String getPageCode() {
        return "wkr333";
    }

}
