package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.ui.LocalBookPhoneCatalogueFragment;

/**
 * Binding of layout shelf_fragment_local_book_catalogue (generated form): the page's background,
 * the back arrow's tint and the back text's colour follow its state; the page finds its other
 * views by id.
 */
public abstract class ShelfFragmentLocalBookCatalogueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvBack;

    @Bindable
    protected LocalBookPhoneCatalogueFragment.LocalBookPhoneCatalogueFragmentStates mState;

    protected ShelfFragmentLocalBookCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView ivBack, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvBack = tvBack;
    }

    public abstract void setState(@Nullable LocalBookPhoneCatalogueFragment.LocalBookPhoneCatalogueFragmentStates state);
}
