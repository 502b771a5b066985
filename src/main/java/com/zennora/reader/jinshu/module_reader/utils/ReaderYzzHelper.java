package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the pages a reader turns in the book and reports them in batches: flush reports what
 * was counted since the last report; release reports the rest when the reader closes.
 */
public class ReaderYzzHelper {
    private final int bookId;
    private final String pageCode;
    private final String extSourceId;
    private int nextTurns;
    private int prevTurns;

    public ReaderYzzHelper(int bookId, String pageCode, String extSourceId) {
        this.bookId = bookId;
        this.pageCode = pageCode;
        this.extSourceId = extSourceId;
    }

    /** A finished turn counts (a cancelled one or one waiting on an order does not). */
    public void onTurnAnimationEnd(boolean cancel, AnimationProvider.Direction direction, Book book, boolean hasPendingOrder) {
        if (cancel || hasPendingOrder || book == null) {
            return;
        }
        if (direction == AnimationProvider.Direction.next) {
            nextTurns++;
        } else {
            prevTurns++;
        }
    }

    public void flush() {
        if (nextTurns == 0 && prevTurns == 0) {
            return;
        }
        JSONObject ext = new JSONObject();
        try {
            ext.put("book_id", bookId);
            ext.put("next_pages", nextTurns);
            ext.put("prev_pages", prevTurns);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, pageCode, "reader_page_turn", "", System.currentTimeMillis(), ext);
        nextTurns = 0;
        prevTurns = 0;
    }

    public void release() {
        flush();
    }
}
