/*
 * Fetches the user's sign-in information over the network and hands it to a caller-supplied
 * callback as a DataResult. loadSignInfo builds the request through the shared RetrofitClient,
 * applies the two RxAdapter transformers, and routes each emission to one of the two static
 * handlers. Those handlers turn a bean or a failure into a DataResult tagged with
 * ResultSource.NETWORK. The subscription is kept by the DataRepository base class so it can be
 * disposed later.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MainFavoriteService;
import com.zennora.reader.wangshu.data.bean.SignInfoBean;

import io.reactivex.disposables.Disposable;

public class MainFavoriteRepository extends DataRepository {


    /**
     * Eagerly created single instance that every caller of getInstance shares, including the
     * disposables it registers.
     */
    public static final MainFavoriteRepository instance = new MainFavoriteRepository();

    public static MainFavoriteRepository getInstance() {
        return instance;
    }

    /**
     * Success always reports status code "0" with the success flag true, and passes the bean
     * through as the data.
     */
    public static void onSignInfoSuccess(DataResult.Result<SignInfoBean> result, SignInfoBean signInfoBean) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(signInfoBean, status));
    }

    public static void onSignInfoError(DataResult.Result<SignInfoBean> result, Throwable throwable) throws Exception {
        // Only ResponseThrowable failures reach the callback, with null data and their numeric
        // code turned into a string; any other throwable produces no callback at all.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
        }
    }

    public void loadSignInfo(DataResult.Result<SignInfoBean> result) {
        Disposable disposable =
                RetrofitClient.getInstance()
                        .create(MainFavoriteService.class)
                        .fetchSignInfo()
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.resultTransformer())
                        .subscribe(
                                signInfoBean -> onSignInfoSuccess(result, signInfoBean),
                                throwable -> onSignInfoError(result, throwable)
                        );
        // Registered with the base class under a fixed key rather than returned, so its lifetime
        // is managed through DataRepository.
        addDisposable("key_get_sign_info", disposable);
    }
}
