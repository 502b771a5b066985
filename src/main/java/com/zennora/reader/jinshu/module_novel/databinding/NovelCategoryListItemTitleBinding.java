/*
 * Wraps a RelativeLayout as a ViewBinding: getRoot returns the public, non-final rootView field,
 * which stays null until something assigns it.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NovelCategoryListItemTitleBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
