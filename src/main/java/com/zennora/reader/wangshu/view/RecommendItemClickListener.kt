/*
 * On a debounced click, finds the MainFragment inside the current activity and switches it to tab
 * 2, passing the first tag id of the clicked video.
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

class RecommendItemClickListener(private val item: Any) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // Looks up the container fragment tagged "f0" and then MainFragment inside it; each cast
        // throws if the activity is not a FragmentActivity or a fragment is missing.
        val navController = (Utils.getCurrentActivity() as FragmentActivity).supportFragmentManager
            .findFragmentByTag("f0") as MainContainerFragment
        val mainFragment = navController.childFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment

        val param: HashMap<String, Any> = hashMapOf()
        item as CollectionRankPageBean.RankItemVideoData
        // Only the first tag is used, and tags[0] throws when the video has no tags.
        val tagId = item.videoObject.tags[0].id
        param["TAG_PAGE_TAG_ID_KEY"] = tagId

        // The param map carries the tag id under TAG_PAGE_TAG_ID_KEY for tab 2 to read.
        mainFragment.switchToTab(2, param)
    }

}
