package com.zennora.reader.jinshu.lib_common.dataflow

/**
 * The state of a page's request as it goes: loading, its data, or the failure.
 */
sealed class UIState<out T> {

    object Loading : UIState<Nothing>()

    data class Success<out T>(val data: T) : UIState<T>()

    class Error<out T>(val error: AppException) : UIState<T>() {
        val exception: AppException get() = error
        val message: String? get() = error.errorMsg
    }

    /** A state the page sets itself, beside the request's own. */
    class State<out T> : UIState<T>()

    companion object {
        @JvmStatic
        fun <T> loading(): UIState<T> = Loading

        @JvmStatic
        fun <T> success(data: T): UIState<T> = Success(data)

        @JvmStatic
        fun <T> error(error: AppException): UIState<T> = Error(error)
    }
}
