/*
 * Gives typed access to the title, book list, quit and continue views of the reader_quit_pop
 * layout. It also inflates or binds that layout through the androidx data binding runtime. The
 * inflate overloads funnel into the one that takes a component; the shorter ones add
 * DataBindingUtil's default component, and the shortest also passes no parent. The four view
 * fields are set once by the constructor and never reassigned.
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
 * Binding of reader_quit_pop (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderQuitPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBooks;

    @NonNull
    public final android.widget.TextView tvQuit;

    @NonNull
    public final android.widget.TextView tvContinue;

    /**
     * Protected, so only a subclass can build it. That subclass maps tv_quit_title, rv_quit_books,
     * tv_quit and tv_continue_reading to these parameters in this order.
     */
    protected ReaderQuitPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvBooks, android.widget.TextView tvQuit, android.widget.TextView tvContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.rvBooks = rvBooks;
        this.tvQuit = tvQuit;
        this.tvContinue = tvContinue;
    }

    @NonNull
    public static ReaderQuitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which may be null if none has been set, before calling the
        // full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderQuitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderQuitPopBinding>inflateInternal(inflater, R.layout.reader_quit_pop, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderQuitPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderQuitPopBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout with the default component.
        return (ReaderQuitPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_quit_pop);
    }
}
