/*
 * Holds a CartoonRepository and a MutableResult of UIState<CartoonBean> for observers;
 * requestCartoonData launches its work in viewModelScope, so that coroutine is cancelled
 * automatically when the ViewModel is cleared.
 */
package com.zennora.reader.jinshu.module_novel.domain.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonBean
import com.zennora.reader.jinshu.module_novel.data.repository.CartoonRepository
import kotlinx.coroutines.launch

class CartoonViewModel : ViewModel() {

    private val repository: CartoonRepository = CartoonRepository()

    val uiState = MutableResult<UIState<CartoonBean>>()

    fun requestCartoonData() {
        viewModelScope.launch {
        }
    }
}
