package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * States of the audio reader: whether there is a chapter before and after the one playing (the
 * previous and next buttons are dimmed without), and whether the ad above the cover may show.
 */
public class AudioReaderActivityStates extends StateHolder {
    public final State<Boolean> hasPrevious = new State<>(false);
    public final State<Boolean> hasNext = new State<>(false);
    public final State<Boolean> showTopAd = new State<>(false);
}
