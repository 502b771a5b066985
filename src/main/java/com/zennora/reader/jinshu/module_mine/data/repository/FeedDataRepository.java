/*
 * Sends the message centre's requests: unread counts, a page of messages, one comment, and a read
 * mark. Every request goes through the scheduler transformer and a result transformer, is
 * registered with addDisposable under a fixed tag, and reports to the callback as a DataResult. A
 * success carries status "0". Three of the four failures report errorCode's numeric code.
 * requestComment instead reports the server's message, so a caller reading a failure's status must
 * know which method it came from.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.UnReadBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.FeedService;
import com.zennora.reader.jinshu.module_mine.data.bean.CommentItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MessageBean;

import org.json.JSONObject;

/**
 * The message centre's requests: the unread counts, a page of messages, the comment a message is
 * about, and marking a message read.
 */
public class FeedDataRepository extends DataRepository {

    /**
     * Eagerly built shared instance; getInstance always returns this same object.
     */
    private static final FeedDataRepository instance = new FeedDataRepository();

    public static FeedDataRepository getInstance() {
        return instance;
    }

    /**
     * The unread counts come from AppWholeService, not FeedService, unlike every other request in
     * this class.
     */
    public void requestUnReadCount(DataResult.Result<UnReadBean> result) {
        addDisposable("key_tag_feed_unread", RetrofitClient.getInstance().create(AppWholeService.class)
                .fetchUnRead()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(unReadBean -> result.onResult(new DataResult<>(unReadBean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * Sends {"id": messageId} and ignores the response body, so the callback learns only success
     * or failure.
     */
    public void markMessageRead(long messageId, DataResult.Result<EmptyResponse> result) {
        JSONObject json = new JSONObject();
        try {
            // An exception from put is ignored, and the request is still sent.
            json.put("id", messageId);
        } catch (Exception ignored) {
        }
        // nullableDataTransformer is used because the success handler never reads the response,
        // and the callback always gets a fresh EmptyResponse.
        addDisposable("key_tag_feed_message_read", RetrofitClient.getInstance().create(FeedService.class)
                .markMessageRead(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(new EmptyResponse(), new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * type and lastId go to messageList as given. The next page's cursor is MessageBean.lastId
     * from the page before, and hasMore tells whether one exists.
     */
    public void requestMessages(int type, long lastId, DataResult.Result<MessageBean> result) {
        addDisposable("key_tag_feed_message_list", RetrofitClient.getInstance().create(FeedService.class)
                .messageList(type, lastId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(page -> result.onResult(new DataResult<>(page, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    /**
     * On failure the status holds the server's message, or "" for any throwable that is not a
     * ResponseThrowable, rather than a code as in the other methods.
     */
    public void requestComment(String commentId, DataResult.Result<CommentItemBean> result) {
        addDisposable("key_tag_feed_comment", RetrofitClient.getInstance().create(FeedService.class)
                .commentDetail(commentId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(comment -> result.onResult(new DataResult<>(comment, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : "", false, ResultSource.NETWORK)))));
    }

    /**
     * A ResponseThrowable with code 401 yields "401"; any other throwable, such as a timeout,
     * yields "-1".
     */
    private static String errorCode(Throwable throwable) {
        return throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
    }
}
