package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.ui.LocalBookAutoRecognizedFragment;

/**
 * Binding of layout shelf_fragment_local_book_auto_recognized (generated form): the page's
 * background follows its state; the page finds its views by id.
 */
public abstract class ShelfFragmentLocalBookAutoRecognizedBinding extends ViewDataBinding {
    @Bindable
    protected LocalBookAutoRecognizedFragment.LocalBookAutoRecognizedFragmentStates mState;

    protected ShelfFragmentLocalBookAutoRecognizedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(@Nullable LocalBookAutoRecognizedFragment.LocalBookAutoRecognizedFragmentStates state);
}
