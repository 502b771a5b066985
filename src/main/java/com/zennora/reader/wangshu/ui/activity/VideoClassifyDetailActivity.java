/*
 * Shows one category's collections under a single-select tag strip, with a report of each shown or
 * clicked item. onInitData observes two requester results and asks for the tabs of cateId. The tab
 * result builds the tag strip, puts the first tab's id into searchBook and loads the first page.
 * Collection results come back tagged 100 for a refresh, which replaces the list, or 101 for
 * load-more, which appends. Refresh, load-more, retry, tag selection and expanding the strip all
 * read the request id from searchBook's options, which makes it the screen's shared selection
 * state.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExpandMultiTagFlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.FlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagFlowLayout;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.data.bean.SearchBookBean;
import com.zennora.reader.jinshu.module_novel.view.MyLinearLayoutManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.CategoryVideoDetailAdapter;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.domain.request.TagPageRequester;

import toast.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/video/classifyDetail")
public class VideoClassifyDetailActivity extends BaseActivity
        implements CategoryVideoDetailAdapter.OnItemClickListener,
        WsDefaultView.OnDefaultPageClickCallback {

    /**
     * Keeps -1 when the extra is missing, and this value is passed unchanged to loadTabsOf.
     */
    @Autowired(name = "novel_classify_cate_id")
    int cateId = -1;
    @Autowired(name = "novel_classify_cate_name")
    String cateName = "";
    @Autowired(name = "novel_classify_cate_des")
    String cateDescription = "";
    @Autowired(name = "novel_classify_type_id")
    int typeId;
    @Autowired(name = "novel_classify_channel_id")
    int channelId;
    @Autowired(name = "novel_classify_channel_id_real")
    int channelIdReal;
    RecyclerView recyclerView;
    CategoryVideoDetailAdapter categoryAdapter;
    ScrollView scrollView;
    ClickProxy clickProxy;
    TextView titleView;
    TextView descriptionView;
    View topPanelBg;
    /**
     * Observable flags bound to the layout through getDataBindingConfig; they are filled in
     * initViewModel.
     */
    ClassifyDetailStates detailStates;
    private TagPageRequester tagPageRequester;
    /**
     * Its options list holds the selected tab id as a string, or "-1" after the strip is expanded;
     * both request methods turn its first entry into the request id.
     */
    private final SearchBookBean searchBook = new SearchBookBean();
    /**
     * Reports an exposure event with the item's collection_id for each position the listener says
     * was shown; scroll input comes from onScrollChanged.
     */
    private final RecyclerViewItemShowListener itemShowListener =
            new RecyclerViewItemShowListener(true, new RecyclerViewItemShowListener.OnItemShownListener() {
                @Override
                public void onItemShown(final int pos) {
                    // Negative positions carry no item and are skipped.
                    if (pos < 0) {
                        return;
                    }
                    // Any failure while looking up or reporting is swallowed, so reporting errors
                    // do not reach the scroll callback.
                    try {
                        final TagCollectListBean.CollectItem item = categoryAdapter.getItem(pos);
                        if (item == null) {
                            return;
                        }
                        JSONObject extrasJson = new JSONObject();
                        try {
                            extrasJson.put("collection_id", item.getCollectionId());
                        } catch (Exception e) {
                        }

                        NewStat.getInstance().onShow(null, pageCode(), "wkr15701", "wkr1570101", null,
                                System.currentTimeMillis(), extrasJson);
                    } catch (Exception e) {
                    }
                }
            });

    @Override
    public String pageCode() {
        return "wkr157";
    }

    /**
     * The page starts with errorVisible true and pageState LOADING; only a refresh that returns
     * items turns errorVisible off.
     */
    public static class ClassifyDetailStates extends StateHolder {
        public final State<Boolean> firstLoad = new State<>(true);
        public final State<Boolean> loaded = new State<>(false);
        public final State<Boolean> appendDone = new State<>(false);
        public final State<Boolean> errorVisible = new State<>(true);

        public final State<Integer> pageState = new State<>(WsDefaultView.STATE_LOADING);

        public final State<Boolean> hasContent = new State<>(false);

        public final State<Boolean> refreshing = new State<>(false);
        public final State<String> emptyText = new State<>("暂无分类内容");
        public final State<Boolean> enabled = new State<>(true);
    }

    /**
     * The Pair's first value is the request type sent by requestCollectList (100) or
     * requestMoreList (101). On refresh, a null result shows an error or no-network page, an empty
     * list shows the empty page, and a non-empty list is shown. On load-more, items are appended
     * only when present.
     */
    private void onTagListResult(Pair<Integer, DataResult<TagCollectListBean>> result) {
        // 100 为刷新，101 为加载更多
        if (result.first == 100) {
            // Clearing before looking at the result means a failed or empty refresh does not leave
            // the previous tab's items on screen.
            categoryAdapter.replaceItems(new ArrayList<>());
            if (result.second.getResult() != null) {
                List<TagCollectListBean.CollectItem> items = result.second.getResult().getList();
                // A null list counts as empty, so it leads to the empty page instead of a
                // NullPointerException.
                if (items == null) {
                    items = new ArrayList<>();
                }
                detailStates.loaded.set(true);
                if (items.size() > 0) {
                    // Exposure tracking is reset before the new items go in.
                    itemShowListener.reset(recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    categoryAdapter.replaceItems(items);
                    detailStates.errorVisible.set(false);
                    detailStates.hasContent.set(true);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    detailStates.errorVisible.set(true);
                    detailStates.pageState.set(WsDefaultView.STATE_EMPTY);
                    detailStates.hasContent.set(false);
                }
            } else {
                // A null result is split by connectivity into a server error or a no-network page;
                // the list's visibility is left as it was.
                if (NetworkUtils.isNetworkConnected()) {
                    //网络错误
                    detailStates.pageState.set(WsDefaultView.STATE_ERROR);
                } else {
                    //无网络
                    detailStates.pageState.set(WsDefaultView.STATE_NO_NETWORK);
                }
                detailStates.errorVisible.set(true);
                detailStates.loaded.set(true);
            }
        } else {
            if (result.second.getResult() != null) {
                List<TagCollectListBean.CollectItem> items = result.second.getResult().getList();
                if (items == null) {
                    items = new ArrayList<>();
                }
                if (items.size() > 0) {
                    categoryAdapter.addItems(items);
                }
                // appendDone is set in both branches, so a failed page also ends the load-more.
                detailStates.appendDone.set(true);
            } else {
                detailStates.appendDone.set(true);
            }
        }
    }

    /**
     * A null tab result shows the error page and stops here, so the tags are not shown.
     */
    private void handleTagResult(DataResult<List<TagTabBean>> result) {
        if (result.getResult() == null) {
            if (NetworkUtils.isNetworkConnected()) {
                detailStates.pageState.set(WsDefaultView.STATE_ERROR);
            } else {
                detailStates.pageState.set(WsDefaultView.STATE_NO_NETWORK);
            }
            return;
        }
        // Errors while building the tag strip are swallowed, and the first collection load below
        // still runs.
        try {
            showTagFlow(result.getResult());
        } catch (Exception e) {
        }
        // Uses whatever searchBook holds; with an empty tab list showTagFlow returns before
        // touching the options.
        requestCollectList();
    }

    private void observeListData() {
        // Both observers are registered in onInitData before requestTagTabs is called.
        tagPageRequester.getCollectListResult().observe(this, this::onTagListResult);
    }

    private void observeTagData() {
        tagPageRequester.getTabsResult().observe(this, this::handleTagResult);
    }

    private void initTopPanel() {
        topPanelBg = getBinding().getRoot().findViewById(R.id.novel_classify_top_panel_bg);
        // A value of 4 or 3 picks an alternate background; any other value keeps the layout's own.
        if (channelIdReal == 4) {
            topPanelBg.setBackgroundResource(R.mipmap.novel_classify_top_panel_bg_2);
        } else if (channelIdReal == 3) {
            topPanelBg.setBackgroundResource(R.mipmap.novel_classify_top_panel_bg_3);
        }
    }

    private void requestTagTabs() {
        tagPageRequester.loadTabsOf(cateId);
    }

    private void initDescription() {
        descriptionView = getBinding().getRoot().findViewById(R.id.tag_description);
        // A null or empty description hides the view; otherwise the text is shown after a fixed
        // label prefix.
        if (!TextUtils.isEmpty(cateDescription)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(String.format("释义：%s", cateDescription));
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * The request id is the first option parsed as an int. It falls back to 0 when there are no
     * options or the first one is "-1": options ["12"] give id 12, and ["-1"] give 0. The 100
     * marks a refresh for onTagListResult.
     */
    private void requestCollectList() {
        int id = 0;
        if (searchBook.getOptions().size() != 0 && !searchBook.getOptions().get(0).equals("-1")) {
            id = Integer.parseInt(searchBook.getOptions().get(0));
        }
        tagPageRequester.loadCollectList(
                id, 100, 10);
    }

    private void initRecyclerView() {
        recyclerView = getBinding().getRoot().findViewById(R.id.book_categorylist);
        scrollView = getBinding().getRoot().findViewById(R.id.scroll_view);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryVideoDetailAdapter(this);
        categoryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(categoryAdapter);

        // Exposure is driven by the ScrollView's scroll changes, which onScrollChanged forwards
        // with the current offsets.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);
    }

    private void onScrollChanged() {
        final int scrollY = scrollView.getScrollY();
        final int scrollX = scrollView.getScrollX();
        itemShowListener.onScrolled(recyclerView, scrollX, scrollY);
    }

    private void initTitle() {
        titleView = getBinding().getRoot().findViewById(R.id.classify_detail_title);
        titleView.setText(cateName);
    }

    /**
     * Every click goes through the ClickProxy, but only the back button reports a click and closes
     * the screen.
     */
    private void onBackClick(View view) {
        if (view.getId() == R.id.rank_back) {
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570105", null,
                    System.currentTimeMillis(), null);
            finish();
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Observers are attached before the tab request so its result reaches handleTagResult.
        observeListData();
        observeTagData();
        requestTagTabs();
    }

    @Override
    public void onInput() {
        super.onInput();
        // clickProxy is created in getDataBindingConfig, so this needs the binding config built
        // first or the call would throw.
        clickProxy.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onOutput() {
        super.onOutput();
        initRecyclerView();
        initTopPanel();
        initDescription();
        initTitle();
    }

    @Override
    public void onSettingClick() {
        // Called from the default page's settings action and opens the system wireless settings.
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        startActivity(intent);
    }

    @Override
    public void onRetryClick() {
        // Retries only the collection request, as a refresh, with the current options; tabs are
        // not fetched again, then the page goes back to loading.
        requestCollectList();
        detailStates.pageState.set(WsDefaultView.STATE_LOADING);
    }

    @Override
    public ViewDataBinding getBinding() {
        // Every findViewById in this class goes through here, so the base class's strict-mode tip
        // is hidden again on each call.
        ViewDataBinding binding = super.getBinding();
        // 隐藏基类的严格模式提示
        try {
            // Reads the field "mTvStrictModeTip" two superclasses up by reflection. If the field
            // is missing or not accessible, the exception is ignored and the binding is returned
            // unchanged.
            Field filed = getClass().getSuperclass().getSuperclass().getDeclaredField("mTvStrictModeTip");
            filed.setAccessible(true);
            TextView mWarnWindow = (TextView) filed.get(this);
            if (mWarnWindow != null) {
                mWarnWindow.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        return binding;
    }

    @Override
    public void initViewModel() {
        // Both are activity-scoped, so they hold their state across configuration changes.
        detailStates = getActivityScopeViewModel(ClassifyDetailStates.class);
        tagPageRequester = getActivityScopeViewModel(TagPageRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // An empty tag adapter is bound at first; showTagFlow later sets a real adapter on the tag
        // layout itself.
        TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO> tagAdapter = new TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO>(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, NovelTagListBean.OptionsDTO.ItemsDTO o) {
                View tagItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.novel_layout_tag_option,
                        parent, false);
                TextView tagView = tagItemView.findViewById(R.id.tag_tv);
                tagView.setText(o.getName());
                tagView.setTag(o.getIdAndType());
                return tagItemView;
            }
        };
        return new DataBindingConfig(R.layout.ws_activity_classify_detail_video,
                146, detailStates)
                .addBindingParam(126, tagAdapter)
                .addBindingParam(38, this)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(73, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestMoreList();
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        requestCollectList();
                    }
                });
    }

    @Override
    public void onItemClick(int pos, View view, TagCollectListBean.CollectItem item) {
        // Reports the click with the item's collection_id, then opens CollectionActivity with
        // feed_id as a Long and collection_id.
        NewStat.getInstance().updatePosCode("wkr15701");
        JSONObject extrasJson = new JSONObject();
        try {
            extrasJson.put("collection_id", item.getCollectionId());
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570101", null,
                System.currentTimeMillis(), extrasJson);
        Intent intent = new Intent(this, CollectionActivity.class);
        intent.putExtra("feed_id", Long.valueOf(item.getFeedId()));
        intent.putExtra("collection_id", item.getCollectionId());
        startActivity(intent);
    }

    /**
     * Uses the same id rule as requestCollectList, but type 101 makes onTagListResult append the
     * result.
     */
    private void requestMoreList() {
        int id = 0;
        if (searchBook.getOptions().size() != 0 && !searchBook.getOptions().get(0).equals("-1")) {
            id = Integer.parseInt(searchBook.getOptions().get(0));
        }

        tagPageRequester.loadCollectList(
                id, 101,10);
    }

    /**
     * An empty or null tab list hides the strip and leaves searchBook untouched. Otherwise the
     * strip allows one selection, selects position 0 and seeds searchBook with the first tab's id
     * so the first request is filtered by it.
     */
    private void showTagFlow(List<TagTabBean> tabs) {
        if (tabs == null || tabs.size() == 0) {
            getBinding().getRoot().findViewById(R.id.expandTagFlowLayout).setVisibility(View.GONE);
            return;
        }
        getBinding().getRoot().findViewById(R.id.expandTagFlowLayout).setVisibility(View.VISIBLE);
        TagAdapter<TagTabBean> adapter = new TagAdapter<TagTabBean>(tabs) {

            @Override
            public View getView(FlowLayout parent, int position, TagTabBean tabBean) {
                View tagItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.novel_layout_tag_option,
                        parent, false);
                TextView tagView = tagItemView.findViewById(R.id.tag_tv);
                tagView.setText(tabBean.tabName);
                tagView.setTag(tabBean.tabId);
                return tagItemView;
            }
        };
        ExpandMultiTagFlowLayout expandMultiTagFlowLayout = getBinding().getRoot().findViewById(R.id.expandTagFlowLayout);
        // A fresh list drops any selection from an earlier tab load before the first tab is added.
        searchBook.setOptions(new ArrayList<>());
        expandMultiTagFlowLayout.setMaxSelectCount(1);
        expandMultiTagFlowLayout.setAdapter(adapter);
        expandMultiTagFlowLayout.notifyChanged();
        expandMultiTagFlowLayout.setSelection(0);
        TagTabBean tab = tabs.get(0);
        searchBook.addOption(String.valueOf(tab.tabId));
        // Rebuilds the options from the selected positions, skipping out-of-range ones, then
        // refreshes and reports. For tab ids [5, 8, 11], selecting position 2 gives options ["11"]
        // and request id 11. Clearing the selection leaves no options, which gives id 0.
        expandMultiTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                searchBook.clearOptions();
                if (tabs.isEmpty()) {
                    return;
                }
                for (Integer index : selectPosSet) {
                    if (index < 0 || index >= tabs.size()) {
                        continue;
                    }

                    TagTabBean tab = tabs.get(index);
                    searchBook.addOption(String.valueOf(tab.tabId));
                }

                requestCollectList();
                String sort = "";
                // Sort, finish state and word count are reported from searchBook as they are; only
                // the first sort entry is used.
                if (searchBook.getSort() != null && searchBook.getSort().length > 0) {
                    sort = searchBook.getSort()[0];
                }
                JSONObject exts = new JSONObject();
                JSONArray ids = new JSONArray();
                JSONArray names = new JSONArray();
                if (CollectionUtils.isNotEmpty(searchBook.getOptions())) {
                    for (String option : searchBook.getOptions()) {
                        // Options shaped like id_name are split. A plain id is reported with
                        // the name of its tab.
                        if (option.split("_").length >= 2) {
                            ids.put(option.split("_")[0]);
                            names.put(option.split("_")[1]);
                        } else {
                            ids.put(option);
                            // When no tab id matches, no name is added for that id.
                            for (TagTabBean tabBean : tabs) {
                                if (option.equals(String.valueOf(tabBean.tabId))) {
                                    names.put(tabBean.tabName);
                                    break;
                                }
                            }
                        }
                    }
                }
                // A failed put is ignored and the event is still sent with what was added.
                try {
                    exts.put("tag_ids", ids);
                    exts.put("tag_names", names);
                    exts.put("state_id", searchBook.getFinish());
                    exts.put("wordcount_id", searchBook.getWord_count());
                    exts.put("sort_id", sort);
                } catch (Exception e) {
                }
                NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570103", null,
                        System.currentTimeMillis(), exts);
            }

            @Override
            public void onExceedMaxSelect() {
                // Shown when a second tag is picked, because at most one may be selected.
                ToastUtils.show("最多可选1个标签");
            }
        });
        expandMultiTagFlowLayout.setOnTagClickListener(new ExpandMultiTagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagSelected(int pos) {
            }

            @Override
            public void onExpandChanged(boolean isExpand) {
                // Expanding replaces the options with "-1", which the request methods map to id 0,
                // and reloads; collapsing does nothing here.
                if (isExpand) {
                    searchBook.clearOptions();
                    searchBook.addOption("-1");
                    requestCollectList();
                }
            }

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        // Only expanding is reported, in onToggleClick.
        expandMultiTagFlowLayout.setOnToggleClickListener(isExpand -> onToggleClick(isExpand));
    }

    private void onToggleClick(boolean isExpand) {
        if (isExpand) {
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570106", null,
                    System.currentTimeMillis(), null);
        }
    }
}
