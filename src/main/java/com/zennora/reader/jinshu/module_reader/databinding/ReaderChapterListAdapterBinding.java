/*
 * Exposes a text view and a lock icon view of the reader_chapter_list_adapter layout as typed
 * fields for the code that fills list rows. The Impl finds both by id and passes them to the
 * constructor. Callers get an instance through inflate, whose overloads all reach inflateInternal,
 * or through bind for a view inflated elsewhere.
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
 * Binding of reader_chapter_list_adapter (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderChapterListAdapterBinding extends ViewDataBinding {
    /**
     * The TextView from slot 1 (R.id.chapter_name_tv).
     */
    @NonNull
    public final android.widget.TextView chapterNameTv;

    /**
     * The ImageView from slot 2. Its id is R.id.chapter_lock_iv, not a name that matches the
     * field.
     */
    @NonNull
    public final android.widget.ImageView lockIv;

    /**
     * Arguments are stored in the fields of the same name, in the order the Impl passes them.
     */
    protected ReaderChapterListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chapterNameTv, android.widget.ImageView lockIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterNameTv = chapterNameTv;
        this.lockIv = lockIv;
    }

    @NonNull
    public static ReaderChapterListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChapterListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates reader_chapter_list_adapter and returns it as this binding type.
        return ViewDataBinding.<ReaderChapterListAdapterBinding>inflateInternal(inflater, R.layout.reader_chapter_list_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChapterListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root element's layout params, and the row is
        // left unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChapterListAdapterBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from reader_chapter_list_adapter.
        return (ReaderChapterListAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_list_adapter);
    }
}
