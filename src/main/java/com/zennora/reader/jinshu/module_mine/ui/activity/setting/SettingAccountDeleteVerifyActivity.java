/*
 * Runs the verification step of the account-deletion flow. onInput wires up clicks and a text
 * watcher, and a code of six or more characters opens the confirm route at step 2. The "get"
 * button starts a once-per-second countdown held in countdownDisposable. That field blocks repeat
 * taps while the countdown runs and is released in onDestroy. The states holder carries the button
 * label, the code and the themed resources for binding.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/setting/account/delete/verify")
public class SettingAccountDeleteVerifyActivity extends BaseActivity {

    public SettingAccountDeleteVerifyState states;
    public ClickProxy clickProxy;
    /**
     * Non-null while a countdown runs. handleClick treats it as a busy flag, and the countdown
     * clears it when it ends.
     */
    public Disposable countdownDisposable;
    public EditTextChangeProxy editTextChangeProxy;

    @Override
    public void onInitData() {
        super.onInitData();
        states.code.set("0000");
        states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_get));
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> {
            handleClick(v);
        });
        editTextChangeProxy.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The length before the change is s.length() - count + before. Typing a sixth
            // character gives 6 - 1 + 0 = 5, which is below 6, so it navigates. A seventh gives 7
            // - 1 + 0 = 6, so it does not. Pasting six characters into an empty field gives 6 - 6
            // + 0 = 0 and navigates too. Deleting below six and typing back up triggers it again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every change, but navigation to step 2 starts only when the text
                // first reaches 6 or more characters.
                if (s.length() >= 6 && s.length() - count + before < 6) {
                    //跳转到确认页面
                    ARouter.getInstance().build("/mine/setting/account/delete/confirm")
                            .withInt(SettingAccountDeleteActivity.PAGE_STEP_KEY, 2)
                            .navigation();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.mine_setting_iv_account_delete_verify_back) {
            finish();
        } else if (id == R.id.mine_setting_tv_account_delete_verify_get) {
            // Taps during a running countdown are ignored, so only one interval subscription
            // exists at a time.
            if (countdownDisposable != null) {
                //倒计时中，忽略点击
                return;
            }
            // Sets the label to 60 at once, before the first tick arrives.
            states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_retry, 60));
            // interval with a zero initial delay emits tick 0 immediately and then 1, 2, 3 and so
            // on, one per second.
            countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        // Tick 0 shows 60 and tick 60 shows 0. At tick 61 secondsLeft is -1, so
                        // the label is replaced with the original get text and the subscription is
                        // ended.
                        long secondsLeft = 60 - tick;
                        states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_retry, secondsLeft));
                        if (secondsLeft < 0) {
                            states.buttonText.set(getString(R.string.mine_setting_account_delete_verify_get));
                            countdownDisposable.dispose();
                            // Clearing the field lets the next tap on the button start a new
                            // countdown.
                            countdownDisposable = null;
                        }
                    });
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        clickProxy = new ClickProxy();
        editTextChangeProxy = new EditTextChangeProxy();
        return new DataBindingConfig(R.layout.mine_activity_setting_account_delete_verify, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy)
                .addBindingParam(BR.editTextChangeProxyVariable, editTextChangeProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingAccountDeleteVerifyState.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a countdown that is still running, so ticks stop writing to states after the
        // page is destroyed.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the themed resources so the bound views follow the current day or night mode.
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColorRes.set(PageModeUtils.getInstance().getTextResColor333333());
        states.subTextColorRes.set(PageModeUtils.getInstance().getTextResColor666666());
    }

    /**
     * Observable state bound to the verify layout: button label, code and themed resources.
     */
    public static class SettingAccountDeleteVerifyState extends StateHolder {

        public State<String> buttonText = new State("");
        public State<String> code = new State("");

        public State<Integer> iconRes = new State(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> textColorRes = new State(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> subTextColorRes = new State(PageModeUtils.getInstance().getTextResColor666666());
    }
}
