/*
 * Runs the search page: a keyword box with live suggestions, a search history stored in MMKV as a
 * JSON string list, hot words, horizontally scrolled rank recommendation cards, and a two-tab
 * result pager. Typing drives requestAssociate and hides results. search() moves the keyword to
 * the front of the history, shows a loading popup and asks SearchResultRequest for results, which
 * come back through the observers set in observeData and fill either the first result fragment or
 * the empty fragment. searchStates holds the bound UI state that every path reads and writes, and
 * turning its showResult flag false clears every result fragment. Delayed timers, scroll listeners
 * and the shownFlags array decide when exposure stats are sent.
 */
package com.zennora.reader.jinshu.module_search.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.CommonBookType;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.LiveStatReporterManager;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.NoDoubleItemClickListener;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.SearchReportStat;
import com.zennora.reader.jinshu.module_search.adapter.SearchHistoryAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchHotWordAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchKeywordAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchKeywordCollectAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchKeywordCollectMoreAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchResultAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchHotWordBean;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.data.bean.AssociateDataBean;
import com.zennora.reader.jinshu.module_search.data.bean.KeywordCollectMoreItemBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRankRecommendResp;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRecommendBookBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRecommendTagBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRecommendVideoBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;
import com.zennora.reader.jinshu.module_search.databinding.SearchActivityBinding;
import com.zennora.reader.jinshu.module_search.domain.messenger.SearchMessages;
import com.zennora.reader.jinshu.module_search.domain.messenger.SearchMessenger;
import com.zennora.reader.jinshu.module_search.domain.request.SearchRequest;
import com.zennora.reader.jinshu.module_search.domain.request.SearchResultRequest;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchResultEmptyFragment;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchResultFragment;
import com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView;
import com.zennora.reader.jinshu.module_search.view.FlexboxLayoutManagerCustom;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.chad.library.adapter.base.QuickAdapterHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import toast.ToastUtils;

@Route(path = "/search/main/container")
public class SearchActivity extends BaseActivity {
    /**
     * Activity-scoped bound state holding the keyword, hint, visibility flags, tabs and rank
     * cards. It is assigned in initViewModel, and nearly every other method dereferences it.
     */
    public SearchStates searchStates;
    /**
     * Supplies hot words, rank cards, suggestions and further collection pages; each answer
     * arrives through an observer registered in observeData.
     */
    public SearchRequest searchRequest;
    /**
     * Performs the keyword search itself; its answer is handled in onSearchResult.
     */
    public SearchResultRequest searchResultRequest;
    /**
     * Delivers loading events; onSearchMessage shows the popup for eventId 1 and dismisses it for
     * eventId 2.
     */
    public SearchMessenger messenger;
    /**
     * Keyword handed in by the caller; onCreate copies it into the bound keyword and searches it
     * at once when it is non-empty.
     */
    @Autowired(name = "search_key")
    public String searchKey = "";
    /**
     * Optional hint from the caller. parseIntent shows a non-empty value in place of DEFAULT_HINT,
     * and that hint is searched when the user submits an empty box.
     */
    @Autowired(name = "hint_key")
    public String hintKey = "";
    public SearchActivityBinding binding;
    /**
     * Placeholder prompt. The submit paths compare the hint with it, so the placeholder text
     * itself is not sent as a search.
     */
    public static final String DEFAULT_HINT = "请输入书名或作者名";
    public ClickProxy clickProxy;
    /**
     * Holds the text watcher bound to the keyword box; search() detaches it and restoreTextWatcher
     * reattaches it, so setting the keyword from code does not request suggestions.
     */
    public EditTextChangeProxy editTextChangeProxy;
    //历史搜索
    public SearchHistoryAdapter historyAdapter;
    /**
     * Wrapping row layout for the history chips; getVisibleItemCount reads its computed flex lines
     * to decide how many history words to report as shown.
     */
    public FlexboxLayoutManagerCustom historyLayoutManager;
    public SearchHotWordAdapter hotWordAdapter;
    public FlexboxLayoutManagerCustom hotWordLayoutManager;

    /**
     * Delayed history exposure timer; it is replaced by scheduleHistoryExposure and disposed in
     * onDestroy.
     */
    public Disposable historyDisposable;
    public Disposable hotWordDisposable;
    /**
     * 500 ms timer started by search() that puts the text watcher back; a newer search disposes a
     * pending one.
     */
    private Disposable watcherDisposable;
    //联想
    public SearchKeywordAdapter keywordAdapter;
    //收藏相关
    public SearchKeywordCollectAdapter keywordCollectAdapter;
    //查看更多收藏相关
    public SearchKeywordCollectMoreAdapter keywordCollectMoreAdapter;
    /**
     * Chains the collection results, the single "more" row and the suggested words into one list,
     * in that order.
     */
    public QuickAdapterHelper concatAdapter;

    public SearchResultAdapter resultAdapter;
    /**
     * One fragment per entry of getResultTabs, added in onOutput; index 0 is the novel tab and
     * receives every new search result.
     */
    public final List<SearchResultFragment> resultFragments = new ArrayList<>();
    /**
     * Set by updateHistory whenever it shows a non-empty list; scheduleHistoryExposure consumes
     * it, so history exposure is re-sent only after the list has changed.
     */
    public boolean historyPending = false;//是否有未结束的历史记录

    public SearchReportStat reportStat;

    /**
     * Set the first time itemShowListener reports and not cleared anywhere here, so the
     * vertical-scroll rank exposure runs at most once per activity instance.
     */
    public boolean exposureBusy = false;
    /**
     * One flag per rank card, true while that card counts as shown. The array is rebuilt in
     * onRankRecommendResult and updated by horizontal scrolling.
     */
    public boolean[] shownFlags;
    /**
     * Keeps the third card's exposure from horizontal scrolling to a single report.
     */
    public boolean rankReported = false;

    /**
     * Creates the suggestion-area adapters and chains them. It must run before the binding config
     * reads concatAdapter.getAdapter().
     */
    public final void initAdapters() {
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));

        //联想搜索
        keywordAdapter = new SearchKeywordAdapter();
        keywordAdapter.setOnItemClickListener((adapter, view, position) -> onKeywordItemClick(adapter, view, position));
        //收藏
        keywordCollectAdapter = new SearchKeywordCollectAdapter();
        // The no-double-click listener ignores rapid repeat taps. The item_type picks which reader
        // or collection screen opens: book_detail supplies the id for novel, audio and comic
        // items, and collection supplies it for video.
        keywordCollectAdapter.setOnItemClickListener(new NoDoubleItemClickListener<SearchResultData.ListBean>() {
            @Override
            public void onNoDoubleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SearchResultData.ListBean item = keywordCollectAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (item.item_type == CommonBookType.NOVEL.type) {
                    JumpPageUtil.openReader(item.book_detail.book_id, 0);
                } else if (item.item_type == CommonBookType.AUDIO.type) {
                    JumpPageUtil.openAudioReader(item.book_detail.book_id);
                } else if (item.item_type == CommonBookType.VIDEO.type) {
                    //提供方为252的合集不跳转
                    if (item.collection.provider_id != 252) {
                        JumpPageUtil.openVideoCollection(item.collection.collection_id);
                    }
                } else if (item.item_type == CommonBookType.COMIC.type) {
                    JumpPageUtil.openComicReader(item.book_detail.book_id);
                }
                // Action 5 is reported for every tapped collection item whatever its type, the
                // same action onAssociateResult uses for their exposure.
                reportItemClick(5);
            }
        });
        keywordCollectMoreAdapter = new SearchKeywordCollectMoreAdapter();
        // Tapping the "more" row fetches the next page of collection items starting at
        // collectOffset. The associate and collect-more handlers keep collectOffset equal to the
        // number of collection items already listed.
        keywordCollectMoreAdapter.addOnItemChildClickListener(R.id.tv_more_collect, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                showLoading();
                hideKeyboard();
                searchRequest.requestCollectMore(searchStates.keyword.get(), collectOffset, pageSize);
            }
        });
        // The collection adapter is the head; the "more" row and then the suggestion words are
        // appended after it.
        concatAdapter = new QuickAdapterHelper.Builder(keywordCollectAdapter).build().addAfterAdapter(keywordCollectMoreAdapter).addAfterAdapter(keywordAdapter);
    }

    /**
     * Resets the hint to DEFAULT_HINT first, so a missing or empty hint_key leaves the placeholder
     * showing. A present search_key overwrites whatever searchKey held before.
     */
    public final void parseIntent() {
        searchStates.hint.set(DEFAULT_HINT);

        Intent intent = getIntent();
        if (intent == null) return;
        if (intent.hasExtra("search_key")) {
            searchKey = intent.getStringExtra("search_key");
        }
        if (intent.hasExtra("hint_key")) {
            hintKey = intent.getStringExtra("hint_key");
            if (!TextUtils.isEmpty(hintKey)) {
                searchStates.hint.set(hintKey);
            }
        }
    }

    /**
     * Builds the adapters and both flex layout managers and hands them to the layout.
     * hotWordAdapter, editTextChangeProxy and resultAdapter are created inline in the parameter
     * chain, so they stay null until this method has run.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        initAdapters();
        historyLayoutManager = new FlexboxLayoutManagerCustom(this, 2);
        // Row direction with wrapping lays the chips left to right and starts a new line when a
        // row is full.
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);

        hotWordLayoutManager = new FlexboxLayoutManagerCustom(this, 2);
        hotWordLayoutManager.setFlexDirection(FlexDirection.ROW);
        hotWordLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        hotWordLayoutManager.setFlexWrap(FlexWrap.WRAP);
        clickProxy = new ClickProxy();

        return new DataBindingConfig(R.layout.search_activity, BR.states, searchStates)
                .addBindingParam(BR.clickProxy, clickProxy)
                .addBindingParam(BR.flexLayoutManager, historyLayoutManager)
                .addBindingParam(BR.historyAdapter, historyAdapter)
                .addBindingParam(BR.tagLayoutManager, hotWordLayoutManager)
                .addBindingParam(BR.recommendAdapter, hotWordAdapter = new SearchHotWordAdapter())
                .addBindingParam(BR.textChangeProxy, editTextChangeProxy = new EditTextChangeProxy())
                .addBindingParam(BR.pageChangeCallback, new OnResultPageChangeCallback())
                .addBindingParam(BR.resultLayoutManager, new LinearLayoutManager(this, RecyclerView.VERTICAL, false))
                .addBindingParam(BR.resultAdapter, concatAdapter.getAdapter())
                .addBindingParam(BR.pagerAdapter, resultAdapter = new SearchResultAdapter(this))
                .addBindingParam(BR.resultTabListener, new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        updateTabStyle(tab, true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        updateTabStyle(tab, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                }).addBindingParam(BR.itemShowListener, itemShowListener)
                .addBindingParam(BR.scrollListener, horizontalScrollListener)
                .addBindingParam(BR.nestScrollListener, nestedScrollListener)
                .addBindingParam(BR.editorActionListener, (EditText.OnEditorActionListener) (v, actionId, event) -> {
                    String keyword = searchStates.keyword.get();
                    if (!TextUtils.isEmpty(keyword)) {
                        reportSearchClick(keyword);
                        search(keyword, 0);
                    } else {
                        if (!TextUtils.isEmpty(searchStates.hint.get()) && !DEFAULT_HINT.equals(searchStates.hint.get())) {
                            reportSearchClick(searchStates.hint.get());
                            search(searchStates.hint.get(), 0);
                        } else {
                            ToastUtils.show("请输入搜索内容！");
                        }
                    }
                    return true;
                });
    }

    /**
     * The selected tab gets bold text in the current day or night color from PageModeUtils, and
     * unselected tabs get normal gray text. Tabs without a custom view are left alone.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView tvName = customView.findViewById(R.id.tv_result_tab_name);
        if (selected) {
            tvName.setTypeface(null, Typeface.BOLD);
            tvName.setTextColor(ContextCompat.getColor(SearchActivity.this, PageModeUtils.getMode().getTextResColor333333()));
        } else {
            tvName.setTextColor(getResources().getColor(R.color.color_999999));
            tvName.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Fetches the state and request holders; reportStat is registered here and removed again in
     * onDestroy.
     */
    @Override
    public void initViewModel() {
        searchStates = getActivityScopeViewModel(SearchStates.class);
        searchRequest = getActivityScopeViewModel(SearchRequest.class);
        messenger = getActivityScopeViewModel(SearchMessenger.class);
        searchResultRequest = getActivityScopeViewModel(SearchResultRequest.class);
        reportStat = LiveStatReporterManager.get(this, SearchReportStat.class);
    }

    /**
     * Back steps out one layer at a time. From results it returns to the start page and re-arms
     * history exposure; from suggestions it returns to the start page; only otherwise does it
     * close the activity.
     */
    @Override
    public void onBackPressed() {
        if (Boolean.TRUE.equals(searchStates.showResult.get())) {
            searchStates.showAssociate.set(false);
            hasResult = false;
            // Setting showResult to false also fires the callback added in onOutput, which clears
            // every result fragment and returns to tab 0.
            searchStates.showResult.set(false);
            searchStates.keyword.set("");
            hideEmptyFragment();
            // The search that led to the results changed the history, so its exposure may be due
            // again.
            scheduleHistoryExposure();
        } else if (Boolean.TRUE.equals(searchStates.showAssociate.get())) {
            searchStates.showAssociate.set(false);
            hasResult = false;
            searchStates.showResult.set(false);
            searchStates.keyword.set("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Restarts the 3-second history exposure timer only when the history changed since the last
     * report. An older pending timer is disposed first, so a single report fires.
     */
    public final void scheduleHistoryExposure() {
        if (historyPending) {
            if (null != historyDisposable && !historyDisposable.isDisposed()) {
                historyDisposable.dispose();
                historyDisposable = null;
            }
            historyPending = false;
            historyDisposable = Observable.just(1)
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        reportHistoryExposure();
                    });
        }
    }

    /**
     * Logs vertical scroll positions for debugging and does nothing else.
     */
    public final NestedScrollView.OnScrollChangeListener nestedScrollListener = (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        LogUtils.d("搜索打点", "nestScrollListener：scrollX=" + scrollX + ";scrollY=" + scrollY + ";oldScrollX=" + oldScrollX + ";oldScrollY=" + oldScrollY);
    };

    //垂直方向滚动事件，判断是否展示
    public final RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(new RecyclerViewItemShowListener.OnItemShownListener() {
        @Override
        public void onItemShown(int visibleDuration) {
            // Flags are built only in onRankRecommendResult, so there is nothing to report before
            // rank data has arrived.
            if (shownFlags == null || shownFlags.length == 0) {
                return;
            }
            if (exposureBusy) {
                return;
            }
            exposureBusy = true;
            //执行曝光动作
            if (CollectionUtils.isNotEmpty(searchStates.rankRecommendList.get())) {
                for (int i = 0; i < shownFlags.length; i++) {
                    //若曝光就打点
                    if (shownFlags[i]) {
                        if (searchStates.rankRecommendList.get() != null && searchStates.rankRecommendList.get().size() > i
                                && searchStates.rankRecommendList.get().get(i) != null && !TextUtils.isEmpty(searchStates.rankRecommendList.get().get(i).getItem_type())) {
                            reportRankItemExposure(i, searchStates.rankRecommendList.get().get(i).getItem_type());
                        }
                    }
                }
            }
        }
    });

    //处理水平方向
    public final CustomHorizontalScrollView.HorizontalScrollListener horizontalScrollListener = new CustomHorizontalScrollView.HorizontalScrollListener() {
        @Override
        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The third card counts as shown once the scroll offset plus the screen width reaches
            // 500 dp. For example, on a 1080 px screen at density 3, dp2px(500) gives 1500, so
            // scrollX must reach 420 px.
            if (scrollX + ScreenUtils.getScreenWidth() >= ScreenUtils.dp2px(308 + 192)) {
                //若第三张卡片若全部曝光就展示
                if (shownFlags.length >= 3) {
                    shownFlags[2] = true;
                    if (!rankReported && searchStates.rankRecommendList.get() != null && searchStates.rankRecommendList.get() != null
                            && searchStates.rankRecommendList.get().size() > 2 && searchStates.rankRecommendList.get().get(2) != null
                            && !TextUtils.isEmpty(searchStates.rankRecommendList.get().get(2).getItem_type())) {
                        rankReported = true;
                        reportRankItemExposure(2, searchStates.rankRecommendList.get().get(2).getItem_type());
                    }
                }
            } else {
                if (shownFlags.length >= 3) {
                    shownFlags[2] = false;
                }
            }
            //第1张卡片滑出一定距离后不再视为曝光
            if (scrollX >= ScreenUtils.dp2px(234 + 2)) {
                if (shownFlags.length >= 1) {
                    shownFlags[0] = false;
                }
            } else {
                if (shownFlags.length >= 1) {
                    shownFlags[0] = true;
                }
            }
        }
    };

    /**
     * After the base setup, puts searchKey into the bound keyword and searches it straight away
     * with source 0 when it is non-empty.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchStates.keyword.set(searchKey);
        if (!TextUtils.isEmpty(searchKey)) {
            search(searchKey, 0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * Disposes the three timers so that none of them calls back into the destroyed activity, and
     * unregisters the report helper obtained in initViewModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hotWordDisposable != null && !hotWordDisposable.isDisposed()) {
            hotWordDisposable.dispose();
        }
        if (historyDisposable != null && !historyDisposable.isDisposed()) {
            historyDisposable.dispose();
        }
        if (watcherDisposable != null && !watcherDisposable.isDisposed()) {
            watcherDisposable.dispose();
        }
        LiveStatReporterManager.remove(this);
    }

    /**
     * Parses the extras, then shows the stored history. A non-empty list starts a 3-second timer
     * that reports which history chips were laid out; an empty list hides the section.
     */
    @Override
    public void onInitData() {
        //解析参数
        parseIntent();
        //显示历史纪录
        List<String> adapterData = getSearchHistory();
        if (CollectionUtils.size(adapterData) > 0) {
            searchStates.showHistory.set(true);
            historyAdapter.submitList(adapterData);
            historyDisposable = Observable.just(1)
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        onHistoryExposureTimer(integer);
                    });
        } else {
            searchStates.showHistory.set(false);
            historyAdapter.submitList(null);
        }
    }

    private void onHistoryExposureTimer(Integer integer) throws Exception {
        reportHistoryExposure();
    }

    /**
     * Reports the first min(itemCount, laid-out count) history words joined by commas. For
     * example, 5 stored words with 3 laid out gives "a,b,c". Nothing is sent when either count is
     * 0, and a failure while building the JSON drops the report silently.
     */
    public final void reportHistoryExposure() {
        if (historyLayoutManager == null) return;
        int count = getVisibleItemCount(historyLayoutManager);
        LogUtils.d("搜索打点", "历史纪律曝光数量：" + count);
        if (historyAdapter != null && historyAdapter.getItemCount() > 0 && count > 0) {
            int minCount = Math.min(historyAdapter.getItemCount(), count);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < minCount; i++) {
                if (i == 0) {
                    sb.append(historyAdapter.getItem(i));
                } else {
                    sb.append(",").append(historyAdapter.getItem(i));
                }
            }
            try {
                JSONObject data = new JSONObject();
                data.put("key_words", sb.toString());
                NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr5015",
                        "wkr501501", "", System.currentTimeMillis(), data);
            } catch (Exception e) {

            }
            LogUtils.d("搜索打点", "历史纪律曝光文本：" + sb.toString());
        }
    }

    /**
     * binding is first assigned here; search() uses it to clear the box's focus. Focus is
     * requested on the keyword box, and the text watcher is attached only at this point.
     */
    @Override
    public void onInput() {
        binding = (SearchActivityBinding) getBinding();
        binding.keywordEdit.requestFocus();
        clickProxy.setOnClickListener(v -> onViewClick(v));
        editTextChangeProxy.setTextWatcher(textWatcher);
    }

    /**
     * Fills the tabs, creates one result fragment per tab, subscribes to messages and data, and
     * makes every hide of the results clear all fragments.
     */
    @Override
    public void onOutput() {
        // getResultTabs builds a new list on each call, but the tabs, the count and the fragments
        // still line up because the order is fixed.
        searchStates.tabCount.set(getResultTabs().size());
        searchStates.tabs.set(getResultTabs());
        for (SearchResultTabBean item : getResultTabs()) {
            resultFragments.add(SearchResultFragment.newInstance(item.getSearchType()));
        }
        resultAdapter.setData(resultFragments);

        //添加消息订阅
        messenger.observe(this, messages -> onSearchMessage(messages));

        hotWordAdapter.setOnItemClickListener((adapter, view, position) -> onHotWordItemClick(adapter, view, position));

        // Any path that sets showResult to false, such as back, clear or typing, resets every
        // fragment and returns to the first tab.
        searchStates.showResult.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (Boolean.FALSE.equals(searchStates.showResult.get())) {
                    for (SearchResultFragment item : resultFragments) {
                        item.clearResult();
                    }
                    searchStates.currentTab.set(0);
                }
            }
        });

        // Runs last, once the adapters and fragments exist, because observeData also fires the
        // first hot word and rank requests.
        observeData();
    }

    public final void observeData() {
        //搜索结果
        searchResultRequest.getSearchResult().observe(this, result -> onSearchResult(result));
        //热搜关键词
        searchRequest.getHotWordResult().observe(this, result -> onHotWordResult(result));
        //榜单推荐
        searchRequest.getRankRecommendResult().observe(this, result -> onRankRecommendResult(result));
        //联想
        searchRequest.getAssociateResult().observe(this, result -> onAssociateResult(result));
        //查看更多
        searchRequest.getCollectMoreResult().observe(this, result -> onCollectMoreResult(result));
        //正式请求
        searchRequest.fetchHotWords();
        searchRequest.fetchRankRecommend();
    }

    /**
     * Event ids other than 1 and 2 are ignored.
     */
    private void onSearchMessage(SearchMessages messages) {
        if (messages.eventId == 2) {
            dismissLoading();
        } else if (messages.eventId == 1) {
            showLoading();
        }
    }

    /**
     * The fixed tab order is novel then audio, and resultFragments is indexed the same way.
     */
    public final List<SearchResultTabBean> getResultTabs() {
        List<SearchResultTabBean> result = new ArrayList<>();
        result.add(new SearchResultTabBean("小说", SearchType.NOVEL));
        result.add(new SearchResultTabBean("听书", SearchType.AUDIO));
        return result;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    private void onViewClick(View view) {
        // The search text and search icon share the same submit rule: use the typed keyword,
        // otherwise a non-placeholder hint, otherwise show a toast.
        int id = view.getId();
        if (id == R.id.back_iv) {
            onBackPressed();
        } else if (id == R.id.search_tv) {
            if (!TextUtils.isEmpty(searchStates.keyword.get())) {
                reportSearchClick(searchStates.keyword.get());
                search(searchStates.keyword.get(), 0);
            } else {
                if (!TextUtils.isEmpty(searchStates.hint.get()) && !DEFAULT_HINT.equals(searchStates.hint.get())) {
                    reportSearchClick(searchStates.hint.get());
                    search(searchStates.hint.get(), 0);
                } else {
                    ToastUtils.show("请输入搜索内容！");
                }
            }
        } else if (id == R.id.search_iv) {
            if (!TextUtils.isEmpty(searchStates.keyword.get())) {
                reportSearchClick(searchStates.keyword.get());
                search(searchStates.keyword.get(), 0);
            } else {
                if (!TextUtils.isEmpty(searchStates.hint.get()) && !DEFAULT_HINT.equals(searchStates.hint.get())) {
                    reportSearchClick(searchStates.hint.get());
                    search(searchStates.hint.get(), 0);
                } else {
                    ToastUtils.show("请输入搜索内容！");
                }
            }
        } else if (id == R.id.clear_key_iv) {
            // Clearing the keyword hides the results, and through the showResult callback that
            // also clears every result fragment.
            searchStates.keyword.set("");
            hasResult = false;
            searchStates.showResult.set(false);
        } else if (id == R.id.operate_history_iv) {
            // Both the click and the dialog exposure are reported before the confirmation dialog
            // opens.
            reportDeleteHistoryClick();
            reportDeleteDialogShow();
            CommonDialogUtils.showConfirmDialog(SearchActivity.this, "", "确认删除所有搜索历史", "删除", "取消", new CommonCenterDialogConfirm.OnConfirmListener() {
                @Override
                public void onCancel(CommonCenterDialogConfirm dialog) {
                    dialog.dismiss();
                    reportDeleteDialogAction(false);
                }

                @Override
                public void onConfirm(CommonCenterDialogConfirm dialog) {
                    dialog.dismiss();
                    reportDeleteDialogAction(true);
                    // A null list hides the history section and stores an empty string.
                    updateHistory(null);
                }
            });
        }
    }

    //搜索请求
    public final void search(final String keywords, int source) {
        if (!TextUtils.isEmpty(keywords)) {
            //添加历史纪律
            List<String> adapterData = getSearchHistory();
            adapterData.remove(keywords);
            adapterData.add(0, keywords);
            updateHistory(adapterData);
            // Kept so that onSearchResult can pass the search source on to every result fragment.
            searchType = source;
            showLoading();
            // Always requests the novel type; onSearchResult places the answer in the first tab.
            searchResultRequest.search(keywords, SearchType.NOVEL.type, source, 0, 10);

            // The watcher is detached before the keyword is set, so this change made from code
            // neither requests suggestions nor hides the results.
            editTextChangeProxy.setTextWatcher(null);
            if (!keywords.equals(searchStates.keyword.get())) {
                searchStates.keyword.set(keywords);
            }
            searchRequest.clearAssociate();
            //删除联想数据
            searchStates.showAssociate.set(false);
            // All three parts of the suggestion list are emptied, so stale suggestions do not show
            // again behind the results.
            keywordAdapter.submitList(null);
            keywordCollectAdapter.submitList(null);
            keywordCollectMoreAdapter.submitList(null);
            binding.keywordEdit.clearFocus();
            hideKeyboard();

            if (watcherDisposable != null && !watcherDisposable.isDisposed()) {
                watcherDisposable.dispose();
            }
            // Reattaches the watcher 500 ms later. The delay runs on RxJava's default computation
            // scheduler and the restore runs on the main thread, and a pending restore from an
            // earlier search was disposed above.
            watcherDisposable = Observable.just(1)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        restoreTextWatcher(integer);
                    });
            searchRequest.clearAssociate();
        }
    }

    private void restoreTextWatcher(Integer integer) throws Exception {
        editTextChangeProxy.setTextWatcher(textWatcher);
    }

    /**
     * Reset to false on every path that hides results and set to true only when onSearchResult
     * shows data.
     */
    public boolean hasResult = false;

    /**
     * Every edit hides the empty fragment. Empty text also hides suggestions and results and
     * clears the suggestion data; non-empty text requests suggestions for it and hides the
     * results.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            hideEmptyFragment();
            if (TextUtils.isEmpty(s)) {
                searchStates.showAssociate.set(false);
                hasResult = false;
                searchStates.showResult.set(false);
                searchStates.keyword.set("");
                //清除association相关的信息
                searchRequest.clearAssociate();
            } else {
                searchRequest.requestAssociate(s.toString());
                searchStates.keyword.set(s.toString());
                hasResult = false;
                searchStates.showResult.set(false);
            }
        }
    };

    /**
     * Uses commitAllowingStateLoss, so hiding still works after the activity's state has been
     * saved.
     */
    public final void hideEmptyFragment() {
        if (emptyFragment != null && !emptyFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(emptyFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 获取搜索历史
     *
     * @return
     */
    public final List<String> getSearchHistory() {
        List<String> list = new LinkedList<>();
        String stringResult = MMKVUtils.getInstance().getString("mmkv_key_search_history_list");
        if (!TextUtils.isEmpty(stringResult)) {
            try {
                list = new Gson().fromJson(stringResult, new TypeToken<List<String>>() {
                }.getType());
            } catch (Throwable ignored) {
            }
        }
        return list;
    }

    /**
     * Source of the last search, passed to the result fragments together with the keyword.
     */
    public int searchType = 0;

    public class OnResultPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    }

    /**
     * 更新搜索历史列表，最多保留20条
     *
     * @param result
     */
    public final void updateHistory(List<String> result) {
        if (CollectionUtils.size(result) > 20) {
            result = result.subList(0, 20);
        }
        if (CollectionUtils.size(result) <= 0) {
            searchStates.showHistory.set(false);
            historyAdapter.submitList(null);
        } else {
            historyPending = true;
            searchStates.showHistory.set(true);
            historyAdapter.submitList(result);
        }
        // Saved in every case, so a null or empty list overwrites the stored history with an empty
        // string.
        saveSearchHistory(result);
    }

    /**
     * 保存搜索历史
     *
     * @param result 历史数据
     */
    public final void saveSearchHistory(List<String> result) {
        if (CollectionUtils.isNotEmpty(result)) {
            MMKVUtils.getInstance().putString("mmkv_key_search_history_list", new Gson().toJson(result));
        } else {
            MMKVUtils.getInstance().putString("mmkv_key_search_history_list", "");
        }
    }

    /**
     * 热门搜索词点击条目
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onHotWordItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchHotWordBean item = (SearchHotWordBean) adapter.getItem(position);
        if (item != null && !TextUtils.isEmpty(item.getKeyword())) {
            reportHotWordClick(item.getKeyword());
            search(item.getKeyword(), 0);
        }
    }

    /**
     * 历史记录条目点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        String keyword = (String) adapter.getItem(position);
        if (!TextUtils.isEmpty(keyword)) {
            reportHistoryItemClick(keyword);
            search(keyword, 0);
        }
    }

    /**
     * 联想界面关键词点击
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void onKeywordItemClick(BaseQuickAdapter adapter, View view, int position) {
        AssociateDataBean.RelatedBean item = (AssociateDataBean.RelatedBean) adapter.getItem(position);
        if (item != null && !TextUtils.isEmpty(item.related_word)) {
            reportItemClick(item.related_type);
            search(item.related_word, item.related_type);
        }
    }

    /**
     * Created lazily by showEmptyFragment and only hidden afterwards, never removed.
     */
    public SearchResultEmptyFragment emptyFragment;

    /**
     * The first call adds the fragment into its container; later calls just show the instance that
     * was already added.
     */
    public final void showEmptyFragment() {
        if (emptyFragment == null) {
            emptyFragment = new SearchResultEmptyFragment();
        }
        if (emptyFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(emptyFragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_search_empty_contain, emptyFragment)
                    .show(emptyFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * A non-empty list is shown and starts a 3-second timer for the hot word exposure report; a
     * null or empty result hides the section.
     */
    private void onHotWordResult(DataResult<List<SearchHotWordBean>> dataResult) {
        if (dataResult != null && CollectionUtils.isNotEmpty(dataResult.getResult())) {
            hotWordAdapter.submitList(dataResult.getResult());
            searchStates.showHotWord.set(true);
            hotWordDisposable = Observable.just(1)
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        onHotWordExposureTimer(integer);
                    });
        } else {
            hotWordAdapter.submitList(null);
            searchStates.showHotWord.set(false);
        }
    }

    private void onHotWordExposureTimer(Integer integer) throws Exception {
        reportHotWordExposure();
    }

    /**
     * Works like the history report, but skips null items and empty keywords, and adds a comma
     * only once the text is non-empty. So with words "x", "", "y" laid out, it sends "x,y".
     */
    public final void reportHotWordExposure() {
        if (hotWordAdapter != null) {
            int count = getVisibleItemCount(hotWordLayoutManager);
            LogUtils.d("搜索打点", "热门搜索词曝光数量：" + count);
            if (hotWordAdapter != null && hotWordAdapter.getItemCount() > 0 && count > 0) {
                int minCount = Math.min(hotWordAdapter.getItemCount(), count);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < minCount; i++) {
                    if (hotWordAdapter.getItem(i) != null && !TextUtils.isEmpty(hotWordAdapter.getItem(i).getKeyword())) {
                        if (TextUtils.isEmpty(sb)) {
                            sb.append(hotWordAdapter.getItem(i).getKeyword());
                        } else {
                            sb.append(",").append(hotWordAdapter.getItem(i).getKeyword());
                        }
                    }
                }
                try {
                    JSONObject data = new JSONObject();
                    data.put("key_words", sb.toString());
                    NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr5017",
                            "wkr501701", "", System.currentTimeMillis(), data);
                } catch (Exception e) {

                }
                LogUtils.d("搜索打点", "热门搜索词曝光文本：" + sb.toString());
            }
        }
    }

    /**
     * Sums the items of every flex line the layout manager has computed and treats that total as
     * the number shown; returns 0 when there is no manager.
     */
    public final int getVisibleItemCount(FlexboxLayoutManager layoutManager) {
        if (layoutManager == null) return 0;
        int count = 0;
        List<FlexLine> lines = layoutManager.getFlexLinesInternal();
        for (int i = 0; i < lines.size(); i++) {
            FlexLine baseFlexLine = lines.get(i);
            count += baseFlexLine.getItemCount();
        }
        return count;
    }

    /**
     * Count of collection items already listed, used as the offset of the next page request.
     */
    public int collectOffset;
    public int pageSize = 10;

    /**
     * Shows the suggestion area when either list has entries; otherwise it hides it. With
     * collection items, the "more" row is created or updated to hold collect_more and the
     * remaining count. For example, collect_count 12 with 5 items sets collectOffset to 5 and the
     * count to 7.
     */
    private void onAssociateResult(DataResult<AssociateDataBean> dataResult) {
        if (dataResult != null && dataResult.getResult() != null) {
            AssociateDataBean data = dataResult.getResult();
            if (CollectionUtils.isEmpty(data.collect_list) && CollectionUtils.isEmpty(data.related_list)) {
                searchStates.showAssociate.set(false);
                keywordAdapter.submitList(null);
            } else {
                searchStates.showAssociate.set(true);
                hideEmptyFragment();
                keywordCollectAdapter.submitList(data.collect_list);
                if (!CollectionUtils.isEmpty(data.collect_list)) {
                    collectOffset = data.collect_list.size();
                    // The "more" adapter holds at most one row, so it is reused by index 0 and not
                    // added a second time.
                    KeywordCollectMoreItemBean moreItem = keywordCollectMoreAdapter.getItem(0);
                    if (moreItem == null) {
                        moreItem = new KeywordCollectMoreItemBean(data.collect_more, data.collect_count - collectOffset);
                        keywordCollectMoreAdapter.add(moreItem);
                    } else {
                        moreItem.setHas_more(data.collect_more);
                        moreItem.setCount(data.collect_count - collectOffset);
                        keywordCollectMoreAdapter.notifyItemChanged(0);
                    }

                    // Sends one exposure with action 5 per collection item shown.
                    for (int i = 0; i < data.collect_list.size(); i++) {
                        reportItemExposure(5);
                    }
                } else {
                    // Without collection items the "more" row is removed, so it cannot page
                    // through an old keyword.
                    keywordCollectMoreAdapter.submitList(null);
                }
                keywordAdapter.submitList(data.related_list);
                if (!CollectionUtils.isEmpty(data.related_list)) {
                    for (AssociateDataBean.RelatedBean item : data.related_list) {
                        reportItemExposure(item.related_type);
                    }
                }
            }
        } else {
            searchStates.showAssociate.set(false);
            keywordAdapter.submitList(null);
        }
    }

    /**
     * Stores the cards and rebuilds shownFlags to match. Cards 0 and 1 start as shown when they
     * have an item type, and the rest wait for horizontal scrolling. For example, 4 cards where
     * card 1 lacks a type give {true, false, false, false}.
     */
    private void onRankRecommendResult(DataResult<List<SearchRankRecommendResp>> dataResult) {
        if (dataResult != null && dataResult.getResult() != null && CollectionUtils.isNotEmpty(dataResult.getResult())) {
            searchStates.rankRecommendList.set(dataResult.getResult());
            searchStates.showRankRecommend.set(true);
            shownFlags = new boolean[dataResult.getResult().size()];
            for (int i = 0; i < dataResult.getResult().size(); i++) {
                shownFlags[i] = false;
                SearchRankRecommendResp card = dataResult.getResult().get(i);
                if (card != null && !TextUtils.isEmpty(card.getItem_type())) {
                    if (i == 0 || i == 1) {
                        shownFlags[i] = true;
                    }
                }
            }
        } else {
            searchStates.rankRecommendList.set(new ArrayList<>());
            searchStates.showRankRecommend.set(false);
        }
    }

    /**
     * An empty page marks the "more" row as having nothing further. Otherwise the items are
     * appended and the offset and remaining count are updated. For example, offset 5 plus 5 new
     * items with collect_count 12 gives offset 10 and count 2.
     */
    private void onCollectMoreResult(DataResult<AssociateDataBean> dataResult) {
        dismissLoading();
        if (dataResult.getResult() == null || CollectionUtils.isEmpty(dataResult.getResult().collect_list)) {
            KeywordCollectMoreItemBean moreItem = keywordCollectMoreAdapter.getItem(0);
            if (moreItem == null) return;
            moreItem.setHas_more(false);
            keywordCollectMoreAdapter.notifyItemChanged(0);
        } else {
            keywordCollectAdapter.addAll(dataResult.getResult().collect_list);
            collectOffset = collectOffset + dataResult.getResult().collect_list.size();
            KeywordCollectMoreItemBean moreItem = keywordCollectMoreAdapter.getItem(0);
            if (moreItem == null) return;
            moreItem.setHas_more(dataResult.getResult().collect_more);
            moreItem.setCount(dataResult.getResult().collect_count - collectOffset);
            keywordCollectMoreAdapter.notifyItemChanged(0);

            for (int i = 0; i < dataResult.getResult().collect_list.size(); i++) {
                reportItemExposure(5);
            }
        }
    }

    /**
     * Always closes the loading popup. When both lists are empty, recommendations go into the
     * empty fragment, or nothing changes if there are none. Otherwise every fragment gets the
     * keyword and source, the results show on tab 0, and fragment 0 receives the data.
     */
    private void onSearchResult(DataResult<SearchResultData> dataResult) {
        dismissLoading();
        if (dataResult.getResult() == null) {
            return;
        }
        if (CollectionUtils.isEmpty(dataResult.getResult().list) &&
                CollectionUtils.isEmpty(dataResult.getResult().related_list)) {
            if (CollectionUtils.isEmpty(dataResult.getResult().recommend)) return;
            //空数据补充推荐
            showEmptyFragment();
            emptyFragment.showRecommend(searchStates.keyword.get(), dataResult.getResult().recommend);
        } else {
            hideEmptyFragment();
            String keyword = searchStates.keyword.get();
            for (SearchResultFragment item : resultFragments) {
                item.setKeyword(keyword, searchType);
            }
            hasResult = true;
            searchStates.showResult.set(true);
            searchStates.currentTab.set(0);
            resultFragments.get(0).setResult(dataResult);
        }
    }

    /**
     * Pushes the current mode's resource ids into the bound state, then rebinds the rows of the
     * listed adapters and each result fragment so they pick up the new colors.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshUIWithNightChange() {
        searchStates.cardBgRes.set(PageModeUtils.getMode().getCardBgResFFFFFF());
        searchStates.iconRes.set(PageModeUtils.getMode().getIconResCCCCCC());
        searchStates.bgRes.set(PageModeUtils.getMode().getBgResFFFFFF());
        searchStates.textColorRes.set(PageModeUtils.getMode().getTextResColor333333());
        if (hotWordAdapter != null) {
            hotWordAdapter.notifyItemRangeChanged(0, hotWordAdapter.getItemCount());
        }
        if (historyAdapter != null) {
            historyAdapter.notifyItemRangeChanged(0, historyAdapter.getItemCount());
        }
        if (keywordCollectMoreAdapter != null) {
            keywordCollectMoreAdapter.notifyItemRangeChanged(0, keywordCollectMoreAdapter.getItemCount());
        }
        if (keywordAdapter != null) {
            keywordAdapter.notifyItemRangeChanged(0, keywordAdapter.getItemCount());
        }
        if (resultAdapter != null &&
                resultFragments != null &&
                !resultFragments.isEmpty()) {
            for (int i = 0; i < resultFragments.size(); i++) {
                SearchResultFragment item = resultFragments.get(i);
                if (item != null) {
                    item.refreshNightMode();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {

    }

    /**
     * Page code sent as the page field of every stat report on this screen.
     */
    @Override
    public String pageCode() {
        return "wkr5";
    }

    /*=============================================埋点=========================================*/
    /**
     * 搜索点击
     */
    public final void reportSearchClick(String keyword) {
        JSONObject data = new JSONObject();
        try {
            data.put("key_words", keyword);
        } catch (Exception e) {

        }
        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr5014",
                "wkr501401", "", System.currentTimeMillis(), data);
    }

    /**
     * 删除所有历史点击
     */
    public final void reportDeleteHistoryClick() {
        // Reported without extra data.
        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr5015",
                "wkr501502", "", System.currentTimeMillis(), null);
    }


    /**
     * 搜索结果-历史搜索点击
     */
    public final void reportHistoryItemClick(String keyword) {
        JSONObject data = new JSONObject();
        try {
            data.put("key_words", keyword);
        } catch (Exception e) {

        }
        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr5015",
                "wkr501501", "", System.currentTimeMillis(), data);
    }

    /**
     * 搜索结果-历史搜索点击-删除所有历史记录确认弹窗操作
     */
    public final void reportDeleteDialogAction(boolean confirmAction) {
        // The same event code is used for both buttons; the second code tells confirm apart from
        // cancel.
        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr5016",
                confirmAction ? "wkr501602" : "wkr501603", "", System.currentTimeMillis(), null);
    }

    /**
     * 搜索结果-历史搜索-确认删除所有搜索历史曝光
     */
    public final void reportDeleteDialogShow() {
        NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr5016",
                "wkr501601", "", System.currentTimeMillis(), null);
    }

    /**
     * 搜索结果-热搜点击
     */
    public final void reportHotWordClick(String keyword) {
        JSONObject data = new JSONObject();
        try {
            data.put("key_words", keyword);
        } catch (Exception e) {

        }
        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr5017",
                "wkr501701", "", System.currentTimeMillis(), data);
    }

    /**
     * 条目点击
     */
    public final void reportItemClick(int action) {
        reportStat.reportTypeClick(extSourceId, pageCode(), action);
    }

    /**
     * Stops when the position is out of range, or the card is null, has no type, or has a type
     * that differs from the one given. It then sends one show event per book, video or tag on that
     * card, skipping entries without an id (tags need a positive id) and entries whose JSON fails.
     */
    public final void reportRankItemExposure(int position, String type) {
        List<SearchRankRecommendResp> datas = searchStates.rankRecommendList.get();
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }
        if (TextUtils.isEmpty(type) || position < 0 ||
                position >= datas.size() ||
                datas.get(position) == null ||
                TextUtils.isEmpty(datas.get(position).getItem_type()) ||
                !type.equals(datas.get(position).getItem_type())) {
            return;
        }
        if ("book".equals(type)) {
            List<SearchRecommendBookBean> books = datas.get(position).getBook();
            if (CollectionUtils.isNotEmpty(books)) {
                for (SearchRecommendBookBean book : books) {
                    if (book == null || TextUtils.isEmpty(book.getId())) {
                        continue;
                    }
                    try {
                        JSONObject data = new JSONObject();
                        data.put("book_id", book.getId());
                        data.put("upack", book.getUpak());
                        data.put("cpack", book.getCpak());
                        NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr5018",
                                "wkr501801", "", System.currentTimeMillis(), data);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        } else if ("video".equals(type)) {
            List<SearchRecommendVideoBean> videos = datas.get(position).getVideo();
            if (CollectionUtils.isNotEmpty(videos)) {
                for (SearchRecommendVideoBean video : videos) {
                    if (video == null || TextUtils.isEmpty(video.getId())) {
                        continue;
                    }
                    try {
                        JSONObject data = new JSONObject();
                        data.put("collection_id", video.getId());
                        data.put("upack", video.getUpak());
                        data.put("cpack", video.getCpak());
                        NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr5018",
                                "wkr501803", "", System.currentTimeMillis(), data);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        } else if ("tag".equals(type)) {
            List<SearchRecommendTagBean> tags = searchStates.rankRecommendList.get().get(position).getTag();
            if (CollectionUtils.isNotEmpty(tags)) {
                for (SearchRecommendTagBean tag : tags) {
                    if (tag == null || tag.getId() <= 0) {
                        continue;
                    }
                    try {
                        JSONObject data = new JSONObject();
                        data.put("tag_id", tag.getId());
                        NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr5018",
                                "wkr501802", "", System.currentTimeMillis(), data);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }

    }

    /**
     * 条目曝光
     */
    public final void reportItemExposure(int action) {
        reportStat.reportTypeExpose(extSourceId, pageCode(), action);
    }

    public LoadingPopView loadingPopView;

    /** One loading popup at a time, over the page while a search or a page of suggestions loads. */
    public void showLoading() {
        dismissLoading();
        loadingPopView = new LoadingPopView(this);
        new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(true)
                .isDestroyOnDismiss(true).asCustom(loadingPopView).show();
    }

    /**
     * Drops the reference even when the popup is already hidden, so later calls do nothing until
     * showLoading runs again.
     */
    public void dismissLoading() {
        if (loadingPopView != null) {
            if (loadingPopView.isShow()) {
                loadingPopView.dismiss();
            }
            loadingPopView = null;
        }
    }

    /**
     * Focuses the view before asking for the soft keyboard with the implicit flag.
     */
    public void showKeyboard(EditText view) {
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the decor view's window token. If the window has no decor view yet, nothing is hidden.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if ((view != null)) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /*=============================================埋点=========================================*/
}
