/*
 * Shows a two-tab medal screen in which each tab is a page of MineMedalPagerAdapter in a
 * ViewPager2. onCreate calls initView, which wires the back button, sets the adapter and registers
 * a tab-selection listener before setupTabs lets TabLayoutMediator build one custom tab view per
 * page. The listener passes each selected or unselected tab to updateTabState, which recolours
 * that tab's label and swaps which of its two underline views shows. onDestroy removes the
 * listeners.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.adapter.MineMedalPagerAdapter
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMyMedalBinding

/**
 * @Description 我的勋章页
 */
@Route(path = "/mine/activity/my/myMedal")
class MyMedalActivity  :BaseViewBindingActivity<ActivityMyMedalBinding>() {

    /**
     * The mediator indexes this array by page position, so it needs an entry for every page the
     * adapter reports.
     */
    val tabTitles = arrayOf("已获得","全部")

    /**
     * Built when the activity object is created, with the activity as host, but only attached to
     * the pager in initView.
     */
    val pagerAdapter: MineMedalPagerAdapter =
        MineMedalPagerAdapter(this@MyMedalActivity,tabTitles)

    override fun inflateBinding(): ActivityMyMedalBinding {
        return ActivityMyMedalBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        mViewBinding.ivBack.setOnClickListener { view ->
            finish()
        }
        mViewBinding.viewPager2.adapter = pagerAdapter
        mViewBinding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab just ends the callback. An exception thrown while restyling is caught
                // here, so it never leaves the listener.
                tab?.run {
                    try {
                        updateTabState(this,true)
                    }catch (e:Exception){

                    }
                }?:run {
                    return
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    try {
                        updateTabState(this,false)
                    }catch (e:Throwable){

                    }
                }?:run {
                    return
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        setupTabs(mViewBinding.tabLayout,mViewBinding.viewPager2)

    }

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager2) {
        // With two pages, a limit of 2 keeps the other page retained instead of recreated when
        // swiping.
        viewPager.offscreenPageLimit = 2
        val mediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->
            val customView: View = LayoutInflater.from(this@MyMedalActivity)
                .inflate(R.layout.mine_medal_tab_layout, null)
            val tvTag = customView.findViewById<TextView>(R.id.tv_medal_lab)
            tvTag?.text = tabTitles[position]
            // updateTabState only changes text colour when the tag is non-null, so setting it here
            // is what enables recolouring.
            tab.tag = tabTitles[position]
            tab.customView = customView
        }
        mediator.attach()
        // Opens on the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false)
    }

    // 更新Tab选中和未选中状态
    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        // Returns early during teardown so the views of a finishing activity are left alone.
        if (isFinishing || isDestroyed) return

        val customView: View? = tab.customView
        customView?.run {
            // 查找 TextView 和 View 控件（用于改变字体颜色和粗细）
            val tvTag = findViewById<TextView?>(R.id.tv_medal_lab)
            val lineInaction = findViewById<View?>(R.id.view_medal_line_inaction)
            val lineAction = findViewById<View?>(R.id.view_medal_line_action)

            // Both branches set bold text. They differ only in colour and in which underline is
            // visible. INVISIBLE keeps the hidden line's space, so the tab's size stays the same.
            if (isSelected) {
                // 选中状态：设置文字颜色为特定颜色，字体加粗
                tvTag?.run {
                    typeface = Typeface.DEFAULT_BOLD
                    if (tab.tag != null) {
                        setTextColor(ContextCompat.getColor(
                            this@MyMedalActivity,
                            R.color.color_dc7f00
                        ))
                    }
                }
                lineInaction?.visibility = View.INVISIBLE
                lineAction?.visibility = View.VISIBLE
            } else {
                // 未选中状态：设置文字颜色为默认颜色，字体加粗
                tvTag?.run {
                    typeface = Typeface.DEFAULT_BOLD
                    if (tab.tag != null) {
                        setTextColor(ContextCompat.getColor(this@MyMedalActivity,
                            R.color.color_63656a))
                    }
                }
                lineInaction?.visibility = View.VISIBLE
                lineAction?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every tab-selection listener on the layout, including the one added in initView.
        mViewBinding.tabLayout.clearOnTabSelectedListeners()
    }
}
