/*
 * Each request builds a service from the shared Retrofit client and runs it through the schedulers
 * and result transformers. It then delivers through post, which wraps the data or the failure in a
 * DataResult with a network ResponseStatus on the matching MutableResult. All subscriptions go
 * into one CompositeDisposable that onCleared disposes, so answers arriving after that are
 * dropped. The token request also stores the token and its save time in MMKV before posting.
 */
package com.zennora.reader.jinshu.lib_common.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.api.AppWholeService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageTokenBean;
import com.zennora.reader.jinshu.lib_common.data.bean.VipStatusData;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * App-wide requests whose results several pages share: the VIP state (renewal and about-to-expire
 * pops), the content popped up after the device is ascribed, and the image upload token. Each
 * result carries the data, or on failure no data and the failure's code.
 */
public class AppWholeRequester extends ViewModel {

    /**
     * Pages observe these holders, and each keeps only its latest result.
     */
    private final MutableResult<DataResult<VipStatusData>> vipStatusResult = new MutableResult<>();
    private final MutableResult<DataResult<ContentPopBean>> contentPopResult = new MutableResult<>();
    private final MutableResult<DataResult<UploadImageTokenBean>> uploadTokenResult = new MutableResult<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableResult<DataResult<VipStatusData>> getVipStatusResult() {
        return vipStatusResult;
    }

    public MutableResult<DataResult<ContentPopBean>> getContentPopResult() {
        return contentPopResult;
    }

    public MutableResult<DataResult<UploadImageTokenBean>> getUploadTokenResult() {
        return uploadTokenResult;
    }

    public void requestVipStatus() {
        // Shares the generic request path; only the call and the target differ.
        request(service().getVipStatus(), vipStatusResult);
    }

    /** After the device is ascribed: asks for the content to pop up. */
    public void loadAfterAuth() {
        request(service().getContentPop(), contentPopResult);
    }

    /** Asks for an upload token; a token received is kept, with its time, for UploadImageManager. */
    public void requestUploadToken() {
        disposables.add(service().getUploadToken()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .doOnNext(token -> {
                    // Stored before post runs, so an observer woken by the result can already read
                    // the token through UploadImageManager.
                    MMKVUtils.getInstance().putString(UploadImageManager.KEY_TOKEN, token.getUptoken());
                    MMKVUtils.getInstance().putLong(UploadImageManager.KEY_TOKEN_TIME, System.currentTimeMillis());
                })
                .subscribe(data -> post(uploadTokenResult, data, null), throwable -> post(uploadTokenResult, null, throwable)));
    }

    /**
     * Builds a new service proxy per call from whichever client getInstance holds, so after
     * RetrofitClient.reset the next request uses the new host.
     */
    private static AppWholeService service() {
        return RetrofitClient.getInstance().create(AppWholeService.class);
    }

    /**
     * From the subscriber types, resultTransformer turns BaseResponse<T> into T, and a refused or
     * failed answer arrives as a throwable.
     */
    private <T> void request(Observable<BaseResponse<T>> call, MutableResult<DataResult<T>> target) {
        disposables.add(call
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> post(target, data, null), throwable -> post(target, null, throwable)));
    }

    private static <T> void post(MutableResult<DataResult<T>> target, T data, Throwable throwable) {
        if (throwable == null) {
            // Success carries code "0". postValue delivers on the main thread and keeps only the
            // latest of several quick posts.
            target.postValue(new DataResult<>(data, new ResponseStatus("0", true, ResultSource.NETWORK)));
            return;
        }
        // A ResponseThrowable with HTTP_ERROR (-2) gives "-2", and any other throwable, such as a
        // plain RuntimeException, gives "-1".
        String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
        target.postValue(new DataResult<>(null, new ResponseStatus(code, false, ResultSource.NETWORK)));
    }

    @Override
    protected void onCleared() {
        // Stops any pending request, and after this a CompositeDisposable disposes anything added
        // to it at once.
        disposables.dispose();
    }
}
