/*
 * Holds the state of the guide-info request for a screen. requestGuideInfo runs the repository's
 * flow through launchInViewModel and writes each UIState it emits into a private MutableLiveData.
 * getGuideInfo exposes that MutableLiveData read-only.
 */
package com.zennora.reader.jinshu.module_main.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchInViewModel
import com.zennora.reader.jinshu.module_main.data.bean.UserGuideInfoBean
import com.zennora.reader.jinshu.module_main.data.repository.MainRepository

class UserDetailCoverActivityViewModel : ViewModel() {

    private val guideInfoState = MutableLiveData<UIState<UserGuideInfoBean>>()

    /**
     * Each view model creates its own repository instance.
     */
    private val mainRepository = MainRepository()

    fun getGuideInfo(): LiveData<UIState<UserGuideInfoBean>> = guideInfoState

    fun requestGuideInfo() =
        launchInViewModel {
            mainRepository.requestGuideInfo().collect {
                // Each emitted state replaces the previous one, so observers see the latest state.
                guideInfoState.value = it
            }
        }
}
