/*
 * Shows a scrollable list of comics for one ranking or category, using fields filled from the
 * launching intent. onCreate configures the refresh layout, adapter and listeners, subscribes to
 * four view-model streams, then requests the first page with the tabKey, channelKey and rankId
 * from paramBean. The results come back as LiveData. The list stream replaces the adapter contents
 * and the load-more stream appends to them. The add-local and history streams mark matching rows
 * as in the book stack and redraw them with a payload. Clicks, add-to-local taps and item
 * impressions are each reported through NewStat, with codes chosen from category.
 */
package com.zennora.reader.jinshu.homepage.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.homepage.R
import com.zennora.reader.jinshu.homepage.adapter.CartoonHotRecommendAdapter
import com.zennora.reader.jinshu.homepage.data.bean.CartoonHotRecommendBean
import com.zennora.reader.jinshu.homepage.databinding.HomepageActivityCartoonHotRecommendLayoutBinding
import com.zennora.reader.jinshu.homepage.domain.request.CartoonHotRecommendViewModel
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.loadUrl
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomFooter
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomHeader
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONObject
import toast.ToastUtils

/**
 * Description: 漫画点击排行榜、分类下的排行榜
 */
@Route(path = "/novel/cartoon/list")
class CartoonHotRecommendActivity :
    BaseViewBindingActivity<HomepageActivityCartoonHotRecommendLayoutBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    data class ParamBean @JvmOverloads constructor(
        var tabName: String? = null,
        var tabKey: String? = null,
        var channelKey: Int = 0,
        var rankId: Int? = null
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; rankId goes through
         * readValue, so a null written by writeValue comes back as null rather than 0, and the
         * safe cast leaves it null if the stored value is not an Int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as? Int
        ) {
        }

        /**
         * The write order must match the Parcel constructor's read order, or values land in the
         * wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tabName)
            parcel.writeString(tabKey)
            parcel.writeInt(channelKey)
            parcel.writeValue(rankId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable machinery can find it as the class's static CREATOR
         * field.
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

    /**
     * Filled from the "key_title" extra; if it stays null, initView shows an empty title.
     */
    @JvmField
    @Autowired(name = "key_title", required = true)
    var title: String? = null

    /**
     * When null, loadData and refreshData do nothing, so no request is sent and the empty view
     * keeps its loading state.
     */
    @JvmField
    @Autowired(name = "key_param_bean", required = true)
    var paramBean: ParamBean? = null

    /**
     * Picks the page code and the stat codes; values other than the two known categories fall back
     * to the hot-recommend codes, except in statId.
     */
    @JvmField
    @Autowired(name = "key_category", required = true)
    var category: String? = null

    private val viewModel by viewModels<CartoonHotRecommendViewModel>()

    private val adapter: CartoonHotRecommendAdapter by lazy {
        CartoonHotRecommendAdapter()
    }

    /**
     * Serves as the adapter's empty view: it shows loading at start, state 1 after an empty result
     * and state 2 after a list error.
     */
    private val stateView: WsDefaultView by lazy {
        WsDefaultView(this)
    }

    override fun inflateBinding(): HomepageActivityCartoonHotRecommendLayoutBinding {
        return HomepageActivityCartoonHotRecommendLayoutBinding.inflate(layoutInflater)
    }

    /**
     * A load-more gesture goes through refreshData, which calls the view model's
     * refreshCartoonList.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * A pull-to-refresh gesture goes through loadData, which calls loadCartoonList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * initView must run first, because the observers use the refreshLayout, adapter and stateView
     * that it configures.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        loadData()
    }

    /**
     * Runs on every resume, including the first one, which comes right after onCreate has already
     * started a load.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshOnResume()
    }

    /**
     * Refresh and load-more start disabled and are enabled only after the first successful list
     * result, so no gesture can fire before data arrives.
     */
    fun initView() = mViewBinding.run {
        tvTitle.text = title ?: ""
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setRefreshHeader(WsCustomHeader(this@CartoonHotRecommendActivity))
        refreshLayout.setHeaderHeight(30f)
        refreshLayout.setRefreshFooter(WsCustomFooter(this@CartoonHotRecommendActivity))
        refreshLayout.setFooterHeight(30f)
        refreshLayout.setOnRefreshListener(this@CartoonHotRecommendActivity)
        refreshLayout.setOnLoadMoreListener(this@CartoonHotRecommendActivity)
        stateView.showState(1)
        stateView.showLoading()
        adapter.setEmptyViewEnable(true)
        adapter.setEmptyView(stateView)
        ivBack.setOnClickListener {
            onBackClick(it)
        }
        ivTop.loadUrl("https://static.example/res/android/static/icon/homepage_bg_cartoon_hot_recommend_top.png")
        recyclerView.adapter = adapter
        // Taps on a row's add-to-local button go to onAddLocalClick; taps anywhere else on the row
        // go to onItemClick.
        adapter.addOnItemChildClickListener(R.id.tv_ichr_item_add_local) { quickAdapter, view, position ->
            onAddLocalClick(quickAdapter, view, position)
        }
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(quickAdapter, view, position)
        }
        // Reports one impression for each position that the scroll listener reports as shown.
        val itemShowListener = RecyclerViewItemShowListener { position ->
            onItemShown(position)
        }
        recyclerView.addOnScrollListener(itemShowListener)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item or an empty cartoonId falls back to comic id 0; a non-empty id must parse as
        // a Long.
        val item = adapter.getItem(position) as CartoonHotRecommendBean?
        val comicId = if (item?.cartoonId != null && item.cartoonId.isNotEmpty()) {
            item.cartoonId.toLong()
        } else 0L

        NewStat.getInstance().addComicPosCode(statSource)
        JumpPageUtil.openComic(comicId)

        //点击上报
        try {
            val ext =
                JSONObject().apply { put("comic_id", item?.cartoonId ?: "") }
            NewStat.getInstance().reportClick(
                extSourceId,
                pageCode(),
                statSource,
                statId,
                "",
                System.currentTimeMillis(),
                ext
            )

        } catch (_: Exception) {
        }
    }

    private fun onAddLocalClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as CartoonHotRecommendBean?
        if (item?.isInBookStack() == false) {
            viewModel.addLocal(item, position)
        }

        //点击上报
        try {
            val ext =
                JSONObject().apply { put("comic_id", item?.cartoonId ?: "") }
            NewStat.getInstance().addPosCode(statSource)
            NewStat.getInstance().reportCustomPosEvent(
                extSourceId,
                pageCode(),
                statSource,
                "wkr270101",
                "",
                System.currentTimeMillis(),
                ext
            )
        } catch (_: Exception) {
        }
    }

    /**
     * getItem may return null here, and comic_id is then reported as an empty string; unlike the
     * click reports, this call is not wrapped in a try.
     */
    private fun onItemShown(position: Int) {
        val item = adapter.getItem(position)
        val ext = JSONObject()
        ext.put("comic_id", item?.cartoonId ?: "")
        NewStat.getInstance().recordShow(
            extSourceId,
            pageCode(),
            statSource,
            statId,
            "",
            System.currentTimeMillis(),
            ext
        )
    }

    override fun pageCode(): String {
        // For example, "category_store_house" gives "wkr411", while null or any other value gives
        // "wkr408".
        return if (category == "category_hot_recommend") "wkr408"
        else if (category == "category_store_house") "wkr411"
        else "wkr408"
    }

    /**
     * Re-reads the colors for the current day or night mode from PageModeUtils.
     */
    override fun refreshUIWithNightChange() {
        mViewBinding.run {
            viewBg.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    baseContext,
                    PageModeUtils.getInstance().bgResFFFFFF
                )
            )
            ivTop.alpha = PageModeUtils.getInstance().bgAlphaNight
            ivBack.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(baseContext, PageModeUtils.getInstance().iconResCCCCCC))
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    baseContext,
                    PageModeUtils.getInstance().textResColor333333
                )
            )
            // Rebinds every row so the list items pick up the new mode as well.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun loadData() {
        paramBean?.run {
            // A null tabKey is sent as an empty string and a null rankId as 0.
            viewModel.loadCartoonList(tabKey ?: "", channelKey, rankId = rankId ?: 0)
        }
    }

    private fun refreshData() {
        paramBean?.run {
            viewModel.refreshCartoonList(tabKey ?: "", channelKey, rankId = rankId ?: 0)
        }
    }

    private fun observeViewModel() {
        viewModel.cartoonListResult().observe(this) { result ->
            mViewBinding.refreshLayout.run {
                // Called on every emission, including Loading, so the header spinner always stops.
                finishRefresh()
                if (result is UIState.Loading) {
                } else if (result is UIState.Success) {
                    setEnableRefresh(true)
                    setEnableLoadMore(true)
                    // Clearing first means an empty result leaves no stale rows, so the empty view
                    // with state 1 can show.
                    adapter.submitList(null)
                    if (result.data()?.isNotEmpty() == true) {
                        adapter.submitList(result.data())
                    } else {
                        stateView.showState(1)
                    }
                } else if (result is UIState.Error) {
                    ToastUtils.show(result.errorMessage())
                    stateView.showState(2)
                }
            }
        }

        // Existing rows are kept on error; only a toast is shown.
        viewModel.loadMoreResult().observe(this) { result ->
            mViewBinding.refreshLayout.run {
                finishLoadMore()
                if (result is UIState.Success) {
                    result.data()?.run {
                        adapter.addAll(this)
                    }
                } else if (result is UIState.Error) {
                    ToastUtils.show(result.errorMessage())
                }
            }
        }

        viewModel.addLocalResult().observe(this) { result ->
            if (result is UIState.Success) {
                // position is read from the result data, which identifies the row the add was
                // issued for; the payload lets the adapter redraw only the stack state.
                result.data()?.run {
                    val item = adapter.getItem(position)
                    item?.setInBookStack(true)
                    adapter.notifyItemChanged(
                        position,
                        "property_book_stack_state_added"
                    )
                }
            } else if (result is UIState.Error) {
                ToastUtils.show(result.errorMessage())
            }
        }

        // Compares each history entry's numeric id, as a string, against every row's cartoonId;
        // for example, id 123 matches a row whose cartoonId is "123". The inner index shadows the
        // outer one and is the row index that gets updated.
        viewModel.historyResult().observe(this) { historyHadAdd ->
            historyHadAdd.forEachIndexed { index, historyComicInfoBean ->
                val cartoonId = historyComicInfoBean.id.toString()
                adapter.getItems().forEachIndexed { index, cartoonHotBean ->
                    if (cartoonId == cartoonHotBean.cartoonId) {
                        adapter.getItem(index)?.setInBookStack(true)
                        adapter.notifyItemChanged(
                            index,
                            "property_book_stack_state_added"
                        )
                    }
                }
            }
        }
    }

    private val statSource: String
        get() {
            return if (category == "category_hot_recommend") "wkr40801"
            else if (category == "category_store_house") "wkr41101"
            else "wkr40801"
        }

    /**
     * Unlike pageCode and statSource, an unknown category falls back to "wkr270101" here rather
     * than to the hot-recommend value.
     */
    private val statId: String
        get() {
            return if (category == "category_hot_recommend") "wkr4080101"
            else if (category == "category_store_house") "wkr4110101"
            else "wkr270101"
        }

    /**
     * Returns the same code for every category.
     */
    fun getBaseStatId(): String {
        return when (category) {
            "category_hot_recommend" -> "wkr270101"
            "category_store_house" -> "wkr270101"
            else -> "wkr270101"
        }
    }
}
