/*
 * Wraps a ConstraintLayout as a ViewBinding root. getRoot returns the public rootLayout field,
 * which stays null until assigned.
 */
package com.zennora.reader.wangshu.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainOperatePopViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
