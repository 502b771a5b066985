/*
 * Uses one TextView as the ViewBinding root. getRoot returns the public rootTextView field, which
 * is null until assigned.
 */
package com.zennora.reader.wangshu.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainPreferenceGridItemBinding implements ViewBinding {
    @NonNull
    public TextView rootTextView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }
}
