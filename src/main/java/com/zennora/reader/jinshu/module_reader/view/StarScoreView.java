/*
 * Draws five stars in equal cells across the view's width and lights the first starNum of them. A
 * touch maps the finger's x to a score by cell: down and move only relight the stars, while
 * lifting the finger also fires a click and reports the score to the listener. setStarNum clamps
 * any value to 0..5 and redraws, so a stored score can be shown without a touch.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars to score a book: a tap or a drag picks how many are lit, and the listener hears the
 * score when the finger lifts. Its listener is handed the view as soon as it is set.
 */
public class StarScoreView extends View {

    /**
     * Star count; onMeasure, onDraw and the touch mapping all multiply or divide by it.
     */
    public static final int MAX_STARS = 5;

    public interface Listener {
        /** The listener was set on this view (to keep it and show the stored score). */
        void onStarScoreBound(StarScoreView starScoreView);

        /** The user picked a score, 1 to 5. */
        void onStarScoreChanged(StarScoreView starScoreView, int score);
    }

    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private Listener listener;
    /**
     * Stars lit, kept in 0..MAX_STARS by setStarNum; 0 lights none, a value a touch can never
     * pick.
     */
    private int starNum;

    public StarScoreView(Context context) {
        this(context, null);
    }

    public StarScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        litPaint.setColor(Color.parseColor("#FFFFB300"));
        dimPaint.setColor(Color.parseColor("#FFDDDDDD"));
    }

    /**
     * The listener is called back inside this call, so it must be ready to read or set the score
     * before setListener returns; null just clears it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onStarScoreBound(this);
        }
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        // Out-of-range input is clamped rather than rejected: 7 becomes 5 and -2 becomes 0.
        this.starNum = Math.max(0, Math.min(MAX_STARS, starNum));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 24dp square and the width for five in a row; resolveSize lets the
        // parent's spec override either.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * MAX_STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Bailing out when disabled or not yet laid out keeps the division by the width below from
        // dividing by zero.
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        // Cell index rounded up: on a 500px view x=120 gives ceil(1.2)=2 and x=100 gives 1; x=0 or
        // past the edge is clamped next into 1..5.
        int score = (int) Math.ceil(event.getX() * MAX_STARS / getWidth());
        score = Math.max(1, Math.min(MAX_STARS, score));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setStarNum(score);
                return true;
            // Only the lift reports to the listener, so a drag relights stars without a score per
            // move.
            case MotionEvent.ACTION_UP:
                setStarNum(score);
                performClick();
                if (listener != null) {
                    listener.onStarScoreChanged(this, score);
                }
                return true;
            default:
                // Other actions, such as a cancel, keep whatever the drag lit and tell the
                // listener nothing.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) MAX_STARS;
        // 45% of the smaller of cell width and height, so each star fits its cell with a margin.
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < MAX_STARS; i++) {
            // Star i is lit when i < starNum: a score of 3 lights indices 0, 1 and 2.
            drawStar(canvas, cell * i + cell / 2, getHeight() / 2f, radius, i < starNum ? litPaint : dimPaint);
        }
    }

    /**
     * Rebuilds the reused starPath as ten points alternating between the full radius and 0.4 of
     * it.
     */
    private void drawStar(Canvas canvas, float centerX, float centerY, float radius, Paint paint) {
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            // Points are 36 degrees apart from -90 degrees, so point 0 sits straight above the
            // centre, as screen y grows downward.
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float r = point % 2 == 0 ? radius : radius * 0.4f;
            float x = centerX + (float) (r * Math.cos(angle));
            float y = centerY + (float) (r * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        canvas.drawPath(starPath, paint);
    }
}
