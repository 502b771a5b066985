/*
 * Holds one laid-out page of the pureness reader and draws it. The book builds the page with its
 * lines and text offsets, ChapterPureness.setPages numbers it and hands it a DrawHelper, and draw
 * then reads all metrics, paints and the background from that helper. draw and release lock on the
 * page, so release cannot clear the lines or helper while a draw is running. After release a page
 * draws nothing, because the helper is null.
 */
package com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;

import java.util.List;

/**
 * One page of the pureness reader: the lines BookPureness laid out for it, drawn over the page
 * background with the paints and spacings the book measured them with.
 */
public class PagePureness {

    /**
     * Laid-out lines, drawn top to bottom in list order; null after release, and a null list draws
     * no text.
     */
    public List<Line> lines;
    /** Character offsets of the page in its chapter's text. */
    public int startOffset;
    public int endOffset;
    /**
     * Extra vertical space added after every line, on top of the helper's title or body spacing.
     */
    public float extraLineSpacing;
    /** 2 text, -1 failed, 7 placeholder. */
    public int pageType;
    /** 1-based position in the chapter, set by ChapterPureness.setPages. */
    public int pageIndex;
    public int pageCount;
    public int contentPageCount;
    public final int pageWidth;
    public final int pageHeight;
    public int chapterId;
    public final int bookId;
    public final int seqId;
    public final int targetBookId;
    /**
     * Kept for the page's footer; draw does not read it.
     */
    public float footerHeight;
    /**
     * Set through setFailType; draw does not read it and uses pageType alone to skip text.
     */
    public int failType;
    public boolean errorState;
    public DrawHelper drawHelper;

    public PagePureness(List<Line> lines, int startOffset, int endOffset, float extraLineSpacing,
                        int pageType, int pageIndex, int pageCount, int contentPageCount,
                        int pageWidth, int pageHeight, int chapterId, int bookId, int seqId,
                        int targetBookId) {
        this.lines = lines;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.extraLineSpacing = extraLineSpacing;
        this.pageType = pageType;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.contentPageCount = contentPageCount;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.seqId = seqId;
        this.targetBookId = targetBookId;
    }

    public void setFooterHeight(float footerHeight) {
        this.footerHeight = footerHeight;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    public synchronized void setDrawHelper(DrawHelper drawHelper) {
        this.drawHelper = drawHelper;
    }

    /**
     * Draws the background, then the lines from the top of the text area: each line sits in a box
     * of its font height (title or body) followed by the spacing the layout counted for it. A
     * failed or placeholder page shows the background only. Ends by telling the book the page is
     * drawn, which releases a relayout waiting on it.
     */
    public synchronized void draw(Canvas canvas, boolean isShownCanvas, int loadType) {
        // Reads the field once into a local, so the null check and every later call use the same
        // helper.
        DrawHelper helper = drawHelper;
        // With no canvas or no helper, nothing is drawn and the two callbacks at the end are not
        // made.
        if (canvas == null || helper == null) {
            return;
        }
        Bitmap background = helper.getBackground();
        // A recycled bitmap cannot be drawn, so a recycled or missing background falls back to a
        // plain fill of getBgColor.
        if (background != null && !background.isRecycled()) {
            canvas.drawBitmap(background, 0, 0, null);
        } else {
            canvas.drawColor(helper.getBgColor());
        }
        // Failed pages (-1) and placeholder pages (7) skip the text but still reach the callbacks
        // below.
        if (pageType != -1 && pageType != 7 && lines != null) {
            float x = helper.getPaddingHorizontal();
            // Text starts under the status bar, half the vertical padding and a further 20 dp.
            float y = helper.getStatusBarHeight() + helper.getPaddingVertical() / 2.0F + ScreenUtils.dp2px(20.0F);
            for (Line line : lines) {
                float lineHeight = line.isTitle ? helper.getContentFontHeight() : helper.getLineFontHeight();
                Paint paint = helper.getMainPaint(line.isTitle ? 12 : 8);
                // The baseline is the bottom of the line's box minus the font descent. For
                // example, with y 100, a line height of 40 and a descent of 8, the text sits on
                // 132.
                canvas.drawText(line.text, x, y + lineHeight - helper.getContentDescent(), paint);
                float spacing;
                if (line.isTitle) {
                    spacing = line.isParagraphEnd ? helper.getTitleSpacing() : helper.getTitleLineSpacing();
                } else {
                    spacing = line.isParagraphEnd ? helper.getParagraphEndSpacing() : helper.getLineSpacing();
                }
                // Moves y to the next box. For example, a body line of height 40, body spacing 10
                // and extraLineSpacing 2 moves y from 100 to 152; a paragraph's last line uses the
                // paragraph-end spacing instead.
                y += lineHeight + spacing + extraLineSpacing;
            }
        }
        helper.onPageRendered();
        helper.finishLoading();
    }

    /**
     * Drops the lines and the helper under the same lock as draw; a later draw returns at once.
     */
    public synchronized void release() {
        lines = null;
        drawHelper = null;
    }

    /**
     * Supplies what a page needs to draw. draw uses the background or background colour, paddings,
     * status bar height, font heights, descent, spacings, main paint and the two callbacks at its
     * end.
     */
    public interface DrawHelper {
        boolean isBannerShown();

        Bitmap getBackground();

        int getPageStyle();

        float getBatteryBorderWidth();

        float getBatteryInnerWidth();

        float getBatteryGap();

        int getInfoColor();

        float getPaddingHorizontal();

        float getPaddingVertical();

        float getContentHeight();

        float getContentWidth();

        float getBottomMargin();

        float getInfoFontHeight();

        float getInfoDescent();

        float getContentFontHeight();

        float getLineFontHeight();

        float getContentDescent();

        float getContentAscent();

        float getTitleSpacing();

        float getTitleLineSpacing();

        float getLineSpacing();

        float getParagraphEndSpacing();

        int getBgColor();

        Paint getStrokePaint(boolean isStroke, float strokeWidth);

        TextPaint getTextPaint(boolean isTitle);

        Paint getMainPaint(int status);

        float getInfoOffsetY();

        float getBottomBannerHeight();

        float getStatusBarHeight();

        Bitmap createBitmap(int width, int height, int rid);

        Activity getCurrentActivity();

        int getFromType();

        boolean isDrawEnabled();

        boolean isChapterAvailable(int chapterId);

        int getPageDirection();

        void onPageRendered();

        boolean isInitialized();

        void redrawCurrentPage();

        void finishLoading();
    }
}
