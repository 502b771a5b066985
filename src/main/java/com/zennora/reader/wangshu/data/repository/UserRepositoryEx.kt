/*
 * Wraps two user-service calls, fetching the cover list for a kind and applying a chosen cover, as
 * cold flows of UI states. Each flow emits loading first, then the converted response, or an error
 * state if the call throws.
 */
package com.zennora.reader.wangshu.data.repository

import kotlinx.coroutines.Dispatchers
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.toErrorUIState
import com.zennora.reader.jinshu.lib_common.dataflow.toUIState
import com.zennora.reader.wangshu.data.api.UserServiceEx
import com.zennora.reader.wangshu.data.bean.UseCoverRequest
import com.zennora.reader.wangshu.data.bean.UseCoverResultBean
import com.zennora.reader.wangshu.data.bean.UserDetailCoverBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class UserRepositoryEx {

    fun requestUserCover(kind: String): Flow<UIState<ArrayList<UserDetailCoverBean>>> {
        return flow {
            val response = UserServiceEx.getService().getCoverList(kind).toUIState()
            emit(response)
        }
            .onStart {
                emit(UIState.loading())
            }
            .flowOn(Dispatchers.IO)
            .catch {
                emit(it.toErrorUIState())
            }
    }

    /**
     * Same pipeline as requestUserCover; after a failure the flow completes once the error state
     * is emitted.
     */
    fun useCover(coverId: Int): Flow<UIState<UseCoverResultBean>> {
        return flow {
            val response =
                UserServiceEx.getService().setCover(UseCoverRequest(coverId)).toUIState()
            emit(response)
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
