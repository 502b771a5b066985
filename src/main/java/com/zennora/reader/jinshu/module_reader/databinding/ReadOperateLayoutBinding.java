/*
 * Gives typed access to read_operate_layout. The static methods below pass the layout id to the
 * data binding runtime, which builds the concrete subclass and hands the six found views to the
 * protected constructor. Callers then use the public fields directly.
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
 * Binding of read_operate_layout (generated form): the views its users look up by id, no variables.
 */
public abstract class ReadOperateLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor. The five fields after this one
     * are TextViews, even though their names start with ll.
     */
    @NonNull
    public final android.widget.ImageView ivTop;

    @NonNull
    public final android.widget.TextView llStudy;

    @NonNull
    public final android.widget.TextView llComment;

    @NonNull
    public final android.widget.TextView llCopy;

    @NonNull
    public final android.widget.TextView llShare;

    @NonNull
    public final android.widget.TextView llDelete;

    protected ReadOperateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTop, android.widget.TextView llStudy, android.widget.TextView llComment, android.widget.TextView llCopy, android.widget.TextView llShare, android.widget.TextView llDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.llStudy = llStudy;
        this.llComment = llComment;
        this.llCopy = llCopy;
        this.llShare = llShare;
        this.llDelete = llDelete;
    }

    @NonNull
    public static ReadOperateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component registered through DataBindingUtil.setDefaultComponent,
        // which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadOperateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id into root, attaching only when
        // attachToRoot is true, and returns the binding the runtime made for it.
        return ViewDataBinding.<ReadOperateLayoutBinding>inflateInternal(inflater, R.layout.read_operate_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReadOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReadOperateLayoutBinding bind(@NonNull View view) {
        // view must be the root of this layout. The runtime picks the binding by layout id, and
        // the cast relies on that.
        return (ReadOperateLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.read_operate_layout);
    }
}
