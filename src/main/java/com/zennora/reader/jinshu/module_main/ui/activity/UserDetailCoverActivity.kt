/*
 * Lets the user pick a profile cover from a server-supplied list and hands the chosen cover's URL
 * back to the calling screen. The view model's cover-list state fills the adapter. Tapping a row's
 * state button records that row in selectedPosition and asks the view model to apply the cover.
 * The apply-result observer then moves the in-use flag from the old row to the tapped one and
 * remembers the new URL. Both the toolbar back button and system back call finishWithCover, which
 * returns that URL under KEY_COVER_URL with result code RESULT_CODE_COVER.
 */
package com.zennora.reader.jinshu.module_main.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.module_main.R
import com.zennora.reader.jinshu.module_main.databinding.ActivityUserDetailCoverLayoutBinding
import com.zennora.reader.jinshu.module_main.databinding.ItemUserDetailCoverLayoutBinding
import com.zennora.reader.jinshu.module_main.domain.request.UserDetailCoverActivityViewModel
import com.zennora.reader.jinshu.module_mine.data.bean.UserDetailCoverBean
import statusbar.StatusBarUtils2
import toast.ToastUtils

/**
 * 个人信息封面设置
 */
class UserDetailCoverActivity : BaseViewBindingActivity<ActivityUserDetailCoverLayoutBinding>() {

    private val viewModel by viewModels<UserDetailCoverActivityViewModel>()
    private val mAdapter by lazy { UserCoverAdapter() }
    /**
     * Adapter position of the row whose apply request is pending or last succeeded; -1 means no
     * row has been tapped in this activity instance.
     */
    private var selectedPosition = -1
    /**
     * URL returned to the caller; it stays null when no cover was applied or read back, so the
     * caller then receives a null extra.
     */
    private var selectedCoverUrl: String? = null

    /**
     * Created in obViewModel and released and cleared in onDestroy, so its lifetime matches the
     * activity's.
     */
    private var chargeRepository: ChargeRepository? = null

    override fun inflateBinding(): ActivityUserDetailCoverLayoutBinding {
        return ActivityUserDetailCoverLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBar(this, 0, true)
        StatusBarUtils2.fitStatusBar(getBinding().tlAudcl)
        // Observers are attached before initData starts the request, and the click listener is set
        // before any rows exist.
        initView()
        obViewModel()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        chargeRepository?.let {
            it.release()
        }
        chargeRepository = null
    }

    /**
     * Does not call super, because finishWithCover both sets the result and finishes, so back
     * always returns the current cover URL.
     */
    override fun onBackPressed() {
        finishWithCover()
    }

    /**
     * Recolors toolbar and root from the current page mode, then rebinds every row so rows pick up
     * the mode's text color and icon alpha; initView also runs it once at startup.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUIWithNightChange() {
        getBinding().apply {
            tlAudcl.setTitleTextColor(
                ContextCompat.getColor(
                    baseContext,
                    PageModeUtils.getCurrentMode().textResColor333333
                )
            )
            tlAudcl.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        baseContext,
                        PageModeUtils.getCurrentMode().bgResFFFFFF
                    )
                )
            layoutAudclRoot.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        baseContext,
                        PageModeUtils.getCurrentMode().bgResFFFFFF
                    )
                )
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun finishWithCover() {
        val intent = Intent().apply {
            putExtra(KEY_COVER_URL, selectedCoverUrl)
        }
        // Uses a custom result code rather than RESULT_OK, so the caller has to compare against
        // RESULT_CODE_COVER.
        setResult(RESULT_CODE_COVER, intent)
        finish()
    }

    private fun loadCovers() {
        viewModel.requestCoverList()
    }

    private fun obViewModel() {
        viewModel.getCoverListState().observe(this) {
            when (it) {
                is UIState.Loading -> {
                }

                is UIState.Success -> {
                    // Clearing first makes a repeated success replace the list instead of
                    // appending to it.
                    mAdapter.submitList(null)
                    mAdapter.addAll(it.data)
                }

                is UIState.Error -> {
                    ToastUtils.show(it.error.errorMsg)
                }
            }
        }

        viewModel.getUseCoverState().observe(this) {
            when (it) {
                is UIState.Loading -> {
                }

                is UIState.Success -> {
                    // Handles the result of a useCover call; a false result leaves the rows and
                    // the URL unchanged.
                    dismissLoading()
                    if (!it.data.result) {
                        ToastUtils.show("操作失败")
                        return@observe
                    }
                    // Finds the row the current data still marks in use, which is the previously
                    // active cover, because the tapped row is only flagged further down; selected
                    // stays -1 if no row is marked.
                    var selected = -1
                    for (index in 0..mAdapter.itemCount) {
                        if (mAdapter.getItem(index)?.inUse == true) {
                            selected = index
                            break
                        }
                    }
                    // A replayed result after recreation has no tapped row; the list already shows
                    // the in-use cover, so only its URL is taken back.
                    if (selectedPosition == -1) {
                        selectedCoverUrl = mAdapter.getItem(selected)?.coverUrl
                        return@observe
                    }
                    // The tapped row is already the in-use one, so there is nothing to swap.
                    if (selected == selectedPosition) return@observe
                    // Example: with row 0 in use and row 3 tapped, row 3 gets inUse = true and row
                    // 0 false, row 3 is rebound with payload true and row 0 with payload false,
                    // and the URL becomes row 3's coverUrl.
                    mAdapter.getItem(selectedPosition)?.inUse = true
                    mAdapter.getItem(selected)?.inUse = false
                    // Passing the Boolean as a payload routes the change to the partial bind,
                    // which flips only the button and the in-use overlay without reloading the
                    // image.
                    mAdapter.notifyItemChanged(selectedPosition, true)
                    mAdapter.notifyItemChanged(selected, false)
                    selectedCoverUrl = mAdapter.getItem(selectedPosition)?.coverUrl
                    ToastUtils.show("已为您设置成功")
                }

                is UIState.Error -> {
                    ToastUtils.show(it.error.errorMsg)
                }
            }
        }

        // Guarded so that only one instance is created even if obViewModel runs again.
        if (chargeRepository == null) {
            chargeRepository = ChargeRepository()
        }
    }

    private fun initData() {
        getBinding().rvAudcl.setAdapter(mAdapter)
        loadCovers()
    }

    private fun initView() {
        getBinding().tlAudcl.setOnLeftClickListener {
            finishWithCover()
        }

        // Only rows not already in use send a request; a missing id is sent as 0.
        mAdapter.addOnItemChildClickListener(R.id.tv_iudcl_state) { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item != null && !item.inUse) {
                selectedPosition = position
                viewModel.useCover(item.id ?: 0)
            }
        }
        refreshUIWithNightChange()
    }

    /**
     * Binds UserDetailCoverBean rows: a full bind draws the whole row, while a Boolean payload
     * takes the partial bind below.
     */
    private class UserCoverAdapter : BaseQuickAdapter<UserDetailCoverBean, UserCoverAdapter.UserCoverViewHolder>() {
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

        /**
         * A null item leaves the recycled view as it was.
         */
        override fun onBindViewHolder(
            holder: UserCoverViewHolder,
            position: Int,
            item: UserDetailCoverBean?
        ) {
            item ?: return
            holder.binding.ivIudclInUse.alpha = PageModeUtils.getCurrentMode().iconAlphaValueNight
            holder.binding.tvIudclState.setTextColor(
                ContextCompat.getColor(
                    context,
                    PageModeUtils.getCurrentMode().textResColor333333
                )
            )
            holder.binding.ivIudclCover.apply {
                loadImage(this, 0, item.coverUrl, 8)
            }
            // Three looks: in use shows the overlay frame and icon with an orange gradient "使用中"
            // button; a free cover (vipLevelLimit 0) shows a grey "立即使用" button; any other limit
            // shows the same text in brown on a gold gradient. Both tag views are hidden in every
            // case.
            if (item.inUse) {
                holder.binding.tvIudclTag.visibility = View.GONE
                holder.binding.ivIudclTag.visibility = View.GONE
                holder.binding.vIudclInUseFrame.visibility = View.VISIBLE
                holder.binding.ivIudclInUse.visibility = View.VISIBLE
                holder.binding.tvIudclState.text = "使用中"
                holder.binding.tvIudclState.setTextColor(Color.WHITE)
                holder.binding.tvIudclState.setBackgroundResource(R.drawable.shape_gradrient_ffa820_ff6742_corner50)
            } else if (item.vipLevelLimit == 0) {
                holder.binding.tvIudclTag.visibility = View.GONE
                holder.binding.ivIudclTag.visibility = View.GONE
                holder.binding.ivIudclInUse.visibility = View.GONE
                holder.binding.vIudclInUseFrame.visibility = View.GONE
                holder.binding.tvIudclState.text = "立即使用"
                holder.binding.tvIudclState.setTextColor(Color.parseColor("#333333"))
                holder.binding.tvIudclState.setBackgroundResource(R.drawable.shape_f5f5f5_corner50)
            } else {
                holder.binding.tvIudclTag.visibility = View.GONE
                holder.binding.ivIudclTag.visibility = View.GONE
                holder.binding.ivIudclInUse.visibility = View.GONE
                holder.binding.vIudclInUseFrame.visibility = View.GONE
                holder.binding.tvIudclState.text = "立即使用"
                holder.binding.tvIudclState.setTextColor(Color.parseColor("#9A623D"))
                holder.binding.tvIudclState.setBackgroundResource(R.drawable.shape_gradrient_ffe4b4_ffddb7_ffcd9e_corner50)
            }
        }

        /**
         * Handles notifyItemChanged calls that carry a payload; only payloads[0] is read.
         */
        override fun onBindViewHolder(
            holder: UserCoverViewHolder,
            position: Int,
            item: UserDetailCoverBean?,
            payloads: List<Any>
        ) {
            val flag = payloads[0]
            // True gives the in-use look, and false restores the idle look chosen by
            // vipLevelLimit, as in the full bind; a non-Boolean first payload leaves the row
            // unchanged.
            if (flag is Boolean) {
                if (flag) {
                    holder.binding.vIudclInUseFrame.visibility = View.VISIBLE
                    holder.binding.ivIudclInUse.visibility = View.VISIBLE
                    holder.binding.tvIudclState.text = "使用中"
                    holder.binding.tvIudclState.setTextColor(Color.WHITE)
                    holder.binding.tvIudclState.setBackgroundResource(R.drawable.shape_gradrient_ffa820_ff6742_corner50)
                } else {
                    holder.binding.vIudclInUseFrame.visibility = View.GONE
                    holder.binding.ivIudclInUse.visibility = View.GONE
                    holder.binding.tvIudclState.text = "立即使用"
                    if (item?.vipLevelLimit == 0) {
                        holder.binding.tvIudclState.setTextColor(Color.parseColor("#333333"))
                        holder.binding.tvIudclState.setBackgroundResource(R.drawable.shape_f5f5f5_corner50)
                    } else {
                        holder.binding.tvIudclState.setTextColor(Color.parseColor("#9A623D"))
                        holder.binding.tvIudclState.setBackgroundResource(R.drawable.shape_gradrient_ffe4b4_ffddb7_ffcd9e_corner50)
                    }
                }
            }
        }

        class UserCoverViewHolder(val binding: ItemUserDetailCoverLayoutBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Result code set by finishWithCover; KEY_COVER_URL names the extra that holds the chosen
         * URL.
         */
        const val RESULT_CODE_COVER = 90
        const val KEY_COVER_URL = "key_cover_url"
    }
}
