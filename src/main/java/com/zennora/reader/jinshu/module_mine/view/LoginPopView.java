/*
 * One-tap login panel built on the GYManager SDK. initPreLogin inflates the panel, wires its
 * close, phone-login and agreement controls, and starts pre-login. On success, setupOneClickLogin
 * hands the panel's views to the SDK for account login, and handleLoginResult exchanges the
 * resulting token with LoginRepository. A good exchange stores the user, posts login_ready and
 * forwards to the target route from the host intent, while a failed one opens the other login
 * route. The host context must be an Activity, since several paths cast getContext().
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyPreloginResult;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.JumpLoginInterceptor;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.R;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

import toast.ToastUtils;

public class LoginPopView extends RelativeLayout {
    /**
     * Flipped by onAgreeClick and copied into the checkbox; it is never read back from the
     * checkbox.
     */
    public boolean agreeChecked = false;
    public LottieAnimationView loadingView;

    public LoginPopView(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the host activity's intent extras, or null when the context is not an Activity,
     * there are no extras, or any exception occurs.
     */
    private Bundle getIntentBundle() {
        try {
            Context context = getContext();
            if (context instanceof Activity) {
                Intent intent = ((Activity) context).getIntent();
                return intent.getExtras();
            }
        } catch (Exception e) {
        }
        return null;
    }


    private void onLoginError(String err) {
        // Called by the SDK's UI error listener; hides the loading view and shows the error text
        // as a toast.
        loadingView.setVisibility(GONE);
        Log.e("LoginPopView", "UIErrorListener.onError:" + err);
        ToastUtils.show(err);
    }

    private void onLoginClick(CheckBox checkBox, View view) {
        // Shows the loading view before checking the box; when unchecked it throws with a prompt
        // asking the user to read and tick the agreement.
        loadingView.setVisibility(VISIBLE);
        Log.d("LoginPopView", "一键登录按钮 onLoginClick:");
        if (!checkBox.isChecked()) {
            throw new IllegalStateException("请先仔细阅读协议并勾选，然后再点击登录");
        }
    }

    private void onCloseClick(View view) {
        ((Activity) getContext()).finish();
    }

    private void onPhoneLoginClick(View view) {
        // Forwards the host's intent extras unchanged to the phone login route, then closes the
        // host activity.
        ARouter.getInstance().build("/login/activity/other").with(getIntentBundle()).navigation();
        ((Activity) getContext()).finish();
    }

    private void onAgreeClick(CheckBox checkBox, View view) {
        // Toggles the field and mirrors it: false becomes true and the box is checked, and a
        // second tap unchecks it.
        checkBox.setChecked(agreeChecked = !agreeChecked);
    }

    public final void setupOneClickLogin() {
        // All views come from the inflated layout, so initPreLogin must have run first.
        TextView numberTextView = findViewById(R.id.number_textview);
        TextView sloganTextView = findViewById(R.id.hit_text);
        View loginbtn = findViewById(R.id.login_btn);
        CheckBox applyCheck = findViewById(R.id.apply_check);
        TextView privacyTextview = findViewById(R.id.hit_check);
        appendPrivacyText(privacyTextview);
        // The SDK receives the panel's own number and slogan text views, login button and privacy
        // checkbox to drive.
        EloginActivityParam param = new EloginActivityParam()
                .setActivity((Activity) getContext())
                .setNumberTextview(numberTextView)
                .setSloganTextview(sloganTextView)
                .setLoginButton(loginbtn)
                .setPrivacyCheckbox(applyCheck)
                .setPrivacyTextview(privacyTextview)
                .setUiErrorListener(err -> {       //监听sdk异常
                    onLoginError(err);
                }).setLoginOnClickListener(view -> {
                    onLoginClick(applyCheck, view);
                });
        // 5000 is the timeout handed to the SDK for account login, the same value used for
        // pre-login.
        GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                Log.d("LoginPopView", "登录成功 response:" + gyResponse);
                try {
                    // The message is JSON holding data.token and data.expiredTime; only the token
                    // and gyuid go on to the backend, and expiredTime is only logged. A parse
                    // failure is dropped, so handleLoginResult is not called.
                    JSONObject json = new JSONObject(gyResponse.getMsg());
                    JSONObject data = json.getJSONObject("data");
                    String token = data.getString("token");
                    long expiredTime = data.getLong("expiredTime");
                    Log.d("LoginPopView", "expiredTime:" + expiredTime);
                    handleLoginResult(gyResponse.getGyuid(), token);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                // Hides the loading view; the failure is only logged, with no message shown.
                loadingView.setVisibility(GONE);
                Log.e("LoginPopView", "登录失败 response:" + gyResponse);
            }
        });
    }


    private void handleLoginResult(String gyuid, String token) {
        // Exchanges the gyuid and token with the backend (reported as a login page, with no report id).
        LoginRepository.getInstance().loginWithGyToken(gyuid, token, 0, null, userInfoAndTokenDataResult -> {
            // Runs for both outcomes, so the loading view is hidden whether the exchange succeeds
            // or fails.
            loadingView.setVisibility(GONE);
            Bundle intentBundle = getIntentBundle();
            if (userInfoAndTokenDataResult.getResponseStatus().isSuccess()) {
                UserInfo userInfo = userInfoAndTokenDataResult.getResult().getUserInfo();
                UserAccountUtils.saveUserInfo(userInfo);
                //默认打开追更提醒
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_store", true);
                // Posts the user to every observer of the login_ready channel; postValue delivers
                // on the main thread.
                LiveDataBus.get().with("login_ready", UserInfo.class).postValue(userInfoAndTokenDataResult.getResult().getUserInfo());


                if (null != intentBundle) {
                    // The route stored under TARGET_PATH_KEY is opened with the whole bundle; an
                    // empty path skips navigation, and a navigation exception is dropped so the
                    // activity still finishes.
                    String jumpUrl = intentBundle.getString(JumpLoginInterceptor.TARGET_PATH_KEY);
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        try {
                            ARouter.getInstance().build(jumpUrl).with(intentBundle).navigation();
                        } catch (Exception e) {
                        }
                    }
                }
                ((Activity) getContext()).finish();
            } else {
                // On a failed exchange the user is sent to the other login route with the same
                // extras.
                ARouter.getInstance().build("/login/activity/other").with(intentBundle).navigation();
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Wraps the whole text in one clickable span; a click opens the web view route with the given
     * url.
     */
    public final SpannableString createLinkSpan(String text, String url) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/webview/activity/main").withString("url", url).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets only the color and skips the ClickableSpan default, so the link draws in
                // opaque dark grey with no underline or theme link color.
                try {
                    ds.setColor(0xff333333);
                } catch (Throwable e) {
                }
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public final void appendPrivacyText(TextView hitCheck) {
        // Without LinkMovementMethod the spans would draw but not receive taps.
        hitCheck.setMovementMethod(LinkMovementMethod.getInstance());
        GyPreloginResult preloginResult = GYManager.getInstance().getPreLoginResult();
        hitCheck.append("请阅读并同意");
        String privacyUrl = "https://reader.example/static/read/i/privacy.html";
        hitCheck.append(createLinkSpan("《隐私政策》", privacyUrl));
        String protocolUrl = "https://reader.example/static/read/i/user_agreement.html";
        hitCheck.append(createLinkSpan("《服务协议》", protocolUrl));
        hitCheck.append("和");
        // The third link takes its name and url from the SDK's pre-login result; in the shown flow
        // this runs only after pre-login succeeds.
        hitCheck.append(createLinkSpan("《" + preloginResult.getPrivacyName() + "》", preloginResult.getPrivacyUrl()));
    }


    public void initPreLogin() {
        // Inflates into this view itself, so the findViewById calls here and in setupOneClickLogin
        // find the panel's children.
        LayoutInflater.from(getContext()).inflate(R.layout.mine_login_pop_view_layout, this);

        Button popviewClose = findViewById(R.id.pop_view_close);
        Button btnToPhoneLogin = findViewById(R.id.btn_to_phone_login);
        View applyLayer = findViewById(R.id.apply_layer);
        CheckBox applyCheckBox = findViewById(R.id.apply_check);
        LinearLayout lineLayout = findViewById(R.id.ll_edit_layout);

        lineLayout.setBackgroundResource(PageModeUtils.getInstance().getBgResF5F5F5());
        loadingView = findViewById(R.id.lav_loading);

        popviewClose.setOnClickListener(this::onCloseClick);
        btnToPhoneLogin.setOnClickListener(this::onPhoneLoginClick);
        applyLayer.setOnClickListener(v -> onAgreeClick(applyCheckBox, v));
        // One-tap login is set up only after pre-login succeeds; on failure it is only logged,
        // leaving the close, phone-login and agreement controls active.
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) { //登录前预取号成功时调用
                Log.d("LoginPopView", "启动授权页再预登录-预登录成功 response" + gyResponse);
                performOneClickLogin(LoginPopView.this);
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                Log.e("LoginPopView", "启动授权页再预登录-预登录失败 response" + gyResponse);
            }
        });
    }

    /**
     * Static forwarders to an instance's setupOneClickLogin, loadingView and getIntentBundle; the
     * pre-login callback above uses the first.
     */
    public static void performOneClickLogin(LoginPopView owner) {
        owner.setupOneClickLogin();
    }

    public static LottieAnimationView getLoadingView(LoginPopView owner) {
        return owner.loadingView;
    }

    public static Bundle getIntentBundleFor(LoginPopView owner) {
        return owner.getIntentBundle();
    }
}
