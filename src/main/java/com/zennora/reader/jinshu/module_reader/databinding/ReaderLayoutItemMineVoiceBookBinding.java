/*
 * Gives typed access to a cover image and two texts in the reader_layout_item_mine_voice_book
 * layout. A binding is obtained either by inflating that layout or by attaching to a view already
 * inflated from it. All static entry points reach ViewDataBinding with this layout's id, and
 * ViewDataBinding builds the concrete subclass. The protected constructor only keeps the views
 * that subclass found.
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
 * Binding of reader_layout_item_mine_voice_book (generated form): a book read in the user's voice: cover, name and chapters read.
 */
public abstract class ReaderLayoutItemMineVoiceBookBinding extends ViewDataBinding {
    /**
     * The cover_image view, from slot 1 of the subclass's mapped array.
     */
    @NonNull
    public final android.widget.ImageView coverImage;

    /**
     * The name_text view, from slot 2 of the mapped array.
     */
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * The count_text view, from slot 3 of the mapped array.
     */
    @NonNull
    public final android.widget.TextView countText;

    /**
     * The view arguments arrive in slot order 1 to 3 and are kept final, so they stay fixed for
     * the binding's life.
     */
    protected ReaderLayoutItemMineVoiceBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, android.widget.TextView nameText, android.widget.TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.countText = countText;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated root is added to root,
     * or whether root only lends layout parameters.
     */
    @NonNull
    public static ReaderLayoutItemMineVoiceBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every overload ends here with the layout id fixed, so the result carries exactly these three
     * views.
     */
    @NonNull
    public static ReaderLayoutItemMineVoiceBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderLayoutItemMineVoiceBookBinding>inflateInternal(inflater, R.layout.reader_layout_item_mine_voice_book, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are ignored until the view is
     * added somewhere.
     */
    @NonNull
    public static ReaderLayoutItemMineVoiceBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root; if a binding is already attached to it, that binding is
     * returned.
     */
    public static ReaderLayoutItemMineVoiceBookBinding bind(@NonNull View view) {
        return (ReaderLayoutItemMineVoiceBookBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_item_mine_voice_book);
    }
}
