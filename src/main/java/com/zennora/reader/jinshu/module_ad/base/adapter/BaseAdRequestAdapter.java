package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.os.Handler;
import android.os.Looper;

import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

/**
 * What every platform request adapter shares: its request, the tracking bean of the ad it got,
 * the floor-price filter, the show/click reports and the material timeout.
 */
public abstract class BaseAdRequestAdapter {
    /** Code of a result below the scene's floor price. */
    public static final int FILTER_LOW_PRICE = 13000001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected TKBean mTkBean;
    /** Set by checkFilter when the result is below the floor price. */
    protected boolean isFilter;
    private final Runnable timeOutTask = this::timeOut;

    /** Asks the platform for an ad. */
    public abstract void request();

    /** Called sendTimeOutEvent's seconds after it. */
    public void timeOut() {
    }

    /** Lets go of the platform's ad and listeners once the request is over. */
    public void destroyAdapter() {
        cancelEvent();
    }

    public String printInfo() {
        return getClass().getSimpleName();
    }

    /** Calls timeOut() after the given seconds. */
    public void sendTimeOutEvent(long seconds) {
        MAIN.removeCallbacks(timeOutTask);
        MAIN.postDelayed(timeOutTask, seconds * 1000L);
    }

    public void cancelEvent() {
        MAIN.removeCallbacks(timeOutTask);
    }

    /**
     * Filters a result priced below the scene's floor for its DSP: isFilter is set and the
     * listener is told instead of given the result.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void checkFilter(ReqInfo reqInfo, AdRequestListener.SuccessResult result, AdRequestListener listener) {
        isFilter = false;
        if (reqInfo == null || result == null) {
            return;
        }
        int floor = AdConfigHelper.getInstance().getFilterEcpm(reqInfo.getSlotId(), result.dspId);
        if (floor > 0 && result.ecpm < floor) {
            isFilter = true;
            AdLogUtils.log(printInfo() + " 低于底价过滤 ecpm:" + result.ecpm + " floor:" + floor);
            if (listener != null) {
                listener.onRequestResultFilter(reqInfo, result.dspId, FILTER_LOW_PRICE, "低于底价", result);
            }
        }
    }

    public void reportAdShow(String scene) {
        if (mTkBean != null) {
            new AdReportAssemble(mTkBean, "sdk_ad_show").addExtraMap("scene", scene).send();
        }
    }

    public void reportAdClick() {
        if (mTkBean != null) {
            new AdReportAssemble(mTkBean, "sdk_ad_click").send();
        }
    }
}
