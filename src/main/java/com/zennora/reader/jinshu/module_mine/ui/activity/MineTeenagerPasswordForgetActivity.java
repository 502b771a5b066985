/*
 * Shows a help page for a forgotten teenager-mode password, with a button that opens a feedback
 * web page and a back button that closes the screen. Its colours come from PageModeUtils and are
 * refreshed when the night mode changes.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MineTeenagerPasswordForgetActivity extends BaseActivity {

    public MineTeenagerPasswordForgetStates states;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // states must already be set by initViewModel, because it is bound to the layout here. The
        // click proxy is created here and only gets its listener in onInput.
        return new DataBindingConfig(R.layout.mine_activity_teenager_password_forget, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineTeenagerPasswordForgetStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();

        // Routes every bound click to handleClick, which reacts only to the two IDs it checks.
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void refreshUIWithNightChange() {
        // Same resource calls as the field defaults in the states class, re-run so the page
        // follows a day/night switch.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());

    }

    private void handleClick(View view) {
        // Opens the web-view route with a fixed feedback page address passed as the "url" extra.
        if (view.getId() == R.id.mine_btn_teenager_open) {
            ARouter.getInstance().build("/webview/activity/main")
                    .withString("url", "https://feedback.example/module/feedBack.html")
                    .navigation();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The initial values are read from PageModeUtils when the holder is created;
     * refreshUIWithNightChange overwrites them later.
     */
    public static class MineTeenagerPasswordForgetStates extends StateHolder {

        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
    }


}
