/*
 * Exposes the views of the reader's chapter purchase view, so callers can set texts and handle
 * taps without searching the view tree. The sixteen final fields are assigned once by the
 * constructor, which a subclass calls with views the library has located, and inflate or bind
 * choose that subclass by layout id. No variables or expressions exist here, so any content on
 * these views has to be set through these references.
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
 * Binding of reader_chapter_bought_view (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderChapterBoughtViewBinding extends ViewDataBinding {
    /**
     * Outermost container of the layout; the subclass passes the root view in for it.
     */
    @NonNull
    public final android.widget.LinearLayout clDialogParent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvBalance;

    @NonNull
    public final android.widget.TextView tvBalanceFirst;

    @NonNull
    public final android.widget.TextView tvBalanceEnd;

    @NonNull
    public final android.widget.TextView tvNeedPay;

    /**
     * The four numbered lock-type texts have the same type; keep them in this order, since a
     * subclass passes them by position.
     */
    @NonNull
    public final android.widget.TextView tvLockType1;

    @NonNull
    public final android.widget.TextView tvLockType2;

    @NonNull
    public final android.widget.TextView tvLockType3;

    @NonNull
    public final android.widget.TextView tvLockType4;

    @NonNull
    public final android.widget.LinearLayout llContinue;

    @NonNull
    public final android.widget.TextView tvPayNum;

    @NonNull
    public final android.widget.TextView tvBoughtBtn;

    @NonNull
    public final android.widget.TextView tvAdBuy;

    /**
     * A plain View, not a widget subclass, so it holds no text and no checked state of its own.
     */
    @NonNull
    public final android.view.View viewCheckAutoBuy;

    @NonNull
    public final android.widget.TextView tvAutoBuy;

    /**
     * The parameter order follows the field order. Thirteen of the sixteen views are TextView, so
     * a swap still compiles but binds the wrong view.
     */
    protected ReaderChapterBoughtViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clDialogParent, android.widget.TextView tvTitle, android.widget.TextView tvBalance, android.widget.TextView tvBalanceFirst, android.widget.TextView tvBalanceEnd, android.widget.TextView tvNeedPay, android.widget.TextView tvLockType1, android.widget.TextView tvLockType2, android.widget.TextView tvLockType3, android.widget.TextView tvLockType4, android.widget.LinearLayout llContinue, android.widget.TextView tvPayNum, android.widget.TextView tvBoughtBtn, android.widget.TextView tvAdBuy, android.view.View viewCheckAutoBuy, android.widget.TextView tvAutoBuy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDialogParent = clDialogParent;
        this.tvTitle = tvTitle;
        this.tvBalance = tvBalance;
        this.tvBalanceFirst = tvBalanceFirst;
        this.tvBalanceEnd = tvBalanceEnd;
        this.tvNeedPay = tvNeedPay;
        this.tvLockType1 = tvLockType1;
        this.tvLockType2 = tvLockType2;
        this.tvLockType3 = tvLockType3;
        this.tvLockType4 = tvLockType4;
        this.llContinue = llContinue;
        this.tvPayNum = tvPayNum;
        this.tvBoughtBtn = tvBoughtBtn;
        this.tvAdBuy = tvAdBuy;
        this.viewCheckAutoBuy = viewCheckAutoBuy;
        this.tvAutoBuy = tvAutoBuy;
    }

    @NonNull
    public static ReaderChapterBoughtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChapterBoughtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other entry point ends here; the layout id goes to the library, which returns the
        // concrete subclass.
        return ViewDataBinding.<ReaderChapterBoughtViewBinding>inflateInternal(inflater, R.layout.reader_chapter_bought_view, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChapterBoughtViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is not attached and gets no layout params from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChapterBoughtViewBinding bind(@NonNull View view) {
        // For a view already inflated from reader_chapter_bought_view; the cast narrows the
        // library's result.
        return (ReaderChapterBoughtViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_bought_view);
    }
}
