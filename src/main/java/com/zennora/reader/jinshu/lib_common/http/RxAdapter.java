package com.zennora.reader.jinshu.lib_common.http;

import com.google.gson.JsonParseException;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;

import org.json.JSONException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The transformers the repositories compose onto their requests: threads, error mapping and
 * unwrapping of BaseResponse.
 */
public class RxAdapter {

    /**
     * Subscribes on the IO scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns every error into a ResponseThrowable, keeping one that already is.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)));
    }

    /**
     * Unwraps the result of an ok response; a failed response or a missing result ends in a
     * ResponseThrowable with the server's code and message.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> resultTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)))
                .flatMap(response -> {
                    if (response == null) {
                        return Observable.error(new ResponseThrowable(ResponseThrowable.UNKNOWN, "empty response"));
                    }
                    if (!response.isOk()) {
                        return Observable.error(new ResponseThrowable(response.getCode(), response.getMessage()));
                    }
                    if (response.getResult() == null) {
                        return Observable.error(new ResponseThrowable(response.getCode(), "empty result"));
                    }
                    return Observable.just(response.getResult());
                });
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> dataTransformer() {
        return resultTransformer();
    }

    /**
     * Like dataTransformer, but an ok response without a result is delivered as an
     * EmptyResponse instead of failing.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, Object> nullableDataTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)))
                .flatMap(response -> {
                    if (response == null || !response.isOk()) {
                        return Observable.error(response == null
                                ? new ResponseThrowable(ResponseThrowable.UNKNOWN, "empty response")
                                : new ResponseThrowable(response.getCode(), response.getMessage()));
                    }
                    Object result = response.getResult();
                    return Observable.just(result != null ? result : new EmptyResponse());
                });
    }

    /**
     * Passes the whole response on when it is ok; a failed one ends in a ResponseThrowable.
     */
    public static <T> ObservableTransformer<T, T> responseTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)))
                .flatMap(response -> {
                    if (response instanceof BaseResponse && !((BaseResponse<?>) response).isOk()) {
                        BaseResponse<?> failed = (BaseResponse<?>) response;
                        return Observable.error(new ResponseThrowable(failed.getCode(), failed.getMessage()));
                    }
                    return Observable.just(response);
                });
    }

    /**
     * As responseTransformer(), and hands each ok response to the hook first.
     */
    @SuppressWarnings("rawtypes")
    public static <T extends BaseResponse> ObservableTransformer<T, T> responseTransformer(Consumer<T> onResponse) {
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)))
                .flatMap(response -> {
                    if (!response.isOk()) {
                        return Observable.error(new ResponseThrowable(response.getCode(), response.getMessage()));
                    }
                    if (onResponse != null) {
                        onResponse.accept(response);
                    }
                    return Observable.just(response);
                });
    }

    public static ResponseThrowable handleException(Throwable throwable) {
        if (throwable instanceof ResponseThrowable) {
            return (ResponseThrowable) throwable;
        }
        if (throwable instanceof HttpException) {
            return new ResponseThrowable(throwable, ResponseThrowable.HTTP_ERROR);
        }
        if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            return new ResponseThrowable(throwable, ResponseThrowable.PARSE_ERROR);
        }
        if (throwable instanceof IOException) {
            return new ResponseThrowable(throwable, ResponseThrowable.NETWORK_ERROR);
        }
        return new ResponseThrowable(throwable, ResponseThrowable.UNKNOWN);
    }
}
