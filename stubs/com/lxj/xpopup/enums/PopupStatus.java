package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupStatus (com.lxj.xpopup, not served by Central): a popup's state. */
public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
