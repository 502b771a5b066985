/*
 * Hosts a two-page ViewPager2 (a FavoriteParentFragment at position 0 and a HistoryParentFragment
 * at position 1) driven by a TabLayout. It styles the tabs, shows a login tip to guests based on
 * how many books the current page holds, and runs local-book import through a permission check, a
 * bottom popup or an activity-result launcher. getDataBindingConfig creates pagerAdapter and
 * clickProxy, and initData and onBindEvents then use them. LiveDataBus events switch pages, open
 * import and refresh the shelf. The resumed and hidden flags decide when tips and popups may
 * appear, and child pages are looked up by the tag "f" plus the adapter's item id.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment.favorite;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.lib_common.control.BookShelfReportControl;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.RecommendBookBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.permission.PermissionRequestHelper;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArgumentsBuilder;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.StateLoginUtil;
import com.zennora.reader.jinshu.lib_ui.listener.BottomTransLoginListener;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.ViewPagerCommonAdapter;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentMainFavoriteBinding;
import com.zennora.reader.jinshu.module_main.utils.ShelfRecommendPopUtils;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.ui.LocalBookSelectActivity;
import com.zennora.reader.jinshu.module_shelf.utils.LocalBookUtil;
import com.zennora.reader.jinshu.module_shelf.view.LocalImportBottomPopView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Serves as its own tab-selection, login-tip, favorite-more and import-popup listener;
 * getDataBindingConfig passes this instance into the layout as the tab and login listeners.
 */
public class MainFavoriteFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, BottomTransLoginListener, FavoriteMorePop.FavoriteMoreListener,LocalImportBottomPopView.Listener {
    /**
     * Fragment-scoped holder assigned in initViewModel; several callbacks check it for null
     * because they can fire before or after it exists.
     */
    public MainFavoriteFragmentState state;
    /**
     * Holds the 500 ms subscription started by onTabLandChanged so onDestroy can dispose it before
     * applyTabLand runs on a destroyed fragment.
     */
    public Disposable delayDisposable;
    
    /**
     * Created in getDataBindingConfig; every child lookup maps a page position to a fragment tag
     * through its getItemId.
     */
    public ViewPagerCommonAdapter pagerAdapter;

    /**
     * True only between onResume and onPause; onRecommendLoaded and onHiddenChanged use it so work
     * happens only while the fragment is in the foreground.
     */
    public boolean resumed;

    /**
     * Position of the selected tab, starting at page 0; updateLoginTip, refreshFavoriteFragment
     * and onFavoriteVisibilityChanged all act on the page at this position.
     */
    public int selectedTab = 0;
    /**
     * Mirrors the latest onHiddenChanged value, so a hidden fragment shows no recommendation popup
     * and reports no login tip.
     */
    public boolean hidden = false;

    /**
     * Jumps to page 0 without a smooth scroll and ignores the event payload; the instanceof check
     * also skips the jump when no binding exists yet.
     */
    private void selectShelfTab(Boolean aBoolean) {
        ViewDataBinding dataBinding = getBinding();
        if (dataBinding instanceof MainFragmentMainFavoriteBinding) {
            MainFragmentMainFavoriteBinding binding = (MainFragmentMainFavoriteBinding) dataBinding;
            binding.viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Same as selectShelfTab but targets page 1, which initData fills with the history fragment.
     */
    private void selectHistoryTab(Boolean aBoolean) {
        ViewDataBinding dataBinding = getBinding();
        if (dataBinding instanceof MainFragmentMainFavoriteBinding) {
            MainFragmentMainFavoriteBinding binding = (MainFragmentMainFavoriteBinding) dataBinding;
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    private void onImportLocalClick(Boolean aBoolean) {
        openLocalImport();
    }

    /**
     * A login event re-runs the active and refresh hooks, which also fire on resume and unhide.
     */
    private void onLoginReady(UserInfo userInfo) {
       onFragmentActive();
        refreshUi();
    }

    private void onGotoImportLocalBook(Object o) {
        onImportLocalBook();
    }

    private void onLocalBookRefresh(Integer integer) {
        openLocalImport();
    }

    private void onShelfManagerChanged(Boolean aBoolean) {
        refreshFavoriteFragment();
    }

    /**
     * Forwards the flag to the current page when it is a FavoriteParentFragment and sets editMode
     * to its inverse: visible false gives editMode true.
     */
    private void onFavoriteVisibilityChanged(Boolean visible) {
        Fragment favoriteParentFragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(selectedTab));
        if (favoriteParentFragment instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) favoriteParentFragment).onVisibilityStatusChanged(visible);
        }
        if(state!=null){
            state.editMode.set(!visible);
        }
    }

    /**
     * Passes false so a login-tip report is sent only if the login view is currently gone and the
     * fragment is not hidden.
     */
    private void onShowImportLocal(Boolean aBoolean) {
        if (isViewCreated() && state != null) {
            updateLoginTip(false);
        }
    }

    /**
     * Bound to the pager as its page-change listener; every override just calls the base class, so
     * paging itself triggers no work here.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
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
        }
    }


    /**
     * Observable state that the layout reads as "vm"; tabIndex starts at -1 until applyTabLand
     * sets it to 0 or 1, and showLimitTip controls the login tip.
     */
    public static class MainFavoriteFragmentState extends StateHolder {
        public final State<Boolean> loading = new State<>(true);

        public final State<Integer> tabIndex = new State<>(-1);
        public final State<Boolean> showGuide = new State<>(false);
        public final State<Boolean> editMode = new State<>(false);
        public final State<Boolean> showLimitTip = new State<>(false);

        public final State<String> tipText = new State<>("");
    }

    /**
     * Cleared and refilled in initData with a single tab bean, although the pager gets two pages.
     */
    public final List<MainTabBean> tabs = new ArrayList<>();
    public ClickProxy clickProxy;
    public AppWholeRequester requester;

    /**
     * Shows the recommendation popup only while the fragment is resumed and visible; a null result
     * or an empty list produces no popup.
     */
    private void onRecommendLoaded(DataResult<RecommendBookBean> dataResult) {
        // A result that arrives while paused or hidden is dropped, not deferred.
        if (!resumed || hidden) {
            return;
        }
        if (dataResult == null || dataResult.getResult() == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(dataResult.getResult().list)) {
            ShelfRecommendPopUtils.getInstance().showRecommendPop(this, "shelf", dataResult.getResult().list);

        }
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static MainFavoriteFragment newInstance() {
        Bundle args = new Bundle();
        MainFavoriteFragment fragment = new MainFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // selectedTab is updated before the lookup so the tag resolves to the newly selected page;
        // that page is told whether position 0 is the selected one.
        selectedTab = tab.getPosition();
        Fragment favoriteParentFragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(selectedTab));
        if (favoriteParentFragment instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) favoriteParentFragment).setShelfTabSelected(selectedTab == 0);
        }
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Waits 500 ms before switching tabs; a null payload is ignored, and the subscription is kept
     * so onDestroy can cancel it.
     */
    @Override
    public void onTabLandChanged(DiversionTabLandBean data) {
        if (data == null) return;
        delayDisposable = Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribe(aBoolean -> applyTabLand(data, aBoolean));
    }

    /**
     * Closes any open import popup before clearing the stored local-book data.
     */
    @Override
    public void onLocalBookCleared() {
        dismissImportPop();
        LocalBookConstant.clearLocalBook();
    }

    @Override
    public boolean isHiddenState() {
        return hidden;
    }

    /**
     * A secondary tab key of 2 selects index 1 and any other key selects index 0; for example, a
     * key of 3 gives index 0.
     */
    private void applyTabLand(DiversionTabLandBean data, Boolean aBoolean) throws Exception {
        if (data.getSecondaryTabKey() == 2) {
            state.tabIndex.set(1);
        } else {
            state.tabIndex.set(0);
        }
    }

    /**
     * Applies the animator's current float to both axes; halfway through a 1 to 1.3 run the text
     * is scaled to about 1.15.
     */
    public static void scaleUpTab(TextView tvTabName, ValueAnimator animator) {
        float scale = (float) animator.getAnimatedValue();
        tvTabName.setScaleX(scale);
        tvTabName.setScaleY(scale);
    }

    /**
     * Same body as scaleUpTab; updateTabStyle uses it for the 1.3 to 1 run so each direction has
     * its own listener.
     */
    public static void scaleDownTab(TextView tvTabName, ValueAnimator animator) {
        float scale = (float) animator.getAnimatedValue();
        tvTabName.setScaleX(scale);
        tvTabName.setScaleY(scale);
    }


    /**
     * Fills the pager with the favorite page at 0 and history at 1, which matches the indices used
     * by selectShelfTab and selectHistoryTab.
     */
    @Override
    public void initData() {
        super.initData();
        List<MainTabBean> newTabList = new ArrayList<>();
        newTabList.add(new MainTabBean(1, "书架", 1));
        tabs.clear();
        tabs.addAll(newTabList);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FavoriteParentFragment.newInstance(1, null));
        fragments.add(HistoryParentFragment.newInstance());
        pagerAdapter.setData(fragments);
        refreshUi();

        // Sets the text shown in the guest login tip.
        state.tipText.set(getString(R.string.common_bottom_trans_login_desc_tips_text));
        if (requester != null) {
            // The requester is application-scoped, so the result is observed with the view's
            // lifecycle owner, which keeps updates from reaching a destroyed view.
            requester.requestRecommendBooks("shelf");
            requester.getRecommendResult().observe(getViewLifecycleOwner(), dataResult -> onRecommendLoaded(dataResult));
        }
    }

    /**
     * Called from initData and onLoginReady; its body is empty.
     */
    public void refreshUi() {

    }

    /**
     * Invoked from onResume, onHiddenChanged and onLoginReady; its body is empty.
     */
    public final void onFragmentActive() {

    }

    public final void onFragmentShown() {

    }

    /**
     * Shows the bottom login tip for guests once the current shelf holds enough books.
     */
    public final void updateLoginTip(boolean isState) {
        // Both state and binding must exist, because the method can run from bus events before the
        // view is ready or after it is gone.
        if (state == null) {
            return;
        }
        MainFragmentMainFavoriteBinding binding = (MainFragmentMainFavoriteBinding) getBinding();
        if (binding == null) {
            return;
        }
        // Logged-in users never see the tip.
        if (UserAccountUtils.isLogin()) {
            state.showLimitTip.set(false);
        } else {
            // Only the current page counts, and the tip is raised only when that page is a
            // FavoriteParentFragment.
            Fragment realFragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(selectedTab));
            if (realFragment instanceof FavoriteParentFragment) {
                int count = ((FavoriteParentFragment) realFragment).getBookCount();
                // Six or more books shows the tip with report type 4; for example, 7 books on the
                // shelf sets showLimitTip true.
                if (count >= 6) {
                    // The report is sent when the caller forces it with isState, or when the login
                    // view is still gone and the fragment is visible, so a tip already on screen
                    // is not reported again on passive refreshes.
                    if (isState || (binding.loginView.getVisibility() == View.GONE && !hidden)) {
                        StateLoginUtil.reportLoginTip(pageId, false, 4);
                    }
                    state.showLimitTip.set(true);
                    return;
                } else if (count >= 1 && MMKVUtils.getInstance().getBoolean("user_add_" + UserAccountUtils.getUserId(), false)) {
                    if (isState || (binding.loginView.getVisibility() == View.GONE && !hidden)) {
                        StateLoginUtil.reportLoginTip(pageId, false, 5);
                    }
                    state.showLimitTip.set(true);
                    return;
                }
            }
            // Reached for zero books, for one to five books without the flag, or when the current
            // page is not a FavoriteParentFragment.
            state.showLimitTip.set(false);
        }
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onBindEvents() {
        super.onBindEvents();
        // Reports a page show each time events are bound.
        BookShelfReportControl.INSTANCE.reportPageShow(new SimpleRepArgumentsBuilder().setPageId(pageId).build());
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Drops clicks that arrive after the view is destroyed or the fragment is
                // detached.
                if (!isViewCreated() || !isAdded()) {
                    return;
                }
                if (v.getId() == R.id.tv_history) {
                    BookShelfReportControl.INSTANCE.reportHistoryClick();
                    ARouter.getInstance().build("/main/activity/history").navigation(getHostActivity(MainFavoriteFragment.this));
                } else if (v.getId() == R.id.cl_local_book) {
                    openLocalImport();
                } else if (v.getId() == R.id.login_view) {
                    StateLoginUtil.reportLoginTip(getPageId(MainFavoriteFragment.this), true, 1);
                    // Increments the shared login-click counter before starting the login flow.
                    PayUtils.loginClickCount++;
                    LoginHandler.getInstance().login(1, getPageTag(MainFavoriteFragment.this));
                }
            }
        });
        observeLiveData();


    }


    /**
     * Does nothing when the tab has no custom view; otherwise it makes the tab bold and dark and
     * scales it from 1 to 1.3 over 200 ms when selected, and reverses this when unselected.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTabName = customView.findViewById(R.id.ws_tv_tab_name);
            View selectedView = customView.findViewById(R.id.ws_tab_indicator);

            // 根据选中状态应用样式
            if (isSelect) {
                // 设置选中标题 加粗
                if (tvTabName != null) {
                    tvTabName.setTypeface(Typeface.DEFAULT_BOLD);
                    tvTabName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                    // A new animator starts on each call; its listener writes the current scale
                    // into the tab text.
                    ValueAnimator animator = ValueAnimator.ofFloat(1, 1.3f);
                    animator.setDuration(200);
                    animator.addUpdateListener(animation -> scaleUpTab(tvTabName, animation));
                    animator.start();
                }

                // 显示选中的视图
                if (selectedView != null) {
                    // The indicator appears only for the selected tab and is hidden for the
                    // others.
                    selectedView.setBackgroundResource(R.drawable.ws_shape_gradient_ffffa820_ffff6742_r2);
                    selectedView.setVisibility(View.VISIBLE);

                }
            } else {
                // 设置未选中标题 常规
                if (tvTabName != null) {
                    tvTabName.setTypeface(Typeface.DEFAULT);
                    tvTabName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                    ValueAnimator animator = ValueAnimator.ofFloat(1.3f, 1);
                    animator.setDuration(200);
                    animator.addUpdateListener(animation -> scaleDownTab(tvTabName, animation));
                    animator.start();
                }

                // 隐藏选中的视图
                if (selectedView != null) {
                    selectedView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 本地文件导入
     */
    public LocalBookUtil localBookUtil = null;
    /**
     * Registered in onAttach and unregistered in onDetach; onImportLocalBook launches it with the
     * file-selection intent.
     */
    public ActivityResultLauncher<Intent> localBookLauncher;

    /**
     * Builds the import helper on first use, from both the launch path and the result path, so
     * whichever runs first creates it.
     */
    public final void initLocalBookUtil() {
        localBookUtil = new LocalBookUtil(true, true, true, true, new LocalBookUtil.CallBack() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ShelfNovelBean shelfNovelBean) {

            }
        });
    }

    /**
     * Closes the popup before launching so it is not left over the picker; localBookLauncher must
     * already be registered, which onAttach does.
     */
    @Override
    public void onImportLocalBook() {
        dismissImportPop();
        if (localBookUtil == null) {
            initLocalBookUtil();
        }
        localBookLauncher.launch(localBookUtil.getSelectIntent());
    }

    /**
     * With no view it returns. With storage permission it opens LocalBookSelectActivity when
     * isImportPopShown() is true and shows the import popup otherwise. Without permission it asks
     * first and opens the select screen if the user grants it.
     */
    @Override
    public void openLocalImport() {
        if (!isViewCreated()) {
            return;
        }

        if (LocalBookConstant.hasStoragePermission()) {
            if (LocalBookConstant.isImportPopShown()) {
                startActivity(new Intent(getActivity(), LocalBookSelectActivity.class));
            } else {
                // Any earlier popup is dismissed so only one import popup instance is held in
                // importPopView.
                dismissImportPop();
                // Passing this as listener routes the popup's choices back to onImportLocalBook
                // and onLocalBookCleared.
                importPopView = new LocalImportBottomPopView(mActivity, "typeUpload", this);
                new XPopup.Builder(mActivity)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(importPopView)
                        .show();
            }
        } else {
            // The two lambdas return Unit because the helper is called with Kotlin function types.
            PermissionRequestHelper.INSTANCE.preRequestAlbumPermission(mActivity, mActivity.getSupportFragmentManager(), new RxPermissions(this)
                    , "存储权限:\n用以导入阅读本地书籍", () -> openLocalBookSelect(), () -> onPermissionDenied());
        }
    }

    public LocalImportBottomPopView importPopView;

    /**
     * Returns null in place of Unit, which the Kotlin callback ignores.
     */
    private Unit openLocalBookSelect() {
        Intent intent = new Intent(getActivity(), LocalBookSelectActivity.class);
        startActivity(intent);
        return null;
    }

    /**
     * A denied request does nothing further.
     */
    public static Unit onPermissionDenied() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering in onAttach meets the Activity Result API rule that launchers be registered
        // before the fragment reaches STARTED.
        localBookLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLocalBookResult);
    }


    /**
     * A result that arrives after the view is gone or the fragment is detached is ignored.
     */
    private void onLocalBookResult(ActivityResult result) {
        if (isViewCreated() && isAdded()) {
            if (localBookUtil == null) {
                initLocalBookUtil();
            }
            localBookUtil.handleResult(mActivity, result);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCloseClick() {
        state.showLimitTip.set(false);
    }

    /**
     * Cancels a pending tab switch and closes the import popup so neither outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayDisposable != null) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
            delayDisposable = null;
        }
        dismissImportPop();
    }

    /**
     * Clearing the field after dismissing makes repeated calls no-ops.
     */
    public final void dismissImportPop() {
        if (importPopView != null) {
            importPopView.dismiss();
            importPopView = null;
        }
    }

    @Override
    public void initViewModel() {
        // The state lives with this fragment, while the requester is shared across the
        // application, so a recommendation request from elsewhere can deliver here.
        state = getFragmentScopeViewModel(MainFavoriteFragmentState.class);
        requester = getApplicationScopeViewModel(AppWholeRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter uses the child fragment manager and this fragment's lifecycle, which is why
        // pages are found through getChildFragmentManager().
        pagerAdapter = new ViewPagerCommonAdapter(getChildFragmentManager(), getLifecycle());
        // clickProxy is assigned inside the builder call, so it exists only after this method
        // runs; onBindEvents depends on it.
        return new DataBindingConfig(R.layout.main_fragment_main_favorite, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.pageChangeListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.tabSelectedListener, this)
                .addBindingParam(BR.loginListener,this)
                .addBindingParam(BR.adapter, pagerAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the launcher registered in onAttach.
        if (localBookLauncher != null) {
            localBookLauncher.unregister();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updates the field before checking it, so any later callback sees the new value.
        this.hidden = hidden;
        // Running only while resumed keeps a fragment that is unhidden in the background from
        // reporting the login tip.
        if (resumed && !hidden) {
            onFragmentShown();
            onFragmentActive();
            updateLoginTip(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the checks so callbacks reached from here see the fragment as resumed.
        resumed = true;
        if (isViewCreated() && !hidden) {
            onFragmentActive();
            onFragmentShown();
            // Passes true to force the login-tip report each time the visible fragment resumes.
            updateLoginTip(true);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }


    /**
     * Most observers use the view lifecycle and stop when the view is destroyed; key_shelf_manager
     * uses the fragment itself, so it stays active while the fragment lives.
     */
    public final void observeLiveData() {
        LiveDataBus.get().with("keyIsShowImportLocal", Boolean.class).observe(getViewLifecycleOwner(), this::onShowImportLocal);
        LiveDataBus.get().with("onShelfShelfClick", Boolean.class).observe(getViewLifecycleOwner(), this::selectShelfTab);
        LiveDataBus.get().with("onShelfHistoryClick", Boolean.class).observe(getViewLifecycleOwner(), this::selectHistoryTab);
        LiveDataBus.get().with("onImportLocalClick", Boolean.class).observe(getViewLifecycleOwner(), this::onImportLocalClick);
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), this::onLoginReady);
        // This channel is untyped, so its payload reaches onGotoImportLocalBook as a plain Object.
        LiveDataBus.get().with("common_goto_import_loca_book").observe(getViewLifecycleOwner(), this::onGotoImportLocalBook);
        LiveDataBus.get().with("common_re_loca_book", Integer.class).observe(getViewLifecycleOwner(), this::onLocalBookRefresh);
        LiveDataBus.get().with("key_shelf_manager", Boolean.class).observe(this, this::onShelfManagerChanged);
        LiveDataBus.get().with("shelf_history_edit_status_change", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reaches the state through the static accessor from inside the anonymous
                // observer, and skips the update when state is not yet set.
                if (getFragmentState(MainFavoriteFragment.this) != null) {
                    getFragmentState(MainFavoriteFragment.this).editMode.set(aBoolean);
                }
            }
        });
        LiveDataBus.get().with("key_favorite_favorite_change_visibility_status", Boolean.class).observe(getViewLifecycleOwner(), this::onFavoriteVisibilityChanged);
    }

    /**
     * Static accessors give the anonymous listeners above access to fields of the outer fragment.
     */
    public static AppCompatActivity getHostActivity(MainFavoriteFragment mainFavoriteFragment) {
        return mainFavoriteFragment.mActivity;
    }

    public static String getPageId(MainFavoriteFragment mainFavoriteFragment) {
        return mainFavoriteFragment.pageId;
    }

    public static String getPageTag(MainFavoriteFragment mainFavoriteFragment) {
        return mainFavoriteFragment.getPageSource();
    }

    public static MainFavoriteFragmentState getFragmentState(MainFavoriteFragment mainFavoriteFragment) {
        return mainFavoriteFragment.state;
    }

    /**
     * Sends report code 101, then refreshes the current page only when it is a
     * FavoriteParentFragment.
     */
    public final void refreshFavoriteFragment() {
        BookShelfReportControl.INSTANCE.report(101);
        Fragment realFragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(selectedTab));
        if (realFragment instanceof FavoriteParentFragment) {
            ((FavoriteParentFragment) realFragment).refreshShelf();
        }
    }

    /**
     * Loops over the number of child fragments, maps each index to a tag through the adapter and
     * refreshes only FavoriteParentFragment pages.
     */
    public void refreshAllChildren() {
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            Fragment realFragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(i));
            if (realFragment instanceof FavoriteParentFragment) {
                ((FavoriteParentFragment) realFragment).refreshData();
            }
        }
    }
}
