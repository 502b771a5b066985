/*
 * A BaseFragment page that shows task cards in a multi-type list. initViewModel creates the state
 * holder for the binding, initView wires the back button and the list, initListener handles taps,
 * and initData fills the adapter from PersonalCenterRepository.requestTasks. Each bean's style
 * field selects which registered holder and binder draws it.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment
import com.zennora.reader.jinshu.lib_common.ui.StateHolder
import com.zennora.reader.jinshu.module_mine.BR
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.TaskSquareBean
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentTaskSquareBinding
import com.zennora.reader.jinshu.module_mine.ui.adapter.TaskHorContentPictureVH
import com.zennora.reader.jinshu.module_mine.ui.adapter.TaskHorPictureVH
import com.zennora.reader.jinshu.module_mine.ui.adapter.TaskSquarePictureVH
import com.zennora.reader.jinshu.module_mine.ui.adapter.taskHorContentPictureAdapter
import com.zennora.reader.jinshu.module_mine.ui.adapter.taskHorPictureAdapter
import com.zennora.reader.jinshu.module_mine.ui.adapter.taskSquarePictureAdapter

/**
 * The task square's page (mine_fragment_task_square): the server's task cards, each in its style;
 * a tap drops the card's "new" marker and opens the task's page.
 */
class TaskSquareFragment : BaseFragment() {

    /**
     * Assigned in initViewModel; reading it earlier throws, so getDataBindingConfig relies on that
     * call coming first.
     */
    lateinit var states: TaskSquareStates

    /**
     * The row's view type is the bean's style, so style must be one of the three STYLE constants
     * registered here.
     */
    val adapter = object : BaseMultiItemAdapter<TaskSquareBean>() {}
        .addItemType(STYLE_SQUARE, TaskSquarePictureVH::class.java, taskSquarePictureAdapter)
        .addItemType(STYLE_HOR, TaskHorPictureVH::class.java, taskHorPictureAdapter)
        .addItemType(STYLE_HOR_CONTENT, TaskHorContentPictureVH::class.java, taskHorContentPictureAdapter)
        .onItemViewType { position, list -> list[position].style }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(TaskSquareStates::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.mine_fragment_task_square, BR.vm, states)

    override fun initView() {
        val binding = getBinding() as MineFragmentTaskSquareBinding
        // Finishes the host activity; with no activity attached, the tap does nothing.
        binding.ivTaskSquareBack.setOnClickListener { activity?.finish() }
        binding.rvTaskSquare.layoutManager = LinearLayoutManager(context)
        binding.rvTaskSquare.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val task = adapter.getItem(position) ?: return@setOnItemClickListener
            // Clears the marker in the bean itself, then rebinds only this row with the payload,
            // so the change shows without reloading the list.
            if (task.isNew) {
                task.isNew = false
                adapter.notifyItemChanged(position, "change_new_status")
            }
            // A null or empty deeplink still clears the marker but opens nothing.
            if (!task.deeplink.isNullOrEmpty()) {
                RouterManager.getInstance().navigate(requireContext(), task.deeplink)
            }
        }
    }

    override fun initData() {
        PersonalCenterRepository.getInstance().requestTasks { result ->
            if (result.result != null && isAdded) {
                adapter.submitList(result.result)
            }
        }
    }

    class TaskSquareStates : StateHolder()

    companion object {
        /**
         * The values that TaskSquareBean.style carries; each maps to one holder in the adapter
         * above.
         */
        const val STYLE_SQUARE = 1
        const val STYLE_HOR = 2
        const val STYLE_HOR_CONTENT = 3

        /**
         * Lets Java callers write TaskSquareFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): TaskSquareFragment = TaskSquareFragment()
    }
}
