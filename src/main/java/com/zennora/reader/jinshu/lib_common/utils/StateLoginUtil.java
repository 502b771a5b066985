/*
 * Turns login and bind events into NewStat custom events on the login page. Each public method
 * names an item code and passes alternating key/value pairs to report, which builds the ext JSON
 * and adds the remembered source page. setSource, which startBind also calls, stores a fallback
 * source id and page in static fields shared by every later report. Set the source before the
 * reports of a flow. A null extSourceId falls back to the stored id.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.report.NewStat;

import org.json.JSONObject;

/**
 * Stat reports of the login and bind flows. Each becomes a custom event on the login page with
 * the event's values in its ext.
 */
public class StateLoginUtil {

    /**
     * Every event is reported with this page code.
     */
    private static final String PAGE_LOGIN = "login";

    /**
     * Process-wide: the last setSource wins for every later report until it is replaced.
     */
    private static String sourceExtSourceId;
    private static String sourcePage;

    /**
     * keyValues alternates keys and values in order, so ("code", 0, "msg", "ok") gives
     * {"code":0,"msg":"ok"}. The i + 1 bound drops an odd trailing key.
     */
    private static void report(String extSourceId, String itemCode, Object... keyValues) {
        JSONObject ext = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // JSONObject.put with a null value removes the key, so a null message is simply
                // absent from ext.
                ext.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
            // source_page is put after the pairs, so it overwrites a pair with the same key.
            if (sourcePage != null) {
                ext.put("source_page", sourcePage);
            }
        } catch (Exception ignored) {
        }
        // A JSON error leaves ext partly filled, but the event is still sent. The timestamp is the
        // report time in milliseconds. A null extSourceId uses the stored source id, which may
        // itself be null.
        NewStat.getInstance().reportEvent(extSourceId != null ? extSourceId : sourceExtSourceId, PAGE_LOGIN, null, itemCode, System.currentTimeMillis(), ext);
    }

    /**
     * Both values replace the previous ones, null included.
     */
    public static void setSource(String extSourceId, String page) {
        sourceExtSourceId = extSourceId;
        sourcePage = page;
    }

    /**
     * Opens the bind page (the other-login page in re-bind mode) for the source.
     */
    public static void startBind(String extSourceId, String page, int bindType, boolean reBind) {
        // The source is stored before reporting, so bind_start and the later reports of the flow
        // carry source_page.
        setSource(extSourceId, page);
        report(extSourceId, "bind_start", "bind_type", bindType);
        // Opens the other-login route in bind mode through isReBindM; bindType goes only to the
        // stat.
        ARouter.getInstance().build("/login/activity/other")
                .withBoolean("isReBindM", reBind)
                .withString("login_pre_code_page", page)
                .navigation();
    }

    /**
     * Result reports share one shape: an item code plus code and msg. For example,
     * reportAuthLogin(id, 0, "ok") sends login_auth_result with {"code":0,"msg":"ok"}.
     */
    public static void reportAuthLogin(String extSourceId, int code, String message) {
        report(extSourceId, "login_auth_result", "code", code, "msg", message);
    }

    public static void reportAccountLogin(String extSourceId, int code, String message) {
        report(extSourceId, "login_account_result", "code", code, "msg", message);
    }

    public static void reportGyLogin(String extSourceId, int code, String message) {
        report(extSourceId, "login_gy_result", "code", code, "msg", message);
    }

    public static void reportGyLoginPage(String extSourceId, int code, String message) {
        report(extSourceId, "login_gy_page_result", "code", code, "msg", message);
    }

    public static void reportMobileLogin(String extSourceId, int code, String message) {
        report(extSourceId, "login_mobile_result", "code", code, "msg", message);
    }

    /**
     * Passes null, so the event uses the stored source id; pageId goes into ext under page, not as
     * the source.
     */
    public static void reportLoginTip(String pageId, boolean click, int type) {
        report(null, "login_tip", "page", pageId, "click", click, "type", type);
    }

    /**
     * state goes into ext under state, alongside pre_page.
     */
    public static void reportPageShow(String extSourceId, String prePageCode, int state) {
        report(extSourceId, "login_page_show", "pre_page", prePageCode, "state", state);
    }

    public static void reportPwShow(String extSourceId, String prePageCode) {
        report(extSourceId, "login_pw_show", "pre_page", prePageCode);
    }

    public static void reportPpwShow(String extSourceId, String prePageCode) {
        report(extSourceId, "login_ppw_show", "pre_page", prePageCode);
    }

    public static void reportCpwShow(String extSourceId, String prePageCode) {
        report(extSourceId, "login_cpw_show", "pre_page", prePageCode);
    }

    /**
     * Click reports carry no pairs, so ext holds only source_page, and only when one is set.
     */
    public static void reportPwLoginClick(String extSourceId) {
        report(extSourceId, "login_pw_click");
    }

    public static void reportPpwLoginClick(String extSourceId) {
        report(extSourceId, "login_ppw_click");
    }

    public static void reportPwLoginFail(String extSourceId, int code, String message) {
        report(extSourceId, "login_pw_fail", "code", code, "msg", message);
    }

    public static void reportPpwLoginFail(String extSourceId, int code, String message) {
        report(extSourceId, "login_ppw_fail", "code", code, "msg", message);
    }

    public static void reportPwOtherClick(String extSourceId) {
        report(extSourceId, "login_pw_other_click");
    }

    public static void reportPpwOtherClick(String extSourceId) {
        report(extSourceId, "login_ppw_other_click");
    }

    public static void reportWechatClick(String extSourceId) {
        report(extSourceId, "login_wechat_click");
    }

    public static void reportWechatFail(String extSourceId, int code, String message) {
        report(extSourceId, "login_wechat_fail", "code", code, "msg", message);
    }

    public static void reportPwWechatClick(String extSourceId) {
        report(extSourceId, "login_pw_wechat_click");
    }

    public static void reportPwWechatFail(String extSourceId, int code, String message) {
        report(extSourceId, "login_pw_wechat_fail", "code", code, "msg", message);
    }

    public static void reportWxLoginClick(String extSourceId) {
        report(extSourceId, "login_wx_click");
    }

    public static void reportWxLoginResult(String extSourceId, int code, String message) {
        report(extSourceId, "login_wx_result", "code", code, "msg", message);
    }

    /**
     * Booleans go into ext as JSON true or false.
     */
    public static void reportPrivacyChecked(String extSourceId, boolean checked) {
        report(extSourceId, "login_privacy_checked", "checked", checked);
    }

    public static void reportAgreeChecked(String extSourceId, boolean checked) {
        report(extSourceId, "login_agree_checked", "checked", checked);
    }

    /**
     * posCode goes into ext under the key pos.
     */
    public static void reportAgreePopShow(String extSourceId, String posCode) {
        report(extSourceId, "login_agree_pop_show", "pos", posCode);
    }

    public static void reportAgreePopClick(String extSourceId, int button) {
        report(extSourceId, "login_agree_pop_click", "button", button);
    }

    public static void reportSendSmsClick(String extSourceId) {
        report(extSourceId, "login_send_sms_click");
    }

    /**
     * Sends the SMS send result with code and msg, in the same shape as the other result reports.
     */
    public static void reportSmsSendResult(String extSourceId, int code, String message) {
        report(extSourceId, "login_sms_result", "code", code, "msg", message);
    }

    public static void reportLoginButton(String extSourceId, boolean enabled) {
        report(extSourceId, "login_button_click", "enabled", enabled);
    }

    /**
     * The enabled flag is sent as given, like reportLoginButton.
     */
    public static void reportResendButton(String extSourceId, boolean enabled) {
        report(extSourceId, "login_resend_click", "enabled", enabled);
    }
}
