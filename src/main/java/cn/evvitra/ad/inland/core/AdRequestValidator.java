/*
 * Checks the context, the slot request, the SDK app id and the slot id, in that order, and returns
 * an error for the first one that is missing, or null when all of them are present.
 */
package cn.evvitra.ad.inland.core;

import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * @Description:请求参数校验
 */
public class AdRequestValidator {
    public static EvvitraAdError validateRequest(Context context, SlotRequest slotRequest) {
        try {
            // The checks run in a fixed order, so a call with both an empty app id and an empty
            // slot id returns only the app id error.
            if (context == null) {
                return new EvvitraAdError(EvvitraAdBaseError.LOAD_AD_CONTEXT_IS_NULL.getErrorCode(), EvvitraAdBaseError.LOAD_AD_CONTEXT_IS_NULL.getErrorMessage());
            }
            if (slotRequest == null) {
                return new EvvitraAdError(EvvitraAdBaseError.LOAD_AD_SLOT_IS_NULL.getErrorCode(), EvvitraAdBaseError.LOAD_AD_SLOT_IS_NULL.getErrorMessage());
            }
            if (TextUtils.isEmpty(EvvitraSDkManager.getInstance().getAppId())) {
                return new EvvitraAdError(EvvitraAdBaseError.AD_APP_ID_IS_EMPTY.getErrorCode(), EvvitraAdBaseError.AD_APP_ID_IS_EMPTY.getErrorMessage());
            }
            // slot id
            if (TextUtils.isEmpty(slotRequest.getSlotId())) {
                return new EvvitraAdError(EvvitraAdBaseError.AD_TAG_ID_IS_EMPTY.getErrorCode(), EvvitraAdBaseError.AD_TAG_ID_IS_EMPTY.getErrorMessage());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        // Null means the request passed; null is also returned when a check throws, after the
        // exception has been reported.
        return null;
    }
}
