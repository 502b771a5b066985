/*
 * Shows one book-mall channel as a two-column staggered list built from a server response. The
 * requester loads the first page for the channel key in the arguments, or for an override set by
 * the sound-rank switches. applyRankData rebuilds the outer multi-type adapter and three nested
 * cartoon adapters from the response's view types, and applyRankSummary appends later pages.
 * Refresh, load-more, retry, network recovery and several LiveDataBus events all end in
 * requestFirstPage or requestPage. A scroll listener turns visible-area geometry into exposure
 * events, click handlers open detail or list pages and record clicks, and reportStayTime measures
 * stay intervals from baseTime on every pause, resume and hide change.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.NewRankFeedHeaderBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankBannerWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankClassicSelectBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankEightWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankFeedWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankHotWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankLanternWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankNew21WrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankPreferenceWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankRankWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankSixWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankSoundLanternWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankStoryFeedWrapperBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankTanTanWrapperBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.activity.CartoonHotRecommendActivity;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankTypeAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonExcellentItemAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonRankFragmentPagerAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonRankItemAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonRecommendItemAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.cartoon.CartoonStoreHouseItemAdapter;
import com.zennora.reader.jinshu.module_novel.constants.CartoonViewType;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonChoiceBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonExcellentWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonHotWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonLikeBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonLikeTitleWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonRankWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonStoreHouseWrapperBean;
import com.zennora.reader.jinshu.module_novel.domain.request.CartoonNovelFragmentViewModel;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankRequester;
import com.zennora.reader.jinshu.module_novel.ui.view.NovelFeedGridSpacingItemDecoration;
import com.zennora.reader.jinshu.module_novel.utils.NovelRankReportShowControl;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.module_novel.BR;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WsDefaultView.OnDefaultPageClickCallback so the bound empty or error view can call
 * onRetryClick and onSettingClick. Most fields are public and mutable and are read by the
 * anonymous listeners created in getDataBindingConfig and initViewModel.
 */
public class NovelRankFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {
    /**
     * Created in initViewModel. getDataBindingConfig passes it as BR.vm and getPageCode writes
     * topPaddingShown on every call, so both rely on initViewModel having run first.
     */
    public NovelRankStates states;
    /**
     * Fragment-scoped requester. Its first-page result goes to applyRankData and its next-page
     * result to applyRankSummary, both wired in bindViewModelObservers.
     */
    public NovelRankRequester requester;

    /**
     * Outer adapter for the whole list. It holds every wrapper bean that applyRankData and
     * applyRankSummary add, and at construction it receives the three nested adapters and the
     * pager adapter so that rows can render them.
     */
    public NovelRankTypeAdapter typeAdapter;
    /**
     * Nested adapters for the excellent, hot and store-house rows. applyRankData fills them, the
     * view model's Success states replace their lists, and the scroll code reads their items by
     * fixed index to report exposures.
     */
    public CartoonExcellentItemAdapter excellentAdapter;
    public CartoonRecommendItemAdapter recommendAdapter;
    public CartoonStoreHouseItemAdapter storeHouseAdapter;

    /**
     * Calls reportItemClick with a position and calls the geometry callbacks for the item at
     * startPosition. applyRankData resets it and re-attaches it to the RecyclerView on every
     * first-page result.
     */
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Receives each geometry callback before this class runs its own per-type checks. Its config
     * callbacks read extSourceId, channelId and the page code at call time, so later changes to
     * those fields reach it.
     */
    public NovelRankReportShowControl reportShowControl;
    /**
     * Assigned inside getDataBindingConfig while the binding params are built; null before that
     * runs.
     */
    public ClickProxy clickProxy;

    /**
     * Shared by every cartoon navigation and refresh. initData stores the channel key, and each
     * more-button or choice click overwrites the tab key before the bean is parcelled into a route
     * or passed to the view model.
     */
    public CartoonHotRecommendActivity.ParamBean paramBean = new CartoonHotRecommendActivity.ParamBean();
    public CartoonNovelFragmentViewModel viewModel;


    /**
     * Replaced by a new instance whenever a view type 26 block is parsed, and typeAdapter is told
     * about the swap. onRankMoreClick always reads from whichever instance is current.
     */
    public CartoonRankFragmentPagerAdapter rankPagerAdapter;
    /**
     * Written by the pager-selected listener. It is not reset when rankPagerAdapter is rebuilt, so
     * after a reload it can still hold the tab index from the previous data.
     */
    public int selectedTabIndex;

    /**
     * Page number from the most recent response, sent by requestPage as the next load-more
     * request. A failed next-page result leaves it unchanged, so the following load-more asks for
     * the same page again.
     */
    public int currentPage = 0;
    /**
     * Mirrors the last onHiddenChanged value and is returned by isPageHidden; refresh handlers
     * check it before acting at once.
     */
    public boolean isHidden = false;
    /**
     * Static, so it is shared by every instance of this fragment. Each first-page result resets it
     * to "" and each view type 8 block overwrites it with that block's key.
     */
    public static String feedKey = "";
    /**
     * Running position across feed and story-feed items, kept across the first page and every
     * load-more page until applyRankData sets it back to 0. A value of 0 is also the signal to add
     * the feed header before the first feed item.
     */
    public int feedItemIndex = 0;
    /**
     * -1 means the channel key from the arguments is used. The sound-rank switches set 31 or 32.
     * Request methods test for a value above 0, while RankNew21WrapperBean creation tests for
     * anything other than -1.
     */
    public int rankTypeOverride = -1;
    /**
     * Starts at -1 and is filled from the "channel_key" argument by the first method that finds it
     * at 0 or below; several methods repeat that lazy check.
     */
    public int channelId = -1;
    /**
     * Set when a sex-preference or login event reaches channel 19 while the page is paused or
     * hidden; onPageVisible consumes it by reloading, and requestFirstPage clears it.
     */
    public boolean pendingRefresh = false;
    /**
     * True until onPageVisible issues the first request, so the first load waits until the page is
     * actually shown.
     */
    public boolean firstLoad = true;
    /**
     * Set true in onResume and false in onPause, after the stay time has been reported in each
     * case.
     */
    public boolean isResumed;
    /**
     * When the current stay interval began; reportStayTime closes it and starts the next.
     */
    public long baseTime;

    /**
     * 是否在滑动
     */
    public boolean isScrolling = false;

    /**
     * The channel key and top-padding flag travel only as arguments; every later channel lookup
     * reads "channel_key" back from them. getPageCode uses true when the padding flag is missing.
     */
    public static NovelRankFragment newInstance(int channelKey, boolean showTopPadding) {
        Bundle bundle = new Bundle();
        bundle.putInt("channel_key", channelKey);
        bundle.putBoolean("is_show_top_padding", showTopPadding);
        NovelRankFragment fragment = new NovelRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds all adapters and the scroll listener, then binds them into the layout. The pager
     * adapter is created with getActivity(), so this needs an attached fragment, and
     * bindAdapterClicks needs these adapters to exist before it adds listeners.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        excellentAdapter = new CartoonExcellentItemAdapter();
        recommendAdapter = new CartoonRecommendItemAdapter();
        storeHouseAdapter = new CartoonStoreHouseItemAdapter();
        rankPagerAdapter = new CartoonRankFragmentPagerAdapter(getActivity());
        // The pager-selected callback only records the tab index; onRankMoreClick later uses it to
        // pick the rank id.
        typeAdapter = new NovelRankTypeAdapter(rankPagerAdapter,
                excellentAdapter,
                recommendAdapter,
                storeHouseAdapter,
                new NovelRankTypeAdapter.OnCartoonRankPagerSelectedListener() {
                    @Override
                    public void onPagerSelected(int position) {
                        selectedTabIndex = position;
                    }
                });
        // reportItemClick is the per-position show callback. The anonymous listener receives
        // geometry only for the item at startPosition, so a row group is judged only while it is
        // the first visible adapter item.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemClick, new RecyclerViewItemShowListener.OnItemVisibleRectChangeListener() {
            @Override
            public void onScrollUp(int dx, int dy, int visibleTop, int visibleDown, int startPosition) {
                // isScrolling becomes true when the scroll state changes to 1, so the first
                // geometry callback after a drag starts sends one slide report and clears the
                // flag; direction 0 here and 1 in onScrollDown.
                if (isScrolling) {
                    isScrolling = false;

                    // channelId may still be -1 if no earlier method filled it, and
                    // isReportChannel needs the real key.
                    if (channelId <=0 && getArguments() !=null){
                        channelId = getArguments().getInt("channel_key");
                    }

                    if (BookMallStatUtil.getInstance().isReportChannel(channelId)){
                        BookMallStatUtil.getInstance().reportSlide(extSourceId, getPageCode(), getPageCode() + "01", 0);
                    }
                }

                // In this callback dx is the upward change and visibleTop the new visible top,
                // both in pixels of the item at startPosition.
                Object item = typeAdapter.getItem(startPosition);

                // The shared report control handles its own types first; the checks below run
                // afterwards for the same item whatever the control did.
                reportShowControl.reportScrolledIn(item, dx, dy, visibleTop, visibleDown);

            /*
            UpRecord: 完结好书
             */
            if(item instanceof RankSixWrapperBean){
                // Three bands sit at 0.0804, 0.3087 and 0.65 of visibleDown. A band fires when
                // visibleTop reaches it in this callback, that is visibleTop is at or past the
                // band and visibleTop minus dx was before it. With visibleDown 1000 the first band
                // is 80.4; visibleTop 90 with dx 20 gives 70, so books at index 0 are reported.
                LogUtils.log("onUp","完结好书 dy=" + dx+" visibleTop="+dy+" visibleDown="+visibleTop);
                // 按条目高度的比例划分三层
                double middle = 0.0804 * visibleDown;
                double middle1 = 0.3087 * visibleDown;
                double middle2 = 0.65 * visibleDown;
                // The else-if chain reports at most one band per callback even when a large dx
                // crosses several; with visibleDown 1000, visibleTop 400 and dx 350 only the first
                // band fires.
                if (visibleTop >= middle && (visibleTop - dx) < middle){
                    // The loop runs once, for index 0; the next two bands cover indexes 1 to 3 and
                    // 4 to 6 of the block's list.
                    for (int i = 0; i <= 0; i++) {
                        JSONObject jsonObject = new JSONObject();
                        // Any exception while filling the JSON, including an index past the end of
                        // the list, is swallowed and the show event below is still sent with
                        // whichever fields were already put.
                        try {
                            jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                            jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                            jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            // duration is attached only for channels BookMallStatUtil reports and
                            // only once reportStayTime has set baseTime, since baseTime is 0
                            // before the first call.
                            if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                long duration = System.currentTimeMillis() - baseTime;
                                LogUtils.d("书城上报",  "11111：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                jsonObject.put("duration", duration);
                            }
                        } catch (Exception ex) {
                        }
                        // Book events pass null as the source and build section and element codes
                        // from the block key, the element being the section plus "01".
                        NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                    }
                } else if (visibleTop >= middle1 && (visibleTop - dx) < middle1) {
                    // Second band: books at indexes 1, 2 and 3 each get their own show event.
                    for (int i = 1; i <= 3; i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                            jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                            jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                long duration = System.currentTimeMillis() - baseTime;
                                LogUtils.d("书城上报",  "222222：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                jsonObject.put("duration", duration);
                            }
                        } catch (Exception ex) {
                        }
                        NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                    }
                } else if (visibleTop >= middle2 && (visibleTop - dx) < middle2) {
                    // Third band: books at indexes 4, 5 and 6.
                    for (int i = 4; i <= 6; i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                            jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                            jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                long duration = System.currentTimeMillis() - baseTime;
                                LogUtils.d("书城上报",  "333333：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                jsonObject.put("duration", duration);
                            }
                        } catch (Exception ex) {
                        }
                        NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                    }
                }
            }else if(item instanceof RankNew21WrapperBean){
                // A block without data or list sends nothing, and the return ends the whole
                // callback.
                if (((RankNew21WrapperBean) item).data == null || ((RankNew21WrapperBean) item).data.list == null) {
                    return;
                }
                // Each row i has a band at (i*116+50)/(count*116+54) of visibleDown. With count 3
                // the divisor is 402; with visibleDown 804, row 0 sits at 100 and row 1 at 332.
                int count = ((RankNew21WrapperBean) item).data.list.size();
                for(int i = 0; i < ((RankNew21WrapperBean) item).data.list.size(); i++){
                    double middle3 = visibleDown * ((i * 116 + 50) * 1.0 / (count * 116 + 54));
                    // The same crossing test as above, per row; the first row crossed is reported
                    // and the branches below return, so one row at most per callback.
                    if (visibleTop >= middle3 && (visibleTop - dx) < middle3) {
                        LogUtils.log("RankNewWrapperBean onUp explore: ", "layer " + i);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("book_id", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.id));
                            jsonObject.put("upack", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.upack));
                            jsonObject.put("cpack", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                long duration = System.currentTimeMillis() - baseTime;
                                LogUtils.d("书城上报",  "44444：" + duration + " - " + channelId + " - " + ((RankNew21WrapperBean) item).data.list.get(i).bookObject.name);
                                jsonObject.put("duration", duration);
                            }
                        } catch (Exception ex) {
                        }
                        // The event family is chosen by mChannelKey: 32, 31, or anything else,
                        // each under the fixed page code "wkr351" rather than getPageCode().
                        if(((RankNew21WrapperBean) item).mChannelKey == 32){
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) item).data.key, "wkr35102_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                            return;
                        } else if (((RankNew21WrapperBean) item).mChannelKey == 31) {
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) item).data.key, "wkr35101_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                            return;
                        } else {
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) item).data.key, "wkr35103_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                            return;
                        }

                    }
                }
            } else if (item instanceof CartoonExcellentWrapperBean) {
                // Items come from excellentAdapter, not from the wrapper, so the indexes refer to
                // whatever that nested adapter currently holds. The try covers JSONException from
                // put and any indexing error.
                try{
                    List<CartoonLikeBean> items = excellentAdapter.getItems();
                    // With visibleDown 1000 the bands are 475 and 850; crossing the first reports
                    // items 0 and 1, crossing the second items 2 and 3, each only if the adapter
                    // holds enough items.
                    double threshold = 0.475 * visibleDown;
                    double threshold2 = visibleDown * 0.85;
                    // 上滑的第一层 上报前2个
                    if (visibleTop >= threshold && (visibleTop - dx) < threshold) {
                        if (items.size() >= 2) {
                            for (int i = 0; i < 2; i++) {
                                CartoonLikeBean cartoon = items.get(i);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("comic_id", cartoon.getId());
                                // Cartoon events pass extSourceId as the source and build the
                                // section from the page code plus each item's key, unlike the book
                                // events above.
                                NewStat.getInstance().onShow(extSourceId, getPageCode(), getPageCode() + "_" + cartoon.getKey(), getPageCode() + "_" + cartoon.getKey() + "01", "", System.currentTimeMillis(), jsonObject);
                            }
                        }
                    } else if (visibleTop >= threshold2 && (visibleTop - dx) < threshold2) {
                        // 上滑的第二层 上报第3-4个
                        if (items.size() >= 4) {
                            for (int i = 2; i < 4; i++) {
                                CartoonLikeBean cartoon = items.get(i);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("comic_id", cartoon.getId());
                                NewStat.getInstance().onShow(extSourceId, getPageCode(), getPageCode() + "_" + cartoon.getKey(), getPageCode() + "_" + cartoon.getKey() + "01", "", System.currentTimeMillis(), jsonObject);
                            }
                        }
                    }
                }catch (Exception e){

                }

            } else if (item instanceof CartoonStoreHouseWrapperBean) {
                // storeHouseAdapter receives items from every store-house block in applyRankData,
                // so indexes 0 to 5 run over their combined list in arrival order.
                try{
                    List<CartoonLikeBean> items = storeHouseAdapter.getItems();
                    // With visibleDown 1000 the bands are 400 and 800: the first reports items 0
                    // to 2 and the second items 3 to 5, each guarded by the list size.
                    double threshold = 0.4 * visibleDown;
                    double threshold2 = visibleDown * 0.8;
                    // 上滑的第一层 上报前3个
                    if (visibleTop >= threshold && (visibleTop - dx) < threshold) {
                        if (items.size() >= 3) {
                            for (int i = 0; i < 3; i++) {
                                CartoonLikeBean cartoon = items.get(i);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("comic_id", cartoon.getId());
                                NewStat.getInstance().onShow(extSourceId, getPageCode(), getPageCode() + "_" + cartoon.getKey(), getPageCode() + "_" + cartoon.getKey() + "01", "", System.currentTimeMillis(), jsonObject);
                            }
                        }
                    }
                    else if (visibleTop >= threshold2 && (visibleTop - dx) < threshold2) {
                        // 上滑的第二层 上报4-6个
                        if (items.size() >= 6) {
                            for (int i = 3; i < 6; i++) {
                                CartoonLikeBean cartoon = items.get(i);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("comic_id", cartoon.getId());
                                NewStat.getInstance().onShow(extSourceId, getPageCode(), getPageCode() + "_" + cartoon.getKey(), getPageCode() + "_" + cartoon.getKey() + "01", "", System.currentTimeMillis(), jsonObject);
                            }
                        }
                    }
                }catch (Exception e){

                }

            }
            }

            // In this callback dx and dy act as the top and bottom of the visible part of the
            // item; a group counts as seen when its band start is at or above dy and its band end
            // is at or below... no later than dx allows.
            @Override
            public void onItemFullyVisible(int dx, int dy, int visibleDown, int startPosition, int endPosition) {
                Object item = typeAdapter.getItem(startPosition);

                reportShowControl.reportVisible(item, dx, dy, visibleDown);


                /*
                FirstRecord：完结好书；
                 */
                if(item instanceof RankSixWrapperBean){
                    double middle = 0.0804 * visibleDown;
                    double middle1 = 0.3087 * visibleDown;
                    double middle2 = 0.65 * visibleDown;
                    // Group 0 needs dy at least 0.0804 of visibleDown and dx at most 0.2908 of it.
                    // These are independent ifs, so one call can report every group: with
                    // visibleDown 1000, dx 0 and dy 700 all three fire; with dy 500 only the first
                    // two.
                    if (!(dy < middle) && !(dx > 0.2908 * visibleDown)){
                        for (int i = 0; i <= 0; i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "5：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    }

                    // Group 1 spans 0.3087 to 0.6266 of visibleDown and covers books 1 to 3.
                    if (!(dy < middle1) && !(dx > 0.6266 * visibleDown)) {
                        for (int i = 1; i <= 3; i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "6：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    }

                    // Group 2 spans 0.65 to 0.9613 of visibleDown and covers books 4 to 6.
                    if (!(dy < middle2) && !(dx > visibleDown * 0.9613)) {
                        for (int i = 4; i <= 6; i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "7：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    }

                }else if(item instanceof RankNew21WrapperBean){
                    LogUtils.log("onFirstShow","每日尝鲜 visibleTop=" + dx + " visibleDown=" + dy);
                    if (((RankNew21WrapperBean) item).data == null || ((RankNew21WrapperBean) item).data.list == null) {
                        return;
                    }
                    // Each row's band runs from (i*116+50)/total to ((i+1)*116+50)/total of
                    // visibleDown, where total is count*116+54.
                    int count = ((RankNew21WrapperBean) item).data.list.size();
                    for(int i = 0; i < ((RankNew21WrapperBean) item).data.list.size(); i++){
                        double total = count * 116 + 54;
                        double startMiddle = (i * 116 + 50) * 1.0 / total * visibleDown;
                        double endMiddle = visibleDown * (((i + 1) * 116 + 50) * 1.0 / total);
                        // Rows whose band does not overlap dx to dy are skipped. With count 3 and
                        // visibleDown 804, row 0 spans 100 to 332; for dx 0 and dy 804 row 0
                        // qualifies, is reported, and the return stops the loop.
                        if (dy < startMiddle || dx > endMiddle) {
                            continue;
                        }
                        LogUtils.log("RankNewWrapperBean onFirstShow explore: ", "layer " + i);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("book_id", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.id));
                            jsonObject.put("upack", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.upack));
                            jsonObject.put("cpack", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                long duration = System.currentTimeMillis() - baseTime;
                                LogUtils.d("书城上报",  "8：" + duration + " - " + channelId + " - " + ((RankNew21WrapperBean) item).data.list.get(i).bookObject.name);
                                jsonObject.put("duration", duration);
                            }
                        } catch (Exception ex) {
                        }
                        if(((RankNew21WrapperBean) item).mChannelKey == 32){
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) item).data.key, "wkr35102_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                            return;
                        } else if (((RankNew21WrapperBean) item).mChannelKey == 31) {
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) item).data.key, "wkr35101_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                            return;
                        } else {
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) item).data.key, "wkr35103_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onScrollDown(int dx, int dy, int visibleTop, int visibleDown, int startPosition) {
                if (isScrolling) {
                    isScrolling = false;
                    if (channelId <=0 && getArguments() !=null){
                        channelId = getArguments().getInt("channel_key");
                    }
                    if (BookMallStatUtil.getInstance().isReportChannel(channelId)){
                        BookMallStatUtil.getInstance().reportSlide(extSourceId, getPageCode(), getPageCode() + "01", 1);
                    }
                }

                Object item = typeAdapter.getItem(startPosition);
                // Scrolled-out geometry goes to the shared control before the per-type checks
                // below.
                reportShowControl.reportScrolledOut(item, dx, dy, visibleTop, visibleDown);

                if (item instanceof RankSixWrapperBean) {
                    LogUtils.log("onDown", "完结好书 dy=" + dx + " visibleTop=" + dy + " visibleDown=" + visibleTop);
                    // The bands are the group ends used in onItemFullyVisible. With visibleDown
                    // 1000 the first is 290.8; dy 280 and dx -20 give 300, so book 0 is reported.
                    // The else-if chain reports one group per callback.
                    double middle = 0.2908 * visibleDown;
                    double middle1 = 0.6266 * visibleDown;
                    double middle2 = visibleDown * 0.9613;
                    if (dy <= middle && dy - dx > middle) {
                        for (int i = 0; i <= 0; i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "1：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    } else if (dy <= middle1 && dy - dx > middle1) {
                        for (int i = 1; i <= 3; i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "2：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    } else if (dy <= middle2 && dy - dx > middle2) {
                        for (int i = 4; i <= 6; i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankSixWrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "3：" + duration + " - " + channelId + " - " + ((RankSixWrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            NewStat.getInstance().onShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) item).data.key, "wkr33702_" + ((RankSixWrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    }
                } else if (item instanceof RankNew21WrapperBean) {
                    LogUtils.log("onDown", "每日尝鲜 dy=" + dx + " visibleTop=" + dy + " visibleDown=" + visibleTop);
                    if (((RankNew21WrapperBean) item).data == null || ((RankNew21WrapperBean) item).data.list == null) {
                        return;
                    }
                    // Each row's threshold is its band end, ((i+1)*116+50)/(count*116+54) of
                    // visibleDown; with count 3 and visibleDown 804 row 0 ends at 332. The first
                    // row crossed is reported, then the callback returns.
                    int count = ((RankNew21WrapperBean) item).data.list.size();
                    for (int i = 0; i < ((RankNew21WrapperBean) item).data.list.size(); i++) {
                        double middle3 = visibleDown * (((i + 1) * 116 + 50) * 1.0 / (count * 116 + 54));
                        if (dy <= middle3 && dy - dx > middle3) {
                            LogUtils.log("RankNewWrapperBean onDown explore: ", "layer " + i);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("book_id", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.id));
                                jsonObject.put("upack", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.upack));
                                jsonObject.put("cpack", String.valueOf(((RankNew21WrapperBean) item).data.list.get(i).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                    long duration = System.currentTimeMillis() - baseTime;
                                    LogUtils.d("书城上报",  "4：" + duration + " - " + channelId + " - " + ((RankNew21WrapperBean) item).data.list.get(i).bookObject.name);
                                    jsonObject.put("duration", duration);
                                }
                            } catch (Exception ex) {
                            }
                            // Same mChannelKey routing as in onScrollUp, under the fixed page code
                            // "wkr351".
                            if(((RankNew21WrapperBean) item).mChannelKey == 32){
                                NewStat.getInstance().onShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) item).data.key, "wkr35102_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                                return;
                            } else if (((RankNew21WrapperBean) item).mChannelKey == 31) {
                                NewStat.getInstance().onShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) item).data.key, "wkr35101_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                                return;
                            } else {
                                NewStat.getInstance().onShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) item).data.key, "wkr35103_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                                return;
                            }
                        }
                    }
                } else if (item instanceof CartoonExcellentWrapperBean) {
                    // Bands at 0.28 and 0.68 of visibleDown: the first reports items 0 and 1, the
                    // second items 2 and 3, each only if the nested adapter holds enough items.
                    try{
                        List<CartoonLikeBean> items = excellentAdapter.getItems();
                        double high = 0.28 * visibleDown;
                        double low = visibleDown * 0.68;
                        if (dy <= high && dy - dx > high) {
                            if (items.size() >= 2) {
                                for (int i = 0; i < 2; i++) {
                                    CartoonLikeBean cartoon = items.get(i);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("comic_id",cartoon.getId());
                                    NewStat.getInstance().onShow(extSourceId,getPageCode(),getPageCode()+"_"+cartoon.getKey(),getPageCode()+"_"+cartoon.getKey()+"01","",System.currentTimeMillis(),jsonObject);
                                }
                            }

                        }
                        else if (dy <= low && dy - dx > low) {
                            if (items.size() >= 4) {
                                for (int i = 2; i < 4; i++) {
                                    CartoonLikeBean cartoon = items.get(i);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("comic_id",cartoon.getId());
                                    NewStat.getInstance().onShow(extSourceId,getPageCode(),getPageCode()+"_"+cartoon.getKey(),getPageCode()+"_"+cartoon.getKey()+"01","",System.currentTimeMillis(),jsonObject);
                                }
                            }
                        }

                    }catch (Exception e){

                    }

                } else if (item instanceof CartoonStoreHouseWrapperBean) {
                    try{
                        List<CartoonLikeBean> items = storeHouseAdapter.getItems();
                        // The 0.65 band (items 3 to 5) is tested before the 0.26 band (items 0 to
                        // 2). If one callback crosses both, the else-if reports only items 3 to 5.
                        double remove = 0.65 * visibleDown;
                        double remove2 = visibleDown * 0.26;
                        if (dy <= remove && dy - dx > remove) {
                            if (items.size() >= 6) {
                                for (int i = 3; i < 6; i++) {
                                    CartoonLikeBean cartoon = items.get(i);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("comic_id", cartoon.getId());
                                    NewStat.getInstance().onShow(extSourceId, getPageCode(), getPageCode() + "_" + cartoon.getKey(), getPageCode() + "_" + cartoon.getKey() + "01", "", System.currentTimeMillis(), jsonObject);
                                }
                            }
                        } else if (dy <= remove2 && dy - dx > remove2) {
                            if (items.size() >= 3) {
                                for (int i = 0; i < 3; i++) {
                                    CartoonLikeBean cartoon = items.get(i);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("comic_id", cartoon.getId());
                                    NewStat.getInstance().onShow(extSourceId, getPageCode(), getPageCode() + "_" + cartoon.getKey(), getPageCode() + "_" + cartoon.getKey() + "01", "", System.currentTimeMillis(), jsonObject);
                                }
                            }
                        }
                    }catch (Exception e){

                    }

                }

            }

        }) {
            // The extra override keeps the base listener's handling and then tracks whether the
            // list is being dragged.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView state 1 is dragging; settling and idle both clear the flag, so a
                // slide report is sent at most once per drag.
                isScrolling = newState == 1;
            }
        };
        // The layout receives the states as BR.vm along with the adapter, a two-column vertical
        // staggered layout manager, the item decoration and the show listener.
        return new DataBindingConfig(R.layout.novel_fragment_rank, BR.vm, states)
                .addBindingParam(BR.adapter, typeAdapter)
                .addBindingParam(BR.pageCallback, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.itemDecoration, new NovelFeedGridSpacingItemDecoration())
                .addBindingParam(BR.layoutManager, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                .addBindingParam(BR.itemShowListener, itemShowListener)
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    // A pull-to-refresh reloads the first page and posts 0 to the two visibility
                    // channels on LiveDataBus.
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        requestFirstPage();
                        LiveDataBus.get().with("rank_classic_select_visible").setValue(0);
                        LiveDataBus.get().with("rank_eight_wrapper_visible").setValue(0);
                    }

                    // Load-more asks for currentPage; its result arrives in applyRankSummary and
                    // is appended.
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestPage();
                    }
                });
    }

    /**
     * All three view models are fragment-scoped. The report control is given callbacks, not
     * values, so it always sees the fragment's current fields.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankStates.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
        viewModel = getFragmentScopeViewModel(CartoonNovelFragmentViewModel.class);
        reportShowControl = new NovelRankReportShowControl(
                new NovelRankReportShowControl.IArgumentConfig() {
                    @Override
                    public @Nullable
                    String getPageName() {
                        // extSourceId is not declared in this class; it is returned as it stands
                        // at call time.
                        return NovelRankFragment.this.extSourceId;
                    }

                    @Override
                    public int getRankType() {
                        // Reports the effective channel, so once a sound switch sets
                        // rankTypeOverride to 31 or 32 the control uses that value.
                        return getRankChannelId();
                    }

                    @Override
                    public int getChannelId() {
                        return NovelRankFragment.this.channelId;
                    }

                    @NonNull
                    @Override
                    public String getStatPrefix() {
                        return NovelRankFragment.this.getPageCode();
                    }
                }
        );
    }

    /**
     * Besides returning the code, each call fills channelId when needed and writes topPaddingShown
     * from the arguments, so states must already exist. The code depends only on channelId: 21
     * gives "wkr361", 23 gives "wkr352_23", and an unknown value, including -1 without arguments,
     * gives "wkr337".
     */
    @Override
    public String getPageCode() {
        if (channelId <= 0 && getArguments() != null) {
            channelId = getArguments().getInt("channel_key");
        }
        if (getArguments() != null) {
            states.topPaddingShown.set(getArguments().getBoolean("is_show_top_padding", true));
        }
        LogUtils.d("tagOak", "novel rank: " + channelId);

        switch (channelId) {
            case 21:
                return "wkr361";
            case 22:
                return "wkr362";
            case 23:
            case 24:
                return "wkr352_" + channelId;
            case 26:
            case 31:
            case 32:
                return "wkr351";
            case 33:
            case 34:
            case 35:
                return "wkr357";
            case 36:
                return "wkr407";
            default:
                return "wkr337";

        }
    }

    /**
     * The request is sent before the page state switches to loading; either way the loading state
     * is set in the same call.
     */
    @Override
    public void onRetryClick() {
        requestFirstPage();
        states.pageState.set(WsDefaultView.STATE_LOADING);
    }

    /**
     * Uses the argument key unless there are no arguments or rankTypeOverride is above 0. With key
     * 26 and override -1 it returns 26; with override 31 it returns 31; without arguments it
     * returns the override, which may be -1.
     */
    public final int getRankChannelId() {
        return (getArguments() != null && rankTypeOverride <= 0)
                ? getArguments().getInt("channel_key")
                : rankTypeOverride;
    }

    /**
     * Without an override this reads the arguments directly, so it assumes they are present.
     */
    public final void requestPage() {
        if (rankTypeOverride > 0) {
            requester.loadBookMallPage(rankTypeOverride, currentPage);
        } else {
            requester.loadBookMallPage(getArguments().getInt("channel_key"), currentPage);
        }
    }

    /**
     * Returns without requesting when there are no arguments. Otherwise it clears pendingRefresh,
     * moves the adapter's current position back to 0 and requests the first page; the result goes
     * to applyRankData, which clears the old content.
     */
    public final void requestFirstPage() {
        if (getArguments() == null) {
            return;
        }
        if (channelId <= 0) {
            channelId = getArguments().getInt("channel_key");
        }
        this.pendingRefresh = false;
        typeAdapter.setCurrentPosition(0);
        if (rankTypeOverride > 0) {
            requester.loadBookMall(rankTypeOverride);
        } else {
            requester.loadBookMall(getArguments().getInt("channel_key"));
        }
    }

    /**
     * Every observer uses the view lifecycle owner, so they stop with the view and are added again
     * if the view is recreated.
     */
    public final void bindViewModelObservers() {
        requester.getBookMallResult().observe(getViewLifecycleOwner(), this::applyRankData);
        requester.getBookMallPageResult().observe(getViewLifecycleOwner(), this::applyRankSummary);
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onNetworkChanged);
        // The three cartoon states are observed with the view lifecycle owner, like the results
        // above.
        viewModel.getExcellentList().observe(getViewLifecycleOwner(), this::onExcellentStateChanged);
        viewModel.getRecommendList().observe(getViewLifecycleOwner(), this::onRecommendStateChanged);
        viewModel.getStoreHouseList().observe(getViewLifecycleOwner(), this::onStoreHouseStateChanged);
    }

    /**
     * Child-click ids separate the rank "more" container, the shelf "more" container and the
     * choice "more" container; whole-row clicks on the outer adapter go to
     * onChoiceOrLikeItemClick.
     */
    public final void bindAdapterClicks() {
        typeAdapter.addOnItemChildClickListener(R.id.ll_ct_rank_more_container, this::onRankMoreClick);
        excellentAdapter.setOnItemClickListener(this::onExcellentItemClick);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        typeAdapter.addOnItemChildClickListener(R.id.ll_ct_more_container, this::onMoreButtonClick);
        typeAdapter.addOnItemChildClickListener(R.id.ll_icr_item_more_container, this::onChoiceItemClick);
        storeHouseAdapter.setOnItemClickListener(this::onStoreHouseItemClick);
        typeAdapter.setOnItemClickListener(this::onChoiceOrLikeItemClick);

    }

    /**
     * The rank id is parsed from the pager bean at selectedTabIndex while the route is built. If
     * anything in the block throws, the exception is swallowed and neither the navigation nor the
     * later click event happens.
     */
    private void onRankMoreClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            ARouter.getInstance().build("/novel/rank/complete")
                    .withInt("channel_id", channelId)
                    .withInt("rank_id", Integer.parseInt(rankPagerAdapter.getBean(selectedTabIndex).getRankId()))
                    .navigation(Utils.getContext());

            // Only a CartoonRankWrapperBean row is recorded. With page code "wkr351", key "k" and
            // rank id "7", the section is "wkr351_k_7" and the element is that string plus "02".
            Object item = baseQuickAdapter.getItem(position);
            if (item instanceof CartoonRankWrapperBean) {
                String section = getPageCode() + "_" + ((CartoonRankWrapperBean) item).getKey() + "_" + rankPagerAdapter.getBean(selectedTabIndex).getRankId();
                NewStat.getInstance().recordPosition(section);
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "02", "", System.currentTimeMillis(), null);
            }
        } catch (Exception e) {
        }

    }

    /**
     * A null or empty id becomes 0. The position is recorded before the detail page opens; item
     * clicks use the element suffix "01" and more-button clicks use "02".
     */
    private void onExcellentItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CartoonLikeBean item = (CartoonLikeBean) baseQuickAdapter.getItem(position);
        long id = (item != null && item.getId() != null && !item.getId().isEmpty()) ? Long.parseLong(item.getId()) : 0;
        String section = getPageCode() + "_" + item.getKey();
        NewStat.getInstance().recordPosition(section);
        JumpPageUtil.openComicDetail(id);
        JSONObject object = new JSONObject();
        try {
            object.put("comic_id", id);
            NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
        } catch (JSONException e) {
        }

    }

    /**
     * Same flow as the excellent items, for the hot-recommend nested adapter.
     */
    private void onRecommendItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CartoonLikeBean item = (CartoonLikeBean) baseQuickAdapter.getItem(position);
        long id = (item != null && item.getId() != null && !item.getId().isEmpty()) ? Long.parseLong(item.getId()) : 0;
        String section = getPageCode() + "_" + item.getKey();
        NewStat.getInstance().recordPosition(section);
        JumpPageUtil.openComicDetail(id);
        try {
            JSONObject object = new JSONObject();
            object.put("comic_id", id);
            NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
        } catch (JSONException e) {
        }

    }

    /**
     * The tab key goes into the shared paramBean before either action. A row with a refresh icon
     * reloads its nested list through the view model with the two trailing arguments as 0;
     * otherwise the cartoon list opens. The click event is recorded in both cases.
     */
    private void onMoreButtonClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object item = baseQuickAdapter.getItem(position);
        if (item instanceof CartoonHotWrapperBean) {
            paramBean.setTabKey(((CartoonHotWrapperBean) item).getKey());
            if (((CartoonHotWrapperBean) item).getRightRefreshIcon()) {
                if (paramBean != null && paramBean.getTabKey() != null) {
                    viewModel.refreshRecommendList(paramBean.getTabKey(), paramBean.getChannelKey(), 0, 0);
                }
            } else {
                openCartoonList("category_hot_recommend", ((CartoonHotWrapperBean) item).getTitle());
            }
            try {
                String section = getPageCode() + "_" + ((CartoonHotWrapperBean) item).getKey();
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "02", "", System.currentTimeMillis(), null);
            } catch (Exception e) {
            }

        } else if (item instanceof CartoonStoreHouseWrapperBean) {
            // Same pattern for store-house rows, refreshing storeHouseList or opening the
            // "category_store_house" list.
            paramBean.setTabKey(((CartoonStoreHouseWrapperBean) item).getKey());
            if (((CartoonStoreHouseWrapperBean) item).getRightRefreshIcon()) {
                if (paramBean != null && paramBean.getTabKey() != null) {
                    viewModel.refreshStoreHouseList(paramBean.getTabKey(), paramBean.getChannelKey(), 0, 0);
                }
            } else {
                openCartoonList("category_store_house", ((CartoonStoreHouseWrapperBean) item).getTitle());
            }
            try {
                String section = getPageCode() + "_" + ((CartoonStoreHouseWrapperBean) item).getKey();
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "02", "", System.currentTimeMillis(), null);
            } catch (Exception e) {
            }

        } else if (item instanceof CartoonExcellentWrapperBean) {
            // Same pattern for excellent rows, refreshing excellentList or opening the
            // "category_excellent" list.
            paramBean.setTabKey(((CartoonExcellentWrapperBean) item).getKey());
            if (((CartoonExcellentWrapperBean) item).getRightRefreshIcon()) {
                if (paramBean != null && paramBean.getTabKey() != null) {
                    viewModel.refreshExcellentList(paramBean.getTabKey(), paramBean.getChannelKey(), 0, 0);
                }
            } else {
                openCartoonList("category_excellent", ((CartoonExcellentWrapperBean) item).getTitle());
            }
            try {
                String section = getPageCode() + "_" + ((CartoonExcellentWrapperBean) item).getKey();
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "02", "", System.currentTimeMillis(), null);
            } catch (Exception e) {
            }

        }

    }

    /**
     * Opens the choice list with paramBean parcelled, after the tab key is overwritten with the
     * tapped choice's key.
     */
    private void onChoiceItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object item = baseQuickAdapter.getItem(position);
        if (item instanceof CartoonChoiceBean) {
            paramBean.setTabKey(((CartoonChoiceBean) item).getKey());
            ARouter.getInstance().build("/cartoon/choiceList")
                    .withParcelable("key_param_bean", paramBean)
                    .navigation();
            try {
                String section = getPageCode() + "_" + ((CartoonChoiceBean) item).getKey();
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "02", "", System.currentTimeMillis(), null);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Same flow as the other nested item clicks, for the store-house adapter.
     */
    private void onStoreHouseItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CartoonLikeBean item = (CartoonLikeBean) baseQuickAdapter.getItem(position);
        long id = (item != null && item.getId() != null && !item.getId().isEmpty()) ? Long.parseLong(item.getId()) : 0;
        String section = getPageCode() + "_" + item.getKey();
        NewStat.getInstance().recordPosition(section);
        JumpPageUtil.openComicDetail(id);

        try {
            JSONObject object = new JSONObject();
            object.put("comic_id", id);
            NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
        } catch (JSONException e) {
        }

    }

    /**
     * Whole-row clicks on the outer adapter: only CartoonChoiceBean and CartoonLikeBean rows
     * respond, with the same record, open and click-event steps as the nested items.
     */
    private void onChoiceOrLikeItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object item = baseQuickAdapter.getItem(position);
        if (item instanceof CartoonChoiceBean) {
            long id = (item != null && ((CartoonChoiceBean) item).getId() != null && !((CartoonChoiceBean) item).getId().isEmpty()) ? Long.parseLong(((CartoonChoiceBean) item).getId()) : 0;
            String section = getPageCode() + "_" + ((CartoonChoiceBean) item).getKey();
            NewStat.getInstance().recordPosition(section);
            JumpPageUtil.openComicDetail(id);
            try {
                JSONObject object = new JSONObject();
                object.put("comic_id", id);
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
            } catch (Exception e) {
            }
        } else if (item instanceof CartoonLikeBean) {
            long id = (item != null && ((CartoonLikeBean) item).getId() != null && !((CartoonLikeBean) item).getId().isEmpty()) ? Long.parseLong(((CartoonLikeBean) item).getId()) : 0;
            String section = getPageCode() + "_" + ((CartoonLikeBean) item).getKey();
            NewStat.getInstance().recordPosition(section);
            JumpPageUtil.openComicDetail(id);
            try {
                JSONObject object = new JSONObject();
                object.put("comic_id", id);
                NewStat.getInstance().onClick(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
            } catch (Exception e) {
            }
        }
    }

    /**
     * paramBean is parcelled as it stands, so callers set its tab key first.
     */
    public final void openCartoonList(String category, String title) {
        ARouter.getInstance().build("/cartoon/list")
                .withString("key_title", title)
                .withString("key_category", category)
                .withParcelable("key_param_bean", paramBean)
                .navigation();
    }

    /**
     * Reports the interval that began at baseTime, then starts a new one and records it. On the
     * first call baseTime is still 0 and is passed as is. Show events add a duration only once
     * baseTime is above 0.
     */
    public final void reportStayTime(){
        if (channelId <=0 && getArguments() !=null){
            channelId = getArguments().getInt("channel_key");
        }
        BookMallStatUtil.getInstance().reportStay(channelId, baseTime);
        baseTime = System.currentTimeMillis();
        BookMallStatUtil.getInstance().recordStayTime(channelId, baseTime);
    }

    @Override
    public boolean isPageHidden() {
        return isHidden;
    }

    /**
     * Reloads on the first visible moment, or on channel 19 when an event was deferred through
     * pendingRefresh; both flags are then cleared.
     */
    public final void onPageVisible() {
        StatusBarStyleUtil.setStyle(getActivity(), StatusBarStyleUtil.STYLE_DARK_ICONS);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (firstLoad || (pendingRefresh && channelId == 19)) {
            requestFirstPage();
            firstLoad = false;
            pendingRefresh = false;
        }
    }

    /**
     * Reloads only when the empty view is showing the no-network state and no load is running.
     * Unboxing available assumes the bus never posts null.
     */
    private void onNetworkChanged(Boolean available) {
        // 无网络状态下网络恢复后重新加载
        if (states.pageState.get() != WsDefaultView.STATE_LOADING && available && states.emptyVisible.get() && states.pageState.get() == WsDefaultView.STATE_NO_NETWORK) {
            states.emptyVisible.set(true);
            states.pageState.set(WsDefaultView.STATE_LOADING);
            requestFirstPage();
        }
    }

    /**
     * Every first-page result first clears the outer list, the nested lists, the view model's
     * pages, the pager beans, the cached select fragment for this channel and the feed counters,
     * so a failed reload leaves an empty list behind the error view.
     */
    private void applyRankData(DataResult<BookMallRespBean.DataBean> result) {
        itemShowListener.reset(null);
        typeAdapter.submitList(null);
        viewModel.resetPages();
        excellentAdapter.submitList(null);
        recommendAdapter.submitList(null);
        storeHouseAdapter.submitList(null);
        rankPagerAdapter.setBeans(null);
        NovelRankRankSelectFragment.fragmentsByChannel.remove(getRankChannelId());
        feedKey = "";
        feedItemIndex = 0;

        // Failure picks the error or no-network state from current connectivity and shows the
        // empty view.
        if (!result.getResponseStatus().isSuccess()) {
            // 加载失败显示空布局
            if (NetworkUtils.isConnected()) {
                // 加载失败
                states.pageState.set(WsDefaultView.STATE_ERROR);
            } else {
                // 无网络
                states.pageState.set(WsDefaultView.STATE_NO_NETWORK);
            }
            states.emptyVisible.set(true);
            states.dataLoaded.set(true);
            return;
        }

        // The show listener is attached to the adapter's RecyclerView again after the reset above.
        if (itemShowListener != null && typeAdapter != null) {
            typeAdapter.getRecyclerView();
            itemShowListener.attach(typeAdapter.getRecyclerView());
        }

        // Only the first view type 27 block becomes the hot row; later ones use the store-house
        // style.
        boolean firstHotTitle = true;
        // Each block is checked against every view type below, so rows appear in response order
        // and a block matching no type is dropped.
        for (CommonRankBean rankBean : result.getResult().list) {
            // View type 23 is added only while the MMKV flag is true, and a missing flag counts as
            // true.
            if (rankBean.viewType == 23 && MMKVUtils.getInstance().getBoolean("mmkv_common_key_sex_preference_main_flag",true)) {
                typeAdapter.add(new RankPreferenceWrapperBean() {{
                    data = rankBean;
                    channelKey = NovelRankFragment.this.getRankChannelId();
                }});
            }

            if (rankBean.viewType == 11) {
                typeAdapter.add(new RankLanternWrapperBean() {{
                    data = rankBean;
                    channelKey = NovelRankFragment.this.getRankChannelId();
                }});
            }

            if (rankBean.viewType == 24) {
                typeAdapter.add(new RankBannerWrapperBean() {{
                    data = rankBean;
                    channelKey = NovelRankFragment.this.getRankChannelId();
                }});
            }

            // When the override is above 0 this equals getRankChannelId(), since that method
            // returns the override in that case.
            if (rankBean.viewType == 19) {
                typeAdapter.add(new RankSoundLanternWrapperBean() {{
                    data = rankBean;
                    channelKey = rankTypeOverride > 0
                            ? rankTypeOverride
                            : NovelRankFragment.this.getRankChannelId();

                }});
            }

            // 尝鲜
            if (rankBean.viewType == 21) {
                // mChannelKey falls back to channelId, not the argument key; the scroll code
                // routes this row's events by this value being 31, 32 or anything else.
                typeAdapter.add(new RankNew21WrapperBean() {{
                    data = rankBean;
                    mChannelKey = rankTypeOverride != -1 ? rankTypeOverride : NovelRankFragment.this.channelId;
                }});
            }

            // 榜单
            if (rankBean.viewType == 12) {
                typeAdapter.add(new RankRankWrapperBean() {{
                    data = rankBean;
                    channelKey = NovelRankFragment.this.getRankChannelId();
                    fragmentActivity = NovelRankFragment.this.getActivity();
                }});
            }

            // View types 5, 7 and 15 are wrapped with their data only, without a channel key.
            if (rankBean.viewType == 5) {
                typeAdapter.add(new RankHotWrapperBean() {{
                    data = rankBean;
                }});
            }

            // 完结好书
            if (rankBean.viewType == 7) {
                typeAdapter.add(new RankSixWrapperBean() {{
                    data = rankBean;
                }});
            }

            // Feed items are batched and added together. The header is added only while
            // feedItemIndex is 0, so with two items they get indexes 0 and 1, the counter ends at
            // 2, and a later page continues at 2 without a second header.
            if (rankBean.viewType == 8) {
                List<RankFeedWrapperBean> feedItems = new ArrayList<>();
                for (CommonRankItemBean bean : rankBean.list) {
                    if (feedItemIndex == 0) {
                        typeAdapter.add(new NewRankFeedHeaderBean() {{
                            headerText = rankBean.title;
                            pageCode = NovelRankFragment.this.getPageCode();
                        }});
                    }
                    feedItems.add(new RankFeedWrapperBean() {{
                        data = bean;
                        index = feedItemIndex;
                        channelKey = NovelRankFragment.this.channelId;
                    }});
                    feedItemIndex++;
                }
                feedKey = rankBean.key;
                typeAdapter.addAll(feedItems);
            }

            // Story-feed items share feedItemIndex with the feed, so their indexes continue from
            // the last feed item.
            if (rankBean.viewType == 20) {
                List<RankStoryFeedWrapperBean> storyFeedItems = new ArrayList<>();
                for (CommonRankItemBean bean : rankBean.list) {
                    storyFeedItems.add(new RankStoryFeedWrapperBean() {{
                        data = bean;
                        index = feedItemIndex;
                        title = rankBean.title;
                        key = rankBean.key;
                    }});
                    feedItemIndex++;
                }
                typeAdapter.addAll(storyFeedItems);
            }

            // 经典精选
            if (rankBean.viewType == 13) {
                typeAdapter.add(new RankClassicSelectBean() {{
                    data = rankBean;
                    channelKey = NovelRankFragment.this.getRankChannelId();
                }});
            }

            if (rankBean.viewType == 14) {
                typeAdapter.add(new RankEightWrapperBean() {{
                    data = rankBean;
                    channelKey = NovelRankFragment.this.getRankChannelId();
                }});
            }

            if (rankBean.viewType == 15) {
                typeAdapter.add(new RankTanTanWrapperBean() {{
                    data = rankBean;
                }});
            }

            // 漫画排行榜
            if (rankBean.viewType == 26) {
                // Returning here ends applyRankData, so later blocks and the dataLoaded and
                // empty-state updates at the end are skipped.
                if (getActivity() == null) {
                    return;
                }
                // A fresh pager adapter replaces the one cleared above, and typeAdapter is pointed
                // at it before beans are set.
                rankPagerAdapter = new CartoonRankFragmentPagerAdapter(getActivity());
                typeAdapter.updateRankPagerAdapter(rankPagerAdapter);
                ArrayList<CartoonRankFragmentPagerAdapter.AdapterBean> adapterBeans = new ArrayList<>();
                ArrayList<CartoonRankWrapperBean.CartoonRankTabBean> tabBeans = new ArrayList<>();
                List<CartoonRankItemAdapter> rankItemAdapters = new ArrayList<>();
                // Each rank in the block yields one tab bean, one list of comic items and one
                // pager page keyed by the rank id as a string.
                for (int i = 0; i < rankBean.list.size(); i++) {
                    ArrayList<CartoonRankWrapperBean.CartoonRankItemBean> items = new ArrayList<>();
                    tabBeans.add(new CartoonRankWrapperBean.CartoonRankTabBean(String.valueOf(rankBean.list.get(i).rankObject.rank_id), rankBean.list.get(i).rankObject.rank_name));
                    // A rank whose comic list is null or empty still gets a tab and a page, with
                    // no items.
                    if (!rankBean.list.isEmpty() && rankBean.list.get(i).rankObject.comicList != null && !rankBean.list.get(i).rankObject.comicList.isEmpty()) {
                        for (int j = 0; j < rankBean.list.get(i).rankObject.comicList.size(); j++) {
                            CommonRankItemBean.CartoonRankBean comicBean = rankBean.list.get(i).rankObject.comicList.get(j);
                            items.add(new CartoonRankWrapperBean.CartoonRankItemBean(
                                    rankBean.key,
                                    "" + rankBean.list.get(i).rankObject.comicList.get(j).getId(),
                                    String.valueOf(rankBean.list.get(i).rankObject.rank_id),
                                    comicBean.getName(),
                                    comicBean.getDescription(),
                                    comicBean.getCover(),
                                    String.valueOf(comicBean.getMarkType()),
                                    "",
                                    ""
                            ));
                        }
                    }
                    CartoonRankItemAdapter adapter = new CartoonRankItemAdapter();
                    adapter.addAll(items);
                    rankItemAdapters.add(adapter);
                    adapterBeans.add(new CartoonRankFragmentPagerAdapter.AdapterBean(String.valueOf(rankBean.list.get(i).rankObject.rank_id), CartoonRankItemFragment.newInstance(rankBean.key, channelId,rankBean.list.get(i).rankObject.rank_id, items)));
                }
                // The wrapper row is added after the pager beans are set, and carries only the
                // block key and the tabs.
                rankPagerAdapter.setBeans(adapterBeans);
                typeAdapter.add(new CartoonRankWrapperBean(rankBean.key, tabBeans));
            }

            if (rankBean.viewType == 30) {
                // Uses the refresh text when hasRefreshBtn is 1 and the more text otherwise; every
                // choice item carries the block's key, title and button state.
                String sourceText = rankBean.hasRefreshBtn == 1
                        ? rankBean.hasRefreshBtnText
                        : rankBean.hasMoreBtnText;
                for (int i = 0; i < rankBean.list.size(); i++) {
                    CartoonChoiceBean choice = new CartoonChoiceBean(
                            String.valueOf(rankBean.list.get(i).cartoonBean.getId()),
                            rankBean.key, sourceText,
                            rankBean.hasRefreshBtn == 1,
                            rankBean.title,
                            rankBean.list.get(i).cartoonBean.getCoverHorizontal(),
                            rankBean.list.get(i).cartoonBean.getName(),
                            rankBean.list.get(i).cartoonBean.getIntro()
                    );
                    typeAdapter.add(choice);
                }
            }

            // For a response with blocks 27, 27 and 32, the first goes to recommendAdapter as the
            // hot row, and the second and the 32 block are both appended to storeHouseAdapter,
            // each with its own wrapper row.
            if (rankBean.viewType == 27
                    || rankBean.viewType == 29
                    || rankBean.viewType == 32
                    || rankBean.viewType == 28) {
                List<CartoonLikeBean> items = new ArrayList<>();
                CartoonViewType viewType = null;
                if (rankBean.viewType == 27) {
                    // 第一个 27 作为热门，其余按仓库样式展示
                    if (firstHotTitle) {
                        viewType = CartoonViewType.VIEW_TYPE_HOT;
                        firstHotTitle = false;
                    } else {
                        viewType = CartoonViewType.VIEW_TYPE_STORE_HOUSE;
                    }
                } else if (rankBean.viewType == 29) {
                    viewType = CartoonViewType.VIEW_TYPE_EXCELLENT;
                } else if (rankBean.viewType == 32) {
                    viewType = CartoonViewType.VIEW_TYPE_STORE_HOUSE;
                } else if (rankBean.viewType == 28) {
                    viewType = CartoonViewType.VIEW_TYPE_LIKE;
                }
                CartoonViewType finalViewType = viewType;
                for (int i = 0; i < rankBean.list.size(); i++) {
                    // Only the excellent style uses the horizontal cover; every other style uses
                    // the normal cover.
                    String imageUrl = finalViewType == CartoonViewType.VIEW_TYPE_EXCELLENT
                            ? rankBean.list.get(i).cartoonBean.getCoverHorizontal()
                            : rankBean.list.get(i).cartoonBean.getCover();
                    items.add(new CartoonLikeBean(
                            rankBean.key,
                            String.valueOf(rankBean.list.get(i).cartoonBean.getId()),
                            imageUrl,
                            rankBean.list.get(i).cartoonBean.getName(),
                            rankBean.list.get(i).cartoonBean.getIntro(),
                            String.valueOf(rankBean.list.get(i).cartoonBean.getCornerMarkType()),
                            finalViewType
                    ));
                }
                String sourceText = rankBean.hasRefreshBtn == 1
                        ? rankBean.hasRefreshBtnText
                        : rankBean.hasMoreBtnText;
                // Hot, excellent and store-house blocks put their items in a nested adapter and
                // add one wrapper row; the like style adds a title row and then each item as its
                // own outer row.
                if (finalViewType == CartoonViewType.VIEW_TYPE_HOT) {
                    recommendAdapter.addAll(items);
                    typeAdapter.add(new CartoonHotWrapperBean(rankBean.key, rankBean.title, sourceText, rankBean.hasRefreshBtn == 1));
                } else if (finalViewType == CartoonViewType.VIEW_TYPE_EXCELLENT) {
                    excellentAdapter.addAll(items);
                    typeAdapter.add(new CartoonExcellentWrapperBean(rankBean.key, rankBean.title, sourceText, rankBean.hasRefreshBtn == 1));
                } else if (finalViewType == CartoonViewType.VIEW_TYPE_STORE_HOUSE) {
                    storeHouseAdapter.addAll(items);
                    typeAdapter.add(new CartoonStoreHouseWrapperBean(rankBean.key, rankBean.title, sourceText, rankBean.hasRefreshBtn == 1));
                } else if (finalViewType == CartoonViewType.VIEW_TYPE_LIKE) {
                    typeAdapter.add(new CartoonLikeTitleWrapperBean(rankBean.key, rankBean.title));
                    typeAdapter.addAll(items);
                }
            }
        }

        // currentPage comes from this response even when the list ends up empty. Empty content
        // sets the empty state but leaves emptyVisible as it was.
        states.dataLoaded.set(true);
        currentPage = result.getResult().page;
        if (typeAdapter.getItemCount() > 0) {
            states.emptyVisible.set(false);
            states.contentVisible.set(true);
        } else {
            // 数据为空
            states.pageState.set(WsDefaultView.STATE_EMPTY);
            states.contentVisible.set(false);
        }
    }

    /**
     * Appends a load-more page. extraDataLoaded is set even on failure, and a failure leaves the
     * list and currentPage unchanged.
     */
    private void applyRankSummary(DataResult<BookMallRespBean.DataBean> result) {
        states.extraDataLoaded.set(true);
        if (!result.getResponseStatus().isSuccess()) {
            return;
        }

        // Feed and story-feed items continue from the current feedItemIndex, so a header appears
        // here only if the first page had no feed items.
        if (result.getResult().getCommonRankBeanByViewType(8) != null) {
            List<RankFeedWrapperBean> feedItems = new ArrayList<>();
            for (CommonRankItemBean bean : result.getResult().getCommonRankBeanByViewType(8).list) {
                if (feedItemIndex == 0) {
                    typeAdapter.add(new NewRankFeedHeaderBean() {{
                        headerText = result.getResult().getCommonRankBeanByViewType(8).title;
                        pageCode = NovelRankFragment.this.getPageCode();
                    }});
                }
                feedItems.add(new RankFeedWrapperBean() {{
                    data = bean;
                    index = feedItemIndex;
                    channelKey = NovelRankFragment.this.channelId;
                }});
                feedItemIndex++;
            }
            feedKey = result.getResult().getCommonRankBeanByViewType(8).key;
            typeAdapter.addAll(feedItems);
        }

        if (result.getResult().getCommonRankBeanByViewType(20) != null) {
            List<RankStoryFeedWrapperBean> storyFeedItems = new ArrayList<>();
            for (CommonRankItemBean bean : result.getResult().getCommonRankBeanByViewType(20).list) {
                storyFeedItems.add(new RankStoryFeedWrapperBean() {{
                    data = bean;
                    index = feedItemIndex;
                    title = result.getResult().getCommonRankBeanByViewType(20).title;
                    key = result.getResult().getCommonRankBeanByViewType(20).key;
                }});
                feedItemIndex++;
            }
            typeAdapter.addAll(storyFeedItems);
        }

        // New view type 21 books are appended to every RankNew21WrapperBean with a list, each
        // changed row is redrawn, and one show event is sent for the first new book. A wrapper
        // with a null list is skipped, so when no row was merged a new wrapper with this page's
        // data is added.
        if (result.getResult().getCommonRankBeanByViewType(21) != null) {
            boolean needRefresh = true;
            for (Object item : typeAdapter.getItems()) {
                if (item instanceof RankNew21WrapperBean) {
                    if (((RankNew21WrapperBean) item).data == null ||
                            ((RankNew21WrapperBean) item).data.list == null) {
                        continue;
                    }
                    ((RankNew21WrapperBean) item).data.list.addAll(
                            result.getResult().getCommonRankBeanByViewType(21).list);
                    // notifyItemChanged redraws the merged row at its current position.
                    typeAdapter.notifyItemChanged(typeAdapter.getItemPosition(item));

                    if (result.getResult().getCommonRankBeanByViewType(21).list.size() > 0){
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("book_id", String.valueOf(result.getResult().getCommonRankBeanByViewType(21).list.get(0).bookObject.id));
                            jsonObject.put("upack", String.valueOf(result.getResult().getCommonRankBeanByViewType(21).list.get(0).bookObject.upack));
                            jsonObject.put("cpack", String.valueOf(result.getResult().getCommonRankBeanByViewType(21).list.get(0).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                                long duration = System.currentTimeMillis() - baseTime;
                                LogUtils.d("书城上报",  "9：" + duration + " - " + channelId + " - " + result.getResult().getCommonRankBeanByViewType(21).list.get(0).bookObject.name);
                                jsonObject.put("duration", duration);
                            }
                        } catch (Exception ex) {
                        }
                        if(((RankNew21WrapperBean) item).mChannelKey == 32){
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) item).data.key, "wkr35102_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        } else if (((RankNew21WrapperBean) item).mChannelKey == 31) {
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) item).data.key, "wkr35101_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        } else {
                            NewStat.getInstance().onShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) item).data.key, "wkr35103_" + ((RankNew21WrapperBean) item).data.key + "01", null, System.currentTimeMillis(), jsonObject);
                        }
                    }

                    needRefresh = false;
                }
            }
            if (needRefresh) {
                typeAdapter.add(new RankNew21WrapperBean() {{
                    this.data = result.getResult().getCommonRankBeanByViewType(21);
                    this.mChannelKey = rankTypeOverride != -1 ? rankTypeOverride : NovelRankFragment.this.channelId;
                }});
            }
        }

        // The type check repeats the lookup's own criterion. Like items here are built from
        // getDescription, while applyRankData uses getIntro.
        CommonRankBean bean = result.getResult().getCommonRankBeanByViewType(28);
        if (bean != null && bean.viewType == 28) {
            List<CartoonLikeBean> items = new ArrayList<>();
            for (int i = 0; i < bean.list.size(); i++) {
                items.add(new CartoonLikeBean(
                        bean.key,
                        String.valueOf(bean.list.get(i).cartoonBean.getId()),
                        bean.list.get(i).cartoonBean.getCover(),
                        bean.list.get(i).cartoonBean.getName(),
                        bean.list.get(i).cartoonBean.getDescription(),
                        String.valueOf(bean.list.get(i).cartoonBean.getCornerMarkType()),
                        CartoonViewType.VIEW_TYPE_LIKE
                ));
            }
            typeAdapter.addAll(items);
        }
        currentPage = result.getResult().page;
    }

    /**
     * A Success state replaces the nested list with its data and an Error state shows its message;
     * other states are ignored. The same holds for the two handlers below.
     */
    private void onExcellentStateChanged(UIState uiState) {
        if (uiState instanceof UIState.Success) {
            excellentAdapter.submitList((List) ((UIState.Success) uiState).getData());
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    private void onRecommendStateChanged(UIState uiState) {
        if (uiState instanceof UIState.Success) {
            recommendAdapter.submitList((List) ((UIState.Success) uiState).getData());
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    private void onStoreHouseStateChanged(UIState uiState) {
        if (uiState instanceof UIState.Success) {
            storeHouseAdapter.submitList((List) ((UIState.Success) uiState).getData());
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    /**
     * Sends one show event per shown position by item type. A CartoonHotWrapperBean row reports
     * every item in recommendAdapter at once; other types send nothing.
     */
    private void reportItemClick(int position) {
        Object item = typeAdapter.getItem(position);
        if (item instanceof RankStoryFeedWrapperBean) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("book_id", ((RankStoryFeedWrapperBean) item).data.bookObject.id);
                jsonObject.put("upack", ((RankStoryFeedWrapperBean) item).data.bookObject.upack);
                jsonObject.put("cpack", ((RankStoryFeedWrapperBean) item).data.bookObject.cpack);
                if (channelId <=0 && getArguments() !=null){
                    channelId = getArguments().getInt("channel_key");
                }
                if (BookMallStatUtil.getInstance().isReportChannel(channelId) && baseTime > 0L){
                    long duration = System.currentTimeMillis() - baseTime;
                    LogUtils.d("书城上报",  "故事：" + duration + " - " + channelId + " - " + ((RankStoryFeedWrapperBean) item).data.bookObject.name);
                    jsonObject.put("duration", duration);
                }
            } catch (Throwable t) {
            }
            NewStat.getInstance().onShow(null, "wkr357", "wkr357_" + ((RankStoryFeedWrapperBean) item).key, "wkr357_" + ((RankStoryFeedWrapperBean) item).key + "01", "", System.currentTimeMillis(), jsonObject);
        } else if (item instanceof RankRankWrapperBean) {
            // Both the map entry and the reference it holds are checked, so a missing or cleared
            // select fragment is skipped.
            if (NovelRankRankSelectFragment.fragmentsByChannel.containsKey(getRankChannelId()) && NovelRankRankSelectFragment.fragmentsByChannel.get(getRankChannelId()).get() != null) {
                NovelRankRankSelectFragment.fragmentsByChannel.get(getRankChannelId()).get().reportShownItems();
            }
        } else if (item instanceof RankPreferenceWrapperBean) {
            // Preference and feed-header events use fixed section and element codes.
            NewStat.getInstance().onShow(extSourceId, "wkr337", "wkr337012", "wkr33701201", "", System.currentTimeMillis(), null);
        } else if (item instanceof NewRankFeedHeaderBean) {
            NewStat.getInstance().onShow(null, getPageCode(), "wkr337013", "wkr33701301", "", System.currentTimeMillis(), null);
        } else if (item instanceof CartoonLikeBean) {
            try {
                JSONObject object = new JSONObject();
                object.put("comic_id", ((CartoonLikeBean) item).getId());
                String section = getPageCode() + "_" + ((CartoonLikeBean) item).getKey();
                NewStat.getInstance().onShow(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
            } catch (Exception e) {
            }
        } else if (item instanceof CartoonChoiceBean) {
            try {
                JSONObject object = new JSONObject();
                object.put("comic_id", ((CartoonChoiceBean) item).getId());
                String section = getPageCode() + "_" + ((CartoonChoiceBean) item).getKey();
                NewStat.getInstance().onShow(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
            } catch (Exception e) {
            }
        } else if (item instanceof CartoonHotWrapperBean) {
            try {
                for (CartoonLikeBean bean : recommendAdapter.getItems()) {
                    JSONObject object = new JSONObject();
                    object.put("comic_id", bean.getId());
                    String section = getPageCode() + "_" + bean.getKey();
                    NewStat.getInstance().onShow(extSourceId, getPageCode(), section, section + "01", "", System.currentTimeMillis(), object);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Acts only when the page is resumed, alive and not hidden, and then only sets the two bound
     * refresh states; no request is made here directly.
     */
    private void onAutoRefresh(Integer autoRefreshMode) {
        if (isResumed && isFragmentAlive() && !isHidden) {
            LogUtils.log("点击刷新", "novelRankFragment收到刷新事件");
            states.refreshing.set(true);
            states.refreshRequested.set(true);
        }
    }

    /**
     * Only channel 19 reacts. Visible pages refresh through the bound states now; otherwise
     * pendingRefresh defers the reload to onPageVisible.
     */
    private void onSexPreferenceChanged(Boolean changed) {
        if (!isFragmentAlive()) {
            return;
        }
        if (getArguments().getInt("channel_key") == 19) {
            if (isResumed && !isHidden) {
                LogUtils.log("点击刷新", "切换性别刷新");
                this.pendingRefresh = false;
                states.refreshing.set(true);
                states.refreshRequested.set(true);
            } else {
                this.pendingRefresh = true;
            }
        }
    }

    /**
     * Same handling as a sex-preference change, triggered by a successful login.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (!isFragmentAlive()) {
            return;
        }
        if (getArguments().getInt("channel_key") == 19) {
            if (isResumed && !isHidden) {
                LogUtils.log("点击刷新", "登录刷新首页");
                this.pendingRefresh = false;
                states.refreshing.set(true);
                states.refreshRequested.set(true);
            } else {
                this.pendingRefresh = true;
            }
        }
    }

    /**
     * A true value switches to override 31 with the male header icon and reloads the first page
     * under the loading state; false is ignored.
     */
    private void onSoundBoyChanged(Boolean switched) {
        if (switched) {
            rankTypeOverride = 31;
            states.headerIcon.set(R.mipmap.novel_icon_rank_header_male);
            states.headerShown.set(true);
            states.emptyVisible.set(true);
            states.pageState.set(WsDefaultView.STATE_LOADING);
            requestFirstPage();
        }
    }

    /**
     * Same as the boy switch with override 32 and the female header icon.
     */
    private void onSoundGirlChanged(Boolean switched) {
        if (switched) {
            rankTypeOverride = 32;
            states.headerIcon.set(R.mipmap.novel_icon_rank_header_female);
            states.headerShown.set(true);
            states.emptyVisible.set(true);
            states.pageState.set(WsDefaultView.STATE_LOADING);
            requestFirstPage();
        }

    }

    /**
     * The stay interval is reported before isHidden changes, so the closed interval belongs to the
     * previous visibility.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        reportStayTime();
        this.isHidden = hidden;
        if (isResumed && !hidden) {
            onPageVisible();
        }
    }

    /**
     * Stay time is reported before isResumed is cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportStayTime();
        isResumed = false;
    }

    /**
     * Channels 19, 21 and 22 are all stored as 19 for last focus; any other channel stores itself.
     * This happens only when the page is alive and not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        reportStayTime();
        isResumed = true;
        if (isFragmentAlive() && !isHidden) {
            onPageVisible();
            // 记录tab场景
            if (channelId == 19 || channelId == 21 || channelId == 22) {
                MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", 19);
            } else {
                MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus", channelId);
            }
        }
    }

    /**
     * Channels listed here force the header shown or gone; any other channel keeps the defaults.
     * The later argument read assumes arguments are present, and the sound-switch observers are
     * added only for channel 26.
     */
    @Override
    public void initData() {
        super.initData();
        // 设置顶部显示
        if (getArguments() != null) {
            int channel = getArguments().getInt("channel_key");
            paramBean.setChannelKey(channel);
            switch (channel) {
                case 19:
                case 21:
                case 22:
                case 26:
                case 33:
                    states.headerVisibility.set("visible");
                    break;
                case 23:
                case 24:
                case 34:
                case 35:
                    states.headerVisibility.set("gone");
                    states.headerShown.set(false);
                    break;
            }
        }
        // 监听刷新
        LiveDataBus.get().with("common_auto_refresh_content", Integer.class)
                .observe(getViewLifecycleOwner(), this::onAutoRefresh);

        // 监听性别切换
        LiveDataBus.get().with("common_sex_preference_changed", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onSexPreferenceChanged);

        // 登录成功后刷新
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), this::onLoginReady);
        if (getArguments().getInt("channel_key") == 26) {
            LiveDataBus.get().with("sound_rank_switch_boy", Boolean.class)
                    .observe(getViewLifecycleOwner(), this::onSoundBoyChanged);
            LiveDataBus.get().with("sound_rank_switch_girl", Boolean.class)
                    .observe(getViewLifecycleOwner(), this::onSoundGirlChanged);
        }
    }

    /**
     * Observers and click listeners are attached once the view exists, using the adapters built
     * for the binding.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModelObservers();
        bindAdapterClicks();
    }

    /**
     * The empty view's settings button opens the system wireless settings screen.
     */
    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Observable states bound by the layout. The defaults show the empty view in the loading state
     * with content hidden until a first-page result arrives.
     */
    public static class NovelRankStates extends StateHolder {
        public final State<Boolean> refreshing = new State<>(false);
        public final State<Boolean> refreshRequested = new State<>(false);
        public final State<Boolean> dataLoaded = new State<>(false);
        public final State<Boolean> extraDataLoaded = new State<>(false);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> pageState = new State<>(WsDefaultView.STATE_LOADING);
        public final State<Boolean> contentVisible = new State<>(false);
        public final State<String> emptyText = new State<>("暂无书城内容");
        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<String> headerVisibility = new State<>("visible");
        public final State<Integer> headerIcon = new State<>(R.mipmap.ws_icon_main_book_mall_top_bg);
        public final State<Boolean> headerShown = new State<>(true);
        public final State<Boolean> topPaddingShown = new State<>(true);
        public final State<Boolean> refreshEnabled = new State<>(true);

    }
}
