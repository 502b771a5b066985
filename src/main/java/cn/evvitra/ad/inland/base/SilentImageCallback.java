/*
 * Image load callback that discards both outcomes, letting a download run with no reaction to
 * success or failure.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

public final class SilentImageCallback implements ImageCallback {
    @Override
    public final void onSuccess(EvvitraImageSuccessData success) {}

    @Override
    public final void onFail(EvvitraAdBaseError error) {}
}
