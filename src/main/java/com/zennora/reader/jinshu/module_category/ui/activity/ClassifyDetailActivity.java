/*
 * Shows a filterable, paged list of books for one category. At start it asks the requester for the
 * channel-to-tag mapping and for the filter list. The filter reply picks the default sort,
 * word-count and finish options and starts the first page. The mapping reply fills the boy and
 * girl tag sets behind the horizontal tag row and the popup grid. Tag clicks, channel switching
 * and filter tabs change the query fields and call loadData, which restarts from page 0; refresh
 * and load-more come in through the refresh layout listener. Replies arrive on observers that
 * replace or append to the list and set the bound states.
 */
package com.zennora.reader.jinshu.module_category.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_category.BR;
import com.zennora.reader.jinshu.module_category.R;
import com.zennora.reader.jinshu.module_category.TagPopAdapter;
import com.zennora.reader.jinshu.module_category.adapter.CategoryDetailAdapter;
import com.zennora.reader.jinshu.module_category.adapter.ClassifyFilterAdapter;
import com.zennora.reader.jinshu.module_category.adapter.TagLineAdapter;
import com.zennora.reader.jinshu.module_category.data.bean.ClassicFilterBean;
import com.zennora.reader.jinshu.module_category.data.bean.ClassicTagBean;
import com.zennora.reader.jinshu.module_category.data.bean.ClassicTagResponseBean;
import com.zennora.reader.jinshu.module_category.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_category.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_category.databinding.NovelActivityClassifyDetailBinding;
import com.zennora.reader.jinshu.module_category.domain.request.NovelClassifyRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Implements the list, tag, tag-popup, filter and empty-page callbacks itself, so every adapter
 * and view is given this activity as its listener.
 */
@Route(path = "/category/classifyDetail")
public class ClassifyDetailActivity extends BaseActivity
        implements CategoryDetailAdapter.OnItemClickListener, WsDefaultView.OnDefaultPageClickCallback,
        TagLineAdapter.TagAdapterListener, ClassifyFilterAdapter.FilterListener,
        TagPopAdapter.TagPopAdapterListener {

    /**
     * Title text: filled from the route extra, then replaced by the filter reply's title when that
     * is non-empty. updateTitle falls back to a default when it is empty.
     */
    @Autowired(name = "novel_classify_cate_name")
    public String cateName = "";

    /**
     * Query channel. A value of 1 selects boyTags and the boy icons in updateChannelSwitch; any
     * other value selects the girl set. The tag mapping reply and a selected channel_id filter
     * option both overwrite it.
     */
    @Autowired(name = "novel_classify_channel_id")
    public int channelId = 1;

    /**
     * Tag id sent as the category of each request. selectTag sets it to the clicked tag's id, and
     * a channel switch sets 0, which is the id of the leading 全部 tag.
     */
    @Autowired(name = "novel_classify_category")
    public int categoryId = -1;

    /**
     * Word-count value sent with each request. -1 is both the route default and the option value
     * that onFilterLoaded marks selected.
     */
    @Autowired(name = "novel_classify_word_count")
    public int wordCount = -1;

    /**
     * Finish value sent with each request; it uses the same -1 default scheme as wordCount.
     */
    @Autowired(name = "novel_classify_finish")
    public int finishFilter = -1;

    /**
     * Sort field sent with each request; overwritten by the first sort in the filter reply.
     */
    @Autowired(name = "novel_classify_sort")
    public String sortField = "";

    /**
     * First sort from the filter reply, kept so the collection tab can restore sortField. Stays
     * null if the reply had no sorts.
     */
    public NovelTagListBean.SortsDTO selectedSort = null;

    public CategoryDetailAdapter categoryAdapter;

    public RecyclerView recyclerView;

    /**
     * Next page to request. loadData sets it to 0 and each non-empty reply adds one, so after the
     * first page load-more asks for page 1, then 2. An empty or failed page leaves it unchanged,
     * so the same page is asked for again.
     */
    public int pageIndex = 0;
    public final int pageSize = 10;
    public NovelActivityClassifyDetailBinding binding;
    public NovelClassifyRequester requester;
    public ClassifyDetailStates states;
    public ClickProxy clickProxy;
    public TagLineAdapter tagLineAdapter;
    public TagPopAdapter tagPopAdapter;
    public ClassifyFilterAdapter filterAdapter;
    /**
     * Both tagLineAdapter and tagPopAdapter use this one list, so a single change redraws both
     * rows. updateChannelSwitch refills it from boyTags or girlTags.
     */
    public final List<ClassicTagBean> displayTags = new ArrayList<>();
    /**
     * Per-channel tag sets rebuilt by onTagMappingLoaded; each starts with the same shared 全部
     * entry.
     */
    public final List<ClassicTagBean> boyTags = new ArrayList<>();
    public final List<ClassicTagBean> girlTags = new ArrayList<>();
    /**
     * Backs filterAdapter and holds the options of whichever filter tab is open. These are the
     * same bean objects as in wordCountFilters or finishFilters, so selection flags set through it
     * change those lists too.
     */
    public final List<ClassicFilterBean> filterItems = new ArrayList<>();
    public final List<ClassicFilterBean> wordCountFilters = new ArrayList<>();
    public final List<ClassicFilterBean> finishFilters = new ArrayList<>();
    /**
     * Set by the first loadData. onTagMappingLoaded reloads on a channel change only after content
     * has been requested; before that, onFilterLoaded starts the first load itself.
     */
    private boolean contentRequested = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created here while building the config, and onInput relies on it being
        // non-null when it attaches the click handler.
        return new DataBindingConfig(R.layout.novel_activity_classify_detail, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    // onLoadMore requests the page at the current pageIndex. Its result comes back through
                    // getLoadMoreResult and is appended.
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        requestNextPage(ClassifyDetailActivity.this);
                    }

                    // onRefresh goes through loadData, which restarts from page 0 and replaces the list.
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        loadFirstPage(ClassifyDetailActivity.this, 7);
                    }
                });
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ClassifyDetailStates.class);
        requester = getActivityScopeViewModel(NovelClassifyRequester.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        binding = (NovelActivityClassifyDetailBinding) getBinding();
        binding.rvTagLine.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The list starts with only a selected 全部 entry with id 0, so the tag row shows that one
        // item until the tag mapping arrives.
        ClassicTagBean all = new ClassicTagBean();
        all.selected = 1;
        all.id = 0;
        all.title = "全部";
        displayTags.add(all);
        tagLineAdapter = new TagLineAdapter(displayTags, this);
        binding.rvTagLine.setAdapter(tagLineAdapter);
        // The popup grid gets the same list object as the tag row.
        tagPopAdapter = new TagPopAdapter(displayTags, this);
        binding.rvTagPop.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvTagPop.setAdapter(tagPopAdapter);
        filterAdapter = new ClassifyFilterAdapter(filterItems, this);
        binding.rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvFilter.setAdapter(filterAdapter);
        // Observers are attached before initData sends the mapping and filter requests whose
        // replies they handle.
        observeListData();
        observeTagData();
        initData();
    }

    public final void observeListData() {
        // Replies to loadData go to onCategoryLoaded; replies to requestList go to onMoreLoaded.
        requester.getListResult().observe(this, this::onCategoryLoaded);
        requester.getLoadMoreResult().observe(this, this::onMoreLoaded);
    }

    public final void observeTagData() {
        requester.getTagMappingResult().observe(this, this::onTagMappingLoaded);
        requester.getTagListResult().observe(this, this::onFilterLoaded);
    }

    /**
     * Handles the reply to loadData. It dismisses loading and clears the list first, so an empty
     * or failed reply leaves an empty list rather than the previous query's books. When items
     * arrive, it scrolls to the top and moves pageIndex from 0 to 1.
     */
    private void onCategoryLoaded(DataResult<NovelTagContentBean> result) {
        dismissLoading();
        categoryAdapter.setData(new ArrayList<>());
        if (result.getResult() != null) {
            NovelTagContentBean data = result.getResult();
            List<NovelTagContentBean.ItemsDTO> items = data.getItems();
            // A null item list is treated like an empty one, which takes the pageState 1 path.
            if (items == null) {
                items = new ArrayList<>();
            }
            states.refreshFinished.set(true);
            if (!items.isEmpty()) {
                recyclerView.scrollToPosition(0);
                recyclerView.setVisibility(View.VISIBLE);
                pageIndex++;
                categoryAdapter.setData(items);
                states.hasMore.set(false);
                states.hasContent.set(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                states.pageState.set(1);
                states.hasContent.set(false);
            }
        } else {
            // A failed reply sets pageState to 2 while the network is connected and to 4 when it
            // is not.
            if (NetworkUtils.isNetworkConnected()) {
                states.pageState.set(2);
            } else {
                states.pageState.set(4);
            }
            states.hasMore.set(true);
            states.refreshFinished.set(true);
        }
    }

    /**
     * Handles a load-more reply. A non-empty page is appended and advances pageIndex; an empty,
     * null-item or failed reply only sets loadMoreFinished.
     */
    private void onMoreLoaded(DataResult<NovelTagContentBean> result) {
        if (result.getResult() != null) {
            NovelTagContentBean data = result.getResult();
            List<NovelTagContentBean.ItemsDTO> items = data.getItems();
            if (items == null) {
                items = new ArrayList<>();
            }
            if (!items.isEmpty()) {
                pageIndex++;
                categoryAdapter.addData(items);
            }
            states.loadMoreFinished.set(true);
        } else {
            states.loadMoreFinished.set(true);
        }
    }

    /**
     * A reply without a non-empty mapping is ignored and the current tags stay. Map keys 1 and 2
     * give the channel 1 and channel 2 tag lists.
     */
    private void onTagMappingLoaded(DataResult<ClassicTagResponseBean> result) {
        if (result == null || result.getResult() == null || result.getResult().categoryMapping == null || result.getResult().categoryMapping.isEmpty()) {
            return;
        }
        // One bean is added to both lists, so its selected flag is shared between the two
        // channels.
        ClassicTagBean all = new ClassicTagBean();
        all.selected = 1;
        all.id = 0;
        all.title = "全部";
        boyTags.clear();
        boyTags.add(all);
        girlTags.clear();
        girlTags.add(all);
        List<ClassicTagBean> boy = result.getResult().categoryMapping.get(1);
        List<ClassicTagBean> girl = result.getResult().categoryMapping.get(2);
        if (CollectionUtils.isNotEmpty(boy)) {
            boyTags.addAll(boy);
        }
        if (CollectionUtils.isNotEmpty(girl)) {
            girlTags.addAll(girl);
        }
        // Adopts the server's channel and rebuilds displayTags. Example: the route gives channel
        // 1, the list is already loaded and the mapping says 2. Since 1 is not 2, loadData reloads
        // for channel 2. If the filter reply has not arrived yet, contentRequested is false, and
        // that reply's own loadData will use channel 2.
        int previousChannelId = channelId;
        channelId = result.getResult().channelId;
        updateChannelSwitch();
        if (contentRequested && channelId != previousChannelId) {
            loadData(1);
        }
    }

    /**
     * Handles the filter reply: it picks the first sort, builds the word-count and finish options,
     * may take a channel and title, and always ends by loading the first page.
     */
    private void onFilterLoaded(DataResult<NovelTagListBean> result) {
        if (result == null || result.getResult() == null) {
            return;
        }
        List<NovelTagListBean.SortsDTO> sortsDTOS = result.getResult().getSorts();
        if (CollectionUtils.isNotEmpty(sortsDTOS) && sortsDTOS.get(0) != null) {
            selectedSort = sortsDTOS.get(0);
            binding.tvSort.setText(selectedSort.getName());
            sortField = selectedSort.getField();
        }
        // Options whose value is -1 start out selected, which matches the -1 defaults of wordCount
        // and finishFilter.
        wordCountFilters.clear();
        for (NovelTagListBean.FiltersDTO ft : result.getResult().getFilters()) {
            if (ft.getParameter().equals("word_count") && CollectionUtils.isNotEmpty(ft.getItems())) {
                for (NovelTagListBean.FiltersDTO.ItemsDTOX option : ft.getItems()) {
                    ClassicFilterBean filterBean = new ClassicFilterBean();
                    filterBean.name = option.getName();
                    filterBean.value = option.getValue();
                    if (filterBean.value == -1) {
                        filterBean.selected = 1;
                    } else {
                        filterBean.selected = 0;
                    }
                    wordCountFilters.add(filterBean);
                }
            } else if (ft.getParameter().equals("finish") && CollectionUtils.isNotEmpty(ft.getItems())) {
                for (NovelTagListBean.FiltersDTO.ItemsDTOX option : ft.getItems()) {
                    ClassicFilterBean filterBean = new ClassicFilterBean();
                    filterBean.name = option.getName();
                    filterBean.value = option.getValue();
                    if (filterBean.value == -1) {
                        filterBean.selected = 1;
                    } else {
                        filterBean.selected = 0;
                    }
                    finishFilters.add(filterBean);
                }
            } else if (ft.getParameter().equals("channel_id") && CollectionUtils.isNotEmpty(ft.getItems())) {
                // Takes only the first option flagged selected as the new channelId.
                for (NovelTagListBean.FiltersDTO.ItemsDTOX option : ft.getItems()) {
                    if (option.getSelected() == 1) {
                        channelId = option.getValue();
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(result.getResult().getTitle())) {
            cateName = result.getResult().getTitle();
            updateTitle();
        }
        // First page request, built from the defaults chosen above.
        loadData(1);
    }

    @Override
    public void onInput() {
        super.onInput();
        // Every bound view click is routed to handleClick.
        clickProxy.setOnClickListener(v -> handleClick(v));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleClick(View v) {
        if (v.getId() == R.id.rank_back) {
            NewStat.getInstance().reportClick(null, pageCode(), "wkr15701", "wkr1570105", null, System.currentTimeMillis(), null);
            finish();
        } else if (v.getId() == R.id.cl_switch_channel) {
            // Toggles the channel: 1 becomes 2 and any other value becomes 1. categoryId 0 then
            // matches the 全部 tag that updateChannelSwitch selects.
            if (channelId == 1) {
                channelId = 2;
            } else {
                channelId = 1;
            }
            updateChannelSwitch();
            categoryId = 0;
            loadData(22);
        } else if (v.getId() == R.id.iv_tag_more) {
            // The tag popup is opened by the more icon and closed by either its close icon or its
            // overlay view.
            binding.layoutTagPop.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_close_tag_pop || v.getId() == R.id.view_close_tag_pop) {
            binding.layoutTagPop.setVisibility(View.GONE);
        } else if (v.getId() == R.id.cl_filter_collection) {
            // Tab 0 resets all three query fields: sort to the first sort in the filter reply, and
            // word count and finish to their first options. Each falls back to "" or -1 when there
            // is nothing to restore.
            states.filterIndex.set(0);
            if (selectedSort != null) {
                sortField = selectedSort.getField();
            } else {
                sortField = "";
            }
            if (CollectionUtils.isNotEmpty(wordCountFilters)) {
                wordCount = wordCountFilters.get(0).value;
            } else {
                wordCount = -1;
            }
            if (CollectionUtils.isNotEmpty(finishFilters)) {
                finishFilter = finishFilters.get(0).value;
            } else {
                finishFilter = -1;
            }
            loadData(12);
        } else if (v.getId() == R.id.cl_filter_word) {
            // Tab 1 shows the word-count options with field type 1, which onFilterClick reads. It
            // resets wordCount to the first option and marks only options with that value
            // selected; with no options, nothing is reloaded.
            states.filterIndex.set(1);
            filterItems.clear();
            filterItems.addAll(wordCountFilters);
            filterAdapter.setFieldType(1);
            filterAdapter.notifyDataSetChanged();
            if (CollectionUtils.size(filterItems) > 0) {
                wordCount = filterItems.get(0).value;
                for (ClassicFilterBean filterBean : filterItems) {
                    if (filterBean.value == wordCount) {
                        filterBean.selected = 1;
                    } else {
                        filterBean.selected = 0;
                    }
                }
                loadData(11);
            }
        } else if (v.getId() == R.id.cl_filter_state) {
            // Tab 2 does the same for the finish options, using field type 2.
            states.filterIndex.set(2);
            filterItems.clear();
            filterItems.addAll(finishFilters);
            filterAdapter.setFieldType(2);
            filterAdapter.notifyDataSetChanged();
            if (CollectionUtils.size(filterItems) > 0) {
                finishFilter = filterItems.get(0).value;
                for (ClassicFilterBean filterBean : filterItems) {
                    if (filterBean.value == finishFilter) {
                        filterBean.selected = 1;
                    } else {
                        filterBean.selected = 0;
                    }
                }
                loadData(12);
            }
        }
    }

    /**
     * Static entry points for the refresh listener. requestNextPage continues from pageIndex;
     * loadFirstPage restarts from page 0.
     */
    public static void requestNextPage(ClassifyDetailActivity activity) {
        activity.requestList();
    }

    public static void loadFirstPage(ClassifyDetailActivity activity, int type) {
        activity.loadData(type);
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // Creates categoryAdapter. loadData and both list handlers dereference it, so this must
        // run before any of them.
        initRecyclerView();
        updateTitle();
    }

    public final void updateTitle() {

        // An empty cateName is replaced by 书城 and the fallback is stored in the field.
        TextView tvTitle = getBinding().getRoot().findViewById(R.id.classify_detail_title);
        if (TextUtils.isEmpty(cateName)) {
            cateName = "书城";
        }
        tvTitle.setText(cateName);
    }

    public final void requestList() {
        // Asks for page pageIndex with the current filters; the reply goes to onMoreLoaded.
        requester.loadMoreTagContent(channelId, categoryId, wordCount, finishFilter, sortField, pageIndex, pageSize);
    }

    public final void selectTag(@NonNull ClassicTagBean tag) {
        // Marks every displayTags entry with a matching id as selected and the rest as not,
        // redraws both tag rows, closes the popup and reloads from page 0 with the new categoryId.
        categoryId = tag.id;
        for (ClassicTagBean entry : displayTags) {
            if (entry.id == tag.id) {
                entry.selected = 1;
            } else {
                entry.selected = 0;
            }
        }
        tagLineAdapter.notifyDataSetChanged();
        tagPopAdapter.notifyDataSetChanged();
        binding.layoutTagPop.setVisibility(View.GONE);
        loadData(10);
    }

    public final void updateChannelSwitch() {
        // Both sets are filled only by onTagMappingLoaded, so before a mapping reply a channel
        // switch changes only channelId.
        if (CollectionUtils.isEmpty(girlTags) || CollectionUtils.isEmpty(boyTags)) {
            return;
        }
        try {
            displayTags.clear();
            if (channelId == 1) {
                displayTags.addAll(boyTags);
                binding.ivChannelSelected.setImageResource(R.mipmap.common_channel_boy);
                binding.ivChannelOther.setImageResource(R.mipmap.common_channel_girl);
                binding.tvChannel.setText("男频");
            } else {
                displayTags.addAll(girlTags);
                binding.ivChannelSelected.setImageResource(R.mipmap.common_channel_girl);
                binding.ivChannelOther.setImageResource(R.mipmap.common_channel_boy);
                binding.tvChannel.setText("女频");
            }
            // Selects only the first entry, the 全部 tag, by writing flags on the shared beans in
            // boyTags or girlTags.
            if (CollectionUtils.isNotEmpty(displayTags)) {
                for (int i = 0; i < CollectionUtils.size(displayTags); i++) {
                    displayTags.get(i).selected = (i == 0 ? 1 : 0);
                }
            }
            tagLineAdapter.notifyDataSetChanged();
            tagPopAdapter.notifyDataSetChanged();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onItemClick(int pos, View view, NovelTagContentBean.ItemsDTO bookInfoDTO) {
        // Records the click with the book id. It then opens the audio container when audioFlag is
        // 1, and otherwise opens the reader at chapter 0. The string id is parsed to an int for
        // both routes.
        NewStat.getInstance().addComicPosCode("wkr15701");
        JSONObject ext = new JSONObject();
        try {
            ext.put("book_id", bookInfoDTO.getId());
            ext.put("type", "1");
        } catch (Exception se) {
        }
        NewStat.getInstance().reportClick(null, pageCode(), "wkr15701", "wkr1570101", null, System.currentTimeMillis(), ext);
        if (bookInfoDTO.getAudioFlag() == 1) {
            try {
                ARouter.getInstance().build("/reader/audio/container").withInt("book_id", Integer.parseInt(bookInfoDTO.getId()))
                        .withString("coverUrl", bookInfoDTO.getCover()).navigation();
            } catch (Throwable t) {
            }
        } else {
            ARouter.getInstance().build("/reader/main/container").withInt("param_from", 10)
                    .withInt("book_id", Integer.parseInt(bookInfoDTO.getId()))
                    .withInt("chapter_id", 0)
                    .navigation();
        }
    }

    public final void loadData(int type) {
        // Restarts the query from page 0. Loading is shown only when the list already has books,
        // and onCategoryLoaded dismisses it. Tag, channel, filter, refresh and retry actions all
        // arrive here.
        contentRequested = true;
        pageIndex = 0;
        if (categoryAdapter.getItemCount() > 0) {
            showLoading();
        }
        requester.requestTagContent(channelId, categoryId, wordCount, finishFilter, sortField, pageIndex, pageSize);
    }

    public final void initData() {
        // Replies go to onTagMappingLoaded and onFilterLoaded, in whatever order they arrive.
        requester.requestTagMapping();
        requester.requestTagList();
    }

    @Override
    public void refreshUIWithNightChange() {

    }

    public final void initRecyclerView(){
        recyclerView = getBinding().getRoot().findViewById(R.id.book_categorylist);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        categoryAdapter = new CategoryDetailAdapter(this);
        categoryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public String pageCode() {
        return "wkr157";
    }

    @Override
    public void onNetworkSettingClick() {
        // Opens the system wireless settings screen.
        startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        // Restarts the query and sets pageState back to 3, its initial value.
        loadData(8);
        states.pageState.set(3);
    }

    @Override
    public void onTagClick(@NonNull ClassicTagBean tag) {
        selectTag(tag);
    }

    @Override
    public void onTagPopClick(@NonNull ClassicTagBean tag) {
        selectTag(tag);
    }

    @Override
    public void onFilterClick(@NonNull ClassicFilterBean item, int fieldType) {
        // Field type 1 is word count and 2 is finish, as set in handleClick; other values do
        // nothing.
        if (fieldType == 1) {
            wordCount = item.value;
            loadData(16);
        } else if (fieldType == 2) {
            finishFilter = item.value;
            loadData(15);
        }
    }

    /**
     * States bound to the layout as vm. pageState starts at 3 and is set to 1 after an empty
     * reply, 2 or 4 after a failure, and 3 again on retry. filterIndex holds the open filter tab,
     * from 0 to 2.
     */
    public static class ClassifyDetailStates extends StateHolder {
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> hasMore = new State<>(true);
        public final State<Integer> pageState = new State<>(3);
        public final State<Boolean> hasContent = new State<>(false);
        public final State<Boolean> loadingMore = new State<>(false);
        public final State<String> emptyText = new State<>("暂无分类内容");
        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Integer> filterIndex = new State<>(0);
    }

}
