/*
 * Fetches message lists and single comments from the FeedDataRepository singleton and posts each
 * callback into its own result. loadMessages sends cursor 0 and posts to messageResult.
 * loadMoreMessages sends the caller's lastId and posts to moreMessageResult, keeping first pages
 * apart from appended ones. type passes through unchanged to choose the list.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.CommentItemBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MessageBean;
import com.zennora.reader.jinshu.module_mine.data.repository.FeedDataRepository;

/**
 * A message list's requests: its first page, the next ones after a cursor, and the comment a
 * message is about.
 */
public class MessageRequester extends ViewModel {

    private final MutableResult<DataResult<MessageBean>> messageResult = new MutableResult<>();
    private final MutableResult<DataResult<MessageBean>> moreMessageResult = new MutableResult<>();
    private final MutableResult<DataResult<CommentItemBean>> commentResult = new MutableResult<>();

    public MutableResult<DataResult<MessageBean>> getMessageResult() {
        return messageResult;
    }

    public MutableResult<DataResult<MessageBean>> getMoreMessageResult() {
        return moreMessageResult;
    }

    public MutableResult<DataResult<CommentItemBean>> getCommentResult() {
        return commentResult;
    }

    public void loadMessages(int type) {
        // Cursor 0 asks for the newest page.
        FeedDataRepository.getInstance().requestMessages(type, 0, messageResult::postValue);
    }

    public void loadMoreMessages(int type, long lastId) {
        // The caller passes its lastId as the cursor; this class keeps no paging state, so a
        // repeated lastId gives the same page again.
        FeedDataRepository.getInstance().requestMessages(type, lastId, moreMessageResult::postValue);
    }

    public void requestComment(String commentId) {
        // The comment id is a String here, unlike the long ids used elsewhere, and passes through
        // unchanged.
        FeedDataRepository.getInstance().requestComment(commentId, commentResult::postValue);
    }
}
