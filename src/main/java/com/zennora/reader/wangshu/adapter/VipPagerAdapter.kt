/*
 * Fills each VIP level page with its background, a "V<level>·<name>" title, description texts and
 * a progress view. The progress view takes its colors, maximum and current progress from the bean.
 * The title uses a custom font from assets, created lazily on the first holder creation and shared
 * by all later holders. getLevelIcon maps the level to a background and falls back to the first
 * one.
 */
package com.zennora.reader.wangshu.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.data.bean.VipItemBean
import com.zennora.reader.wangshu.databinding.ItemVipPagerLayoutBinding

class VipPagerAdapter : BaseQuickAdapter<VipItemBean, VipPagerAdapter.VipPagerHolder>() {

    override fun onBindViewHolder(holder: VipPagerHolder, position: Int, data: VipItemBean?) {
        // A null item leaves the holder unchanged.
        if (data == null) return
        holder.binding.ivBg.setImageResource(getLevelIcon(data.level))
        // Level 3 with levelName "X" shows "V3·X".
        holder.binding.tvLevel.text = "V${data.level}·${data.levelName}"
        holder.binding.tvValue.text = data.desc
        holder.binding.tvLevelDesc.text = data.progressDesc
        holder.binding.progressView.setNormalColor(data.normalColor)
        holder.binding.progressView.setProgressColor(data.progressColor)

        // The maximum must be set from value before the progress from currentScore. Both are
        // converted with toInt().
        holder.binding.progressView.setMaxProgress(data.value.toInt())
        val currentPro = data.currentScore / data.value
        holder.binding.progressView.setProgress(data.currentScore.toInt())

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VipPagerHolder {
        val binding = ItemVipPagerLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        // The first read of typeface loads the font from assets. Every holder created after that
        // reuses the same instance.
        binding.tvLevel.typeface = typeface
        return VipPagerHolder(binding)
    }

    class VipPagerHolder(val binding: ItemVipPagerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    val typeface: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "vip.ttf")
    }

    /**
     * Levels 2 through 7 each have their own background. Any other value, whether 1, 0, negative
     * or above 7, gets bg_vip1.
     */
    fun getLevelIcon(level: Int): Int {
        return when (level) {
            2 -> R.mipmap.bg_vip2
            3 -> R.mipmap.bg_vip3
            4 -> R.mipmap.bg_vip4
            5 -> R.mipmap.bg_vip5
            6 -> R.mipmap.bg_vip6
            7 -> R.mipmap.bg_vip7
            else -> R.mipmap.bg_vip1
        }
    }
}
