/*
 * Declares the bound views of the reader_bougth_card_item layout and the static entry points that
 * inflate it or attach to it. Each path ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, and the concrete subclass fills the four view fields through the constructor.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;

public abstract class ReaderBougthCardItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clItemView;

    @NonNull
    public final ExcludeFontPaddingTextView tvCount;

    @NonNull
    public final ExcludeFontPaddingTextView tvDes;

    @NonNull
    public final TextView tvTag;

    /**
     * View references are final and set once here. _localFieldCount is the number of observable
     * slots the subclass reserves.
     */
    public ReaderBougthCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemView, ExcludeFontPaddingTextView tvCount, ExcludeFontPaddingTextView tvDes,
      TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemView = clItemView;
        this.tvCount = tvCount;
        this.tvDes = tvDes;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ReaderBougthCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderBougthCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReaderBougthCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates reader_bougth_card_item under root. With attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return ViewDataBinding.<ReaderBougthCardItemBinding>inflateInternal(inflater, R.layout.reader_bougth_card_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReaderBougthCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // No parent is given, so the layout gets no container layout parameters and is left
        // unattached.
        return ViewDataBinding.<ReaderBougthCardItemBinding>inflateInternal(inflater, R.layout.reader_bougth_card_item, null, false, component);
    }

    public static ReaderBougthCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReaderBougthCardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view. The cast holds only when the view came from
        // reader_bougth_card_item.
        return (ReaderBougthCardItemBinding)bind(component, view, R.layout.reader_bougth_card_item);
    }
}
