/*
 * Handles a tap on a recommended video's second tag. It finds MainFragment the same way as the
 * first-tag listener and switches to tab index 2 with that tag's id.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment
import com.zennora.reader.wangshu.ui.fragment.MainFragment
import java.util.HashMap

class RecommendSecondTagClickListener(val item: Any) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        val fragmentManager = (Utils.getCurrentActivity() as FragmentActivity).supportFragmentManager
        // the container fragment is the first ViewPager2 page, tagged "f0"
        val containerFragment = fragmentManager.findFragmentByTag("f0") as MainContainerFragment
        // The container fragment must already hold MainFragment in its child manager, or the cast
        // throws.
        val mainFragment = containerFragment.childFragmentManager
            .findFragmentByTag(MainFragment.TAG) as MainFragment
        val hashMap = HashMap<String, Any>()
        // The item must be a RankItemVideoData with at least two tags, because index 1 is read.
        hashMap.put("TAG_PAGE_TAG_ID_KEY", (item as CollectionRankPageBean.RankItemVideoData).videoObject.tags[1].id)
        mainFragment.switchToTab(2, hashMap)
    }
}
