/*
 * Shows a list of book details in a RecyclerView, filling each row with the book's name, cover,
 * description and at most three tags, and opens the book when a row is tapped. onCreateViewHolder
 * inflates a row binding and wraps it in a BookHolder. onBindViewHolder fills that binding and
 * attaches a click listener that passes the row's item to onBookClick.
 */
package com.zennora.reader.jinshu.module_reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_reader.databinding.ReaderQuitBookAdapterBinding

class ReaderQuitBookAdapter(val books: List<ReaderQuitPopBean.BookDetail>) :
    RecyclerView.Adapter<ReaderQuitBookAdapter.BookHolder>() {

    override fun getItemCount(): Int {
        return CollectionUtils.getSize(books)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        val binding = ReaderQuitBookAdapterBinding.inflate(LayoutInflater.from(Utils.getContext()), parent, false)
        return BookHolder(binding)
    }

    override fun onBindViewHolder(holder: BookHolder, position: Int) {
        // A position at or past the list size returns early and leaves the holder's views as they
        // are.
        if (position >= CollectionUtils.getSize(books)) {
            return
        }
        val item = books[position]
        holder.binding.nameText.text = item.bookName
        Glide.with(Utils.getContext()).asBitmap().load(item.cover).into(holder.binding.coverImage)
        holder.binding.infoText.text = item.description

        // Holders are reused, so all three tag views are hidden first; otherwise a row for a book
        // with one tag could still show the second and third tags of the book bound there before.
        holder.binding.tagText0.visibility = View.GONE
        holder.binding.tagText1.visibility = View.GONE
        holder.binding.tagText2.visibility = View.GONE

        // Each tag slot is shown only when the list has enough tags: with two tags, tagText0 and
        // tagText1 are shown and tagText2 stays hidden. Tags past the third are never shown.
        if (CollectionUtils.getSize(item.tags) > 0) {
            holder.binding.tagText0.visibility = View.VISIBLE
            holder.binding.tagText0.text = item.tags[0].tagName
        }

        if (CollectionUtils.getSize(item.tags) > 1) {
            holder.binding.tagText1.visibility = View.VISIBLE
            holder.binding.tagText1.text = item.tags[1].tagName
        }

        if (CollectionUtils.getSize(item.tags) > 2) {
            holder.binding.tagText2.visibility = View.VISIBLE
            holder.binding.tagText2.text = item.tags[2].tagName
        }

        holder.binding.root.setOnClickListener {
            onBookClick(item, it)
        }
    }

    private fun onBookClick(
        bookDetail: ReaderQuitPopBean.BookDetail,
        view: View
    ) {
        // Only bookId is used here, and the clicked view is ignored.
        JumpPageUtil.openBook(bookDetail.bookId, 0)
    }

    class BookHolder(val binding: ReaderQuitBookAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
