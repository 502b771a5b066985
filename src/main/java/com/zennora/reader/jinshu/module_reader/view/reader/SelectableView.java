/*
 * Overlays a reader page with text selection. It turns the page's laid-out lines and font metrics
 * into cached line and character rectangles per page, then maps touches onto line and character
 * indexes. The selection lives in selectionInfo, and every change goes through updateSelection,
 * which rebuilds selectedRects and hands them to the fragment. Two CursorHandle popups, a
 * ShaderView magnifier and an OperateWindow menu are created lazily and dropped by release.
 * Dragging a handle to a page edge queues a delayed turn; switchPage rebuilds the rectangles and
 * replays the drag, while anchorPage and the original snapshot keep the starting page's part.
 * setPageData must run first.
 */
package com.zennora.reader.jinshu.module_reader.view.reader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.SelectTextBean;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.utils.NewReaderBgUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.model.SeparateInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

/**
 * Holds all selection state for the pages it is given. Callers feed pages through setPageData and
 * switchPage, and begin a selection with startSelectionAt, selectSummaryRange or selectLines.
 */
public class SelectableView extends View {

    public static final String TAG = "SelectableViewTag";
    /**
     * Status value for update and updateOnPageTurn. When the drag point lies on no line, 1 snaps
     * to the page's first line and 2 snaps to its last line; 0 (a plain drag) leaves the handle
     * where it is.
     */
    public static final int TURN_FORWARD = 1;
    public Context context;
    /**
     * Page on which the selection began. setPageData makes it equal to currentPage and switchPage
     * leaves it alone, so comparing the two tells update and buildSelectText which side of the
     * start page the dragged handle is on.
     */
    public int anchorPage;// 锚点页码

    /**
     * Colour of both handles, read once at construction.
     */
    public final int selectionColor;
    /**
     * Only read by the constructor; changing it later does not resize handleWidth.
     */
    public int handleSizeDp = 10;
    /**
     * Knob diameter in pixels; CursorHandle halves it to get the knob radius.
     */
    public final int handleWidth;
    /**
     * 8dp gap that OperateWindow keeps between the menu and the screen edges or the selected text.
     */
    public final int handleOffset;

    /**
     * Keyed by page index: one rectangle per line, from the text's left edge (after any indent) to
     * the right edge of the text column. findLineIndexAt hit-tests these.
     */
    public final Map<Integer, List<RectF>> lineRects = new HashMap<>();

    // 触摸识别的每个字符的坐标
    public final Map<Integer, List<List<RectF>>> charTouchRects = new HashMap<>();

    // 每个字符的坐标
    public final Map<Integer, List<List<RectF>>> charRects = new HashMap<>();

    /**
     * Delays page turns while a handle rests at a page edge; it holds this view only weakly.
     */
    public final SelectableHandle handler;
    /**
     * Page image the magnifier samples. It is read only when updateShader runs, so a new bitmap
     * shows up only after a new selection starts.
     */
    public Bitmap pageBitmap;
    public String bookId;
    public String chapterId;
    /**
     * Page whose rectangles are in use; switchPage moves it while anchorPage stays put.
     */
    public int currentPage;

    // 用于展示选中的矩形区域
    public List<RectF> selectedRects = new ArrayList<>();

    /**
     * Held weakly so this view does not keep the fragment alive; every use checks for null and
     * isBindingReady.
     */
    public WeakReference<ReadBookFragment> fragmentRef;

    /**
     * Saved summary matching the current selection, set by OperateWindow.showWithSelection. When
     * it is non-null the menu offers delete and comment instead of study.
     */
    public ReadSummaryBean.ReadSummaryItemBean summaryItem;
    /**
     * Text and chapter range built by buildSelectText or supplied by selectSummaryRange.
     * dismissSelection does not clear it, so menu handlers can still read it after dismissing.
     */
    public SelectTextBean selectText;

    /**
     * Written by the handles and the entry methods; read by the menu, computeSelectedRects and
     * checkPageTurn.
     */
    public final SelectionInfo selectionInfo = new SelectionInfo();

    /**
     * Snapshot of the selection, taken whenever a handle moves on the anchor page. update restores
     * from it when the drag comes back onto that page, and buildSelectText uses it for the anchor
     * page's share of a multi-page selection.
     */
    public static class OriginalSelectionInfo {
        public int startLine;
        public int endLine;
        public int startOffset;
        public int endOffset;
        public float[] startPosition;
        public float[] endPosition;
    }

    /**
     * Offsets index the current page's character-rectangle rows, which leave out a line's two
     * leading full-width spaces. endOffset is exclusive, so a single character c has start c and
     * end c + 1. startPosition is the (left, bottom) of the first character and endPosition the
     * (right, bottom) of the last; the two heights size the handles.
     */
    public static class SelectionInfo {
        public int startLine, endLine, startOffset, endOffset;
        public float[] startPosition, endPosition;
        public float startRectH, endRectH;
        public String selectedText;

        public final OriginalSelectionInfo original = new OriginalSelectionInfo();
    }


    // 放大镜编辑框
    public class ShaderView extends View {
        /**
         * Given in dp here and converted to pixels by the constructor. The popup and the drawable
         * are 2 × radius square.
         */
        public int radius = 50;
        public int touchX, touchY;
        public final PopupWindow popup;
        public ShapeDrawable drawable;
        public final Matrix shaderMatrix = new Matrix();
        /**
         * Also in dp until the constructor converts it. It keeps the magnifier popup this far from
         * the screen's sides and top.
         */
        public int edgeMargin = 24;
        public Path clipPath;
        public Paint paint;

        public ShaderView() {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clipPath = new Path();
            paint = new Paint();
            this.radius = ScreenUtils.dp2px(radius);
            this.edgeMargin = ScreenUtils.dp2px(edgeMargin);
            popup = new PopupWindow(this);
            // With clipping disabled the popup may extend past the screen, so show and updatePopup
            // clamp its position themselves.
            popup.setClippingEnabled(false);
            popup.setWidth(2 * radius);
            popup.setHeight(2 * radius);
        }

        /**
         * Centres the popup on x and places it one full diameter above y. It is pulled left when
         * it would cross the right screen edge and down to 0 at the top. Example with radius 150
         * px on a 1080 px screen: x = 1000 gives origin 850, whose right edge 1150 overflows, so
         * the origin becomes 780.
         */
        public void show(int x, int y) {
            moveMagnifier(x, y);
            int originX = x - radius;
            int screenWidth = SelectableView.this.screenWidth;
            if (originX + 2 * radius > screenWidth) {
                originX = screenWidth - 2 * radius;
            }
            int originY = y - 2 * radius;
            if (originY < 0) {
                originY = 0;
            }

            popup.setElevation(8);
            popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, originX, originY);
        }

        public void hide() {
            popup.dismiss();
        }

        /**
         * Rebuilds the oval drawable from pageBitmap with a clamped shader. A missing or recycled
         * bitmap leaves drawable null, and then moveMagnifier and onDraw draw nothing.
         */
        public void updateShader() {
            if (pageBitmap == null || pageBitmap.isRecycled()) {
                drawable = null;
                return;
            }
            BitmapShader shader = new BitmapShader(pageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            drawable = new ShapeDrawable(new OvalShape());
            drawable.getPaint().setShader(shader);
            drawable.setBounds(0, 0, 2 * radius, 2 * radius);
        }

        /**
         * Stores the point even when there is no drawable. The shader matrix only translates, by
         * (radius − touch), so no zoom is applied. The drawable's bounds are centred on the touch
         * point, and onDraw shifts them back into the popup.
         */
        public void moveMagnifier(int touchX, int touchY) {
            this.touchX = touchX;
            this.touchY = touchY;
            if (drawable == null) {
                return;
            }

            shaderMatrix.setTranslate(radius - touchX, radius - touchY);
            drawable.getPaint().getShader().setLocalMatrix(shaderMatrix);
            drawable.setBounds(touchX - radius, touchY - radius, touchX + radius, touchY + radius);
            invalidate(); // 触发重绘

        }

        /**
         * Moves the popup with the finger without resizing it (−1 keeps width and height). x is
         * clamped into [edgeMargin, screenWidth − edgeMargin − 2·radius]. When the popup would
         * come closer than edgeMargin to the top, it flips below the finger. Example: radius 150,
         * edgeMargin 72 and touchY 200 give y −100, so y becomes 272.
         */
        public void updatePopup(int touchX, int touchY) {
            int x = touchX - radius;
            int y = touchY - 2 * radius;
            int screenWidth = SelectableView.this.screenWidth;
            if (x + 2 * radius > screenWidth - edgeMargin) {
                x = screenWidth - edgeMargin - 2 * radius;
            } else {
                x = Math.max(x, edgeMargin);
            }
            if (y < edgeMargin) {
                y = touchY + edgeMargin;
            }
            popup.update(x, y, -1, -1);
        }


        /**
         * Translates the canvas so the drawable, whose bounds are centred on the touch point,
         * lands in the popup's 0..2·radius box, then clips to a circle of that radius. For
         * Region.Op.REPLACE, canvas.clipPath throws in apps targeting API 28 or later. The catch
         * lets drawing continue without the clip, and the oval shape still keeps the image round.
         */
        @Override
        public void onDraw(Canvas canvas) {
            if (drawable != null) {
                canvas.translate(-touchX + radius, -touchY + radius);
                clipPath.reset();
                clipPath.addCircle(touchX, touchY, radius, Path.Direction.CCW);

                try {
                    canvas.clipPath(clipPath, Region.Op.REPLACE);
                } catch (Exception ignored) {
                }

                drawable.draw(canvas);
            }
        }
    }

    /**
     * One selection handle, shown in its own popup: a thin bar as tall as the character at its end
     * of the selection, plus a round knob. leftSide decides whether it draws the start form (knob
     * above) or the end form (knob below), and which selectionInfo fields it follows.
     * flipCursorSides toggles it when the handles cross, so the leftHandle object can end up
     * acting as the end handle.
     */
    public class CursorHandle extends View {

        public final PopupWindow popup;
        public final Paint paint;
        public boolean leftSide;
        /**
         * Popup width; this field hides the outer handleWidth. It is twice (knob radius +
         * knobSize): at density 3 the outer width 30 gives halfHandleWidth 15, knobSize 48 and a
         * popup 126 px wide.
         */
        public final int handleWidth;
        public final int halfHandleWidth;

        /**
         * The bar is 2·stroke wide. tailOffset (4·stroke) is blank space at the top and bottom of
         * the popup and is included in its height.
         */
        public final int stroke;
        public final int tailOffset;
        public final int knobSize;
        /**
         * Last drag point handed to update. −1 means no drag is in progress, which makes
         * updateOnPageTurn do nothing.
         */
        public float lastX = -1, lastY = -1;
        public float downRawX, downRawY;
        /**
         * Screen position of the popup's origin at ACTION_DOWN, adjusted per side. Adding the drag
         * delta to it gives the probe point.
         */
        public float touchOffsetX;
        public float touchOffsetY;

        /**
         * Reused buffer for this view's position in its window, refreshed before each placement.
         */
        public final int[] windowLocation = new int[2];

        public CursorHandle(boolean left) {
            super(SelectableView.this.context);
            this.leftSide = left;


            halfHandleWidth = SelectableView.this.handleWidth >> 1;
            stroke = ScreenUtils.dp2px(1);
            tailOffset = 4 * stroke;
            knobSize = 16 * stroke;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(selectionColor);

            handleWidth = (halfHandleWidth + knobSize) << 1;

            popup = new PopupWindow(this);
            popup.setClippingEnabled(false);
            popup.setWidth(handleWidth);
        }

        public void hide() {
            popup.dismiss();
        }


        public void redraw() {
            invalidate();
        }

        /**
         * Replays the last drag point against the page rectangles just built. The turn status
         * decides which line to snap to when the point lies between lines.
         */
        public void updateOnPageTurn(int status) {
            if (lastX != -1 && lastY != -1) {
                update(lastX, lastY, status);
            }
        }

        public boolean isLeft() {
            return leftSide;
        }

        public void setLeft(boolean left) {
            this.leftSide = left;
        }

        /**
         * Places the popup so that the bar's top meets the character's top. The bar starts
         * tailOffset + 2·halfHandleWidth below the popup top, getHandleY subtracts exactly that,
         * and subtracting the rect height moves from the character's bottom to its top.
         * Horizontally, with the sizes above, a start handle's popup left edge is x + windowX −
         * 126 + 24 + 31, and its bar centre, 72 px in, ends 1 px right of x. An end handle's bar
         * ends 1 px left of x.
         */
        public void show(int x, int y) {
            anchorView.getLocationInWindow(windowLocation);
            int offset = leftSide ? handleWidth : 0;
            // Leaves room for one knob diameter above and one below the bar, plus tailOffset at
            // each end, so the same height serves both forms.
            popup.setHeight((int) (leftSide ? selectionInfo.startRectH : selectionInfo.endRectH) + (halfHandleWidth << 2) + (tailOffset << 1));
            popup.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    x - offset + getHandleX() + (leftSide ? (handleWidth >> 2) : -(handleWidth >> 2)), (int) (y + getHandleY() - (leftSide ? selectionInfo.startRectH : selectionInfo.endRectH)));
        }

        /**
         * Window x of this view, shifted by half a knob: to the right for the start form, to the
         * left for the end form.
         */
        public int getHandleX() {
            return windowLocation[0] + (leftSide ? (knobSize >> 1) : -(knobSize >> 1));
        }

        /**
         * Window y of this view, raised by the space above the bar (tailOffset plus one knob
         * diameter).
         */
        public int getHandleY() {
            return windowLocation[1] - tailOffset - (halfHandleWidth << 1);
        }

        /**
         * Same placement as show, but for a popup that is already showing; the anchor comes from
         * selectionInfo for this handle's current side. update calls it after each move, and
         * refreshOtherCursor calls it on the other handle after a flip or restore.
         */
        public final void updatePosition() {
            anchorView.getLocationInWindow(windowLocation);

            popup.setHeight((int) (leftSide ? selectionInfo.startRectH : selectionInfo.endRectH) + (halfHandleWidth << 2) + (tailOffset << 1));
            if (leftSide) {
                // 锚点修正
                float[] anchorPos = selectionInfo.startPosition;
                popup.update((int) anchorPos[0] - handleWidth + getHandleX() + (leftSide ? (handleWidth >> 2) : -(handleWidth >> 2)),
                        (int) (anchorPos[1] + getHandleY() - selectionInfo.startRectH), -1, -1);
            } else {
                float[] anchorPos = selectionInfo.endPosition;
                popup.update((int) anchorPos[0] + getHandleX() + (leftSide ? (handleWidth >> 2) : -(handleWidth >> 2)),
                        (int) (anchorPos[1] + getHandleY() - selectionInfo.endRectH), -1, -1);
            }

        }

        /**
         * Start form: the bar starts tailOffset + one knob diameter down and is startRectH tall,
         * with the knob centred above it. End form: the bar has the same top, with the knob
         * centred just below it. At density 3 the start bar is centred 72 px in and the end bar 54
         * px in.
         */
        @Override
        public void onDraw(Canvas canvas) {
            if (leftSide) {
                canvas.drawRect((handleWidth >> 1) - stroke + halfHandleWidth - (stroke << 1),
                        tailOffset + (halfHandleWidth << 1),
                        (handleWidth >> 1) + stroke + halfHandleWidth - (stroke << 1),
                        tailOffset + (halfHandleWidth << 1) + selectionInfo.startRectH, paint);
                canvas.drawCircle((handleWidth >> 1) + halfHandleWidth - (stroke << 1), tailOffset + halfHandleWidth, halfHandleWidth, paint);
            } else {
                canvas.drawRect((handleWidth >> 1) - stroke - halfHandleWidth + (stroke << 1),
                        tailOffset + (halfHandleWidth << 1),
                        (handleWidth >> 1) + stroke - halfHandleWidth + (stroke << 1),
                        tailOffset + (halfHandleWidth << 1) + selectionInfo.endRectH, paint);
                canvas.drawCircle((handleWidth >> 1) - halfHandleWidth + (stroke << 1),
                        tailOffset + (halfHandleWidth << 1) + selectionInfo.endRectH + halfHandleWidth, halfHandleWidth, paint);
            }
        }


        /**
         * Down opens the magnifier at this handle's selection point and records the popup's screen
         * origin. Moves hide the menu, move the selection and check for a page turn. Up or cancel
         * brings the menu back (rebuilding its text), hides the magnifier and cancels pending
         * turns. Returning true keeps the rest of the gesture coming here.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (leftSide) {
                        shaderView.show((int) selectionInfo.startPosition[0], (int) selectionInfo.startPosition[1]);
                    } else {
                        shaderView.show((int) selectionInfo.endPosition[0], (int) selectionInfo.endPosition[1]);
                    }
                    // getRawX − getX is the popup's left edge on screen. The start form adds its
                    // full width plus 1 and the end form subtracts 1, before the drag delta is
                    // applied on each move.
                    touchOffsetX = event.getRawX() - event.getX();
                    if (leftSide) {
                        touchOffsetX = touchOffsetX + (float) handleWidth + 1;
                    } else {
                        touchOffsetX = touchOffsetX - 1;
                    }
                    // Same for y: the popup's top edge on screen.
                    touchOffsetY = event.getRawY() - event.getY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    operateWindow.hide();

                    float x = event.getRawX() - downRawX + touchOffsetX;
                    float y = event.getRawY() - downRawY + touchOffsetY;
                    lastX = x;
                    lastY = y;
                    update(x, y, 0);
                    // Runs after update so that it sees the offsets just written.
                    checkPageTurn(leftSide);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    operateWindow.show();
                    shaderView.hide();
                    cancelPageTurnMessages();
                    // Marks the drag as finished, so a later switchPage does not replay an old
                    // point.
                    lastX = -1;
                    lastY = -1;
                    break;
            }
            return true;
        }

        /**
         * Moves this handle to the character under (x, y); y arrives in screen terms and is made
         * view-relative first. The method then sorts out the three page cases, handles the handles
         * crossing, applies the new boundary through updateSelection, and snapshots into original
         * when on the anchor page. Any exception, such as an index past a row's end, is swallowed
         * and leaves the selection as far as it had got.
         */
        public void update(float x, float y, int status) {                // 手柄更新（限制范围）
            try {
                anchorView.getLocationInWindow(windowLocation);
                y = y - windowLocation[1];
                int line = findLineIndexAt(x, y);
                ArrayList<Line> lines = separateInfo.getPageLines().get(currentPage);
                List<List<RectF>> curCharRects = charRects.get(currentPage);
                // No rectangles for this page means there is nothing to hit-test.
                if (curCharRects == null) return;
                // During a plain drag (status 0), a point between or outside the lines is ignored.
                // After a page turn it snaps to the first line for status 1 or to the last line
                // for status 2.
                if (line == -1) {
                    if (status == TURN_FORWARD) {
                        line = 0;
                    } else if (status == 2) {
                        line = CollectionUtils.size(lines) - 1;
                    } else {
                        return;
                    }
                }
                // Boundary search: the first character whose right edge is past x, clamped to the
                // row's last character, so dragging beyond a line's end stays on that line.
                int ch = findBoundaryChar(line, x, y);
                boolean needRefreshOtherCursor = false;

                // The start page comes later, so this page's part must run to the page's end. The
                // end is pinned to the last character of the last line, and only this handle stays
                // visible. For a non-title paragraph-start line the two indent characters are not
                // counted: text length 20 gives end offset 18 and end rect index 17.
                if (currentPage < anchorPage) {
                    // 向上翻页，将锚点处设置为结尾
                    try {
                        if (CollectionUtils.isNotEmpty(lines)) {
                            Line targetLine = lines.get(CollectionUtils.size(lines) - 1);
                            int lastCharIndex = targetLine.isParagraphStart && !targetLine.isTitle ? Math.max(targetLine.text.length() - 2, 0) : targetLine.text.length();
                            RectF rect = curCharRects.get(CollectionUtils.size(lines) - 1).get(Math.max(lastCharIndex - 1, 0));
                            selectionInfo.endLine = CollectionUtils.size(lines) - 1;
                            selectionInfo.endPosition = new float[]{rect.right, rect.bottom};
                            selectionInfo.endOffset = targetLine.isParagraphStart ? targetLine.text.length() - 2 : targetLine.text.length();
                        }
                    } catch (Throwable ignore) {

                    }
                    // The first visibility applies to this handle and the second to the other one.
                    setCursorVisibilities(this, View.VISIBLE, View.GONE);
                } else if (currentPage <= anchorPage) {
                    // 回到锚点页时，按翻页方向恢复最初的选择位置
                    setCursorVisibilities(this, View.VISIBLE, View.VISIBLE);
                    // Back on the anchor page, both handles show again. Arriving with status 1, a
                    // point before the saved start means the handles crossed over it, so the saved
                    // start becomes the end and the sides flip; otherwise the saved start is
                    // restored. Status 2 mirrors this against the saved end. A plain drag restores
                    // nothing but still refreshes the other handle.
                    if (status == TURN_FORWARD) {
                        if (selectionInfo.original.startPosition != null) {
                            if (ch + 1 < SelectableView.this.selectionInfo.original.startOffset && line == SelectableView.this.selectionInfo.original.startLine
                                    || line < SelectableView.this.selectionInfo.original.startLine) {
                                selectionInfo.endLine = SelectableView.this.selectionInfo.original.startLine;
                                selectionInfo.endOffset = SelectableView.this.selectionInfo.original.startOffset;
                                // Fresh arrays are needed because original's position arrays are
                                // overwritten in place at the end of every update on this page.
                                selectionInfo.endPosition = new float[]{SelectableView.this.selectionInfo.original.startPosition[0], SelectableView.this.selectionInfo.original.startPosition[1]};
                                flipCursorSides();
                            } else {
                                selectionInfo.startLine = SelectableView.this.selectionInfo.original.startLine;
                                selectionInfo.startOffset = SelectableView.this.selectionInfo.original.startOffset;
                                selectionInfo.startPosition = new float[]{SelectableView.this.selectionInfo.original.startPosition[0], SelectableView.this.selectionInfo.original.startPosition[1]};
                            }
                        }
                    } else if (status == 2 && selectionInfo.original.endPosition != null) {

                        if (ch > SelectableView.this.selectionInfo.original.endOffset && line == SelectableView.this.selectionInfo.original.endLine
                                || line > SelectableView.this.selectionInfo.original.endLine) {
                            selectionInfo.startLine = SelectableView.this.selectionInfo.original.endLine;
                            selectionInfo.startOffset = SelectableView.this.selectionInfo.original.endOffset;
                            selectionInfo.startPosition = new float[]{SelectableView.this.selectionInfo.original.endPosition[0], SelectableView.this.selectionInfo.original.endPosition[1]};
                            flipCursorSides();
                        } else {
                            selectionInfo.endLine = SelectableView.this.selectionInfo.original.endLine;
                            selectionInfo.endOffset = SelectableView.this.selectionInfo.original.endOffset;
                            selectionInfo.endPosition = new float[]{SelectableView.this.selectionInfo.original.endPosition[0], SelectableView.this.selectionInfo.original.endPosition[1]};
                        }
                    }
                    needRefreshOtherCursor = true;
                } else {
                    // 如果是在其他翻到的页，向下拖则设置成起始位置
                    selectionInfo.startLine = 0;
                    selectionInfo.startOffset = 0;
                    // The (0, 0) start point is a placeholder: buildSelectText takes this page
                    // from its top in any case. Only this handle remains visible.
                    selectionInfo.startPosition = new float[]{0, 0};
                    setCursorVisibilities(this, View.VISIBLE, View.GONE);
                }


                // Start form. A point equal to the end boundary on the anchor page would select
                // nothing, so it is ignored. A point past the end means the handles cross. The new
                // start takes the old end, or the first character of the next row when endOffset
                // has reached its row's last index and this is not the page's last line. Flipping
                // then turns this handle into the end form, so the code below writes the end
                // boundary from the drag point.
                if (leftSide) {
                    if (ch == selectionInfo.endOffset && line == selectionInfo.endLine && currentPage == anchorPage) {
                        return;
                    }
                    // 与结束游标重叠或者超出，旋转边
                    if (ch > selectionInfo.endOffset && line == selectionInfo.endLine || line > selectionInfo.endLine) {
                        if (selectionInfo.endLine == CollectionUtils.size(lines) - 1) {
                            selectionInfo.startLine = selectionInfo.endLine;
                            selectionInfo.startOffset = selectionInfo.endOffset;
                            selectionInfo.startPosition = selectionInfo.endPosition;
                        } else if (CollectionUtils.size(curCharRects.get(selectionInfo.endLine)) - 1 <= selectionInfo.endOffset) {
                            selectionInfo.startLine = selectionInfo.endLine + 1;
                            selectionInfo.startOffset = 0;
                            RectF charRect = curCharRects.get(selectionInfo.endLine + 1).get(0);
                            selectionInfo.startPosition = new float[]{charRect.left, charRect.bottom};
                        } else {
                            selectionInfo.startLine = selectionInfo.endLine;
                            selectionInfo.startOffset = selectionInfo.endOffset;
                            selectionInfo.startPosition = selectionInfo.endPosition;
                        }
                        flipCursorSides();
                        needRefreshOtherCursor = true;
                    }
                } else {
                    // End form, mirrored. ch + 1 would be the exclusive end, so equality with the
                    // start would leave an empty range and is ignored. Crossing before the start
                    // makes the old start the new end, or the end of the previous row when the
                    // start sits at offset 0 of a row other than the first. After the flip, the
                    // code below writes the start boundary.
                    if (ch + 1 == selectionInfo.startOffset && line == selectionInfo.startLine && currentPage == anchorPage) {
                        return;
                    }
                    // 与起始游标重叠或者超出，旋转边
                    if (ch + 1 < selectionInfo.startOffset && line == selectionInfo.startLine || line < selectionInfo.startLine) {
                        if (selectionInfo.startLine == 0) {
                            selectionInfo.endLine = selectionInfo.startLine;
                            selectionInfo.endOffset = selectionInfo.startOffset;
                            selectionInfo.endPosition = selectionInfo.startPosition;
                        } else {
                            List<RectF> prevLine = curCharRects.get(selectionInfo.startLine - 1);
                            if (selectionInfo.startOffset == 0) {
                                selectionInfo.endLine = selectionInfo.startLine - 1;
                                selectionInfo.endOffset = CollectionUtils.size(prevLine);
                                RectF charRect = prevLine.get(CollectionUtils.size(prevLine) - 1);
                                selectionInfo.endPosition = new float[]{charRect.right, charRect.bottom};
                            } else {
                                selectionInfo.endLine = selectionInfo.startLine;
                                selectionInfo.endOffset = selectionInfo.startOffset;
                                selectionInfo.endPosition = selectionInfo.startPosition;
                            }
                        }
                        flipCursorSides();
                        needRefreshOtherCursor = true;
                    }
                }

                if (CollectionUtils.isEmpty(curCharRects)) return;

                // Only the boundary on this handle's current side is written; −1, null and
                // non-positive heights tell updateSelection to keep the other side. The magnifier
                // popup follows the finger, while its image centres on the snapped character
                // corner.
                if (leftSide) {
                    shaderView.updatePopup((int) x, (int) y);
                    RectF charRect = curCharRects.get(line).get(ch);
                    float[] anchorPosition = {charRect.left, charRect.bottom};
                    updateSelection(line, -1, ch, -1, anchorPosition, null, charRect.height(), -1);
                    updatePosition();
                    shaderView.moveMagnifier((int) anchorPosition[0], (int) anchorPosition[1]);
                } else {
                    shaderView.updatePopup((int) x, (int) y);
                    RectF charRect = curCharRects.get(line).get(ch);
                    float[] anchorPosition = new float[]{charRect.right, charRect.bottom};
                    // ch + 1 because the end offset is exclusive; the character dragged over is
                    // included.
                    updateSelection(-1, line, -1, ch + 1, null, anchorPosition, -1, charRect.height());
                    updatePosition();
                    shaderView.moveMagnifier((int) anchorPosition[0], (int) anchorPosition[1]);
                }
                // After a flip or a restore the other boundary has changed, so the other handle's
                // popup is moved too.
                if (needRefreshOtherCursor) {
                    refreshOtherCursor(this);
                }

                // Keeps original in step with every move on the anchor page, so leaving and
                // returning restores this state and buildSelectText knows the anchor page's part.
                // The position arrays are allocated once and then written element by element.
                if (SelectableView.this.currentPage == SelectableView.this.anchorPage) {
                    SelectableView.this.selectionInfo.original.startOffset = SelectableView.this.selectionInfo.startOffset;
                    if (SelectableView.this.selectionInfo.original.startPosition == null) {
                        SelectableView.this.selectionInfo.original.startPosition = new float[2];
                    }
                    SelectableView.this.selectionInfo.original.startPosition[0] = SelectableView.this.selectionInfo.startPosition[0];
                    SelectableView.this.selectionInfo.original.startPosition[1] = SelectableView.this.selectionInfo.startPosition[1];
                    SelectableView.this.selectionInfo.original.startLine = SelectableView.this.selectionInfo.startLine;
                    SelectableView.this.selectionInfo.original.endOffset = SelectableView.this.selectionInfo.endOffset;
                    if (SelectableView.this.selectionInfo.original.endPosition == null) {
                        SelectableView.this.selectionInfo.original.endPosition = new float[2];
                    }
                    SelectableView.this.selectionInfo.original.endPosition[0] = SelectableView.this.selectionInfo.endPosition[0];
                    SelectableView.this.selectionInfo.original.endPosition[1] = SelectableView.this.selectionInfo.endPosition[1];
                    SelectableView.this.selectionInfo.original.endLine = SelectableView.this.selectionInfo.endLine;
                }
            } catch (Throwable ignore) {

            }

        }
    }

    /**
     * The action menu popup. It is not a View, so setVisibility inside it calls the outer
     * SelectableView's method and hides the whole overlay after each action. Its buttons and
     * arrows come from read_operate_layout, and which buttons show depends on whether the
     * selection matches a saved summary.
     */
    public class OperateWindow {

        public final PopupWindow popup;
        public final View contentView;
        public final View topArrow;
        public final View bottomArrow;

        public final View studyButton;
        public final View deleteButton;
        public final View commentButton;
        public final int contentHeight;
        public final int[] location = new int[2];

        public OperateWindow(Context context) {
            this.contentView = LayoutInflater.from(context).inflate(R.layout.read_operate_layout, null);

            // measure(0, 0) passes UNSPECIFIED specs and yields the content's natural size. The
            // height is kept for placement; the width is measured again in each show, because
            // button visibility changes it.
            contentView.measure(0, 0);
            // 获取内容真实高度
            contentHeight = contentView.getMeasuredHeight();

            // Not focusable, so showing the menu does not take focus away from the page.
            popup = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentHeight, false);
            popup.setClippingEnabled(false);

            topArrow = contentView.findViewById(R.id.iv_top);
            bottomArrow = contentView.findViewById(R.id.iv_bottom);
            studyButton = contentView.findViewById(R.id.ll_study);
            commentButton = contentView.findViewById(R.id.ll_comment);
            // Dismisses first. dismissSelection keeps summaryItem and selectText, so they are
            // still valid here. It acts only on an existing summary with non-empty text and a
            // ready fragment.
            commentButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dismissSelection();
                    if (summaryItem != null && !TextUtils.isEmpty(selectText.getContent()) && fragmentRef != null) {
                        ReadBookFragment fragment = fragmentRef.get();
                        if (fragment != null && fragment.isBindingReady()) {
                            fragment.onSummaryClick(summaryItem);
                        }
                    }
                    setVisibility(GONE);
                }
            });
            deleteButton = contentView.findViewById(R.id.ll_delete);
            // Same checks as the comment button, but asks the fragment to delete the summary.
            deleteButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dismissSelection();
                    if (summaryItem != null && !TextUtils.isEmpty(selectText.getContent()) && fragmentRef != null) {
                        ReadBookFragment fragment = fragmentRef.get();
                        if (fragment != null && fragment.isBindingReady()) {
                            fragment.deleteSummary(summaryItem);
                        }
                    }
                    setVisibility(GONE);
                }
            });

            // 设置按钮点击事件
            contentView.findViewById(R.id.ll_study).setOnClickListener(this::onStudyClicked);
            contentView.findViewById(R.id.ll_copy).setOnClickListener(this::onCopyClicked);
            contentView.findViewById(R.id.ll_share).setOnClickListener(this::onShareClicked);
        }

        /**
         * Study and share both hand the same book, chapter and selection to startStudyShare.
         */
        private void onStudyClicked(View view) {
            dismissSelection();
            if (selectText != null && !TextUtils.isEmpty(selectText.getContent()) && fragmentRef != null) {
                LogUtils.d(TAG, "share: " + selectText + "\n\n" + bookId + " - " + chapterId);
                ReadBookFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isBindingReady()) {
                    fragment.startStudyShare(bookId, chapterId, selectText);
                }
            }
            setVisibility(GONE);
        }

        /**
         * Copies the selected text as plain text, using it as the clip label too, and confirms
         * with a toast. Empty text copies nothing, but the overlay is still hidden.
         */
        private void onCopyClicked(View view) {
            dismissSelection();
            if (selectText != null && !TextUtils.isEmpty(selectText.getContent())) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(selectText.getContent(), selectText.getContent());
                clipboard.setPrimaryClip(clipData);
                LogUtils.d(TAG, "复制内容：" + selectText);
                ToastUtils.show("复制成功");
            }
            setVisibility(GONE);
        }

        private void onShareClicked(View view) {
            dismissSelection();
            if (selectText != null && !TextUtils.isEmpty(selectText.getContent()) && fragmentRef != null) {
                LogUtils.d(TAG, "share: " + selectText + "\n\n" + bookId + " - " + chapterId);
                ReadBookFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isBindingReady()) {
                    fragment.startStudyShare(bookId, chapterId, selectText);
                }
            }
            setVisibility(GONE);
        }

        /**
         * Rebuilds the text from the current selection and looks up a matching summary.
         */
        public void show() {
            showWithSelection(null, null);
        }

        /**
         * With no summary given, the text is rebuilt from selectionInfo and the fragment is asked
         * for a summary spanning the same chapter positions. A match switches the menu to delete
         * and comment; no match, or no ready fragment, shows study. A supplied summary and text
         * are stored as given and always show delete and comment.
         */
        public void showWithSelection(ReadSummaryBean.ReadSummaryItemBean summaryItem, SelectTextBean selectTextBean) {
            if (summaryItem == null || selectTextBean == null) {
                selectText = buildSelectText();
                if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isBindingReady()) {
                    SelectableView.this.summaryItem = fragmentRef.get().findSummaryItem(selectText.getPostStart(), selectText.getPostEnd());
                    if (SelectableView.this.summaryItem != null) {
                        studyButton.setVisibility(GONE);
                        deleteButton.setVisibility(View.VISIBLE);
                        commentButton.setVisibility(View.VISIBLE);
                    } else {
                        studyButton.setVisibility(View.VISIBLE);
                        deleteButton.setVisibility(GONE);
                        commentButton.setVisibility(GONE);
                    }
                } else {
                    studyButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(GONE);
                    commentButton.setVisibility(GONE);
                }
            } else {
                SelectableView.this.summaryItem = summaryItem;
                SelectableView.this.selectText = selectTextBean;
                studyButton.setVisibility(GONE);
                deleteButton.setVisibility(View.VISIBLE);
                commentButton.setVisibility(View.VISIBLE);
            }
            contentView.measure(0, 0);
            // 测量内容真实宽度
            int contentWidth = contentView.getMeasuredWidth();
            popup.setWidth(contentWidth);

            anchorView.getLocationInWindow(location);
            float[] startPosition = selectionInfo.startPosition;

            // Centres the menu on the screen, offset by this view's window x, then keeps it
            // handleOffset from either edge. Example: a 1080 px screen, a 900 px menu and window x
            // 0 give x = 90, which passes both checks.
            int x = (screenWidth - contentWidth) / 2 + location[0];
            if (x <= 0) {
                x = handleOffset;
            }
            if (x + contentWidth > screenWidth) {
                x = screenWidth - contentWidth - handleOffset;
            }
            float y;
            // A selection starting on one of the first two lines leaves no room above, so the menu
            // goes below the end point with the up arrow. Otherwise it goes above the start,
            // lifted by its own height, handleOffset and one text line height (fontMetrics bottom
            // − top), because startPosition is a character's bottom.
            if (selectionInfo.startLine <= 1) {
                bottomArrow.setVisibility(GONE);
                topArrow.setVisibility(View.VISIBLE);
                y = selectionInfo.endPosition[1] + location[1] + handleOffset;
            } else {
                bottomArrow.setVisibility(View.VISIBLE);
                topArrow.setVisibility(GONE);
                y = startPosition[1] + location[1] - contentHeight - handleOffset - (fontMetrics.bottom - fontMetrics.top);
            }

            popup.setElevation(8);
            popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, (int) y);
        }


        public void hide() {
            popup.dismiss();
        }

        /**
         * Collects one span per page from the lower of currentPage and anchorPage to the higher,
         * inclusive and in page order. On the earlier page the span runs from its boundary to the
         * page's end, on the later page from the top to its boundary, and middle pages are taken
         * whole. The anchor page's boundary comes from original, since selectionInfo now describes
         * currentPage. Pages with no lines are skipped, and afterwards one leading and one
         * trailing newline are trimmed.
         */
        public final SelectTextBean buildSelectText() {
            int startPage = currentPage;
            List<PageSelectBean> pages = new ArrayList<>();
            int endPage = anchorPage;
            if (startPage < anchorPage) {
                // 从当前页开始往下到锚点页结束（包含锚点页）
                for (int i = startPage; i <= anchorPage; i++) {
                    ArrayList<Line> pageLines = separateInfo.getPageLines().get(i);
                    if (!CollectionUtils.isEmpty(pageLines)) {
                        PageSelectBean pageSelectBean;
                        if (i == currentPage) { // 如果是选中的第一页，则从当前行当前字开始作为起始，以当前页的最后一行作为结束点
                            // A page ends at its last line's length, minus the two indent
                            // characters when that line starts a paragraph.
                            Line lastLine = pageLines.get(CollectionUtils.size(pageLines) - 1);
                            pageSelectBean = new PageSelectBean(selectionInfo.startLine, selectionInfo.startOffset,
                                    CollectionUtils.size(pageLines) - 1, lastLine.isParagraphStart ? (lastLine.text.length() - 2) : lastLine.text.length(), separateInfo.getPageLines().get(i));
                        } else if (i == anchorPage) { // 如果是最后一页，则从一开始到之前选中的结束点结束
                            OriginalSelectionInfo original = selectionInfo.original;
                            pageSelectBean = new PageSelectBean(0, 0, original.endLine, original.endOffset, separateInfo.getPageLines().get(i));
                        } else {// 中间页，则选中整页
                            Line lastLine = pageLines.get(CollectionUtils.size(pageLines) - 1);
                            pageSelectBean = new PageSelectBean(0, 0, CollectionUtils.size(pageLines) - 1, lastLine.isParagraphStart ? (lastLine.text.length() - 2) : lastLine.text.length(), separateInfo.getPageLines().get(i));
                        }
                        pages.add(pageSelectBean);
                    }
                }
            } else if (startPage > anchorPage) {
                // 从锚点页开始往下到当前页结束（包含当前页）
                for (int i = anchorPage; i <= currentPage; i++) {
                    ArrayList<Line> pageLines = separateInfo.getPageLines().get(i);
                    if (!CollectionUtils.isEmpty(pageLines)) {
                        PageSelectBean pageSelectBean;
                        if (i == currentPage) { // 最后一页，则从一开始到当前选中的结束点结束
                            pageSelectBean = new PageSelectBean(0, 0, selectionInfo.endLine, selectionInfo.endOffset, separateInfo.getPageLines().get(i));
                        } else if (i == anchorPage) { // 如果是锚点页，则从之前选中的起始点到本页结尾
                            Line lastLine = pageLines.get(CollectionUtils.size(pageLines) - 1);
                            OriginalSelectionInfo original = selectionInfo.original;
                            pageSelectBean = new PageSelectBean(original.startLine, original.startOffset,
                                    CollectionUtils.size(pageLines) - 1, lastLine.isParagraphStart ? (lastLine.text.length() - 2) : lastLine.text.length(), separateInfo.getPageLines().get(i));
                        } else {// 中间页，则选中整页
                            Line lastLine = pageLines.get(CollectionUtils.size(pageLines) - 1);
                            pageSelectBean = new PageSelectBean(0, 0, CollectionUtils.size(pageLines) - 1, lastLine.isParagraphStart ? (lastLine.text.length() - 2) : lastLine.text.length(), separateInfo.getPageLines().get(i));
                        }
                        pages.add(pageSelectBean);
                    }
                }
            } else {
                // Same page: the live selection alone.
                PageSelectBean pageSelectBean = new PageSelectBean(selectionInfo.startLine, selectionInfo.startOffset, selectionInfo.endLine, selectionInfo.endOffset, separateInfo.getPageLines().get(endPage));
                pages.add(pageSelectBean);
            }
            SelectTextBean selectTextBean = new SelectTextBean();
            StringBuilder stringBuilder = new StringBuilder();
            for (PageSelectBean select : pages) {
                appendLineText(select.lines, select.startLine, select.startOffset, select.endLine, select.endOffset, stringBuilder, selectTextBean);
            }

            // 判断开头和结尾是否含有换行，需要删除掉
            if (stringBuilder.length() > 0) {
                if ("\n".equals(String.valueOf(stringBuilder.charAt(0)))) {
                    stringBuilder.deleteCharAt(0);
                }
                if ("\n".equals(String.valueOf(stringBuilder.charAt(stringBuilder.length() - 1)))) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
            }
            selectTextBean.setContent(stringBuilder.toString());
            return selectTextBean;
        }


        /**
         * Appends lines startLine..endLine, cutting the first and last at the offsets, and records
         * chapter positions in selectTextBean. postStart is set only while it is still −1, so
         * across several pages the first line visited wins. postEnd is overwritten on every line
         * and ends at the last one, as an inclusive position. Offsets skip the indent, hence the
         * +2 on non-title paragraph starts: startPos 100 with offsets 3..6 gives postStart 105 and
         * postEnd 107.
         */
        public final void appendLineText(ArrayList<Line> lines, int startLine, int startOffset, int endLine, int endOffset, StringBuilder stringBuilder, SelectTextBean selectTextBean) {
            if (lines == null) {
                return;
            }
            for (int i = startLine; i <= endLine; i++) {
                Line line = lines.get(i);
                String chapterText = line.text;
                // Lines that end a paragraph get a newline after their text.
                String separateType = line.isParagraphEnd ? "B" : "A";
                if (selectTextBean.getPostStart() == -1) {
                    if (line.isParagraphStart && !line.isTitle) {
                        selectTextBean.setPostStart(line.startPos + startOffset + 2);
                    } else {
                        selectTextBean.setPostStart(line.startPos + startOffset);
                    }
                }

                if (line.isParagraphStart && !line.isTitle) {
                    selectTextBean.setPostEnd(line.startPos + endOffset + 2 - 1);
                } else {
                    selectTextBean.setPostEnd(line.startPos + endOffset - 1);
                }

                // Strips the indent so that substring offsets line up with the character
                // rectangles.
                if (chapterText.startsWith("\u3000\u3000")) {// 2个全角空格
                    chapterText = chapterText.substring(2);
                }

                // A span within one line returns at once, without adding the paragraph newline.
                if (i == startLine && i == endLine) {
                    stringBuilder.append(chapterText.substring(startOffset, endOffset));
                    return;
                } else if (i == startLine) {
                    stringBuilder.append(chapterText.substring(startOffset));
                } else if (i == endLine) {
                    stringBuilder.append(chapterText.substring(0, endOffset));
                } else {
                    stringBuilder.append(chapterText);
                }

                if ("B".equals(separateType)) {
                    stringBuilder.append("\n");
                }

            }
        }

        /**
         * One page's selected span: line indexes into lines, with offsets as in SelectionInfo and
         * the end exclusive.
         */
        public class PageSelectBean {
            public int startLine;
            public int startOffset;
            public int endLine;
            public int endOffset;
            public ArrayList<Line> lines;

            public PageSelectBean(int startLine, int startOffset, int endLine, int endOffset, ArrayList<Line> lines) {
                this.startLine = startLine;
                this.startOffset = startOffset;
                this.endLine = endLine;
                this.endOffset = endOffset;
                this.lines = lines;
            }
        }
    }

    /**
     * Full physical screen size, read when the view is created. screenWidth sets the text column
     * width and clamps popup positions.
     */
    public int screenWidth = ScreenUtils.getRealWidth();
    public int screenHeight = ScreenUtils.getRealHeight();

    public SelectableView(Context context) {
        this(context, null);
    }

    public SelectableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts the handle sizes to pixels and arranges for release on detach, so popups are
     * dismissed and dropped when the view leaves its window.
     */
    public SelectableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        selectionColor = context.getResources().getColor(NewReaderBgUtil.getInstance().getSelectionColorRes(true));
        handleWidth = ScreenUtils.dp2px(handleSizeDp);
        handleOffset = ScreenUtils.dp2px(8);

        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                release();
            }
        });
        handler = new SelectableHandle(this);

    }

    /**
     * Created on first use by the three selection entry points and set to null by release.
     */
    public CursorHandle leftHandle, rightHandle;
    public ShaderView shaderView;
    public OperateWindow operateWindow;
    /**
     * Every popup is shown relative to this view and placed using its window position.
     */
    public SelectableView anchorView = this;

    /**
     * Starts a fresh page context: anchor and current page become the same, the fragment is held
     * weakly, and updateTextMetrics clears every cached page and builds rectangles for this one.
     * It must come before any selection call, because those read separateInfo and these caches.
     */
    public void setPageData(ReadBookFragment fragmentRef, String bookId, String chapterId, int currentPage,
                            Bitmap pageBitmap, SeparateInfo separateInfo) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.anchorPage = currentPage;
        this.currentPage = currentPage;
        this.pageBitmap = pageBitmap;
        this.separateInfo = separateInfo;
        this.fragmentRef = new WeakReference<>(fragmentRef);
        updateTextMetrics();
    }


    /**
     * Selects the single character under a view-relative point, then shows both handles and the
     * menu. A point off every line, or a page with no rectangles, hides the view instead.
     * findTouchChar falls back to index 0 when no character contains the point, so a press in a
     * line's margin selects its first character.
     */
    public void startSelectionAt(int x, int y) {
        dismissPopups();
        resetSelection();

        if (leftHandle == null) {
            leftHandle = new CursorHandle(true);
        }
        if (rightHandle == null) {
            rightHandle = new CursorHandle(false);
        }
        if (shaderView == null) {
            shaderView = new ShaderView();
        }
        if (operateWindow == null) {
            operateWindow = new OperateWindow(context);
        }

        // Picks up the current page bitmap for the magnifier.
        shaderView.updateShader();
        int line = findLineIndexAt(x, y);
        List<List<RectF>> curCharRects = charRects.get(currentPage);
        if (line == -1 || CollectionUtils.isEmpty(curCharRects)) {// 没有找到行或页码
            setVisibility(GONE);
            dismissSelection();
            return;
        }

        int ch = findTouchChar(line, x, y);
        // An empty row (nothing after the indent) has no rectangle to select.
        if (curCharRects.get(line).isEmpty()) return;
        RectF rect = curCharRects.get(line).get(ch);
        float[] anchorPos = {rect.left, rect.bottom};
        updateSelection(line, line, ch, ch + 1, anchorPos, new float[]{rect.right, rect.bottom}, rect.height(), rect.height());

        setCursorVisibilities(leftHandle, View.VISIBLE, View.VISIBLE);
        positionCursor(leftHandle);
        positionCursor(rightHandle);
        operateWindow.show();
    }

    /**
     * Selects a saved summary on the current page by mapping its chapter positions (seqPair first
     * and second, both inclusive) onto line and offset. A line holds position p when startPos ≤ p
     * < startPos + text length. Offsets drop the two indent characters, and the end gets +1 to
     * become exclusive. Example: a paragraph-start line at 200 of length 30, with first 210 and
     * second 215, gives offsets 8 and 14.
     */
    public void selectSummaryRange(ReadSummaryBean.ReadSummaryItemBean summaryItem) {
        dismissPopups();
        resetSelection();
        if (leftHandle == null) leftHandle = new CursorHandle(true);
        if (rightHandle == null) rightHandle = new CursorHandle(false);
        if (shaderView == null) shaderView = new ShaderView();
        if (operateWindow == null) operateWindow = new OperateWindow(context);

        shaderView.updateShader();
        List<List<RectF>> pageCharRects = charRects.get(currentPage);
        if (CollectionUtils.isEmpty(pageCharRects) || summaryItem == null || summaryItem.seqPair() == null || separateInfo == null) {
            setVisibility(GONE);
            dismissSelection();
            return;
        }
        ArrayList<Line> pageLines = separateInfo.getPageLines().get(currentPage);
        if (CollectionUtils.isEmpty(pageLines)) {
            setVisibility(GONE);
            dismissSelection();
            return;
        }

        boolean findStart = false, findEnd = false;
        int startLine = 0, endLine = 0, startOffset = 0, endOffset = 0;
        for (int i = 0; i < CollectionUtils.size(pageLines); i++) {
            Line line = pageLines.get(i);
            if (line.startPos <= summaryItem.seqPair().first && line.startPos + line.text.length() > summaryItem.seqPair().first) {
                findStart = true;
                if (line.isParagraphStart && !line.isTitle) {
                    startOffset = Math.max(summaryItem.seqPair().first - line.startPos - 2, 0);
                } else {
                    startOffset = Math.max(summaryItem.seqPair().first - line.startPos, 0);
                }
                startLine = i;
            }
            if (line.startPos <= summaryItem.seqPair().second && line.startPos + line.text.length() > summaryItem.seqPair().second) {
                findEnd = true;
                if (line.isParagraphStart && !line.isTitle) {
                    endOffset = Math.max(summaryItem.seqPair().second - line.startPos - 2 + 1, 0);
                } else {
                    endOffset = Math.max(summaryItem.seqPair().second - line.startPos + 1, 0);
                }
                endLine = i;
                // The search stops once the end line is found.
                break;
            }
        }

        // A summary that began on an earlier page starts at this page's top. One that runs past
        // the page ends at its last character, measured as in buildSelectText.
        if (!findStart) {
            startLine = 0;
            startOffset = 0;
        }

        if (!findEnd) {
            endLine = CollectionUtils.size(pageLines) - 1;
            Line lastLine = pageLines.get(endLine);
            endOffset = lastLine.isParagraphStart && !lastLine.isTitle ? Math.max(lastLine.text.length() - 2, 0) : lastLine.text.length();
        }

        RectF startRect = pageCharRects.get(startLine).get(startOffset);
        RectF endRect = pageCharRects.get(endLine).get(Math.max(endOffset - 1, 0));
        updateSelection(startLine, endLine, startOffset, endOffset,
                new float[]{startRect.left, startRect.bottom},
                new float[]{endRect.right, endRect.bottom},
                startRect.height(), endRect.height());

        setCursorVisibilities(leftHandle, VISIBLE, VISIBLE);
        positionCursor(leftHandle);
        positionCursor(rightHandle);
        // The menu receives the summary and its text directly, so it offers delete and comment
        // without a lookup.
        operateWindow.showWithSelection(summaryItem, new SelectTextBean(summaryItem.seqPair().first, summaryItem.seqPair().second, summaryItem.content));
    }

    /**
     * Selects whole rows, from the start of the first given line's row to the end of the last
     * given line's row, matching rows by startPos. Lines lying before or after the page clamp to
     * its top or bottom row.
     */
    public void selectLines(List<Line> lines) {
        dismissPopups();
        resetSelection();

        if (leftHandle == null) leftHandle = new CursorHandle(true);
        if (rightHandle == null) rightHandle = new CursorHandle(false);
        if (shaderView == null) shaderView = new ShaderView();
        if (operateWindow == null) operateWindow = new OperateWindow(context);

        shaderView.updateShader();

        List<List<RectF>> curCharRects = charRects.get(currentPage);

        if (CollectionUtils.isEmpty(curCharRects) || CollectionUtils.isEmpty(lines) || separateInfo == null) {
            setVisibility(GONE);
            dismissSelection();
            return;
        }

        ArrayList<Line> pageLines = separateInfo.getPageLines().get(currentPage);
        if (CollectionUtils.isEmpty(pageLines)) {
            setVisibility(GONE);
            dismissSelection();
            return;
        }

        // 查找选中行
        Line start = lines.get(0);
        Line end = lines.get(CollectionUtils.size(lines) - 1);
        int startRow = 0;

        // If the first requested line is not after the page's first line, startRow stays 0 and the
        // selection starts at the page top. The same applies to endRow at the page bottom.
        if (start.startPos > pageLines.get(0).startPos) {
            for (int i = 0; i < CollectionUtils.size(pageLines); i++) {
                if (pageLines.get(i).startPos == start.startPos) {
                    startRow = i;
                    break;
                }
            }
        }

        int endRow = 0;

        // An end row before the page's last line is looked up; if no row has that startPos, endRow
        // stays 0. From the last line on, the end is the page's last row.
        if (end.startPos < pageLines.get(CollectionUtils.size(pageLines) - 1).startPos) {
            for (int i = 0; i < CollectionUtils.size(pageLines); i++) {
                if (pageLines.get(i).startPos == end.startPos) {
                    endRow = i;
                    break;
                }
            }
        } else {
            endRow = CollectionUtils.size(pageLines) - 1;
        }

        Line endRowLine = pageLines.get(endRow);
        // Row length without the two indent characters for a non-title paragraph start; it serves
        // as the exclusive end offset.
        int lastOffset = endRowLine.isParagraphStart && !endRowLine.isTitle ? Math.max(pageLines.get(endRow).text.length() - 2, 0) : Math.max(pageLines.get(endRow).text.length(), 0);

        RectF startRect = curCharRects.get(startRow).get(0);
        // Index lastOffset − 1 is the last selected character; max(…, 0) keeps an empty row at
        // index 0.
        RectF endRect = curCharRects.get(endRow).get(Math.max(lastOffset - 1, 0));

        updateSelection(startRow, endRow, 0, lastOffset, new float[]{startRect.left, startRect.bottom}, new float[]{endRect.right, endRect.bottom}, startRect.height(), endRect.height());
        setCursorVisibilities(leftHandle, VISIBLE, VISIBLE);
        positionCursor(leftHandle);
        positionCursor(rightHandle);
        operateWindow.show();
    }

    /**
     * Shows a handle at the boundary for its current side.
     */
    public final void positionCursor(CursorHandle handle) {
        float[] pos = handle.isLeft() ? selectionInfo.startPosition : selectionInfo.endPosition;
        handle.show((int) pos[0], (int) pos[1]);
    }

    /**
     * The first visibility applies to the given handle and the second to the other one; swapping
     * the two for rightHandle arranges that. setVisibility is called only when the value actually
     * changes.
     */
    public final void setCursorVisibilities(CursorHandle cursorHandle, int leftHandleVisibility, int rightHandleVisibility) {
        if (cursorHandle == rightHandle) {
            int temp = leftHandleVisibility;
            leftHandleVisibility = rightHandleVisibility;
            rightHandleVisibility = temp;
        }

        if (leftHandle != null && leftHandle.getVisibility() != leftHandleVisibility) {
            leftHandle.setVisibility(leftHandleVisibility);
        }
        if (rightHandle != null && rightHandle.getVisibility() != rightHandleVisibility) {
            rightHandle.setVisibility(rightHandleVisibility);
        }
    }

    // 游标横反转
    public final void flipCursorSides() {
        // Toggles both handles' sides and redraws them, so each knob moves between top and bottom
        // and each handle follows the other boundary. The leftHandle and rightHandle fields keep
        // their objects.
        if (leftHandle != null) {
            leftHandle.setLeft(!leftHandle.isLeft());
            leftHandle.redraw();
        }
        if (rightHandle != null) {
            rightHandle.setLeft(!rightHandle.isLeft());
            rightHandle.redraw();
        }
    }

    // 任一坐标缓存为空或分页信息缺失
    public boolean isRectsEmpty() {
        // True when one of the three maps holds no page at all, or when no pagination is set.
        return lineRects.isEmpty() || charTouchRects.isEmpty() || charRects.isEmpty() || separateInfo == null;
    }

    // 是否有游标正在显示
    public boolean isCursorShowing() {
        // isShown also needs the handle's view to be in a window, so a dismissed popup counts as
        // hidden.
        return (leftHandle != null && leftHandle.isShown()) || (rightHandle != null && rightHandle.isShown());
    }

    /**
     * Hides the handles and the menu and cancels queued page turns. The magnifier is left to its
     * own hide calls and to release.
     */
    public final void dismissPopups() {
        if (leftHandle != null) leftHandle.hide();
        if (rightHandle != null) rightHandle.hide();
        if (operateWindow != null) operateWindow.hide();
        cancelPageTurnMessages();
    }

    public final void cancelPageTurnMessages() {
        try {
            handler.removeMessages(SelectableHandle.MSG_TURN_PREV);
            handler.removeMessages(SelectableHandle.MSG_TURN_NEXT);
        } catch (Throwable ignore) {

        }
    }

    /**
     * Partial update: −1 indexes, null positions and heights ≤ 0 mean keep the stored value, so a
     * handle can change its own side alone. For example, update passes (line, −1, ch, −1, pos,
     * null, h, −1) for the start. After storing, selectedRects is rebuilt and that same list
     * object is passed to the fragment.
     */
    public final void updateSelection(int startLine, int endLine,
                                 int startOffset, int endOffset,
                                 float[] startPos, float[] endPos,
                                 float startRectH, float endRectH) {
        if (startLine != -1) selectionInfo.startLine = startLine;
        if (endLine != -1) selectionInfo.endLine = endLine;
        if (startOffset != -1) selectionInfo.startOffset = startOffset;
        if (endOffset != -1) selectionInfo.endOffset = endOffset;
        if (startPos != null) selectionInfo.startPosition = startPos;
        if (endPos != null) selectionInfo.endPosition = endPos;
        if (startRectH > 0) selectionInfo.startRectH = startRectH;
        if (endRectH > 0) selectionInfo.endRectH = endRectH;

        computeSelectedRects(selectionInfo);
        if (fragmentRef == null) return;
        ReadBookFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isBindingReady()) {
            fragment.updateSelectRects(selectedRects);
        }
    }

    /**
     * Runs page turns on the looper of the thread that created it. Being static with a weak
     * reference, queued delayed messages do not keep the view alive. A message that arrives after
     * the view or the fragment is gone is dropped.
     */
    public static class SelectableHandle extends Handler {

        public static final int MSG_TURN_NEXT = 101;
        public static final int MSG_TURN_PREV = 102;
        public final WeakReference<SelectableView> viewRef;

        public SelectableHandle(SelectableView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            SelectableView view = viewRef.get();
            if (view == null || view.fragmentRef == null) return;

            ReadBookFragment fragment = view.fragmentRef.get();
            if (fragment == null) return;

            switch (msg.what) {
                case MSG_TURN_NEXT:
                    fragment.onFlingForward();
                    break;
                case MSG_TURN_PREV:
                    fragment.onFlingBackward();
                    break;
            }
        }
    }

    public void clearSelectedRects() {
        selectedRects.clear();

    }

    /**
     * Recomputes paints and metrics from the reader settings. It first clears every page's
     * rectangles, since character widths depend on size and typeface, then builds the current page
     * again. The title size is the body font size × 1.15, converted as dp and rounded; the body
     * size is converted as sp.
     */
    public void updateTextMetrics() {
        clearLineRects();
        // 标题比正文字号大 15%
        titleTextSize = (int) (ScreenUtils.dp2px(ReaderSetting.getInstance().getFontSize() * 1.15f) + 0.5);
        textSize = ScreenUtils.sp2px(ReaderSetting.getInstance().getFontSize());
        horizontalPadding = ReaderApplication.getInstance().getResources().getDimension(R.dimen.reader_horizontal_padding);
        // Width of the text column between the side paddings; justified lines are spread across
        // it.
        textWidth = screenWidth - horizontalPadding * 2;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleTextSize);

        Typeface typeface = ReaderSetting.getInstance().getTypeface();
        titlePaint.setTypeface(typeface);
        textPaint.setTypeface(typeface);

        titleFontMetrics = titlePaint.getFontMetrics();
        fontMetrics = textPaint.getFontMetrics();

        buildCharRects();
    }

    public float horizontalPadding;
    public float textWidth;
    public int titleTextSize;
    public int textSize;
    public Paint textPaint;
    public Paint titlePaint;
    public Paint.FontMetrics titleFontMetrics;
    public Paint.FontMetrics fontMetrics;

    public SeparateInfo separateInfo = null;

    /**
     * Lays out one line's characters from left to right, appending one line rectangle and two rows
     * of character rectangles. A paragraph's last line ("B") keeps its natural width and uses the
     * configured letter spacing. Other lines are justified by spreading the leftover width evenly:
     * a 1000 px column, 950 px of text and 11 characters give 5 px per gap. The last character
     * never gets spacing.
     */
    public final void addLineRects(String line, String sepType, float lineTop, float lineBottom, float topHigh, float bottomHigh,
                              boolean isTitle, List<RectF> rectFList, List<List<RectF>> charHRectList, List<List<RectF>> charRectList) {
        // 计算所需宽度
        Paint paint = isTitle ? titlePaint : textPaint;
        // Width of one full ideograph, used as the width of a full-width space and of each indent
        // character.
        float charWidth = paint.measureText("文");
        float textWidth = SelectableView.this.textWidth;
        List<RectF> rowRects = new ArrayList<>();
        List<RectF> rowHRects = new ArrayList<>();
        RectF textRect = new RectF();

        float left = horizontalPadding;
        if ("B".equals(sepType)) {
            // Natural width of the paragraph's last line, measuring full-width spaces as an
            // ideograph; the cast drops the fraction.
            textWidth = (int) paint.measureText(line.replaceAll("　", "文"));
        }
        // The indent cannot be hit: the line starts two ideograph widths further right, and index
        // 0 becomes the first character after it.
        if (line.startsWith("\u3000\u3000")) {// 2个全角空格
            left = left + 2 * charWidth;
            textWidth -= 2 * charWidth;
            line = line.substring(2);
        }
        // . 正常的行矩形
        textRect.left = left;
        textRect.top = topHigh;
        // The line rectangle always reaches the column's right edge, so a touch to the right of a
        // short last line still finds that line.
        textRect.right = SelectableView.this.textWidth + horizontalPadding;
        textRect.bottom = bottomHigh;
        rectFList.add(textRect);
        // With a single character the divisor is 0, but the result is never used, because the last
        // character's spacing is set to 0.
        float letterSpacing = (textWidth - paint.measureText(line.replaceAll("　", "文"))) / (line.length() - 1);
        if ("B".equals(sepType)) {
            letterSpacing = ReaderSetting.getInstance().getLetterSpacing();
        }
        float charLeft = left;

        float totalLength = line.length();
        for (int i = 0; i < totalLength; i++) {
            String curChar = line.substring(i, i + 1);
            // 字符宽度 + 当前letterSpacing
            float charHistWidth = paint.measureText(curChar);
            // Full-width spaces use charWidth, matching how they were measured for justification
            // above.
            if (charWidth > 0 && curChar.equals("　")) {
                charHistWidth = charWidth;
            }
            if (i == totalLength - 1) {
                letterSpacing = 0;
            }

            float charRight = charLeft + (charHistWidth + letterSpacing);

            // . 脏区域的上下行矩形
            RectF charRectF = new RectF(charLeft, lineTop, charRight, lineBottom);
            // The charRects row uses lineTop/lineBottom and the touch row uses topHigh/bottomHigh;
            // buildCharRects passes the same values for both pairs.
            rowRects.add(charRectF);

            // . 脏区域的上下行矩形
            RectF charHRectF = new RectF(charLeft, topHigh, charRight, bottomHigh);
            rowHRects.add(charHRectF);
            charLeft = charRight;
        }
        charRectList.add(rowRects);
        charHRectList.add(rowHRects);
    }


    /**
     * 刷新行的坐标信息
     */
    public final void buildCharRects() {

        // separateInfo must be set; a page with no lines in it builds nothing.
        ArrayList<Line> pageLines = separateInfo.getPageLines().get(currentPage);
        if (pageLines == null) {
            return;
        }
        // A page whose three lists are already filled keeps them until clearLineRects runs.
        if (CollectionUtils.isNotEmpty(lineRects.get(currentPage)) &&
                CollectionUtils.isNotEmpty(charTouchRects.get(currentPage)) &&
                CollectionUtils.isNotEmpty(charRects.get(currentPage))) {
            return;
        }
        lineRects.put(currentPage, new ArrayList<>());
        charTouchRects.put(currentPage, new ArrayList<>());
        charRects.put(currentPage, new ArrayList<>());

        for (Line line : pageLines) {
            // Vertical span is the baseline plus the font's top and bottom metrics, using the
            // title metrics for title lines.
            float lineTop = line.baseline + (line.isTitle ? titleFontMetrics.top : fontMetrics.top);
            float lineBottom = line.baseline + (line.isTitle ? titleFontMetrics.bottom : fontMetrics.bottom);

            // 用来遍历得到字的小范围矩形
            float lineTopHigh = line.baseline + (line.isTitle ? titleFontMetrics.top : fontMetrics.top);
            float lineBottomHigh = line.baseline + (line.isTitle ? titleFontMetrics.bottom : fontMetrics.bottom);

            addLineRects(line.text, line.isParagraphEnd ? "B" : "A", lineTop, lineBottom, lineTopHigh, lineBottomHigh, line.isTitle, lineRects.get(currentPage), charTouchRects.get(currentPage),
                    charRects.get(currentPage));
        }
    }

    /**
     * Draws nothing of its own; the highlight rectangles reach the fragment through
     * updateSelectRects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    /**
     * Makes nextPage current while anchorPage stays. It stores a copy of the given lines if
     * pagination has none for that page, builds the page's rectangles, and replays each handle's
     * last drag with turnStatus. A handle not being dragged has lastX −1 and stays put.
     */
    public void switchPage(int nextPage, List<Line> lines, int turnStatus) {
        currentPage = nextPage;
        ArrayList<Line> pageLines = separateInfo.getPageLines().get(nextPage);
        if (CollectionUtils.isEmpty(pageLines)) {
            separateInfo.setPageLines(nextPage, new ArrayList<>(lines));
        }
        buildCharRects();
        if (leftHandle != null) leftHandle.updateOnPageTurn(turnStatus);
        if (rightHandle != null) rightHandle.updateOnPageTurn(turnStatus);
    }

    /**
     * Repositions whichever handle is not the one passed in.
     */
    public final void refreshOtherCursor(CursorHandle cursorHandle) {
        if (cursorHandle == leftHandle && rightHandle != null) {
            rightHandle.updatePosition();
        } else if (cursorHandle == rightHandle && leftHandle != null) {
            leftHandle.updatePosition();
        }
    }

    /**
     * Called on each drag move; && binds before ||. The first condition means the end handle sits
     * at the page's last character, or, off the anchor page, the start sits on its last character.
     * The second means the start handle is at the page's first character, or, off the anchor page,
     * the end lies just after the first character. A match queues that turn once, 1.5 × the
     * long-press timeout later (600 ms for a 400 ms timeout), and removes the opposite one; any
     * other position cancels both.
     */
    public final void checkPageTurn(boolean isLeftHandle) {
        // 判断拖动到边界，应该翻页
        ArrayList<Line> pageLines = separateInfo.getPageLines().get(currentPage);
        if (CollectionUtils.isEmpty(pageLines)) {
            return;
        }
        if (selectionInfo == null) {
            return;
        }
        Line lastLine = pageLines.get(CollectionUtils.size(pageLines) - 1);
        if (lastLine == null) {
            return;
        }
        if (selectionInfo.endLine == CollectionUtils.size(pageLines) - 1 && (lastLine.isParagraphStart ? (selectionInfo.endOffset == lastLine.text.length() - 2) : selectionInfo.endOffset == lastLine.text.length())
                && !isLeftHandle || currentPage != anchorPage && selectionInfo.startLine == CollectionUtils.size(pageLines) - 1 && (lastLine.isParagraphStart ? selectionInfo.startOffset == lastLine.text.length() - 3 : selectionInfo.startOffset == lastLine.text.length() - 1)) {
            // 拖动户右边了找下一页
            if (currentPage > anchorPage) {// 最下面的就什么都不要做
                return;
            }
            handler.removeMessages(SelectableHandle.MSG_TURN_PREV);
            // Checking hasMessages stops repeated move events from restarting the delay.
            if (!handler.hasMessages(SelectableHandle.MSG_TURN_NEXT)) {
                handler.sendEmptyMessageDelayed(SelectableHandle.MSG_TURN_NEXT, (long) (ViewConfiguration.getLongPressTimeout() * 1.5 + 0.5));
            }
        } else if (selectionInfo.startLine == 0 && selectionInfo.startOffset == 0 && isLeftHandle || currentPage != anchorPage && selectionInfo.endLine == 0 && selectionInfo.endOffset == 1) {
            // 拖动户左边了找上一页
            if (currentPage < anchorPage) {// 最上面的就什么都不要做
                return;
            }
            handler.removeMessages(SelectableHandle.MSG_TURN_NEXT);
            if (!handler.hasMessages(SelectableHandle.MSG_TURN_PREV)) {
                handler.sendEmptyMessageDelayed(SelectableHandle.MSG_TURN_PREV, (long) (ViewConfiguration.getLongPressTimeout() * 1.5 + 0.5));
            }
        } else {
            cancelPageTurnMessages();
        }
    }


    /**
     * Clears every page, not only the current one.
     */
    public final void clearLineRects() {
        lineRects.clear();
        charTouchRects.clear();
        charRects.clear();
    }

    /**
     * Clears the text and the highlight list but not the line and offset fields, which the next
     * selection overwrites.
     */
    public final void resetSelection() {
        selectionInfo.selectedText = null;
        clearSelectedRects();
    }

    // 清除选择框等
    public void dismissSelection() {
        resetSelection();
        dismissPopups();
        if (fragmentRef == null) return;

        // Passes the now-empty list to the fragment so its highlight disappears.
        ReadBookFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isBindingReady()) {
            fragment.updateSelectRects(selectedRects);
        }

    }

    /**
     * Runs when the view is detached. It clears the selection, hides the magnifier and drops every
     * popup, so the next selection creates them again with current values.
     */
    public void release() {
        dismissSelection();
        if (shaderView != null) shaderView.hide();
        shaderView = null;
        leftHandle = null;
        rightHandle = null;
        operateWindow = null;
    }


    /**
     * 根据开始定位和结束定位，选择出对应的rects
     */
    public final void computeSelectedRects(SelectionInfo info) {
        // Gathers the current page's character rectangles from (startLine, startOffset) to
        // (endLine, endOffset), end exclusive, reusing the cached RectF objects. Example: start
        // (2, 3) and end (4, 2) take row 2 from index 3 on, all of row 3, and indexes 0–1 of row
        // 4. Out-of-range indexes are swallowed, leaving whatever was added so far.
        try {
            selectedRects.clear();

            int startRow = info.startLine;
            int endRow = info.endLine;
            int startCol = info.startOffset;
            int endCol = info.endOffset;
            List<List<RectF>> curCharRects = charRects.get(currentPage);
            if (CollectionUtils.isEmpty(curCharRects)) {
                return;
            }
            if (startRow == endRow) {
                List<RectF> subResult = curCharRects.get(startRow);
                selectedRects.addAll(subResult.subList(startCol, endCol));
            } else {
                for (int i = startRow; i <= endRow; i++) {
                    List<RectF> subResult = curCharRects.get(i);
                    if (i == startRow) {
                        selectedRects.addAll(subResult.subList(startCol, subResult.size()));
                    } else if (i == endRow) {
                        selectedRects.addAll(subResult.subList(0, endCol));
                    } else {
                        selectedRects.addAll(subResult);
                    }
                }
            }
        } catch (Throwable ignore) {

        }
    }


    /**
     * Returns the first line rectangle on the current page that contains the view point, or −1. A
     * point in a gap between lines, or a page with no cache, gives −1.
     */
    public int findLineIndexAt(float x, float y) {
        List<RectF> rectFS = lineRects.get(currentPage);
        if (CollectionUtils.isNotEmpty(rectFS)) {
            for (int i = 0; i < rectFS.size(); i++) {
                RectF rect = rectFS.get(i);
                if (rect.contains(x, y)) return i;
            }
        }
        return -1;
    }

    /**
     * Exact hit test on a character; used to start a selection.
     */
    public int findTouchChar(int lineIndex, float x, float y) {
        return findTouchCharInLine(lineIndex, x, y);
    }

    /**
     * Boundary search; used while handles are dragged.
     */
    public int findBoundaryChar(int lineIndex, float x, float y) {
        return findBoundaryCharInLine(lineIndex, x, y);
    }

    /**
     * A miss, or no cache for the page, gives 0 rather than −1, so callers get an index that is
     * valid for any non-empty row.
     */
    public int findTouchCharInLine(int lineIndex, float x, float y) {
        if (lineIndex < 0) return -1;
        List<List<RectF>> lineCharRects = charTouchRects.get(currentPage);
        if (CollectionUtils.isNotEmpty(lineCharRects)) {
            List<RectF> rectFS = lineCharRects.get(lineIndex);
            for (int i = 0; i < rectFS.size(); i++) {
                RectF rect = rectFS.get(i);
                if (rect.contains(x, y)) return i;
            }
        }
        return 0;
    }

    // 边界圈选取
    public int findBoundaryCharInLine(int lineIndex, float x, float y) {
        // Returns the first character whose right edge is past x, ignoring y. With right edges
        // 100, 150 and 200, x = 160 gives 2 and x = 250 also gives 2 after clamping; x left of
        // every character gives 0. An empty row gives −1 from the clamp.
        if (lineIndex < 0) return -1;
        List<List<RectF>> lineCharRects = charTouchRects.get(currentPage);
        if (CollectionUtils.isNotEmpty(lineCharRects)) {
            List<RectF> rectFS = lineCharRects.get(lineIndex);
            int i;
            int charCount = 0;
            for (i = 0; i < rectFS.size(); i++) {
                RectF rect = rectFS.get(i);
                if (x < rect.right) {
                    break;
                }
                charCount++;
            }
            if (i < 0) {
                return 0;
            }
            return i >= rectFS.size() ? rectFS.size() - 1 : i;
        }
        return 0;
    }
}
