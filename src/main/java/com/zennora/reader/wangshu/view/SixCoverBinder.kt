/*
 * Binds a rank section that shows up to six video covers in two rows of three. The adapter calls
 * onCreate to inflate WsRankTypeSixCoverBinding into a SixCoverVH, then calls onBind with a
 * RankSixWrapperBean for each position. onBind sets the title spacing, picks the header button
 * from the wrapper's viewType (a refresh handled by SixCoverRefreshClick, or a link to the
 * complete rank page), hides unused cover slots, then fills each slot with cover, title, episode
 * count and corner mark. The first two slots report clicks inline, and the remaining slots use
 * SixCoverReportClick. reportItemExposure is separate from binding and is not called in this file;
 * it sends an exposure event for a single video bean.
 */
package com.zennora.reader.wangshu.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBinding
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

class SixCoverBinder :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH> {
    /**
     * Suppressed because slot texts are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBind(
        holder: SixCoverVH,
        position: Int,
        item: Any?
    ) {
        // Throws ClassCastException for any item that is not a RankSixWrapperBean.
        item as RankSixWrapperBean

        // Both branches set the margin, so a recycled holder never keeps the other position's
        // value: the first section gets 18dp above its title, and every later one gets 28dp.
        if (position == 0) {
            val lp: RelativeLayout.LayoutParams =
                holder.binding.viewTypeTitle.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = ScreenUtils.dp2px(18f)
            holder.binding.viewTypeTitle.setLayoutParams(lp)
        } else {
            val lp: RelativeLayout.LayoutParams =
                holder.binding.viewTypeTitle.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = ScreenUtils.dp2px(28f)
            holder.binding.viewTypeTitle.setLayoutParams(lp)
        }
        val rankListBean = item.data
        // A null or empty title leaves the text unchanged, so a recycled holder keeps its previous
        // title.
        if (rankListBean != null) {
            val title = rankListBean.title
            if (title != null && title.isNotEmpty()) {
                holder.binding.viewTypeTitle.text = title
            }
        }

        // 判断按钮类型
        val refreshType = item.viewType
        val rankData: CollectionRankPageBean? = item.data

        // The refresh button appears only for viewType 2 with hasRefreshBtn == 1, and a null or
        // empty button text keeps the layout's existing text.
        if (refreshType == 2 && rankData != null && rankData.hasRefreshBtn == 1
        ) {
            val refreshBtnText = rankData.hasRefreshBtnText
            if (refreshBtnText != null && refreshBtnText.isNotEmpty()) {
                holder.binding.tvChangeMore.text = refreshBtnText
            }
            holder.binding.ivChangeMoreTip.setImageResource(R.mipmap.common_icon_video_change_more)
            holder.binding.ivChangeMoreTip.visibility = View.VISIBLE
            holder.binding.tvChangeMore.visibility = View.VISIBLE
            holder.binding.rankLayoutMoreView.visibility = View.VISIBLE

            // The refresh handler receives the wrapper, holder, position and this binder.
            holder.binding.rankLayoutMoreView.setOnClickListener(
                SixCoverRefreshClick(
                    item,
                    holder,
                    position,
                    this
                )
            )

        } else if (refreshType == 18 && rankData != null && rankData.hasMoreBtn == 1
        ) {
            // viewType 18 with hasMoreBtn == 1 reuses the same views but swaps in the arrow icon
            // and the "more" text.
            val refreshBtnText = rankData.hasMoreBtnText
            if (refreshBtnText != null && refreshBtnText.isNotEmpty()) {
                holder.binding.tvChangeMore.text = refreshBtnText
            }
            holder.binding.ivChangeMoreTip.setImageResource(R.mipmap.ws_rank_more_arrow)
            holder.binding.tvChangeMore.visibility = View.VISIBLE
            holder.binding.ivChangeMoreTip.visibility = View.VISIBLE
            holder.binding.rankLayoutMoreView.visibility = View.VISIBLE

            holder.binding.rankLayoutMoreView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Sends a click event under page "wkr326"; for a key "hot" the position is
                    // "wkr32603_hot" and the item id is "wkr32603_hot02".
                    NewStat.getInstance().onClick(
                        null,
                        "wkr326",
                        "wkr32603_" + item.data.key,
                        "wkr32603_" + item.data.key + "02",
                        null, System.currentTimeMillis(),
                        null
                    )
                    // Opens the complete rank route with the wrapper's channelKey as channel_id,
                    // using the current activity as the navigation context.
                    ARouter.getInstance().build("/novel/rank/complete")
                        .withInt(
                            "channel_id",
                            item.channelKey
                        )
                        .navigation(Utils.getCurrentActivity())
                }
            })

        } else {
            // Any other combination hides the whole button area; a listener set by an earlier bind
            // stays attached but cannot be tapped while the view is GONE.
            holder.binding.tvChangeMore.visibility = View.GONE
            holder.binding.ivChangeMoreTip.visibility = View.GONE
            holder.binding.rankLayoutMoreView.visibility = View.GONE
        }

        // When data or its list is null, the !! uses that follow throw NullPointerException, so a
        // bound item must carry a list.
        val sixCoverDataList = rankData?.list
        // Slots without an entry are hidden so a reused holder does not show an earlier row's videos.
        listOf(
            holder.binding.sixCover11, holder.binding.sixCover12, holder.binding.sixCover13,
            holder.binding.sixCover21, holder.binding.sixCover22, holder.binding.sixCover23
        ).forEachIndexed { slot, slotView ->
            slotView.visibility =
                if (slot < sixCoverDataList!!.size) View.VISIBLE else View.INVISIBLE
        }
        // Entries past the sixth match no branch of the when and are ignored; with four entries,
        // slots 11, 12, 13 and 21 are filled, and 22 and 23 stay invisible from the pass above.
        for (index in sixCoverDataList!!.indices) {
            when (index) {
                0 -> {
                    // Asks for a cover 104dp wide (converted to pixels) with height 0 and quality
                    // 75; the same request is repeated for every slot.
                    val videoUrl18 = ImageUrlUtils(item.data.list[index].videoObject.cover)
                        .resize(ScreenUtils.dp2px(104f), 0)
                        .quality(75)
                        .build()
                    // Loading through the application context ties the request to the application
                    // lifecycle rather than to a page; CenterCrop is the only transformation in
                    // the list.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(videoUrl18)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        })).into(holder.binding.sixCover11Pic)
                    // The for loop's index is a fresh value each iteration, so this listener reads
                    // its own entry from item.data.list at click time, in the order record
                    // position, report, then open.
                    holder.binding.sixCover11.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            NewStat.getInstance().recordPosition("wkr32603_" + item.data.key)
                            reportTabVideoClick(item.data.key, item.data.list[index].videoObject)
                            openCollection(item.data.list[index].videoObject)
                        }

                    })

                    // The episode label appends 集全 to the count, so 40 episodes shows as "40集全".
                    holder.binding.sixCover11Title.text = item.data.list[index].videoObject.title
                    holder.binding.sixCover11Collection.text =
                        "" + item.data.list[index].videoObject.episodeNumber + "集全"
                    // The video's cornerMarkType is mapped through MarkType.fromValue to set the
                    // mark on this cover.
                    holder.binding.mtvVideo11.setMarkType(MarkType.fromValue(
                        item.data.list[index].videoObject.cornerMarkType
                    ))
                }
                // Index 1 repeats the first slot's binding into the sixCover12 views.
                1 -> {
                    val videoUrl18 = ImageUrlUtils(item.data.list[index].videoObject.cover)
                        .resize(ScreenUtils.dp2px(104f), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(videoUrl18)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        })).into(holder.binding.sixCover12Pic)

                    holder.binding.sixCover12.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            NewStat.getInstance().recordPosition("wkr32603_" + item.data.key)
                            reportTabVideoClick(item.data.key, item.data.list[index].videoObject)
                            openCollection(item.data.list[index].videoObject)
                        }

                    })
                    holder.binding.sixCover12Title.text = item.data.list[index].videoObject.title
                    holder.binding.sixCover12Collection.text =
                        "" + item.data.list[index].videoObject.episodeNumber + "集全"
                    holder.binding.mtvVideo12.setMarkType(MarkType.fromValue(
                        item.data.list[index].videoObject.cornerMarkType
                    ))
                }
                // Index 2 fills the last cover of the first row, sixCover13.
                2 -> {
                    val videoUrl18 = ImageUrlUtils(item.data.list[index].videoObject.cover)
                        .resize(ScreenUtils.dp2px(104f), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(videoUrl18)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        })).into(holder.binding.sixCover13Pic)
                    // Slots 3 to 6 hand the item and index to a SixCoverReportClick instead
                    // of an inline listener.
                    holder.binding.sixCover13.setOnClickListener(SixCoverReportClick(item, index))
                    holder.binding.sixCover13Title.text = item.data.list[index].videoObject.title
                    holder.binding.sixCover13Collection.text =
                        "" + item.data.list[index].videoObject.episodeNumber + "集全"
                    holder.binding.mtvVideo13.setMarkType(MarkType.fromValue(
                        item.data.list[index].videoObject.cornerMarkType
                    ))
                }
                // Indices 3 to 5 fill the second row, sixCover21 to sixCover23, with the same
                // steps.
                3 -> {
                    val videoUrl18 = ImageUrlUtils(item.data.list[index].videoObject.cover)
                        .resize(ScreenUtils.dp2px(104f), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(videoUrl18)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        })).into(holder.binding.sixCover21Pic)
                    holder.binding.sixCover21.setOnClickListener(SixCoverReportClick(item, index))
                    holder.binding.sixCover21Title.text = item.data.list[index].videoObject.title
                    holder.binding.sixCover21Collection.text =
                        "" + item.data.list[index].videoObject.episodeNumber + "集全"
                    holder.binding.mtvVideo21.setMarkType(MarkType.fromValue(
                        item.data.list[index].videoObject.cornerMarkType
                    ))
                }
                // Index 4 binds the middle cover of the second row.
                4 -> {
                    val videoUrl18 = ImageUrlUtils(item.data.list[index].videoObject.cover)
                        .resize(ScreenUtils.dp2px(104f), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(videoUrl18)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        })).into(holder.binding.sixCover22Pic)

                    holder.binding.sixCover22.setOnClickListener(SixCoverReportClick(item, index))
                    holder.binding.sixCover22Title.text = item.data.list[index].videoObject.title
                    holder.binding.sixCover22Collection.text =
                        "" + item.data.list[index].videoObject.episodeNumber + "集全"
                    holder.binding.mtvVideo22.setMarkType(MarkType.fromValue(
                        item.data.list[index].videoObject.cornerMarkType
                    ))
                }
                // Index 5 binds the last cover; a sixth entry is the highest one shown.
                5 -> {
                    val videoUrl18 = ImageUrlUtils(item.data.list[index].videoObject.cover)
                        .resize(ScreenUtils.dp2px(104f), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(videoUrl18)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        })).into(holder.binding.sixCover23Pic)
                    holder.binding.sixCover23.setOnClickListener(SixCoverReportClick(item, index))
                    holder.binding.sixCover23Title.text = item.data.list[index].videoObject.title
                    holder.binding.sixCover23Collection.text =
                        "" + item.data.list[index].videoObject.episodeNumber + "集全"
                    holder.binding.mtvVideo23.setMarkType(MarkType.fromValue(
                        item.data.list[index].videoObject.cornerMarkType
                    ))

                }
            }
        }
    }

    /**
     * Returns without reporting for a null bean. For tabKey "hot" and tagId "7" the position is
     * "wkr32603_hot_7" and the item id "wkr32603_hot_701"; with an empty tagId they are
     * "wkr32603_hot" and "wkr32603_hot01".
     */
    fun reportItemExposure(tabKey: String, tagId: String, bean: CollectionRankPageBean.RankItemVideoBean?) {
        if (bean == null) return
        //曝光上报
        val cpackJson = JSONObject()
        // feed_id is added only when positive. The other three fields are stored as strings, so a
        // null upack or cpack becomes the text "null". Any exception from put is swallowed, and
        // whatever was filled so far is still sent.
        try {
            if (bean.feedId > 0) {
                cpackJson.put("feed_id", bean.feedId)
            }
            cpackJson.put("collection_id", bean.id.toString())
            cpackJson.put("upack", bean.upack.toString())
            cpackJson.put("cpack", bean.cpack.toString())
        } catch (e: Exception) {
        }
        // The feed id goes in as text only when it is positive, otherwise null, matching the
        // feed_id rule in the JSON.
        NewStat.getInstance().onShow(
            null,
            "wkr326",
            "wkr32603_" + tabKey + if (!TextUtils.isEmpty(tagId)) "_$tagId" else "",
            "wkr32603_" + tabKey + (if (!TextUtils.isEmpty(tagId)) "_$tagId" else "") + "01",
            if (bean.feedId > 0) bean.feedId.toString() else null,
            System.currentTimeMillis(),
            cpackJson
        )
    }

    /**
     * The layout is inflated with attachToRoot false, because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SixCoverVH {
        val binding: WsRankTypeSixCoverBinding =
            WsRankTypeSixCoverBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        return SixCoverVH(binding)
    }
}
