/*
 * Binds guide items into image cards with an optional button label, and routes each image tap by
 * the item's numeric type. A tap first reports the type and deep link. Type 5 then follows the
 * deep link, types 1 to 4 open the reader cover for a book, and any other type is only reported.
 * The book is the reading book stored in MMKV if there is one, else the mutable bookId field, else
 * the default page opens.
 */
package com.zennora.reader.jinshu.module_main.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.StateUserGuideUtil
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_main.databinding.MainAdaptrGuideInfoListBinding
import com.zennora.reader.jinshu.module_mine.data.bean.UserGuideInfoItemBean

import com.alibaba.android.arouter.launcher.ARouter

class GuideInfoListAdapter(
    val beans: List<UserGuideInfoItemBean>,
    val source: String?
) : RecyclerView.Adapter<GuideInfoListAdapter.GuideHolder>() {

    /**
     * Fallback book id used only when no reading book is stored; it is set from outside after
     * construction, and only values above 1 lead to the reader.
     */
    var bookId: Int = 0

    class GuideHolder(val binding: MainAdaptrGuideInfoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GuideHolder, position: Int) {
        val count = CollectionUtils.size(beans)
        /**
         * Skips binding when the position is outside the list, so the holder keeps whatever it
         * showed before.
         */
        if (count > position) {
            val bean = beans[position]
            Glide.with(Utils.getApp()).asBitmap().load(bean.image).into(holder.binding.ivGuide)
            // An empty or null btnText hides the button, so a recycled row does not keep an old
            // label.
            if (!TextUtils.isEmpty(bean.btnText)) {
                holder.binding.tvBtn.visibility = View.VISIBLE
                holder.binding.tvBtn.text = bean.btnText
            } else {
                holder.binding.tvBtn.visibility = View.GONE
            }
            holder.binding.ivGuide.setOnClickListener { onGuideClick(bean, it) }
        }
    }

    private fun onGuideClick(
        bean: UserGuideInfoItemBean,
        view: View
    ) {
        // A null type skips both the report and the navigation.
        bean.type?.toInt()?.let {
            StateUserGuideUtil.reportGuideClick(source, it.toString(), bean.deepLink)
            if (it == 5) {
                if (!TextUtils.isEmpty(bean.deepLink)) {
                    RouterManager.getInstance().jumpByDeeplink(Utils.getApp(), bean.deepLink)
                }
            } else if (it in 1..4) {
                val readingBook =
                    MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook::class.java)
                if (readingBook != null) {
                    //有最近阅读书籍的解锁
                    ARouter.getInstance().build("/reader/main/container")
                        .withInt("book_id", readingBook.bookId)
                        .withBoolean("jump_cover", true)
                        .withInt("jump_reader_mask_type", it)
                        .navigation()
                } else if (bookId > 1) {
                    ARouter.getInstance().build("/reader/main/container")
                        .withInt("book_id", bookId)
                        .withBoolean("jump_cover", true)
                        .withInt("jump_reader_mask_type", it)
                        .navigation()
                } else {
                    JumpPageUtil.jumpDefaultPage()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideHolder {
        val binding =
            MainAdaptrGuideInfoListBinding.inflate(LayoutInflater.from(Utils.getApp()), parent, false)
        return GuideHolder(binding)
    }

    override fun getItemCount(): Int {
        return CollectionUtils.size(beans)
    }
}
