/*
 * Declares the single Retrofit GET for the book square, returning an RxJava Observable of a
 * BookSquareBean wrapped in BaseResponse.
 */
package com.zennora.reader.jinshu.module_mine.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.module_mine.data.bean.BookSquareBean
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The book square's topics.
 */
interface BookSquareService {
    @GET("v3/book/square")
    fun getBookSquare(): Observable<BaseResponse<BookSquareBean>>
}
