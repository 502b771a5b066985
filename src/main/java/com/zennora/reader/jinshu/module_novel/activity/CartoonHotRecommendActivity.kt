/*
 * Shows a paged, pull-to-refresh list of comics selected by a ParamBean passed at launch. It lets
 * the user add an item to the bookshelf or open it, and it reports clicks and exposures. onCreate
 * builds the views, subscribes to four view-model streams, then requests the first page; the
 * refresh and load-more gestures reuse the same two query methods. Observers replace, append or
 * flag adapter items. mCategory chooses the page, position and event codes used in every report.
 */
package com.zennora.reader.jinshu.module_novel.activity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomFooter
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomHeader
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView
import com.zennora.reader.jinshu.module_novel.adapter.CartoonHotRecommendAdapter
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonHotRecommendBean
import com.zennora.reader.jinshu.module_novel.databinding.ActivityCartoonHotRecommendLayoutBinding
import com.zennora.reader.jinshu.module_novel.domain.request.CartoonHotRecommendViewModel
import org.json.JSONObject
import toast.ToastUtils

/**
 * 漫画热门推荐
 */
@Route(path = "/cartoon/list")
class CartoonHotRecommendActivity :
    BaseViewBindingActivity<ActivityCartoonHotRecommendLayoutBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * 页面标题
     */
    @JvmField
    @Autowired(name = "key_title", required = true)
    var mTitle: String? = null

    /**
     * 入参：查询参数
     */
    @JvmField
    @Autowired(name = "key_param_bean", required = true)
    var mBean: ParamBean? = null

    /**
     * 入参：分类类型
     */
    @JvmField
    @Autowired(name = "key_category", required = true)
    var mCategory: String? = null

    /**
     * 漫画热门推荐viewModel
     */
    private val viewModel by viewModels<CartoonHotRecommendViewModel>()

    /**
     * 列表Adapter
     */
    private val adapter by lazy {
        // Created on first access, which happens inside initView when it is attached to the
        // RecyclerView.
        CartoonHotRecommendAdapter()
    }

    /**
     * 状态view
     */
    private val stateView by lazy {
        // Installed as the adapter's empty view; the observers switch it between the empty and
        // error states.
        WsDefaultView(this)
    }


    override fun inflateBinding(): ActivityCartoonHotRecommendLayoutBinding {
        return ActivityCartoonHotRecommendLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and listeners are set up before observers attach and before the first query is
        // sent, so any result finds the adapter already attached.
        initView()
        observeViewModel()
        loadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one. Its result reaches historyListState,
        // which re-flags matching items as on the shelf.
        viewModel.queryDataFromDataBase()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // A missing title shows as empty text instead of "null".
        mViewBinding.titleView.text = mTitle ?: ""
        mViewBinding.run {
            refreshLayout.run {
                // 数据加载前先关闭刷新和加载更多
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setRefreshHeader(WsCustomHeader(this@CartoonHotRecommendActivity))
                setHeaderHeight(30f)
                setRefreshFooter(WsCustomFooter(this@CartoonHotRecommendActivity))
                setFooterHeight(30f)
                // The activity itself handles both gestures; they stay disabled until the first
                // successful page turns them on in the bookListState observer.
                setOnRefreshListener(this@CartoonHotRecommendActivity)
                setOnLoadMoreListener(this@CartoonHotRecommendActivity)
            }
            backView.run {
                // The state view starts in the empty state and becomes the adapter's empty view,
                // so it appears whenever the adapter holds no items.
                stateView.setState(WsDefaultView.STATE_EMPTY)
                stateView.refreshView()
                adapter.isEmptyViewEnable = true
                adapter.emptyView = stateView
                setOnClickListener {
                    onBackClick(it)
                }
            }
            recyclerView.run {
                // The qualified name is needed because inside recyclerView.run a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@CartoonHotRecommendActivity.adapter.also {
                    // Only taps on the child view with this id reach onItemChildClick; taps
                    // anywhere else on the row go to onItemClick.
                    it.addOnItemChildClickListener(com.zennora.reader.jinshu.module_novel.R.id.tv_ichr_item_add_local) { adapter, view, position ->
                        onItemChildClick(adapter, view, position)
                    }
                    it.setOnItemClickListener { adapter, view, position ->
                        onItemClick(adapter, view, position)
                    }
                }
                val scrollListener =
                    RecyclerViewItemShowListener { position -> onItemExposed(position) }
                addOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 列表子组件点击事件
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The result is cast to a nullable type, so a null item skips the shelf add but is still
        // reported with an empty comic_id.
        val item = adapter.getItem(position) as CartoonHotRecommendBean?
        item?.run {
            // An item already on the shelf is not added again, but the click is still reported.
            if (!isInBookStack) {
                // 添加到书架
                viewModel.addToLocal(this, position)
            }
        }
        try {
            val data = JSONObject()
            data.put("comic_id", item?.cartoonId ?: "")
            // This handler updates the position code before reporting, whereas onItemClick calls
            // recordPosition instead.
            NewStat.getInstance().updatePosCode(reportPageCode)
            // Uses a fixed event code rather than eventCode. Any exception from building or
            // sending the report is swallowed, so the shelf add is unaffected.
            NewStat.getInstance().onClick(
                extSourceId,
                pageCode(), reportPageCode,
                "wkr270101", "",
                System.currentTimeMillis(), data
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CartoonHotRecommendBean?
        val cartoonId = item?.cartoonId
        // For example, "123" gives 123L, while a null or empty id gives 0L.
        val id = if (!cartoonId.isNullOrEmpty()) cartoonId.toLong() else 0L
        NewStat.getInstance().recordPosition(reportPageCode)
        // Navigation happens before the report, so a failing report cannot stop the comic from
        // opening.
        JumpPageUtil.openCartoon(id)

        try {
            val data = JSONObject()
            data.put("comic_id", item?.cartoonId ?: "")
            NewStat.getInstance().onClick(
                extSourceId, pageCode(), reportPageCode, eventCode, "",
                System.currentTimeMillis(), data
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 曝光事件
     */
    private fun onItemExposed(position: Int) {
        // A null item is reported with comic_id "". This report has no try/catch around it.
        val item = adapter.getItem(position)
        val data = JSONObject()
        data.put("comic_id", item?.cartoonId ?: "")
        NewStat.getInstance().onShow(
            extSourceId, pageCode(), reportPageCode, eventCode, "",
            System.currentTimeMillis(), data
        )
    }

    override fun pageCode(): String {
        // For example, "category_store_house" maps to "wkr411", while "category_hot_recommend",
        // null or any other value falls back to "wkr408".
        return when (mCategory) {
            "category_store_house" -> "wkr411"
            "category_hot_recommend" -> "wkr408"
            else -> "wkr408"
        }
    }

    /**
     * 点击、曝光上报的事件码
     */
    private val eventCode: String
        get() = when (mCategory) {
            "category_store_house" -> "wkr4110101"
            "category_hot_recommend" -> "wkr4080101"
            else -> "wkr270101"
        }

    /**
     * 上报使用的位置码
     */
    private val reportPageCode: String
        get() = when (mCategory) {
            "category_store_house" -> "wkr41101"
            "category_hot_recommend" -> "wkr40801"
            else -> "wkr40801"
        }

    /**
     * 查询列表数据
     */
    private fun loadFirstPage() {
        // With a null mBean no query is sent, so refresh and load-more stay disabled. A missing
        // tabKey becomes "" and a missing rankId becomes 0.
        mBean?.run {
            viewModel.queryBookList(tabKey ?: "", channelKey, rankId = rankId ?: 0)
        }
    }

    /**
     * 查询更多列表数据
     */
    private fun loadNextPage() {
        mBean?.run {
            // Sends the same parameters as the first page; no page number is passed from here.
            viewModel.queryBookListMore(tabKey ?: "", channelKey, rankId = rankId ?: 0)
        }
    }

    /**
     * 监听VM
     */
    private fun observeViewModel() {
        viewModel.run {
            // finishRefresh() runs for every state, including Loading.
            bookListState.observe(this@CartoonHotRecommendActivity) { state ->
                mViewBinding.refreshLayout.finishRefresh()
                when (state) {
                    is UIState.Success -> {
                        // Both gestures are enabled only once a first page has loaded
                        // successfully.
                        mViewBinding.refreshLayout.setEnableRefresh(true)
                        mViewBinding.refreshLayout.setEnableLoadMore(true)
                        // The list is cleared first, so a refresh replaces the old items, and an
                        // empty or null result leaves the adapter empty with the empty view
                        // showing.
                        adapter.submitList(null)
                        val list = state.data
                        if (list != null && list.isNotEmpty()) {
                            adapter.submitList(list)
                        } else {
                            stateView.setState(WsDefaultView.STATE_EMPTY)
                        }
                    }

                    is UIState.Error -> {
                        ToastUtils.show(state.message)
                        // Existing items are kept on error; the error state is visible only when
                        // the adapter is empty.
                        stateView.setState(WsDefaultView.STATE_ERROR)
                    }

                    is UIState.Loading -> {
                    }
                    else -> {}
                }
            }

            bookListMoreState.observe(this@CartoonHotRecommendActivity) { state ->
                mViewBinding.refreshLayout.finishLoadMore()
                when (state) {
                    is UIState.Success -> {
                        state.data?.run {
                            // The page is appended to the end; a null page leaves the list
                            // unchanged.
                            adapter.addAll(this)
                        }
                    }

                    is UIState.Error -> {
                        ToastUtils.show(state.message)
                    }

                    is UIState.Loading -> {}
                    else -> {}
                }
            }

            addLocalState.observe(this@CartoonHotRecommendActivity) { state ->
                when (state) {
                    is UIState.Success -> {
                        // The success data carries the row position. For example, adding the item
                        // at position 3 flags item 3 and rebinds only that row.
                        state.data?.run {
                            val item = adapter.getItem(position)
                            item?.isInBookStack = true
                            // The payload string lets the adapter rebind just the shelf state
                            // instead of the whole row.
                            adapter.notifyItemChanged(position, "property_book_stack_state_added")
                        }
                    }

                    is UIState.Error -> {
                        ToastUtils.show(state.message)
                    }

                    is UIState.Loading -> {}
                    is UIState.State -> {}
                }
            }

            // Each record's numeric id is compared as text with cartoonId, so 42 matches "42".
            // Every matching row is flagged, duplicates included, which costs records × items
            // comparisons.
            historyListState.observe(this@CartoonHotRecommendActivity) { data ->
                data.forEach {
                    val id = it.id
                    adapter.items.forEachIndexed { index, bean ->
                        if ("$id" == bean.cartoonId) {
                            val item = adapter.getItem(index)
                            item?.isInBookStack = true
                            adapter.notifyItemChanged(index, "property_book_stack_state_added")
                        }
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    /**
     * 查询参数
     */
    data class ParamBean(
        /**
         * 标签
         */
        var tabKey: String? = null,
        /**
         * 渠道类型
         */
        var channelKey: Int = 0,
        /**
         * 榜单ID
         */
        val rankId: Int? = null
    ) : Parcelable {
        /**
         * The fields must be read in the same order writeToParcel writes them: string, int, then
         * nullable value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as? Int
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tabKey)
            parcel.writeInt(channelKey)
            // writeValue keeps a null rankId as null; on reading, as? Int yields null for anything
            // that is not an Int.
            parcel.writeValue(rankId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires a static field named CREATOR, so the companion object must carry
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<ParamBean> {
            override fun createFromParcel(parcel: Parcel): ParamBean {
                return ParamBean(parcel)
            }

            override fun newArray(size: Int): Array<ParamBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
