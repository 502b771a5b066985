/*
 * Runs a three-step account-deletion flow, and one route serves more than one step, told apart by
 * an int extra. onInitData reads the step and picks the title. Clicks go through handleClick and
 * checkbox changes through OnCheckChangeListener, and both write into the shared states holder
 * that the layout binds to. Moving forward needs the matching agreement flag: step 1 opens the
 * verify route, and step 2 reopens this route at step 3. refreshUIWithNightChange re-reads the
 * colour and icon resources so the bound views follow day or night mode.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/mine/setting/account/delete/confirm")
public class SettingAccountDeleteActivity extends BaseActivity {

    /**
     * Extra key read here; it is written by the verify page (value 2) and by this page's step-2
     * button (value 3).
     */
    public static final String PAGE_STEP_KEY = "PAGE_STEP";
    public OnCheckChangeListener checkChangeListener;
    public SettingAccountDeleteStates states;
    public ClickProxy clickProxy;

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        // A missing extra defaults to 1, so opening the route without it shows step 1.
        int pageStep = intent.getIntExtra(PAGE_STEP_KEY, 1);
        states.pageStep.set(pageStep);
        //根据页面跳转携带的PageStep参数设置标题
        int titleId;
        // Only step 3 uses title1; steps 1 and 2 and any other value fall through to title2.
        if (pageStep == 3) {
            titleId = R.string.mine_setting_account_delete_title1;
        } else {
            titleId = R.string.mine_setting_account_delete_title2;
        }
        states.title.set(getString(titleId));
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> {
            handleClick(v);
        });
    }

    /**
     * Dispatches on the view id; ids not listed here are ignored.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.mine_setting_iv_account_delete_back) {
            finish();
        } else if (id == R.id.mine_tv_setting_account_delete_next1) {
            // Boolean.TRUE.equals treats a null flag like false, so navigation happens only once
            // the box has been checked.
            if (Boolean.TRUE.equals(states.agree1Checked.get())) {
                ARouter.getInstance().build("/mine/setting/account/delete/verify").navigation();
            } else {
                ToastUtils.show(getString(R.string.mine_setting_account_delete_need_check));
            }
        } else if (id == R.id.mine_tv_setting_account_delete_next2) {
            if (Boolean.TRUE.equals(states.giveUpChecked.get())) {
                // Opens this same route again as a new page with step 3, instead of changing the
                // current page in place.
                ARouter.getInstance().build("/mine/setting/account/delete/confirm")
                        .withInt(PAGE_STEP_KEY, 3)
                        .navigation();
            } else {
                ToastUtils.show(getString(R.string.mine_setting_account_delete_need_give_up));
            }
        } else if (id == R.id.mine_tv_setting_account_delete_confirm) {
            if (!Boolean.TRUE.equals(states.agree3Checked.get())) {
                ToastUtils.show(getString(R.string.mine_setting_account_delete_need_check));
            }
        } else if (id == R.id.mine_tv_setting_account_delete_give_up) {
            finish();
        } else if (id == R.id.mine_tv_setting_account_delete_give_up_coin) {
            // This flag is only ever set to true; no branch clears it, so one tap keeps the step-2
            // agreement on.
            states.giveUpChecked.set(true);
        } else if (id == R.id.mine_tv_setting_account_delete_read1) {
            // Toggles the flag from its text label: false becomes true and true becomes false,
            // while null becomes false because Boolean.FALSE.equals(null) is false. The checkbox
            // listener writes the same field.
            states.agree1Checked.set(Boolean.FALSE.equals(states.agree1Checked.get()));
        } else if (id == R.id.mine_tv_setting_account_delete_read2) {
            states.agree3Checked.set(Boolean.FALSE.equals(states.agree3Checked.get()));
        }
    }

    /**
     * Creates the click proxy and checkbox listener and binds them to the layout variables. The
     * states reference handed to the binding here is expected to be assigned already by
     * initViewModel.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        checkChangeListener = new OnCheckChangeListener();
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.mine_activity_setting_account_delete, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy)
                .addBindingParam(com.zennora.reader.jinshu.module_mine.BR.checkChangeListenerVariable, checkChangeListener);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAccountDeleteStates.class);
    }

    @Override
    public void refreshUIWithNightChange() {
        // Each setter re-reads the same PageModeUtils getter that gave the holder its first value,
        // so the bound views switch to the current mode's resources.
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColorRes.set(PageModeUtils.getInstance().getTextResColor333333());
        states.subTextColorRes.set(PageModeUtils.getInstance().getTextResColor666666());
        states.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
        states.bgRes.set(PageModeUtils.getInstance().getBgResF6F6F6());
    }

    /**
     * Copies checkbox changes into states so the step buttons can test them; only the agree1 and
     * agree3 boxes are handled.
     */
    public class OnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.mine_cb_setting_account_delete_agree1) {
                states.agree1Checked.set(isChecked);
            } else if (buttonView.getId() == R.id.mine_cb_setting_account_delete_agree3) {
                states.agree3Checked.set(isChecked);
            }
        }
    }

    /**
     * Observable UI state for the layout; the three Boolean flags gate the step buttons.
     */
    public static class SettingAccountDeleteStates extends StateHolder {

        /**
         * The 0 here is replaced by the intent value in onInitData.
         */
        public State<Integer> pageStep = new State(0);
        public State<String> title = new State("");
        public State<Integer> pageStepBackup = new State(0);

        //第二步的放弃书币
        public State<Boolean> giveUpChecked = new State(false);
        //第一步的复选框
        public State<Boolean> agree1Checked = new State(false);
        //第三步的复选框
        public State<Boolean> agree3Checked = new State(false);

        public State<Integer> iconRes = new State(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> textColorRes = new State(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> subTextColorRes = new State(PageModeUtils.getInstance().getTextResColor666666());
        public State<Float> iconAlpha = new State(PageModeUtils.getInstance().getIconAlphaValueNight());
        public State<Integer> bgRes = new State(PageModeUtils.getInstance().getBgResF6F6F6());
    }
}
