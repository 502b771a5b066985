/*
 * Binds a one-row home-mall card, made of a voice button, a right-hand background image and a
 * single book slot, for list items of type MMLantern3by1Bean. onCreate inflates the layout and
 * wraps it in LanternVh, and onBind fills it from the item's thematic object. The book slot comes
 * from two records kept in MMKV: the last audiobook listened to and the last book read. The
 * thematic's recommended book is the fallback, and each choice sets its own cover, title, audio
 * tag and click target. Every click, and each bind of a matching item, is reported to NewStat
 * under the wkr337 page with ids built from item.key.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rankStyle

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean
import com.zennora.reader.jinshu.lib_ui.data.bean.MMLantern3by1Bean
import com.zennora.reader.jinshu.lib_ui.databinding.CommonMainMallLantern3By1TypeBinding
import org.json.JSONObject

//灯笼样式
class MainMallLantern3by1Type : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, MainMallLantern3by1Type.LanternVh> {

    /**
     * Holds only the generated view binding, and onBind reaches every view through it, so the
     * holder keeps no state of its own between binds.
     */
    class LanternVh(val binding: CommonMainMallLantern3By1TypeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): LanternVh {

        // Inflates with the application context rather than the supplied one; parent is passed
        // with attachToRoot false so RecyclerView can attach the view itself.
        val binding = CommonMainMallLantern3By1TypeBinding.inflate(LayoutInflater.from(Utils.getApp()), parent, false)
        return LanternVh(binding)
    }

    override fun onBind(
        holder: LanternVh,
        position: Int,
        item: Any?
    ) {
        // Any other item type is ignored entirely: no views are touched and no show event is
        // recorded.
        if (item is MMLantern3by1Bean) {

            val binding = holder.binding
            // When thematic is null the card keeps whatever the holder last showed, and only the
            // show event at the end is sent.
            item.thematic?.let { thematic: CommonRankItemBean.ThematicObject ->
                if (TextUtils.isEmpty(thematic.voiceDeeplink) == false) {
                    // The voice button gets a click handler only for a non-empty deeplink; the
                    // handler opens the deeplink first and then reports the click with the 01
                    // suffix.
                    binding.ivVoice.setOnClickListener {
                        RouterManager.getInstance().openDeeplink(Utils.getContext(), thematic.voiceDeeplink)

                        val ext = JSONObject()
                        ext.put("voice_deeplink", thematic.voiceDeeplink)
                        NewStat.getInstance().reportClick(
                            null,
                            "wkr337",
                            "wkr337_${item.key}",
                            "wkr337_${item.key}01",
                            "", System.currentTimeMillis(), ext
                        )
                    }


                }
                if (TextUtils.isEmpty(thematic.voiceImage) == false) {
                    Glide.with(Utils.getContext()).asBitmap().load(thematic.voiceImage)
                        .into(binding.ivVoice)
                }
                if (TextUtils.isEmpty(thematic.rightBgImage) == false) {
                    Glide.with(Utils.getContext()).asBitmap().load(thematic.rightBgImage)
                        .into(binding.ivRightBg)
                }
                // Both history records are read from MMKV on every bind, so the slot reflects what
                // was stored when the row was last rebound.
                val mmkvReadAudio: ReaderReadingAudio? = MMKVUtils.getInstance().getObject(
                    "mmkv_key_reading_audio",
                    ReaderReadingAudio::class.java
                )
                val mmkvReadBook: ReaderReadingBook? = MMKVUtils.getInstance().getObject(
                    "mmkv_key_reading_book",
                    ReaderReadingBook::class.java
                )

                // Picks the audiobook only when it exists and either there is no book record or it
                // was listened to strictly later. For example, listenTime 200 against readTime 150
                // shows the audiobook, while equal times of 200 fall through to the book branch.
                if (mmkvReadAudio != null && (mmkvReadBook == null || mmkvReadAudio.listenTime > mmkvReadBook.readTime)) {

                    Glide.with(Utils.getContext()).asBitmap().load(mmkvReadAudio.coverUrl).placeholder(R.mipmap.default_book_cover)
                        .into(binding.ivBookCover)

                    // Both history branches use this fixed title; only the default branch takes
                    // its title from thematic.
                    binding.tvBookTitle.text = "最近阅读"
                    binding.ivAudioTag.visibility = View.VISIBLE

                    // The handler captures this record, so a tap opens the audiobook that was
                    // current at bind time even if MMKV changes later.
                    binding.layoutBook.setOnClickListener {

                        val ext = JSONObject()
                        ext.put("audio_book_id", mmkvReadAudio.audio_book_id)
                        // Book-slot clicks use the 02 suffix, which keeps them apart from the
                        // voice button's 01.
                        NewStat.getInstance().reportClick(
                            null,
                            "wkr337",
                            "wkr337_${item.key}",
                            "wkr337_${item.key}02",
                            "", System.currentTimeMillis(), ext
                        )

                        JumpPageUtil.openAudioBook(mmkvReadAudio.audio_book_id)
                    }

                } else if (mmkvReadBook != null) {
                    // Reached when there is no audio record, or when the book record is at least
                    // as recent as the audio record.
                    Glide.with(Utils.getContext()).asBitmap().load(mmkvReadBook.coverUrl).placeholder(R.mipmap.default_book_cover)
                        .into(binding.ivBookCover)

                    binding.tvBookTitle.text = "最近阅读"
                    binding.ivAudioTag.visibility = View.GONE

                    binding.layoutBook.setOnClickListener {

                        val ext = JSONObject()
                        // The ext key is book_id here and audio_book_id in the audio paths.
                        ext.put("book_id", mmkvReadBook.bookId)
                        NewStat.getInstance().reportClick(
                            null,
                            "wkr337",
                            "wkr337_${item.key}",
                            "wkr337_${item.key}02",
                            "", System.currentTimeMillis(), ext
                        )

                        JumpPageUtil.openBook(mmkvReadBook.bookId, 0)
                    }
                } else {
                    //默认显示推荐书籍
                    Glide.with(Utils.getContext()).asBitmap().load(thematic.recommendBookCover)
                        .placeholder(R.mipmap.default_book_cover).into(binding.ivBookCover)

                    binding.tvBookTitle.text = thematic.recommendTitle
                    // Any isAudioBook value other than 0 counts as an audiobook, both for this tag
                    // and for the click target below.
                    binding.ivAudioTag.visibility = if (thematic.isAudioBook == 0) View.GONE else View.VISIBLE

                    binding.layoutBook.setOnClickListener {
                        // recommendBookId is passed as a book id or an audiobook id depending on
                        // this same flag.
                        if (thematic.isAudioBook == 0) {

                            val ext = JSONObject()
                            ext.put("book_id", thematic.recommendBookId)
                            NewStat.getInstance().reportClick(
                                null,
                                "wkr337",
                                "wkr337_${item.key}",
                                "wkr337_${item.key}02",
                                "", System.currentTimeMillis(), ext
                            )

                            // In this default branch the audio tag is set when the card is bound
                            // and set again when it is tapped.
                            binding.ivAudioTag.visibility = View.GONE
                            JumpPageUtil.openBook(thematic.recommendBookId, 0)
                        } else {

                            val ext = JSONObject()
                            ext.put("audio_book_id", thematic.recommendBookId)
                            NewStat.getInstance().reportClick(
                                null,
                                "wkr337",
                                "wkr337_${item.key}",
                                "wkr337_${item.key}02",
                                "", System.currentTimeMillis(), ext
                            )

                            binding.ivAudioTag.visibility = View.VISIBLE
                            JumpPageUtil.openAudioBook(thematic.recommendBookId)
                        }
                    }
                }
            }

            // Runs for every bound lantern item, whether or not thematic was present, and again on
            // each rebind. It shares the 01 element id with the voice click and sends an empty
            // ext.
            val ext = JSONObject()
            NewStat.getInstance().recordShow(null, "wkr337", "wkr337_${item.key}", "wkr337_${item.key}01", "", System.currentTimeMillis(), ext)
        }
    }

}
