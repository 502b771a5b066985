/*
 * "Mine" screen with history and collection tabs, each a CommonCardFragment in a ViewPager2, plus
 * a right-side settings popup and an upgrade check. onInitData builds the tab list from the
 * SHOW_COLLECT extra. onInput sets the masked user name, creates both fragments and registers the
 * activity-result launcher. onOutput wires clicks and observes the switcher config. A RESULT_OK
 * from anything started through launchForResult reloads page 1 of both fragments. The settings
 * popup's logout callback loads the switcher config, which then opens the upgrade dialog or toasts
 * that there is no update.
 */
package com.zennora.reader.wangshu.ui.activity;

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
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.state.State;
import com.lxj.xpopup.enums.PopupPosition;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.ViewPagerCommonAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.ui.fragment.CommonCardFragment;
import com.zennora.reader.wangshu.view.UpdataVersionPopView;
import com.zennora.reader.wangshu.view.WsMineSettingView;

import toast.ToastUtils;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MineActivity extends WsBaseActivity implements TabLayout.OnTabSelectedListener {

    public ClickProxy clickProxy;
    public MineActivityStates mineActivityStates;
    public ViewPagerCommonAdapter viewPagerAdapter;
    public WsMainRequester mainRequester;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public CommonCardFragment historyFragment;
    public CommonCardFragment collectFragment;



    /**
     * 是否显示收藏tab
     */
    public boolean showCollect = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter must exist before the binding is built because it is one of the binding
        // parameters; it is also ready when onInput calls setData.
        viewPagerAdapter = new ViewPagerCommonAdapter(this);//设置adapter
        return new DataBindingConfig(R.layout.ws_activity_mine, 146, mineActivityStates)
                .addBindingParam(140, this)
                .addBindingParam(91, new OnPageChangeCallbackListener())
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(5, viewPagerAdapter)
                .addBindingParam(38,this);
    }

    @Override
    public void initViewModel() {
        mineActivityStates = getActivityScopeViewModel(MineActivityStates.class);
        mainRequester = getActivityScopeViewModel(WsMainRequester.class);
        // As a lifecycle observer, the requester receives this activity's lifecycle events.
        getLifecycle().addObserver(mainRequester);
    }


    /**
     * The framework calls this two-argument overload only for activities declared with
     * persistableMode persistAcrossReboots; normal setup goes through the one-argument onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // SHOW_COLLECT sets the third argument of each tab. With true, history gets 0 and collect
        // gets 1; with false, history gets 1 and collect gets 0.
        showCollect = getIntent().getBooleanExtra("SHOW_COLLECT",false);
        mineActivityStates.tabs.set(new ArrayList<>(Arrays.asList(
                new MainTabBean(1, getString(R.string.ws_mine_history_title), showCollect ? 0 : 1),
                new MainTabBean(2, getString(R.string.ws_mine_collect_title), showCollect ? 1 : 0))));
    }


    @Override
    public void onInput() {
        super.onInput();
        String name = UserAccountUtils.getUserName();
        // Keeps the first two and last two characters around four asterisks. For example, "abcdef"
        // shows as "用户：ab****ef", and "abc" shows as "用户：ab****bc" because the parts overlap.
        // Empty or one-character names leave the empty default.
        if (!TextUtils.isEmpty(name) && name.length() >= 2) {
            mineActivityStates.userName.set("用户：" + name.substring(0, 2) + "****" + name.substring(name.length() - 2));
        }



        List<Fragment> fragments = new ArrayList<>();
        // Added in the same order as the tab ids 1 and 2, so adapter position 0 is history.
        historyFragment = CommonCardFragment.newInstance("TYPE_HISTORY");
        collectFragment = CommonCardFragment.newInstance("TYPE_COLLECT");
        fragments.add(historyFragment);
        fragments.add(collectFragment);
        viewPagerAdapter.setData(fragments);

        //register for activity result
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleLaunchResult(result);
        });

    }

    private void handleLaunchResult(ActivityResult result) {
        // Any OK result reloads page 1 of both fragments; other result codes leave the lists as
        // they are.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            historyFragment.loadPage(1);
            collectFragment.loadPage(1);
        }
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.ws_mine_iv_back) {
            finish();
        } else if (view.getId() == R.id.ws_mine_iv_more) {
            showSettingPop();
        }
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // clickProxy is created in getDataBindingConfig, which must run before this listener is
        // attached.
        clickProxy.setOnClickListener(view -> {
            handleClick(view);
        });

        mainRequester.getSwitcherConfigResult().observe(this, new Observer<DataResult<SwitcherConfigBean>>() {
            @Override
            public void onChanged(DataResult<SwitcherConfigBean> result) {
                // Failed requests show nothing. A non-null upgrade bean with status other than 0
                // opens the dialog. Status 0 or missing data shows the no-update toast.
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null && result.getResult().mUpgradeBean != null && result.getResult().mUpgradeBean.status != 0) {
                        showUpgradeDialog(result.getResult().mUpgradeBean);
                    } else {
                        ToastUtils.show(MineActivity.this.getString(R.string.ws_mine_no_update));
                    }
                }

            }
        });

    }

    public void launchForResult(Intent intent) {
        activityResultLauncher.launch(intent);
    }

    /**
     * Marks the upgrade pop as shown in MMKV, then opens it. A non-zero isForce blocks dismissing
     * it with back or an outside tap, so only the listener callbacks close it.
     */
    public final void showUpgradeDialog(SwitcherConfigBean.UpgradeBean upgradeBean) {
        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow",true);
        UpdataVersionPopView contentView = new UpdataVersionPopView(MineActivity.this);
        contentView.setContentBean(upgradeBean);
        contentView.setUpdataVersionListener(new UpdataVersionPopView.UpdataVersionListener() {
            @Override
            public void onUpgrade(int status) {
                // Status 1 closes this activity as well as the dialog; any other status dismisses
                // only the dialog.
                if (status == 1) {
                  MineActivity.this.finish();
                }
                contentView.dismiss();
            }

            @Override
            public void onDownload(String link, int status) {
                // The link opens with ACTION_VIEW. If there is no single handler, the intent is
                // pinned to the stock browser activity; if that activity is absent, startActivity
                // throws and the toast reports it.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(link);
                    intent.setData(content_url);
                    if (!hasThirdPartyHandler(MineActivity.this, intent)) {
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("无法打开下载链接");
                }
                // The dialog stays open after the link opens unless status is 0.
                if (status == 0) {
                    contentView.dismiss();
                }
            }
        });

        //创建弹窗
        new XPopup.Builder(MineActivity.this)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnBackPressed(upgradeBean.isForce == 0)
                .dismissOnTouchOutside(upgradeBean.isForce == 0)
                .asCustom(contentView)
                .show();
    }

    public boolean hasThirdPartyHandler(Context context, Intent intent) {
        // When several apps match with no default, resolveActivity returns the system resolver
        // from package "android". This method therefore returns false both for no handler and for
        // no single default.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return false;
        }
        String packageName = resolveInfo.activityInfo.packageName;
        return !"android".equals(packageName);
    }

    public final void showSettingPop() {
        // Reports the popup show under the same page code that pageCode returns.
        NewStat.getInstance().reportShow(null, "wkr328", "wkr32803", "wkr3280301", null, System.currentTimeMillis(), null);

        final WsMineSettingView contentView = new WsMineSettingView(MineActivity.this, new WsMineSettingView.ClickListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the MMKV value changes; the recommendSwitch state in MineActivityStates is
                // not updated here.
                MMKVUtils.getInstance().putBoolean("mmvk_key_ws_recommend_switch",isChecked);
            }

            @Override
            public void onAccountClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.ws_mine_number_contact)));
                startActivity(intent);
            }

            @Override
            public void onFeedbackClick(View textView) {
                String url;
                // Each of the three agreement views maps to a web page; any other view id returns
                // without navigating.
                if (textView.getId() == R.id.ws_mine_tv_privacy_agreement) {
                    url = "https://h5.example/static/read/i/jin_privacy.html";
                } else if (textView.getId() == R.id.ws_mine_tv_user_agreement) {
                    url = "https://h5.example/static/read/i/jin_user_agreement.html";
                } else if (textView.getId() == R.id.ws_mine_tv_sdk_agreement) {
                    url = "https://h5.example/static/read/i/jin_sdk.html";
                } else {
                    return;
                }




                ARouter.getInstance().build("/webview/activity/main").withString("url", url).navigation();

            }

            @Override
            public void onAboutClick(View view) {
                // Only shows a toast; this callback does no other work.
                ToastUtils.show("缓存清理成功");
            }

            @Override
            public void onLogoutClick(View view) {

                // The result arrives in the observer set in onOutput, which opens the upgrade
                // dialog or toasts that there is no update.
                mainRequester.loadSwitcherConfig();

            }
        });


        //创建弹窗
        new XPopup.Builder(MineActivity.this)
                .hasStatusBarShadow(false)
                .animationDuration(1000)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(contentView)
                .show();
    }

    @Override
    public String pageCode() {
        return "wkr328";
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
     * Each override only calls super, so page changes trigger no extra behavior.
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


    public static class MineActivityStates extends StateHolder {
        /**
         * Null until onInitData sets the two tabs.
         */
        public final State<List<MainTabBean>> tabs = new State<>(null);
        public final State<Integer> offscreenLimit = new State<>(3);
        public final State<Boolean> recommendSwitch = new State<>(true);
        public final State<String> userName = new State<>("");


    }
}
