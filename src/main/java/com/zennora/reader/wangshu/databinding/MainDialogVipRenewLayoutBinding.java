/*
 * Holds final references to a close ImageView and two ExcludeFontPaddingTextView views,
 * tvBuyVipBtn and tvTip, on top of ViewDataBinding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class MainDialogVipRenewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ExcludeFontPaddingTextView tvBuyVipBtn;

    @NonNull
    public final ExcludeFontPaddingTextView tvTip;

    /**
     * Views arrive already looked up. The constructor only forwards the shared arguments to
     * ViewDataBinding and stores the three views.
     */
    public MainDialogVipRenewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, ExcludeFontPaddingTextView tvBuyVipBtn, ExcludeFontPaddingTextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvBuyVipBtn = tvBuyVipBtn;
        this.tvTip = tvTip;
    }
}
