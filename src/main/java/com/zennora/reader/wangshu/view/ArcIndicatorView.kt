/*
 * Draws the lower half of an oversized ellipse as an arc, with one dot and centered label per text
 * set 30 degrees apart along it, the dot at the bottom point drawn larger and brighter. setTexts
 * stores labels and their tallest height, which onDraw subtracts when sizing the arc.
 * updateIndicator animates angleOffset so the dots rotate until the chosen index reaches the
 * bottom, and onMeasure supplies a default gradient when no shader is set.
 */
package com.zennora.reader.wangshu.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.sin

class ArcIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 弧形圆环的线宽 */
    var arcStrokeWidth = dpToPx(2.5f, context)

    /** 弧形圆环的颜色 */
    var arcColor = Color.GREEN

    /** 弧形圆环对应的圓点半径 */
    var dotRadius = dpToPx(3f, context)

    /** 圆点放大的倍数*/
    var dotScaleFac = 1.2f

    /** 圆点的阴影颜色*/
    var dotShadowColor = Color.parseColor("#8FFFCD50")

    var dotColor = Color.parseColor("#FFFFFF")

    /** 圆点阴影向外扩展的值 */
    var dotShadowRadiusExtra = dpToPx(3f, context)

    /** 圆点距离文字之间的距离 */
    var textTopSpace = dpToPx(8f, context)
    /**
     * Gap kept below the labels at the view's bottom edge when sizing the arc.
     */
    var textBottomSpace = dpToPx(0f, context)

    /** 文字尺寸 */
    var selectedTextSize = spToPx(12f, context)
    var unSelectedTextSize = spToPx(10f, context)

    /** 文字颜色 */
    var textColor = Color.parseColor("#FFCD50")

    /**
     * Tallest label height in px seen by setTexts; it only grows, so shorter labels set later keep
     * the earlier maximum.
     */
    private var textMaxHeight = 0f

    private var selectedIndex = 0

    /**
     * Degrees added to every dot's base angle; at rest it equals 30 times selectedIndex.
     */
    private var angleOffset = 0f
    var animValue = 0f
    var mShader: Shader? = null

    /** 文本数组 */
    private var texts = emptyArray<String>()
    private val textBounds: ArrayList<Rect> = ArrayList()

    /**默认使用线性渐变*/
    private val gradientColors = intArrayOf(
        Color.parseColor("#33BBC6DF"),
        Color.parseColor("#BBC6DF"),
        Color.parseColor("#33BBC6DF")
    )
    private val gradientPositions = floatArrayOf(0f, 0.5f, 1f)

    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    fun spToPx(sp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics
        )
    }

    // 弧形画笔
    private val arcPaint = Paint().apply {
        // These copy the initial field values; later changes to arcStrokeWidth do not
        // reach this paint.
        color = arcColor
        style = Paint.Style.STROKE
        strokeWidth = arcStrokeWidth
        isAntiAlias = true
        isDither = true
    }

    // 文字画笔
    private val textPaint = TextPaint().apply {
        color = textColor
        textSize = selectedTextSize
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        isDither = true
    }

    /**
     * @param selectedIndex 被选中圆点的索引值
     * @param shader 弧形的渲染样式
     * @param textColor 文字颜色
     * @param dotShadowColor 圓点阴影颜色*/
    fun updateIndicator(
        selectedIndex: Int,
        shader: Shader?,
        @ColorInt textColor: Int,
        @ColorInt dotShadowColor: Int,
    ) {
        this.mShader = shader
        this.textColor = textColor
        this.dotShadowColor = dotShadowColor

        val oldIndex = this.selectedIndex
        // Same index: only redraw, so the new colors and shader apply without moving any dot.
        if (selectedIndex == oldIndex) {
            invalidate()
            return
        }

        val oldAnglePer15 = 30f * oldIndex
        // Example: moving from index 1 to 3 animates 0 to 2, so angleOffset runs 30 to 90 and dot
        // 3 ends at 90 - 90 + 90 = 90 degrees.
        ValueAnimator.ofFloat(0f, (selectedIndex - oldIndex).toFloat()).apply {
            addUpdateListener {
                animValue = it.animatedValue as Float
                angleOffset = oldAnglePer15 + 30f * animValue
                postInvalidate()
            }
            start()
        }
        // Stored at once, not when the animation ends, so a later call measures its start from
        // this target.
        this.selectedIndex = selectedIndex

    }

    /**
     * 测量文本并记录最大文本高度。
     * @param data 文本内容数组*/
    fun setTexts(data: Array<String>) {
        textBounds.clear()
        val bounds = Rect()
        for(s in data){
            textPaint.getTextBounds(s, 0, s.length, bounds)
            textBounds.add(bounds)

            if (bounds.height() > textMaxHeight) {
                textMaxHeight = bounds.height().toFloat()
            }
        }
        texts = data
        // invalidate is only allowed on the UI thread; other threads must post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    private var arcRect = RectF()

    override fun onDraw(canvas: Canvas) {

        // 计算弧形区域
        arcRect.apply {
            // The rect reaches 200 px past each side and 400 px above the view, so only the bottom
            // curve shows; its bottom leaves room for the big dot, shadow, gaps and tallest label.
            left = -200f
            top = -400f
            right = measuredWidth.toFloat() + 200
            bottom = measuredHeight.toFloat() - textBottomSpace - textMaxHeight - textTopSpace - (dotRadius * dotScaleFac) - dotShadowRadiusExtra
        }

        // 绘制弧形
        arcPaint.apply {
            color = arcColor
            alpha = 255
            this.style = Paint.Style.STROKE
            this.shader = mShader
        }
        // 从0度开始，延伸180度弧线
        canvas.drawArc(arcRect, 0f, 180f, false, arcPaint)
        // The shader is cleared so the dots below, drawn with the same paint, use plain colors.
        arcPaint.shader = null

        // 绘制数字
        val anglePer15 = 30f
        val numCount = texts.size

        for (i in 0 until numCount) {
            // 计算i在圆上的角度（从90度开始，每个间隔30度）
            val angleDeg = 90.0 - i * anglePer15
            // Example: with angleOffset 30, text 2 sits at 90 - 60 + 30 = 60 degrees, to the right
            // of and above the bottom point.
            val realAngle: Double = angleDeg + angleOffset
            val angleRad = Math.toRadians(realAngle)

            // 计算小球中心坐标
            val ox1 = arcRect.left + arcRect.right
            val ox2 = arcRect.width() / 2
            val ox = ox1 / 2 + ox2 * cos(angleRad)
            val oy1 = arcRect.top + arcRect.bottom
            val oy2 = arcRect.height() / 2
            val oy = oy1 / 2 + oy2 * sin(Math.toRadians(angleDeg + angleOffset))

            var radius = 0f
            textPaint.color = textColor
            // toInt truncates, so during animation any angle from 90 up to below 91 also counts as
            // selected.
            when (realAngle.toInt()) {
                90 -> {
                    textPaint.textSize = selectedTextSize
                    radius = dotRadius * dotScaleFac
                    textPaint.alpha = 255
                }

                else -> {
                    textPaint.alpha = 125
                    textPaint.textSize = unSelectedTextSize
                    radius = dotRadius
                }
            }

            //绘制圆点
            arcPaint.apply {
                style = Paint.Style.FILL
                color = dotShadowColor
                alpha = if (realAngle.toInt() == 90) 112 else 127
            }

            canvas.drawCircle(ox.toFloat(), oy.toFloat(), radius + dotShadowRadiusExtra, arcPaint)
            arcPaint.color = dotColor
            arcPaint.alpha = if (realAngle.toInt() == 90) 255 else 168
            canvas.drawCircle(ox.toFloat(), oy.toFloat(), radius, arcPaint)

            // The baseline sits below the dot by its radius, shadow, top gap, half the tallest
            // label and the arc stroke width.
            val textBaseline = oy + radius + dotShadowRadiusExtra + textTopSpace + (textMaxHeight / 2) + arcStrokeWidth

            canvas.drawText(texts[i], ox.toFloat(), textBaseline.toFloat(), textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only a null shader is replaced, so one set earlier survives remeasures; the default
        // gradient spans x from 0 to the measured width.
        if (mShader == null) {
            mShader = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, gradientColors, gradientPositions, Shader.TileMode.CLAMP)
        }
    }
}
