/*
 * Holds one dialog's dismiss listeners and its single click listener. Dismiss listeners fire once
 * and are then dropped, so each must be added again for the next showing.
 */
package com.zennora.reader.wangshu.dialog;

import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class DialogListenerOwner {

    public List<OnDismissListener> dismissListeners;
    public NoDoubleClickListener clickListener;

    // 清除所有的消失监听器
    public void clearDismissListeners() {
        // Nulls the list after clearing it, so the next addDismissListener starts a fresh one.
        if (dismissListeners != null) {
            dismissListeners.clear();
            dismissListeners = null;
        }
    }


    public void addDismissListener(OnDismissListener listener) {
        // Null listeners are ignored, and the list is only created when the first real listener
        // arrives.
        if (listener == null) {
            return;
        }
        if (dismissListeners == null) {
            dismissListeners = new ArrayList<>();
        }
        dismissListeners.add(listener);
    }

    // 通知外部消失
    public void notifyDismissListeners() {
        if (dismissListeners != null) {
            // Listeners are called in the order they were added, skipping any null entry.
            for (OnDismissListener listener : dismissListeners) {
                if (listener == null) {
                    continue;
                }
                listener.onDismiss();
            }
            // 通知完成后清除
            clearDismissListeners();
        }
    }


    public void dispatchClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setClickListener(NoDoubleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
