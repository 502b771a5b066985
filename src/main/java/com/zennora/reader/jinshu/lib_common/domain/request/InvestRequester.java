package com.zennora.reader.jinshu.lib_common.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.repository.InvestCallBackRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends the install-campaign (invest) callbacks of the pages that follow the owner's lifecycle:
 * the content a campaign user opened (type "1" a video feed, "2" a reader chapter, "3" the chapter
 * the main page opens) and the VIP page once its offers are shown. Requests still running are
 * dropped when the view model is cleared.
 */
public class InvestRequester extends ViewModel implements DefaultLifecycleObserver {

    static final String EVENT_VIP = "vip";

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Reports the opened content by its id and type. */
    public void report(String id, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
        } catch (Exception ignored) {
        }
        disposables.add(RetrofitClient.getInstance().create(AppWholeService.class)
                .reportInvest(InvestCallBackRepository.getInstance().createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> LogUtils.d("InvestRequester", id + " reported: " + response.getCode()),
                        throwable -> LogUtils.d("InvestRequester", id + " failed: " + throwable.getMessage())));
    }

    /** Reports that the VIP page showed its offers. */
    public void request() {
        disposables.add(InvestCallBackRepository.getInstance().report(EVENT_VIP, 1));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
