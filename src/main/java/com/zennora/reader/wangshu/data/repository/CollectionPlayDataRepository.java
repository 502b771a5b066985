/*
 * Singleton repository that sends a collection play-history record, made of collection id, feed id
 * and episode, as a JSON body through RecommentService and reports the outcome to a
 * DataResult.Result callback. A success wraps the returned string with status code 0 and a network
 * source. A failure reports the ResponseThrowable code with a null payload.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.RecommentService;

import org.json.JSONObject;

public class CollectionPlayDataRepository extends DataRepository {
    /**
     * Created eagerly and shared by every caller through getInstance.
     */
    public static final CollectionPlayDataRepository INSTANCE = new CollectionPlayDataRepository();

    public static CollectionPlayDataRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 添加合集播放进度
     */
    public void addCollectionHistory(long collectionId, long feedId, int episode, DataResult.Result<String> result) {
        // If a put throws partway, the empty catch lets the request go out with the keys added so
        // far.
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", collectionId);
            json.put("feed_id", feedId);
            json.put("episode", episode);
        } catch (Exception e) {
        }
        this.addDisposable("key_tag_ws_add_collection_history",
                RetrofitClient.getInstance().create(RecommentService.class)
                        .addWatchHistory(buildRequestBody(json))
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(response -> {
                            // The payload string is passed through as is, even when it is null;
                            // only the code 0 and the success flag are fixed.
                            CollectionPlayDataRepository.postPlayHistory(result, response.getResult());
                        }, throwable -> {
                            CollectionPlayDataRepository.postPlayHistoryError(result, throwable);
                        }));
    }

    public static void postPlayHistory(DataResult.Result<String> result, String response) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<String>(response, status));
    }

    public static void postPlayHistoryError(DataResult.Result<String> result, Throwable e) throws Exception {
        // Errors that are not ResponseThrowable produce no callback at all.
        if (e instanceof ResponseThrowable) {
            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) e).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<String>(null, status));
        }
    }

    /**
     * Runs disposeAll on the shared INSTANCE that every caller of getInstance uses.
     */
    public void release() {
        this.disposeAll();
    }
}
