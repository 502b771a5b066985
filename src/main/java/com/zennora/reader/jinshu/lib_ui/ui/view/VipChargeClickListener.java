package com.zennora.reader.jinshu.lib_ui.ui.view;

/**
 * Told by the VIP charge popups (VipChargeBottomView, VipCloseAdBottomView,
 * VipChargeForAudioBottomView) what the user does and what became of the payment. Each popup
 * calls only the steps it has, so a listener overrides the ones it cares for.
 */
public interface VipChargeClickListener {

    /**
     * The popup was closed without paying.
     */
    default void onClose() {
    }

    /**
     * An order was created and the payment SDK is about to start.
     */
    default void onPayStart() {
    }

    /**
     * The order for the chosen pay way, before the payment starts.
     */
    default void onOrderCreated(String payWayCode, long orderId) {
    }

    /**
     * The audio popup's "use the default voice" choice.
     */
    default void onUseDefaultVoice() {
    }

    void onPayResult(boolean isSuccess, int buyVip, String payWay, long orderId);
}
