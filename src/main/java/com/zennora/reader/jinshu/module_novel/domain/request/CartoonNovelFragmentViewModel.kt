/*
 * Loads three separately paged book lists through one CartoonRepository query and exposes each as
 * an observable MutableResult of UIState. Each refresh method advances its own page counter and
 * calls queryBookList with that list's page size. It converts every emitted state and posts it to
 * its own result. Pages only move forward until resetPages sets all three back to zero, so callers
 * reset before reloading from the start.
 */
package com.zennora.reader.jinshu.module_novel.domain.request

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchRequest
import com.zennora.reader.jinshu.module_novel.constants.CartoonViewType
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonLikeBean
import com.zennora.reader.jinshu.module_novel.data.repository.CartoonRepository
import kotlinx.coroutines.flow.map

class CartoonNovelFragmentViewModel : ViewModel() {

    private val repository = CartoonRepository()

    /**
     * Page counters start at 0 and are incremented before each query, so the first request after
     * creation or resetPages sends page 1, the next sends page 2, and so on.
     */
    private var recommendPage = 0
    /**
     * Page sizes are 6 for recommend and store house and 4 for excellent; no code here reassigns
     * them.
     */
    private var recommendPageSize = 6
    private var excellentPage = 0
    private var excellentPageSize = 4
    private var storeHousePage = 0
    private var storeHousePageSize = 6

    /**
     * The getter returns this same instance on every call, so observers attached once keep
     * receiving every later post.
     */
    private val recommendList = MutableResult<UIState<List<CartoonLikeBean>?>>()
    fun getRecommendList(): MutableResult<UIState<List<CartoonLikeBean>?>> = recommendList

    private val excellentList = MutableResult<UIState<List<CartoonLikeBean>?>>()
    fun getExcellentList(): MutableResult<UIState<List<CartoonLikeBean>?>> = excellentList

    private val storeHouseList = MutableResult<UIState<List<CartoonLikeBean>?>>()
    fun getStoreHouseList(): MutableResult<UIState<List<CartoonLikeBean>?>> = storeHouseList

    fun refreshRecommendList(tabKey: String, channelKey: Int, tagId: Int?, rankId: Int?) =
        launchRequest {
            // The counter advances before the query and is not rolled back when the query fails,
            // so a repeated call requests the following page.
            recommendPage ++
            repository.queryBookList(tabKey, channelKey, recommendPage, recommendPageSize, tagId, rankId).map {
                when (it) {
                    is UIState.Success -> {
                        // When data or its list is null, this posts a success holding null rather
                        // than an empty list. Ids and corner mark types become strings, and every
                        // item gets VIEW_TYPE_EXCELLENT.
                        UIState.success(it.data?.list?.map {bean ->
                            CartoonLikeBean(
                                tabKey,
                                bean.id.toString(),
                                bean.coverHorizontal,
                                bean.name,
                                bean.intro,
                                bean.cornerMarkType.toString(),
                                CartoonViewType.VIEW_TYPE_EXCELLENT
                            )
                        })
                    }
                    is UIState.Loading -> UIState.loading()
                    else -> UIState.error((it as UIState.Error).exception)
                }
            }.collect {
               // Every converted state is posted in emission order, including loading and error
               // states.
               recommendList.postValue(it)
            }
        }
    fun refreshExcellentList(tabKey: String, channelKey: Int, tagId: Int?, rankId: Int?) = launchRequest {
        // This method follows the same flow as refreshRecommendList, with its own counter and a
        // page size of 4.
        excellentPage++
        repository.queryBookList(tabKey, channelKey, excellentPage, excellentPageSize, tagId, rankId).map {
            when (it) {
                is UIState.Success -> {
                    UIState.success(it.data?.list?.map { bean ->
                        CartoonLikeBean(
                            tabKey,
                            bean.id.toString(),
                            bean.coverHorizontal,
                            bean.name,
                            bean.intro,
                            bean.cornerMarkType.toString(),
                            CartoonViewType.VIEW_TYPE_EXCELLENT
                        )
                    })
                }

                is UIState.Loading -> UIState.loading()
                else -> UIState.error((it as UIState.Error).exception)
            }
        }.collect {
            excellentList.postValue(it)
        }
    }
    fun refreshStoreHouseList(tabKey: String, channelKey: Int, tagId: Int?, rankId: Int?) = launchRequest {
        // This method follows the same flow again, with a page size of 6. Its items also get
        // VIEW_TYPE_EXCELLENT.
        storeHousePage ++
        repository.queryBookList(tabKey, channelKey, storeHousePage, storeHousePageSize, tagId, rankId).map {
            when (it) {
                is UIState.Success -> {
                    UIState.success(it.data?.list?.map { bean ->
                        CartoonLikeBean(
                            tabKey,
                            bean.id.toString(),
                            bean.coverHorizontal,
                            bean.name,
                            bean.intro,
                            bean.cornerMarkType.toString(),
                            CartoonViewType.VIEW_TYPE_EXCELLENT
                        )
                    })
                }

                is UIState.Loading -> UIState.loading()
                else -> UIState.error((it as UIState.Error).exception)
            }
        }.collect {
            storeHouseList.postValue(it)
        }
    }

    /**
     * Only the counters are cleared and the last posted lists stay as they were. The next refresh
     * of each list requests page 1.
     */
    fun resetPages() {
        recommendPage = 0
        excellentPage = 0
        storeHousePage = 0
    }
}
