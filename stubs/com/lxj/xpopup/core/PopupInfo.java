package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served by Central): a popup's settings. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public PopupPosition popupPosition = null;
    public View atView = null;
    public XPopupCallback xPopupCallback;
    public int animationDuration = -1;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean isMoveUpToKeyboard = true;
    public boolean isRequestFocus = true;
    public int navigationBarColor;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean hasNavigationBar = true;
    public boolean isViewMode = false;
    public boolean isThreeDrag = false;
    public Lifecycle hostLifecycle;
}
