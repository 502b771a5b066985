/*
 * Builds the reader module's download list from a mixed list of beans held as Any. The
 * onItemViewType callback registered in init gives each item a view type, and BaseMultiItemAdapter
 * then creates and binds its holder through the listener registered for that type. Finished audio
 * books and finished text books share the end-item layout, and in-progress audio and text
 * downloads share the progress layout. Because of that sharing, each listener's onBind checks the
 * bean's concrete class to decide which fields to fill. Items of any other class are shown with
 * the empty layout.
 */
package com.zennora.reader.jinshu.module_reader.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.data.bean.MyDownloadEmptyBean
import com.zennora.reader.jinshu.module_reader.data.bean.MyDownloadEndAudioBean
import com.zennora.reader.jinshu.module_reader.data.bean.MyDownloadIngAudioBean
import com.zennora.reader.jinshu.module_reader.data.bean.MyDownloadReaderEndBean
import com.zennora.reader.jinshu.module_reader.data.bean.MyDownloadReaderIngBean
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAudioDownloadEmptyBinding
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAudioDownloadEndBinding
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAudioDownloadIngBinding
import com.zennora.reader.jinshu.module_reader.utils.StorageManager
import java.io.File

class MyDownloadAdapter : BaseMultiItemAdapter<Any>() {

    /**
     * EmptyHolder does not keep its binding because the empty row never has data bound to it.
     */
    class EmptyHolder(binding: ReaderMyAudioDownloadEmptyBinding): RecyclerView.ViewHolder(binding.root)
    class DownloadEndAudioHolder(val binding: ReaderMyAudioDownloadEndBinding): RecyclerView.ViewHolder(binding.root)
    class DownloadIngAudioHolder(val binding: ReaderMyAudioDownloadIngBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * These ids must be distinct and match the values returned by onItemViewType, or items would
     * be bound by the wrong listener.
     */
    private var emptyViewType = 0
    private val endAudioViewType = 1
    private val ingAudioViewType = 2

    /**
     * Only inflates the placeholder row; onBind is left empty because an empty item carries
     * nothing to show.
     */
    private val emptyItemListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, EmptyHolder> {
        override fun onBind(
            holder: EmptyHolder,
            position: Int,
            item: Any?
        ) {

        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): EmptyHolder {
            return EmptyHolder(
                ReaderMyAudioDownloadEmptyBinding.inflate(LayoutInflater.from(context),parent,false
                ))
        }
    }

    private val endAudioItemListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, DownloadEndAudioHolder> {
        @SuppressLint("SetTextI18n")
        override fun onBind(
            holder: DownloadEndAudioHolder,
            position: Int,
            item: Any?
        ) {
            // For audio books, the chapter count comes from the bean's entities list and is shown
            // together with the voice name.
            if(item is MyDownloadEndAudioBean){
                holder.binding.audioTag.visibility = View.VISIBLE
                holder.binding.tvName.text = item.name
                // Glide loads through the application context and shows the default cover until
                // the image is ready.
                Glide.with(Utils.getApp()).asBitmap().load(item.cover).placeholder(R.mipmap.default_book_cover).into(holder.binding.ivCover)
                holder.binding.tvDownloadInfo.text = "已下载${CollectionUtils.size(item.entities)}章｜${item.voiceName}"
            }else if(item is MyDownloadReaderEndBean){
                // Holders are recycled between audio and text items, so both branches set the
                // audio tag's visibility; otherwise a reused holder could keep the other item's
                // tag state.
                holder.binding.audioTag.visibility = View.GONE
                holder.binding.tvName.text = item.bookName
                Glide.with(Utils.getApp()).asBitmap().load(item.cover).placeholder(R.mipmap.default_book_cover).into(holder.binding.ivCover)
                // Downloaded chapters are counted as the files in the book's download directory
                val bookDir = File(StorageManager.getBookDownloadDir(item.bookId))
                var chapterCount = 0
                if (bookDir.exists() && bookDir.isDirectory) {
                    // listFiles returns null if the path cannot be listed, which falls back to 0.
                    // Every entry counts, so a folder holding 12 files shows a count of 12.
                    chapterCount = bookDir.listFiles()?.size ?: 0
                }
                holder.binding.tvDownloadInfo.text = "已下载${chapterCount}章"
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): DownloadEndAudioHolder {
            return DownloadEndAudioHolder(
                ReaderMyAudioDownloadEndBinding.inflate(LayoutInflater.from(context),parent,false
                ))
        }
    }

    private val ingAudioItemListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, DownloadIngAudioHolder> {
        override fun onBind(
            holder: DownloadIngAudioHolder,
            position: Int,
            item: Any?
        ) {
            // Audio downloads show the chapter name while text downloads show the book name. Both
            // put the bean's progress straight into the bar, measured against the bar's own max.
            if(item is MyDownloadIngAudioBean){
                holder.binding.tvName.text = item.chapterName
                holder.binding.progressBar.progress = item.progress
            }else if(item is MyDownloadReaderIngBean){
                holder.binding.tvName.text = item.bookName
                holder.binding.progressBar.progress = item.progress
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): DownloadIngAudioHolder {
            return DownloadIngAudioHolder(
                ReaderMyAudioDownloadIngBinding.inflate(LayoutInflater.from(context),parent,false
                ))
        }
    }

    init {
        addItemType(emptyViewType, EmptyHolder::class.java, emptyItemListener)
        addItemType(endAudioViewType, DownloadEndAudioHolder::class.java, endAudioItemListener)
        // addItemType returns the adapter, so the chained onItemViewType applies to the whole list
        // and not only to the last registered type.
        addItemType(ingAudioViewType, DownloadIngAudioHolder::class.java, ingAudioItemListener)
            .onItemViewType { position, list ->
                // Maps each bean type to the view type of its holder
                val item = list[position]
                if(item is MyDownloadEmptyBean){
                    return@onItemViewType emptyViewType
                }else if(item is MyDownloadEndAudioBean){
                    return@onItemViewType endAudioViewType
                }else if(item is MyDownloadReaderEndBean){
                    return@onItemViewType endAudioViewType
                }else if(item is MyDownloadIngAudioBean){
                    return@onItemViewType ingAudioViewType
                }else if(item is MyDownloadReaderIngBean){
                    return@onItemViewType ingAudioViewType
                }
                // Any bean outside the five known classes falls back to the empty layout rather
                // than failing.
                return@onItemViewType emptyViewType
            }
    }
}
