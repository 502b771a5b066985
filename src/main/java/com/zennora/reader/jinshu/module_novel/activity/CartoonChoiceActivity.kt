/*
 * Shows a paged list of picked cartoons, driven by `CartoonChoiceViewModel`. `onCreate` sets up
 * the views first, then the observers, then requests the first page using the query keys held in
 * `mBean`. The first-page observer replaces the adapter's list and turns on refresh and load-more.
 * The load-more observer appends to that list. Item clicks open the cartoon, and items that become
 * visible are reported to `NewStat` half a second later, all under the position code `statId`.
 */
package com.zennora.reader.jinshu.module_novel.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomFooter
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomHeader
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleItemDecoration
import com.zennora.reader.jinshu.module_novel.adapter.CartoonChoiceAdapter
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonChoiceItemBean
import com.zennora.reader.jinshu.module_novel.databinding.ActivityCartoonChoiceLayoutBinding
import com.zennora.reader.jinshu.module_novel.domain.request.CartoonChoiceViewModel

import toast.ToastUtils

import org.json.JSONObject

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 漫画精选页面
 *
 */
@Route(path = "/cartoon/choiceList")
class CartoonChoiceActivity : BaseViewBindingActivity<ActivityCartoonChoiceLayoutBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Set from the intent extra "key_param_bean" before `onCreate` runs its loads; while it is
     * null, neither page load sends a request, so the list stays on the empty state view.
     */
    @Autowired(name = "key_param_bean", required = true)
    @JvmField
    var mBean: CartoonHotRecommendActivity.ParamBean? = null

    private val viewModel by viewModels<CartoonChoiceViewModel>()
    private val mAdapter by lazy { CartoonChoiceAdapter() }

    /**
     * Position code shared by the click and show reports; both send the element code "wkr4090101"
     * with it.
     */
    private var statId = "wkr40901"

    override fun inflateBinding(): ActivityCartoonChoiceLayoutBinding {
        return ActivityCartoonChoiceLayoutBinding.inflate(layoutInflater)
    }

    override fun pageCode(): String {
        return "wkr409"
    }

    private val mStateView: WsDefaultView by lazy {
        WsDefaultView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        obViewModel()
        loadFirstPage()
    }

    private fun initViews() {
        val refreshLayout = mViewBinding.refreshLayout
        // Pull-to-refresh and load-more start off so neither can fire before the first page
        // arrives; the first-page observer turns them on.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setRefreshHeader(WsCustomHeader(this))
        refreshLayout.setHeaderHeight(30f)
        refreshLayout.setRefreshFooter(WsCustomFooter(this))
        refreshLayout.setFooterHeight(30f)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)

        // The state view starts in the empty state, the same state used later for an empty first page.
        mStateView.setState(WsDefaultView.STATE_EMPTY)
        mStateView.refreshView()
        // The adapter shows `mStateView` whenever it holds no items, and the observers switch that
        // view between the empty and error states.
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = mStateView
        mViewBinding.backView.setOnClickListener(this::onBackButtonClick)
        mViewBinding.recyclerView.adapter = mAdapter
        mViewBinding.recyclerView.addItemDecoration(
            SimpleItemDecoration.builder(this).setSpacing(16f)
                .setOrientation(SimpleItemDecoration.VERTICAL)
        )

        mAdapter.setOnItemClickListener(this::onItemClick)
        // Receives positions of list items as they are reported shown and hands each to
        // `onItemShown`.
        val listener = RecyclerViewItemShowListener { position: Int ->
            this.onItemShown(
                position
            )
        }
        mViewBinding.recyclerView.addOnScrollListener(listener)
    }

    /**
     * Sends the first-page query, with a missing `tabKey` sent as "" and a missing `rankId` as 0;
     * `channelKey` is passed as it is. The result arrives through `bookList`.
     */
    private fun loadFirstPage() {
        mBean?.let {
            viewModel.queryBookList(
                it.tabKey ?: "",
                it.channelKey,
                rankId = it.rankId ?: 0
            )
        }
    }

    /**
     * Same query keys as the first page, but the result arrives through `bookListMore`, so it is
     * appended rather than replacing the list.
     */
    private fun loadNextPage() {
        mBean?.let {
            viewModel.queryBookListMore(
                it.tabKey ?: "",
                it.channelKey,
                rankId = it.rankId ?: 0
            )
        }
    }

    private fun obViewModel() {
        viewModel.bookList.observe(this) {
            // Ends the refresh indicator on every state, Loading included.
            mViewBinding.refreshLayout.finishRefresh()
            when (it) {
                is UIState.Loading -> {}
                is UIState.Success -> {
                    // Clearing first makes a refresh replace the old items; for example, a refresh
                    // that returns an empty list leaves no stale rows, and the adapter falls back
                    // to the empty state view.
                    mAdapter.submitList(null)
                    mViewBinding.refreshLayout.setEnableRefresh(true)
                    if (it.data != null && it.data!!.isNotEmpty()) {
                        // Load-more is enabled only once a page has items; an empty first page
                        // leaves it off, while refresh is still enabled.
                        mViewBinding.refreshLayout.setEnableLoadMore(true)
                        mAdapter.submitList(it.data)
                    } else {
                        mStateView.setState(WsDefaultView.STATE_EMPTY)
                    }
                }

                is UIState.Error -> {
                    ToastUtils.show(it.message)
                    // The current items are kept; the state view only shows when the list is
                    // empty.
                    mStateView.setState(WsDefaultView.STATE_ERROR)
                }

                else -> {}
            }
        }

        // Appended pages: null data adds nothing, and an error only shows a toast, so load-more
        // stays enabled for another try.
        viewModel.bookListMore.observe(this) {
            mViewBinding.refreshLayout.finishLoadMore()
            when (it) {
                is UIState.Success -> {
                    it.data?.let { items ->
                        mAdapter.addAll(items)
                    }
                }

                is UIState.Error -> {
                    ToastUtils.show(it.message)
                }

                else -> {

                }
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        NewStat.getInstance().updatePosCode(statId)
        val bean: CartoonChoiceItemBean? = adapter.getItem(position) as CartoonChoiceItemBean?
        val cartoonId = bean?.cartoonId
        // A null or empty id jumps with 0L; otherwise the id string is parsed, for example "123"
        // becomes 123L.
        JumpPageUtil.jumpToCartoon(if (cartoonId.isNullOrEmpty()) 0L else cartoonId.toLong())

        // The jump has already happened, so any exception while building or sending the click
        // report is caught and dropped.
        try {
            val extrasParams = JSONObject()
            extrasParams.put("comic_id", bean?.cartoonId ?: "")
            NewStat.getInstance().onClick(
                extSourceId, pageCode(), statId, "wkr4090101", "",
                System.currentTimeMillis(), extrasParams
            )
        } catch (e: Exception) {
        }
    }

    private fun onItemShown(position: Int) {
        // The position is captured now, but the item is looked up only when the 500 ms delay ends,
        // so it reflects the list at that moment.
        mViewBinding.recyclerView.postDelayed({
            reportItemShown(position)
        }, 500)
    }

    private fun reportItemShown(position: Int) {
        val bean: CartoonChoiceItemBean? = mAdapter.getItem(position)
        val params = JSONObject()
        // A missing item is reported with an empty comic id rather than skipped.
        params.put("comic_id", bean?.cartoonId ?: "")
        NewStat.getInstance().onShow(
            extSourceId, pageCode(), statId, "wkr4090101", "",
            System.currentTimeMillis(), params
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Bound to the refresh layout's load-more gesture, which is enabled only after a non-empty
        // first page.
        loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh reloads the first page, whose observer clears and replaces the list.
        loadFirstPage()
    }
}
