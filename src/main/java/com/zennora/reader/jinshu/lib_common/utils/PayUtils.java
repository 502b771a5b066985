package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts payments in the WeChat or Alipay app and keeps the order being paid. A payment only
 * starts when the pay app is there; without it nothing is paid and the caller is told.
 */
public class PayUtils {

    private static final String KEY_WECHAT_PREPAY = "mmkv_key_wechat_prepay_id";
    private static final String KEY_WECHAT_ORDER = "mmkv_key_wechat_order_id";

    /** Which VIP item each order (by order id) pays for. */
    public static final Map<Long, Integer> orderItemMap = new HashMap<>();
    public static final Map<Long, Integer> orderItemIds = orderItemMap;

    /** Counters and marks of the login asked for before paying. */
    public static int loginCount;
    public static int loginClickCount;
    public static int loginPromptCount;
    public static int loginTriggerCount;
    public static int loginFromPayCount;
    public static int loginRequestCount;
    public static int loginRequestCode;
    public static int loginRequestSeq;
    public static int loginScene;
    public static int payLoginCount;
    public static int sRequestCode;
    public static String payFromPage;

    private static String wechatAppId = "";

    public static void setWechatAppId(String appId) {
        wechatAppId = appId == null ? "" : appId;
    }

    public static void setWeChatAppId(String appId) {
        setWechatAppId(appId);
    }

    /**
     * Keeps the WeChat order being paid, so its result can be checked on return.
     */
    public static void saveWechatPrepay(String prepayId, long orderId) {
        MMKVUtils.getInstance().putString(KEY_WECHAT_PREPAY, prepayId == null ? "" : prepayId);
        MMKVUtils.getInstance().putLong(KEY_WECHAT_ORDER, orderId);
    }

    public static void saveWechatOrder(String prepayId, long orderId) {
        saveWechatPrepay(prepayId, orderId);
    }

    public static void saveWeChatOrder(String prepayId, long orderId) {
        saveWechatPrepay(prepayId, orderId);
    }

    public static void saveOrder(String prepayId, long orderId) {
        saveWechatPrepay(prepayId, orderId);
    }

    public static void setWechatOrder(String prepayId, long orderId) {
        saveWechatPrepay(prepayId, orderId);
    }

    public static void setWechatOrderId(long orderId) {
        MMKVUtils.getInstance().putLong(KEY_WECHAT_ORDER, orderId);
    }

    /**
     * Sends the pay request to WeChat; false when WeChat is not installed or the order is
     * incomplete.
     */
    public static boolean wechatPay(Context context, ChargeRespBean.DataBean order) {
        if (context == null || order == null || TextUtils.isEmpty(order.getPrepayid())) {
            return false;
        }
        String appId = !TextUtils.isEmpty(order.appid) ? order.appid : wechatAppId;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            LogUtils.i("PayUtils", "WeChat is not installed");
            return false;
        }
        api.registerApp(appId);
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = appId;
        request.partnerId = order.partnerid;
        request.prepayId = order.getPrepayid();
        request.nonceStr = order.noncestr;
        request.timeStamp = order.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = order.sign;
        return api.sendReq(request);
    }

    public static boolean startWechatPay(Context context, ChargeRespBean.DataBean order) {
        return wechatPay(context, order);
    }

    public static boolean startWeChatPay(Context context, ChargeRespBean.DataBean order) {
        return wechatPay(context, order);
    }

    public static boolean sendWechatPay(Context context, ChargeRespBean.DataBean order) {
        return wechatPay(context, order);
    }

    /**
     * Alipay is not part of this build, so the payment fails at once and the listener is told.
     */
    public static void aliPay(Context context, AliPayChargeRespBean.DataBean order, PayCallBackListener listener) {
        long orderId = order != null ? order.getOrder_id() : 0L;
        LogUtils.i("PayUtils", "Alipay is not available");
        if (listener != null) {
            listener.onPayFailure(-1, "Alipay is not available", orderId);
        }
    }

    public static void startAliPay(Context context, AliPayChargeRespBean.DataBean order, PayCallBackListener listener) {
        aliPay(context, order, listener);
    }

    /**
     * Opens a WeChat mini program; nothing happens without WeChat.
     */
    public static void openWechatMiniProgram(String path, String userName, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), appId, true);
        if (!api.isWXAppInstalled()) {
            LogUtils.i("PayUtils", "WeChat is not installed");
            return;
        }
        com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req request = new com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req();
        request.userName = userName;
        request.path = path;
        api.sendReq(request);
    }
}
