/*
 * Wraps the card's five text views. Instances come only from bind on an existing root, as the
 * class has no inflate method and its constructor is private. bind looks the views up in a fixed
 * order, title first and confirm button last, and throws NullPointerException naming the first one
 * it cannot find.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.wangshu.R;

/**
 * View binding of main_layout_experience_vip, the card included in main_dialog_experience_vip_layout:
 * the title, sub title, content, sub content and confirm button of the experience-VIP popup.
 */
public final class MainLayoutExperienceVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView subContentView;
    @NonNull
    public final TextView confirmView;

    private MainLayoutExperienceVipBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
                                           @NonNull TextView subTitleView, @NonNull TextView contentView,
                                           @NonNull TextView subContentView, @NonNull TextView confirmView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subTitleView = subTitleView;
        this.contentView = contentView;
        this.subContentView = subContentView;
        this.confirmView = confirmView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLayoutExperienceVipBinding bind(@NonNull View rootView) {
        int id;
        // An absent view breaks out of this block with id still set to its id. For example, if
        // sub_content_view is absent, the title, sub title and content lookups have already
        // succeeded and the error names sub_content_view.
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.sub_title_view;
            TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleView == null) {
                break missingId;
            }
            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.sub_content_view;
            TextView subContentView = ViewBindings.findChildViewById(rootView, id);
            if (subContentView == null) {
                break missingId;
            }
            // The field name does not follow the id here: confirmView is looked up under
            // tv_get_vip_btn.
            id = R.id.tv_get_vip_btn;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new MainLayoutExperienceVipBinding((LinearLayout) rootView, titleView, subTitleView,
                    contentView, subContentView, confirmView);
        }
        // getResourceName gives the full resource name of the absent id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
