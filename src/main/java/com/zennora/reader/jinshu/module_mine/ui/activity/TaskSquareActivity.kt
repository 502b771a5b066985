/*
 * Routed screen that holds a single TaskSquareFragment inside R.id.container and forwards
 * page-mode changes to it. Its StateHolder is only used as the data-binding variable for the
 * layout.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment
import com.zennora.reader.jinshu.lib_common.ui.StateHolder
import com.zennora.reader.jinshu.module_mine.BR
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.ui.fragment.TaskSquareFragment
import com.kunminx.architecture.ui.page.DataBindingConfig

@Route(path = "/mine/activity/taskquare")
@Keep
class TaskSquareActivity : BaseActivity() {
    /**
     * Set only in initViewModel; reading it in getDataBindingConfig before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mStates: TaskSquareActivityStates
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.mine_activity_task_square, BR.viewModelVariable, mStates)
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(TaskSquareActivityStates::class.java)
    }

    override fun onInput() {
        super.onInput()
        // Replaces whatever is in the container with a new fragment; commitAllowingStateLoss lets
        // the commit go through even after the state has been saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            TaskSquareFragment.newInstance()
        ).commitAllowingStateLoss()
    }

    /**
     * Only a BaseFragment in the container is told to recolour; an empty container or any other
     * fragment type is skipped.
     */
    override fun refreshUIWithNightChange() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if(fragment is BaseFragment){
            fragment.refreshUIWithNightChange()
        }
    }

    class TaskSquareActivityStates : StateHolder()
}
