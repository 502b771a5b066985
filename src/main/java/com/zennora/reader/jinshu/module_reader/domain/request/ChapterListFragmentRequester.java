package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterMixCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ParagraphCommentResultBean;

/**
 * The chapter comment list's requests: the chapter's first comments and commented paragraphs,
 * further pages of each, more comments of one paragraph (answered with the row they go after),
 * a comment again with its replies, a new chapter comment and a reply to a comment.
 */
public class ChapterListFragmentRequester extends ViewModel {
    private final MutableResult<DataResult<ChapterMixCommentBean>> chapterMixResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentListBean>> chapterCommentsResult = new MutableResult<>();
    private final MutableResult<DataResult<ParagraphCommentResultBean>> sectionCommentsResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentListBean>> insertedCommentsResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommentItemBean>> commentDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommendChildrenBean>> addCommentResult = new MutableResult<>();
    private final MutableResult<DataResult<BookCommendChildrenBean>> replyResult = new MutableResult<>();
    private final BookReviewRepository repository = new BookReviewRepository();

    public MutableResult<DataResult<ChapterMixCommentBean>> getChapterMixResult() {
        return chapterMixResult;
    }

    public MutableResult<DataResult<BookCommentListBean>> getChapterCommentsResult() {
        return chapterCommentsResult;
    }

    public MutableResult<DataResult<ParagraphCommentResultBean>> getSectionCommentsResult() {
        return sectionCommentsResult;
    }

    public MutableResult<DataResult<BookCommentListBean>> getInsertedCommentsResult() {
        return insertedCommentsResult;
    }

    public MutableResult<DataResult<BookCommentItemBean>> getCommentDetailResult() {
        return commentDetailResult;
    }

    public MutableResult<DataResult<BookCommendChildrenBean>> getAddCommentResult() {
        return addCommentResult;
    }

    public MutableResult<DataResult<BookCommendChildrenBean>> getReplyResult() {
        return replyResult;
    }

    /** Reports that the chapter's comment list was opened (sourceId: where from). */
    public void uploadChapterCommentEvent(int bookId, int chapterId, String sourceId) {
        CommentStat.getInstance().reportChapterListShow(sourceId, bookId, chapterId);
    }

    /** The chapter's first limit comments and its first commented paragraphs. */
    public void loadChapterMixComments(int chapterId, int limit) {
        repository.fetchChapterMixComments(chapterId, limit, chapterMixResult::postValue);
    }

    public void loadMoreChapterComments(int bookId, int chapterId, int offset, int limit) {
        repository.fetchCommentList(1, bookId, chapterId, offset, limit, chapterCommentsResult::postValue);
    }

    /** A page of the chapter's commented paragraphs, from offset. */
    public void loadMoreSectionComments(int chapterId, int offset, int limit) {
        repository.fetchChapterSections(chapterId, offset, limit, sectionCommentsResult::postValue);
    }

    /** More comments of the paragraph (start to end), answered with insertPos, the row they follow. */
    public void loadSectionComments(int chapterId, int start, int end, int offset, int limit, int insertPos) {
        repository.fetchSectionCommentList(0, chapterId, start, end, offset, limit, result -> {
            if (result.getResult() != null) {
                result.getResult().insertPos = insertPos;
            }
            insertedCommentsResult.postValue(result);
        });
    }

    public void requestCommentDetail(String commentId) {
        repository.fetchCommentDetail(commentId, commentDetailResult::postValue);
    }

    public void addChapterComment(int bookId, int chapterId, String content) {
        repository.addChapterComment(bookId, chapterId, content, addCommentResult::postValue);
    }

    /** A reply to the comment parentId, or (replyId, replyUserId) to one of its replies. */
    public void replyComment(int bookId, String content, String parentId, String replyId, String replyUserId) {
        repository.addReply(bookId, content, parentId, replyId, replyUserId, replyResult::postValue);
    }

    @Override
    protected void onCleared() {
        repository.release();
    }
}
