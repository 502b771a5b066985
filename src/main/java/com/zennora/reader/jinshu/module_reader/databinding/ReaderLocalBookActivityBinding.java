/*
 * Declares the binding for the local book activity layout: a FrameLayout container and a bindable
 * states object of the activity. The generated subclass fills flReader and implements setVm. getVm
 * returns the stored field, which stays null until setVm is called.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.LocalReadBookActivity;

public abstract class ReaderLocalBookActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flReader;

    @Bindable
    protected LocalReadBookActivity.LocalReadBookActivityStates mVm;

    protected ReaderLocalBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flReader) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the view the subclass found in slot 1 of its bindings array.
        this.flReader = flReader;
    }

    /**
     * Implemented by the subclass, which decides whether a new value triggers a rebind.
     */
    public abstract void setVm(@Nullable LocalReadBookActivity.LocalReadBookActivityStates vm);

    @Nullable
    public LocalReadBookActivity.LocalReadBookActivityStates getVm() {
        return mVm;
    }

    @NonNull
    public static ReaderLocalBookActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike several other bindings here, there is no overload that takes a component, so the
        // default component is used.
        return ViewDataBinding.<ReaderLocalBookActivityBinding>inflateInternal(inflater, R.layout.reader_local_book_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLocalBookActivityBinding bind(@NonNull View view) {
        // Expects a view inflated from reader_local_book_activity; the generic bind result is cast
        // to this type.
        return (ReaderLocalBookActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_local_book_activity);
    }
}
