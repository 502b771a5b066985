/*
 * Handles the refresh button of a six-cover rank block. It reports the click and asks
 * CollectionApiUtil for the next page of six entries for the block key and channel. On a non-null
 * result it replaces the block's list in place, notifies the adapter row and reports exposure for
 * the new entries. The wrapper's page counter is the state shared across taps, and it advances
 * only after a successful load.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean

class SixCoverRefreshClick(val item : Any?,val vh : SixCoverVH,val position : Int, val outer : SixCoverBinder) : NoDoubleClickListener(){
    override fun onNoDoubleClick(view: View?) {
        NewStat.getInstance().reportClick(
            null, "wkr326",
            "wkr32603_" + (item as RankSixWrapperBean).data.key,
            "wkr32603_" + (item as RankSixWrapperBean).data.key + "02",
            null, System.currentTimeMillis(), null)
        val _item = item as RankSixWrapperBean
        // Page + 1 is requested while the stored page stays unchanged until a result arrives. For
        // example, page 2 requests 3 and becomes 3 only on success.
        CollectionApiUtil.loadCollectionTab(_item.data.key, _item.channelKey, _item.page + 1, 6, -1, -1,
            object : CollectionApiUtil.RefreshCallback {
                override fun onRefreshStart() {
                }

                // A failed request hands on null and changes nothing.
                override fun onRefreshResult(data: Any?) {
                    if (data == null) return
                    _item.page = _item.page + 1
                    // The first old entry's itemType is captured before clearing so the new
                    // entries reuse it. An empty list leaves it null and the new entries keep
                    // their default.
                    var itemType = if (item?.data?.list != null && item?.data?.list!!.isNotEmpty())
                        item?.data?.list!![0].itemType
                    else null
                    item?.data?.list!!.clear()
                    // Each returned video is wrapped in a RankItemVideoData carrying the block's
                    // viewType.
                    item?.data?.list!!.addAll((data as List<CollectionRankPageBean.RankItemVideoBean>).asSequence().map { video ->
                        val result = CollectionRankPageBean.RankItemVideoData()
                        result.videoObject = video
                        result.viewType = item.data.viewType
                        if (itemType != null) result.itemType = itemType
                        result
                    }.toList())
                    vh.bindingAdapter?.notifyItemChanged(position)

                    if(CollectionUtils.isNotEmpty(item.data.list)){
                        // At most six entries are reported. For example, a list of four reports
                        // four, skipping any entry or video that is null.
                        var maxCount = 6.coerceAtMost(item.data.list.size)
                        for (i in 0 until maxCount){
                            if(item.data.list[i] != null && item.data.list[i].videoObject != null){
                                val videoEvent = item.data.list[i].videoObject
                                outer.reportItemExposure(item.data.key,"",videoEvent)
                            }
                        }
                    }
                }

            })
    }
}
