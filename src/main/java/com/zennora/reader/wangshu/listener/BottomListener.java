/*
 * Four callbacks for a bottom element being shown, hidden, reset or toggled.
 */
package com.zennora.reader.wangshu.listener;

public interface BottomListener {
    void onBottomShown();

    void onBottomHidden();

    void onBottomReset();

    void onBottomStateChanged(boolean isShowing);
}
