/*
 * Declares a use case whose request and response value types carry no fields, so callers pass and
 * receive empty value objects.
 */
package com.zennora.reader.jinshu.module_mine.usecase;

import com.zennora.reader.jinshu.lib_common.domain.UseCase;

public class DownloadUseCase extends UseCase<DownloadUseCase.RequestValues, DownloadUseCase.ResponseValue> {

    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues(){

        }
    }



    public static final class ResponseValue implements UseCase.ResponseValue {
        public ResponseValue(){

        }
    }
}
