/*
 * Queries cartoon lists filtered by channel, tags, purchase state, finish state and category, and
 * posts the repository's states unchanged. Both methods send the same request but publish to
 * different results: categoryResult for the first load and moreCategoryResult for later pages. An
 * observer of one result therefore never receives the other's pages.
 */
package com.zennora.reader.jinshu.module_novel.domain.request

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launch
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonListResponse
import com.zennora.reader.jinshu.module_novel.data.repository.CartoonRepository

class ClassifyDetailViewModel : ViewModel() {
    private val repository = CartoonRepository()
    val categoryResult = MutableResult<UIState<CartoonListResponse>>()
    val moreCategoryResult = MutableResult<UIState<CartoonListResponse>>()
    fun queryCartoonListByCategory(
        channelId: Int,
        tagIds: List<Int>,
        offset: Int, limit: Int, buyState: Int, finish: Int, categoryId: Int
    ) = launch {
        // Tag ids are joined with commas, so [3, 7] becomes "3,7" before being sent.
        val tagStr = tagIds.joinToString(",") { it.toString() }
        LogUtils.d("lhq_model", "bystate: $buyState, finish: $finish, tags: $tagStr")
        // Offset and limit pass straight through, and the caller receives the Job returned by
        // launch.
        repository.queryCartoonListByCategory(channelId, offset, limit, tagStr, buyState, finish, categoryId = categoryId).collect {
            categoryResult.postValue(it)
        }
    }
    fun queryCartoonListByCategoryMore(
        channelId: Int,
        tagIds: List<Int>,
        offset: Int, limit: Int, buyState: Int, finish: Int, categoryId: Int
    ) = launch {
        val tagStr = tagIds.joinToString(",") { it.toString() }
        // This method sends the same request as the first-load method but does not log its
        // filters.
        repository.queryCartoonListByCategory(channelId, offset, limit, tagStr, buyState, finish, categoryId = categoryId).collect {
            moreCategoryResult.postValue(it)
        }
    }
}
