package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;

/**
 * The reply box at the bottom of a review page: a comment on a chapter or paragraph, or a reply
 * to a comment (parentId) or to one of its replies (replyId by replyUserId). The hint names who is
 * answered; a paragraph comment quotes its paragraph. Send hands the trimmed text to the listener,
 * which closes the box; blank text is not sent.
 */
public class ReReviewPopup extends BottomPopupView {
    public final String nickname;
    public final String parentId;
    public final String replyId;
    public final String replyUserId;
    public final int bookId;
    public final int chapterId;
    public final String section;
    public final ReviewType reviewType;
    public final Listener listener;

    public ReReviewPopup(@NonNull Context context, String nickname, String parentId, String replyId, String replyUserId,
                         int bookId, int chapterId, String section, ReviewType reviewType, Listener listener) {
        super(context);
        this.nickname = nickname;
        this.parentId = parentId;
        this.replyId = replyId;
        this.replyUserId = replyUserId;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.section = section;
        this.reviewType = reviewType;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_re_review_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText input = findViewById(R.id.et_reply);
        if (!TextUtils.isEmpty(nickname)) {
            input.setHint(getContext().getString(R.string.reader_pages_reply) + " " + nickname);
        }
        TextView sectionView = findViewById(R.id.tv_section);
        sectionView.setVisibility(TextUtils.isEmpty(section) ? View.GONE : View.VISIBLE);
        sectionView.setText(section);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (content.isEmpty() || listener == null) {
                return;
            }
            listener.onReplySubmit(content, parentId, replyId, replyUserId, bookId, chapterId, reviewType);
        });
    }

    public interface Listener {
        void onReplySubmit(String content, String parent_id, String reply_id, String reply_user_id, int book_id, int chapter_id, ReviewType type);
    }
}
