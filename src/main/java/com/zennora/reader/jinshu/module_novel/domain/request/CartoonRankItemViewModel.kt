/*
 * Loads the top entries of one cartoon rank tab and publishes them as UI state. loadRankList
 * starts a coroutine through the shared launch helper and queries the repository. It maps each
 * success into CartoonRankItemBean records stamped with the tab key. It keeps Loading and Error
 * states as they are and posts every resulting state to rankResult for observers.
 */
package com.zennora.reader.jinshu.module_novel.domain.request

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launch
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonRankWrapperBean
import com.zennora.reader.jinshu.module_novel.data.repository.CartoonRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map

class CartoonRankItemViewModel: ViewModel() {

    private val repository = CartoonRepository()

    /**
     * Holds the latest state; a Success whose list is null means the response had no bean or no
     * list.
     */
    val rankResult = MutableResult<UIState<List<CartoonRankWrapperBean.CartoonRankItemBean>?>>()

    fun loadRankList(tabKey: String, channelKey: Int, tagId: Int?, rankId: Int): Job {
        return launch {
            // Offset 0 and limit 10 are fixed, so only the first ten ranked entries are ever
            // requested for a tab.
            repository.queryBookList(tabKey, channelKey, 0, 10, tagId, rankId).map { res ->
                when (res) {
                    is UIState.Success -> {
                        val bean = res.data
                        // Turn the rank page entries into cartoon rank items for this tab
                        UIState.success(
                            bean?.list?.map {
                                CartoonRankWrapperBean.CartoonRankItemBean(
                                    tabKey,
                                    it.id.toString(),
                                    it.name,
                                    it.intro,
                                    it.cover
                                )
                            }
                        )
                    }
                    is UIState.Loading -> UIState.loading()
                    else -> UIState.error((res as UIState.Error).error)
                }
            }.collect {
                // Each mapped state is posted in the order the flow emits it.
                rankResult.postValue(it)
            }
        }
    }
}
