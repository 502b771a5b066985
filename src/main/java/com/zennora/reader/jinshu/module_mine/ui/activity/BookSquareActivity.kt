/*
 * Shows a grid of topics loaded through BookSquareActivityViewModel, topped by a header image and
 * background color that come in the same response. onCreate makes the status bar transparent and
 * fits the toolbar under it, wires the list and toolbar in initView, starts observing the view
 * model's state and then asks it for the data. Each result fills in the header image, the
 * background color and the list, each only when its field is non-null. Tapping an item opens the
 * topic detail route for that item's id.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleGridItemDecoration
import com.zennora.reader.jinshu.module_mine.databinding.ActivityBookSquareLayoutBinding
import com.zennora.reader.jinshu.module_mine.ui.adapter.BookSquareAdapter
import com.zennora.reader.jinshu.module_mine.viewmodel.BookSquareActivityViewModel
import statusbar.StatusBarUtils2
import toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mine/activity/bookSquare")
class BookSquareActivity : BaseViewBindingActivity<ActivityBookSquareLayoutBinding>() {

    /**
     * viewModels ties the view model to this activity, so it outlives configuration changes and
     * keeps the last loaded state.
     */
    private val viewModel by viewModels<BookSquareActivityViewModel>()

    /**
     * Created on first access, which happens in initView when it is attached to the list; the
     * observer later fills the same instance.
     */
    private val adapter: BookSquareAdapter by lazy {
        BookSquareAdapter()
    }

    override fun inflateBinding(): ActivityBookSquareLayoutBinding {
        return ActivityBookSquareLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlAbsl)
        initView()
        observeViewModel()
        viewModel.requestBookSquare()
    }

    private fun initView() {
        mViewBinding.run {
            // Adds 12dp gaps between grid cells both across and down; dp2px turns the dp value
            // into pixels for the current screen density.
            rvBookSquare.addItemDecoration(
                SimpleGridItemDecoration.Builder(this@BookSquareActivity)
                    .setHorizontalSpacing(ScreenUtils.dp2px(12f))
                    .setVerticalSpacing(ScreenUtils.dp2px(12f))
                    .build()
            )
            rvBookSquare.adapter = adapter
            // If the item is null, topic_id is sent as 0.
            adapter.setOnItemClickListener { adapter, _, position ->
                val topicBean = adapter.getItem(position)
                // The item's id is turned into a Long because the detail route reads topic_id as a
                // long extra.
                ARouter.getInstance().build("/topic/activity/detail")
                    .withLong("topic_id", topicBean?.id?.toLong() ?: 0L)
                    .navigation()
            }

            tlAbsl.setOnLeftClickListener {
                finish()
            }
        }
        // Runs once here, after the views are wired; unlike CashActivity, this screen does not run
        // it again in onResume.
        refreshUIWithNightChange()
    }

    private fun observeViewModel() {
        // The observer follows this activity's lifecycle. Loading and State leave the screen
        // unchanged, and Error only shows the error's message as a toast.
        viewModel.getBookSquareState().observe(this) { state ->
            when (state) {
                is UIState.Loading -> {}
                is UIState.Success -> {
                    val squareBean = state.data
                    squareBean?.run {
                        squareImage?.let {
                            mViewBinding.ivAbslTopBg.loadImage(it)
                        }
                        squareBgColor?.let {
                            // Only full "#RRGGBB" or "#AARRGGBB" values are applied
                            if (it.length == 7 || it.length == 9) {
                                // contains("#") does not require '#' to come first. For example,
                                // "#1A2B3C" passes, and so does any other 7- or 9-character value
                                // containing '#'; one that does not parse leaves the color as is.
                                if (it.contains("#")) {
                                    // In night mode the server color is ignored and the mode's
                                    // bgResFFFFFF color is used instead. That color is still only
                                    // applied when the value passed the length and '#' checks.
                                    if (PageModeUtils.getCurrentMode().isNight) {
                                        mViewBinding.vBg.setBackgroundColor(
                                            ContextCompat.getColor(
                                                this@BookSquareActivity,
                                                PageModeUtils.getCurrentMode().bgResFFFFFF
                                            )
                                        )
                                    } else {
                                        // runCatching catches the exception parseColor throws on a
                                        // malformed value, so a bad color string cannot crash the
                                        // observer.
                                        runCatching { Color.parseColor(it) }.onSuccess { color ->
                                            mViewBinding.vBg.setBackgroundColor(color)
                                        }
                                    }
                                }
                            }
                        }
                        list?.let {
                            // Replaces the adapter's items with the new list. A null list keeps
                            // whatever was shown before.
                            adapter.submitList(it)
                        }
                    }
                }

                is UIState.Error -> {
                    ToastUtils.show(state.error.errorMsg)
                }

                is UIState.State -> {}
            }
        }
    }
}
