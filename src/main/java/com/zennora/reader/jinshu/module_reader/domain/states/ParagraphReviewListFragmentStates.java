package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The paragraph review list's state: whether the list shows, the signed-in account, and the
 * refresh layout's load state (more pages, a load finished, the first content and list ready).
 */
public class ParagraphReviewListFragmentStates extends StateHolder {
    public final State<Boolean> showList = new State<>(true);
    public final State<String> accountInfo = new State<>("");
    public final State<Boolean> hasMore = new State<>(false);
    public final State<Boolean> loadFinished = new State<>(false);
    public final State<Boolean> contentReady = new State<>(false);
    public final State<Boolean> listReady = new State<>(false);
}
