/*
 * Shows VIP privileges as icon-and-name rows. Privileges marked isLocalType use a bundled drawable
 * resource, and the others load their icon URL through the loadImage extension. Each row's view
 * holder keeps the inflated binding.
 */
package com.zennora.reader.wangshu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.wangshu.databinding.ItemVipPrevilegesBinding

class PrivilegeAdapter :
    BaseQuickAdapter<VipListRespBean.DataBean.Privilege, PrivilegeAdapter.PrivilegeViewHolder>() {

    override fun onBindViewHolder(
        holder: PrivilegeViewHolder,
        position: Int,
        privilege: VipListRespBean.DataBean.Privilege?
    ) {
        if (privilege == null) return
        // Local entries carry a resource id instead of a URL, so no image request is made for
        // them.
        if (privilege.isLocalType) {
            holder.binding.ivItemImg.setImageResource(privilege.localImageRes)
        } else {
            holder.binding.ivItemImg.loadImage(
                holder.binding.ivItemImg,
                0,
                privilege.icon,
            )
        }
        // A missing name shows as empty text, so a recycled row never keeps the previous label.
        holder.binding.tvItemName.text = privilege.name ?: ""
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): PrivilegeViewHolder {
        val binding =
            ItemVipPrevilegesBinding.inflate(LayoutInflater.from(context), parent, false)
        return PrivilegeViewHolder(binding)
    }

    /**
     * Holds the binding so onBindViewHolder can reach the views without calling findViewById.
     */
    class PrivilegeViewHolder(val binding: ItemVipPrevilegesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
