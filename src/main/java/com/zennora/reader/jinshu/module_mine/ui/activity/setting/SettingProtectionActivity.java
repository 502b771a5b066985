/*
 * Shows the rights-protection settings page. Its background, text colour and icon resources are
 * theme-driven values in an activity-scoped state holder. initViewModel creates that holder, and
 * getDataBindingConfig binds it to the layout together with a new click proxy. onInput subscribes
 * the proxy, and refreshUIWithNightChange re-reads the theme values when night mode changes.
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

@Route(path = "/mine/setting/protect")
public class SettingProtectionActivity extends BaseActivity {

    public ClickProxy clickProxy;

    /**
     * Starts from the current PageModeUtils values; refreshUIWithNightChange keeps them in sync
     * afterwards.
     */
    public static class SettingProtectionActivityStates extends StateHolder {
        public State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());

        public State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    public SettingProtectionActivityStates state;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_setting_protect, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(SettingProtectionActivityStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        // A static method reference works here because handleClick is static and takes the clicked
        // View, matching the proxy's listener.
        clickProxy.setOnClickListener(SettingProtectionActivity::handleClick);
    }

    @Override
    public void refreshUIWithNightChange() {
        state.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        state.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        state.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    public static void handleClick(View view) {

    }

    /**
     * Takes the clicked View so it can act as a click handler, and closes the page.
     */
    public void onBackPress(View view) {
        finish();
    }
}
