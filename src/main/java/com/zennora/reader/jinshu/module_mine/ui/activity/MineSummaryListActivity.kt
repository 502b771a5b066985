/*
 * Shows a paged list of saved reading summaries grouped by book. The list has a fixed header row
 * at index 0, a book row (type 1) opening each group and one row (type 2) per summary. onResume or
 * a pull gesture calls fetchSummaries, the view model requests a page, and the observer set up in
 * onCreate flattens each result into rows, then appends them to or replaces summaryListBeans.
 * pageIndex is shared by these paths: it resets to 0 for a fresh load and advances only after a
 * non-empty page. Deleting through the more-menu popup edits the same list in place, then asks the
 * view model to delete the summary.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.domain.request.ReaderSummaryListViewModel
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil
import com.zennora.reader.jinshu.lib_common.view.CustomFooter
import com.zennora.reader.jinshu.lib_common.view.CustomHeader
import com.zennora.reader.jinshu.module_mine.adapter.SummaryListAdapter
import com.zennora.reader.jinshu.module_mine.data.bean.SummaryListItemBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMineSummaryListBinding
import com.zennora.reader.jinshu.module_mine.view.SummaryMorePop
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import toast.ToastUtils

@Route(path = "/mine/summaryList")
class MineSummaryListActivity : BaseViewBindingActivity<ActivityMineSummaryListBinding>(),
    SummaryListAdapter.Listener{
    /**
     * At most one popup is kept; any shown one is dismissed before a new one replaces it on each
     * more-click.
     */
    private var summaryMorePop: SummaryMorePop? = null
    /**
     * Page number for the next request; when a response arrives while it is 0, the list is
     * replaced instead of appended.
     */
    private var pageIndex = 0
    /**
     * Type-0 row with null data, re-added at index 0 on every reload; onMoreClick ignores it
     * because its data is null.
     */
    private val headerItem = SummaryListItemBean(0, null, false)
    /**
     * The adapter holds this same list, so every change here is followed by notifyDataSetChanged.
     */
    private val summaryListBeans = ArrayList<SummaryListItemBean>()
    /**
     * Seeds the header row before the adapter first sees the list; first accessed in onCreate when
     * attached to the RecyclerView.
     */
    private val adapter by lazy {
        if (CollectionUtils.isEmpty(summaryListBeans)) {
            summaryListBeans.add(headerItem)
        }
        SummaryListAdapter(summaryListBeans, this)
    }
    private val viewModel by viewModels<ReaderSummaryListViewModel>()
    private val pageSize = 5

    override fun inflateBinding(): ActivityMineSummaryListBinding {
        return ActivityMineSummaryListBinding.inflateView(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //点击返回按钮
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        mViewBinding.rvSummary.layoutManager = LinearLayoutManager(this@MineSummaryListActivity, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rvSummary.adapter = adapter
        // Fades in the nav bar background as the list scrolls.
        mViewBinding.rvSummary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolled = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dy:你滑动的距离，向上滑为正，向下滑为负
                scrolled += dy
                // Running sum of dy, so e.g. 50 px of net scroll gives alpha 0.25, and 200 px or
                // more is fully opaque.
                val absY = Math.abs(scrolled)
                if (absY >= 200) {
                    mViewBinding.viewNavBg.alpha = 1f
                } else {
                    mViewBinding.viewNavBg.alpha = absY * 1.0f / 200
                }
            }
        })
        val header = CustomHeader(this@MineSummaryListActivity)
        mViewBinding.srlSummary.setRefreshHeader(header)
        val footer = CustomFooter(this@MineSummaryListActivity)
        mViewBinding.srlSummary.setRefreshFooter(footer)
        mViewBinding.srlSummary.setDragRate(0.5f)
        mViewBinding.srlSummary.setHeaderHeight(30f)
        mViewBinding.srlSummary.setFooterHeight(30f)
        mViewBinding.srlSummary.setHeaderMaxDragRate(2f)
        mViewBinding.srlSummary.setFooterMaxDragRate(2f)
        mViewBinding.srlSummary.setHeaderTriggerRate(1f)
        mViewBinding.srlSummary.setFooterTriggerRate(1f)
        // Both gestures stay off until the first response arrives, which enables them.
        mViewBinding.srlSummary.setEnableRefresh(false)
        mViewBinding.srlSummary.setEnableLoadMore(false)
        mViewBinding.srlSummary.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Uses the current pageIndex, which already points past the last non-empty page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchSummaries()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 0
                fetchSummaries()
            }
        })

        viewModel.getSummaryResult().observe(this) {
            when (it) {
                is UIState.Loading -> {

                }

                is UIState.Success -> {
                    dismissLoading()
                    // Rows built only from this response, in the order the list gives.
                    val newListData = ArrayList<SummaryListItemBean>()
                    if (it.data != null) {
                        if (CollectionUtils.isNotEmpty(it.data?.list)) {
                            it.data?.list?.forEach { item ->
                                if (item.book != null && CollectionUtils.isNotEmpty(item.records)) {
                                    var isFirst = true
                                    item.records.forEach { itemSummary ->
                                        var startIndex = 0
                                        try {
                                            // seq is read as "start:end", e.g. "12:40" gives 12
                                            // and 40; a missing or non-numeric part leaves that
                                            // index at 0.
                                            startIndex = itemSummary.seq.split(":")[0].toInt()
                                        } catch (ignored: Throwable) {
                                        }
                                        var endIndex = 0
                                        try {
                                            endIndex = itemSummary.seq.split(":")[1].toInt()
                                        } catch (ignored: Throwable) {
                                        }
                                        var tag = ""
                                        // Only the first tag's name is used; empty when there are
                                        // no tags or its name is null.
                                        if (CollectionUtils.isNotEmpty(item.book.tags)) {
                                            tag = item.book.tags[0]?.tag_name ?: ""
                                        }
                                        // The first record of each book also yields the type-1
                                        // book row from the same fields, so each group starts with
                                        // a book row followed by its summaries.
                                        if (isFirst) {
                                            val readerSummaryData = ReaderSummaryUtil.ReaderSummaryData(
                                                itemSummary.id.toString(),
                                                item.book.id,
                                                itemSummary.chapterid,
                                                startIndex,
                                                endIndex,
                                                item.book.cover,
                                                item.book.name,
                                                tag,
                                                item.book.finish,
                                                itemSummary.content,
                                                item.book.author_name,
                                                itemSummary.created
                                            )
                                            newListData.add(SummaryListItemBean(1, readerSummaryData, false))
                                            isFirst = false
                                        }
                                        val readerSummaryData = ReaderSummaryUtil.ReaderSummaryData(
                                            itemSummary.id.toString(),
                                            item.book.id,
                                            itemSummary.chapterid,
                                            startIndex,
                                            endIndex,
                                            item.book.cover,
                                            item.book.name,
                                            tag,
                                            item.book.finish,
                                            itemSummary.content,
                                            item.book.author_name,
                                            itemSummary.created
                                        )
                                        newListData.add(SummaryListItemBean(2, readerSummaryData, false))
                                    }
                                    if (CollectionUtils.isNotEmpty(newListData)) {
                                        // newListData also holds earlier books' rows, but at this
                                        // point its last row is this book's last summary, so isEnd
                                        // marks the end of each group.
                                        newListData[CollectionUtils.getSize(newListData) - 1].isEnd = true
                                    }
                                }
                            }
                        }
                    }

                    // A page-0 response (first load or refresh) clears everything but the header,
                    // scrolling to the top first.
                    if (pageIndex == 0) {
                        mViewBinding.rvSummary.scrollToPosition(0)
                        summaryListBeans.clear()
                        summaryListBeans.add(headerItem)
                    }

                    if (CollectionUtils.isNotEmpty(newListData)) {
                        try {
                            //与上一页最后一本书相同时，去掉重复的书籍标题项
                            if (CollectionUtils.isNotEmpty(summaryListBeans)) {
                                // newListData[0] is always a book row; if the list already ends
                                // with that book, the new book row is dropped and the old last row
                                // loses isEnd, since the group now continues.
                                val oldReaderSummaryData = summaryListBeans[summaryListBeans.size - 1].data
                                if (oldReaderSummaryData != null) {
                                    if (oldReaderSummaryData.bookId == newListData[0].data?.bookId) {
                                        newListData.removeAt(0)
                                        summaryListBeans[summaryListBeans.size - 1].isEnd = false
                                    }
                                }
                            }
                        } catch (ignored: Throwable) {
                        }

                        summaryListBeans.addAll(newListData)
                        // Advances only on a non-empty page, so an empty response requests the
                        // same page next time.
                        pageIndex ++
                    }
                    adapter.notifyDataSetChanged()
                    // An empty page is taken as the end of data and turns load-more off.
                    mViewBinding.srlSummary.setEnableLoadMore(CollectionUtils.isNotEmpty(newListData))
                    mViewBinding.srlSummary.setEnableRefresh(true)
                    mViewBinding.srlSummary.finishRefresh()
                    mViewBinding.srlSummary.finishLoadMore()
                }

                is UIState.Error -> {
                    dismissLoading()
                    // pageIndex is left unchanged; refresh stays available and restarts from page
                    // 0.
                    mViewBinding.srlSummary.setEnableRefresh(true)
                    mViewBinding.srlSummary.setEnableLoadMore(false)
                    mViewBinding.srlSummary.finishRefresh()
                    mViewBinding.srlSummary.finishLoadMore()
                }

                is UIState.State -> {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the nav-fade listener along with the activity.
        mViewBinding.rvSummary.clearOnScrollListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 0 when only the header is present (nothing loaded or nothing returned)
        // or when ReaderSummaryUtil.summaryFlag is set; clearing the flag makes that reload happen
        // once.
        if (CollectionUtils.getSize(summaryListBeans) <= 1 || ReaderSummaryUtil.summaryFlag) {
            showLoading()
            ReaderSummaryUtil.summaryFlag = false
            pageIndex = 0
            fetchSummaries()
        }
    }

    private fun fetchSummaries() {
        viewModel.requestSummaryList(pageIndex, pageSize)
    }

    private fun dismissMorePop() {
        // Dismisses only an existing popup that is currently showing.
        if (summaryMorePop != null && summaryMorePop!!.isShow()) {
            summaryMorePop!!.dismiss()
        }
    }

    override fun onMoreClick(position: Int, item: SummaryListItemBean) {
        // The header row has null data, so it opens no menu.
        if (item.data == null) {
            return
        }
        dismissMorePop()
        summaryMorePop = SummaryMorePop(
            this@MineSummaryListActivity,
            object : SummaryMorePop.Listener {
                override fun onDelete() {
                    try {
                        // position indexes summaryListBeans including the header. If the removed
                        // row ended its group, the row before it is either the now-empty group's
                        // book row, removed too, or becomes the new end. E.g. [header, book, s1,
                        // s2]: deleting s2 at 3 marks s1 as end; then deleting s1 at 2 also
                        // removes the book row at 1.
                        summaryListBeans.removeAt(position)
                        if (item.isEnd && position > 0) {
                            val lastItem = summaryListBeans[position - 1]
                            if (lastItem.type == 1) {
                                summaryListBeans.removeAt(position - 1)
                            } else {
                                lastItem.isEnd = true
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } catch (ignored: Throwable) {
                    }
                    // The delete request is sent after the local removal, and the toast is shown
                    // without waiting for its result.
                    viewModel.deleteSummary(item.data?.summaryId ?: "")
                    ToastUtils.show("删除成功！")
                    dismissMorePop()
                }
            })
        // Closes on back press or outside touch and is destroyed on dismiss, so each click builds
        // a fresh popup.
        XPopup.Builder(this@MineSummaryListActivity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(summaryMorePop)
            .show()
    }
}
