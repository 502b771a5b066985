/*
 * Shows one channel's book rankings as a list, with one radio button per rank and a bar of tag
 * buttons under it. newInstance stores the tab bean as JSON in the arguments, and initData passes
 * its ranks to the bound layout. Checking a rank button stores rankTitle, rankId and the rank's
 * tags; checking a tag button, or a rank with no tags, calls loadRankBooks. That sends the request
 * to NovelRankCompleteRequest, and handleRankResult fills the adapter or sets the empty state when
 * the result arrives. The channelId, rankId and tagId fields are shared by the request and by the
 * page and slot codes used in every click and show report.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.NovelRankCompleteContentAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.homepage.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.homepage.domain.request.NovelRankCompleteRequest;
import com.zennora.reader.jinshu.homepage.ui.view.HotTagListView;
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
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * The fragment is itself the checked-change listener for both radio groups, the default-page
 * callback, the refresh listener and the tag popup's select listener, so each of those methods
 * must tell its callers apart where needed.
 */
public class NovelRankCompleteFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener, WsDefaultView.OnDefaultPageClickCallback,
        OnRefreshLoadMoreListener, HotTagListView.SelectListener {

    /**
     * Argument key under which newInstance stores the Gson JSON of the tab bean and from which
     * initData reads it back.
     */
    public static final String KEY_TAB_INFO = "rank_complete_tab_item_info";

    /**
     * Both view models are assigned in initViewModel and are scoped to this fragment.
     */
    public NovelRankCompleteFragmentStates viewStates;
    public NovelRankCompleteRequest rankRequest;

    public NovelRankCompleteContentAdapter contentAdapter;

    /**
     * These three views are looked up from the window's root view rather than from this fragment's
     * layout, so they can be null when absent; refreshTheme and onCheckedChanged check for null
     * before using them.
     */
    public HorizontalScrollView tagsScrollView;
    public RadioGroup tagsRadioGroup;
    public RadioGroup rankRadioGroup;
    /**
     * rankId and tagId start at 0 and are set only in onCheckedChanged; together with channelId
     * they form the request key and the stat codes.
     */
    public int rankId;
    public int channelId;
    public int tagId;
    public String rankTitle;
    public RankCompleteTabBean tabBean;

    /**
     * The first centering of a tag jumps there without animation; later ones scroll smoothly.
     */
    public boolean firstScroll = true;

    /**
     * Set when a rank button is checked, so the tag check that follows the rank switch reports its
     * click without tag details; it is cleared after each tag check.
     */
    public boolean rankSwitched = false;

    /**
     * rank_id becomes the rank index in initData, and tags_id becomes the selected tag every time
     * setTagList runs; getInt returns 0 when a key is absent.
     */
    public static NovelRankCompleteFragment newInstance(RankCompleteTabBean mSubBean, int rankId, int tagsId) {
        NovelRankCompleteFragment fragment = new NovelRankCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_INFO, new Gson().toJson(mSubBean));
        bundle.putInt("rank_id", rankId);
        bundle.putInt("tags_id", tagsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getRootView lets the lookup reach views of the surrounding layout as well as this
        // fragment's own views.
        tagsScrollView = view.getRootView().findViewById(R.id.hsl_tags_list_group);
        tagsRadioGroup = view.getRootView().findViewById(R.id.rg_tags_list_group);
        rankRadioGroup = view.getRootView().findViewById(R.id.rg_rank_group);
    }

    @Override
    public String getPageCode() {
        // The page code carries only the channel, for example channel 21 gives wkr356_21, and
        // channel is still 0 before initData runs.
        return "wkr356" + "_" + channelId;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter starts empty; initData, loadRankBooks and handleRankResult all use it
        // without a null check.
        contentAdapter = new NovelRankCompleteContentAdapter(new ArrayList<>());
        contentAdapter.setOnItemClickListener(this::onRankItemClick);
        // The show listener passes adapter positions to reportItemShow for exposure stats.
        RecyclerViewItemShowListener recyclerViewItemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
        // The fragment object is passed under several binding params, so the layout routes group
        // checks, retries and pull-to-refresh back to the methods below.
        return new DataBindingConfig(R.layout.homepage_novel_fragment_rank_complete, BR.state, viewStates)
                .addBindingParam(BR.checkedChangeListener, this)
                .addBindingParam(BR.defaultPageCallback, this)
                .addBindingParam(BR.adapter, contentAdapter)
                .addBindingParam(BR.refreshListener, this)
                .addBindingParam(BR.itemShowListener, recyclerViewItemShowListener);
    }

    @Override
    public void initViewModel() {
        viewStates = getFragmentScopeViewModel(NovelRankCompleteFragmentStates.class);
        rankRequest = getFragmentScopeViewModel(NovelRankCompleteRequest.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments, an unparsable tab or a tab with no ranks all end in the empty view
        // with pageState 2, the same code handleRankResult sets when a request fails.
        if (getArguments() != null) {
            tabBean = new Gson().fromJson(getArguments().getString(KEY_TAB_INFO), RankCompleteTabBean.class);
            if (tabBean != null && CollectionUtils.isNotEmpty(tabBean.mRanks)) {
                channelId = tabBean.channelId;
                contentAdapter.setChannelId(channelId);
                // Both ranks and the start index go to the binding state; books are not requested
                // here but only once a rank or tag button is checked.
                viewStates.rankIndex.set(getArguments() == null ? 0 : getArguments().getInt("rank_id"));
                viewStates.rankList.set(tabBean.mRanks);
            } else {
                viewStates.showEmpty.set(true);
                viewStates.pageState.set(2);
            }
        } else {
            viewStates.showEmpty.set(true);
            viewStates.pageState.set(2);
        }
    }

    @Override
    public void onResumeData() {
        super.onResumeData();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        rankRequest.getRankBooksLiveData().observe(getViewLifecycleOwner(), this::handleRankResult);
    }

    @Override
    public void refreshTheme() {
        // Theme changes can arrive while the fragment is hidden or detached, and then nothing is
        // restyled.
        if (!isPageActive() || !isAdded()) {
            return;
        }
        viewStates.bgColor.set(PageModeUtils.getInstance().getBgResF9F9F9());
        // Tag buttons are styled from their selected flag, which onCheckedChanged keeps in step
        // with the checked button; in night mode the selected tag also gets a card-colour tint.
        if (tagsRadioGroup != null && getContext() != null) {
            for (int i = 0; i < tagsRadioGroup.getChildCount(); i++) {
                // Every child of the group must be a RadioButton, or the cast throws.
                RadioButton radioButton = (RadioButton) tagsRadioGroup.getChildAt(i);
                if (radioButton.isSelected()) {
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), PageModeUtils.getInstance().getTextResColor333333()));
                    if (PageModeUtils.getInstance().isNight) {
                        radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResFFFFFF())));
                    } else {
                        radioButton.setBackgroundTintList(null);
                    }
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.white));
                    radioButton.setBackgroundTintList(null);
                }
            }
        }
        // Rank buttons get a white or f9f9f9 background tinted with the current mode's card
        // colours, matching the styling in onCheckedChanged.
        if (rankRadioGroup != null && getContext() != null) {
            for (int i = 0; i < rankRadioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) rankRadioGroup.getChildAt(i);
                if (radioButton.isSelected()) {
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), PageModeUtils.getInstance().getTextResColor333333()));
                    radioButton.setBackgroundResource(R.color.white);
                    radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResFFFFFF())));
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
                    radioButton.setBackgroundResource(R.color.color_f9f9f9);
                    radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResF9F9F9())));
                }
            }
        }
        if (contentAdapter != null) {
            // A full redraw lets the list items pick up the new mode's colours.
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTagSelected(int tag_id) {
        // A tag picked in the popup only updates the selected-tag state when it differs from the
        // current tagId; this method sends no request itself, and tagId changes only when the
        // matching button's check is handled.
        if (tag_id != tagId) {
            viewStates.selectedTagId.set(tag_id);
        }
    }

    /**
     * Clicks are ignored while the page is inactive; otherwise each click is reported and then
     * routed by channel, and any exception is swallowed so a bad item cannot crash the page.
     */
    private void onRankItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (!isPageActive() || !isAdded()) {
                return;
            }
            RankBookDetailBean mBook = (RankBookDetailBean) adapter.getItem(position);
            // Items of type 1 are not clickable entries and are skipped.
            if (mBook == null || mBook.getItemType() == 1) {
                return;
            }
            JSONObject ext = new JSONObject();
            // The ext data is built in its own try so that a missing nested bean only drops the id
            // from the report and does not stop navigation; any type other than book or comic is
            // read as a video collection.
            try {
                RankBookDetailBean rankItemBean = contentAdapter.getItem(position);
                if (rankItemBean != null) {
                    ext.put("index", position);
                    if ("book".equals(rankItemBean.contentType)) {
                        ext.put("book_id", rankItemBean.mRankBookBean.id);
                    } else if ("comic".equals(rankItemBean.contentType)) {
                        ext.put("comic_id", rankItemBean.mRankComicBean.id);
                    } else {
                        ext.put("collection_id", rankItemBean.mRankItemVideoBean.id);
                    }
                }
            } catch (Exception ignored) {

            }
            // The current page code is updated before the click is reported, so the click is
            // logged with the code of this channel, rank and tag.
            NewStat.getInstance().updateCurrentPageCode(getStatPageCode());
            NewStat.getInstance().onClick(null, "wkr356", getStatPageCode(), getStatSlotId(), null, System.currentTimeMillis(), ext);
            // The target page depends on the channel of this rank tab
            switch (channelId) {
                // For channels 21 and 22 a book's deeplink wins; without one the reader container
                // opens with param_from 4, and a video item opens only if it has a deeplink.
                case 21:
                case 22: {
                    if (mBook.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(mBook.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankBookBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/reader/main/container")
                                    .withInt("param_from", 4)
                                    .withInt("book_id", mBook.mRankBookBean.id)
                                    .navigation(mActivity);
                        }
                    } else if (mBook.mRankItemVideoBean != null && !TextUtils.isEmpty(mBook.mRankItemVideoBean.deeplink)) {
                        RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankItemVideoBean.deeplink);
                    }
                    break;
                }
                // Channel 25 has no fallback route, so an item without a deeplink does nothing on
                // click.
                case 25: {
                    if (mBook.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(mBook.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankBookBean.deeplink);
                        }
                    } else if (mBook.mRankItemVideoBean != null) {
                        if (!TextUtils.isEmpty(mBook.mRankItemVideoBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankItemVideoBean.deeplink);
                        }
                    }
                    break;
                }
                // Channel 26 falls back to the audio container with param_from 1.
                case 26: {
                    if (mBook.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(mBook.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankBookBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/reader/audio/container")
                                    .withInt("param_from", 1)
                                    .withInt("book_id", mBook.mRankBookBean.id)
                                    .navigation(mActivity);
                        }
                    } else if (mBook.mRankItemVideoBean != null && !TextUtils.isEmpty(mBook.mRankItemVideoBean.deeplink)) {
                        RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankItemVideoBean.deeplink);
                    }
                    break;
                }
                // Channel 33 falls back to the short story page, which takes the id as a string.
                case 33: {
                    if (mBook.mRankBookBean != null) {
                        if (!TextUtils.isEmpty(mBook.mRankBookBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankBookBean.deeplink);
                        } else {
                            ARouter.getInstance().build("/reader/shortStoryActivity")
                                    .withString("story_id", String.valueOf(mBook.mRankBookBean.id))
                                    .navigation(mActivity);
                        }
                    } else if (mBook.mRankItemVideoBean != null && !TextUtils.isEmpty(mBook.mRankItemVideoBean.deeplink)) {
                        RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankItemVideoBean.deeplink);
                    }
                    break;
                }
                // Channel 36 looks only at the comic bean and falls back to the comic detail page
                // by id.
                case 36: {
                    if (mBook.mRankComicBean != null) {
                        if (!TextUtils.isEmpty(mBook.mRankComicBean.deeplink)) {
                            RouterManager.getInstance().openDeeplink(mActivity, mBook.mRankComicBean.deeplink);
                        } else {
                            JumpPageUtil.openComicDetail(mBook.mRankComicBean.id);
                        }
                    }
                    break;
                }
                // Other channels have no click action.
                default: {
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns without reporting when the item or its content type is missing; if reading a nested
     * bean throws, the show is still reported with whatever ext had been filled.
     */
    private void reportItemShow(int position) {
        JSONObject ext = new JSONObject();
        try {
            RankBookDetailBean mBook = contentAdapter.getItem(position);
            if (mBook == null || mBook.contentType == null) {
                return;
            }
            ext.put("index", position);
            if ("book".equals(mBook.contentType)) {
                ext.put("book_id", mBook.mRankBookBean.id);
            } else if ("comic".equals(mBook.contentType)) {
                ext.put("comic_id", mBook.mRankComicBean.id);
            } else {
                ext.put("collection_id", mBook.mRankItemVideoBean.id);
            }
        } catch (Exception ignored) {
        }
        NewStat.getInstance().onShow(null, "wkr356", getStatPageCode(), getStatSlotId(), null, System.currentTimeMillis(), ext);
    }

    /**
     * Page code with channel, rank and tag, for example channel 21, rank 1111, tag 5 gives
     * wkr356_21_1111_5.
     */
    public final String getStatPageCode() {
        StringBuilder builder = new StringBuilder();
        builder.append("wkr356");
        builder.append("_").append(channelId).append("_").append(rankId).append("_").append(tagId);
        return builder.toString();
    }

    public final String getStatSlotId() {
        StringBuilder builder = new StringBuilder();
        builder.append("wkr356");
        // The slot id appends 01 straight after the tag with no separator, so the same example
        // gives wkr356_21_1111_501.
        builder.append("_").append(channelId).append("_").append(rankId).append("_").append(tagId).append("01");
        return builder.toString();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh asks for the current rank and tag again but, unlike loadRankBooks, keeps
        // the current list and page state until the result arrives.
        rankRequest.requestRankBooks(rankTitle, channelId, rankId, tagId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefreshEmpty() {
    }

    @Override
    public void onRetry() {
        // Retry from the default page reloads the current tag through the full reset path.
        loadRankBooks(tagId);
    }

    /**
     * Clears the list and shows the default view in state 3 while the request runs;
     * handleRankResult hides it again once data arrives.
     */
    public void loadRankBooks(int tag) {
        contentAdapter.submitList(new ArrayList<>());
        viewStates.showEmpty.set(true);
        viewStates.pageState.set(3);
        // Title, channel and rank come from the fields set by the last rank check, and only the
        // tag comes from the argument.
        rankRequest.requestRankBooks(rankTitle, channelId, rankId, tag);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both groups call this one method, so the group id picks tag handling or rank handling.
        if (group.getId() == R.id.rg_tags_list_group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) group.getChildAt(i);
                if (radioButton.getId() == checkedId) {
                    radioButton.setSelected(true);
                    if (tagsScrollView != null) {
                        // Posting waits until the button has been laid out, so its position and
                        // width are valid when the scroll offset is worked out.
                        tagsScrollView.post(() -> scrollTagIntoView(radioButton));
                    }
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), PageModeUtils.getInstance().getTextResColor333333()));
                    if (PageModeUtils.getInstance().isNight && getContext() != null) {
                        radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResFFFFFF())));
                    } else {
                        radioButton.setBackgroundTintList(null);
                    }
                    // Button i is matched to tagItems at index i, so the tag buttons must follow
                    // the tag list order, and the group must not have more buttons than the list
                    // has items.
                    if (CollectionUtils.isNotEmpty(viewStates.tagItems)) {
                        tagId = viewStates.tagItems.get(i).id;
                        // A tag tapped by the user reports its id and name; a check that follows a
                        // rank switch reports an empty string and no ext instead.
                        if (!rankSwitched) {
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("tag_id", tagId);
                                ext.put("tag_name", viewStates.tagItems.get(i).name);
                            } catch (Exception ignored) {
                            }
                            NewStat.getInstance().onClick(null, "wkr356", getStatPageCode(), getStatSlotId(),
                                    null,
                                    System.currentTimeMillis(),
                                    ext);
                        } else {
                            NewStat.getInstance().onClick(null, "wkr356", getStatPageCode(), getStatSlotId(),
                                    "",
                                    System.currentTimeMillis(),
                                    null);
                        }
                        // The flag is cleared before loading, so only the first tag check after a
                        // rank switch is treated as part of that switch.
                        rankSwitched = false;
                        loadRankBooks(tagId);
                    }
                } else {
                    radioButton.setSelected(false);
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.white));
                    if (PageModeUtils.getInstance().isNight && getContext() != null) {
                        radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResFFFFFF())));
                    } else {
                        radioButton.setBackgroundTintList(null);
                    }
                }
            }
        } else if (group.getId() == R.id.rg_rank_group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) group.getChildAt(i);
                if (radioButton.getId() == checkedId) {
                    // Marks the tag check that setTagList's new selection may cause as part of
                    // this rank switch.
                    rankSwitched = true;
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), PageModeUtils.getInstance().getTextResColor333333()));
                    radioButton.setBackgroundResource(R.color.white);
                    if (getContext() != null) {

                        radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResFFFFFF())));
                    }
                    // Button i is matched to tabBean.mRanks at index i, so the rank buttons must
                    // follow the rank list order.
                    rankTitle = tabBean.mRanks.get(i).rankTitle;
                    channelId = tabBean.channelId;
                    contentAdapter.setChannelId(channelId);
                    rankId = tabBean.mRanks.get(i).rankId;
                    contentAdapter.setRankId(rankId);
                    // Only ranks 1111 and 1211 keep the tags bar visible
                    if (rankId == 1111 || rankId == 1211) {
                        viewStates.tagsVisible.set(true);
                    } else {
                        viewStates.tagsVisible.set(false);
                    }
                    // Books are loaded when a tag button is checked, or here directly when the
                    // rank has no tags.
                    setTagList(tabBean.mRanks.get(i).mTagsList);
                    // A rank without tags never fires a tag check, so its books are loaded here
                    // with tag 0.
                    if (CollectionUtils.isEmpty(tabBean.mRanks.get(i).mTagsList)) {
                        tagId = 0;
                        loadRankBooks(tagId);
                    }
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(ReaderApplication.getInstance(), R.color.color_999999));
                    radioButton.setBackgroundResource(R.color.color_f9f9f9);
                    if (getContext() != null) {

                        radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), PageModeUtils.getInstance().getCardBgResF9F9F9())));
                    }
                }
            }
        }
    }

    /**
     * Any result, success or failure, sets loading to true; a successful empty list gives
     * pageState 1, a failure gives pageState 2, and non-empty data replaces the adapter list.
     */
    private void handleRankResult(DataResult result) {
        viewStates.loading.set(true);
        if (result.getResponseStatus().isSuccess()) {
            // The result must be a collection for success, and a List when non-empty, or these
            // casts throw.
            if (CollectionUtils.isEmpty((Collection) result.getResult())) {
                viewStates.showEmpty.set(true);
                viewStates.pageState.set(1);
            } else {
                viewStates.showEmpty.set(false);
                contentAdapter.submitList((List) result.getResult());
            }
        } else {
            viewStates.showEmpty.set(true);
            viewStates.pageState.set(2);
        }
    }

    private void scrollTagIntoView(RadioButton radioButton) {
        // Offset that centres the button in the scroll view: with left 600, width 100 and a
        // 400-wide view it gives 600 - 150 = 450, so the button's centre at 650 is 200 from the
        // left edge; HorizontalScrollView clamps negative offsets for early buttons.
        int itemLeft = radioButton.getLeft() - (tagsScrollView.getWidth() - radioButton.getWidth()) / 2;
        if (firstScroll) {
            tagsScrollView.scrollTo(itemLeft, 0);
            firstScroll = false;
        } else {
            tagsScrollView.smoothScrollTo(itemLeft, 0);
        }
    }

    /**
     * Opens the hot-tag list as a right-side popup that is destroyed on dismiss; it is given the
     * shared tagItems list and the current tagId, and the user's pick comes back through
     * onTagSelected.
     */
    public void showTagPopup() {
        if (getContext() == null) {
            return;
        }
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(new HotTagListView(getContext(), this, viewStates.tagItems, tagId))
                .show();
    }

    /**
     * Each call reloads tagItems in place and sets the selected tag back to the tags_id argument,
     * so switching ranks always starts from the tag the fragment was created with.
     */
    public final void setTagList(List<RankCompleteTabBean.TagsListBean> mTagsList) {
        viewStates.tagItems.clear();
        viewStates.tagItems.addAll(mTagsList);
        viewStates.selectedTagId.set(getArguments() == null ? 0 : getArguments().getInt("tags_id"));
        viewStates.tagsList.set(mTagsList);
        viewStates.tagsShown.set(true);
    }


    /**
     * Bound page state; pageState 3 is the pending-load code, 2 is set on failure or missing tab
     * data, and 1 on an empty successful result.
     */
    public static class NovelRankCompleteFragmentStates extends StateHolder {
        public final State<List<RankCompleteTabBean.RankBean>> rankList;
        public final State<Integer> rankIndex;
        public final State<List<RankCompleteTabBean.TagsListBean>> tagsList;
        public final State<Integer> selectedTagId;
        public final State<Boolean> showEmpty;
        public final State<Integer> pageState;
        public final State<Boolean> tagsVisible;
        public final State<Boolean> loading;
        public final State<Boolean> tagsShown;

        /**
         * tagItems is a plain list, not an observable State, so changes to it notify nothing; it
         * mirrors tagsList for the index lookup in onCheckedChanged and for the popup.
         */
        public List<RankCompleteTabBean.TagsListBean> tagItems;

        public final State<Integer> bgColor;

        public NovelRankCompleteFragmentStates() {
            rankList = new State<>(new ArrayList<>());
            rankIndex = new State<>(0);
            tagsList = new State<>(new ArrayList<>());
            tagItems = new ArrayList();
            selectedTagId = new State<>(0);
            showEmpty = new State<>(false);
            // The page starts in the same state 3 that loadRankBooks sets while a request runs.
            pageState = new State<>(3);
            tagsVisible = new State<>(true);
            loading = new State<>(false);
            tagsShown = new State<>(false);
            // The start colour comes from the mode active when the holder is created, and
            // refreshTheme updates it on each theme change.
            bgColor = new State<>(PageModeUtils.getInstance().getBgResF9F9F9());
        }
    }
}
