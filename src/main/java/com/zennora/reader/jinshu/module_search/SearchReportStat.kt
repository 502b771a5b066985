/*
 * Sends search-screen analytics through the NewStat singleton, using onClick for click events and
 * onShow for exposure events. Each call passes a page code, block code and event code, an empty
 * string, the current time in milliseconds, and either null or a fresh JSONObject of extras. Some
 * click reports first register their block code with addComicPosCode, and no exposure report does.
 * The two query reports choose their codes from SearchType, and a combined DEFAULT search also
 * adds the item type shifted by two.
 */
package com.zennora.reader.jinshu.module_search

import com.zennora.reader.jinshu.lib_common.CommonBookType
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.ui.StateHolder
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData
import com.zennora.reader.jinshu.module_search.data.bean.SearchType
import org.json.JSONObject

class SearchReportStat : StateHolder() {

    /**
     * Reports a click in block wkr5019 with the caller's page code and the type in the extras.
     * Only when type is 5 is wkr5019 also registered through addComicPosCode before the click is
     * sent.
     */
    fun reportTypeClick(currPageId: String?, currPageCode: String, type: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        if (type == 5) {
            NewStat.getInstance().addComicPosCode("wkr5019")
        }
        NewStat.getInstance().onClick(
            currPageId,
            currPageCode,
            "wkr5019",
            "wkr501901",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * Fixed page wkr345 and block wkr34505 with no extras; it differs from reportBookAuthorClick
     * only by the event code and the missing JSON.
     */
    fun reportSearchEntry(currPageId: String?) {
        NewStat.getInstance().onClick(
            currPageId,
            "wkr345",
            "wkr34505",
            "wkr3450502",
            "",
            System.currentTimeMillis(),
            null
        )
    }

    fun reportBookAuthorClick(currPageId: String?, bookName: String?, authorName: String?) {
        val jsonObject = JSONObject()
        // With org.json, putting a null value removes the key, so a null bookName or authorName is
        // simply absent from the extras.
        jsonObject.put("bookName", bookName)
        jsonObject.put("authorName", authorName)
        NewStat.getInstance().onClick(
            currPageId,
            "wkr345",
            "wkr34505",
            "wkr3450501",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * Uses the same codes as reportSearchPageExpose, but sends them as a click through onClick.
     */
    fun reportSearchPageShow(currPageId: String?) {
        NewStat.getInstance().onClick(
            currPageId,
            "wkr345",
            "wkr345012",
            "wkr3450201",
            "",
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * Result-list display under block wkr34504, with no extras.
     */
    fun reportSearchResultShow(currPageId: String?) {
        NewStat.getInstance().onClick(
            currPageId,
            "wkr345",
            "wkr34504",
            "wkr3450401",
            "",
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * Video items are identified by collection_id and every other item_type by book_id. Block
     * wkr34503 is registered through addComicPosCode before the click is sent.
     */
    fun reportItemClick(currPageId: String?, item: SearchResultData.ListBean) {
        val jsonObject = JSONObject()
        if (item.item_type == CommonBookType.VIDEO.type) {
            jsonObject.put("collection_id", item.collection.collection_id)
        } else {
            jsonObject.put("book_id", item.book_detail.book_id)
        }
        NewStat.getInstance().addComicPosCode("wkr34503")
        NewStat.getInstance().onClick(
            currPageId,
            "wkr345",
            "wkr34503",
            "wkr3450301",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * The caller supplies the id and its content type, so the JSON key follows type rather than
     * searchType: VIDEO gives collection_id, COMIC gives comic_id, and anything else gives
     * book_id.
     */
    fun reportSearchQuery(
        searchType: SearchType,
        currPageId: String?,
        type: Int,
        id: Int,
        keyWords: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("key_words", keyWords)
        if (type == CommonBookType.VIDEO.type) {
            jsonObject.put("collection_id", id)
        } else if (type == CommonBookType.COMIC.type) {
            jsonObject.put("comic_id", id)
        } else {
            jsonObject.put("book_id", id)
        }
        // Only the combined search tab sends a type, always offset by two. For example, type 1 is
        // sent as 3.
        if (searchType == SearchType.DEFAULT) {// 综合搜索的增加type
            jsonObject.put("type", type + 2)
        }

        var pageCode: String
        var blockCode: String
        var eventCode: String
        // NOVEL, VIDEO, AUDIO and COMIC each map to their own page, block and event codes. DEFAULT
        // and any other value fall back to page wkr345 with block wkr34501.
        if (SearchType.NOVEL == searchType) {
            pageCode = "wkr346"
            blockCode = "wkr34601"
            eventCode = "wkr3460101"
        } else if (SearchType.VIDEO == searchType) {
            pageCode = "wkr347"
            blockCode = "wkr34701"
            eventCode = "wkr3470101"
        } else if (SearchType.AUDIO == searchType) {
            pageCode = "wkr348"
            blockCode = "wkr34801"
            eventCode = "wkr3480101"
        } else if (SearchType.COMIC == searchType) {
            pageCode = "wkr414"
            blockCode = "wkr41401"
            eventCode = "wkr4140101"
        } else {
            pageCode = "wkr345"
            blockCode = "wkr34501"
            eventCode = "wkr3450101"
        }
        // Registers the chosen block code before the click, as the other click reports that use
        // addComicPosCode also do.
        NewStat.getInstance().addComicPosCode(blockCode)
        NewStat.getInstance().onClick(
            currPageId,
            pageCode,
            blockCode,
            eventCode,
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }


    /**
     * Takes the page code from the caller but always uses block wkr34501 and event wkr3450101.
     * These match the fallback codes in reportSearchQuery.
     */
    fun reportTypeKeyword(
        currPageId: String?, currPageCode: String, type: Int, keyWords: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("key_words", keyWords)
        NewStat.getInstance().onClick(
            currPageId,
            currPageCode,
            "wkr34501",
            "wkr3450101",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * Exposure counterpart of reportTypeClick, using the same codes and extras. Type 5 gets no
     * special handling here, and addComicPosCode is not called.
     */
    fun reportTypeExpose(currPageId: String?, currPageCode: String, type: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        NewStat.getInstance().onShow(
            currPageId,
            currPageCode,
            "wkr5019",
            "wkr501901",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * Sent through onShow with the same codes that reportSearchPageShow sends through onClick.
     */
    fun reportSearchPageExpose(currPageId: String?) {
        NewStat.getInstance().onShow(
            currPageId,
            "wkr345",
            "wkr345012",
            "wkr3450201",
            "",
            System.currentTimeMillis(),
            null
        )
    }

    /**
     * Picks the id the same way as reportItemClick, but reports an exposure and does not call
     * addComicPosCode.
     */
    fun reportItemExpose(currPageId: String?, item: SearchResultData.ListBean) {
        val jsonObject = JSONObject()
        if (item.item_type == CommonBookType.VIDEO.type) {
            jsonObject.put("collection_id", item.collection.collection_id)
        } else {
            jsonObject.put("book_id", item.book_detail.book_id)
        }
        NewStat.getInstance().onShow(
            currPageId,
            "wkr345",
            "wkr34503",
            "wkr3450301",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * Takes the id and content type from the item itself instead of separate arguments. Because
     * book_detail is read with a safe call, a null book_detail leaves a null value, and the
     * comic_id or book_id key is then dropped by put.
     */
    fun reportSearchQueryExpose(
        searchType: SearchType,
        currPageId: String?,
        item: SearchResultData.ListBean,
        keyWords: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("key_words", keyWords)
        if (item.item_type == CommonBookType.VIDEO.type) {
            jsonObject.put("collection_id", item.collection.collection_id)
        } else if (item.item_type == CommonBookType.COMIC.type) {
            jsonObject.put("comic_id", item.book_detail?.book_id)
        } else {
            jsonObject.put("book_id", item.book_detail?.book_id)
        }
        if (searchType == SearchType.DEFAULT) {// 综合搜索的增加type
            // Same offset as in reportSearchQuery, here applied to item_type. For example, an
            // item_type of 2 is sent as 4.
            jsonObject.put("type", item.item_type + 2)
        }
        var pageCode: String
        var blockCode: String
        var eventCode: String
        // Same SearchType-to-code table as reportSearchQuery, but nothing is registered with
        // addComicPosCode before onShow.
        if (SearchType.NOVEL == searchType) {
            pageCode = "wkr346"
            blockCode = "wkr34601"
            eventCode = "wkr3460101"
        } else if (SearchType.VIDEO == searchType) {
            pageCode = "wkr347"
            blockCode = "wkr34701"
            eventCode = "wkr3470101"
        } else if (SearchType.AUDIO == searchType) {
            pageCode = "wkr348"
            blockCode = "wkr34801"
            eventCode = "wkr3480101"
        } else if (SearchType.COMIC == searchType) {
            pageCode = "wkr414"
            blockCode = "wkr41401"
            eventCode = "wkr4140101"
        } else {
            pageCode = "wkr345"
            blockCode = "wkr34501"
            eventCode = "wkr3450101"
        }
        NewStat.getInstance().onShow(
            currPageId,
            pageCode,
            blockCode,
            eventCode,
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }

    /**
     * Exposure counterpart of reportTypeKeyword, with identical codes and extras, sent through
     * onShow.
     */
    fun reportTypeKeywordExpose(
        currPageId: String?, currPageCode: String, type: Int, keyWords: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("key_words", keyWords)
        NewStat.getInstance().onShow(
            currPageId,
            currPageCode,
            "wkr34501",
            "wkr3450101",
            "",
            System.currentTimeMillis(),
            jsonObject
        )
    }
}
