/*
 * loadRecommendList posts a tab id, page and limit to fetchHomeIndex and unwraps a list.
 * submitFeedback posts collection, feed and action, and passes back the response's result value.
 * Each stores its subscription in DataRepository under its own key, and both use failure for error
 * statuses; release disposes everything held.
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
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The recommend feed (v3/home/index, a page at a time) and the feedback on one of its dramas.
 */
public class RecommentDataRepository extends DataRepository {
    public static final RecommentDataRepository INSTANCE = new RecommentDataRepository();

    public static RecommentDataRepository getInstance() {
        return INSTANCE;
    }

    public void loadRecommendList(long categoryId, int page, int limit, DataResult.Result<List<RecommentContentBean>> result) {
        JSONObject json = new JSONObject();
        try {
            // categoryId goes out as "tab_id", e.g. categoryId 3, page 2, limit 10 gives
            // {"tab_id":3,"page":2,"limit":10}.
            json.put("tab_id", categoryId);
            json.put("page", page);
            json.put("limit", limit);
        } catch (Exception e) {
        }
        addDisposable("key_tag_ws_recommend_list", RetrofitClient.getInstance().create(RecommentService.class)
                .fetchHomeIndex(buildRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.<List<RecommentContentBean>>resultTransformer())
                .subscribe(list -> result.onResult(new DataResult<>(list, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, failure(throwable)))));
    }

    /** action 1: not interested in the drama (nodeId its collection, chapterId its feed). */
    public void submitFeedback(long nodeId, long chapterId, int action, DataResult.Result<String> result) {
        JSONObject json = new JSONObject();
        try {
            // The wire names differ from the parameters: nodeId is sent as "collection_id" and
            // chapterId as "feed_id".
            json.put("collection_id", nodeId);
            json.put("feed_id", chapterId);
            json.put("action", action);
        } catch (Exception e) {
        }
        addDisposable("key_tag_ws_recommend_feedback", RetrofitClient.getInstance().create(RecommentService.class)
                .submitFeedback(buildRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(response.getResult(), new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, failure(throwable)))));
    }

    /**
     * Shared by both calls: a ResponseThrowable's code becomes text, e.g. 403 gives "403"; any
     * other throwable gives its message.
     */
    private static ResponseStatus failure(Throwable throwable) {
        return new ResponseStatus(throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : throwable.getMessage(),
                false, ResultSource.NETWORK);
    }

    /**
     * Disposes every subscription this repository has added, for both the list and the feedback
     * calls.
     */
    public void release() {
        disposeAll();
    }
}
