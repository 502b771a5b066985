/*
 * Handles a tap on one cover in a six-cover rank block. It records the block position, reports the
 * tab video click for the video at position, and then passes that video to openCollection. The
 * item must be a RankSixWrapperBean, or the cast throws.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean

class SixCoverReportClick(val item : Any?,val position : Int) : NoDoubleClickListener(){
    override fun onNoDoubleClick(view: View?) {
        NewStat.getInstance().recordPosition("wkr32603_" + (item as RankSixWrapperBean).data.key)
        reportTabVideoClick((item as RankSixWrapperBean).data.key, (item as RankSixWrapperBean).data.list[position].videoObject)
        openCollection((item as RankSixWrapperBean).data.list[position].videoObject)
    }
}
