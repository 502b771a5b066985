/*
 * Keeps a tab list and one book context, both set by setData, and gives ViewPager2 one
 * ManageVoicePackageFragment per tab. Every page gets the same bookId, seqId, im and bookName, so
 * the tabs only fix how many pages there are.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceTabBean
import com.zennora.reader.jinshu.module_reader.ui.voice.fragment.ManageVoicePackageFragment

/**
 * The voice pack page's tabs: one voice list page a tab, for the book and chapter the page was
 * opened with.
 */
class VoicePackageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val tabs = ArrayList<VoiceTabBean>()
    private var bookId = -1
    private var seqId = 1
    private var im = ""
    private var bookName = ""

    /**
     * Replaces all tabs and the context, then refreshes the whole pager. Before the first call
     * there are no tabs, bookId is -1 and seqId is 1.
     */
    fun setData(tabs: List<VoiceTabBean>, bookId: Int, seqId: Int, im: String, bookName: String) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        this.bookId = bookId
        this.seqId = seqId
        this.im = im
        this.bookName = bookName
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * The position only picks the page slot; the fragment's arguments do not depend on it.
     */
    override fun createFragment(position: Int): Fragment =
        ManageVoicePackageFragment.newInstance(bookId, seqId, im, bookName)
}
