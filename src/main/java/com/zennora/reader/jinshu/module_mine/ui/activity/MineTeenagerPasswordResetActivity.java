/*
 * Shows a teenager-mode password reset page, registered under its own route, with two exits. Back
 * simply finishes the screen. Close returns to the "/mine/teenager/main" route with clear-top and
 * single-top flags, so any screens above an existing instance of it are dropped. Colours come from
 * PageModeUtils at creation and again on each day/night change.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/teenager/password/reset")
public class MineTeenagerPasswordResetActivity extends BaseActivity {
    public MineTeenagerPasswordResetState states;
    public ClickProxy clickProxy;


    @Override
    public DataBindingConfig getDataBindingConfig() {

        // states is bound to the layout here, so initViewModel must have set it first. clickProxy
        // is created here and wired in onInput.
        return new DataBindingConfig(R.layout.mine_activity_teenager_password_reset, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // The holder is scoped to this activity, so it is shared by anything that asks for it
        // through the same scope.
        states = getActivityScopeViewModel(MineTeenagerPasswordResetState.class);


    }

    @Override
    public void onInput() {
        super.onInput();

        clickProxy.setOnClickListener(this::handleClick);
    }


    @Override
    public void refreshUIWithNightChange() {
        // Reapplies the background, icon and text resources for the current day or night mode.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
    }

    /**
     * Only the two IDs below react. Any other view routed through the proxy is ignored.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.mine_frame_teenager_password_reset_back) {
            finish();
        }else if (view.getId() == R.id.mine_iv_teenager_password_reset_close) {
            // Unlike back, close can leave several screens at once, because clear-top removes
            // everything stacked above the target.
            ARouter.getInstance().build("/mine/teenager/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        }
    }

    /**
     * Bound fields for the layout, seeded from PageModeUtils when the holder is created.
     */
    public static class MineTeenagerPasswordResetState extends StateHolder {

        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());

    }


}
