/*
 * Shows navigation items as titled cards. On a tap it jumps to the last-read book, the last-played
 * audio book or the item's deep link, then reports the click. The resume targets are read from
 * MMKV on every tap, so they follow the latest stored reading state.
 */
package com.zennora.reader.jinshu.module_main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_common.data.MainNavigationItemBean
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_main.databinding.MainAdapterFloatListBinding

import org.json.JSONException
import org.json.JSONObject

class MainFloatListAdapter(
    val context: Context,
    val beans: List<MainNavigationItemBean>
) : RecyclerView.Adapter<MainFloatListAdapter.MainFloatHolder>() {

    class MainFloatHolder(val binding: MainAdapterFloatListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MainFloatHolder, position: Int) {
        val count = CollectionUtils.size(beans)
        /**
         * Positions past the end of the list leave the holder unbound and without a click
         * listener.
         */
        if (count > position) {
            val bean = beans[position]
            holder.binding.tvTitle.setText(bean.title)
            holder.binding.cvItem.setOnClickListener { onItemClick(bean, it) }
        }
    }

    /**
     * Type 1 resumes the stored reading book and type 2 the stored audio book. If the matching
     * record is missing, or the type is neither, the deep link is followed when it is not empty;
     * otherwise nothing opens.
     */
    private fun onItemClick(bean: MainNavigationItemBean, view: View) {
        val readingAudio: ReaderReadingAudio? =
            MMKVUtils.getInstance().getObject("mmkv_key_reading_audio", ReaderReadingAudio::class.java)
        val readingBook: ReaderReadingBook? =
            MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook::class.java)
        if(bean.type == 1 && readingBook != null){
            JumpPageUtil.jumpToReader(readingBook.bookId, 0)
        } else if(bean.type == 2 && readingAudio != null){
            JumpPageUtil.jumpToAudioBook(readingAudio.getAudio_book_id())
        } else if (!TextUtils.isEmpty(bean.deeplink)) {
            RouterManager.getInstance().jumpByDeeplink(Utils.getApp(), bean.deeplink)
        }
        // The click report is sent on every tap, whichever branch ran, including when none did.
        var data = JSONObject()
        try {
            data.put("intent", "item_click")
            data.put("deeplink", bean.deeplink)
            data.put("type", bean.type)
        } catch (e: JSONException) {
        }
        NewStat.getInstance().reportClick(null,"wkr337","wkr33709","wkr3370901",null,System.currentTimeMillis(),data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainFloatHolder {
        val binding = MainAdapterFloatListBinding.inflateLayoutAttached(
            LayoutInflater.from(Utils.getApp()),
            parent,
            false
        )
        return MainFloatHolder(binding)
    }

    override fun getItemCount(): Int {
        return CollectionUtils.size(beans)
    }
}
