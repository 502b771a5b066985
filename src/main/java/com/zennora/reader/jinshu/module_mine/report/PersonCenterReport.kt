package com.zennora.reader.jinshu.module_mine.report

import com.zennora.reader.jinshu.lib_common.report.NewStat
import org.json.JSONObject

/**
 * Stat reports of the personal center page (wkr387): module 02 is the header (01 back, 02 edit,
 * 03 follow, 04 cover setting, 05 fans, 06 follow list, 07 login), 03 the comment tabs, 04 the
 * comment rows (02 book, 03 row, 04 more, 05 like, 06 login tip), 05 the delete popup (01 shown,
 * 02 delete, 03 confirm), 06 the report popup (01 shown, 02 submit, 03 close). The page sets its source id (setSourceId) before it reports.
 */
object PersonCenterReport {

    private const val PAGE = "wkr387"
    private const val HEADER = "wkr38702"
    private const val TABS = "wkr38703"
    private const val COMMENTS = "wkr38704"
    private const val DELETE = "wkr38705"
    private const val REPORT = "wkr38706"

    var sourceId: String? = null

    fun reportPageShow() {
        NewStat.getInstance().recordPageOpen(sourceId, PAGE, System.currentTimeMillis())
    }

    fun reportBackClick() = click(HEADER, "wkr3870201", null)

    fun reportEditClick() = click(HEADER, "wkr3870202", null)

    /** followed: 1 when the tap unfollows, 0 when it follows. */
    fun reportFollowClick(followed: Int) = click(HEADER, "wkr3870203", JSONObject().put("status", followed))

    fun reportFollowButtonShow(followed: Int) {
        NewStat.getInstance().onShow(sourceId, PAGE, HEADER, "wkr3870203", "", System.currentTimeMillis(),
            JSONObject().put("status", followed))
    }

    fun reportFansClick() = click(HEADER, "wkr3870205", null)

    fun reportFollowListClick() = click(HEADER, "wkr3870206", null)

    fun reportLoginClick(type: Int) = click(HEADER, "wkr3870207", JSONObject().put("type", type))

    fun reportTabClick(tabId: Int) = click(TABS, "wkr3870301", JSONObject().put("tab_id", tabId))

    /** A comment row of the tab at position shown, about the book bookId. */
    fun reportCommentItemShow(position: Int, bookId: Int) {
        NewStat.getInstance().onShow(sourceId, PAGE, COMMENTS, "wkr3870401", "", System.currentTimeMillis(),
            JSONObject().put("position", position).put("book_id", bookId))
    }

    private fun tab(commentType: Int) = JSONObject().put("tab_id", commentType)

    fun reportBookInfoClick(commentType: Int, bookId: Int) =
        click(COMMENTS, "wkr3870402", tab(commentType).put("book_id", bookId))

    fun reportCommentClick(commentType: Int) = click(COMMENTS, "wkr3870403", tab(commentType))

    fun reportMoreClick(commentType: Int) = click(COMMENTS, "wkr3870404", tab(commentType))

    fun reportLikeClick(commentType: Int) = click(COMMENTS, "wkr3870405", tab(commentType))

    fun reportLoginTipShow(commentType: Int) = show(COMMENTS, "wkr3870406", tab(commentType))

    fun reportBottomPopupShow(commentType: Int) = show(DELETE, "wkr3870501", tab(commentType))

    fun reportDeleteClick(commentType: Int) = click(DELETE, "wkr3870502", tab(commentType))

    fun reportDeleteConfirmClick(commentType: Int) = click(DELETE, "wkr3870503", tab(commentType))

    fun reportReportPopupShow() = show(REPORT, "wkr3870601", null)

    fun reportReportPopupSubmit() = click(REPORT, "wkr3870602", null)

    fun reportReportPopupClose() = click(REPORT, "wkr3870603", null)

    private fun show(module: String, element: String, data: JSONObject?) {
        NewStat.getInstance().onShow(sourceId, PAGE, module, element, "", System.currentTimeMillis(), data)
    }

    private fun click(module: String, element: String, data: JSONObject?) {
        NewStat.getInstance().reportClick(sourceId, PAGE, module, element, "", System.currentTimeMillis(), data)
    }
}
