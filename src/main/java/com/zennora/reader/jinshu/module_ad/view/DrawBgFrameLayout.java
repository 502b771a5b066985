package com.zennora.reader.jinshu.module_ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The frame the reader's bottom banner sits in; it draws its own background.
 */
public class DrawBgFrameLayout extends FrameLayout {

    public DrawBgFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public DrawBgFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }
}
