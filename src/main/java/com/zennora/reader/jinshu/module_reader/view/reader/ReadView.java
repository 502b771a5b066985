/*
 * Implements a page-turning reader view that keeps two off-screen bitmaps and draws them through
 * an AnimationProvider, while a ReadViewHelper supplies page content and decides what each gesture
 * may do. Touches go from onTouchEvent into a GestureDetector. Its onDown, onScroll and
 * onSingleTapUp callbacks pick a turn direction, ask the helper to begin and prepare the page on
 * the two canvases, and move the provider's touch point; handleTouchUp finishes a drag by
 * committing the turn or animating it back. The shared Scroller drives the rest of the motion
 * through computeScroll, which reports the end of the turn to the helper. onSizeChanged and
 * rebuildBitmaps replace the bitmaps, canvases and provider together, so the helper must be set
 * before layout, and drawing does nothing until bitmaps exist.
 */
package com.zennora.reader.jinshu.module_reader.view.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.LeftRightCoverAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.LeftRightSlideAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.NoneAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.SimulationAnimation;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own GestureDetector listener: the detector built in init sends onDown, onScroll,
 * onSingleTapUp and onLongPress back into this instance.
 */
public class ReadView extends View implements GestureDetector.OnGestureListener {

    /**
     * Per-step scroll delta in pixels, compared with the detector's distanceX or distanceY, that a
     * drag's first step must pass to count as a backward turn; any smaller or opposite first step
     * is treated as a forward drag.
     */
    public static final int SCROLL_TRIGGER_DISTANCE = 10;
    /**
     * Overlays passed to the provider's drawMove on every animated frame; addCoverControl keeps
     * entries unique.
     */
    public final List<ReaderCoverControl> coverControls = new ArrayList<>();
    public AnimationProvider animationProvider;
    public Scroller scroller;
    public int viewWidth;
    public int viewHeight;
    /**
     * Total finger travel needed on release to commit a drag turn; each accepted resize resets it
     * to one tenth of the width, e.g. 1080 px wide gives 108.
     */
    public int swipeThreshold = 100;
    /**
     * Stays zero until a layout sees both measured sizes non-zero, which is what limits how often
     * onLayout calls helper.onSizeReady.
     */
    public int lastMeasuredHeight = 0;
    public int lastMeasuredWidth = 0;
    /**
     * While true, onTouchEvent drops gestures; it is cleared on every up or cancel before that
     * check, so the releasing event itself is still processed.
     */
    public boolean menuAutoHidding;
    /**
     * Drawn through animationCanvas and handed to each provider as its first bitmap; secondBitmap
     * pairs with shownCanvas the same way.
     */
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    /**
     * Both canvases are replaced together with their bitmaps and are passed to every helper begin,
     * prepare and restore call.
     */
    public Canvas animationCanvas;
    public Canvas shownCanvas;
    /**
     * Position of the current sequence's ACTION_DOWN, which handleTouchUp subtracts from the
     * release point.
     */
    public float downX;
    public float downY;
    /**
     * Selects drawMove over drawStatic in onDraw; cleared when the Scroller reaches its final
     * point or is aborted.
     */
    public boolean animationRunning = false;
    /**
     * Passed to onTurnAnimationEnd: true after a release that animates the page back, false once a
     * turn is committed.
     */
    public boolean pendingTurn = false;
    /**
     * While true, onTouchEvent returns false before any gesture work, though helper.onTouchRelease
     * still sees up and cancel.
     */
    public boolean topAnimationDoing;
    /**
     * -1 until createAnimation runs, so the first setPageMode with any real mode builds a
     * provider.
     */
    public int currentPageMode = -1;
    @ColorInt
    public int cornerFillColor = Color.BLACK;
    public boolean touching = false;
    /**
     * 是否为横向翻页（左右翻页）
     */
    public boolean horizontal = true;
    /**
     * Holds the helper's beginNextTurn or beginPrevTurn result; while true every turn path returns
     * before preparing a page. Only the release handling in onTouchEvent clears it.
     */
    public boolean animationBlocked;
    /**
     * The prepared flags make the begin call run once per direction until an animation ends, is
     * aborted, or the touch is released.
     */
    public boolean prevPrepared = false;
    public boolean nextPrepared = false;

    /**
     * Set whenever a begin call is made; cleared at the end or abort of a turn animation, but only
     * when a helper is present.
     */
    public boolean preparing = false;
    public GestureDetector gestureDetector;
    /**
     * Latched on the first onScroll of a drag so the direction chosen then holds for the whole
     * drag; onDown resets it.
     */
    public boolean scrollDecided = false;
    /**
     * Whether the latched direction has a page to reach; handleTouchUp stops early without it.
     */
    public boolean canTurnPage = false;
    public ReadViewHelper helper = null;
    /**
     * Set by a center tap so the handleTouchUp for the same release returns at once instead of
     * finishing a turn.
     */
    public boolean centerTapped = false;
    /**
     * Height change, 80 dp in pixels, below which onSizeChanged keeps the current bitmaps once a
     * height is known.
     */
    public final int minResizeDelta = ScreenUtils.dp2px(80.0f);
    /**
     * When 1, new bitmaps use ARGB_4444 instead of the ReaderSetting config; it takes effect at
     * the next allocation.
     */
    public int fromType = -1;
    /**
     * When true, any tap outside the center zone turns forward, including taps in the left third.
     */
    public boolean singleHandMode = false;

    /**
     * Every constructor ends in init, so scroller and gestureDetector exist before any touch or
     * computeScroll call.
     */
    public ReadView(Context context) {
        super(context);
        init(context, null);
    }

    public ReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 动画被打断，立即完成动画，恢复默认状态
     */
    public void stopScroll() {
        // Acts only while a turn animation is still moving. abortAnimation jumps the Scroller to
        // its end, and the same end bookkeeping as computeScroll runs so the helper still gets
        // onTurnAnimationEnd with the current pendingTurn.
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
            animationRunning = false;
            nextPrepared = false;
            prevPrepared = false;
            invalidate();
            if (helper != null) {
                preparing = false;
                helper.onTurnAnimationEnd(pendingTurn, animationProvider.getDirection());
            }
            // Places the provider's touch point at the scroll's end so its state matches the
            // finished position rather than the last animated frame.
            animationProvider.setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
        }
    }

    /**
     * An entry equal to one already present is skipped, so repeated registration leaves a single
     * entry.
     */
    public void addCoverControl(ReaderCoverControl control) {
        if (coverControls.contains(control)) return;
        coverControls.add(control);
    }

    /**
     * After this both bitmaps report recycled, so onDraw returns early until new bitmaps are
     * allocated, and turn paths hand the helper null canvases.
     */
    public void recycleBitmaps() {
        animationCanvas = null;
        shownCanvas = null;
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            firstBitmap.recycle();
        }
        if (secondBitmap != null && !secondBitmap.isRecycled()) {
            secondBitmap.recycle();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the Scroller is still moving; each step copies its
        // position into the provider, and invalidate requests the next frame until it returns
        // false.
        if (scroller.computeScrollOffset()) {
            float currX = scroller.getCurrX();
            float currY = scroller.getCurrY();
            animationProvider.setTouchPoint(currX, currY);
            // getCurrX and getFinalX are ints widened to float, so the equality is exact and fires
            // on the last step, where the turn is reported finished.
            if (scroller.getFinalX() == currX && scroller.getFinalY() == currY) {
                animationRunning = false;
                nextPrepared = false;
                prevPrepared = false;
                if (helper != null) {
                    preparing = false;
                    helper.onTurnAnimationEnd(pendingTurn, animationProvider.getDirection());
                }
            }
            invalidate();
        }
    }

    /**
     * Forward turn started in code: it places the start at the screen's right edge on the bottom
     * of the view, then follows the tap path with TYPE.none. It calls the helper without a null
     * check or hasNext check.
     */
    public void turnToNextPage() {
        animationProvider.setStartPoint(ScreenUtils.getScreenWidth(), viewHeight);
        animationProvider.setTouchPoint(ScreenUtils.getScreenWidth(), viewHeight);
        animationProvider.setDirection(AnimationProvider.Direction.next);

        // beginNextTurn runs only while nextPrepared is false; if an earlier call in this sequence
        // blocked the turn, the stored result stops this one too.
        if (!nextPrepared) {
            nextPrepared = true;
            preparing = true;
            animationBlocked = helper.beginNextTurn(animationCanvas, shownCanvas);
        }
        if (animationBlocked) return;

        helper.prepareNextPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.none.getValue());
        animationProvider.setCancel(false);
        // The duration returned by startAnimation is passed to the helper together with
        // turnPage=true.
        int duration = animationProvider.startAnimation();
        helper.startTurnAnimation(
                AnimationProvider.Direction.next,
                true,
                duration);
        pendingTurn = false;
        animationRunning = true;
        invalidate();
    }

    public void turnToPrevPage() {
        // Backward counterpart: the start is the left edge (x=0) on the bottom of the view, with
        // TYPE.none for preparation.
        animationProvider.setStartPoint(0, viewHeight);
        animationProvider.setTouchPoint(0, viewHeight);
        animationProvider.setDirection(AnimationProvider.Direction.prev);
        if (!prevPrepared) {
            prevPrepared = true;
            preparing = true;
            animationBlocked = helper.beginPrevTurn(animationCanvas, shownCanvas);
        }
        if (animationBlocked) return;

        helper.preparePrevPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.none.getValue());
        animationProvider.setCancel(false);
        int duration = animationProvider.startAnimation();
        helper.startTurnAnimation(
                AnimationProvider.Direction.prev,
                true,
                duration);
        pendingTurn = false;
        animationRunning = true;
        invalidate();
    }

    /**
     * Finishes a drag on release by comparing total travel since ACTION_DOWN with swipeThreshold.
     * The latched direction is either committed (pendingTurn false) or the helper restores the
     * page and the provider animates back (pendingTurn true); both start the Scroller, whose end
     * computeScroll reports.
     */
    public final void handleTouchUp(MotionEvent event) {
        // Returns before helper.onUpEvent, so onUpEvent is never called with centerTapped true.
        if (centerTapped) {
            centerTapped = false;
            return;
        }

        if (helper != null) {
            helper.onUpEvent(event, centerTapped);
        }
        centerTapped = false;
        float upX = event.getX();
        float upY = event.getY();

        // Only a drag whose direction was latched in onScroll and that has a target page
        // continues; taps, blocked drags and drags at the first or last page stop here.
        if (!scrollDecided || helper == null || !canTurnPage) return;

        float moveX = upX - downX;
        float moveY = upY - downY;

        if (animationProvider.getDirection() == AnimationProvider.Direction.next) {
            // The release point becomes the provider's touch point so the animation continues from
            // where the finger lifted.
            animationProvider.setTouchPoint(upX, upY);

            // Commits when the finger moved left, or up in vertical mode, by at least
            // swipeThreshold; e.g. threshold 108, down at x=800, up at x=650 gives moveX=-150, so
            // the turn completes.
            if ((horizontal && moveX < 0 && -moveX >= swipeThreshold)
                    || (!horizontal && moveY < 0 && -moveY >= swipeThreshold)) {
                animationProvider.setCancel(false);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.next,
                        true,
                        duration);
                pendingTurn = false;
                animationRunning = true;
                invalidate();
            } else if ((horizontal && moveX >= 0) || (!horizontal && moveY >= 0)) {
                animationProvider.setCancel(true);
                helper.restorePage(animationCanvas, shownCanvas, true);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.next,
                        false,
                        duration);
                animationRunning = true;
                pendingTurn = true;
                invalidate();
            } else {
                animationProvider.setCancel(true);
                helper.restorePage(animationCanvas, shownCanvas, true);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.next,
                        false,
                        duration);
                animationRunning = true;
                pendingTurn = true;
                invalidate();
            }
        } else if (animationProvider.getDirection() == AnimationProvider.Direction.prev) {
            // Mirror of the forward case: commits when the finger moved right, or down, by at
            // least swipeThreshold; e.g. down at x=200, up at x=350 with threshold 108 gives
            // moveX=150.
            if ((horizontal && moveX > 0 && moveX >= swipeThreshold)
                    || (!horizontal && moveY > 0 && moveY >= swipeThreshold)) {
                animationProvider.setCancel(false);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.prev,
                        true,
                        duration);
                pendingTurn = false;
                invalidate();
            } else if ((horizontal && moveX <= 0) || (!horizontal && moveY <= 0)) {
                animationProvider.setCancel(true);
                helper.restorePage(animationCanvas, shownCanvas, true);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.prev,
                        false,
                        duration);
                animationRunning = true;
                pendingTurn = true;
                invalidate();
            } else {
                animationProvider.setCancel(true);
                helper.restorePage(animationCanvas, shownCanvas, true);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.prev,
                        false,
                        duration);
                animationRunning = true;
                pendingTurn = true;
                invalidate();
            }
        }
    }

    /**
     * The linear interpolator gives turn animations a constant speed and the third argument turns
     * on Scroller flywheel; single-hand mode is read from ReaderSetting once here and later
     * changes come through setSingleHandMode.
     */
    public final void init(Context context, AttributeSet attrs) {
        //进行默认初始化
        scroller = new Scroller(context, new LinearInterpolator(), true);
        gestureDetector = new GestureDetector(context, this);
        singleHandMode = ReaderSetting.getInstance().isSingleHandMode();
    }

    public Canvas getAnimationCanvas() {
        return animationCanvas;
    }

    /**
     * Returns 0 while no provider exists yet.
     */
    public int getAnimationDurationTime() {
        if (animationProvider != null) {
            return animationProvider.getAnimationDurationTime();
        }
        return 0;
    }

    /**
     * This getter and getNextPage return null until createAnimation has made a provider.
     */
    public Bitmap getBgBitmap() {
        if (animationProvider == null) {
            return null;
        }
        return animationProvider.getBgBitmap();
    }

    public Bitmap getNextPage() {
        if (animationProvider == null) {
            return null;
        }
        return animationProvider.getNextBitmap();
    }

    public Canvas getShownCanvas() {
        return shownCanvas;
    }

    public boolean isAnimationRunning() {
        return animationRunning;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Splits the turn axis into thirds with strict bounds: for width 1080, only x strictly between
     * 360 and 720 is center; 360 and 720 themselves belong to the side zones.
     */
    public final boolean isCenterZone(float x, float y) {
        if (horizontal) {
            if (x <= viewWidth / 3.0f || x >= viewWidth * 2 / 3.0f) {
                return false;
            }
        } else {
            if (y <= viewHeight / 3.0f || y >= viewHeight * 2 / 3.0f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both boundaries count as side zones, so for any coordinate exactly one of the left, center
     * and right checks holds.
     */
    public boolean isRightZone(float x, float y) {
        if (horizontal) {
            if (x >= viewWidth * 2 / 3.0f) {
                return true;
            }
        } else {
            if (y >= viewHeight * 2 / 3.0f) {
                return true;
            }
        }
        return false;
    }

    public final boolean isLeftZone(float x, float y) {
        if (horizontal) {
            if (x <= viewWidth / 3.0f) {
                return true;
            }
        } else {
            if (y <= viewHeight / 3.0f) {
                return true;
            }
        }
        return false;
    }

    public boolean isTouching() {
        return touching;
    }

    public boolean isNextPrepared() {
        return nextPrepared;
    }

    public boolean isPrevPrepared() {
        return prevPrepared;
    }

    public boolean isTopAnimationDoing() {
        return topAnimationDoing;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Its true result is what gestureDetector.onTouchEvent returns for ACTION_DOWN, so
     * onTouchEvent claims the sequence; without a helper it returns false. A new touch aborts any
     * running turn through stopScroll and clears the per-drag decision.
     */
    @Override
    public boolean onDown(@NonNull MotionEvent motionEvent) {
        if (helper == null) {
            return false;
        }
        touching = true;
        stopScroll();
        downX = motionEvent.getX();
        downY = motionEvent.getY();
        scrollDecided = false;
        canTurnPage = false;
        return true;
    }

    /**
     * Returns early while either bitmap is missing or recycled, which covers the time before the
     * first size change and after recycleBitmaps. Once bitmaps exist a provider exists too, since
     * both allocation paths call createAnimation.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (secondBitmap == null || secondBitmap.isRecycled()
                || firstBitmap == null || firstBitmap.isRecycled()) {
            return;
        }
        if (animationRunning) {
            animationProvider.drawMove(canvas, coverControls);
        } else {
            animationProvider.drawStatic(canvas);
        }
    }

    /**
     * Records the measured size and calls helper.onSizeReady on each layout until both recorded
     * sizes are non-zero; the helper must be set by then.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (lastMeasuredHeight == 0 || lastMeasuredWidth == 0) {
            lastMeasuredHeight = getMeasuredHeight();
            lastMeasuredWidth = getMeasuredWidth();
            helper.onSizeReady(this, getWidth(), getHeight());
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        helper.onLongPressAt(motionEvent.getX(), motionEvent.getY());
    }

    /**
     * Uses the last size accepted by onSizeChanged as both default and cap, so an EXACTLY spec
     * decides; before any size change both are 0, so AT_MOST and UNSPECIFIED specs measure 0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(viewWidth, viewWidth, widthMeasureSpec);
        int height = measureDimension(viewHeight, viewHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Runs for each move of a drag. The helper's onScroll can consume the drag first; otherwise
     * the first call latches the direction and prepares the target page, and every later call only
     * moves the provider's touch point.
     */
    @Override
    public boolean onScroll(@NonNull MotionEvent firstEvent, @NonNull MotionEvent event, float distanceX, float distanceY) {
        if (helper == null || helper.onScroll(firstEvent, event, distanceX, distanceY)) {
            return true;
        }

        // distanceX is the previous position minus the current one, so a finger moving right gives
        // a negative value; e.g. moving 15 px right gives -15, past -10, which picks the backward
        // turn.
        if (!scrollDecided) {
            if (horizontal) {
                if (distanceX < -SCROLL_TRIGGER_DISTANCE) {
                    if (helper.hasPrevious()) {
                        // Stops ancestors from intercepting once a backward turn is possible; at
                        // the first page they are allowed to take the drag instead.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        animationProvider.setStartPoint(firstEvent.getX(), firstEvent.getY());
                        animationProvider.setDirection(AnimationProvider.Direction.prev);
                        animationProvider.setCancel(false);
                        if (!prevPrepared) {
                            prevPrepared = true;
                            preparing = true;
                            animationBlocked = helper.beginPrevTurn(animationCanvas, shownCanvas);
                        }
                        if (animationBlocked) return true;
                        helper.preparePrevPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        canTurnPage = true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        canTurnPage = false;
                    }
                } else {
                    // The forward branch calls beginNextTurn before asking hasNext, while the
                    // backward branch checks hasPrevious before beginPrevTurn.
                    if (!nextPrepared) {
                        nextPrepared = true;
                        preparing = true;
                        animationBlocked = helper.beginNextTurn(animationCanvas, shownCanvas);
                    }
                    if (animationBlocked) return true;
                    if (helper.hasNext()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        animationProvider.setStartPoint(firstEvent.getX(), firstEvent.getY());
                        animationProvider.setDirection(AnimationProvider.Direction.next);
                        helper.prepareNextPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        animationProvider.setCancel(false);
                        canTurnPage = true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        canTurnPage = false;
                    }
                }
                // A blocked begin returns before this line and leaves the direction undecided;
                // later calls in that direction reach the same stored result, since the prepared
                // flag skips a second begin call.
                scrollDecided = true;
            } else {
                // Vertical mode uses distanceY with the same rule but never changes parent
                // interception.
                if (distanceY < -SCROLL_TRIGGER_DISTANCE) {
                    if (helper.hasPrevious()) {
                        animationProvider.setStartPoint(firstEvent.getX(), firstEvent.getY());
                        animationProvider.setDirection(AnimationProvider.Direction.prev);
                        animationProvider.setCancel(false);
                        if (!prevPrepared) {
                            prevPrepared = true;
                            preparing = true;
                            animationBlocked = helper.beginPrevTurn(animationCanvas, shownCanvas);
                        }
                        if (animationBlocked) return true;
                        helper.preparePrevPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        canTurnPage = true;
                    } else {
                        canTurnPage = false;
                    }
                } else {
                    if (!nextPrepared) {
                        nextPrepared = true;
                        preparing = true;
                        animationBlocked = helper.beginNextTurn(animationCanvas, shownCanvas);
                    }
                    if (animationBlocked) return true;
                    if (helper.hasNext()) {
                        animationProvider.setStartPoint(firstEvent.getX(), firstEvent.getY());
                        animationProvider.setDirection(AnimationProvider.Direction.next);
                        helper.prepareNextPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.flip.getValue());
                        animationProvider.setCancel(false);
                        canTurnPage = true;
                    } else {
                        canTurnPage = false;
                    }
                }
                scrollDecided = true;
            }
        }

        // Undecided drags and drags with no page to reach are consumed without any animation.
        if (!scrollDecided || !canTurnPage) {
            return true;
        }

        // Each later step moves the page edge to the finger, and with animationRunning true onDraw
        // draws it with drawMove.
        animationProvider.setTouchPoint(event.getX(), event.getY());
        pendingTurn = false;
        animationRunning = true;
        invalidate();
        return true;
    }

    /**
     * The center third calls the helper's center action, the right third (or any non-center tap in
     * single-hand mode) turns forward, and the left third turns back. Returns true every time,
     * including when the helper intercepts or disables taps.
     */
    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
        touching = false;
        if (helper == null || helper.isTapIntercepted(motionEvent.getX(), motionEvent.getY())) {
            return true;
        }
        if (!helper.isTapEnabled()) {
            return true;
        }

        if (isCenterZone(motionEvent.getX(), motionEvent.getY())) {
            centerTapped = true;
            helper.onCenterTap(motionEvent.getX(), motionEvent.getY());
        } else if (isRightZone(motionEvent.getX(), motionEvent.getY()) || singleHandMode) {
            // beginNextTurn runs before hasNext and isPageLocked are checked, so a locked or final
            // page still gets its begin call; onTouchEvent clears nextPrepared again on release.
            if (!nextPrepared) {
                nextPrepared = true;
                preparing = true;
                animationBlocked = helper.beginNextTurn(animationCanvas, shownCanvas);
            }
            if (animationBlocked) return true;
            if (helper.hasNext()) {
                if (helper.isPageLocked()) {
                    return true;
                }
                // The tap's x with y at viewHeight, the bottom edge, is both start and touch point
                // for the click animation.
                animationProvider.setStartPoint(motionEvent.getX(), viewHeight);
                animationProvider.setTouchPoint(motionEvent.getX(), viewHeight);
                animationProvider.setDirection(AnimationProvider.Direction.next);
                helper.prepareNextPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.click.getValue());
                animationProvider.setCancel(false);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.next,
                        true,
                        duration);
                pendingTurn = false;
                animationRunning = true;
                invalidate();
            }
        } else if (isLeftZone(motionEvent.getX(), motionEvent.getY())) {
            // Backward taps check hasPrevious before beginPrevTurn, so no begin call happens on
            // the first page.
            if (helper.hasPrevious()) {
                animationProvider.setStartPoint(motionEvent.getX(), viewHeight);
                animationProvider.setTouchPoint(motionEvent.getX(), viewHeight);
                animationProvider.setDirection(AnimationProvider.Direction.prev);
                if (!prevPrepared) {
                    prevPrepared = true;
                    preparing = true;
                    animationBlocked = helper.beginPrevTurn(animationCanvas, shownCanvas);
                }
                if (animationBlocked) return true;
                helper.preparePrevPage(animationCanvas, shownCanvas, AnimationProvider.TYPE.click.getValue());
                animationProvider.setCancel(false);
                int duration = animationProvider.startAnimation();
                helper.startTurnAnimation(
                        AnimationProvider.Direction.prev,
                        true,
                        duration);
                pendingTurn = false;
                animationRunning = true;
                invalidate();
            }
        }
        return true;
    }

    /**
     * 尺寸变化的时候，会重新生成对应尺寸的bitmap
     *
     * @param w    current width
     * @param h    current height
     * @param oldw old width
     * @param oldh old height
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.d("小窗","onSizeChanged1: "+viewWidth+" - "+viewHeight);
        LogUtils.d("小窗","onSizeChanged2: "+w+" - "+h+" - "+oldw+" - "+oldh);
        LogUtils.d("小窗","onSizeChanged3: "+Math.abs(viewHeight - h)+" - "+minResizeDelta);
        // Reallocates only when the size differs from the last accepted one and either no height
        // is known or the height moved by at least minResizeDelta. With about 220 px (80 dp at
        // density 2.75), a 1920 px view shrinking to 1800 keeps its bitmaps and one shrinking to
        // 1600 gets new ones; width-only changes are ignored once a height is known.
        if (viewWidth != w || viewHeight != h) {
            if (viewHeight <= 0 || Math.abs(viewHeight - h) >= minResizeDelta) {
                //宽高为0时无法创建bitmap
                if (w > 0 && h > 0) {
                    viewWidth = w;
                    viewHeight = h;
                    swipeThreshold = w / 10;
                    // The old bitmaps are recycled only after their pixels are copied to the
                    // top-left of the new ones and createAnimation has rebuilt the provider on the
                    // new pair.
                    final Bitmap oldFirst = firstBitmap;
                    final Bitmap oldSecond = secondBitmap;
                    final Bitmap.Config config;
                    if (fromType == 1) {
                        // When fromType is 1, the config is ARGB_4444 at every SDK level, as in
                        // the rebuild path. Other sources use the config from ReaderSetting.
                        config = Bitmap.Config.ARGB_4444;
                    } else {
                        if (PageMode.useSecondaryConfig()) {
                            config = ReaderSetting.getInstance().getSecondaryBitmapConfig();
                        } else {
                            config = ReaderSetting.getInstance().getBitmapConfig();
                        }
                    }
                    firstBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
                    animationCanvas = new Canvas(firstBitmap);

                    if (oldFirst != null && !oldFirst.isRecycled()) {
                        animationCanvas.drawBitmap(oldFirst, 0, 0, null);
                    }

                    secondBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
                    shownCanvas = new Canvas(secondBitmap);
                    if (oldSecond != null && !oldSecond.isRecycled()) {
                        shownCanvas.drawBitmap(oldSecond, 0, 0, null);
                    }

                    // force is needed because the mode usually hasn't changed; each provider is
                    // built with a fixed bitmap pair and size.
                    createAnimation(currentPageMode, true);
                    if (oldFirst != null && !oldFirst.isRecycled()) {
                        oldFirst.recycle();
                    }
                    if (oldSecond != null && !oldSecond.isRecycled()) {
                        oldSecond.recycle();
                    }
                    // Dereferences the helper without a null check, like onLayout.
                    helper.onPageSizeChanged();
                }
            }
        }
    }

    /**
     * Every up or cancel reaches helper.onTouchRelease first, even if later checks refuse the
     * event. Release cleanup, meaning handleTouchUp plus clearing touching, animationBlocked and
     * the prepared flags, runs on both the detector path and the fall-through path, but not when
     * topAnimationDoing or menuAutoHidding returns early.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (helper != null && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            helper.onTouchRelease(event);
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            menuAutoHidding = false;
        }

        if (topAnimationDoing) {
            return false;
        }

        if (menuAutoHidding) {
            return false;
        }

        // When the detector consumes an up or cancel, release handling happens here before
        // returning true.
        if (gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                handleTouchUp(event);
                touching = false;
                animationBlocked = false;
                nextPrepared = false;
                prevPrepared = false;
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            touching = false;
            handleTouchUp(event);
            animationBlocked = false;
            nextPrepared = false;
            prevPrepared = false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {

    }

    /**
     * Flings are consumed with no effect; handleTouchUp decides the turn from total travel
     * instead.
     */
    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    /**
     * Clears the provider's cancel flag and reports whether it was set, as it is after a release
     * that animated back.
     */
    public boolean cancelPendingAnimation() {
        if (animationProvider.isCancel()) {
            animationProvider.setCancel(false);
            return true;
        }
        return false;
    }

    /**
     * EXACTLY takes the spec size, AT_MOST the smallest of default, spec and max, UNSPECIFIED the
     * smaller of default and max; e.g. default and max 1080 under AT_MOST 900 give 900. Any other
     * mode keeps defaultSize.
     */
    public final int measureDimension(int defaultSize, int max, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                result = Math.min(result, max);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(defaultSize, max);
                break;
        }
        return result;
    }

    public void setAnimationDurationTime(int duration) {
        if (animationProvider != null) {
            animationProvider.setAnimationDurationTime(duration);
        }
    }

    /**
     * Stored so any SimulationAnimation built later by createAnimation gets the color too; applied
     * at once only when the current provider is one.
     */
    public void setCornerFillColor(@ColorInt int color) {
        cornerFillColor = color;
        if (animationProvider != null && animationProvider instanceof SimulationAnimation) {
            ((SimulationAnimation) animationProvider).setCornerFillColor(color);
        }
    }

    public void setFromType(int type) {
        fromType = type;
    }

    public void setHelper(ReadViewHelper helper) {
        this.helper = helper;
    }

    public void setMenuAutoHidding(boolean menuAutoHidding) {
        this.menuAutoHidding = menuAutoHidding;
    }

    /**
     * Repeating the current mode keeps the existing provider and its state.
     */
    public void setPageMode(int mode) {
        createAnimation(mode, false);
    }

    public void setSingleHandMode(boolean singleHandMode) {
        this.singleHandMode = singleHandMode;
    }

    public void setTopAnimationDoing(boolean topAnimationDoing) {
        this.topAnimationDoing = topAnimationDoing;
    }

    /**
     * Maps mode 0 to NoneAnimation, 1 to LeftRightCoverAnimation, 2 to LeftRightSlideAnimation,
     * and 3 or any other value to SimulationAnimation. Every branch sets horizontal to true. The
     * new provider gets the bitmaps current at call time, which are null before the first size
     * change.
     */
    public void createAnimation(int mode, boolean force) {
        if (currentPageMode == mode && !force) {
            return;
        }
        currentPageMode = mode;

        switch (mode) {
            case 1:
                animationProvider = new LeftRightCoverAnimation(
                        firstBitmap,
                        secondBitmap,
                        viewWidth,
                        viewHeight,
                        this);
                horizontal = true;
                break;
            case 0:
                animationProvider = new NoneAnimation(
                        firstBitmap,
                        secondBitmap,
                        viewWidth,
                        viewHeight,
                        this);
                horizontal = true;
                break;
            case 3:
                SimulationAnimation simulationAnimation =
                        new SimulationAnimation(
                                firstBitmap,
                                secondBitmap,
                                viewWidth,
                                viewHeight,
                                this);
                animationProvider = simulationAnimation;
                simulationAnimation.setCornerFillColor(cornerFillColor);
                horizontal = true;
                break;
            case 2:
                animationProvider = new LeftRightSlideAnimation(
                        firstBitmap,
                        secondBitmap,
                        viewWidth,
                        viewHeight,
                        this);
                horizontal = true;
                break;
            default:
                animationProvider = new SimulationAnimation(
                        firstBitmap,
                        secondBitmap,
                        viewWidth,
                        viewHeight,
                        this);
                horizontal = true;
                break;
        }
        // Each new provider gets the same Scroller, so computeScroll and stopScroll keep driving
        // whichever provider is current.
        animationProvider.setScroller(scroller);
    }

    /**
     * Reallocates both bitmaps at the current size, so a changed fromType or ReaderSetting config
     * takes effect. It copies the old pixels, rebuilds the provider and returns at once before
     * onSizeChanged has made the first pair. Unlike onSizeChanged it does not call
     * helper.onPageSizeChanged.
     */
    public void rebuildBitmaps() {
        if (firstBitmap == null || secondBitmap == null) {
            return;
        }
        final Bitmap oldFirst = firstBitmap;
        final Bitmap oldSecond = secondBitmap;
        LogUtils.d("tagReaderOak","onSizeChange: "+ ReaderSetting.getInstance().getConfigInfo());
        final Bitmap.Config config;
        if (fromType == 1) {
            config = Bitmap.Config.ARGB_4444;
        } else {
            if (PageMode.useSecondaryConfig()) {
                config = ReaderSetting.getInstance().getSecondaryBitmapConfig();
            } else {
                config = ReaderSetting.getInstance().getBitmapConfig();
            }
        }
        firstBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
        animationCanvas = new Canvas(firstBitmap);

        // Bitmaps already recycled, e.g. by recycleBitmaps, are not copied, so the new pair starts
        // empty.
        if (!oldFirst.isRecycled()) {
            animationCanvas.drawBitmap(oldFirst, 0, 0, null);
        }

        secondBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config);
        shownCanvas = new Canvas(secondBitmap);

        if (!oldSecond.isRecycled()) {
            shownCanvas.drawBitmap(oldSecond, 0, 0, null);
        }

        createAnimation(currentPageMode, true);
        if (!oldFirst.isRecycled()) {
            oldFirst.recycle();
        }
        if (!oldSecond.isRecycled()) {
            oldSecond.recycle();
        }
    }

    /**
     * Callbacks the view uses to get page content and report gestures. Each begin, prepare and
     * restore call receives both canvases, and a true result from onScroll or isTapIntercepted
     * consumes the gesture.
     */
    public interface ReadViewHelper {
        void onSizeReady(ReadView view, int width, int height);

        void onPageSizeChanged();

        boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY);

        /**
         * pendingTurn is true when the finished animation followed a cancelled drag, false after a
         * committed turn.
         */
        void onTurnAnimationEnd(boolean pendingTurn, AnimationProvider.Direction direction);

        boolean isTapIntercepted(float x, float y);

        void onTouchRelease(MotionEvent event);

        void onCenterTap(float x, float y);

        /**
         * Returning true from either begin method blocks turning until the touch is released.
         */
        boolean beginNextTurn(Canvas canvas, Canvas shownCanvas);

        boolean beginPrevTurn(Canvas canvas, Canvas shownCanvas);

        /**
         * type is a TYPE value: flip for drags, click for taps, none for turnToNextPage and
         * turnToPrevPage.
         */
        void prepareNextPage(Canvas canvas, Canvas shownCanvas, int type);

        void preparePrevPage(Canvas canvas, Canvas shownCanvas, int type);

        void restorePage(Canvas canvas, Canvas shownCanvas, boolean cancelled);

        void startTurnAnimation(AnimationProvider.Direction direction, boolean turnPage, int duration);

        boolean hasNext();

        boolean hasPrevious();

        void onLongPressAt(float x, float y);

        boolean isPageLocked();

        /**
         * handleTouchUp always passes false here, since a center tap returns before this call.
         */
        boolean onUpEvent(MotionEvent event, boolean centerTapped);

        boolean isTapEnabled();
    }
}
