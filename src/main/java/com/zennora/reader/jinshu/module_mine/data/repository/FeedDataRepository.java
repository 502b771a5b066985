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

import org.json.JSONObject;

/**
 * The message centre's requests: the unread counts and marking a message read.
 */
public class FeedDataRepository extends DataRepository {

    private static final FeedDataRepository instance = new FeedDataRepository();

    public static FeedDataRepository getInstance() {
        return instance;
    }

    public void requestUnReadCount(DataResult.Result<UnReadBean> result) {
        addDisposable("key_tag_feed_unread", RetrofitClient.getInstance().create(AppWholeService.class)
                .fetchUnRead()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(unReadBean -> result.onResult(new DataResult<>(unReadBean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    public void markMessageRead(long messageId, DataResult.Result<EmptyResponse> result) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", messageId);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_feed_message_read", RetrofitClient.getInstance().create(FeedService.class)
                .markMessageRead(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(new EmptyResponse(), new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))));
    }

    private static String errorCode(Throwable throwable) {
        return throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
    }
}
