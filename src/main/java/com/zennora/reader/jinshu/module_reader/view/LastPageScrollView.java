package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * The scrolling body of the book-end page. It tells its listener once when the recommended books
 * come into sight, and turns a tap on the recommended book's first chapter into a click: on its
 * title to read it from the first chapter, on its text to read on past it.
 */
public class LastPageScrollView extends NestedScrollView {

    public interface Listener {
        /** The listener was set on this view. */
        void onScrollViewBound(LastPageScrollView scrollView);

        /** The recommended books came into sight (once). */
        void onRecommendShown();

        /** The shown first chapter's text was tapped. */
        void onContinueReadClick();

        /** The shown first chapter's title was tapped. */
        void onFirstChapterClick();
    }

    public Listener listener;
    public boolean recommendShown;
    public final GestureDetector tapDetector;

    public LastPageScrollView(@NonNull Context context) {
        this(context, null);
    }

    public LastPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                onTap(e.getRawX(), e.getRawY());
                return false;
            }
        });
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> checkRecommendShown());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onScrollViewBound(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        checkRecommendShown();
    }

    public final void checkRecommendShown() {
        View recommend = findViewById(R.id.recommend_list);
        if (recommendShown || listener == null || recommend == null || recommend.getVisibility() != View.VISIBLE) {
            return;
        }
        if (recommend.getLocalVisibleRect(new Rect())) {
            recommendShown = true;
            listener.onRecommendShown();
        }
    }

    public final void onTap(float rawX, float rawY) {
        if (listener == null) {
            return;
        }
        if (isHit(R.id.first_chapter_name, rawX, rawY)) {
            listener.onFirstChapterClick();
        } else if (isHit(R.id.first_chapter_view, rawX, rawY)) {
            listener.onContinueReadClick();
        }
    }

    public final boolean isHit(int id, float rawX, float rawY) {
        View view = findViewById(id);
        Rect rect = new Rect();
        return view != null && view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains((int) rawX, (int) rawY);
    }
}
