/*
 * Shows one leaderboard, chosen by a rank type and a subtype: the current user's own row, a
 * top-three header and a list of the other entries. newInstance packs the type, subtype, book id
 * and source into arguments, and onCreate reads them back. The first onResume, or any
 * pull-to-refresh, asks the view model for data keyed by the book id and an index derived from the
 * type and subtype. The view model's rankResult LiveData drives all rendering, and each emission
 * ends the refresh animation. Tapping any user opens that user's page and sends a click report,
 * while the action button sends its own report and finishes the host activity with a result.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment

import com.chad.library.adapter.base.QuickAdapterHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.loadImageWithFragment
import com.zennora.reader.jinshu.lib_common.ext.loadImageWithView
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.BaseViewBindingFragment
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_ui.ui.view.WsCustomHeader
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.adapter.RankAdapter
import com.zennora.reader.jinshu.module_reader.constant.RankSubType
import com.zennora.reader.jinshu.module_reader.constant.RankType
import com.zennora.reader.jinshu.module_reader.data.bean.RankInfoWrapperBean
import com.zennora.reader.jinshu.module_reader.databinding.FragmentRankRealBinding
import com.zennora.reader.jinshu.module_reader.domain.request.RankFragmentRealViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONObject
import toast.ToastUtils

/**
 * The fragment is its own OnRefreshListener, so a pull gesture and the first resume both end up in
 * loadData.
 */
class RankRealFragment : BaseViewBindingFragment<FragmentRankRealBinding>(), OnRefreshListener {

    /**
     * Set in onCreate from the arguments. Every report-id getter, getPageCode and the lazy adapter
     * read it, so none of them may be touched before onCreate.
     */
    private lateinit var rankType: RankType
    private lateinit var rankSubType: RankSubType

    /**
     * Stays 0 when no arguments are present, and is passed unchanged to every data request.
     */
    private var bookId: Long = 0

    /**
     * 从哪里开来的排行榜
     */
    private var fromWhere: String? = null

    /** 控制是否需要加载数据，用于 onResume 检查 */
    private var needsLoad: Boolean = true

    /**
     * Scoped to this fragment, so rankResult keeps its value across view recreation, and the
     * mine-row click reads the latest state from it.
     */
    private val viewModel: RankFragmentRealViewModel by viewModels()

    private val rankAdapter: RankAdapter by lazy {
        // Built lazily because rankType is only known after onCreate; onViewCreated is the first
        // place that touches it.
        RankAdapter(rankType)
    }

    /**
     * Wraps rankAdapter; the value returned by adapter is what the RecyclerView is given, not
     * rankAdapter itself.
     */
    private val adapterHelper: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(rankAdapter).build()
    }

    /**
     * Together with statBlockId, this is the id pair for the report sent when a user is tapped
     * (see jumpToUser), picked by rankType.
     */
    private val statClickId: String
        get() {
            return when (rankType) {
                RankType.RANK_REWARD -> {
                    "wkr3980101"
                }

                RankType.RANK_READ -> {
                    "wkr3990101"
                }

                RankType.RANK_LISTEN -> {
                    "wkr4010101"
                }
            }
        }

    private val statBlockId: String
        get() {
            return when (rankType) {
                RankType.RANK_REWARD -> {
                    "wkr39801"
                }

                RankType.RANK_READ -> {
                    "wkr39901"
                }

                RankType.RANK_LISTEN -> {
                    "wkr40101"
                }
            }
        }

    /**
     * The action-button report uses this pair in place of statBlockId and statClickId.
     */
    private val actionClickId
        get() = when (rankType) {
            RankType.RANK_REWARD -> "wkr3980201"

            RankType.RANK_READ -> "wkr3990201"

            RankType.RANK_LISTEN -> "wkr4010201"
        }

    private val actionBlockId
        get() = when (rankType) {
            RankType.RANK_REWARD -> "wkr39802"

            RankType.RANK_READ -> "wkr39902"

            RankType.RANK_LISTEN -> "wkr40102"
        }

    companion object {
        const val RANK_TYPE_KEY = "key_rank_type"
        const val RANK_SUB_TYPE_KEY = "key_rank_sub_type"
        const val BOOK_ID_KEY = "key_book_id"
        const val FROM_WHERE_KEY = "key_from_where"

        @JvmStatic
        fun newInstance(rankType: RankType, subType: RankSubType, bookId: Long, fromWhere: String? = null): RankRealFragment {
            val fragment = RankRealFragment()
            val bundle = Bundle()
            bundle.putInt(RANK_TYPE_KEY, rankType.code)
            bundle.putInt(RANK_SUB_TYPE_KEY, subType.code)
            bundle.putLong(BOOK_ID_KEY, bookId)
            bundle.putString(FROM_WHERE_KEY, fromWhere)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankType = RankType.fromCode(arguments?.getInt(RANK_TYPE_KEY)) // 排行榜类型
        rankSubType = RankSubType.fromCode(arguments?.getInt(RANK_SUB_TYPE_KEY)) // 排行榜子类型
        // When arguments exist, getLong returns 0 for a missing key, so both the missing-key case
        // and the no-arguments case give 0.
        bookId = arguments?.getLong(BOOK_ID_KEY) ?: 0 // 本书的ID
        fromWhere = arguments?.getString(FROM_WHERE_KEY) // 从哪里开来的排行榜
        LogUtils.log("rankdev","fromWhere: $fromWhere")
    }

    override fun onResume() {
        super.onResume()
        // Loads only on the first resume. Later resumes keep the shown data, and reloading after
        // that comes only from pull-to-refresh through onRefresh.
        if (needsLoad) {
            loadData()
            needsLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 列表 item 点击跳转用户主页，并上报
        rankAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Falls back to 0 when the adapter has no item at that position.
            val userId = item?.userId ?: 0L
            jumpToUser(userId)
        }

        mViewBinding.rvFrrList.adapter = adapterHelper.adapter
        // Only pull-down refresh is enabled, because the list has no paging.
        mViewBinding.srlFrrRefresh.setEnableLoadMore(false)
        mViewBinding.srlFrrRefresh.setRefreshHeader(WsCustomHeader(requireContext()))
        mViewBinding.srlFrrRefresh.setHeaderHeight(30f)
        // Registers this fragment as the refresh listener, so a pull reaches onRefresh and reloads.
        mViewBinding.srlFrrRefresh.setOnRefreshListener(this)

        // Observation is tied to viewLifecycleOwner, so it has to run here after the view exists;
        // the data request itself comes later, in onResume.
        observeViewModel()
        bindClickListeners()

        // 设置按钮文案
        val title = when (rankType) {
            RankType.RANK_REWARD -> "打赏"
            RankType.RANK_LISTEN -> "去听书"
            RankType.RANK_READ -> "去阅读"
        }
        mViewBinding.tvFrrAction.text = title
    }

    /**
     * The refresh layout calls this on a pull. The observer's finishRefresh closes the header when
     * the result arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun inflateBinding(): FragmentRankRealBinding {
        return FragmentRankRealBinding.inflate(layoutInflater)
    }

    /**
     * The page code goes into both click reports and is fixed per rank type.
     */
    override fun getPageCode(): String {
        return when (rankType) {
            RankType.RANK_REWARD -> "wkr398"
            RankType.RANK_READ -> "wkr399"
            RankType.RANK_LISTEN -> "wkr401"
        }
    }

    private fun bindClickListeners() {
        mViewBinding.tvFrrAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The action report is sent first, and then control returns to the calling
                // activity.
                NewStat.getInstance().onClick(
                    extSourceId,
                    getPageCode(),
                    actionBlockId,
                    actionClickId,
                    "",
                    System.currentTimeMillis(),
                    null
                )
                finishWithResult()
            }
        })

        // 点击自己条目跳转个人主页
        mViewBinding.layoutFrrMine.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 从 ViewModel 获取本人信息的 userId 并跳转到主页
                val state = viewModel.rankResult.value
                if (state is UIState.Success) {
                    state.data?.mine?.userId?.let { jumpToUser(it) }
                }
            }
        })
    }


    /**
     * Updates three independent parts, and each runs only when its field in target is non-null. A
     * null part leaves the previous content on screen, and a null target changes nothing.
     */
    private fun renderRankData(target: RankInfoWrapperBean?) {
        // 本人排名
        target?.mine?.let { item ->
            // 排名：>=0 显示数字；为空或 <0 显示“未上榜”
            item.rank.let { r ->
                if (r != null && r >= 0) {
                    mViewBinding.tvFrrRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    mViewBinding.tvFrrRank.text = r.toString()
                } else {
                    mViewBinding.tvFrrRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    mViewBinding.tvFrrRank.text = "未上榜"
                }
            }
            // 加载头像
            mViewBinding.ivFrrAvatar.loadImageWithFragment(
                this@RankRealFragment,
                R.mipmap.common_icon_default_avatar,
                item.avatar
            )
            // 显示昵称
            mViewBinding.tvFrrNickname.text = item.nickname ?: ""
            // 根据类型显示“锦鲤币”或“分钟”

            val unit = if (rankType == RankType.RANK_REWARD) "锦鲤币" else "分钟"

            // A null value shows as 0 followed by the unit, e.g. "0分钟" for the read and listen
            // types.
            mViewBinding.tvFrrValue.text = "${item.value ?: 0}$unit"

            // The frame and decor come from DecoratorHelper, not from item.
            mViewBinding.ivFrrAvatarFrame.setImageResource(DecoratorHelper.getAvatarFrameRes())
            mViewBinding.ivFrrAvatarDecor.setImageResource(DecoratorHelper.getAvatarDecorRes())
        }

        target?.rankBeans?.let { data ->
            // 更新列表
            rankAdapter.submitList(data)
        }

        // 前三名
        target?.top3?.let { top3 ->

            val cal = Calendar.getInstance()
            // Moves the calendar to the last day of the current month, so the deadline always
            // names that month's end; in a 31-day month the day becomes 31.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))  // 最末日
            val month = cal[Calendar.MONTH] + 1 // 注意月份从0开始
            val day = cal[Calendar.DAY_OF_MONTH]

            // 设置截止日期文案
            val deadlinePrefix = "排行榜截止到"

            val timer = "${month}月${day}日"

            // These listeners are set again on each render and replace the earlier ones. A missing
            // entry makes the index throw, the exception is swallowed, and so tapping an empty
            // seat does nothing.
            mViewBinding.includeFrrTop.layoutFirst.setOnClickListener {
                try{
                    top3[0].userId?.let { userId -> jumpToUser(userId) }
                }catch (_: Exception){}

            }
            mViewBinding.includeFrrTop.layoutSecond.setOnClickListener { 
                try{
                    top3[1].userId?.let { userId -> jumpToUser(userId) }
                }catch (_: Exception){}
            }
            mViewBinding.includeFrrTop.layoutThird.setOnClickListener { 
                try{
                    top3[2].userId?.let { userId -> jumpToUser(userId) }
                }catch (_: Exception){}
            }

            // The reward type uses an empty unit, so its values show as bare numbers, while read
            // and listen add the minutes unit.
            val (resId, unitText) = when (rankType) {
                RankType.RANK_REWARD -> {
                    Pair(R.drawable.icon_coin_rank_top, "")
                }
                RankType.RANK_READ -> {
                    Pair(R.drawable.icon_rank_head_read, "分钟")
                }
                RankType.RANK_LISTEN -> {
                    Pair(R.drawable.icon_rank_header_listen, "分钟")
                }
            }

            // 第一名信息
            try{
                // Indexing past the end of the list throws, and the catch then shows the empty
                // seat with a placeholder image. For example, a two-entry list fills first and
                // second and leaves third empty.
                val top1 = top3[0]
                mViewBinding.includeFrrTop.tvFirstName.text = top1.nickName ?: ""
                mViewBinding.includeFrrTop.ivFirstAvatar.apply {
                    loadImageWithView(this, R.mipmap.common_icon_default_avatar, top1.avatarUrl)
                }
                mViewBinding.includeFrrTop.tvFirstValue.text =
                    "${top1.coinNum ?: 0L}${unitText}"
                mViewBinding.includeFrrTop.layoutFirstInfo.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.viewFirstEmpty.visibility = View.GONE

                mViewBinding.includeFrrTop.ivFirstAvatar.visibility = View.VISIBLE

            }catch (e: Exception){
                mViewBinding.includeFrrTop.layoutFirstInfo.visibility = View.GONE
                mViewBinding.includeFrrTop.viewFirstEmpty.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.ivFirstAvatar.apply {
                    loadImageWithView(this, R.mipmap.common_icon_default_avatar, R.drawable.icon_seat_holder)
                }
            }

            // 第二名信息
            try{
                val top2 = top3[1]
                mViewBinding.includeFrrTop.tvSecondName.text = top2.nickName ?: ""
                mViewBinding.includeFrrTop.ivSecondAvatar.apply {
                    loadImageWithView(this, R.mipmap.common_icon_default_avatar, top2.avatarUrl)
                }
                mViewBinding.includeFrrTop.tvSecondValue.text =
                    "${top2.coinNum ?: 0L}${unitText}"
                mViewBinding.includeFrrTop.layoutSecondInfo.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.viewSecondEmpty.visibility = View.GONE
                mViewBinding.includeFrrTop.ivSecondAvatar.visibility = View.VISIBLE
            }catch (e: Exception){
                mViewBinding.includeFrrTop.layoutSecondInfo.visibility = View.GONE
                mViewBinding.includeFrrTop.viewSecondEmpty.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.ivSecondAvatar.apply {
                    loadImageWithView(this, R.mipmap.common_icon_default_avatar, R.drawable.icon_seat_holder)
                }
            }

            // 第三名信息
            try{
                val top3rank = top3[2]
                mViewBinding.includeFrrTop.tvThirdName.text = top3rank.nickName ?: ""
                mViewBinding.includeFrrTop.ivThirdAvatar.apply {
                    loadImageWithView(this, R.mipmap.common_icon_default_avatar, top3rank.avatarUrl)
                }
                mViewBinding.includeFrrTop.tvThirdValue.text =
                    "${top3rank.coinNum ?: 0L}${unitText}"
                mViewBinding.includeFrrTop.viewThirdEmpty.visibility = View.GONE
                mViewBinding.includeFrrTop.ivThirdAvatar.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.layoutThirdInfo.visibility = View.VISIBLE
            }catch (e: Exception){
                mViewBinding.includeFrrTop.layoutThirdInfo.visibility = View.GONE
                mViewBinding.includeFrrTop.viewThirdEmpty.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.ivThirdAvatar.apply {
                    loadImageWithView(this, R.mipmap.common_icon_default_avatar, R.drawable.icon_seat_holder)
                }
            }
            // The month mark and deadline row appear only for the monthly subtype. The deadline
            // text below is set for other subtypes too, but stays hidden.
            if (rankSubType == RankSubType.RANK_SUB_MONTH) {
                mViewBinding.includeFrrTop.viewMonthMark.visibility = View.VISIBLE
                mViewBinding.includeFrrTop.layoutMonthDeadline.visibility = View.VISIBLE
            } else {
                mViewBinding.includeFrrTop.viewMonthMark.visibility = View.GONE
                mViewBinding.includeFrrTop.layoutMonthDeadline.visibility = View.GONE
            }
            mViewBinding.includeFrrTop.ivFirstHeadIcon.setImageResource(resId)
            mViewBinding.includeFrrTop.ivSecondHeadIcon.setImageResource(resId)
            mViewBinding.includeFrrTop.ivThirdHeadIcon.setImageResource(resId)

            mViewBinding.includeFrrTop.tvDeadline.text = deadlinePrefix + timer
        }
    }

    /**
     * The first resume and pull-to-refresh both go through here.
     */
    private fun loadData() {
        viewModel.requestRankData(bookId, getRankIndex())
    }

    private fun observeViewModel() {
        // finishRefresh runs for every emitted state, so the header closes even for states that
        // the when ignores.
        viewModel.rankResult.observe(viewLifecycleOwner) { state ->
            mViewBinding.srlFrrRefresh.finishRefresh()
            when (state) {
                is UIState.Success -> {
                    val item = state.data
                    renderRankData(item)
                }

                is UIState.Error -> {
                    // On error only a toast is shown, and the previously rendered data stays.
                    ToastUtils.show(state.error.errorMsg)
                }

                else -> {}
            }
        }
    }

    /**
     * 获取当前 code 对应下标
     */
    private fun getRankIndex(): Int {
        // Maps type and subtype to a single request index. For example, RANK_READ with
        // RANK_SUB_SUM gives 4 and RANK_LISTEN with RANK_SUB_MONTH gives 5; any other subtype
        // gives 0 for every type.
        return when (rankType) {
            RankType.RANK_REWARD -> when (rankSubType) {
                RankSubType.RANK_SUB_MONTH -> 1 // 月榜
                RankSubType.RANK_SUB_SUM -> 2 // 总榜
                else -> {
                    0
                }
            }

            RankType.RANK_READ -> when (rankSubType) {
                RankSubType.RANK_SUB_MONTH -> 3 // 月榜
                RankSubType.RANK_SUB_SUM -> 4 // 总榜
                else -> {
                    0
                }
            }

            RankType.RANK_LISTEN -> when (rankSubType) {
                RankSubType.RANK_SUB_MONTH -> 5 // 月榜
                RankSubType.RANK_SUB_SUM -> 6 // 总榜
                else -> {
                    0
                }
            }
        }
    }

    /**
     * 返回带排行榜信息
     */
    private fun finishWithResult() {
        // The result carries the rank type code under RANK_TYPE_KEY, and only the reward type adds
        // fromWhere under "key_from". Because activity is null-checked, a detached fragment sets
        // no result and finishes nothing.
        val intent = Intent()
        intent.putExtra(RANK_TYPE_KEY, rankType.code)
        if (rankType == RankType.RANK_REWARD) { intent.putExtra("key_from", fromWhere) }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * 跳转用户主页并上报
     */
    private fun jumpToUser(userId: Long) {
        // Opens the page first and then sends the report. The extra JSON carries the subtype code
        // under the key rankType, along with the user id.
        JumpPageUtil.startUserPage(userId.toString())
        // 上报点击
        val obj = JSONObject()
        obj.put("rankType", rankSubType.code)
        obj.put("user_id", userId)
        NewStat.getInstance().onClick(
            extSourceId,
            getPageCode(),
            statBlockId,
            statClickId,
            "",
            System.currentTimeMillis(),
            obj
        )
    }
}
