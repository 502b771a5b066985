package com.zennora.reader.jinshu.module_reader.view.gold;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_reader.database.entities.ReaderTaskBean;

/**
 * The gold reading task in a page's header: "read N minutes for gold" (show type 1: a tap opens
 * the gold centre), "collect gold" once the minutes are read (show type 2: a tap collects), or
 * the special task's text. Hidden with no task.
 */
public class GoldTaskView extends AppCompatTextView {
    public static final int SHOW_NONE = 0;
    public static final int SHOW_TASK = 1;
    public static final int SHOW_REWARD = 2;

    public interface Listener {
        void onGoldTaskClick(int type);

        void onGoldTaskRefresh(GoldTaskView view);
    }

    private Listener listener;
    private ReaderTaskBean.ReadTask readTask;
    private ReaderTaskBean.ReadSpecialTaskBean specialTask;
    private int showType = SHOW_NONE;

    public GoldTaskView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        // Pages draw it without adding it to a parent: a new text lays it out by these params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getShowType() {
        return showType;
    }

    public void setReadTaskBean(ReaderTaskBean.ReadTask task) {
        readTask = task;
        specialTask = null;
        refresh();
    }

    public void setReadTaskBean(ReaderTaskBean.ReadSpecialTaskBean task) {
        specialTask = task;
        readTask = null;
        refresh();
    }

    /** Shows the task held: a finished read task (status 1) offers its reward. */
    public void refresh() {
        if (specialTask != null) {
            showType = SHOW_TASK;
            setText("阅读" + specialTask.taskDuration / 60 + "分钟领奖励");
        } else if (readTask != null) {
            showType = readTask.status == 1 ? SHOW_REWARD : SHOW_TASK;
            setText(showType == SHOW_REWARD ? "领取金币" : "读" + readTask.minute + "分钟领金币");
        } else {
            showType = SHOW_NONE;
        }
        refreshState();
    }

    /** Visible only with a task to show to a signed-in reader. */
    public void refreshState() {
        setVisibility(showType != SHOW_NONE && UserAccountUtils.isLogin() ? VISIBLE : GONE);
    }

    /**
     * Shows the task held again, for the reader as signed in now (the reader calls it from its
     * onGoldTaskRefresh, so it must not call that back).
     */
    public void refreshTask() {
        refresh();
    }
}
