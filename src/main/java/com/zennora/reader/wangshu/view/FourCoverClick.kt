/*
 * Handles a tap on one cover in a four-cover rank block. It records the block position, reports a
 * click event with a JSON pack built from the video at position, and then passes that video to
 * openCollection.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean
import org.json.JSONObject

class FourCoverClick(val item : Any?,val position : Int) : NoDoubleClickListener(){
    override fun onNoDoubleClick(view: View?) {
        // The item must be a RankFourWrapperBean, or this cast throws. The position id is built
        // from the block key, so key k gives wkr32603_k.
        NewStat.getInstance().recordPosition("wkr32603_" + (item as RankFourWrapperBean).data.key)
        val pack = JSONObject()
        try {
            // feed_id is added only when it is positive. Any exception in this block is swallowed,
            // so the report still goes out with whatever fields were put before the failure.
            if (item!!.data.list.get(position).videoObject.feedId > 0) {
                pack.put("feed_id", item!!.data.list.get(position).videoObject.feedId)
            }
            pack.put("collection_id", item!!.data.list.get(position).videoObject.id.toString())
            pack.put("upack", item!!.data.list.get(position).videoObject.upack.toString())
            pack.put("cpack", item!!.data.list.get(position).videoObject.cpack.toString())
        } catch (e: Exception) {
        }

        // The item id is the position id with 01 appended.
        NewStat.getInstance().reportClick(
            null,
            "wkr326",
            "wkr32603_" + (item as RankFourWrapperBean).data.key,
            "wkr32603_" + (item as RankFourWrapperBean).data.key + "01",
            (if (item!!.data.list.get(position).videoObject.feedId > 0)
                item!!.data.list.get(position).videoObject.feedId
            else
                null)?.toString(),
            System.currentTimeMillis(),
            pack
        )
        openCollection(item!!.data.list.get(position).videoObject)
    }
}
