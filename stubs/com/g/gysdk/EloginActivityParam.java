// Stand-in for the Getui one-click login SDK (com.g.gysdk), which cannot be had here: one-click login is
// not available, so init, pre-login and login all report failure.
package com.g.gysdk;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/** The views of the app's own one-click login page that the SDK fills and listens to. */
public class EloginActivityParam {
    /** Told the text of an error the login page should show. */
    public interface UiErrorListener {
        void onError(String message);
    }

    private Activity activity;
    private TextView numberTextview;
    private TextView sloganTextview;
    private View loginButton;
    private CheckBox privacyCheckbox;
    private TextView privacyTextview;
    private UiErrorListener uiErrorListener;
    private View.OnClickListener loginOnClickListener;

    public EloginActivityParam setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public EloginActivityParam setNumberTextview(TextView numberTextview) {
        this.numberTextview = numberTextview;
        return this;
    }

    public EloginActivityParam setSloganTextview(TextView sloganTextview) {
        this.sloganTextview = sloganTextview;
        return this;
    }

    public EloginActivityParam setLoginButton(View loginButton) {
        this.loginButton = loginButton;
        return this;
    }

    public EloginActivityParam setPrivacyCheckbox(CheckBox privacyCheckbox) {
        this.privacyCheckbox = privacyCheckbox;
        return this;
    }

    public EloginActivityParam setPrivacyTextview(TextView privacyTextview) {
        this.privacyTextview = privacyTextview;
        return this;
    }

    public EloginActivityParam setUiErrorListener(UiErrorListener uiErrorListener) {
        this.uiErrorListener = uiErrorListener;
        return this;
    }

    public EloginActivityParam setLoginOnClickListener(View.OnClickListener loginOnClickListener) {
        this.loginOnClickListener = loginOnClickListener;
        return this;
    }
}
