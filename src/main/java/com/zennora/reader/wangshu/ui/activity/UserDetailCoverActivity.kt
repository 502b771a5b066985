/*
 * Lets the user pick a profile cover from a list the view model supplies, and hands the chosen
 * cover's URL back to the caller as the activity result. The cover list fills UserCoverAdapter.
 * Tapping a row's state button first compares the row's vipLevelLimit with the user's VIP level.
 * If the level is high enough, the view model is asked to apply the cover; otherwise a VIP
 * purchase popup or a toast is shown. pendingIndex carries the tapped row from the click to the
 * apply-result observer, which moves the in-use flag between rows and redraws them through Boolean
 * payloads. Both exit paths end in setResultAndFinish, so the caller always gets result code 90
 * with key_cover_url.
 */
package com.zennora.reader.wangshu.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.ReaderApplication
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeClickListener
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.data.bean.UserDetailCoverBean
import com.zennora.reader.wangshu.databinding.ActivityUserDetailCoverLayoutBinding
import com.zennora.reader.wangshu.databinding.ItemUserDetailCoverLayoutBinding
import com.zennora.reader.wangshu.domain.request.UserDetailCoverActivityViewModel
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import statusbar.StatusBarUtils2
import toast.ToastUtils

class UserDetailCoverActivity : BaseViewBindingActivity<ActivityUserDetailCoverLayoutBinding>() {

    companion object

    private val viewModelLazy = viewModels<UserDetailCoverActivityViewModel>()
    /**
     * Lazy so that initListeners, which runs before initRecyclerView, attaches its click listener
     * to the same adapter instance the RecyclerView later receives.
     */
    private val adapterLazy = lazy { UserCoverAdapter() }

    private val mAdapter get() = adapterLazy.value

    /**
     * URL of the cover applied on this screen. It stays null until a use-cover result succeeds,
     * and in that case the returned key_cover_url extra is null.
     */
    private var coverUrl: String? = null

    /**
     * Row tapped for the latest useCover request, or -1 when no row has been tapped in this
     * instance. It is not reset after a result, so it keeps the last tapped position.
     */
    private var pendingIndex: Int = -1
    /**
     * Current purchase popup, kept so that one still showing can be dismissed before a new one is
     * built.
     */
    private var chargePopup: VipChargeBottomView? = null

    private val viewModel get() = viewModelLazy.value

    /**
     * Result code 90 is sent on every exit, whether or not the cover changed; callers read
     * key_cover_url to learn the current cover.
     */
    private fun setResultAndFinish() {
        val intent = Intent().apply {
            putExtra("key_cover_url", coverUrl)
        }
        setResult(90, intent)
        finish()
    }

    /**
     * Overridden without calling super, so the system back action also delivers the result instead
     * of finishing with none.
     */
    override fun onBackPressed() {
        setResultAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBar(this, 0, true)
        StatusBarUtils2.fitStatusBar(mViewBinding.titleLayout)
        // Listeners and observers are wired before initRecyclerView sends the first request, so
        // the first list response reaches a registered observer.
        initListeners()
        observeViewModel()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mViewBinding.recyclerView.adapter = mAdapter
        loadCovers()
    }

    private fun initListeners() {
        mViewBinding.titleLayout.setOnLeftClickListener {
            setResultAndFinish()
        }
        // The user's VIP level must be at least the row's vipLevelLimit. Example: a user at level
        // 2 taps a limit-3 cover and the check fails; at level 0 the purchase popup opens, at
        // level 1 or 2 only a toast appears. A null id is sent as 0. Rows already in use ignore
        // the tap.
        mAdapter.addOnItemChildClickListener(R.id.tv_iudcl_state) { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null && !item.inUse) {
                if (UserAccountUtils.getVipLevel() >= item.vipLevelLimit) {
                    // Set before the request so the result observer knows which row to mark as in
                    // use.
                    pendingIndex = position
                    viewModel.useCover(item.id ?: 0)
                } else {
                    if (UserAccountUtils.getVipLevel() < 1) {
                        showVipChargeDialog()
                    } else {
                        ToastUtils.show("需要达到V3铂金会员才可使用")
                    }
                }
            }
        }
    }

    private fun loadCovers() {
        viewModel.requestUserCover()
    }

    private fun observeViewModel() {
        viewModel.userCoversState.observe(this) { state ->
            when (state) {
                is UIState.Loading -> {

                }

                is UIState.Error -> {
                    ToastUtils.show(state.exception.errorMsg)
                }

                is UIState.State -> {}

                is UIState.Success -> {
                    // Clearing first makes every Success a full replacement rather than an append,
                    // for example after the refresh that follows a payment.
                    mAdapter.submitList(null)
                    mAdapter.addAll(state.data)
                }
            }
        }
        viewModel.useCoverState.observe(this) { state ->
            when (state) {
                is UIState.Loading -> {

                }

                is UIState.Error -> {
                    ToastUtils.show(state.exception.errorMsg)
                }

                is UIState.State -> {}

                is UIState.Success -> {
                    // A result of false leaves all rows and coverUrl untouched.
                    if (!state.data.result) {
                        ToastUtils.show("操作失败")
                        return@observe
                    }
                    // index of the cover that was in use before this change
                    var oldIndex = -1
                    // Scans for the first row flagged inUse; oldIndex stays -1 when no row is
                    // flagged.
                    for (index in 0..mAdapter.itemCount) {
                        if (mAdapter.getItem(index)?.inUse == true) {
                            oldIndex = index
                            break
                        }
                    }
                    // A replayed result after recreation has no tapped row; the list already shows
                    // the in-use cover, so only its URL is taken back.
                    if (pendingIndex == -1) {
                        coverUrl = mAdapter.getItem(oldIndex)?.coverUrl
                        return@observe
                    }
                    // Nothing needs to move when the applied row is already the flagged one.
                    if (oldIndex == pendingIndex) {
                        return@observe
                    }
                    // The flags are changed on the items themselves, so a later full bind agrees
                    // with the payload redraw.
                    mAdapter.getItem(pendingIndex)?.inUse = true
                    (mAdapter.getItem(oldIndex))?.inUse = false
                    // The Boolean payloads go to the payload overload of onBindViewHolder, which
                    // restyles only the selection marks and the state label and does not reload
                    // the image.
                    mAdapter.notifyItemChanged(pendingIndex, true)
                    mAdapter.notifyItemChanged(oldIndex, false)
                    coverUrl = mAdapter.getItem(pendingIndex)?.coverUrl
                    ToastUtils.show("已为您设置成功")
                }
            }
        }
    }

    private fun showVipChargeDialog() {
        // A popup that is still showing is dismissed and dropped before its replacement is
        // created.
        if (chargePopup?.isShow == true) {
            if (chargePopup?.isShow == true) {
                chargePopup?.dismiss()
            }
            chargePopup = null
        }

        chargePopup = VipChargeBottomView(this, 0)
        chargePopup?.setVipChargeClickListener(object :
            VipChargeClickListener {
            override fun onClose() {
            }

            override fun onPayResult(
                result: Boolean,
                price: Int,
                payWay: String,
                productId: Long
            ) {
                // Success and failure are both reported to ChargeRepository and logged as the same
                // custom event, with result 0 for success and 1 for failure. Exceptions from
                // logging are swallowed so they cannot stop the refresh below.
                if (result) {
                    ChargeRepository.getInstance().chargeSuccess(price, productId, payWay)
                    loadCovers()
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("result", 0)
                        NewStat.getInstance().onCustomEvent(
                            extSourceId,
                            "wkr406",
                            "wkr40605",
                            "wkr27010894",
                            System.currentTimeMillis(),
                            jsonObject
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    ChargeRepository.getInstance().chargeFailed(productId) { }
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("result", 1)
                        NewStat.getInstance().onCustomEvent(
                            extSourceId,
                            "wkr406",
                            "wkr40605",
                            "wkr27010894",
                            System.currentTimeMillis(),
                            jsonObject
                        )
                    } catch (e: Exception) {
                    }
                }
                // Both outcomes end by requesting the cover list again on the UI thread. The
                // replaced list rebinds every row, so lock overlays follow the VIP level the user
                // now has.
                runOnUiThread {
                    viewModel.requestUserCover()
                }
            }
        })

        // Logs a click event each time the pay button is pressed.
        chargePopup?.setOnPayBtnClickListener {
            NewStat.getInstance().onClick(
                extSourceId,
                pageCode(),
                "wkr40605",
                "wkr4060502",
                null,
                System.currentTimeMillis(),
                null
            )
        }

        // The popup closes on back or an outside touch and is destroyed on dismiss, which is why a
        // fresh VipChargeBottomView is built each time it is shown.
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .navigationBarColor(ReaderApplication.getInstance().resources.getColor(R.color.black))
            .isDestroyOnDismiss(true)
            .asCustom(chargePopup)
            .show()
    }

    override fun inflateBinding(): ActivityUserDetailCoverLayoutBinding {
        return ActivityUserDetailCoverLayoutBinding.inflate(layoutInflater)
    }


    /**
     * Binds cover rows two ways: a full bind for rows being laid out, and a payload bind for the
     * in-use changes sent by the use-cover observer.
     */
    class UserCoverAdapter :
        BaseQuickAdapter<UserDetailCoverBean, UserCoverAdapter.UserCoverViewHolder>() {

        class UserCoverViewHolder(val binding: ItemUserDetailCoverLayoutBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(
            holder: UserCoverViewHolder,
            position: Int,
            item: UserDetailCoverBean?,
            payloads: List<Any>
        ) {
            /**
             * Only a Boolean first payload is handled here. The lock overlay and the cover image
             * are left as they were.
             */
            if (payloads[0] !is Boolean) return
            val inUse = payloads[0] as Boolean
            if (inUse) {
                holder.binding.viewSelected.visibility = View.VISIBLE
                holder.binding.ivSelected.visibility = View.VISIBLE
                holder.binding.tvState.text = "使用中"
                holder.binding.tvState.setTextColor(Color.WHITE)
                holder.binding.tvState
                    .setBackgroundResource(R.drawable.shape_gradrient_ffa820_ff6742_corner50)
            } else {
                holder.binding.viewSelected.visibility = View.GONE
                holder.binding.ivSelected.visibility = View.GONE
                holder.binding.tvState.text = "立即使用"
                // The unselected style follows the limit: grey for free covers, gold for VIP
                // covers.
                if (item?.vipLevelLimit == 0) {
                    holder.binding.tvState.setTextColor(Color.parseColor("#333333"))
                    holder.binding.tvState
                        .setBackgroundResource(R.drawable.shape_f5f5f5_corner50)
                } else {
                    holder.binding.tvState.setTextColor(Color.parseColor("#9A623D"))
                    holder.binding.tvState
                        .setBackgroundResource(R.drawable.shape_gradrient_ffe4b4_ffddb7_ffcd9e_corner50)
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): UserCoverViewHolder {
            return UserCoverViewHolder(
                ItemUserDetailCoverLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: UserCoverViewHolder,
            position: Int,
            item: UserDetailCoverBean?
        ) {
            if (item == null) return
            holder.binding.ivCoverImg.loadImage(
                holder.binding.ivCoverImg,
                0,
                item.coverUrl, 8
            )
            // Four styles are chosen from inUse and the limit: in use, free, locked, and VIP
            // unlocked.
            if (item.inUse) {
                holder.binding.viewCover.visibility = View.GONE
                holder.binding.ivLock.visibility = View.GONE
                holder.binding.viewSelected.visibility = View.VISIBLE
                holder.binding.ivSelected.visibility = View.VISIBLE
                holder.binding.tvState.text = "使用中"
                holder.binding.tvState.setTextColor(Color.WHITE)
                holder.binding.tvState
                    .setBackgroundResource(R.drawable.shape_gradrient_ffa820_ff6742_corner50)
            } else {
                if (item.vipLevelLimit == 0) {
                    holder.binding.viewCover.visibility = View.GONE
                    holder.binding.ivLock.visibility = View.GONE
                    holder.binding.ivSelected.visibility = View.GONE
                    holder.binding.viewSelected.visibility = View.GONE
                    holder.binding.tvState.text = "立即使用"
                    holder.binding.tvState.setTextColor(Color.parseColor("#333333"))
                    holder.binding.tvState
                        .setBackgroundResource(R.drawable.shape_f5f5f5_corner50)
                } else if (item.vipLevelLimit > UserAccountUtils.getVipLevel()) {
                    holder.binding.viewCover.visibility = View.VISIBLE
                    holder.binding.ivLock.visibility = View.VISIBLE
                    holder.binding.ivSelected.visibility = View.GONE
                    holder.binding.viewSelected.visibility = View.GONE
                    holder.binding.tvState.text = "V${item.vipLevelLimit}会员以上专享"
                    holder.binding.tvState.setTextColor(Color.parseColor("#9A623D"))
                    holder.binding.tvState
                        .setBackgroundResource(R.drawable.shape_gradrient_ffe4b4_ffddb7_ffcd9e_corner50)
                } else {
                    holder.binding.viewCover.visibility = View.GONE
                    holder.binding.ivLock.visibility = View.GONE
                    holder.binding.ivSelected.visibility = View.GONE
                    holder.binding.viewSelected.visibility = View.GONE
                    holder.binding.tvState.text = "立即使用"
                    holder.binding.tvState.setTextColor(Color.parseColor("#9A623D"))
                    holder.binding.tvState
                        .setBackgroundResource(R.drawable.shape_gradrient_ffe4b4_ffddb7_ffcd9e_corner50)
                }
            }
        }
    }
}
