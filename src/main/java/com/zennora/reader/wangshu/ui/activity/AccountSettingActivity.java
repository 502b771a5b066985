/*
 * Builds the account settings screen: switches for recommendation, private profile and auto pay,
 * links to agreements and other pages, logout, account deletion and a manual version check. Clicks
 * arrive through the bound ClickProxy in onInput, switch changes arrive through onCheckedChanged,
 * and server results come back as LiveData observed in onOutput. The private switch is the only
 * one with a server round trip: a logged-in change shows a loading popup,
 * WsMainRequester.loadUserPrivate sends the new value, and the result observer hides the popup,
 * stores the flag and resyncs the switch. suppressSwitchEvent is shared by every path that calls
 * setChecked on that switch, so the echoed callback is skipped.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.PermissionUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.UserPrivateBean;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.view.UpdataVersionPopView;

import toast.ToastUtils;

import org.json.JSONObject;

import com.lxj.xpopup.XPopup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class AccountSettingActivity extends WsBaseActivity implements CompoundButton.OnCheckedChangeListener {

    private AccountSettingState state;
    private WsMainRequester mainRequester;
    private ClickProxy clickProxy;
    /**
     * Set the first time the private switch fires onCheckedChanged; until then refreshAccountState
     * and the private result observer leave the switch alone.
     */
    private CompoundButton privateSwitch;
    /** 为 true 时表示由代码调用 setChecked，跳过下一次切换回调 */
    private boolean suppressSwitchEvent = false;

    /**
     * Current loading popup, or null; only one is referenced at a time because showLoading
     * dismisses the previous one first.
     */
    private LoadingPopView loadingPopView;

    /**
     * Called from the login_ready observer. Reads the login and privacy flags from
     * UserAccountUtils rather than from userInfo. It flips the private switch only when the switch
     * disagrees: setChecked with an unchanged value fires no callback, so raising
     * suppressSwitchEvent then would swallow the user's next real toggle.
     */
    private void refreshAccountState(UserInfo userInfo) {
        state.loggedIn.set(UserAccountUtils.isLogin());
        Boolean isPrivate = UserAccountUtils.getIsPrivate() == 1;
        if (null != privateSwitch && !isPrivate.equals(privateSwitch.isChecked())) {
            suppressSwitchEvent = true;
            privateSwitch.setChecked(isPrivate);
        }
        // Example: channel "abc" and user id 42 give "231117.abc.42"; the same format is also set
        // once in onInput.
        state.statsTag.set("231117." + ChannelUtils.getChannel() + "." + UserAccountUtils.getUserId());
    }

    /**
     * Routes every bound switch by view id. The two recommendation switches and auto pay only save
     * locally. The private switch needs login and a server call, and a failed or rejected call is
     * corrected later by the observer in onOutput.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.ws_mine_recommend_switch) {
            MMKVUtils.getInstance().putBoolean("mmvk_key_ws_recommend_switch", isChecked);
        } else if (buttonView.getId() == R.id.ws_mine_recommend_content_switch) {
            MMKVUtils.getInstance().putBoolean("mmvk_key_ws_recommend_content_switch", isChecked);
        } else if (buttonView.getId() == R.id.switch_private) {
            // Captured here because this callback is the only place the switch instance becomes
            // known.
            privateSwitch = buttonView;
            // 程序触发的 setChecked，跳过本次，避免重复弹窗和请求
            if (suppressSwitchEvent) {
                suppressSwitchEvent = false;
                return;
            }
            // 未登录时：打开登录/GTC 弹窗，并把开关重置为关闭
            if (!UserAccountUtils.isLogin()) {
                // Counts login prompts raised from this switch before routing to the GTC popup or
                // to the login page.
                PayUtils.loginRequestCount++;
                if (GtcHolderManager.isGtcEnabled) {
                    ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                } else {
                    ARouter.getInstance().build("/login/activity/other").navigation();
                }
                // The switch is forced back off with the guard raised, so the resulting callback
                // does not start a request.
                if (true == privateSwitch.isChecked()) {
                    suppressSwitchEvent = true;
                    privateSwitch.setChecked(false);
                }
                return;
            }
            // The loading popup stays until the user private result arrives or back is pressed.
            showLoading();

            // 已登录：请求修改私密状态（1=私密，0=不私密）
            mainRequester.loadUserPrivate(isChecked ? 1 : 0);
            JSONObject _obj = new JSONObject();
            try {
                // Inside this branch privateSwitch is buttonView, so this reports the new checked
                // state: 1 on, 0 off.
                _obj.put("type", privateSwitch.isChecked() ? 1 : 0);
            } catch (Throwable throwable) {
                //ignore
            }
            NewStat.getInstance().onClick(extSourceId, "wkr391", "wkr39101", "wkr3910101", null, System.currentTimeMillis(), _obj);
        } else if (buttonView.getId() == R.id.switch_auto_pay) {
            if (isChecked) {
                // Auto pay is stored locally only, 1 on and 0 off; no request is sent.
                UserAccountUtils.setAutoPay(1);
            } else {
                UserAccountUtils.setAutoPay(0);
            }
            JSONObject _obj = new JSONObject();
            try {
                _obj.put("type", isChecked ? 1 : 0);
            } catch (Throwable throwable) {
                //ignore
            }
            // Uses the same page and block ids as the private switch report; only the last id
            // tells the two switches apart.
            NewStat.getInstance().onClick(extSourceId, "wkr391", "wkr39101", "wkr3910102", null, System.currentTimeMillis(), _obj);
        }
    }

    private void showLoading() {
        // Dismissing first keeps a second call from leaving an older popup on screen with no
        // reference to it.
        dismissLoading();
        loadingPopView = new LoadingPopView(this);
        // Outside touches cannot close it but back can. isDestroyOnDismiss makes each popup
        // single-use, hence a new LoadingPopView per call.
        new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(true)
                .navigationBarColor(Utils.getApp().getResources().getColor(R.color.black)).isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .asCustom(loadingPopView).show();
    }

    /**
     * Repeated calls are harmless: the reference is cleared after the first call, and dismiss runs
     * only while the popup is showing.
     */
    private void dismissLoading() {
        if (null != loadingPopView) {
            if (loadingPopView.isShow()) {
                loadingPopView.dismiss();
            }
            loadingPopView = null;
        }
    }

    @Override
    public String pageCode() {
        // The same page code is used as the first id in this screen's click reports.
        return "wkr391";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created inside this expression, and onInput dereferences it, so this
        // method must run before onInput.
        return new DataBindingConfig(R.layout.ws_activity_account_setting_new, 146, state).addBindingParam(25, clickProxy = new ClickProxy()).addBindingParam(73, this);
    }

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(AccountSettingState.class);
        mainRequester = getActivityScopeViewModel(WsMainRequester.class);
        // Registered with the lifecycle so the requester receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(mainRequester);
    }

    @Override
    public void onInput() {
        super.onInput();
        // One listener handles every bound click by dispatching on the clicked view's id; ids not
        // listed are ignored.
        clickProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    finish();
                } else if (v.getId() == R.id.ll_history) {
                    Intent intent = new Intent(AccountSettingActivity.this, BrowsingHistoryActivity.class);
                    startActivity(intent);
                } else if (v.getId() == R.id.ll_privacy_agreement) {
                    ARouter.getInstance().build("/webview/activity/main")
                            .withString("url", "https://pages.example/static/read/i/jin_privacy.html")
                            .navigation();
                } else if (v.getId() == R.id.ll_user_agreement) {
                    ARouter.getInstance().build("/webview/activity/main")
                            .withString("url", "https://pages.example/static/read/i/jin_user_agreement.html")
                            .navigation();
                } else if (v.getId() == R.id.ll_sdk_agreement) {
                    ARouter.getInstance().build("/webview/activity/main")
                            .withString("url", "https://pages.example/static/read/i/jin_sdk.html")
                            .navigation();
                } else if (v.getId() == R.id.ll_version_update_cl) {
                    // Only starts the request. The answer is handled by the switcher config
                    // observer in onOutput, which shows the upgrade popup or a no-update toast.
                    mainRequester.loadSwitcherConfig();
                } else if (v.getId() == R.id.ll_contract_us) {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.ws_mine_number_contact)));
                    startActivity(intent);
                } else if (v.getId() == R.id.ll_ws_mine_clear_cache) {
                    ToastUtils.show("缓存清理成功");
                } else if (v.getId() == R.id.tv_ws_mine_logout) {
                    // Failure is silent. On success the returned user info is saved, the three
                    // chase flags are set back to true, and login_ready is posted, which also
                    // reaches this activity's own observer in onOutput.
                    LoginRepository.getInstance().logout(new DataResult.Result<UserInfoAndToken>() {
                        @Override
                        public void onResult(DataResult<UserInfoAndToken> result) {
                            if (result.getResponseStatus().isSuccess()) {
                                UserAccountUtils.saveUserInfo(result.getResult().getUserInfo(), false);
                                MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
                                MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);
                                MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_store", true);
                                // 退出登录后通知登录状态变化
                                LiveDataBus.get().with("login_ready", UserInfo.class).postValue(result.getResult().getUserInfo());
                                ToastUtils.show("退出登录成功");
                                state.loggedIn.set(false);
                            }
                        }
                    });
                } else if (v.getId() == R.id.ll_account_delete_cl) {
                    // Account deletion opens only for a logged-in user; otherwise a toast is shown
                    // and nothing else happens.
                    if (!UserAccountUtils.isLogin()) {
                        ToastUtils.show("用户未登录");
                        return;
                    }
                    startActivity(new Intent(AccountSettingActivity.this, AccountDeleteActivity.class));
                } else if (v.getId() == R.id.ll_teenager_open) {
                    ARouter.getInstance().build("/mine/teenager/open/new").withBoolean("IS_OPEN", true).navigation();
                } else if (v.getId() == R.id.ws_mine_frame_phone_permission || v.getId() == R.id.ws_mine_frame_file_permission) {
                    // Both permission rows open the same settings page.
                    PermissionUtils.openPermissionSetting(AccountSettingActivity.this);
                } else if (v.getId() == R.id.ws_mine_frame_permission) {

                    ARouter.getInstance().build("/webview/activity/main")
                            .withString("url", "https://pages.example/static/read/i/jin_jurisdiction_list.html")
                            .navigation();

                }else if (v.getId() == R.id.ll_feedback){
                    Intent intent = new Intent(AccountSettingActivity.this, MineFeedbackActivity.class);
                    intent.putExtra("url", "https://static.example/jin_prod_sc/module/help.html");
                    startActivity(intent);
                } else if (v.getId() == R.id.ws_mine_frame_about) {
                    startActivity(new Intent(AccountSettingActivity.this, MineAboutActivity.class));
                }
            }
        });
        // Sets the tag once during setup; refreshAccountState rebuilds it after each login change.
        state.statsTag.set("231117." + ChannelUtils.getChannel() + "." + UserAccountUtils.getUserId());
    }

    /**
     * 显示版本更新弹窗
     */
    private void showUpgradePop(SwitcherConfigBean.UpgradeBean upgradeBean) {
        // The flag is written before the popup is shown, so it is set even if the user closes the
        // popup at once.
        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", true);
        final UpdataVersionPopView updataVersionPopView = new UpdataVersionPopView(this);
        updataVersionPopView.setContentBean(upgradeBean);
        updataVersionPopView.setUpdataVersionListener(new UpdataVersionPopView.UpdataVersionListener() {
            @Override
            public void onUpgrade(int status) {
                updataVersionPopView.dismiss();
            }

            @Override
            public void onDownload(String url, int status) {
                // Any failure starting the viewer is reported with a toast, and the status check
                // below still runs.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // If the default handler is the system chooser, the intent is pinned to the
                    // stock browser activity. If that activity is absent, startActivity throws and
                    // the catch reports it.
                    if (!hasNonSystemHandler(AccountSettingActivity.this, intent)) {
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("无法打开下载链接");
                }
                // Status 0 closes the popup after the link is opened; any other status leaves it
                // on screen.
                if (status == 0) {
                    updataVersionPopView.dismiss();
                }
            }
        });
        // With isForce 0, back and outside taps close the popup; any other value leaves only the
        // listener's dismiss calls to close it.
        new XPopup.Builder(this).hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .dismissOnBackPressed(upgradeBean.isForce == 0)
                .dismissOnTouchOutside(upgradeBean.isForce == 0)
                .asCustom(updataVersionPopView)
                .show();
    }

    // 默认处理此 intent 的 Activity 不属于 "android" 包（即不是系统选择器）时返回 true
    public boolean hasNonSystemHandler(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null resolve result, where nothing can handle the URL, also counts as no handler, so
        // the caller falls back to the stock browser.
        if (resolveInfo == null || TextUtils.equals("android", resolveInfo.activityInfo.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // 登录状态变化后刷新账号相关状态
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, userInfo -> {
            refreshAccountState(userInfo);
        });
        // Reacts only to successful responses. A status other than 0 opens the upgrade popup,
        // while a missing body, a missing upgrade bean or status 0 shows the no-update toast.
        // Failed requests show nothing.
        mainRequester.getSwitcherConfigResult().observe(AccountSettingActivity.this, new Observer<DataResult<SwitcherConfigBean>>() {
            @Override
            public void onChanged(DataResult<SwitcherConfigBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult() != null && result.getResult().mUpgradeBean != null && result.getResult().mUpgradeBean.status != 0) {
                        showUpgradePop(result.getResult().mUpgradeBean);
                    } else {
                        ToastUtils.show(getString(R.string.ws_mine_no_update));
                    }
                }
            }
        });
        mainRequester.getUserPrivateResult().observe(this, new Observer<DataResult<UserPrivateBean>>() {
            @Override
            public void onChanged(DataResult<UserPrivateBean> result) {
                // The loading popup is closed first for every result, including null.
                dismissLoading();
                // API 返回是否私密
                if (null != result && null != result.getResponseStatus() && result.getResponseStatus().isSuccess() && null != result.getResult() && result.getResult().isResult()) {
                    // Any non-zero is_private is normalised to 1 before it is stored.
                    UserAccountUtils.setIsPrivate(result.getResult().getIs_private() != 0 ? 1 : 0);
                    ToastUtils.show("设置成功！");
                } else {
                    // A null result only closes the loading popup; the switch keeps the value the
                    // user chose.
                    if (null != result) {
                        if (null != result.getResult()) {
                            Boolean realIsPrivate = result.getResult().getIs_private() == 0;
                            // Uses the same guard as refreshAccountState: the flag is raised only
                            // when setChecked will really change the switch.
                            if (privateSwitch != null && !realIsPrivate.equals(privateSwitch.isChecked())) {
                                suppressSwitchEvent = true;
                                privateSwitch.setChecked(realIsPrivate);
                            }
                            UserAccountUtils.setIsPrivate(realIsPrivate ? 1 : 0);
                        }
                        // The server message is shown when present; an empty or missing message
                        // falls back to the generic network toast.
                        if (null != result.getResponseStatus() && !TextUtils.isEmpty(result.getResponseStatus().getMessage())) {
                            ToastUtils.show(result.getResponseStatus().getMessage());
                        } else {
                            ToastUtils.show("网络异常，请稍后再试！");
                        }
                    }
                }
            }
        });
    }

    /**
     * Bound to the layout as the page state. Each initial value is read from UserAccountUtils when
     * the activity-scoped instance is created; later changes arrive only through explicit set
     * calls.
     */
    public static class AccountSettingState extends StateHolder {
        public final State<String> versionName = new State<>("V2.3.6");
        public final State<String> statsTag = new State<>("");

        /**
         * Updated by refreshAccountState and by a successful logout.
         */
        public final State<Boolean> loggedIn = new State<>(UserAccountUtils.isLogin());

        public final State<Boolean> privateEnabled = new State<>(UserAccountUtils.getIsPrivate() == 1);
        public final State<Boolean> autoPayEnabled = new State<>(UserAccountUtils.getAutoPay() == 1);
    }
}
