/*
 * Binds search suggestion rows. Each row shows the suggested word, rendered from HTML when
 * highlighted markup is present, plus a badge marking the suggestion as an author or a tag.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutVoiceSearchKeyWordItemBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.RelatedListBean

class SearchKeywordAdapter : BaseQuickAdapter<RelatedListBean, DataBindingHolder<ReaderLayoutVoiceSearchKeyWordItemBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderLayoutVoiceSearchKeyWordItemBinding> {
        return DataBindingHolder(R.layout.reader_layout_voice_search_key_word_item,parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutVoiceSearchKeyWordItemBinding>,
        position: Int,
        bean: RelatedListBean?
    ) {
        bean ?: return
        holder.binding.apply {
            // highlightName is used when it is non-null and non-empty; otherwise the plain
            // relatedWord is shown, so only one of the two appears.
            if(!TextUtils.isEmpty(bean.highlightName)){
                // The flagged fromHtml overload exists from API 24 (N), so older devices use the
                // one-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    this.keywordText.text = Html.fromHtml(bean.highlightName,Html.FROM_HTML_MODE_COMPACT)
                }else{
                    this.keywordText.text = Html.fromHtml(bean.highlightName)
                }
            }else {
                this.keywordText.text = bean.relatedWord
            }
            // relatedType 1 gets an orange author badge with white text, and 2 and 4 share the
            // grey outlined tag badge. Any other value hides the badge. Each branch sets the
            // visibility, so a recycled row never keeps an old badge.
            when(bean.relatedType){
                1 ->{//作者
                    this.tagText.visibility = View.VISIBLE
                    this.tagText.text = "作者"
                    this.tagText.setTextColor(ContextCompat.getColor(context,R.color.white))
                    this.tagText.background = ContextCompat.getDrawable(context,R.drawable.shape_ff8e00_r3)
                }
                2,4 ->{//标签
                    this.tagText.visibility = View.VISIBLE
                    this.tagText.text = "标签"
                    this.tagText.setTextColor(ContextCompat.getColor(context,R.color.color_666666))
                    this.tagText.background = ContextCompat.getDrawable(context,R.drawable.shape_stroke_cccccc_r3)
                }
                else ->{
                    this.tagText.visibility = View.GONE
                }
            }
        }
    }
}
