/*
 * Binds the voice list on the manage-voice screen. Each row shows the voice name, an optional
 * production status, and either a normal icon or a selection icon. On full binds the manageMode
 * flag picks the icon. The payload overload lets the fragment switch icons or refresh the
 * selection without a full rebind, using payload strings from ManageVoicePackageFragment. Because
 * full binds read manageMode, it has to match the last show or hide payload, or rows rebound later
 * will show the other icon.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemManageVoiceListBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListBean
import com.zennora.reader.jinshu.module_reader.ui.voice.fragment.ManageVoicePackageFragment

class MangeVoiceListAdapter : BaseQuickAdapter<VoiceListBean, DataBindingHolder<ReaderLayoutItemManageVoiceListBinding>>() {

    /**
     * Read on every full bind; true shows the selection icon in place of the normal icon.
     */
    var manageMode = false
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderLayoutItemManageVoiceListBinding> {
        return DataBindingHolder(R.layout.reader_layout_item_manage_voice_list, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemManageVoiceListBinding>,
        position: Int,
        bean: VoiceListBean?
    ) {
        bean ?: return
        holder.binding.apply {
            nameText.text = bean.name
            // A full bind applies bean.selected to the selected look; the select-status payload
            // refreshes it without a full rebind.
            selectIcon.isSelected = bean.selected
            if (manageMode) {
                selectIcon.visibility = View.VISIBLE
                normalIcon.visibility = View.GONE
            } else {
                selectIcon.visibility = View.GONE
                normalIcon.visibility = View.VISIBLE
            }
            // state -1 shows a red failure label and 1 hides the label. Every other value,
            // including 0 or unknown codes, shows the orange in-progress label.
            when(bean.state){
                -1 ->{//失败
                    this.statusText.visibility = View.VISIBLE
                    this.statusText.text = "制作失败"
                    this.statusText.setTextColor(context.resources.getColor(R.color.red_main))
                }
                1 ->{//成功
                    this.statusText.visibility = View.GONE
                }
                else ->{//制作中
                    this.statusText.visibility = View.VISIBLE
                    this.statusText.text = "制作中"
                    this.statusText.setTextColor(context.resources.getColor(R.color.color_fa9b00))
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemManageVoiceListBinding>,
        position: Int,
        bean: VoiceListBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, bean, payloads)
        // Every payload must be a String, since the cast throws otherwise. Strings matching none
        // of the three keys are ignored, and several payloads are applied in list order.
        payloads.forEach {
            val payload = it as String
            when (payload) {
                ManageVoicePackageFragment.getShowManagePayload() -> {
                    holder.binding.apply {
                        selectIcon.visibility = View.VISIBLE
                        normalIcon.visibility = View.GONE
                    }
                }
                ManageVoicePackageFragment.getHideManagePayload() -> {
                    holder.binding.apply {
                        selectIcon.visibility = View.GONE
                        normalIcon.visibility = View.VISIBLE
                    }
                }
                ManageVoicePackageFragment.getSelectStatusPayload() -> {
                    // This return leaves the whole method, so a null bean also skips any payloads
                    // after this one.
                    bean ?: return
                    holder.binding.apply {
                        selectIcon.isSelected = bean.selected
                        selectIcon.visibility = View.VISIBLE
                        normalIcon.visibility = View.GONE
                    }
                }
            }
        }
    }


}
