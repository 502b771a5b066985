package com.zennora.reader.jinshu.lib_common.dataflow

/**
 * A failed request as the pages show it: the server's or the client's error code and its message.
 */
class AppException(val errCode: Int, val errorMsg: String?) : Exception(errorMsg)
