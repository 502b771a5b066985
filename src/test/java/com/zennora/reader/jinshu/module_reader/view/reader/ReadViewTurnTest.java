/*
 * Drives ReadView with synthetic touch events on a 1000×1600 view. A recording helper captures the
 * calls ReadView makes back to the reading screen. Each gesture is followed by stopScroll, so the
 * next gesture starts with no turn running. Each test compares the recorded call names, in order.
 * At this width a tenth of the width is 100 px, and the thirds split at about 333 and 667 px.
 */
package com.zennora.reader.jinshu.module_reader.view.reader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * ReadView's turn rules: a drag commits a turn only past a tenth of the width, else the page is
 * put back; a tap on the right third turns forward, on the left third back, in the middle opens
 * the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadViewTurnTest {
    /** Records what ReadView asks of the reading screen; every page may turn. */
    static class RecordingHelper implements ReadView.ReadViewHelper {
        /**
         * Call names in the order ReadView made them. Each test clears it or reads it once.
         */
        final List<String> calls = new ArrayList<>();

        public void onSizeReady(ReadView view, int width, int height) { }
        public void onPageSizeChanged() { }
        public boolean onScroll(MotionEvent a, MotionEvent b, float dx, float dy) { return false; }
        public void onTurnAnimationEnd(boolean pendingTurn, AnimationProvider.Direction direction) { }
        public boolean isTapIntercepted(float x, float y) { return false; }
        public void onTouchRelease(MotionEvent event) { }
        /**
         * A tap in the middle reaches here instead of turning a page.
         */
        public void onCenterTap(float x, float y) { calls.add("menu"); }
        public boolean beginNextTurn(Canvas canvas, Canvas shownCanvas) { return false; }
        public boolean beginPrevTurn(Canvas canvas, Canvas shownCanvas) { return false; }
        public void prepareNextPage(Canvas canvas, Canvas shownCanvas, int type) { }
        public void preparePrevPage(Canvas canvas, Canvas shownCanvas, int type) { }
        /**
         * Called when a short drag puts the page back. It is recorded so its order against the
         * animation call can be checked.
         */
        public void restorePage(Canvas canvas, Canvas shownCanvas, boolean cancelled) { calls.add("restore"); }
        /**
         * Records the direction and whether the page really turns, such as "next turn" or "next
         * back".
         */
        public void startTurnAnimation(AnimationProvider.Direction direction, boolean turnPage, int duration) {
            calls.add(direction + (turnPage ? " turn" : " back"));
        }
        public boolean hasNext() { return true; }
        public boolean hasPrevious() { return true; }
        public void onLongPressAt(float x, float y) { }
        public boolean isPageLocked() { return false; }
        public boolean onUpEvent(MotionEvent event, boolean centerTapped) { return false; }
        public boolean isTapEnabled() { return true; }
    }

    private ReadView readView;
    private RecordingHelper helper;

    /**
     * Measures and lays out the view at a fixed 1000×1600, so the width-based thresholds have
     * known pixel values.
     */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        readView = new ReadView(activity);
        helper = new RecordingHelper();
        readView.setHelper(helper);
        parent.addView(readView, new FrameLayout.LayoutParams(1000, 1600));
        activity.setContentView(parent);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1600);
    }

    /**
     * One drag is a down, four even moves 20 ms apart, and an up at 120 ms, all at y = 800. Only
     * the horizontal distance varies.
     */
    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        readView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 800, 0));
        // For 900 to 600 the step is −75, so the moves reach 825, 750, 675 and 600.
        float step = (toX - fromX) / 4;
        for (int i = 1; i <= 4; i++) {
            readView.onTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, fromX + step * i, 800, 0));
        }
        readView.onTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, 800, 0));
    }

    /**
     * A tap is a down and an up at the same point 50 ms apart, with no move in between.
     */
    private void tap(float x) {
        long t = SystemClock.uptimeMillis();
        readView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 800, 0));
        readView.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 800, 0));
    }

    @Test
    public void dragPastATenthTurnsShorterPutsThePageBack() {
        // A 300 px leftward drag is past the 100 px tenth, so the next page turns.
        drag(900, 600);
        assertEquals(List.of("next turn"), helper.calls);
        helper.calls.clear();
        // Stops the running turn so the following drag is not taken as part of it.
        readView.stopScroll();
        // Only 60 px, under the 100 px tenth: the page is restored first, then animated back.
        drag(900, 840);
        assertEquals(List.of("restore", "next back"), helper.calls);
        helper.calls.clear();
        readView.stopScroll();
        // A rightward drag of 300 px turns to the previous page.
        drag(100, 400);
        assertEquals(List.of("prev turn"), helper.calls);
    }

    @Test
    public void tapsTurnBySideAndOpenTheMenuInTheMiddle() {
        // 900 lies in the right third (above about 667), so it turns forward. 100 lies in the left
        // third and turns back. 500 lies in the middle and opens the menu.
        tap(900);
        readView.stopScroll();
        tap(100);
        readView.stopScroll();
        tap(500);
        assertEquals(List.of("next turn", "prev turn", "menu"), helper.calls);
    }
}
