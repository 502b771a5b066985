/*
 * inflate creates the dialog's views and bind picks out both buttons by id, so an instance exists
 * only when both views were found; otherwise bind throws.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.wangshu.R;

/**
 * View binding of dlg_vip_ready_expire_layout: the pay and close buttons of the VIP expiry dialog.
 */
public final class DlgVipReadyExpireLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView closeButton;

    private DlgVipReadyExpireLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView payButton,
                                           @NonNull TextView closeButton) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgVipReadyExpireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root gets layout params from it. Attaching
     * is a separate step and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DlgVipReadyExpireLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_vip_ready_expire_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgVipReadyExpireLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception names the view that failed; for
        // example, it names close_button when the pay button was found but the close button was
        // not.
        int id = R.id.pay_button;
        TextView payButton = ViewBindings.findChildViewById(rootView, id);
        if (payButton != null) {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // The root is cast to LinearLayout, so a root of any other type throws
                // ClassCastException.
                return new DlgVipReadyExpireLayoutBinding((LinearLayout) rootView, payButton, closeButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
