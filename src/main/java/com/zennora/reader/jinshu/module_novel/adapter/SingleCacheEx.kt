/*
 * Keeps at most one ViewHolder per registered view type and offers its itemView to RecyclerView
 * before the recycled pool is checked. Holders enter only through putHolder. A cached holder whose
 * view is still attached is dropped instead of reused.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
 *    多种布局1个ViewHolder缓存
 * **/
class SingleCacheEx(private val interestedType: IntArray): RecyclerView.ViewCacheExtension() {
    private val viewHolderCache = mutableMapOf<Int, RecyclerView.ViewHolder>()

    fun clearCache() {
        if(viewHolderCache.isNotEmpty()) {
            viewHolderCache.clear()
        }
    }

    override fun getViewForPositionAndType(
        recycler: RecyclerView.Recycler,
        position: Int,
        type: Int
    ): View? {
        if(!interestedType.contains(type)) return null

        val holder = viewHolderCache[type] ?: return null
        // Only a view with no parent is handed out. Otherwise the entry is removed and null is
        // returned, so RecyclerView falls back to recycling or creating a holder as usual.
        return if(holder.isDetached(recycler)) {
            holder.itemView
        } else {
            viewHolderCache.remove(type)
            null
        }

    }

    fun putHolder(type: Int, vh: RecyclerView.ViewHolder) {
        if(interestedType.contains(type)) {
            viewHolderCache[type] = vh
        }
    }

    private fun RecyclerView.ViewHolder.isDetached(recycler: RecyclerView.Recycler) : Boolean {
        return itemView.parent == null
    }
}
