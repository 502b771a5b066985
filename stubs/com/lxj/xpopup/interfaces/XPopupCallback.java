package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's XPopupCallback (com.lxj.xpopup, not served by Central): told of a popup's
 * creation, showing, dismissal, back presses and taps outside it.
 */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** True when the callback handled the back press itself, so the popup stays. */
    boolean onBackPressed(BasePopupView popupView);

    void onClickOutside(BasePopupView popupView);

    /** The soft keyboard's height changed while the popup shows (0: hidden). */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    /** The popup is dragged: value in pixels, percent of its size, toward up or left. */
    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);
}
