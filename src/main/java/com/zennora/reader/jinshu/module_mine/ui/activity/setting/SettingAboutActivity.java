/*
 * Builds the About page, which links to the permission, account, notification, protection and
 * dark-mode settings screens. It also offers a copy action on a text label. The activity-scoped
 * state holder is created in initViewModel and handed to the layout in getDataBindingConfig, which
 * also creates the click proxy. onInput then wires that proxy to handleClick.
 * refreshUIWithNightChange re-reads the theme values from PageModeUtils whenever night mode flips.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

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

@Route(path = "/mine/setting/about")
public class SettingAboutActivity extends BaseActivity {

    public ClickProxy clickProxy;

    /**
     * The holder has no icon-alpha entry, so only background, text colour and icon resource follow
     * the theme here.
     */
    public static class SettingAboutActivityStates extends StateHolder {
        public State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());

        public State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    public SettingAboutActivityStates state;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // `state` must already be set by initViewModel, and the click proxy created here is what
        // onInput subscribes to.
        return new DataBindingConfig(R.layout.mine_activity_setting_about, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(SettingAboutActivityStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleClick);
    }

    @Override
    public void refreshUIWithNightChange() {
        state.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        state.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        state.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
    }

    /**
     * Each row id maps to one route, and navigation uses this activity as the context; any other
     * id does nothing.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.civ_permission_center) {
            ARouter.getInstance().build("/mine/setting/permission").navigation(this);
        } else if (view.getId() == R.id.civ_account_safe) {
            ARouter.getInstance().build("/mine/setting/account").navigation(this);
        } else if (view.getId() == R.id.civ_notify_setting) {
            ARouter.getInstance().build("/mine/setting/notification").navigation(this);
        } else if (view.getId() == R.id.civ_right_protect) {
            ARouter.getInstance().build("/mine/setting/protect").navigation(this);
        } else if (view.getId() == R.id.civ_dark_mode) {
            ARouter.getInstance().build("/mine/setting/dark").navigation(this);
        }
    }

    /**
     * Takes the clicked View so it fits a click-handler signature, and it simply closes the page.
     */
    public void onBackPress(View view) {
        finish();
    }


    /**
     * The action depends on the label's current text, not its id, so changing the displayed string
     * changes which branch runs. The cast assumes the clicked view is a TextView.
     */
    public void onCommonThirdTextClick(View view) {
        TextView tv = ((TextView) view);
        if (tv.getText().equals("点击复制")) {
            // Puts a plain-text clip on the system clipboard, then shows a toast confirming the
            // email address was copied.
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", "support@mail.example");
            cm.setPrimaryClip(myClip);
            ToastUtils.show("邮箱已复制");
        } else if (tv.getText().equals("点击加群")) {
        }
    }
}
