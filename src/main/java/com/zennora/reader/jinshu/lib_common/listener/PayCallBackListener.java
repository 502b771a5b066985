package com.zennora.reader.jinshu.lib_common.listener;

/**
 * Hears how a payment went. The payment code calls the four main methods (start, success,
 * failure, cancel); each passes the news on to the narrower names pages listen under, so a page
 * overrides whichever it uses.
 */
public interface PayCallBackListener {

    /** The order was made and the payment app opened. */
    default void onPayStart(int payId, String payType, long orderId) {
        onPayStart(payType, orderId);
    }

    default void onPayStart(String payType, long orderId) {
    }

    default void onPaySuccess(int chargeType, String payType, long orderId) {
        onSuccess(chargeType, payType, orderId);
        onPaySuccess(orderId);
        onPayResult(true, chargeType, payType, orderId);
    }

    default void onSuccess(int chargeType, String payType, long orderId) {
    }

    default void onPaySuccess(long orderId) {
    }

    default void onPayResult(boolean isSuccess, int chargeType, String payType, long orderId) {
    }

    /** The payment failed with code and message. */
    default void onPayFailure(int code, String message, long orderId) {
        onPayFailed(code, message, orderId);
        onPayFail(orderId);
        onPayFailure(orderId);
        onPayResult(false, 0, null, orderId);
    }

    default void onPayFailed(int code, String message, long orderId) {
    }

    default void onPayFail(long orderId) {
    }

    default void onPayFailure(long orderId) {
    }

    /** The user left the payment, or the server cancelled the order. */
    default void onPayCancel(long orderId) {
        onAliPayCancel(orderId);
        onWeChatPayCancel(orderId);
        onPayCancelledByUser(orderId);
        onPayOrderCancelledByUser(orderId);
        onPayOrderCanceled(orderId);
        onCancel();
    }

    default void onAliPayCancel(long orderId) {
    }

    default void onWeChatPayCancel(long orderId) {
    }

    default void onPayCancelledByUser(long orderId) {
    }

    default void onPayOrderCancelledByUser(long orderId) {
    }

    default void onPayOrderCanceled(long orderId) {
    }

    default void onPayCancelledByServer(long orderId) {
    }

    default void onCancel() {
    }
}
