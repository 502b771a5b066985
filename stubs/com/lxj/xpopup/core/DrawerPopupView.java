package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup, not served by Central): the subclass's
 * layout in a full-height container at the left edge, or at the right for PopupPosition.Right.
 */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        int side = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        addContainer(side, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
