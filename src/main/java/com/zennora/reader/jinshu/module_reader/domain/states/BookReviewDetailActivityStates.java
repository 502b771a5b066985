package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The review detail page's state: the reply box's hint (who a reply answers), the main comment's
 * like count and whether the user liked it, and the reply list's load-more state.
 */
public class BookReviewDetailActivityStates extends StateHolder {
    public final State<String> replyHint = new State<>("");
    public final State<String> likeCount = new State<>("0");
    public final State<Boolean> liked = new State<>(false);
    public final State<Boolean> enableLoadMore = new State<>(false);
    public final State<Boolean> loadMoreFinished = new State<>(false);
}
