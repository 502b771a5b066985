/*
 * Feeds MainMallNotice items into a banner, showing each notice's text and icon and opening its
 * deep link on tap. The BannerAdapter base calls onCreateHolder and onBindView, and a missing
 * holder or notice skips binding.
 */
package com.zennora.reader.jinshu.module_main.adapter

import android.text.TextUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zennora.reader.jinshu.lib_common.data.bean.MainMallNotice
import com.zennora.reader.jinshu.lib_common.router.RouterManager
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_main.databinding.MainAdapterTopBannerBinding
import com.youth.banner.adapter.BannerAdapter

class MainTopBannerAdapter(val beans: List<MainMallNotice>) :
    BannerAdapter<MainMallNotice, MainTopBannerAdapter.BannerHolder>(beans) {


    class BannerHolder(val binding: MainAdapterTopBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindView(
        holder: BannerHolder?,
        data: MainMallNotice?,
        position: Int,
        size: Int
    ) {
        var binding = holder?.binding
        /**
         * A null holder or notice returns before any view is touched, so the item keeps whatever
         * it showed before.
         */
        if (binding == null || data == null) {
            return
        }
        binding.tvContent.text = data.content

        /**
         * Loading with the application context ties the Glide request to the app's lifecycle
         * rather than a hosting screen's.
         */
        Glide.with(Utils.getApp()).asBitmap()
            .load(data.icon)
            .into(binding.ivIcon)
        binding.bannerItem.setOnClickListener {
            onBannerClick(data, it)
        }
    }

    private fun onBannerClick(data: MainMallNotice, view: View) {
        // A null deeplink becomes an empty string, and an empty one makes the tap do nothing.
        var deeplink = data.deeplink
        if (deeplink == null) {
            deeplink = ""
        }
        if (!TextUtils.isEmpty(deeplink)) {
            RouterManager.getInstance().jumpByDeeplink(Utils.getApp(), deeplink)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerHolder {
        val binding =
            MainAdapterTopBannerBinding.inflate(LayoutInflater.from(Utils.getApp()), parent, false)
        return BannerHolder(binding)
    }
}
