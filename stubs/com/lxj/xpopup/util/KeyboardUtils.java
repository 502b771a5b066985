package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for XPopup's KeyboardUtils (com.lxj.xpopup, not served by Central): shows and hides the soft keyboard. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void showSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // XPopup's version first makes the view focusable; this one only asks for focus.
        view.requestFocus();
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Window window) {
        View focus = window.getCurrentFocus();
        hideSoftInput(focus != null ? focus : window.getDecorView());
    }
}
