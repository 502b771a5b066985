/*
 * Routes an ad request to a platform adapter. Each build method compares the request's DSP id with
 * the DSPs its ad type supports, builds the matching adapter, and passes it to start, which either
 * runs the request or reports DSP_NOT_SUPPORT to the listener. Splash supports three DSPs, native
 * two, and reward and draw one each. The one shared instance holds no state, so requests do not
 * interfere through it.
 */
package com.zennora.reader.jinshu.module_ad.base;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.base.adapter.BaseAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.plcq.CQAdvNativeRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcq.CQRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plcq.CQSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plrs.RSSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZSLYAdvNativeRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZSLYDrawVideoRequestAdapter;
import com.zennora.reader.jinshu.module_ad.plzsly.ZSLYSplashAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

/**
 * Builds the request adapter of the DSP a request's slot belongs to and starts it. A DSP this
 * app has no adapter for fails the slot at once.
 */
public class DspPlatformHandle {
    /** Code of a slot whose DSP has no adapter here. */
    public static final int DSP_NOT_SUPPORT = 11000017;

    private static final DspPlatformHandle INSTANCE = new DspPlatformHandle();

    public static DspPlatformHandle getInstance() {
        return INSTANCE;
    }

    /**
     * A null adapter means no branch matched, a null reqInfo included. The listener then gets the
     * DSP id (or -1), the false flag and DSP_NOT_SUPPORT, and no request starts.
     */
    private void start(BaseAdRequestAdapter adapter, ReqInfo reqInfo, AdRequestListener listener) {
        if (adapter == null) {
            AdLogUtils.log("no adapter for dsp " + (reqInfo == null ? -1 : reqInfo.getDspId()) + " of " + reqInfo);
            if (listener != null) {
                listener.onRequestDspFailed(reqInfo, reqInfo == null ? -1 : reqInfo.getDspId(), false, DSP_NOT_SUPPORT, "不支持的广告平台");
            }
            return;
        }
        adapter.request();
    }

    /**
     * A null request never matches, so every build method ends with a null adapter and reports a
     * failure for it.
     */
    private static boolean isDsp(ReqInfo reqInfo, AdConstant.DspId dspId) {
        return reqInfo != null && reqInfo.getDspId() == dspId.getId();
    }

    public void buildSplashRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener listener) {
        BaseAdRequestAdapter adapter = null;
        // The checks run in the order ZSLY, CQ, RS. A request can match at most one, since its DSP
        // id is a single value.
        if (isDsp(reqInfo, AdConstant.DspId.ZSLY)) {
            adapter = new ZSLYSplashAdRequestAdapter(reqInfo, activity, listener);
        } else if (isDsp(reqInfo, AdConstant.DspId.CQ)) {
            adapter = new CQSplashAdRequestAdapter(reqInfo, activity, listener);
        } else if (isDsp(reqInfo, AdConstant.DspId.RS)) {
            adapter = new RSSplashAdRequestAdapter(reqInfo, activity, listener);
        }
        start(adapter, reqInfo, listener);
    }

    public void buildNativeRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener listener) {
        BaseAdRequestAdapter adapter = null;
        if (isDsp(reqInfo, AdConstant.DspId.ZSLY)) {
            adapter = new ZSLYAdvNativeRequestAdapter(reqInfo, activity, listener);
        } else if (isDsp(reqInfo, AdConstant.DspId.CQ)) {
            // The CQ native adapter is the only one here built without the activity.
            adapter = new CQAdvNativeRequestAdapter(reqInfo, listener);
        }
        start(adapter, reqInfo, listener);
    }

    public void buildViewRewardRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener listener, boolean isLiveRequest) {
        BaseAdRequestAdapter adapter = null;
        // Only CQ serves reward videos here; any other DSP id fails with DSP_NOT_SUPPORT.
        if (isDsp(reqInfo, AdConstant.DspId.CQ)) {
            adapter = new CQRewardAdRequestAdapter(reqInfo, activity, listener);
        }
        start(adapter, reqInfo, listener);
    }

    public void buildViewDrawRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener listener) {
        BaseAdRequestAdapter adapter = null;
        // Only ZSLY serves draw video ads here; any other DSP id fails with DSP_NOT_SUPPORT.
        if (isDsp(reqInfo, AdConstant.DspId.ZSLY)) {
            adapter = new ZSLYDrawVideoRequestAdapter(reqInfo, activity, listener);
        }
        start(adapter, reqInfo, listener);
    }
}
