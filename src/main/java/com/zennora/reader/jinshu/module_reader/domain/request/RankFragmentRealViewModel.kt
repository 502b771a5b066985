package com.zennora.reader.jinshu.module_reader.domain.request

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launch
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.module_reader.data.api.BookReaderService
import com.zennora.reader.jinshu.module_reader.data.bean.RankInfoWrapperBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reader rank page's request: one rank of a book, as a success with its data or an error.
 */
class RankFragmentRealViewModel : ViewModel() {

    val rankResult = MutableResult<UIState<RankInfoWrapperBean?>>()

    /** rankIndex 1-6: reward, read, listen, each this month then all time. */
    fun requestRankData(bookId: Long, rankIndex: Int) {
        launch {
            rankResult.value = try {
                withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().create(BookReaderService::class.java)
                        .getRankInfo(bookId, rankIndex).execute().body().toUIState()
                }
            } catch (e: Exception) {
                e.toErrorUIState()
            }
        }
    }
}
