/*
 * Builds one tab of the book-mall home feed: a single RecyclerView driven by rankAdapter, whose
 * rows come from server modules chosen by their viewType, plus several nested adapters (comic
 * strips, dynamic choice, flags, dashen) that fill horizontal strips inside some of those rows.
 * observeData sends requester results to three handlers: handleRefresh clears every adapter and
 * rebuilds all rows, handleFirstPage appends a load-more response, and handleRankPage swaps rows
 * for a tag or recommend tab. Resume, hide, sex-switch, login, auto-refresh and sound-switch
 * events decide when refreshData runs, using the channelKey, overrideChannelKey, needRefresh and
 * firstShow fields. A RecyclerViewItemShowListener subclass turns scroll positions into exposure
 * events for NewStat, and click handlers open readers, comics or list pages before they report the
 * click.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.BookDynamicChoiceAdapter;
import com.zennora.reader.jinshu.homepage.adapter.BookDynamicDashenAdapter;
import com.zennora.reader.jinshu.homepage.adapter.BookDynamicFlagAdapter;
import com.zennora.reader.jinshu.homepage.adapter.NovelRankTypeAdapter;
import com.zennora.reader.jinshu.homepage.adapter.cartoon.CartoonExcellentItemAdapter;
import com.zennora.reader.jinshu.homepage.adapter.cartoon.CartoonRankFragmentPagerAdapter;
import com.zennora.reader.jinshu.homepage.adapter.cartoon.CartoonRecommendItemAdapter;
import com.zennora.reader.jinshu.homepage.adapter.cartoon.CartoonStoreHouseItemAdapter;
import com.zennora.reader.jinshu.homepage.constant.CartoonViewType;
import com.zennora.reader.jinshu.homepage.data.bean.BookCommonVerticalBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookDynamicChoiceBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookDynamicChoiceWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookDynamicDashenBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookDynamicDashenWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookDynamicFlagWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookExtralBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookItemViewSizeBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.homepage.data.bean.BookModuleUIParam;
import com.zennora.reader.jinshu.homepage.data.bean.BookVerticalWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonChoiceBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonExcellentWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonHotWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonLikeBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonLikeTitleWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonRankWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonStoreHouseWrapperBean;
import com.zennora.reader.jinshu.homepage.data.bean.CommonTitleRecyclerViewModuleBean;
import com.zennora.reader.jinshu.homepage.data.bean.LinearLayoutUI;
import com.zennora.reader.jinshu.homepage.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageNovelFragmentRankBinding;
import com.zennora.reader.jinshu.homepage.domain.request.NovelFragmentViewModel;
import com.zennora.reader.jinshu.homepage.domain.request.NovelRankRequester;
import com.zennora.reader.jinshu.homepage.ui.CartoonHotRecommendActivity;
import com.zennora.reader.jinshu.homepage.utils.NovelRankReportShowControl;
import com.zennora.reader.jinshu.lib_common.constant.BookMallModuleTRType;
import com.zennora.reader.jinshu.lib_common.constant.BookType;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.data.bean.MainMallNotice;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBusConstant;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.KnowLedgeGuessLikeBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.KnowledgeRecommendBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.KnowledgeTagListBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.ListItemType;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMGuessLikeItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMGuessLikeTitleBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMGuessRecommendBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMLantern3by1Bean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMLanternBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMOperationImgBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMRecommendBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMRecommendOneLineBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMRemenClassBean;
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
import com.zennora.reader.jinshu.lib_ui.data.bean.TagBean;
import com.zennora.reader.jinshu.lib_ui.listener.OnKnowledgeListener;
import com.zennora.reader.jinshu.lib_ui.listener.OnKnowledgeRecommendListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.SimpleItemDecoration;
import com.zennora.reader.jinshu.lib_ui.ui.view.rank.NovelFeedGridSpacingItemDecoration;
import com.zennora.reader.jinshu.lib_ui.ui.view.rankStyle.MainMallRecommendType;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * The fragment is passed to NovelRankTypeAdapter several times in getDataBindingConfig, once for
 * each listener interface it implements. Tag selection, point tracking, item clicks and retry
 * callbacks from inside the rows therefore all come back to methods on this class.
 */
public class NovelRankFragment extends BaseFragment
        implements WsDefaultView.OnDefaultPageClickCallback,
        BaseQuickAdapter.OnItemChildClickListener,
        NovelRankTypeAdapter.OnCommonBookItemClickListener,
        OnKnowledgeListener,
        OnKnowledgeRecommendListener,
        MainMallRecommendType.OnRecommendListener {
    /**
     * Observable flags bound to the layout as BR.vm. initViewModel fetches them with fragment
     * scope, and handleRefresh, the retry paths and the refresh events write them.
     */
    public NovelRankStates states;
    public NovelRankRequester requester;
    public NovelFragmentViewModel viewModel;
    /**
     * Page value copied from the last refresh or load-more response, in handleRefresh and
     * handleFirstPage. refreshPage sends it back to requester.loadMore, so each load-more
     * continues from where the server left off.
     */
    public int page = 0;
    /**
     * Mirrors the last onHiddenChanged value. isFragmentHidden, onAutoRefresh, onResume and the
     * deferred-refresh events read it to skip work while the tab is hidden.
     */
    public boolean hidden = false;

    /**
     * Running index over feed items from viewType 8 and 20 modules. handleRefresh resets it to 0.
     * Load-more keeps counting from the current value, so indices stay unique across pages, and
     * the feed header row is added only while it is still 0.
     */
    public int feedIndex = 0;
    /**
     * Starts at -1. onSoundBoyChanged and onSoundGirlChanged set it to 31 or 32. Once it is above
     * 0, refreshData, refreshPage and getChannelKey use it instead of the "channel_key" argument.
     */
    public int overrideChannelKey = -1;
    /**
     * Filled lazily from the "channel_key" argument by refreshData, getPageCode, reportItemShow
     * and the scroll callbacks whenever it is still 0 or below. It is never replaced by
     * overrideChannelKey.
     */
    public int channelKey = -1;
    /**
     * Read from the "tag_id" argument each time getPageCode runs. For channel 37 it becomes part
     * of the page code, and it is copied into each RankFeedWrapperBean built on refresh.
     */
    public int tagId = -1;
    /**
     * Set when a sex-preference or login event arrives while the tab is paused or hidden.
     * refreshWhenVisible acts on it only when channelKey is 19 and then clears it. refreshData
     * also clears it.
     */
    public boolean needRefresh = false;
    /**
     * True until refreshWhenVisible runs refreshData for the first time, so the first visible
     * resume or un-hide loads data.
     */
    public boolean firstShow = true;
    public boolean resumed;
    /**
     * Set to true when a drag starts. The next onScrollUp or onScrollDown callback sends one slide
     * report and clears it, which gives one slide event per drag gesture.
     */
    public boolean scrolling = false;
    /**
     * Defaults to the first tag of a viewType 43 module when one arrives. onTagSelected changes
     * it, and refreshPage sends it so load-more stays on the chosen tag.
     */
    public int selectedTagId = 0;
    /**
     * Static, so every instance of this fragment shares it. It holds the key of the last viewType
     * 8 feed module seen, and handleRefresh resets it to an empty string.
     */
    public static String currentKey = "";
    /**
     * getDataBindingConfig creates it first. A viewType 26 module replaces it with a new instance
     * that is handed to rankAdapter, and onRankMoreClick reads rank ids from whichever instance is
     * current.
     */
    public CartoonRankFragmentPagerAdapter pagerAdapter;
    public NovelRankTypeAdapter rankAdapter;
    public CartoonExcellentItemAdapter excellentAdapter;
    public CartoonStoreHouseItemAdapter storeHouseAdapter;
    public CartoonRecommendItemAdapter recommendAdapter;
    public BookDynamicChoiceAdapter choiceAdapter;
    public BookDynamicFlagAdapter flagAdapter;
    public BookDynamicDashenAdapter dashenAdapter;
    public RecyclerViewItemShowListener itemShowListener;
    public NovelRankReportShowControl reportControl;

    /**
     * Key of the viewType 43 module. handleRankPage compares a response's tab key against it to
     * pick the tag-list branch, and onTagSelected requests pages for it.
     */
    public String tabKey = "";
    /**
     * Key of the viewType 42 module. Responses with this tab key update the KnowledgeRecommendBean
     * row in place, and onDefaultPageRetry requests it.
     */
    public String recommendTabKey = "";
    /**
     * Starts at 1 and goes back to 1 when a viewType 42 module arrives. Each recommend-tab
     * response in handleRankPage adds one. onDefaultPageRetry sends the current value.
     */
    public int pageIndex  = 1;
    /**
     * Reset to 0 when a viewType 42 module is built. Otherwise the adapter reads and writes it
     * through getPoint and setPoint.
     */
    public int point = 0;

    public final int spanCount = 6;
    public SimpleItemDecoration itemDecoration;
    /**
     * Set in initViews to 62 by 84 dp converted to pixels. Every BookCommonVerticalBean built in
     * this class carries it, so initViews must run before any handler builds those beans.
     */
    public BookItemViewSizeBean itemViewSize;
    /**
     * Current tab index of the cartoon rank pager, pushed by rankAdapter through
     * setCurrentPosition. onRankMoreClick uses it, not the clicked adapter position, to pick the
     * rank id.
     */
    public int position;
    /**
     * Channel key of the last viewType 35 module seen; each such module overwrites it. onItemClick prefers
     * it over paramBean's channel key when it is above 0.
     */
    public int moduleChannelKey;
    /**
     * Shared, mutable navigation parameter. initData sets its channel key once. Each more, refresh
     * or item click overwrites its tab key and title just before using it in a view-model call or
     * an ARouter parcelable.
     */
    public final CartoonHotRecommendActivity.ParamBean paramBean = new CartoonHotRecommendActivity.ParamBean();
    /**
     * Passed to NovelRankTypeAdapter as a method reference. The adapter calls it when the cartoon
     * rank pager tab changes.
     */
    private void setCurrentPosition(int position) {
        this.position = position;
    }

    /**
     * Every flag starts with the value the layout should show before any data arrives: empty view
     * visible, content hidden, refresh button and sound tab shown.
     */
    public static class NovelRankStates extends StateHolder {
        public final State<Boolean> refreshing = new State<Boolean>(false);
        public final State<Boolean> autoRefresh = new State<Boolean>(false);
        public final State<Boolean> contentReady = new State<Boolean>(false);
        public final State<Boolean> firstPageLoaded = new State<Boolean>(false);
        public final State<Boolean> showEmpty = new State<Boolean>(true);
        // 1：无数据；2：请求失败；4：无网络
        public final State<Integer> uiState = new State<Integer>(3);
        public final State<Boolean> showContent = new State<Boolean>(false);
        public final State<String> emptyText = new State<String>("暂无书城内容");
        public final State<Boolean> showRefreshBtn = new State<Boolean>(true);
        /**
         * Holds the strings "visible" or "gone" rather than a boolean. initData picks the value
         * from the channel argument.
         */
        public final State<String> moreBtnVisibility = new State<String>("visible");
        public final State<Boolean> showSoundTab = new State<Boolean>(true);
        public final State<Boolean> showTopPadding = new State<Boolean>(true);
        public final State<Boolean> loadingMore = new State<Boolean>(true);
    }

    /**
     * 条目曝光上报
     */
    private void reportItemShow(int position) {
        // Called by itemShowListener with an adapter position. It dispatches on the row's bean
        // type, and each branch builds its own position code and extra JSON for
        // NewStat.recordShow. Rows of any other type report nothing here; the scroll callbacks
        // cover them.
        Object obj = rankAdapter.getItem(position);
        if (obj instanceof RankStoryFeedWrapperBean) {
            JSONObject ext = new JSONObject();
            try {
                ext.put("book_id", ((RankStoryFeedWrapperBean) obj).data.bookObject.id);
                ext.put("upack", ((RankStoryFeedWrapperBean) obj).data.bookObject.upack);
                ext.put("cpack", ((RankStoryFeedWrapperBean) obj).data.bookObject.cpack);
                // Lazily fills channelKey so the stat-channel check works even before refreshData
                // has run.
                if (channelKey <= 0 && getArguments() != null) {
                    channelKey = getArguments().getInt("channel_key");
                }
                // Duration is added only for stat channels after an enter time is known. For
                // example, enterTime 10000 and a current time of 13500 give a duration of 3500 ms.
                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0) {
                    long curTime = System.currentTimeMillis();
                    long duration = curTime - enterTime;
                    LogUtils.debug("书城上报", "故事：" + duration+ " - " + channelKey + " - " + ((RankStoryFeedWrapperBean) obj).data.bookObject.name);
                    ext.put("duration", duration);
                }
            } catch (Throwable ignored) {

            }

            // recordShow sits outside the try, so the show is still recorded with whatever ext
            // holds when building the JSON fails partway.
            NewStat.getInstance().recordShow(null, "wkr357", "wkr357_" + ((RankStoryFeedWrapperBean) obj).key,
                    "wkr357_" + ((RankStoryFeedWrapperBean) obj).key + "01", "", System.currentTimeMillis(), ext);
        } else if (obj instanceof RankRankWrapperBean) {
            // For a rank row, exposure is handed to the rank-select child fragment stored in
            // fragmentRefs under this tab's channel key. Nothing is reported if there is no entry
            // or the reference has been cleared.
            WeakReference<BaseFragment> ref = (WeakReference<BaseFragment>) NovelRankRankSelectFragment.fragmentRefs.get(getChannelKey());
            if (null != ref && null != ref.get()) {
                ref.get().reportShow();
            }
        } else if (obj instanceof RankPreferenceWrapperBean) {
            NewStat.getInstance().recordShow(extSourceId, "wkr337", "wkr337012", "wkr33701201", "", System.currentTimeMillis(), null);
        } else if (obj instanceof NewRankFeedHeaderBean) {
            NewStat.getInstance().recordShow(null, getPageCode(), "wkr337013", "wkr33701301", "", System.currentTimeMillis(), null);
        } else if (obj instanceof CartoonLikeBean) {
            try {
                JSONObject ext = new JSONObject();
                ext.put("comic_id", ((CartoonLikeBean) obj).getId());
                String posCode = getPageCode() + "_" + ((CartoonLikeBean) obj).getKey();
                NewStat.getInstance().recordShow(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
            } catch (Exception e) {

            }
        } else if (obj instanceof CartoonChoiceBean) {
            try {
                JSONObject ext = new JSONObject();
                ext.put("comic_id", ((CartoonChoiceBean) obj).getId());
                String posCode = getPageCode() + "_" + ((CartoonChoiceBean) obj).getKey();
                NewStat.getInstance().recordShow(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
            } catch (Exception e) {

            }
        } else if (obj instanceof CartoonHotWrapperBean) {
            // A hot-comic wrapper row reports every item in recommendAdapter at once, each under
            // its own key. An exception stops the loop and is swallowed, so items after it go
            // unreported.
            try {
                List<CartoonLikeBean> list = recommendAdapter.getItems();
                for (int i = 0; i < list.size(); i++) {
                    CartoonLikeBean bean = list.get(i);
                    JSONObject ext = new JSONObject();
                    ext.put("comic_id", bean.getId());
                    String posCode = getPageCode() + "_" + bean.getKey();
                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
                }
            } catch (Throwable e) {

            }
        } else if (obj instanceof BookDynamicChoiceWrapperBean) {
            // Dynamic-choice and dashen wrappers work the same way: every nested item is reported
            // with its book id, cpack and upack, and the position code is made from the page code
            // and the item key.
            try {
                List<BookDynamicChoiceBean> list = choiceAdapter.getItems();
                for (int i = 0; i < list.size(); i++) {
                    BookDynamicChoiceBean bean = list.get(i);
                    JSONObject ext = new JSONObject();
                    ext.put("cpack", bean.getCpack());
                    ext.put("upack", bean.getUpack());
                    ext.put("book_id", bean.getId());
                    String posCode = getPageCode() + "_" + bean.getKey();
                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
                }

            } catch (Throwable e) {

            }
        } else if (obj instanceof BookDynamicDashenWrapperBean) {
            try {
                List<BookDynamicDashenBean> list = dashenAdapter.getItems();
                for (int i = 0; i < list.size(); i++) {
                    BookDynamicDashenBean bean = list.get(i);
                    JSONObject ext = new JSONObject();
                    ext.put("book_id", bean.getId());
                    ext.put("cpack", bean.getCpack());
                    ext.put("upack", bean.getUpack());
                    String posCode = getPageCode() + "_" + bean.getKey();
                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
                }
            } catch (Throwable e) {

            }
        }
    }

    /**
     * The three argument keys set here are read back elsewhere: "channel_key" by getChannelKey,
     * refreshData and refreshPage, and "tag_id" and "is_show_top_padding" inside getPageCode.
     */
    public static NovelRankFragment newInstance(int channelKey, int tagId, boolean showTopPadding) {
        Bundle bundle = new Bundle();
        bundle.putInt("channel_key", channelKey);
        bundle.putBoolean("is_show_top_padding", showTopPadding);
        bundle.putInt("tag_id", tagId);
        NovelRankFragment fragment = new NovelRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The position code is the page code plus "_" plus the item key, for example "wkr337_k1", and
     * the click event code adds "01". Only BOOK and COMIC put an id into ext. Types outside the
     * four checked ones open nothing but are still reported.
     */
    @Override
    public void onCommonBookItemClick(@Nullable Object data) {
        JSONObject ext = new JSONObject();
        StringBuilder posCode = new StringBuilder(getPageCode());
        posCode.append("_");
        try {
            if (data instanceof BookCommonVerticalBean) {
                BookType type = ((BookCommonVerticalBean) data).getBookType();
                posCode.append(((BookCommonVerticalBean) data).getKey());
                if (type == BookType.BOOK) {
                    // getBookId returns a long that is narrowed to int for openReader.
                    int bookId = (int) ((BookCommonVerticalBean) data).getBookId();
                    JumpPageUtil.openReader(bookId, -1);
                    ext.put("book_id", bookId);
                } else if (type == BookType.AUDIO) {
                    JumpPageUtil.openAudioBook((int) ((BookCommonVerticalBean) data).getBookId());
                } else if (type == BookType.COMIC) {
                    long id = ((BookCommonVerticalBean) data).getBookId();
                    JumpPageUtil.openComic(id);
                    ext.put("comic_id", id);
                } else if (type == BookType.VIDEO) {
                    JumpPageUtil.openVideo(((BookCommonVerticalBean) data).getBookId());
                }
            }
            // addComicPosCode runs for every bean type, not only comics, and before reportClick.
            // Any exception in the block skips both.
            NewStat.getInstance().addComicPosCode(posCode + "");
            NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode.toString(), posCode + "01", "", System.currentTimeMillis(), ext);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onDefaultPageRetry() {
        // Requests the recommend tab with tag 0, page size 7 and the current pageIndex.
        // handleRankPage picks up a response with this tab key in its recommend branch and
        // advances pageIndex there.
        refreshAdapter0();
        requester.requestRankPage(recommendTabKey, channelKey, 0, 7, pageIndex);
    }

    /**
     * The override wins only when it is above 0. Example: override 31 returns 31. Override -1 with
     * a channel_key argument of 26 returns 26. Without arguments the override is returned as is,
     * which is -1 by default.
     */
    public final int getChannelKey() {
        if (getArguments() != null && overrideChannelKey <= 0) {
            return getArguments().getInt("channel_key");
        } else {
            return overrideChannelKey;
        }
    }

    public final void initViews() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // Horizontal spacing of 10 used by the item lists inside viewType 35 module rows.
        // handleRefresh passes it into each CommonTitleRecyclerViewModuleBean.
        itemDecoration = SimpleItemDecoration.builder(mActivity).orientation(0).spacing(10.0F);
        itemViewSize = new BookItemViewSizeBean(ScreenUtils.dp2px(62.0F), ScreenUtils.dp2px(84.0F));
    }

    @Override
    public boolean isFragmentHidden() {
        return hidden;
    }

    /**
     * Handles responses to requestRankPage. The response's tab key decides the branch: a match
     * with tabKey replaces the tag-list rows, a match with recommendTabKey refreshes the recommend
     * row, and any other key changes nothing.
     */
    private void handleRankPage(DataResult result) {
        refreshWhenVisible0();
        if (result == null) {
            return;
        }
        NovelRankPageBean pageBean = (NovelRankPageBean) result.getResult();
        if (pageBean == null) {
            return;
        }
        // Old tag-list rows are gathered first and removed afterwards, so removing them does not
        // shift the list being scanned.
        if (tabKey.equals(pageBean.getTabKey())){
            List<KnowLedgeGuessLikeBean> list = new ArrayList<>();
            List adapterM = rankAdapter.getItems();
            for (int i = 0; i < adapterM.size(); i++) {
                if (adapterM.get(i) instanceof KnowLedgeGuessLikeBean) {
                    list.add((KnowLedgeGuessLikeBean) adapterM.get(i));
                }
            }
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    KnowLedgeGuessLikeBean itemBean = list.get(i);
                    rankAdapter.remove(itemBean);
                }
            }
            // New rows are appended at the end of the adapter, not where the removed rows were.
            // Position flags: i == 0 is checked first, so 3 items give FIRST, MIDDLE, LAST, and a
            // single item gets FIRST only.
            for (int i = 0; i < CollectionUtils.size(pageBean.getList()); i++) {
                CommonRankItemBean.BookObject bookObject = pageBean.getList().get(i);
                if (i == 0) {
                    rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey,  ListItemType.FIRST));
                } else if (i == CollectionUtils.size(pageBean.getList()) - 1) {
                    rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.LAST));
                } else {
                    rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.MIDDLE));
                }
            }
        } else if(recommendTabKey.equals(pageBean.getTabKey())){
            // Counted for every recommend-tab response, even when no KnowledgeRecommendBean row
            // exists to update.
            pageIndex++;
            int position = -1;
            List adapterM = rankAdapter.getItems();
            for (int i = 0; i < adapterM.size(); i++) {
                // Only the first KnowledgeRecommendBean row is updated. Its inner list is cleared
                // and refilled in place from the response, then the loop breaks.
                if (adapterM.get(i) instanceof KnowledgeRecommendBean) {
                    KnowledgeRecommendBean temp = (KnowledgeRecommendBean) adapterM.get(i);
                    CommonRankBean recommendData = temp.data;
                    recommendData.list.clear();
                    for (CommonRankItemBean.BookObject object :pageBean.getList()) {
                        CommonRankItemBean itemBean = new CommonRankItemBean();
                        itemBean.bookObject = object;
                        recommendData.list.add(itemBean);
                    }
                    position = rankAdapter.getItemPosition(adapterM.get(i));
                    break;
                }
            }
            // position stays -1 when no recommend row was found. Otherwise the payload tells the
            // adapter to rebind just the data part of that row.
            if (position >= 0) {
                rankAdapter.notifyItemChanged(position, "payload_refresh_data");
            }
        }
    }

    private void handleRefresh(DataResult result) {
        // Global feed-report counters are zeroed on every refresh result, success or failure,
        // before the success check below.
        LiveDataBusConstant.feedReportCount = 0;
        LiveDataBusConstant.feedReportOffset = 0;

        // All adapters and the view-model cache are cleared before the success check, so a failed
        // refresh leaves an empty list that shows the error state.
        rankAdapter.submitList(null);
        viewModel.clearCache();
        excellentAdapter.submitList(null);
        recommendAdapter.submitList(null);
        storeHouseAdapter.submitList(null);
        pagerAdapter.setData(null);
        choiceAdapter.submitList(null);
        flagAdapter.submitList(null);
        dashenAdapter.submitList(null);

        // 清空当前频道排行榜子 fragment 缓存
        NovelRankRankSelectFragment.fragmentRefs.remove(Integer.valueOf(getChannelKey()));
        currentKey = "";
        feedIndex = 0;
        // On failure the network check splits the result into the two codes named on uiState: 2
        // when a network is available, 4 when it is not. contentReady is set so the error page
        // appears.
        if (!result.getResponseStatus().isSuccess()) {
            if (NetworkUtils.isNetworkAvailable()) {
                states.uiState.set(2);
            } else {
                states.uiState.set(4);
            }
            states.showEmpty.set(true);
            states.contentReady.set(true);
            return;
        }

        // The exposure listener is reset against the current RecyclerView before new rows are
        // added, so items in the rebuilt list can be reported again.
        if (itemShowListener != null && rankAdapter != null) {
            rankAdapter.getRecyclerView();
            itemShowListener.reset(rankAdapter.getRecyclerView());
        }

        // hasGuessLikeTitle lets several viewType 49 modules share one title row. hasHotCartoon
        // makes the first viewType 27 module the hot strip and sends every later one to the
        // store-house strip.
        boolean hasGuessLikeTitle = false;
        boolean hasHotCartoon = false;
        // Modules are processed in server order, and each one appends its rows at the end, so row
        // order follows module order. Types 44 to 53 form an else-if chain, and the other types
        // are tested by separate ifs further down.
        for (CommonRankBean bean : ((BookMallRespBean.DataBean) result.getResult()).list) {
            if (bean.viewType == 44 && CollectionUtils.isNotEmpty(bean.list)) {
                // viewType 44 adds no row. Its notices go to the hosting BaseActivity, and only
                // while this page is selected and attached.
                if (isPageSelected() && isAdded() && mActivity instanceof BaseActivity) {
                    List<MainMallNotice> list = new ArrayList<>();
                    for (CommonRankItemBean itemBean : bean.list) {
                        MainMallNotice notice = new MainMallNotice();
                        notice.icon = itemBean.notice.icon;
                        notice.deeplink = itemBean.notice.deeplink;
                        notice.content = itemBean.notice.content;
                        list.add(notice);
                    }
                    ((BaseActivity) mActivity).onMainMallBanner(list);
                }
            } else if (bean.viewType == 45 && CollectionUtils.isNotEmpty(bean.list)) {
                MMLanternBean mMLanternBean = new MMLanternBean();
                mMLanternBean.key = bean.key;
                mMLanternBean.view_type = bean.viewType;
                mMLanternBean.tabs = new ArrayList<>();
                for (CommonRankItemBean itemBean : bean.list) {
                    mMLanternBean.tabs.add(itemBean.tabObject);
                }
                rankAdapter.add(mMLanternBean);
            } else if (bean.viewType == 46 && CollectionUtils.isNotEmpty(bean.list)) {
                MMRecommendBean mmRecommendBean = new MMRecommendBean();
                mmRecommendBean.key = bean.key;
                mmRecommendBean.view_type = bean.viewType;
                mmRecommendBean.title = bean.title;
                if (bean.ext != null && !TextUtils.isEmpty(bean.ext.likeCountWan)) {
                    mmRecommendBean.like_count_wan = bean.ext.likeCountWan;
                } else {
                    mmRecommendBean.like_count_wan = "";
                }
                mmRecommendBean.books = new ArrayList<>();
                for (CommonRankItemBean itemBean : bean.list) {
                    mmRecommendBean.books.add(itemBean.bookObject);
                }
                rankAdapter.add(mmRecommendBean);
            } else if (bean.viewType == 51 && CollectionUtils.isNotEmpty(bean.list)) {
                // Only the first item's thematic object is used for a viewType 51 row.
                MMLantern3by1Bean mmLantern3by1Bean = new MMLantern3by1Bean(bean.key, bean.viewType, bean.list.get(0).thematic);
                rankAdapter.add(mmLantern3by1Bean);
            } else if (bean.viewType == 53 && CollectionUtils.isNotEmpty(bean.list)) {
                List<CommonRankItemBean.TopicBean> list = new ArrayList<>();
                for (CommonRankItemBean itemBean : bean.list) {
                    // viewType 53 keeps only topics with an id above 0. The module is dropped when
                    // none remain.
                    if (itemBean != null && itemBean.topicObject != null && itemBean.topicObject.id > 0) {
                        list.add(itemBean.topicObject);
                    }
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    MMRecommendOneLineBean mmRecommendOneLineBean = new MMRecommendOneLineBean(bean.key, bean.viewType, list, bean.titleImage, bean.bgImage);
                    rankAdapter.add(mmRecommendOneLineBean);
                }
            } else if (bean.viewType == 50 && CollectionUtils.isNotEmpty(bean.list)) {
                // The first item's thematic object itself becomes the row, after the module's key
                // and view type are written onto it.
                CommonRankItemBean.ThematicObject thematicObject = bean.list.get(0).thematic;
                thematicObject.key = bean.key;
                thematicObject.view_type = bean.viewType;
                rankAdapter.add(thematicObject);
            } else if (bean.viewType == 52 && CollectionUtils.isNotEmpty(bean.list)) {
                // viewType 52 and 47 both build MMOperationImgBean. 52 reads bannerObject and
                // carries moduleSize as wxh, 47 reads image. Either is dropped when no item yields
                // an image.
                MMOperationImgBean operationImgBean = new MMOperationImgBean();
                operationImgBean.key = bean.key;
                operationImgBean.view_type = bean.viewType;
                operationImgBean.wxh = bean.moduleSize;
                operationImgBean.image = new ArrayList();
                for (CommonRankItemBean item : bean.list) {
                    if (item != null && item.bannerObject != null) {
                        CommonRankItemBean.BannerObject banner = item.bannerObject;
                        operationImgBean.image.add(new MMOperationImgBean.MMOperationImgItemBean(banner.bannerImage, banner.deeplink));
                    }
                }
                if (CollectionUtils.isNotEmpty(operationImgBean.image)) {
                    rankAdapter.add(operationImgBean);
                }
            } else if (bean.viewType == 47 && CollectionUtils.isNotEmpty(bean.list)) {
                MMOperationImgBean operationImgBean = new MMOperationImgBean();
                operationImgBean.key = bean.key;
                operationImgBean.view_type = bean.viewType;
                operationImgBean.image = new ArrayList();
                for (CommonRankItemBean item : bean.list) {
                    if (item != null && item.image != null) {
                        CommonRankItemBean.ImageObject mimage = item.image;
                        operationImgBean.image.add(new MMOperationImgBean.MMOperationImgItemBean(mimage.image, mimage.deeplink));
                    }
                }
                if (CollectionUtils.isNotEmpty(operationImgBean.image)) {
                    rankAdapter.add(operationImgBean);
                }
            } else if (bean.viewType == 48 && CollectionUtils.isNotEmpty(bean.list)) {
                // 热门分类
                MMRemenClassBean removeClassBean = new MMRemenClassBean();
                removeClassBean.key = bean.key;
                removeClassBean.view_type = bean.viewType;
                // The channel key comes from the response, not from this fragment's fields.
                removeClassBean.channel_key = ((BookMallRespBean.DataBean) result.getResult()).channel_key;
                removeClassBean.books = new ArrayList();
                removeClassBean.tagList = new ArrayList<>();
                // Each server tag and book is copied field by field into the row's own tag and
                // book types.
                for (NovelTagBean tagBean : bean.tagList) {
                    MMRemenClassBean.MMTagBean mmTagBean = new MMRemenClassBean.MMTagBean();
                    mmTagBean.tagId = tagBean.tagId;
                    mmTagBean.tagName = tagBean.tagName;
                    removeClassBean.tagList.add(mmTagBean);
                }
                for (CommonRankItemBean book : bean.list) {
                    MMRemenClassBean.MMBookBean b = new MMRemenClassBean.MMBookBean();
                    b.id = book.bookObject.id;
                    b.name = book.bookObject.name;
                    b.description = book.bookObject.description;
                    b.cover = book.bookObject.cover;
                    b.audio_book_id = book.bookObject.audio_book_id;
                    b.audio_flag = book.bookObject.audio_flag;
                    b.finish = book.bookObject.finish;
                    b.wordCountCn = book.bookObject.wordCountCn;
                    removeClassBean.books.add(b);
                }
                rankAdapter.add(removeClassBean);
            } else if (bean.viewType == 49 && CollectionUtils.isNotEmpty(bean.list)) {
                // 猜你喜欢
                if (!hasGuessLikeTitle) {
                    hasGuessLikeTitle = true;
                    MMGuessLikeTitleBean mmGuessLikeTitleBean = new MMGuessLikeTitleBean();
                    mmGuessLikeTitleBean.title = bean.title;
                    rankAdapter.add(mmGuessLikeTitleBean);
                }
                for (CommonRankItemBean book : bean.list) {
                    // Within a guess-like module, items of viewType 54 with a topic become
                    // recommend rows, items of viewType 49 with a book become book rows, and all
                    // others are skipped.
                    if (book.viewType == 54 && book.topicObject != null) {
                        // 主题
                        MMGuessRecommendBean mmGuessRecommendBean = new MMGuessRecommendBean(bean.key, book.viewType, book.topicObject);
                        rankAdapter.add(mmGuessRecommendBean);
                    } else if (book.viewType == 49 && book.bookObject != null) {
                        // 普通书
                        MMGuessLikeItemBean b = new MMGuessLikeItemBean();
                        b.key = bean.key;
                        b.view_type = book.viewType;
                        b.name = book.bookObject.name;
                        b.info = book.bookObject.description;
                        b.id = book.bookObject.id;
                        b.cover = book.bookObject.cover;
                        b.wordCountStr = book.bookObject.wordCountCn;
                        b.finish = book.bookObject.finish;
                        b.cornerMarkType = book.bookObject.cornerMarkType;
                        b.tags = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(book.bookObject.tags)) {
                            // Tags are capped at five. For example, a book with 7 tags keeps tags
                            // 0 to 4.
                            for (int i = 0; i < Math.min(5, CollectionUtils.size(book.bookObject.tags)); i++) {
                                b.tags.add(book.bookObject.tags.get(i));
                            }
                        }
                        rankAdapter.add(b);
                    }
                }
            }

            // The preference row is added only while the stored flag is true. The flag defaults to
            // true when it has never been written.
            if (bean.viewType == 23 && MMKVUtils.getInstance().getBoolean("mmkv_common_key_sex_preference_main_flag", true)) {
                RankPreferenceWrapperBean preferenceWrapperBean = new RankPreferenceWrapperBean() {{
                    data = bean;
                    channelKey = NovelRankFragment.this.getChannelKey();
                }};
                rankAdapter.add(preferenceWrapperBean);
            }
            if (bean.viewType == 11) {
                RankLanternWrapperBean lanternWrapperBean = new RankLanternWrapperBean() {{
                    data = bean;
                    channelKey = NovelRankFragment.this.getChannelKey();
                }};
                rankAdapter.add(lanternWrapperBean);
            }

            // A viewType 42 module restarts the recommend paging: point goes back to 0, pageIndex
            // to 1, and the module key becomes recommendTabKey for later handleRankPage matching.
            if (bean.viewType == 42) {
                point = 0;
                pageIndex = 1;
                recommendTabKey = bean.key;
                rankAdapter.add(new KnowledgeRecommendBean(bean, channelKey));
            }

            // The first tag becomes the selected tag and the module key becomes tabKey. The tag
            // row is added only when tags exist, but the books below are added either way.
            if (bean.viewType == 43) {
                if (CollectionUtils.isNotEmpty(bean.tagList)) {
                    selectedTagId = bean.tagList.get(0).tagId;
                    tabKey = bean.key;
                    rankAdapter.add(new KnowledgeTagListBean(bean.tagList, channelKey));
                }
                for (int i = 0; i < CollectionUtils.size(bean.list); i++) {
                    CommonRankItemBean.BookObject bookObject = bean.list.get(i).bookObject;
                    if (i == 0) {
                        rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.FIRST));
                    } else if (i == CollectionUtils.size(bean.list) - 1) {
                        rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.LAST));
                    } else {
                        rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.MIDDLE));
                    }
                }
            }

            if (bean.viewType == 24) {
                RankBannerWrapperBean bannerWrapperBean = new RankBannerWrapperBean() {{
                    data = bean;
                    channelKey = NovelRankFragment.this.getChannelKey();
                }};
                rankAdapter.add(bannerWrapperBean);
            }
            if (bean.viewType == 19) {
                RankSoundLanternWrapperBean rankSoundLanternWrapperBean = new RankSoundLanternWrapperBean() {{
                    data = bean;
                    // A sound lantern takes the override when it is above 0, and otherwise
                    // getChannelKey.
                    if (overrideChannelKey > 0) {
                        channelKey = overrideChannelKey;
                    } else {
                        channelKey = NovelRankFragment.this.getChannelKey();
                    }
                }};
                rankAdapter.add(rankSoundLanternWrapperBean);
            }
            if (bean.viewType == 21) {
                RankNew21WrapperBean wrapperBean = new RankNew21WrapperBean() {{
                    data = bean;
                    // This branch compares the override with -1 rather than testing for above 0,
                    // and falls back to the field channelKey, not getChannelKey.
                    mChannelKey = overrideChannelKey != -1 ? overrideChannelKey : NovelRankFragment.this.channelKey;
                }};
                rankAdapter.add(wrapperBean);
            }
            if (bean.viewType == 12) {
                RankRankWrapperBean wrapperBean = new RankRankWrapperBean() {{
                    data = bean;
                    channelKey = NovelRankFragment.this.getChannelKey();
                }};
                rankAdapter.add(wrapperBean);
            }

            if (bean.viewType == 5) {
                RankHotWrapperBean hotWrapperBean = new RankHotWrapperBean() {{
                    data = bean;
                }};
                rankAdapter.add(hotWrapperBean);
            }

            if (bean.viewType == 7) {
                RankSixWrapperBean sixWrapperBean = new RankSixWrapperBean() {{
                    data = bean;
                }};
                rankAdapter.add(sixWrapperBean);
            }

            if (bean.viewType == 8) {
                List<RankFeedWrapperBean> feedWrapperBeanList = new ArrayList<>();
                for (CommonRankItemBean itemBean : bean.list) {
                    // A copy is taken because the anonymous initializer below can only read
                    // effectively final locals, and feedIndex keeps changing in this loop.
                    int finalFeedIdx = feedIndex;
                    // The header is added only when feedIndex is 0, meaning before the first feed
                    // item of this refresh. Its more link is hidden for channels 37, 38 and 39.
                    // Two feed modules of 3 items each get indices 0 to 2 and 3 to 5, with one
                    // header.
                    if (feedIndex == 0) {
                        final boolean showMore = channelKey != 37
                                && channelKey != 38
                                && channelKey != 39;
                        NewRankFeedHeaderBean headerBean = new NewRankFeedHeaderBean() {{
                            headerText = bean.title;
                            pageCode = NovelRankFragment.this.getPageCode();
                            isShowMore = showMore;
                        }};
                        rankAdapter.add(headerBean);
                    }
                    RankFeedWrapperBean feedWrapperBean = new RankFeedWrapperBean() {{
                        data = itemBean;
                        index = finalFeedIdx;
                        channelKey = NovelRankFragment.this.channelKey;
                        tagId = NovelRankFragment.this.tagId;
                    }};
                    feedWrapperBeanList.add(feedWrapperBean);
                    feedIndex++;
                }
                // Later viewType 8 modules overwrite currentKey, so it ends up holding the last
                // one's key.
                currentKey = bean.key;
                rankAdapter.addAll(feedWrapperBeanList);
            }

            if (bean.viewType == 20) {
                // Story feed items use the same feedIndex counter as the viewType 8 feed but add
                // no header row.
                List<RankStoryFeedWrapperBean> storyFeedWrapperBeanList = new ArrayList<>();
                for (CommonRankItemBean itemBean : bean.list) {
                    int finalFeedIdx = feedIndex;
                    RankStoryFeedWrapperBean feedWrapperBean = new RankStoryFeedWrapperBean() {{
                        data = itemBean;
                        index = finalFeedIdx;
                        title = bean.title;
                        key = bean.key;
                    }};
                    storyFeedWrapperBeanList.add(feedWrapperBean);
                    feedIndex++;
                }
                rankAdapter.addAll(storyFeedWrapperBeanList);
            }


            if (bean.viewType == 13) {
                RankClassicSelectBean classicSelectBean = new RankClassicSelectBean() {{
                    data = bean;
                    channelKey = NovelRankFragment.this.getChannelKey();
                }};
                rankAdapter.add(classicSelectBean);
            }

            if (bean.viewType == 14) {
                RankEightWrapperBean eightWrapperBean = new RankEightWrapperBean() {{
                    data = bean;
                    channelKey = NovelRankFragment.this.getChannelKey();
                    pageCode = NovelRankFragment.this.getPageCode();
                }};
                rankAdapter.add(eightWrapperBean);
            }
            if (bean.viewType == 15) {
                RankTanTanWrapperBean tanTanWrapperBean = new RankTanTanWrapperBean() {{
                    data = bean;
                }};
                rankAdapter.add(tanTanWrapperBean);
            }

            if (bean.viewType == 26) {
                // A detached fragment returns from the whole handler here. The modules after this
                // one and the contentReady and showEmpty updates at the end are then skipped.
                if (getActivity() == null) return;
                // A new pager adapter replaces the current one and is handed to rankAdapter, so
                // the rank row pages through fragments built from this response.
                pagerAdapter = new CartoonRankFragmentPagerAdapter(getActivity());
                rankAdapter.setCartoonRankAdapter(pagerAdapter);
                ArrayList<CartoonRankFragmentPagerAdapter.AdapterBean> fragmentList = new ArrayList<>();
                ArrayList<CartoonRankWrapperBean.CartoonRankTabBean> tabList = new ArrayList<>();

                // Each rank makes one tab and one CartoonRankItemFragment page with its comics.
                // rank_id is parsed as an int for the page, so a non-numeric id throws here.
                for (int i = 0; i < bean.list.size(); i++) {
                    ArrayList<CartoonRankWrapperBean.CartoonRankItemBean> list = new ArrayList<>();
                    tabList.add(new CartoonRankWrapperBean.CartoonRankTabBean(bean.list.get(i).rankObject.rank_id, bean.list.get(i).rankObject.rank_name));
                    if (!bean.list.isEmpty() && bean.list.get(i).rankObject.comicList != null && !bean.list.get(i).rankObject.comicList.isEmpty()) {
                        for (int j = 0; j < bean.list.get(i).rankObject.comicList.size(); j++) {
                            CommonRankItemBean.CartoonRankBean comic = bean.list.get(i).rankObject.comicList.get(j);
                            list.add(new CartoonRankWrapperBean.CartoonRankItemBean(bean.key,
                                    bean.list.get(i).rankObject.comicList.get(j).getId(), bean.list.get(i).rankObject.rank_id,
                                    comic.getName(), comic.getDescription(), comic.getCover(), comic.getMarkType(), "", ""));
                        }
                    }
                    fragmentList.add(new CartoonRankFragmentPagerAdapter.AdapterBean(bean.list.get(i).rankObject.rank_id,
                            CartoonRankItemFragment.newInstance(bean.key, channelKey, Integer.parseInt(bean.list.get(i).rankObject.rank_id), list)));
                }

                pagerAdapter.setData(fragmentList);
                CartoonRankWrapperBean rankWrapperBean = new CartoonRankWrapperBean(bean.key, tabList);
                rankAdapter.add(rankWrapperBean);
            }

            if (bean.viewType == 30) {
                // The row's text is the refresh-button text when hasRefreshBtn is 1, and the
                // more-button text otherwise. It is repeated on every choice bean of the module.
                String more_text = bean.hasRefreshBtn == 1 ? bean.hasRefreshBtnText : bean.hasMoreBtnText;

                for (int i = 0; i < bean.list.size(); i++) {
                    CartoonChoiceBean choiceBean = new CartoonChoiceBean(bean.list.get(i).cartoonBean.getId(),
                            bean.key,
                            more_text,
                            bean.hasRefreshBtn == 1,
                            bean.title,
                            bean.list.get(i).cartoonBean.getCoverHorizontal(),
                            bean.list.get(i).cartoonBean.getName(),
                            bean.list.get(i).cartoonBean.getIntro());
                    rankAdapter.add(choiceBean);
                }
            }

            if (bean.viewType == 27 || bean.viewType == 29 || bean.viewType == 28) {
                List<CartoonLikeBean> list = new ArrayList<>();
                CartoonViewType cartoonViewType = null;
                // viewType 27 maps to HOT the first time and STORE_HOUSE after that, 29 maps to
                // EXCELLENT, and 28 maps to LIKE.
                if (bean.viewType == 27) {
                    // 第一个 27 为热门推荐，之后的为书库
                    if (hasHotCartoon) {
                        cartoonViewType = CartoonViewType.VIEW_TYPE_STORE_HOUSE;
                    } else {
                        hasHotCartoon = true;
                        cartoonViewType = CartoonViewType.VIEW_TYPE_HOT;
                    }
                } else if (bean.viewType == 29) {
                    cartoonViewType = CartoonViewType.VIEW_TYPE_EXCELLENT;
                } else if (bean.viewType == 28) {
                    cartoonViewType = CartoonViewType.VIEW_TYPE_LIKE;
                }

                for (int i = 0; i < bean.list.size(); i++) {
                    // Only the excellent strip uses the horizontal cover. The others use the
                    // regular cover.
                    String cover = cartoonViewType == CartoonViewType.VIEW_TYPE_EXCELLENT
                            ? bean.list.get(i).cartoonBean.getCoverHorizontal()
                            : bean.list.get(i).cartoonBean.getCover();
                    CartoonLikeBean likeBean =  new CartoonLikeBean(bean.key,
                            bean.list.get(i).cartoonBean.getId(),
                            cover,
                            bean.list.get(i).cartoonBean.getName(),
                            bean.list.get(i).cartoonBean.getIntro(),
                            bean.list.get(i).cartoonBean.getCornerMarkType(),
                            cartoonViewType);
                    list.add(likeBean);
                }

                final String moreText = bean.hasRefreshBtn == 1 ? bean.hasRefreshBtnText : bean.hasMoreBtnText;
                // Hot, excellent and store-house items go into their nested adapter, with one
                // wrapper row added to rankAdapter. Like items are added straight to rankAdapter
                // as separate rows after a title row.
                if (cartoonViewType == CartoonViewType.VIEW_TYPE_HOT) {
                    recommendAdapter.addAll(list);
                    CartoonHotWrapperBean hotWrapperBean = new CartoonHotWrapperBean(bean.key, bean.title, moreText, bean.hasRefreshBtn == 1);
                    rankAdapter.add(hotWrapperBean);
                } else if (cartoonViewType == CartoonViewType.VIEW_TYPE_EXCELLENT) {
                    excellentAdapter.addAll(list);
                    CartoonExcellentWrapperBean excellentWrapperBean = new CartoonExcellentWrapperBean(bean.key, bean.title, moreText, bean.hasRefreshBtn == 1);
                    rankAdapter.add(excellentWrapperBean);
                } else if (cartoonViewType == CartoonViewType.VIEW_TYPE_STORE_HOUSE) {
                    storeHouseAdapter.addAll(list);
                    CartoonStoreHouseWrapperBean storeHouseWrapperBean = new CartoonStoreHouseWrapperBean(bean.key, bean.title, moreText, bean.hasRefreshBtn == 1);
                    rankAdapter.add(storeHouseWrapperBean);
                } else if (cartoonViewType == CartoonViewType.VIEW_TYPE_LIKE) {
                    rankAdapter.add(new CartoonLikeTitleWrapperBean(bean.key, bean.title));
                    rankAdapter.addAll(list);
                }
            }

            // Computed for every module. The 32, 31, 33 and 35 branches below use it.
            String moreText = bean.hasRefreshBtn == 1 ? bean.hasRefreshBtnText : bean.hasMoreBtnText;
            if (bean.viewType == 32) {
                for (int i = 0; i < bean.list.size(); i++) {
                    // Choice books go into the nested choiceAdapter. The ids are turned into
                    // strings here and parsed back to int by onDynamicChoiceClick.
                    choiceAdapter.add(new BookDynamicChoiceBean(bean.key,
                            bean.list.get(i).bookObject.id + "",
                            bean.list.get(i).bookObject.cover,
                            bean.list.get(i).bookObject.name,
                            bean.list.get(i).bookObject.tags,
                            bean.list.get(i).bookObject.cornerMarkType,
                            bean.list.get(i).bookObject.cpack,
                            bean.list.get(i).bookObject.upack));
                }
                BookDynamicChoiceWrapperBean wrapper = new BookDynamicChoiceWrapperBean(bean.key, bean.title, moreText, bean.hasRefreshBtn == 1);
                rankAdapter.add(wrapper);
            }
            if (bean.viewType == 31) {
                for (int i = 0; i < bean.list.size(); i++) {
                    // The server TagBean is changed in place so that the click and report paths
                    // can read its key and page code later.
                    TagBean touchuangTagBean = bean.list.get(i).tag;
                    touchuangTagBean.setKey(bean.key);
                    touchuangTagBean.setPageCode(getPageCode());
                    flagAdapter.add(touchuangTagBean);
                }
                BookDynamicFlagWrapperBean wrapper = new BookDynamicFlagWrapperBean(bean.key, bean.title, moreText, bean.hasRefreshBtn == 1);
                rankAdapter.add(wrapper);
            }

            if (bean.viewType == 33) {
                for (int i = 0; i < bean.list.size(); i++) {
                    dashenAdapter.add(new BookDynamicDashenBean(bean.key,
                            bean.list.get(i).bookObject.id + "",
                            bean.list.get(i).bookObject.cover,
                            bean.list.get(i).bookObject.name,
                            bean.list.get(i).bookObject.author_name, bean.list.get(i).bookObject.cornerMarkType,
                            bean.list.get(i).bookObject.cpack,
                            bean.list.get(i).bookObject.upack));
                }
                BookDynamicDashenWrapperBean wrapper = new BookDynamicDashenWrapperBean(bean.key, bean.title, moreText, bean.hasRefreshBtn == 1);
                rankAdapter.add(wrapper);
            }

            // A refresh button wins over a more button. For example, hasRefreshBtn 1 with
            // hasMoreBtn 1 gives REFRESH, 0 and 1 gives NEW_PAGE, and 0 and 0 gives NONE.
            // onItemClick acts on this type.
            BookMallModuleTRType type = bean.hasRefreshBtn == 1 ? BookMallModuleTRType.REFRESH : (bean.hasMoreBtn == 1 ? BookMallModuleTRType.NEW_PAGE : BookMallModuleTRType.NONE);
            if (bean.viewType == 35) {
                // Later viewType 35 modules overwrite this value.
                moduleChannelKey = bean.channelKey;
                List<BookCommonVerticalBean> modelBeans = new ArrayList<>();
                for (int i = 0; i < bean.list.size(); i++) {
                    CommonRankItemBean item = bean.list.get(i);
                    BookCommonVerticalBean bookBeanModule = null;
                    // Items whose itemType does not convert to a BookType are skipped. A BOOK item
                    // without a bookObject is skipped too.
                    BookType bookType = BookType.convert(item.itemType);
                    if (bookType == null) {
                        continue;
                    }
                    if (bookType == BookType.BOOK) {
                        if (item.bookObject == null) {
                            continue;
                        }
                        // Story books become HISTORY. Otherwise audio_flag 1 makes AUDIO, and any
                        // other audio_flag value stays BOOK.
                        if (item.bookObject.isStory == 1) {
                            bookType = BookType.HISTORY;
                        } else {
                            if (item.bookObject.audio_flag == 0) {
                                bookType = BookType.BOOK;
                            } else if (item.bookObject.audio_flag == 1) {
                                bookType = BookType.AUDIO;
                            }
                        }
                        bookBeanModule = new BookCommonVerticalBean(item.bookObject.id,
                                getPageCode(), bean.key,
                                bookType,
                                item.bookObject.name, item.bookObject.author_name,
                                item.bookObject.cover, new BookExtralBean(6,
                                MarkType.convert(item.bookObject.cornerMarkType)), itemViewSize,
                                item.bookObject.cpack, item.bookObject.upack);
                    } else if (bookType == BookType.VIDEO) {
                        bookBeanModule = new BookCommonVerticalBean(item.videoObject.id,
                                getPageCode(), bean.key, bookType,
                                item.videoObject.title, item.videoObject.shortDescription,
                                item.videoObject.cover, new BookExtralBean(6,
                                MarkType.convert(item.videoObject.cornerMarkType)), itemViewSize,
                                item.videoObject.cpack, item.videoObject.upack);
                    } else if (bookType == BookType.COMIC) {
                        // The comic id string is parsed to a long, so a non-numeric id throws.
                        // cpack and upack come from bookObject when there is one, else null.
                        bookBeanModule = new BookCommonVerticalBean(Long.parseLong(item.cartoonBean.getId()),
                                getPageCode(), bean.key, bookType,
                                item.cartoonBean.getName(), item.cartoonBean.getIntro(),
                                item.cartoonBean.getCover(), new BookExtralBean(6,
                                MarkType.convert(item.cartoonBean.getCornerMarkType())), itemViewSize,
                                item.bookObject != null ? item.bookObject.cpack : null,
                                item.bookObject != null ? item.bookObject.upack : null);
                    }
                    if (bookBeanModule != null) {
                        modelBeans.add(bookBeanModule);
                    }
                }

                // A module whose items were all skipped adds no row. The final 8 is passed as an
                // int argument to the row bean.
                if (!modelBeans.isEmpty()) {
                    CommonTitleRecyclerViewModuleBean moreBook = new CommonTitleRecyclerViewModuleBean(channelKey, bean.key,
                            bean.viewType, type, bean.title, moreText, new LinearLayoutUI(0), new BookModuleUIParam(R.color.color_333333,
                            R.color.color_333333, -1.0F, R.drawable.shape_white_corner8), itemDecoration, null, 8,
                            new BookVerticalWrapperBean(modelBeans), true);
                    rankAdapter.add(moreBook);
                }
            }
        }
        // The response page is saved for refreshPage. An empty adapter afterwards sets uiState 1,
        // the no-data code, and hides the content.
        states.contentReady.set(true);
        page = ((BookMallRespBean.DataBean) result.getResult()).page;
        if (rankAdapter.getItemCount() > 0) {
            states.showEmpty.set(false);
            states.showContent.set(true);
        } else {
            states.uiState.set(1);
            states.showContent.set(false);
        }
    }

    @Override
    public void onRetryClick() {
        // Starts the refresh first and then sets uiState back to 3.
        refreshData();
        states.uiState.set(3);
    }

    private void handleFirstPage(DataResult result) {
        // firstPageLoaded is set even when the load-more failed. A failed response adds nothing.
        states.firstPageLoaded.set(true);
        if (!result.getResponseStatus().isSuccess()) {
            return;
        }
        boolean isSet = false;
        // When tag-list rows already exist, the first LAST row found becomes MIDDLE and is
        // rebound, and the new books are never marked FIRST. Example: existing FIRST, MIDDLE, LAST
        // plus 2 new books gives FIRST, MIDDLE, MIDDLE, MIDDLE, LAST. With no existing rows, the
        // new list starts with FIRST.
        if (((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(43) != null) {
            List<CommonRankItemBean> bookList = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(43).list;
            if (CollectionUtils.isNotEmpty(bookList)) {
                List adapterM = rankAdapter.getItems();
                for (int i = 0; i < adapterM.size(); i++) {
                    if (adapterM.get(i) instanceof KnowLedgeGuessLikeBean) {
                        isSet = true;
                        KnowLedgeGuessLikeBean preItemBean = (KnowLedgeGuessLikeBean) adapterM.get(i);
                        if (preItemBean.type == ListItemType.LAST) {
                            preItemBean.type = ListItemType.MIDDLE;
                            int preItemPositon = rankAdapter.getItemPosition(adapterM.get(i));
                            rankAdapter.notifyItemChanged(preItemPositon);
                            break;
                        }
                    }
                }
                for (int i = 0; i < CollectionUtils.size(bookList); i++) {
                    CommonRankItemBean.BookObject bookObject = bookList.get(i).bookObject;
                    if (!isSet && i == 0) {
                        rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.FIRST));
                    } else if (i == CollectionUtils.size(bookList) - 1) {
                        rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.LAST));
                    } else {
                        rankAdapter.add(new KnowLedgeGuessLikeBean(bookObject, channelKey, ListItemType.MIDDLE));
                    }
                }
            }
        }

        // Appended guess-like items get no title row. Any item with a bookObject becomes a book
        // row whatever its own viewType, and items without one are skipped.
        if (((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(49) != null) {
            // 猜你喜欢
            CommonRankBean likeBean = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(49);
            for (CommonRankItemBean book : likeBean.list) {
                if (book.bookObject == null) {
                    continue;
                }
                MMGuessLikeItemBean b = new MMGuessLikeItemBean();
                b.key = likeBean.key;
                b.view_type = likeBean.viewType;
                b.name = book.bookObject.name;
                b.info = book.bookObject.description;
                b.id = book.bookObject.id;
                b.cover = book.bookObject.cover;
                b.wordCountStr = book.bookObject.wordCountCn;
                b.finish = book.bookObject.finish;
                b.cornerMarkType = book.bookObject.cornerMarkType;
                b.tags = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(book.bookObject.tags)) {
                    for (int i = 0; i < Math.min(5, CollectionUtils.size(book.bookObject.tags)); i++) {
                        b.tags.add(book.bookObject.tags.get(i));
                    }
                }
                rankAdapter.add(b);
            }
        }

        if (((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(8) != null) {
            List<RankFeedWrapperBean> feedWrapperBeanList = new ArrayList<>();
            for (CommonRankItemBean itemBean : ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(8).list) {
                int finalFeedIdx = feedIndex;
                // A header is added only if no feed item has been added since the last refresh.
                // Here the more link shows only for channel 37.
                if (feedIndex == 0) {
                    final boolean showMore = channelKey == 37;
                    NewRankFeedHeaderBean headerBean = new NewRankFeedHeaderBean() {{
                        headerText = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(8).title;
                        pageCode = NovelRankFragment.this.getPageCode();
                        isShowMore = showMore;
                    }};
                    rankAdapter.add(headerBean);
                }
                RankFeedWrapperBean feedWrapperBean = new RankFeedWrapperBean() {{
                    data = itemBean;
                    index = finalFeedIdx;
                    channelKey = NovelRankFragment.this.channelKey;
                }};
                feedWrapperBeanList.add(feedWrapperBean);

                feedIndex++;
            }
            currentKey = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(8).key;
            rankAdapter.addAll(feedWrapperBeanList);
        }

        if (((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(20) != null) {
            List<RankStoryFeedWrapperBean> storyFeedWrapperBeanList = new ArrayList<>();
            for (CommonRankItemBean itemBean : ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(20).list) {
                int finalFeedIdx = feedIndex;
                RankStoryFeedWrapperBean feedWrapperBean = new RankStoryFeedWrapperBean() {{
                    data = itemBean;
                    index = finalFeedIdx;
                    title = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(20).title;
                    key = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(20).key;
                }};
                storyFeedWrapperBeanList.add(feedWrapperBean);
                feedIndex++;
            }
            rankAdapter.addAll(storyFeedWrapperBeanList);
        }

        // New items are appended to the data list of each existing RankNew21WrapperBean row, and
        // each updated row is rebound. A new row is added only when no such row exists.
        if (((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21) != null) {
            boolean addFlag = true;
            List nMS = rankAdapter.getItems();
            for (int i = 0; i < nMS.size(); i++) {
                if (nMS.get(i) instanceof RankNew21WrapperBean) {
                    RankNew21WrapperBean wrapperBean = (RankNew21WrapperBean) nMS.get(i);
                    if (wrapperBean.data != null && wrapperBean.data.list != null) {
                        wrapperBean.data.list.addAll(((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21).list);
                        int itemPosition = rankAdapter.getItemPosition(nMS.get(i));
                        rankAdapter.notifyItemChanged(itemPosition);

                        // The first newly loaded book is reported once for each updated row.
                        if (!((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21).list.isEmpty()) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21).list.get(0).bookObject.id));
                                ext.put("upack", String.valueOf(((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21).list.get(0).bookObject.upack));
                                ext.put("cpack", String.valueOf(((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21).list.get(0).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "9：" + duration+ " - " + channelKey + " - " + ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21).list.get(0).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            // The wrapper's channel key picks the position code prefix: 32, 31, or
                            // any other value.
                            if (wrapperBean.mChannelKey == 32) {
                                NewStat.getInstance().recordShow(null, "wkr351", "wkr35102_" + wrapperBean.data.key, "wkr35102_" + wrapperBean.data.key + "01", null, System.currentTimeMillis(), ext);
                            } else if (wrapperBean.mChannelKey == 31) {
                                NewStat.getInstance().recordShow(null, "wkr351", "wkr35101_" + wrapperBean.data.key, "wkr35101_" + wrapperBean.data.key + "01", null, System.currentTimeMillis(), ext);
                            } else {
                                NewStat.getInstance().recordShow(null, "wkr351", "wkr35103_" + wrapperBean.data.key, "wkr35103_" + wrapperBean.data.key + "01", null, System.currentTimeMillis(), ext);
                            }
                        }
                        addFlag = false;
                    }

                }
            }
            if (addFlag) {
                rankAdapter.add(new RankNew21WrapperBean() {{
                    data = ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(21);
                    mChannelKey = overrideChannelKey != -1 ? overrideChannelKey : NovelRankFragment.this.channelKey;
                }});
            }
        }

        // Like comics from load-more are appended as individual rows, without the title row that
        // handleRefresh adds.
        if (((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(28) != null &&
                ((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(28).viewType == 28) {
            List<CommonRankBean> list = new ArrayList<>();
            list.add(((BookMallRespBean.DataBean) result.getResult()).getCommonRankBeanByViewType(28));
            List<CartoonLikeBean> likeBeans = new ArrayList<>();
            for (int i = 0; i < list.get(0).list.size(); i++) {
                CartoonLikeBean like = new CartoonLikeBean(list.get(0).key,
                        list.get(0).list.get(i).cartoonBean.getId(),
                        list.get(0).list.get(i).cartoonBean.getCover(),
                        list.get(0).list.get(i).cartoonBean.getName(),
                        list.get(0).list.get(i).cartoonBean.getDescription(),
                        list.get(0).list.get(i).cartoonBean.getCornerMarkType(),
                        CartoonViewType.VIEW_TYPE_LIKE);
                likeBeans.add(like);
            }

            rankAdapter.addAll(likeBeans);
        }

        // Saved for the next refreshPage call.
        page = ((BookMallRespBean.DataBean) result.getResult()).page;
    }

    private void handleNetworkChanged(Boolean yes) {
        Integer type = states.uiState.get();
        Boolean hideEmpty = states.showEmpty.get();
        if (type == null || hideEmpty == null) {
            return;
        }
        // Acts only when the network comes back while the no-network state (4) is on screen. It
        // then shows the empty view, sets state 3 and refreshes.
        if (type != 3 && yes && hideEmpty && type == 4) {
            states.showEmpty.set(true);
            states.uiState.set(3);
            refreshData();
        }
    }

    @Override
    public void refreshContent() {
        // Rebinds every row, and only when this page is selected and attached.
        if (!isPageSelected()) {
            return;
        }

        if (!isAdded()) {
            return;
        }
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onSelectSexClick() {
        if (isPageSelected() && isAdded()) {
            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).onSelectSexPopReq();
            }
        }
    }

    /**
     * Requester results and the viewModel states are bound to the view lifecycle.
     */
    public final void observeData() {
        // getLoadMoreResult feeds handleFirstPage, the append path. getRankPageResult feeds
        // handleRankPage, and getRefreshResult feeds handleRefresh.
        requester.getRankPageResult().observe(getViewLifecycleOwner(), this::handleRankPage);
        requester.getRefreshResult().observe(getViewLifecycleOwner(), this::handleRefresh);
        requester.getLoadMoreResult().observe(getViewLifecycleOwner(), this::handleFirstPage);

        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::handleNetworkChanged);

        // The handler names do not match the state names: getExcellentState goes to
        // handleLikeState, which fills excellentAdapter, and getChoiceState goes to
        // handleExcellentState, which fills choiceAdapter. Check the adapter inside each handler
        // before changing any of them.
        viewModel.getExcellentState().observe(getViewLifecycleOwner(), this::handleLikeState);
        viewModel.getRecommendState().observe(getViewLifecycleOwner(), this::handleRecommendState);
        viewModel.getStoreHouseState().observe(getViewLifecycleOwner(), this::handleStoreHouseState);
        viewModel.getChoiceState().observe(getViewLifecycleOwner(), this::handleExcellentState);
        viewModel.getDashenState().observe(getViewLifecycleOwner(), this::handleDashenState);
        viewModel.getModuleBookState().observe(getViewLifecycleOwner(), this::handleMoreBookState);
    }

    /**
     * A success replaces the nested adapter's list. An error passes its message to ToastUtils.show and
     * leaves the list unchanged.
     */
    private void handleLikeState(UIState uiState) {
        if (uiState instanceof UIState.Success) {
            List items = (List) ((UIState.Success) uiState).getData();
            excellentAdapter.submitList(items);
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    private void handleRecommendState(UIState uiState) {
        // Same contract as handleLikeState, applied to recommendAdapter, the nested list shown by
        // the hot-comic row.
        if (uiState instanceof UIState.Success) {
            List items = (List) ((UIState.Success) uiState).getData();
            recommendAdapter.submitList(items);
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    private void handleStoreHouseState(UIState uiState) {
        // Same contract, applied to the store-house strip.
        if (uiState instanceof UIState.Success) {
            List items = (List) ((UIState.Success) uiState).getData();
            storeHouseAdapter.submitList(items);
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    private void handleExcellentState(UIState uiState) {
        // Same contract, applied to the dynamic-choice strip.
        if (uiState instanceof UIState.Success) {
            List items = (List) ((UIState.Success) uiState).getData();
            choiceAdapter.submitList(items);
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    private void handleDashenState(UIState uiState) {
        // Same contract, applied to the dashen strip.
        if (uiState instanceof UIState.Success) {
            List items = (List) ((UIState.Success) uiState).getData();
            dashenAdapter.submitList(items);
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }
    
    /**
     * The extra carried by the result is the adapter position that onItemClick passed to
     * refreshModuleBooks. The row at that position must still be a
     * CommonTitleRecyclerViewModuleBean with a BookVerticalWrapperBean, or the result is dropped.
     */
    private void handleMoreBookState(UIState uiState) {
        if (uiState instanceof UIState.Success) {
            UIState.Success success = (UIState.Success) uiState;
            
            // A missing page or list shows the no-more-data toast and leaves the row as it was.
            NovelRankPageBean pageBean = (NovelRankPageBean) ((NovelFragmentViewModel.ExtralResult) success.getData()).getResult();
            if (pageBean == null || pageBean.getList() == null) {
                ToastUtils.show("暂无更多数据");
                return;
            }
            int position = (Integer) ((NovelFragmentViewModel.ExtralResult) success.getData()).getExtra();
            Object item = rankAdapter.getItem(position);
            if (item instanceof CommonTitleRecyclerViewModuleBean) {
                CommonTitleRecyclerViewModuleBean bean = (CommonTitleRecyclerViewModuleBean) item;
                if (bean.getSubData() instanceof BookVerticalWrapperBean) {
                    List<BookCommonVerticalBean> modelBeans = new ArrayList<>();
                    for (int i = 0; i < pageBean.getList().size(); i++) {
                        // Each book becomes HISTORY when it is a story, AUDIO when audio_flag is
                        // 1, and BOOK otherwise. The response's tab key is used as the bean key,
                        // and null entries are skipped.
                        CommonRankItemBean.BookObject item1 = (CommonRankItemBean.BookObject) pageBean.getList().get(i);
                        if (item1 != null) {
                            BookType bookType = BookType.BOOK;
                            if (item1.isStory == 1) {
                                bookType = BookType.HISTORY;
                            } else {
                                if (item1.audio_flag != 0 && item1.audio_flag == 1) {
                                    bookType = BookType.AUDIO;
                                }
                            }
                            BookCommonVerticalBean bookBeanModule = new BookCommonVerticalBean(item1.id,
                                    getPageCode(), pageBean.getTabKey(), bookType,
                                    item1.name, item1.author_name,
                                    item1.cover, new BookExtralBean(6,
                                    MarkType.convert(item1.cornerMarkType)), itemViewSize,
                                    item1.cpack, item1.upack);
                            modelBeans.add(bookBeanModule);
                        }
                    }
                    ((CommonTitleRecyclerViewModuleBean) item).setSubData(new BookVerticalWrapperBean(modelBeans));
                    rankAdapter.notifyItemChanged(position);
                }
            }
        } else if (uiState instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error) uiState).getError().getErrorMsg());
        }
    }

    public final void bindListeners() {
        // Child clicks are told apart by view id. ll_ibcvt_more_container goes to
        // this.onItemClick, so module more and refresh taps reach onItemClick through that id.
        rankAdapter.addOnItemChildClickListener(R.id.ll_ct_rank_more_container, (adapter, view, position) -> {
            onRankMoreClick(adapter, view, position);
        });
        rankAdapter.addOnItemChildClickListener(R.id.ll_ibcvt_more_container, this);
        excellentAdapter.setOnItemClickListener((adapter, view, position) -> {
            onExcellentItemClick(adapter, view, position);
        });
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCartoonLikeClick(adapter, view, position);
        });
        rankAdapter.addOnItemChildClickListener(R.id.ll_ct_more_container, (adapter, view, position) -> {
            onCartoonMoreClick(adapter, view, position);
        });
        rankAdapter.addOnItemChildClickListener(R.id.ll_icr_item_more_container, (adapter, view, position) -> {
            onChoiceMoreClick(adapter, view, position);
        });
        storeHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCartoonItemClick(adapter, view, position);
        });
        choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDynamicChoiceClick(adapter, view, position);
        });
        flagAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTagItemClick(adapter, view, position);
        });
        dashenAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDashenItemClick(adapter, view, position);
        });
        // Whole-row taps on rankAdapter go to onCartoonChoiceClick, which reacts only to comic
        // choice and comic like rows.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCartoonChoiceClick(adapter, view, position);
        });
    }

    private void onCartoonChoiceClick(BaseQuickAdapter a, View v, int position) {
        Object item = a.getItem(position);
        if (item instanceof CartoonChoiceBean) {
            long id = 0;
            // A null or empty id becomes 0. The parse sits outside the try, so a non-numeric id
            // throws before the comic opens.
            if (((CartoonChoiceBean) item).getId() != null && !((CartoonChoiceBean) item).getId().isEmpty()) {
                id = Long.parseLong(((CartoonChoiceBean) item).getId());
            }
            String posCode = getPageCode() + "_" + ((CartoonChoiceBean) item).getKey();
            // The position code is registered and the comic is opened before the click is
            // reported. Only the reporting step is inside the try.
            NewStat.getInstance().addComicPosCode(posCode);
            JumpPageUtil.openComic(id);
            try {
                JSONObject ext = new JSONObject();
                ext.put("comic_id", id);
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
            } catch (Throwable ignored) {
            }
        } else if (item instanceof CartoonLikeBean) {
            long id = 0;
            if (((CartoonLikeBean) item).getId() != null && !((CartoonLikeBean) item).getId().isEmpty()) {
                id = Long.parseLong(((CartoonLikeBean) item).getId());
            }
            String posCode = getPageCode() + "_" + ((CartoonLikeBean) item).getKey();
            NewStat.getInstance().addComicPosCode(posCode);
            JumpPageUtil.openComic(id);
            try {
                JSONObject ext = new JSONObject();
                ext.put("comic_id", id);
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
            } catch (Throwable ignored) {
            }
        }
    }



    private void onDashenItemClick(BaseQuickAdapter a, View v, int position) {
        BookDynamicDashenBean bean = (BookDynamicDashenBean) a.getItem(position);
        if (bean == null) {
            return;
        }
        try{
        // Everything here is in one try, so a parse failure stops the open and the report
        // together. An empty id opens the reader with -1.
        String posCode = getPageCode() + "_" + bean.getKey();
        NewStat.getInstance().addComicPosCode(posCode);
        String bookIdStr = bean.getId();
        int bookId = TextUtils.isEmpty(bookIdStr) ? -1 : Integer.parseInt(bookIdStr);
        JumpPageUtil.openReader(bookId, 0);
        JSONObject ext = new JSONObject();
        ext.put("book_id", bookId);
        ext.put("cpack", bean.getCpack());
        ext.put("upack", bean.getUpack());
        NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
        }catch (Throwable e) {
        }
    }

    private void onTagItemClick(BaseQuickAdapter a, View v, int position) {
        TagBean bean = (TagBean) a.getItem(position);
        if (bean == null) {
            return;
        }
        try{
        String tagId = bean.getId();
        String key = bean.getKey();
        // The tag id string becomes the int for openTagBooks, and an empty id becomes 0. The
        // position code also carries the tag id: page wkr337, key k and id 5 give "wkr337_k_5",
        // reported as "wkr337_k_501".
        int channelId = TextUtils.isEmpty(tagId) ? 0 : Integer.parseInt(tagId);
        JumpPageUtil.openTagBooks(channelId,bean.getTagName(),bean.getDescription(),bean.getChannelId(),bean.getType());
        String posCode = getPageCode() + "_" + key + "_" +bean.getId();
        NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), null);
        }catch (Throwable e) {
        }

    }

    private void onDynamicChoiceClick(BaseQuickAdapter a, View v, int position) {
        BookDynamicChoiceBean bean = (BookDynamicChoiceBean) a.getItem(position);
        if (bean == null) {
            return;
        }
        try{
        // Same flow as onDashenItemClick, for the dynamic-choice strip: register the position
        // code, open the reader, report with cpack and upack.
        String posCode = getPageCode() + "_" + bean.getKey();
        NewStat.getInstance().addComicPosCode(posCode);
            String bookIdStr = bean.getId();
            int bookId = TextUtils.isEmpty(bookIdStr) ? -1 : Integer.parseInt(bookIdStr);
            JumpPageUtil.openReader(bookId, 0);
            JSONObject ext = new JSONObject();
            ext.put("book_id", bookId);
            ext.put("cpack", bean.getCpack());
            ext.put("upack", bean.getUpack());
        NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
        }catch (Throwable e){

        }
    }

    private void onCartoonItemClick(BaseQuickAdapter a, View v, int position) {
        CartoonLikeBean bean = (CartoonLikeBean) a.getItem(position);
        if (bean == null) {
            return;
        }
        // Store-house comic tap. The parsing and ordering match onCartoonChoiceClick, and only the
        // report is guarded.
        long id = 0;
        if (bean.getId() != null && !bean.getId().isEmpty()) {
            id = Long.parseLong(bean.getId());
        }
        String posCode = getPageCode() + "_" + bean.getKey();
        NewStat.getInstance().addComicPosCode(posCode);
        JumpPageUtil.openComic(id);
        try{
            JSONObject ext = new JSONObject();
            ext.put("comic_id", id);
        NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
        }catch(Throwable e){

        }
    }

    private void onCartoonLikeClick(BaseQuickAdapter a, View v, int position) {
        CartoonLikeBean bean = (CartoonLikeBean) a.getItem(position);
        if (bean == null) {
            return;
        }
        // Hot-strip comic tap, with the same steps as the store-house handler.
        long id = 0;
        if (bean.getId() != null && !bean.getId().isEmpty()) {
            id = Long.parseLong(bean.getId());
        }
        String posCode = getPageCode() + "_" + bean.getKey();
        NewStat.getInstance().addComicPosCode(posCode);
        JumpPageUtil.openComic(id);
        try {
            JSONObject ext = new JSONObject();
            ext.put("comic_id", id);
            NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
        } catch (Throwable ignored) {

        }
    }

    private void onRankMoreClick(BaseQuickAdapter a, View v, int position) {
        try{
            // The rank id comes from the pager bean at the current pager tab, not from the clicked
            // row. An empty id sends -1. The click is reported with "02" only when the clicked row
            // is the rank wrapper.
            String rankId = pagerAdapter.getBean(this.position).getRankId();
        ARouter.getInstance().build("/novel/rank/complete")
                .withInt("channel_id", channelKey)
                .withInt("rank_id", TextUtils.isEmpty(rankId) ? -1 : Integer.parseInt(rankId))
                .navigation(Utils.getApp());
        Object item = a.getItem(position);
        if (item instanceof CartoonRankWrapperBean) {
            String posCode = getPageCode() + "_" + ((CartoonRankWrapperBean) item).getKey() + "_" + pagerAdapter.getBean(this.position).getRankId();
            NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "02", "", System.currentTimeMillis(), null);
        }
        }catch (Throwable e){

        }
    }

    private void onCartoonMoreClick(BaseQuickAdapter adapter, View view, int position) {
        Object obj = adapter.getItem(position);
        if (obj instanceof CartoonHotWrapperBean) {
            // For each wrapper type, the key and title go into paramBean. A refresh icon asks the
            // view model to reload that strip with paramBean's channel key, and otherwise the list
            // page opens for the matching category. The tap is reported with the suffix "02"
            // either way.
            paramBean.setTabKey(((CartoonHotWrapperBean) obj).getKey());
            paramBean.setTitle(((CartoonHotWrapperBean) obj).getTitle());
            if (((CartoonHotWrapperBean) obj).getRightRefreshIcon()) {
                if (paramBean.getTabKey() != null) {
                    viewModel.refreshHot(paramBean.getTabKey(), paramBean.getChannelKey(), 0, 0);
                }
            } else {
                navigateCartoonList("category_hot_recommend", ((CartoonHotWrapperBean) obj).getTitle());
            }
            try {
                String posCode = getPageCode() + "_" + ((CartoonHotWrapperBean) obj).getKey();
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "02", "", System.currentTimeMillis(), null);
            } catch (Throwable ignored) {

            }
        } else if (obj instanceof CartoonStoreHouseWrapperBean) {
            paramBean.setTabKey(((CartoonStoreHouseWrapperBean) obj).getKey());
            paramBean.setTitle(((CartoonStoreHouseWrapperBean) obj).getTitle());
            if (((CartoonStoreHouseWrapperBean) obj).getRightRefreshIcon()) {
                if (paramBean.getTabKey() != null) {
                    viewModel.refreshStoreHouse(paramBean.getTabKey(), paramBean.getChannelKey(), 0, 0);
                }
            } else {
                navigateCartoonList("category_store_house", ((CartoonStoreHouseWrapperBean) obj).getTitle());
            }
            try {
                String posCode = getPageCode() + "_" + ((CartoonStoreHouseWrapperBean) obj).getKey();
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "02", "", System.currentTimeMillis(), null);
            } catch (Throwable ignored) {

            }
        } else if (obj instanceof CartoonExcellentWrapperBean) {
            paramBean.setTabKey(((CartoonExcellentWrapperBean) obj).getKey());
            paramBean.setTitle(((CartoonExcellentWrapperBean) obj).getTitle());
            if (((CartoonExcellentWrapperBean) obj).getRightRefreshIcon()) {
                if (paramBean.getTabKey() != null) {
                    viewModel.refreshExcellent(paramBean.getTabKey(), paramBean.getChannelKey(), 0, 0);
                }
            } else {
                navigateCartoonList("category_excellent", ((CartoonExcellentWrapperBean) obj).getTitle());
            }
            try {
                String posCode = getPageCode() + "_" + ((CartoonExcellentWrapperBean) obj).getKey();
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "02", "", System.currentTimeMillis(), null);
            } catch (Throwable ignored) {

            }
        }
    }

    private void onChoiceMoreClick(BaseQuickAdapter adapter, View view, int position) {
        Object obj = adapter.getItem(position);
        if (obj instanceof CartoonChoiceBean) {
            // Opens the choice list page with paramBean, after setting its key and title from the
            // tapped choice row.
            paramBean.setTabKey(((CartoonChoiceBean) obj).getKey());
            paramBean.setTitle(((CartoonChoiceBean) obj).getTitle());
            ARouter.getInstance().build("/novel/cartoon/choiceList")
                    .withParcelable("key_param_bean", paramBean)
                    .navigation();
            try {
                String posCode = getPageCode() + "_" + ((CartoonChoiceBean) obj).getKey();
                NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "02", "", System.currentTimeMillis(), null);
            } catch (Throwable ignored) {

            }
        }
    }

    private void onExcellentItemClick(BaseQuickAdapter a, View v, int position) {
        CartoonLikeBean bean = (CartoonLikeBean) a.getItem(position);

        if (bean == null) {
            return;
        }
        // Excellent-strip comic tap. An empty id opens comic 0, and only the report is guarded.
        long id = 0;
        if (bean.getId() != null && !bean.getId().isEmpty()) {
            id = Long.parseLong(bean.getId());
        }
        String posCode = getPageCode() + "_" + bean.getKey();
        NewStat.getInstance().addComicPosCode(posCode);
        JumpPageUtil.openComic(id);
        JSONObject ext = new JSONObject();
        try {
            ext.put("comic_id", id);
            NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "01", "", System.currentTimeMillis(), ext);
        } catch (Throwable ignored) {

        }
    }

    public final void navigateCartoonList(String category, String title) {
        // paramBean travels as a parcelable, so its tab key and title are the ones the caller set
        // just before this call.
        ARouter.getInstance().build("/novel/cartoon/list")
                .withString("key_title", title)
                .withString("key_category", category)
                .withParcelable("key_param_bean", paramBean)
                .navigation();
    }

    /**
     * 切换性别
     *
     * @param msg 消息
     */
    private void onSwitchSex(Object msg) {
        // Ignored unless this page is attached and selected. It scrolls to the top before
        // reloading so the rebuilt list starts at row 0.
        if (!isAdded() || !isPageSelected()) {
            return;
        }

        if (getBinding() == null) {
            return;
        }

        ((HomepageNovelFragmentRankBinding) getBinding()).recyclerView.scrollToPosition(0);
        refreshData();
    }

    /**
     * 自动刷新
     *
     * @param msg 消息
     */
    private void onAutoRefresh(Integer msg) {
        // Does not call refreshData itself. It only sets the two flags bound to the layout, and
        // only for a resumed, selected, visible tab.
        if (!resumed) {
            return;
        }
        if (!isPageSelected() || hidden) {
            return;
        }
        LogUtils.info("点击刷新", "novelRankFragment收到刷新事件");
        states.refreshing.set(true);
        states.autoRefresh.set(true);
    }

    /**
     * 性别偏好变化
     *
     * @param msg 消息
     */
    private void onSexPreferenceChanged(Boolean msg) {
        // Only a tab whose channel_key argument is 19 reacts. When it is not resumed or is hidden,
        // the refresh is put off through needRefresh until refreshWhenVisible.
        if (!isPageSelected()) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        int channelKey = bundle.getInt("channel_key");
        if (channelKey != 19) {
            return;
        }

        if (resumed && !hidden) {
            LogUtils.info("点击刷新", "切换性别刷新");
            needRefresh = false;
            states.refreshing.set(true);
            states.autoRefresh.set(true);
        } else {
            needRefresh = true;
        }
    }

    private void onLoginRefresh(UserInfo userInfo) {
        // Same gating and deferral as onSexPreferenceChanged, triggered by the login-ready event.
        if (!isPageSelected()) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        int channelKey = bundle.getInt("channel_key");
        if (channelKey != 19) {
            return;
        }
        if (resumed && !hidden) {
            LogUtils.info("点击刷新", "登录刷新首页");
            needRefresh = false;
            states.refreshing.set(true);
            states.autoRefresh.set(true);
        } else {
            needRefresh = true;
        }
    }

    private void onSoundBoyChanged(Boolean isOn) {
        // Only a true value switches. Setting the override before refreshData makes the request
        // use channel 31 instead of the argument.
        if (!isOn) {
            return;
        }
        overrideChannelKey = 31;
        states.showSoundTab.set(true);
        states.showEmpty.set(true);
        states.uiState.set(3);
        refreshData();
    }

    private void onSoundGirlChanged(Boolean isOn) {
        // Same as the boy switch, with override 32.
        if (!isOn) {
            return;
        }
        overrideChannelKey = 32;
        states.showSoundTab.set(true);
        states.showEmpty.set(true);
        states.uiState.set(3);
        refreshData();
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            int channel = getArguments().getInt("channel_key");
            // paramBean's channel key is set only here, from the argument, and every later
            // view-model call and navigation uses it. Channels not listed keep the default flag
            // values.
            paramBean.setChannelKey(channel);
            switch (channel) {
                case 19:
                case 21:
                case 22:
                case 26:
                case 33:
                case 36:
                    states.moreBtnVisibility.set("visible");
                    break;
                case 23:
                case 24:
                case 34:
                case 35:
                    states.moreBtnVisibility.set("gone");
                    states.showSoundTab.set(false);
                    break;
                case 38:
                case 39:
                    states.showSoundTab.set(false);
                    break;
                default:
                    break;
            }
        }
        // These observers use the view lifecycle, so they stop when the view is destroyed.
        LiveDataBus.get().with("switch_sex").observe(getViewLifecycleOwner(), this::onSwitchSex);
        LiveDataBus.get().with("common_auto_refresh_content", Integer.class)
                .observe(getViewLifecycleOwner(), this::onAutoRefresh);
        LiveDataBus.get().with("common_sex_preference_changed", Boolean.class)
                .observe(getViewLifecycleOwner(), this::onSexPreferenceChanged);
        // Observed with the fragment itself as owner, unlike the other bus subscriptions here.
        LiveDataBus.get().with("login_ready", UserInfo.class).observe(this, this::onLoginRefresh);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The sound boy and girl switches are subscribed only on the channel 26 tab.
        if (arguments.getInt("channel_key") == 26) {
            LiveDataBus.get().with("sound_rank_switch_boy", Boolean.class)
                    .observe(getViewLifecycleOwner(), this::onSoundBoyChanged);
            LiveDataBus.get().with("sound_rank_switch_girl", Boolean.class)
                    .observe(getViewLifecycleOwner(), this::onSoundGirlChanged);
        }
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankStates.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
        // Registered as a lifecycle observer so the requester receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(requester);
        viewModel = getFragmentScopeViewModel(NovelFragmentViewModel.class);
        // The config callbacks read fields when they are called, so reportControl always sees the
        // current channelKey, override and page code. getChannelId returns the field, while
        // getTabChannelKey returns getChannelKey.
        reportControl = new NovelRankReportShowControl(new NovelRankReportShowControl.IArgumentConfig() {
            @Override
            public @Nullable
            String getSourceId() {
                return NovelRankFragment.this.extSourceId;
            }

            @Override
            public int getChannelId() {
                return channelKey;
            }

            @Override
            public int getTabChannelKey() {
                return NovelRankFragment.this.getChannelKey();
            }

            @Override
            public @NonNull
            String getPageCode() {
                return NovelRankFragment.this.getPageCode();
            }
        });
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The nested adapters and the first pager adapter are created before rankAdapter, because
        // its constructor takes them and routes their rows.
        excellentAdapter = new CartoonExcellentItemAdapter();
        recommendAdapter = new CartoonRecommendItemAdapter();
        storeHouseAdapter = new CartoonStoreHouseItemAdapter();
        choiceAdapter = new BookDynamicChoiceAdapter();
        flagAdapter = new BookDynamicFlagAdapter();
        dashenAdapter = new BookDynamicDashenAdapter();
        pagerAdapter = new CartoonRankFragmentPagerAdapter(mActivity);
        // The fragment fills several listener slots, and setCurrentPosition lets the adapter
        // report pager tab changes back here.
        rankAdapter = new NovelRankTypeAdapter(pagerAdapter, excellentAdapter, recommendAdapter, storeHouseAdapter,
                choiceAdapter, flagAdapter, dashenAdapter, this, null, this::setCurrentPosition,
                this, this, this);

        // reportItemShow handles single-item exposure. The anonymous callbacks below handle rows
        // whose inner items scroll into view in bands, for multi-item modules.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow, new RecyclerViewItemShowListener.OnItemVisibleRectChangeListener() {
            @Override
            public void onScrollUp(int dy, int visibleTop, int visibleDown, int screenHeight, int itemPosition) {
                // An upward-scroll band is reported when the row's visible bottom crosses its
                // threshold in this step: it is at or past the threshold now and was below it
                // before dy. Example: screenHeight 1000, dy 30, visibleDown 90 gives 90 >= 80.4
                // and 60 < 80.4, so book 0 of a six-book row is reported.
                LogUtils.verbose("lhq_scroll_up",
                        "visibleDown: " + visibleDown + ", totalHeight: " + screenHeight + ", dy: " + dy);
                // A drag's first scroll callback sends one slide report with direction 0.
                // onScrollDown sends 1.
                if (scrolling) {
                    scrolling = false;
                    if (channelKey <= 0 && getArguments() != null) {
                        channelKey = getArguments().getInt("channel_key");
                    }
                    if (BookMallStatUtil.getInstance().isStatChannel(channelKey)) {
                        BookMallStatUtil.getInstance().reportSlide(extSourceId, getPageCode(), getPageCode() + "01", 0);
                    }
                }

                // reportControl gets every scrolled row first. The type checks below add this
                // fragment's own reports.
                Object obj = rankAdapter.getItem(itemPosition);
                reportControl.onScrollUp(obj, dy, visibleTop, visibleDown, screenHeight);

                if (obj instanceof RankSixWrapperBean) {
                    LogUtils.info("onUp", "完结好书 dy=" + dy + " visibleTop=" + visibleTop + " visibleDown=" + visibleDown);
                    // The bands are tested with else-if, so one callback reports at most one band:
                    // book 0 at 0.0804, books 1 to 3 at 0.3087, books 4 to 6 at 0.65 of the screen
                    // height.
                    if (visibleDown >= screenHeight * 0.0804 && visibleDown - dy < screenHeight * 0.0804) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.id));
                            ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.upack));
                            ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0) {
                                long curTime = System.currentTimeMillis();
                                long duration = curTime - enterTime;
                                LogUtils.debug("书城上报", "11111：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(0).bookObject.name);
                                ext.put("duration", duration);
                            }
                        } catch (Exception e) {

                        }
                        NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                    } else if (visibleDown >= screenHeight * 0.3087 && visibleDown - dy < screenHeight * 0.3087) {
                        for (int j = 1; j <= 3; j++) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.id));
                                ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.upack));
                                ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "222222：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(j).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                        }
                    } else if (visibleDown >= screenHeight * 0.65 && visibleDown - dy < screenHeight * 0.65) {

                        for (int j = 4; j <= 6; j++) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.id));
                                ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.upack));
                                ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "333333：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(j).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                        }
                    }
                } else if (obj instanceof RankNew21WrapperBean) {
                    if (((RankNew21WrapperBean) obj).data != null && ((RankNew21WrapperBean) obj).data.list != null) {
                        int listSize = ((RankNew21WrapperBean) obj).data.list.size();
                        for (int i = 0; i < ((RankNew21WrapperBean) obj).data.list.size(); i++) {
                            // Each layer's threshold is (50 + i*116) / (54 + size*116) of the
                            // screen height. Example: 3 items and screenHeight 1000 give a
                            // denominator of 402 and thresholds of about 124, 413 and 701. The
                            // loop reports the first crossed layer and breaks.
                            double threshold = screenHeight * ((50 + i * 116) * 1.0 / (54 + listSize * 116));
                            if (visibleDown >= threshold && visibleDown - dy < threshold) {
                                LogUtils.info("RankNewWrapperBean onUp explore: ", "layer " + i);
                                JSONObject ext = new JSONObject();
                                try {
                                    ext.put("book_id", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.id));
                                    ext.put("upack", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.upack));
                                    ext.put("cpack", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.cpack));
                                    if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                        long curTime = System.currentTimeMillis();
                                        long duration = curTime - enterTime;
                                        LogUtils.debug("书城上报", "44444：" + duration+ " - " + channelKey + " - " + ((RankNew21WrapperBean) obj).data.list.get(i).bookObject.name);
                                        ext.put("duration", duration);
                                    }
                                } catch (Exception e) {

                                }

                                // The wrapper's channel key picks the position code prefix, the
                                // same split used in handleFirstPage.
                                if (((RankNew21WrapperBean) obj).mChannelKey == 32) {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) obj).data.key, "wkr35102_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);

                                } else if (((RankNew21WrapperBean) obj).mChannelKey == 31) {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) obj).data.key, "wkr35101_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);

                                } else {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) obj).data.key, "wkr35103_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                }
                                break;
                            }
                        }
                    }
                } else if (obj instanceof CartoonExcellentWrapperBean) {
                    try {
                        List<CartoonLikeBean> list = excellentAdapter.getItems();
                        // Crossing 0.475 reports items 0 and 1, and crossing 0.85 reports items 2
                        // and 3, each only when the strip has that many items.
                        if (visibleDown >= screenHeight * 0.475 && visibleDown - dy < screenHeight * 0.475) {
                            if (list.size() >= 2) {
                                for (int i = 0; i < 2; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        } else if (visibleDown >= screenHeight * 0.85 && visibleDown - dy < screenHeight * 0.85) {
                            if (list.size() >= 4) {
                                for (int i = 2; i < 4; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                } else if (obj instanceof CartoonStoreHouseWrapperBean) {
                    try {
                        List<CartoonLikeBean> list = storeHouseAdapter.getItems();
                        // The store-house strip reports items 0 to 2 at 0.4 and items 3 to 5 at
                        // 0.8, each only when enough items exist.
                        if (visibleDown >= screenHeight * 0.4 && visibleDown - dy < screenHeight * 0.4) {
                            if (list.size() >= 3) {
                                for (int i = 0; i < 3; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        } else if (visibleDown >= screenHeight * 0.8 && visibleDown - dy < screenHeight * 0.8) {
                            if (list.size() >= 6) {
                                for (int i = 3; i < 6; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                } else if (obj instanceof CommonTitleRecyclerViewModuleBean) {
                    try {
                        Object subObj = ((CommonTitleRecyclerViewModuleBean) obj).getSubData();
                        // Crossing 0.44 reports the first five items, then turns off the adapter's
                        // own reporting. With fewer than five items, get throws after reporting
                        // the ones present, and the catch swallows it.
                        if (subObj instanceof BookVerticalWrapperBean && ((BookVerticalWrapperBean) subObj).getItems() != null) {
                            if (visibleDown >= screenHeight * 0.44 && visibleDown - dy < screenHeight * 0.44) {
                                for (int i = 0; i < 5; i++) {
                                    BookCommonVerticalBean bean = (BookCommonVerticalBean) ((BookVerticalWrapperBean) subObj).getItems().get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("book_id", bean.getBookId());
                                    ext.put("cpack", bean.getCpack());
                                    ext.put("upack", bean.getUpack());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                                rankAdapter.setNeedReport(false);
                            }
                        }

                    } catch (Throwable e) {

                    }

                }
            }


            @Override
            public void onFirstShow(int visibleTop, int visibleDown, int screenHeight, int position, int startPosition) {
                // First show uses ranges, not crossings. A band is reported when the row's visible
                // span overlaps it, and the checks are separate ifs, so several bands can fire
                // together. Example: screenHeight 1000, visibleTop 0, visibleDown 700 passes all
                // three six-book bands.
                Object obj = rankAdapter.getItem(position);
                reportControl.onFirstShow(obj, visibleTop, visibleDown, screenHeight);

                if (obj instanceof RankSixWrapperBean) {
                    if (visibleDown >= screenHeight * 0.0804 && visibleTop <= screenHeight * 0.2908) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.id));
                            ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.upack));
                            ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0) {
                                long curTime = System.currentTimeMillis();
                                long duration = curTime - enterTime;
                                LogUtils.debug("书城上报", "5：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(0).bookObject.name);
                                ext.put("duration", duration);
                            }
                        } catch (Exception e) {

                        }
                        NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                    }
                    if (visibleDown >= screenHeight * 0.3087 && visibleTop <= screenHeight *  0.6266) {
                        for (int j = 1; j <= 3; j++) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.id));
                                ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.upack));
                                ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "6：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(j).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);

                        }
                    }
                    if (visibleDown >= (screenHeight * 0.65) && visibleTop <= (screenHeight * 0.9613)) {

                        for (int j = 4; j <= 6; j++) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.id));
                                ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.upack));
                                ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "7：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(j).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                        }
                    }
                } else if (obj instanceof RankNew21WrapperBean) {
                    LogUtils.info("onFirstShow", "每日尝鲜 visibleTop=" + visibleTop + " visibleDown=" + visibleDown);
                    if (((RankNew21WrapperBean) obj).data != null && ((RankNew21WrapperBean) obj).data.list != null) {
                        int listSize = ((RankNew21WrapperBean) obj).data.list.size();
                        for (int i = 0; i < ((RankNew21WrapperBean) obj).data.list.size(); i++) {
                            // Layers that end above visibleTop are skipped. The scan stops at the
                            // first layer that starts below visibleDown. Only the first
                            // overlapping layer is reported before the loop breaks.
                            if (visibleDown < (screenHeight * ((50 + i * 116) * 1.0 / (54 + listSize * 116)))) {
                                break;
                            } else if ((visibleTop > (screenHeight * ((50 + (i + 1) * 116 * 1.0) / (54 + listSize * 116))))) {
                                continue;
                            } else {
                                LogUtils.info("RankNewWrapperBean onFirstShow explore: ", "layer " + i);
                                JSONObject ext = new JSONObject();
                                try {
                                    ext.put("book_id", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.id));
                                    ext.put("upack", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.upack));
                                    ext.put("cpack", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.cpack));
                                    if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                        long curTime = System.currentTimeMillis();
                                        long duration = curTime - enterTime;
                                        LogUtils.debug("书城上报", "8：" + duration+ " - " + channelKey + " - " + ((RankNew21WrapperBean) obj).data.list.get(i).bookObject.name);
                                        ext.put("duration", duration);
                                    }
                                } catch (Exception e) {

                                }


                                if (((RankNew21WrapperBean) obj).mChannelKey == 32) {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) obj).data.key, "wkr35102_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                } else if (((RankNew21WrapperBean) obj).mChannelKey == 31) {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) obj).data.key, "wkr35101_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                } else {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) obj).data.key, "wkr35103_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollDown(int dy, int visibleTop, int visibleDown, int screenHeight, int position) {
                // Same once-per-drag slide report as onScrollUp, but with direction 1.
                if (scrolling) {
                    scrolling = false;
                    if (channelKey <= 0 && getArguments() != null) {
                        channelKey = getArguments().getInt("channel_key");
                    }
                    if (BookMallStatUtil.getInstance().isStatChannel(channelKey)) {
                        BookMallStatUtil.getInstance().reportSlide(extSourceId, getPageCode(), getPageCode() + "01", 1);
                    }
                }
                Object obj = rankAdapter.getItem(position);
                reportControl.onScrollDown(obj, dy, visibleTop, visibleDown, screenHeight);
                if (obj instanceof RankSixWrapperBean) {
                    LogUtils.info("onDown", "完结好书 dy=" + dy + " visibleTop=" + visibleTop + " visibleDown=" + visibleDown);
                    // A downward-scroll band fires when visibleTop crosses the band's lower edge:
                    // at or above it now and below it before dy. Example: screenHeight 1000,
                    // visibleTop 280, dy -20 gives 300 > 290.8, so book 0 is reported.
                    if (visibleTop <= screenHeight * 0.2908 && visibleTop - dy > screenHeight * 0.2908) {
                        JSONObject ext = new JSONObject();
                        try {
                            ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.id));
                            ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.upack));
                            ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(0).bookObject.cpack));
                            if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                long curTime = System.currentTimeMillis();
                                long duration = curTime - enterTime;
                                LogUtils.debug("书城上报", "1：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(0).bookObject.name);
                                ext.put("duration", duration);
                            }
                        } catch (Exception e) {

                        }
                        NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                    } else if (visibleTop <= screenHeight * 0.6266 && visibleTop - dy > screenHeight * 0.6266) {
                        for (int j = 1; j <= 3; j++) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.id));
                                ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.upack));
                                ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "2：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(j).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                        }
                    } else if (visibleTop <= screenHeight * 0.9613 && visibleTop - dy > screenHeight * 0.9613) {
                        for (int j = 4; j <= 6; j++) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("book_id", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.id));
                                ext.put("upack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.upack));
                                ext.put("cpack", String.valueOf(((RankSixWrapperBean) obj).data.list.get(j).bookObject.cpack));
                                if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                    long curTime = System.currentTimeMillis();
                                    long duration = curTime - enterTime;
                                    LogUtils.debug("书城上报", "3：" + duration+ " - " + channelKey + " - " + ((RankSixWrapperBean) obj).data.list.get(j).bookObject.name);
                                    ext.put("duration", duration);
                                }
                            } catch (Exception e) {

                            }
                            NewStat.getInstance().recordShow(null, getPageCode(), "wkr33702_" + ((RankSixWrapperBean) obj).data.key, "wkr33702_" + ((RankSixWrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                        }
                    }
                } else if (obj instanceof RankNew21WrapperBean) {
                    LogUtils.info("onDown", "每日尝鲜 dy=" + dy + " visibleTop=" + visibleTop + " visibleDown=" + visibleDown);
                    if (((RankNew21WrapperBean) obj).data != null && ((RankNew21WrapperBean) obj).data.list != null) {

                        int listSize = ((RankNew21WrapperBean) obj).data.list.size();
                        for (int i = 0; i < ((RankNew21WrapperBean) obj).data.list.size(); i++) {
                            // Layers whose lower edge is still above visibleTop are skipped. If
                            // visibleTop - dy is also at or above the next edge, nothing crossed
                            // and the loop stops. Otherwise that layer is reported and the loop
                            // stops.
                            if (visibleTop > (screenHeight * ((50 + (i + 1) * 116) * 1.0 / (54 + listSize * 116)))) {
                                continue;
                            } else if ((visibleTop - dy <= screenHeight * ((50 + (i + 1) * 116 * 1.0) / (54 + listSize * 116)))) {
                                break;
                            } else {
                                LogUtils.info("RankNewWrapperBean onDown explore: ", "layer " + i);
                                JSONObject ext = new JSONObject();
                                try {
                                    ext.put("book_id", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.id));
                                    ext.put("upack", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.upack));
                                    ext.put("cpack", String.valueOf(((RankNew21WrapperBean) obj).data.list.get(i).bookObject.cpack));
                                    if (BookMallStatUtil.getInstance().isStatChannel(channelKey) && enterTime > 0L) {
                                        long curTime = System.currentTimeMillis();
                                        long duration = curTime - enterTime;
                                        LogUtils.debug("书城上报", "4：" + duration+ " - " + channelKey + " - " + ((RankNew21WrapperBean) obj).data.list.get(i).bookObject.name);
                                        ext.put("duration", duration);
                                    }
                                } catch (Exception e) {

                                }
                                if (((RankNew21WrapperBean) obj).mChannelKey == 32) {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35102_" + ((RankNew21WrapperBean) obj).data.key, "wkr35102_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                } else if (((RankNew21WrapperBean) obj).mChannelKey == 31) {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35101_" + ((RankNew21WrapperBean) obj).data.key, "wkr35101_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                } else {
                                    NewStat.getInstance().recordShow(null, "wkr351", "wkr35103_" + ((RankNew21WrapperBean) obj).data.key, "wkr35103_" + ((RankNew21WrapperBean) obj).data.key + "01", null, System.currentTimeMillis(), ext);
                                }

                                break;
                            }
                        }
                    }


                } else if (obj instanceof CartoonExcellentWrapperBean) {
                    try {
                        List<CartoonLikeBean> list = excellentAdapter.getItems();
                        // The excellent strip's downward bands are 0.28 for items 0 and 1 and 0.68
                        // for items 2 and 3.
                        if (visibleTop <= screenHeight * 0.28 && visibleTop - dy > screenHeight * 0.28) {
                            if (list.size() >= 2) {
                                for (int i = 0; i < 2; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }

                            }
                        } else if (visibleTop <= screenHeight * 0.68 && visibleTop - dy > screenHeight * 0.68) {
                            if (list.size() >= 4) {
                                for (int i = 2; i < 4; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }

                            }
                        }

                    } catch (Throwable ignored) {
                    }
                } else if (obj instanceof CartoonStoreHouseWrapperBean) {
                    try {
                        List<CartoonLikeBean> list = storeHouseAdapter.getItems();
                        // The 0.65 band, items 3 to 5, is tested before the 0.26 band, items 0 to
                        // 2, and only one of them fires per callback.
                        if (visibleTop <= screenHeight * 0.65 && visibleTop - dy > screenHeight * 0.65) {
                            if (list.size() >= 6) {
                                for (int i = 3; i < 6; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        } else if (visibleTop <= screenHeight * 0.26 && visibleTop - dy > screenHeight * 0.26) {
                            if (list.size() >= 3) {
                                for (int i = 0; i < 3; i++) {
                                    CartoonLikeBean bean = list.get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("comic_id", bean.getId());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                } else if (obj instanceof BookDynamicChoiceWrapperBean) {
                    try {
                        List<BookDynamicChoiceBean> list = choiceAdapter.getItems();
                        // Crossing 0.73 reports every dynamic-choice item at once. The dashen
                        // strip below does the same at 0.55.
                        if (visibleTop <= screenHeight * 0.73 && visibleTop - dy > screenHeight * 0.73) {
                            for (int i = 0; i < list.size(); i++) {
                                BookDynamicChoiceBean bean = list.get(i);
                                JSONObject ext = new JSONObject();
                                ext.put("book_id", bean.getId());
                                ext.put("cpack", bean.getCpack());
                                ext.put("upack", bean.getUpack());
                                NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                        getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                } else if (obj instanceof BookDynamicDashenWrapperBean) {
                    try {
                        List<BookDynamicDashenBean> list = dashenAdapter.getItems();
                        if (visibleTop <= screenHeight * 0.55 && visibleTop - dy > screenHeight * 0.55) {
                            for (int i = 0; i < list.size(); i++) {
                                BookDynamicDashenBean bean = list.get(i);
                                JSONObject ext = new JSONObject();
                                ext.put("book_id", bean.getId());
                                ext.put("cpack", bean.getCpack());
                                ext.put("upack", bean.getUpack());
                                NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                        getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                } else if (obj instanceof CommonTitleRecyclerViewModuleBean) {
                    // These two quotients are used only in the log line.
                    int topPosition = visibleTop / screenHeight;
                    int downPosition = (visibleTop - dy)/ screenHeight;
                    LogUtils.verbose("lhq_scroll_down",  "精选---visibleTop: " + visibleTop + ", totalHeight: " + screenHeight + ", dy: " + dy + ", "+(topPosition)+"----"+ (downPosition));

                    try {
                        Object subObj = ((CommonTitleRecyclerViewModuleBean) obj).getSubData();
                        if (subObj instanceof BookVerticalWrapperBean && ((BookVerticalWrapperBean) subObj).getItems() != null) {
                            // Crossing 0.55 reports the first five items. Unlike the upward path,
                            // needReport is not changed here.
                            if (visibleTop <= screenHeight * 0.55 && visibleTop - dy > screenHeight * 0.55) {
                                for (int i = 0; i < 5; i++) {
                                    BookCommonVerticalBean bean = (BookCommonVerticalBean) ((BookVerticalWrapperBean) subObj).getItems().get(i);
                                    JSONObject ext = new JSONObject();
                                    ext.put("book_id", bean.getBookId());
                                    ext.put("cpack", bean.getCpack());
                                    ext.put("upack", bean.getUpack());
                                    NewStat.getInstance().recordShow(extSourceId, getPageCode(), getPageCode() + "_" + bean.getKey(),
                                            getPageCode() + "_" + bean.getKey() + "01", "", System.currentTimeMillis(), ext);
                                }
                            }
                        }

                    } catch (Throwable e) {

                    }

                }
            }
        }) {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // scrolling follows whether a drag is in progress, which the slide report in the
                // scroll callbacks relies on.
                super.onScrollStateChanged(recyclerView, newState);
                scrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING;
                // 1 is the dragging state. Starting a drag closes the continue popup; the first
                // flag that is set is cleared and one stop event is posted.
                if (newState == 1) {
                    if (LiveDataBusConstant.isContinuePopShown) {
                        LiveDataBusConstant.isContinuePopShown = false;
                        LiveDataBus.get().with("common_stop_show_home_continue_pop").postValue(true);
                    } else if (LiveDataBusConstant.isContinueReadPopShown) {
                        LiveDataBusConstant.isContinueReadPopShown = false;
                        LiveDataBus.get().with("common_stop_show_home_continue_pop").postValue(true);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The host activity is told about scrolling only while this page is selected and
                // attached.
                if (!isPageSelected() || !isAdded()) {
                    return;
                }

                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).onMainMallScroll();
                }
            }

        };

        // Rows are laid out in a vertical two-column staggered grid. onLoadMore calls refreshPage (load
        // more), and onRefresh calls refreshData and resets the two visibility signals.
        return new DataBindingConfig(R.layout.homepage_novel_fragment_rank, BR.vm, states)
                .addBindingParam(BR.adapter, rankAdapter)
                .addBindingParam(BR.defaultPageClickListener, this)
                .addBindingParam(BR.itemDecoration, new NovelFeedGridSpacingItemDecoration())
                .addBindingParam(BR.layoutManager, new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL))
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener)
                .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        refreshPage();
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshData();
                        LiveDataBus.get().with("rank_classic_select_visible").setValue(0);
                        LiveDataBus.get().with("rank_eight_wrapper_visible").setValue(0);
                    }
                });
    }

    public final void refreshData() {
        // Without arguments nothing is requested. The request uses the override when it is above
        // 0, and otherwise the argument value, not the field channelKey.
        if (getArguments() == null) {
            return;
        }
        if (channelKey <= 0) {
            channelKey = getArguments().getInt("channel_key");
        }

        needRefresh = false;
        // The adapter goes back to tab 0 before the new data arrives.
        rankAdapter.setCurrentTab(0);
        if (overrideChannelKey > 0) {
            requester.refresh(overrideChannelKey);
        } else {
            requester.refresh(getArguments().getInt("channel_key"));
        }
    }

    public final void refreshPage() {
        // Continues with the page from the last response and the selected tag, on the override
        // channel when one is set. The result goes to handleFirstPage.
        if (overrideChannelKey > 0) {
            requester.loadMore(overrideChannelKey, page, selectedTagId);
        } else {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            requester.loadMore(bundle.getInt("channel_key"), page, selectedTagId);
        }
    }

    public final void reportBookMallStat() {
        if (channelKey <= 0 && getArguments() != null) {
            channelKey = getArguments().getInt("channel_key");
        }
        // Called from onHiddenChanged, onPause and onResume, so stay time is reported at each
        // visibility change.
        BookMallStatUtil.getInstance().reportStay(channelKey, enterTime);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The stay report runs before hidden is updated. A refresh is considered only when the tab
        // is resumed and has just become visible.
        reportBookMallStat();
        this.hidden = hidden;
        if (!resumed) {
            return;
        }
        if (hidden) {
            return;
        }
        refreshWhenVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportBookMallStat();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first MMLantern3by1Bean row is rebound on every resume, and the scan stops after it.
        if (rankAdapter != null) {
            List list = rankAdapter.getItems();
            for (int i = 0; i < CollectionUtils.size(list); i++) {
                if (list.get(i) instanceof MMLantern3by1Bean) {
                    rankAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        reportBookMallStat();
        resumed = true;
        // Tabs that are not selected or are hidden only record resumed and report stay time.
        if (!isPageSelected() || hidden) {
            return;
        }
        refreshWhenVisible();

        // Channels 19, 21 and 22 are all stored as 19. Any other channel is stored as itself, for
        // example 26 stays 26.
        if (channelKey != 19
                && channelKey != 21
                && channelKey != 22) {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus_channel", channelKey);
        } else {
            MMKVUtils.getInstance().putInt("mmkv_common_key_last_focus_channel", 19);
        }
    }

    public final void refreshWhenVisible() {
        // The pager input flag is posted as false on every visible call, before the refresh check.
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        // Loads on first show, or when a refresh is pending on channel 19. Example: needRefresh
        // true on channel 22 does not reload, and needRefresh stays true.
        if (firstShow || (needRefresh && channelKey == 19)) {
            refreshData();
            firstShow = false;
            needRefresh = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first because the result handlers wired up by observeData read
        // itemDecoration and itemViewSize when they build module rows.
        initViews();
        observeData();
        bindListeners();
    }

    @Override
    public String getPageCode() {
        // Besides returning a code, this call fills channelKey, sets showTopPadding and rereads
        // tagId from the arguments every time.
        if (channelKey <= 0 && getArguments() != null) {
            channelKey = getArguments().getInt("channel_key");
        }
        if (getArguments() != null) {
            states.showTopPadding.set(getArguments().getBoolean("is_show_top_padding", true));
            tagId = getArguments().getInt("tag_id", -1);
        }
        LogUtils.debug("tagOak", "novel rank: " + channelKey);
        // Examples: channel 37 with tag_id 12 gives "wkr418_12", channel 24 gives "wkr352_24", and
        // any unlisted channel gives "wkr337".
        switch (channelKey) {
            case 21:
                return "wkr361";
            case 22:
                return "wkr362";
            case 23:
            case 24:
                return "wkr352_" + channelKey;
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
            case 37:
                return "wkr418_" + tagId;
            case 38:
            case 39:
                return "wkr422";
            default:
                return "wkr337";
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Reached through the ll_ibcvt_more_container child click. Each wrapper type sets up its
        // own action and position code.
        Object object = baseQuickAdapter.getItem(position);
        String posCode = null;
        String subPosition = "";
        if (object instanceof CommonTitleRecyclerViewModuleBean) {
            CommonTitleRecyclerViewModuleBean title = ((CommonTitleRecyclerViewModuleBean) object);
            // A refresh module reloads its books through the view model. The clicked position is
            // passed along so that handleMoreBookState can find the row again.
            if (title.getBookMallModuleTRType() == BookMallModuleTRType.REFRESH) {
                paramBean.setTabKey(title.getKey());
                viewModel.refreshModuleBooks(paramBean.getChannelKey(), paramBean.getTabKey() == null ? "" :
                        paramBean.getTabKey(), 0, title.getRefreshPageSize(), position, 0);
            } else if (title.getBookMallModuleTRType() == BookMallModuleTRType.NEW_PAGE) {
                // A new-page module opens the module list, using the last viewType 35 channel key
                // when it is above 0, else paramBean's channel key.
                if (title.getSubData() instanceof BookVerticalWrapperBean) {
                    int channelKey = paramBean.getChannelKey();
                    if (moduleChannelKey > 0) {
                        channelKey = moduleChannelKey;
                    }
                    JumpPageUtil.openModuleMore(title.getModuleTitle(), channelKey);
                }
            }
            posCode = getPageCode() + "_" + title.getKey();
        } else if (object instanceof BookDynamicChoiceWrapperBean) {
            paramBean.setTabKey(((BookDynamicChoiceWrapperBean) object).getKey());
            viewModel.refreshDynamicChoice(paramBean.getTabKey() == null ? "" : paramBean.getTabKey(), paramBean.getChannelKey(), 0);
            posCode = getPageCode() + "_" + ((BookDynamicChoiceWrapperBean) object).getKey();
        } else if (object instanceof BookDynamicFlagWrapperBean) {
            ARouter.getInstance().build("/main/activity/container/new")
                    .withInt("main_tab_id", 5)
                    .withInt("secondary_tab_id", -1)
                    .withInt("three_level_tab_key", -1)
                    .navigation();
            posCode = getPageCode() + "_" + ((BookDynamicFlagWrapperBean) object).getKey();
            // Only the flag wrapper sets a sub-position, which adds "0" before "02". Example:
            // "wkr337_k" gives "wkr337_k002" for flags and "wkr337_k02" for the others.
            subPosition = "0";
        } else if (object instanceof BookDynamicDashenWrapperBean) {
            paramBean.setTabKey(((BookDynamicDashenWrapperBean) object).getKey());
            viewModel.refreshDynamicDashen(paramBean.getTabKey() == null ? "" : paramBean.getTabKey(), paramBean.getChannelKey(), 0);
            posCode = getPageCode() + "_" + ((BookDynamicDashenWrapperBean) object).getKey();
        }
        if (!TextUtils.isEmpty(subPosition)) {
            NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + subPosition + "02", "", System.currentTimeMillis(), null);
        } else {
            NewStat.getInstance().reportClick(extSourceId, getPageCode(), posCode, posCode + "02", "", System.currentTimeMillis(), null);
        }
    }

    @Override
    public void onTagSelected(int tagId) {
        // Selecting the current tag again does nothing.
        if (selectedTagId == tagId) {
            return;
        }
        selectedTagId = tagId;
        refreshAdapter0();
        // Requests page 0 with size 20 for the tag-list tab. handleRankPage then replaces the
        // tag-list rows, because the response's tab key matches tabKey.
        requester.requestRankPage(tabKey, channelKey, selectedTagId, 20, 0);
    }

    @Override
    public void setPoint(int point) {
        // The adapter stores a value here through the OnKnowledge callbacks. A new viewType 42
        // module resets it to 0.
        this.point = point;
    }

    @Override
    public int getSelectedTagId() {
        // The adapter reads the current tag so it can mark the selected tag.
        return selectedTagId;
    }

    @Override
    public int getPoint() {
        return point;
    }
}
