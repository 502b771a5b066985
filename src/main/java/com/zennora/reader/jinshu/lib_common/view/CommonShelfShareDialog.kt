/*
 * Bottom popup with three options and a close control. Each option tap calls the matching Listener
 * method, so the caller decides what the options do.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.databinding.PopCommonShelfShareBinding

class CommonShelfShareDialog(context: Context, val listener:Listener) : BottomPopupView(context) {

    /**
     * Methods map by position: firstOption calls onFirstOption, secondOption calls onSecondOption,
     * and thirdOption calls onThirdOption.
     */
    interface Listener{
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_shelf_share
    }

    /**
     * Each option notifies its listener method and then calls dismiss().
     */
    override fun onCreate() {
        super.onCreate()
        // If binding yields null, no handlers are attached and no listener method is ever called.
        val binding = DataBindingUtil.bind<PopCommonShelfShareBinding>(popupImplView)
        binding?.apply {
            firstOption.setOnClickListener { onFirstOptionClicked(it) }
            thirdOption.setOnClickListener {onThirdOptionClicked(it) }
            secondOption.setOnClickListener { onSecondOptionClicked(it)}
            close.setOnClickListener { onCloseClicked(it) }

        }
    }
    /**
     * Close calls only dismiss() and notifies no listener method, so a dismissal is told apart from a
     * chosen option.
     */
    private fun onCloseClicked(view: View?){
        this.dismiss()
    }

    private fun onFirstOptionClicked(view: View?){
        listener.onFirstOption()
        this.dismiss()
    }

    private fun onSecondOptionClicked(view: View?){
        listener.onSecondOption()
        this.dismiss()
    }

    private fun onThirdOptionClicked(view: View?){
        listener.onThirdOption()
        this.dismiss()
    }
}
