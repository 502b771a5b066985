/*
 * Declares the voice-feature HTTP endpoints as Retrofit suspend functions. They cover fetching
 * source text, paging the user's voices and voice books, uploading recordings, building a voice
 * book, batch deletion, renaming and sharing. Two userfree calls subscribe a message and generate
 * a code. Callers get an implementation from a companion getter and call it from a coroutine.
 * Every method returns a nullable BaseResponse wrapping its bean.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.api

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.module_reader.data.bean.QrcodeCreateBean
import com.zennora.reader.jinshu.module_reader.data.bean.QrcodeCreateRequestBean
import com.zennora.reader.jinshu.module_reader.data.bean.ShareMyVoiceResult
import com.zennora.reader.jinshu.module_reader.data.bean.UpdateVoiceBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.BatchDelVoiceBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.BindOpenIdBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.MakeVoiceBookBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.ModifyVoiceNameBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListParentBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceMineBookBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceSourceTextBean

import okhttp3.MultipartBody

import com.zennora.reader.jinshu.lib_common.data.bean.VoiceShareBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the client's base URL and
 * keeps any path segment that URL already has.
 */
interface VoiceCreateService {

    /**
     * Both getters build the same interface, so the choice only decides which client and which
     * factory method make the proxy.
     */
    companion object {
        /**
         * Default client. longService below is built with getInstance3().createLong, and both
         * offer the same endpoints. Each is taken from the current client, so a host switched
         * since (RetrofitClient rebuilt) is the one asked.
         */
        val service : VoiceCreateService
            get() = RetrofitClient.getInstance().create(
                VoiceCreateService::class.java
            )

        val longService : VoiceCreateService
            get() = RetrofitClient.getInstance3().createLong(
                VoiceCreateService::class.java
            )
    }

    @GET("v3/voice/sourcetextv2")
    suspend fun getSourceText(): BaseResponse<VoiceSourceTextBean>?

    @GET("v3/voice/sharemyvoice")
    suspend fun getShareMyVoice(@Query("book_id") bookId: Int, @Query("voice_code") voiceCode: String): BaseResponse<ShareMyVoiceResult>?

    @GET("v3/voice/share")
    suspend fun getVoiceShare(@Query("book_id") bookId: String, @Query("seq_id") seqId: Int): BaseResponse<VoiceShareBean>?

    @GET("v3/voice/myvoice")
    suspend fun getMyVoices(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<VoiceListParentBean>?

    @POST("v3/voice/makevoicebook")
    suspend fun makeVoiceBook(@Body makeVoiceParams: MakeVoiceBookBean): BaseResponse<UpdateVoiceBean>?

    @GET("v3/voice/voicebooks")
    suspend fun getVoiceBooks(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<List<VoiceMineBookBean>>?

    @POST("v3/voice/batchdelvoice")
    suspend fun batchDeleteVoice(@Body batchDeleteVoiceParams: BatchDelVoiceBean): BaseResponse<EmptyResponse>?

    @POST("v3/userfree/subscribewxmsg")
    suspend fun subscribeWxMsg(@Body params: BindOpenIdBean): BaseResponse<EmptyResponse>?

    @Multipart
    @POST("v3/voice/upvoice")
    suspend fun upVoice(@Part file: List<MultipartBody.Part>?,
                        @Query("voice_name") voiceCode: String?,
                        @Query("book_id") bookId: Int?,
                        @Query("min_seq_id") seqId: Int?,
                        @Query("im") im: String?): BaseResponse<UpdateVoiceBean>?

    @POST("v3/voice/modifyvoicename")
    suspend fun modifyVoiceName(@Body params: ModifyVoiceNameBean): BaseResponse<EmptyResponse>?

    @POST("v3/userfree/genwxcode")
    suspend fun genWxCode(@Body params: QrcodeCreateRequestBean): BaseResponse<QrcodeCreateBean>?

    @Multipart
    @POST("v3/voice/upsingle")
    suspend fun upSingleVoice(@Query("source_text") sourceText: String,
                              @Part file: MultipartBody.Part,
                              @Query("voice_name") voiceCode: String?,
                              @Query("book_id") bookId: Int?,
                              @Query("min_seq_id") seqId: Int?,
                              @Query("sample_times") sampleTimes: Int?,
                              @Query("temp_id") tempId: String?,
                              @Query("im") im: String?,
                              @Query("demo_text") demoText: String?): BaseResponse<UpdateVoiceBean>?
}
