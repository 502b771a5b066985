package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The paragraph review page's state: its comment and like count labels, whether the user liked the
 * paragraph, and whether the list shows (else only the input box opens).
 */
public class ParagraphReviewStates extends StateHolder {
    public final State<String> commentNum = new State<>("(0)");
    public final State<String> likeNum = new State<>("(0)");
    public final State<Boolean> liked = new State<>(false);
    public final State<Boolean> showList = new State<>(false);
}
