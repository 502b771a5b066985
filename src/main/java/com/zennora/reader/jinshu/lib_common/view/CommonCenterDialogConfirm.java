package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.databinding.CommonCenterDialogConfirmBinding;

/**
 * The centre confirm dialog: a title (hidden when empty), a message and two buttons; the listener
 * hears which was tapped and closes the dialog itself.
 */
public class CommonCenterDialogConfirm extends CenterPopupView {

    public interface OnConfirmListener {
        void onCancel(CommonCenterDialogConfirm dialog);

        void onConfirm(CommonCenterDialogConfirm dialog);
    }

    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;
    private final OnConfirmListener listener;

    public CommonCenterDialogConfirm(@NonNull Context context, String title, String content, String confirmText,
                                     String cancelText, OnConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_center_dialog_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonCenterDialogConfirmBinding binding = DataBindingUtil.bind(getPopupImplView());
        if (binding == null) {
            return;
        }
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }
        binding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
    }
}
