package com.zennora.reader.jinshu.module_search.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The state of one search rank page: the rank's name and how many entries it lists.
 */
public class SearchRankStates extends StateHolder {
    public final State<String> rankName = new State<>("");
    public final State<Integer> itemCount = new State<>(0);
}
