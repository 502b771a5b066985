/*
 * Declares the binding type for the short story layout. It exposes the layout's root FrameLayout
 * as fragmentContainer and holds one bindable variable, a ShortStoryActivity.ShortStoryStates.
 * Static inflate and bind methods produce instances. setVm is left to the implementation, which
 * stores the value and marks it dirty, and getVm returns the last value stored.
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
 * Binding of reader_activity_short_story (generated form): the views its users look up by id and the variables they set.
 */
public abstract class ReaderActivityShortStoryBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the implementation passes, which is the layout's
     * root.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * Stored by setVm; it stays null until a value is set.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity.ShortStoryStates mVm;

    protected ReaderActivityShortStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Implementations must store the value and flag it for the next rebind.
     */
    public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity.ShortStoryStates vm);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity.ShortStoryStates getVm() {
        return mVm;
    }

    @NonNull
    public static ReaderActivityShortStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderActivityShortStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderActivityShortStoryBinding>inflateInternal(inflater, R.layout.reader_activity_short_story, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderActivityShortStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: root is null and the view is not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderActivityShortStoryBinding bind(@NonNull View view) {
        // The result is cast to this type, so a view bound to another binding type fails with
        // ClassCastException.
        return (ReaderActivityShortStoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_activity_short_story);
    }
}
