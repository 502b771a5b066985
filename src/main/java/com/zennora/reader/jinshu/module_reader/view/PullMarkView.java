package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPullMarkBinding;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

/**
 * The hint above the page while it is pulled down to set or remove a bookmark. States:
 * {@link #STATE_NONE} hidden, {@link #STATE_PULL_ADD}/{@link #STATE_RELEASE_ADD} pulling a page
 * without a mark, {@link #STATE_PULL_REMOVE}/{@link #STATE_RELEASE_REMOVE} a page with one. A pull
 * let go in a release state (the hint goes back to none from it) tells the listener, with the
 * page's bookmark, that the mark is to be added or removed.
 */
public class PullMarkView extends FrameLayout {

    public interface Listener {
        void onMarkChanged(BookMarkEntity mark);
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_PULL_ADD = 1;
    public static final int STATE_RELEASE_ADD = 2;
    public static final int STATE_PULL_REMOVE = 3;
    public static final int STATE_RELEASE_REMOVE = 4;

    public final ReaderPullMarkBinding binding;
    public Listener listener;
    /** The bookmark of the page on screen, or null when it has none. */
    public BookMarkEntity mark;
    private int state = STATE_NONE;

    public PullMarkView(@NonNull Context context) {
        this(context, null);
    }

    public PullMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ReaderPullMarkBinding.inflate(LayoutInflater.from(context), this, true);
        setState(STATE_NONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMarkProgress(BookMarkEntity mark) {
        this.mark = mark;
    }

    public void setState(int state) {
        int previous = this.state;
        this.state = state;
        if (state == STATE_NONE && (previous == STATE_RELEASE_ADD || previous == STATE_RELEASE_REMOVE) && listener != null) {
            listener.onMarkChanged(mark);
        }
        int text;
        switch (state) {
            case STATE_PULL_ADD:
                text = R.string.reader_pull_mark_add;
                break;
            case STATE_RELEASE_ADD:
                text = R.string.reader_release_mark_add;
                break;
            case STATE_PULL_REMOVE:
                text = R.string.reader_pull_mark_remove;
                break;
            case STATE_RELEASE_REMOVE:
                text = R.string.reader_release_mark_remove;
                break;
            default:
                setVisibility(View.GONE);
                return;
        }
        binding.markTv.setText(text);
        binding.markTv.setTextColor(PageMode.getTextColor());
        setVisibility(View.VISIBLE);
    }
}
