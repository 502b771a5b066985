/*
 * Wraps a LinearLayout as a ViewBinding: getRoot returns the public, non-final rootView field,
 * which stays null until something assigns it.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NovelCategoryListItemOtherBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
