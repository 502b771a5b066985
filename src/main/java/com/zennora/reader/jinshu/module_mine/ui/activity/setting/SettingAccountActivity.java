/*
 * Shows the account security settings screen by binding mine_activity_setting_account to a
 * SettingAccountActivityStates holder and a ClickProxy. It opens the second settings page from the
 * password row and resets the holder's colors and resources when night mode changes.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/mine/setting/account")
public class SettingAccountActivity extends BaseActivity {

    /**
     * 账号安全
     */

    public SettingAccountActivityStates states;
    public ClickProxy clickProxy;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Passes states as initViewModel assigned it, and creates clickProxy here, so onInput must
        // run after this method or clickProxy is still null.
        return new DataBindingConfig(R.layout.mine_activity_setting_account, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAccountActivityStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        // One listener serves every view bound to the proxy; onPasswordClick filters by view id.
        clickProxy.setOnClickListener(view -> {
            onPasswordClick(view);
        });
    }

    private void onPasswordClick(View view) {
        // Clicks from any other view are ignored; passing this activity as context starts the
        // navigation from it.
        if (view.getId() == R.id.civ_more_password) {
            ARouter.getInstance().build("/mine/setting/second").navigation(this);
        }
    }

    public void onBackPress(View view) {
        finish();
    }

    public void onBindPhone(View view) {
        ARouter.getInstance().build("/login/activity/bind").navigation();
    }

    @Override
    public void refreshUIWithNightChange() {
        // Setting each State pushes the current page-mode values to the bound views; the holder's
        // field initializers read them only once, at creation.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    public static class SettingAccountActivityStates extends StateHolder {
        public State<Integer> bgRes = new State<Integer>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> textColor = new State<Integer>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> iconRes = new State<Integer>(PageModeUtils.getInstance().getIconResCCCCCC());

    }
}
