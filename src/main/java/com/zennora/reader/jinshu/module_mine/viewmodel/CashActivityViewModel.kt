/*
 * requestCash sets cashState to loading, fetches the account through CashService with RxAdapter's
 * scheduler transformer, and posts the reply or error mapped to a UIState; onCleared disposes
 * every subscription.
 */
package com.zennora.reader.jinshu.module_mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.lib_common.http.RxAdapter
import com.zennora.reader.jinshu.module_mine.data.api.CashService
import com.zennora.reader.jinshu.module_mine.data.bean.CashBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The cash page's account, reported as loading, then the server's cash or its error.
 */
class CashActivityViewModel : ViewModel() {

    /**
     * The only stream here, so every request's outcome lands in it.
     */
    private val cashState = MutableLiveData<UIState<CashBean?>>()
    private val disposables = CompositeDisposable()

    fun getCashState(): LiveData<UIState<CashBean?>> = cashState

    fun requestCash() {
        // setValue needs the main thread; the outcome is posted later from the subscriber.
        cashState.value = UIState.loading()
        disposables.add(RetrofitClient.getInstance().create(CashService::class.java).getCash()
            .compose(RxAdapter.schedulersTransformer())
            .subscribe({ cashState.postValue(it.toUIState()) }, { cashState.postValue(it.toErrorUIState()) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests from posting after the ViewModel is cleared.
        disposables.dispose()
    }
}
