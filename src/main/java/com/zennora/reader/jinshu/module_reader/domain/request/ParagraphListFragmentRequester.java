package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;

/**
 * The paragraph review list's requests: pages of a paragraph's comments, a comment again with its
 * replies, a new comment on the paragraph or a reply to a comment, and a like of the paragraph.
 */
public class ParagraphListFragmentRequester extends ViewModel {
    private final MutableResult<DataResult<BookCommentListBean>> commentListResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentItemBean>> commentDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommendChildrenBean>> addCommentResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommendChildrenBean>> addReplyResult = new MutableResult<>();
    private final BookReviewRepository repository = new BookReviewRepository();

    public MutableResult<DataResult<BookCommentListBean>> getCommentListResult() {
        return commentListResult;
    }

    public MutableResult<DataResult<BookCommentItemBean>> getCommentDetailResult() {
        return commentDetailResult;
    }

    public MutableResult<DataResult<BookCommendChildrenBean>> getAddCommentResult() {
        return addCommentResult;
    }

    public MutableResult<DataResult<BookCommendChildrenBean>> getAddReplyResult() {
        return addReplyResult;
    }

    public void requestCommentList(int bookId, int chapterId, int posStart, int posEnd, int offset, int limit) {
        repository.fetchSectionCommentList(bookId, chapterId, posStart, posEnd, offset, limit, commentListResult::postValue);
    }

    public void requestCommentDetail(String commentId) {
        repository.fetchCommentDetail(commentId, commentDetailResult::postValue);
    }

    /** Reports that the paragraph's comment list was opened in the chapter (sourceId: where from). */
    public void requestSectionInfo(int bookId, int chapterId, String sourceId) {
        CommentStat.getInstance().reportSectionListShow(sourceId, bookId, chapterId);
    }

    public void requestAddComment(int bookId, int chapterId, int posStart, int posEnd, String section, String content) {
        repository.addSectionComment(bookId, chapterId, posStart, posEnd, section, content, addCommentResult::postValue);
    }

    /** A reply to the comment parentId, or (replyId, replyUserId) to one of its replies. */
    public void requestAddReply(int bookId, String content, String parentId, String replyId, String replyUserId) {
        repository.addReply(bookId, content, parentId, replyId, replyUserId, addReplyResult::postValue);
    }

    /** The like is sent and its answer not awaited: the page counts it at once. */
    public void requestLikeSection(int bookId, int chapterId, int posStart, int posEnd, String section) {
        repository.likeSection(bookId, chapterId, posStart, posEnd, section, null);
    }

    @Override
    protected void onCleared() {
        repository.release();
    }
}
