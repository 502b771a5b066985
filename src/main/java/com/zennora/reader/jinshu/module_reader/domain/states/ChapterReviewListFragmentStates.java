package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The chapter comment list's state: whether the list shows (else only the input box opens), the
 * signed-in user, more paragraphs to load, and the refresh layout's load state.
 */
public class ChapterReviewListFragmentStates extends StateHolder {
    public final State<Boolean> showList = new State<>(true);
    public final State<UserInfo> userInfo = new State<>(null);
    public final State<Boolean> hasMore = new State<>(false);
    public final State<Boolean> dataLoaded = new State<>(false);
    public final State<Boolean> refreshFinished = new State<>(false);
    public final State<Boolean> loadMoreFinished = new State<>(false);
}
