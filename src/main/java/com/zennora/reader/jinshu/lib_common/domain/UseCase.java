package com.zennora.reader.jinshu.lib_common.domain;

/**
 * A use case: one job of the domain, taking its request values Q and answering with response
 * values P.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q requestValues;

    public Q getRequestValues() {
        return requestValues;
    }

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    /** What a use case is asked with. */
    public interface RequestValues {
    }

    /** What a use case answers. */
    public interface ResponseValue {
    }
}
