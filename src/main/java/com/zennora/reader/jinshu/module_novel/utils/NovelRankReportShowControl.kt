/*
 * Reports when rank-list modules become visible by comparing a row's position with fixed fractions
 * of the RecyclerView height. When a threshold is crossed, it sends show-stat records through
 * NewStat and posts visibility levels 0, 1 or 2 on LiveDataBus. Page name, rank type, channel id
 * and stat prefix all come from the IArgumentConfig passed in. reportScrolledIn and
 * reportScrolledOut detect crossings from a previous and current position, and reportVisible
 * judges a static offset. Each book record carries id, upack and cpack, and also the elapsed time
 * when BookMallStatUtil holds a positive start time for the channel; exceptions are caught and
 * dropped.
 */
package com.zennora.reader.jinshu.module_novel.utils

import android.text.TextUtils
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankClassicSelectBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankEightWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankFeedWrapperBean
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragmentV2
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment
import org.json.JSONObject

/**
 * The config is read on every report, so page name, rank type and channel id are taken when the
 * event fires, not when the control is built.
 */
class NovelRankReportShowControl(private val config: IArgumentConfig) {
    
    // 经典精选两段曝光的高度比例阈值（第一段、第二段）
    private val classicRatios = arrayOf(0.515, 0.88)
    
    // 口碑必听两段曝光的高度比例阈值（第一段、第二段）
    private val wrapperRatios = arrayOf(0.396, 0.815)

    /**
     * Each value feeds the stat calls: page name and stat prefix go into NewStat.onShow and into
     * key building, rank type picks the cache entry and key prefix, and channel id picks the start
     * time and the key rules.
     */
    interface IArgumentConfig {
        fun getPageName(): String
        fun getRankType(): Int
        fun getChannelId(): Int
        fun getStatPrefix(): String
    }

    /**
     * Each module has its own ratios, and checking the first threshold before the second means one
     * call reports at most one section; the feed wrapper uses the single ratio 0.567 and posts no
     * visibility event.
     */
    fun reportScrolledIn(data: Any?, lastTop: Int, currentTop: Int, currentBottom: Int, recyclerViewHeight: Int) {
        if (data == null) return
        when (data) {
            is RankClassicSelectBean -> {
                // Example with height 1000: the first threshold is 515, so currentBottom 520 and
                // lastTop 10 give 520 >= 515 and 510 < 515, and section 1 is reported and event 1
                // posted; with currentBottom 890 and lastTop 400 the first test fails on 490 and
                // the second passes against 880.
                if (currentBottom >= recyclerViewHeight * classicRatios[0] && currentBottom - lastTop < recyclerViewHeight * classicRatios[0]) {
                    // 上屏 1 屏
                    reportClassicSelectBooks(1)
                    postEvent("rank_classic_select_visible", 1)
                } else if (currentBottom >= recyclerViewHeight * classicRatios[1] && currentBottom - lastTop < recyclerViewHeight * classicRatios[1]) {
                    // 上屏 2 屏
                    reportClassicSelectBooks(2)
                    postEvent("rank_classic_select_visible", 2)
                }
            }
            is RankEightWrapperBean -> {
                // Unlike the classic branch, an empty or missing list stops both the visibility
                // event and the book report.
                if(data.data == null || CollectionUtils.isEmpty(data.data.list)){
                    return
                }
                if (currentBottom >= recyclerViewHeight * wrapperRatios[0] && currentBottom - lastTop < recyclerViewHeight * wrapperRatios[0]) {
                    // 上屏 1 屏 口碑必听
                    postEvent("rank_eight_wrapper_visible", 1)
                    reportEightWrapperBooks(1, data.data, false)
                } else if (currentBottom >= recyclerViewHeight * wrapperRatios[1] && currentBottom - lastTop < recyclerViewHeight * wrapperRatios[1]) {
                    // 上屏 2 屏 口碑必听
                    postEvent("rank_eight_wrapper_visible", 2)
                    reportEightWrapperBooks(2, data.data, false)
                }
            }
            is RankFeedWrapperBean -> {
                // Example with height 1000: currentBottom 600 and lastTop 50 give 600 >= 567 and
                // 550 < 567, so the feed item is reported once.
                if(currentBottom >= recyclerViewHeight *0.567 && currentBottom-lastTop < recyclerViewHeight*0.567){
                    reportFeedWrapper(data)
                }
            }
        }
    }

    /**
     * Two independent chains run here: currentTop decides which book section is re-reported, and
     * currentBottom decides the visibility level posted, so one call can do both.
     */
    fun reportScrolledOut(data: Any?, lastTop: Int, currentTop: Int, currentBottom: Int, recyclerViewHeight: Int) {
        if (data == null) return
        when (data) {
            is RankClassicSelectBean -> {
                // Example with height 1000: currentTop 500 and lastTop -20 give 500 <= 515 and 520
                // > 515, so books 0-3 are reported again.
                if (currentTop <= recyclerViewHeight * classicRatios[0] && currentTop - lastTop > recyclerViewHeight * classicRatios[0]) {
                    // 下屏 1 屏
                    reportClassicSelectBooks(1)
                } else if (currentTop <= recyclerViewHeight * classicRatios[1] && currentTop - lastTop > recyclerViewHeight * classicRatios[1]) {
                    // 下屏 2 屏
                    reportClassicSelectBooks(2)
                }
                // When the bottom falls at or below the first ratio, level 0 is posted; when it is
                // only below the second, level 1 is posted.
                if (currentBottom <= recyclerViewHeight * classicRatios[0] && currentBottom - lastTop > recyclerViewHeight * classicRatios[0]) {
                    // 没有屏幕上了
                    postEvent("rank_classic_select_visible", 0)
                } else if (currentBottom <= recyclerViewHeight * classicRatios[1] && currentBottom - lastTop > recyclerViewHeight * classicRatios[1]) {
                    // 下屏 1 屏
                    postEvent("rank_classic_select_visible", 1)
                }
            }
            is RankEightWrapperBean -> {
                // There is no empty-list guard here; a null wrapper makes reportEightWrapperBooks
                // return, and its try block absorbs failures while reading the list.
                if (currentTop <= recyclerViewHeight * wrapperRatios[0] && currentTop - lastTop > recyclerViewHeight * wrapperRatios[0]) {
                    // 下屏 1 屏 口碑必听
                    reportEightWrapperBooks(1, data.data, false)
                } else if (currentTop <= recyclerViewHeight * wrapperRatios[1] && currentTop - lastTop > recyclerViewHeight * wrapperRatios[1]) {
                    // 下屏 2 屏 口碑必听
                    reportEightWrapperBooks(2, data.data, false)
                }
                if (currentBottom <= recyclerViewHeight * wrapperRatios[0] && currentBottom - lastTop > recyclerViewHeight * wrapperRatios[0]) {
                    // 没有屏幕上了
                    postEvent("rank_eight_wrapper_visible", 0)
                } else if (currentBottom <= recyclerViewHeight * wrapperRatios[1] && currentBottom - lastTop > recyclerViewHeight * wrapperRatios[1]) {
                    // 下屏 1 屏
                    postEvent("rank_eight_wrapper_visible", 1)
                }
            }
            is RankFeedWrapperBean -> {
                // The extra currentTop > 0 requirement means a row whose top is at or above the
                // list's top edge is never reported here.
                if(currentTop >0 && currentTop <= recyclerViewHeight *0.567 && currentTop-lastTop >recyclerViewHeight*0.567){
                    reportFeedWrapper(data)
                }
            }
        }
    }

    /**
     * Offset is tested against the larger ratio first, so an offset past both posts only level 2;
     * the classic branch posts events without sending book stats.
     */
    fun reportVisible(data: Any?, position: Int, offset: Int, recyclerViewHeight: Int) {
        if (data == null) return
        
        when (data) {
            is RankClassicSelectBean -> {
                if (offset.toDouble() >= recyclerViewHeight.toDouble() * classicRatios[1]) {
                    postEvent("rank_classic_select_visible", 2)
                } else if (offset.toDouble() >= recyclerViewHeight.toDouble() * classicRatios[0]) {
                    postEvent("rank_classic_select_visible", 1)
                }
            }
            is RankEightWrapperBean -> {
                if(data.data == null || CollectionUtils.isEmpty(data.data.list)){
                    return
                }
                // Example with height 1000: offset 900 is at least 815, so level 2 is posted and,
                // with reportAll true, all of items 0-7 are reported in one call.
                if (offset.toDouble() >= recyclerViewHeight.toDouble() * wrapperRatios[1]) {
                    // 口碑必听 2 屏幕全部可见
                    postEvent("rank_eight_wrapper_visible", 2)
                    reportEightWrapperBooks(2, data.data,true)
                } else if (offset.toDouble() >= recyclerViewHeight.toDouble() * wrapperRatios[0]) {
                    // 口碑必听 1 屏幕全部可见
                    postEvent("rank_eight_wrapper_visible", 1)
                    reportEightWrapperBooks(1, data.data,true)
                }
            }
        }
    }

    /**
     * The bus channel is typed by the runtime class of typeEvent, so the Int levels passed here
     * travel as boxed Integer values; any exception from the bus is discarded.
     */
    fun postEvent(key: String, typeEvent: Any) {
        try {
            LiveDataBus.get().with(key, typeEvent.javaClass).setValue(typeEvent)
        }catch (e:Exception){
        }
    }

    

    /**
     * Section 1 covers items 0-3 and section 2 covers items 4-7; anything past index 7 is never
     * reported.
     */
    fun reportClassicSelectBooks(section: Int) {
        try {
            // The cache entry for the current rank type is a pair: its first part supplies the
            // three identifiers given to onShow, and its second part is the book list.
            val rankInfo = NovelRankClassicSelectFragmentV2.rankDataCache.get(config.getRankType())?.first
            val rankData = NovelRankClassicSelectFragmentV2.rankDataCache.get(config.getRankType())?.second
            if(rankInfo == null || rankData == null){
                return
            }
            for (i in rankData.indices) {
                if (i > 7) break // 0-7共8本内容
                
                if ((section == 1 && i < 4) || (section == 2 && i >= 4)) {
                    val rankItem = rankData[i]
                    val obj = JSONObject()
                    try {
                        obj.put("book_id", rankItem.id)
                        obj.put("upack", rankItem.upack)
                        obj.put("cpack", rankItem.cpack)
                    } catch (e: Exception) {
                    }

                    // Duration is only added when a start time exists for the channel and is
                    // greater than zero.
                    if (BookMallStatUtil.getInstance().hasStartTime(config.getChannelId())) {
                        val statTime = BookMallStatUtil.getInstance().getStartTime(config.getChannelId())
                        if (statTime > 0) {
                            val duration = System.currentTimeMillis() - statTime
                            LogUtils.d("书城上报", "热门分类上报：$duration - ${config.getChannelId()} - ${rankItem.name}")
                            obj.put("duration", duration)
                        }
                    }

                    NewStat.getInstance().onShow(
                        config.getPageName(),
                        rankInfo.first, rankInfo.second, rankInfo.third,
                        "",
                        System.currentTimeMillis(),
                        obj
                    )
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * With reportAll true, section 2 covers every item from 0 to 7 instead of only 4-7. Items
     * without a bookObject are skipped, and the key combines a prefix with the wrapper's key.
     */
    fun reportEightWrapperBooks(section: Int, eightWrapper: CommonRankBean?, reportAll: Boolean) {
        if(eightWrapper == null){
            return
        }
        try {
            for (i in  eightWrapper.list.indices) {
                if (i > 7) break // 0-7共8本内容
                
                if ((section == 1 && i < 4) || (section == 2 && (reportAll || i >= 4))) {
                    val rankItem = eightWrapper.list[i]
                    if(rankItem.bookObject == null){
                        continue
                    }
                    val obj = JSONObject()
                    obj.put("book_id", rankItem.bookObject.id.toString())
                    obj.put("upack", rankItem.bookObject.upack.toString())
                    obj.put("cpack", rankItem.bookObject.cpack.toString())

                    // The default key uses the stat prefix, and channels 23 and 24 keep the same
                    // value.
                    var key = config.getStatPrefix() + "_" + eightWrapper.key
                    when (config.getChannelId()) {
                        23,24 -> {
                            key = config.getStatPrefix() + "_" + eightWrapper.key
                        }
                        // For channels 31, 32 and 26 the prefix depends on rank type: for example,
                        // rank type 31 yields "wkr35101_" + key, and any rank type other than 31
                        // or 32 falls to the third prefix.
                        31, 32, 26 -> {
                            key = when {
                                config.getRankType() == 31 -> "wkr35101_" + eightWrapper.key
                                config.getRankType() == 32 -> "wkr35102_" + eightWrapper.key
                                else -> "wkr35103_" + eightWrapper.key
                            }
                            obj.put("book_id", rankItem.bookObject.id.toString())
                        }

                    }

                    if (BookMallStatUtil.getInstance().hasStartTime(config.getChannelId())) {
                        val statTime = BookMallStatUtil.getInstance().getStartTime(config.getChannelId())
                        if (statTime > 0) {
                            val duration = System.currentTimeMillis() - statTime
                            LogUtils.d("书城上报", "口碑必听上报：$duration - ${config.getChannelId()} - ${rankItem.bookObject.name}")
                            obj.put("duration", duration)
                        }
                    }
                    // The position id passed is the key with "01" appended.
                    NewStat.getInstance().onShow(
                        config.getPageName(), config.getStatPrefix(),
                        key, key + "01",
                        null,
                        System.currentTimeMillis(),
                        obj
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A "video" item sends collection_id, and a "book" item sends book_id. Any other itemType
     * sends no id fields, only the duration when it applies.
     */
    fun reportFeedWrapper(data: RankFeedWrapperBean) {
        val obj = JSONObject()
        try {
            when{
                TextUtils.equals(data.data.itemType,"video")  -> {
                    obj.put("collection_id", data.data.videoObject.id.toString())
                    obj.put("upack", data.data.videoObject.upack.toString())
                    obj.put("cpack", data.data.videoObject.cpack.toString())
                }
                TextUtils.equals(data.data.itemType,"book")  -> {
                    obj.put("book_id", data.data.bookObject.id.toString())
                    obj.put("upack", data.data.bookObject.upack.toString())
                    obj.put("cpack", data.data.bookObject.cpack.toString())
                }
            }
            var key = config.getStatPrefix() + "_" + NovelRankFragment.feedKey
            if (config.getChannelId() == 23 || config.getChannelId() == 24) {
                key = config.getStatPrefix() + "_" + NovelRankFragment.feedKey
            }
            if (BookMallStatUtil.getInstance().hasStartTime(config.getChannelId())) {
                val statTime = BookMallStatUtil.getInstance().getStartTime(config.getChannelId())
                if (statTime > 0) {
                    val duration = System.currentTimeMillis() - statTime
                    // This log line reads bookObject for any item type, and any exception thrown
                    // inside the try ends the report without sending it.
                    LogUtils.d("书城上报", "猜你喜欢上报：$duration - ${config.getChannelId()} - ${data.data.bookObject.name}")
                    obj.put("duration", duration)
                }
            }
            NewStat.getInstance().onShow(
                config.getPageName(),
                config.getStatPrefix(), key, key + "01",
                null,
                System.currentTimeMillis(),
                obj
            )
        } catch (e: Exception) {
        }
    }
}
