/*
 * Pairs a request's data with a ResponseStatus that tells success, code and source, and hands it
 * to callers through Result.onResult. The one-argument constructor marks the result as a
 * successful network result with an empty code.
 */
package com.zennora.reader.jinshu.lib_common.response;

/**
 * The answer of a request: its data, or the failure in its status.
 */
public class DataResult<T> {

    private final T mEntity;
    private final ResponseStatus mResponseStatus;

    public DataResult(T entity, ResponseStatus responseStatus) {
        mEntity = entity;
        mResponseStatus = responseStatus;
    }

    public DataResult(T entity) {
        this(entity, new ResponseStatus());
    }

    /**
     * getResult and getData return the same entity, and the three status getters all return one
     * object.
     */
    public T getResult() {
        return mEntity;
    }

    public T getData() {
        return mEntity;
    }

    public ResponseStatus getResponseStatus() {
        return mResponseStatus;
    }

    public ResponseStatus getResponse() {
        return mResponseStatus;
    }

    public ResponseStatus getStatus() {
        return mResponseStatus;
    }

    public interface Result<T> {
        void onResult(DataResult<T> dataResult);
    }
}
