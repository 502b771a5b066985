/*
 * Shows practice texts as banner pages and colors each page's text against a recorded result text.
 * onBindView fills a page with plain content, intro and a page counter. A partial bind with the
 * payload "check" runs highlightText, which marks mismatches red, counts errors and reports pass
 * or fail to the listener; "reset" restores the plain text. checkPassed is shared by every page,
 * so it holds the outcome of the latest check or reset.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutVoiceBannerTextItemBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceTextBean
import com.youth.banner.adapter.BannerAdapter

class VoiceBannerTextAdapter(private val checkResultListener: OnCheckResultListener) : BannerAdapter<VoiceTextBean, VoiceBannerTextAdapter.VoiceBannerTextViewHolder>(null) {

    /**
     * Starts true, is set by each check and is cleared by reset.
     */
    private var checkPassed = true

    override fun onCreateHolder(
        parent: ViewGroup, viewType: Int
    ): VoiceBannerTextViewHolder {
        return VoiceBannerTextViewHolder(
            ReaderLayoutVoiceBannerTextItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Walks contentText with i and recordResultText with j. Characters that are not letters or
     * digits keep the original color and advance only i, so punctuation costs no error inside the
     * loop. Example: "ab, cd" against "abcx" matches a, b and c, skips ", " and counts d against x
     * as 1 error.
     */
    private fun highlightText(holder: VoiceBannerTextAdapter.VoiceBannerTextViewHolder, position: Int) {
        val data = mDatas[position]
        val spannableString: SpannableString = SpannableString(data.contentText)
        val contentLen = data.contentText.length
        val recordTextLen = data.recordResultText.length

        val firstColor = holder.binding.tvContent.currentTextColor
        var i = 0
        var j = 0
        var errorNum = 0
        while (i < contentLen && j < recordTextLen) {
            if (!Character.isLetterOrDigit(data.contentText[i])) {
                spannableString.setSpan(
                    ForegroundColorSpan(firstColor), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i++
                continue
            }
            if (data.contentText[i] == data.recordResultText[j]) {
                spannableString.setSpan(
                    ForegroundColorSpan(firstColor), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                errorNum++
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            i++
            j++
        }
        // When exactly one content character is left unread, it keeps the original color and is
        // not counted. Otherwise every character from i onward is red and counted, punctuation
        // included: against "ab", "ab, cd" stops at i = 2 and adds 4 errors. Extra recorded
        // characters are ignored.
        if (i == contentLen - 1) {
            spannableString.setSpan(
                ForegroundColorSpan(firstColor), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            while (i < contentLen) {
                errorNum++
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i++
            }
        }
        // Up to 6 errors passes; an empty content text gives 0 errors and passes.
        checkPassed = errorNum <= 6

        holder.binding.tvContent.setText(spannableString)
        // Runs the callback in a later main-thread message, not inside this bind; it reads
        // checkPassed only when it runs.
        holder.itemView.post {
            checkResultListener.onCheckResult(position, checkPassed)
        }
    }

    override fun onBindView(
        holder: VoiceBannerTextAdapter.VoiceBannerTextViewHolder?,
        data: VoiceTextBean?,
        position: Int,
        size: Int
    ) {
        data ?: return
        holder ?: return

        holder.binding.tvContent.text = data.contentText
        holder.binding.tvIntro.text =
            if (TextUtils.isEmpty(data.intro)) "" else data.intro
        holder.binding.tvPageNumber.text = holder.itemView.context.resources.getString(
            R.string.reader_create_voice_text_page_number, position+1, itemCount
        )
    }

    /**
     * Each payload is cast to String, so any other payload type throws. Other strings are ignored,
     * and an empty list leaves only the super bind.
     */
    override fun onBindViewHolder(holder: VoiceBannerTextViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        for (item in payloads) {
            val payload = item as String
            if (payload == "check") {
                highlightText(holder, position)
            } else if (payload == "reset") {
                // Setting the plain content drops the color spans; the flag turns false without a
                // listener call.
                checkPassed = false
                val data = mDatas[position]
                holder.binding.tvContent.setText(data.contentText)
                holder.binding.tvIntro.text =
                    if (TextUtils.isEmpty(data.intro)) "" else data.intro
            }
        }
    }

    class VoiceBannerTextViewHolder(val binding: ReaderLayoutVoiceBannerTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnCheckResultListener {
        fun onCheckResult(position: Int, passed: Boolean)
    }
}
