/*
 * Shows one result page's cards with four view types, each registered in init with its own holder,
 * inflated binding and bind step. toItems turns the server's matches into typed items.
 * onItemViewType then reads the stored itemType, so the type chosen in toItems decides which
 * listener creates and binds each row. Book cards read book_detail, video cards read collection,
 * and the empty card reads a plain String as its data.
 */
package com.zennora.reader.jinshu.module_search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultItemBean
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookBigCardBinding
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookSmallCardBinding
import com.zennora.reader.jinshu.module_search.databinding.SearchResultEmptyBinding
import com.zennora.reader.jinshu.module_search.databinding.SearchResultVideoBinding
import com.zennora.reader.jinshu.module_search.view.CardBigBookVH
import com.zennora.reader.jinshu.module_search.view.CardEmptyVH
import com.zennora.reader.jinshu.module_search.view.CardSmallBookVH
import com.zennora.reader.jinshu.module_search.view.CardVideoVH

/**
 * A result page's list: the first book as a big card, the other books as small cards, collections as
 * video cards, and an empty card when there is nothing. Items are SearchResultItemBeans whose data is
 * a SearchResultData.ListBean (the empty card's is the text to show).
 */
class SearchResultTypeAdapter : BaseMultiItemAdapter<SearchResultItemBean>() {

    /** Told when a video card asks to play its collection. */
    interface AdapterPlayListener {
        /**
         * Receives the adapter position and the match whose collection is to be played.
         */
        fun onPlay(position: Int, item: SearchResultData.ListBean)
    }

    init {
        addItemType(TYPE_BIG_BOOK, CardBigBookVH::class.java, object : OnMultiItemAdapterListener<SearchResultItemBean, CardBigBookVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                CardBigBookVH(SearchResultBookBigCardBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBind(holder: CardBigBookVH, position: Int, item: SearchResultItemBean?) {
                // If data is not a ListBean or has no book_detail, the bind returns without
                // touching the views, so a reused holder keeps what it showed before.
                val book = (item?.data as? SearchResultData.ListBean)?.book_detail ?: return
                // Falls back to title only when name is null; an empty name is kept as it is.
                holder.viewBinding.tvName.text = book.name ?: book.title
                holder.viewBinding.tvAuthor.text = book.author_name
                holder.viewBinding.tvDesc.text = book.description
                // Glide.with on the view ties the load to that view's lifecycle, and into cancels
                // any earlier request on the same ImageView. Without that, fast scrolling could
                // put an old cover on a reused card.
                Glide.with(holder.viewBinding.ivCover).load(book.cover).into(holder.viewBinding.ivCover)
            }
        })
        addItemType(TYPE_SMALL_BOOK, CardSmallBookVH::class.java, object : OnMultiItemAdapterListener<SearchResultItemBean, CardSmallBookVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                CardSmallBookVH(SearchResultBookSmallCardBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBind(holder: CardSmallBookVH, position: Int, item: SearchResultItemBean?) {
                val book = (item?.data as? SearchResultData.ListBean)?.book_detail ?: return
                holder.viewBinding.tvName.text = book.name ?: book.title
                holder.viewBinding.tvAuthor.text = book.author_name
            }
        })
        addItemType(TYPE_VIDEO, CardVideoVH::class.java, object : OnMultiItemAdapterListener<SearchResultItemBean, CardVideoVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                CardVideoVH(SearchResultVideoBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBind(holder: CardVideoVH, position: Int, item: SearchResultItemBean?) {
                val collection = (item?.data as? SearchResultData.ListBean)?.collection ?: return
                holder.viewBinding.tvTitle.text = collection.title
                holder.viewBinding.tvDesc.text = collection.short_description
            }
        })
        addItemType(TYPE_EMPTY, CardEmptyVH::class.java, object : OnMultiItemAdapterListener<SearchResultItemBean, CardEmptyVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                CardEmptyVH(SearchResultEmptyBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBind(holder: CardEmptyVH, position: Int, item: SearchResultItemBean?) {
                // Any data that is not a String sets the text to null, which clears it.
                holder.viewBinding.tvEmpty.text = item?.data as? String
            }
        })
        // Returns the type stored on the item at that position, which is the one toItems chose.
        onItemViewType { position, list -> list[position].itemType }
    }

    companion object {
        /**
         * These are the view type ids. toItems assigns only the first three; it never yields
         * TYPE_EMPTY.
         */
        const val TYPE_BIG_BOOK = 1
        const val TYPE_SMALL_BOOK = 2
        const val TYPE_VIDEO = 3
        const val TYPE_EMPTY = 4

        /** The cards of a list of matches: the first book big, the other books small, collections as videos. */
        @JvmStatic
        fun toItems(list: List<SearchResultData.ListBean>?): List<SearchResultItemBean> {
            val items = ArrayList<SearchResultItemBean>()
            // A null list yields an empty list. Example: [book A, collection C, book B, book D]
            // becomes BIG, VIDEO, SMALL, SMALL, because a collection ahead of the first book does
            // not use up the big slot.
            list?.forEach {
                val type = when {
                    // Tested first, so a match carrying both a collection and a book_detail
                    // becomes a video card.
                    it.collection != null -> TYPE_VIDEO
                    // Scans the items built so far, so only the first non-collection match gets
                    // the big card.
                    items.none { item -> item.itemType == TYPE_BIG_BOOK } -> TYPE_BIG_BOOK
                    else -> TYPE_SMALL_BOOK
                }
                items.add(SearchResultItemBean(type, it))
            }
            return items
        }
    }
}
