/*
 * Lists a book's chapters for one voice and hands them to the repository's audio downloads.
 * onCreate reads the extras that start writes, titles the page, and asks the repository for the
 * chapter list of download_book_id, or book_id when that extra is absent. The callback rebuilds
 * the shared chapters list on the UI thread and refreshes the adapter, which reads the same list.
 * The download button passes whatever the list holds when it is tapped, so a tap before the load
 * finishes passes an empty list.
 */
package com.zennora.reader.jinshu.module_reader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity
import toast.ToastUtils

/**
 * The audio reader's chapter download page: the book's chapters in the voice being listened to;
 * "download all" queues every chapter not queued yet for that voice (ReaderRepository's audio
 * downloads).
 */
class AudioChapterDownloadActivity : AppCompatActivity() {

    /**
     * Both the adapter and the download button read this list, and only the load callback writes
     * it, on the UI thread.
     */
    private val chapters = ArrayList<DownloadAudioEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reader_activity_audio_chapter_download)
        // Missing extras give 0 and empty strings, so with no voice name the title is just the
        // book name.
        val bookId = intent.getIntExtra("book_id", 0)
        val voiceCode = intent.getStringExtra("voice_code").orEmpty()
        val voiceName = intent.getStringExtra("voice_name").orEmpty()
        val cover = intent.getStringExtra("cover").orEmpty()
        val bookName = intent.getStringExtra("book_name").orEmpty()
        // For example, book "A" and voice "B" give "A · B", and an empty voice name gives "A".
        findViewById<TextView>(R.id.tv_audio_download_title)!!.text = if (voiceName.isEmpty()) bookName else "$bookName · $voiceName"
        val list = findViewById<RecyclerView>(R.id.rv_audio_download_chapters)!!
        list.layoutManager = LinearLayoutManager(this)
        val adapter = ChapterAdapter()
        list.adapter = adapter
        findViewById<TextView>(R.id.tv_audio_download_all)!!.setOnClickListener {
            // Passes this screen's bookId rather than download_book_id, and each entity already
            // carries the voice code and name.
            ReaderRepository.getInstance().addDownloadAudio(bookId, chapters)
            ToastUtils.show("已加入下载")
        }
        ReaderRepository.getInstance().loadVolumesAndChaptersAsync(intent.getIntExtra("download_book_id", bookId), true) { result: DataResult<VolumeAndChapterBean>? ->
            runOnUiThread {
                // Clearing first means a later result replaces the list instead of being appended
                // to it.
                chapters.clear()
                // A null result or a null chapter list leaves the list empty; null chapters are
                // dropped and a null name becomes "".
                result?.result?.chapters?.filterNotNull()?.forEach {
                    // Each entity takes this screen's bookId, cover and voice, not the id the
                    // chapters were loaded with.
                    chapters.add(DownloadAudioEntity(it.chapter_id, bookId, it.seq_id, bookName, it.name ?: "", 0, 0, cover, voiceCode, "", voiceName))
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private inner class ChapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a TextView built in code, with padding given in pixels, so no item layout is
         * inflated.
         */
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = chapters[position].chapterName
        }

        override fun getItemCount(): Int = chapters.size
    }

    companion object {
        fun start(context: Context, downloadBookId: Int, bookId: Int, tingBookId: Int, voiceCode: String, voiceIcon: String,
                  voiceName: String, cover: String, bookName: String) {
            // These extra keys must match the keys onCreate reads.
            context.startActivity(Intent(context, AudioChapterDownloadActivity::class.java)
                .putExtra("download_book_id", downloadBookId)
                .putExtra("book_id", bookId)
                .putExtra("ting_book_id", tingBookId)
                .putExtra("voice_code", voiceCode)
                .putExtra("voice_icon", voiceIcon)
                .putExtra("voice_name", voiceName)
                .putExtra("cover", cover)
                .putExtra("book_name", bookName))
        }
    }
}
