package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.MessageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleItemChildClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CommentItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.ExtBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MessageBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MessageItemBean;
import com.zennora.reader.jinshu.module_mine.data.repository.FeedDataRepository;
import com.zennora.reader.jinshu.module_mine.domain.request.MessageRequester;
import com.zennora.reader.jinshu.module_mine.ui.activity.message.NewMessageActivity;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MessageItemAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * One tab of the message list, selected by the "messageType" argument: 2 replies, 3 likes, 4
 * follows. Observers and the first request start on the first onResume only.
 */
public class MessageItemFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback {

    public MessageStates states;
    public MessageRequester requester;
    //需要缓存的上一次ID
    public long lastId = 0;
    public int messageType = 3;// 默认为书友点赞，3书友点赞 2收到回复
    /**
     * Makes sure observeData runs once, so the LiveData observers are never registered twice.
     */
    public boolean firstLoad = true;
    /**
     * Set when a comment request is sent and cleared in handleCommentResult, so repeated clicks
     * send only one request at a time.
     */
    public volatile boolean commentBusy = false;

    public static class MessageStates extends StateHolder {

        public final State<Boolean> refreshFinished = new State<>(false);
        public final State<Boolean> loadMoreFinished = new State<>(false);
        public final State<Boolean> refreshing = new State<>(true);
        public final State<Boolean> loadingMore = new State<>(false);
        public final State<Integer> emptyType = new State<>(3);
        public final State<Boolean> hasMore = new State<>(false);
        public final State<String> emptyText = new State<>("暂未收到书友回复，多与书友互动吧");

        public final State<Boolean> loadMoreEnabled = new State<>(true);
        public final State<Integer> backgroundRes = new State<>(PageModeUtils.getCurrentPageMode().getBgResFFFFFF());
    }

    public MessageItemAdapter adapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // states must already be set by initViewModel, because it is written to below.
        if (getArguments() != null) messageType = getArguments().getInt("messageType", 3);
        // Type 2 keeps the reply text that MessageStates starts with.
        if (messageType == 3) {
            states.emptyText.set("暂未收到书友点赞，多与书友互动吧");
        } else if (messageType == 4) {
            states.emptyText.set("暂未收到书友关注，多与书友互动吧");
        }
        adapter = new MessageItemAdapter();

        return new DataBindingConfig(R.layout.mine_message_fragment, BR.vm, states)
                .addBindingParam(BR.callback, this)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false))
                .addBindingParam(BR.refreshListener, new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        triggerRefresh();
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        triggerLoadMore();
                    }
                })
                .addBindingParam(BR.itemShowListener, new RecyclerViewItemShowListener((index) -> {
                    MessageItemFragment.onItemShow(index);
                }));
    }

    public static void onItemShow(int index) {
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MessageStates.class);
        requester = getFragmentScopeViewModel(MessageRequester.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getPageCode() {
        // Reads the arguments again and overwrites messageType. Type 4 and unknown types give an
        // empty page id.
        if (getArguments() != null) messageType = getArguments().getInt("messageType", 2);
        if (messageType == 3) {
            return "wkr366";
        } else if (messageType == 2) {
            return "wkr365";
        }
        return "";
    }


    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        adapter.addOnItemChildClickListener(R.id.iv_comment_avatar, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MessageItemBean messageItemBean = MessageItemFragment.this.adapter.getItem(position);
                if (messageItemBean == null) {
                    return;
                }
                JumpPageUtil.jumpToUserHomePage(messageItemBean.sender.id);
            }
        });
        adapter.addOnItemChildClickListener(R.id.comment_user_name, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MessageItemBean messageItemBean = MessageItemFragment.this.adapter.getItem(position);
                if (messageItemBean == null) {
                    return;
                }
                JumpPageUtil.jumpToUserHomePage(messageItemBean.sender.id);
            }
        });

        adapter.addOnItemChildClickListener(R.id.last_indicator, new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        MessageItemBean item = null;
        // Any exception from getItem is treated the same as having no item.
        try {
            item = this.adapter.getItem(position);
        } catch (Throwable throwable) {
        }
        if (item == null) {
            return;
        }
        // Follow messages are marked read only locally, the row is redrawn, and the sender's home
        // page opens. No comment request is made.
        if (messageType == 4) {
            item.readState = 1;
            this.adapter.notifyItemChanged(position);
            JumpPageUtil.jumpToUserHomePage(item.sender.id);
        } else {
            ExtBean ext = item.ext;
            if (ext != null && !TextUtils.isEmpty(ext.commentId)) {
                // Only one comment request at a time. The click report below is still sent while a
                // request is running.
                if (!commentBusy) {
                    commentBusy = true;
                    requester.requestComment(item.ext.commentId);
                }
                try {
                    // subjectType 12 maps to 2, 13 maps to 3, and anything else maps to 1.
                    int comment_type = 1;
                    if(item.ext.subjectType==12){
                        comment_type = 2;
                    }else if(item.ext.subjectType==13){
                        comment_type = 3;
                    }
                    JSONObject extJSONObject = new JSONObject();
                    extJSONObject.put("book_id", item.ext.bookId);
                    extJSONObject.put("chapter_id", item.ext.chapterId);
                    extJSONObject.put("comment_id", item.ext.commentId);
                    extJSONObject.put("comment_type", comment_type);
                    // A reporting failure is swallowed so it cannot affect the click.
                    NewStat.getInstance().reportClick(this.extSourceId, this.getStatPageId(), this.getStatBlockId(), this.getStatItemId(), null, System.currentTimeMillis(), extJSONObject);
                } catch (Throwable e) {
                }
            }
        }
    }


    @Override
    public void refreshUIWithNightChange() {
        // Skipped until the view exists and the fragment is attached.
        if (getView() == null || !this.isAdded()) {
            return;
        }

        states.backgroundRes.set(PageModeUtils.getCurrentPageMode().getBgResFFFFFF());
        if (adapter != null) {
            // Redraws every row so each one picks up the new page mode.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onSettingClick() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetryClick() {
        requestFirstPage();
    }

    /**
     * For type 4 and unknown types, these stat getters all return empty ids.
     */
    public final String getStatItemId() {
        if (messageType == 2) {
            return "wkr3650101";
        } else if (messageType == 3) {
            return "wkr3660101";
        } else if (messageType == 4) {
            return "";
        }
        return "";
    }

    public final String getStatBlockId() {
        if (messageType == 2) {
            return "wkr36501";
        } else if (messageType == 3) {
            return "wkr36601";
        } else if (messageType == 4) {
            return "";
        }
        return "";
    }

    public final String getStatPageId() {
        if (messageType == 2) {
            return "wkr365";
        } else if (messageType == 3) {
            return "wkr366";
        } else if (messageType == 4) {
            return "";
        }
        return "";
    }

    public final void observeData() {
        // Type 1 registers no observers, so its results are never handled here.
        if (messageType == 1) {
            return;
        }
        requester.getMessageResult().observe(this, (result) -> {
            handleFirstPageResult(result);
        });
        requester.getMoreMessageResult().observe(this, (result -> {
            handleNextPageResult(result);
        }));
        requester.getCommentResult().observe(this, (result) -> {
            handleCommentResult(result);
        });
    }

    private void handleFirstPageResult(DataResult<MessageBean> result) {
        // Cleared before the status check, so a failed refresh shows the empty state instead of
        // old items.
        adapter.submitList(null);

        if (!result.getResponseStatus().isSuccess() || result.getResult() == null) {
            //请求失败
            states.emptyType.set(2);
            // Same flag pair as the empty-list branch below, with emptyType 2 for failure.
            states.refreshing.set(true);
            states.refreshFinished.set(true);
            return;
        }
        MessageBean bean = result.getResult();
        // The host activity must be NewMessageActivity, otherwise the casts below throw. Only this
        // tab's unread counter is reset.
        if (getActivity() != null) {
            if (messageType == 3) {
                MessageUtil.likeUnreadCount = 0;
                ((NewMessageActivity) getActivity()).refreshUnreadCount();
            } else if (messageType == 4) {
                MessageUtil.followUnreadCount = 0;
                ((NewMessageActivity) getActivity()).refreshUnreadCount();
            } else if (messageType == 2) {
                MessageUtil.replyUnreadCount = 0;
                ((NewMessageActivity) getActivity()).refreshUnreadCount();
            }
        }

        // 首条消息未读时上报已读
        if (bean.items != null && bean.items.size() > 0
                && bean.items.get(0).readState == 0) {
            // Only the first item is checked, and the result of the call is ignored.
            FeedDataRepository.getInstance().markMessageRead(bean.items.get(0).id, new DataResult.Result<EmptyResponse>() {
                @Override
                public void onResult(DataResult<EmptyResponse> emptyResponseDataResult) {
                }
            });
        }
        adapter.addAll(bean.items);
        states.refreshing.set(false);
        states.refreshFinished.set(true);
        this.lastId = bean.lastId;

        // hasMore == 0 marks the end whenever the page has items, whatever lastId is.
        if (bean.hasMore == 0 && adapter.getItemCount() > 0) {
            states.hasMore.set(false);
            // Sets the end flag on the last row and redraws it.
            adapter.getItem(adapter.getItemCount() - 1).isLast = 1;
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        } else if (adapter.getItemCount() > 0) {
            states.hasMore.set(true);
        } else {
            // No items at all: empty state type 1.
            states.hasMore.set(false);
            states.emptyType.set(1);
            states.refreshing.set(true);
        }
    }

    private void handleNextPageResult(DataResult<MessageBean> result) {
        // On failure only the load-more spinner stops. lastId is unchanged, so the next load-more
        // asks for the same page again.
        if (!result.getResponseStatus().isSuccess() || result.getResult() == null) {
            states.loadMoreFinished.set(true);
            return;
        }
        MessageBean messageBean = result.getResult();
        adapter.addAll(messageBean.items);
        states.loadMoreFinished.set(true);
        //设置拉取下一页的lastId
        lastId = messageBean.lastId;
        // As on the first page, hasMore == 0 ends paging here, whatever lastId is.
        if (messageBean.hasMore == 0) {
            states.hasMore.set(false);
            adapter.getItem(adapter.getItemCount() - 1).isLast = 1;
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    private void handleCommentResult(DataResult<CommentItemBean> result) {
        // Shows the server message when there is one, otherwise the generic network text.
        if (result == null || result.getResult() == null || TextUtils.isEmpty(result.getResult().getId())) {
            if (result != null && result.getResponseStatus() != null) {
                String errorMsg = result.getResponseStatus().getMessage();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(errorMsg);
                } else {
                    ToastUtils.show("网络异常，请稍后再试！");
                }
            } else {
                ToastUtils.show("网络异常，请稍后再试！");
            }
        } else {
            // The book id is read from the comment's chapter bean.
            CommentItemBean.ChapterBean chapterBean = result.getResult().getBook_chapter();
            ARouter.getInstance().
                    build("/reader/bookReviewDetailActivity").
                    withString("param_comment_main_id", result.getResult().getId()).
                    withInt("book_id", chapterBean.getBook_id()).
                    withBoolean("param_comment_show_detail", true).
                    withInt("param_comment_type", result.getResult().getComment_type()).
                    navigation();
        }
        // Cleared on success and failure alike, so the next click can request again.
        commentBusy = false;
    }

    public final void requestFirstPage() {
        requester.loadMessages(messageType);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            observeData();
            requestFirstPage();
            firstLoad = false;
        }

    }

    private void triggerLoadMore() {
        requestNextPage();
    }

    public final void requestNextPage() {
        // Sends the cursor from the last page that arrived.
        requester.loadMoreMessages(messageType, lastId);
    }

    public void refresh() {
        requestFirstPage();
    }

    private void triggerRefresh() {
        requestFirstPage();
    }

    /**
     * The type is stored under "messageType", which createDataBinding and getPageId read.
     */
    public static MessageItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("messageType", type);
        MessageItemFragment fragment = new MessageItemFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
