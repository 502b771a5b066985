package com.zennora.reader.jinshu.lib_common.dataflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

/** Runs block in the ViewModel's scope (ended with the ViewModel). */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.coroutineLaunch(block = block)

fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun ViewModel.launchRequest(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

/** Runs block in this scope. */
fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = coroutineLaunch(block = block)

/**
 * A server answer as a state: its result when the code says success, else the server's error; no
 * answer at all (an empty body) is an error too.
 */
fun <T> BaseResponse<T>?.toUIState(): UIState<T> = when {
    this == null -> UIState.error(AppException(ResponseThrowable.UNKNOWN, "empty response"))
    isOk -> UIState.success(result)
    else -> UIState.error(AppException(code, message))
}

fun <T> responseToUIState(response: BaseResponse<T>?): UIState<T> = response.toUIState()

/** A failure as an error state, with the request's error code where the client knows it. */
fun <T> Throwable.toErrorUIState(): UIState<T> = UIState.error(toAppException())

fun <T> Throwable.toErrorState(): UIState<T> = toErrorUIState()

fun <T> throwableToUIState(throwable: Throwable): UIState<T> = throwable.toErrorUIState()

private fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is ResponseThrowable -> AppException(code, (this as Throwable).message)
    else -> AppException(ResponseThrowable.UNKNOWN, message)
}
