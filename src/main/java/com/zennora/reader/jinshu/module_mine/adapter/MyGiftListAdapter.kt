/*
 * Binds each gift into one fixed row layout: its name and button text, each empty when null, and
 * its creation time as a year-month-day date.
 */
package com.zennora.reader.jinshu.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.MyGiftItemBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The gift list's rows: the gift's name, the day it was won and its button.
 */
class MyGiftListAdapter : BaseQuickAdapter<MyGiftItemBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyGiftItemBean?) {
        item ?: return
        holder.setText(R.id.tv_item_imgl_name, item.name ?: "")
        // createdAt is treated as seconds and multiplied to milliseconds. createdAt 86400 is one
        // day after the epoch and shows as 1970-01-02 when the device's default time zone is UTC,
        // because SimpleDateFormat formats in that zone.
        holder.setText(R.id.tv_item_imgl_time, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(item.createdAt * 1000)))
        holder.setText(R.id.tv_item_imgl_btn, item.btnText ?: "")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_my_gift_list_layout, parent)
}
