/*
 * Declares the single Retrofit GET for the user's certificates, returning an RxJava Observable of
 * a MyCertificateBean wrapped in BaseResponse.
 */
package com.zennora.reader.jinshu.module_mine.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.module_mine.data.bean.MyCertificateBean
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The user's certificates.
 */
interface CertificateService {
    @GET("v3/user/certificate")
    fun getCertificates(): Observable<BaseResponse<MyCertificateBean>>
}
