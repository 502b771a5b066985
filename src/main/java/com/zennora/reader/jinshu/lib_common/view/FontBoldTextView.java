/*
 * Text view whose paint draws fake-bold text from construction, so the heavier weight is
 * synthesised on top of whatever typeface is set.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that draws its text bold whatever its font.
 */
public class FontBoldTextView extends AppCompatTextView {

    public FontBoldTextView(@NonNull Context context) {
        this(context, null);
    }

    public FontBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Fake bold thickens the strokes at draw time, so it works even with fonts that have no
        // bold face.
        getPaint().setFakeBoldText(true);
    }
}
