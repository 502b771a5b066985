/*
 * Wraps each voice-related call on VoiceCreateService in a cold Flow of UIState values, so nothing
 * is requested until a collector subscribes, and every new collection sends the request again.
 * Every method has the same shape. onStart emits a loading state first. The flow body then makes
 * the service call and maps the response through responseToUIState. flowOn moves the body and
 * onStart onto the IO dispatcher, and the trailing catch turns any thrown error into a UIState
 * through throwableToUIState. The two upload methods first build multipart parts from local file
 * paths.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.repository

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.responseToUIState
import com.zennora.reader.jinshu.lib_common.dataflow.throwableToUIState
import com.zennora.reader.jinshu.module_reader.data.bean.QrcodeCreateBean
import com.zennora.reader.jinshu.module_reader.data.bean.QrcodeCreateRequestBean
import com.zennora.reader.jinshu.module_reader.data.bean.ShareMyVoiceResult
import com.zennora.reader.jinshu.module_reader.data.bean.UpdateVoiceBean
import com.zennora.reader.jinshu.module_reader.ui.voice.api.VoiceCreateService
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.BatchDelVoiceBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.BindOpenIdBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.Ext
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.MakeVoiceBookBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.ModifyVoiceNameBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListParentBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceMineBookBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceSourceTextBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The class has no fields, so its methods share no state and can be called in any order or at the
 * same time.
 */
class VoiceCreateRepository {

    fun requestVoiceSourcetexts(): Flow<UIState<VoiceSourceTextBean>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.getSourceText(),
                )
            )
        }.onStart {
            // Because onStart sits upstream of flowOn, the loading state is also emitted on the IO
            // dispatcher, and collectors always see it before the result or error state.
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * The two lists are paired by index. mConfirmSuccessTexts needs at least as many entries as
     * mConfirmSuccessList, or the indexed lookup throws, and catch turns that into an error state.
     * Any extra texts are ignored.
     */
    fun updateVoiceFiles(
        mConfirmSuccessList: ArrayList<String>,
        mConfirmSuccessTexts: ArrayList<String>,
        voiceName: String,
        bookId: Int,
        minSeqId: Int,
        information: String
    ): Flow<UIState<UpdateVoiceBean>> {
        return flow {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

            mConfirmSuccessList.forEachIndexed { index, filePath ->
                val file = File(filePath)
                // The file is only opened when the body is written during the request, so a
                // missing path fails at send time and not here.
                val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // For example, two paths produce the parts audio_files[0], source_texts[0],
                // audio_files[1], source_texts[1], in that order.
                builder.addFormDataPart("audio_files[$index]", file.name, requestFile)
                builder.addFormDataPart("source_texts[$index]", mConfirmSuccessTexts[index])
            }

            // With an empty path list, this empty list is passed on, and upVoice still receives
            // the name, book, sequence and information values.
            val parts = ArrayList<MultipartBody.Part>()
            if(mConfirmSuccessList.size > 0) {
                // A multipart body cannot be built without parts, so build only when files were added
                val requestBody = builder.build()
                // Only the built parts are forwarded. The assembled body, with its form type and
                // boundary, is discarded here.
                parts.addAll(requestBody.parts)
            }

            emit(
                responseToUIState(
                    VoiceCreateService.service
                        .upVoice(parts, voiceName, bookId, minSeqId, information),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * Sends one recording under the field name audio_file. The nullable sampleTimes, tempId and
     * demoText are passed through unchanged.
     */
    fun updateSingleVoiceFile(
        sourceText: String,
        filePath: String,
        voiceName: String,
        bookId: Int,
        minSeqId: Int,
        sampleTimes: Int?,
        tempId: String?,
        information: String,
        isCreateAI: Boolean,
        demoText: String?
    ): Flow<UIState<UpdateVoiceBean>> {
        return flow {
            val file = File(filePath)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("audio_file", file.name, requestFile)
            // isCreateAI only chooses between longService and service. The method name and
            // arguments are identical in both branches.
            val result = if(!isCreateAI) {
                VoiceCreateService.service.upSingleVoice(
                    sourceText, part, voiceName, bookId, minSeqId,sampleTimes,tempId,information,demoText
                )
            }else {
                VoiceCreateService.longService.upSingleVoice(
                    sourceText, part, voiceName, bookId, minSeqId,sampleTimes,tempId,information,demoText
                )
            }

            emit(
                responseToUIState(result)
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * page and limit go to the service as given, with no range checks in this method.
     */
    fun requestMyvoice(page: Int, limit: Int): Flow<UIState<VoiceListParentBean>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.getMyVoices(page, limit),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    fun requestMyVoiceBooks(page: Int, limit: Int): Flow<UIState<List<VoiceMineBookBean>>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.getVoiceBooks(page, limit),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * voiceCode and voiceName are sent together in a ModifyVoiceNameBean body rather than as
     * separate parameters.
     */
    fun requestModifyVoiceName(voiceCode: String, voiceName: String): Flow<UIState<EmptyResponse>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.modifyVoiceName(ModifyVoiceNameBean(voiceCode,voiceName)),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * The three values are packed into a MakeVoiceBookBean in the order bookId, voiceCode,
     * minSeqId.
     */
    fun requestMakevoicebook(bookId: Int, voiceCode: String,minSeqId:Int): Flow<UIState<UpdateVoiceBean>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.makeVoiceBook(MakeVoiceBookBean(bookId,voiceCode, minSeqId)),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * voiceCodeList is one String placed whole into BatchDelVoiceBean. This method neither splits
     * nor joins codes.
     */
    fun requestBatchDelVoice(voiceCodeList:String): Flow<UIState<EmptyResponse>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.batchDeleteVoice(BatchDelVoiceBean(voiceCodeList)),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * 分享音色
     */
    fun shareMyVoice(bookId: Int,voiceCode:String): Flow<UIState<ShareMyVoiceResult>> {
        // bookId and voiceCode are passed straight to getShareMyVoice, without a request bean.
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.getShareMyVoice(bookId, voiceCode),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * appid, openid and scene form the top level of the BindOpenIdBean, while bookId, im and
     * bookName are nested inside an Ext object.
     */
    fun requestBindOpenId(appid: String, openid: String,bookId:Int,scene:Int,im:String,bookName:String): Flow<UIState<EmptyResponse>> {
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.subscribeWxMsg(BindOpenIdBean(appid, openid,scene,Ext(bookId,im,bookName))),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

    /**
     * 创建二维码
     */
    fun requestQrcodeCreate(): Flow<UIState<QrcodeCreateBean>> {
        // The method takes no arguments, so each call sends a request bean built from the same
        // fixed constant.
        return flow {
            emit(
                responseToUIState(
                    VoiceCreateService.service.genWxCode(QrcodeCreateRequestBean("")),
                )
            )
        }.onStart {
            emit(UIState.loading())
        }.flowOn(Dispatchers.IO).catch {
            emit(throwableToUIState(it))
        }
    }

}
