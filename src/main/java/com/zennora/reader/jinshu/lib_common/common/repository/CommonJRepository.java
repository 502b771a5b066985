/*
 * Repository for requests shared across modules. Today that is resolving a voice share code
 * through a Retrofit interface declared inside the class. Each answer, success or failure, is
 * handed to the caller's DataResult callback with a ResponseStatus. Subscriptions are held by the
 * DataRepository base under a fixed key until release disposes them.
 */
package com.zennora.reader.jinshu.lib_common.common.repository;

import com.zennora.reader.jinshu.lib_common.common.bean.VoiceImBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests shared by the modules: what a voice share code opens.
 */
public class CommonJRepository extends DataRepository {

    public interface CommonJService {
        @GET("v3/voice/im")
        Observable<BaseResponse<VoiceImBean>> getVoiceIm(@Query("im") String im);
    }

    public void requestVoiceIm(String im, DataResult.Result<VoiceImBean> callback) {
        // On success the callback gets the bean with status "0", success true, source NETWORK. On
        // failure the data is null and the code comes from a ResponseThrowable, for example "1002"
        // when its code is 1002, or "-1" for any other error.
        addDisposable("key_tag_voice_im", RetrofitClient.getInstance().create(CommonJService.class)
                .getVoiceIm(im)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bean -> callback.onResult(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> callback.onResult(new DataResult<>(null, new ResponseStatus(
                                throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1",
                                false, ResultSource.NETWORK)))));
    }

    /**
     * Drops any request still running.
     */
    public void release() {
        // Call this when the owner goes away, so callbacks stop arriving.
        disposeAll();
    }
}
