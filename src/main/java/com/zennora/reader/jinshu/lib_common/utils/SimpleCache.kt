/*
 * Keeps small settings and show-once flags in MMKV: a gray-mode switch, the TTS auto-ad switch and
 * interval, a new-user seven-day flag, per-install and per-pop-id flags, and two popups tracked
 * per day. For the daily popups the mark functions store today's date, formatted yyyy-MM-dd, under
 * the key plus _<userId>, and the ShownToday checks compare that stored string with today's, so
 * the answer turns false again after local midnight or for another user.
 */
package com.zennora.reader.jinshu.lib_common.utils

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils
import java.text.SimpleDateFormat
import java.util.Date

object SimpleCache {


    /**
     * VIP即将过期弹窗
     */
    private const val VIP_READY_EXPIRE_KEY = "key_vip_ready_expire_show"

    /**
     * 时长即将过期弹窗
     */
    private const val AUDIO_TIME_EXPIRE_KEY = "key_is_audio_time_expire_show"

    private const val NEW_SEVEN_DAY_KEY = "key_is_new_seven_day"

    /**
     * 听书自动化广告开关是否开启
     */
    private const val TTS_AD_SWITCH_KEY = "key_tts_audio_auto_ad_switch"

    private const val TTS_AD_INTERVAL_KEY = "key_tts_audio_auto_ad_interval"

    fun getTtsAdInterval(): Long {
        return MMKVUtils.getInstance().getLong(TTS_AD_INTERVAL_KEY)
    }

    private const val GRAY_SWITCH_KEY = "key_app_gray_switch"

    /**
     * 确认是否开启灰色模式
     */
    fun isGrayEnabled(): Boolean {
        return MMKVUtils.getInstance().getBoolean(GRAY_SWITCH_KEY, false)
    }

    /**
     * 时长即将过期弹窗 今日是否已展示过
     */
    fun isAudioTimeExpireShownToday(): Boolean {
        // The key is key_is_audio_time_expire_show_<uid>, so each account keeps its own record.
        val uid = UserAccountUtils.getUserId()
        val lastShownTime = MMKVUtils.getInstance()
            .getString(AUDIO_TIME_EXPIRE_KEY + "_$uid")
        val currentTime = Date()
        // SimpleDateFormat uses the device's default time zone, so "today" is the local calendar
        // date.
        val formatDate = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = formatDate.format(currentTime)
        // Plain string equality: an unset key or an earlier day's date yields false.
        return lastShownTime == currentDate
    }

    fun getTtsAdSwitch(): Int {
        // An unset switch reads as 0.
        return MMKVUtils.getInstance().getInt(TTS_AD_SWITCH_KEY, 0)
    }

    /**
     * VIP即将过期弹窗 今日是否已展示过
     */
    fun isVipReadyExpireShownToday(): Boolean {
        // Same per-user daily check as the audio popup, under key_vip_ready_expire_show_<uid>.
        val uid = UserAccountUtils.getUserId()
        val lastShownTime = MMKVUtils.getInstance()
            .getString(VIP_READY_EXPIRE_KEY + "_$uid")
        val currentTime = Date()
        val formatDate = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = formatDate.format(currentTime)
        return lastShownTime == currentDate
    }

    fun setGrayEnabled(enable: Boolean) {
        MMKVUtils.getInstance().setBoolean(
            GRAY_SWITCH_KEY, enable
        )
    }

    /**
     * 时长即将过期弹窗 记录今日已展示
     */
    fun markAudioTimeExpireShown() {
        // Overwrites any earlier date, so isAudioTimeExpireShownToday matches until the date
        // changes.
        val uid = UserAccountUtils.getUserId()
        val currentTime = Date()
        val formatDate = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = formatDate.format(currentTime)
        MMKVUtils.getInstance().setString(
            AUDIO_TIME_EXPIRE_KEY + "_$uid",
            currentDate
        )
    }

    fun setNewSevenDay(newUser: Boolean) {
        MMKVUtils.getInstance().setBoolean(
            NEW_SEVEN_DAY_KEY,
            newUser
        )
    }

    fun setTtsAdSwitch(adSwitch: Int) {
        MMKVUtils.getInstance().setInt(
            TTS_AD_SWITCH_KEY,
            adSwitch
        )
    }

    fun setTtsAdInterval(interval: Long) {
        MMKVUtils.getInstance().setLong(
            TTS_AD_INTERVAL_KEY,
            interval
        )
    }

    fun markVipReadyExpireShown() {
        val uid = UserAccountUtils.getUserId()
        val currentTime = Date()
        val formatDate = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = formatDate.format(currentTime)
        MMKVUtils.getInstance().setString(
            VIP_READY_EXPIRE_KEY + "_$uid",
            currentDate
        )
    }

    private const val POP_SHOWN_KEY = "key_operate_pop_shown"

    /**
     * 运营弹窗 该id是否已展示过
     */
    fun hasShownPop(popId: Int): Boolean {
        // Each pop id has its own key, key_operate_pop_shown_<id>; an id never marked reads false.
        return MMKVUtils.getInstance().getBoolean(POP_SHOWN_KEY + "_$popId", false)
    }

    fun markPopShown(popId: Int) {
        // Nothing in this object clears the flag, so a marked id stays shown.
        MMKVUtils.getInstance().setBoolean(POP_SHOWN_KEY + "_$popId", true)
    }

    private const val VALIDITY_TIP_KEY = "key_audio_validity_tip_shown"

    /**
     * 听书解锁时长有效期提示 是否已展示过（每次安装只提示一次）
     */
    fun isValidityTipShown(): Boolean {
        // One flag for the whole install, not keyed by user like the daily popups.
        return MMKVUtils.getInstance().getBoolean(VALIDITY_TIP_KEY, false)
    }

    fun setValidityTipShown() {
        MMKVUtils.getInstance().setBoolean(VALIDITY_TIP_KEY, true)
    }
}
