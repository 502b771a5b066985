/*
 * Progress bar switched to indeterminate mode at construction, so it spins without any progress
 * value being set.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The spinning progress mark shown while a voice is being made.
 */
public class ProgressLoadingView extends ProgressBar {

    public ProgressLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set after super so that it overrides a determinate setting read from the XML attributes.
        setIndeterminate(true);
    }
}
