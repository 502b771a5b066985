/*
 * Feeds ViewPager2 one page per AdapterBean, which pairs a rank id with the fragment shown for it.
 * setBeans replaces the list that createFragment and getItemCount both read, so page positions
 * follow the last list set.
 */
package com.zennora.reader.jinshu.module_novel.adapter.cartoon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class CartoonRankFragmentPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var beans = ArrayList<AdapterBean>()
    fun getBean(position: Int): AdapterBean {
        return beans[position]
    }

    /**
     * A null list empties the pager; any other list is held by reference.
     */
    fun setBeans(list: ArrayList<AdapterBean>?) {
        if (list == null) {
            beans.clear()
            notifyDataSetChanged()
            return
        }
        beans = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
       return beans[position].fragment
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    data class AdapterBean(val rankId: String?, val fragment: Fragment)
}
