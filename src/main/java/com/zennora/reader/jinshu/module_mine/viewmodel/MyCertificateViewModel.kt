/*
 * Fetches the certificate data once per loadCertificates call and publishes each step through
 * certificateState, a read-only view of state. The loading state is set at once on the calling
 * thread. The request then runs through the shared schedulers transformer, and its response or
 * error is converted to a UIState and posted back. Every subscription goes into disposables, which
 * onCleared disposes so no result arrives after the ViewModel ends.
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
import com.zennora.reader.jinshu.module_mine.data.api.CertificateService
import com.zennora.reader.jinshu.module_mine.data.bean.MyCertificateBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The certificates page's data, reported as loading, then the server's certificates or its error.
 */
class MyCertificateViewModel : ViewModel() {

    private val state = MutableLiveData<UIState<MyCertificateBean?>>()
    private val disposables = CompositeDisposable()

    val certificateState: LiveData<UIState<MyCertificateBean?>> get() = state

    fun loadCertificates() {
        // Uses value, not postValue, so this must be called on the main thread. Repeated calls
        // each start a request, and whichever answers last sets the final state.
        state.value = UIState.loading()
        disposables.add(RetrofitClient.getInstance().create(CertificateService::class.java).getCertificates()
            .compose(RxAdapter.schedulersTransformer())
            .subscribe({ state.postValue(it.toUIState()) }, { state.postValue(it.toErrorUIState()) }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
