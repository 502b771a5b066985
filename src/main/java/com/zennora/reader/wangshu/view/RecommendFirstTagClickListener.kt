/*
 * Handles a tap on a recommended video's first tag. It finds MainFragment through the current
 * activity's container fragment and switches it to tab index 2, passing that tag's id.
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

class RecommendFirstTagClickListener(val item: Any) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        val fragmentManager = (Utils.getCurrentActivity() as FragmentActivity).supportFragmentManager
        // the container fragment is the first ViewPager2 page, tagged "f0"
        val containerFragment = fragmentManager.findFragmentByTag("f0") as MainContainerFragment
        // MainFragment is looked up in the container's child manager, so the container must
        // already hold it, or the cast throws.
        val mainFragment = containerFragment.childFragmentManager
            .findFragmentByTag(MainFragment.TAG) as MainFragment
        val hashMap = HashMap<String, Any>()
        // The item must be a RankItemVideoData with at least one tag.
        hashMap.put("TAG_PAGE_TAG_ID_KEY", (item as CollectionRankPageBean.RankItemVideoData).videoObject.tags[0].id)
        mainFragment.switchToTab(2, hashMap)
    }
}
