/*
 * Binds each address into one fixed row layout. Receiver and mobile are joined with two spaces,
 * address and door with one, and each null field shows as empty.
 */
package com.zennora.reader.jinshu.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.AddressBean

/**
 * The address list's rows: receiver and mobile over the address and door, with an edit button.
 */
class MyAddressListAdapter : BaseQuickAdapter<AddressBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AddressBean?) {
        // A null item leaves the row unchanged.
        item ?: return
        // Username A with a null mobile gives "A  ", with the two spaces still there.
        holder.setText(R.id.tv_item_imal_name, "${item.username ?: ""}  ${item.userMobile ?: ""}")
        holder.setText(R.id.tv_item_imal_address, "${item.address ?: ""} ${item.door ?: ""}")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_my_address_list_layout, parent)
}
