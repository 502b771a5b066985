/*
 * Declares the binding for the local book fragment layout: the ReadView plus two bindable
 * variables, the fragment's states object and a ReadView.ReadViewHelper. The generated subclass
 * implements both setters and decides which of them leads to a rebind. The getters return the
 * stored fields, which are null until set.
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
import com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

public abstract class ReaderLocalBookFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ReadView readView;

    @Bindable
    protected LocalReadBookFragmentStates mVm;

    @Bindable
    protected ReadView.ReadViewHelper mReaderHelper;

    protected ReaderLocalBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ReadView readView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readView = readView;
    }

    /**
     * Implemented by the subclass, which decides whether a new value schedules a pass.
     */
    public abstract void setVm(@Nullable LocalReadBookFragmentStates vm);

    @Nullable
    public LocalReadBookFragmentStates getVm() {
        return mVm;
    }

    /**
     * The subclass's implementation marks the helper dirty and schedules the pass that hands it to
     * the ReadView.
     */
    public abstract void setReaderHelper(@Nullable ReadView.ReadViewHelper readerHelper);

    @Nullable
    public ReadView.ReadViewHelper getReaderHelper() {
        return mReaderHelper;
    }

    @NonNull
    public static ReaderLocalBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this overload exists; it always uses the default component from DataBindingUtil.
        return ViewDataBinding.<ReaderLocalBookFragmentBinding>inflateInternal(inflater, R.layout.reader_local_book_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLocalBookFragmentBinding bind(@NonNull View view) {
        // Expects a view inflated from reader_local_book_fragment; the generic bind result is cast
        // to this type.
        return (ReaderLocalBookFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_local_book_fragment);
    }
}
