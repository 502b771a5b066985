/*
 * Runs the login page in one of three layouts, chosen by the login_holder_show_type extra and kept
 * in loginType. For types 1 and 2, onInput starts a GYManager pre-login; on success accountLogin
 * wires the visible views into the one-key login, and a token from its callback goes to
 * LoginRepository.loginWithGyToken. WeChat buttons require the agreement checkbox, otherwise the
 * agreement popup is shown first. Results come back as a code on the "key_bind_user" bus and are
 * exchanged through loginWithCode. A successful login saves the user, posts it on "login_ready"
 * and finishes. Every step is reported through StateLoginUtil, tagged with extSourceId.
 */
package com.zennora.reader.jinshu.module_mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyPreloginResult;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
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
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_login.view.AgreeUserPrivacyPop;
import com.zennora.reader.jinshu.module_mine.databinding.LoginHolderActivityBinding;

import java.util.LinkedList;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter registers the activity under this path, so build(path).navigation() elsewhere opens it.
 */
@Route(path = "/mine/container/gtcpopup")
public class LoginHolderActivity extends BaseActivity {

    /**
     * Holds no fields of its own. initViewModel obtains it activity-scoped, and
     * getDataBindingConfig binds it under BR.viewModelVariable.
     */
    public static class LoginHolderState extends StateHolder {

    }

    // 1: ppw layout, 2: pw layout, 3: cpw layout
    public int loginType = 1;
    /**
     * Assigned in initViewModel. getDataBindingConfig passes it on as-is, so it must be set before
     * that call.
     */
    public LoginHolderState loginHolderState;
    /**
     * Comes from the login_pre_code_page extra, or else from the page code of the activity below
     * this one. It is sent only with the show report.
     */
    public String prePageCode;

    /**
     * Created inside getDataBindingConfig, so it is null until then. onInput sets its listener,
     * which routes every bound click into onViewClick.
     */
    public ClickProxy clickProxy;
    /**
     * Null until onInput; the click handlers and checkAllAgreements return early while it is null.
     */
    public LoginHolderActivityBinding binding;

    /**
     * Holds at most one popup. showAgreementPopup dismisses the old one before creating a new one.
     */
    public AgreeUserPrivacyPop agreePopup;

    /**
     * Static entry point so the anonymous pre-login callback in onInput can start accountLogin on
     * this activity.
     */
    public static void startAccountLoginFor(LoginHolderActivity activity) {
        activity.accountLogin();
    }

    /**
     * The one-key SDK calls this through setUiErrorListener. It reports code -1 to the pw report
     * when loginType is 2, and to the ppw report for every other type.
     */
    private void showLoginError(String msg) {
        dismissLoading();
        Log.e("LoginPopView", "UIErrorListener.onError:" + msg);
        ToastUtils.show(msg);
        if (loginType == 2) {
            StateLoginUtil.reportPwLoginFail(extSourceId, -1, msg);
        } else {
            StateLoginUtil.reportPpwLoginFail(extSourceId, -1, msg);
        }
    }

    /**
     * 一键登录按钮被点击
     *
     * @param view View
     */
    private void onOneKeyLoginClick(View view) {
        // The SDK performs the login itself. The loading shown here is dismissed by the
        // eAccountLogin callbacks or by showLoginError.
        showLoading();
        if (loginType == 2) {
            StateLoginUtil.reportPwLoginClick(extSourceId);
        } else {
            StateLoginUtil.reportPpwLoginClick(extSourceId);
        }
        Log.d("LoginPopView", "一键登录按钮 onLoginClick:");
    }


    /**
     * Dispatches on view id. The three WeChat branches share one pattern: report the click, then,
     * if that layout's checkbox is checked, try the WeChat login and show loading only when
     * tryLogin returns true. If tryLogin is false, report failure -2 with no loading. If the box
     * is unchecked, show the agreement popup, whose callback checks all boxes and tries again.
     */
    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_ppw || id == R.id.iv_close_cpw || id == R.id.button_back_pw) {
            finish();
        } else if (id == R.id.btn_wx_login_cpw) {
            if (binding == null) {
                return;
            }
            if (!isALive()) {
                return;
            }

            StateLoginUtil.reportWechatClick(extSourceId);

            if (binding.checkboxCpw.isChecked()) {
                if (WXLoginHandler.tryLogin()) {
                    showLoading();
                } else {
                    StateLoginUtil.reportWechatFail(extSourceId, -2, "no wechat");
                }
            } else {
                showAgreementPopup();
            }
        } else if (id == R.id.iv_wx_login_pw) {
            if (binding == null) {
                return;
            }
            if (!isALive()) {
                return;
            }

            StateLoginUtil.reportPwWechatClick(extSourceId);

            if (binding.checkboxPw.isChecked()) {
                if (WXLoginHandler.tryLogin()) {
                    showLoading();
                } else {
                    StateLoginUtil.reportPwWechatFail(extSourceId, -2, "no wechat 0");
                }
            } else {
                showAgreementPopup();
            }
        } else if (id == R.id.btn_wx_login_ppw) {
            if (binding == null) {
                return;
            }
            if (!isALive()) {
                return;
            }

            StateLoginUtil.reportWechatClick(extSourceId);

            if (binding.checkboxPpw.isChecked()) {
                if (WXLoginHandler.tryLogin()) {
                    showLoading();
                } else {
                    StateLoginUtil.reportWechatFail(extSourceId, -2, "no wechat");
                }
            } else {
                showAgreementPopup();
            }
        } else if (id == R.id.tv_goto_other_ppw || id == R.id.iv_goto_other_pw) {
            if (id == R.id.iv_goto_other_pw) {
                StateLoginUtil.reportPwOtherClick(extSourceId);
            } else {
                StateLoginUtil.reportPpwOtherClick(extSourceId);
            }
            // Forwards this page's extras to the other-login page so values such as the target
            // path carry over. finish then removes this page from the back stack.
            ARouter.getInstance().build("/login/activity/other").with(getIntent().getExtras()).navigation();
            finish();
        }
    }


    /**
     * Acts only when the result is non-null, successful and carries a result. Otherwise it just
     * hides loading and the page stays open. The result object is cast to UserInfoAndToken.
     */
    private void handleLoginResult(DataResult result) {
        dismissLoading();
        if (result != null && result.getResponseStatus().isSuccess() && result.getResult() != null) {
            UserAccountUtils.saveUserInfo(((UserInfoAndToken) result.getResult()).getUserInfo());
            LiveDataBus.get().with("login_ready", UserInfo.class).postValue(((UserInfoAndToken) result.getResult()).getUserInfo());
            finish();
        }
    }

    /**
     * "-1" marks a failed WeChat step. Types 1 and 3 send it to the WeChat report, type 2 to the
     * pw WeChat report, and any other type only hides loading. Any other string is treated as a
     * code and exchanged with the backend. Loading stays up until handleLoginResult dismisses it.
     */
    private void onBindResult(String code) {
        if ("-1".equals(code)) {
            dismissLoading();
            if (loginType == 1) {
                StateLoginUtil.reportWechatFail(extSourceId, -1, "wechat err");
            } else if (loginType == 2) {
                StateLoginUtil.reportPwWechatFail(extSourceId, -1, "wechat error");
            } else if (loginType == 3) {
                StateLoginUtil.reportWechatFail(extSourceId, -1, "wechat errpr");
            }
        } else {
            LoginRepository.getInstance().loginWithCode(code, loginType, extSourceId, false, dataResult -> handleLoginResult(dataResult));
        }
    }

    /**
     * Reports every toggle with the new state. Only checkboxPw is wired to it, in onOutput.
     */
    private void onPrivacyCheckChanged(CompoundButton buttonView, boolean isChecked) {
        StateLoginUtil.reportPrivacyChecked(extSourceId, isChecked);
    }

    /**
     * Runs as the agreement popup's callback. It checks all three boxes, not just the visible one,
     * then retries the WeChat login. If tryLogin is false, it shows no loading and reports
     * nothing.
     */
    private void checkAllAgreements() {
        if (binding == null) {
            return;
        }
        if (!isALive()) {
            return;
        }
        binding.checkboxCpw.setChecked(true);
        binding.checkboxPpw.setChecked(true);
        binding.checkboxPw.setChecked(true);

        if (WXLoginHandler.tryLogin()) {
            showLoading();
        }
    }

    /**
     * Returns early once the page is finishing or destroyed. The popup is destroyed when
     * dismissed, and a touch outside it dismisses it.
     */
    public final void showAgreementPopup() {
        if (!isALive()) {
            return;
        }
        dismissAgreementPopup();
        agreePopup = new AgreeUserPrivacyPop(this, extSourceId, pageCode(), this::checkAllAgreements);
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(agreePopup)
                .show();
    }

    /**
     * Uses the pw views when loginType is 2 and the ppw views for every other type. It reads
     * binding, so it needs onInput to have run; onInput reaches it only for types 1 and 2.
     */
    public final void accountLogin() {
        ExcludeFontPaddingTextView number = loginType == 2 ? binding.numberPw : binding.numberPpw;
        ExcludeFontPaddingTextView slogan = loginType == 2 ? binding.sloganPw : binding.sloganPpw;
        ExcludeFontPaddingTextView loginBut = loginType == 2 ? binding.loginButtonPw : binding.loginButtonPpw;
        CheckBox protocol = loginType == 2 ? binding.checkboxPw : binding.checkboxPpw;
        ExcludeFontPaddingTextView privacyTv = loginType == 2 ? binding.privacyTextPw : binding.privacyTextPpw;

        EloginActivityParam param = new EloginActivityParam()
                .setActivity(this)
                .setNumberTextview(number)               //设置number TextView，以显示电话号码
                .setSloganTextview(slogan)               //设置slogan TextView
                .setLoginButton(loginBut)                //设置登录按钮
                .setPrivacyCheckbox(protocol)             //设置checkbox
                .setPrivacyTextview(privacyTv)               //设置隐私协议描述textview
                .setUiErrorListener(msg -> showLoginError(msg))  //设置错误UI回调
                .setLoginOnClickListener(view -> onOneKeyLoginClick(view));  //设置一键登录点击回调

        // 5000 is passed as the second argument, the same value ePreLogin receives in onInput.
        GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse response) {
                Log.d("LoginPopView", "登录成功 response:" + response);

                // A response the SDK delivers as success but flags as unsuccessful is reported
                // with code -2. The code still goes on to parse the message below.
                if (response != null && !response.isSuccess()) {
                    if (getLoginType(LoginHolderActivity.this) == 2) {
                        StateLoginUtil.reportPwLoginFail(getSourceIdOnSuccessError(LoginHolderActivity.this), -2, response.getMsg());
                    } else {
                        StateLoginUtil.reportPpwLoginFail(getSourceIdOnSuccess(LoginHolderActivity.this), -2, response.getMsg());
                    }
                }

                try {
                    // The message must be JSON holding data.token and data.expiredTime. If parsing
                    // throws, the loading is dismissed and no backend login is attempted.
                    JSONObject msgObj = new JSONObject(response.getMsg()).getJSONObject("data");
                    String token = msgObj.getString("token");
                    long expiredTime = msgObj.getLong("expiredTime");
                    Log.d("LoginPopView", "expiredTime:" + expiredTime);

                    // Only the gyuid and token go to the backend; expiredTime is logged and not
                    // used further. A null response makes getMsg throw, which the catch turns into
                    // a plain dismissLoading.
                    LoginRepository.getInstance().loginWithGyToken(response.getGyuid(), token,
                            getLoginType(LoginHolderActivity.this), getSourceIdForLogin(LoginHolderActivity.this), result -> handleAccountLogin(result));
                } catch (Exception e) {
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(GYResponse response) {
                // Passes the SDK's own code and message to the report, choosing pw for type 2 and
                // ppw otherwise.
                dismissLoading();
                if (getLoginType(LoginHolderActivity.this) == 2) {
                    StateLoginUtil.reportPwLoginFail(getSourceIdOnFailed(LoginHolderActivity.this), response.getCode(), response.getMsg());
                } else {
                    StateLoginUtil.reportPpwLoginFail(getSourceIdOnFailure(LoginHolderActivity.this), response.getCode(), response.getMsg());
                }

                Log.e("LoginPopView", "登录失败 response:" + response);
            }

            // On success, saves and posts the user. If the extras name a KEY_TARGET_PATH, it opens
            // that route with the whole bundle. Navigation errors are swallowed so finish still
            // runs. On failure it opens the other-login page with the same extras, which may be
            // null.
            private void handleAccountLogin(DataResult result) {
                dismissLoading();
                Bundle bundle = getIntent().getExtras();
                if (result.getResponseStatus().isSuccess()) {
                    UserAccountUtils.saveUserInfo(((UserInfoAndToken) result.getResult()).getUserInfo());
                    LiveDataBus.get().with("login_ready", UserInfo.class).postValue(((UserInfoAndToken) result.getResult()).getUserInfo());
                    if (bundle != null) {
                        String redirect = bundle.getString(JumpLoginInterceptor.KEY_TARGET_PATH);
                        if (!TextUtils.isEmpty(redirect)) {
                            try {
                                ARouter.getInstance().build(redirect).with(bundle).navigation();
                            } catch (Exception e) {
                            }
                        }
                    }
                    finish();
                } else {
                    ARouter.getInstance().build("/login/activity/other").with(bundle).navigation();
                    finish();
                }
            }
        });
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds loginHolderState under id 119 and a new ClickProxy under id 22, and stores that
        // proxy in clickProxy for onInput.
        return new DataBindingConfig(R.layout.login_holder_activity, BR.viewModelVariable, loginHolderState)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // Type defaults to 1 when the extra is absent. Errors while reading the intent are
        // ignored, which leaves type 1 and a null prePageCode.
        loginHolderState = getActivityScopeViewModel(LoginHolderState.class);
        try {
            loginType = getIntent().getIntExtra("login_holder_show_type", 1);
            prePageCode = getIntent().getStringExtra("login_pre_code_page");
        } catch (Throwable throwable) {
        }
        // Falls back to the entry before the last one in the activity list. With 3 entries it
        // reads index 1; with 1 entry nothing is read. The value is used only if that activity is
        // a BaseActivity with a non-empty page code.
        if (TextUtils.isEmpty(prePageCode)) {
            try {
                LinkedList<Activity> activityList = Utils.getActivityList();
                if (CollectionUtils.size(activityList) > 1) {
                    Activity activity = activityList.get(CollectionUtils.size(activityList) - 2);
                    if (activity instanceof BaseActivity) {
                        if (!TextUtils.isEmpty(((BaseActivity) activity).pageCode())) {
                            prePageCode = ((BaseActivity) activity).pageCode();
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }

        // Sends one show report per known type; any other type sends none.
        if (loginType == 1) {
            StateLoginUtil.reportPpwShow(extSourceId, prePageCode);
        } else if (loginType == 3) {
            StateLoginUtil.reportCpwShow(extSourceId, prePageCode);
        } else if (loginType == 2) {
            StateLoginUtil.reportPwShow(extSourceId, prePageCode);
        }
    }

    @Override
    public void onInput() {
        super.onInput();
        // BaseActivity runs onInput before onOutput, which assigns binding too.
        binding = (LoginHolderActivityBinding) getBinding();
        clickProxy.setOnClickListener(v -> onViewClick(v));
        // setAgreementText appends rather than replaces, so calling it twice on one view repeats
        // the whole sentence.
        setAgreementText(binding.privacyTextCpw);
        setAgreementText(binding.privacyTextPpw);
        setAgreementText(binding.privacyTextPw);

        // Only types 1 and 2 have one-key views. Pre-login success hands control to accountLogin;
        // failure is only logged.
        if (loginType == 2 || loginType == 1) {
            GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
                @Override
                public void onSuccess(GYResponse response) {
                    Log.d("LoginPopView", "启动授权页再预登录-预登录成功 response" + response);
                    startAccountLoginFor(LoginHolderActivity.this);
                }

                @Override
                public void onFailed(GYResponse response) {
                    Log.e("LoginPopView", "启动授权页再预登录-预登录失败 response" + response);
                }
            });
        }
    }

    @Override
    public void onOutput() {
        super.onOutput();
        binding = (LoginHolderActivityBinding) getBinding();
        // Shows exactly one of the three layouts for types 1 to 3. For types 1 and 2 it also
        // reveals one style view when getWxPromoteType is 0 or 1; any other value shows neither.
        if (loginType == 1) {
            binding.layoutCpw.setVisibility(View.GONE);
            binding.layoutPpw.setVisibility(View.VISIBLE);
            binding.layoutPw.setVisibility(View.GONE);

            int wxPromoteType = LoginHandler.getWxPromoteType();
            if (wxPromoteType == 0) {
                binding.ppwStyleZeroView.setVisibility(View.VISIBLE);
            } else if (wxPromoteType == 1) {
                binding.ppwStyleOneView.setVisibility(View.VISIBLE);
            }
        } else if (loginType == 3) {
            binding.layoutCpw.setVisibility(View.VISIBLE);
            binding.layoutPpw.setVisibility(View.GONE);
            binding.layoutPw.setVisibility(View.GONE);
        } else if (loginType == 2) {
            binding.layoutCpw.setVisibility(View.GONE);
            binding.layoutPpw.setVisibility(View.GONE);
            binding.layoutPw.setVisibility(View.VISIBLE);
            int wxPromoteType = LoginHandler.getWxPromoteType();
            if (wxPromoteType == 0) {
                binding.pwStyleZeroView.setVisibility(View.VISIBLE);
            } else if (wxPromoteType == 1) {
                binding.pwStyleOneView.setVisibility(View.VISIBLE);
            }
        }
        // WeChat results arrive as strings on "key_bind_user" and are handled by onBindResult with
        // the current loginType.
        LiveDataBus.get().with("key_bind_user", String.class).observe(this, s -> onBindResult(s));

        binding.checkboxPw.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivacyCheckChanged(buttonView, isChecked));
    }

    /**
     * Clears the field even when the popup is not showing, so the next show always builds a fresh
     * popup.
     */
    public final void dismissAgreementPopup() {
        if (agreePopup != null && agreePopup.isShow()) {
            agreePopup.dismiss();
        }
        agreePopup = null;
    }

    /**
     * The code depends on loginType and is also handed to the agreement popup. Types other than 1
     * to 3 give an empty string.
     */
    @Override
    public String pageCode() {
        if (loginType == 1) {
            return "wkr64";
        } else if (loginType == 3) {
            return "wkr65";
        } else if (loginType == 2) {
            return "wkr63";
        }
        return "";
    }


    /**
     * Covers the whole text with two spans. The ClickableSpan opens the webview route with the
     * url. Its updateDrawState sets 0xFF333333 without calling super, so the default link styling
     * such as underline is not applied. A ForegroundColorSpan with the module_login color resource
     * is added over the same range.
     */
    public final SpannableString buildClickableLink(String text, String url) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/webview/activity/main").withString("url", url).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    ds.setColor(0xFF333333);
                } catch (Throwable e) {
                }
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,
                com.zennora.reader.jinshu.module_login.R.color.color_427bf5));
        spannableString.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * LinkMovementMethod is set first so the clickable spans receive taps. The third link takes
     * its name and url from the SDK's stored pre-login result, read at the time this method is
     * called.
     */
    public final void setAgreementText(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        GyPreloginResult preloginResult = GYManager.getInstance().getPreLoginResult();
        textView.append("请阅读并同意");
        textView.append(buildClickableLink("《隐私政策》", "https://app.example/static/read/i/privacy.html"));
        textView.append(buildClickableLink("《服务协议》", "https://app.example/static/read/i/user_agreement.html"));
        textView.append("和");
        textView.append(buildClickableLink("《" + preloginResult.getPrivacyName() + "》", preloginResult.getPrivacyUrl()));
    }

    /**
     * Static accessors so the anonymous callbacks in accountLogin can read fields. The source-id
     * getters below all return extSourceId as it is at the time of the call.
     */
    public static int getLoginType(LoginHolderActivity activity) {
        return activity.loginType;
    }

    public static String getSourceIdOnSuccessError(LoginHolderActivity activity) {
        return activity.extSourceId;
    }

    public static String getSourceIdOnSuccess(LoginHolderActivity activity) {
        return activity.extSourceId;
    }

    public static String getSourceIdForLogin(LoginHolderActivity activity) {
        return activity.extSourceId;
    }

    public static String getSourceIdOnFailed(LoginHolderActivity activity) {
        return activity.extSourceId;
    }

    public static String getSourceIdOnFailure(LoginHolderActivity activity) {
        return activity.extSourceId;
    }

    /** Whether the page can still be touched: not finishing, not destroyed. */
    public final boolean isALive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Created on the first showLoading and reused afterwards. dismissLoading does nothing before
     * that first show.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup while a login runs. */
    private void showLoading() {
        // Builds the loading popup only once; later calls show the same instance again.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this).asLoading();
        }
        loadingPopup.show();
    }

    private void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
