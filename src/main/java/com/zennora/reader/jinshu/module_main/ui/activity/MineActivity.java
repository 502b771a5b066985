/*
 * Hosts a two-page screen of history and collection cards, each a CommonCardFragment in a
 * ViewPager2, together with a masked user id and a settings popup that slides in from the right.
 * Setup is spread over the base-class hooks, and they depend on each other. getDataBindingConfig
 * creates the pager adapter and click proxy, and onInput and onOutput later fill and wire them.
 * onInput also registers the result launcher, so when an activity started through launchForResult
 * finishes with RESULT_OK, both fragments refresh. The popup stores the recommend switch in MMKV,
 * dials the stored service phone, opens agreement pages and triggers the shared requester.
 */
package com.zennora.reader.jinshu.module_main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.state.State;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.ViewPagerCommonAdapter;
import com.zennora.reader.jinshu.module_main.domain.request.WsMainRequester;
import com.zennora.reader.jinshu.module_main.ui.WsBaseActivity;
import com.zennora.reader.jinshu.module_main.ui.fragment.CommonCardFragment;
import com.zennora.reader.jinshu.module_main.view.WsMineSettingView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import toast.ToastUtils;

public class MineActivity extends WsBaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Intent extra read in onInitData; when true, the collection tab instead of the history tab
     * gets the 1 flag.
     */
    public static final String SHOW_COLLECT_EXTRA = "SHOW_COLLECT";
    public MineActivityStates states;
    public ClickProxy clickProxy;
    public ViewPagerCommonAdapter pagerAdapter;
    public CommonCardFragment historyFragment;
    public CommonCardFragment collectFragment;
    public WsMainRequester requester;

    /**
     * Static accessor that the popup's anonymous listener uses to reach this activity's requester.
     */
    public static WsMainRequester getRequester(MineActivity activity) {
        return activity.requester;
    }

    /**
     * Assigned in onInput; launchForResult dereferences it, so it can only be used after onInput
     * has run.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Receives results from resultLauncher. RESULT_OK makes both fragments reload with load type 1
     * (refresh), and any other code changes nothing. Both fragments are created in onInput before
     * the launcher is registered, so they exist whenever a result arrives.
     */
    private void onLaunchResult(ActivityResult result) {
        if (result == null) {
            return;
        }
        if (result.getResultCode() == Activity.RESULT_OK) {
            historyFragment.loadData(1);
            collectFragment.loadData(1);
        }
    }

    /**
     * Asks the package manager for the default-match handler and returns false when nothing
     * resolves. For example, an intent with two candidate apps and no default resolves to the
     * system entry, so this returns false; one installed handler returns true.
     */
    public boolean canResolveActivity(Context context, Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) {
            return false;
        }
        // the "android" package means only the system chooser resolved it
        return !"android".equals(info.activityInfo.packageName);
    }

    /**
     * The pager adapter and click proxy are created here, so onInput's setData and onOutput's
     * listener assignment rely on this having run first. states is passed as the bound view model,
     * so initViewModel must already have assigned it.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        pagerAdapter = new ViewPagerCommonAdapter(this);
        return new DataBindingConfig(R.layout.ws_activity_mine, BR.vm, states)
                .addBindingParam(BR.tabSelectedListener, this)
                .addBindingParam(BR.pageChangeCallback, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pagerAdapter)
                .addBindingParam(BR.context, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineActivityStates.class);
        requester = getActivityScopeViewModel(WsMainRequester.class);
        // Registering the requester as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        this.getLifecycle().addObserver(requester);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Converted to 1 or 0 so it can be XOR-ed. With the extra true, history gets 1 ^ 1 = 0 and
        // collection gets 1. With the extra absent or false, history gets 1 and collection 0.
        // Exactly one tab holds 1 either way.
        int showCollect = getIntent().getBooleanExtra(SHOW_COLLECT_EXTRA, false) ? 1 : 0;

        states.tabs.set(new ArrayList<>(Arrays.asList(
                new MainTabBean(1, getString(R.string.ws_mine_history_title), showCollect ^ 1),
                new MainTabBean(2, getString(R.string.ws_mine_collect_title), showCollect))));
    }

    @Override
    public void onInput() {
        super.onInput();

        String userInfo = UserAccountUtils.getUserId();
        if (!TextUtils.isEmpty(userInfo)) {
            // The id is cut to its first and last two characters, so 12345678 becomes 12****78
            // before the label prefix is added. Empty and one-character ids leave userInfo at its
            // initial empty string. Ids of two or three characters overlap, so ab shows as
            // ab****ab.
            if (userInfo.length() >= 2) {
                userInfo = userInfo.substring(0, 2) + "****" + userInfo.substring(userInfo.length() - 2);
                userInfo = "用户：" + userInfo;
                states.userInfo.set(userInfo);
            }
        }

        // Index 0 is history and index 1 is collection, matching the tab order built in
        // onInitData.
        List<Fragment> list = new ArrayList<>();
        historyFragment = CommonCardFragment.newInstance(CommonCardFragment.CardType.HISTORY_TYPE);
        collectFragment = CommonCardFragment.newInstance(CommonCardFragment.CardType.COLLECT_TYPE);
        list.add(historyFragment);
        list.add(collectFragment);

        pagerAdapter.setData(list);
        // AndroidX only accepts registerForActivityResult before the activity reaches STARTED, so
        // this call must stay in a hook that runs that early.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                MineActivity.this::onLaunchResult);
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // The layout routes toolbar clicks through the proxy created in getDataBindingConfig.
        clickProxy.setOnClickListener(this::onToolbarClick);
    }

    public void launchForResult(Intent intent) {
        resultLauncher.launch(intent);
    }

    /**
     * Only the back and more icons are handled; any other view id is ignored.
     */
    private void onToolbarClick(View view) {
        int vId = view.getId();
        if (vId == R.id.ws_mine_iv_back) {
            finish();
        } else if (vId == R.id.ws_mine_iv_more) {
            showMorePopup();
        }
    }


    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the icon and text color resources from PageModeUtils into the bound states so
        // the views pick up the current mode.
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColorPrimary.set(PageModeUtils.getInstance().getTextResColor333333());
        states.textColorSecondary.set(PageModeUtils.getInstance().getTextResColor666666());
    }

    public final void showMorePopup() {
        // Logs the popup show under page code wkr328, the same value pageCode returns.
        NewStat.getInstance().recordShow(null, "wkr328", "wkr32803", "wkr3280301", null, System.currentTimeMillis(), null);
        WsMineSettingView settingView = new WsMineSettingView(MineActivity.this, new WsMineSettingView.ClickListener() {
            @Override
            public void onRecommendSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only persists the flag; nothing in this class reads it back.
                MMKVUtils.getInstance().putBoolean("mmvk_key_ws_recommend_switch", isChecked);
            }

            @Override
            public void onClearCacheClick(View view) {
                ToastUtils.show("缓存清理成功");
            }

            @Override
            public void onServicePhoneClick(View view) {
                // When the stored number is missing or empty, no dialer opens. ACTION_DIAL only
                // fills in the dialer and does not place the call.
                String phone = MMKVUtils.getInstance().getString("mmkv_service_phone");
                if (!TextUtils.isEmpty(phone)) {
                    Uri uri = Uri.parse("tel:" + phone);
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(dialIntent);
                }
            }

            @Override
            public void onAgreementClick(View view) {
                // Maps the tapped view to one of three agreement pages; any other id returns
                // without navigating.
                String url = null;
                int id = view.getId();
                if (id == R.id.ws_mine_tv_privacy_agreement) {
                    url = "https://pages.reader.example/static/read/i/privacy.html";
                } else if (id == R.id.ws_mine_tv_user_agreement) {
                    url = "https://pages.reader.example/static/read/i/user_agreement.html";
                } else if (id == R.id.ws_mine_tv_sdk_agreement) {
                    url = "https://pages.reader.example/static/read/i/sdk.html";
                } else {
                    return;
                }

                // Opens the chosen page through the ARouter webview route, passing it as the url
                // string extra.
                ARouter.getInstance().build("/webview/activity/main")
                        .withString("url", url).navigation();
            }

            @Override
            public void onRequestClick(View view) {
                // Goes through getRequester to reach the activity-scoped requester from inside the
                // anonymous class.
                getRequester(MineActivity.this).request();
            }
        });
        // Slides in from the right with no dimmed background and is destroyed on dismiss, so each
        // tap on the more icon builds a fresh settings view.
        new XPopup.Builder(this)
                .hasShadowBg(Boolean.FALSE)
                .animationDuration(1000)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(settingView)
                .show();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Bound as the layout's vm. The three color states start from PageModeUtils at construction
     * and are refreshed by refreshUIWithNightChange.
     */
    public static class MineActivityStates extends StateHolder {
        public final State<List<MainTabBean>> tabs = new State<>(new ArrayList<>());
        public final State<Integer> tabCount = new State<>(3);
        public final State<Boolean> visible = new State<>(true);
        public final State<String> userInfo = new State<>("");
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> textColorPrimary = new State<>(
                PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> textColorSecondary = new State<>(PageModeUtils.getInstance().getTextResColor666666());

    }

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

    /**
     * Page code for reports; it matches the one showMorePopup records.
     */
    @Override
    public String pageCode() {
        return "wkr328";
    }
}
