/*
 * Shows a row of history tabs above a ViewPager2 whose child pages come from HistoryParentAdapter,
 * using the fixed tab list that loadTabs builds. Each page selection stores its position in
 * currentPage. The active child is found by the tag "f" plus the adapter's item id for that
 * position, so manage clicks, refreshes and hidden changes reach only that child. A LiveDataBus
 * boolean slides the pager up by hideOffset or back down, and the root layout's height is adjusted
 * from rootHeight, which is measured once after layout.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.FavoriteBaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.HistoryParentAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class HistoryParentFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {



    /**
     * The Bundle is empty but attached, so getArguments returns a non-null Bundle for this
     * fragment.
     */
    public static HistoryParentFragment newInstance() {
        Bundle args = new Bundle();
        HistoryParentFragment fragment = new HistoryParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tab text scale bounds; updateTabStyle animates between these two values in either direction.
     */
    public final float selectedScale = 1.1f;
    public final float unselectedScale = 1.0f;


    /**
     * Copies the animator's current float into both X and Y scale so the text grows evenly;
     * applyScaleDown does the same for the shrinking animation.
     */
    public static void applyScaleUp(TextView tabText, ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        tabText.setScaleX(scale);
        tabText.setScaleY(scale);
    }

    public static void applyScaleDown(TextView tabText, ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        tabText.setScaleX(scale);
        tabText.setScaleY(scale);
    }

    @Override
    public String getPageCode() {
        return "wkr332";
    }

    public ViewPager2 viewPager;
    public HistoryParentAdapter adapter;

    public HistoryParentFragmentState state;
    public ClickProxy clickProxy;
    /**
     * A true key slides the pager back to translationY 0 and a false key slides it up by
     * hideOffset. Any running animation is cancelled first and the new one starts from the current
     * translationY, so reversing mid-slide carries on from where it stopped. When hiding, the root
     * grows to rootHeight plus hideOffset before the slide, to fill the space the pager leaves
     * below. When showing, the height goes back only when the animation ends. Example: with
     * rootHeight 1500 px and 110 dp equal to 330 px, the root is 1830 px while hidden.
     */
    public void animateVisibility(boolean key) {
        if(visibilityAnimator != null){
            visibilityAnimator.cancel();
        }
        ObjectAnimator animator;
        if(key){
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
        }else{
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            layoutParams.height = rootHeight + hideOffset;
            rootLayout.setLayoutParams(layoutParams);

            animator = ObjectAnimator.ofFloat(viewPager, "translationY", viewPager.getTranslationY(), -hideOffset);
        }
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        visibilityAnimator = animator;
        animator.start();
        // The parent is told only when it is a MainFavoriteFragment, and the state then records
        // the new visibility.
        if(getParentFragment() instanceof MainFavoriteFragment){
            ((MainFavoriteFragment) getParentFragment()).onPageVisibilityChanged(key);
        }
        state.visibilityStatus.set(key);
    }

    /**
     * Height of root_layout captured in onViewCreated's layout listener; 0 means it has not been
     * measured yet.
     */
    public int rootHeight;
    public RelativeLayout rootLayout;
    /**
     * The last animation started by animateVisibility, kept so the next call can cancel it.
     */
    private ObjectAnimator visibilityAnimator;


    /**
     * Observing through the view lifecycle owner ends the subscription when the view is destroyed,
     * so this must run after the view exists, as initListener does.
     */
    public final void observeVisibilityChanges() {
        LiveDataBus.get().with("key_favorite_history_change_visibility_status", Boolean.class)
                .observe(getViewLifecycleOwner(), this::animateVisibility);
    }

    /**
     * Creates the adapter and assigns clickProxy here, before initListener dereferences it. Each
     * integer is paired with the object after it as a binding parameter. state must already be set
     * by initViewModel, or null is bound.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new HistoryParentAdapter(getChildFragmentManager(), getLifecycle());
        return new DataBindingConfig(R.layout.ws_fragment_favorite_parent_history, 146, state)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(91, new OnPageChangeCallbackListener())
                .addBindingParam(140, this)
                .addBindingParam(5, adapter);
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(HistoryParentFragmentState.class);
    }

    /**
     * Maps the bean's threeLevel to a tab position by matching tabId. Null beans, negative levels
     * and empty tab lists change nothing. Example: threeLevel 15 selects index 2 in
     * [11,12,15,14,13], or index 1 in [11,15,14,13] when account mode is 1. The loop does not
     * break, so with duplicate ids the last match would win.
     */
    @Override
    public void onDiversionTabLand(DiversionTabLandBean bean) {
        if(bean == null){
            return;
        }
        List<MainTabBean> data = state.tabs.get();
        if(CollectionUtils.isNotEmpty(data) && bean.getThreeLevel() >=0){
            for(int i =0 ; i < data.size(); i++){
                if(bean.getThreeLevel() == data.get(i).tabId){
                    state.selectedIndex.set(i);
                }
            }
        }
    }

    /**
     * Finds the child for currentPage and calls its refreshData; the cast assumes every page is a
     * FavoriteBaseFragment.
     */
    public void refreshCurrentChild() {
        FavoriteBaseFragment childFragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPage));
        if(childFragment != null){
            childFragment.refreshData();
        }
    }

    /**
     * Written by OnPageChangeCallbackListener.onPageSelected and read wherever the visible child
     * is looked up.
     */
    public int currentPage = 0;

    @Override
    public boolean isPageHidden() {
        // 未处于前台或已隐藏时返回 true
        return !resumed || hidden;
    }

    /**
     * Tab 12 is left out when the account mode is 1. The same list goes to both state.tabs and the
     * adapter, so tab positions in onDiversionTabLand match pager positions.
     */
    @Override
    public void loadTabs() {
        super.loadTabs();
        List<MainTabBean> list = new ArrayList<>();
        list.add(new MainTabBean(11, "小说", 1));
        if(UserAccountUtils.getAccountMode() == 1){
        }else{
            list.add(new MainTabBean(12, "热播", 0));
        }
        list.add(new MainTabBean(15, "漫画", 0));
        list.add(new MainTabBean(14, "听书", 0));
        list.add(new MainTabBean(13, "故事", 0));
        state.tabs.set(list);
        adapter.setData(list);
    }

    /**
     * Stores hidden for isPageHidden, then passes the change only to the current child. The null
     * and range checks cover the adapter being absent or currentPage falling outside its items.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if(adapter != null && currentPage >= 0 && currentPage < adapter.getItemCount()){
            Fragment childFragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPage));
            if(childFragment != null){
                childFragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onPause() {
        // Together with hidden, this flag drives isPageHidden.
        resumed = false;
        super.onPause();
    }

    public boolean resumed;
    public boolean hidden;

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * 110 dp converted to pixels once, when the fragment is constructed; it is both the slide
     * distance and the extra root height.
     */
    public final int hideOffset = ScreenUtils.dpToPx(110.0f);
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabStyle(tab, true);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    /**
     * Tabs without a custom view are left untouched. Selecting a tab sets bold dark text, scales
     * it from 1.0 to 1.1 over 200 ms and shows the gradient indicator. Unselecting sets normal
     * grey text, scales it back and removes the indicator from layout with GONE.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.ws_tv_tab_name);
            View indicator = customView.findViewById(R.id.ws_tab_indicator);

            if (isSelected) {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                    // 手动执行放大动画
                    ValueAnimator scaleUp = ValueAnimator.ofFloat(unselectedScale, selectedScale);
                    scaleUp.setDuration(200);
                    scaleUp.addUpdateListener(animation -> applyScaleUp(textView, animation));
                    scaleUp.start();

                }
                if (indicator != null) {
                    indicator.setBackgroundResource(R.drawable.ws_shape_gradient_ffffa820_ffff6742_r2);
                    indicator.setVisibility(View.VISIBLE);
                }
            } else {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                    // 手动执行缩小动画
                    ValueAnimator scaleDown = ValueAnimator.ofFloat(selectedScale, unselectedScale);
                    scaleDown.setDuration(200);
                    scaleDown.addUpdateListener(animation -> applyScaleDown(textView, animation));
                    scaleDown.start();
                }
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
            }
        }
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lookups search from the window's root view, so they find the first matching id
        // anywhere in the window, not only inside this fragment's view.
        viewPager = view.getRootView().findViewById(R.id.viewPager2);
        rootLayout = view.getRootView().findViewById(R.id.root_layout);
        // Resetting to 0 makes a recreated view measure again. The listener keeps firing until it
        // reads a non-zero height, then removes itself.
        rootHeight = 0;
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(rootHeight == 0){
                    rootHeight = rootLayout.getHeight();
                    if(rootHeight != 0){
                        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Clicks are ignored unless the fragment is alive and added. Only tv_manager is handled, and
     * it forwards to the current child's onManageClick. Visibility observation is registered here
     * once the view lifecycle owner exists.
     */
    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if(!isFragmentAlive()){
                    return;
                }
                if(!isAdded()){
                    return;
                }
                int id = view.getId();
                if(id == R.id.tv_manager){
                    FavoriteBaseFragment childFragment = (FavoriteBaseFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPage));
                    if(childFragment != null){
                        childFragment.onManageClick();
                    }
                }
            }
        });
        observeVisibilityChanges();
    }

    /**
     * Only onPageSelected does work here; the other two overrides just call super.
     */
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
            currentPage = position;
        }
    }

    /**
     * selectedIndex starts at -1, meaning no tab is requested, and onDiversionTabLand sets it.
     * tabs mirrors the adapter data, and animateVisibility writes visibilityStatus.
     */
    public static class HistoryParentFragmentState extends StateHolder {

        public final State<Integer> selectedIndex = new State<>(-1);

        public final State<String> visibility = new State<>("gone");
        public final State<List<MainTabBean>> tabs = new State<>(new ArrayList<>());

        public final State<Boolean> historyVisible = new State<>(true);
        public final State<Boolean> visibilityStatus = new State<>(true);

    }
}
