/*
 * Hosts the history section as a container page: a TabLayout and a ViewPager2 over two fixed child
 * tabs. Child fragments are found through the child fragment manager by the tag "f" plus the
 * adapter item id. The selected page index, kept by the page-change callback, routes manager
 * clicks, list-type toggles, refreshes and hidden changes to the current child. Resumed and hidden
 * flags define isPageHidden, which gates click handling. The list-type choice is saved in MMKV and
 * mirrored in the toggle label.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment.favorite;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.HistoryParentAdapter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own tab listener; it is passed to the layout as a binding parameter.
 */
public class HistoryParentFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    public HistoryParentFragmentState states;

    public ClickProxy clickProxy;

    public HistoryParentAdapter adapter;

    public ViewPager2 viewPager;

    public RelativeLayout rootLayout;

    /**
     * Holds the root layout's measured height, not a tab index; 0 means not yet measured.
     */
    public int tabPosition;

    /**
     * Index of the current ViewPager2 page, set only by onPageSelected; it is used to build the
     * current child's tag.
     */
    public int selectedTab = 0;

    public boolean resumed;

    public boolean hidden = false;

    public static HistoryParentFragment newInstance() {
        Bundle args = new Bundle();
        HistoryParentFragment homepageParentFragment = new HistoryParentFragment();
        homepageParentFragment.setArguments(args);
        return homepageParentFragment;
    }

    @Override
    public boolean isContainerFragment() {
        return true;
    }

    @Override
    public boolean isPageHidden() {
        // The page counts as hidden when it is paused or hidden, so click handling stops in either
        // case.
        return !resumed || hidden;
    }

    @Override
    public String getPageCode() {
        return "wkr332";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Built on the child fragment manager and this fragment's lifecycle. It must exist before
        // initData fills it and before any child lookup.
        adapter = new HistoryParentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.ws_fragment_favorite_parent_history, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.onPageChangeCallback, new OnPageChangeCallbackListener())
                .addBindingParam(BR.onTabSelectedListener, this)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    public void onRefresh() {
    }

    public void onStatusChanged(boolean status) {
    }

    @Override
    public void refreshCurrentChild() {
        // Uses the tag that ViewPager2's fragment adapter gives its children, "f" plus the item
        // id. Children must be FavoriteBaseFragment for the cast to succeed, and a child not yet
        // created is skipped.
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
        if (fragment != null) {
            fragment.refreshData();
        }
    }

    @Override
    public void onDiversionTabLand(DiversionTabLandBean bean) {
        if (bean == null) {
            return;
        }
        // Selects the tab whose tabId equals the three-level value. For example, 14 matches index
        // 1 of the fixed list; a negative value or no match leaves currentTab unchanged.
        final List<MainTabBean> list = states.tabs.get();
        if (CollectionUtils.isNotEmpty(list)) {
            if (bean.getThreeLevel() >= 0) {
                for (int i = 0; i < list.size(); ++i) {
                    if (bean.getThreeLevel() == list.get(i).tabId) {
                        states.currentTab.set(i);
                    }
                }
            }
        }
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(HistoryParentFragmentState.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Two fixed tabs with ids 11 and 14. The same list goes to states and adapter so their
        // indices agree.
        List<MainTabBean> mainTabBeanList = new ArrayList<>();
        mainTabBeanList.add(new MainTabBean(11, "小说", 1));
        mainTabBeanList.add(new MainTabBean(14, "听书", 0));
        states.tabs.set(mainTabBeanList);
        adapter.setData(mainTabBeanList);
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View view) {
                if (!!isPageHidden() || !isAdded()) {
                    return;
                }
                if (view.getId() == R.id.tv_manager) {
                    FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
                    if (fragment != null) {
                        fragment.onManagerClick();
                    }
                } else if (view.getId() == R.id.tv_show_type) {
                    // Flips the stored type between 0 and 1 and shows the label that matches the
                    // new value, the same mapping the state holder uses at creation; the current
                    // child is then told to redraw.
                    if (MMKVUtils.getInstance().getInt("mmkv_key_history_list_type", 0) == 1) {
                        states.showTypeText.set("宫格");
                        MMKVUtils.getInstance().putInt("mmkv_key_history_list_type", 0);
                    } else {
                        states.showTypeText.set("列表");
                        MMKVUtils.getInstance().putInt("mmkv_key_history_list_type", 1);
                    }
                    FavoriteBaseFragment fragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
                    if (fragment != null) {
                        fragment.onListTypeChanged();
                    }
                } else if (view.getId() == R.id.tv_shelf) {
                    if (!!isPageHidden()) {
                        return;
                    }
                    // Publishes the shelf click on the bus for whichever page observes it.
                    LiveDataBus.get().with("onShelfShelfClick", Boolean.class).postValue(true);
                }
            }
        });
        // Tab setup runs after the click listener is registered.
        setupTabs();
    }

    public final void setupTabs() {
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabView(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabView(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * A tab without a custom view is left alone. Selecting makes the text bold in the page-mode
     * color, scales it from 1.0 to 1.1 over 200 ms and shows the gradient indicator; unselecting
     * reverses the scale, greys the text and hides the indicator.
     */
    public final void updateTabView(TabLayout.Tab mTab, boolean selected) {
        View view = mTab.getCustomView();
        if (view != null) {
            TextView textView = view.findViewById(R.id.ws_tv_tab_name);
            View indicator = view.findViewById(R.id.ws_tab_indicator);
            if (selected) {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(ContextCompat.getColor(context, PageModeUtils.getInstance().getTextResColor333333()));
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
                    scaleAnimator.setDuration(200);
                    scaleAnimator.addUpdateListener(a -> applyScaleUp(textView, a));
                    scaleAnimator.start();
                }
                if (indicator != null) {
                    indicator.setBackgroundResource(R.drawable.ws_shape_gradient_ffffa820_ffff6742_r2);
                    indicator.setVisibility(View.VISIBLE);
                }
            } else {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.1f, 1.0f);
                    scaleAnimator.setDuration(200);
                    scaleAnimator.addUpdateListener(a -> applyScaleDown(textView, a));
                    scaleAnimator.start();
                }
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies the animator's current float to both axes so the text scales evenly; applyScaleDown
     * does the same for the shrinking animation.
     */
    public static void applyScaleUp(TextView textView, ValueAnimator a) {
        float value = (float) a.getAnimatedValue();
        textView.setScaleX(value);
        textView.setScaleY(value);
    }

    public static void applyScaleDown(TextView textView, ValueAnimator a) {
        float value = (float) a.getAnimatedValue();
        textView.setScaleX(value);
        textView.setScaleY(value);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searched from the window's root view, so the first view with that id anywhere in the
        // hierarchy is returned.
        viewPager = view.getRootView().findViewById(R.id.viewPager2);
        rootLayout = view.getRootView().findViewById(R.id.root_layout);
        // Records the height on the first layout pass while tabPosition is 0, then removes itself.
        // If the height is still 0, the listener stays registered and tries again on the next
        // pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tabPosition == 0) {
                    tabPosition = rootLayout.getHeight();
                    rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Set before super.onResume so that code running there already sees the page as visible.
        resumed = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that the page already counts as hidden during the pause.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Forwards the hidden change only to the current child, and only when the adapter exists
        // and selectedTab is in range.
        if (adapter != null && selectedTab >= 0 && selectedTab < adapter.getItemCount()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(selectedTab));
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    public static class HistoryParentFragmentState extends StateHolder {
        /**
         * -1 until a tab is picked through onDiversionTabLand.
         */
        public final State<Integer> currentTab = new State<>(-1);

        /**
         * Holds the tab list that onDiversionTabLand searches by tabId.
         */
        public final State<List<MainTabBean>> tabs = new State<>(new ArrayList<>());

        public final State<Boolean> managerVisible = new State<>(true);

        public final State<String> showTypeText;

        public final State<Boolean> shelfVisible;

        public HistoryParentFragmentState() {
            // The label is chosen from the stored list type when the holder is created: 0 gives
            // the first label, any other value gives the second.
            showTypeText = new State<>(MMKVUtils.getInstance().getInt("mmkv_key_history_list_type", 0) == 0 ? "宫格" : "列表");
            shelfVisible = new State<>(true);
        }
    }

    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps selectedTab in step with swipes and tab taps, so child lookups target the
            // visible page.
            selectedTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }
}
