package com.zennora.reader.jinshu.module_main.data.repository

import kotlinx.coroutines.Dispatchers
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.jinshu.module_main.data.api.MainService
import com.zennora.reader.jinshu.module_main.data.bean.UserGuideInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class MainRepository {

    /**
     * Cold flow: each collection sends a new request and emits loading first, then the result
     * state (an error state when the request fails).
     */
    fun requestGuideInfo(): Flow<UIState<UserGuideInfoBean>> {
        return flow {
            emit(MainService.getService().getGuideInfo().toUIState())
        }
            .onStart {
                emit(UIState.loading())
            }
            .flowOn(Dispatchers.IO)
            .catch {
                emit(it.toErrorUIState())
            }
    }
}
