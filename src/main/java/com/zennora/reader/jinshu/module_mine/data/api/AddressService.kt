/*
 * Declares the Retrofit endpoints for the user's addresses; each one returns an RxJava Observable
 * of the shared BaseResponse wrapper.
 */
package com.zennora.reader.jinshu.module_mine.data.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's delivery addresses: the list, adding one (the server gives its id), changing one
 * and deleting one.
 */
interface AddressService {
    /**
     * Sends the whole bean as the request body; the response carries an AddressBean.
     */
    @POST("v3/user/address/add")
    fun addAddress(@Body bean: AddressBean): Observable<BaseResponse<AddressBean>>

    @POST("v3/user/address/update")
    fun updateAddress(@Body bean: AddressBean): Observable<BaseResponse<AddressBean>>

    /**
     * The addresses come back as a plain list inside BaseResponse.
     */
    @GET("v3/user/address/list")
    fun getAddressList(): Observable<BaseResponse<List<AddressBean>>>

    /**
     * FormUrlEncoded is required for the Field parameter, which sends the id as the addressId form
     * field.
     */
    @FormUrlEncoded
    @POST("v3/user/address/delete")
    fun deleteAddress(@Field("addressId") addressId: Int): Observable<BaseResponse<EmptyResponse>>
}
