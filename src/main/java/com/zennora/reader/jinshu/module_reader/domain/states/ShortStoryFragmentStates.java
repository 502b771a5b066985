package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

/**
 * The short story page's state: the story's detail and its line (words, finished), its text,
 * whether it is locked, its price, VIP tag and card, whether it is on the shelf, the next story's
 * tip and id.
 */
public class ShortStoryFragmentStates extends StateHolder {
    public final State<BookDetailEntity> bookDetail = new State<>(null);
    public final State<String> bookInfo = new State<>("");
    public final State<String> content = new State<>("");
    public final State<Boolean> isCollected = new State<>(false);
    public final State<Boolean> isLocked = new State<>(false);
    public final State<Boolean> isVip = new State<>(false);
    public final State<Boolean> showVipTag = new State<>(false);
    public final State<String> priceText = new State<>("");
    public final State<String> vipCardTitle = new State<>("");
    public final State<String> freeOneTips = new State<>("");
    public final State<String> nextStoryId = new State<>("");
}
