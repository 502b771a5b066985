package com.zennora.reader.jinshu.lib_common.utils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: asks WeChat for an auth code. It only starts when WeChat is installed; the code
 * comes back through the WeChat entry activity.
 */
public class WXLoginHandler {

    private static String appId = "";

    private static IWXAPI api() {
        return WXAPIFactory.createWXAPI(Utils.getContext(), appId, true);
    }

    public static boolean isAvailable() {
        return api().isWXAppInstalled();
    }

    /**
     * Sends the sign-in request; false when WeChat is not there.
     */
    public static boolean login() {
        IWXAPI api = api();
        if (!api.isWXAppInstalled()) {
            return false;
        }
        api.registerApp(appId);
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "wx_login";
        return api.sendReq(request);
    }

    public static boolean tryLogin() {
        return login();
    }

    public static boolean startLogin(String wxAppId) {
        appId = wxAppId == null ? "" : wxAppId;
        return login();
    }
}
