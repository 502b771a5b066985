/*
 * Exposes account deletion to the UI as a ViewModel: deleteAccount forwards a delete type to the
 * repository singleton and republishes its callback result on deleteResult, which observers read
 * directly or through getDeleteResult.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;
import com.zennora.reader.wangshu.data.repository.AccountDeleteRepository;

public class AccountDeleteRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<AccountDeleteBean>> deleteResult = new MutableResult<>();

    /**
     * Uses postValue, so the repository callback may arrive on any thread.
     */
    private void postResult(DataResult result) {
        deleteResult.postValue(result);
    }

    public MutableResult<DataResult<AccountDeleteBean>> getDeleteResult() {
        return deleteResult;
    }

    /**
     * Fires the repository request with no callback, so nothing reaches deleteResult from this
     * call.
     */
    public void requestDelete() {
        AccountDeleteRepository.getInstance().requestDelete();
    }

    public void deleteAccount(int deleteType) {
        AccountDeleteRepository.getInstance().deleteAccount(deleteType, result -> {
            postResult(result);
        });
    }
}
