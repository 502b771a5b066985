/*
 * Renders a ranking page as a mixed list, choosing one of seven registered view holders and
 * delegates by the runtime class of each item. The type decision checks the item classes in a
 * fixed order, and any unmatched item falls back to type 3. When a holder attaches to a staggered
 * grid, every type except 5 is stretched across all spans. Only two-column feed items therefore
 * share a row side by side.
 */
package com.zennora.reader.wangshu.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.wangshu.data.bean.RankColumnVideoFeedWrapperBean
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean
import com.zennora.reader.wangshu.data.bean.RankHotWrapperBean
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean
import com.zennora.reader.wangshu.data.bean.RankVideoTagSixCoverWrapperBean
import com.zennora.reader.wangshu.view.FourCoverVH
import com.zennora.reader.wangshu.view.HotVH
import com.zennora.reader.wangshu.view.RecommendHeaderVH
import com.zennora.reader.wangshu.view.RecommendItemVH
import com.zennora.reader.wangshu.view.SixCoverVH
import com.zennora.reader.wangshu.view.TwoColumnFeedItemVH
import com.zennora.reader.wangshu.view.VideoTagSixSelectItemVH
import com.zennora.reader.wangshu.view.getFourCoverDelegate
import com.zennora.reader.wangshu.view.getHotDelegate
import com.zennora.reader.wangshu.view.getRecommendHeaderDelegate
import com.zennora.reader.wangshu.view.getRecommendItemDelegate
import com.zennora.reader.wangshu.view.getSixCoverDelegate
import com.zennora.reader.wangshu.view.getTwoColumnFeedDelegate
import com.zennora.reader.wangshu.view.getVideoTagSixDelegate

class RankTypeAdapter(data: List<Any> = emptyList()) : BaseMultiItemAdapter<Any>(data) {
    // View types: 0 four covers, 1 six covers, 2 hot, 3 recommend item,
    // 4 recommend header, 5 two-column feed, 6 video tag six covers
    init {
        // The order of registration does not matter. It only has to cover every id that
        // onItemViewType can return.
        addItemType(1, SixCoverVH::class.java, getSixCoverDelegate())
            .addItemType(0, FourCoverVH::class.java, getFourCoverDelegate())
            .addItemType(4,RecommendHeaderVH::class.java, getRecommendHeaderDelegate())
            .addItemType(3,RecommendItemVH::class.java, getRecommendItemDelegate())
            .addItemType(2, HotVH::class.java, getHotDelegate())
            .addItemType(5, TwoColumnFeedItemVH::class.java, getTwoColumnFeedDelegate())
            .addItemType(6,VideoTagSixSelectItemVH::class.java, getVideoTagSixDelegate())
            .onItemViewType { position, data ->
                if(data[position] is RankHotWrapperBean){
                    // The checks run top to bottom and the first matching class wins, so an object
                    // matching several of these types takes the earliest one.
                    2
                }else if(data[position] is RankSixWrapperBean){
                    1
                }else if(data[position] is RankFourWrapperBean){
                    0
                }else if(data[position] is RankRecommendHeaderBean){
                    4
                }else if(data[position] is RankColumnVideoFeedWrapperBean){
                    5
                }else if(data[position] is RankVideoTagSixCoverWrapperBean){
                    6
                }
                else{
                    // Any other class, including plain objects with no wrapper, is rendered as a
                    // recommend item.
                    3
                }
            }
    }
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // The type is looked up from layoutPosition at attach time. Every type other than the
        // two-column feed is forced to full width.
        if(getItemViewType(viewHolder.layoutPosition) != 5){
            val lp = viewHolder.itemView.layoutParams
            // The is-check confines this to StaggeredGridLayoutManager. Under any other layout
            // manager the params have another type and are left unchanged.
            if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    companion object
}
