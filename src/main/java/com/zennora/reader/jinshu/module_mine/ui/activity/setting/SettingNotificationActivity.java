/*
 * Shows a notification settings page that binds themed resources and a click proxy to its layout.
 * Clicks from bound views are forwarded to the static onItemClick. refreshUIWithNightChange
 * re-reads the background, text colour and icon from PageModeUtils so the page follows day or
 * night mode.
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

@Route(path = "/mine/setting/notification")
public class SettingNotificationActivity extends BaseActivity {

    public SettingNotificationActivityStates states;
    public ClickProxy clickProxy;

    /**
     * Creates the click proxy and binds it with states; states is expected to be assigned by
     * initViewModel beforehand.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.mine_activity_setting_notification, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingNotificationActivityStates.class);
    }

    public void onBackPress(View view) {
        finish();
    }

    @Override
    public void onInput() {
        super.onInput();
        // Every click routed through the proxy goes to onItemClick, whatever the view id.
        clickProxy.setOnClickListener(v -> {
            onItemClick(v);
        });
    }

    public static void onItemClick(View view) {
    }

    @Override
    public void refreshUIWithNightChange() {
        // These are the same getters used for the holder's first values, so a refresh replaces
        // them with the current mode's resources.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.textColorRes.set(PageModeUtils.getInstance().getTextResColor333333());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    /**
     * Observable themed resources for the notification layout, seeded from PageModeUtils when the
     * holder is created.
     */
    public static class SettingNotificationActivityStates extends StateHolder {

        public State<Integer> bgRes = new State(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> textColorRes = new State(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> iconRes = new State(PageModeUtils.getInstance().getIconResCCCCCC());
    }
}
