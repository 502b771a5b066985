/*
 * Handles a tap on a recommended collection. It records the click position, reports a click event
 * whose position strings are built from RankFragment.lastCollectionKey, then opens the collection.
 * The JSON payload carries collection_id, upack and cpack as strings.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean
import com.zennora.reader.wangshu.ui.fragment.RankFragment
import org.json.JSONObject

class RecommendItemOpenClickListener(val item: Any) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        NewStat.getInstance().recordPosition("wkr32603_${RankFragment.lastCollectionKey}")
        val json = JSONObject()
        try {
            // A feedId of zero or less is treated as absent, both in the payload and in the feed
            // argument reported below.
            if ((item as CollectionRankPageBean.RankItemVideoData).videoObject.feedId > 0) {
                json.put("feed_id", item.videoObject.feedId)
            }
            json.put("collection_id", item.videoObject.id.toString())
            json.put("upack", item.videoObject.upack.toString())
            json.put("cpack", item.videoObject.cpack.toString())
        } catch (exception: Exception) {
        }
        // For example, with lastCollectionKey "hot", the position is wkr32603_hot and the item is
        // wkr32603_hot01.
        NewStat.getInstance().reportClick(
            null,
            "wkr326",
            "wkr32603_${RankFragment.lastCollectionKey}",
            "wkr32603_${RankFragment.lastCollectionKey}01",
            if ((item as CollectionRankPageBean.RankItemVideoData).videoObject.feedId > 0) item.videoObject.feedId.toString() else null,
            System.currentTimeMillis(),
            json
        )
        openCollection((item as CollectionRankPageBean.RankItemVideoData).videoObject)
    }
}
