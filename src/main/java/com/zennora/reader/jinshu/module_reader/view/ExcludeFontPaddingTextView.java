package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reader's name for lib_ui's text view without the font's top and bottom padding (the audio
 * reader's layout names it here).
 */
public class ExcludeFontPaddingTextView extends com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView {
    public ExcludeFontPaddingTextView(Context context) {
        super(context);
    }

    public ExcludeFontPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExcludeFontPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
