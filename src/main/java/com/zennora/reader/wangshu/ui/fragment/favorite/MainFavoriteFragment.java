/*
 * Builds a tabbed page whose tabs and ViewPager2 child pages come from a tab config stored as
 * JSON, or from a bundled asset when none is stored, and drives a sign button, a usage-time
 * readout and a bottom login bar through the State fields of MainFavoriteFragmentState. Tab
 * selection sets tabPosition, which onDiversionTabLand and onHiddenChanged use to find the current
 * child page by its ViewPager2 tag. Sign info comes from MainFavoriteRequest through LiveData and
 * updates signStatus, which the button text and the sign reports read. onResume and
 * onHiddenChanged refresh usage time, sign info and the login bar while the page shows. Hiding,
 * pausing or destroying the page cancels the countdown that hides the login bar.
 */
package com.zennora.reader.wangshu.ui.fragment.favorite;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.control.BookShelfReportControl;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArguments;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.JumpLoginInterceptor;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_ui.listener.BottomTransLoginListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.ViewPagerCommonAdapter;
import com.zennora.reader.wangshu.data.bean.FavoriteTextChainRecommendBean;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.ShelfTabConfigBean;
import com.zennora.reader.wangshu.data.bean.SignInfoBean;
import com.zennora.reader.wangshu.domain.request.MainFavoriteRequest;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

/**
 * Acts as its own tab listener, bottom-login-bar close listener and banner click listener, and is
 * passed into the binding twice in getDataBindingConfig.
 */
public class MainFavoriteFragment extends BaseFragment
        implements TabLayout.OnTabSelectedListener, BottomTransLoginListener, OnBannerListener<FavoriteTextChainRecommendBean> {

    public ClickProxy clickProxy;
    public MainFavoriteFragmentState fragmentState;
    public MainFavoriteRequest request;
    public ViewPagerCommonAdapter pagerAdapter;
    /**
     * Index of the last tab reported by onTabSelected. It starts at 0 and is the only way the
     * current child page is found.
     */
    public int tabPosition = 0;
    /**
     * The two scale endpoints are animated between over 200 ms in updateTabStyle.
     */
    public final float selectedTabScale = 1.3f;
    public final float unselectedTabScale = 1.0f;
    /**
     * Pending delayed forward scheduled by onDiversionTabLand. It is disposed and cleared in
     * onDestroy.
     */
    public Disposable tabSwitchDisposable;
    /**
     * Countdown that hides the login bar. startLoginPromptCountdown replaces it, and
     * cancelLoginPromptCountdown disposes it and sets it to null.
     */
    public Disposable promptDisposable;
    /**
     * True between onResume and onPause. While it is false, onHiddenChanged neither refreshes nor
     * cancels anything.
     */
    public boolean resumed;
    /**
     * Last value passed to onHiddenChanged. isPageHidden returns it, and onResume skips the
     * refresh while it is true.
     */
    public boolean hidden = false;
    /**
     * Set only from a successful sign-info result. A value of 1 selects the signed text, and any
     * other value selects the go-sign text. The sign click also passes it to reportSign.
     */
    public int signStatus = 0;

    public static MainFavoriteFragment newInstance() {
        MainFavoriteFragment fragment = new MainFavoriteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        fragmentState = getFragmentScopeViewModel(MainFavoriteFragmentState.class);
        request = getFragmentScopeViewModel(MainFavoriteRequest.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter must exist before the binding config because it is bound as a parameter. It
        // uses the child fragment manager, so later page lookups go through
        // getChildFragmentManager. clickProxy is assigned only inside this chain, so initListener
        // depends on this method having run first.
        pagerAdapter = new ViewPagerCommonAdapter(getChildFragmentManager(), getLifecycle());
        // the numbers are the generated data-binding variable ids
        return new DataBindingConfig(R.layout.ws_fragment_main_favorite, 146, fragmentState)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(5, pagerAdapter)
                .addBindingParam(91, new OnPageChangeCallbackListener())
                .addBindingParam(140, this)
                .addBindingParam(17, this);
    }

    @Override
    public boolean isPageHidden() {
        return hidden;
    }

    @Override
    public void loadTabs() {
        super.loadTabs();

        // Gson returns null for a null or empty string, and that result then reaches the emptiness
        // check below.
        String config = MMKVUtils.getInstance().getString("mmkv_tag_shelf_tag_config");
        Gson myGson = new Gson();
        Type listType = new TypeToken<List<ShelfTabConfigBean>>() {
        }.getType();
        List<ShelfTabConfigBean> configList = myGson.fromJson(config, listType);
        // fall back to the bundled tab configuration when none is stored
        if (CollectionUtils.isEmpty(configList)) {
            // A no-video mode of 1 selects the no-video asset, and any other value selects the
            // default asset.
            if (UserAccountUtils.getNoVideoMode() == 1) {
                configList = myGson.fromJson(AssetsJsonUtils.readJson(mActivity, "local_book_shelf_tab_config_no_video.json"), listType);
            } else {
                configList = myGson.fromJson(AssetsJsonUtils.readJson(mActivity, "local_book_shelf_tab_config.json"), listType);
            }
        }

        List<MainTabBean> tabs = new ArrayList<>();
        // Tabs and pages are built from the same list in the same order, so tab i always matches
        // page i. Each entry's subTab is serialized back to JSON for its child page.
        for (ShelfTabConfigBean c: configList) {
            tabs.add(new MainTabBean(c.tabId, c.tabName, c.tabSelect));
        }
        fragmentState.tabs.set(tabs);

        List<Fragment> childFragments = new ArrayList<>();
        for (ShelfTabConfigBean c: configList) {
            childFragments.add(FavoriteParentFragment.newInstance(c.tabId, new Gson().toJson(c.subTab)));
        }
        pagerAdapter.setData(childFragments);

        // This resets the bottom description to the default tips text. onSignInfoChanged may later
        // replace it with reward text.
        updateSignButtonText();
        fragmentState.bottomLoginDesc.set(getString(R.string.common_bottom_trans_login_desc_tips_text));
    }

    /**
     * Chooses tabIndex by scanning the tabs. A threeLevel of 3 stops at the first tab with id 2.
     * Otherwise, because the loop keeps going, the last tab whose id equals secondaryTabKey wins.
     * For example, with ids [1,2,3], key 3 and threeLevel 0, tabIndex becomes 2. With threeLevel 3
     * the result becomes 1 even if tab 0 matched the key first. A negative key skips the
     * selection.
     */
    @Override
    public void onDiversionTabLand(DiversionTabLandBean bean) {
        if (bean == null) {
            return;
        }
        List<MainTabBean> mainTabBeans = fragmentState.tabs.get();
        boolean checkSencond = CollectionUtils.isNotEmpty(mainTabBeans);
        if (checkSencond && bean.getSecondaryTabKey() >= 0) {
            for (int i = 0; i < mainTabBeans.size(); i++) {
                if (bean.getThreeLevel() == 3 && mainTabBeans.get(i).tabId == 2) {
                    fragmentState.tabIndex.set(i);
                    break;
                }
                if (bean.getSecondaryTabKey() == mainTabBeans.get(i).tabId) {
                    fragmentState.tabIndex.set(i);
                }
            }
        }
        // After 200 ms on the main thread the bean is forwarded to the current child. tabPosition
        // is read when the timer fires, not when it is scheduled, and errors are dropped.
        if (bean.getThreeLevel() > 0) {
            // ViewPager2 tags its child fragments as "f" + item id
            tabSwitchDisposable = Observable.just(true).delay(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                BaseFragment childFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("f" +
                        pagerAdapter.getItemId(tabPosition));
                if (childFragment != null) {
                    childFragment.onDiversionTabLand(bean);
                }
            }, throwable -> {
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The report control gets a provider that reads this fragment's page code on each call
        // instead of a copied value.
        BookShelfReportControl.INSTANCE.setRepArguments(new SimpleRepArguments() {
            @Override
            @Nullable
            public String getPageCode() {
                return MainFavoriteFragment.this.getPageCode();
            }
        });

        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clicks that arrive after the fragment is detached or no longer alive are
                // ignored.
                if (!isFragmentAlive() || !isAdded()) {
                    return;
                }
                if (v.getId() == R.id.cl_search) {
                    BookShelfReportControl.INSTANCE.reportSearchClick();
                    ARouter.getInstance().build("/search/main/container").navigation();
                } else if (v.getId() == R.id.cl_histroy) {
                    BookShelfReportControl.INSTANCE.reportHistoryClick();
                    ARouter.getInstance().build("/main/activity/history").navigation(mActivity);
                } else if (v.getId() == R.id.login_view) {
                    // The login click is counted in PayUtils.loginClickCount. gtcAvailable then
                    // chooses between the popup route and the other login route.
                    NewStat.getInstance().onClick(null, "wkr333", "wkr33303", "wkr27010388", null, System.currentTimeMillis(), null);
                    PayUtils.loginClickCount++;
                    if (GtcHolderManager.gtcAvailable) {
                        ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                    } else {
                        ARouter.getInstance().build("/login/activity/other").navigation();
                    }
                } else if (v.getId() == R.id.ll_sign_contain) {
                    // This report passes 2 with the current signStatus, while onSignInfoChanged
                    // reports with 1. The benefits page is opened with the need-login flag set.
                    BookShelfReportControl.INSTANCE.reportSign(2, signStatus);
                    ARouter.getInstance().build("/benefits/main/containerActivity")
                            .withBoolean(JumpLoginInterceptor.KEY_NEED_LOGIN, true)
                            .withString("url", Constant.Url.getBenefitsUrl())
                            .navigation();
                }
            }
        });
        observeLiveData();
    }

    /**
     * Both observers are tied to the view lifecycle owner, so they stop when the view is
     * destroyed. A login event refreshes both the login bar and the sign button text.
     */
    public final void observeLiveData() {
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                updateBottomLogin();
                updateSignButtonText();
            }
        });
        request.getSignInfoResult().observe(getViewLifecycleOwner(), result -> {
            onSignInfoChanged(result);
        });
    }

    /**
     * Only a successful result with a body changes anything, so a failure keeps the previous
     * signStatus and text. A rewardNum above 0, for example 50, is formatted into the bottom
     * description. Otherwise the description keeps its current text.
     */
    private void onSignInfoChanged(DataResult<SignInfoBean> result) {
        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
            signStatus = result.getResult().signStatus;
            updateSignButtonText();

            BookShelfReportControl.INSTANCE.reportSign(1, result.getResult().signStatus);
            if (result.getResult().rewardNum > 0) {
                String format = String.format(Locale.getDefault(), getString(R.string.shelf_bottom_login_format), result.getResult().rewardNum);
                fragmentState.bottomLoginDesc.set(format);
            }
        }
    }

    /**
     * The indicator in the state is visible only when the first tab, position 0, is selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabPosition = tab.getPosition();
        fragmentState.tabIndicatorVisibility.set(tabPosition == 0 ? "visible": "invisible");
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
     * Works only on tabs with a custom view, and each child view is null-checked. Selecting makes
     * the name bold and dark, scales it from 1.0 to 1.3 and shows the gradient guide. Deselecting
     * reverses the scale and sets the guide to GONE. Each animation starts from its endpoint, not
     * from the current scale.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView tvName = tabView.findViewById(R.id.ws_tv_tab_name);
        View tvGuide = tabView.findViewById(R.id.ws_tab_indicator);

        if (selected) {
            if (tvName != null) {
                tvName.setTypeface(Typeface.DEFAULT_BOLD);
                tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                ValueAnimator animator = ValueAnimator.ofFloat(unselectedTabScale, selectedTabScale);
                animator.setDuration(200);
                animator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    tvName.setScaleX(scale);
                    tvName.setScaleY(scale);
                });
                animator.start();
            }
            if (tvGuide != null) {
                tvGuide.setBackgroundResource(R.drawable.ws_shape_gradient_ffffa820_ffff6742_r2);
                tvGuide.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvName != null) {
                tvName.setTypeface(Typeface.DEFAULT);
                tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                ValueAnimator animator = ValueAnimator.ofFloat(selectedTabScale, unselectedTabScale);
                animator.setDuration(200);
                animator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    tvName.setScaleX(scale);
                    tvName.setScaleY(scale);
                });
                animator.start();
            }
            if (tvGuide != null) {
                tvGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every callback only delegates to the superclass, so page changes have no effect of their own
     * here.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int pixels) {
            super.onPageScrolled(position, positionOffset, pixels);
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

    /**
     * The indicator shows only when the page is visible and tab 0 is selected. Becoming visible
     * re-evaluates the login bar, and becoming invisible hides it without cancelling the
     * countdown.
     */
    public void onPageVisibilityChanged(boolean visible) {
        fragmentState.tabIndicatorVisibility.set(visible && tabPosition == 0? "visible": "invisible");
        if (visible) {
            updateBottomLogin();
        } else {
            fragmentState.loginBarVisible.set(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Usage time is refreshed only when the fragment is alive and not hidden.
        if (isFragmentAlive() && !hidden) {
            refreshUsageTime();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // tabPosition is bounds-checked against the adapter's item count before the current child
        // page is looked up by tag. The hidden state is forwarded to that child before this
        // fragment stores it.
        if (pagerAdapter != null && tabPosition >= 0 && tabPosition < pagerAdapter.getItemCount()) {
            Fragment childFragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(tabPosition));
            if (childFragment != null) {
                childFragment.onHiddenChanged(hidden);
            }
        }
        this.hidden = hidden;
        if (resumed) {
            if (hidden) {
                cancelLoginPromptCountdown();
            } else {
                refreshUsageTime();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Pausing stops the countdown, so the login bar's timeout does not fire while paused.
        cancelLoginPromptCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabSwitchDisposable != null) {
            if (!tabSwitchDisposable.isDisposed()) {
                tabSwitchDisposable.dispose();
            }
            tabSwitchDisposable = null;
        }
        // Disposing the delayed forward keeps it from reaching child pages after destroy.
        cancelLoginPromptCountdown();
    }

    /**
     * A null bean does nothing. The "read" subtype also records a read position. If a JSON put
     * fails, the error is ignored and the report is sent with whatever fields were added. The link
     * then opens through RouterManager.
     */
    @Override
    public void OnBannerClick(FavoriteTextChainRecommendBean bean, int position) {
        if (bean != null) {
            if ("read".equals(bean.subType)) {
                NewStat.getInstance().recordReadPosition("wkr33304");
            }
            JSONObject object = new JSONObject();
            try {
                object.put("acid", bean.acId);
                object.put("type", bean.subType);
            } catch (Exception e) {

            }
            NewStat.getInstance().onClick(null, "wkr333", "wkr33304", "wkr3330401", null, System.currentTimeMillis(), object);
            RouterManager.getInstance().openUrl(mActivity, bean.linkUrl);
        }
    }

    /**
     * Starts a sign-info load, then splits the tracked duration into hours and minutes. For
     * example, 8,100,000 ms is 135 minutes, which gives hour 2 and minute 15, shown as "02" in
     * minutesText and "15" in secondsText. Values above 9 are not padded, so 100 hours shows as
     * "100".
     */
    public final void refreshUsageTime() {
        request.loadSignInfo();

        long durationMillis = DurationStatisticsUtil.getDurationMillis();
        long minutes = durationMillis / 60000;
        long hour = minutes / 60;
        long minute = minutes % 60;
        fragmentState.minutesText.set("" + (hour > 9? hour: ("0" + hour)));
        fragmentState.secondsText.set("" + (minute > 9? minute: ("0" + minute)));
        updateBottomLogin();
    }

    @Override
    public void onCloseClick() {
        // Closing hides the bar but leaves any running countdown in place.
        fragmentState.loginBarVisible.set(false);
    }

    /**
     * A logged-in user never sees the bar. Otherwise the bar shows only when the stored value is
     * below TimeUtils.getCurrentTime(), and each such call sends a show report and restarts the
     * countdown.
     */
    public final void updateBottomLogin() {
        if (UserAccountUtils.isLogin()) {
            fragmentState.loginBarVisible.set(false);
        } else {
            int timestamp = MMKVUtils.getInstance().getInt("mmkv_common_key_bottom_trans_login");
            if (timestamp < TimeUtils.getCurrentTime()) {
                fragmentState.loginBarVisible.set(true);
                NewStat.getInstance().onShow(null, "wkr333", "wkr33301", "wkr27010388", null, System.currentTimeMillis(), null);
                startLoginPromptCountdown();
            } else {
                fragmentState.loginBarVisible.set(false);
            }
        }
    }

    // hides the login bar after the configured number of seconds
    public final void startLoginPromptCountdown() {
        int durationSeconds = MMKVUtils.getInstance().getInt("mmkv_key_favorite_login_prompt_time");
        // A stored value of 0 or less starts no countdown, so the bar stays until something else
        // hides it. Any running countdown is disposed before it is replaced.
        if (durationSeconds > 0) {
            if (promptDisposable != null && !promptDisposable.isDisposed()) {
                promptDisposable.dispose();
            }
            // intervalRange emits durationSeconds values starting at once and one second apart,
            // then completes. For example, 5 emits ticks 0 to 4 at 0 to 4 seconds, and completion
            // then hides the bar.
            promptDisposable = Flowable.intervalRange(0, durationSeconds, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(timer -> onCountdownTick(timer))
                    .doOnComplete(() -> onLoginPromptTimeout())
                    .subscribe();
        }
    }

    /**
     * Ticks have no effect; only completion matters.
     */
    public static void onCountdownTick(Long timer) throws Exception {

    }

    /**
     * Hides the bar and releases the finished countdown's disposable.
     */
    private void onLoginPromptTimeout() throws Exception {
        fragmentState.loginBarVisible.set(false);
        cancelLoginPromptCountdown();
    }

    /**
     * Can be called repeatedly: a null or already disposed countdown is just cleared.
     */
    public final void cancelLoginPromptCountdown() {
        if (promptDisposable != null) {
            if (!promptDisposable.isDisposed()) {
                promptDisposable.dispose();
            }
            promptDisposable = null;
        }
    }

    /**
     * Login state decides first. A logged-out user always gets the not-login text whatever
     * signStatus holds.
     */
    public void updateSignButtonText() {
        if (UserAccountUtils.isLogin()) {
            if (signStatus == 1) {
                fragmentState.signButtonText.set(getString(R.string.shelf_has_sign));
            } else {
                fragmentState.signButtonText.set(getString(R.string.shelf_go_sign));
            }
        } else {
            fragmentState.signButtonText.set(getString(R.string.ws_favorite_not_login_button_tips));
        }
    }

    /**
     * Observable values bound to the layout. This class writes tabs, tabIndex, loginBarVisible,
     * tabIndicatorVisibility, the two time texts, bottomLoginDesc and signButtonText.
     */
    public static class MainFavoriteFragmentState extends StateHolder {

        public final State<List<MainTabBean>> tabs = new State<>(new ArrayList<>());
        public final State<Boolean> firstLoad = new State<>(true);
        /**
         * Starts at -1, and here only onDiversionTabLand writes it.
         */
        public final State<Integer> tabIndex = new State<>(-1);
        public final State<Boolean> loginBarShown = new State<>(false);
        public final State<Boolean> loginBarVisible = new State<>(false);
        public final State<String> tabIndicatorVisibility = new State<>("visible");
        public final State<String> minutesText = new State<>("00");
        public final State<String> secondsText = new State<>("00");
        public final State<String> bottomLoginDesc = new State<>("");
        public final State<String> signButtonText = new State<>("");
        public final State<String> searchText = new State<>("");
        public final State<Boolean> pageEnabled = new State<>(true);
        public final State<Boolean> userInputEnabled = new State<>(true);
    }
}
