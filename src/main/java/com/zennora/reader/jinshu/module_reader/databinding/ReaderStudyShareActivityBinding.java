/*
 * Gives typed access to the reader_study_share_activity layout and exposes one image view and four
 * text views as final fields. The protected constructor takes them in a fixed order and stores
 * each one after the ViewDataBinding part is set up. A subclass decides which view goes into which
 * slot. The static inflate overloads all reach the four-argument one, which inflates the layout
 * through ViewDataBinding.inflateInternal, while bind wraps a view tree that is already inflated.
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
 * Binding of reader_study_share_activity (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderStudyShareActivityBinding extends ViewDataBinding {
    /**
     * The only ImageView among the fields; the others are TextViews.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvSelectText;

    @NonNull
    public final android.widget.TextView tvBookName;

    @NonNull
    public final android.widget.TextView tvAuthorName;

    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * The parameter order is ivBack, tvSelectText, tvBookName, tvAuthorName, tvSave. A subclass
     * must pass views in exactly that order, because the four TextView types cannot catch a swap.
     */
    protected ReaderStudyShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvSelectText, android.widget.TextView tvBookName, android.widget.TextView tvAuthorName, android.widget.TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvSelectText = tvSelectText;
        this.tvBookName = tvBookName;
        this.tvAuthorName = tvAuthorName;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ReaderStudyShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All other overloads route here, so this is the single point where
     * R.layout.reader_study_share_activity is named for inflation.
     */
    @NonNull
    public static ReaderStudyShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderStudyShareActivityBinding>inflateInternal(inflater, R.layout.reader_study_share_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderStudyShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an inflated reader_study_share_activity, and the returned binding is
     * cast to this type.
     */
    public static ReaderStudyShareActivityBinding bind(@NonNull View view) {
        return (ReaderStudyShareActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_study_share_activity);
    }
}
