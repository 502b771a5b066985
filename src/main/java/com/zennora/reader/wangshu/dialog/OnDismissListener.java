/*
 * Callback fired once a dialog has been dismissed; MainDialogQueue implements it.
 */
package com.zennora.reader.wangshu.dialog;

public interface  OnDismissListener {

    // 消失之后回调
    void onDismiss();
}
