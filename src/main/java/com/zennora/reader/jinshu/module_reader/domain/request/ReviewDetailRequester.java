package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentReplyListBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

/**
 * The review detail page's requests: the comment with its book, pages of its replies, and a new
 * reply to it or to one of its replies.
 */
public class ReviewDetailRequester extends ViewModel {
    private final MutableResult<DataResult<BookCommentItemBean>> commentDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentReplyListBean>> replyListResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommendChildrenBean>> addReplyResult = new MutableResult<>();
    private final MutableResult<DataResult<BookDetailEntity>> bookInfoResult = new MutableResult<>();
    private final BookReviewRepository repository = new BookReviewRepository();

    public MutableResult<DataResult<BookCommentItemBean>> getCommentDetailResult() {
        return commentDetailResult;
    }

    public MutableResult<DataResult<BookCommentReplyListBean>> getReplyListResult() {
        return replyListResult;
    }

    public MutableResult<DataResult<BookCommendChildrenBean>> getAddReplyResult() {
        return addReplyResult;
    }

    public MutableResult<DataResult<BookDetailEntity>> getBookInfoResult() {
        return bookInfoResult;
    }

    public void requestCommentDetail(String commentId) {
        repository.fetchCommentDetail(commentId, commentDetailResult::postValue);
    }

    public void requestReplyList(String commentId, int offset, int limit) {
        repository.fetchReplyList(commentId, offset, limit, replyListResult::postValue);
    }

    /** A reply to the comment parentId, or (replyId, replyUserId) to one of its replies. */
    public void addReply(int bookId, String content, String parentId, String replyId, String replyUserId) {
        repository.addReply(bookId, content, parentId, replyId, replyUserId, addReplyResult::postValue);
    }

    /** The commented book's details, kept in the reader's database, then the server's. */
    public void loadBookInfo(int bookId, String commentId) {
        ReaderRepository.getInstance().loadBookDetail(bookId, bookInfoResult::postValue);
    }

    @Override
    protected void onCleared() {
        repository.release();
    }
}
