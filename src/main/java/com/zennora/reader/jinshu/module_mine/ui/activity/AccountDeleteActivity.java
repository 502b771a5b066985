/*
 * Shows the first account-deletion step. The user must tick the agreement row before the next
 * button opens AccountDeleteVerifyActivity. The user can also open the deletion agreement as a web
 * page or leave. Layout clicks reach handleClick through the ClickProxy created in
 * getDataBindingConfig. The agreement flag, colors and icon values live in AccountDeleteStates,
 * and the bound views follow them.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccountDeleteActivity extends BaseActivity {

    public AccountDeleteStates states;

    public ClickProxy clickProxy;

    private void handleClick(View view) {
        if (view.getId() == R.id.ws_tv_setting_account_delete_next1) {
            // Only the agree-row branch below changes this flag, so a fresh screen starts unticked
            // and the first press of next only shows a toast.
            if (states.agreeChecked.get()) {
                startActivity(new Intent(this, AccountDeleteVerifyActivity.class));
                // Because this screen finishes here, backing out of the verification screen does
                // not return to this step.
                finish();
                return;
            }
            ToastUtils.show("请先阅读并同意《注销协议》");
            return;
        }
        if (view.getId() == R.id.ws_tv_setting_account_delete_agreement1) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://pages.example/static/read/i/jin_cancellation.html")
                    .navigation();
            return;
        }
        if (view.getId() == R.id.ws_setting_iv_account_delete_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.ws_ll_setting_account_delete_agree) {
            // Each press flips the flag, so two presses return it to unchecked.
            states.agreeChecked.set(!states.agreeChecked.get());
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // states must already hold the view model from initViewModel. clickProxy is created here,
        // so onInput, which dereferences it, has to run after this method.
        return new DataBindingConfig(R.layout.ws_activity_setting_account_delete,
                com.zennora.reader.jinshu.module_mine.BR.viewModelVariable, states)
                .addBindingParam(com.zennora.reader.jinshu.module_mine.BR.clickProxyVariable, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(AccountDeleteStates.class);
    }

    @Override
    public void onInput() {
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void refreshUIWithNightChange() {
        PageModeUtils pageModeUtils = PageModeUtils.getInstance();
        // Re-reads the values for the current mode. AccountDeleteStates calls the same getters
        // only once, when it is created, so without this the page keeps its initial mode.
        states.backgroundRes.set(pageModeUtils.getBgResFFFFFF());
        states.iconRes.set(pageModeUtils.getIconResCCCCCC());
        states.primaryTextColor.set(pageModeUtils.getTextResColor333333());
        states.secondaryTextColor.set(pageModeUtils.getTextResColor666666());
        states.iconAlpha.set(pageModeUtils.getIconAlphaValueNight());
    }

    public static class AccountDeleteStates extends StateHolder {
        public State<Boolean> agreeChecked = new State<>(false);
        public State<Integer> backgroundRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> primaryTextColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> secondaryTextColor = new State<>(PageModeUtils.getInstance().getTextResColor666666());
        public State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
    }
}
