/*
 * Shows the signed-in user's honour certificates as a grid of level badges, and opens a detail
 * page for a tapped badge. onCreate sets up the toolbar and grid, registers the observer, then
 * asks the view model to load. Each Success flattens every certificate's level list into the one
 * adapter and tags each level with its owner and state. A tap looks the owning certificate up
 * again in the view model's last Success by certId and routes its levels to the detail screen.
 * Colours follow the current page mode and are reapplied on every resume.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleGridItemDecoration
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.MyCertificateBean
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMyCertificateLayoutBinding
import com.zennora.reader.jinshu.module_mine.ui.adapter.CertificateWrapperAdapter
import com.zennora.reader.jinshu.module_mine.viewmodel.MyCertificateViewModel
import statusbar.StatusBarUtils2
import toast.ToastUtils

@Route(path = "/mine/activity/certificate")
class MyCertificateActivity : BaseViewBindingActivity<ActivityMyCertificateLayoutBinding>() {

    private val viewModel: MyCertificateViewModel by viewModels()

    private val adapter by lazy { CertificateWrapperAdapter() }

    override fun inflateBinding(): ActivityMyCertificateLayoutBinding {
        return ActivityMyCertificateLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAmcl)
        mViewBinding.tlAmcl.setImageTint(R.color.white)
        // Order matters: the grid and its click listener are set up and the observer is registered
        // before initData starts the load, so the first result has an adapter to fill.
        initView()
        observeViewModel()
        initData()
    }

    override fun onResume() {
        super.onResume()
        refreshUIWithNightChange()
    }

    private fun observeViewModel() {
        viewModel.certificateState.observe(this) {
            when (it) {
                is UIState.Success -> {
                    // A null payload shows a count of 0 and adds nothing to the grid.
                    mViewBinding.tvAmclCount.text = "获得了 ${it.data?.cerCount ?: 0} 张荣誉证书"
                    it.data?.items?.forEach { item ->
                        // 为每个等级补充所属证书信息及获得状态
                        item.levelDetail?.forEachIndexed { index, bean ->
                            bean.certId = item.certId
                            bean.currentLevel = item.currentLevel
                            bean.clickIndex = index
                            // A level counts as got once the certificate's current level reaches
                            // its 1-based number: with currentLevel 2, indices 0 and 1 are got and
                            // index 2 is not.
                            bean.isGot = (item.currentLevel >= index + 1)
                        }
                        // Levels are appended, so the grid lists every certificate's levels one
                        // after another in item order.
                        item.levelDetail?.let { adapter.addAll(it) }
                    }
                }
                is UIState.Error -> {
                    ToastUtils.show(it.error.errorMsg)
                }
                else -> {}
            }
        }
    }

    private fun initData() {
        mViewBinding.tvAmclName.text = UserAccountUtils.getNickName() ?: ""
        mViewBinding.ivAmclAvatar.loadImage(this,R.mipmap.common_icon_default_avatar,UserAccountUtils.getAvatar())
        mViewBinding.ivAmclDecorate.setImageResource(DecoratorHelper.instance.getTransparentDrawable())
        // The result arrives through certificateState and is handled by the observer registered in
        // observeViewModel.
        viewModel.loadCertificates()
    }

    private fun initView() {

        mViewBinding.tlAmcl.setOnLeftClickListener {
            finish()
        }


        mViewBinding.rvAmcl.run {
            addItemDecoration(
                SimpleGridItemDecoration.Builder(context)
                    .setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.ui_dp20))
                    .setIncludeEdge(true)
                    .setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.ui_dp14)).build()
            )
            adapter = this@MyCertificateActivity.adapter
        }
        adapter.setOnItemClickListener { adapter, view, position  ->
            val item = adapter.getItem(position)
            // The tapped level carries only its certId, so the full certificate is looked up again
            // in the last loaded state; the cast expects that state to be a Success.
            val mapResult = viewModel.certificateState.value
            (mapResult as UIState.Success<MyCertificateBean?>).data?.let { bean->
                val certItem = bean.items?.find {
                    item?.certId == it.certId
                }
                // The detail screen gets the certificate's whole level list plus clickIndex, which
                // is the tapped level's position within that certificate rather than its position
                // in the grid.
                certItem?.let {
                    ARouter.getInstance()
                        .build("/mine/certificate")
                        .withParcelableArrayList(CertificateDetailActivity.BEANS_KEY,
                            it.levelDetail)
                        .withInt(
                            CertificateDetailActivity.CURRENT_LEVEL_KEY,
                            item?.currentLevel ?: 0)
                        .withInt(
                            CertificateDetailActivity.SELECT_POSITION_KEY,
                            item?.clickIndex ?: 0)
                        .withString(CertificateDetailActivity.SHARE_QRCODE_KEY,bean.qrCodeUrl)
                        .navigation()
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUIWithNightChange() {
        mViewBinding.vAmclBg.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    baseContext,
                    PageModeUtils.getCurrentMode().getBgResFFFFFF()
                )
            )
        )
        mViewBinding.tvAmclTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getCurrentMode().getTextResColor333333()
            )
        )
        // Rebinds every row so the adapter's item views pick up the new page-mode colours.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
