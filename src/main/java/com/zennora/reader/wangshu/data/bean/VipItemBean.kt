/*
 * Holds one VIP tier's display data: level, name, score values, texts and packed ARGB colours for
 * the progress bar.
 */
package com.zennora.reader.wangshu.data.bean

import androidx.annotation.ColorInt

data class VipItemBean(
    /**
     * vip等阶
     */
    val level:Int,
    val levelName:String,
    val currentScore:Long,
    val value:Long,


    val desc:String,
    /**
     * 进度条描述
     */
    val progressDesc:String,
    /**
     * 进度条颜色
     */
    @ColorInt
    val progressColor:Int,
    @ColorInt
    val normalColor:Int
)
