/*
 * Shows a bottom sheet whose title, message and button labels come from setContent. onCreate reads
 * those fields once when the popup is built, so setContent has to be called before the dialog is
 * first shown. Later calls change the fields but not the views already filled. Each button only
 * forwards the tap to the listener, so with no listener the sheet stays open.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * A bottom sheet asking to confirm a delete: title, explanation, confirm and cancel. Both buttons
 * hand the dialog to the listener, which dismisses it.
 */
public class CommonBottomDeleteDialog extends BottomPopupView {

    /**
     * Neither callback is given a choice of outcome; closing the sheet is up to the implementer in
     * both cases.
     */
    public interface OnConfirmListener {
        void onConfirm(CommonBottomDeleteDialog dialog);

        void onCancel(CommonBottomDeleteDialog dialog);
    }

    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    public OnConfirmListener listener;

    public CommonBottomDeleteDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores values only; nothing is applied to views until onCreate.
     */
    public void setContent(String title, String content, String confirmText, String cancelText, OnConfirmListener listener) {
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lib_ui_dialog_bottom_delete;
    }

    @Override
    protected void onCreate() {
        // super.onCreate runs first so the inflated content exists before findViewById.
        super.onCreate();
        ((TextView) findViewById(R.id.delete_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.delete_dialog_content)).setText(content);
        TextView confirm = findViewById(R.id.delete_dialog_confirm);
        TextView cancel = findViewById(R.id.delete_dialog_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        // Passes this dialog so the listener can dismiss it.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        // Cancel is handled the same way as confirm, so a null listener leaves both buttons inert.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
    }
}
