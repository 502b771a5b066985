package com.zennora.reader.jinshu.lib_common.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

/**
 * Opens the login: the one-key login pop when the carrier pre-login succeeded, else the other
 * login page. Remembers how the user last logged in (0 one-key or mobile, 1 by code).
 */
public class LoginHandler {

    private static final String KEY_LOGIN_TYPE = "mmkv_account_login_type";
    private static final String KEY_WX_PROMOTE_TYPE = "mmkv_key_wx_promote_type";
    private static final LoginHandler instance = new LoginHandler();

    private boolean loginPending;

    public static LoginHandler getInstance() {
        return instance;
    }

    public static void setLoginType(int type) {
        MMKVUtils.getInstance().putInt(KEY_LOGIN_TYPE, type);
    }

    public static int getLoginType() {
        return MMKVUtils.getInstance().getInt(KEY_LOGIN_TYPE);
    }

    /**
     * How the WeChat entry is promoted on the login pop (0 the default style).
     */
    public static int getWxPromoteType() {
        return MMKVUtils.getInstance().getInt(KEY_WX_PROMOTE_TYPE);
    }

    public void login() {
        login(1, "");
    }

    /**
     * Opens the login for the source, telling the login page which page asked.
     */
    public void login(int loginSource, String prePageCode) {
        loginPending = true;
        if (GtcHolderManager.isPreLoginSuccess || GtcHolderManager.preLoginSuccess) {
            ARouter.getInstance().build("/mine/container/gtcpopup")
                    .withInt("login_source", loginSource)
                    .withString("login_pre_code_page", prePageCode)
                    .navigation();
        } else {
            ARouter.getInstance().build("/login/activity/other")
                    .withInt("login_source", loginSource)
                    .withString("login_pre_code_page", prePageCode)
                    .navigation();
        }
    }

    public void goLogin(int loginSource, String prePageCode) {
        login(loginSource, prePageCode);
    }

    public void startLogin(int loginSource, String prePageCode) {
        login(loginSource, prePageCode);
    }

    public void toLogin(int loginSource, String prePageCode) {
        login(loginSource, prePageCode);
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    /**
     * Forgets a login flow that was started.
     */
    public void reset() {
        loginPending = false;
    }
}
