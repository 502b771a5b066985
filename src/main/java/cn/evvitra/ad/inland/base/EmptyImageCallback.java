/*
 * ImageCallback whose success and failure handlers both do nothing, so any image result passed to
 * it is discarded.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

public final class EmptyImageCallback implements ImageCallback {
  @Override
  public final void onSuccess(EvvitraImageSuccessData iconSuccess) {
  }

  @Override
  public final void onFail(EvvitraAdBaseError error) {
  }
}
