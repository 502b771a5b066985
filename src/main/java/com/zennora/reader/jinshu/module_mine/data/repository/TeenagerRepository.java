/*
 * Sends one request that switches the account's teenager mode and reports the outcome through a
 * callback. The shared instance builds a JSON body holding the status, posts it through the
 * TeenagerService client from RetrofitClient, and turns success or failure into a DataResult for
 * the caller.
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
import com.zennora.reader.jinshu.module_mine.data.api.TeenagerService;

import org.json.JSONObject;

/**
 * The teenager-mode request: turns the mode on or off on the account.
 */
public class TeenagerRepository extends DataRepository {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TeenagerRepository instance = new TeenagerRepository();

    public static TeenagerRepository getInstance() {
        return instance;
    }

    /** status: 1 on, 0 off. */
    public void updateTeenagerMode(int status, DataResult.Result<EmptyResponse> result) {
        JSONObject json = new JSONObject();
        try {
            // For example, status 1 gives the body {"status":1}, which createRequestBody wraps for
            // the call below.
            json.put("status", status);
        } catch (Exception ignored) {
        }
        // On success the response body is ignored and the callback gets a new EmptyResponse with
        // code "0" and success true. On error it gets null data and success false, with the code
        // taken from a ResponseThrowable as text or "-1" for any other throwable. The subscription
        // is handed to addDisposable under key_tag_teenager_mode.
        addDisposable("key_tag_teenager_mode", RetrofitClient.getInstance().create(TeenagerService.class)
                .updateTeenagerMode(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(new EmptyResponse(), new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1", false, ResultSource.NETWORK)))));
    }
}
