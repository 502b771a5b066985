/*
 * Sends the author page's three requests and turns each outcome into a DataResult passed to the
 * caller's callback. Each request runs through the scheduler transformer and then a result
 * transformer before it is subscribed, and it is registered with addDisposable under a fixed tag.
 * A success carries status "0" with ResultSource.NETWORK. A failure carries a null body and the
 * server's message from failure().
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.AuthorCenterService;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorDetailBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorSayListBean;

import org.json.JSONObject;

/**
 * The author page's requests: the author's page, a page of their says, liking a say.
 */
public class AuthorCenterRepository extends DataRepository {

    /**
     * One instance is created when the class loads, and every caller shares it.
     */
    private static final AuthorCenterRepository instance = new AuthorCenterRepository();

    public static AuthorCenterRepository getInstance() {
        return instance;
    }

    /**
     * The tag is the same on every call, so all detail requests share the "key_tag_author_detail"
     * key in addDisposable.
     */
    public void requestAuthorDetail(long authorId, DataResult.Result<AuthorDetailBean> result) {
        addDisposable("key_tag_author_detail", RetrofitClient.getInstance().create(AuthorCenterService.class)
                .getAuthorDetail(authorId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(detail -> result.onResult(new DataResult<>(detail, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(failure(throwable))));
    }

    /**
     * page and limit go to the service unchanged; this method does no range check or paging
     * arithmetic.
     */
    public void requestSayList(long authorId, int page, int limit, DataResult.Result<AuthorSayListBean> result) {
        addDisposable("key_tag_author_says", RetrofitClient.getInstance().create(AuthorCenterService.class)
                .getSayList(authorId, page, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(says -> result.onResult(new DataResult<>(says, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(failure(throwable))));
    }

    /** like: true to like the say, false to take the like back. */
    public void likeSay(int saysId, boolean like, DataResult.Result<EmptyResponse> result) {
        // The like flag becomes an int in the body, so like=true and saysId=42 send
        // {"says_id":42,"like":1}.
        JSONObject json = new JSONObject();
        try {
            // A put that throws is swallowed, and the request still goes out with whatever keys
            // were already set.
            json.put("says_id", saysId).put("like", like ? 1 : 0);
        } catch (Exception ignored) {
        }
        // Uses nullableDataTransformer instead of resultTransformer, and the response is never
        // read: a success always hands the callback a new EmptyResponse.
        addDisposable("key_tag_author_say_like", RetrofitClient.getInstance().create(AuthorCenterService.class)
                .likeSay(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(new EmptyResponse(), new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(failure(throwable))));
    }

    /** A failed request with the server's message, where it sent one. */
    private static <T> DataResult<T> failure(Throwable throwable) {
        // Only a ResponseThrowable gives its message; any other throwable leaves the status text
        // as "". This differs from the other repositories' errorCode, which reports the numeric
        // code.
        return new DataResult<>(null, new ResponseStatus(
                throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : "", false, ResultSource.NETWORK));
    }
}
