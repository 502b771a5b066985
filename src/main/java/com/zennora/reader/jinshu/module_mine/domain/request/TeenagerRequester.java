package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.repository.TeenagerRepository;

/**
 * Turns teenager mode on or off on the account and posts the outcome to teenagerModeResult.
 */
public class TeenagerRequester extends ViewModel {

    private final MutableResult<DataResult<EmptyResponse>> teenagerModeResult = new MutableResult<>();

    public MutableResult<DataResult<EmptyResponse>> getTeenagerModeResult() {
        return teenagerModeResult;
    }

    /** status: 1 on, 0 off. */
    public void updateTeenagerMode(int status) {
        TeenagerRepository.getInstance().updateTeenagerMode(status, teenagerModeResult::postValue);
    }
}
