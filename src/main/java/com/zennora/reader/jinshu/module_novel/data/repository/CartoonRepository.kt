/*
 * Exposes two remote queries through CartoonService as cold flows of UIState, so each collection
 * sends a fresh request. Each flow emits loading, then the response mapped by toUIState. Because
 * flowOn sits below the body and onStart, both run on Dispatchers.IO. The catch is applied after
 * flowOn, so it runs in the collector's context and turns any exception from the request into an
 * error state.
 */
package com.zennora.reader.jinshu.module_novel.data.repository

import kotlinx.coroutines.Dispatchers
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.jinshu.module_novel.data.api.CartoonService
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonListResponse
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class CartoonRepository {
    fun queryBookList(
        tabKey: String,
        channelKey: Int,
        page: Int,
        limit: Int,
        tagId: Int?,
        rankId: Int?
    ): Flow<UIState<NovelRankPageBean>> =
        flow {
            val bookApi = CartoonService.service
            emit(bookApi.fetchBookMallPage(tabKey, channelKey, page, limit, tagId, rankId).toUIState())
        }.onStart {
            // Emitted before the request, so collectors always see loading first; being upstream
            // of flowOn, this also runs on Dispatchers.IO.
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            it.printStackTrace()
            // This only handles failures upstream of catch; an exception thrown by the collector
            // itself is rethrown, not emitted as an error state.
            emit(it.toErrorState())
        }

    /**
     * Same loading, result and error sequence as queryBookList, but it pages by offset rather than
     * page number.
     */
    fun queryCartoonListByCategory(
        channelId: Int,
        offset: Int,
        limit: Int,
        tagIds: String,
        buyState: Int,
        finish: Int,
        categoryId: Int,
    ): Flow<UIState<CartoonListResponse>> = flow {
        val bookApi = CartoonService.service
        emit(
            bookApi.fetchCartoonCategory(
                channelId,
                offset,
                limit,
                tagIds,
                buyState,
                finish,
                categoryId
            ).toUIState()
        )
    }.onStart {
        emit(UIState.loading())
    }.flowOn(Dispatchers.IO).catch {
        it.printStackTrace()
        emit(it.toErrorState())
    }
}
