package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UnReadBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.PushMessages;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.proxy.PushMessageManage;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.MessageUtil;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment;
import com.zennora.reader.wangshu.utils.OnNavigationControllerListener;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.google.gson.reflect.TypeToken;

/**
 * Hosts one child fragment per configured bottom tab in R.id.frameLayout. Switching tabs hides and
 * shows them rather than replacing them, so each tab keeps its state.
 */
public class MainContainerFragment extends BaseFragment implements OnTabItemSelectedListener, OnNavigationControllerListener {

    public static boolean isFirstTabShown = false;
    public static boolean isThirdTabShown = false;
    public String sourceId;
    public WsMainRequester requester;
    public NavigationController tabController;
    public MainMessenger messenger;
    public final List<Fragment> fragments = new ArrayList<>();
    public List<MainTabBean> topChannels =  new ArrayList<>();

    public List<SwitcherConfigBean.BottomTabConfig> bottomTabs;
    public MainContainerFragmentStates states;

    public boolean backPressed;

    public int mainTabId = -1;
    public int secondaryTabId = -1;

    public DiversionTabLandBean pendingDiversion;

    /**
     * Emits exactly one item and then completes. This is the single tick that ends the back-press
     * window.
     */
    public static void emitOnce(ObservableEmitter emitter) throws Exception {
        emitter.onNext(new Object());
        emitter.onComplete();
    }

    /**
     * Runs at subscribe time, before the delay, so the toast and the flag take effect immediately.
     */
    private void onFirstBackPressed(Disposable disposable) throws Exception {
        ToastUtils.show("再按一次退出");
        backPressed = true;
    }

    /**
     * A negative main tab key means no tab should change. Otherwise the matching tab is selected
     * and the secondary and third-level keys are passed to that tab's fragment. This relies on the
     * fragments index matching the bottomTabs index, which holds only when every configured id
     * produced a fragment in setupTabs.
     */
    private void handleDiversionTab(DiversionTabLandBean diversionTabLandBean){
        if(diversionTabLandBean.getMainTabKey() < 0){
            return;
        }
        List<SwitcherConfigBean.BottomTabConfig> tabs = states.bottomTabs.get();
        if(CollectionUtils.isNotEmpty(tabs)){
            for(int i = 0; i < tabs.size(); i ++){
                if(diversionTabLandBean.getMainTabKey() == tabs.get(i).id){
                    // The main key is set to -1 because the tab switch is handled here. The child
                    // fragment only needs the lower-level keys.
                    pendingDiversion = new DiversionTabLandBean(-1,
                            diversionTabLandBean.getSecondaryTabKey(),
                            diversionTabLandBean.getThreeLevel());
                    // If the target tab is already showing, onTabChanged will not run, so the
                    // diversion is delivered at once. Otherwise it waits in pendingDiversion until
                    // onTabChanged shows the fragment.
                    int index = tabController.getSelected();
                    if(index == i){
                        if(pendingDiversion != null){
                            BaseFragment baseFragment = (BaseFragment)fragments.get(i);
                            baseFragment.onDiversionTabLand(pendingDiversion);
                            pendingDiversion = null;
                        }
                    }else{
                        tabController.setSelect(i);
                    }
                }
            }
        }
    }

    private void onMainKeyBack(Boolean data){
        onBackPressed();
    }

    public static MainContainerFragment newInstance(String sourceId, int mainTabId, int subTabId) {
        MainContainerFragment fragment = new MainContainerFragment();
        Bundle args = new Bundle();
        args.putString("ext_source_id", sourceId);
        args.putInt("main_tab_id", mainTabId);
        args.putInt("secondary_tab_id", subTabId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preselects by tab id, not by position. A mainTabId of -1 leaves the default selection
     * unchanged.
     */
    @Override
    public void onNavigation(NavigationController tabController) {
        this.tabController = tabController;
        if(mainTabId > -1){
            if(CollectionUtils.isNotEmpty(bottomTabs)){
                for(int i = 0; i < bottomTabs.size(); i ++){
                    if(bottomTabs.get(i).id == mainTabId){
                        this.tabController.setSelect(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads the arguments, builds the fragment list in bottom tab order and shows the first tab.
     * Tab ids outside 1 to 5 add no fragment. At least one fragment must result, because
     * fragments.get(0) is used below.
     */
    public final void setupTabs() {
        if(getArguments() != null){
            sourceId = getArguments().getString("ext_source_id");
            mainTabId = getArguments().getInt("main_tab_id");
            secondaryTabId = getArguments().getInt("secondary_tab_id");
        }
        MMKVUtils.getInstance().getString("mmkv_tag_bottom_tab_config");
        // The tab layout always comes from the bundled asset file. The same list is pushed into
        // states so that handleDiversionTab can read it.
        bottomTabs = new Gson().fromJson(AssetsJsonUtils.readJson(mActivity,"local_bottom_js_tab.json"),
                new TypeToken<List<SwitcherConfigBean.BottomTabConfig>>() {
        }.getType());
        states.bottomTabs.set(bottomTabs);

        String topChannelsText = MMKVUtils.getInstance().getString("mmkv_jinshu2_main_top_channel_v2");
        if(!TextUtils.isEmpty(topChannelsText)){
            try{
                // If parsing fails, the empty list stays and MainFragment gets no saved channels.
                topChannels =  new Gson().fromJson(topChannelsText, new TypeToken<List<MainTabBean>>() {
                }.getType());
            } catch (Exception ignore){

            }
        }

        // 加载主页Fragments
        for (int i = 0; i < bottomTabs.size(); i++) {
            if (bottomTabs.get(i).id == 1) {
                fragments.add(MainFragment.newInstance(sourceId, topChannels));
            } else if (bottomTabs.get(i).id == 2) {
                fragments.add(MainFavoriteFragment.newInstance());
            } else if (bottomTabs.get(i).id == 3) {
                fragments.add((Fragment) ARouter.getInstance()
                        .build("/benefits/main/container")
                        .withString("url", Constant.Url.getUrl()).navigation());
            } else if (bottomTabs.get(i).id == 5) {
                fragments.add((Fragment) ARouter.getInstance()
                        .build("/novel/classifyFirst")
                        .withString("param_from_type", "main").navigation());
            } else if (bottomTabs.get(i).id == 4) {
                fragments.add(MineFragment.newInstance());
            }
        }
        // These static flags record whether position 0 or position 2 is on screen. onTabChanged
        // keeps them current.
        isFirstTabShown = true;
        isThirdTabShown = false;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if(fragments.get(0).isAdded()){
            transaction.show(fragments.get(0));
        }else{
            // The first tab is always added under MainFragment.TAG, whatever its type.
            transaction.add(R.id.frameLayout, fragments.get(0), MainFragment.TAG);
        }
        transaction.commitAllowingStateLoss();
        // Runs the transaction now so the first tab is attached before this method returns.
        getChildFragmentManager().executePendingTransactions();
    }

    public final void observeLiveData() {
        LiveDataBus.get().with("common_disversion_tab_land", DiversionTabLandBean.class)
                .observe(getViewLifecycleOwner(), this::handleDiversionTab);
        LiveDataBus.get().with("common_sync_sync_main_key_back", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onMainKeyBack);

        LiveDataBus.get().with("key_cancel_benefits_main_tab_tag").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (tabController == null) {
                    return;
                }
                if (CollectionUtils.isEmpty(bottomTabs)) {
                    return;
                }
                // Id 3 is the tab that setupTabs fills from the benefits route.
                int selectTabId = 3;
                int selectInd = -1;
                for (int i = 0; i < CollectionUtils.size(bottomTabs); i++) {
                    if (bottomTabs.get(i).id == selectTabId) {
                        selectInd = i;
                        break;
                    }
                }
                if (selectInd == -1) {
                    return;
                }
                tabController.setSelect(selectInd, false);
            }
        });
    }

    /**
     * A negative or out-of-range position posts nothing.
     */
    @Override
    public void onRepeat(int pos) {
        if (fragments.size() > 0 && fragments.size() > pos) {
            if (pos < 0) {
                return;
            }
            Fragment fragment = fragments.get(pos);
            if (fragment != null) {
                LiveDataBus.get().with("common_auto_refresh_content").postValue(pos);
            }
        }
    }

    /**
     * Remembers, as a yyyyMMdd string in the default time zone, the last day the benefits tab was
     * selected. The call with true happens only while another tab is showing and no selection has
     * been recorded for today. The stored day is compared by string equality, so it rolls over at
     * local midnight.
     */
    public final void updateBenefitsTab() {
        if (tabController == null) {
            return;
        }
        if (CollectionUtils.isEmpty(bottomTabs)) {
            return;
        }
        int selectTabId = 3;
        int selectInd = -1;
        for (int i = 0; i < CollectionUtils.size(bottomTabs); i++) {
            if (bottomTabs.get(i).id == selectTabId) {
                selectInd = i;
                break;
            }
        }
        if (selectInd == -1) {
            return;
        }
        int curTabIndex = tabController.getSelected();
        if (curTabIndex == selectInd) {
            // 已选中，记录当天日期
            tabController.setSelect(selectInd, false);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String today = sdf.format(new Date());
            MMKVUtils.getInstance().putString("mmkv_key_ws_benefits_tag_select_time", today);
        } else {
            // 未选中，当天尚未选中过时才处理
            String selectTimeStr = MMKVUtils.getInstance().getString("mmkv_key_ws_benefits_tag_select_time");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String today = sdf.format(new Date());
            if (!today.equals(selectTimeStr)) {
                tabController.setSelect(selectInd, true);
            }
        }
    }

    public boolean isStatEnabled() {
        return true;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_main_container, 146, states)
                .addBindingParam(92, this)
                .addBindingParam(73, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MainContainerFragmentStates.class);
        messenger = getActivityScopeViewModel(MainMessenger.class);
        requester = getApplicationScopeViewModel(WsMainRequester.class);
    }

    @Override
    public void initListener() {
        setupTabs();
        observeLiveData();
    }

    @Override
    public void onSelected(int currentPos, int oldPos) {
        // Both positions must fall inside fragments. Otherwise the switch is ignored.
        if (fragments.size() > 0 && fragments.size() > currentPos &&
                fragments.size() > oldPos) {
            isFirstTabShown = currentPos == 0;
            isThirdTabShown = currentPos == 2;
            Fragment currentFragment = fragments.get(currentPos);
            if (currentFragment != null) {
                Fragment oldFragment = fragments.get(oldPos);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (oldFragment != null) {
                    transaction.hide(oldFragment);
                }
                if (currentFragment.isAdded()) {
                    transaction.show(currentFragment);
                }else{
                    // Only MainFragment gets a tag, so it can be looked up by tag later.
                    if(currentFragment instanceof MainFragment){
                        transaction.add(R.id.frameLayout, currentFragment, MainFragment.TAG);
                    }else{
                        transaction.add(R.id.frameLayout, currentFragment);
                    }
                }
                transaction.commitAllowingStateLoss();
                // The new fragment must be attached before it receives the pending diversion.
                getChildFragmentManager().executePendingTransactions();
                if (pendingDiversion != null) {
                    BaseFragment pageFragment = (BaseFragment) currentFragment;
                    pageFragment.onDiversionTabLand(pendingDiversion);
                    pendingDiversion = null;
                }
            }
            // Runs after every tab switch so the benefits selection state stays current.
            updateBenefitsTab();

        }
    }

    /**
     * Double press to exit. The first press shows a toast and sets backPressed. The flag clears
     * two seconds later. A second press inside that window records the exit in MMKV and finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (!backPressed) {
            Observable.create(MainContainerFragment::emitOnce)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::onFirstBackPressed)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribe(new io.reactivex.Observer<Object>() {
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            backPressed = false;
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
            //退出app
            MMKVUtils.getInstance().putBoolean("mmkv_key_ws_appexit_with_splash", true);
            mActivity.finish();
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        requester.placeholder();
        // The observer is tied to the fragment lifecycle, not the view lifecycle. It is registered
        // before the unread request is sent.
        requester.getUnReadResult().observe(this, new Observer<DataResult<UnReadBean>>() {
            @Override
            public void onChanged(DataResult<UnReadBean> result) {
                // Counts change only on a successful response that carries a result.
                if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
                    MessageUtil.likeCount = result.getResult().like;
                    MessageUtil.replyCount = result.getResult().reply;
                    PushMessageManage.getInstance().getMessenger().send(new PushMessages(100));
                }
            }
        });
        requester.loadUnReadCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab fragment gets the result, not only the visible one. For example, request code
        // 0x10005 arrives as 5.
        for (Fragment f : fragments) {
            // 子 Fragment 只取请求码的低 16 位
            f.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With this null, bus events received after destroy return early in their handlers.
        tabController = null;
        states.active.set(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        messenger.input(new Messages(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBenefitsTab();
    }

    public static class MainContainerFragmentStates extends StateHolder {
        public final State<Boolean> active = new State<>(true);
        public final State<List<SwitcherConfigBean.BottomTabConfig>> bottomTabs = new State<>(new ArrayList<>());

        public final State<Integer> backgroundColor = new State<>(R.color.ws_white);
        public final State<Integer> overlayColor = new State<>(R.color.ws_color_0a000000);
    }
}
