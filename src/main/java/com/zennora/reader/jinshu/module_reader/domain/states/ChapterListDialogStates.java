package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * States of the catalogue pop (LocalChapterListPopupView): the open tab (1 chapters, 2 bookmarks) and
 * the reading theme it is drawn in.
 */
public class ChapterListDialogStates extends StateHolder {
    public final State<Integer> selectedTab = new State<>(1);
    public final State<Integer> textColor = new State<>(0);
    public final State<Integer> themeIndex = new State<>(0);
    public final State<Boolean> night = new State<>(false);
}
