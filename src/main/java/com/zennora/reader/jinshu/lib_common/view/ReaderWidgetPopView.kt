/*
 * Bottom popup that previews a reading book at one of two sizes and reports the user's choice.
 * onCreate binds the layout, wires both buttons and fills either the small layout (type 0,
 * labelled 2 x 2) or the large one, which also shows the last chapter (type 1, 4 x 2). Each button
 * dismisses the popup and then calls its listener method.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook
import com.zennora.reader.jinshu.lib_common.databinding.CommonReaderWidgetPopViewBinding

class ReaderWidgetPopView(
    context: Context,
    val type: Int,
    val readingBook: ReaderReadingBook,
    val listener: Listener
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        // If binding returns null, neither button gets a click handler and no book data is filled
        // in.
        DataBindingUtil.bind<CommonReaderWidgetPopViewBinding>(popupImplView)?.let { binding ->
            binding.cancelView.setOnClickListener {
                onNegativeClick(it)
            }
            binding.confirmView.setOnClickListener {
                onPositiveClick(it)
            }

            // Any type other than 0 or 1 leaves both layouts' visibility and the size label as the
            // layout file defines them.
            if (type == 0) {
                binding.largeWidgetLayout.visibility = View.GONE
                binding.smallWidgetLayout.visibility = View.VISIBLE
                Glide.with(context).asBitmap().load(readingBook.coverUrl).into(binding.smallCover)
                binding.smallBookName.text = readingBook.bookName
                binding.widgetSize.text = "2 x 2"
            } else if (type == 1) {
                binding.largeWidgetLayout.visibility = View.VISIBLE
                binding.smallWidgetLayout.visibility = View.GONE
                Glide.with(context).asBitmap().load(readingBook.coverUrl).into(binding.largeCover)
                binding.largeBookName.text = readingBook.bookName
                binding.lastChapter.text = "上次读到：" + readingBook.chapterName
                binding.widgetSize.text = "4 x 2"
            }
        }
    }

    private fun onPositiveClick(view: View) {
        // dismiss() runs before the listener is called, on both buttons.
        dismiss()
        listener.onReadingBookSelected(readingBook)
    }

    private fun onNegativeClick(view: View) {
        dismiss()
        listener.onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_reader_widget_pop_view
    }

    /**
     * Only the two buttons call this listener, so closing the popup any other way reports nothing.
     */
    interface Listener {
        fun onReadingBookSelected(book: ReaderReadingBook)
        fun onCancel()
    }
}
