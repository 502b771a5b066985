/*
 * Shows one comic ranking list and reports its item clicks and item views to the stats module.
 * newInstance packs the tab key, channel, rank id and an optional preloaded item list into the
 * fragment arguments. onViewCreated reads them back, attaches the adapter and its listeners,
 * starts observing the view model's rankResult, and then runs initData. initData either pushes the
 * preloaded list into rankResult or asks the view model to load the ranking. Every rankResult
 * emission clears the adapter and refills it on success.
 */
package com.zennora.reader.jinshu.module_novel.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.BaseViewBindingFragment
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleItemDecoration
import com.zennora.reader.jinshu.module_novel.R
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonRankItemAdapter
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonRankWrapperBean
import com.zennora.reader.jinshu.module_novel.databinding.CartoonRankItemLayoutBinding
import com.zennora.reader.jinshu.module_novel.domain.request.CartoonRankItemViewModel
import org.json.JSONObject

class CartoonRankItemFragment : BaseViewBindingFragment<CartoonRankItemLayoutBinding>() {

    /**
     * Filled from the arguments in onViewCreated and passed to loadRankList only when no preloaded
     * list was given.
     */
    private var tabKey: String = ""
    private var channel: Int = 0
    private var rankId: Int = 0

    private val viewModel by viewModels<CartoonRankItemViewModel>()
    private val adapter by lazy { CartoonRankItemAdapter() }

    override fun inflateBinding(): CartoonRankItemLayoutBinding {
        return CartoonRankItemLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing tab key becomes an empty string, and missing int keys read as 0.
        tabKey = arguments?.getString("tab_key") ?: ""
        channel = arguments?.getInt("channel_key") ?: 0
        rankId = arguments?.getInt("rank_id") ?: 0
        initAdapter()
        initObserver()
        initData()
    }

    private fun initObserver() {
        viewModel.rankResult.observe(viewLifecycleOwner) {
            // The list is cleared before every state, so an Error, any other state, or a Success
            // with null data all leave the list empty.
            adapter.submitList(null)
            when (it) {
                is UIState.Success -> {
                    val data = it.data
                    if (data != null) {
                        adapter.addAll(data)
                    }
                }

                is UIState.Error -> {

                }

                else -> {}
            }
        }
    }

    private fun initAdapter() {
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addItemDecoration(
            SimpleItemDecoration.builder(requireContext()).setOrientation(SimpleItemDecoration.HORIZONTAL)
                .setSpacing(10f).setColor(R.color.transparent)
        )
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CartoonRankWrapperBean.CartoonRankItemBean?
            var cartoonID = if (item?.id?.isNotEmpty() == true) item.id.toLong() else 0L
            // With key "hot" and rankId 2, this builds "wkr407_hot_2", and the click item code
            // becomes "wkr407_hot_201".
            val positionCode = "wkr407_${item!!.key}_${item.rankId}"
            NewStat.getInstance().recordPosition(positionCode)
            // The jump happens before the stats call, so an exception caught below does not stop
            // navigation.
            JumpPageUtil.jumpToComicDetail(cartoonID)
            val jsonObject = JSONObject()
            try {
                jsonObject.put("comic_id", cartoonID)
                NewStat.getInstance()
                    .onClick(
                        extSourceId,
                        "wkr407",
                        positionCode,
                        "${positionCode}01",
                        "",
                        System.currentTimeMillis(),
                        jsonObject
                    )
            } catch (_: Exception) {
            }
        }
        // Sends a show event for each item position the scroll listener reports.
        val showListener = RecyclerViewItemShowListener {
            // Only positions inside the current item list are reported, so an index past the end
            // after the list is cleared or refilled is ignored.
            if (CollectionUtils.isNotEmpty(adapter.items) && adapter.items.size > it) {
                val item = adapter.getItem(it)
                // Unlike the click handler, the show event sends the raw id string, or an empty
                // string when it is null.
                var comicId = item?.id ?: ""
                val jsonObject = JSONObject()
                jsonObject.put("comic_id", comicId)
                val positionCode = "wkr407_${item!!.key}_${item.rankId}"
                NewStat.getInstance()
                    .onShow(
                        extSourceId,
                        "wkr407",
                        positionCode,
                        "${positionCode}01",
                        "",
                        System.currentTimeMillis(),
                        jsonObject
                    )
            }
        }
        mViewBinding.recyclerView.addOnScrollListener(showListener)
    }

    private fun initData() {
        // Holds null when the "key_bean" argument is absent, because the cast is to a nullable
        // list.
        val list =
            arguments?.getSerializable("key_bean") as List<CartoonRankWrapperBean.CartoonRankItemBean>?
        if (list.isNullOrEmpty()) {
            viewModel.loadRankList(
                tabKey,
                channel,
                null,
                rankId
            )
        } else {
            // A preloaded list goes through the same rankResult observer as loaded data, so the
            // adapter is filled in one way only.
            viewModel.rankResult.setValue(UIState.success(list))
        }
    }

    companion object {

        /**
         * The list is an ArrayList so it can be stored with putSerializable, and each argument key
         * matches a key read in onViewCreated or initData.
         */
        private fun create(
            tabKey: String,
            channel: Int,
            rankId: Int,
            list: ArrayList<CartoonRankWrapperBean.CartoonRankItemBean>
        ): CartoonRankItemFragment {
            val fragment = CartoonRankItemFragment()
            val bundle = Bundle()
            bundle.putString("tab_key", tabKey)
            bundle.putInt("channel_key", channel)
            bundle.putInt("rank_id", rankId)
            bundle.putSerializable("key_bean", list)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * JvmStatic lets Java callers call newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance(
            tabKey: String,
            channel: Int,
            rankId: Int,
            list: ArrayList<CartoonRankWrapperBean.CartoonRankItemBean>
        ) = create(tabKey, channel, rankId, list)

    }
}
