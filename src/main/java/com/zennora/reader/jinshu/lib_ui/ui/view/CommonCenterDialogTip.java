/*
 * Shows a centred tip whose title, button labels, cancel visibility and listener are copied from
 * setContent into fields. onCreate reads those fields once when the popup is built, so setContent
 * has to come before the first show. The confirm and cancel buttons only forward taps to the
 * listener. The dialog never closes itself.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * A centred tip with a confirm button and, when asked for, a cancel button. Both hand the dialog
 * to the listener, which dismisses it.
 */
public class CommonCenterDialogTip extends CenterPopupView {

    /**
     * Both callbacks receive the dialog itself, so one listener can serve several tips.
     */
    public interface OnConfirmListener {
        void onCancel(CommonCenterDialogTip dialog);

        void onConfirm(CommonCenterDialogTip dialog);
    }

    public String title;
    public String confirmText;
    public String cancelText;
    public boolean showCancel;
    public OnConfirmListener listener;

    public CommonCenterDialogTip(@NonNull Context context) {
        super(context);
    }

    /**
     * Only stores values; the views are filled when onCreate runs.
     */
    public void setContent(String title, String confirmText, String cancelText, boolean showCancel, OnConfirmListener listener) {
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.showCancel = showCancel;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lib_ui_dialog_center_tip;
    }

    @Override
    protected void onCreate() {
        // Must run before findViewById so the implementation layout is inflated.
        super.onCreate();
        ((TextView) findViewById(R.id.tip_dialog_title)).setText(title);
        TextView confirm = findViewById(R.id.tip_dialog_confirm);
        TextView cancel = findViewById(R.id.tip_dialog_cancel);
        confirm.setText(confirmText);
        // The cancel label is set even when the button ends up hidden.
        cancel.setText(cancelText);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no room in the layout.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // With a null listener the tap does nothing and the tip stays up.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
    }
}
