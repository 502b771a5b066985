/*
 * Holds a ConstraintLayout in a mutable field that getRoot returns as is, so getRoot yields null
 * until a caller assigns root.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NovelActivitMainTestBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
