/*
 * Drives the account settings screen. Each click opens a web page or activity, starts a binding
 * flow, checks for an upgrade, or logs out. Login changes travel on the LiveDataBus key
 * login_ready: this screen's handlers post to it, and onUserInfoChanged observes it to keep
 * loggedIn and trackingId current. Keys arriving on key_bind_user are turned by handleBindKey into
 * a login request, whose result saves the user, posts login_ready and refreshes the binding rows.
 * refreshBindingTexts writes straight to the generated binding that onOutput assigns, so it does
 * nothing before then.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.UpgradeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.StateLoginUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.utils.WXLoginHandler;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.databinding.WsActivityAccountSettingNewBinding;
import com.zennora.reader.jinshu.module_mine.domain.request.MineMainRequester;

import java.util.LinkedList;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/mine/container/setting")
public class AccountSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public AccountSettingState state;
    public MineMainRequester requester;
    public ClickProxy clickProxy;
    public WsActivityAccountSettingNewBinding binding;
    /**
     * Page code of the activity below this one on the stack, found in initViewModel and passed to
     * StateLoginUtil. It stays empty when none is found.
     */
    public String sourcePage = "";

    private void handleLogoutResult(DataResult<UserInfoAndToken> result) {
        // A failed response changes nothing and shows no toast.
        if (result.getResponse().isSuccess()) {
            UserAccountUtils.saveUserInfo(result.getData().getUserInfo(), false);
            // Posting to login_ready also reaches this screen's own observer, onUserInfoChanged,
            // which recomputes loggedIn and trackingId.
            LiveDataBus.get().with("login_ready", UserInfo.class)
                    .postValue(result.getData().getUserInfo());
            ToastUtils.show("退出登录成功");
            // loggedIn is set directly here as well, because the posted value reaches
            // onUserInfoChanged only on a later main-thread pass.
            state.loggedIn.set(false);
            refreshBindingTexts();
        }
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.ll_history) {
            ARouter.getInstance().build("/main/activity/history").navigation();
            return;
        }
        if (view.getId() == R.id.ll_privacy_agreement) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://pages.example/static/read/i/jin_privacy.html")
                    .navigation();
            return;
        }
        if (view.getId() == R.id.ll_user_agreement) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://pages.example/static/read/i/jin_user_agreement.html")
                    .navigation();
            return;
        }
        if (view.getId() == R.id.ll_sdk_agreement) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://pages.example/static/read/i/jin_sdk.html")
                    .navigation();
            return;
        }
        if (view.getId() == R.id.cl_bind_mobile) {
            // Resets the shared login handler, then starts the bind flow with type 1 and flag
            // true, passing the source registered in initViewModel.
            LoginHandler.getInstance().reset();
            StateLoginUtil.startBind(extSourceId, sourcePage, 1, true);
            return;
        }
        if (view.getId() == R.id.cl_bind_wechat) {
            if (WXLoginHandler.isAvailable()) {
                // The loading popup is shown only when WXLoginHandler.isAvailable(). The later
                // dismissLoading calls do nothing if it was never created.
                showLoading();
            }
            StateLoginUtil.startBind(extSourceId, sourcePage, 2, false);
            return;
        }
        if (view.getId() == R.id.ll_version_update_cl) {
            requester.checkUpgrade(true);
            return;
        }
        if (view.getId() == R.id.ll_ws_mine_clear_cache) {
            ToastUtils.show("缓存清理成功");
            return;
        }
        if (view.getId() == R.id.tv_ws_mine_logout) {
            // The callback drives the logout: handleLogoutResult saves the returned user info and
            // updates state.
            LoginRepository.getInstance().fetchTokenInfo(this::handleLogoutResult);
            return;
        }
        if (view.getId() == R.id.ll_license) {
            startActivity(new Intent(this, LicenseActivity.class));
            return;
        }
        if (view.getId() == R.id.ll_account_delete_cl) {
            // Deletion needs a logged-in user; otherwise only a toast is shown.
            if (UserAccountUtils.isLoggedIn()) {
                startActivity(new Intent(this, AccountDeleteActivity.class));
            } else {
                ToastUtils.show("用户未登录");
            }
            return;
        }
        if (view.getId() == R.id.ll_teenager_open) {
            ARouter.getInstance().build("/mine/teenager/open/new")
                    .withBoolean("IS_OPEN", true)
                    .navigation();
            return;
        }
        if (view.getId() == R.id.ws_mine_frame_persional_permission) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://pages.example/static/read/i/jin_info_list.html")
                    .navigation();
            return;
        }
        if (view.getId() == R.id.ws_mine_frame_permission) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://pages.example/static/read/i/jin_jurisdiction_list.html")
                    .navigation();
            return;
        }
        if (view.getId() == R.id.ll_feedback) {
            Intent intent = new Intent(this, MineFeedbackActivity.class);
            intent.putExtra("url", "https://assets.example/jin_prod_sc/module/help.html");
            startActivity(intent);
            return;
        }
        if (view.getId() == R.id.ws_mine_frame_about) {
            startActivity(new Intent(this, MineAboutActivity.class));
            return;
        }
        if (view.getId() == R.id.cl_privacy_agreement) {
            startActivity(new Intent(this, PrivacySettingActivity.class));
            return;
        }
        if (view.getId() == R.id.cl_waas_common_setting) {
            startActivity(new Intent(this, CommonSettingActivity.class));
        }
    }

    private void onUserInfoChanged(UserInfo user) {
        state.loggedIn.set(UserAccountUtils.isLoggedIn());
        // Rebuilt on every login change so the user id part follows the current account. onInput
        // builds the same string once at start.
        state.trackingId.set("260427." + ChannelUtils.getChannel() + "." + UserAccountUtils.getUserId() + ".042e257c0");
    }

    private void handleUpgradeResult(DataResult<UpgradeBean> result) {
        boolean manualCheck;
        // The manual flag comes from the result itself, and it decides whether a link is opened or
        // a toast is shown.
        manualCheck = result != null && result.getData() != null && result.getData().manualCheck;
        // An update counts only when the response succeeded, versionCode is non-zero and
        // downloadUrl is non-empty. For example, versionCode 0 with a URL is treated as up to
        // date.
        if (result != null && result.getResponse() != null && result.getResponse().isSuccess()
                && result.getData() != null && result.getData().versionCode != 0
                && !TextUtils.isEmpty(result.getData().downloadUrl)) {
            // Only this branch writes hasUpdate, setting it true.
            state.hasUpdate.set(true);
            if (manualCheck) {
                // Any failure to start the view intent is reported to the user with a toast.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(result.getData().downloadUrl));
                    // Fall back to the stock browser when only the system chooser would handle the link.
                    if (!hasExternalHandler(this, intent)) {
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    }
                    startActivity(intent);
                } catch (Throwable throwable) {
                    // Catching Throwable also covers the case where the stock browser set above is
                    // not installed.
                    ToastUtils.show("无法打开下载链接");
                }
            }
            return;
        }
        // Reached for any failed or incomplete result. A check whose result is not flagged manual
        // shows nothing.
        if (manualCheck) {
            ToastUtils.show("当前是最新版本");
        }
    }

    private void handleBindMobileResult(DataResult<UserInfoAndToken> result) {
        dismissLoading();
        if (result != null && result.getResponse().isSuccess() && result.getData() != null) {
            UserAccountUtils.saveUser(result.getData().getUserInfo());
            LiveDataBus.get().with("login_ready", UserInfo.class)
                    .postValue(result.getData().getUserInfo());
            refreshBindingTexts();
        }
    }

    private void handleBindWechatResult(DataResult<UserInfoAndToken> result) {
        dismissLoading();
        if (result != null && result.getResponse().isSuccess() && result.getData() != null) {
            UserAccountUtils.saveUser(result.getData().getUserInfo());
            LiveDataBus.get().with("login_ready", UserInfo.class)
                    .postValue(result.getData().getUserInfo());
            refreshBindingTexts();
        }
    }

    private void handleBindKey(String key) {
        // A value of -1 ends the flow without a request and only hides the loading popup.
        if ("-1".equals(key)) {
            dismissLoading();
            return;
        }
        // With a phone already bound, the key goes to loginWithAuthCode with type 6 and
        // handleBindMobileResult. Otherwise it goes to loginWithCode with type 4 and
        // handleBindWechatResult. Both handlers save the user and refresh the rows the same way.
        if (UserAccountUtils.isPhoneBound()) {
            LoginRepository.getInstance().loginWithAuthCode(key, 6, extSourceId, this::handleBindMobileResult);
        } else {
            LoginRepository.getInstance().loginWithCode(key, 4, extSourceId, true, this::handleBindWechatResult);
        }
    }

    public boolean hasExternalHandler(Context context, Intent intent) {
        // When several apps match, resolveActivity returns the platform chooser, which lives in
        // the android package. That case and a null result both make this method return false.
        ResolveInfo resolveInfo = context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && !"android".equals(resolveInfo.activityInfo.packageName);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_account_setting_new,
                BR.viewModelVariable, state)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy())
                .addBindingParam(BR.checkedChangeListenerVariable, this);
    }

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(AccountSettingState.class);
        requester = getActivityScopeViewModel(MineMainRequester.class);
        // Registering the requester as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(requester);
        sourcePage = "";
        try {
            LinkedList<Activity> activities = Utils.getActivities();
            // Index size minus two is taken as the previous page. With two activities on the list
            // it reads index 0; with one, the lookup is skipped.
            if (CollectionUtils.size(activities) > 1) {
                Activity previousActivity = activities.get(CollectionUtils.size(activities) - 2);
                if (previousActivity instanceof BaseActivity) {
                    if (!TextUtils.isEmpty(((BaseActivity) previousActivity).pageCode())) {
                        sourcePage = ((BaseActivity) previousActivity).pageCode();
                    }
                }
            }
        } catch (Throwable throwable) {
        }
        // Any exception during the lookup leaves sourcePage empty, and the source is registered
        // even then.
        StateLoginUtil.setSource(extSourceId, sourcePage);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleClick);
        state.trackingId.set("260427." + ChannelUtils.getChannel() + "." + UserAccountUtils.getUserId() + ".042e257c0");
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // binding is only available from here on, which is why refreshBindingTexts checks it for
        // null.
        binding = (WsActivityAccountSettingNewBinding) getBinding();
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(this, this::onUserInfoChanged);
        requester.getUpgradeLiveData().observe(this, this::handleUpgradeResult);
        // Startup check with false. handleUpgradeResult then only sets hasUpdate, or stays silent,
        // unless the result's own manual flag is set.
        requester.checkUpgrade(false);
        LiveDataBus.get().with("key_bind_user", String.class)
                .observe(this, this::handleBindKey);
    }

    @Override
    public void refreshUIWithNightChange() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the bound mobile and nickname on each resume keeps the rows current after
        // returning from a bind or login screen.
        refreshUIWithNightChange();
        refreshBindingTexts();
    }

    public final void refreshBindingTexts() {
        if (binding == null) {
            return;
        }
        String mobile = UserAccountUtils.getMobile();
        // An empty mobile or nickname shows the bind prompt text instead.
        if (!TextUtils.isEmpty(mobile)) {
            binding.tvBindMobile.setText(mobile);
        } else {
            binding.tvBindMobile.setText("立即绑定");
        }
        String wechatName = UserAccountUtils.getWechatNickname();
        if (!TextUtils.isEmpty(wechatName)) {
            binding.tvBindWechat.setText(wechatName);
        } else {
            binding.tvBindWechat.setText("立即绑定");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public String pageCode() {
        // Returned to any code that reads pageCode, such as the previous-page lookup in
        // initViewModel.
        return "wkr391";
    }

    public static class AccountSettingState extends StateHolder {
        public final State<Boolean> hasUpdate = new State<>(false);
        /**
         * replaceFirst removes the first f, l or g. V3.2.9 contains none of them, so the text
         * stays V3.2.9.
         */
        public final State<String> versionText = new State<>("V3.2.9".replaceFirst("[flg]", ""));
        public final State<String> trackingId = new State<>("");
        /**
         * Read once when the state holder is created. Afterwards onUserInfoChanged and
         * handleLogoutResult update it.
         */
        public final State<Boolean> loggedIn = new State<>(UserAccountUtils.isLoggedIn());
    }

    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup while a binding request runs. */
    private void showLoading() {
        // Built once and reused, so repeated bind clicks show the same popup.
        if (loadingPopup == null) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).asLoading();
        }
        loadingPopup.show();
    }

    private void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
