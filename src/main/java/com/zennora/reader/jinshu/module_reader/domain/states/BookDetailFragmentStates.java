package com.zennora.reader.jinshu.module_reader.domain.states;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

/**
 * The book detail page's state: the book, its author, status and first tag, the reader's VIP
 * state, the recommend title, the header's alpha, the folded introduction, the star text and the
 * share, review and like marks.
 */
public class BookDetailFragmentStates extends StateHolder {
    public final State<BookDetailEntity> bookDetail = new State<>(null);
    public final State<String> authorName = new State<>("");
    public final State<Boolean> finished = new State<>(false);
    public final State<Boolean> isVip = new State<>(false);
    public final State<String> vipExpireText = new State<>("");
    public final State<Boolean> showVipEntry = new State<>(false);
    public final State<String> tagName = new State<>("");
    public final State<String> copyright = new State<>("");
    public final State<String> recommendTitle = new State<>("");
    public final State<Float> titleAlpha = new State<>(0.0F);
    public final State<Boolean> isEllipsized = new State<>(false);
    public final State<String> ratingText = new State<>("");
    public final State<Boolean> hasShare = new State<>(false);
    public final State<Boolean> hasReview = new State<>(false);
    public final State<Boolean> liked = new State<>(false);
    public final State<String> commentMainId = new State<>("");
    public final State<String> commentUserId = new State<>("");

    /** Tells the bound views that the book changed in place (shelf mark, stars). */
    public void refresh() {
        bookDetail.notifyChange();
    }
}
