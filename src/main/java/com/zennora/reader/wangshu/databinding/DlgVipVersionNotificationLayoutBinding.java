/*
 * inflate creates the notice's views and bind picks out the confirm and close buttons by id, so an
 * instance exists only when both views were found; otherwise bind throws.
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
 * View binding of dlg_vip_version_notification_layout: the confirm and close buttons of the VIP version notice.
 */
public final class DlgVipVersionNotificationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView closeButton;

    private DlgVipVersionNotificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
                                           @NonNull TextView closeButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgVipVersionNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root gets layout params from it. Attaching
     * is a separate step and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DlgVipVersionNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_vip_version_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgVipVersionNotificationLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception names the view that failed; for
        // example, it names close_button when the confirm button was found but the close button
        // was not.
        int id = R.id.confirm_button;
        TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // The root is cast to LinearLayout, so a root of any other type throws
                // ClassCastException.
                return new DlgVipVersionNotificationLayoutBinding((LinearLayout) rootView, confirmButton, closeButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
