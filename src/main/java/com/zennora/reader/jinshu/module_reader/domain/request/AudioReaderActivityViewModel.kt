/*
 * Fetches a book's voice share data and publishes each step into shareVoiceState. Each
 * requestShareVoice call runs a flow through launchRequest that emits a loading state first. It
 * then emits either the service response converted by responseToUIState or any thrown error
 * converted by throwableToUIState.
 */
package com.zennora.reader.jinshu.module_reader.domain.request

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchRequest
import com.zennora.reader.jinshu.lib_common.dataflow.responseToUIState
import com.zennora.reader.jinshu.lib_common.dataflow.throwableToUIState
import com.zennora.reader.jinshu.module_reader.ui.voice.api.VoiceCreateService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * The audio reader's and the voice pack page's request: the share of a book's voice (loading, the
 * share data, or the failure).
 */
class AudioReaderActivityViewModel : ViewModel() {

    val shareVoiceState = MutableResult<UIState<VoiceShareBean>>()

    fun requestShareVoice(bookId: String, seqId: Int) = launchRequest {
        // flowOn moves the service call and the loading emission onto Dispatchers.IO; catch sits
        // below it, so failures there still arrive as a state.
        flow { emit(responseToUIState(VoiceCreateService.service.getVoiceShare(bookId, seqId))) }
            .onStart { emit(UIState.loading()) }
            .flowOn(Dispatchers.IO)
            .catch { emit(throwableToUIState(it)) }
            .collect { shareVoiceState.setValue(it) }
    }
}
