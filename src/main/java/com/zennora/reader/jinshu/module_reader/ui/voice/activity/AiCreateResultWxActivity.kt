/*
 * Shows a poster with a QR code and saves it to the photo gallery once the code arrives. onCreate
 * observes the view model's qrcodeState, then asks it to create the QR code. On success, the
 * returned url is encoded into a bitmap and set as the background of qrcodeView. After a short
 * delay, captureView draws the whole posterLayout into a bitmap and saves it through MediaStore.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.ZxingUtil
import com.zennora.reader.jinshu.module_reader.data.bean.QrcodeCreateBean
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActionAiCreateResultWxBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.viewmodel.VoiceCreateViewModel
import toast.ToastUtils

@Route(path = "/reader/audio/autoVoiceResult")
class AiCreateResultWxActivity: BaseViewBindingActivity<ReaderActionAiCreateResultWxBinding>() {
    /**
     * Scoped to this activity's ViewModelStore, so the view model survives configuration changes
     * and is created on first access of viewModel.
     */
    private val viewModelLazy = ViewModelLazy(VoiceCreateViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    val viewModel by viewModelLazy

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun inflateBinding(): ReaderActionAiCreateResultWxBinding {
       return ReaderActionAiCreateResultWxBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity-result registration has to
        // happen before the activity is started.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }
        viewModel.qrcodeState.observe(this) { result ->
            when (result) {
                is UIState.Loading -> {
                    showLoading()
                }
                is UIState.State -> {

                }
                is UIState.Success -> {
                    dismissLoading()
                    result.data?.run {
                        // Both sides are 180dp converted to pixels, so the code is square at any
                        // screen density.
                        val bitmap = ZxingUtil.encodeQrCode(url, ScreenUtils.dp2px(180f), ScreenUtils.dp2px(180f))
                        mViewBinding.qrcodeView.setBackground(
                            BitmapDrawable(resources, bitmap)
                        )
                        // The 100 ms delay lets the new background be laid out and drawn before
                        // the poster is captured.
                        mViewBinding.posterLayout.postDelayed({
                            captureView(mViewBinding)
                            ToastUtils.show("图片已保存相册，请在微信中识别此二维码")
                        }, 100)
                    }
                }
                is UIState.Error -> {
                    dismissLoading()
                    // A null or empty message shows no toast; loading is still dismissed.
                    if (!TextUtils.isEmpty(result.exception.errorMsg)) {
                        ToastUtils.show(result.exception.errorMsg)
                    }
                }
            }
        }
        viewModel.requestQrcodeCreate()
        mViewBinding.backButton.setOnClickListener {
            finish()
        }
    }

    fun captureView(view: ReaderActionAiCreateResultWxBinding) {
        // The size comes from the last measure pass, and createBitmap rejects zero sizes, so the
        // poster must already be measured. ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 poster
        // takes about 8.3 MB.
        val bitmap = Bitmap.createBitmap(view.posterLayout.measuredWidth, view.posterLayout.measuredHeight, Bitmap.Config.ARGB_8888);
        view.posterLayout.draw(Canvas(bitmap));
        // Title and description are passed as null.
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null)
    }

    // The callback is only created, never registered, so results are ignored.
    private fun onActivityResult(result: ActivityResult) {
        ActivityResultCallback<ActivityResult> { }
    }
}
