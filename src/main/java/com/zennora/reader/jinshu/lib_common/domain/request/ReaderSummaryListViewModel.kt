package com.zennora.reader.jinshu.lib_common.domain.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean
import com.zennora.reader.jinshu.lib_common.data.repository.ReaderSummaryListRepository
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launch

/**
 * The reader's own summaries: loads a page of them (its states go to summaryResult) and deletes
 * one.
 */
class ReaderSummaryListViewModel : ViewModel() {

    private val repository = ReaderSummaryListRepository()
    private val summaryResult = MutableLiveData<UIState<MineReaderSummaryBean>>()

    fun getSummaryResult(): MutableLiveData<UIState<MineReaderSummaryBean>> = summaryResult

    fun requestSummaryList(page: Int, size: Int) = launch {
        repository.getReaderSummary(page, size).collect { summaryResult.value = it }
    }

    fun deleteSummary(id: String) = launch {
        // The page drops the item itself; the answer changes nothing more.
        repository.deleteReaderSummary(id).collect { }
    }
}
