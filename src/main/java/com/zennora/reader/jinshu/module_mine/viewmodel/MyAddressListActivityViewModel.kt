/*
 * Runs two AddressService requests, each with its own LiveData. The list request reports loading,
 * then the list or its error; deleteAddress reports the same states paired with the id it was
 * given. All subscriptions live in one CompositeDisposable that onCleared disposes.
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
import com.zennora.reader.jinshu.module_mine.data.api.AddressService
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The address list's requests: the user's addresses, and deleting one (reported with its id).
 */
class MyAddressListActivityViewModel : ViewModel() {

    private val addressListResult = MutableLiveData<UIState<List<AddressBean>?>>()
    /**
     * The id travels with each state so the screen can tell which row a result belongs to:
     * deleteAddress(5) emits (5, loading), then 5 paired with the mapped reply or error.
     */
    private val deleteResult = MutableLiveData<Pair<Int, UIState<EmptyResponse?>>>()
    private val disposables = CompositeDisposable()

    fun getAddressListResult(): LiveData<UIState<List<AddressBean>?>> = addressListResult

    fun getDeleteResult(): LiveData<Pair<Int, UIState<EmptyResponse?>>> = deleteResult

    /**
     * Creates a new service proxy per request from the shared RetrofitClient.
     */
    private fun service() = RetrofitClient.getInstance().create(AddressService::class.java)

    fun requestAddressList() {
        addressListResult.value = UIState.loading()
        disposables.add(service().getAddressList().compose(RxAdapter.schedulersTransformer())
            .subscribe({ addressListResult.postValue(it.toUIState()) }, { addressListResult.postValue(it.toErrorUIState()) }))
    }

    fun deleteAddress(id: Int) {
        // setValue needs the main thread; the outcome is posted later from the subscriber.
        deleteResult.value = Pair(id, UIState.loading())
        disposables.add(service().deleteAddress(id).compose(RxAdapter.schedulersTransformer())
            .subscribe({ deleteResult.postValue(Pair(id, it.toUIState())) }, { deleteResult.postValue(Pair(id, it.toErrorUIState())) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests from posting after the ViewModel is cleared.
        disposables.dispose()
    }
}
