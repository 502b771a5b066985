/*
 * Shows a bottom sheet with confirm and cancel buttons. Each button closes the sheet and then
 * calls the matching method of the listener, if one is set. The listener is read only at click
 * time, so it can be assigned at any point before a button is tapped.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutMobileNetworkRemidBinding;

public class MobileNetworkRemindView extends BottomPopupView {
    public MobileNetworkRemindListener listener;
    public WsLayoutMobileNetworkRemidBinding binding;


    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        // If binding fails, the buttons get no handlers.
        if (binding == null) {
            return;
        }
        binding.confirmButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismissal comes first, so the callback runs while the sheet is already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public MobileNetworkRemindView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_mobile_network_remid;
    }

    public void setMobileNetworkRemindListener(MobileNetworkRemindListener listener) {
        this.listener = listener;
    }

    /**
     * One method is called per button tap; closing the sheet any other way calls neither.
     */
    public interface MobileNetworkRemindListener {
        void onConfirm();

        void onCancel();
    }
}
