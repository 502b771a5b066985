package com.zennora.reader.jinshu.lib_common.bind;

import android.view.View;
import android.widget.TextView;

/**
 * The folding chapter text on the last page: its content, and whether it shows folded (a few
 * lines) or whole.
 */
public class ChapterFoldViewBindingAdapter {

    private static final int FOLDED_LINES = 4;

    public static void setChapterContent(View view, String content) {
        if (view instanceof TextView) {
            ((TextView) view).setText(content);
        }
    }

    public static void setFold(View view, boolean fold) {
        if (view instanceof TextView) {
            ((TextView) view).setMaxLines(fold ? FOLDED_LINES : Integer.MAX_VALUE);
        }
    }
}
