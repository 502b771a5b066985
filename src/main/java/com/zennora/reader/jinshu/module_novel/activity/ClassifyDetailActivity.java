/*
 * Shows the books or comics of one category, with tag, word-count, status and sort filters, a
 * refresh that reloads from offset zero, and a load-more that appends from the running offset.
 * onInitData registers the result observers and then requests the tag list. onTagListLoaded builds
 * the filters and tags from that response and issues the first content request. typeId chooses one
 * of two paths. The cartoon type uses ClassifyDetailViewModel and CartoonClassifyAdapter with
 * UIState results, and every other type uses NovelClassifyRequester and CategoryDetailAdapter with
 * DataResult results. The current choices live in searchBook and tagIds, offset counts the items
 * loaded since the last refresh, and clicks and item impressions are reported through NewStat.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExpandMultiTagFlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.FlowRadioGroup;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.FlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagFlowLayout;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.CartoonClassifyAdapter;
import com.zennora.reader.jinshu.module_novel.adapter.CategoryDetailAdapter;
import com.zennora.reader.jinshu.module_novel.constants.CategoryType;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonListResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.CateRankOptionsBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.data.bean.SearchBookBean;
import com.zennora.reader.jinshu.module_novel.domain.request.ClassifyDetailViewModel;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelClassifyRequester;
import com.zennora.reader.jinshu.module_novel.view.MyLinearLayoutManager;

import toast.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.module_novel.BR;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/novel/classifyDetail")
public class ClassifyDetailActivity extends BaseActivity implements CategoryDetailAdapter.OnItemClickListener, WsDefaultView.OnDefaultPageClickCallback {

    /**
     * WsDefaultView callback that opens the system wireless settings screen.
     */
    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * Page code passed to every NewStat click and show event sent from this page.
     */
    @Override
    public String pageCode() {
        return "wkr157";
    }

    /**
     * Screen state bound to the layout through BR.states. It is fetched activity-scoped in
     * initViewModel.
     */
    public static class ClassifyDetailStates extends StateHolder {

        public ClassifyDetailStates() {
        }

        //筛选
        public State<List<CateRankOptionsBean>> filterCountOptions = new State<>(new ArrayList<>());
        /**
         * bindFilters fills filterCountOptions and this list from the first and second server
         * filter. bindFilterGroups turns each list into radio buttons and hides a group whose list
         * is empty.
         */
        public State<List<CateRankOptionsBean>> filterStatusOptions = new State<>(new ArrayList<>());

        //排序
        public State<List<CateRankOptionsBean>> sortOptions = new State<>(new ArrayList<>());
        public State<NovelTagListBean> optionsBean = new State<>(new NovelTagListBean());
        public final State<Boolean> showContent = new State<>(true);
        /**
         * Set to true when any first-page result arrives, whether success or failure; nothing in
         * this class sets it back to false.
         */
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        /**
         * Starts true, so the default page shows the loading status from statusType until the
         * first list result decides between content and a status page.
         */
        public final State<Boolean> errorVisible = new State<>(true);
        /**
         * Chooses which default page is shown: loading, empty, error or no network. onRetryClick
         * sets it back to loading.
         */
        public final State<Integer> statusType = new State<>(WsDefaultView.STATE_LOADING); //1代表无内容
        // The binding reads it to stop load-more on the refresh layout; this page leaves it false.
        public final State<Boolean> emptyType = new State<>(false);
        /**
         * Turned on by a non-empty novel first page and by every cartoon first-page result before
         * it is checked. Turned off by an empty page or a cartoon error.
         */
        public final State<Boolean> hasMore = new State<>(false);
        public final State<Boolean> refreshing = new State<>(false);
        public final State<String> emptyText = new State<>("暂无分类内容");
        public final State<Boolean> contentVisible = new State<>(true);
    }

    /**
     * All three are activity-scoped and set in initViewModel. requester serves the novel path and
     * the tag list, and viewModel serves the cartoon path.
     */
    public ClassifyDetailStates states;
    public ClassifyDetailViewModel viewModel;
    public NovelClassifyRequester requester;

    /**
     * Compared with CategoryType.TYPE_CARTOON to choose the cartoon or novel path. It is also sent
     * with the tag-list and novel content requests.
     */
    @Autowired(name = "novel_classify_type_id")
    public int typeId;
    /**
     * Sent with every tag-list, novel and cartoon request.
     */
    @Autowired(name = "novel_classify_channel_id")
    public int channelId;
    /**
     * Chooses the reader route on item click and the top panel background, and is passed to
     * CategoryDetailAdapter. The values 3 and 4 have their own cases; any other value takes the
     * default case.
     */
    @Autowired(name = "novel_classify_channel_id_real")
    public int channelIdReal;
    public RecyclerView recyclerView;
    public CategoryDetailAdapter novelAdapter;
    public TextView titleView;
    public TextView descriptionView;
    public NestedScrollView scrollView;
    public CartoonClassifyAdapter cartoonAdapter;
    /**
     * Stays -1 when the intent carries no cate id. It is sent with the tag-list and novel content
     * requests.
     */
    @Autowired(name = "novel_classify_cate_id")
    public int cateId = -1;
    /**
     * Copied from the tag-list response in bindFilters and sent only with cartoon queries.
     */
    public int categoryId;
    /**
     * Shown as the page title. onTagListLoaded replaces it with the server title when that title
     * is non-empty.
     */
    @Autowired(name = "novel_classify_cate_name")
    public String cateName = "";
    /**
     * Shown by showDescription. onTagListLoaded replaces it with the server description when that
     * description is non-empty.
     */
    @Autowired(name = "novel_classify_cate_des")
    public String cateDesc = "";
    /**
     * Holds the current filter choices (sort, word count, finish status and selected tag options)
     * that every list request reads.
     */
    public final SearchBookBean searchBook = new SearchBookBean();
    /**
     * Created inside getDataBindingConfig. onInput sets its listener, so it depends on that method
     * having run first.
     */
    public ClickProxy clickProxy;
    /**
     * Counts the items loaded since the last refresh and is sent as the start of the next page.
     * refreshList sets it to 0 and each non-empty page adds its size; for example, two pages of 10
     * give 20.
     */
    public int offset = 0;
    /**
     * Names of the selected tags, rebuilt on each tag selection. It stays null until the first
     * selection, so readers check for null.
     */
    public List<String> tagNames;
    public View topPanelBg;

    /**
     * Binds the layout to states, a tag adapter, this activity, a new ClickProxy and a refresh
     * listener. On that listener, load-more fetches the next page and refresh reloads from offset
     * zero.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // This adapter starts with no items. bindTags later sets its own adapter, built over the
        // loaded items, on the tag layout.
        TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO> tagAdapter = new TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO>(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, NovelTagListBean.OptionsDTO.ItemsDTO option) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.novel_layout_tag_option, parent, false);
                TextView tagLayout = view.findViewById(R.id.tag_tv);
                tagLayout.setText(option.getName());
                // The view's tag holds getIdAndType, the same string format that a tag selection
                // adds to the searchBook options.
                tagLayout.setTag(option.getIdAndType());
                return view;
            }
        };

        return new DataBindingConfig(R.layout.novel_activity_classify_detail, BR.states, states)
                .addBindingParam(BR.tagAdapter, tagAdapter)
                .addBindingParam(BR.activity, this)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.listener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        loadNextPage();
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshList();
                    }
                });
    }

    /**
     * The observers are registered before the tag list is requested. The tag result then leads,
     * through onTagListLoaded, to the first content request.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        observeData();
        observeTagList();
        requestTagList();
    }

    @Override
    public void onInput() {
        super.onInput();
        // onBackClick acts only on the back button id.
        clickProxy.setOnClickListener(this::onBackClick);
    }

    /**
     * Builds the list, top panel, description and title from the injected extras. The title and
     * description can be replaced later by onTagListLoaded.
     */
    @Override
    public void onOutput() {
        super.onOutput();
        initRecyclerView();
        initTopPanel();
        showDescription();
        showTitle();
    }

    /**
     * Handles a fresh first page on the novel path. A non-empty list is shown, an empty success
     * shows the empty page, and a null result shows an error or no-network page.
     */
    private void onNovelListLoaded(DataResult<NovelTagContentBean> result) {
        // 清空旧数据
        novelAdapter.setItems(new ArrayList<>());

        if (result.getResult() != null) {
            List<NovelTagContentBean.ItemsDTO> items = result.getResult().getItems();
            // A null item list is treated as an empty one.
            if (items == null) items = new ArrayList<>();

            states.loading.set(true);

            if (items.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // refreshList has already reset offset to 0, so a first page of 10 items makes
                // offset 10, the start of the next page.
                offset += items.size();
                novelAdapter.setItems(items);


                // Items that are already on screen are reported now, because no scroll event may
                // follow to trigger the report.
                itemShowListener.checkVisibleItems(recyclerView);
                states.errorVisible.set(false);
                states.hasMore.set(true);
            } else {
                // 无内容
                recyclerView.setVisibility(View.GONE);
                states.errorVisible.set(true);
                states.statusType.set(WsDefaultView.STATE_EMPTY); // 无内容
                states.hasMore.set(false);
            }
        } else {

            // A null result means the request failed. The connection state decides between the
            // error page and the no-network page.
            if (NetworkUtils.isConnected()) {
                states.statusType.set(WsDefaultView.STATE_ERROR);
            } else {
                states.statusType.set(WsDefaultView.STATE_NO_NETWORK);
            }
            states.errorVisible.set(true);
            states.loading.set(true);
        }
    }


    /**
     * Appends a novel page. loadMoreFinished is set on both success and failure, so the load-more
     * indicator always stops. An empty successful page turns hasMore off.
     */
    private void onNovelListAppended(DataResult<NovelTagContentBean> result) {
        if (result.getResult() != null) {
            List<NovelTagContentBean.ItemsDTO> items = result.getResult().getItems();
            // A null list counts as empty and turns off further paging.
            if (items == null) items = new ArrayList<>();

            if (items.size() > 0) {
                // Example: after a first page of 10, a second page of 10 makes offset 20, the
                // start of the third page.
                offset += items.size();
                novelAdapter.addItems(items);
            } else {
                states.hasMore.set(false);
            }
            states.loadMoreFinished.set(true);
        } else {
            // 请求失败，结束加载
            states.loadMoreFinished.set(true);

        }
    }

    /**
     * Handles the cartoon first page. loading and hasMore are set and the adapter is cleared
     * before the state is checked, so even a Loading state empties the list. An Error always shows
     * a toast and the no-network page, whatever the connection state. A Success fills the list or
     * shows the empty page.
     */
    private void onCartoonListLoaded(UIState<CartoonListResponse> state) {
        states.loading.set(true);
        states.hasMore.set(true);

        cartoonAdapter.submitList(null);
        // Loading leaves the cleared list and the flags set above unchanged.
        if (state instanceof UIState.Loading) {
            // 加载中不处理
        } else if (state instanceof UIState.Error) {
            ToastUtils.show(((UIState.Error<?>) state).getError().getErrorMsg());
            states.errorVisible.set(true);
            states.statusType.set(WsDefaultView.STATE_NO_NETWORK);
            states.hasMore.set(false);
        } else if (state instanceof UIState.Success) {
            states.errorVisible.set(false);
            CartoonListResponse response = ((UIState.Success<CartoonListResponse>) state).getData();
            List<CartoonListResponse.CartoonItemBean> items = response.getList();
            if (items != null && !items.isEmpty()) {

                // offset was reset by refreshList, so it becomes the size of this page.
                offset += items.size();
                cartoonAdapter.submitList(items);
            } else {

                states.errorVisible.set(true);

                states.statusType.set(WsDefaultView.STATE_EMPTY); // 无内容
                states.hasMore.set(false);
            }
        }
    }

    /**
     * loadMoreFinished is set before the state is checked, so the load-more indicator stops for
     * every state, including Loading. An Error only shows a toast and keeps hasMore unchanged.
     */
    private void onCartoonListAppended(UIState<CartoonListResponse> state) {
        states.loadMoreFinished.set(true);
        if (state instanceof UIState.Loading) {

        } else if (state instanceof UIState.Error) {

            ToastUtils.show(((UIState.Error<?>) state).getError().getErrorMsg());
        } else if (state instanceof UIState.Success) {
            CartoonListResponse response = ((UIState.Success<CartoonListResponse>) state).getData();
            List<CartoonListResponse.CartoonItemBean> items = response.getList();


            if (items != null && !items.isEmpty()) {
                offset += items.size();
                // addAll appends after the existing rows, whereas the first page replaces them
                // with submitList.
                cartoonAdapter.addAll(items);
            } else {

                states.hasMore.set(false); // 没有更多数据
            }
        }
    }

    /**
     * A null result, options or item list stops here, so no filters are built and no content
     * request is made. A null result also shows the error page.
     */
    private void onTagListLoaded(DataResult<NovelTagListBean> result) {

        if (result.getResult() == null) {
            if (NetworkUtils.isConnected()) {
                states.statusType.set(WsDefaultView.STATE_ERROR);
            } else {
                states.statusType.set(WsDefaultView.STATE_NO_NETWORK);
            }
            return;
        }
        if (result.getResult().getOptions() == null) return;
        if (result.getResult().getOptions().getItems() == null) return;

        // bindFilters must run first, because bindFilterGroups builds the radio groups from the
        // option lists it fills.
        this.bindFilters(result.getResult());
        this.bindFilterGroups();

        // The server title and description override the intent extras only when they are
        // non-empty.
        if (!TextUtils.isEmpty(result.getResult().getTitle())) {
            cateName = result.getResult().getTitle();
            showTitle();
        }

        if (!TextUtils.isEmpty(result.getResult().getDescription())) {
            cateDesc = result.getResult().getDescription();
            showDescription();
        }

        // Any exception while building the tags is discarded, so the first content request below
        // still runs.
        try {
            bindTags(result.getResult());
        } catch (Exception e) {
        }

        // First content request for the page, made with whatever filters searchBook holds at this
        // point.
        refreshList();
    }

    /**
     * Reads the sort key from the checked button's tag, reloads from offset zero, then reports the
     * whole filter state. Each option string is split on underscores: the first part goes to
     * tag_ids and the second to tag_names, and options with fewer than two parts are left out.
     * Example: "12_3" gives id "12" and name "3".
     */
    private void onSortChecked(RadioGroup group, int checkedId) {
        RadioButton button = findCheckedButton(group, checkedId);
        if (button == null) {
            return;
        }
        String sortKey = (String) button.getTag();
        if (searchBook != null) {
            searchBook.setSort(new String[]{sortKey});
            refreshList();

            String sortNew = "";
            if (searchBook.getSort() != null && searchBook.getSort().length > 0) {
                sortNew = searchBook.getSort()[0];
            }
            JSONObject json = new JSONObject();

            JSONArray tagIds = new JSONArray();
            JSONArray tagNames = new JSONArray();

            if (CollectionUtils.isNotEmpty(searchBook.getOptions())) {
                for (String option : searchBook.getOptions()) {
                    if (option.split("_").length >= 2) {
                        tagIds.put(option.split("_")[0]);
                        tagNames.put(option.split("_")[1]);
                    }
                }
            }
            try {
                json.put("tag_ids", tagIds);
                json.put("tag_names", tagNames);
                json.put("state_id", searchBook.getFinish());
                // For the cartoon type the word-count value is reported as charge_type; for other
                // types it is reported as wordcount_id.
                if (typeId == CategoryType.TYPE_CARTOON.getType()) {
                    json.put("charge_type", searchBook.getWord_count());
                } else {
                    json.put("wordcount_id", searchBook.getWord_count());
                }
                json.put("sort_id", sortNew);
            } catch (Exception e) {
            }
            // Sort, word-count, status and tag changes all report under the same pair of codes.
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570103",
                    null, System.currentTimeMillis(), json);
        }
    }

    /**
     * Same flow as onSortChecked, except that the button tag is parsed as the word-count value.
     * Integer.parseInt throws on a tag that is not a whole number.
     */
    private void onWordCountChecked(RadioGroup group, int checkedId) {
        RadioButton button = findCheckedButton(group, checkedId);
        if (button == null) {
            return;
        }
        String wordCount = (String) button.getTag();
        if (searchBook != null) {
            searchBook.setWord_count(Integer.parseInt(wordCount));
            refreshList();

            String sortNew = "";
            if (searchBook.getSort() != null && searchBook.getSort().length > 0) {
                sortNew = searchBook.getSort()[0];
            }
            JSONObject json = new JSONObject();

            JSONArray tagIds = new JSONArray();
            JSONArray tagNames = new JSONArray();

            if (CollectionUtils.isNotEmpty(searchBook.getOptions())) {
                for (String option : searchBook.getOptions()) {
                    if (option.split("_").length >= 2) {
                        tagIds.put(option.split("_")[0]);
                        tagNames.put(option.split("_")[1]);
                    }
                }
            }
            try {
                json.put("tag_ids", tagIds);
                json.put("tag_names", tagNames);
                json.put("state_id", searchBook.getFinish());
                if (typeId == CategoryType.TYPE_CARTOON.getType()) {
                    json.put("charge_type", searchBook.getWord_count());
                } else {
                    json.put("wordcount_id", searchBook.getWord_count());
                }
                json.put("sort_id", sortNew);
            } catch (Exception e) {
            }
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570103",
                    null, System.currentTimeMillis(), json);
        }
    }

    /**
     * Same flow as onSortChecked, except that the tag is parsed into the finish status, which both
     * list paths send.
     */
    private void onStatusChecked(RadioGroup group, int checkedId) {
        RadioButton button = findCheckedButton(group, checkedId);
        if (button == null) {
            return;
        }
        String finish = (String) button.getTag();
        if (searchBook != null) {
            searchBook.setFinish(Integer.parseInt(finish));
            refreshList();

            String sortNew = "";
            if (searchBook.getSort() != null && searchBook.getSort().length > 0) {
                sortNew = searchBook.getSort()[0];
            }
            JSONObject json = new JSONObject();

            JSONArray tagIds = new JSONArray();
            JSONArray tagNames = new JSONArray();

            if (CollectionUtils.isNotEmpty(searchBook.getOptions())) {
                for (String option : searchBook.getOptions()) {
                    if (option.split("_").length >= 2) {
                        tagIds.put(option.split("_")[0]);
                        tagNames.put(option.split("_")[1]);
                    }
                }
            }
            try {
                json.put("tag_ids", tagIds);
                json.put("tag_names", tagNames);
                json.put("state_id", searchBook.getFinish());
                if (typeId == CategoryType.TYPE_CARTOON.getType()) {
                    json.put("charge_type", searchBook.getWord_count());
                } else {
                    json.put("wordcount_id", searchBook.getWord_count());
                }
                json.put("sort_id", sortNew);
            } catch (Exception e) {
            }
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570103",
                    null, System.currentTimeMillis(), json);
        }
    }

    /**
     * ClickProxy delivers clicks here. Only the rank_back view reports the back event and closes
     * the page.
     */
    private void onBackClick(View v) {
        if (v.getId() == R.id.rank_back) {
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570105",
                    null, System.currentTimeMillis(), null);
            finish();
        }
    }

    /**
     * An item with a null or empty id opens comic id 0, and a non-numeric id makes Long.parseLong
     * throw. The position code is updated before the jump, and the click is reported after it.
     */
    private void onCartoonItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        CartoonListResponse.CartoonItemBean item =
                (CartoonListResponse.CartoonItemBean) adapter.getItem(position);
        long bookId = 0;
        if (item != null && item.getId() != null && !item.getId().isEmpty()) {
            bookId = Long.parseLong(item.getId());
        }
        // 埋点上报
        NewStat.getInstance().updatePosCode("wkr15701");
        // 漫画跳转
        JumpPageUtil.openComic(bookId);

        JSONObject ext = new JSONObject();
        try {
            ext.put("comic_id", item.getId());
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570101",
                null, System.currentTimeMillis(), ext);
    }

    /**
     * The cartoon type uses a plain LinearLayoutManager and the cartoon adapter. Other types use
     * MyLinearLayoutManager and a CategoryDetailAdapter built with channelIdReal.
     */
    public final void initRecyclerView() {
        recyclerView = getBinding().getRoot().findViewById(R.id.book_categorylist);
        scrollView = getBinding().getRoot().findViewById(R.id.book_scroll);
        LinearLayoutManager manager;
        if (typeId == CategoryType.TYPE_CARTOON.getType()) {
            manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
        } else {
            manager = new MyLinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
        }
        novelAdapter = new CategoryDetailAdapter(this, channelIdReal);
        novelAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(novelAdapter);
        // Impression tracking follows the scroll position of the outer NestedScrollView, not of
        // the RecyclerView.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::onScrolled);

        // The adapter set here is the one the list shows, replacing the one set just above. On the
        // cartoon path novelAdapter exists but is not attached.
        if (typeId == CategoryType.TYPE_CARTOON.getType()) {
            cartoonAdapter = new CartoonClassifyAdapter();
            recyclerView.setAdapter(cartoonAdapter);
            cartoonAdapter.setOnItemClickListener(this::onCartoonItemClick);
        } else {
            novelAdapter = new CategoryDetailAdapter(this, channelIdReal);
            novelAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(novelAdapter);
        }
    }

    /**
     * Passes the scroll view's current offsets to itemShowListener, which turns newly visible
     * positions into show events.
     */
    private void onScrolled() {
        int y = scrollView.getScrollY();
        int x = scrollView.getScrollX();
        itemShowListener.onScrolled(recyclerView, x, y);
    }

    /**
     * Hides the description row when cateDesc is empty; otherwise shows it after a fixed prefix.
     */
    public final void showDescription() {
        descriptionView = getBinding().getRoot().findViewById(R.id.tag_description);
        if (!TextUtils.isEmpty(cateDesc)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(String.format("释义：%s", cateDesc));
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }

    public final void showTitle() {
        titleView = getBinding().getRoot().findViewById(R.id.classify_detail_title);
        titleView.setText(cateName);
    }

    /**
     * Reloads only the content list, not the tag list, and shows the loading page until a result
     * handler replaces that status.
     */
    @Override
    public void onRetryClick() {
        refreshList();
        states.statusType.set(WsDefaultView.STATE_LOADING);
    }

    @Override
    public void initViewModel() {
        // All three come from the activity scope, so they are shared by everything in this
        // activity.
        states = getActivityScopeViewModel(ClassifyDetailStates.class);
        requester = getActivityScopeViewModel(NovelClassifyRequester.class);
        viewModel = getActivityScopeViewModel(ClassifyDetailViewModel.class);
    }

    /**
     * Rebuilds the three radio groups from the option lists. Each group is cleared, filled with
     * one button per non-null option whose tag is the option key, and has its first button
     * checked. A group whose list is empty is hidden.
     */
    public final void bindFilterGroups() {
        FlowRadioGroup frgStrCount = getBinding().getRoot().findViewById(R.id.frg_str_count);
        FlowRadioGroup frgStatus = getBinding().getRoot().findViewById(R.id.frg_status);
        FlowRadioGroup frgSorts = getBinding().getRoot().findViewById(R.id.frg_sorts);

        if (CollectionUtils.isEmpty(states.filterCountOptions.get())) {
            frgStrCount.setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(states.filterStatusOptions.get())) {
            frgStatus.setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(states.sortOptions.get())) {
            frgSorts.setVisibility(View.GONE);

        }
        if (frgStrCount == null || frgStatus == null || frgSorts == null) {
            return;
        }
        frgStrCount.removeAllViews();
        for (CateRankOptionsBean item : states.filterCountOptions.get()) {
            if (item != null) {
                RadioButton strCountRb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.novel_tomato_category_screen_radio, null);
                strCountRb.setText(item.getName());
                strCountRb.setTag(item.getKey());
                strCountRb.setChecked(false);
                frgStrCount.addView(strCountRb);
                // The layout params are read after addView because the button was inflated with no
                // parent and has no params until the group assigns them.
                RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) strCountRb.getLayoutParams();
                params.width = RadioGroup.LayoutParams.WRAP_CONTENT;
                params.height = RadioGroup.LayoutParams.WRAP_CONTENT;
                // A 10dp right margin spaces the buttons within each flow row.
                params.setMargins(0, 0, ScreenUtils.dpToPx(10), 0);
                strCountRb.setLayoutParams(params);
            }
        }
        // Checking the first button only marks the default visually. On the first build no
        // listener is attached yet, so searchBook is not written and no refresh runs.
        RadioButton strCountBtn = (RadioButton) frgStrCount.getChildAt(0);
        if (strCountBtn != null) {
            strCountBtn.setChecked(true);
        }
        frgStatus.removeAllViews();
        for (CateRankOptionsBean item : states.filterStatusOptions.get()) {
            if (item != null) {
                RadioButton statusRb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.novel_tomato_category_screen_radio, null);
                statusRb.setText(item.getName());
                statusRb.setTag(item.getKey());
                statusRb.setChecked(false);
                frgStatus.addView(statusRb);
                RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) statusRb.getLayoutParams();
                params.width = RadioGroup.LayoutParams.WRAP_CONTENT;
                params.height = RadioGroup.LayoutParams.WRAP_CONTENT;
                params.setMargins(0, 0, ScreenUtils.dpToPx(10), 0);
                statusRb.setLayoutParams(params);
            }
        }
        RadioButton statusBtn = (RadioButton) frgStatus.getChildAt(0);
        if (statusBtn != null) {
            statusBtn.setChecked(true);
        }
        frgSorts.removeAllViews();
        for (CateRankOptionsBean item : states.sortOptions.get()) {
            if (item != null) {
                RadioButton sortsRb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.novel_tomato_category_screen_radio, null);
                sortsRb.setText(item.getName());
                sortsRb.setTag(item.getKey());
                sortsRb.setChecked(false);
                frgSorts.addView(sortsRb);
                RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) sortsRb.getLayoutParams();
                params.width = RadioGroup.LayoutParams.WRAP_CONTENT;
                params.height = RadioGroup.LayoutParams.WRAP_CONTENT;
                params.setMargins(0, 0, ScreenUtils.dpToPx(10), 0);
                sortsRb.setLayoutParams(params);
            }
        }
        RadioButton sortsBtn = (RadioButton) frgSorts.getChildAt(0);
        if (sortsBtn != null) {
            sortsBtn.setChecked(true);
        }
        // Listeners are attached only after the default buttons are checked.
        bindFilterListeners();
    }

    /**
     * Reports the click, then opens a reader chosen by channelIdReal. 3 opens the short-story page
     * with the string id, 4 opens the audio container, and any other value opens the main reader
     * at chapter 0. The last two parse the id with Integer.parseInt, which throws on an id that is
     * not numeric or does not fit in an int.
     */
    @Override
    public void onItemClick(int position, View view, NovelTagContentBean.ItemsDTO book) {
        NewStat.getInstance().updatePosCode("wkr15701");
        JSONObject ext = new JSONObject();
        try {
            ext.put("book_id", book.getId());
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570101",
                null, System.currentTimeMillis(), ext);
        if (channelIdReal == 3) {
            ARouter
                    .getInstance()
                    .build("/reader/shortStoryActivity")
                    .withString("story_id", book.getId())
                    .navigation();
        } else if (channelIdReal == 4) {
            ARouter
                    .getInstance()
                    .build("/reader/audio/container")
                    .withInt("param_from", 3)
                    .withInt("book_id", Integer.parseInt(book.getId()))
                    .navigation();
        } else {
            ARouter
                    .getInstance()
                    .build("/reader/main/container")
                    .withInt("param_from", 10)
                    .withInt("book_id", Integer.parseInt(book.getId()))
                    .withInt("chapter_id", 0)
                    .navigation();
        }
    }

    /**
     * Requests the page that starts at offset, using the current filters. The result arrives in
     * onNovelListAppended or onCartoonListAppended. Unlike refreshList, the novel path here does
     * not write offset and limit into searchBook.
     */
    public final void loadNextPage() {
        if (typeId == CategoryType.TYPE_CARTOON.getType()) {
            viewModel.queryCartoonListByCategoryMore(channelId, tagIds, offset,
                    pageSize,
                    searchBook.getWord_count(),
                    searchBook.getFinish(), categoryId);
        } else {
            requester.requestMoreContent(channelId, cateId, typeId, offset, pageSize,
                    searchBook.getWord_count(),
                    searchBook.getSort(),
                    searchBook.getFinish(),
                    searchBook.getOptions());
        }
    }

    /**
     * Shows the tag layout only when the data has options, and builds a new adapter over its
     * items. A tag selection rebuilds the searchBook options, tagIds and tagNames from the
     * selected positions, reloads the list and reports the selection. Opening the expanded view
     * replaces the options with the single value "-1" and reloads.
     */
    public final void bindTags(NovelTagListBean data) {
        if (data == null || !data.hasOptions()) {
            getBinding().getRoot().findViewById(R.id.expandTagFlowLayout).setVisibility(View.GONE);
        } else {
            getBinding().getRoot().findViewById(R.id.expandTagFlowLayout).setVisibility(View.VISIBLE);
        }

        if (data == null || !data.hasOptions()) {
            return;
        }
        NovelTagListBean.OptionsDTO options = data.getOptions();
        List<NovelTagListBean.OptionsDTO.ItemsDTO> items = options.getItems();

        TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO> tagAdapter = new TagAdapter<NovelTagListBean.OptionsDTO.ItemsDTO>(items) {

            @Override
            public View getView(FlowLayout parent, int position, NovelTagListBean.OptionsDTO.ItemsDTO option) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.novel_layout_tag_option, parent, false);
                TextView textView = view.findViewById(R.id.tag_tv);
                textView.setText(option.getName());
                textView.setTag(option.getIdAndType());
                return view;
            }
        };

        ExpandMultiTagFlowLayout expandMultiTagFlowLayout = getBinding().getRoot().findViewById(R.id.expandTagFlowLayout);

        // The options are reset on each bind, so tags chosen under an earlier tag list are not
        // sent.
        searchBook.setOptions(new ArrayList<>());
        // The selection limit comes from the server options.
        expandMultiTagFlowLayout.setMaxSelectCount(data.getOptions().getMaxCount());

        expandMultiTagFlowLayout.setAdapter(tagAdapter);


        expandMultiTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedList) {
                searchBook.clearOptions();

                tagIds.clear();
                if (tagNames != null) {
                    tagNames.clear();
                }
                if (items == null || items.isEmpty()) {
                    return;
                }
                // Positions outside the item list are skipped. For example, with 5 items a
                // selected position of 5 adds nothing.
                for (int selectedPosition : selectedList) {
                    if (selectedPosition >= 0 && selectedPosition < items.size()) {
                        NovelTagListBean.OptionsDTO.ItemsDTO selectedLabel = items.get(selectedPosition);
                        // searchBook receives getIdAndType for the novel request, while tagIds
                        // receives the plain id for the cartoon request.
                        searchBook.addOption(selectedLabel.getIdAndType());
                        tagIds.add(selectedLabel.getId());
                        if (tagNames == null) {
                            tagNames = new ArrayList<>();
                        }
                        tagNames.add(selectedLabel.getName());
                    }
                }
                refreshList();
                String sortNew = "";
                if (searchBook.getSort() != null && searchBook.getSort().length > 0) {
                    sortNew = searchBook.getSort()[0];
                }
                JSONObject json = new JSONObject();

                JSONArray tagIdArray = new JSONArray();
                JSONArray tagNameArray = new JSONArray();

                // Here the names come from tagNames, not from the second part of each option as in
                // the radio-button reports.
                if (CollectionUtils.isNotEmpty(searchBook.getOptions())) {
                    for (String option : searchBook.getOptions()) {
                        if (option.split("_").length >= 2) {
                            tagIdArray.put(option.split("_")[0]);
                        }
                    }
                }
                if (CollectionUtils.isNotEmpty(tagNames)) {
                    for (String tagName : tagNames) {
                        if (TextUtils.isEmpty(tagName)) continue;
                        tagNameArray.put(tagName);
                    }
                }
                try {
                    json.put("tag_ids", tagIdArray);
                    json.put("tag_names", tagNameArray);
                    json.put("state_id", searchBook.getFinish());
                    if (typeId == CategoryType.TYPE_CARTOON.getType()) {
                        json.put("charge_type", searchBook.getWord_count());
                    } else {
                        json.put("wordcount_id", searchBook.getWord_count());
                    }
                    json.put("sort_id", sortNew);
                } catch (Exception e) {
                }
                NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570103",
                        null, System.currentTimeMillis(), json);
            }

            @Override
            public void onExceedMaxSelect() {
                if (!StringUtils.isEmpty(options.getToast())) {
                    ToastUtils.show(options.getToast());
                }
            }
        });
        expandMultiTagFlowLayout.setOnTagClickListener(new ExpandMultiTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }

            @Override
            public void onTagSelected(int position) {
            }

            @Override
            public void onExpandChanged(boolean isOpen) {
                // tagIds and tagNames are not cleared here, so cartoon requests keep the previous
                // tag ids after the expand.
                if (isOpen) {
                    searchBook.clearOptions();
                    searchBook.addOption("-1");
                    refreshList();
                }
            }
        });
        // Only the toggle that opens the view is reported.
        expandMultiTagFlowLayout.setOnToggleClickListener(this::reportTagToggle);
        expandMultiTagFlowLayout.notifyChanged();
    }

    private void reportTagToggle(boolean isOpen) {
        if (isOpen) {
            NewStat.getInstance().onClick(null, pageCode(), "wkr15701", "wkr1570106",
                    null, System.currentTimeMillis(), null);
        }
    }

    /**
     * The sort and filter lists are replaced. The
     * first filter feeds the word-count group, the second feeds the status group, and any further
     * filters are ignored.
     */
    public final void bindFilters(NovelTagListBean data) {
        // categoryId is sent later with every cartoon query.
        categoryId = data.getCategoryId();
        List<NovelTagListBean.SortsDTO> sorts = data.getSorts();
        // A missing or empty sort list leaves the previous sort options in place.
        if (sorts != null && !sorts.isEmpty()) {
            states.sortOptions.set(new ArrayList<>());
            for (NovelTagListBean.SortsDTO sort : sorts) {
                states.sortOptions.get().add(
                        new CateRankOptionsBean(sort.getField(), sort.getName()));
            }
        }
        List<NovelTagListBean.FiltersDTO> filtersDTOS = data.getFilters();
        if (filtersDTOS != null && !filtersDTOS.isEmpty()) {
            NovelTagListBean.FiltersDTO item = filtersDTOS.get(0);
            states.filterCountOptions.set(new ArrayList<>());
            if (item.getItems() != null && item.getItems().size() > 0) {
                for (NovelTagListBean.FiltersDTO.ItemsDTOX option : item.getItems()) {
                    states.filterCountOptions.get().add(
                            new CateRankOptionsBean(String.valueOf(option.getValue()), option.getName()));
                }
            }
            // With a single filter, the status options keep their previous contents.
            if (filtersDTOS.size() > 1) {
                NovelTagListBean.FiltersDTO item1 = filtersDTOS.get(1);
                states.filterStatusOptions.set(new ArrayList<>());
                if (item1.getItems() != null && item1.getItems().size() > 0) {
                    for (NovelTagListBean.FiltersDTO.ItemsDTOX option : item1.getItems()) {
                        states.filterStatusOptions.get().add(
                                new CateRankOptionsBean(String.valueOf(option.getValue()), option.getName()));
                    }
                }
            }
        }
    }

    /**
     * Returns the group child whose id matches checkedId, or null when none matches. For example,
     * when the check is cleared and checkedId is -1, it returns null.
     */
    public final RadioButton findCheckedButton(RadioGroup group, int checkedId) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button != null && button.getId() == checkedId) {
                return button;
            }
        }
        return null;
    }

    /**
     * Starts a new list from offset zero with the current filters, and the results go to the
     * first-page handlers, which clear the adapter first. The cartoon path sends tagIds and
     * categoryId. The novel path sends cateId, typeId, the sort and the searchBook options, and
     * also stores offset and pageSize in searchBook.
     */
    public final void refreshList() {
        if (typeId == CategoryType.TYPE_CARTOON.getType()) {
            offset = 0;
            viewModel.queryCartoonListByCategory(
                    channelId,
                    tagIds,
                    0,
                    pageSize,
                    searchBook.getWord_count(),
                    searchBook.getFinish(), categoryId);
        } else {
            offset = 0;
            searchBook.setOffset(offset);
            searchBook.setLimit(pageSize);
            requester.requestContent(
                    channelId,
                    cateId,
                    typeId,
                    offset,
                    pageSize,
                    searchBook.getWord_count(),
                    searchBook.getSort(),
                    searchBook.getFinish(),
                    searchBook.getOptions());
        }
    }

    /**
     * Called at the end of bindFilterGroups, after the default buttons have been checked.
     */
    public final void bindFilterListeners() {
        FlowRadioGroup frgStrCount = getBinding().getRoot().findViewById(R.id.frg_str_count);
        FlowRadioGroup frgStatus = getBinding().getRoot().findViewById(R.id.frg_status);
        FlowRadioGroup frgSorts = getBinding().getRoot().findViewById(R.id.frg_sorts);
        frgStrCount.setOnCheckedChangeListener(this::onWordCountChecked);
        frgStatus.setOnCheckedChangeListener(this::onStatusChecked);
        frgSorts.setOnCheckedChangeListener(this::onSortChecked);
    }

    /**
     * Observers for both paths are registered whatever the value of typeId.
     */
    public final void observeData() {
        requester.getContentResult().observe(this, this::onNovelListLoaded);
        requester.getMoreContentResult().observe(this, this::onNovelListAppended);

        viewModel.getCategoryResult().observe(
                this, this::onCartoonListLoaded);

        viewModel.getMoreCategoryResult().observe(
                this, this::onCartoonListAppended);

    }

    /**
     * channelIdReal 4 and 3 get their own backgrounds; other values keep the background set in the
     * layout.
     */
    public final void initTopPanel() {
        topPanelBg = getBinding().getRoot().findViewById(R.id.novel_classify_top_panel_bg);
        if (channelIdReal == 4) {
            topPanelBg.setBackgroundResource(R.mipmap.novel_classify_top_panel_bg_2);
        } else if (channelIdReal == 3) {
            topPanelBg.setBackgroundResource(R.mipmap.novel_classify_top_panel_bg_3);
        }
    }

    public final void observeTagList() {
        // The tag response triggers the filter build and the first content request.
        requester.getTagListResult().observe(this, this::onTagListLoaded);
    }

    public final void requestTagList() {
        requester.loadSubTagList(channelId, cateId, typeId);
    }

    /**
     * Plain ids of the selected tags, rebuilt on each tag selection and sent with cartoon queries.
     */
    public List<Integer> tagIds = new ArrayList<>();
    /**
     * Used as the page size for every list request. offset advances by the number of items
     * actually returned, not by this value.
     */
    public final int pageSize = 10;
    /**
     * Turns each shown position into a NewStat show event carrying the comic or book id. Negative
     * positions and missing novel items are skipped. Any exception while reading an item is
     * caught, so tracking errors do not reach the scroll callback.
     */
    public RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(true, new RecyclerViewItemShowListener.OnItemShownListener() {

        @Override
        public void onItemShown(int position) {
            if (position < 0) {
                return;
            }
            try {
                if (typeId == CategoryType.TYPE_CARTOON.getType()) {
                    CartoonListResponse.CartoonItemBean itemAt = cartoonAdapter.getItem(position);
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("comic_id", itemAt.getId());
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().onShow(null, pageCode(), "wkr15701",
                            "wkr1570101", null, System.currentTimeMillis(), ext);
                } else {
                    NovelTagContentBean.ItemsDTO itemAt = novelAdapter.getItem(position);
                    if (itemAt == null) {
                        return;
                    }
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("book_id", itemAt.getId());
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().onShow(null, pageCode(), "wkr15701",
                            "wkr1570101", null, System.currentTimeMillis(), ext);
                }
            } catch (Exception e) {
            }
        }
    });

    /**
     * On every call it also hides the TextView held in mTvStrictModeTip, a field declared two
     * classes up the hierarchy and read by reflection. If the lookup or access fails, the
     * exception is discarded and the binding is still returned. Every view lookup in this class
     * goes through this method.
     */
    @Override
    public ViewDataBinding getBinding() {
        ViewDataBinding viewDataBinding = super.getBinding();
        Field mTvStrictModeTip = null;
        try {
            mTvStrictModeTip = getClass().getSuperclass().getSuperclass().getDeclaredField("mTvStrictModeTip");
            mTvStrictModeTip.setAccessible(true);
            TextView fieldValue = (TextView) mTvStrictModeTip.get(this);
            if (fieldValue != null) {
                fieldValue.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        return viewDataBinding;
    }

}
