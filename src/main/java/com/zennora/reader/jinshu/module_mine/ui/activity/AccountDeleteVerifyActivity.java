/*
 * Runs the second account-deletion step: requesting a verification code, counting down before
 * another request is allowed, and submitting the typed code. The text watcher stores the input in
 * code and sets canSubmit. The click handler sends requests through AccountDeleteRequester. The
 * result comes back through getDeleteResult into handleVerifyResult, which hides the loading popup
 * and either finishes or stays for a retry. The countdown is an RxJava interval whose Disposable
 * is kept, so both the last tick and onDestroy can stop it.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;
import com.zennora.reader.wangshu.domain.request.AccountDeleteRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import toast.ToastUtils;

public class AccountDeleteVerifyActivity extends BaseActivity {

    public AccountDeleteRequester requester;
    public AccountDeleteVerifyStates states;
    /**
     * Set when a code request starts and cleared in onDestroy. The first tick comes a second after
     * subscribing, by which time this field already holds the subscription that onCountdownTick
     * disposes.
     */
    public Disposable countdownDisposable;
    public ClickProxy clickProxy;
    public EditTextChangeProxy textChangeProxy;
    /**
     * Raw text of the code field as last seen by the watcher. It may be shorter than six
     * characters, or empty, until the user types.
     */
    public String code;
    private LoadingPopView loadingPopView;

    private void showLoading() {
        // Dismissing first keeps at most one popup on screen. Since the popup is built with
        // isDestroyOnDismiss, a new instance is made each time.
        dismissLoading();
        loadingPopView = new LoadingPopView(this);
        // Touches outside do not close it, so it stays until handleVerifyResult dismisses it.
        new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(loadingPopView).show();
    }

    private void dismissLoading() {
        if (loadingPopView != null) {
            loadingPopView.dismiss();
            loadingPopView = null;
        }
    }

    private void onCountdownTick(Long tick) throws Exception {
        // Interval ticks start at 0, one second after subscribing. Tick 0 shows 60s, tick 59 shows
        // 1s and tick 60 resets the button, so the lock lasts about 61 seconds.
        if (tick >= 60L) {
            states.counting.set(false);
            states.buttonText.set("获取验证码");
            // Stops further ticks. With counting back to false, the next click can request a new
            // code.
            countdownDisposable.dispose();
        } else {
            states.buttonText.set("重新获取(" + (60 - tick) + "s)");
        }
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.ws_setting_iv_account_delete_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.ws_setting_tv_account_delete_verify_get) {
            // Presses are ignored while counting is true, so a code cannot be requested again
            // until the countdown ends.
            if (!states.counting.get()) {
                requester.requestDelete();
                ToastUtils.show("验证码已发送");
                states.counting.set(true);
                states.buttonText.set("重新获取(60s)");
                countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                        .subscribe(this::onCountdownTick);
            }
            return;
        }
        if (view.getId() == R.id.ws_tv_setting_account_delete_next1) {
            // canSubmit becomes true once the field holds six or more characters, as set by the
            // watcher in onInput.
            if (!states.canSubmit.get()) {
                ToastUtils.show("请获取并输入验证码");
                return;
            }
            showLoading();
            // The loading popup stays up until the observer registered in onOutput delivers the
            // result.
            requester.deleteAccount(Integer.parseInt(code));
        }
    }

    private void handleVerifyResult(DataResult<AccountDeleteBean> result) {
        dismissLoading();
        // In both branches, a non-empty server message replaces the default toast.
        if (result.getResponse().isSuccess()) {
            if (result.getData() != null && !StringUtils.isEmpty(result.getData().getMsg())) {
                ToastUtils.show(result.getData().getMsg());
            } else {
                ToastUtils.show("已提交注销并进行审核");
            }
            // Only a successful response closes the screen. On failure the user stays to fetch or
            // retype a code.
            finish();
            return;
        }
        if (result.getData() != null && !StringUtils.isEmpty(result.getData().getMsg())) {
            ToastUtils.show(result.getData().getMsg());
        } else {
            ToastUtils.show("验证码已失效，请重新获取");
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_account_delete_verify,
                com.zennora.reader.jinshu.module_mine.BR.viewModelVariable, states)
                .addBindingParam(com.zennora.reader.jinshu.module_mine.BR.clickProxyVariable, clickProxy = new ClickProxy())
                .addBindingParam(com.zennora.reader.jinshu.module_mine.BR.textChangeProxyVariable, textChangeProxy = new EditTextChangeProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(AccountDeleteVerifyStates.class);
        requester = getActivityScopeViewModel(AccountDeleteRequester.class);
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the interval, so no tick writes to states after the screen is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void onInput() {
        clickProxy.setOnClickListener(this::handleClick);
        textChangeProxy.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                // Example: typing 12345 leaves canSubmit false, the sixth digit turns it true, and
                // deleting one character turns it false again.
                if (s.length() >= 6) {
                    states.canSubmit.set(true);
                } else {
                    states.canSubmit.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onOutput() {
        // Observing with this activity as owner delivers results only while it is active and
        // removes the observer when it is destroyed.
        requester.getDeleteResult().observe(this, this::handleVerifyResult);
    }

    @Override
    public void refreshUIWithNightChange() {
        PageModeUtils pageModeUtils = PageModeUtils.getInstance();
        states.backgroundRes.set(pageModeUtils.getBgResFFFFFF());
        states.iconRes.set(pageModeUtils.getIconResCCCCCC());
        states.primaryTextColor.set(pageModeUtils.getTextResColor333333());
        states.secondaryTextColor.set(pageModeUtils.getTextResColor666666());
    }

    public static class AccountDeleteVerifyStates extends StateHolder {
        public State<String> buttonText = new State<>("获取验证码");
        public State<Boolean> canSubmit = new State<>(false);
        public State<Boolean> counting = new State<>(false);
        public State<Integer> backgroundRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> primaryTextColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Integer> secondaryTextColor = new State<>(PageModeUtils.getInstance().getTextResColor666666());
    }
}
