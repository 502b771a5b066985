/*
 * Turns the review page's calls into answers on three MutableResults. Book details come from the
 * shared ReaderRepository, while reviews and single comments come from a BookReviewRepository this
 * object owns. Each repository callback is handed to its result with postValue, and both
 * book-detail methods feed the same result.
 */
package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

/**
 * The book review page's requests: the book's details (stored, then from the server), pages of
 * its reviews and one review with its replies.
 */
public class BookReviewRequester extends ViewModel {
    private final MutableResult<DataResult<BookDetailEntity>> bookDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentListBean>> commentListResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentItemBean>> commentDetailResult = new MutableResult<>();
    /**
     * There is one repository per requester, and onCleared releases it when the ViewModel goes
     * away.
     */
    private final BookReviewRepository repository = new BookReviewRepository();

    public MutableResult<DataResult<BookDetailEntity>> getBookDetailResult() {
        return bookDetailResult;
    }

    public MutableResult<DataResult<BookCommentListBean>> getCommentListResult() {
        return commentListResult;
    }

    public MutableResult<DataResult<BookCommentItemBean>> getCommentDetailResult() {
        return commentDetailResult;
    }

    /** The details kept in the reader's database, then the server's when they differ. */
    public void loadBookDetail(int bookId, String tag) {
        ReaderRepository.getInstance().loadBookDetail(bookId, bookDetailResult::postValue);
    }

    public void requestBookDetail(int bookId) {
        // This posts into the same result as loadBookDetail, so an observer cannot tell which call
        // an answer came from; this one goes to fetchBookDetail instead of loadBookDetail.
        ReaderRepository.getInstance().fetchBookDetail(bookId, bookDetailResult::postValue);
    }

    /** The book's reviews (comment type 2) from offset. */
    public void requestCommentList(int bookId, int offset, int limit) {
        // This is the same call as the chapter requester's loadMoreChapterComments, which passes
        // type 1 and the chapter id. Here the chapter slot is 0.
        repository.fetchCommentList(2, bookId, 0, offset, limit, commentListResult::postValue);
    }

    public void requestCommentDetail(String commentId) {
        repository.fetchCommentDetail(commentId, commentDetailResult::postValue);
    }

    @Override
    protected void onCleared() {
        // This frees the repository this requester created; the shared ReaderRepository is not
        // touched.
        repository.release();
    }
}
