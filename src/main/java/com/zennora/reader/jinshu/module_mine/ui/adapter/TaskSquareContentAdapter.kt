/*
 * Supplies three item-type listeners that bind TaskSquareBean rows into three layouts through
 * generated view bindings. Each onCreate inflates its binding without attaching it to the parent.
 * Each onBind copies the bean into the same core views: the new badge, title, heat icon, end-time
 * line, center-cropped cover, description and card tint. The square and horizontal-content
 * listeners also fill the button and status texts and set the status alpha. The horizontal-picture
 * listener instead adds a payload bind that only hides the new badge. None of the listeners holds
 * state of its own.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils
import com.zennora.reader.jinshu.lib_common.utils.StringUtils
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.TaskSquareBean
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareHorContentPictureBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareHorPictureBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareSquarePictureBinding

/**
 * Listener for the square picture layout, held in a read-only val and shared by whichever adapter
 * registers it.
 */
val taskSquarePictureAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskSquareBean, TaskSquarePictureVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskSquareBean, TaskSquarePictureVH> {

        override fun onBind(
            holder: TaskSquarePictureVH,
            position: Int,
            item: TaskSquareBean?
        ) {
            // A null item leaves the holder unchanged.
            item?.let {
                holder.binding.apply {
                    // isNew is a boolean. hot counts as hot only when it equals 1; 0, 2 or any
                    // other value hides the heat icon.
                    ivTaskNew.visibility = if (item.isNew) View.VISIBLE else View.GONE
                    tvTitle.text = item.title
                    ivTaskHeat.visibility = if (item.hot == 1) View.VISIBLE else View.GONE

                    // tvEndTime is written only when endTimeStr is non-empty. Otherwise its
                    // text is cleared.
                    if (!StringUtils.isEmpty(item.endTimeStr)) {
                        // The format string takes endTimeStr as its argument and is read through
                        // the item view's context.
                        tvEndTime.text = holder.itemView.context.resources.getString(
                            R.string.mine_task_square_end_time_tips, item.endTimeStr
                        )
                    } else {
                        tvEndTime.text = ""
                    }
                    // The default book cover shows while the cover loads, and Glide also uses it
                    // as the fallback when cover is null. The single CenterCrop fills ivCover and
                    // trims any overflow.
                    Glide.with(holder.itemView.context)
                        .load(item.cover)
                        .transform(MultiTransformation(CenterCrop()))
                        .fallback(R.mipmap.default_book_cover)
                        .placeholder(R.mipmap.default_book_cover)
                        .into(ivCover)
                    // The description shows the bean's ext field directly.
                    tvDescription.text = item.ext
                    tvButton.text = item.subject
                    btnTaskStatus.text = item.btnText
                    // The alpha is read from PageModeUtils on each bind, so the status button
                    // follows whatever value that call returns at the time.
                    btnTaskStatus.alpha = PageModeUtils.get().getIconAlphaValueNight()
                    // The card tint is resolved from a color resource id at bind time, the same
                    // way in all three listeners.
                    vAllClickArea.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            PageModeUtils.get().getCardBgResFFFFFF()
                        )
                    )
                }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): TaskSquarePictureVH {
            // attachToParent is false because the RecyclerView adds the item view itself. The
            // parent is passed so the root's layout parameters are resolved.
            return TaskSquarePictureVH(
                MineItemTasksquareSquarePictureBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

/**
 * Listener for the horizontal picture layout. Unlike the other two, it sets no button or status
 * text, and it handles payload binds.
 */
val taskHorPictureAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskSquareBean, TaskHorPictureVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskSquareBean, TaskHorPictureVH> {

        override fun onBind(
            holder: TaskHorPictureVH,
            position: Int,
            item: TaskSquareBean?
        ) {
            item?.let {
                holder.binding.apply {
                    // Same core binding as the square listener; as there, only hot equal to 1
                    // shows the heat icon.
                    ivTaskNew.visibility = if (item.isNew) View.VISIBLE else View.GONE
                    tvTitle.text = item.title
                    ivTaskHeat.visibility = if (item.hot == 1) View.VISIBLE else View.GONE

                    // The empty text in the else branch matters because holders are recycled: a
                    // row without an end time would otherwise keep the previous row's text.
                    if (!StringUtils.isEmpty(item.endTimeStr)) {
                        tvEndTime.text = holder.itemView.context.resources.getString(
                            R.string.mine_task_square_end_time_tips, item.endTimeStr
                        )
                    } else {
                        tvEndTime.text = ""
                    }
                    // Cover loading matches the square listener: the default cover serves as
                    // placeholder and as fallback for a null cover, and the image is
                    // center-cropped.
                    Glide.with(holder.itemView.context)
                        .load(item.cover)
                        .transform(MultiTransformation(CenterCrop()))
                        .fallback(R.mipmap.default_book_cover)
                        .placeholder(R.mipmap.default_book_cover)
                        .into(ivCover)
                    // No button or status text is set here; only the description is filled, from
                    // ext.
                    tvDescription.text = item.ext

                    vAllClickArea.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            PageModeUtils.get().getCardBgResFFFFFF()
                        )
                    )
                }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): TaskHorPictureVH {
            // Inflated with attachToParent false, as in the other listeners.
            return TaskHorPictureVH(
                MineItemTasksquareHorPictureBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        // Handles partial updates with the payloads given when the row changed. It doesn't redo
        // the full bind, so every field except ivTaskNew keeps its last value. With an empty list
        // this body changes nothing, and item is never read.
        override fun onBind(
            holder: TaskHorPictureVH,
            position: Int,
            item: TaskSquareBean?,
            payloads: List<Any>
        ) {
            // Partial update: only hide the "new" marker
            payloads.forEach {
                // Each payload is cast to String, so this listener expects string payloads; any
                // string other than "change_new_status" is ignored.
                it as String
                // Only this exact string hides the badge, without reloading the cover or touching
                // other text; duplicate entries just hide it again.
                if (it == "change_new_status") {
                    holder.binding.ivTaskNew.visibility = View.GONE
                }
            }
        }

    }

/**
 * Listener for the horizontal content-picture layout. Its bind matches the square listener field
 * for field and differs only in the binding class it inflates.
 */
val taskHorContentPictureAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskSquareBean, TaskHorContentPictureVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TaskSquareBean, TaskHorContentPictureVH> {

        override fun onBind(
            holder: TaskHorContentPictureVH,
            position: Int,
            item: TaskSquareBean?
        ) {
            item?.let {
                holder.binding.apply {
                    // isNew and hot follow the same rules as in the other listeners.
                    ivTaskNew.visibility = if (item.isNew) View.VISIBLE else View.GONE
                    tvTitle.text = item.title
                    ivTaskHeat.visibility = if (item.hot == 1) View.VISIBLE else View.GONE

                    if (!StringUtils.isEmpty(item.endTimeStr)) {
                        tvEndTime.text = holder.itemView.context.resources.getString(
                            R.string.mine_task_square_end_time_tips, item.endTimeStr
                        )
                    } else {
                        // Cleared for the same recycling reason as in the other two listeners.
                        tvEndTime.text = ""
                    }
                    Glide.with(holder.itemView.context)
                        .load(item.cover)
                        .transform(MultiTransformation(CenterCrop()))
                        .fallback(R.mipmap.default_book_cover)
                        .placeholder(R.mipmap.default_book_cover)
                        .into(ivCover)
                    tvDescription.text = item.ext
                    tvButton.text = item.subject
                    btnTaskStatus.text = item.btnText
                    // As in the square listener, the status button's alpha is read again from
                    // PageModeUtils on every bind.
                    btnTaskStatus.alpha = PageModeUtils.get().getIconAlphaValueNight()
                    vAllClickArea.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            PageModeUtils.get().getCardBgResFFFFFF()
                        )
                    )
                }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): TaskHorContentPictureVH {
            // Inflates the content-picture binding unattached, using the context passed to
            // onCreate.
            return TaskHorContentPictureVH(
                MineItemTasksquareHorContentPictureBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }
