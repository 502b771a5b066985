/*
 * Declares the views of the book's chapter-list dialog and three bindable inputs: a state holder,
 * a click proxy and a background resource id. The views include a cover and name header, two tab
 * views, two lists with a fast-scroll bar, and menu, night and setting rows. The setters are
 * abstract and implemented by the concrete subclass. That subclass turns the state's selected tab
 * into tab selection and list visibility, attaches the click proxy to the clickable views and
 * applies the background. The inflate and bind overloads route to inflateInternal or
 * ViewDataBinding.bind with the reader_dialog_book_chapter_list id.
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
 * Binding of reader_dialog_book_chapter_list (generated form): the views its users look up by id and the variables they set.
 */
public abstract class ReaderDialogBookChapterListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverIv;

    @NonNull
    public final android.widget.TextView bookNameTv;

    @NonNull
    public final android.widget.TextView onlineBookView;

    /**
     * A LinearLayout, not a TextView; the concrete binding attaches the click proxy to it.
     */
    @NonNull
    public final android.widget.LinearLayout chapterListTv;

    @NonNull
    public final android.widget.TextView chapterTabTv;

    @NonNull
    public final android.widget.TextView markSelectTv;

    @NonNull
    public final android.widget.LinearLayout sequenceLl;

    @NonNull
    public final android.widget.ImageView sequenceIv;

    @NonNull
    public final android.widget.TextView sequenceTv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chapterRecyclerView;

    /**
     * A project view type; it sits beside the chapter list but gets no binding here.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar fastScrollBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bookMarkRecyclerView;

    @NonNull
    public final android.widget.LinearLayout menuLl;

    @NonNull
    public final android.widget.LinearLayout nightLl;

    @NonNull
    public final android.widget.LinearLayout settingLl;

    @NonNull
    public final android.view.View tempView;

    /**
     * Protected, so outside code reads it only through getViewStates.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates mViewStates;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * A value of 0 means no background: the concrete binding skips setBackgroundResource when the
     * field is 0.
     */
    @Bindable
    protected int mBgRes;

    /**
     * Takes the 16 views in the order of binding slots 1 to 16 used by the concrete class.
     */
    protected ReaderDialogBookChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverIv, android.widget.TextView bookNameTv, android.widget.TextView onlineBookView, android.widget.LinearLayout chapterListTv, android.widget.TextView chapterTabTv, android.widget.TextView markSelectTv, android.widget.LinearLayout sequenceLl, android.widget.ImageView sequenceIv, android.widget.TextView sequenceTv, androidx.recyclerview.widget.RecyclerView chapterRecyclerView, com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar fastScrollBar, androidx.recyclerview.widget.RecyclerView bookMarkRecyclerView, android.widget.LinearLayout menuLl, android.widget.LinearLayout nightLl, android.widget.LinearLayout settingLl, android.view.View tempView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverIv = coverIv;
        this.bookNameTv = bookNameTv;
        this.onlineBookView = onlineBookView;
        this.chapterListTv = chapterListTv;
        this.chapterTabTv = chapterTabTv;
        this.markSelectTv = markSelectTv;
        this.sequenceLl = sequenceLl;
        this.sequenceIv = sequenceIv;
        this.sequenceTv = sequenceTv;
        this.chapterRecyclerView = chapterRecyclerView;
        this.fastScrollBar = fastScrollBar;
        this.bookMarkRecyclerView = bookMarkRecyclerView;
        this.menuLl = menuLl;
        this.nightLl = nightLl;
        this.settingLl = settingLl;
        this.tempView = tempView;
    }

    /**
     * Implemented by the subclass, which records a dirty bit and requests a rebind.
     */
    public abstract void setViewStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates viewStates);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates getViewStates() {
        return mViewStates;
    }

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    /**
     * Takes a primitive int, so it cannot be cleared with null, and 0 leaves the background
     * untouched.
     */
    public abstract void setBgRes(int bgRes);

    @Nullable
    public int getBgRes() {
        // Returns 0 until setBgRes is called, because the field is a primitive int.
        return mBgRes;
    }

    @NonNull
    public static ReaderDialogBookChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderDialogBookChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderDialogBookChapterListBinding>inflateInternal(inflater, R.layout.reader_dialog_book_chapter_list, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderDialogBookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller places the root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderDialogBookChapterListBinding bind(@NonNull View view) {
        // Finds the binding of a reader_dialog_book_chapter_list view using the default component.
        return (ReaderDialogBookChapterListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_dialog_book_chapter_list);
    }
}
