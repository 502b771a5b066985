package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The first chapter's text drawn on the book's last/intro page; it shows folded (a few lines)
 * or whole (see ChapterFoldViewBindingAdapter).
 */
public class ChapterDrawnView extends AppCompatTextView {

    public ChapterDrawnView(@NonNull Context context) {
        this(context, null);
    }

    public ChapterDrawnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The index in the text of the first character on the line at scrollY (0 before layout). */
    public int getCharIndex(int scrollY) {
        android.text.Layout layout = getLayout();
        if (layout == null) {
            return 0;
        }
        int line = layout.getLineForVertical(Math.max(0, scrollY - getTotalPaddingTop()));
        return layout.getLineStart(line);
    }
}
