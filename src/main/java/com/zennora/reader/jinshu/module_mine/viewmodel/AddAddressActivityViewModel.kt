/*
 * Holds one LiveData per save kind, and addAddress and updateAddress both go through save. save
 * marks that LiveData loading, runs the AddressService call through RxAdapter's scheduler
 * transformer, and posts the mapped response or error. Every subscription is kept in one
 * CompositeDisposable that onCleared disposes.
 */
package com.zennora.reader.jinshu.module_mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.lib_common.http.RxAdapter
import com.zennora.reader.jinshu.module_mine.data.api.AddressService
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The address form's saves: adding an address and changing one, each reported as loading, then
 * the server's address or its error.
 */
class AddAddressActivityViewModel : ViewModel() {

    /**
     * Separate streams keep an add result from being read as an update result.
     */
    private val addResult = MutableLiveData<UIState<AddressBean?>>()
    private val updateResult = MutableLiveData<UIState<AddressBean?>>()
    private val disposables = CompositeDisposable()

    fun addAddressResult(): LiveData<UIState<AddressBean?>> = addResult

    fun updateAddressResult(): LiveData<UIState<AddressBean?>> = updateResult

    fun addAddress(bean: AddressBean) = save(service().addAddress(bean), addResult)

    fun updateAddress(bean: AddressBean) = save(service().updateAddress(bean), updateResult)

    /**
     * Creates a fresh AddressService proxy from the shared RetrofitClient on each call.
     */
    private fun service() = RetrofitClient.getInstance().create(AddressService::class.java)

    private fun save(request: Observable<BaseResponse<AddressBean>>, result: MutableLiveData<UIState<AddressBean?>>) {
        // setValue runs at once and must be called on the main thread, so observers see loading
        // before the posted result.
        result.value = UIState.loading()
        disposables.add(request.compose(RxAdapter.schedulersTransformer())
            .subscribe({ response -> result.postValue(response.toUIState()) },
                { throwable -> result.postValue(throwable.toErrorUIState()) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending saves so no result is posted after the ViewModel is gone.
        disposables.dispose()
    }
}
