package com.zennora.reader.jinshu.module_mine.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user's delivery addresses: adding one (the server gives its id) and changing one.
 */
interface AddressService {
    @POST("v3/user/address/add")
    fun addAddress(@Body bean: AddressBean): Observable<BaseResponse<AddressBean>>

    @POST("v3/user/address/update")
    fun updateAddress(@Body bean: AddressBean): Observable<BaseResponse<AddressBean>>
}
