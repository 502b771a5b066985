package com.zennora.reader.jinshu.module_mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineMedalListFragment

/**
 * The medal page's tabs, one list a title: the first the medals the user has, the others all.
 */
class MineMedalPagerAdapter(activity: FragmentActivity, private val titles: Array<String>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = MineMedalListFragment.newInstance(position == 0)
}
