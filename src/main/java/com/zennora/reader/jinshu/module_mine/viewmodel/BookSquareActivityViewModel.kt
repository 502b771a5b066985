/*
 * requestBookSquare sets the single state LiveData to loading, fetches through BookSquareService
 * with RxAdapter's scheduler transformer, and posts the mapped response or error; onCleared
 * disposes every subscription.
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
import com.zennora.reader.jinshu.module_mine.data.api.BookSquareService
import com.zennora.reader.jinshu.module_mine.data.bean.BookSquareBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The book square's data, reported as loading, then the server's square or its error.
 */
class BookSquareActivityViewModel : ViewModel() {

    private val state = MutableLiveData<UIState<BookSquareBean?>>()
    private val disposables = CompositeDisposable()

    fun getBookSquareState(): LiveData<UIState<BookSquareBean?>> = state

    fun requestBookSquare() {
        // setValue needs the main thread; the result arrives later by postValue, which works from
        // any thread.
        state.value = UIState.loading()
        // Each call adds a new subscription, so repeated calls can each post a result to the same
        // state.
        disposables.add(RetrofitClient.getInstance().create(BookSquareService::class.java).getBookSquare()
            .compose(RxAdapter.schedulersTransformer())
            .subscribe({ state.postValue(it.toUIState()) }, { state.postValue(it.toErrorUIState()) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests from posting after the ViewModel is cleared.
        disposables.dispose()
    }
}
