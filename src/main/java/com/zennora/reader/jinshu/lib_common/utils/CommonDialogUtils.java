package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomSelectDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;

import java.util.List;

/**
 * Shows the common dialogs: the centre confirm dialog and the bottom choice dialog.
 */
public class CommonDialogUtils {

    public static CommonCenterDialogConfirm showConfirmDialog(Activity activity, String title, String content,
                                                              String confirmText, String cancelText,
                                                              CommonCenterDialogConfirm.OnConfirmListener listener) {
        return showConfirmDialog(activity, title, content, confirmText, cancelText, true, listener);
    }

    /** dismissOnOutside: whether a touch outside (or back) closes the dialog. */
    public static CommonCenterDialogConfirm showConfirmDialog(Activity activity, String title, String content,
                                                              String confirmText, String cancelText, boolean dismissOnOutside,
                                                              CommonCenterDialogConfirm.OnConfirmListener listener) {
        CommonCenterDialogConfirm dialog = new CommonCenterDialogConfirm(activity, title, content, confirmText, cancelText, listener);
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(dismissOnOutside)
                .dismissOnBackPressed(dismissOnOutside)
                .asCustom(dialog)
                .show();
        return dialog;
    }

    public static CommonBottomSelectDialogConfirm showBottomSelectDialog(Activity activity, List<String> names, String cancelText,
                                                                         CommonBottomSelectDialogConfirm.OnConfirmListener listener) {
        CommonBottomSelectDialogConfirm dialog = new CommonBottomSelectDialogConfirm(activity, names, cancelText, listener);
        new XPopup.Builder(activity).asCustom(dialog).show();
        return dialog;
    }
}
