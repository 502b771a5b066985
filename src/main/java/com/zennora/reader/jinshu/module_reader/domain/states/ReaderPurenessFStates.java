package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;

/**
 * States of the pureness reader (ReaderPurenessFragment): what it was opened with, where from, and
 * the reader type its layout hands to the read view.
 */
public class ReaderPurenessFStates extends StateHolder {
    public final State<RBFIntentBean> intentBean = new State<>(null);
    public final State<Integer> paramFrom = new State<>(-1);
    public final State<Integer> readerFromType = new State<>(0);
}
