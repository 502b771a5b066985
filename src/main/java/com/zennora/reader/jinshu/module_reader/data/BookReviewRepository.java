package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_reader.data.api.BookReaderService;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentReplyListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterMixCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ParagraphCommentResultBean;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Comments and stars of a book: like, delete, report, shield and publish a comment, give the book
 * stars, subscribe to its updates and fetch its download offer. Each answer reaches the callback
 * on the main thread; a null callback is allowed. The Boolean answers are true when the server
 * accepted the request; a failure carries the server's message (or the error's) in the status.
 */
public class BookReviewRepository extends DataRepository {

    private BookReaderService service() {
        return RetrofitClient.getInstance().create(BookReaderService.class);
    }

    public void likeComment(String commentId, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("comment_id", commentId);
        accepted("key_tag_comment_like", service().likeComment(createRequestBody(body)), result);
    }

    public void unlikeComment(String commentId, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("comment_id", commentId);
        accepted("key_tag_comment_like", service().unlikeComment(createRequestBody(body)), result);
    }

    public void deleteComment(int bookId, String commentId, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("comment_id", commentId);
        accepted("key_tag_comment_delete", service().deleteComment(createRequestBody(body)), result);
    }

    public void reportComment(int bookId, String commentId, int type, String content, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("comment_id", commentId);
        body.put("type", type);
        body.put("content", content);
        accepted("key_tag_comment_report", service().reportComment(createRequestBody(body)), result);
    }

    public void shieldComment(int bookId, String commentId, List<Integer> types, String content, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("comment_id", commentId);
        body.put("types", types);
        body.put("content", content);
        accepted("key_tag_comment_shield", service().shieldComment(createRequestBody(body)), result);
    }

    /**
     * Stars (0-5) for a book (type 2, chapter 0) or a chapter.
     */
    public void submitBookStar(int type, int bookId, int chapterId, int star, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("book_id", bookId);
        body.put("chapter_id", chapterId);
        body.put("star", star);
        accepted("key_tag_book_star", service().submitBookStar(createRequestBody(body)), result);
    }

    /**
     * A comment on a book (type 2), a chapter or a paragraph, or a reply to the comment parentId;
     * the answer is the new comment's id.
     */
    public void publishComment(int type, int bookId, int chapterId, String content, String parentId,
                               String replyId, String replyUserId, DataResult.Result<String> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("book_id", bookId);
        body.put("chapter_id", chapterId);
        body.put("content", content);
        body.put("parent_id", parentId);
        body.put("reply_id", replyId);
        body.put("reply_user_id", replyUserId);
        Disposable disposable = service().publishComment(createRequestBody(body))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(id -> deliver(result, new DataResult<>(id, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> deliver(result, new DataResult<>(null, failure(throwable))));
        addDisposable("key_tag_comment_publish", disposable);
    }

    public void subscribe(int bookId, DataResult.Result<Boolean> result) {
        subscribeUpdate(bookId, 1, result);
    }

    public void unsubscribe(int bookId, DataResult.Result<Boolean> result) {
        subscribeUpdate(bookId, 0, result);
    }

    private void subscribeUpdate(int bookId, int subscribe, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("subscribe", subscribe);
        accepted("key_tag_book_subscribe", service().subscribeUpdate(createRequestBody(body)), result);
    }

    public void fetchDownloadConfig(long bookId, DataResult.Result<DownloadConfigBean> result) {
        Disposable disposable = service().fetchDownloadConfig(bookId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(config -> deliver(result, new DataResult<>(config, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> deliver(result, new DataResult<>(null, failure(throwable))));
        addDisposable("key_tag_download_config", disposable);
    }

    /**
     * A page of comments from offset: a book's reviews (type 2, chapter 0) or a chapter's comments.
     */
    public void fetchCommentList(int type, int bookId, int chapterId, int offset, int limit, DataResult.Result<BookCommentListBean> result) {
        fetch("key_tag_comment_list", service().getCommentList(type, bookId, chapterId, offset, limit), result);
    }

    /** A comment with its replies. */
    public void fetchCommentDetail(String commentId, DataResult.Result<BookCommentItemBean> result) {
        fetch("key_tag_comment_detail", service().getCommentDetail(commentId), result);
    }

    /** A page of the replies under a comment, from offset. */
    public void fetchReplyList(String commentId, int offset, int limit, DataResult.Result<BookCommentReplyListBean> result) {
        fetch("key_tag_reply_list", service().getReplyList(commentId, offset, limit), result);
    }

    /** A reply to the comment parentId (or to its reply replyId by replyUserId); the answer is the new reply. */
    public void addReply(int bookId, String content, String parentId, String replyId, String replyUserId,
                         DataResult.Result<BookCommendChildrenBean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("content", content);
        body.put("parent_id", parentId);
        body.put("reply_id", replyId);
        body.put("reply_user_id", replyUserId);
        fetch("key_tag_reply_add", service().addReply(createRequestBody(body)), result);
    }

    /** A page of a paragraph's comments (the paragraph from posStart to posEnd of the chapter), from offset. */
    public void fetchSectionCommentList(int bookId, int chapterId, int posStart, int posEnd, int offset, int limit,
                                        DataResult.Result<BookCommentListBean> result) {
        fetch("key_tag_section_comment_list", service().getSectionCommentList(bookId, chapterId, posStart, posEnd, offset, limit), result);
    }

    /** A comment on the paragraph (posStart to posEnd, its text section); the answer is the new comment. */
    public void addSectionComment(int bookId, int chapterId, int posStart, int posEnd, String section, String content,
                                  DataResult.Result<BookCommendChildrenBean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("chapter_id", chapterId);
        body.put("pos_start", posStart);
        body.put("pos_end", posEnd);
        body.put("section", section);
        body.put("content", content);
        fetch("key_tag_section_comment_add", service().addSectionComment(createRequestBody(body)), result);
    }

    /** A like of the paragraph (posStart to posEnd, its text section). */
    public void likeSection(int bookId, int chapterId, int posStart, int posEnd, String section, DataResult.Result<Boolean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("chapter_id", chapterId);
        body.put("pos_start", posStart);
        body.put("pos_end", posEnd);
        body.put("section", section);
        accepted("key_tag_section_like", service().likeSection(createRequestBody(body)), result);
    }

    /** A chapter's first limit comments and its first commented paragraphs, with their counts. */
    public void fetchChapterMixComments(int chapterId, int limit, DataResult.Result<ChapterMixCommentBean> result) {
        fetch("key_tag_chapter_mix_comments", service().getChapterMixComments(chapterId, limit), result);
    }

    /** A page of a chapter's commented paragraphs (each with its first comments), from offset. */
    public void fetchChapterSections(int chapterId, int offset, int limit, DataResult.Result<ParagraphCommentResultBean> result) {
        fetch("key_tag_chapter_sections", service().getChapterSections(chapterId, offset, limit), result);
    }

    /** A comment on the chapter; the answer is the new comment. */
    public void addChapterComment(int bookId, int chapterId, String content, DataResult.Result<BookCommendChildrenBean> result) {
        Map<String, Object> body = new HashMap<>();
        body.put("book_id", bookId);
        body.put("chapter_id", chapterId);
        body.put("content", content);
        fetch("key_tag_chapter_comment_add", service().addChapterComment(createRequestBody(body)), result);
    }

    private <T> void fetch(String tag, Observable<BaseResponse<T>> request, DataResult.Result<T> result) {
        Disposable disposable = request
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> deliver(result, new DataResult<>(data, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> deliver(result, new DataResult<>(null, failure(throwable))));
        addDisposable(tag, disposable);
    }

    /**
     * Ends every request still running; their callbacks are not called.
     */
    public void release() {
        disposeAll();
    }

    private void accepted(String tag, Observable<BaseResponse<Object>> request, DataResult.Result<Boolean> result) {
        Disposable disposable = request
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.responseTransformer())
                .subscribe(response -> deliver(result, new DataResult<>(true, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> deliver(result, new DataResult<>(false, failure(throwable))));
        addDisposable(tag, disposable);
    }

    private static ResponseStatus failure(Throwable throwable) {
        String message = throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : throwable.getMessage();
        return new ResponseStatus(message, false, ResultSource.NETWORK);
    }

    private static <T> void deliver(DataResult.Result<T> result, DataResult<T> dataResult) {
        if (result != null) {
            result.onResult(dataResult);
        }
    }
}
