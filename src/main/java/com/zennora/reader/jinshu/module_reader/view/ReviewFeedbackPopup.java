/*
 * A centred popup with three actions whose visibility depends on type; the tapped action is routed
 * to one of two listener interfaces. The constructor decides which interface is used. The short
 * constructor sets listener and leaves commentType at 0. The ConfigArgs constructor sets listener2
 * and passes the comment type through to every callback. The clicked view's id picks the callback.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The menu of a comment's "more" button: on the user's own comment (type 1) it offers delete, on
 * another user's comment (type 2) shield and report. The popup only tells its listener what was
 * chosen; the listener closes it.
 */
public class ReviewFeedbackPopup extends CenterPopupView implements View.OnClickListener {
    public final int type;
    public final String commentId;
    public final int commentType;
    public final int position;
    public final int childrenNum;
    public final Listener listener;
    /**
     * Each constructor sets exactly one of listener and listener2 and leaves the other null.
     */
    public final Listener2 listener2;

    public ReviewFeedbackPopup(@NonNull Context context, int type, String commentId, int position, int childrenNum, Listener listener) {
        super(context);
        this.type = type;
        this.commentId = commentId;
        // No Listener callback takes a comment type, so this 0 is never passed out.
        this.commentType = 0;
        this.position = position;
        this.childrenNum = childrenNum;
        this.listener = listener;
        this.listener2 = null;
    }

    /**
     * The context is carried inside args, because super(...) must be called before any field is
     * set.
     */
    public ReviewFeedbackPopup(ConfigArgs args, Listener2 listener2) {
        super(args.context);
        this.type = args.type;
        this.commentId = args.commentId;
        this.commentType = args.commentType;
        this.position = args.position;
        this.childrenNum = args.childrenNum;
        this.listener = null;
        this.listener2 = listener2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_review_feedback_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View delete = findViewById(R.id.tv_delete);
        View shield = findViewById(R.id.tv_shield);
        View report = findViewById(R.id.tv_report);
        // Type 1 shows only delete. Any other type, not only 2, shows shield and report.
        delete.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        shield.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        report.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // All three rows get the click listener even when hidden, but a GONE view takes no taps,
        // so only the visible actions reach onClick.
        delete.setOnClickListener(this);
        shield.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // listener is checked first. With neither listener set, taps do nothing and the popup
        // stays open.
        if (listener != null) {
            if (id == R.id.tv_delete) {
                // childrenNum is passed only with the delete action.
                listener.onDeleteClick(commentId, position, childrenNum);
            } else if (id == R.id.tv_shield) {
                listener.onShieldClick(commentId, position);
            } else if (id == R.id.tv_report) {
                listener.onReportClick(commentId, position);
            }
        } else if (listener2 != null) {
            if (id == R.id.tv_delete) {
                // On a popup built from ConfigArgs, a tap on the delete row is reported as
                // onReplyClick, with the same children count.
                listener2.onReplyClick(commentId, commentType, position, childrenNum);
            } else if (id == R.id.tv_shield) {
                listener2.onShieldClick(commentId, commentType, position);
            } else if (id == R.id.tv_report) {
                listener2.onReportClick(commentId, commentType, position);
            }
        }
    }

    /**
     * What a popup opened with a comment type is made of.
     */
    public static class ConfigArgs {
        /**
         * The ConfigArgs constructor copies each of these values into the popup's field of the
         * same name.
         */
        public final Context context;
        public final int type;
        public final String commentId;
        public final int commentType;
        public final int position;
        public final int childrenNum;

        public ConfigArgs(Context context, int type, String commentId, int commentType, int position, int childrenNum) {
            this.context = context;
            this.type = type;
            this.commentId = commentId;
            this.commentType = commentType;
            this.position = position;
            this.childrenNum = childrenNum;
        }
    }

    public interface Listener {
        void onDeleteClick(String commentId, int position, int childrenNum);

        void onShieldClick(String commentId, int position);

        void onReportClick(String commentId, int position);
    }

    /**
     * The listener of a popup opened with a comment type; the first action is the delete.
     */
    public interface Listener2 {
        /**
         * Takes the same arguments as Listener.onDeleteClick, plus the comment type.
         */
        void onReplyClick(String commentId, int commentType, int position, int childrenNum);

        void onShieldClick(String commentId, int commentType, int position);

        void onReportClick(String commentId, int commentType, int position);
    }
}
