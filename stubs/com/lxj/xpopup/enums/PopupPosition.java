package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupPosition (com.lxj.xpopup, not served by Central): where a popup sits. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
