/*
 * A centered popup in which the user picks a reader group and toggles topics in a grid, built from
 * datas: the entry with id 1 feeds one topic list and id 2 the other. onCreate splits the topics,
 * picks the starting channel, binds the layout and wires the tabs and buttons. Every tab switch or
 * topic tap goes through updateList and refreshSelection, which share channel, the two topic lists
 * and selectedIds. Taps write the selected flag straight into the TopicsDTO objects, so choices
 * survive tab switches. Commit hands channel and selectedIds to the CommitListener, reports a
 * click and dismisses.
 */
package com.zennora.reader.wangshu.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.MainPreferencePopViewBinding
import com.zennora.reader.wangshu.dialog.DialogListenerOwner
import com.zennora.reader.wangshu.dialog.IDialogSupport
import org.json.JSONObject

class MinePreferencePopView(context: Context, val datas: List<CommonPreferenceBean>) : CenterPopupView(context), IDialogSupport {

    /**
     * Stay null when datas holds no entry with the matching id.
     */
    private var manTopics: List<CommonPreferenceBean.TopicsDTO>? = null
    private var womanTopics: List<CommonPreferenceBean.TopicsDTO>? = null

    private var gridManager: GridLayoutManager? = null
    private var adapter: GridAdapter? = null
    var mDataBinding: MainPreferencePopViewBinding? = null

    private var listener: CommitListener? = null

    /**
     * Stays 1 when no entry in datas is marked selected.
     */
    private var channel = 1 //1男，2女
    /**
     * Holds only ids from the current channel's list, rebuilt by refreshSelection; this same list
     * object is what onCommit receives.
     */
    private var selectedIds: MutableList<Int> = mutableListOf() //选中的id集合
    private val listenerOwner = DialogListenerOwner()

    override fun onCreate() {
        super.onCreate()
        for (item in datas) {
            when (item.id) {
                1 -> {
                    manTopics = item.topics
                }

                2 -> {
                    womanTopics = item.topics
                }

            }
            // If several entries are marked selected, the last one in datas wins.
            if (item.selected == 1) {
                //设置已选择的群体
                channel = item.id
            }
        }
        // The binding must exist before refreshSelection runs, because the commit button is
        // enabled through mDataBinding.
        mDataBinding = DataBindingUtil.bind<MainPreferencePopViewBinding>(getPopupImplView())
        mDataBinding?.apply {
            if (channel == 1) {
                manTabBg.visibility = View.VISIBLE
                womanTabBg.visibility = View.GONE
            } else {
                manTabBg.visibility = View.GONE
                womanTabBg.visibility = View.VISIBLE
            }
            // The span count of 4 here is replaced by updateList according to channel.
            gridManager = GridLayoutManager(context, 4)
            adapter = GridAdapter()
            gridLayout.layoutManager = gridManager
            gridLayout.adapter = adapter
            // updateList runs before refreshSelection, so the grid shows the right list before the
            // commit button state is worked out from it.
            updateList(gridLayout)
            refreshSelection()
            clManTab.setOnClickListener {
                manTabBg.visibility = View.VISIBLE
                womanTabBg.visibility = View.GONE
                // channel must be set before updateList, since both the list choice and the colors
                // chosen in GridAdapter read it.
                channel = 1
                updateList(gridLayout)
                refreshSelection()
            }
            clWomanTab.setOnClickListener {
                manTabBg.visibility = View.GONE
                womanTabBg.visibility = View.VISIBLE
                channel = 2
                updateList(gridLayout)
                refreshSelection()
            }
            tvCommitBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The listener runs before the report; if setListener was never called, commit
                    // only reports and dismisses.
                    listener?.onCommit(channel, selectedIds)
                    val mParams = JSONObject()
                    try {
                        mParams.put("channel", channel)
                        // Each id is followed by a comma, so ids 3 and 7 give "3,7,". The string
                        // is never empty here, since refreshSelection disables the button when
                        // nothing is selected.
                        val builder = StringBuilder()
                        selectedIds.forEach {
                            builder.append(it).append(",")
                        }
                        mParams.put("tag_id", builder.toString())
                    } catch (e: Exception) {
                        LogUtils.log(e.toString())
                    }
                    NewStat.getInstance().onClick(
                        null, "wkr337", "wkr337018",
                        "wkr33701804", null, System.currentTimeMillis(), mParams
                    )
                    dismiss()
                }
            })
            ivClose.setOnClickListener {
                dismiss()
                NewStat.getInstance().onClick(
                    null, "wkr337", "wkr337018",
                    "wkr33701805", null, System.currentTimeMillis(), null
                )
            }
        }
        // Reported once per onCreate, after all listeners are wired.
        NewStat.getInstance().onShow(
            null, "wkr337", "wkr337018",
            "wkr33701801", null, System.currentTimeMillis(), null
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_preference_pop_view
    }

    override fun getListenerOwner(): DialogListenerOwner {
        return listenerOwner
    }

    /**
     * Runs the dismiss notification on the same owner that getListenerOwner returns.
     */
    fun clearListeners() {
        listenerOwner.notifyDismissListeners()
    }

    override fun show2() {
        super.show()
    }

    private fun updateList(recyclerView: RecyclerView?) {
        // Channel 1 lays topics out in 4 columns and channel 2 in 3; the span is set before the
        // new list is submitted.
        val spanCount: Int = if (channel == 1) 4 else 3;
        val tempData = if (channel == 1) manTopics else womanTopics
        gridManager?.spanCount = spanCount
        adapter?.submitList(tempData)
    }

    /**
     * Rebuilds selectedIds from the selected flags of the current list. With nothing selected, or
     * a null list, the commit button is disabled and drawn at half opacity.
     */
    private fun refreshSelection() {
        selectedIds.clear()
        val list = if (channel == 1) manTopics else womanTopics
        list?.forEach {
            if (it.selected == 1) {
                selectedIds.add(it.id)
            }
        }
        if (selectedIds.size == 0) {
            mDataBinding?.apply {
                tvCommitBtn.isEnabled = false
                tvCommitBtn.alpha = 0.5f
            }
        } else {
            mDataBinding?.apply {
                tvCommitBtn.isEnabled = true
                tvCommitBtn.alpha = 1f
            }
        }
    }

    /**
     * Inner class, so binding reads the popup's current channel to choose colors.
     */
    inner class GridAdapter : BaseQuickAdapter<CommonPreferenceBean.TopicsDTO, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.main_preference_grid_item, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: CommonPreferenceBean.TopicsDTO?
        ) {
            val context = context
            val data = item ?: return
            val tvItem: TextView = holder.getView(R.id.tv_item)
            // The background drawable and the selected text color depend on channel; unselected
            // items always use the same gray color.
            val itemBackground =
                if (channel == 1) ContextCompat.getDrawable(
                    context,
                    R.drawable.select_main_preference_item_man
                ) else ContextCompat.getDrawable(
                    context,
                    R.drawable.select_main_preference_item_woman
                )
            val selectTexColor = if (channel == 1) ContextCompat.getColor(
                context,
                R.color.color_16a9fa
            ) else ContextCompat.getColor(context, R.color.color_ff5c64)
            tvItem.background = itemBackground
            tvItem.text = (data.name)
            tvItem.isSelected = (data.selected) == 1
            if (tvItem.isSelected) {
                tvItem.setTextColor(selectTexColor)
            } else {
                tvItem.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_333333
                    )
                )
            }
            // A tap flips the view state and writes it back to data, so a rebind shows the same
            // state and refreshSelection sees it. For example, tapping an unselected item sets
            // selected to 1, refreshSelection adds its id and the commit button becomes enabled.
            tvItem.setOnClickListener {
                tvItem.isSelected = !tvItem.isSelected
                data.selected = if (tvItem.isSelected) 1 else 0
                if (tvItem.isSelected) {
                    tvItem.setTextColor(selectTexColor)
                } else {
                    tvItem.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_333333
                        )
                    )
                }
                refreshSelection()
            }
        }

    }

    fun setListener(listener: CommitListener) {
        this.listener = listener
    }

    interface CommitListener {
        fun onCommit(channel: Int, selectedIds: List<Int>)
    }

}
