/*
 * Touch listener that turns a press-down event into an ad click on its AdClickLayout. It acts only
 * while the layout is not marked as clicked. It builds a press_down click type from the touch
 * coordinates, fills a parameter replacer from the layout's impression track data, and hands both
 * to AdClickLayout.dispatchClick.
 */
package cn.evvitra.ad.inland.base;

import android.view.MotionEvent;

import cn.evvitra.ad.inland.ad.utils.StringUtils;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * touchlistener
 */
public final class DownTouchHandler implements TouchEventSource.TouchListener {
  public final AdClickLayout layout;
  public final TouchEventSource touchData;

  @Override
  public final boolean onDownTouch(MotionEvent event) {
    try {
      // Once the layout reports a click, later presses fall through and return false.
      if (!layout.isAdLayoutClicked) {
        if (LogEvvitra.isSdkOpenLog) {
          LogEvvitra.e("EvvitraCustomDrawAdLayout evvitraBaseVideoView downTouchCsbean -- ");
        }
        EvvitraADClickType evvitraADClickType = new EvvitraADClickType("press_down", StringUtils.getDownUpXY(touchData), "main", "hotsplot",
                "");
        //全局的参数替换调用
        EvvitraClickParameterReplace evvitraBaseParameterReplace = new EvvitraClickParameterReplace(
                layout.impressionTrackUrlData);
        // Base parameters are filled from the layout first, then click parameters from the touch
        // data, before the replacer is attached to the click type.
        evvitraBaseParameterReplace.handleBaseParameter(layout, evvitraADClickType.getTriggerType());
        evvitraBaseParameterReplace.handleClickParameter(touchData, evvitraADClickType);
        evvitraADClickType.setEvvitraBaseParameterReplace(
                evvitraBaseParameterReplace);
        AdClickLayout.dispatchClick(layout, evvitraADClickType);
        // Returning true consumes the press-down event.
        return true;
      }
    } catch (Throwable e) {
      // Any throwable is reported to the SDK manager, and the event is then treated as unhandled.
      EvvitraSDkManager.getInstance().upLoadCatchException(e);
    }
    return false;
  }

  public DownTouchHandler(AdClickLayout adClickLayout, TouchEventSource touchListenerData) {
    layout = adClickLayout;
    touchData = touchListenerData;
  }
}
