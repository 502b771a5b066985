/*
 * Binds the cash layout: a LinearLayout root with a title bar, an amount text, a withdraw control
 * over a background view, and two further text views. Callers either inflate through an inflate
 * overload or pass an existing tree to bind. Both paths end in bind, which resolves each child by
 * id once.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the view binding of activity_cash_layout.
 */
public final class ActivityCashLayoutBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot. bind requires the passed view to be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAcl;

    /**
     * Typed as a plain View, unlike btnWithdraw, which is a TextView. Only View methods are
     * reachable through this field.
     */
    @NonNull
    public final android.view.View btnBg;

    @NonNull
    public final android.widget.TextView tvCash;

    @NonNull
    public final android.widget.TextView btnWithdraw;

    @NonNull
    public final android.widget.TextView tvUnderConstruction;

    @NonNull
    public final android.widget.TextView tvUnderConstruction2;

    /**
     * Private. Instances are made only by bind, which supplies every reference.
     */
    private ActivityCashLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAcl, @NonNull android.view.View btnBg, @NonNull android.widget.TextView tvCash, @NonNull android.widget.TextView btnWithdraw, @NonNull android.widget.TextView tvUnderConstruction, @NonNull android.widget.TextView tvUnderConstruction2) {
        this.rootView = rootView;
        this.tlAcl = tlAcl;
        this.btnBg = btnBg;
        this.tvCash = tvCash;
        this.btnWithdraw = btnWithdraw;
        this.tvUnderConstruction = tvUnderConstruction;
        this.tvUnderConstruction2 = tvUnderConstruction2;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the return value is the inflated root and not the
        // parent. Attaching happens through addView below.
        View root = inflater.inflate(R.layout.activity_cash_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCashLayoutBinding bind(@NonNull View rootView) {
        // A missing id leaves a null in a field marked NonNull, since the lookups are stored
        // unchecked. A wrong view type throws ClassCastException here.
        return new ActivityCashLayoutBinding((android.widget.LinearLayout) rootView, (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_acl), (android.view.View) rootView.findViewById(R.id.btn_bg), (android.widget.TextView) rootView.findViewById(R.id.tv_cash), (android.widget.TextView) rootView.findViewById(R.id.btn_withdraw), (android.widget.TextView) rootView.findViewById(R.id.tv_under_construction), (android.widget.TextView) rootView.findViewById(R.id.tv_under_construction2));
    }
}
