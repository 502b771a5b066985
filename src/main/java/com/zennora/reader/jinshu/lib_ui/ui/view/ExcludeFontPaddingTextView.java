package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView without the font's extra top and bottom padding, so text lines up with the views
 * beside it.
 */
public class ExcludeFontPaddingTextView extends AppCompatTextView {

    public ExcludeFontPaddingTextView(Context context) {
        this(context, null);
    }

    public ExcludeFontPaddingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExcludeFontPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
