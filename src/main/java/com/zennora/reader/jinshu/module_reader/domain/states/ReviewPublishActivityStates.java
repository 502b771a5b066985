package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * The review publish page's state: the text typed and its counter, whether publishing is enabled,
 * the hint under the stars, the keyboard height and whether the page has finished opening.
 */
public class ReviewPublishActivityStates extends StateHolder {
    public final State<String> text = new State<>("");
    public final State<String> count = new State<>("0/2000");
    public final State<Boolean> submit = new State<>(false);
    public final State<String> starHint = new State<>("");
    public final State<Integer> keyboard = new State<>(0);
    public final State<Boolean> ready = new State<>(false);
}
