/*
 * Pages through the gift list with one cursor, page, which refresh and loadMore share. Both go
 * through request and differ only in the LiveData they report to, so the screen can tell a
 * replaced list from an appended one. The cursor moves only when a response converts to
 * UIState.Success.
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
import com.zennora.reader.jinshu.module_mine.data.api.GiftService
import com.zennora.reader.jinshu.module_mine.data.bean.MyGiftItemBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The gift list's pages: refresh loads the first page, loadMore the next, pageSize gifts each.
 */
class MyGiftListActivityViewModel : ViewModel() {

    val pageSize = 10
    private var page = 1
    private val refresh = MutableLiveData<UIState<List<MyGiftItemBean>?>>()
    private val loadMore = MutableLiveData<UIState<List<MyGiftItemBean>?>>()
    private val disposables = CompositeDisposable()

    val refreshState: LiveData<UIState<List<MyGiftItemBean>?>> get() = refresh
    val loadMoreState: LiveData<UIState<List<MyGiftItemBean>?>> get() = loadMore

    fun refresh() {
        page = 1
        // Clearing pending requests before the new one keeps a late loadMore answer from advancing
        // page past the reset or posting over the fresh list. Unlike dispose, clear leaves the
        // container usable for later requests.
        disposables.clear()
        request(refresh)
    }

    fun loadMore() {
        request(loadMore)
    }

    private fun request(state: MutableLiveData<UIState<List<MyGiftItemBean>?>>) {
        state.value = UIState.loading()
        // Captured before the request so that success sets page from the page actually asked for.
        // Refresh asks for 1 and leaves page at 2, and the next loadMore asks for 2 and leaves 3.
        // A failed loadMore leaves page unchanged, so a retry asks for the same page.
        val requested = page
        disposables.add(RetrofitClient.getInstance().create(GiftService::class.java).getGiftList(requested, pageSize)
            .compose(RxAdapter.schedulersTransformer())
            .subscribe({
                val result = it.toUIState()
                if (result is UIState.Success) {
                    page = requested + 1
                }
                state.postValue(result)
            }, { state.postValue(it.toErrorUIState()) }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
