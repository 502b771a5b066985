/*
 * Runs a login screen that takes an 11-character phone number and a 6-character SMS code, and
 * binds that phone to the current account instead when reBindMode is set and a user is logged in.
 * initViewModel reads the extras and reports the page show, onInput wires watchers, agreement
 * links and clicks, and onOutput waits for the WX code on the LiveDataBus. Every submit path needs
 * the agreement checkbox, otherwise a popup replays the action once accepted. A sent SMS starts
 * the shared CountdownHelper, whose ticks re-run updateButtonState, and a successful login or bind
 * stores the user, posts "login_ready", redirects and finishes.
 */
package com.zennora.reader.jinshu.module_login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.JumpLoginInterceptor;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.StateLoginUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_common.utils.WXLoginHandler;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.databinding.OtherActivityBinding;
import com.zennora.reader.jinshu.module_login.utils.CountdownHelper;
import com.zennora.reader.jinshu.module_login.view.AgreeUserPrivacyPop;

import java.util.LinkedList;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Callers may put "isReBindM", "login_pre_code_page" and the JumpLoginInterceptor target path into
 * the extras this route receives.
 */
@Route(path = "/login/activity/other")
public class OtherActivity extends BaseActivity implements CountdownHelper.Listener {

    /**
     * Assigned from getBinding in onInput and null before that, which is why the handlers check it
     * before touching views.
     */
    public OtherActivityBinding binding;
    /**
     * Created inside getDataBindingConfig and given to the layout as the click variable; onInput
     * dereferences it, so it relies on that config having been built first.
     */
    public ClickProxy clickProxy;
    /**
     * Obtained in initViewModel and passed as the layout's vm variable, so initViewModel has to
     * run before getDataBindingConfig or the config receives null.
     */
    public OtherActivityStates states;
    /**
     * The agreement popup currently held, so a new request can dismiss the old one; null when none
     * is held.
     */
    public AgreeUserPrivacyPop privacyPop;
    /**
     * True hides the other-login layout, shows the rebind tip and sends logged-in submits to
     * bindPhone instead of loginWithMobile.
     */
    @Autowired(name = "isReBindM")
    public boolean reBindMode = false;
    /**
     * Code of the page that led here, sent with the page-show report; from the
     * "login_pre_code_page" extra or, failing that, from the activity list.
     */
    public String prePageCode;

    /**
     * Fixed code for this page, used in reports and handed to the agreement popup.
     */
    @Override
    public String pageCode() {
        return "wkr61";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.other_activity, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    /**
     * Ends by reporting the page show with state 1 when logged out, 2 when logged in and
     * rebinding, 3 when logged in otherwise.
     */
    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(OtherActivityStates.class);
        Intent intent = this.getIntent();
        if (intent != null) {
            try {
                // Overwrites the value the injector set; here a missing extra becomes false.
                this.reBindMode = intent.getBooleanExtra("isReBindM", false);
                this.prePageCode = this.getIntent().getStringExtra("login_pre_code_page");
            } catch (Throwable ignore) {
            }
        }
        // Fallback takes index size minus 2 of the activity list; with a list of size 3 it reads
        // index 1, and uses its page code only if it is a BaseActivity with a non-empty code. Any
        // exception just leaves prePageCode unchanged.
        if (TextUtils.isEmpty(this.prePageCode)) {
            try {
                LinkedList<Activity> activities = Utils.getActivityList();
                if (CollectionUtils.size(activities) > 1) {
                    Activity activity = activities.get(CollectionUtils.size(activities) - 2);
                    if (activity instanceof BaseActivity && !TextUtils.isEmpty(((BaseActivity) activity).pageCode())) {
                        this.prePageCode = ((BaseActivity) activity).pageCode();
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        //1:未登录 2:已登录且换绑 3:已登录
        StateLoginUtil.reportPageShow(this.extSourceId, this.prePageCode, !UserAccountUtils.isLogin() ? 1 : (!reBindMode ? 3 : 2));
    }

    @Override
    public void onInput() {
        super.onInput();
        // Registering with the shared countdown lets a countdown already running keep updating
        // this page; onDestroy removes the listener again.
        CountdownHelper.getInstance().addListener(this);
        binding = (OtherActivityBinding) getBinding();

        // The login tip shows only when LoginHandler reports type 1 and this is not a rebind.
        if (LoginHandler.getLoginType() == 1 && !reBindMode) {
            binding.tvLoginTip.setVisibility(View.VISIBLE);
        }

        binding.layoutOtherLogin.setVisibility(reBindMode ? View.GONE : View.VISIBLE);
        binding.tvRebindTip.setVisibility(reBindMode ? View.VISIBLE : View.GONE);

        binding.etPhoneNum.addTextChangedListener(phoneWatcher);
        binding.etSmsCode.addTextChangedListener(codeWatcher);
        // LinkMovementMethod is what makes the ClickableSpans appended below respond to taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.append("已阅读并同意");
        binding.tvAgreement.append(createLinkSpan(" 服务协议 ", "https://docs.reader.example/static/read/i/user_agreement.html"));
        binding.tvAgreement.append("和");
        binding.tvAgreement.append(createLinkSpan(" 隐私政策 ", "https://docs.reader.example/static/read/i/privacy.html"));
        clickProxy.setOnClickListener(this::onViewClick);
    }

    /**
     * Wraps the whole text in one span that opens the web view route with targetUrl and one colour
     * span from R.color.color_427bf5. The empty updateDrawState skips ClickableSpan's default link
     * colour and underline, so only the colour span styles it.
     */
    public final SpannableString createLinkSpan(String matchText, String targetUrl) {
        final SpannableString spanString = new SpannableString(matchText);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/webview/activity/main").withString("url", targetUrl).navigation();
            }
        }, 0, matchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_427bf5)), 0, matchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Dispatches by view id. The send, login, resend and WX buttons act only when the agreement
     * box is checked; otherwise showAgreementPopup gets 1 for SMS, 2 for login, 3 for WX so
     * onAgreementAccepted can replay that action.
     */
    private void onViewClick(View view) {
        if (view.getId() == R.id.button_back) {
            finish();
            return;
        }

        if (view.getId() == R.id.iv_clear_phone_num) {
            binding.etPhoneNum.setText("");
            return;
        }

        if (view.getId() == R.id.btn_sms_submit) {
            if (binding == null || !isALive()) {
                return;
            }
            if (binding.cbAgree.isChecked()) {
                requestSmsCode();
                // Reported after requestSmsCode even when that call returned early for a phone
                // number of the wrong length.
                StateLoginUtil.reportSendSmsClick(extSourceId);
            } else {
                showAgreementPopup(1);
            }
            return;
        }

        if (view.getId() == R.id.btn_login_submit) {
            if (binding == null || !isALive()) {
                return;
            }
            if (binding.cbAgree.isChecked()) {
                submitLogin();
                StateLoginUtil.reportLoginButton(this.extSourceId, true);
            } else {
                showAgreementPopup(2);
            }
            return;
        }

        if (view.getId() == R.id.tv_resend_sms) {
            if (binding == null || !isALive()) {
                return;//若状态已销毁，不处理
            }
            if (binding.cbAgree.isChecked()) {
                requestSmsCode();
                StateLoginUtil.reportResendButton(this.extSourceId, true);
            } else {
                showAgreementPopup(1);
            }
            return;
        }

        if (view.getId() == R.id.iv_login_wx) {
            if (binding == null || !isALive()) {
                return;
            }
            // The WX click is reported before the agreement check, unlike the SMS and login
            // buttons.
            StateLoginUtil.reportWxLoginClick(extSourceId);
            if (binding.cbAgree.isChecked()) {
                // On false the failure is reported as result -2; on true the loading pop stays up
                // until the bus delivers a code.
                if (WXLoginHandler.login()) {
                    showLoading();
                } else {
                    StateLoginUtil.reportWxLoginResult(extSourceId, -2, "no wechat 1");
                }
            } else {
                showAgreementPopup(3);
            }
            return;
        }

        // Tapping the layer around the checkbox toggles it and reports the new state.
        if (view.getId() == R.id.cl_apply_layer) {
            binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
            StateLoginUtil.reportAgreeChecked(extSourceId, binding.cbAgree.isChecked());
        }

    }

    /**
     * The WX flow returns a string on "key_bind_user": "-1" closes loading and is reported as
     * result -1, and any other value is exchanged through loginWithCode, ending in
     * handleWechatLoginResult.
     */
    @Override
    public void onOutput() {
        super.onOutput();
        LiveDataBus.get().with("key_bind_user", String.class)
                .observe(this, code -> {
                    if ("-1".equals(code)) {
                        dismissLoading();
                        StateLoginUtil.reportWxLoginResult(this.extSourceId, -1, "wechat error !");
                    } else {
                        LoginRepository.getInstance().loginWithCode(code, 0, this.extSourceId, false, this::handleWechatLoginResult);
                    }
                });
    }

    /**
     * Closes loading on every outcome, but only a successful status with a non-null result stores
     * the user, posts it on "login_ready", redirects and finishes; otherwise the page stays open
     * for another try.
     */
    private void handleLoginResult(DataResult<UserInfoAndToken> result) {
        dismissLoading();
        if (result == null || !result.getResponseStatus().isSuccess() || result.getResult() == null) {
            return;
        }
        UserAccountUtils.setUserInfo(result.getResult().getUserInfo());
        LiveDataBus.get().with("login_ready", UserInfo.class).postValue(result.getResult().getUserInfo());
        navigateToRedirect();
        finish();
    }

    /**
     * Same steps as handleLoginResult, for the code exchange started in onOutput.
     */
    private void handleWechatLoginResult(DataResult<UserInfoAndToken> result) {
        dismissLoading();
        if (result == null || !result.getResponseStatus().isSuccess() || result.getResult() == null) {
            return;
        }
        UserAccountUtils.setUserInfo(result.getResult().getUserInfo());
        LiveDataBus.get().with("login_ready", UserInfo.class).postValue(result.getResult().getUserInfo());
        navigateToRedirect();
        finish();
    }

    /**
     * Same steps again for bindPhone results, so a rebind also posts "login_ready" and closes the
     * page.
     */
    private void handleBindResult(DataResult<UserInfoAndToken> result) {
        dismissLoading();
        if (result == null || !result.getResponseStatus().isSuccess() || result.getResult() == null) {
            return;
        }
        UserAccountUtils.setUserInfo(result.getResult().getUserInfo());
        LiveDataBus.get().with("login_ready", UserInfo.class).postValue(result.getResult().getUserInfo());
        navigateToRedirect();
        finish();
    }

    /**
     * Both watchers only re-run updateButtonState after each edit, so button states follow the
     * current text.
     */
    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                refreshOnTextChanged(OtherActivity.this);
            }
        }
    };

    /**
     * Forwards the whole incoming extras bundle to the route stored under
     * JumpLoginInterceptor.KEY_TARGET_PATH so the screen that asked for login opens next. With no
     * bundle or an empty path nothing happens, and router exceptions are swallowed.
     */
    public final void navigateToRedirect() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String redirectPath = bundle.getString(JumpLoginInterceptor.KEY_TARGET_PATH);
                if (!TextUtils.isEmpty(redirectPath)) {
                    ARouter.getInstance()
                            .build(redirectPath)
                            .with(bundle)
                            .navigation();

                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Static bridge called by both text watchers.
     */
    public static void refreshOnTextChanged(OtherActivity activity) {
        activity.updateButtonState();
    }

    public final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                refreshOnTextChanged(OtherActivity.this);
            }
        }
    };


    /**
     * Sends only when the phone text is exactly 11 characters; any other length returns without
     * showing loading. The loading pop opened here is closed in onSmsSent.
     */
    public final void requestSmsCode() {
        if (binding == null || !isALive()) {
            return;
        }
        CharSequence text = binding.etPhoneNum.getText();
        if (text == null || text.length() != 11) {
            return;
        }
        showLoading();
        LoginRepository.getInstance().sendSmsCode(text.toString(), this::onSmsSent);
    }

    /**
     * The report sits in a try because res or its result may be null, and the null check comes
     * after it. Only an ok result shows the success toast, starts the shared countdown and
     * refreshes buttons, which swaps the page to code entry.
     */
    private void onSmsSent(DataResult<EmptyResponse> res) {
        if (!isALive() || binding == null) {
            return;
        }
        try {
            StateLoginUtil.reportSmsSendResult(this.extSourceId, res.getResult().getCode(), res.getResult().getMessage());
        } catch (Throwable ignore) {
        }
        dismissLoading();
        if (res == null || res.getResult() == null || !res.getResult().isOk()) {
            return;
        }
        ToastUtils.show("手机验证码发送成功");
        CountdownHelper.getInstance().start();
        updateButtonState();
    }

    /**
     * Send needs an 11-character phone; login needs that plus a 6-character code.
     */
    public final void updateButtonState() {
        if (binding == null || !isALive()) {
            return;
        }
        CharSequence phoneText = binding.etPhoneNum.getText();
        binding.btnSmsSubmit.setEnabled(phoneText != null && phoneText.length() == 11);
        CharSequence codeText = binding.etSmsCode.getText();
        binding.btnLoginSubmit.setEnabled(codeText != null && codeText.length() == 6 && phoneText != null && phoneText.length() == 11);
        // With 42 seconds left, resend is disabled and reads "重新发送(42s)", and the send button is
        // swapped for the code field, resend and login buttons; at 0 resend is enabled with the
        // plain label.
        int timeLeft = CountdownHelper.getInstance().getRemainSeconds();
        if (timeLeft == 0) {
            binding.tvResendSms.setEnabled(true);
            binding.tvResendSms.setText("重新发送");
        } else {
            binding.tvResendSms.setEnabled(false);
            binding.tvResendSms.setText("重新发送(" + timeLeft + "s)");
            // True only while the send button is still visible, so the resend and login button
            // exposure is reported once, at the swap, not on every tick.
            boolean firstShow = binding.btnSmsSubmit.getVisibility() != View.GONE;
            binding.tvResendSms.setVisibility(View.VISIBLE);
            binding.etSmsCode.setVisibility(View.VISIBLE);
            binding.btnLoginSubmit.setVisibility(View.VISIBLE);
            binding.btnSmsSubmit.setVisibility(View.GONE);
            if (firstShow) {
                StateLoginUtil.reportResendButton(this.extSourceId, false);
                StateLoginUtil.reportLoginButton(this.extSourceId, false);
            }
        }
        // Runs last so a phone of the wrong length disables resend even after the countdown ends.
        if (phoneText == null || phoneText.length() != 11) {
            binding.tvResendSms.setEnabled(false);
        }
    }

    @Override
    public void onCountdownTick(int remaining) {
        // Each tick from the shared CountdownHelper refreshes the resend label and enabled states.
        updateButtonState();
    }

    @Override
    public void onFinish() {
        updateButtonState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.etPhoneNum.removeTextChangedListener(phoneWatcher);
        binding.etSmsCode.removeTextChangedListener(codeWatcher);
        // Removing this listener keeps the CountdownHelper singleton from holding or calling the
        // destroyed activity.
        CountdownHelper.getInstance().removeListener(this);
    }

    /**
     * Replaces any open agreement popup; actionType is captured in the callback so acceptance
     * replays the blocked action. The popup is destroyed on dismiss and closes on back.
     */
    public final void showAgreementPopup(int actionType) {
        if (!isALive()) {
            return;
        }
        dismissAgreementPopup();
        privacyPop = new AgreeUserPrivacyPop(OtherActivity.this, this.extSourceId, this.pageCode(), () -> onAgreementAccepted(actionType));
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(true).asCustom(privacyPop).show();
    }

    /**
     * Clears the field even if the popup is already hidden, so privacyPop refers only to the
     * latest popup.
     */
    public final void dismissAgreementPopup() {
        if (privacyPop != null && privacyPop.isShow()) {
            privacyPop.dismiss();
        }
        privacyPop = null;
    }

    /**
     * Checks the box and reports it, then re-runs the action for 1, 2 or 3; any other value only
     * checks the box. A false WX login here is not reported, unlike the button path.
     */
    private void onAgreementAccepted(int actionType) {
        if (binding == null || !isALive()) {
            return;
        }
        binding.cbAgree.setChecked(true);
        StateLoginUtil.reportAgreeChecked(this.extSourceId, true);
        if (actionType == 1) {
            requestSmsCode();
        } else if (actionType == 2) {
            submitLogin();
        } else if (actionType == 3) {
            if (WXLoginHandler.login()) {
                showLoading();
            }
        }
    }

    /**
     * Silently returns unless the phone has 11 characters and the code 6; binds when reBindMode
     * and logged in, otherwise logs in with extSourceId.
     */
    public final void submitLogin() {
        if (binding == null || !isALive()) {
            return;
        }
        CharSequence phoneText = binding.etPhoneNum.getText();
        CharSequence codeText = binding.etSmsCode.getText();
        if (phoneText == null || phoneText.length() != 11) return;
        if (codeText == null || codeText.length() != 6) return;
        // Integer.parseInt makes the code an int, so a non-numeric code throws and the catch
        // closes loading; leading zeros are dropped, e.g. "012345" is sent as 12345.
        try {
            showLoading();
            if (this.reBindMode && UserAccountUtils.isLogin()) {
                LoginRepository.getInstance().bindPhone(phoneText.toString(), Integer.parseInt(codeText.toString()), this::handleBindResult);
            } else {
                LoginRepository.getInstance().loginWithMobile(phoneText.toString(), Integer.parseInt(codeText.toString()), this.extSourceId, this::handleLoginResult);
            }
        } catch (Throwable t) {
            dismissLoading();
        }
    }

    /** Whether the page can still be touched: not finishing, not destroyed. */
    public final boolean isALive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Null when no loading pop is held.
     */
    public LoadingPopView loadingPopView;

    /** One loading pop at a time, over the page until dismissLoading. */
    public final void showLoading() {
        // Dismissing first stops a second call from stacking pops; outside touches do not close
        // it, but back does.
        dismissLoading();
        loadingPopView = new LoadingPopView(this);
        new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(true)
                .isDestroyOnDismiss(true).asCustom(loadingPopView).show();
    }

    /**
     * Does nothing when no pop is held, so every handler can call it unconditionally.
     */
    public final void dismissLoading() {
        if (loadingPopView != null) {
            if (loadingPopView.isShow()) {
                loadingPopView.dismiss();
            }
            loadingPopView = null;
        }
    }

    /**
     * Holds no state of its own; it is supplied as the layout's vm variable.
     */
    public static class OtherActivityStates extends StateHolder {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs buttons with the fields and the countdown each time the page resumes.
        updateButtonState();
    }

    @Override
    public void refreshUIWithNightChange() {
        super.refreshUIWithNightChange();
    }
}
