/*
 * Draws a rounded progress bar in two layers. First comes a full-size rounded rectangle in the
 * paint's fixed color, then a bitmap stretched over the inner area and clipped to a rounded
 * rectangle whose width follows progress. setProgress keeps a value in 0..1 and requests a redraw.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils

/**
 * 自定义绘制圆角进度条，支持调整进度
 */
class CommonProgressView @JvmOverloads constructor(
    context: Context,
    attrs:AttributeSet? = null):View(context,attrs)
{
    /**
     * Decoded lazily in onDraw, and decoded again after releaseBitmap recycles it.
     */
    var bitmap:Bitmap? = null
    val cornerRadius = ScreenUtils.dp2px(16f)
    val padding = ScreenUtils.dp2px(1f)
    val clipPath = Path()
    /**
     * These rects and clipPath are rewritten on every onDraw rather than allocated there, keeping
     * allocation out of the draw pass.
     */
    val progressRect = RectF(padding.toFloat(), padding.toFloat(), 0f, 0f)
    val destRect = Rect(padding, padding, 0, 0)
    val srcRect = Rect(0, 0, 0, 0)
    private val paint = Paint()
    private var progress = 0f

    init {
        initPaint()
    }

    /**
     * Also zeroes progress; called again later, it does so without requesting a redraw.
     */
    fun initPaint() {
        paint.run {
            color = Color.rgb(238, 85, 49)
        }
        progress = 0f
    }

    /**
     * 释放bitmap资源
     */
    fun releaseBitmap() {
        try {
            if (bitmap != null) {
                if (!this.bitmap!!.isRecycled) {
                    this.bitmap!!.recycle()
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas?:return
        if (bitmap == null || bitmap!!.isRecycled) {
            bitmap =
                BitmapFactory.decodeResource(Utils.getApp().resources, R.drawable.reader_task_progress)
        }

        if (bitmap != null) {
            progressRect.left = padding.toFloat()
            // Fill width scales with progress inside the padding: width 200, padding 2 and
            // progress 0.5 give right = 2 + 0.5 × 196 = 100.
            progressRect.right = padding + progress * (width - 2 * padding)
            progressRect.top = padding.toFloat()
            progressRect.bottom = (height - padding).toFloat()
            clipPath.reset()
            clipPath.addRoundRect(
                progressRect,
                (cornerRadius * 2).toFloat(),
                (cornerRadius * 2).toFloat(),
                Path.Direction.CW
            )
            // Drawn over the full bounds before clipping, so it shows through wherever the fill
            // has not reached.
            canvas.drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                this.paint
            )
            // restoreToCount in finally removes the clip even if drawing throws, so later drawing
            // on this canvas is not clipped.
            val save = canvas.save()
            canvas.clipPath(clipPath)

            try {
                destRect.left = padding
                destRect.right = destRect.left + (width - padding - padding)
                destRect.top = padding
                destRect.bottom = destRect.top + (height - padding - padding)
                // Ten source pixels are trimmed from each side before the bitmap is stretched over
                // the whole inner area; the clip, not destRect, limits what is visible.
                srcRect.left = 10
                srcRect.top = 0
                srcRect.bottom = bitmap!!.height
                srcRect.right = bitmap!!.width - 10
                canvas.drawBitmap(bitmap!!, srcRect, destRect, null)
            } finally {
                canvas.restoreToCount(save)
            }

        }
    }

    fun setProgress(progress: Float) {
        var progress = progress
        // Values at or below 0 become 0 and values at or above 1 become 1; an unchanged value
        // skips the redraw, and postInvalidate may be called from any thread.
        if (progress <= 0f) {
            progress = 0f
        } else if (progress >= 1f) {
            progress = 1f
        }

        if (this.progress != progress) {
            this.progress = progress
            this.postInvalidate()
        }

    }

}
