/*
 * Shows one channel's rankings as a row of rank buttons, an optional row of tags and a list of
 * books, comics or collections loaded through NovelRankCompleteRequest. The arguments carry the
 * tab data as JSON plus a starting rank id and tag id. Checking a rank stores its title and id in
 * fields and swaps in its tags via setTags. Checking a tag stores tagId and calls loadRankBooks,
 * and the observed result fills the adapter or sets the empty or error page. The fields channelId,
 * rankId and tagId feed both the request and every stat id, so they must be set before a load or
 * report.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.enums.PopupPosition;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankCompleteContentAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankCompleteRequest;
import com.zennora.reader.jinshu.module_novel.view.HotTagListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class NovelRankCompleteFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener, HotTagListView.SelectListener {
    /**
     * Holder for the observable page state; it is handed to the layout as BR.states.
     */
    public NovelRankCompleteFragmentStates states;
    public NovelRankCompleteRequest request;
    public NovelRankCompleteContentAdapter contentAdapter;
    /**
     * Tab data parsed from the arguments in initData; the rank branch of onCheckedChanged indexes
     * its mRanks list by button position.
     */
    public RankCompleteTabBean tabBean;
    public RecyclerViewItemShowListener itemShowListener;
    /**
     * Found in onViewCreated and may be null, so scrolling is skipped until then.
     */
    public HorizontalScrollView tagsScrollView;
    /**
     * The first centering jumps straight to the checked tag, and later ones animate.
     */
    public boolean firstScroll = true;
    /**
     * rankTitle, rankId and tagId are set from the checked rank and tag and are sent with each
     * load; channelId comes from the tab data.
     */
    public String rankTitle;
    public int rankId;
    public int channelId;
    public int tagId;
    /**
     * Set when a rank is checked and cleared by the next tag check, so that check reports a click
     * without tag data.
     */
    public boolean suppressTagStat = false;

    public static class NovelRankCompleteFragmentStates extends StateHolder {
        public final State<List<RankCompleteTabBean.RankBean>> rankList = new State<>(new ArrayList<>());
        public final State<Integer> selectedRankId = new State<>(0);

        public final State<List<RankCompleteTabBean.TagsListBean>> tagList = new State<>(new ArrayList<>());
        /**
         * A plain list, not a State, filled in place by setTags. The same instance is handed to
         * the tag popup, and the tag branch of onCheckedChanged reads it by button index.
         */
        public List<RankCompleteTabBean.TagsListBean> tagItems = new ArrayList<RankCompleteTabBean.TagsListBean>();
        public final State<Integer> selectedTagId = new State<>(0);
        public final State<Boolean> emptyFlag = new State<>(false);
        /**
         * Starts as loading; loadRankBooks sets it back to loading, and onRankResult or initData
         * move it to empty or error.
         */
        public final State<Integer> pageState = new State<>(WsDefaultView.STATE_LOADING);
        public final State<Boolean> tagsVisible = new State<>(true);
        public final State<Boolean> loadingFlag = new State<>(false);
        /**
         * Set to true once setTags has filled the tag lists.
         */
        public final State<Boolean> tagsReady = new State<>(false);
    }

    /**
     * The tab bean goes into the arguments as a JSON string and is parsed back in initData. rankId
     * is read in initData and tagsId in setTags.
     */
    public static NovelRankCompleteFragment newInstance(RankCompleteTabBean rankCompleteTabBean, int rankId, int tagsId) {
        NovelRankCompleteFragment novelRankItemFragment = new NovelRankCompleteFragment();
        Bundle args = new Bundle();
        args.putString("rank_complete_tab_item_info", new Gson().toJson(rankCompleteTabBean));
        args.putInt("rank_id", rankId);
        args.putInt("tags_id", tagsId);
        novelRankItemFragment.setArguments(args);
        return novelRankItemFragment;
    }

    @Override
    public void initViewModel() {
        // Both holders are fragment scoped, so they are shared only within this fragment.
        states = getFragmentScopeViewModel(NovelRankCompleteFragmentStates.class);
        request = getFragmentScopeViewModel(NovelRankCompleteRequest.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created here, before initData uses it, so initData must run after this
        // method.
        contentAdapter = new NovelRankCompleteContentAdapter(new ArrayList<RankBookDetailBean>());
        contentAdapter.setOnItemClickListener((adapter, view, position) -> NovelRankCompleteFragment.this.openItem(adapter, view, position));
        // Each item the listener reports as shown is sent as a show event by reportItemShow.
        itemShowListener = new RecyclerViewItemShowListener(position -> NovelRankCompleteFragment.this.reportItemShow(position));
        // The fragment itself is bound under four names, so the layout can reach its click, page,
        // list and tag handlers.
        return new DataBindingConfig(R.layout.novel_fragment_rank_complete, BR.states, states).addBindingParam(BR.completeFragment, this).addBindingParam(BR.pageFragment, this)
                .addBindingParam(BR.adapter, contentAdapter)
                .addBindingParam(BR.listFragment, this)
                .addBindingParam(BR.itemShowListener, itemShowListener);
    }

    @Override
    public void initData() {
        super.initData();

        // Missing arguments, a bean that fails to parse, or an empty rank list all end on the
        // error page with no request made.
        if (getArguments() != null) {
            Gson gson = new Gson();
            tabBean = gson.fromJson(getArguments().getString("rank_complete_tab_item_info"), RankCompleteTabBean.class);
            if (tabBean != null && CollectionUtils.isNotEmpty(tabBean.mRanks)) {
                channelId = tabBean.channelId;
                // The channel id decides both the adapter's row style and, in openItem, where a
                // click leads.
                contentAdapter.setRankType(tabBean.channelId);
                // Only the selected rank id is stored here; rankTitle and rankId stay unset until
                // a rank button is checked.
                states.selectedRankId.set(getArguments() == null ? 0 : getArguments().getInt("rank_id"));
                states.rankList.set(tabBean.mRanks);
            } else {
                states.emptyFlag.set(true);
                states.pageState.set(WsDefaultView.STATE_ERROR);
            }
        } else {
            states.emptyFlag.set(true);
            states.pageState.set(WsDefaultView.STATE_ERROR);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Tied to the view lifecycle, so results that arrive after the view is destroyed are not
        // delivered.
        request.getBookDetailResult().observe(getViewLifecycleOwner(), result -> NovelRankCompleteFragment.this.onRankResult(result));
    }

    @Override
    public void onRetryClick() {
        // Retries with the current fields; rankTitle, channelId and rankId keep their last values.
        loadRankBooks(tagId);
    }

    @Override
    public void onSettingClick() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike loadRankBooks, a pull to refresh keeps the current list and page state and only
        // requests again.
        request.loadRankBooks(rankTitle, channelId, rankId, tagId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so the group id picks the branch.
        if (group.getId() == R.id.rg_tags_list_group) {
            // Each button is marked selected or unselected, so exactly the checked tag appears
            // selected even with custom drawables.
            for (int index = 0; index < group.getChildCount(); index++) {
                RadioButton radioButton = (RadioButton) group.getChildAt(index);
                if (radioButton.getId() == checkedId) {
                    radioButton.setSelected(true);
                    if (null != tagsScrollView) {
                        // Posted so the button has been laid out and has its real left edge and
                        // width before scrollToTab reads them.
                        tagsScrollView.post(() -> scrollToTab(radioButton));
                    }
                    if (CollectionUtils.isNotEmpty(states.tagItems)) {
                        // The button's index in the group picks the tag, so the buttons must be in
                        // the same order as tagItems.
                        tagId = states.tagItems.get(index).id;
                        // A tag checked directly by the user reports the tag id and name. A tag
                        // checked right after a rank change reports an empty string and no JSON
                        // data.
                        if (!suppressTagStat) {
                            JSONObject jumpData = new JSONObject();
                            try {
                                jumpData.put("tag_id", tagId);
                                jumpData.put("tag_name", states.tagItems.get(index).name);
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().onClick(null, "wkr356", buildStatPageId(), buildStatEventId(),
                                    null, System.currentTimeMillis(), jumpData);
                        } else {
                            NewStat.getInstance().onClick(null, "wkr356", buildStatPageId(), buildStatEventId(),
                                    "", System.currentTimeMillis(), null);
                        }
                        suppressTagStat = false;
                        // Each tag change clears the list and requests books for the new tag.
                        loadRankBooks(tagId);
                    }
                } else {
                    radioButton.setSelected(false);
                }
            }
        } else if (group.getId() == R.id.rg_rank_group) {
            for (int index = 0; index < group.getChildCount(); index++) {
                RadioButton radioButton = (RadioButton) group.getChildAt(index);
                if (radioButton.getId() == checkedId) {
                    // The tags set just below will check a tag, and that check must be reported
                    // without tag data.
                    suppressTagStat = true;
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_333333));
                    radioButton.setBackgroundResource(R.color.white);
                    // The button index picks the rank from tabBean.mRanks, so the buttons must
                    // follow that list's order.
                    rankTitle = tabBean.mRanks.get(index).rankTitle;
                    channelId = tabBean.channelId;
                    contentAdapter.setRankType(tabBean.channelId);
                    rankId = tabBean.mRanks.get(index).rankId;
                    contentAdapter.setSortType(tabBean.mRanks.get(index).rankId);
                    // Only these two rank ids show the tag row; every other rank hides it but
                    // still gets its tags set.
                    if (rankId == 1111 || rankId == 1211) {
                        states.tagsVisible.set(true);
                    } else {
                        states.tagsVisible.set(false);
                    }
                    // Replaces the tag list with this rank's tags and resets the selected tag to
                    // the tag id from the arguments.
                    setTags(tabBean.mRanks.get(index).mTagsList);
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
                    radioButton.setBackgroundResource(R.color.color_f9f9f9);
                }
            }
        }
    }


    public void loadRankBooks(int tagId) {
        // The list is cleared first so old results do not show while the new request runs;
        // onRankResult fills or replaces it.
        contentAdapter.submitList(new ArrayList<RankBookDetailBean>());
        states.emptyFlag.set(true);
        states.pageState.set(WsDefaultView.STATE_LOADING);
        request.loadRankBooks(rankTitle, channelId, rankId, tagId);
    }

    @Override
    public void onSelect(int tagId) {
        // Called from the tag popup. Picking the current tag again does nothing, and this method
        // loads nothing itself, it only updates selectedTagId.
        if (tagId != this.tagId) {
            states.selectedTagId.set(tagId);
        }
    }

    @Override
    public String getPageCode() {
        // For example, channel 21 gives "wkr356_21".
        return "wkr356_" + channelId;
    }

    /**
     * @param adapter 适配器
     * @param view    adapter条目view
     * @param position position
     */
    private void openItem(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Clicks that arrive after the fragment is gone or detached are ignored, since
            // navigation needs mActivity.
            if (!isFragmentAlive()) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            RankBookDetailBean rankBookDetailBean = (RankBookDetailBean) adapter.getItem(position);
            if (rankBookDetailBean == null) {
                return;
            }
            //类型为1的条目不响应点击
            if (rankBookDetailBean.getItemType() == RankBookDetailBean.TYPE_RANK_TITLE) {
                return;
            }
            JSONObject jumpData = new JSONObject();
            try {
                // The stat data says which id it carries from contentType: "book", "comic", or
                // anything else as a collection. Any failure, such as a missing bean, leaves the
                // JSON partly filled and the click is still reported.
                RankBookDetailBean appPageRankItemBookBean = contentAdapter.getItem(position);
                if (appPageRankItemBookBean != null) {
                    jumpData.put("index", position);
                    if ("book".equals(appPageRankItemBookBean.contentType)) {
                        jumpData.put("book_id", appPageRankItemBookBean.mRankBookBean.id);
                    } else if ("comic".equals(appPageRankItemBookBean.contentType)) {
                        jumpData.put("comic_id", appPageRankItemBookBean.mRankComicBean.id);
                    } else {
                        jumpData.put("collection_id", appPageRankItemBookBean.mRankItemVideoBean.id);
                    }
                }
            } catch (Exception e) {
            }
            // The position is recorded under the same page id that the click event uses.
            NewStat.getInstance().recordPosition(buildStatPageId());
            NewStat.getInstance().onClick(null, "wkr356", buildStatPageId(), buildStatEventId(), null, System.currentTimeMillis(), jumpData);
            // A deeplink always wins; otherwise the route depends on the channel. In 21 and 22 a
            // book opens the reader and a collection opens the collection page. In 25 a book's id
            // is opened as a collection id. In 26 a book opens the audio reader, and in 33 the
            // short story page. In 36 only comics open. Any other channel reports the click but
            // does not navigate.
            switch (channelId) {
                case 21:
                case 22:
                    if (rankBookDetailBean.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankBookBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/reader/main/container").withInt("param_from", 4).withInt("book_id", rankBookDetailBean.mRankBookBean.id).navigation(mActivity);
                        }
                    } else if (rankBookDetailBean.mRankItemVideoBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankItemVideoBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankItemVideoBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/ws/collection/container").withLong("collection_id", rankBookDetailBean.mRankItemVideoBean.id).navigation(mActivity);
                        }
                    }
                    break;
                case 25:
                    if (rankBookDetailBean.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankBookBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/ws/collection/container").withLong("collection_id", rankBookDetailBean.mRankBookBean.id).navigation(mActivity);
                        }
                    } else if (rankBookDetailBean.mRankItemVideoBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankItemVideoBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankItemVideoBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/ws/collection/container").withLong("collection_id", rankBookDetailBean.mRankItemVideoBean.id).navigation(mActivity);
                        }
                    }
                    break;
                case 26:
                    if (rankBookDetailBean.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankBookBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/reader/audio/container").withInt("param_from", 1).withInt("book_id", rankBookDetailBean.mRankBookBean.id).navigation(mActivity);
                        }
                    } else if (rankBookDetailBean.mRankItemVideoBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankItemVideoBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankItemVideoBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/ws/collection/container").withLong("collection_id", rankBookDetailBean.mRankItemVideoBean.id).navigation(mActivity);
                        }
                    }
                    break;
                case 33:
                    if (rankBookDetailBean.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankBookBean.deeplink);
                        } else {
                            // The short story route takes the id as a string, where the other
                            // routes take an int or a long.
                            ARouter.getInstance().build("/reader/shortStoryActivity").withString("story_id", String.valueOf(rankBookDetailBean.mRankBookBean.id)).navigation(mActivity);
                        }
                    } else if (rankBookDetailBean.mRankItemVideoBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankItemVideoBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankItemVideoBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/ws/collection/container").withLong("collection_id", rankBookDetailBean.mRankItemVideoBean.id).navigation(mActivity);
                        }
                    }
                    break;
                case 36:
                    if (rankBookDetailBean.mRankComicBean != null) {
                        if (!TextUtils.isEmpty(rankBookDetailBean.mRankComicBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, rankBookDetailBean.mRankComicBean.deeplink);
                        } else {
                            JumpPageUtil.openComic(rankBookDetailBean.mRankComicBean.id);
                        }
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void reportItemShow(int index) {
        JSONObject jumpData = new JSONObject();
        try {
            RankBookDetailBean appPageRankBean = contentAdapter.getItem(index);
            // Items with no content type are not reported at all, unlike clicks, which still
            // report with partial data.
            if (appPageRankBean == null || appPageRankBean.contentType == null) {
                return;
            }
            jumpData.put("index", index);
            if ("book".equals(appPageRankBean.contentType)) {
                jumpData.put("book_id", appPageRankBean.mRankBookBean.id);
            } else if ("comic".equals(appPageRankBean.contentType)) {
                jumpData.put("comic_id", appPageRankBean.mRankComicBean.id);
            } else {
                jumpData.put("collection_id", appPageRankBean.mRankItemVideoBean.id);
            }
        } catch (Exception e) {
        }
        // Show events use the same page and event ids as clicks, so they share the current
        // channel, rank and tag.
        NewStat.getInstance().onShow(null, "wkr356", buildStatPageId(), buildStatEventId(), null, System.currentTimeMillis(), jumpData);
    }

    private void scrollToTab(RadioButton checkedTab) {
        int left = checkedTab.getLeft();
        int width = checkedTab.getWidth();
        int scrollViewWidth = tagsScrollView.getWidth();
        // Centers the tab in the scroll view. For example, left 300, width 100 and view width 500
        // give 300 - (500 - 100) / 2 = 100.
        int targetScrollX = left - (scrollViewWidth - width) / 2;
        if (firstScroll) {
            tagsScrollView.scrollTo(targetScrollX, 0);
            firstScroll = false;
        } else {
            tagsScrollView.smoothScrollTo(targetScrollX, 0);
        }
    }

    private void onRankResult(DataResult result) {
        // Set to true on every result, success or failure, marking that at least one load has
        // finished.
        states.loadingFlag.set(true);
        if (result.getResponseStatus().isSuccess()) {
            // A successful but empty result shows the empty page. A non-empty one fills the
            // adapter and clears emptyFlag but leaves pageState alone; a failed request shows the
            // error page.
            if (CollectionUtils.isEmpty((Collection) result.getResult())) {
                states.emptyFlag.set(true);
                states.pageState.set(WsDefaultView.STATE_EMPTY);
            } else {
                states.emptyFlag.set(false);
                // The result is assumed to be a list of RankBookDetailBean; it is cast unchecked
                // here.
                contentAdapter.submitList((List<RankBookDetailBean>) result.getResult());
            }
        } else {
            states.emptyFlag.set(true);
            states.pageState.set(WsDefaultView.STATE_ERROR);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searched from the root view, so the scroll view can sit in the host's layout instead of
        // this fragment's own.
        tagsScrollView = view.getRootView().findViewById(R.id.hsl_tags_list_group);
    }

    public final String buildStatPageId() {
        // For example, channel 21, rank 1111 and tag 5 give "wkr356_21_1111_5".
        return "wkr356_" + channelId + "_" + rankId + "_" + tagId;
    }

    public final String buildStatEventId() {
        // The page id with "01" appended, so the same example gives "wkr356_21_1111_501".
        return "wkr356_" + channelId + "_" + rankId + "_" + tagId + "01";
    }

    public void showTagPopup() {
        // The popup gets the live tagItems list and the current tagId, and calls back into
        // onSelect; it is destroyed when dismissed.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).popupPosition(PopupPosition.Right).hasStatusBarShadow(false).asCustom(new HotTagListView(getContext(), this, states.tagItems, tagId)).show();
    }

    public final void setTags(List<RankCompleteTabBean.TagsListBean> tags) {
        // Cleared and refilled in place, so the popup and the tag branch of onCheckedChanged see
        // the new tags through the same list.
        states.tagItems.clear();
        states.tagItems.addAll(tags);
        // Every rank change resets the selected tag to the tags_id argument, not to the tag last
        // chosen, or to 0 when there are no arguments.
        states.selectedTagId.set(getArguments() == null ? 0 : getArguments().getInt("tags_id"));
        states.tagList.set(tags);
        states.tagsReady.set(true);
    }
}
