/*
 * Binds one row of a hot ranking list and wires its taps. Each row gets a rank icon for the first
 * three positions, plus its title, episode count and score from the item's videoObject. Up to two
 * tags are shown. Tapping a tag walks from the current activity through the fragment tagged "f0"
 * to MainFragment and switches to tab 2, passing that tag's id. Tapping the row records a stat
 * event carrying feed and collection ids, then calls openCollection; the cover is loaded through
 * Glide from an ImageUrlUtils-built URL.
 */
package com.zennora.reader.wangshu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment
import com.zennora.reader.wangshu.ui.fragment.MainFragment
import com.zennora.reader.wangshu.view.openCollection
import org.json.JSONObject

/**
 * Binds items from a single layout. Every tap target gets a new listener on each bind, so a
 * recycled view only ever reacts for the item it currently shows.
 */
class RankHotItemAdapter : BaseQuickAdapter<CollectionRankPageBean.RankItemVideoData, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, data: CollectionRankPageBean.RankItemVideoData?) {
        // Throws a NullPointerException for a null item. The smart cast then lets the rest of the
        // method use data without further checks.
        data!!
        // Every branch sets the indicator's visibility. This matters because rows are recycled: a
        // view that once showed position 0 must lose its icon when it is rebound at position 5.
        when (position) {
            0 -> {
                holder.setImageResource(R.id.hot_rank_indicator, R.mipmap.ws_icon_hot_first)
                holder.setVisible(R.id.hot_rank_indicator, true)
            }

            1 -> {
                holder.setImageResource(R.id.hot_rank_indicator, R.mipmap.ws_icon_hot_second)
                holder.setVisible(R.id.hot_rank_indicator, true)
            }

            2 -> {
                holder.setImageResource(R.id.hot_rank_indicator, R.mipmap.ws_icon_hot_third)
                holder.setVisible(R.id.hot_rank_indicator, true)
            }
            else -> {
                // setGone removes the icon's space as well as hiding it, so rows from the fourth
                // down lay out without the indicator.
                holder.setGone(R.id.hot_rank_indicator, true)
            }
        }
        val videoObject = data.videoObject
        holder.setText(R.id.hot_rank_title, videoObject?.title)
        // String concatenation, so an episodeNumber of 12 yields "更新至12集".
        holder.setText(R.id.hot_rank_collection, "更新至" + videoObject?.episodeNumber + "集")
        // A score of 8.5 yields "8.5分".
        holder.setText(R.id.score_number_txt, "" + videoObject?.score + "分")
        // A null videoObject or null tags makes size null, which falls into the same branch as an
        // empty list, so both tag views are hidden.
        when (videoObject?.tags?.size) {
            0, null->{
                holder.setGone(R.id.rank_first_tag, true)
                holder.setGone(R.id.rank_second_tag, true)
            }
            1->{
                holder.setVisible(R.id.rank_first_tag, true)
                holder.setGone(R.id.rank_second_tag, true)
                holder.setText(R.id.rank_first_tag_txt, data.videoObject!!.tags!![0].tagName)
                holder.getView<LinearLayout>(R.id.rank_first_tag).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // The lookup chain is current activity, then the fragment tagged "f0" in
                        // its manager, then MainFragment.TAG in that fragment's child manager. It
                        // runs at tap time, not bind time, so it finds whatever fragments exist
                        // when the user taps.
                        val mainActivity = Utils.getCurrentActivity() as FragmentActivity
                        val mainContainerFragment =
                            mainActivity.supportFragmentManager.findFragmentByTag("f0") as MainContainerFragment
                        val mainFragment =
                            mainContainerFragment.childFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment

                        val tabExtras = HashMap<String, Any?>()
                        // The tag id travels to the tab under the key TAG_PAGE_TAG_ID_KEY.
                        tabExtras["TAG_PAGE_TAG_ID_KEY"] = data.videoObject!!.tags!![0].id
                        mainFragment.switchToTab(2, tabExtras)
                    }
                })
            }
            else->{
                // Any list of two or more tags lands here. Only indices 0 and 1 are shown and
                // wired, so a third tag and beyond never appear.
                holder.setVisible(R.id.rank_first_tag, true)
                holder.setVisible(R.id.rank_second_tag, true)
                holder.setText(R.id.rank_first_tag_txt, data.videoObject!!.tags!![0].tagName)
                holder.setText(R.id.rank_second_tag_txt, data.videoObject!!.tags!![1].tagName)
                // Same navigation as the single-tag case. Each of the two listeners reads its own
                // tag index when tapped, so the two views open tab 2 with different ids.
                holder.getView<LinearLayout>(R.id.rank_first_tag).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        val mainActivity = Utils.getCurrentActivity() as FragmentActivity
                        val mainContainerFragment =
                            mainActivity.supportFragmentManager.findFragmentByTag("f0") as MainContainerFragment
                        val mainFragment =
                            mainContainerFragment.childFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment

                        val tabExtras = HashMap<String, Any?>()
                        tabExtras["TAG_PAGE_TAG_ID_KEY"] = data.videoObject!!.tags!![0].id
                        mainFragment.switchToTab(2, tabExtras)
                    }
                })
                holder.getView<LinearLayout>(R.id.rank_second_tag).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        val mainActivity = Utils.getCurrentActivity() as FragmentActivity
                        val mainContainerFragment =
                            mainActivity.supportFragmentManager.findFragmentByTag("f0") as MainContainerFragment
                        val mainFragment =
                            mainContainerFragment.childFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment

                        val tabExtras = HashMap<String, Any?>()
                        tabExtras["TAG_PAGE_TAG_ID_KEY"] = data.videoObject!!.tags!![1].id
                        mainFragment.switchToTab(2, tabExtras)
                    }
                })
            }
        }
        // Asks ImageUrlUtils for the cover with width dp2px(64f) in pixels, height 0 and quality
        // 75.
        val url =
            ImageUrlUtils(data.videoObject?.cover).resize(ScreenUtils.dp2px(64f), 0).quality(75).build()
        // Glide is bound to the application context rather than the view's activity. The
        // placeholder shows until the image arrives, and CenterCrop fills the ImageView by
        // cropping the overflow.
        Glide.with(Utils.getApp().applicationContext).load(url)
            .placeholder(R.mipmap.ws_icon_default_preview)
            .transform(MultiTransformation(arrayListOf(CenterCrop())))
            .into(holder.getView<ImageView>(R.id.recommend_pic))
        // A row tap runs its steps in order: it records the position, sends the click event with
        // its JSON payload, and only then opens the collection.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                NewStat.getInstance().recordPosition("wkr32601")
                val jsonObj = JSONObject()
                // put declares JSONException. The empty catch keeps a failed put from stopping the
                // stat call and the navigation that follow.
                try {
                    // feed_id is added only when positive. The same test decides whether a feed id
                    // string or null is passed to onClick below.
                    if (data.videoObject!!.feedId > 0) {
                        jsonObj.put("feed_id", data.videoObject!!.feedId)
                    }
                    jsonObj.put("collection_id", data.videoObject!!.id)
                    jsonObj.put("upack", data.videoObject!!.upack)
                    jsonObj.put("cpack", data.videoObject!!.cpack)
                } catch (e: Exception) {
                }
                // Passes three fixed event ids, the feed id as a string or null, and the current
                // time in milliseconds, plus whatever fields were added to jsonObj above.
                NewStat.getInstance().onClick(null,"wkr326","wkr32601","wkr3260101",if(data.videoObject!!.feedId>0) data.videoObject!!.feedId.toString()else null,System.currentTimeMillis(),jsonObj)
                // Opens the collection with the same videoObject the row displays.
                openCollection(data.videoObject!!)
            }
        })

    }

    /**
     * Ignores viewType, because this adapter has only one row layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.ws_rank_type_hot_item,parent)
    }
}
