package com.zennora.reader.jinshu.lib_common.pay;

import android.view.View;

import toast.ToastUtils;

/**
 * The recharge agreement a payment needs: a payment runs only once the agreement box (the view
 * given, selected when ticked) is ticked; otherwise the user is asked to agree first.
 */
public class PayAgreement {

    private String agreementName = "";
    private String agreementUrl = "";

    public void setAgreement(String name, String url) {
        this.agreementName = name == null ? "" : name;
        this.agreementUrl = url == null ? "" : url;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public boolean isAgreed(View agreementView) {
        return agreementView != null && agreementView.isSelected();
    }

    /**
     * Runs the payment when the agreement is ticked; else asks to agree and runs nothing.
     */
    public void checkAgreement(View agreementView, Runnable payment) {
        if (isAgreed(agreementView)) {
            if (payment != null) {
                payment.run();
            }
        } else {
            ToastUtils.show("请先阅读并同意" + agreementName);
        }
    }

    public void checkAgreed(View agreementView, Runnable payment) {
        checkAgreement(agreementView, payment);
    }

    public void runAfterAgreed(View agreementView, Runnable payment) {
        checkAgreement(agreementView, payment);
    }

    public void checkAgreedThenRun(View agreementView, Runnable payment) {
        checkAgreement(agreementView, payment);
    }
}
