/*
 * Loads the user-detail covers and applies a chosen cover by collecting repository flows. Each
 * UIState they emit is written into one of two LiveData fields for observers. The two requests are
 * independent and need no call order.
 */
package com.zennora.reader.wangshu.domain.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchInViewModel
import com.zennora.reader.wangshu.constant.CoverType
import com.zennora.reader.wangshu.data.bean.UseCoverResultBean
import com.zennora.reader.wangshu.data.bean.UserDetailCoverBean
import com.zennora.reader.wangshu.data.repository.UserRepositoryEx

class UserDetailCoverActivityViewModel: ViewModel() {

    /**
     * Receives every UIState that the cover-list flow emits, in order, and keeps only the latest
     * one.
     */
    val userCoversState = MutableLiveData<UIState<ArrayList<UserDetailCoverBean>>>()
    val useCoverState = MutableLiveData<UIState<UseCoverResultBean>>()

    private val userRepository = UserRepositoryEx()

    fun requestUserCover() =
        launchInViewModel {
            // Asks only for covers of the user-detail type.
            userRepository.requestUserCover(CoverType.TYPE_USER_DETAIL.code).collect {
                userCoversState.value = it
            }
        }

    fun useCover(coverId: Int) =
        launchInViewModel {
            userRepository.useCover(coverId).collect {
                useCoverState.value = it
            }
        }

}
