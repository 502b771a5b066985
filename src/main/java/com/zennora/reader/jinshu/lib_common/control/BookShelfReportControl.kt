package com.zennora.reader.jinshu.lib_common.control

import com.zennora.reader.jinshu.lib_common.report.IReportCommonArgs
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArguments
import org.json.JSONObject

/**
 * Stat reports of the bookshelf page (wkr333) and of its edit mode on the shelf, history, search
 * and login lists (type 2 to 5: pages wkr374 to wkr377, module 01, element suffix 01 delete,
 * 03 select an item, 04 enter edit mode, 06 select all). The page's report arguments must be set
 * (setRepArguments, setReportCommonArgs or reportPageShow) before anything is reported.
 */
object BookShelfReportControl : BaseReportControl() {

    private const val PAGE_SHELF = "wkr333"

    /** The shelf tab shown last (its tab id). */
    var currentTabId = 0

    override fun setReportCommonArgs(reportCommonArgs: IReportCommonArgs) {
        this.reportCommonArgs = reportCommonArgs
    }

    fun setRepArguments(arguments: SimpleRepArguments) {
        setReportCommonArgs(arguments)
    }

    /** Sets the page's arguments and records the shelf page's opening. */
    fun reportPageShow(arguments: SimpleRepArguments) {
        setReportCommonArgs(arguments)
        NewStat.getInstance().recordPageOpen(reportCommonArgs.getSourceId(), PAGE_SHELF, System.currentTimeMillis())
    }

    /**
     * A tap on the shelf panel: a tab (type 2 to 6, its tab id) or manage (101).
     */
    fun report(type: Int) {
        val elementCode = when (type) {
            2 -> "wkr3330104"
            3 -> "wkr3330106"
            4 -> "wkr3330105"
            5 -> "wkr3330107"
            6 -> "wkr3330108"
            101 -> "wkr33301101"
            else -> ""
        }
        click(PAGE_SHELF, "wkr33301", elementCode, null)
    }

    fun reportSearchClick() {
        click(PAGE_SHELF, "wkr33307", "wkr3330701", null)
    }

    fun reportHistoryClick() {
        click(PAGE_SHELF, "wkr33302", "wkr3330201", null)
    }

    /**
     * The sign-in entry: eventType 1 reports its showing, 2 a tap; status is the sign state the
     * server gave (1 signed today).
     */
    fun reportSign(eventType: Int, status: Int) {
        val data = JSONObject()
        data.put("status", status.toString())
        when (eventType) {
            1 -> NewStat.getInstance().onShow(reportCommonArgs.getSourceId(), PAGE_SHELF, "wkr33304", "wkr3330401",
                null, System.currentTimeMillis(), data)
            2 -> click(PAGE_SHELF, "wkr33304", "wkr3330401", data)
        }
    }

    fun reportDelete(type: Int) = reportEdit(type, "01")

    fun reportSelectItem(type: Int) = reportEdit(type, "03")

    fun reportEnterEdit(type: Int) = reportEdit(type, "04")

    fun reportSelectAll(type: Int) = reportEdit(type, "06")

    private fun reportEdit(type: Int, action: String) {
        val page = when (type) {
            2 -> "wkr374"
            3 -> "wkr375"
            4 -> "wkr376"
            5 -> "wkr377"
            else -> return
        }
        click(page, page + "01", page + "01" + action, null)
    }

    private fun click(pageCode: String, moduleCode: String, elementCode: String, data: JSONObject?) {
        NewStat.getInstance().onClick(reportCommonArgs.getSourceId(), pageCode, moduleCode, elementCode,
            null, System.currentTimeMillis(), data)
    }
}
