/*
 * Shows two recommendation switches and a shortcut to the app's system settings page, and keeps
 * each switch in MMKV storage. initView attaches the listeners and applies the page-mode colours,
 * then initData loads the stored switch states. onCheckedChanged writes each toggle back under the
 * same key it was read from. refreshUIWithNightChange repaints every card and text view from
 * PageModeUtils and can be called again whenever the page mode changes.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.ui.adapter.BaseViewBindingActivity
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.PermissionUtils
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.databinding.ActivityPrivacySettingLayoutBinding
import statusbar.StatusBarUtils2

/**
 * Acts as the single checked-change listener for both switches and tells them apart by view id in
 * onCheckedChanged.
 */
class PrivacySettingActivity : BaseViewBindingActivity<ActivityPrivacySettingLayoutBinding>(),
    CompoundButton.OnCheckedChangeListener {

    override fun inflateBinding(): ActivityPrivacySettingLayoutBinding {
        return ActivityPrivacySettingLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Both keys default to true, so on a fresh install both switches show as on until the user
     * turns one off.
     */
    fun initData() {
        mViewBinding.switchApslAd.isChecked = MMKVUtils.getInstance()
            .getBoolean("mmvk_key_ws_recommend_switch", true)
        mViewBinding.switchApslContent.isChecked = MMKVUtils.getInstance()
            .getBoolean("mmvk_key_ws_recommend_content_switch", true)
    }

    /**
     * Must run before initData, because the switch listeners have to be in place before initData
     * sets the stored states.
     */
    fun initView() {
        // Because the listener is attached before initData sets isChecked, any change from the
        // layout default fires onCheckedChanged, which only writes back the value that was just
        // read.
        mViewBinding.switchApslAd.setOnCheckedChangeListener(this@PrivacySettingActivity)
        mViewBinding.switchApslContent.setOnCheckedChangeListener(this@PrivacySettingActivity)
        mViewBinding.tlApsl.setOnLeftClickListener { finish() }
        // The icon and the whole permission row open the same app settings screen, and
        // NoDoubleClickListener filters out repeated taps.
        mViewBinding.ivApslSystemPermission.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                PermissionUtils.openAppSettings(this@PrivacySettingActivity)
            }

        })
        mViewBinding.clApslSystemPermission.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                PermissionUtils.openAppSettings(this@PrivacySettingActivity)
            }
        })
        // Applies the current page-mode colours once at startup, so the screen does not first
        // appear with the layout's default colours.
        refreshUIWithNightChange()
    }

    /**
     * Each write uses exactly the key that initData reads for that switch, so a toggle shows up
     * the next time the screen opens.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null view or any other id matches no branch, so nothing is stored.
        when (buttonView?.id) {
            R.id.switch_apsl_ad -> {
                MMKVUtils.getInstance()
                    .setBoolean("mmvk_key_ws_recommend_switch", isChecked)
            }
            R.id.switch_apsl_content -> {
                MMKVUtils.getInstance()
                    .setBoolean("mmvk_key_ws_recommend_content_switch", isChecked)
            }
        }
    }

    /**
     * The order is status bar setup, then listeners and colours, then stored values; mViewBinding
     * is only used after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent, and fitStatusBar then adjusts the title bar so it is
        // not hidden under the status bar.
        StatusBarUtils2.setStatusBar(this, Color.TRANSPARENT, true)
        StatusBarUtils2.fitStatusBar(mViewBinding.tlApsl)
        initView()
        initData()
    }

    /**
     * Each colour is a resource id from PageModeUtils for the current mode, turned into a colour
     * through ContextCompat.getColor; the card containers are tinted through backgroundTintList,
     * not given a new background.
     */
    override fun refreshUIWithNightChange() {
        mViewBinding.clApslRoot.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().bgResF6F6F6
            )
        )
        mViewBinding.tlApsl.setTitleTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        // The title bar's tint gets the resource id as it is, with no ContextCompat.getColor step.
        mViewBinding.tlApsl.setBackGroundColorTint(
            PageModeUtils.getInstance().bgResFFFFFF
        )
        mViewBinding.tvApslTips.setTextColor(
            ContextCompat.getColor(
                baseContext, PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.clApslRecommendCard.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().cardBgResFFFFFF
            )
        )
        mViewBinding.tvApslAdTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.tvApslAdDesc.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.tvApslAdHint.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.tvApslContentTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.tvApslAdDesc.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.tvApslContentDesc.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.tvApslContentHint.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.clApslPermissionCard.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().cardBgResFFFFFF
            )
        )
        mViewBinding.tvApslPermissionTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.tvApslPermissionDesc.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )
        mViewBinding.tvApslSettingTitle.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor333333
            )
        )
        mViewBinding.tvApslSettingDesc.setTextColor(
            ContextCompat.getColor(
                baseContext,
                PageModeUtils.getInstance().textResColor666666
            )
        )

    }
}
