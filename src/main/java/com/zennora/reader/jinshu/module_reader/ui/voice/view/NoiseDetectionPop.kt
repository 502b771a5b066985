/*
 * Centered popup showing a status line whose trailing dots grow and reset, either while noise is
 * detected or while a voice source file is generated. The constructor index picks which text set
 * is shown. The layout is bound before the first frame is posted to the main-looper handler, and
 * both teardown overrides clear that handler's whole queue.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutNoiseDetectionBinding

/**
 * 噪音检测弹窗
 */
class NoiseDetectionPop(context: Context, index: Int) : CenterPopupView(context) {

    /**
     * Stays null until the layout is bound; any frame that runs before then updates no text.
     */
    var mDataBinding: ReaderLayoutNoiseDetectionBinding? = null

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // 检测时文字动画的状态
    private val detectingTexts = arrayOf("噪音检测中.  ", "噪音检测中.. ", "噪音检测中...")

    // 生成声源文件时文字动画的状态
    private val generatingTexts = arrayOf("正在生成声源文件.  ", "正在生成声源文件.. ", "正在生成声源文件...")

    // 当前动画的帧索引
    private var frameIndex = 0

    // 按帧循环刷新提示文字
    private val updateTextRunnable: Runnable = object : Runnable {
        override fun run() {
            // Index 0 selects the detection texts; any other value selects the generation texts.
            val texts = if (index == 0) detectingTexts else generatingTexts
            mDataBinding?.tvNoiseDetection?.text = texts[frameIndex % texts.size]
            // Keeps frameIndex in 0..2, so frames run 0, 1, 2, 0 and so on: one, two, then three
            // dots, then back to one.
            frameIndex = (frameIndex + 1) % texts.size
            mainHandler.postDelayed(this, 500)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.reader_layout_noise_detection
    }

    override fun onCreate() {
        super.onCreate()

        mDataBinding = DataBindingUtil.bind(popupImplView)

        // 启动文字动画更新
        mainHandler.post(updateTextRunnable)
    }

    override fun onDismiss() {
        super.onDismiss()
        mainHandler.removeCallbacks(updateTextRunnable)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(updateTextRunnable)
        mainHandler.removeCallbacksAndMessages(null)
    }
}
