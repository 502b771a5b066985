/*
 * Ties each reason a result lost the price comparison to a fixed number from 1 to 4, which
 * getErrorCode returns.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

/**
 * Why a result lost the price comparison.
 */
public enum BindingErrorCode {
    BINDING_FAILED(1),
    BINDING_LOW_PRICE(2),
    BINDING_TIME_OUT(3),
    BINDING_FILTER(4);

    private final int errorCode;

    BindingErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
