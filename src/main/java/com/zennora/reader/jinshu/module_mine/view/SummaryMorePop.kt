/*
 * An XPopup bottom sheet on mine_pop_summary_more whose delete row calls the listener and whose
 * cancel row dismisses the sheet.
 */
package com.zennora.reader.jinshu.module_mine.view

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.databinding.MinePopSummaryMoreBinding

/**
 * The "more" sheet of a summary: delete (the listener deletes it) or cancel.
 */
class SummaryMorePop(context: Context, private val listener: Listener) : BottomPopupView(context) {

    interface Listener {
        fun onDelete()
    }

    override fun getImplLayoutId(): Int = R.layout.mine_pop_summary_more

    override fun onCreate() {
        super.onCreate()
        // DataBindingUtil returns null if the layout has no binding; in that case no row gets a
        // click handler.
        val binding = DataBindingUtil.bind<MinePopSummaryMoreBinding>(popupImplView) ?: return
        // The sheet stays open, and closing it is left to the listener.
        binding.tvSummaryDelete.setOnClickListener { listener.onDelete() }
        binding.tvSummaryCancel.setOnClickListener { dismiss() }
    }
}
