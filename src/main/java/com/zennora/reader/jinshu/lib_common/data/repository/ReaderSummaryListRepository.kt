/*
 * Wraps two reader-summary network calls, a paged list fetch and a delete by id, as cold flows of
 * UIState. Each flow emits a loading state first, then the mapped response, or an error state if
 * the call throws; nothing is requested until a collector subscribes.
 */
package com.zennora.reader.jinshu.lib_common.data.repository

import com.zennora.reader.jinshu.lib_common.data.api.ReaderSummaryListService
import com.zennora.reader.jinshu.lib_common.data.bean.DeleteReaderSummaryBean
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.data.bean.MineReaderSummaryBean
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * @Description 读者观点列表仓库层，处理网络请求
 */
class ReaderSummaryListRepository {
    /**
     * 获取读者观点列表
     */
    fun getReaderSummary(page: Int, size: Int): Flow<UIState<MineReaderSummaryBean>> =
        flow {
            val result = ReaderSummaryListService.getService().mineReaderSummaries(page, size)
            emit(result.toUIState())
        }.onStart {
            // Placed before flowOn, so this loading emission also runs on Dispatchers.IO, ahead of
            // the request.
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO)
            .catch {
                // Because catch follows flowOn, it catches exceptions from the request and from
                // toUIState and emits the error state in the collector's context.
                emit(it.toErrorUIState())
            }

    /**
     * 删除读者观点
     */
    fun deleteReaderSummary(id: String): Flow<UIState<EmptyResponse>> =
        flow {
            val result = ReaderSummaryListService.getService().deleteReaderSummary(DeleteReaderSummaryBean(id))
            emit(result.toUIState())
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO)
            .catch {
                emit(it.toErrorUIState())
            }
}
