/*
 * Posts a finished share task to the server as a JSON body and reports the outcome through a
 * callback, using one shared instance. submitShareTask builds the body and sends it through
 * BenefitsService with RxAdapter's scheduler and result transformers. It tracks the subscription
 * under a fixed key with addDisposable.
 */
package com.zennora.reader.jinshu.module_webview.api;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the benefits page's tasks to the server.
 */
public class BenefitsRepository extends DataRepository {

    private static final BenefitsRepository instance = new BenefitsRepository();

    public static BenefitsRepository getInstance() {
        return instance;
    }

    public void submitShareTask(int taskId, int bookId, DataResult.Result<Object> result) {
        JSONObject jsonObject = new JSONObject();
        // With fixed keys and int values these puts cannot fail, so the exception is ignored.
        try {
            jsonObject.put("task_id", taskId);
            jsonObject.put("book_id", bookId);
        } catch (JSONException ignored) {
        }
        // On success the result carries the data with status "0" and success true. On any error
        // the data is null and the status carries the throwable's message, which may be null, with
        // success false. Both outcomes are marked NETWORK.
        addDisposable("key_benefits_share_task", RetrofitClient.getInstance().create(BenefitsService.class)
                .submitShareTask(toRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> result.onResult(new DataResult<>(data, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)))));
    }
}
