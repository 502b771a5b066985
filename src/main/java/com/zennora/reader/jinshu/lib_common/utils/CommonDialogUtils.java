/*
 * Shows the centre confirm dialog or the bottom select list by wrapping the built view in an
 * XPopup builder and calling show at once. Each method returns that view so the caller can act on
 * it later.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomSelectDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;

import java.util.List;

/**
 * Shows the app's two common dialogs: a centred confirm dialog and a bottom list to pick from.
 */
public class CommonDialogUtils {

    /**
     * cancelableOutside: whether a tap outside or back closes the dialog.
     */
    public static CommonCenterDialogConfirm showConfirmDialog(Context context, String title, String content, String confirmText,
                                                              String cancelText, boolean cancelableOutside,
                                                              CommonCenterDialogConfirm.OnConfirmListener listener) {
        CommonCenterDialogConfirm dialog = new CommonCenterDialogConfirm(context, title, content, confirmText, cancelText, listener);
        // Outside taps and the back key follow the same flag, so a dialog that ignores outside
        // taps also ignores back.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(cancelableOutside)
                .dismissOnBackPressed(cancelableOutside)
                .asCustom(dialog)
                .show();
        return dialog;
    }

    public static CommonCenterDialogConfirm showConfirmDialog(Context context, String title, String content, String confirmText,
                                                              String cancelText, CommonCenterDialogConfirm.OnConfirmListener listener) {
        // cancelableOutside defaults to true here.
        return showConfirmDialog(context, title, content, confirmText, cancelText, true, listener);
    }

    public static CommonBottomSelectDialogConfirm showBottomSelectDialog(Context context, List<String> names, String cancelText,
                                                                         CommonBottomSelectDialogConfirm.OnConfirmListener listener) {
        CommonBottomSelectDialogConfirm dialog = new CommonBottomSelectDialogConfirm(context, names, cancelText, listener);
        // No dismiss options are set, so the list closes on outside taps and back as the XPopup
        // builder does by default.
        new XPopup.Builder(context).asCustom(dialog).show();
        return dialog;
    }
}
