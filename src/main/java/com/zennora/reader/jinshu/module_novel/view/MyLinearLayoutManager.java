package com.zennora.reader.jinshu.module_novel.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of a list that sits inside a scroll view (the classify detail pages): the
 * list does not scroll by itself, so the enclosing scroll view takes every vertical drag.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
