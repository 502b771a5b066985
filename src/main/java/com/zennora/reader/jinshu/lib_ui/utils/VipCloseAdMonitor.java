package com.zennora.reader.jinshu.lib_ui.utils;

import com.lxj.xpopup.core.BasePopupView;

import java.lang.ref.WeakReference;

/**
 * Keeps at most one "close ads with VIP" popup on screen: showing a new one dismisses the one
 * shown before if it is still up.
 */
public final class VipCloseAdMonitor {

    public static WeakReference<BasePopupView> current;

    private VipCloseAdMonitor() {
    }

    public static void setPopupView(BasePopupView popupView) {
        BasePopupView previous = current == null ? null : current.get();
        if (previous != null && previous != popupView && previous.isShow()) {
            previous.dismiss();
        }
        current = popupView == null ? null : new WeakReference<>(popupView);
    }
}
