/*
 * Supplies the OnMultiItemAdapterListener for each book-mall block type. onCreate inflates a
 * layout into the matching holder, and onBind casts the item to its wrapper bean with as?, so an
 * item of another type yields null, which each listener shows as empty or skips. Plain blocks go
 * through blockListener to RankBlockVH.show and RankBlocks.showBlock, with the holder class
 * choosing the column count through spanCountOf. Feed entries go through feedListener to
 * FeedItemVH.show, and the pager blocks go to RankBlocks.showRanks or showClassicSelect. Taps in
 * inner lists and feeds both end in openItem.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankBean
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean
import com.zennora.reader.jinshu.lib_ui.data.bean.NewRankFeedHeaderBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankBannerWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankClassicSelectBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankEightWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankFeedHeaderBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankFeedWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankHotWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankLanternWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankNew21WrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankPreferenceWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankRankWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankRecommendHeaderBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankSixWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankSoundLanternWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankStoryFeedWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RankTanTanWrapperBean
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessRecommendHeaderBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.FeedHeaderVH

/*
 * The styles of the book-mall blocks (CommonRankBean by view_type), one holder class and one
 * listener each, for the mall's multi-type adapter. Books open the book page, videos their
 * collection, lantern tabs and banners their deeplink; rank and classic-select blocks page through
 * their tabs with the routed pages of the novel module.
 */

/** Columns of a block's inner grid; 0 lays the cells out in one scrolling row. */
fun spanCountOf(holder: RankBlockVH): Int = when (holder) {
    is SixCoverVH, is PreferenceVH -> 3
    is EightCoverVH -> 4
    is NewVH -> 1
    else -> 0
}

/**
 * The inflated layout must contain rank_block_title and rank_block_list; requireViewById throws
 * while the holder is built if either is missing.
 */
open class RankBlockVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.requireViewById(R.id.rank_block_title)
    val list: RecyclerView = itemView.requireViewById(R.id.rank_block_list)

    /** Shows a block: its title and its entries in cells of the given style. */
    fun show(data: CommonRankBean?, style: RankBlocks.CellStyle) =
        RankBlocks.showBlock(title, list, data, style, spanCountOf(this))
}

/**
 * These classes add no members; only their type matters, because spanCountOf picks the grid from
 * it: six-cover and preference get 3 columns, eight-cover 4, new 1, and the rest a single
 * scrolling row.
 */
class SixCoverVH(itemView: View) : RankBlockVH(itemView)
class HotVH(itemView: View) : RankBlockVH(itemView)
class NewVH(itemView: View) : RankBlockVH(itemView)
class EightCoverVH(itemView: View) : RankBlockVH(itemView)
class TanTanVH(itemView: View) : RankBlockVH(itemView)
class LanternVH(itemView: View) : RankBlockVH(itemView)
class SoundLanternVH(itemView: View) : RankBlockVH(itemView)
class BannerVH(itemView: View) : RankBlockVH(itemView)
class PreferenceVH(itemView: View) : RankBlockVH(itemView)

/**
 * Shows only a title, found by the same id the block layouts use.
 */
class RecommendHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.requireViewById(R.id.rank_block_title)
}

/** One feed entry: cover, title and a line of description. */
open class FeedItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cover: ImageView = itemView.requireViewById(R.id.rank_book_cover)
    val name: TextView = itemView.requireViewById(R.id.rank_book_name)
    val desc: TextView = itemView.requireViewById(R.id.rank_book_desc)
    val author: TextView = itemView.requireViewById(R.id.rank_book_author)

    init {
        // The feed reuses the rank book layout and hides its index view once, when the holder is
        // created.
        itemView.requireViewById<View>(R.id.rank_book_index).visibility = View.GONE
    }

    /**
     * Book fields win over video fields, and each text falls back to empty. For a video-only item,
     * the title comes from the video, the description from its shortDescription, and the author
     * stays empty.
     */
    fun show(item: CommonRankItemBean?) {
        val book = item?.bookObject
        val video = item?.videoObject
        val coverUrl = book?.cover ?: video?.cover
        Glide.with(cover).load(coverUrl).into(cover)
        name.text = book?.name ?: video?.title ?: ""
        desc.text = book?.description ?: video?.shortDescription ?: ""
        author.text = book?.author_name ?: ""
        // Set again on each bind, so a recycled holder opens the item it now shows.
        itemView.setOnClickListener { openItem(item) }
    }
}

/**
 * Separate holder types for separate view types; all three share one layout and one show.
 */
class FeedBookVH(itemView: View) : FeedItemVH(itemView)
class FeedVideoVH(itemView: View) : FeedItemVH(itemView)
class StoryFeedVH(itemView: View) : FeedItemVH(itemView)

/** Opens what an entry stands for: a book (a short story in the story page), a video collection, a lantern tab or a banner. */
fun openItem(item: CommonRankItemBean?) {
    val book = item?.bookObject
    val video = item?.videoObject
    /**
     * The order of the cases decides. The story check comes first because a story also has a
     * bookObject and would otherwise open as a normal book. Then book beats video, video beats
     * lantern tab, and tab beats banner. A null item, or one with none of these, does nothing.
     */
    when {
        // The story id is passed to the route as a string.
        book != null && book.isStory == 1 -> ARouter.getInstance().build("/reader/shortStoryActivity").withString("story_id", book.id.toString()).navigation()
        book != null -> JumpPageUtil.openBook(book.id, 0)
        video != null -> JumpPageUtil.openVideoCollection(video.id.toLong())
        // The deeplink opens with the application context from itemContext, because openItem has
        // no view to take a context from.
        item?.tabObject?.deeplink != null -> RouterManager.getInstance().openDeeplink(itemContext, item.tabObject.deeplink)
        item?.bannerObject?.deeplink != null -> RouterManager.getInstance().openDeeplink(itemContext, item.bannerObject.deeplink)
    }
}

/**
 * Read on each use; this is the context openItem passes to openDeeplink.
 */
private val itemContext: Context
    get() = com.zennora.reader.jinshu.lib_common.utils.Utils.getApp()

/**
 * Passing parent with attachToRoot false gives the view the parent's layout params without adding
 * it.
 */
private fun inflate(parent: ViewGroup, layout: Int): View =
    LayoutInflater.from(parent.context).inflate(layout, parent, false)

/** A listener for one block style: builds its holder and shows the block's data in it. */
private inline fun <reified VH : RankBlockVH> blockListener(
    crossinline create: (View) -> VH,
    style: RankBlocks.CellStyle,
    crossinline data: (Any?) -> CommonRankBean?
) = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VH> {
    // Every plain block style inflates the same lib_ui_rank_block layout; the holder type and the
    // style tell them apart.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH =
        create(inflate(parent, R.layout.lib_ui_rank_block))

    // On an item of the wrong type, data returns null and showBlock shows an empty block with its
    // title hidden.
    override fun onBind(holder: VH, position: Int, item: Any?) = holder.show(data(item), style)
}

/**
 * COVER is used by six-cover, hot, eight-cover, tantan and preference blocks, ROW only by the new
 * block, and ENTRY by lantern, sound lantern and banner blocks.
 */
fun sixCoverListener() = blockListener(::SixCoverVH, RankBlocks.CellStyle.COVER) { (it as? RankSixWrapperBean)?.data }
fun hotListener() = blockListener(::HotVH, RankBlocks.CellStyle.COVER) { (it as? RankHotWrapperBean)?.data }
/**
 * ROW together with NewVH's single column gives a vertical numbered list.
 */
fun newRankListener() = blockListener(::NewVH, RankBlocks.CellStyle.ROW) { (it as? RankNew21WrapperBean)?.data }
fun eightCoverListener() = blockListener(::EightCoverVH, RankBlocks.CellStyle.COVER) { (it as? RankEightWrapperBean)?.data }
fun tanTanListener() = blockListener(::TanTanVH, RankBlocks.CellStyle.COVER) { (it as? RankTanTanWrapperBean)?.data }
fun lanternListener() = blockListener(::LanternVH, RankBlocks.CellStyle.ENTRY) { (it as? RankLanternWrapperBean)?.data }
fun soundLanternListener() = blockListener(::SoundLanternVH, RankBlocks.CellStyle.ENTRY) { (it as? RankSoundLanternWrapperBean)?.data }
fun bannerListener() = blockListener(::BannerVH, RankBlocks.CellStyle.ENTRY) { (it as? RankBannerWrapperBean)?.data }
fun preferenceListener() = blockListener(::PreferenceVH, RankBlocks.CellStyle.COVER) { (it as? RankPreferenceWrapperBean)?.data }

fun recommendHeaderListener() = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        RecommendHeaderVH(inflate(parent, R.layout.lib_ui_rank_header))

    override fun onBind(holder: RecommendHeaderVH, position: Int, item: Any?) {
        // A mismatched item or a missing title clears the text, so a recycled header never keeps
        // an old title.
        holder.title.text = (item as? RankRecommendHeaderBean)?.data?.title ?: ""
    }
}

/**
 * All feed holders inflate lib_ui_item_rank_book, which must hold the four views plus
 * rank_book_index.
 */
private inline fun <reified VH : FeedItemVH> feedListener(crossinline create: (View) -> VH, crossinline data: (Any?) -> CommonRankItemBean?) =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH =
            create(inflate(parent, R.layout.lib_ui_item_rank_book))

        override fun onBind(holder: VH, position: Int, item: Any?) = holder.show(data(item))
    }

/**
 * Book and video feeds read the same wrapper bean; FeedItemVH.show chooses between book and video
 * by which object is set.
 */
fun feedBookListener() = feedListener(::FeedBookVH) { (it as? RankFeedWrapperBean)?.data }
fun feedVideoListener() = feedListener(::FeedVideoVH) { (it as? RankFeedWrapperBean)?.data }
fun storyFeedListener() = feedListener(::StoryFeedVH) { (it as? RankStoryFeedWrapperBean)?.data }

/**
 * Inflates through the view binding with the context handed to onCreate.
 */
private fun headerListener(text: (Any?) -> String?) = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        FeedHeaderVH(DiscoverpageGuessRecommendHeaderBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBind(holder: FeedHeaderVH, position: Int, item: Any?) {
        // When the text is null, the header keeps whatever title the layout or an earlier bind
        // set.
        text(item)?.let { holder.headerBinding.tvHeaderTitle.text = it }
    }
}

fun feedHeaderListener() = headerListener { (it as? RankFeedHeaderBean)?.headerText }
fun newFeedHeaderListener() = headerListener { (it as? NewRankFeedHeaderBean)?.headerText }

/**
 * Both pager blocks inflate lib_ui_rank_pager, which must carry the three ids RankPagerVH looks
 * up.
 */
private fun pagerCreate(parent: ViewGroup) = inflate(parent, R.layout.lib_ui_rank_pager)

/** The rank block: one page per rank (see RankBlocks.showRanks). */
fun rankViewPageListener() = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RankViewPageVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) = RankViewPageVH(pagerCreate(parent))

    // A mismatched item is skipped, so the holder keeps the pages of its last bind.
    override fun onBind(holder: RankViewPageVH, position: Int, item: Any?) {
        (item as? RankRankWrapperBean)?.let { RankBlocks.showRanks(holder, it) }
    }
}

/** The classic-select block: one page per tag (see RankBlocks.showClassicSelect). */
fun classicSelectListener() = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ClassicSelectVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) = ClassicSelectVH(pagerCreate(parent))

    // Same as the rank block: a mismatched item leaves the holder's pages as they were.
    override fun onBind(holder: ClassicSelectVH, position: Int, item: Any?) {
        (item as? RankClassicSelectBean)?.let { RankBlocks.showClassicSelect(holder, it) }
    }
}
