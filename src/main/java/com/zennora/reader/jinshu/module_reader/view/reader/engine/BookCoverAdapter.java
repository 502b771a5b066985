package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.content.Context;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

/**
 * Binds a book's detail to its cover page view (BookCoverView) at the page height, in the
 * reading theme's colours. The data is bound on the next bindView after notifyDataChanged.
 */
public class BookCoverAdapter {
    private BookDetailEntity bookDetail;
    private int height;
    private boolean changed;

    public BookCoverAdapter(Context context) {
    }

    public void setData(BookDetailEntity bookDetail, int height) {
        this.bookDetail = bookDetail;
        this.height = height;
    }

    public void notifyDataChanged() {
        changed = true;
    }

    public void bindView(View view, ViewFactory.ViewType type) {
        if (changed && bookDetail != null && type == ViewFactory.ViewType.BOOK_COVER_RELEASE && view instanceof BookCoverView) {
            ((BookCoverView) view).bindBook(PageMode.getBackgroundColorBean(), bookDetail, height);
            changed = false;
        }
    }
}
