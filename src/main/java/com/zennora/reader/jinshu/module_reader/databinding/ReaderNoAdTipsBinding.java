/*
 * Declares the two bindable variables of the tip layout, a ClickProxy and the
 * ReadBookFragmentStates, with plain getters, abstract setters that the subclass implements, and
 * static factories. The setters are where a subclass marks what changed and requests a rebind; the
 * getters return the stored value, which is null until set. Every inflate overload ends in
 * inflateInternal with this layout's id, using the default component if none is given.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_no_ad_tips (generated form): the reading screen's tip (its states' tipsText,
 * the answer of a gold exchange) and its variables, the states and the click proxy.
 */
public abstract class ReaderNoAdTipsBinding extends ViewDataBinding {

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

    /**
     * Stored by setVm; the subclass reads its tipsText when it binds.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mVm;

    /**
     * _localFieldCount is the number of observed-field slots; the subclass passes 1.
     */
    protected ReaderNoAdTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getVm() {
        return mVm;
    }

    @NonNull
    public static ReaderNoAdTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderNoAdTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderNoAdTipsBinding>inflateInternal(inflater, R.layout.reader_no_ad_tips, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderNoAdTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderNoAdTipsBinding bind(@NonNull View view) {
        return (ReaderNoAdTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_no_ad_tips);
    }
}
