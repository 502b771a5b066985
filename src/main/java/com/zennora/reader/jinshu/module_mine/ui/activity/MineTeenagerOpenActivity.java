/*
 * Shows the teenager-mode opening page and binds its colours, icon alpha and icon resources to the
 * layout through a state holder. initViewModel must run before getDataBindingConfig, because the
 * config hands `state` to the layout. getDataBindingConfig also creates the click proxy that
 * onInput later wires to handleClick. handleClick then routes each tapped view by its id. When
 * night mode changes, every state value is re-read from PageModeUtils, so the bound layout follows
 * the current theme.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/teenager/open")
public class MineTeenagerOpenActivity extends BaseActivity {

    public ClickProxy clickProxy;

    public MineTeenagerOpenState state;

    /**
     * Each value is read from PageModeUtils once, when the holder is created, and is replaced only
     * by refreshUIWithNightChange.
     */
    public static class MineTeenagerOpenState extends StateHolder {
        public State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());

        public State<Float> iconAlpha = new State<>(PageModeUtils.getInstance().getIconAlphaValueNight());

        public State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());

        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());

    }
    @Override
    public void initViewModel() {
        // Activity-scoped, so the same holder survives configuration changes. It must be assigned
        // before getDataBindingConfig passes it to the layout as BR.vm.
        state = getActivityScopeViewModel(MineTeenagerOpenState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The click proxy is created here and nowhere else, so onInput depends on this config
        // having been built first.
        return new DataBindingConfig(R.layout.mine_activity_teenager_open, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInput() {
        super.onInput();
        // Every click the layout forwards through the proxy is dispatched by view id in
        // handleClick.
        clickProxy.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        int id = view.getId();
        // Only one branch matches per click, and ids not listed here are ignored.
        if (id == R.id.mine_btn_teenager_open) {
            // 设置密码
            ARouter.getInstance().build("/mine/teenager/password").withString("KEY_TEENAGER_PASSWORD_PAGE_TYPE",
                    "TYPE_PASSWORD_SET").navigation();
        } else if (id == R.id.mine_frame_teenager_open) {
            // The close frame just finishes the page and does not enter teenager mode.
            finish();
        } else if (id == R.id.mine_tv_teenager_open_describe4) {
            // The number comes from the same string resource the page shows, so changing that text
            // also changes the dialled number. ACTION_DIAL only opens the dialer and does not
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.mine_teenager_open_describe4))); // 跳转到拨号界面，同时传递电话号码
            startActivity(intent);
        } else if (id == R.id.mine_tv_teenager_open_user_agreement) {
            // 用户协议
            ToastUtils.show("用户协议");
        } else if (id == R.id.mine_tv_teenager_open_privacy_agreement) {
            // 隐私协议
            ToastUtils.show("隐私协议");
        } else if (id == R.id.mine_tv_teenager_open_child_agreement) {
            // 儿童/青少年使用须知
            ToastUtils.show("儿童/青少年使用须知");
        }
    }

    /**
     * Writes new values into the existing State objects so bound views update in place. Each field
     * must use the same getter as its initializer in the holder.
     */
    @Override
    public void refreshUIWithNightChange() {
        state.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        state.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
        state.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        state.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
    }
}
