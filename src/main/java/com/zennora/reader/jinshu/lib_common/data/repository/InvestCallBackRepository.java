/*
 * Builds a JSON body from an event name and value and posts it once through
 * AppWholeService.reportInvest, subscribing at once and handing the Disposable back to the caller.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

/**
 * Reports install-campaign events (such as the time stayed) back to the server.
 */
public class InvestCallBackRepository extends DataRepository {

    private static final InvestCallBackRepository instance = new InvestCallBackRepository();

    public static InvestCallBackRepository getInstance() {
        return instance;
    }

    /**
     * Sends the event with its value; the outcome is only logged.
     */
    public Disposable report(String event, int value) {
        // For report("stay", 30) the body is the JSONObject's own text with event "stay" and value
        // 30, since createRequestBody sends a JSONObject as is rather than through Gson.
        JSONObject json = new JSONObject();
        // A failed put is swallowed, so the request still goes out with whatever fields were set.
        try {
            json.put("event", event);
            json.put("value", value);
        } catch (Exception ignored) {
        }
        // No tag is registered for this request, so cancelling it is up to the caller; the error
        // consumer keeps failures out of RxJava's global error handler.
        return RetrofitClient.getInstance().create(AppWholeService.class)
                .reportInvest(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> LogUtils.d("InvestCallBack", event + " reported: " + response.getCode()),
                        throwable -> LogUtils.d("InvestCallBack", event + " failed: " + throwable.getMessage()));
    }
}
