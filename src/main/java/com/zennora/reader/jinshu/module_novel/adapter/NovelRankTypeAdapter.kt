/*
 * Feeds one RecyclerView with a mixed list of rank and cartoon section beans. Each item's class
 * picks its view type, and each type is created and bound by its own registered listener. The init
 * chain registers the create and bind callbacks, onItemViewType maps items to types, and
 * onViewAttachedToWindow makes every type except the two feed types and the cartoon like card span
 * the full width of a staggered grid. Three types skip the recycled pool and go to a SingleCacheEx
 * that is installed on attach, so bindCachedHolder only works after the adapter is attached. The
 * cartoon rank pager reads currentPagerAdapter and currentPosition at bind time, and
 * updateRankPagerAdapter swaps the adapter and rebinds that row.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.component.ScaleTransitionPagerTitleView
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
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
import com.zennora.reader.jinshu.lib_ui.ui.view.FeedHeaderVH
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleGridItemDecoration
import com.zennora.reader.jinshu.lib_ui.ui.view.rank.*
import com.zennora.reader.jinshu.module_novel.R
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonExcellentItemAdapter
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonRankFragmentPagerAdapter
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonRecommendItemAdapter
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonStoreHouseItemAdapter
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonChoiceBean
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonExcellentWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonHotWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonLikeBean
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonLikeTitleWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonRankWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonStoreHouseWrapperBean
import com.zennora.reader.jinshu.module_novel.databinding.CartoonChoiceLayoutBinding
import com.zennora.reader.jinshu.module_novel.databinding.CartoonHotRecommandLayoutBinding
import com.zennora.reader.jinshu.module_novel.databinding.CartoonRankLayoutBinding
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonLikeLayoutBinding
import com.zennora.reader.jinshu.module_novel.databinding.ItemTypeCartoonSingleTextTitleLayoutBinding

import kotlin.random.Random

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The passed-in child adapters are shared instances: every bind of a hot, excellent or store house
 * row points its inner RecyclerView at the same adapter object, and their data is never set in
 * this class. The JvmOverloads constructor lets Java callers omit the data list, which then starts
 * empty.
 */
class NovelRankTypeAdapter @JvmOverloads constructor(
        data: List<Any> = emptyList(),
        private val rankPagerAdapter: CartoonRankFragmentPagerAdapter,
        val excellentAdapter: CartoonExcellentItemAdapter,
        val recommendAdapter: CartoonRecommendItemAdapter,
        val storeHouseAdapter: CartoonStoreHouseItemAdapter,
        val onCartoonRankPagerSelectedListener: OnCartoonRankPagerSelectedListener,
) : BaseMultiItemAdapter<Any>(data) {

    /**
     * Five cover frames for the like cards. Each bind picks one at random, so the same item can
     * show a different frame after it scrolls off and is rebound. Nothing in this class sets the
     * list to null, and the non-null assertion in the like binder depends on that.
     */
    private var coverImageIds: List<Int>? = listOf(
            R.mipmap.img_cartoon_bottom_cover1,
            R.mipmap.img_cartoon_bottom_cover2,
            R.mipmap.img_cartoon_bottom_cover3,
            R.mipmap.img_cartoon_bottom_cover4,
            R.mipmap.img_cartoon_bottom_cover5
    )

    /**
     * Assigned only in onAttachedToRecyclerView. Reading it before the adapter is attached throws
     * UninitializedPropertyAccessException, and each later attach replaces it with a new instance.
     */
    lateinit var singleCacheEx: SingleCacheEx

    /**
     * Page index the rank pager returns to, without animation, whenever its row is bound. In this
     * class only a tab title click writes it. Swipes reach OnCartoonRankPagerSelectedListener but
     * leave this value unchanged.
     */
    var currentPosition = 0

    /**
     * Pager adapter that the rank row's ViewPager2 receives on every bind. It starts as the
     * constructor's adapter and is replaced by updateRankPagerAdapter.
     */
    private var currentPagerAdapter: CartoonRankFragmentPagerAdapter? = rankPagerAdapter

    /**
     * Forwards to the SingleCacheEx made in onAttachedToRecyclerView, so it must not be called
     * before the adapter is attached. After a re-attach, holders stored in the earlier cache can
     * no longer be reached through this adapter.
     */
    fun bindCachedHolder(key: Int, viewHolder: RecyclerView.ViewHolder) {
        singleCacheEx.putHolder(key, viewHolder)
    }

    /**
     * Swaps the pager adapter, then rebinds only the first row holding a CartoonRankWrapperBean.
     * That row's onBind assigns currentPagerAdapter to the ViewPager2 and restores
     * currentPosition. Without the notify, the visible pager keeps showing the old adapter's pages
     * until it happens to be rebound. With no rank row in the list, only the field changes.
     */
    fun updateRankPagerAdapter(adapter: CartoonRankFragmentPagerAdapter) {
        currentPagerAdapter = adapter
        for (index in 0..itemCount) {
            if (getItem(index) is CartoonRankWrapperBean) {
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // RecyclerView consults the view cache extension before the
        // recycled pool. A new extension and a new lateinit value are made on each attach.
        SingleCacheEx(intArrayOf(ITEM_TYPE_RANK_CLASSIC_SELECT, ITEM_TYPE_RANK_RANK, ITEM_TYPE_RANK_PREFERENCE)).also {
            // The same instance is stored in singleCacheEx and installed as this RecyclerView's
            // extension, so holders passed to bindCachedHolder land in the cache this RecyclerView
            // actually consults.
            singleCacheEx = it
            recyclerView.setViewCacheExtension(it)
        }
        // A pool limit of 0 for the three cached types means their recycled holders are discarded
        // instead of pooled. Beyond RecyclerView's own caches, the extension is their only route
        // to reuse besides inflating a new holder.
        val recycledViewPool = recyclerView.recycledViewPool
        recycledViewPool.setMaxRecycledViews(ITEM_TYPE_RANK_CLASSIC_SELECT, 0)
        recycledViewPool.setMaxRecycledViews(ITEM_TYPE_RANK_RANK, 0)
        recycledViewPool.setMaxRecycledViews(ITEM_TYPE_RANK_PREFERENCE, 0)

    }

    /**
     * Runs each time a holder's view enters the window, so full span is reapplied on every attach,
     * including for reused holders.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val type = getItemViewType(holder.layoutPosition)
        // Under a StaggeredGridLayoutManager, book feed, video feed and cartoon like cards keep a
        // single column and every other type takes the whole row. Under any other layout manager
        // the params are not staggered ones and nothing is changed.
        if (type != ITEM_TYPE_FEED_BOOK
                && type != ITEM_TYPE_FEED_VIDEO
                && type != ITEM_CARTOON_LIKE) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * Six card backgrounds with an 8 dp corner radius, converted to pixels once when the adapter
     * is built. The choice binder assigns one at random on each bind, and the same drawable
     * objects are reused across rows rather than copied per view.
     */
    private var backgroundDrawables: List<GradientDrawable>? = run {
        val radius = ScreenUtils.dpToPx(8f).toFloat()
        listOf<GradientDrawable>(
                GradientDrawable().apply {
                    setColor(Color.parseColor("#553726"))
                    cornerRadius = radius
                },
                GradientDrawable().apply {
                    setColor(Color.parseColor("#494C74"))
                    cornerRadius = radius
                },
                GradientDrawable().apply {
                    setColor(Color.parseColor("#63153B"))
                    cornerRadius = radius
                },
                GradientDrawable().apply {
                    setColor(Color.parseColor("#224F44"))
                    cornerRadius = radius
                },
                GradientDrawable().apply {
                    setColor(Color.parseColor("#3B224F"))
                    cornerRadius = radius
                },
                GradientDrawable().apply {
                    setColor(Color.parseColor("#504124"))
                    cornerRadius = radius
                }
        )
    }

    /**
     * Registers create and bind callbacks for every view type, then installs the class-to-type
     * mapping. A type returned by onItemViewType needs a registration here to get a holder.
     * FeedHeaderVH serves both the old and new feed header types, with a different listener for
     * each.
     */
    init {
        addItemType(ITEM_TYPE_RANK_SIX, SixCoverVH::class.java, sixCoverListener())
                .addItemType(ITEM_TYPE_RANK_RECOMMEND_HEADER, RecommendHeaderVH::class.java, recommendHeaderListener())
                .addItemType(ITEM_TYPE_RANK_HOT, HotVH::class.java, hotListener())
                .addItemType(ITEM_TYPE_RANK_NEW, NewVH::class.java, newRankListener())
                .addItemType(ITEM_TYPE_FEED_BOOK, FeedBookVH::class.java, feedBookListener())
                .addItemType(ITEM_TYPE_FEED_VIDEO, FeedVideoVH::class.java, feedVideoListener())
                .addItemType(ITEM_TYPE_RANK_FEED_HEADER, FeedHeaderVH::class.java, feedHeaderListener())
                .addItemType(
                        ITEM_TYPE_RANK_CLASSIC_SELECT,
                        ClassicSelectVH::class.java,
                        classicSelectListener()
                )
                .addItemType(ITEM_TYPE_RANK_RANK, RankViewPageVH::class.java, rankViewPageListener())
                .addItemType(ITEM_TYPE_RANK_NEW_FEED_HEADER, FeedHeaderVH::class.java, newFeedHeaderListener())
                .addItemType(ITEM_TYPE_RANK_TAN_TAN, TanTanVH::class.java, tanTanListener())
                .addItemType(ITEM_TYPE_RANK_EIGHT_COVER, EightCoverVH::class.java, eightCoverListener())
                .addItemType(ITEM_TYPE_RANK_LANTERN, LanternVH::class.java, lanternListener())
                .addItemType(ITEM_TYPE_RANK_SOUND_LANTERN, SoundLanternVH::class.java, soundLanternListener())
                .addItemType(ITEM_TYPE_RANK_STORYFEED, StoryFeedVH::class.java, storyFeedListener())
                .addItemType(ITEM_TYPE_RANK_BANNER, BannerVH::class.java, bannerListener())
                .addItemType(ITEM_TYPE_RANK_PREFERENCE, PreferenceVH::class.java, preferenceListener())
                .addItemType(ITEM_RANK_PAGER, CartoonRankViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonRankViewHolder> {

                    // Builds the rank pager row once per holder. The page change callback is
                    // registered here rather than in onBind, so rebinding the same holder does not
                    // stack duplicate callbacks.
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonRankViewHolder {
                        val binding = CartoonRankLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                        )
                        // Scroll state, offsets and selection are forwarded to the MagicIndicator,
                        // so its tab strip follows swipes and programmatic page changes alike.
                        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrollStateChanged(state: Int) {
                                super.onPageScrollStateChanged(state)
                                binding.magicIndicator.onPageScrollStateChanged(state)
                            }

                            override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                            ) {
                                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            }

                            // Fires on swipes, on title clicks, and on the page jump in onBind
                            // when that changes the page. The outer listener hears it first, then
                            // the indicator.
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                onCartoonRankPagerSelectedListener.onPagerSelected(position)
                                binding.magicIndicator.onPageSelected(position)

                                // The background alternates by page parity. For example, pages 0
                                // and 2 get bg_cartoon_rank, and pages 1 and 3 get the green
                                // variant.
                                if (position % 2 == 0) {
                                    binding.background.setBackgroundResource(R.mipmap.bg_cartoon_rank)
                                } else {
                                    binding.background.setBackgroundResource(R.mipmap.bg_cartoon_rank_green)
                                }

                            }
                        })

                        return CartoonRankViewHolder(binding)
                    }

                    // Rebuilds the tab navigator from the item's titles on every bind, then
                    // attaches the current pager adapter and jumps to currentPosition. The
                    // navigator is set before the jump, so the indicator is already in place when
                    // onPageSelected forwards the new position to it.
                    override fun onBind(
                            holder: CartoonRankViewHolder,
                            position: Int,
                            item: Any?
                    ) {
                        // The type mapping sends only CartoonRankWrapperBean items to this type,
                        // so the cast matches for mapped items. A null item would make it throw.
                        item as CartoonRankWrapperBean

                        val commonNavigator = CommonNavigator(this@NovelRankTypeAdapter.context).apply {
                            // Keeps a selected title near 77% of the strip's width when the
                            // navigator scrolls to it.
                            setScrollPivotX(0.77f)
                            adapter = object : CommonNavigatorAdapter() {
                                // With no indicator, selection shows only through the title views'
                                // normal and selected colors.
                                override fun getIndicator(context: Context?): IPagerIndicator? {
                                    return null
                                }

                                // The tab count comes from the item's titles, not from the pager
                                // adapter's page count.
                                override fun getCount(): Int {
                                    return item.titles.size
                                }

                                // Unselected titles are drawn in #999999 and the selected one in
                                // #333333, all at 18 sp.
                                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                                    val titleView = ScaleTransitionPagerTitleView(context)
                                    titleView.setText(item.titles[index].title)
                                    titleView.setNormalColor(Color.parseColor("#999999"))
                                    titleView.setSelectedColor(Color.parseColor("#333333"))
                                    titleView.textSize = 18f
                                    // A click moves the pager with the default smooth scroll. It
                                    // also records the index, so a later rebind of this row
                                    // reopens the same tab.
                                    titleView.setOnClickListener {
                                        holder.binding.viewPager.currentItem = index
                                        this@NovelRankTypeAdapter.currentPosition = index
                                    }

                                    return titleView
                                }

                            }
                        }

                        holder.binding.magicIndicator.navigator = commonNavigator
                        // Reassigning the adapter on each bind is what lets updateRankPagerAdapter
                        // take effect after its notifyItemChanged.
                        holder.binding.viewPager.adapter = currentPagerAdapter
                        // Passing false skips the scroll animation, so a rebind lands directly on
                        // the saved page. For example, after the user taps the third title,
                        // currentPosition is 2 and the next bind opens page 2 with
                        // bg_cartoon_rank.
                        holder.binding.viewPager.setCurrentItem(currentPosition, false)
                    }

                })
                .addItemType(ITEM_CARTOON_LIKE, CartoonLikeViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonLikeViewHolder> {

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonLikeViewHolder {
                        val binding = ItemCartoonLikeLayoutBinding.inflate(
                                LayoutInflater.from(context), parent, false
                        )
                        return CartoonLikeViewHolder(binding)
                    }

                    // Like cards are the single-column items of the staggered grid. Casting to a
                    // nullable type lets a null item through: title and description become empty
                    // strings, and null is passed on for the image URL and the mark type.
                    override fun onBind(holder: CartoonLikeViewHolder, position: Int, item: Any?) {
                        val bean = item as CartoonLikeBean?
                        holder.binding.ivCtLikeItemImage.apply { loadImage(this, 0, bean?.imageUrl, 6) }
                        holder.binding.ivCtLikeItemCover.setImageResource(coverImageIds!!.random(Random.Default))
                        holder.binding.tvCtLikeItemTitle.text = bean?.title ?: ""
                        holder.binding.tvCtLikeItemDesc.text = bean?.desc ?: ""
                        holder.binding.mtvIcll.setMarkType(MarkType.fromValue(bean?.markType))
                    }

                })
                .addItemType(ITEM_CARTOON_HOT, CartoonHotRecommendViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonHotRecommendViewHolder> {

                    // Uses CartoonHotRecommandLayoutBinding, the layout the excellent and store
                    // house rows also inflate. Separate view types keep holders from being handed
                    // between these sections.
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonHotRecommendViewHolder {
                        val binding = CartoonHotRecommandLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                        )
                        return CartoonHotRecommendViewHolder(binding)
                    }

                    override fun onBind(
                            holder: CartoonHotRecommendViewHolder,
                            position: Int,
                            item: Any?
                    ) {
                        // A null item leaves an empty title and right text and shows the arrow
                        // icon.
                        val bean = item as CartoonHotWrapperBean?
                        val recyclerView = holder.binding.recyclerView
                        // Every hot row binds the same recommendAdapter instance.
                        recyclerView.adapter = recommendAdapter
                        // Decoration is added only while none is present. A rebound holder keeps
                        // its earlier decoration, and adding another each time would stack spacing
                        // beyond the intended 16 dp between rows and 7 dp between columns.
                        val count = recyclerView.itemDecorationCount
                        if (count == 0) {
                            val decoration = SimpleGridItemDecoration.Builder(recyclerView.context)
                                    .setColor(Color.TRANSPARENT)
                                    .setVerticalSpacing(ScreenUtils.dpToPx(16f))
                                    .setHorizontalSpacing(ScreenUtils.dpToPx(7f))
                                    .build()
                            recyclerView.addItemDecoration(decoration)
                        }
                        holder.binding.rightText.text = bean?.rightText ?: ""
                        // Only an explicit true shows the refresh icon. Both false and a null bean
                        // give the black right arrow.
                        if (bean?.rightRefreshIcon == true) {
                            holder.binding.rightIcon.setImageResource(R.mipmap.ws_icon_fresh)
                        } else {
                            holder.binding.rightIcon.setImageResource(R.mipmap.common_ic_rank_type_arraw_right_black)
                        }
                        holder.binding.title.text = bean?.title ?: ""
                    }

                })
                .addItemType(ITEM_CARTOON_EXCELLENT, CartoonExcellentViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonExcellentViewHolder> {

                    // Inflates the same layout as the hot row. The binder differs only in its
                    // shared adapter, its spacing and its layout manager.
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonExcellentViewHolder {
                        val binding = CartoonHotRecommandLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                        )
                        return CartoonExcellentViewHolder(binding)
                    }

                    override fun onBind(
                            holder: CartoonExcellentViewHolder,
                            position: Int,
                            item: Any?
                    ) {
                        // Every excellent row binds the shared excellentAdapter instance.
                        // Decoration is added only once per holder, with 8 dp between columns
                        // rather than the 7 dp used by the hot and store house rows.
                        val bean = item as CartoonExcellentWrapperBean?
                        val recyclerView = holder.binding.recyclerView
                        recyclerView.adapter = excellentAdapter
                        val count = recyclerView.itemDecorationCount
                        if (count == 0) {
                            val decoration = SimpleGridItemDecoration.Builder(recyclerView.context)
                                    .setColor(Color.TRANSPARENT)
                                    .setVerticalSpacing(ScreenUtils.dpToPx(16f))
                                    .setHorizontalSpacing(ScreenUtils.dpToPx(8f))
                                    .build()
                            recyclerView.addItemDecoration(decoration)
                        }
                        // A new two-column GridLayoutManager replaces the old one on every bind,
                        // even when the holder already has one.
                        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                        // Unlike the title, the right text has no fallback. TextView shows null as
                        // empty, so a missing value gives a blank label rather than an error.
                        holder.binding.rightText.text = bean?.rightText
                        if (bean?.rightRefreshIcon == true) {
                            holder.binding.rightIcon.setImageResource(R.mipmap.ws_icon_fresh)
                        } else {
                            holder.binding.rightIcon.setImageResource(R.mipmap.common_ic_rank_type_arraw_right_black)
                        }
                        holder.binding.title.text = bean?.title ?: ""
                    }

                })
                .addItemType(ITEM_CARTOON_CHOICE, CartoonChoiceViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonChoiceViewHolder> {

                    // Choice rows are bound from a CartoonChoiceBean directly rather than from a
                    // wrapper bean.
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonChoiceViewHolder {
                        val binding = CartoonChoiceLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                        )
                        return CartoonChoiceViewHolder(binding)
                    }

                    override fun onBind(
                            holder: CartoonChoiceViewHolder,
                            position: Int,
                            item: Any?
                    ) {
                        // Each bind picks one of the six backgrounds at random, so the card color
                        // can change whenever the row is rebound. The right arrow uses the white
                        // variant, unlike the other section headers in this adapter.
                        val bean = item as CartoonChoiceBean?
                        holder.binding.background.background = backgroundDrawables?.random(Random.Default)
                        holder.binding.image.apply { loadImage(this, 0, bean?.image, 8) }
                        holder.binding.name.text = bean?.name ?: ""
                        holder.binding.desc.text = bean?.desc ?: ""
                        // No fallback here either: a null bean or null right text shows an empty
                        // label.
                        holder.binding.rightText.text = bean?.rightText
                        if (bean?.rightRefreshIcon == true) {
                            holder.binding.rightIcon.setImageResource(R.mipmap.ws_icon_fresh)
                        } else {
                            holder.binding.rightIcon.setImageResource(R.mipmap.common_ic_rank_type_arraw_right_white)
                        }
                        holder.binding.title.text = bean?.title ?: ""
                    }

                })
                .addItemType(ITEM_CARTOON_STORE_HOUSE, CartoonStoreHouseViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonStoreHouseViewHolder> {

                    // Third section built on CartoonHotRecommandLayoutBinding, kept as its own
                    // view type and holder class.
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonStoreHouseViewHolder {
                        val binding = CartoonHotRecommandLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                        )
                        return CartoonStoreHouseViewHolder(binding)
                    }

                    override fun onBind(
                            holder: CartoonStoreHouseViewHolder,
                            position: Int,
                            item: Any?
                    ) {
                        // Store house rows share storeHouseAdapter and use the same spacing as hot
                        // rows: 16 dp vertical and 7 dp horizontal, added only when the holder has
                        // no decoration yet.
                        val bean = item as CartoonStoreHouseWrapperBean?
                        val recyclerView = holder.binding.recyclerView
                        recyclerView.adapter = storeHouseAdapter
                        val count = recyclerView.itemDecorationCount
                        if (count == 0) {
                            val decoration = SimpleGridItemDecoration.Builder(recyclerView.context)
                                    .setColor(Color.TRANSPARENT)
                                    .setVerticalSpacing(ScreenUtils.dpToPx(16f))
                                    .setHorizontalSpacing(ScreenUtils.dpToPx(7f))
                                    .build()
                            recyclerView.addItemDecoration(decoration)
                        }
                        holder.binding.rightText.text = bean?.rightText
                        if (bean?.rightRefreshIcon == true) {
                            holder.binding.rightIcon.setImageResource(R.mipmap.ws_icon_fresh)
                        } else {
                            holder.binding.rightIcon.setImageResource(R.mipmap.common_ic_rank_type_arraw_right_black)
                        }
                        holder.binding.title.text = bean?.title ?: ""
                    }

                })
                .addItemType(ITEM_CARTOON_LIKE_TITLE, CartoonLikeTitleViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CartoonLikeTitleViewHolder> {

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CartoonLikeTitleViewHolder {
                        val binding = ItemTypeCartoonSingleTextTitleLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                        )
                        return CartoonLikeTitleViewHolder(binding)
                    }

                    override fun onBind(
                            holder: CartoonLikeTitleViewHolder,
                            position: Int,
                            item: Any?
                    ) {
                        // The binding root is itself the text view. A null bean or a null title
                        // falls back to a fixed default heading.
                        val bean = item as CartoonLikeTitleWrapperBean?
                        holder.binding.root.text = bean?.title ?: "你可能还喜欢"
                    }

                })
                .addItemType(ITEM_TYPE_NONE, EmptyViewHolder::class.java, object :
                        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, EmptyViewHolder> {

                    // A bare View with nothing bound. It is used for position -1 and for feed
                    // items of an unrecognised kind.
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyViewHolder {
                        return EmptyViewHolder(View(context))
                    }

                    override fun onBind(holder: EmptyViewHolder, position: Int, item: Any?) {
                    }

                })
                .onItemViewType { position, list ->
                    if (position == -1) return@onItemViewType ITEM_TYPE_NONE
                    // The -1 guard above returns ITEM_TYPE_NONE before the list is indexed. The
                    // checks then run top to bottom and the first class match wins; the list holds
                    // Any, so an object of an unlisted class reaches the final branch.
                    when {
                        list[position] is RankHotWrapperBean -> ITEM_TYPE_RANK_HOT
                        list[position] is RankSixWrapperBean -> ITEM_TYPE_RANK_SIX
                        list[position] is RankRecommendHeaderBean -> ITEM_TYPE_RANK_RECOMMEND_HEADER
                        list[position] is RankFeedHeaderBean -> ITEM_TYPE_RANK_FEED_HEADER

                        // Feed wrappers are split by their data's itemType string. "video" gives
                        // the video holder, "book" gives the book holder, and anything else,
                        // including null, gives the empty holder. TextUtils.equals compares
                        // without throwing on null.
                        list[position] is RankFeedWrapperBean -> {
                            val bean = list[position] as RankFeedWrapperBean
                            if (TextUtils.equals(bean.data.itemType, "video")) {
                                ITEM_TYPE_FEED_VIDEO
                            } else if (TextUtils.equals(bean.data.itemType, "book")) {
                                ITEM_TYPE_FEED_BOOK
                            } else {
                                ITEM_TYPE_NONE
                            }
                        }

                        list[position] is RankClassicSelectBean -> ITEM_TYPE_RANK_CLASSIC_SELECT
                        list[position] is RankRankWrapperBean -> ITEM_TYPE_RANK_RANK
                        list[position] is NewRankFeedHeaderBean -> ITEM_TYPE_RANK_NEW_FEED_HEADER
                        list[position] is RankTanTanWrapperBean -> ITEM_TYPE_RANK_TAN_TAN
                        list[position] is RankEightWrapperBean -> ITEM_TYPE_RANK_EIGHT_COVER
                        list[position] is RankLanternWrapperBean -> ITEM_TYPE_RANK_LANTERN
                        list[position] is RankSoundLanternWrapperBean -> ITEM_TYPE_RANK_SOUND_LANTERN
                        list[position] is RankNew21WrapperBean -> ITEM_TYPE_RANK_NEW
                        list[position] is RankStoryFeedWrapperBean -> ITEM_TYPE_RANK_STORYFEED
                        list[position] is RankBannerWrapperBean -> ITEM_TYPE_RANK_BANNER
                        // Preference rows, like classic select and rank rows, are among the three
                        // types kept out of the recycled pool.
                        list[position] is RankPreferenceWrapperBean -> ITEM_TYPE_RANK_PREFERENCE
                        list[position] is CartoonRankWrapperBean -> ITEM_RANK_PAGER
                        list[position] is CartoonHotWrapperBean -> ITEM_CARTOON_HOT
                        list[position] is CartoonExcellentWrapperBean -> ITEM_CARTOON_EXCELLENT
                        list[position] is CartoonChoiceBean -> ITEM_CARTOON_CHOICE
                        list[position] is CartoonStoreHouseWrapperBean -> ITEM_CARTOON_STORE_HOUSE
                        list[position] is CartoonLikeBean -> ITEM_CARTOON_LIKE
                        list[position] is CartoonLikeTitleWrapperBean -> ITEM_CARTOON_LIKE_TITLE
                        // no holder is registered for type 3
                        else -> 3
                    }
                }

    }


    /**
     * Holder for the hot section. It only exposes the binding so the binder can reach the title,
     * right text, icon and inner RecyclerView.
     */
    class CartoonHotRecommendViewHolder(viewBinding: CartoonHotRecommandLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    /**
     * Same layout as the hot holder, kept as a distinct class for the excellent section's view
     * type.
     */
    class CartoonExcellentViewHolder(viewBinding: CartoonHotRecommandLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class CartoonLikeViewHolder(viewBinding: ItemCartoonLikeLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class CartoonChoiceViewHolder(viewBinding: CartoonChoiceLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    /**
     * Same layout as the hot holder, kept as a distinct class for the store house view type.
     */
    class CartoonStoreHouseViewHolder(viewBinding: CartoonHotRecommandLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class CartoonLikeTitleViewHolder(viewBinding: ItemTypeCartoonSingleTextTitleLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    /**
     * Pager holder. Its ViewPager2 callback is attached once at creation and stays for the
     * holder's lifetime.
     */
    class CartoonRankViewHolder(viewBinding: CartoonRankLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    /**
     * Holder for ITEM_TYPE_NONE rows. Its bind callback does nothing.
     */
    private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Returned for position -1 and for feed items whose itemType is neither "video" nor
         * "book". It is bound to an empty holder that shows nothing.
         */
        const val ITEM_TYPE_NONE = -1
        /**
         * View type codes. The init chain and onItemViewType must use the same code for each type,
         * and each registered code must be distinct because RecyclerView pools holders per code.
         * Code 3 appears only in the fallback branch.
         */
        const val ITEM_TYPE_RANK_SIX = 1//6本
        const val ITEM_TYPE_RANK_HOT = 2//热门书籍
        const val ITEM_TYPE_RANK_NEW = 16//新晋榜
        const val ITEM_TYPE_RANK_RECOMMEND_HEADER = 4//推荐书籍
        const val ITEM_TYPE_FEED_BOOK = 5//feed流-book
        const val ITEM_TYPE_FEED_VIDEO = 20 //feed流-视频
        const val ITEM_TYPE_RANK_FEED_HEADER = 6//feed流头部
        const val ITEM_TYPE_RANK_CLASSIC_SELECT = 9//经典精选
        const val ITEM_TYPE_RANK_RANK = 10//排行榜
        const val ITEM_TYPE_RANK_NEW_FEED_HEADER = 11//新的feed流头部
        const val ITEM_TYPE_RANK_TAN_TAN = 12//弹弹流
        const val ITEM_TYPE_RANK_EIGHT_COVER = 13//封面
        const val ITEM_TYPE_RANK_LANTERN = 14//灯笼流
        const val ITEM_TYPE_RANK_SOUND_LANTERN = 15//声音灯笼流
        const val ITEM_TYPE_RANK_STORYFEED = 17 // 故事展开位
        const val ITEM_TYPE_RANK_BANNER = 18 // banner
        const val ITEM_TYPE_RANK_PREFERENCE = 19 // 书单
        const val ITEM_RANK_PAGER = 26 // 排行榜viewpager

        /**
         * Cartoon section types. ITEM_CARTOON_LIKE is also one of the three types left
         * single-column in onViewAttachedToWindow.
         */
        const val ITEM_CARTOON_HOT = 27
        const val ITEM_CARTOON_LIKE = 28
        const val ITEM_CARTOON_EXCELLENT = 29
        const val ITEM_CARTOON_CHOICE = 30
        const val ITEM_CARTOON_LIKE_TITLE = 31
        const val ITEM_CARTOON_STORE_HOUSE = 32
    }

    /**
     * Receives the rank pager's new page index from onPageSelected, before the indicator is
     * updated. It fires for swipes, for title clicks, and for a page jump during bind.
     */
    interface OnCartoonRankPagerSelectedListener {
        fun onPagerSelected(position: Int)
    }
}
