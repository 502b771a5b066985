/*
 * Handles the "more" tap on a six-item video tag row. It uses the tab currently selected in the
 * holder's TabLayout to pick an entry from the wrapped data's tagsList. It reports a click for
 * that tag, then navigates with ARouter to the classify detail route with the tag's channel, type,
 * id, name and description.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.wangshu.data.bean.RankVideoTagSixCoverWrapperBean
import com.alibaba.android.arouter.launcher.ARouter

class VideoTagSixMoreClickListener(val vh: VideoTagSixSelectItemVH, val item: Any) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // This index is also the tagsList index, so tab order must match list order.
        val tabs = vh.binding.tabLayout.selectedTabPosition
        // The safe calls make the whole tap do nothing when data, tagsList or the chosen entry is
        // null.
        if (((item as RankVideoTagSixCoverWrapperBean).data?.tagsList?.get(tabs)) != null) {
            NewStat.getInstance().reportClick(
                null,
                "wkr326",
                "wkr32603_${(item as RankVideoTagSixCoverWrapperBean).data.key}_${(item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).tagId}",
                "wkr32603_${(item as RankVideoTagSixCoverWrapperBean).data.key}_${(item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).tagId}02",
                null,
                System.currentTimeMillis(),
                null
            )
            ARouter.getInstance().build("/video/classifyDetail")
                .withInt("novel_classify_channel_id", (item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).channelId).withInt(
                    "novel_classify_channel_id_real",
                    (item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).channelId
                )
                .withInt("novel_classify_type_id", (item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).type)
                .withInt("novel_classify_cate_id", (item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).tagId)
                .withString("novel_classify_cate_name", (item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).tagName)
                .withString("novel_classify_cate_des", (item as RankVideoTagSixCoverWrapperBean).data.tagsList.get(tabs).description)
                .navigation(Utils.getCurrentActivity())
        }
    }
}
