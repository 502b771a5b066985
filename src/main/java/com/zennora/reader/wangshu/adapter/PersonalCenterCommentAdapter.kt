/*
 * Binds a user's book comments into list rows: author avatar and VIP decorations, expandable text,
 * a header that depends on comment_type (chapter name, section text or reward details), the book
 * card, the time, the reply count and a like button. Each bind also reports an item exposure
 * through PersonCenterReport. Like taps are handled inside the adapter: it flips is_like and
 * like_num on the bean, notifies the row and tells the Listener. One click-time and position pair,
 * shared by all rows, keeps rapid repeat taps from toggling again. Expand state is written back
 * onto the bean so that recycled rows restore it.
 */
package com.zennora.reader.wangshu.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.lib_common.data.bean.BookCommentBean
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener
import com.zennora.reader.jinshu.module_mine.report.PersonCenterReport
import com.zennora.reader.jinshu.module_reader.adapter.listener.SimpleFingerDownListener
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean
import com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView
import com.zennora.reader.jinshu.module_reader.view.StarScoreView
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.ItemPersonalCommentBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PersonalCenterCommentAdapter(data: List<BookCommentBean> = emptyList()) :
    BaseQuickAdapter<BookCommentBean, DataBindingHolder<ItemPersonalCommentBinding>>(
        data
    ) {
    /**
     * Time of the last like tap in milliseconds, shared by every row; 0 means no recent tap
     * counts, so the next tap always toggles.
     */
    private var lastClickTime: Long = 0
    /**
     * Debounce window in milliseconds for like taps. It is 600 after a like and 200 after an
     * unlike, so it is harder to undo a like by accident than to re-like.
     */
    private var doubleClickInterval = 600
    /**
     * Adapter position of the row tapped last; a tap on a different row resets lastClickTime so
     * rows do not debounce each other.
     */
    private var lastClickPosition = -1
    /**
     * Turns epoch milliseconds into a date string using the device's default locale and time zone.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


    /**
     * Takes a timestamp string in epoch seconds and returns a date such as "1970-01-02" for
     * "86400" in a UTC zone. Empty, non-numeric or non-positive input gives "".
     */
    fun formatTime(timeStr: String?): String {
        if (TextUtils.isEmpty(timeStr)) {
            return ""
        }
        try {
            // toLong throws on non-numeric text; the catch below turns that into "".
            val time = timeStr!!.toLong()
            if (time > 0) {
                // Multiplies by 1000 because create_time holds seconds while Date expects
                // milliseconds.
                return dateFormat.format(Date(time * 1000))
            }
        } catch (e: Throwable) {
        }
        return ""
    }

    /**
     * Callbacks for the host screen. It also inherits StarScoreView.Listener, so one object serves
     * both.
     */
    interface Listener : StarScoreView.Listener {
        /**
         * Called on every like toggle before the bean's is_like changes, so the callee still sees
         * the state from before the tap.
         */
        fun onLikeClick(position: Int, data: BookCommentBean)

        fun onCommentClick(position: Int, data: BookCommentBean, view: View)
    }

    var listener: Listener? = null

    /** The comment type of the tab showing the list (0: all types). */
    var commentType = 0


    private var likeAnimationListener: OnLikeAnimationListener? = null

    fun getLikeAnimationListener(): OnLikeAnimationListener? {
        return likeAnimationListener
    }

    fun setLikeAnimationListener(likeAnimationListener: OnLikeAnimationListener?) {
        this.likeAnimationListener = likeAnimationListener
    }

    /**
     * All rows are reported with this value, not with their own adapter position.
     */
    fun setReportPosition(reportPosition: Int) {
        this.reportPosition = reportPosition
    }

    private var reportPosition = 0

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPersonalCommentBinding>,
        position: Int,
        item: BookCommentBean?
    ) {
        if (item == null) {
            return
        }
        // With no author, the avatar and nickname are reset explicitly, so a recycled row never
        // shows the previous author.
        if (item.author != null) {
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(item.author.avatar)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .into(holder.binding.ivAvatar)
            holder.binding.tvNickname.text = item.author.nickname
        } else {
            holder.binding.ivAvatar.setImageResource(R.mipmap.common_icon_default_avatar)
            holder.binding.tvNickname.text = ""
        }

        // Set before setContent so that a toggle on this bind updates this item's isOpenContent,
        // which the next bind passes back to setContent.
        holder.binding.tvContent.setListener(object : ReviewExpandTextView.Listener {
            override fun onExpand() {
                item.isOpenContent = true
            }

            override fun onCollapse() {
                item.isOpenContent = false
            }
        })

        holder.binding.tvContent.setContent(item.content, item.isOpenContent)
        var typeName = ""
        // Every branch sets the visibility of the reward, chapter and divider views, because
        // recycled rows keep whatever the previous item showed.
        when (item.comment_type) {
            1 -> {
                holder.binding.rewardLayout.visibility = View.GONE
                holder.binding.tvChapterName.visibility = View.GONE
                holder.binding.chapterDivider.visibility = View.GONE
                typeName = "书评"
            }
            2 -> {
                holder.binding.rewardLayout.visibility = View.GONE
                holder.binding.tvChapterName.visibility = View.VISIBLE
                holder.binding.chapterDivider.visibility = View.VISIBLE
                holder.binding.tvChapterName.text = item.book_chapter?.chapter_name?:""
                typeName = "章评"
            }
            3 -> {
                holder.binding.rewardLayout.visibility = View.GONE
                holder.binding.tvChapterName.visibility = View.VISIBLE
                holder.binding.chapterDivider.visibility = View.VISIBLE

                val section = item.section.section
                // Strips all whitespace, including line breaks, so the quoted section fits on the
                // header line.
                holder.binding.tvChapterName.text = section.replace("\\s".toRegex(), "")
                typeName = "段评"
            }
            4 -> {
                holder.binding.tvChapterName.visibility = View.GONE
                holder.binding.chapterDivider.visibility = View.GONE
                holder.binding.rewardLayout.visibility = View.GONE
                // Everything is hidden first and the reward layout is shown again only when reward
                // data exists.
                if (item.reward != null) {
                    holder.binding.rewardLayout.visibility = View.VISIBLE
                    if (item.book_chapter != null) {
                        val chapter: String? = item.book_chapter.book_name
                        if (chapter != null) {
                            // The book name is cut to its first 8 characters plus "..."; a
                            // 10-character name keeps 8 characters, and an 8-character name is
                            // shown whole.
                            if (chapter.length > 8) {
                                val str = chapter.substring(0, 8)
                                holder.binding.tvRewardTitle.text = "给《" + str + "..." + "》打赏了"
                            } else {
                                holder.binding.tvRewardTitle.text = "给《" + chapter + "》打赏了"
                            }
                        }
                    }
                    if (item.reward != null) {
                        val giftName: String? = item.reward?.gift_name
                        if (giftName != null) {
                            holder.binding.tvGiftName.text = giftName
                        }
                    }
                    val icon: String? = item.reward?.gift_cover
                    if (icon != null) {
                        Glide.with(holder.itemView.context)
                            .asBitmap()
                            .load(icon)
                            .into(holder.binding.ivGiftCover)
                    }
                    // Rendered with an "x" prefix, so a gift_num of 3 shows "x3".
                    val num: Int = item.reward.gift_num
                    holder.binding.tvGiftNum.text = "x$num"
                }
                typeName = "打赏留言"
            }
        }

        // -1 stands for "no decoration" for this VIP level; the drawable is cleared in that case
        // so a recycled row loses an old badge.
        val rId = if (item.author != null) DecoratorHelper.getVipIconRes(item.author.vipLevel.toLong()) else -1
        if (rId != -1) {
            holder.binding.ivVipBadge.setImageResource(rId)
        } else {
            holder.binding.ivVipBadge.setImageDrawable(null)
        }
        // Same sentinel as the badge; the pendant is hidden rather than cleared.
        val pendantId = if (item.author != null) DecoratorHelper.getVipPendantRes(item.author.vipLevel.toLong()) else -1
        if (pendantId != -1) {
            holder.binding.ivAvatarPendant.visibility = View.VISIBLE
            holder.binding.ivAvatarPendant.setImageResource(pendantId)
        } else {
            holder.binding.ivAvatarPendant.visibility = View.GONE
        }

        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(item.book_chapter?.book_cover)
            .placeholder(R.mipmap.js_default_book_cover)
            .into(holder.binding.ivBookCover)
        holder.binding.tvBookName.text = item.book_chapter?.book_name ?: ""
        val tags = item.book_chapter?.tags
        // Shows the author name and the first tag's name separated by " . "; with no tags only the
        // author name is shown.
        if (!CollectionUtils.isEmpty(tags)) {
            holder.binding.tvBookAuthor.text =
                item.book_chapter?.author_name + " . " + (item.book_chapter?.tags?.get(0)?.tag_name ?: "")
        } else {
            holder.binding.tvBookAuthor.text = item.book_chapter?.author_name ?: ""
        }

        // Runs on every bind, so scrolling a row back into view reports it again.
        PersonCenterReport.reportCommentItemShow(reportPosition, item.book_chapter?.book_id ?: 0)

        val str = formatTime(item.create_time)
        holder.binding.tvCommentTime.text = "$typeName · $str"

        // Counts above 9999 are capped, so 10000 replies show "9999+".
        holder.binding.tvReplyCount.text =
            if (item.children_num > 9999) {
                "9999+"
            } else {
                item.children_num.toString()
            }

        // 兼容处理：点赞数不大于0时，已点赞按1显示，否则显示0
        var likeNum = item.like_num.toInt()
        if (likeNum <= 0) {
            if (item.is_like == 1) likeNum = 1 else likeNum = 0
        }
        // The is_like and likeNum fallback above keeps a liked comment showing at least 1; counts
        // above 9999 show "9999+".
        holder.binding.likeView.setLikeState(
            item.is_like == 1,
            if (likeNum <= 9999) {
                likeNum.toString()
            } else {
                "9999+"
            }
        )

        holder.binding.likeView.setOnFingerDowningListener(object: SimpleFingerDownListener() {
            override fun onFingerDown(v: View) {
                // holder.adapterPosition is read at tap time rather than the bound position, so it
                // stays correct after rows shift.
                if (lastClickPosition != holder.adapterPosition) {
                    lastClickTime = 0.toLong()
                }
                lastClickPosition = holder.adapterPosition
                // 间隔内的重复点击：已点赞时只播放动画
                if ((System.currentTimeMillis() - lastClickTime <= doubleClickInterval && lastClickTime != 0L)
                ) {
                    if (lastClickTime != 0L && item.is_like == 1) {
                        likeAnimationListener?.doLikeAnimation(v)
                    }
                } else {
                    // Outside the window the tap toggles the like: the bean is updated locally and
                    // the row is notified with a CommentNIChangeBean payload.
                    if (item.is_like != 1) {
                        listener?.onLikeClick(holder.adapterPosition, item)
                        item.is_like = 1
                        var likeNum = item.like_num + 1
                        // Clamps so that a count that was 0 or negative still shows 1 after a
                        // like, matching the display fallback in the bind.
                        if (likeNum < 1) {
                            likeNum = 1
                        }
                        item.like_num = likeNum
                        notifyItemChanged(holder.adapterPosition, CommentNIChangeBean(1,item))

                        this@PersonalCenterCommentAdapter.doubleClickInterval = 600
                        likeAnimationListener?.doLikeAnimation(v)
                    } else {
                        listener?.onLikeClick(holder.adapterPosition, item)
                        item.is_like = 0
                        var likeNum = item.like_num - 1
                        // The count never drops below 0 on unlike.
                        if (likeNum < 0) {
                            likeNum = 0
                        }
                        item.like_num = likeNum
                        notifyItemChanged(holder.adapterPosition, CommentNIChangeBean(1,item))

                        doubleClickInterval = 200
                    }
                }
                // Updated on every tap, including ignored window taps, so a steady stream of fast
                // taps keeps extending the window.
                lastClickTime = System.currentTimeMillis()
            }
        })
        // The click is taken on the comment area only, not the whole row, and that view is passed
        // to the listener as the anchor.
        holder.binding.commentArea.setOnClickListener { view ->
            listener?.onCommentClick(
                holder.adapterPosition, item,
                holder.binding.commentArea
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPersonalCommentBinding> {
        // DataBindingHolder inflates item_personal_comment by resource id and holds its generated
        // binding.
        return DataBindingHolder(R.layout.item_personal_comment, parent)
    }
}
