/*
 * Shows the user's gifts in a paged list with pull-to-refresh and load-more, and each row has a
 * button that follows the row's deep link. The swipe layout starts with both gestures off. The
 * first refreshState emission turns refresh back on, and a successful page turns load-more on.
 * Refresh results replace the list, while load-more results are appended. Load-more switches
 * itself off once a page comes back shorter than the view model's page size. An empty-state view
 * is attached as the adapter's empty view and appears whenever the list has no rows.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomFooter
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomHeader
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.adapter.MyGiftListAdapter
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMyGiftLayoutBinding
import com.zennora.reader.jinshu.module_mine.viewmodel.MyGiftListActivityViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import statusbar.StatusBarUtils2
import toast.ToastUtils

/**
 * 我的礼物界面
 */
@Route(path = "/mine/activity/gift_list")
class MyGiftListActivity : BaseViewBindingActivity<ActivityMyGiftLayoutBinding>(), OnRefreshListener, OnLoadMoreListener {

    private val viewModel: MyGiftListActivityViewModel by viewModels()

    private val adapter by lazy {
        MyGiftListAdapter()
    }

    private val stateView: WsDefaultView by lazy {
        WsDefaultView(this)
    }

    override fun inflateBinding(): ActivityMyGiftLayoutBinding {
        return ActivityMyGiftLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAmgl)

        initView()
        observeData()
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    /**
     * Used both for the first load in onCreate and from the onRefresh callback.
     */
    private fun loadData() {
        // The result goes through refreshState, whose observer clears the list before adding the
        // first page.
        viewModel.refresh()
    }

    private fun observeData() {
        viewModel.refreshState.observe(this) {
            // This runs on every emission, Loading included, so the header animation stops and
            // pull-to-refresh becomes available after the first result of any kind.
            mViewBinding.srlAmgl.finishRefresh()
            mViewBinding.srlAmgl.setEnableRefresh(true)
            when(it) {
                is UIState.Loading -> {

                }
                is UIState.Success -> {
                    // Clears the current rows so that a refresh replaces the list rather than
                    // appending to it.
                    adapter.submitList(null)
                    // With null data the list stays empty and the state view is set back to the
                    // state that initView gives it.
                    it.data?.let { list ->
                        adapter.addAll(list)
                        mViewBinding.srlAmgl.setEnableLoadMore(true)
                    } ?: kotlin.run { stateView.setState(1) }
                }
                is UIState.Error -> {
                    ToastUtils.show(it.error.errorMsg)
                    // A failed refresh keeps any rows already shown but stops further paging.
                    mViewBinding.srlAmgl.setEnableLoadMore(false)
                }
                is UIState.State -> {}
            }
        }

        viewModel.loadMoreState.observe(this) {
            mViewBinding.srlAmgl.finishLoadMore()
            when(it) {
                is UIState.Loading -> {

                }
                is UIState.Success -> {
                    it.data?.let { list ->
                        adapter.addAll(list)
                        // A short page marks the end: with a page size of 20, a page of 12
                        // disables load-more, while a full page of 20 keeps it on.
                        if(list.size < viewModel.pageSize) {
                            mViewBinding.srlAmgl.setEnableLoadMore(false)
                        } else {
                            mViewBinding.srlAmgl.setEnableLoadMore(true)
                        }
                    } ?: kotlin.run {
                        // A null page is treated as the end of the list.
                        mViewBinding.srlAmgl.setEnableLoadMore(false)
                    }
                }
                is UIState.Error -> {
                    // A failed load-more only shows a toast; load-more stays enabled, so the user
                    // can pull again.
                    ToastUtils.show(it.error.errorMsg)
                }
                is UIState.State -> {}
            }
        }
    }

    private fun initView() {

        mViewBinding.tlAmgl.setOnLeftClickListener {
            finish()
        }

        mViewBinding.srlAmgl.run {
            // Both gestures stay off until observeData's handlers turn them on, so neither can
            // fire before the first load has answered.
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setRefreshHeader(WsCustomHeader(this@MyGiftListActivity))
            setHeaderHeight(30f)
            setRefreshFooter(WsCustomFooter(this@MyGiftListActivity))
            setFooterHeight(30f)
            setOnRefreshListener(this@MyGiftListActivity)
            setOnLoadMoreListener(this@MyGiftListActivity)
        }

        stateView.run {
            setState(1)
            refreshView()
            setEmptyDataIcon(R.drawable.icon_common_empty_box)
            setEmptyDataTips("暂无礼品")
            setEmptyTextColor(Color.parseColor("#999999"))
        }

        adapter.run {
            isEmptyViewEnable = true
            // With the empty view enabled, the adapter shows stateView in place of rows whenever
            // it holds no items.
            emptyView = stateView
        }
        mViewBinding.rvAmgl.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.tv_item_imgl_btn) { adapter, view, position ->
            val item = adapter.getItem(position)
            // Navigation is handed to RouterManager with the row's deepLink, which may be null.
            RouterManager.getInstance().navigateByDeepLink(this,item?.deepLink)
        }

        // Applies the page-mode colours once while the view is being built.
        refreshUIWithNightChange()
    }

    override fun refreshUIWithNightChange() {
        mViewBinding.vAmglBg.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    baseContext,
                    PageModeUtils.getCurrentMode().getBgResF6F6F6()
                )
            )
        )
        mViewBinding.tlAmgl.setTitleTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().getTextResColor333333()
            )
        )
        mViewBinding.tlAmgl.setBackGroundColorTint(
            PageModeUtils.getCurrentMode().getBgResFFFFFF()
        )
        // Rebinds all rows so the item views pick up the new mode's colours.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
