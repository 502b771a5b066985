/*
 * Shows a guide page whose background color, header and footer images and item list come from a
 * view model. onCreate wires the back button and a vertical list, shows a loading state, observes
 * the guide-info data and then asks the view model to request it. A success result styles the page
 * and refills the shared item list in place, while an error shows a toast and closes the page.
 */
package com.zennora.reader.jinshu.module_main.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.module_main.adapter.GuideInfoListAdapter
import com.zennora.reader.jinshu.module_main.databinding.MainActivityGuideInfoBinding
import com.zennora.reader.jinshu.module_main.domain.request.UserDetailCoverActivityViewModel
import com.zennora.reader.jinshu.module_mine.data.bean.UserGuideInfoItemBean
import toast.ToastUtils

@Route(path = "/main/activity/guideInfo")
class MainGuideInfoActivity : BaseViewBindingActivity<MainActivityGuideInfoBinding>() {
    private val viewModel by viewModels<UserDetailCoverActivityViewModel>()
    private val guideItems = arrayListOf<UserGuideInfoItemBean>()

    /**
     * The adapter receives guideItems itself, which the success branch refills in place before
     * notifying the adapter.
     */
    private var adapter: GuideInfoListAdapter = GuideInfoListAdapter(guideItems, extSourceId)

    override fun inflateBinding() = MainActivityGuideInfoBinding.inflateLayout(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        mViewBinding.rvGuide.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.rvGuide.adapter = adapter


        showLoading()
        // Observation is set up before requestGuideInfo below so the result of that request
        // reaches this handler; the Loading state leaves the loading indicator showing.
        viewModel.getGuideInfo().observe(this) {
            when (it) {
                is UIState.Loading -> {
                    //data loading
                }

                is UIState.Success -> {
                    dismissLoading()
                    val data = it.data
                    try {
                        mViewBinding.clRoot.setBackgroundColor(Color.parseColor(data.bgColor))
                    } catch (e: Throwable) {
                        // invalid color string, keep the default background
                    }

                    Glide.with(this).asBitmap().load(data.headerBgImage).into(mViewBinding.ivHeader)
                    Glide.with(this).asBitmap().load(data.footerBgImage).into(mViewBinding.ivBottom)

                    // Clearing first means each success replaces the old items rather than
                    // appending; a null list leaves the page with no items.
                    guideItems.clear()
                    data.list?.let {
                        guideItems.addAll(it)
                    }
                    // bookId is assigned before notifyDataSetChanged so rows rebound by that call
                    // see the new value.
                    adapter.bookId = data.bookId

                    adapter.notifyDataSetChanged()
                }

                is UIState.Error -> { // data load error
                    dismissLoading()
                    val error = it.error
                    ToastUtils.show(error.errorMsg)
                    finish()
                }

                else -> {}
            }
        }
        viewModel.requestGuideInfo()
    }

    override fun pageCode(): String? {
        return "wkr58"
    }
}
