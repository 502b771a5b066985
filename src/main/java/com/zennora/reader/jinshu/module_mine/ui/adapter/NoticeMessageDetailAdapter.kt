/*
 * Supplies two item-type listeners for a multi-type list of NoticeMessageDetailBean rows: one for
 * plain notices and one for book-update notices. Each listener pairs onCreate, which builds its
 * holder from a fixed layout, with onBind, which fills that holder's views from one bean. Both
 * rows show the same date line and unread dot, derived from created_at and state. The plain row
 * tints its title and message through a shared ColorFactory. The book row reads its name,
 * description and cover from the bean's ext. Each branch of a bind writes every view it handles,
 * so recycled holders don't keep an earlier row's content.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.NoticeMessageDetailBean
import com.zennora.reader.jinshu.module_mine.util.ColorFactory

/**
 * Listener for plain notice rows; one object serves every row of this type, so its field is shared
 * across all binds.
 */
var noticeMessageDetailBinding: BaseMultiItemAdapter.OnMultiItemAdapterListener<NoticeMessageDetailBean, NoticeMessageDetailVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<NoticeMessageDetailBean, NoticeMessageDetailVH> {

        // Created once with the listener and reused for every bind. onBind looks up colorMap by
        // item.kind and passes the result to Color.parseColor, so each kind in use needs a color
        // string that parseColor accepts, such as "#FF8800".
        val colorFactory = ColorFactory()

        // A null item leaves the holder untouched.
        override fun onBind(holder: NoticeMessageDetailVH, position: Int, item: NoticeMessageDetailBean?) {
            item?.let {
                val ivBg = holder.getView<ImageView>(R.id.iv_card_bg)
                val ivRightIcon = holder.getView<ImageView>(R.id.iv_right_icon)
                // The corner radius is 4 dp, converted to pixels through ScreenUtils.dp2px.
                val options: RequestOptions = RequestOptions()
                    .transform(RoundedCorners(ScreenUtils.dp2px(4f)))
                Glide.with(ivBg.context)
                    .load(item.bgUrl)
                    .apply(options)
                    .into(ivBg)

                // created_at is multiplied by 1000 before formatting, so a stored value of 5 is
                // passed as 5000; the second argument is null.
                holder.getView<TextView>(R.id.tv_date_time).text =
                    TimeUtils.formatDateTime(item.created_at * 1000, null)
                // Only state 1 hides the dot; 0, 2 or any other value shows it.
                holder.getView<View>(R.id.view_red_point).visibility =
                    if (item.state == 1) View.GONE else View.VISIBLE

                // Title and message are tinted by the notice kind
                val textColor = colorFactory.colorMap[item.kind]
                holder.getView<TextView>(R.id.tv_notice_title).text = item.title
                holder.getView<TextView>(R.id.tv_notice_title).setTextColor(Color.parseColor(textColor))
                holder.getView<TextView>(R.id.tv_notice_message).text = item.content
                holder.getView<TextView>(R.id.tv_notice_message).setTextColor(Color.parseColor(textColor))
                // When iconUrl is null or empty, the icon is hidden, so a recycled holder doesn't
                // show a previous row's icon. The Glide load uses the background view's context.
                if (item.iconUrl.isNullOrEmpty()) {
                    ivRightIcon.visibility = View.GONE
                } else {
                    ivRightIcon.visibility = View.VISIBLE
                    Glide.with(ivBg.context)
                        .load(item.iconUrl)
                        .into(ivRightIcon)
                }

            }
        }

        // context and viewType are unused; the holder is built only from the fixed notice layout
        // and the parent.
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NoticeMessageDetailVH {
            return NoticeMessageDetailVH(R.layout.mine_item_notice_detail, parent)
        }
    }

/**
 * Listener for book-update notice rows. It shares the date and unread-dot logic of the plain
 * listener but applies no kind-based text tint.
 */
var noticeBookMessageDetailBinding: BaseMultiItemAdapter.OnMultiItemAdapterListener<NoticeMessageDetailBean, NoticeBookMessageDetailVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<NoticeMessageDetailBean, NoticeBookMessageDetailVH> {
        override fun onBind(
            holder: NoticeBookMessageDetailVH,
            position: Int,
            item: NoticeMessageDetailBean?
        ) {
            item?.let {
                holder.getView<TextView>(R.id.tv_date_time).text =
                    TimeUtils.formatDateTime(it.created_at * 1000, null)
                // Same rule as the plain row: state 1 hides the dot, and any other value shows it.
                holder.getView<View>(R.id.view_red_point).visibility =
                    if (it.state == 1) View.GONE else View.VISIBLE
                val extBean = it.ext
                // Book name, description and cover come from ext, and are cleared when ext is absent.
                if (extBean != null) {
                    holder.getView<TextView>(R.id.tv_book_name).text =
                        extBean.bookName
                    holder.getView<TextView>(R.id.tv_update_desc).text =
                        extBean.description
                    val ivCover = holder.getView<ImageView>(R.id.iv_book_cover)
                    Glide.with(ivCover.context)
                        .load(extBean.bookCover)
                        .placeholder(R.mipmap.default_book_cover)
                        .into(ivCover)
                } else {
                    // Emptying the text and calling Glide's clear on the cover cancels any pending
                    // request, so neither a recycled holder nor a late-finishing earlier load can
                    // show another book. The default cover is then set directly, since no request
                    // will supply it.
                    holder.getView<TextView>(R.id.tv_book_name).text = ""
                    holder.getView<TextView>(R.id.tv_update_desc).text = ""
                    val ivCover = holder.getView<ImageView>(R.id.iv_book_cover)
                    Glide.with(ivCover.context).clear(ivCover)
                    ivCover.setImageResource(R.mipmap.default_book_cover)
                }
                // The click area's tint is resolved from the resource id that PageModeUtils
                // returns at bind time, so every rebind picks up whatever that call currently
                // returns.
                holder.getView<ConstraintLayout>(R.id.item_click_area).backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            PageModeUtils.get().getCardBgResFFFFFF()
                        )
                    )
            }
        }

        // Builds the book-notice holder from its fixed layout; context and viewType are not used.
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): NoticeBookMessageDetailVH {
            return NoticeBookMessageDetailVH(R.layout.mine_item_notice_book_detail, parent)
        }
    }
