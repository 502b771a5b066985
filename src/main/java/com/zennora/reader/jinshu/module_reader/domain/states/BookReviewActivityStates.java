package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The book review page's state: the title (book name) and whether it shows over the list, the
 * signed-in user, and the list's refresh and load-more state.
 */
public class BookReviewActivityStates extends StateHolder {
    public final State<String> bookName = new State<>("");
    public final State<Boolean> headerVisible = new State<>(true);
    public final State<UserInfo> currentUser = new State<>(null);
    public final State<Boolean> loadFinished = new State<>(false);
    public final State<Boolean> hasMoreData = new State<>(true);
    public final State<Boolean> enableRefresh = new State<>(false);
    public final State<Boolean> enableLoadMore = new State<>(false);
}
