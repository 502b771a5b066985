/*
 * Handles a debounced click on a rank-column feed entry by recording its position key, then
 * passing the entry's video object to reportTabVideoClick and openCollection, in that order.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.RankColumnVideoFeedWrapperBean

class RankColumnFeedClickListener(private val item: Any) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // Throws ClassCastException when the item is not a RankColumnVideoFeedWrapperBean.
        item as RankColumnVideoFeedWrapperBean
        NewStat.getInstance().recordPosition("wkr32603_" + item.key)
        reportTabVideoClick(item.key, item.data.videoObject)
        openCollection(item.data.videoObject)
    }

}
