/*
 * Callback contract from a DSP request adapter to the requester that runs a scene's request, where
 * T is the adapter's ad object type. A successful answer arrives as a SuccessResult with the ads
 * and their prices. A single DSP's failure or filtering names that DSP's id, while onRequestFailed
 * carries only a code and a message.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

/**
 * What a DSP request adapter reports back to its requester.
 */
public interface AdRequestListener<T> {

    void onRequestSuccess(int reqMode, SuccessResult<T> result);

    void onRequestDspFailed(ReqInfo reqInfo, int dspId, boolean sendTk, int errCode, String errMsg);

    void onRequestFailed(int errCode, String errMsg);

    /**
     * A result the DSP did return but that was set aside; it comes with its SuccessResult and the
     * reason code.
     */
    void onRequestResultFilter(ReqInfo reqInfo, int dspId, int errCode, String errMsg, SuccessResult<T> result);

    void onRequestMaterialCached(int dspId, String adUniqueKey, boolean isSuccess);

    void uploadFilterCode(ReqInfo reqInfo, T ads, int ecpm, boolean isSuc, int filterCode, TKBean tkBean, int filterType, String filterMsg);

    void recycle();

    /**
     * One ad (or list of ads) a DSP returned, with its price.
     */
    class SuccessResult<T> {
        /**
         * All fields are public and mutable, so the requester can update a result after building
         * it, errorCode included.
         */
        public ReqInfo reqInfo;
        public int dspId;
        public boolean sendTk;
        public T ads;
        public int ecpm;
        public int configEcpm;
        public TKBean tkBean;
        public boolean isBiding;
        /** Set by the requester when the result loses (BindingErrorCode); 0 while it stands. */
        public int errorCode;

        public SuccessResult(ReqInfo reqInfo, int dspId, boolean sendTk, T ads, int ecpm, int configEcpm, TKBean tkBean, boolean isBiding) {
            this.reqInfo = reqInfo;
            this.dspId = dspId;
            this.sendTk = sendTk;
            this.ads = ads;
            this.ecpm = ecpm;
            this.configEcpm = configEcpm;
            this.tkBean = tkBean;
            this.isBiding = isBiding;
        }

        /**
         * Prints only the numbers, isBiding and errorCode; reqInfo, ads, tkBean and sendTk are
         * left out.
         */
        @Override
        public String toString() {
            return "SuccessResult{dspId=" + dspId + ", ecpm=" + ecpm + ", configEcpm=" + configEcpm
                    + ", isBiding=" + isBiding + ", errorCode=" + errorCode + '}';
        }
    }
}
