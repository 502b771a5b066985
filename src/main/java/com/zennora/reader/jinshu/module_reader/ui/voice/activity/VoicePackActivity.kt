/*
 * Hosts the voice-package screen: a ViewPager2 whose tabs come from voiceTabs, linked to a
 * TabLayout through TabLayoutMediator, plus a close button and a dim mask. onCreate runs initView
 * and then initData, so the pager and tab styling are in place before the activity starts
 * observing shareVoiceState. Tab appearance is set in three places that must agree: initTabView
 * for the first render, and onTabSelected and onTabUnselected afterwards. A share request sent by
 * loadVoicePacks reports back through the observer in initData.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zennora.reader.jinshu.lib_common.dataflow.UIState
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppUtil
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityVoicepackBinding
import com.zennora.reader.jinshu.module_reader.domain.request.AudioReaderActivityViewModel
import com.zennora.reader.jinshu.module_reader.ui.voice.adapter.VoicePackageAdapter
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceTabBean
import kotlin.jvm.JvmField
import toast.ToastUtils

/**
 * 语音包创建界面
 */
@Route(path = "/reader/audio/autoVoice")
class VoicePackActivity : BaseViewBindingActivity<ReaderActivityVoicepackBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * Book identifier read from the "book_id" extra; -1 remains when none is supplied. It goes to
     * the pager adapter and, as a string, to the share request.
     */
    @JvmField
    @Autowired(name = "book_id")
    var bookId: Int = -1

    /**
     * Sequence value from "seq_id", defaulting to 1; it is forwarded unchanged to the adapter and
     * to requestShareVoice.
     */
    @JvmField
    @Autowired(name = "seq_id")
    var seqId: Int = 1

    /**
     * Filled only from "book_name"; createIntent does not put this extra, so launches through it
     * keep the empty default.
     */
    @JvmField
    @Autowired(name = "book_name")
    var bookName: String = ""


    /**
     * Like bookName, im is not set by createIntent and keeps its empty default on that path; here
     * it is only logged and forwarded to the adapter.
     */
    @JvmField
    @Autowired(name = "im")
    var im: String  = ""

    /**
     * Holds a single entry, so the pager shows one page and offscreenPageLimit becomes 1. Entries
     * must follow the adapter's page order because initTabView reads them by position.
     */
    private val voiceTabs = arrayListOf<VoiceTabBean>(VoiceTabBean(R.mipmap.reader_icon_voice_package_tab_create, "创建语音包", 0))

    /**
     * Scoped to this activity, so the shareVoiceState observed in initData is the instance that
     * requestShareVoice updates.
     */
    private val viewModel by viewModels<AudioReaderActivityViewModel>()

    /**
     * Created on first use in initView, with the activity's fragment manager and lifecycle hosting
     * the pages.
     */
    private val voicePackageAdapter by lazy {
        VoicePackageAdapter(supportFragmentManager, lifecycle)
    }

    override fun inflateBinding(): ReaderActivityVoicepackBinding {
        return ReaderActivityVoicepackBinding.inflate(layoutInflater)
    }

    override fun pageCode(): String {
        return "wkr432"
    }

    override fun isEnableAudioControl(): Boolean {
        return false
    }

    companion object {
        /**
         * Builds a launch intent that carries only book_id and seq_id; book_name and im are left
         * out.
         */
        fun createIntent(context: Context, bookId: Int, seqId: Int): Intent {
            val intent = Intent(context, VoicePackActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("seq_id", seqId)
            return intent
        }
    }

    /**
     * Starts the share request; the result is not returned here but arrives at the observer
     * registered in initData.
     */
    fun loadVoicePacks() {
        viewModel.requestShareVoice(bookId.toString(), seqId)
    }

    fun initData() {
        // Observed with the activity as owner, so updates stop once it is destroyed. Loading shows
        // the spinner; Error and Success both dismiss it, Error showing the message as a toast and
        // Success passing the data to MainAppUtil.shareVoice; State is ignored.
        viewModel.shareVoiceState.observe(this) {
            when (it) {
                is UIState.Error -> {
                    dismissLoading()
                    ToastUtils.show(it.error.errorMsg)
                }

                is UIState.Loading -> {
                    showLoading()
                }

                is UIState.State -> {}
                is UIState.Success -> {
                    dismissLoading()
                    MainAppUtil.shareVoice(it.data)
                }
            }
        }
    }

    fun initView() {
        mViewBinding.run {
            this.closeView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    finish()
                }
            })
            // Mask transparency follows the night background alpha from PageModeUtils.
            this.maskView.alpha = PageModeUtils.getInstance().bgAlphaNight
            this.viewPager.adapter = voicePackageAdapter
            // Data is set after the adapter is attached, and every launch value is passed so the
            // pages receive the book context.
            voicePackageAdapter.setData(voiceTabs, bookId, seqId, im, bookName)
            this.viewPager.offscreenPageLimit = voiceTabs.size
            // The listener is registered before the mediator attaches, so selection changes made
            // while tabs are populated already reach onTabSelected.
            this.tabLayout.addOnTabSelectedListener(this@VoicePackActivity)
            // The mediator creates one tab per adapter page and calls initTabView for each to
            // install its custom view.
            TabLayoutMediator(this.tabLayout, this.viewPager) { tab, position ->
                initTabView(tab, position)

            }.attach()
            // Starts on page 0 without animation, matching the selected styling initTabView gives
            // position 0.
            this.viewPager.setCurrentItem(0, false)
        }
    }

    /**
     * Inflates the custom view for one tab and fills its label and icon from voiceTabs. It styles
     * position 0 as selected and every other position as unselected. The same colors, typeface,
     * backgrounds and indicator visibility are repeated in onTabSelected and onTabUnselected, so a
     * change to one needs the others kept in step.
     */
    private fun initTabView(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        val inflate =
            LayoutInflater.from(this@VoicePackActivity).inflate(R.layout.reader_voice_package_tab_item, null)
        // Each !! throws if the tab layout lacks that id.
        val rootLayout = inflate.findViewById<ConstraintLayout>(R.id.root_layout)!!
        val tvVoicePackageName = inflate.findViewById<TextView>(R.id.tv_voice_package_tab_name)!!
        val ivVoicePackageIcon = inflate.findViewById<ImageView>(R.id.iv_voice_package_tab_icon)!!
        val ivVoicePackageIndicator = inflate.findViewById<View>(R.id.tab_indicator)!!

        tvVoicePackageName.text = voiceTabs[position].text
        // The tag holds the same text as the label.
        tab.tag = voiceTabs[position].text
        ivVoicePackageIcon.setImageResource(voiceTabs[position].icon)
        tab.setCustomView(inflate)

        if (position == 0) {
            tvVoicePackageName.setTextColor(ContextCompat.getColor(baseContext, R.color.color_333333_temp))
            tvVoicePackageName.setTypeface(null, Typeface.BOLD)
            rootLayout.setBackgroundResource(R.drawable.common_shape_stroke_ffffff_ffdddddd_r16_w1)
            ivVoicePackageIndicator.visibility = View.VISIBLE
        } else {
            tvVoicePackageName.setTextColor(ContextCompat.getColor(baseContext, R.color.color_999999))
            tvVoicePackageName.setTypeface(null, Typeface.NORMAL)
            rootLayout.setBackgroundResource(R.drawable.common_shape_ccffffff_r16)
            ivVoicePackageIndicator.visibility = View.INVISIBLE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the injected values before the UI uses them.
        LogUtils.d("voicePack bookId: $bookId - seqId: $seqId - im: $im")
        // Views are set up before initData registers the observer.
        initView()
        initData()
    }


    override fun onPause() {
        super.onPause()
        // Each time the screen leaves the foreground, the collection list is refreshed through
        // CollectionApiUtil.
        CollectionApiUtil.refreshCollection()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground resets the reader through ReaderApiUtil.
        ReaderApiUtil.resetReader()
    }

    /**
     * Restyles a tab as selected and ignores tabs that have no custom view. It uses the same
     * values as position 0 in initTabView.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val inflate = tab?.customView ?: return
        val rootLayout = inflate.findViewById<ConstraintLayout>(R.id.root_layout)!!
        val tvVoicePackageName = inflate.findViewById<TextView>(R.id.tv_voice_package_tab_name)!!
        val ivVoicePackageIndicator = inflate.findViewById<View>(R.id.tab_indicator)!!
        tvVoicePackageName.setTextColor(ContextCompat.getColor(baseContext, R.color.color_333333_temp))
        tvVoicePackageName.setTypeface(null, Typeface.BOLD)
        rootLayout.setBackgroundResource(R.drawable.common_shape_stroke_ffffff_ffdddddd_r16_w1)
        ivVoicePackageIndicator.visibility = View.VISIBLE
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Returns a tab to unselected styling, mirroring the else branch of initTabView.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val inflate = tab?.customView ?: return
        val rootLayout = inflate.findViewById<ConstraintLayout>(R.id.root_layout)!!
        val tvVoicePackageName = inflate.findViewById<TextView>(R.id.tv_voice_package_tab_name)!!
        val ivVoicePackageIndicator = inflate.findViewById<View>(R.id.tab_indicator)!!
        tvVoicePackageName.setTextColor(ContextCompat.getColor(baseContext, R.color.color_999999))
        tvVoicePackageName.setTypeface(null, Typeface.NORMAL)
        rootLayout.setBackgroundResource(R.drawable.common_shape_ccffffff_r16)
        ivVoicePackageIndicator.visibility = View.INVISIBLE
    }
}
