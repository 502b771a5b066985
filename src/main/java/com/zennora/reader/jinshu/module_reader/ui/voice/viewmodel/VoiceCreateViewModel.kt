/*
 * Backs the voice-creation screens: each request method starts a coroutine with launchRequest,
 * collects a repository Flow of UIState, and pushes every emitted state into its own
 * MutableResult, which the UI observes through a public getter. Each private field and its getter
 * are the same object, so writing through either one reaches the same observers. One repository
 * instance serves all requests. Requests are independent of each other, because each one writes
 * only to its own result. Renaming is the only path that checks its input first and reshapes the
 * repository's result before posting it.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.viewmodel

import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.domain.message.MutableResult
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.dataflow.AppException
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.dataflow.launchRequest
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.module_reader.data.bean.QrcodeCreateBean
import com.zennora.reader.jinshu.module_reader.data.bean.ShareMyVoiceResult
import com.zennora.reader.jinshu.module_reader.data.bean.UpdateVoiceBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListParentBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceMineBookBean
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceSourceTextBean
import com.zennora.reader.jinshu.module_reader.ui.voice.repository.VoiceCreateRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class VoiceCreateViewModel : ViewModel() {
    /**
     * The getter exposes the MutableResult type itself rather than a read-only view, so observers
     * hold a handle that could also post values.
     */
    private val sourceTexts = MutableResult<UIState<VoiceSourceTextBean>>()
    val sourceTextsState: MutableResult<UIState<VoiceSourceTextBean>>
        get() = sourceTexts

    private val batchDel = MutableResult<UIState<EmptyResponse>>()
    val batchDelState: MutableResult<UIState<EmptyResponse>>
        get() = batchDel

    private val qrcode = MutableResult<UIState<QrcodeCreateBean>>()
    val qrcodeState: MutableResult<UIState<QrcodeCreateBean>>
        get() = qrcode

    private val updateSingleVoice = MutableResult<UIState<UpdateVoiceBean>>()
    val updateSingleVoiceState: MutableResult<UIState<UpdateVoiceBean>>
        get() = updateSingleVoice

    private val modifyVoiceName = MutableResult<UIState<String>>()
    val modifyVoiceNameState: MutableResult<UIState<String>>
        get() = modifyVoiceName

    private val myVoice = MutableResult<UIState<VoiceListParentBean>>()
    val myVoiceState: MutableResult<UIState<VoiceListParentBean>>
        get() = myVoice

    private val myVoiceBooks = MutableResult<UIState<List<VoiceMineBookBean>>>()
    val myVoiceBooksState: MutableResult<UIState<List<VoiceMineBookBean>>>
        get() = myVoiceBooks

    private val makeVoicebook = MutableResult<UIState<UpdateVoiceBean>>()
    val makeVoicebookState: MutableResult<UIState<UpdateVoiceBean>>
        get() = makeVoicebook

    private val bindOpenId = MutableResult<UIState<EmptyResponse>>()
    val bindOpenIdState: MutableResult<UIState<EmptyResponse>>
        get() = bindOpenId

    private val shareMyVoice = MutableResult<UIState<ShareMyVoiceResult>>()
    val shareMyVoiceState: MutableResult<UIState<ShareMyVoiceResult>>
        get() = shareMyVoice


    /**
     * Created once per ViewModel and shared by every request method, so it lives as long as this
     * ViewModel does.
     */
    private val repository: VoiceCreateRepository = VoiceCreateRepository()

    /**
     * 获取音色创建的文本
     */
    fun requestVoiceSourcetexts(): Job {
        // The returned Job lets the caller cancel the request. Each Loading, Success or Error
        // state from the repository is forwarded unchanged, in the order it is emitted.
        return launchRequest {
            repository.requestVoiceSourcetexts().collect(object : FlowCollector<UIState<VoiceSourceTextBean>> {
                override suspend fun emit(value: UIState<VoiceSourceTextBean>) {
                    sourceTexts.setValue(value)
                }
            })
        }
    }

    /**
     * 批量删除音频文件
     */
    fun requestBatchDelVoice(voiceCodeList: String): Job {
        return launchRequest {
            repository.requestBatchDelVoice(voiceCodeList).collect(object : FlowCollector<UIState<EmptyResponse>> {
                override suspend fun emit(value: UIState<EmptyResponse>) {
                    // This writes through the public getter, which returns the same object as
                    // batchDel, so the effect is identical to writing to the field.
                    batchDelState.setValue(value)
                }
            })
        }
    }

    /**
     * 获取二维码
     */
    fun requestQrcodeCreate(): Job {
        return launchRequest {
            repository.requestQrcodeCreate().collect(object : FlowCollector<UIState<QrcodeCreateBean>> {
                override suspend fun emit(value: UIState<QrcodeCreateBean>) {
                    // The result arrives only through qrcodeState; this method takes no arguments
                    // and passes none to the repository.
                    qrcodeState.setValue(value)
                }
            })
        }
    }

    /**
     * 单文本转语音文件
     * @param isCreateAI Boolean 生成的voice_code 是ai音色的voice_code
     * @param demoText String  创建的音色的文本
     */
    fun updateSingleVoiceFiles(
        sourceText: String,
        filePath: String,
        voiceName: String,
        bookId: Int,
        minSeqId: Int,
        sampleTimes: Int?,
        tempId: String?,
        information: String,
        isCreateAI: Boolean,
        demoText: String,
    ): Job {
        return launchRequest {
            // The tag "okhttp" places this line next to the network logs. In a Kotlin string
            // template, a null tempId or sampleTimes prints as the text null.
            LogUtils.d(
                "okhttp",
                "is create ai: $isCreateAI - $tempId - $sampleTimes - $voiceName"
            )

            // All ten arguments are passed in the order the repository declares them. Going by the
            // KDoc, isCreateAI marks the resulting voice_code as an AI voice, and demoText is the
            // text the voice is created from.
            repository.updateSingleVoiceFile(
                sourceText,
                filePath,
                voiceName,
                bookId,
                minSeqId,
                sampleTimes,
                tempId,
                information,
                isCreateAI,
                demoText,
            ).collect(object : FlowCollector<UIState<UpdateVoiceBean>> {
                override suspend fun emit(value: UIState<UpdateVoiceBean>) {
                    updateSingleVoice.setValue(value)
                }
            })
        }
    }

    /**
     * 修改音色名称，成功时回传新的名称
     */
    fun requestModifyVoiceName(voiceCode: String, voiceName: String): Unit {
        // voiceCode is a non-null String, so only the empty string reaches this branch. The error
        // with code -1 is posted straight away, without a network call.
        if (TextUtils.isEmpty(voiceCode)) {
            modifyVoiceName.setValue(UIState.error<String>(AppException(-1, "音频文件名称为空")))
            return
        }
        // The Job is not returned, because this method returns Unit, so callers cannot cancel a
        // rename once it has started.
        launchRequest {
            repository.requestModifyVoiceName(voiceCode, voiceName)
                .collect(object : FlowCollector<UIState<EmptyResponse>> {
                    override suspend fun emit(value: UIState<EmptyResponse>) {
                        when (value) {
                            is UIState.Success -> {
                                // The success value is the voiceName passed in, not data from the
                                // server. For example, renaming to "Calm" posts success("Calm") as
                                // soon as the repository reports success.
                                modifyVoiceNameState.setValue(UIState.success(voiceName))
                            }

                            is UIState.Error -> {
                                // The repository's exception is passed through, so its code and
                                // message reach the UI unchanged.
                                modifyVoiceNameState.setValue(
                                    UIState.error<String>(value.exception)
                                )
                            }

                            is UIState.Loading -> {
                                // A fresh loading state is posted because the repository's Loading
                                // carries EmptyResponse and does not fit this String-typed result.
                                modifyVoiceNameState.setValue(
                                    UIState.loading()
                                )
                            }

                            is UIState.State -> {
                            }
                        }
                    }
                })
        }
    }
    /**
     * 获取我已创建的音色
     */
    fun requestMyvoice(page: Int, limit: Int): Job {
        // page and limit are forwarded as given. No paging position is kept here, so the caller
        // must track which page comes next.
        return launchRequest {
            repository.requestMyvoice(page, limit).collect(object : FlowCollector<UIState<VoiceListParentBean>> {
                override suspend fun emit(value: UIState<VoiceListParentBean>) {
                    myVoiceState.setValue(value)
                }
            })
        }
    }

    /**
     * 用户可用于制作的有声书列表
     */
    fun requestMyVoiceBooks(page: Int, limit: Int): Job {
        // Observers receive the whole list for one page per Success, not items added to earlier
        // pages.
        return launchRequest {
            repository.requestMyVoiceBooks(page, limit)
                .collect(object : FlowCollector<UIState<List<VoiceMineBookBean>>> {
                    override suspend fun emit(value: UIState<List<VoiceMineBookBean>>) {
                        myVoiceBooksState.setValue(value)
                    }
                })
        }
    }

    /**
     * 开始制作有声书
     */
    fun requestMakeVoicebook(bookId: Int, voiceCode: String, minSeqId: Int): Job {
        // This shares the UpdateVoiceBean type with updateSingleVoice but posts to a separate
        // MutableResult, so the two screens never see each other's results.
        return launchRequest {
            repository.requestMakevoicebook(bookId, voiceCode, minSeqId)
                .collect(object : FlowCollector<UIState<UpdateVoiceBean>> {
                    override suspend fun emit(value: UIState<UpdateVoiceBean>) {
                        makeVoicebookState.setValue(value)
                    }
                })
        }
    }

    /**
     * All six arguments are forwarded unchanged, and the outcome is posted to bindOpenIdState.
     */
    fun requestBindOpenId(
        appid: String,
        openid: String,
        bookId: Int,
        scene: Int,
        im: String,
        bookName: String,
    ): Job {
        return launchRequest {
            repository.requestBindOpenId(appid, openid, bookId, scene, im, bookName)
                .collect(object : FlowCollector<UIState<EmptyResponse>> {
                    override suspend fun emit(value: UIState<EmptyResponse>) {
                        bindOpenIdState.setValue(value)
                    }
                })
        }
    }

    /**
     * The repository call here is shareMyVoice rather than a request-prefixed name. Its states are
     * forwarded unchanged to shareMyVoiceState.
     */
    fun requestShareMyVoice(bookId:Int,voiceCode:String):Job{
        return launchRequest {
            repository.shareMyVoice(bookId,voiceCode).collect(object : FlowCollector<UIState<ShareMyVoiceResult>> {
                override suspend fun emit(value: UIState<ShareMyVoiceResult>) {
                    shareMyVoiceState.setValue(value)
                }
            })
        }
    }

}
