/*
 * Renders a flat list of summary items whose type picks one of three view bindings: 0 the header,
 * 1 the book detail, and any other type the content row. The list and the click listener are fixed
 * at construction, and the adapter never changes the list. Binding returns early when an item has
 * no data, and the header binding gets no values here. Content rows report clicks on their more
 * icon to the listener, with the holder's adapter position read at click time.
 */
package com.zennora.reader.jinshu.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils
import com.zennora.reader.jinshu.module_mine.data.bean.SummaryListItemBean
import com.zennora.reader.jinshu.module_mine.databinding.SummaryListItemBookDetailBinding
import com.zennora.reader.jinshu.module_mine.databinding.SummaryListItemContentBinding
import com.zennora.reader.jinshu.module_mine.databinding.SummaryListItemHeaderBinding

/**
 * The summary list's rows over the page's own list: the header (type 0), a book's title row
 * (type 1: cover, name, author, tag, whether finished) and its summaries (type 2: text, time and
 * the "more" button the listener hears; the last of a book's run ends with a divider).
 */
class SummaryListAdapter(private val items: List<SummaryListItemBean>, private val listener: Listener) :
    RecyclerView.Adapter<SummaryListAdapter.Holder>() {

    interface Listener {
        fun onMoreClick(position: Int, item: SummaryListItemBean)
    }

    /**
     * Holds any of the three ViewBindings; onBindViewHolder tells them apart by their class.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                0 -> SummaryListItemHeaderBinding.inflate(inflater, parent, false)
                1 -> SummaryListItemBookDetailBinding.inflate(inflater, parent, false)
                else -> SummaryListItemContentBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val data = item.data ?: return
        when (val binding = holder.binding) {
            is SummaryListItemBookDetailBinding -> {
                binding.tvSummaryBookName.text = data.bookName
                // Null or empty parts are dropped before joining. Author A, tag null and finish
                // "1" give "A · 完结"; any finish value other than "1" shows 连载.
                binding.tvSummaryBookInfo.text = listOf(data.authorName, data.tag, if (data.finish == "1") "完结" else "连载")
                    .filter { !it.isNullOrEmpty() }.joinToString(" · ")
                Glide.with(binding.ivSummaryBookCover).load(data.bookCover).into(binding.ivSummaryBookCover)
            }
            is SummaryListItemContentBinding -> {
                binding.tvSummaryContent.text = data.content
                binding.tvSummaryTime.text = UnitUtils.formatTime("yyyy-MM-dd HH:mm", data.time)
                // Both branches set the visibility, so a recycled holder does not keep the divider
                // state of an earlier item.
                binding.vSummaryDivider.visibility = if (item.isEnd) View.VISIBLE else View.GONE
                binding.ivSummaryMore.setOnClickListener {
                    // The position is read when the click happens, not captured at bind, so items
                    // inserted or removed since binding still resolve to the right entry.
                    // NO_POSITION means the holder is no longer bound to a valid position.
                    val at = holder.bindingAdapterPosition
                    if (at != RecyclerView.NO_POSITION) {
                        listener.onMoreClick(at, items[at])
                    }
                }
            }
        }
    }
}
