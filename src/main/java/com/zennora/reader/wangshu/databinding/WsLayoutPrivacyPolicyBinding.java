/*
 * Fixes the four text-view handles at construction and passes the binding component, the root and
 * the local field count to ViewDataBinding. A subclass supplies the views, which it finds by id.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the privacy policy dialog: title, policy text and the two answers.
 */
public abstract class WsLayoutPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvDisagree;

    public WsLayoutPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, TextView tvContent, TextView tvAgree, TextView tvDisagree) {
        // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
    }
}
