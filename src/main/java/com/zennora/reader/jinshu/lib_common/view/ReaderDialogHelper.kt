/*
 * Decides when the reader shows its configured dialog, and shows popups supplied by the server.
 * setReaderDialog stores the config and copies its three thresholds. The increment methods raise
 * ad counters kept in MMKV up to those thresholds. Once either counter is full, onPageChanged
 * counts pages and calls checkAndShow, which asks the repository whether to show the dialog and
 * clears the config. checkPopupsGet is a separate path that replaces popView with a deeplink
 * popup, and each shouldShow…Guide method returns true only the first time for its stored key.
 */
package com.zennora.reader.jinshu.lib_common.view

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zennora.reader.jinshu.lib_common.data.bean.PopupsGetBean
import com.zennora.reader.jinshu.lib_common.data.bean.SwitcherConfigBean
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.Utils
import org.json.JSONException
import org.json.JSONObject
import com.lxj.xpopup.interfaces.SimpleCallback

object ReaderDialogHelper {
    /**
     * Null until setReaderDialog gives a config. checkAndShow does nothing while it is null, and
     * the counting methods also do nothing while its showCondition is null.
     */
    private var readerDialog: SwitcherConfigBean.ReaderDialog? = null

    /**
     * Thresholds copied from showCondition. A config without showCondition, including
     * setReaderDialog(null), leaves the previous values in place.
     */
    var insertAdTimes = 0
    var bannerAdTimes = 0
    var continuePageNum = 0

    /**
     * Holds only the popup from showPopupsGet. The dialog built in showReaderDialog is not stored
     * here, so dismissPopView cannot close it.
     */
    var popView: BasePopupView? = null

    /**
     * The stored values outlive the process, and nothing in this object resets them.
     */
    private const val interAdNumKey = "key_inter_ad_num"
    private const val bannerAdNumKey = "key_banner_ad_num"
    private const val pageChangeNumKey = "key_page_change_num"

    var interAdEnabled = true
    var bannerAdEnabled = true
    var pageChangeEnabled = true
    var guideEnabled = true

    fun setReaderDialog(dialog: SwitcherConfigBean.ReaderDialog?) {
        readerDialog = dialog
        readerDialog?.showCondition?.let {
            insertAdTimes = it.insertAdTimes
            bannerAdTimes = it.bannerAdTimes
            continuePageNum = it.continuePageNum
        }
    }

    fun getReaderDialog(): SwitcherConfigBean.ReaderDialog? {
        return readerDialog
    }

    /**
     * Shows the result asynchronously. A result without data shows nothing and leaves any current
     * popView in place.
     */
    fun checkPopupsGet(code: String) {
        AppWholeRepository.getInstance().getPopups(code) { result ->
            showPopupsGet(code, result)
        }
    }

    private fun showPopupsGet(posCode: String, result: DataResult<PopupsGetBean>?) {
        result?.data?.let { data ->
            dismissPopView()
            popView = ReadDialogView(
                Utils.getTopActivity(),
                data.pic,
                data.deeplink,
                object : ReadDialogView.Listener {
                    override fun onDeeplink(deeplink: String) {
                        RouterManager.getInstance().openDeeplink(Utils.getTopActivity(), deeplink)
                        // The click is reported with a flag that is true only when the popup's
                        // type is "vip".
                        AppWholeRepository.getInstance().reportPopupClick(posCode, data.type == "vip")
                    }
                })
            XPopup.Builder(Utils.getTopActivity())
                .hasShadowBg(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(popView)
                .show()
        }
    }

    fun dismissPopView() {
        popView?.let {
            if (it.isShow()) {
                it.dismiss()
            }
        }
        // Cleared whether or not isShow() was true.
        popView = null
    }

    fun checkAndShow(closeType: Int, posCode: String?, callback: SimpleCallback?) {
        readerDialog?.let {
            try {
                AppWholeRepository.getInstance().checkPopupShow("reader_dialog", it.id) { result ->
                    showReaderDialog(it, callback, closeType, posCode, result)
                }
                // Cleared as soon as the request is issued, not in the callback, so one config is
                // checked at most once while the callback keeps the captured value. If
                // checkPopupShow throws, this line is skipped and the config stays set.
                setReaderDialog(null)
            } catch (e: Throwable) {
            }
        }
    }

    private fun showReaderDialog(
        data: SwitcherConfigBean.ReaderDialog,
        callback: SimpleCallback?,
        closeType: Int,
        posCode: String?,
        result: DataResult<Boolean>?
    ) {
        val isShow = result?.data
        // A null result, null data or false all mean nothing is shown and nothing is reported.
        if (isShow == true) {
            val pop = ReadDialogView(
                Utils.getTopActivity(),
                data.cover,
                "",
                object : ReadDialogView.Listener {
                    // Built with an empty deeplink and a listener that ignores any deeplink it
                    // receives.
                    override fun onDeeplink(deeplink: String) {

                    }
                })
            XPopup.Builder(Utils.getTopActivity())
                .hasShadowBg(true)
                .isDestroyOnDismiss(false)
                .setPopupCallback(callback)
                .dismissOnTouchOutside(false)
                .asCustom(pop)
                .show()

            AppWholeRepository.getInstance().reportPopupShow("reader_dialog", data.id)
            val jsonObject = JSONObject()
            try {
                // closeType is 3 when the insert-ad counter reached its threshold and 4 when only
                // the banner counter did, as chosen in onPageChanged.
                jsonObject.put("type", closeType)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            NewStat.getInstance().reportClick(
                posCode,
                "wkr49",
                "wkr4902",
                "wkr490201",
                null,
                System.currentTimeMillis(),
                jsonObject
            )
        }
    }

    /**
     * Counting stops at the threshold. With insertAdTimes 3 and a stored 3, nothing is written.
     * incrementBannerAdCount does the same for bannerAdTimes.
     */
    fun incrementInsertAdCount() {
        if (readerDialog?.showCondition != null) {
            val currentCount = MMKVUtils.getInstance().getInt(interAdNumKey, 0)
            if (currentCount < insertAdTimes) {
                MMKVUtils.getInstance().setInt(interAdNumKey, currentCount + 1)
            }
        }
    }

    fun incrementBannerAdCount() {
        if (readerDialog?.showCondition != null) {
            val currentCount = MMKVUtils.getInstance().getInt(bannerAdNumKey, 0)
            if (currentCount < bannerAdTimes) {
                MMKVUtils.getInstance().setInt(bannerAdNumKey, currentCount + 1)
            }
        }
    }

    // Once either ad counter reached its limit, counts turned pages and shows the dialog after enough of them.
    fun onPageChanged(pos: String?, callback: SimpleCallback?) {
        if (readerDialog?.showCondition != null) {
            val insertAdNum = MMKVUtils.getInstance().getInt(interAdNumKey, 0)
            val bannerAdNum = MMKVUtils.getInstance().getInt(bannerAdNumKey, 0)
            // A threshold of 0 is met at once, because the stored counters start at 0.
            if (insertAdNum >= insertAdTimes || bannerAdNum >= bannerAdTimes) {
                val count = MMKVUtils.getInstance().getInt(pageChangeNumKey, 0) + 1
                // With continuePageNum 5 and a stored 4, count becomes 5 and checkAndShow runs.
                // That branch does not save the count, so it stays at 4 and the next page reaches
                // the threshold again, where checkAndShow does nothing once the config is cleared.
                if (count >= continuePageNum) {
                    checkAndShow(if (insertAdNum >= insertAdTimes) 3 else 4, pos, callback)
                } else {
                    MMKVUtils.getInstance().setInt(pageChangeNumKey, count)
                }
            }
        }
    }

    /**
     * Returns true only on the first call for this MMKV key and writes false at once, so later
     * calls return false. The three methods below follow the same pattern, each with its own key.
     */
    fun shouldShowAddShelfGuide(): Boolean {
        val isFirstShow =
            MMKVUtils.getInstance().getBoolean("isShowReaderAddShelfGuide", true)
        if (isFirstShow) {
            MMKVUtils.getInstance().setBoolean("isShowReaderAddShelfGuide", false)
        }
        return isFirstShow
    }

    fun shouldShowReaderMenuGuide(): Boolean {
        val isFirstShow = MMKVUtils.getInstance().getBoolean("isShowReaderMenuGuide", true)
        if (isFirstShow) {
            MMKVUtils.getInstance().setBoolean("isShowReaderMenuGuide", false)
        }
        return isFirstShow
    }

    fun shouldShowReaderStudyGuide(): Boolean {
        val isFirstShow = MMKVUtils.getInstance().getBoolean("isShowReaderStudyGuide", true)
        if (isFirstShow) {
            MMKVUtils.getInstance().setBoolean("isShowReaderStudyGuide", false)
        }
        return isFirstShow
    }

    fun shouldShowReaderGuide(): Boolean {
        val isFirstShow = MMKVUtils.getInstance().getBoolean("isShowReaderGuide", true)
        if (isFirstShow) {
            MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false)
        }
        return isFirstShow
    }
}
