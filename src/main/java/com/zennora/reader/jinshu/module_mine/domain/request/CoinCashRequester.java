/*
 * Calls CoinCashService directly with Retrofit and RxJava instead of through a repository. Each
 * request runs on RxAdapter's schedulers, and its Disposable is added to one CompositeDisposable
 * that onCleared disposes, ending every subscription with the ViewModel. Page data and the bind
 * call also pass through resultTransformer. The withdrawal skips it, so the observer of cashResult
 * gets the whole BaseResponse, and failures are turned into one there.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.module_mine.data.api.CoinCashService;
import com.zennora.reader.jinshu.module_mine.data.bean.CoinCashData;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The coin-cash page's requests. The page's data goes to cashDataResult (an empty one on a
 * failure), a bound account to bindResult (null on a failure), and a withdrawal's answer, with the
 * server's code and message, to cashResult.
 */
public class CoinCashRequester extends ViewModel {

    private final MutableResult<CoinCashData> cashDataResult = new MutableResult<>();
    private final MutableResult<CoinCashData> bindResult = new MutableResult<>();
    private final MutableResult<BaseResponse<EmptyResponse>> cashResult = new MutableResult<>();
    /**
     * Holds every subscription made here, so none outlives the ViewModel.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableResult<CoinCashData> getCashDataResult() {
        return cashDataResult;
    }

    public MutableResult<CoinCashData> getBindResult() {
        return bindResult;
    }

    public MutableResult<BaseResponse<EmptyResponse>> getCashResult() {
        return cashResult;
    }

    private static CoinCashService service() {
        // RetrofitClient creates the service again on every call; nothing is cached in this class.
        return RetrofitClient.getInstance().create(CoinCashService.class);
    }

    private static RequestBody body(String name, Object value) {
        // Builds a one-field JSON body; for example body("amount", 500) sends {"amount":500}.
        JSONObject json = new JSONObject();
        try {
            // If put throws, for example for a null name or a non-finite number, the body goes out
            // as {}.
            json.put(name, value);
        } catch (Exception ignored) {
        }
        return RequestBody.create(json.toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    public void loadCashData() {
        // The error callback posts an empty CoinCashData, so an observer always receives an object
        // and never null.
        disposables.add(service().getCashData()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(cashDataResult::postValue, throwable -> cashDataResult.postValue(new CoinCashData())));
    }

    /** amount: in hundredths of a yuan. */
    public void requestCash(int amount) {
        // The amount is sent as given, in the unit the method's comment states.
        disposables.add(service().requestCash(body("amount", amount))
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(cashResult::postValue, throwable -> {
                    BaseResponse<EmptyResponse> failed = new BaseResponse<>();
                    // A ResponseThrowable supplies the server's code; any other error gives -1.
                    // The message is the throwable's in both cases.
                    failed.code = throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).code : -1;
                    failed.message = throwable.getMessage();
                    cashResult.postValue(failed);
                }));
    }

    public void bindWechat(String unionId) {
        disposables.add(service().bindWechat(body("union_id", unionId))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bindResult::postValue, throwable -> bindResult.postValue(null)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every pending request. Later adds to a disposed CompositeDisposable are disposed
        // at once.
        disposables.dispose();
    }
}
