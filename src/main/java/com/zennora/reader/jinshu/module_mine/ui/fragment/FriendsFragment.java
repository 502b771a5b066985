/*
 * Shows a paged list of the users a target user follows or of that user's fans, chosen by the page
 * type passed to newInstance. The first page loads on the first onResume, and pull-to-refresh and
 * load-more reuse the same request methods. View model results flow back through the observers
 * into the adapter and the bound FriendState, with lastId kept as the paging cursor. A follow
 * button click stores the item in the view model's active pair. Follow runs at once, while
 * unfollow waits for the confirm dialog. The handlers look the row up again by id and publish the
 * change on the activity-scope share view model, which this fragment also observes.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.constants.FriendActiveState;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendBean;
import com.zennora.reader.jinshu.module_mine.domain.request.FriendShareViewModel;
import com.zennora.reader.jinshu.module_mine.domain.request.FriendViewModel;
import com.zennora.reader.jinshu.module_mine.ui.adapter.FriendAdapter;
import com.zennora.reader.jinshu.module_mine.view.FriendConfirmView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Pair;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

/**
 * 好友列表Fragment，复用"我的关注"和"我的粉丝"页面
 */
public class FriendsFragment extends BaseFragment implements
        WsDefaultView.OnDefaultPageClickCallback,
        OnRefreshLoadMoreListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String PAGE_TYPE_KEY = "param_page_type";
    public static final String TARGET_USER_ID_KEY = "param_target_user_id";

    public FriendState state;
    public FriendViewModel viewModel;
    public FriendShareViewModel shareViewModel;

    public FriendAdapter adapter;
    public int pageType; // 1: 关注, 2: 粉丝
    /**
     * Stays 0 when the fragment has no arguments bundle.
     */
    public long targetUserId = 0;
    public String statPage;

    /**
     * Limits the automatic first-page request to the first onResume, so coming back to the page
     * does not reload the list.
     */
    public boolean firstLoad = true;
    public int selectedPosition = -1;

    /**
     * Page type 1 selects the follow list. Any other value takes the fans branch in
     * requestFirstPage, requestNextPage and the text and stat helpers.
     */
    public static FriendsFragment newInstance(int pageType, long targetUserId) {
        FriendsFragment fragment = new FriendsFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE_KEY, pageType);
        args.putLong(TARGET_USER_ID_KEY, targetUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pageType stays 0. Every branch tests for 1, except onActiveChange,
        // which tests for 2, so such a page loads fans but still appends newly followed users.
        if (getArguments() != null) {
            pageType = getArguments().getInt(PAGE_TYPE_KEY);
            targetUserId = getArguments().getLong(TARGET_USER_ID_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            requestFirstPage();
            firstLoad = false;
        }
    }

    @Override
    public void initViewModel() {
        // The state and the list view model are scoped to this fragment. The share view model
        // comes from the activity scope, so follow changes posted there reach every observer of it
        // in the activity.
        state = getFragmentScopeViewModel(FriendState.class);
        viewModel = getFragmentScopeViewModel(FriendViewModel.class);
        shareViewModel = getActivityScopeViewModel(FriendShareViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is built here and passed to the layout through the binding config, so code
        // that uses it relies on this method having run.
        adapter = new FriendAdapter();

        adapter.addOnItemChildClickListener(R.id.tv_item_friend_follow, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the fragment's adapter field, because the callback's own adapter parameter
                // shadows it.
                FriendBean.UserFanItem item = FriendsFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                FriendBean.UserFollow userFollow = item.getUserFollow();
                if (userFollow == null) {
                    return;
                }

                // The condition holds whenever isFollow is 1, whatever isFans is, so mutual
                // followers and one-way follows both go down the unfollow path.
                if ((userFollow.isFans() == 1 && userFollow.isFollow() == 1)
                        || userFollow.isFollow() == 1) {
                    // 取消关注
                    viewModel.setActivePair(new Pair<>(FriendActiveState.ACTIVE_UNFOLLOW, item));
                    // The result handlers find the row again by the active item's id, as
                    // positions may change while the request is pending.
                    selectedPosition = position;
                    // Unfollow only sends its request after the user confirms in the dialog.
                    // Follow, below, sends its request immediately.
                    showConfirmDialog(item.getId());
                } else {
                    // 关注
                    viewModel.setActivePair(new Pair<>(FriendActiveState.ACTIVE_FOLLOW, item));
                    selectedPosition = position;
                    viewModel.follow(item.getId());
                }

                // 上传点击事件
                JSONObject jsonObject = buildStatParams(String.valueOf(item.getId()), userFollow);
                // The button click is reported under the follow-button page code, while a row
                // click uses the active page code.
                NewStat.getInstance().onClick(extSourceId, "wkr388", statPage,
                        getFollowPageCode(), "", System.currentTimeMillis(), jsonObject);
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));

        // The page code is read once, when the binding config is built. The show listener then
        // reports every visible row with this value.
        String activePage = getActivePageCode();
        RecyclerViewItemShowListener recyclerViewItemShowListener = new RecyclerViewItemShowListener(position ->
                onItemShow(activePage, position));

        return new DataBindingConfig(R.layout.fragment_friends, BR.state, state)
                .addBindingParam(BR.defaultPageCallback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.refreshListener, this)
                .addBindingParam(BR.itemShowListener, recyclerViewItemShowListener);
    }

    @Override
    public void initData() {
        // The stat page name and the empty text depend on pageType, which onCreate has already set
        // from the arguments.
        statPage = getPageName();
        if (pageType == 1) {
            state.emptyText.set("暂无关注");
        } else {
            state.emptyText.set("暂无粉丝");
        }
        observeViewModels();
    }

    @Override
    public void refreshUIWithNightChange() {
        // Rebinds every row so the items pick up the new night-mode background along with the
        // page.
        if (isFragmentAlive() && isAdded()) {
            state.pageBg.set(PageModeUtils.getInstance().getBgResFFFFFF());
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    // ==================== View Model Observers ====================

    public final void observeViewModels() {
        // The observers use the view lifecycle owner, so they detach with the fragment's view.
        viewModel.getRefreshResult().observe(getViewLifecycleOwner(), result -> {
            onRefreshResult(result);
        });

        viewModel.getLoadMoreResult().observe(getViewLifecycleOwner(), result -> {
            onLoadMoreResult(result);
        });

        viewModel.getFollowResult().observe(getViewLifecycleOwner(), result -> {
            onFollowResult(result);
        });

        viewModel.getUnfollowResult().observe(getViewLifecycleOwner(), result -> {
            onUnfollowResult(result);
        });

        shareViewModel.getFriendActive().observe(getViewLifecycleOwner(), (pair) -> {
            onActiveChange(pair);
        });
    }

    // ==================== Network Request ====================

    public final void requestFirstPage() {
        // Resets the cursor. The result handlers store the response's lastId, and requestNextPage
        // sends it back to get the following page.
        state.lastId = 0;
        if (pageType == 1) {
            viewModel.refreshFollowList(targetUserId);
        } else {
            viewModel.refreshFansList(targetUserId);
        }
    }

    public final void requestNextPage() {
        if (pageType == 1) {
            viewModel.loadMoreFollowList(targetUserId, state.lastId);
        } else {
            viewModel.loadMoreFansList(targetUserId, state.lastId);
        }
    }

    // ==================== Callbacks ====================

    private void onRefreshResult(DataResult<FriendBean> result) {
        applyRefreshResult(result);
    }

    private void onLoadMoreResult(DataResult<FriendBean> result) {
        applyLoadMoreResult(result);
    }

    private void onFollowResult(DataResult result) {
        // On failure the server message is shown and the row keeps its old follow state.
        if (!result.getResponseStatus().isSuccess()) {
            ToastUtils.show("" + result.getResponseStatus().getMessage());
            return;
        }
        ToastUtils.show("关注成功");
        // Uses the item saved at click time. If no row has its id, findItemPosition returns (-1,
        // null) and the row update is skipped.
        Pair<Integer, FriendBean.UserFanItem> itemPair = viewModel.getActivePair() == null
                ? null : findItemPosition(viewModel.getActivePair().getSecond());
        if (itemPair != null && itemPair.getSecond() != null) {
            FriendBean.UserFollow userFollow = itemPair.getSecond().getUserFollow();
            // Sets the 0/1 flag to 1 on the row matched by id, since positions may change while
            // the request is pending.
            userFollow.setFollow(1);
            adapter.notifyItemChanged(itemPair.getFirst());
        }

        // 通知分享ViewModel
        if (viewModel.getActivePair() != null) {
            FriendActiveState activeState = viewModel.getActivePair().getFirst();
            FriendBean.UserFanItem fanItem = viewModel.getActivePair().getSecond();
            shareViewModel.getFriendActive().setValue(new Pair<>(activeState, fanItem));
        }
    }

    private void onUnfollowResult(DataResult result) {
        if (!result.getResponseStatus().isSuccess()) {
            ToastUtils.show("" + result.getResponseStatus().getMessage());
            return;
        }
        // The active pair is not cleared after a result, so it stays set until the next button
        // click replaces it.
        Pair<Integer, FriendBean.UserFanItem> itemPair = viewModel.getActivePair() == null
                ? null : findItemPosition(viewModel.getActivePair().getSecond());
        if (itemPair != null && itemPair.getSecond() != null) {
            FriendBean.UserFollow userFollow = itemPair.getSecond().getUserFollow();
            // Same id-based lookup as after a follow. Here the flag is set to 0.
            userFollow.setFollow(0);
            adapter.notifyItemChanged(itemPair.getFirst());
        }

        // 通知分享ViewModel
        if (viewModel.getActivePair() != null) {
            FriendActiveState activeState = viewModel.getActivePair().getFirst();
            FriendBean.UserFanItem fanItem = viewModel.getActivePair().getSecond();
            shareViewModel.getFriendActive().setValue(new Pair<>(activeState, fanItem));
        }
    }

    private void onActiveChange(Pair<FriendActiveState, FriendBean.UserFanItem> pair) {
        // The item arriving here may come from another list in the same activity. It is matched to
        // this list's rows by id only.
        Pair<Integer, FriendBean.UserFanItem> itemPair = findItemPosition(pair.getSecond());

        if (pair.getFirst() == FriendActiveState.ACTIVE_FOLLOW) {
            // A follow of a user not in this list appends that item with its flag set to 1, except
            // on the fans page. For example, following user 42 elsewhere adds user 42 to the end
            // of the follow list here.
            if (itemPair.getSecond() == null) {
                if (pageType != 2) {
                    pair.getSecond().getUserFollow().setFollow(1);
                    adapter.add(pair.getSecond());
                }
            } else {
                itemPair.getSecond().getUserFollow().setFollow(1);
                adapter.notifyItemChanged(itemPair.getFirst());
            }
        } else {
            // An unfollow only clears the flag on a matching row and never removes it, so an
            // unfollowed user stays listed until the next refresh.
            if (itemPair.getFirst() != -1 && itemPair.getSecond() != null) {
                itemPair.getSecond().getUserFollow().setFollow(0);
                adapter.notifyItemChanged(itemPair.getFirst());
            }
        }
    }

    /**
     * Scans the rows in order and stops at the first matching id. For rows with ids [5, 9, 12] and
     * a target id of 9, it returns (1, item 9). With no match it returns (-1, null). The target
     * must not be null.
     */
    public final Pair<Integer, FriendBean.UserFanItem> findItemPosition(FriendBean.UserFanItem target) {
        int pos = -1;
        FriendBean.UserFanItem item = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (target.getId() == adapter.getItem(i).getId()) {
                pos = i;
                item = adapter.getItem(i);
                break;
            }
        }
        return new Pair<>(pos, item);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FriendBean.UserFanItem item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Author accounts open the author page, and all other users open the user profile page.
        if (item.isAuthor()) {
            openAuthorPage(item.getId());
        } else {
            openUserPage(item.getId());
        }

        FriendBean.UserFollow userFollow = item.getUserFollow();
        JSONObject jsonObject = buildStatParams(String.valueOf(item.getId()), userFollow);
        NewStat.getInstance().onClick(this.extSourceId, "wkr388", statPage, getActivePageCode(), "", System.currentTimeMillis(), jsonObject);
    }

    private void onItemShow(String pageCode, int position) {
        // Skips show events for positions past the current row count, for example after a refresh
        // has emptied the list.
        if (CollectionUtils.isNotEmpty(adapter.getItems()) && adapter.getItems().size() > position) {
            FriendBean.UserFollow userFollow = adapter.getItem(position).getUserFollow();
            JSONObject jsonObject = buildStatParams(String.valueOf(adapter.getItem(position).getId()), userFollow);
            NewStat.getInstance().onShow(this.extSourceId, "wkr388", statPage, pageCode, "", System.currentTimeMillis(), jsonObject);
        }
    }

    // ==================== Loading ====================

    public final void applyLoadMoreResult(DataResult<FriendBean> result) {
        // Marks load-more finished before checking the status, so the loading indicator stops even
        // when the request fails.
        state.loadMoreFinished.set(true);
        if (!result.getResponseStatus().isSuccess()) {
            ToastUtils.show("" + result.getResponseStatus().getMessage());
            return;
        }
        // An empty non-null page stops further loading and leaves lastId as it was.
        if (result.getResult().getItems() != null && result.getResult().getItems().isEmpty()) {
            state.enableLoadMore.set(false);
            return;
        }
        // The cursor moves to the response's lastId before the new rows are appended.
        state.lastId = result.getResult().getLastId();
        adapter.addAll(result.getResult().getItems());
        int hasMore = result.getResult().getHasMore();
        if (hasMore == 0) {
            state.enableLoadMore.set(false);
        }
    }

    public final void applyRefreshResult(DataResult<FriendBean> result) {
        state.refreshFinished.set(true);
        // Clears the list before checking the status, so a failed refresh shows the default page
        // with no old rows behind it.
        adapter.submitList(null);
        if (!result.getResponseStatus().isSuccess()) {
            // The default page is set to type 2 after a failed request and to type 1 for an empty
            // list. FriendState starts it at 3.
            state.defaultPageType.set(2);
            state.showDefaultPage.set(true);
            return;
        }
        if (result.getResult().getItems() != null && result.getResult().getItems().isEmpty()) {
            state.defaultPageType.set(1);
            state.showDefaultPage.set(true);
            state.enableLoadMore.set(false);
            return;
        }
        adapter.addAll(result.getResult().getItems());
        state.showDefaultPage.set(false);
        state.lastId = result.getResult().getLastId();
        int hasMore = result.getResult().getHasMore();
        // No more pages and a positive cursor disables load-more but keeps the rows. With hasMore
        // 0 and lastId 0, the next check runs instead, so 3 rows still turn load-more on.
        if (hasMore == 0 && state.lastId > 0) {
            state.enableLoadMore.set(false);
            return;
        }
        // If the adapter still has no rows, the empty page is shown and load-more is turned off.
        if (adapter.getItemCount() > 0) {
            state.enableLoadMore.set(true);
        } else {
            state.enableLoadMore.set(false);
            state.defaultPageType.set(1);
            state.showDefaultPage.set(true);
        }
    }

    // ==================== Confirm Dialog ====================

    public final void showConfirmDialog(long id) {
        // The id is captured for the confirm callback. Cancel only dismisses the dialog and
        // reports the click, with no request.
        FriendConfirmView confirmView = new FriendConfirmView(requireContext());
        confirmView.setOnConfirmListener(new FriendConfirmView.OnConfirmListener() {
            @Override
            public void onCancel(FriendConfirmView view) {
                view.dismiss();
                NewStat.getInstance().onClick(extSourceId, "wkr388", "wkr38803", "wkr3880302",
                        "", System.currentTimeMillis(), null);
            }

            @Override
            public void onConfirm(FriendConfirmView view) {
                view.dismiss();
                viewModel.unfollow(id);
                NewStat.getInstance().onClick(extSourceId, "wkr388", "wkr38803", "wkr3880301",
                        "", System.currentTimeMillis(), null);
            }
        });
        // The popup is destroyed on dismiss, and a new FriendConfirmView is built for each
        // unfollow.
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(confirmView)
                .show();
        NewStat.getInstance().onShow(extSourceId, "wkr388", "wkr38803", "wkr3880301", "", System.currentTimeMillis(), null);
    }

    // ==================== OnDefaultPageClickCallback ====================

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings from the default page.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        // Retry and pull-to-refresh both restart from the first page, which resets the cursor.
        requestFirstPage();
    }

    // ==================== OnRefreshLoadMoreListener ====================

    @Override
    public void onRefresh(@NonNull RefreshLayout materialRefreshLayout) {
        requestFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout materialRefreshLayout) {
        // Continues from the cursor stored by the last successful result.
        requestNextPage();
    }

    // ==================== Navigation ====================

    public final void openAuthorPage(long authorId) {
        JumpPageUtil.toAuthorPage(authorId);
    }

    public final void openUserPage(long userId) {
        JumpPageUtil.toUserPage(userId);
    }

    // ==================== Stat Helpers ====================

    public final String getFollowPageCode() {
        // These stat codes depend only on pageType: 1 gives the follow-list codes, and any other
        // value gives the fans-list codes.
        return pageType == 1 ? "wkr3880102" : "wkr3880202";
    }

    public final String getActivePageCode() {
        return pageType == 1 ? "wkr3880101" : "wkr3880201";
    }

    public final String getPageName() {
        return pageType == 1 ? "wkr38801" : "wkr38802";
    }

    /**
     * Sets status to 2 for mutual follows, 1 when only isFollow is 1, and 0 otherwise, and sends
     * it as a string. userFollow must not be null, because the row click passes it in unchecked.
     * An exception while filling the object is swallowed, and whatever was added so far is
     * returned.
     */
    public final JSONObject buildStatParams(String userId, FriendBean.UserFollow userFollow) {
        JSONObject jsonObject = new JSONObject();
        try {
            int status = 0;
            if (userFollow.isFans() == 1 && userFollow.isFollow() == 1) {
                status = 2; // 互相关注
            } else if (userFollow.isFollow() == 1) {
                status = 1; // 已关注
            }
            jsonObject.put("userId", userId);
            jsonObject.put("status", String.valueOf(status));
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    // ==================== State ====================

    public static class FriendState extends StateHolder {

        /**
         * The two finished flags are set to true after each refresh or load-more result, whatever
         * the outcome.
         */
        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        /**
         * Starts true, so the default page covers the list until a refresh returns rows.
         */
        public final State<Boolean> showDefaultPage = new State<>(true);
        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Integer> defaultPageType = new State<>(3);
        public final State<Boolean> enableLoadMore = new State<>(true);
        /**
         * initData replaces this with the text for the current page type.
         */
        public final State<String> emptyText = new State<>("暂无关注");
        public final State<Integer> emptyIcon = new State<>(R.drawable.icon_common_empty_box);
        public final State<Integer> pageBg = new State<>(
                PageModeUtils.getInstance().getBgResFFFFFF());
        /**
         * The paging cursor is a plain field, not an observable State, because it is never bound
         * to the layout. Only the request methods and the result handlers use it.
         */
        public long lastId = 0;
    }
}
