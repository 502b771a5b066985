/*
 * Builds a bottom popup whose texts depend on type; its two buttons report back the values it was
 * created with. All state is fixed at construction. onCreate only fills the layout's title and
 * button texts and sets this as both buttons' click listener, and onClick routes by the clicked
 * view's id.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * A two-button question at the bottom of the screen. Type 1 asks to delete a comment (and its
 * replies); type 2, on leaving a book nobody has reviewed yet, offers to write a review or go on
 * reading. The buttons hand the type back to the listener, which closes the popup.
 */
public class ReviewBottomPopup extends BottomPopupView implements View.OnClickListener {
    public final int type;
    public final String commentId;
    /**
     * commentType reaches only onBottomConfirm; the cancel callback carries type, id and position.
     */
    public final int commentType;
    public final int position;
    /**
     * replyNum only chooses the delete title; it is not passed to the listener.
     */
    public final int replyNum;
    public final Listener listener;

    public ReviewBottomPopup(@NonNull Context context, int type, String commentId, int commentType, int position, int replyNum, Listener listener) {
        super(context);
        this.type = type;
        this.commentId = commentId;
        this.commentType = commentType;
        this.position = position;
        this.replyNum = replyNum;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_review_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        // Any type other than 1 gets the review-prompt texts, not only type 2.
        if (type == 1) {
            // For example, replyNum 3 is formatted into the with-replies string. A count of 0 or
            // below uses the plain delete string.
            title.setText(replyNum > 0
                    ? getContext().getString(R.string.reader_review_delete_with_replies, replyNum)
                    : getContext().getString(R.string.reader_review_delete));
            cancel.setText(R.string.reader_review_cancel);
            confirm.setText(R.string.reader_review_confirm_delete);
        } else {
            title.setText(R.string.reader_review_first);
            cancel.setText(R.string.reader_review_write);
            confirm.setText(R.string.reader_review_go_reading);
        }
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener neither button does anything, and the popup stays open, since it never
        // dismisses itself.
        if (listener == null) {
            return;
        }
        // Every click that is not on the confirm view, which here means the cancel view, goes to
        // onBottomCancel.
        if (v.getId() == R.id.tv_confirm) {
            listener.onBottomConfirm(type, commentId, commentType, position);
        } else {
            listener.onBottomCancel(type, commentId, position);
        }
    }

    public interface Listener {
        void onBottomConfirm(int type, String commentId, int commentType, int position);

        void onBottomCancel(int type, String commentId, int position);
    }
}
