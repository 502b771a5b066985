/*
 * Shows a bottom popup listing one book's downloaded audio chapters, each with its name and, when
 * the stored file is long enough, its duration. ChapterAdapter reports row clicks and delete
 * clicks to an inner Listener held by the lazy adapter property. Selections are forwarded straight
 * to the caller's listener. Deletes first remove the entity from the entities list, which the
 * popup and ChapterAdapter share, then either dismiss the popup once the list is empty or refresh
 * the rows, and finally tell the caller.
 */
package com.zennora.reader.jinshu.module_reader.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyDownloadAudioChapterItemBinding
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyDownloadAudioChapterPopBinding
import com.zennora.reader.jinshu.module_reader.utils.StorageManager
import java.util.ArrayList

class MyDownloadAudioChapterPopView(
    context: Context,
    val entities: ArrayList<DownloadAudioEntity>,
    val listener: Listener
): BottomPopupView(context) {

    private var popBinding: ReaderMyDownloadAudioChapterPopBinding? = null
    /**
     * Built lazily, so it is first created when onCreate attaches it to the RecyclerView.
     */
    private val adapter by lazy {
        ChapterAdapter(entities, object : Listener{
            override fun onChapterSelected(entity: DownloadAudioEntity) {
                this@MyDownloadAudioChapterPopView.listener.onChapterSelected(entity)
            }
            override fun onChapterDelete(entity: DownloadAudioEntity) {
                try {
                    // Removing from the shared list is what makes the row disappear on the
                    // following refresh. The caller's onChapterDelete runs afterwards even if this
                    // block throws.
                    entities.remove(entity)
                    if(CollectionUtils.isEmpty(entities)) dismiss()
                    else popBinding?.recyclerView?.adapter?.notifyDataSetChanged()
                }catch (e: Throwable){}
                this@MyDownloadAudioChapterPopView.listener.onChapterDelete(entity)
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the layout already inflated from getImplLayoutId; if no binding results, the popup
        // is dismissed instead of being shown empty.
        popBinding = DataBindingUtil.bind(popupImplView)
        popBinding?.let {
            // The title is taken from the first entity, so the list must hold at least one chapter
            // when the popup opens.
            it.tvTitle.text = entities[0].bookName
            it.recyclerView.layoutManager = LinearLayoutManager(Utils.getApp(),RecyclerView.VERTICAL,false)
            it.recyclerView.adapter = adapter
            it.ivClose.setOnClickListener { dismiss() }
        } ?: dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.reader_my_download_audio_chapter_pop

    interface Listener{
        fun onChapterSelected(entity: DownloadAudioEntity)
        fun onChapterDelete(entity: DownloadAudioEntity)
    }

    class ChapterAdapter(val entities: ArrayList<DownloadAudioEntity>,
                                 val listener: Listener): RecyclerView.Adapter<ChapterHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
            return ChapterHolder(
                ReaderMyDownloadAudioChapterItemBinding.inflate(LayoutInflater.from(Utils.getApp()),parent,false
                ))
        }

        override fun getItemCount(): Int = CollectionUtils.size(entities)

        override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
            val entity = entities[position]
            // Click handlers are set again on every bind so that a recycled holder acts on the
            // entity now at this position.
            holder.binding.root.setOnClickListener { listener.onChapterSelected(entity) }
            holder.binding.ivDelete.setOnClickListener { listener.onChapterDelete(entity) }
            holder.binding.tvChapterName.text = entity.chapterName
            val audioFile = StorageManager.getAudioStorageFile(entity.bookId, entity.chapterId, entity.voiceCode)
            val audioDuration = audioFile.audioDuration()
            // The duration is treated as milliseconds. For example, 125000 gives 125 seconds, 2
            // minutes and 5 left over, shown as "2:05". Values of 1000 or less hide the label, and
            // INVISIBLE keeps its space so rows stay aligned.
            if(audioDuration>1000){
                val seconds = audioDuration/1000
                val minutes = seconds/60
                val secondsLeft = seconds-(minutes*60)
                holder.binding.tvDuration.text = "$minutes:${secondsLeft.toString().padStart(2, '0')}"
                holder.binding.durationIcon.visibility = View.VISIBLE
                holder.binding.tvDuration.visibility = View.VISIBLE
            }else{
                holder.binding.durationIcon.visibility = View.INVISIBLE
                holder.binding.tvDuration.visibility = View.INVISIBLE
            }
        }
    }

    class ChapterHolder(val binding: ReaderMyDownloadAudioChapterItemBinding):
        RecyclerView.ViewHolder(binding.root)
}
