/*
 * Gives typed access to four views of the reader_layout_item_voice_book_shelf layout: the cover
 * image, the name and count texts, and the select icon. A binding is obtained either by inflating
 * that layout or by attaching to a view already inflated from it. Every static entry point hands
 * this layout's id to ViewDataBinding, which builds the concrete subclass. The protected
 * constructor only stores the four views that subclass looked up.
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
 * Binding of reader_layout_item_voice_book_shelf (generated form): a shelf book to make a voice book of: cover, name, chapters and whether it is chosen.
 */
public abstract class ReaderLayoutItemVoiceBookShelfBinding extends ViewDataBinding {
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
     * The select_icon view, from slot 4 of the mapped array; it is the constructor's last view
     * argument.
     */
    @NonNull
    public final android.widget.ImageView selectIcon;

    /**
     * Argument order is the slot order 1 to 4; reordering here needs the same change in the
     * subclass's casts.
     */
    protected ReaderLayoutItemVoiceBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, android.widget.TextView nameText, android.widget.TextView countText, android.widget.ImageView selectIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.countText = countText;
        this.selectIcon = selectIcon;
    }

    /**
     * Uses the default component. With attachToRoot true the row is added to root; with false,
     * root is used only for layout parameters.
     */
    @NonNull
    public static ReaderLayoutItemVoiceBookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All overloads end here with this layout's id fixed.
     */
    @NonNull
    public static ReaderLayoutItemVoiceBookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderLayoutItemVoiceBookShelfBinding>inflateInternal(inflater, R.layout.reader_layout_item_voice_book_shelf, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied until the view
     * is added to a container.
     */
    @NonNull
    public static ReaderLayoutItemVoiceBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout; a binding already on it is reused.
     */
    public static ReaderLayoutItemVoiceBookShelfBinding bind(@NonNull View view) {
        return (ReaderLayoutItemVoiceBookShelfBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_item_voice_book_shelf);
    }
}
