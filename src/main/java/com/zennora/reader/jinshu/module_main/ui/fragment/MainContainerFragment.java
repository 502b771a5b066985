/*
 * Hosts the app's bottom-tab pages and switches between them. initTabs reads the tab list from a
 * bundled JSON asset, creates one child fragment per recognised tab id and attaches only the
 * first. Later pages are added or shown on demand in onSelected. The fragments list, bottomTabs
 * and the tab controller's positions share one index, which every selection path relies on.
 * Deep-link arguments and diversion bus events pick a tab by id and park a DiversionTabLandBean in
 * pendingDiversion. That bean is handed to the page once it is visible. Bus events also relay
 * night-mode changes and back presses, and a second back press within two seconds finishes the
 * activity.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainMallNotice;
import com.zennora.reader.jinshu.lib_common.data.bean.SwitcherConfigBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.domain.event.Messages;
import com.zennora.reader.jinshu.module_main.domain.messenge.MainMessenger;
import com.zennora.reader.jinshu.module_main.domain.request.WsMainRequester;
import com.zennora.reader.jinshu.module_main.ui.fragment.favorite.MainFavoriteFragment;
import com.zennora.reader.jinshu.module_main.utils.OnNavigationControllerListener;
import com.zennora.reader.jinshu.module_main.viewmodel.MainActivityViewModel;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineFragment;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import toast.ToastUtils;

/**
 * The data-bound layout receives this instance as both the tab-selection listener and the
 * controller-ready listener, so the layout wires up onSelected, onRepeat and
 * onNavigationControllerReady.
 */
public class MainContainerFragment extends BaseFragment implements OnTabItemSelectedListener, OnNavigationControllerListener {

    public MainContainerFragmentStates states;
    public MainMessenger messenger;
    public WsMainRequester requester;
    /**
     * Index i holds the page for bottomTabs position i. An id outside 1 to 5 adds no page, so
     * later pages would shift one slot down.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public NavigationController tabController;
    public List<SwitcherConfigBean.BottomTabConfig> bottomTabs;

    /**
     * Turned on by showExitHint and turned off about two seconds later by the Rx chain in
     * onKeyBack, so a second press in that window exits.
     */
    public boolean backPressedOnce;

    public MainActivityViewModel mainViewModel;
    /**
     * Set when a diversion targets a tab that is not yet visible. It is consumed and cleared by
     * onSelected, or delivered at once when the tab is already selected.
     */
    public DiversionTabLandBean pendingDiversion;

    public String extSourceId;
    /**
     * The value -1 means no deep link. If arguments exist but lack a key, Bundle.getInt returns 0
     * here instead.
     */
    public int deepLinkMainTabId = -1;
    public int deepLinkSecondaryTabId = -1;

    @Override
    public boolean isMainContainer() {
        return true;
    }

    /**
     * Stores the values under the same keys that initTabs reads back from the arguments.
     */
    public static MainContainerFragment createWithDeepLink(String sourceId, int tabId, int classifyId) {
        MainContainerFragment fragment = new MainContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_source_id", sourceId);
        bundle.putInt("main_tab_id", tabId);
        bundle.putInt("secondary_tab_id", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_main_container,
                BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.controllerListener, this);
    }

    @Override
    public void refreshUIWithNightChange() {

    }

    @Override
    public void initViewModel() {
        // The activity scope shares these states with other fragments of the activity, which is
        // why onDestroy resets tabBarVisible on them.
        states = getActivityScopeViewModel(MainContainerFragmentStates.class);
        messenger = getApplicationScopeViewModel(MainMessenger.class);
        requester = getFragmentScopeViewModel(WsMainRequester.class);
        mainViewModel = getActivityScopeViewModel(MainActivityViewModel.class);
    }

    @Override
    public void initView() {
        // Tabs and pages are built before the bus observers are attached, so a delivered diversion
        // event already finds states.tabList and fragments filled.
        initTabs();
        observeLiveData();
    }

    @Override
    public void initData() {
        super.initData();
        requester.requestData();
    }

    public final void initTabs() {
        if(getArguments() != null){
            extSourceId = getArguments().getString("ext_source_id");
            deepLinkMainTabId = getArguments().getInt("main_tab_id");
            deepLinkSecondaryTabId = getArguments().getInt("secondary_tab_id");
        }
        // Gson builds a mutable list here, so the tab with id 3 can be removed below.
        bottomTabs = new Gson().fromJson(AssetsJsonUtils.getJson(activity, "local_bottom_js_tab_no_classify.json"), new TypeToken<List<SwitcherConfigBean.BottomTabConfig>>() {
        }.getType());
        if (UserAccountUtils.isBenefitsTabHidden()) {
            for (SwitcherConfigBean.BottomTabConfig bc : bottomTabs) {
                if (bc.id == 3) {
                    // Breaking right after the removal keeps the for-each loop from advancing over
                    // a modified list, which would throw ConcurrentModificationException.
                    bottomTabs.remove(bc);
                    break;
                }
            }
        }
        states.tabList.set(bottomTabs);
        // Maps each tab id to its page: 1 main, 2 favorite, 3 benefits route with its URL, 5
        // category route, 4 mine. For example, tabs with ids [1, 2, 4] give [MainFragment,
        // MainFavoriteFragment, MineFragment].
        for (int i = 0; i < bottomTabs.size(); i++) {
            if(bottomTabs.get(i).id == 1){
                fragments.add(MainFragment.newInstance(extSourceId));
            }else if(bottomTabs.get(i).id == 2){
                fragments.add(MainFavoriteFragment.newInstance());
            }else if(bottomTabs.get(i).id == 3){
                fragments.add((Fragment) ARouter.getInstance().build("/benefits/main/container")
                        .withString("url", Constant.Url.getBenefitsUrl())
                        .navigation());
            }else if(bottomTabs.get(i).id == 5){
                fragments.add((Fragment) ARouter.getInstance().build("/category/classifyFirst")
                        .withString("param_from_type","main")
                        .navigation());
            }else if(bottomTabs.get(i).id == 4){
                fragments.add(MineFragment.newInstance());
            }
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Only the first tab's page is attached at start, which assumes the asset yields at least
        // one recognised tab. An already attached page is shown rather than added twice.
        if(fragments.get(0).isAdded()){
            ft.show(fragments.get(0));
        }else{
            if(fragments.get(0) instanceof MainFragment){
                // The main page is added under MainFragment.TAG so it can be looked up by tag
                // later.
                ft.add(R.id.frameLayout, fragments.get(0), MainFragment.TAG);
            }else{
                ft.add(R.id.frameLayout, fragments.get(0));
            }
        }
        ft.commitAllowingStateLoss();
        // Runs the commit immediately, so the first page is attached before initView returns.
        getChildFragmentManager().executePendingTransactions();
    }

    public final void observeLiveData() {
        LiveDataBus.get()
                .with("key_refresh_seven_day", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onSevenDayRefresh);

        LiveDataBus.get()
                .with("common_disversion_tab_land", DiversionTabLandBean.class)
                .observe(getViewLifecycleOwner(), this::handleDiversionTab);

        LiveDataBus.get()
                .with("common_sync_sync_main_key_back", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onMainKeyBack);

        LiveDataBus.get()
                .with("common_main_activity_vp_page_night_change", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNightModeChanged);
    }

    private void onSevenDayRefresh(Boolean isSevenDayStatus) {
        onControllerReady();
    }

    /**
     * A negative main-tab key means no tab switch. Otherwise the method scans states.tabList for
     * the position whose id equals the key.
     */
    private void handleDiversionTab(DiversionTabLandBean diversionTabLandBean) {
        if(diversionTabLandBean.getMainTabKey() >= 0){
            List<SwitcherConfigBean.BottomTabConfig> tabs = states.tabList.get();
            if(!CollectionUtils.isNotEmpty(tabs)){
                return;
            }
            for(int i = 0 ; i < tabs.size() ; i ++){
                if(diversionTabLandBean.getMainTabKey() == tabs.get(i).id){
                    // The forwarded copy has -1 as its main key and keeps the secondary and
                    // third-level keys.
                    pendingDiversion = new DiversionTabLandBean(-1,diversionTabLandBean.getSecondaryTabKey(),diversionTabLandBean.getThreeLevel());
                    // If the tab is already visible, the page gets the diversion now. Otherwise
                    // setSelect leaves pendingDiversion for onSelected to deliver after the page
                    // is shown.
                    if (tabController.getSelected() == i) {
                        if (pendingDiversion != null) {
                            // This cast requires each tab page to be a BaseFragment.
                            BaseFragment baseFragment = (BaseFragment) fragments.get(i);
                            baseFragment.onDiversionTabLand(pendingDiversion);
                            pendingDiversion = null;
                        }
                    } else {
                        tabController.setSelect(i);
                    }
                }
            }
        }
    }

    private void onMainKeyBack(Boolean closePage) {
        onKeyBack();
    }

    /**
     * Refreshes this container first, then each child that is a BaseFragment, including hidden
     * ones.
     */
    private void onNightModeChanged(Boolean nightModeOpen) {
        refreshUIWithNightChange();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.refreshUIWithNightChange();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        messenger.send(new Messages(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabController = null;
        // states is activity-scoped, so the shared tab bar visibility goes back to true when this
        // container dies.
        states.tabBarVisible.set(true);
    }

    /**
     * Called when the current tab is tapped again. An in-range position with a page posts that
     * position on the auto-refresh bus key. For example, with three pages a position of 3 returns
     * without posting.
     */
    @Override
    public void onRepeat(int position) {
        if (!fragments.isEmpty()) {
            if (fragments.size() <= position || position < 0) {
                return;
            }
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                return;
            }
            LiveDataBus.get().with("common_auto_refresh_content").postValue(position);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onNavigationControllerReady(NavigationController tabController) {
        // Keeps the controller for handleDiversionTab and the deep-link step below.
        this.tabController = tabController;
        onControllerReady();
        // Applies the deep link the same way as a diversion event, but with no third level. For
        // example, main id 2 with tabs [1, 2, 4] matches position 1. If position 0 is selected,
        // setSelect(1) is called and onSelected delivers the bean.
        if(deepLinkMainTabId > -1 && CollectionUtils.isNotEmpty(bottomTabs)){
            for(int i = 0 ; i < bottomTabs.size() ; i ++){
                if(deepLinkMainTabId == bottomTabs.get(i).id){
                    pendingDiversion = new DiversionTabLandBean(-1,deepLinkSecondaryTabId,-1);
                    if (tabController.getSelected() == i) {
                        if (pendingDiversion != null) {
                            BaseFragment baseFragment = (BaseFragment) fragments.get(i);
                            baseFragment.onDiversionTabLand(pendingDiversion);
                            pendingDiversion = null;
                        }
                    } else {
                        tabController.setSelect(i);
                    }
                }
            }
        }
    }

    @Override
    public void onSelected(int newIndex, int oldIndex) {
        LogUtils.info("lhq_tag", "selected index: " + newIndex);
        // Both indices must fall inside fragments; an out-of-range old index skips the whole
        // switch, including the later hooks.
        if (fragments.isEmpty() || fragments.size() <= newIndex || fragments.size() <= oldIndex) {
            return;
        }
        Fragment newFragment = fragments.get(newIndex);
        Fragment oldFragment = fragments.get(oldIndex);
        if (newFragment != null) {
            // Hides the old page and shows or adds the new one in one transaction. Executing it
            // immediately makes sure the new page is attached before it receives the diversion
            // below.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (oldFragment != null) {
                ft.hide(oldFragment);
            }
            if (newFragment.isAdded()) {
                ft.show(newFragment);
            } else {
                if (newFragment instanceof MainFragment) {
                    ft.add(R.id.frameLayout, newFragment, MainFragment.TAG);
                } else {
                    ft.add(R.id.frameLayout, newFragment);
                }
            }
            ft.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
            if(pendingDiversion != null){
                BaseFragment baseFragment = (BaseFragment)newFragment;
                baseFragment.onDiversionTabLand(pendingDiversion);
                pendingDiversion = null;
            }
        }
        updateStatusBar();
        onTabChanged();
        updateBottomBar();
        // Records the new position in the activity view model's tab-selection holder after the
        // other hooks have run.
        mainViewModel
                .getTabSelection()
                .update(newIndex);
    }

    /**
     * Empty; it is called from onNavigationControllerReady and from the seven-day refresh event.
     */
    public final void onControllerReady() {
    }

    public final void updateStatusBar() {
    }

    public final void updateBottomBar() {
    }

    public final void onTabChanged() {
    }

    // The first back press shows a hint; a second press within two seconds exits.
    @Override
    public void onKeyBack() {
        if (!backPressedOnce) {
            // doOnSubscribe calls showExitHint as soon as the chain is subscribed, so the flag
            // turns on at once. The single emission is then delayed two seconds before onNext
            // turns it off.
            Observable
                    .create(emitter -> {
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        showExitHint(disposable);
                    })
                    .delay(2, TimeUnit.SECONDS)
                    .subscribe(new Observer<Object>() {

                        // Held so that onComplete or onError can dispose the subscription once the
                        // delayed emission is done.
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            backPressedOnce = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
        } else {
            // Second press inside the window: records the exit flag in MMKV, then finishes the
            // host activity.
            MMKVUtils.getInstance().putBoolean("mmkv_key_ws_appexit_with_splash", true);
            activity.finish();
        }
    }

    /**
     * Shows the exit hint toast and turns the flag on; the disposable argument is not read.
     */
    private void showExitHint(Disposable disposable) {
        ToastUtils.show("再按一次退出");
        backPressedOnce = true;
    }

    /**
     * Forwards the bubble to every MainFragment child. It does nothing when the activity is not
     * valid, and any throwable from the children is swallowed.
     */
    public void dispatchAssistantBubble(SwitcherConfigBean.AssistantBubble bubble) {
        try {
            if (!isActivityValid()) {
                return;
            }
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainFragment) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.showAssistantBubble(bubble);
                }
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Same pattern as dispatchAssistantBubble, passing the notice list to every MainFragment
     * child.
     */
    public void dispatchMallNotice(List<MainMallNotice> notices) {
        try {
            if (!isActivityValid()) {
                return;
            }
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainFragment) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.updateMallNotices(notices);
                }
            }
        } catch (Throwable t) {

        }
    }

    public void refreshMainFragments() {
        try {
            if (!isActivityValid()) {
                return;
            }
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainFragment) {
                    MainFragment mainFragment = (MainFragment) fragment;
                    mainFragment.showHelpIconDelayed();
                }
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragments) {
            // Keeps only the low 16 bits, where FragmentActivity leaves the caller's own code for
            // nested-fragment requests; for example, 0x10007 becomes 7. Every child receives the
            // result, not only the visible one.
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    public static class MainContainerFragmentStates extends StateHolder {

        /**
         * The tab bar is visible by default; onDestroy restores this value.
         */
        public final State<Boolean> tabBarVisible = new State<>(true);

        public final State<List<SwitcherConfigBean.BottomTabConfig>> tabList = new State<>(new ArrayList<>());

        /**
         * Holds a color resource id, not a resolved color.
         */
        public final State<Integer> scrimColor = new State<>(R.color.ws_color_0a000000);
    }

}
