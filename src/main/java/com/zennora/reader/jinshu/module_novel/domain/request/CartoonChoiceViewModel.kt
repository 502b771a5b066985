/*
 * Loads pages of cartoon books from CartoonRepository and turns each repository state into a UI
 * state holding a list of CartoonChoiceItemBean. queryBookList starts again from page 0 and posts
 * to bookList, while queryBookListMore advances the page counter and posts to bookListMore. Both
 * functions share the page field, so a first query should run before any more-loads.
 */
package com.zennora.reader.jinshu.module_novel.domain.request

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchRequest
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonChoiceItemBean
import com.zennora.reader.jinshu.module_novel.data.repository.CartoonRepository
import kotlinx.coroutines.flow.map

class CartoonChoiceViewModel : ViewModel() {

    /**
     * Receives states for the first page, while bookListMore receives states for later pages.
     */
    val bookList : MutableResult<UIState<List<CartoonChoiceItemBean>?>> =  MutableResult<UIState<List<CartoonChoiceItemBean>?>>()
    val bookListMore: MutableResult<UIState<List<CartoonChoiceItemBean>?>> = MutableResult<UIState<List<CartoonChoiceItemBean>?>>()

    private val repository =CartoonRepository()
    private var page =0
    private var pageSize =10
    fun queryBookList(
        tabKey: String, channelKey: Int, tagId: Int?=null, rankId:Int? =null
    )= launchRequest {
        // Resetting to 0 means the next queryBookListMore call requests page 1.
        page = 0
        repository.queryBookList(tabKey,channelKey,page,pageSize,tagId, rankId).map{
            when(it){
                is UIState.Success->{
                    // A null list in the repository data stays null in the posted success, and
                    // each item's id is turned into a String.
                    UIState.success(it.data.list?.map {
                        CartoonChoiceItemBean(it.id.toString(),
                            it.coverHorizontal,it.name,it.intro?:it.description)
                    })
                }
                is UIState.Loading->{
                    UIState.loading()
                }
                else->{
                    // Any state other than Success or Loading is cast to Error, and only its error
                    // is passed on.
                    UIState.error((it as UIState.Error).error)
                }

            }

        }.collect { bookList.postValue(it) }
    }


    fun queryBookListMore(
        tabKey: String, channelKey: Int,tagId: Int?=null, rankId:Int? =null
    ) = launchRequest {
        // The counter is raised before the request, so this call fetches the page after the last
        // one requested.
        page++
        repository.queryBookList(tabKey,channelKey,page,pageSize,tagId, rankId).map{
            when(it){
                is UIState.Success->{
                    UIState.success(it.data.list?.map {
                        CartoonChoiceItemBean(it.id.toString(),
                           it.coverHorizontal,it.name,it.intro?:it.description)
                    })
                }
                is UIState.Loading->{
                    UIState.loading()
                }
                else->{
                    UIState.error((it as UIState.Error).error)
                }

            }

        }.collect { bookListMore.postValue(it) }
    }



}
