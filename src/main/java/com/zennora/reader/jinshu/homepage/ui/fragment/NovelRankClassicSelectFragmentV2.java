/*
 * Shows one tag's ranked books as a grid of cover cells, where a tap reports a click and opens the
 * reader for that book. The books come first from the injected JSON in initData; if that yields
 * none, initObserver requests a rank page, and its result replaces the list and redraws the grid.
 * Loading and show reporting run once per visible period, from onResume or from setUserVisibleHint
 * once the view exists. loadData either caches the list and reports the visible items at once, or
 * sets loadPending so that the request observer does both when the result arrives. Stat position
 * codes exist only for channels 19, 21 and 22; other channels report nothing.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.databinding.HomepageFragmentRankClassicSelectV2Binding;
import com.zennora.reader.jinshu.homepage.domain.request.NovelRankRequester;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import org.json.JSONObject;

@Route(path = "/novel/classicSelectV2")
public class NovelRankClassicSelectFragmentV2 extends BaseFragment {

    @Autowired(name = "novel_tag_bean")
    public NovelTagBean tagBean;

    @Autowired(name = "novel_classic_select_books")
    public String booksJson;

    /**
     * Each instance receives its own value at injection. It forms the middle part of every stat
     * position code and is the first argument of the rank page request.
     */
    @Autowired(name = "novel_classic_select_key")
    public String classicSelectKey = "";

    @Autowired(name = "novel_rank_channel_key")
    public int channelId;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so visibility changes only load while a
     * view exists.
     */
    public boolean isViewReady;

    /**
     * True once the current visible period has loaded; reset when the fragment is hidden, so the
     * next showing loads again.
     */
    public boolean visibilityHandled;

    /**
     * Set by onStop and cleared by onResume; while true, reportVisibleItems reports nothing.
     */
    public boolean isStopped;

    /**
     * Set by loadData when there are no books yet, so the request observer caches and reports the
     * first non-empty result once.
     */
    public boolean loadPending=false;
    /**
     * Stops initObserver from sending a second rank request while one is in flight; the observer
     * clears it on every result.
     */
    public volatile boolean requesting=false;

    // Stat ids and loaded books per channel
    public static Map<Integer, Pair<Triple<String,String,String>,List<CommonRankItemBean.BookObject>>> channelBooksCache=new HashMap<>();

    /**
     * Empty state holder, bound to the layout as its vm variable.
     */
    public static class NovelRankClassicSelectV2States extends StateHolder {
    }

    public NovelRankRequester requester;
    public NovelRankClassicSelectV2States states;
    /**
     * Last mode read from the bus. It starts at 0, and mode 0 reports no items.
     */
    public int visibleMode;

    /**
     * Final and changed only in place, so the cache entry and renderGrid always see its current
     * contents.
     */
    public final List<CommonRankItemBean.BookObject> books=new ArrayList<>();


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.homepage_fragment_rank_classic_select_v2, BR.vm, states);
    }

    @Override
    public void initData() {
        // A null JSON string makes Gson return null, and the check below turns that into an empty
        // list.
        List<CommonRankItemBean> tempBooks=new Gson().fromJson(booksJson,new TypeToken<List<CommonRankItemBean>>(){}.getType());
        List<CommonRankItemBean.BookObject> tBooks=new ArrayList<>();
        if(tempBooks!=null){
            for (CommonRankItemBean tempBook : tempBooks) {
                tBooks.add(tempBook.bookObject);
            }
        }
        books.clear();
        books.addAll(tBooks);
        renderGrid();
    }

    @Override
    public void initObserver() {
        requester.getRankPageResult().observe(getViewLifecycleOwner(), dataResult -> {
            // Only a non-empty result replaces the books; a null or empty result leaves the
            // current grid as it is.
            if(dataResult.getResult()!=null&&CollectionUtils.isNotEmpty(dataResult.getResult().getList())){
                List<CommonRankItemBean.BookObject> tBooks=dataResult.getResult().getList();
                books.clear();
                books.addAll(tBooks);
                renderGrid();
                if(loadPending){
                    if(CollectionUtils.isNotEmpty(books)){
                        // The cache entry is written before reporting, so its stat ids match what
                        // is reported.
                        channelBooksCache.put(channelId,new Pair<>(buildStatIds(channelId),books));
                        reportVisibleItems(books);
                    }
                    loadPending=false;
                }
            }
            // Cleared on every result, empty or not, so a later initObserver call can request
            // again.
            requesting=false;
        });
        // A request is sent only with a tag, no books and no request in flight. The key, channel
        // and tag id select the page.
        if(tagBean!=null&& CollectionUtils.isEmpty(books)&&!requesting){
            requesting=true;
            requester.requestRankPage(classicSelectKey,channelId,tagBean.tagId,8,0);
        }
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankClassicSelectV2States.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
    }

    /**
     * Captures the key, tag, channel and book at render time, so each cell reports and opens its
     * own book.
     */
    public static class OnGridItemClickListener implements View.OnClickListener{

        public final String classicSelectKey;
        public final NovelTagBean tagBean;
        public final int channelId;
        public final CommonRankItemBean.BookObject book;
        public OnGridItemClickListener(String classicSelectKey,NovelTagBean tagBean,int channelId,CommonRankItemBean.BookObject book){
            this.classicSelectKey=classicSelectKey;
            this.tagBean=tagBean;
            this.channelId=channelId;
            this.book=book;
        }

        @Override
        public void onClick(View v) {
            // The click is reported before navigating, then the reader route opens with this
            // cell's book id and param_from 0.
            reportBookClick(book);
            Postcard postcard= ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id",book.id);
            postcard.navigation();
        }

        /**
         * Registers the position code, then reports the click with the book id and any non-empty
         * upack and cpack. A JSON error stops filling obj, and the click is still sent with
         * whatever was put. Other channels report nothing. tagBean must be non-null for channels
         * 19, 21 and 22.
         */
        public final void reportBookClick(CommonRankItemBean.BookObject book) {
            if(book==null){
                return;
            }

            JSONObject obj=new JSONObject();
            try {
                obj.put("book_id", book.id);
                if(!TextUtils.isEmpty(book.upack)){
                    obj.put("upack", book.upack);
                }
                if(!TextUtils.isEmpty(book.cpack)){
                    obj.put("cpack", book.cpack);
                }
            }catch (Throwable ignore){

            }
            switch (channelId){
                case 19:
                    NewStat.getInstance().addComicPosCode("wkr337_" + classicSelectKey+"_"+ tagBean.tagId);
                    NewStat.getInstance().reportClick(null,"wkr337","wkr337_"+ classicSelectKey+"_"+ tagBean.tagId, "wkr337_"+ classicSelectKey+"_"+ tagBean.tagId+"01","",System.currentTimeMillis(),obj);
                    break;
                case 21:
                    NewStat.getInstance().addComicPosCode("wkr361_" + classicSelectKey+"_"+ tagBean.tagId);
                    NewStat.getInstance().reportClick(null,"wkr361","wkr361_"+ classicSelectKey+"_"+ tagBean.tagId, "wkr361_"+ classicSelectKey+"_"+ tagBean.tagId+"01","",System.currentTimeMillis(),obj);
                    break;
                case 22:
                    NewStat.getInstance().addComicPosCode("wkr362_" + classicSelectKey+"_"+ tagBean.tagId);
                    NewStat.getInstance().reportClick(null,"wkr362","wkr362_"+ classicSelectKey+"_"+ tagBean.tagId, "wkr362_"+ classicSelectKey+"_"+ tagBean.tagId+"01","",System.currentTimeMillis(),obj);
                    break;
            }
        }
    }

    /**
     * Rebuilds the whole grid from books on every call, so repeated calls never duplicate cells.
     * Any exception stops the loop silently, leaving the cells already added.
     */
    public final void renderGrid(){
        if(!isFragmentAlive()){
            return;
        }
        try{
            HomepageFragmentRankClassicSelectV2Binding _binding=(HomepageFragmentRankClassicSelectV2Binding)getBinding();
            _binding.gridLayout.removeAllViews();
            for (CommonRankItemBean.BookObject book : books) {
                View itemView= LayoutInflater.from(mActivity).inflate(R.layout.homepage_novel_layout_rank_classic_grid_item,null);
                TextView bookNameTV=itemView.findViewById(R.id.novel_rank_classic_grid_item_tv);
                bookNameTV.setText(book.name);

                MarkTypeView markTypeView=itemView.findViewById(R.id.mtv_nlrcgi);
                markTypeView.setMarkType(MarkType.convert(book.cornerMarkType));

                ImageView coverIV=itemView.findViewById(R.id.novel_rank_classic_grid_item_iv);
                // The cover URL asks for an image the size of the 68 by 92 dp cell, converted to
                // pixels, at quality 75.
                ImageUrlUtils imageUrlUtils=new ImageUrlUtils(book.cover)
                        .resize(ScreenUtils.dp2px(68f), ScreenUtils.dp2px(92f)).quality(75);
                ImageUtils.load(this,imageUrlUtils.build(),coverIV);
                itemView.setOnClickListener(new OnGridItemClickListener(classicSelectKey,tagBean,channelId,book));

                // A weight of 1 in both row and column makes every cell share the grid's space
                // equally.
                GridLayout.Spec rowSpec=GridLayout.spec(GridLayout.UNDEFINED,1,1f);
                GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1, 1f);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec,columnSpec);
                itemView.setLayoutParams(lp);
                _binding.gridLayout.addView(itemView);
            }
        }catch (Throwable ignore){
        }
    }

    public final void onHidden() {
    }

    public final void reportVisibleItems(List<CommonRankItemBean.BookObject> subList) {
        if(isStopped){
            return;
        }
        if(subList==null){
            return;
        }
        // Takes the last value posted under this bus key. If none is set, visibleMode keeps its
        // previous value.
        Object cached=LiveDataBus.get().with("rank_classic_select_visible", Integer.class).getValue();
        if(cached instanceof Integer){
            visibleMode=(Integer)cached;
        }
        // Mode 1 reports the first four items, mode 2 all of the first eight
        for(int i=0;i<subList.size()&&i<=7;++i){
            CommonRankItemBean.BookObject book=subList.get(i);
            if(visibleMode==1&&i<4||
                    visibleMode==2){
                reportBookShow(book);
            }
        }
    }

    /**
     * Returns the page id, the position code and the item code. For channel 21, key "a" and tag 5,
     * that is ("wkr361", "wkr361_a_5", "wkr361_a_501"). Other channels get three empty strings.
     * For channels 19, 21 and 22, tagBean must be non-null.
     */
    public final Triple buildStatIds(int channelId){
        switch (channelId){
            case 19:
                return new Triple<>("wkr337",
                        "wkr337_"+classicSelectKey+"_"+tagBean.tagId,
                        "wkr337_"+classicSelectKey+"_"+tagBean.tagId+"01");
            case 21:
                return new Triple<>("wkr361",
                        "wkr361_"+classicSelectKey+"_"+tagBean.tagId,
                        "wkr361_"+classicSelectKey+"_"+tagBean.tagId+"01");
            case 22:
                return new Triple<>("wkr362",
                        "wkr362_"+classicSelectKey+"_"+tagBean.tagId,
                        "wkr362_"+classicSelectKey+"_"+tagBean.tagId+"01");
            default:return new Triple<>("","","");
        }
    }

    /**
     * With books already present, this caches and reports them at once, and any error is
     * swallowed. Otherwise it marks a pending load, re-parses the JSON and calls initObserver,
     * which registers an observer and requests the page if the list is still empty and no request
     * is in flight.
     */
    public final void loadData() {
        if(!books.isEmpty()){
            try{
                channelBooksCache.put(channelId,new Pair<>(buildStatIds(channelId),books));
                reportVisibleItems(books);
            }catch (Throwable ignore){

            }
        }else{
            loadPending=true;
            initData();
            initObserver();
        }
    }

    /**
     * Here upack and cpack are put unconditionally. A duration is added only when the channel has
     * a start time greater than zero: with a start of 1000 and a current time of 1500, duration is
     * 500 ms.
     */
    public final void reportBookShow(CommonRankItemBean.BookObject book) {
        if(book==null){
            return;
        }
        JSONObject obj=new JSONObject();
        try {
            obj.put("book_id", book.id);
            obj.put("upack", book.upack);
            obj.put("cpack", book.cpack);
            if(BookMallStatUtil.getInstance().hasStartTime(channelId)){
                long duration=BookMallStatUtil.getInstance().getStartTime(channelId);
                if(duration>0){
                    long currentDuration=System.currentTimeMillis()-duration;
                    LogUtils.d("书城上报","小说热门分类："+currentDuration+" - "+channelId+" - "+book.name);
                    obj.put("duration", currentDuration);
                }
            }
        }catch (Throwable ignore){

        }
        // Uses the same position and item codes that buildStatIds produces for this channel; other
        // channels record nothing.
        switch (channelId){
            case 19:
                NewStat.getInstance().recordShow(null,"wkr337", "wkr337_"+classicSelectKey+"_"+tagBean.tagId,  "wkr337_"+classicSelectKey+"_"+tagBean.tagId+"01", "", System.currentTimeMillis(), obj);
                break;
            case 21:
                NewStat.getInstance().recordShow(null,"wkr361", "wkr361_"+classicSelectKey+"_"+tagBean.tagId,  "wkr361_"+classicSelectKey+"_"+tagBean.tagId+"01", "", System.currentTimeMillis(), obj);
                break;
            case 22:
                NewStat.getInstance().recordShow(null,"wkr362", "wkr362_"+classicSelectKey+"_"+tagBean.tagId,  "wkr362_"+classicSelectKey+"_"+tagBean.tagId+"01", "", System.currentTimeMillis(), obj);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("dev_trace","on classic destroy: "+channelId+" - "+classicSelectKey);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a later setUserVisibleHint cannot start a load against a
        // destroyed view.
        isViewReady=false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStopped = false;
        // When already visible on resume, this loads and marks the period handled, so
        // setUserVisibleHint does not load a second time.
        if(getUserVisibleHint()){
            loadData();
            visibilityHandled=true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewReady=true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only on the first visible hint after the view exists. A hide after a handled show
        // calls onHidden and resets the flag, so the next show loads and reports again.
        if(isVisibleToUser&&isViewReady&&
                !visibilityHandled){
            loadData();
            visibilityHandled=true;
        }
        if(!isVisibleToUser&&visibilityHandled){
            onHidden();
            visibilityHandled=false;
        }
    }
}
