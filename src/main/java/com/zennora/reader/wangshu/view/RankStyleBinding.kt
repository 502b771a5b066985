/*
 * Supplies the view-holder delegates for a multi-item ranking list. In each delegate, onCreate
 * inflates a generated view binding. onBind casts the untyped item to one wrapper bean, fills in
 * text, loads a center-cropped cover through Glide and attaches click listeners built from the
 * item. The public getters return single instances created when the file's top-level properties
 * initialize, so every adapter that registers a delegate shares the same listener object. Per-item
 * state lives only on the holder's views. The top-level helpers record a tab video click and start
 * CollectionActivity for a video, and hot rows report exposure as their inner items scroll into
 * view.
 */
package com.zennora.reader.wangshu.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.adapter.RankHotItemAdapter
import com.zennora.reader.wangshu.adapter.RankVideoTagSixCoverSelectAdapter
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean
import com.zennora.reader.wangshu.data.bean.RankColumnVideoFeedWrapperBean
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean
import com.zennora.reader.wangshu.data.bean.RankHotWrapperBean
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean
import com.zennora.reader.wangshu.data.bean.RankVideoTagSixCoverWrapperBean
import com.zennora.reader.wangshu.databinding.WsRankTwoColumnFeedItemBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeTagVideoSixItemBinding
import com.zennora.reader.wangshu.ui.activity.CollectionActivity
import org.json.JSONObject

/**
 * The extras come from the bean: feed_id as the bean's feedId, and collection_id with the id
 * converted by toLong so it is stored as a Long extra. Android's getLongExtra returns the default
 * value for an extra that was stored as an Int. The context is looked up separately for building
 * the intent and for starting the activity.
 */
fun openCollection(videoObject: CollectionRankPageBean.RankItemVideoBean){
    val intent = Intent(Utils.getCurrentContext(), CollectionActivity::class.java)
    intent.putExtra("feed_id", videoObject.feedId)
    intent.putExtra("collection_id", videoObject.id.toLong())
    Utils.getCurrentContext().startActivity(intent)
}

/**
 * Like the other getters below, this returns the same delegate object on every call rather than
 * building a new one, so registering it in several adapters shares one instance.
 */
fun getFourCoverDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FourCoverVH> {
    return fourCoverDelegate
}

fun getSixCoverDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH> {
    return sixCoverDelegate
}

fun getTwoColumnFeedDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TwoColumnFeedItemVH> {
    return twoColumnFeedDelegate
}

fun getHotDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> {
    return hotDelegate
}

fun getRecommendHeaderDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> {
    return recommendHeaderDelegate
}

fun getRecommendItemDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendItemVH> {
    return recommendItemDelegate
}

fun getVideoTagSixDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VideoTagSixSelectItemVH> {
    return videoTagSixDelegate
}

/**
 * Event ids are derived from tabKey: for tabKey "hot" the position recorded is "wkr32603_hot" and
 * the click item id is "wkr32603_hot01", under the fixed page id "wkr326". The position is
 * recorded before the click is sent.
 */
fun reportTabVideoClick(tabKey: String, videoObject: CollectionRankPageBean.RankItemVideoBean) {
    NewStat.getInstance().recordPosition("wkr32603_$tabKey")
    val sourceObj = JSONObject()
    try {
        // feed_id is added only when positive, and the same test decides whether the click call
        // gets the feed id as a string or null. A feedId of 0 therefore leaves it out of both.
        if (videoObject.feedId > 0) {
            sourceObj.put("feed_id", videoObject.feedId)
        }
        // The ids and packs are stored as strings via toString. Any JSON exception is swallowed,
        // so the click is still reported with whatever keys were put before the failure.
        sourceObj.put("collection_id", videoObject.id.toString())
        sourceObj.put("upack", videoObject.upack.toString())
        sourceObj.put("cpack", videoObject.cpack.toString())
    } catch (e: Exception) {
    }
    NewStat.getInstance().onClick(
        null,
        "wkr326",
        "wkr32603_$tabKey",
        "wkr32603_${tabKey}01",
        if (videoObject.feedId > 0) videoObject.feedId.toString() else null,
        System.currentTimeMillis(),
        sourceObj
    )
}

/**
 * INVISIBLE rather than GONE keeps a hidden slot's space in the layout, and the same visibility is
 * applied to every view passed for that slot.
 */
private fun showFourCoverSlot(visible: Boolean, vararg views: View) {
    val visibility = if (visible) View.VISIBLE else View.INVISIBLE
    views.forEach { it.visibility = visibility }
}

/**
 * Unlike the other delegates, this one is an instance of the SixCoverBinder class rather than an
 * inline object.
 */
private val sixCoverDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH> =
    SixCoverBinder()

/**
 * Binds a RankFourWrapperBean into four fixed slots. Each slot has its own cover, click target,
 * title, episode text and mark view, and the slots are addressed by the suffixes 0 to 3.
 */
private val fourCoverDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FourCoverVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FourCoverVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FourCoverVH {
            return FourCoverVH(WsRankTypeFourCoverBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ))
        }

        override fun onBind(
            holder: FourCoverVH,
            position: Int,
            item: Any?
        ) {
            // The adapter must route only RankFourWrapperBean items to this view type. A different
            // type or a null item throws at this cast.
            val data = item as RankFourWrapperBean
            // A null or empty title leaves whatever text the header already shows, which on a
            // recycled holder is the previous row's title.
            data.data?.title?.let {
                if (it.isNotEmpty()) {
                    holder.binding.headerTitle.text = it
                }
            }
            // Only indices 0 to 3 have a slot in this layout. Entries past the fourth are ignored.
            // Slots without an entry are hidden so a recycled holder shows nothing stale.
            val filled = data.data.list.size
            // Example: with three entries, filled is 3, so slots 0 to 2 are shown and slot 3 is
            // hidden.
            showFourCoverSlot(filled > 0, holder.binding.cover0, holder.binding.click0, holder.binding.title0, holder.binding.episode0, holder.binding.markType0)
            showFourCoverSlot(filled > 1, holder.binding.cover1, holder.binding.click1, holder.binding.title1, holder.binding.episode1, holder.binding.markType1)
            showFourCoverSlot(filled > 2, holder.binding.cover2, holder.binding.click2, holder.binding.title2, holder.binding.episode2, holder.binding.markType2)
            showFourCoverSlot(filled > 3, holder.binding.cover3, holder.binding.click3, holder.binding.title3, holder.binding.episode3, holder.binding.markType3)
            // The loop runs over every index in the list, and the when has branches only for 0 to
            // 3. Each branch fills one slot's views from the entry at that index.
            for (index in data.data.list.indices) {
                when (index) {
                    0 -> {
                        // The cover URL asks for a width of 160dp converted to pixels, height 0
                        // and quality 75. The request uses the application context, so Glide ties
                        // it to the application lifecycle rather than to an activity.
                        val imageUrl = ImageUrlUtils(data.data.list[index].videoObject.cover).resize(
                            ScreenUtils.dpToPx(160f), 0)
                            .quality(75).build()
                        // The placeholder shows until the image loads. CenterCrop is wrapped in a
                        // MultiTransformation and scales the bitmap to fill the ImageView,
                        // cropping the overflow.
                        val request = Glide.with(Utils.getApp().applicationContext).load(imageUrl)
                            .placeholder(R.mipmap.ws_icon_default_preview)
                        val transformations = ArrayList<Transformation<Bitmap>>()
                        transformations.add(CenterCrop())
                        val croppedRequest = request
                            .transform(MultiTransformation(transformations))
                        croppedRequest.into(holder.binding.cover0)
                        // Each slot gets a FourCoverClick, constructed with the whole wrapper
                        // and the slot index.
                        holder.binding.click0.setOnClickListener(FourCoverClick(item, index))
                        holder.binding.title0.text = data.data.list[index].videoObject.title
                        // The text is the episode count followed by "集全", so an episodeNumber of
                        // 12 gives "12集全".
                        holder.binding.episode0.text = data.data.list[index].videoObject.episodeNumber.toString() + "集全"
                        holder.binding.markType0.setMarkType(
                            MarkType.fromType(
                                data.data.list[index].videoObject.cornerMarkType
                            )
                        )
                    }

                    // This branch repeats the slot 0 steps against the views with suffix 1.
                    // Branches 2 and 3 do the same for their suffixes, so a change to one slot has
                    // to be made in all four.
                    1 -> {
                        val imageUrl = ImageUrlUtils(data.data.list[index].videoObject.cover).resize(
                            ScreenUtils.dpToPx(160f), 0)
                            .quality(75).build()
                        val request = Glide.with(Utils.getApp().applicationContext).load(imageUrl)
                            .placeholder(R.mipmap.ws_icon_default_preview)
                        val transformations = ArrayList<Transformation<Bitmap>>()
                        transformations.add(CenterCrop())
                        val croppedRequest = request
                            .transform(MultiTransformation(transformations))
                        croppedRequest.into(holder.binding.cover1)
                        holder.binding.click1.setOnClickListener(FourCoverClick(item, index))
                        holder.binding.title1.text = data.data.list[index].videoObject.title
                        holder.binding.episode1.text = data.data.list[index].videoObject.episodeNumber.toString() + "集全"
                        holder.binding.markType1.setMarkType(
                            MarkType.fromType(
                                data.data.list[index].videoObject.cornerMarkType
                            )
                        )
                    }

                    2 -> {
                        val imageUrl = ImageUrlUtils(data.data.list[index].videoObject.cover).resize(
                            ScreenUtils.dpToPx(160f), 0)
                            .quality(75).build()
                        val request = Glide.with(Utils.getApp().applicationContext).load(imageUrl)
                            .placeholder(R.mipmap.ws_icon_default_preview)
                        val transformations = ArrayList<Transformation<Bitmap>>()
                        transformations.add(CenterCrop())
                        val croppedRequest = request
                            .transform(MultiTransformation(transformations))
                        croppedRequest.into(holder.binding.cover2)
                        holder.binding.click2.setOnClickListener(FourCoverClick(item, index))
                        holder.binding.title2.text = data.data.list[index].videoObject.title
                        holder.binding.episode2.text = data.data.list[index].videoObject.episodeNumber.toString() + "集全"
                        holder.binding.markType2.setMarkType(
                            MarkType.fromType(
                                data.data.list[index].videoObject.cornerMarkType
                            )
                        )
                    }

                    3 -> {
                        val imageUrl = ImageUrlUtils(data.data.list[index].videoObject.cover).resize(
                            ScreenUtils.dpToPx(160f), 0)
                            .quality(75).build()
                        val request = Glide.with(Utils.getApp().applicationContext).load(imageUrl)
                            .placeholder(R.mipmap.ws_icon_default_preview)
                        val transformations = ArrayList<Transformation<Bitmap>>()
                        transformations.add(CenterCrop())
                        val croppedRequest = request
                            .transform(MultiTransformation(transformations))
                        croppedRequest.into(holder.binding.cover3)
                        holder.binding.click3.setOnClickListener(FourCoverClick(item, index))
                        holder.binding.title3.text = data.data.list[index].videoObject.title
                        holder.binding.episode3.text = data.data.list[index].videoObject.episodeNumber.toString() + "集全"
                        holder.binding.markType3.setMarkType(
                            MarkType.fromType(
                                data.data.list[index].videoObject.cornerMarkType
                            )
                        )
                    }
                }
            }
        }
    }
private val recommendHeaderDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): RecommendHeaderVH {
            return RecommendHeaderVH(
                WsRankTypeRecommendHeaderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBind(
            holder: RecommendHeaderVH,
            position: Int,
            item: Any?
        ) {
            // The header row only sets the title text, and a null or empty title keeps the
            // previous text.
            val data = item as RankRecommendHeaderBean
            data.data?.title?.let {
                if (it.isNotEmpty()) {
                    holder.binding.titleText.text = it
                }
            }
        }
    }
private val recommendItemDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendItemVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendItemVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): RecommendItemVH {
            return RecommendItemVH(
                WsRankTypeRecommendItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(
            holder: RecommendItemVH,
            position: Int,
            item: Any?
        ) {
            // This delegate receives the RankItemVideoData entry itself, not a wrapper bean.
            // Item-based listeners below are given the same object.
            val itemBean = item as CollectionRankPageBean.RankItemVideoData
            holder.binding.titleText.text = itemBean.videoObject?.title
            // Both strings come from templates, with the episode number inside "更新至…集" and the
            // score followed by "分". For episodeNumber 30 and score 9.1, this shows "更新至30集" and
            // "9.1分".
            holder.binding.updateText.text = "更新至${itemBean.videoObject?.episodeNumber}集"
            holder.binding.scoreText.setText("${itemBean.videoObject?.score}分")
            // A null videoObject or null tags count as zero tags. At most two tags are shown: with
            // three or more, only tags[0] and tags[1] appear.
            val tagSize = itemBean.videoObject?.tags?.size ?: 0
            if (tagSize == 0) {
                holder.binding.tag1View.visibility = View.GONE
                holder.binding.tag2View.visibility = View.GONE
            } else if (tagSize == 1) {
                holder.binding.tag1View.visibility = View.VISIBLE
                holder.binding.tag2View.visibility = View.GONE
                holder.binding.tag1Text.text = itemBean.videoObject.tags[0].tagName
                holder.binding.tag1View.setOnClickListener(RecommendItemClickListener(item))
            } else {
                holder.binding.tag1View.visibility = View.VISIBLE
                holder.binding.tag2View.visibility = View.VISIBLE
                holder.binding.tag1View.setOnClickListener(RecommendFirstTagClickListener(item))
                holder.binding.tag2View.setOnClickListener(RecommendSecondTagClickListener(item))
                holder.binding.tag1Text.text = itemBean.videoObject.tags[0].tagName
                holder.binding.tag2Text.text = itemBean.videoObject.tags[1].tagName
            }
            // The recommend cover is requested at 64dp wide, unlike the 160dp used by the cover
            // and feed rows, with the same quality, placeholder and center crop.
            val imageUrl = ImageUrlUtils(itemBean.videoObject.cover).resize(ScreenUtils.dpToPx(64f), 0).quality(75).build()
            val request = Glide.with(Utils.getApp().applicationContext).load(imageUrl)
                .placeholder(R.mipmap.ws_icon_default_preview)
            val transformations = ArrayList<Transformation<Bitmap>>()
            transformations.add(CenterCrop())
            val croppedRequest = request
                .transform(MultiTransformation(transformations))
            croppedRequest.into(holder.binding.coverImage)
            // A click on the row itself goes to RecommendItemOpenClickListener, which is separate
            // from the tag listeners above.
            holder.binding.root.setOnClickListener(RecommendItemOpenClickListener(item))
            // Both visibilities are set on every bind, so a recycled holder always ends with the
            // badge hidden and the extra view shown.
            holder.binding.badgeView.visibility = View.INVISIBLE
            holder.binding.extraView.visibility = View.VISIBLE
        }
    }
private val twoColumnFeedDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TwoColumnFeedItemVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TwoColumnFeedItemVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): TwoColumnFeedItemVH {
            return TwoColumnFeedItemVH(
                WsRankTwoColumnFeedItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(
            holder: TwoColumnFeedItemVH,
            position: Int,
            item: Any?
        ) {
            // Each two-column feed item wraps a single video under data.videoObject, with no list
            // and no title header.
            val data = item as RankColumnVideoFeedWrapperBean
            val imageUrl = ImageUrlUtils(data.data.videoObject.cover).resize(ScreenUtils.dpToPx(160f), 0)
                .quality(75).build()
            val request = Glide.with(Utils.getApp().applicationContext).load(imageUrl)
                .placeholder(R.mipmap.ws_icon_default_preview)
            val transformations = ArrayList<Transformation<Bitmap>>()
            transformations.add(CenterCrop())
            val croppedRequest = request
                .transform(MultiTransformation(transformations))
            croppedRequest.into(holder.binding.coverImage)
            // The click is attached to the card view rather than the root, and the listener is
            // built with the whole wrapper.
            holder.binding.cardView.setOnClickListener(RankColumnFeedClickListener(item))
            holder.binding.collectionText.text = data.data.videoObject.title
            // Here the episode text goes into titleText and the video title into collectionText.
            // For 20 episodes, titleText reads "20集全".
            holder.binding.titleText.text = data.data.videoObject.episodeNumber.toString() + "集全"
            holder.binding.markTypeView.setMarkType(
                MarkType.fromType(
                    data.data.videoObject.cornerMarkType
                )
            )
        }
    }
private val hotDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HotVH {
            val binding: WsRankTypeHotBinding = WsRankTypeHotBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // The snap helper is attached once, when the holder is created, and the RecyclerView
            // stays with this holder across binds. RecyclerView's SnapHelper throws if a different
            // helper is attached while one already holds the fling listener, so attaching again in
            // onBind would fail on a rebind.
            GridPagerSnapHelper(3, 1).attachToRecyclerView(binding.recyclerView)

            return HotVH(binding)
        }

        // Reports one inner hot item as shown, indexed by its position in the wrapper's list. The
        // ids "wkr32601" and "wkr3260101" are fixed here, unlike the tab click ids. The collection
        // id and packs go into the JSON as their raw values, without the toString used in
        // reportTabVideoClick.
        private fun reportHotItemExposure(item: Any, position: Int) {
            val sourceObj = JSONObject()
            try {
                // feed_id goes into the JSON only when positive. The onShow call repeats that test
                // to pass either the id string or null.
                if ((item as RankHotWrapperBean).data.list[position].videoObject.feedId > 0) {
                    sourceObj.put("feed_id", item.data.list[position].videoObject.feedId)
                }
                sourceObj.put(
                    "collection_id",
                    item.data.list[position].videoObject.id
                )
                sourceObj.put("upack", item.data.list[position].videoObject.upack)
                sourceObj.put("cpack", item.data.list[position].videoObject.cpack)
            } catch (e: Exception) {
            }
            val newStat: NewStat = NewStat.getInstance()
            newStat.onShow(
                null,
                "wkr326",
                "wkr32601",
                "wkr3260101",
                if ((item as RankHotWrapperBean).data.list[position].videoObject.feedId > 0) item.data.list[position].videoObject.feedId.toString() else null,
                System.currentTimeMillis(),
                sourceObj
            )
        }

        // Every bind builds a new RankHotItemAdapter and submits the wrapper's list, so inner
        // items never carry over from the previous wrapper.
        override fun onBind(holder: HotVH, position: Int, item: Any?) {
            val data = item as RankHotWrapperBean
            data.data?.title?.let {
                if (it.isNotEmpty()) {
                    holder.binding.titleText.text = it
                }
            }
            holder.binding.recyclerView.adapter = RankHotItemAdapter().apply {
                submitList(data.data.list)
            }
            // setOnScrollListener replaces RecyclerView's single legacy scroll listener instead of
            // adding one, so rebinding does not stack exposure listeners. The lambda captures the
            // current item, so exposure is reported against the wrapper bound most recently.
            holder.binding.recyclerView.setOnScrollListener(
                RecyclerViewItemShowListener { shownPosition ->
                    reportHotItemExposure(item, shownPosition)
                }
            )
        }
    }
private val videoTagSixDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VideoTagSixSelectItemVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VideoTagSixSelectItemVH> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VideoTagSixSelectItemVH {
            val binding = WsRankTypeTagVideoSixItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            context as FragmentActivity
            return VideoTagSixSelectItemVH(binding)
        }

        override fun onBind(
            holder: VideoTagSixSelectItemVH,
            position: Int,
            item: Any?
        ) {
            val data = item as RankVideoTagSixCoverWrapperBean
            data.data?.title?.let {
                if (it.isNotEmpty()) {
                    holder.binding.tvTittle.text = it
                }
            }
            // The more button is shown only when hasMoreBtn is exactly 1. A null data or any other
            // value hides it, with the text and icon GONE while the click area stays INVISIBLE and
            // keeps its space.
            if (data.data?.hasMoreBtn == 1) {
                holder.binding.tvMore.visibility = View.VISIBLE
                holder.binding.ivIcon.visibility = View.VISIBLE
                holder.binding.viewMore.visibility = View.VISIBLE
                // The button text is replaced only by a non-empty hasMoreBtnText, otherwise the
                // text already on the view stays.
                data.data?.hasMoreBtnText?.let {
                    if (it.isNotEmpty()) {
                        holder.binding.tvMore.text = it
                    }
                }

                // The listener gets the holder as well as the item. The listener is set only in
                // the shown branch, so a hidden click area keeps any listener from an earlier
                // bind.
                holder.binding.viewMore.setOnClickListener(VideoTagSixMoreClickListener(holder, item))
            } else {
                holder.binding.tvMore.visibility = View.GONE
                holder.binding.ivIcon.visibility = View.GONE
                holder.binding.viewMore.visibility = View.INVISIBLE
            }
            // The adapter is built with the activity that created this holder's view. If that is
            // not a FragmentActivity, the adapter is null and the safe calls below do nothing.
            holder.binding.adapter = (holder.binding.root.context as? FragmentActivity)?.let {
                RankVideoTagSixCoverSelectAdapter(it)
            }
            // The tag list is given both to the binding variable and to the adapter through
            // setData.
            holder.binding.tagList = data.data?.tagsList

            holder.binding.adapter?.setData(data.data?.tagsList)
            // videos collects the videoObjects of entries at indices 0 to 5, skipping null entries
            // and entries with a null videoObject. Skipped entries still use up an index. Example:
            // with eight entries where index 2 has no videoObject, videos holds indices 0, 1, 3, 4
            // and 5, which is five items.
            val videos = ArrayList<CollectionRankPageBean.RankItemVideoBean>()
            if (data.data != null && data.data?.list != null && data.data?.list!!.size > 0) {
                for ((index, bean) in data.data.list!!.withIndex()) {
                    if (index < 6 && index < data.data.list.size && data.data.list[index] != null && data.data.list[index].videoObject != null) {
                        val listBean = data.data.list[index].videoObject
                        videos.add(listBean)
                    }
                }
                holder.binding.adapter?.setVideos(videos)
            } else {
                holder.binding.adapter?.setVideos(videos)
            }
            // The select key comes from the wrapper's data and the channel key from the wrapper
            // itself. Both are set after the videos.
            holder.binding.adapter?.setSelectKey(data.data?.key)
            holder.binding.adapter?.setChannelKey(data.channelKey)
        }

    }
