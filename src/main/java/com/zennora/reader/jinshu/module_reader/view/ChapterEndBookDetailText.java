package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The description of the book recommended at a chapter's end. It stands on the reader page, so
 * it passes the page's gestures on: a swipe to the left turns to the next page, to the right to
 * the previous one, a swipe too short to turn cancels, and a tap opens the book.
 */
public class ChapterEndBookDetailText extends AppCompatTextView {

    public interface Listener {
        void turnToPrevPage();

        void onNextPage();

        void onCancelPage();

        void onReadClick();

        /** The finger moved dx from where it went down: the host moves with the page. */
        void setTranslationXReferPageType(int dx);

        /** The gesture ended (after its turn, cancel or tap). */
        void onSlideEnd();
    }

    private final int touchSlop;
    private Listener listener;
    private float downX;
    private float downY;

    public ChapterEndBookDetailText(Context context) {
        this(context, null);
    }

    public ChapterEndBookDetailText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.setTranslationXReferPageType((int) (event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    listener.onReadClick();
                } else if (Math.abs(dx) < getWidth() / 4f) {
                    listener.onCancelPage();
                } else if (dx > 0) {
                    listener.turnToPrevPage();
                } else {
                    listener.onNextPage();
                }
                listener.onSlideEnd();
                return true;
            case MotionEvent.ACTION_CANCEL:
                listener.onCancelPage();
                listener.onSlideEnd();
                return true;
            default:
                return true;
        }
    }
}
