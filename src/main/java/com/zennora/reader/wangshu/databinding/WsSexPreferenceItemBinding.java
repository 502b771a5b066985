/*
 * Declares the binding for a list item that holds a single text view and no bindable variables; a
 * subclass supplies the view from its slot array.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WsSexPreferenceItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItem;

    public WsSexPreferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }
}
