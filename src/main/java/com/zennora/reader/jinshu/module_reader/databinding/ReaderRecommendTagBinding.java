/*
 * Gives typed access to the single tag text view of the reader_recommend_tag layout. It also
 * inflates or binds that layout through the androidx data binding runtime. Each inflate overload
 * reaches the one taking a component, and tvTag is set once by the constructor.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_recommend_tag (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderRecommendTagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * The subclass passes the layout's root here, so tvTag is the whole layout rather than a child
     * of it.
     */
    protected ReaderRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    @NonNull
    public static ReaderRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderRecommendTagBinding>inflateInternal(inflater, R.layout.reader_recommend_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the caller must add tvTag to a parent itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderRecommendTagBinding bind(@NonNull View view) {
        return (ReaderRecommendTagBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_recommend_tag);
    }
}
