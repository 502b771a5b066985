/*
 * Shows one category's tag tabs and a paged list of collections for the selected tag, with
 * refresh, load-more, an empty or error page, and click and exposure reporting. initViewModel
 * creates the state holder and the requester, getDataBindingConfig binds the layout, and onOutput
 * finds the views and builds the list adapter. onInitData attaches both observers and then asks
 * for the tabs of cateId. The tab result binds the tag flow layout, preselects the first tab and
 * requests page one. Tag selection, refresh, retry and select-all all call requestFirstPage, and
 * load-more calls requestNextPage; the selected tag id kept in searchBook's options is the shared
 * state these requests read.
 */
package com.zennora.reader.jinshu.module_category.ui.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zennora.reader.jinshu.module_category.BR;
import com.zennora.reader.jinshu.module_category.R;
import com.zennora.reader.jinshu.module_category.adapter.CategoryVideoDetailAdapter;
import com.zennora.reader.jinshu.module_category.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_category.data.bean.SearchBookBean;
import com.zennora.reader.jinshu.module_category.data.bean.TagCollectListBean;
import com.zennora.reader.jinshu.module_category.data.bean.TagTabBean;
import com.zennora.reader.jinshu.module_category.domain.request.TagPageRequester;
import com.zennora.reader.jinshu.module_category.view.MyLinearLayoutManager;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONArray;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * Reached through ARouter at this path, and the caller passes the extras named by the Autowired
 * fields below.
 */
@Route(path = "/category/videoClassifyDetail")
public class VideoClassifyDetailActivity extends BaseActivity implements CategoryVideoDetailAdapter.OnItemClickListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * The -1 default is what requestTagTabs receives when the caller sends no category id.
     */
    @Autowired(name = "novel_classify_cate_id")
    public int cateId = -1;
    /**
     * initTitle shows this value as the page title.
     */
    @Autowired(name = "novel_classify_cate_name")
    public String cateName = "";

    /**
     * initDescription hides the description view when this is empty.
     */
    @Autowired(name = "novel_classify_cate_des")
    public String cateDes = "";

    @Autowired(name = "novel_classify_type_id")
    public int typeId;

    @Autowired(name = "novel_classify_channel_id")
    public int channelId;

    /**
     * initTopPanel reads this value to choose the top panel background.
     */
    @Autowired(name = "novel_classify_channel_id_real")
    public int channelIdReal;


    public RecyclerView recyclerView;
    public CategoryVideoDetailAdapter categoryAdapter;
    public ScrollView scrollView;
    public View topPanelBg;
    public TextView tagDescription;
    /**
     * Holds the selected tag as string options. The first option is either a tab id or "-1" for
     * all tags, and requestFirstPage and requestNextPage parse it.
     */
    public final SearchBookBean searchBook = new SearchBookBean();

    public ClassifyDetailStates classifyStates;

    public TagPageRequester tagRequester;
    /**
     * Assigned inside getDataBindingConfig, and onInput dereferences it, so the binding config has
     * to be built before onInput runs.
     */
    public ClickProxy clickProxy;
    public TextView titleView;


    @Override
    public String pageCode() {
        return "wkr157";
    }

    @Override
    public void initViewModel() {
        // Both are activity-scoped, so every callback in this activity works with the same state
        // holder and requester instances.
        classifyStates = getActivityScopeViewModel(ClassifyDetailStates.class);
        tagRequester = getActivityScopeViewModel(TagPageRequester.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        observeTagList();
        observeTagPages();
        initData();
    }

    public final void initData() {
        // Without the extra this sends -1, which is the field's default.
        tagRequester.requestTagTabs(cateId);
    }

    public final void observeTagPages() {
        tagRequester.getTagTabResult().observe(this, this::onTagPageResult);
    }

    public final void observeTagList() {
        tagRequester.getCollectListResult().observe(this, this::onTagListResult);
    }


    // first: request type (100 = first page, otherwise next page)
    private void onTagListResult(Pair<Integer, DataResult<TagCollectListBean>> result) {
        // Code 100 means a reset: the adapter is cleared before the result is checked, so a failed
        // first page leaves the list empty.
        if (result.first == 100) {
            categoryAdapter.setItems(new ArrayList<>());
            // A null result is treated as a failed request: the default page shows state 2 when
            // the network is connected and state 4 when it is not.
            if (result.second.getResult() != null) {
                List<TagCollectListBean.CollectItem> list = result.second.getResult().getList();
                // A null list counts as empty, which shows the default page in state 1 and turns
                // load-more off.
                if (list == null) {
                    list = new ArrayList<>();
                }
                classifyStates.finishRefresh.set(true);
                if (list.size() > 0) {
                    // Shown positions are reset so that items on the new first page are reported
                    // as shown again.
                    itemShowListener.resetShownItems(recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    categoryAdapter.setItems(list);
                    classifyStates.showDefaultPage.set(false);
                    classifyStates.enableLoadMore.set(true);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    classifyStates.showDefaultPage.set(true);
                    classifyStates.defaultPageState.set(1);
                    classifyStates.enableLoadMore.set(false);
                }
            } else {
                if (NetworkUtils.isNetworkConnected()) {
                    classifyStates.defaultPageState.set(2);
                } else {
                    classifyStates.defaultPageState.set(4);
                }
                classifyStates.showDefaultPage.set(true);
                classifyStates.finishRefresh.set(true);
            }

        } else {
            // Any other code appends. An empty or failed page only ends the load-more spinner, and
            // load-more stays enabled.
            if (result.second.getResult() != null) {
                List<TagCollectListBean.CollectItem> list = result.second.getResult().getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 0) {
                    categoryAdapter.addItems(list);
                }
                classifyStates.finishLoadMore.set(true);
            } else {
                classifyStates.finishLoadMore.set(true);
            }
        }
    }


    /**
     * Called with each tab result; a successful one leads to exactly one first-page request for
     * the tag that was preselected.
     */
    private void onTagPageResult(DataResult<List<TagTabBean>> result) {
        // With no tab result, no tabs are bound, no collection request is sent and the error page
        // shows.
        if (result.getResult() == null) {
            if (NetworkUtils.isNetworkConnected()) {
                classifyStates.defaultPageState.set(2);
            } else {
                classifyStates.defaultPageState.set(4);
            }
            return;
        }

        // Page one is still requested if binding the tabs throws, and it then uses whatever
        // options searchBook already holds.
        try {
            bindTagTabs(result.getResult());
        } catch (Exception e) {

        }
        requestFirstPage();
    }

    /**
     * An empty or null list hides the tag layout and leaves searchBook's options untouched, so
     * requestFirstPage then sends tag 0 when no option has been set.
     */
    public final void bindTagTabs(List<TagTabBean> list) {
        if (list == null || list.size() == 0) {
            getBinding().getRoot().findViewById(R.id.expandTagFlowLayout).setVisibility(View.GONE);
        } else {
            getBinding().getRoot().findViewById(R.id.expandTagFlowLayout).setVisibility(View.VISIBLE);
            TagAdapter optionFlowAdapter = new TagAdapter<TagTabBean>(list) {


                @Override
                public View getView(FlowLayout parent, int position, TagTabBean optionItemBean) {
                    LayoutInflater flat = LayoutInflater.from(parent.getContext());
                    View view = flat.inflate(R.layout.novel_layout_tag_option, parent, false);
                    TextView textView = view.findViewById(R.id.tag_tv);
                    textView.setText(optionItemBean.tabName);
                    textView.setTag(optionItemBean.tabId);
                    return view;

                }


            };
            ExpandMultiTagFlowLayout tagFlowLayout = getBinding().getRoot().findViewById(R.id.expandTagFlowLayout);
            // The options are reset before the first tab is preselected. For example, a first tab
            // with id 12 gives options ["12"], and requestFirstPage then calls
            // requestCollectList(12, 100, 10).
            searchBook.setOptions(new ArrayList<String>());
            // Allowing only one selection keeps at most one id in the options. Going past the
            // limit calls onMaxSelected, which shows the toast.
            tagFlowLayout.setMaxSelectCount(1);
            tagFlowLayout.setAdapter(optionFlowAdapter);
            tagFlowLayout.collapse();
            tagFlowLayout.setSelection(0);
            TagTabBean target = list.get(0);
            searchBook.addOption(String.valueOf(target.tabId));

            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Each selection change replaces the options. Positions outside the list are
                    // skipped, and an empty selection leaves no options, so the request is sent
                    // with tag 0.
                    searchBook.clearOptions();
                    if (!list.isEmpty()) {
                        for (Integer integer : selectPosSet) {
                            if (integer >= 0 && integer < list.size()) {
                                TagTabBean optionSubBean = list.get(integer);
                                searchBook.addOption(String.valueOf(optionSubBean.tabId));
                            }
                        }
                        // Page one is requested before the click report is assembled, so the
                        // report is built from the options that request used.
                        requestFirstPage();

                        // The first sort value is used, or an empty string when there is none.
                        String sortParam = "";
                        if (searchBook.getSort() != null && searchBook.getSort().length > 0) {
                            sortParam = searchBook.getSort()[0];
                        }

                        JSONObject paramsData = new JSONObject();
                        JSONArray ids = new JSONArray();
                        JSONArray names = new JSONArray();
                        if (CollectionUtils.isNotEmpty(searchBook.getOptions())) {
                            for (String id : searchBook.getOptions()) {
                                // Options shaped "id_name" are split. A plain id is reported with
                                // the name of its tab.
                                if (id.split("_").length >= 2) {
                                    ids.put(id.split("_")[0]);
                                    names.put(id.split("_")[1]);
                                } else {
                                    ids.put(id);
                                    for (TagTabBean tab : list) {
                                        if (id.equals(String.valueOf(tab.tabId))) {
                                            names.put(tab.tabName);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            paramsData.put("tag_ids", ids);
                            paramsData.put("tag_names", names);
                            paramsData.put("state_id", searchBook.getFinish());
                            paramsData.put("wordcount_id", searchBook.getWord_count());
                            paramsData.put("sort_id", sortParam);
                        } catch (Exception e) {

                        }
                        // Sends the selection click together with the chosen tag ids, tag names,
                        // state, word count and sort values.
                        NewStat.getInstance().reportClick(null, pageCode(), "wkr15701", "wkr1570103", null, System.currentTimeMillis(), paramsData);

                    }
                }

                @Override
                public void onMaxSelected() {
                    ToastUtils.show("最多可选1个标签");
                }
            });
            tagFlowLayout.setOnTagClickListener(new ExpandMultiTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }

                @Override
                public void onTagSelected(int position) {

                }

                @Override
                public void onSelectAllClick(boolean selected) {
                    // Only a selection clears the tabs: the "-1" option makes the next request use
                    // tag 0, and a deselection does nothing.
                    if (selected) {
                        searchBook.clearOptions();
                        searchBook.addOption("-1");
                        requestFirstPage();
                    }
                }
            });

            // Only expanding the layout is reported; collapsing sends nothing.
            tagFlowLayout.setOnToggleClickListener(selected -> {
                if (selected) {
                    NewStat.getInstance().reportClick(null, pageCode(), "wkr15701", "wkr1570106", null, System.currentTimeMillis(), null);
                }
            });

        }
    }


    /**
     * Uses tag 0 when there is no option or the option is "-1", and otherwise parses the first
     * option. The 100 passed here is the code that onTagListResult treats as a reset.
     */
    public final void requestFirstPage() {
        int tagId = 0;
        if (searchBook.getOptions().size() != 0 && !searchBook.getOptions().get(0).equals("-1")) {
            tagId = Integer.parseInt(searchBook.getOptions().get(0));
        }
        tagRequester.requestCollectList(tagId, 100, 10);
    }

    /**
     * 101 is not 100, so onTagListResult appends this page to the list.
     */
    public final void requestNextPage() {
        int tagId = 0;
        if (searchBook.getOptions().size() != 0 && !searchBook.getOptions().get(0).equals("-1")) {
            tagId = Integer.parseInt(searchBook.getOptions().get(0));
        }
        tagRequester.requestCollectList(tagId, 101, 10);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // This binding adapter starts with an empty list, and the real tabs are set directly on
        // the flow layout in bindTagTabs.
        TagAdapter optionFlowAdapter = new TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO>(new ArrayList<NovelTagListBean.OptionsDTO.ItemsDTO>()) {

            @Override
            public View getView(FlowLayout parent, int position, NovelTagListBean.OptionsDTO.ItemsDTO optionItemBean) {
                LayoutInflater flat = LayoutInflater.from(parent.getContext());
                View view = flat.inflate(R.layout.novel_layout_tag_option, parent, false);
                TextView textView = view.findViewById(R.id.tag_tv);
                textView.setText(optionItemBean.getName());
                textView.setTag(optionItemBean.getIdAndType());
                return view;

            }


        };
        // classifyStates becomes the layout's vm, so initViewModel has to have run before this is
        // built.
        return new DataBindingConfig(R.layout.ws_activity_classify_detail_video, BR.vm, classifyStates)
                .addBindingParam(BR.tagAdapter, optionFlowAdapter)
                .addBindingParam(BR.callback, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    // Pull-to-refresh and load-more go through the same requests that tag changes
                    // use, so they follow the current selection.
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        requestFirstPage();
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestNextPage();
                    }
                });
    }

    @Override
    public void onInput() {
        super.onInput();
        // onBackClicked acts only on the back button and ignores any other click routed through
        // the proxy.
        clickProxy.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onOutput() {
        super.onOutput();
        initRecyclerView();
        initTopPanel();
        initDescription();
        initTitle();
    }

    public final void initRecyclerView() {
        recyclerView = getBinding().getRoot().findViewById(R.id.book_categorylist);
        scrollView = getBinding().getRoot().findViewById(R.id.scroll_view);
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryVideoDetailAdapter(this);
        categoryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(categoryAdapter);
        // Shown-item tracking is driven by scroll changes on the ScrollView, not on the
        // RecyclerView.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::onContentScrolled);
    }

    private void onContentScrolled() {
        int scrollTop = scrollView.getScrollY();
        int scrollY = scrollView.getScrollX();
        itemShowListener.onScrolled(recyclerView, scrollY, scrollTop);
    }


    public final void initTitle() {
        titleView = getBinding().getRoot().findViewById(R.id.classify_detail_title);
        titleView.setText(cateName);
    }


    /**
     * Observable values bound to the layout. The default page starts visible in state 3, which is
     * the same state onRetryClick sets.
     */
    public static class ClassifyDetailStates extends StateHolder {

        public final State<Boolean> enableRefresh = new State<>(true);

        public final State<Boolean> finishRefresh = new State<>(false);

        public final State<Boolean> finishLoadMore = new State<>(false);

        public final State<Boolean> showDefaultPage = new State<>(true);

        public final State<Integer> defaultPageState = new State<>(3);

        /**
         * Load-more stays off until a first page that has items arrives.
         */
        public final State<Boolean> enableLoadMore = new State<>(false);

        public final State<Boolean> footerVisible = new State<>(false);


        public final State<String> emptyText = new State<>("暂无分类内容");


        public final State<Boolean> enableAutoLoadMore = new State<>(true);
    }


    @Override
    public void onRetryClick() {
        requestFirstPage();
        classifyStates.defaultPageState.set(3);
    }

    @Override
    public void onNetworkSettingClick() {
        // Opens the system wireless settings screen.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }


    /**
     * The adapter is read only when the callback runs, so building this listener during field
     * setup does not depend on initRecyclerView. Negative positions are ignored, and each shown
     * item reports its collection id.
     */
    public final RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(true, (position) -> {
        if (position < 0) return;
        try {
            TagCollectListBean.CollectItem collectItem = categoryAdapter.getItemAt(position);
            if (collectItem != null) {
                JSONObject ext = new JSONObject();
                try {
                    ext.put("collection_id", collectItem.getCollectionId());
                } catch (Exception e) {
                }
                NewStat.getInstance().recordShow(null, pageCode(), "wkr15701", "wkr1570101", null, System.currentTimeMillis(), ext);
            }
        } catch (Exception e) {
        }

    });


    private void onBackClicked(View view) {
        // Only the back button reports a click and closes the page.
        if (view.getId() == R.id.rank_back) {
            NewStat.getInstance().reportClick(null, pageCode(), "wkr15701", "wkr1570105", null, System.currentTimeMillis(), null);
            finish();
        }
    }

    @Override
    public void onItemClick(int position, View view, TagCollectListBean.CollectItem item) {
        // The position code is recorded before the item click is reported.
        NewStat.getInstance().addComicPosCode("wkr15701");
        JSONObject ext = new JSONObject();
        try {
            ext.put("collection_id", item.getCollectionId());
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(null, pageCode(), "wkr15701", "wkr1570101", null, System.currentTimeMillis(), ext);
    }


    public final void initTopPanel() {
        topPanelBg = getBinding().getRoot().findViewById(R.id.novel_classify_top_panel_bg);
        // Channel 4 and channel 3 each get their own background, and any other value keeps the one
        // set by the layout.
        if (channelIdReal == 4) {
            topPanelBg.setBackgroundResource(R.mipmap.novel_classify_top_panel_bg_2);
        } else if (channelIdReal == 3) {
            topPanelBg.setBackgroundResource(R.mipmap.novel_classify_top_panel_bg_3);
        }
    }

    public final void initDescription() {
        tagDescription = getBinding().getRoot().findViewById(R.id.tag_description);
        // TextUtils.isEmpty also treats null as empty, so a null description hides the view as
        // well.
        if (!TextUtils.isEmpty(cateDes)) {
            tagDescription.setVisibility(View.VISIBLE);
            tagDescription.setText(String.format("释义：%s", cateDes));
        } else {
            tagDescription.setVisibility(View.GONE);
        }

    }

}
