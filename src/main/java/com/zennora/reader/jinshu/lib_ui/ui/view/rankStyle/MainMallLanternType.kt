/*
 * Binds a two-slot home-mall card for MMLanternBean items, filling the first and second slots from
 * the first two entries of item.tabs. Each slot gets an icon, a title, a description, an optional
 * background and a click handler that opens the tab's deeplink and reports it to NewStat. onCreate
 * builds the holder and onBind fills it, and a show event is recorded only when tabs has entries.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rankStyle

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.data.bean.MMLanternBean
import com.zennora.reader.jinshu.lib_ui.databinding.CommonMainMallLanternBinding
import org.json.JSONObject

//灯笼样式
class MainMallLanternType : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, MainMallLanternType.LanternVh> {

    /**
     * Wraps the inflated binding, and the views for both slots are reached through it.
     */
    class LanternVh(val binding: CommonMainMallLanternBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): LanternVh {

        // Inflated from the application context with attachToRoot false, so RecyclerView attaches
        // the view itself.
        val binding = CommonMainMallLanternBinding.inflate(LayoutInflater.from(Utils.getApp().applicationContext), parent, false)
        return LanternVh(binding)
    }

    override fun onBind(
        holder: LanternVh,
        position: Int,
        item: Any?
    ) {

        // Non-lantern items leave the holder untouched and record nothing.
        if (item !is MMLanternBean) {
            return
        }



        // Without tabs nothing is bound and no show is recorded, so the views keep whatever a
        // previous bind set.
        if (CollectionUtils.isNotEmpty(item.tabs)) {

            // A null first entry skips only the first slot; the second slot is still bound.
            item.tabs[0]?.let { firstTab ->

                Glide.with(Utils.getContext()).asBitmap().load(firstTab.icon)
                    .into(holder.binding.ivIconFirst)

                holder.binding.tvTitleFirst
                    .text = firstTab.title

                holder.binding.tvDescFirst
                    .text = firstTab.description

                // The background loads only for a non-empty URL and uses the rounded white shape
                // as placeholder, while the icon load above has no placeholder.
                if (TextUtils.isEmpty(firstTab.bgImage) == false) {
                    Glide.with(Utils.getContext()).asBitmap().load(firstTab.bgImage)
                        .placeholder(R.drawable.common_shape_white_r8)
                        .into(holder.binding.ivBgFirst)
                }

                holder.binding.layoutFirst.setOnClickListener {
                    // Without a deeplink the tap does nothing; with one, navigation happens before
                    // the report.
                    firstTab.deeplink?.let {

                        RouterManager.getInstance().openDeeplink(Utils.getContext(), firstTab.deeplink)

                        val ext = JSONObject()
                        ext.put("deeplink", firstTab.deeplink)
                        // Both slots report the same page and element ids, so type is the only
                        // field that tells them apart: 0 for the first slot, 1 for the second.
                        ext.put("type", 0)
                        NewStat.getInstance().reportClick(
                            null,
                            "wkr337",
                            "wkr337_${item.key}",
                            "wkr337_${item.key}01",
                            "", System.currentTimeMillis(), ext
                        )
                    }
                }

            }

            // Entries past index 1 are never shown, and a single-entry list leaves the second slot
            // as it was last bound.
            if (CollectionUtils.size(item.tabs) > 1) {
                var secondTab = item.tabs[1]

                secondTab?.let {

                    Glide.with(Utils.getContext()).asBitmap().load(secondTab.icon)
                        .into(holder.binding.ivIconSecond)

                    holder.binding.tvTitleSecond
                        .text = secondTab.title

                    holder.binding.tvDescSecond
                        .text = secondTab.description

                    if (TextUtils.isEmpty(secondTab.bgImage) == false) {
                        Glide.with(Utils.getContext()).asBitmap().load(secondTab.bgImage)
                            .placeholder(R.drawable.common_shape_white_r8)
                            .into(holder.binding.ivBgSecond)
                    }

                    holder.binding.layoutSecond.setOnClickListener {
                        secondTab.deeplink?.let {

                            RouterManager.getInstance().openDeeplink(Utils.getContext(), secondTab.deeplink)

                            val ext = JSONObject()
                            ext.put("deeplink", secondTab.deeplink)
                            ext.put("type", 1)
                            NewStat.getInstance().reportClick(
                                null,
                                "wkr337",
                                "wkr337_${item.key}",
                                "wkr337_${item.key}01",
                                "", System.currentTimeMillis(), ext
                            )
                        }
                    }
                }
            }

            // Sent once per bind of a non-empty tabs list, with a null ext rather than an empty
            // JSON object.
            NewStat.getInstance().recordShow(null, "wkr337", "wkr337_${item.key}", "wkr337_${item.key}01", "", System.currentTimeMillis(), null)
        }

    }

}
