/*
 * Runs the withdraw screen's two independent requests, each reporting into its own LiveData
 * exposed read-only by a getter: requestWithdrawInfo for the page's data and requestWithdraw for a
 * withdrawal. Each sets loading on the calling thread, which must be the main thread since it
 * assigns value. It then posts the converted response or error after the shared schedulers
 * transformer. One CompositeDisposable holds both kinds of subscription until onCleared disposes
 * it.
 */
package com.zennora.reader.jinshu.module_mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.lib_common.http.RxAdapter
import com.zennora.reader.jinshu.module_mine.data.api.CashService
import com.zennora.reader.jinshu.module_mine.data.bean.WithdrawInfoBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The withdraw page's requests: its data (balance, tiers, WeChat app id) and a withdrawal of an
 * amount with the WeChat auth code.
 */
class WithdrawActivityViewModel : ViewModel() {

    private val infoResult = MutableLiveData<UIState<WithdrawInfoBean?>>()
    private val withdrawResult = MutableLiveData<UIState<EmptyResponse?>>()
    private val disposables = CompositeDisposable()

    fun getWithdrawInfoResult(): LiveData<UIState<WithdrawInfoBean?>> = infoResult

    fun getWithdrawResult(): LiveData<UIState<EmptyResponse?>> = withdrawResult

    /**
     * Builds the service from RetrofitClient's instance on each call rather than keeping one.
     */
    private fun service() = RetrofitClient.getInstance().create(CashService::class.java)

    fun requestWithdrawInfo() {
        infoResult.value = UIState.loading()
        disposables.add(service().getWithdrawInfo().compose(RxAdapter.schedulersTransformer())
            .subscribe({ infoResult.postValue(it.toUIState()) }, { infoResult.postValue(it.toErrorUIState()) }))
    }

    fun requestWithdraw(code: String, money: Int) {
        withdrawResult.value = UIState.loading()
        // code and money go to the server as given; no check on the amount happens here.
        disposables.add(service().withdraw(code, money).compose(RxAdapter.schedulersTransformer())
            .subscribe({ withdrawResult.postValue(it.toUIState()) }, { withdrawResult.postValue(it.toErrorUIState()) }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
