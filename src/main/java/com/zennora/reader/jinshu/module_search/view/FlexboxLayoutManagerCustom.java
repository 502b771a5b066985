package com.zennora.reader.jinshu.module_search.view;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * A FlexboxLayoutManager that lays out at most maxLines lines (the history and hot-word chips).
 */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {

    public FlexboxLayoutManagerCustom(Context context, int maxLines) {
        super(context);
        setMaxLine(maxLines);
    }
}
