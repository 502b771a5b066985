/*
 * Requests the newest version through MineMainService with RxJava, keeping only the latest request
 * alive. A new checkUpgrade disposes the previous one, and onCleared disposes the last. Success
 * and failure both post a DataResult, so observers branch on its status.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.UpgradeBean;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.MineMainService;

import io.reactivex.disposables.Disposable;

/**
 * The settings page's version check: posts the server's newest version to upgradeLiveData, marked
 * with whether the user asked for the check.
 */
public class MineMainRequester extends ViewModel implements androidx.lifecycle.DefaultLifecycleObserver {

    private final MutableResult<DataResult<UpgradeBean>> upgradeLiveData = new MutableResult<>();
    /**
     * Only the latest check's subscription; it stays null until the first checkUpgrade.
     */
    private Disposable disposable;

    public MutableResult<DataResult<UpgradeBean>> getUpgradeLiveData() {
        return upgradeLiveData;
    }

    /** manual: the user tapped the check row (true), or the page checks on opening (false). */
    public void checkUpgrade(boolean manual) {
        // Disposing a finished request has no effect. Disposing one still running drops its
        // answer, so only the newer call posts.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RetrofitClient.getInstance().create(MineMainService.class)
                .checkUpgrade()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bean -> {
                    // Written onto the bean because the observer sees only the DataResult, and
                    // this tells it which kind of call the answer belongs to.
                    bean.manualCheck = manual;
                    // Success is posted with code "0" and the success flag true.
                    upgradeLiveData.postValue(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK)));
                }, throwable -> upgradeLiveData.postValue(new DataResult<>(null, new ResponseStatus(
                        throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1", false, ResultSource.NETWORK))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null only if no check was ever started.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
