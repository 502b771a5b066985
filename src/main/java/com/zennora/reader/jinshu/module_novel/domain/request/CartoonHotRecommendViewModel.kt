/*
 * Loads a paged list of recommended cartoons, adds a chosen cartoon to the local shelf, and reads
 * the stored shelf list, publishing each outcome through the MutableResult fields that the UI
 * observes. The two list queries share the `page` counter. `queryBookList` resets it to 0, and
 * `queryBookListMore` moves it forward only after a page loads successfully. Both queries turn
 * repository items into `CartoonHotRecommendBean` in the same way. Adding to the shelf and reading
 * the history list both go through `CollectionApiUtil`.
 */
package com.zennora.reader.jinshu.module_novel.domain.request

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean
import com.zennora.reader.jinshu.lib_common.dataflow.AppException
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchInScope
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonHotRecommendBean
import com.zennora.reader.jinshu.module_novel.data.repository.CartoonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CartoonHotRecommendViewModel : ViewModel() {
    // 书籍列表请求结果
    val bookListState = MutableResult<UIState<List<CartoonHotRecommendBean>?>?>()
    // 书籍列表更多请求结果
    val bookListMoreState = MutableResult<UIState<List<CartoonHotRecommendBean>?>?>()
    // 加入书架结果
    val addLocalState = MutableResult<UIState<AddLocalResult>>()
    // 历史记录列表
    val historyListState = MutableResult<List<HistoryComicInfoBean>>()

    private val cartoonRepository = CartoonRepository()
    /**
     * Index of the last page loaded successfully. For example, after a first load it is 0, and a
     * more-load then asks for page 1. If that request fails, it stays 0, so the next more-load
     * asks for page 1 again.
     */
    private var page = 0
    /**
     * Sent unchanged with both the first-page and the more-page requests.
     */
    private var pageSize = 10
    /**
     * Carries the list position back to the UI along with the outcome, so the observer knows which
     * row the result belongs to.
     */
    data class AddLocalResult(val position: Int, val isSuccess: Boolean)

    // 加入书籍到本地
    fun addToLocal(
        bean: CartoonHotRecommendBean,
        position: Int
    ): Job {
        return launchInScope {
            flow {
                // A null or non-numeric `cartoonId` becomes 0. For example, "123" gives 123 and
                // "abc" gives 0.
                val intValue =
                    bean.cartoonId?.toIntOrNull() ?: 0
                CollectionApiUtil.saveHistoryComic(
                    HistoryComicInfoBean
                        .Builder(intValue, bean.title, bean.coverImage)
                        .build()
                )
                // Success is emitted only if saveHistoryComic returns without throwing.
                emit(UIState.success(AddLocalResult(position, true)))
            }.flowOn(Dispatchers.IO)
                .onStart {
                    // Loading is posted before the save starts, so the observer sees loading first
                    // and then success or error.
                    emit(UIState.loading())
                }
                .catch { cause: Throwable ->
                    emit(
                        UIState.error(
                            AppException(
                                -1,
                                "加入书架失败"
                            )
                        )
                    )
                }
                .collect {
                    addLocalState.postValue(it)
                }
        }
    }

    // 请求书籍列表
    fun queryBookList(tabKey: String, channelKey: Int, tagId: Int? = null, rankId: Int? = null): Job {
        return launchInScope {
            // Resetting here makes a fresh query always start at page 0, so later more-loads
            // continue from page 1.
            page = 0
             cartoonRepository.queryBookList(tabKey, channelKey, page, pageSize, tagId, rankId)
                 .map {
                     // Loading and Success are rebuilt for the mapped type. Every other state is
                     // cast to Error and re-emitted with its exception.
                     when (it) {
                         is UIState.Loading -> UIState.loading()
                         is UIState.Success ->
                             UIState.success(
                                 it.data.list?.map {
                                     // A null `list` in the response gives a Success whose data is
                                     // null. Numeric `finish` and `collection` become booleans by
                                     // comparing them with 1.
                                     CartoonHotRecommendBean(
                                         it.id.toString(),
                                         it.cover,
                                         it.name,
                                         it.description,
                                         it.tags?.map { it.tagName }
                                             ?.filterNotNull()
                                             ?.joinToString("·") { it }
                                             .let { tagName ->
                                                if (tagName.isNullOrEmpty()) {
                                                    (it.finish_cn ?: "")
                                                } else {
                                                    // Tag names are joined with "·" after null names are
                                                    // dropped, and `finish_cn` is appended. For example,
                                                    // tags A and B with `finish_cn` X give "A·B·X". With
                                                    // no tags the result is just "X", and with neither
                                                    // it is "".
                                                    tagName + (it.finish_cn?.let { finishCn -> "·$finishCn" } ?: "")
                                                }
                                             },
                                         it.author_name,
                                         it.finish == 1,
                                         it.finish_cn,
                                         it.collection == 1
                                     )
                                 }
                             )
                         else -> UIState.error((it as UIState.Error).exception)
                     }
                 }
                 .collect {
                    // Every state, including loading, replaces the first-page result. Appended
                    // pages go to `bookListMoreState` instead.
                    bookListState.postValue(it)
                 }
        }
    }
    // 加载更多请求书籍列表
    fun queryBookListMore(tabKey:String, channelKey: Int, tagId: Int? = null, rankId: Int? = null): Job {
        return launchInScope {
            // The next page number is worked out before the request is made and kept only on success.
            val nextPage = page + 1
            // The mapping below matches `queryBookList`. Only the page requested and the target
            // state differ.
            cartoonRepository.queryBookList(tabKey, channelKey, nextPage, pageSize, tagId, rankId)
                .map {
                    when (it) {
                        is UIState.Loading -> UIState.loading()
                        is UIState.Success ->
                            UIState.success(it.data.list?.map {
                                CartoonHotRecommendBean(
                                    it.id.toString(),
                                    it.cover,
                                    it.name,
                                    it.description,
                                    it.tags?.map { it.tagName }
                                        ?.filterNotNull()
                                        ?.joinToString("·") { it }
                                        .let { tagName ->
                                            if (tagName.isNullOrEmpty()) {
                                                (it.finish_cn ?: "")
                                            } else {
                                                tagName + (it.finish_cn?.let { finishCn -> "·$finishCn" } ?: "")
                                            }
                                        },
                                    it.author_name,
                                    it.finish == 1,
                                    it.finish_cn,
                                    it.collection == 1
                                )
                            })
                        else -> UIState.error((it as UIState.Error).exception)
                    }
                }.collect {
                    // Advancing only on Success means Loading and Error leave `page` unchanged, so
                    // a failed more-load can be retried for the same page.
                    if (it is UIState.Success) page = nextPage
                    bookListMoreState.postValue(it)
                }
        }
    }
    // 从本地数据库查出本地书架列表
    fun queryDataFromDataBase(): Job {
        return launchInScope {
            // The callback's `data` is posted unchanged to `historyListState`.
            CollectionApiUtil.fetchHistoryList {
                historyListState.postValue(it.data)
            }
        }
    }
}
