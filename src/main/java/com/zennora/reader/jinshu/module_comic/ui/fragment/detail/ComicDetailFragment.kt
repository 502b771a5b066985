/*
 * Shows a comic's detail page. It fills fragment-scoped observable states from a detail response,
 * shows similar and recommended titles in two three-column grids, and turns taps into navigation,
 * shelf saves and analytics reports. Arguments are copied into fields by initArguments.
 * getDataBindingConfig needs mStates from initViewModel, and it creates the adapters and click
 * proxy that initListener later attaches handlers to. initData starts the detail request and
 * observes both result streams. The click and tag handlers read back the detail bean, tags and
 * collect flag that the observer stored in the states.
 */
package com.zennora.reader.jinshu.module_comic.ui.fragment.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.view.GridItemDecorator
import com.zennora.reader.jinshu.lib_ui.ui.view.TagsLayout
import com.zennora.reader.jinshu.module_comic.BR
import com.zennora.reader.jinshu.module_comic.R
import com.zennora.reader.jinshu.module_comic.adapter.ComicDetailAdapter
import com.zennora.reader.jinshu.module_comic.data.bean.BookBean
import org.json.JSONObject

class ComicDetailFragment : BaseFragment(), TagsLayout.OnTagClickListener{

    /**
     * Loads the comic detail and refreshed recommendations; it is assigned in initViewModel, so it
     * must not be touched before that runs.
     */
    private lateinit var mRequest: ComicDetailRequest

    /**
     * Bound to the layout as the vm variable and also read by the click handlers, so it acts as
     * shared state between the observers and the taps.
     */
    private lateinit var mStates: ComicDetailFragmentStates

    /**
     * One proxy is bound as the click variable, so every clickable view in the layout reaches the
     * single listener set in initListener.
     */
    private lateinit var mClickProxy: ClickProxy

    /**
     * These stay 0 when no arguments bundle exists. chapterId, chapterNo and imageNo are only used
     * to build the shelf history record.
     */
    private var comicId = 0L
    private var chapterId = 0L
    private var chapterNo = 0
    private var imageNo = 0

    /**
     * Both are created in getDataBindingConfig; using them earlier throws because they are
     * lateinit.
     */
    private lateinit var similarAdapter: ComicDetailAdapter
    private lateinit var recommendAdapter: ComicDetailAdapter

    /**
     * 点击事件
     */
    private fun onSimilarItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item makes the tap do nothing, so no navigation and no report happen.
        val item = adapter.getItem(position) as BookBean?
        if (item != null) {
            JumpPageUtil.openComic(item.book_id)

            // The position code is registered before the click report, so the report and the
            // opened page share the similar-list code.
            NewStat.getInstance().addComicPosCode("wkr40202")
            val jsonObject = JSONObject()
            jsonObject.put("comic_id", item.book_id)
            NewStat.getInstance().reportClick(
                null, "wkr402",
                "wkr40202", "wkr4020201",
                null, System.currentTimeMillis(), jsonObject
            )

        }
    }

    /**
     * Unlike the similar list, this opens the reader directly: book_id is narrowed to Int and the
     * second argument is 0.
     */
    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as BookBean?
        if (item != null) {
            JumpPageUtil.openReader(item.book_id.toInt(),0)

            NewStat.getInstance().addComicPosCode("wkr40202")
            val jsonObject = JSONObject()
            jsonObject.put("comic_id", item.book_id)
            NewStat.getInstance().reportClick(
                null, "wkr402",
                "wkr40202", "wkr4020202",
                null, System.currentTimeMillis(), jsonObject
            )

        }
    }

    /**
     * getLong and getInt return 0 for a missing key, so an absent value leaves the field at 0.
     */
    override fun initArguments() {
        val bundle = arguments
        bundle?.let {
            comicId = it.getLong("arg_comic_id")
            chapterId = it.getLong("arg_chapter_id")
            chapterNo = it.getInt("arg_chapter_no")
            imageNo = it.getInt("arg_image_no")
        }
    }

    override fun initListener() {

        mClickProxy.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Each id is tested in its own if, so a view triggers only the branch whose id
                // matches and the remaining checks simply fail.
                if (v.id == R.id.back_iv) {
                    requireActivity().finish()
                }

                if(v.id == R.id.tv_rank){
                    //打开漫画排行
                    JumpPageUtil.openComicRank()

                    NewStat.getInstance().reportClick(
                        extSourceId, pageCode,
                        "wkr40201", "wkr4020103", null, System.currentTimeMillis(), null
                    )
                }

                // The full catalog posts true on the open_comic_catalog bus key before finishing,
                // whereas the three preview items only finish and report.
                if(v.id == R.id.tv_more_catalog){
                    //打开目录
                    LiveDataBus.get().with("open_comic_catalog").postValue(true)
                    activity?.finish()
                }else{
                    if (v.id == R.id.tv_catalog_item1
                        ||v.id == R.id.tv_catalog_item2
                        ||v.id == R.id.tv_catalog_item3
                    ){
                        activity?.finish()
                        NewStat.getInstance().reportClick(
                            extSourceId, pageCode,
                            "wkr40201", "wkr4020102", null, System.currentTimeMillis(), null
                        )
                    }
                }

                if (v.id == R.id.view_refresh_recommend){
                    mRequest.refreshRecommend(comicId)
                }

                if(v.id == R.id.add_to_shelf){

                    // An already collected comic returns early, so a second tap neither saves the
                    // history again nor reports twice.
                    if ( mStates.getCollectState().get() == true){
                        return
                    }

                    val detailBean = mStates.getDetailBean().get()
                    if (detailBean==null){
                        return
                    }
                    // Builds the shelf record from the loaded detail plus the chapter position
                    // passed in arguments. The ids are narrowed from Long to Int here.
                    val historyComic = HistoryComicInfoBean.Builder(
                        detailBean.id.toInt(),
                        detailBean.name,
                        detailBean.cover
                    )
                        .setChapterId(chapterId.toInt())
                        .setChapterNo(chapterNo)
                        .setChapterImgNo(imageNo)
                        .setChapterCount(detailBean.chapter_count)
                        .setFinish(detailBean.finish)
                        .build()
                    CollectionApiUtil.saveHistoryComic(historyComic)

                    // The flag is set locally right after saving, so later taps hit the early
                    // return without waiting for a new detail response.
                    mStates.getCollectState().set(true)

                    NewStat.getInstance().addPosCode("wkr40203")
                    NewStat.getInstance().reportCustomPosEvent(
                        extSourceId, pageCode,
                        "wkr40203", "wkr270101", null, System.currentTimeMillis(), null
                    )

                }

                if(v.id == R.id.tv_read_now){
                    activity?.finish()
                    NewStat.getInstance().reportClick(
                        extSourceId, pageCode,
                        "wkr40203", "wkr4020302", null, System.currentTimeMillis(), null
                    )
                }

            }

        })

        similarAdapter.setOnItemClickListener { adapter,view,position ->
            onSimilarItemClick(adapter,view,position)
        }
        recommendAdapter.setOnItemClickListener { adapter,view,position ->
            onRecommendItemClick(adapter,view,position)
        }

    }

    override fun initData() {

        mRequest.requestComicDetail(comicId)

        // Observed with the fragment as lifecycle owner; a null response is ignored and leaves all
        // states unchanged.
        mRequest.getComicDetailResult().observe(this){ comicDetailResponseData ->

            if (comicDetailResponseData == null){
                return@observe
            }

            //动漫詳情
            val detailBean = comicDetailResponseData.detail
            detailBean?.let {
                mStates.getDetailBean().set(it)

                if (it.rank_info != null) {
                    mStates.getShowRank().set(true)
                    // The null check above makes the !! hold. rank_info is read again because it
                    // is a property of the bean, not a local value.
                    mStates.getRankInfo().set(it.rank_info!!)

                    //设置勋章
                    when(it.rank_info?.rank){
                        1 ->{
                            mStates.getMedalRes().set(R.mipmap.medal_first)
                        }
                        2 ->{
                            mStates.getMedalRes().set(R.mipmap.medal_second)
                        }
                        3 ->{
                            mStates.getMedalRes().set(R.mipmap.medal_third)
                        }
                        in 4..Int.MAX_VALUE -> {
                            mStates.getMedalRes().set(R.mipmap.medal_common)
                        }
                    }
                }else{
                    mStates.getShowRank().set(false)
                }

                //标签
                val tags = it.tags
                // Tags stay at their previous value when the list is null, which onTagClick later
                // relies on.
                tags?.let { list ->
                    mStates.getTags().set(list)
                }

                // With finish 1 and 42 chapters the text is 完结 · 42 with no 话 suffix; any other
                // finish value gives 连载 · 42话.
                mStates.getChapterStatus().set(if (it.finish == 1){
                    "完结 · ${it.chapter_count}"
                }else{
                    "连载 · ${it.chapter_count}话"
                })


                //是否已经收藏
                mStates.getCollectState().set(it.is_collect_book())
            }

            //章节列表
            val list = comicDetailResponseData.chapter_list
            list?.let {

                // Fills up to three preview names. With a list of two, the first and second are
                // set and the third keeps whatever it held before.
                if (it.isNotEmpty()){
                    mStates.getFirstChapterName().set(it[0].name)
                }

                if (it.size > 1){
                    mStates.getSecondChapterName().set(it[1].name)
                }

                if (it.size > 2){
                    mStates.getThirdChapterName().set(it[2].name)
                }

                // The show is recorded whenever the list is non-null, even when it is empty.
                NewStat.getInstance().recordShow(
                    extSourceId, pageCode,
                    "wkr40201", "wkr4020102", null, System.currentTimeMillis(), null
                )
            }

            //同类
            val sameComic = comicDetailResponseData.same_comic
            // The similar section is only ever switched on here; a null list leaves the flag as it
            // was.
            sameComic?.let {
                mStates.getShowSimilar().set(true)
                similarAdapter.submitList(it)
            }

            //推荐
            val recommendNovel = comicDetailResponseData.recommend_novel
            recommendNovel?.let {
                mStates.getShowRecommend().set(true)
                recommendAdapter.submitList(it)
            }
        }

        // Results from refreshRecommend replace the whole recommend grid, and a null result is
        // skipped.
        mRequest.getRecommendResult().observe(this){ recommends ->
            if (recommends == null){
                return@observe
            }

            recommendAdapter.submitList(recommends)
        }

    }

    override fun onTagClick(tagView: TextView?, position: Int) {
        // position indexes the tag list stored by initData; the !! throws if tags were never set.
        val tagList = mStates.getTags().get()!!
        JumpPageUtil.openTagPage(tagList[position].id, "", "", 0, 1)

        NewStat.getInstance().reportClick(
            extSourceId, pageCode,
            "wkr40201", "wkr4020104", null, System.currentTimeMillis(), null
        )



    }

    override fun initViewModel() {
        // Must run before getDataBindingConfig, which passes mStates as the vm binding.
        mStates = getFragmentScopeViewModel(ComicDetailFragmentStates::class.java)
        mRequest = getFragmentScopeViewModel(ComicDetailRequest::class.java)
    }

    override fun getPageCode(): String {
        return "wkr402"
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        // A single decoration instance is shared by both grids; its first argument matches the
        // span count of 3 used by both layout managers.
        val decoration = GridItemDecorator(3, 94)
        // These position codes are the same values that the matching item click handlers report.
        similarAdapter = ComicDetailAdapter().apply {
           setPosCode("wkr4020201")
        }

        recommendAdapter = ComicDetailAdapter().apply {
           setPosCode("wkr4020202")
        }

        mClickProxy = ClickProxy()

       // Each parameter pairs a generated BR variable with an object, so the layout's variable
       // names must match these.
       return DataBindingConfig(R.layout.comic_fragment_detail, BR.vm,mStates)
            .addBindingParam(BR.click, mClickProxy)
            .addBindingParam(BR.itemDecoration,decoration)
            .addBindingParam(BR.similarLayoutManager,GridLayoutManager(requireActivity(),3))
            .addBindingParam(BR.recommendLayoutManager,GridLayoutManager(requireActivity(),3))
            .addBindingParam(BR.similarAdapter, similarAdapter)
            .addBindingParam(BR.recommendAdapter, recommendAdapter)
            .addBindingParam(BR.tagClickListener,this)
    }

    companion object{
        @JvmStatic
        fun newInstance(comicId:Long,
                        chapterId:Long,
                        chapterNo:Int,
                        imageNo:Int): ComicDetailFragment {
            // Factory that packs the four values into the arguments bundle, which initArguments
            // reads back.
            val fragment = ComicDetailFragment()
            val bundle = Bundle()
            // These keys must match the ones read in initArguments, or the values fall back to 0.
            bundle.putLong("arg_comic_id",comicId)
            bundle.putLong("arg_chapter_id",chapterId)
            bundle.putInt("arg_chapter_no",chapterNo)
            bundle.putInt("arg_image_no",imageNo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
