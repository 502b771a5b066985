/*
 * Shows the detail page of one topic (a book list) and the books inside it. The topic id comes
 * from the fragment arguments, and `loadData` asks `TopicRequester` for that topic. The
 * requester's LiveData streams then drive the page. `uiState` sets the page state, `topicDetail`
 * fills the name, background and header, and `topicContents` fills the book list and adds the
 * footer. All of these write into the shared `TopicDetailFragmentStates`, which the layout binds.
 * Clicks, shelf-change events from `LiveDataBus` and item-impression callbacks each report a stat
 * event and then open a deeplink, collect a book or update the list.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.homepage.BR
import com.zennora.reader.jinshu.homepage.R
import com.zennora.reader.jinshu.homepage.adapter.TopicContentAdapter
import com.zennora.reader.jinshu.homepage.adapter.TopicFooterItemAdapter
import com.zennora.reader.jinshu.homepage.adapter.TopicHeaderItemAdapter
import com.zennora.reader.jinshu.homepage.data.bean.HandlerTopicContentBean
import com.zennora.reader.jinshu.homepage.data.bean.TopicBookDetailBean
import com.zennora.reader.jinshu.homepage.data.bean.TopicHeaderOrFootData
import com.zennora.reader.jinshu.homepage.domain.request.TopicRequester
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil
import com.zennora.reader.jinshu.lib_common.state.State
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment
import com.zennora.reader.jinshu.lib_common.ui.StateHolder
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.chad.library.adapter.base.QuickAdapterHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 书单详情页
 */
class TopicDetailFragment : BaseFragment(), WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener {
    /**
     * Assigned only in `initViewModel`. `getDataBindingConfig` passes it to the binding, so
     * `initViewModel` must run first; reading an unassigned lateinit throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mStates: TopicDetailFragmentStates
    private var mRequester: TopicRequester? = null
    /**
     * Null when the fragment has no arguments. If arguments exist but lack the key,
     * `Bundle.getLong` returns 0 instead.
     */
    private val topicId by lazy { arguments?.getLong(KEY_TOPIC_ID) }
    private var mClickProxy = ClickProxy()

    /**
     * Built in `getDataBindingConfig` around the content adapter. The observers in `onOutput`
     * later attach the header before it and the footer after it.
     */
    private lateinit var mQuickAdapterHelper: QuickAdapterHelper
    private val mTopicContentAdapter by lazy { TopicContentAdapter() }
    private val mHeaderAdapter by lazy { TopicHeaderItemAdapter() }
    private val mFooterAdapter by lazy { TopicFooterItemAdapter() }

    /**
     * Sent as the page code in every click and show report this fragment makes.
     */
    override fun getPageCode(): String {
        return "wkr419"
    }

    companion object {
        const val KEY_TOPIC_ID = "topic_id"

        /**
         * The id goes into the arguments bundle, so the lazy `topicId` can read it back after the
         * fragment is recreated.
         */
        fun newInstance(topicId: Long): TopicDetailFragment {
            val fragment = TopicDetailFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_TOPIC_ID, topicId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The binding receives `mQuickAdapterHelper.adapter`, the helper's combined adapter, rather
     * than the content adapter. That is why header and footer adapters attached later appear in
     * the same RecyclerView.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        mQuickAdapterHelper = QuickAdapterHelper.Builder(mTopicContentAdapter)
            .build()

        return DataBindingConfig(R.layout.main_fragment_topic_detail, BR.vm, mStates)
            .addBindingParam(BR.smartlistener, this)
            .addBindingParam(BR.adapter, mQuickAdapterHelper.adapter)
            .addBindingParam(BR.click, mClickProxy)
            .addBindingParam(BR.mRecyclerViewItemShowListener, mRecyclerViewItemShowListener)
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TopicDetailFragmentStates::class.java)
        mRequester = getFragmentScopeViewModel(TopicRequester::class.java)
    }

    /**
     * Starts the detail request. If it cannot be issued, the error state is shown right away.
     */
    override fun loadData() {
        super.loadData()
        // The trailing `?.also {}` leaves the value unchanged. So this branch runs when `topicId`
        // is null, when `mRequester` is null, or when the request call itself yields null.
        if (topicId == null || mRequester?.requestTopicDetail(topicId!!, pi)?.also {} == null) {
            mStates.loadingVisible.set(false)
            mStates.errorVisible.set(false)
            mStates.refreshing.set(true)
            // Uses the same connected/offline split as the `UIState.Error` branch in `onOutput`:
            // value 2 when a network is connected, 4 when it is not.
            if (NetworkUtils.isNetworkConnected()) {
                mStates.pageState.set(2)
            } else {
                mStates.pageState.set(4)
            }
        }
    }

    /**
     * A retry repeats the whole `loadData` path, including the early error branch.
     */
    override fun onRetryClick() {
        loadData()
    }

    override fun onOutput() {
        super.onOutput()
        // One proxy serves every bound click in the layout and dispatches by view id. Any id other
        // than back or share is ignored.
        mClickProxy.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                v?.let {
                    when (it.id) {
                        R.id.iv_back -> {
                            mActivity?.finish()
                        }
                        R.id.iv_share -> {
                            shareTopic()
                        }
                    }
                }
            }
        })
        // Observers are tied to the fragment itself, while the shelf-change observer below uses
        // `viewLifecycleOwner`.
        mRequester?.apply {
            // Loading leaves the UI as it is. Success sets `pageState` to 1, and Error picks 2 or
            // 4 from the network state, as `loadData` does.
            uiState().observe(this@TopicDetailFragment) { uiState ->
                when (uiState) {
                    is UIState.Loading -> Unit
                    is UIState.Success -> {
                        mStates.refreshing.set(true)
                        mStates.pageState.set(1)
                    }

                    is UIState.Error -> {
                        mStates.refreshing.set(true)
                        if (NetworkUtils.isNetworkConnected()) {
                            mStates.pageState.set(2)
                        } else {
                            mStates.pageState.set(4)
                        }
                    }
                }
            }
            // On each detail emission, a non-empty background image wins over the color. When the
            // image is empty, only the color is set, with "" when the color is null, and
            // `topicBgImage` keeps whatever value it had.
            topicDetail().observe(this@TopicDetailFragment) {
                mStates.hasTopicData.set(true)
                if(it.topicBgImage.isNullOrEmpty()){
                    mStates.topicBgColor.set(it.topicBgColor?:"")
                }else{
                    mStates.topicBgImage.set(it.topicBgImage)
                }

                // The header is a single row built from the topic image. This observer is the only
                // place `refreshing` is set back to false.
                mHeaderAdapter.submitList(
                    listOf(
                        TopicHeaderOrFootData(null,null,it.topicImage)
                    )
                )
                mQuickAdapterHelper.addBeforeAdapter(mHeaderAdapter)
                mStates.refreshing.set(false)
                mStates.topicName.set(it.topicName ?:"")
            }
            // Replaces the whole content list with the emitted one, then attaches a one-row footer
            // built from a logo resource and a fixed caption.
            topicContents().observe(this@TopicDetailFragment) {
                mTopicContentAdapter.submitList(it)
                mFooterAdapter.submitList(listOf(TopicHeaderOrFootData(R.mipmap.icon_topic_foot_logo,"锦书小说")))
                mQuickAdapterHelper.addAfterAdapter(mFooterAdapter)
            }
        }
        // A row click is handled only for item types other than 1 and 3. Rows of type 3 open their
        // books through the child-click ids below.
        mTopicContentAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        mTopicContentAdapter.addOnItemChildClickListener(R.id.tv_add_shelf) { adapter, view, position ->
            onAddShelfClick(adapter, view, position)
        }

        // The first, second and third book views map to `moreBookList` indices 0, 1 and 2 in the
        // matching handlers.
        mTopicContentAdapter.addOnItemChildClickListener(R.id.cl_book_first) { adapter, view, position ->
            onFirstBookClick(adapter, view, position)
        }

        mTopicContentAdapter.addOnItemChildClickListener(R.id.cl_book_second) { adapter, view, position ->
            onSecondBookClick(adapter, view, position)
        }

        mTopicContentAdapter.addOnItemChildClickListener(R.id.iv_book_cover_three) { adapter, view, position ->
            onThirdBookClick(adapter, view, position)
        }
        // Shelf changes made anywhere in the app arrive on this bus key. Observing with
        // `viewLifecycleOwner` stops delivery once the view is destroyed.
        val liveDataBus: LiveData<ShelfChangeBean> =
            LiveDataBus.get().with(
                "live_key_shelf_change",
                ShelfChangeBean::class.java
            )
        liveDataBus.observe(viewLifecycleOwner, Observer { shelfChangeBean: ShelfChangeBean? ->
            if (!this@TopicDetailFragment.isAdded) {
                //没有绑定到 activity上
                return@Observer
            }
            if (shelfChangeBean == null ) return@Observer
            // Only events with at least one id and `tabType` 2 are handled; 2 is the same type
            // passed to `ShelfInfoBean.Builder` in `onAddShelfClick`. `changeType` 0 sets
            // `isCollect` to 1, and any other value sets it to 0. Example: ids [12, -1] with
            // `changeType` 0 marks the book with id 12 as collected and skips -1.
            if (CollectionUtils.isNotEmpty(shelfChangeBean.ids) && shelfChangeBean.tabType == 2) {
                var isAdd = false;
                if (shelfChangeBean.changeType == 0) {
                    isAdd = true;
                }
                for (collId in shelfChangeBean.ids) {
                    if (collId != null && collId != -1) {
                        if (isAdd) {
                            // Only the first row whose book id matches is updated. The
                            // "add_collected" payload lets the adapter do a partial rebind instead
                            // of a full one.
                            mTopicContentAdapter.getItems().firstOrNull {
                                it.bookDetailBean?.id == collId.toLong()
                            }?.also {
                                it.bookDetailBean?.isCollect=1
                                mTopicContentAdapter.notifyItemChanged(mTopicContentAdapter.getItemPosition(it),"add_collected")
                            }
                        } else {
                            mTopicContentAdapter.getItems().firstOrNull {
                                it.bookDetailBean?.id == collId.toLong()
                            }?.also {
                                it.bookDetailBean?.isCollect=0
                                mTopicContentAdapter.notifyItemChanged(mTopicContentAdapter.getItemPosition(it),"add_collected")
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Opens the system wireless settings so the user can turn on a network before retrying.
     */
    override fun onNetworkSettingClick() {
        context?.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The item is read through the adapter passed to the callback, so `position` is an index into
     * the content list, not into the combined adapter.
     */
    private fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item =baseQuickAdapter.getItems().get(position) as HandlerTopicContentBean
        if(item.itemType != 1 && item.itemType != 3){
            // The stat report sits inside try/catch, so a JSON or reporting exception cannot stop
            // the deeplink below from opening.
            try {
                NewStat.getInstance().addComicPosCode("wkr41901")
                val obj = JSONObject().apply {
                    put("channel_id", topicId)
                    put("tag_id", item.listId)
                    put("tag_name", item.title)
                    put("book_id", item.bookDetailBean?.id)
                }
                NewStat.getInstance().reportClick(pi, getPageCode(), "wkr41901", "wkr4190101", "", System.currentTimeMillis(), obj)
            } catch (e: Exception) {
            }
            RouterManager.getInstance().openDeeplink(context,item.bookDetailBean?.deeplink)
        }
    }

    /**
     * Does nothing when the book is already collected, that is when `isCollect` is not 0.
     */
    private fun onAddShelfClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as HandlerTopicContentBean?
        item?.bookDetailBean?.let {
            if(it.isCollect != 0) return@let
            NewStat.getInstance().addPosCode("wkr41901")
            try {
                val obj: JSONObject = JSONObject()
                obj.put("channel_id", topicId)
                obj.put("tag_id", item.listId)
                obj.put("tag_name", item.title)
                obj.put("book_id", it.id)
                NewStat.getInstance().reportPosEvent(null, "wkr419",
                    "wkr41901", "wkr270101", System.currentTimeMillis(), obj
                )
            } catch (e: java.lang.Exception) {
            }
            // The book id is narrowed with `toInt()`, so an id outside the Int range wraps to a
            // different value.
            val shelfInfoBean = ShelfInfoBean.Builder(
                2, it.id.toInt(), it.name,
                it.cover
            )
                .setChapterCount(it.chapterCount)
                .setFinish(it.finish).build()
            // The local flag is set right after the collect call, without waiting for the bus
            // event. When the event arrives later, it sets the same value of 1 again.
            BookShelfApiUtil.collectShelfItem(shelfInfoBean, true)
            it.isCollect = 1
            mTopicContentAdapter.notifyItemChanged(position, "add_collected")
        }
    }

    /**
     * Index 0 is read both inside the stat block and for the deeplink, so the row's `moreBookList`
     * needs at least one book.
     */
    private fun onFirstBookClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as HandlerTopicContentBean?
        item?.moreBookList?.let {list->
            try {
                NewStat.getInstance().addComicPosCode("wkr41901")
                val obj = JSONObject().apply {
                    put("channel_id", topicId)
                    put("tag_id", item.listId)
                    put("tag_name", item.title)
                    put("book_id", list[0].id)
                }
                NewStat.getInstance()
                    .reportClick(pi, getPageCode(), "wkr41901", "wkr4190101", "", System.currentTimeMillis(), obj)
            } catch (e: Exception) {
            }
            RouterManager.getInstance().openDeeplink(context,list[0].deeplink)
        }
    }

    /**
     * Same flow as `onFirstBookClick`, using index 1, so the list needs at least two books.
     */
    private fun onSecondBookClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as HandlerTopicContentBean?
        item?.moreBookList?.let {list->
            try {
                NewStat.getInstance().addComicPosCode("wkr41901")
                val obj = JSONObject().apply {
                    put("channel_id", topicId)
                    put("tag_id", item.listId)
                    put("tag_name", item.title)
                    put("book_id", list[1].id)
                }
                NewStat.getInstance()
                    .reportClick(pi, getPageCode(), "wkr41901", "wkr4190101", "", System.currentTimeMillis(), obj)
            } catch (e: Exception) {
            }
            RouterManager.getInstance().openDeeplink(context,list[1].deeplink)
        }
    }

    /**
     * Same flow as `onFirstBookClick`, using index 2, so the list needs at least three books.
     */
    private fun onThirdBookClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as HandlerTopicContentBean?
        item?.moreBookList?.let {list->
            try {
                NewStat.getInstance().addComicPosCode("wkr41901")
                val obj = JSONObject().apply {
                    put("channel_id", topicId)
                    put("tag_id", item.listId)
                    put("tag_name", item.title)
                    put("book_id", list[2].id)
                }
                NewStat.getInstance()
                    .reportClick(pi, getPageCode(), "wkr41901", "wkr4190101", "", System.currentTimeMillis(), obj)
            } catch (e: Exception) {
            }
            RouterManager.getInstance().openDeeplink(context,list[2].deeplink)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Reads the current value of the detail LiveData. If no detail has arrived yet, the cover,
     * title and description stay null.
     */
    private fun shareTopic() {
        mRequester?.topicDetail()?.apply {
            val param = ARouter.getInstance()
                .build("/share/main/activity")
                .withInt("from_source", 9)
            val shareBean = BaseShareBean().apply {
                coverUrl = value?.topicImage
                title = value?.topicName
                description = value?.topicIntro
            }
            param.withParcelable("share_bean", shareBean)
                .navigation()
        }
    }

    /**
     * Called with the topmost visible adapter position. Position 0 is the header row, so position
     * p maps to content index p - 1. Example: position 3 reports content item 2.
     */
    private fun onItemShown(position: Int) {
        if (!CollectionUtils.isNotEmpty(mTopicContentAdapter.getItems()) ) {
            return
        }
        // Rejects the header and positions past the content. Example: with 5 items, position 6
        // gives index 5, which is at least the size, so nothing is reported.
        if (position <= 0 || mTopicContentAdapter.getItems().size <= (position - 1)) {
            return
        }
        val item = mTopicContentAdapter.getItem(position - 1) ?: return
        // The `isShowed` flag lives on the item, so each item is reported at most once until a new
        // list replaces it. Rows of type 1 are never reported.
        if (item.itemType == 1 || item.isShowed == true) {
            return
        }
        item.isShowed = true
        // A multi-book row sends one show event per book in `moreBookList`, each with that book's
        // id.
        if (item.itemType == 3) {
            //多本书的推广位
            val moreBooks: List<TopicBookDetailBean>? = item.moreBookList
            if (!moreBooks.isNullOrEmpty()) {
                for (topicBook in moreBooks) {
                    try {
                        val obj = JSONObject()
                        obj.put("channel_id", topicId)
                        obj.put("tag_id", item.listId)
                        obj.put("tag_name", item.title)
                        obj.put("book_id", topicBook.id)
                        NewStat.getInstance().recordShow(pi, getPageCode(), "wkr41901", "wkr4190101", "", System.currentTimeMillis(), obj)
                    } catch (er: Exception) {
                    }
                }
            }
            return
        }
        try {
            val obj = JSONObject()
            obj.put("channel_id", topicId)
            obj.put("tag_id", item.listId)
            obj.put("tag_name", item.title)
            obj.put("book_id", item.bookDetailBean?.id)
            NewStat.getInstance().recordShow(pi, getPageCode(), "wkr41901", "wkr4190101", "", System.currentTimeMillis(), obj)
        } catch (er: Exception) {
        }
    }

    /**
     * `canScrollVertically(-1)` is true whenever the view is not at its top, so `scrolled` is true
     * exactly while the list is scrolled away from the top.
     */
    private fun updateScrollTop(v: View, scrollY: Int) {
        val b: Boolean = v.canScrollVertically(-1) //手机窗口可滚动
        if (b) {
            mStates.scrolled.set(true)
        } else {
            mStates.scrolled.set(false)
        }
    }

    /**
     * Built when the fragment is constructed and handed to the binding in `getDataBindingConfig`.
     * The first lambda drives impression reporting, and the second tracks the scroll position.
     */
    val mRecyclerViewItemShowListener = RecyclerViewItemShowListener( { mTabFirstPos: Int ->
           onItemShown(mTabFirstPos)
    }) { v, scrollY ->
           updateScrollTop(v, scrollY)
    }

    /**
     * Observable fields the layout binds to. `pageState` starts at 3 and `refreshing` starts true;
     * `loadData` and the observers in `onOutput` overwrite both.
     */
    class TopicDetailFragmentStates : StateHolder() {
        val hasTopicData = State(false)
        val scrolled = State(false)
        val topicName =  State("")
        val topicBgImage =  State("")
        val topicBgColor =  State("")
        val loadingVisible = State(false)
        val errorVisible = State(false)
        val networkError = State(false)
        val contentVisible = State(false)
        val headerVisible = State(false)
        val firstPageLoaded = State(false)
        val hasMore= State(true)
        val refreshing= State(true)
        val pageState= State(3)
    }
}
