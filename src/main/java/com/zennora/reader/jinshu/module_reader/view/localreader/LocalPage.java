/*
 * Lays out and paints one page of a local book onto a Canvas, and answers hit tests against the
 * regions it painted. The page stores its lines, its character range and a page type, and gets all
 * paints, metrics, bitmaps and chapter data from two callbacks: DrawHelper for drawing and
 * ChapterHelper for chapter content. drawPage is the main path: it paints the background and
 * header, then the body for the page type, then the battery, time and footer. While it draws, it
 * records rectangles such as reimportRect, permissionRect, arrowRect and bookmarkRect, and the
 * is…Hit methods test points against them. Pages of type 7 send their hit tests to the draw
 * helper's ReaderAssistHelper instead. requestDraw draws at once on the main thread and posts the
 * draw from other threads; release marks the page released and drops its helpers, so later draws
 * return early.
 */
package com.zennora.reader.jinshu.module_reader.view.localreader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderFooterUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.BatteryInfo;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The monitor `lock` guards helper swaps and most draws. It is reentrant, so drawPage can call
 * drawTime and drawBattery, which take it again, without blocking.
 */
public class LocalPage {
    /**
     * Start and end character offsets of the page within its chapter. drawBookmark and
     * isContentReady pass both to ChapterHelper.hasLinesInRange, and drawLines counts character
     * offsets up from startIndex.
     */
    public int startIndex;
    public int endIndex;
    /**
     * Extra vertical gap added after every line in drawLines and in getLineIndexAt, so both
     * methods measure lines the same way.
     */
    public float lineSpacing;
    public List<Line> lines;

    /**
     * drawPage branches on this value. -1 draws the error page and 0 draws only the header. 4 and
     * 6 draw only the page counter, 7 draws the assist page and takes no header or footer, and 9
     * also calls drawSubPage after the lines.
     */
    public int pageType; // is content or title or assist
    public int pageIndex;
    public int pageCount;
    /**
     * Denominator of the "current/total" counter drawn by drawPageCounter.
     */
    public int contentPageCount;
    public int pageWidth;
    public final int pageHeight;
    public int chapterId;
    public final int bookId;
    /**
     * Read only by drawResourceError, where it selects the code string shown under the error
     * message.
     */
    public int pageFailedCode;

    //时间
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Main-looper handler that requestDraw uses when it is called off the main thread. release
     * removes its pending posts and sets it to null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ten dp in pixels. It sizes the header arrow drawn by drawBookmarkIcon and sets half the gap
     * between the two error-page buttons.
     */
    public final int bookmarkSize = ScreenUtils.dp2px(10);
    /**
     * Set by release. Most draw methods check it first and return without drawing.
     */
    public boolean released = false;
    /**
     * Hit rectangles are filled while drawing and zeroed by clearRects at the start of each
     * drawPage. Within this class, drawResourceError is the only code that creates headerRect,
     * chapterRect and lineRect, and it leaves them empty. An empty RectF contains no point, so
     * those hit tests return false.
     */
    public RectF headerRect = null;
    public RectF chapterRect = null;
    public RectF permissionRect = null;
    public RectF lineRect = null;
    public RectF reimportRect = null;
    public Rect bookmarkRect = null;
    public Rect arrowRect = null;
    public Rect batteryRect = null;
    public Rect imageRect = null;
    public DrawHelper drawHelper;
    public ChapterHelper chapterHelper;
    /**
     * Eight dp in pixels, set once in the constructor. It is added to the header baseline and to
     * the first content line's start.
     */
    public final int smallPadding;


    /**
     * Always false; no region on this page counts as a special hit.
     */
    public boolean isSpecialHit(float x, float y) {
        return false;
    }

    /**
     * Chapter-side callbacks. In this class only hasLinesInRange (for the bookmark and
     * content-ready checks) and getChapterTitle (for some header types) are called.
     */
    public interface ChapterHelper {
        int drawChapterContent(float x, float y, Canvas canvas, boolean needDrawImage, int pageDrawSource, float lineSpace);

        boolean hasLinesInRange(int start, int end);

        String getChapterTitle();

        int getMaxSeqId();

        int getSeqId();

    }

    /**
     * The assist hit tests from here down to isAssistImageHit share one guard. They answer only on
     * page type 7 when the draw helper supplies a ReaderAssistHelper, and return false otherwise.
     * Each one passes the point to a different helper query, so the helper call, not the method
     * name, defines which region is tested.
     */
    public boolean isAssistPrevHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInFirstTag(x, y);
            }
        }
        return false;
    }

    public boolean isAssistNextHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInSecondTag(x, y);
            }
        }
        return false;
    }

    public boolean isAssistMenuHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInThirdTag(x, y);
            }
        }
        return false;
    }

    public boolean isAssistCenterHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInFourthTag(x, y);
            }
        }
        return false;
    }

    public boolean isAssistBottomHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInCommentArea(x, y);
            }
        }
        return false;
    }

    public boolean isAssistSettingHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInCommentAvatar(x, y);
            }
        }
        return false;
    }

    public boolean isAssistCloseHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInContentMore(x, y);
            }
        }
        return false;
    }

    public boolean isAssistPageHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInContentMoreComment(x, y);
            }
        }
        return false;
    }

    public boolean isAssistNoteHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInAddShelf(x, y);
            }
        }
        return false;
    }

    public boolean isAssistLinkHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInAuthorAvatar(x, y);
            }
        }
        return false;
    }

    public boolean isAssistImageHit(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.isPointInCoverPic(x, y);
            }
        }
        return false;
    }

    /**
     * Tests the float point directly, while the other rectangle tests below first truncate x and y
     * to int, so 100.9 becomes 100.
     */
    public boolean isReimportHit(float x, float y) {
        if (reimportRect == null) {
            return false;
        }
        return reimportRect.contains(x, y);
    }

    public boolean isLineHit(float x, float y) {
        if (lineRect == null) {
            return false;
        }
        return lineRect.contains((int) x, (int) y);
    }

    public boolean isHeaderHit(float x, float y) {
        if (headerRect == null) {
            return false;
        }
        return headerRect.contains((int) x, (int) y);
    }

    public boolean isChapterHit(float x, float y) {
        if (chapterRect == null) {
            return false;
        }
        return chapterRect.contains((int) x, (int) y);
    }

    public boolean isPermissionHit(float x, float y) {
        if (permissionRect == null) {
            return false;
        }
        return permissionRect.contains((int) x, (int) y);
    }

    /**
     * The arrow is small, so the touch area grows by 16 dp on each side and 8 dp above and below.
     * At 3 px per dp, a 60 px wide arrow becomes 156 px wide.
     */
    public boolean isArrowHit(float x, float y) {
        if (arrowRect == null) {
            return false;
        }
        Rect hitRect = new Rect(arrowRect.left - ScreenUtils.dp2px(16),
                arrowRect.top - ScreenUtils.dp2px(8),
                arrowRect.right + ScreenUtils.dp2px(16),
                arrowRect.bottom + ScreenUtils.dp2px(8));
        return hitRect.contains((int) x, (int) y);
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Returns Boolean.FALSE rather than null when there is no assist page or helper. Callers
     * always get an object and must check its type.
     */
    public Object getAssistObjectAt(float x, float y) {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.getTouchedView(x, y);
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Drawing callbacks. getPaint takes an int flag. This class asks for 16 for the header,
     * counter, time and battery, 32 for the error page and 256 for the footer. Body text uses 1 or
     * 8 depending on isBought, and title lines OR that value with 4. beginDraw and endDraw bracket
     * every drawPage.
     */
    public interface DrawHelper {
        int getPageStyle();

        float getTextHeight();

        float getContentWidth();

        float getTopPadding();

        void prepareDraw();

        String getResourcePath();

        float getLineHeight();

        float getLineHeightSmall();

        float getParagraphSpacing();

        float getBoughtSpacing(boolean isBought);

        float getBoughtLineSpacing(boolean isBought);

        Paint getPaint(int flag);

        Bitmap getBackground();

        float getFontHeight();

        float getTextSize();

        BatteryInfo getBatteryInfo();

        float getHeaderHeight();

        boolean hasExtraSpace();

        float getTopInset();

        float getBottomInset();

        float getLeftMargin();

        float getIconWidth();

        float getIconSpacing();

        float getStrokeWidth();

        Bitmap getBookmarkBitmap();

        String getChapterTitleText();

        String getBookName();

        float getFooterHeight();

        float getContentTop();

        void handleTap(float x, float y, boolean isEndWhenEp, LocalPage page);

        void beginDraw();

        void endDraw();

        boolean isScrollMode();

        boolean isChapterReady(int chapterId);

        ReaderAssistHelper getAssistHelper();
    }

    /**
     * Empty array used only as a monitor for synchronized blocks.
     */
    public final byte[] lock = new byte[0];//线程锁

    /**
     * released is set first, so any draw method that starts later returns early. Posted draws are
     * then removed, and the helpers are set to null so that a draw already queued finds no helper
     * and stops. Any exception during teardown is ignored.
     */
    public void release() {
        try {
            setReleased(true);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
            timeFormat = null;
            // The constructor keeps the caller's list by reference, so this clears the caller's
            // list itself.
            if (null != lines) {
                lines.clear();
            }
            lines = null;
            drawHelper = null;
            chapterHelper = null;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Repaints just the bookmark area with the matching part of the background bitmap, which
     * erases a drawn bookmark. It returns the current bookmarkRect whether or not anything was
     * painted.
     */
    @MainThread
    public Rect drawBackground(Canvas canvas) {
        synchronized (lock) {
            if (null == drawHelper || chapterHelper == null || null == canvas) {
                return bookmarkRect;
            }

            Bitmap background = drawHelper.getBackground();
            if (null != background && !background.isRecycled()) {
                canvas.drawBitmap(background, bookmarkRect, bookmarkRect, null);
                return bookmarkRect;
            }
            return bookmarkRect;
        }
    }

    /**
     * Zeroes the rectangles instead of setting them to null, so the same objects are reused and
     * stale regions from the last draw stop matching touches. imageRect is not reset here.
     */
    public final void clearRects() {
        if (null != headerRect) {
            headerRect.set(0, 0, 0, 0);
        }

        if (null != chapterRect) {
            chapterRect.set(0, 0, 0, 0);
        }

        if (null != permissionRect) {
            permissionRect.set(0, 0, 0, 0);
        }

        if (null != lineRect) {
            lineRect.set(0, 0, 0, 0);
        }

        if (null != reimportRect) {
            reimportRect.set(0, 0, 0, 0);
        }

        if (null != bookmarkRect) {
            bookmarkRect.set(0, 0, 0, 0);
        }

        if (null != arrowRect) {
            arrowRect.set(0, 0, 0, 0);
        }

        if (null != batteryRect) {
            batteryRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Numerator of the page counter. Nothing in this class assigns it.
     */
    public int currentPage;

    /**
     * The order matters. Rectangles are cleared before anything is drawn, and the background goes
     * first so that text and icons paint over it. The footer pieces come last, and drawTime's
     * rectangle must exist before drawFooterInfo will draw.
     */
    @MainThread
    public void drawPage(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        LogUtils.d("tagLocalReaderOak", "do draw page: " + pageType);

        synchronized (lock) {
            if (null == canvas || chapterHelper == null || null == drawHelper) {
                return;
            }
            drawHelper.beginDraw();
            clearRects();

            boolean ready = isLayoutReady();
            Bitmap background = drawHelper.getBackground();
            float end = 0;
            if (null != background && !background.isRecycled()) {
                // A fresh anti-aliased, filtered paint draws the full background at the origin on
                // every page draw.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(background, 0, 0, paint);
            }

            if (pageType != 7) {
                // Header text choice: type 4 uses the reader_ad_care_tv string resource, and types
                // 1, -1, 0 and 5 use the draw helper's chapter title text. Every other type except
                // 7 asks the chapter helper for the title.
                drawHeaderText(canvas, 4 == pageType ?
                                ReaderApplication.getInstance().getResources().getString(R.string.reader_ad_care_tv)
                                : (1 != pageType && -1 != pageType && pageType != 0 && 5 != pageType) ?
                                chapterHelper.getChapterTitle()
                                : (drawHelper.getChapterTitleText()),
                        pageType);
            }

            // Type 0 gets no body. Types 4 and 6 get only the counter. Other types draw lines,
            // bookmark and counter when there are lines; with no lines, only type 7 draws
            // something, the assist page.
            if (pageType == -1) {
                drawResourceError(canvas, isShowCanvas, refreshSource);
            } else if (pageType != 0) {
                if (pageType == 4) {
                    end = drawPageCounter(canvas);
                } else if (pageType == 6) {
                    end = drawPageCounter(canvas);
                } else {
                    if (lines != null && !lines.isEmpty()) {
                        float subPageY = drawLines(canvas, null, true);
                        if (pageType == 9) {
                            drawSubPage(subPageY, canvas, isShowCanvas, refreshSource);
                        }
                        drawBookmark(canvas);
                        end = drawPageCounter(canvas);
                    } else if (pageType == 7) {
                        drawAssistPage(canvas, isShowCanvas, refreshSource);
                    }
                }
            }
            // end holds the counter's right edge (0 if no counter was drawn), and it is passed to
            // drawFooterInfo with the time rectangle.
            if (pageType != 7 && ready) {
                drawBattery(canvas, false);
                drawFooterInfo(canvas, drawTime(canvas, false), end);
            }

            // release sets drawHelper to null without taking the lock, so it is checked again
            // before endDraw.
            if (null != drawHelper) {
                drawHelper.endDraw();
            }
        }
    }

    /**
     * Draws nothing and returns 0. drawPage calls it for page type 9 with the y value returned by
     * drawLines.
     */
    public final int drawSubPage(float startY, Canvas canvas, boolean isShowCanvas, int refreshSource) {
        return 0;
    }

    /**
     * Lays out a wrapped message, an error code line below it, and one or two buttons below that.
     * reimportRect is always set. permissionRect is set only when the storage-permission message
     * applies; otherwise it stays zeroed from clearRects and isPermissionHit returns false.
     */
    @MainThread
    public final void drawResourceError(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        if (released) {
            return;
        }
        Paint paint = drawHelper.getPaint(32);
        float fontHeight = drawHelper.getFontHeight();
        String path = drawHelper.getResourcePath();
        // The permission variant is chosen when a resource path exists, does not contain the
        // literal prefix marker, and the storage permission needed for the current storage mode is
        // missing. An empty path always takes the plain re-import message.
        boolean isCoverPath = !TextUtils.isEmpty(path) && !path.contains("<--lPrefix-->")
                && ((LocalBookConstant.isScopedStorage() && !LocalBookConstant.hasManageStoragePermission())
                || (!LocalBookConstant.isScopedStorage() && !LocalBookConstant.hasStoragePermission()));
        LogUtils.d("tagLocalReaderOak", "book resource path page: " + path);
        String desc = isCoverPath ? "加载本地书籍资源出现问题，请检查应用存储权限是否开启或重新导入本地书籍" :
                "加载本地书籍资源出现问题，请重新导入本地书籍";

        // pageFailedCode values with no case, such as 0 or 7, leave code empty. On SDK 34 the line
        // then reads "(.34)".
        String code = "";
        switch (pageFailedCode) {
            case -1:
                code = "2510001";
                break;
            case -2:
                code = "2510002";
                break;
            case -3:
                code = "2510003";
                break;
            case 1:
                code = "2510004";
                break;
            case 2:
                code = "2510005";
                break;
            case 3:
                code = "2510006";
                break;
            case 4:
                code = "2510007";
                break;
            case 5:
                code = "2510008";
                break;
            case 6:
                code = "2510009";
                break;
            case 8:
                code = "2510010";
                break;
        }
        code = "(" + code + "." + Build.VERSION.SDK_INT + ")";
        // Metrics are taken before the size changes to 16 sp, so textBottom and the line step
        // below use the helper paint's original size. With a page height of 2000 and a metrics
        // height of 60, textBottom is 970.
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        int textBottom = (getPageHeight() - (metricsInt.bottom - metricsInt.top)) / 2;
        paint.setTextSize(ScreenUtils.sp2px(16));
        paint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_666666));
        // Wrap width leaves 30 dp on each side. On a 1080 px page at 3 px per dp, that gives 900
        // px.
        int maxWidth = pageWidth - ScreenUtils.dp2px(30) * 2;
        List<String> textLines = new ArrayList<>();
        // Each pass keeps the longest prefix that fits maxWidth and repeats on the rest until the
        // message is used up.
        while (!desc.isEmpty()) {
            int count = paint.breakText(desc, true, maxWidth, null);
            textLines.add(desc.substring(0, count));
            desc = desc.substring(count);
        }
        // Pieces are drawn bottom-up: the last one sits on textBottom and earlier ones stack above
        // it. The block grows upward, keeping the code line just below textBottom.
        for (int i = textLines.size() - 1; i >= 0; i--) {
            canvas.drawText(textLines.get(i), (float) pageWidth /2,
                    textBottom - (textLines.size() - i - 1) * (metricsInt.bottom - metricsInt.top), paint);
        }

        // The code line's baseline sits one metrics height below textBottom, so it appears
        // directly under the last message piece.
        canvas.drawText(code, (float) pageWidth / 2,
                metricsInt.bottom - metricsInt.top + textBottom, paint);

        // These rectangles are created here so that the hit tests have objects to test. Only
        // permissionRect and reimportRect receive bounds below.
        if (null == chapterRect) {
            chapterRect = new RectF(0, 0, 0, 0);
        }
        if (null == permissionRect) {
            permissionRect = new RectF(0, 0, 0, 0);
        }
        if (null == lineRect) {
            lineRect = new RectF(0, 0, 0, 0);
        }
        if (null == headerRect) {
            headerRect = new RectF(0, 0, 0, 0);
        }
        if (null == reimportRect) {
            reimportRect = new RectF(0, 0, 0, 0);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtils.dp2px(13));
        paint.setColor(ReaderApplication.getInstance().getResources().getColor(R.color.color_666666));
        paint.setSubpixelText(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Distance from the top of the text to its baseline at 13 dp. It is used both to place the
        // buttons and to centre their labels.
        float baseY = -fontMetrics.ascent;
        int centerGap = bookmarkSize;
        int buttonWidth = ScreenUtils.dp2px(120);
        int buttonHeight = ScreenUtils.dp2px(35);
        int buttonRadius = ScreenUtils.dp2px(8);
        paint.setStrokeWidth(ScreenUtils.dp2px(0.5f));

        int buttonMargin = ScreenUtils.dp2px(20);
        // Here left is the button's right edge and right is its left edge. The permission button
        // ends bookmarkSize left of centre and extends buttonWidth further left. At 3 px per dp on a
        // 1080 px page it spans 150 to 510, and reimport spans 570 to 930, leaving a 60 px gap at
        // the centre.
        int left = pageWidth / 2 - centerGap;
        int right = left - buttonWidth;
        // The buttons start below the error text: textBottom plus the baseline offset and one font
        // height, then 20 dp of margin.
        int top = (int) (textBottom + baseY + fontHeight);
        top += buttonMargin;
        int bottom = top + buttonHeight;

        //设置权限
        if (isCoverPath) {
            paint.setStyle(Paint.Style.STROKE);
            permissionRect.set(right, top, left, bottom);
            canvas.drawRoundRect(permissionRect, buttonRadius, buttonRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            // The label baseline is top plus half of (baseline offset + button height), which
            // keeps the text roughly centred in the 35 dp button.
            canvas.drawText("设置权限", right + buttonWidth / 2f, top + (baseY + buttonHeight) / 2, paint);
        }

        //重新导入
        paint.setStyle(Paint.Style.STROKE);
        // With the permission button present, reimport starts bookmarkSize right of centre. Alone,
        // it is centred: on 1080 px with a 360 px button, it spans 360 to 720.
        left = isCoverPath ? (pageWidth / 2 + centerGap) : (pageWidth - buttonWidth) / 2;
        right = left + buttonWidth;
        reimportRect.set(left, top, right, bottom);
        canvas.drawRoundRect(reimportRect, buttonRadius, buttonRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText("重新导入", left + buttonWidth / 2f, top + (baseY + buttonHeight) / 2, paint);
    }

    /**
     * Checks the page type again, so it draws only when the page is still type 7.
     */
    @MainThread
    public final void drawAssistPage(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        if (released) {
            return;
        }
        if (pageType == 7) {
            drawAssistPlaceholder(canvas, isShowCanvas, refreshSource);
        }
    }

    /**
     * Draws nothing.
     */
    @MainThread
    public final void drawAssistPlaceholder(Canvas canvas, boolean isShowCanvas, int refreshSource) {

    }

    /**
     * Returns the right edge of the counter text, leftMargin plus its width, so the caller knows
     * where the counter ends. It returns 0 when it draws nothing. For page 3 of 12, the text is
     * "3/12".
     */
    @MainThread
    public final float drawPageCounter(Canvas canvas) {
        boolean ready = isLayoutReady();
        if (!ready) {
            return 0;
        }
        if (!canShowFooter()) {
            return 0;
        }
        Paint paint = drawHelper.getPaint(16);
        float leftMargin = drawHelper.getLeftMargin();
        float textHeight = drawHelper.getTextHeight();
        float iconSpacing = drawHelper.getIconSpacing();
        float bottomSafeHeight = hasBottomInset() ? drawHelper.getBottomInset() : 0;
        // The baseline matches drawTime and drawFooterInfo: pageHeight minus text height, icon
        // spacing and any bottom inset. hasBottomInset is always false, so the inset is 0.
        String pageProgressTxt = currentPage + "/" + contentPageCount;
        float proWidth = paint.measureText(pageProgressTxt);
        canvas.drawText(pageProgressTxt, leftMargin,
                getPageHeight() - textHeight - iconSpacing - bottomSafeHeight, paint);
        return leftMargin + proWidth;
    }

    /**
     * Draws the lines from the top down and returns the y just past the last line drawn. A title
     * line spreads its glyphs to the content width unless it ends a paragraph. Body lines go
     * through drawLine, and each line records its baseline on the Line object.
     */
    @MainThread
    public final float drawLines(Canvas canvas, View boughtView, boolean isBought) {
        if (released) {
            return 0;
        }
        float nowY;
        float spacing = drawHelper.getBoughtSpacing(isBought); // 行距
        float yDist = drawHelper.getBoughtLineSpacing(isBought); //段距
        float lineHeight = drawHelper.getLineHeight();
        float lineHeightSmall = drawHelper.getLineHeightSmall();
        float lineTitleHeight = drawHelper.getFontHeight();
        float paragraphSpacing = drawHelper.getParagraphSpacing();
        nowY = drawHelper.getContentTop();
        float marginLeft = drawHelper.getLeftMargin();

        // The top inset is added only when the helper reports extra space.
        if (drawHelper.hasExtraSpace()) {
            nowY += drawHelper.getTopInset();
        }

        if (null == lines) {
            return 0;
        }
        // When a purchase view is given and isBought is false, drawing stops at the line that
        // getLineIndexAt finds at the view's top edge. That edge is the screen's real height minus
        // the view's measured height. drawPage passes null, so it draws every line.
        int drawCount = lines.size();
        if (boughtView != null && !isBought) {
            drawCount = getLineIndexAt(ScreenUtils.getRealHeight() - boughtView.getMeasuredHeight(), false);
        }
        // Moves the start up by the top padding and footer height, then down by smallPadding and
        // 12 dp. With a content top of 200, padding 40, footer 60 and 24 + 36 px of padding, the
        // first line starts from 160.
        nowY = nowY - drawHelper.getTopPadding() - drawHelper.getFooterHeight() + smallPadding + ScreenUtils.dp2px(12);
        // Running character offset of each line within the chapter. It starts at startIndex and
        // grows by each line's length.
        int index = startIndex;
        // The user's letter spacing applies to lines that end a paragraph. Lines that do not end
        // one are justified instead.
        float suggestWordSpace = ReaderSetting.getInstance().getLetterSpacing();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            if (line.isTitle) {
                Paint paint = drawHelper.getPaint((isBought ? 8 : 1) | 4);

                // A title line adds the title spacing before drawing. After drawing it adds the
                // full line height if it ends a paragraph, otherwise the smaller height, plus
                // lineSpacing.
                nowY += spacing;
                int count = line.text.length();
                float[] widths = new float[count];
                paint.getTextWidths(line.text, widths);

                float titleWordSpace = suggestWordSpace;
                if (!line.isParagraphEnd) {
                    float totalWidth = 0;
                    for (int j = 0; j < count; j++) {
                        totalWidth += widths[j];
                    }
                    // Non-final title lines are spread to the content width: 5 glyphs totalling
                    // 280 of 300 pixels get 5 pixels per gap. This value applies to this line
                    // only.
                    titleWordSpace = (drawHelper.getContentWidth() - totalWidth) / (count - 1);
                }
                float charX = marginLeft;
                for (int j = 0; j < line.text.length(); j++) {
                    canvas.drawText("" + line.text.charAt(j), charX, nowY, paint);
                    charX += widths[j] + titleWordSpace;
                }
                line.baseline = nowY;
                nowY += (line.isParagraphEnd ? lineHeight : lineHeightSmall) + lineSpacing;
            } else {
                // A body line adds yDist before drawing. Afterwards it advances by the paragraph
                // spacing at a paragraph end, otherwise by one font height, plus lineSpacing.
                nowY += yDist;
                drawLine(canvas, nowY, marginLeft, drawHelper.getPaint(isBought ? 8 : 1),
                        line, yDist, index, suggestWordSpace);
                nowY += line.isParagraphEnd ? paragraphSpacing + lineSpacing : lineTitleHeight + lineSpacing;
            }
            if (i + 1 >= drawCount) {
                break;
            }
            index += line.text.length();
        }

        return nowY;
    }

    /**
     * Draws one body line glyph by glyph at baseline y. A line that does not end a paragraph is
     * justified to the content width. A paragraph-end line is drawn left-aligned with wordSpace
     * between glyphs.
     */
    public final void drawLine(Canvas canvas, float y, float x, Paint paint, Line line, float textHeight, int offset, float wordSpace) {
        if (released || null == chapterHelper) {
            return;
        }
        float textWidth = 0;
        int count = line.text.length();
        float[] widths = new float[count];
        paint.getTextWidths(line.text, widths);
        // The width of one full CJK glyph is used as the width of an indent unit.
        float spaceWidth = paint.measureText("文");
        //首行缩进
        if (line.text.startsWith("\u3000\u3000") && spaceWidth > 0) {
            // A leading pair of U+3000 ideographic spaces counts as exactly two glyph widths,
            // whatever the font reports. startsWith guarantees that both indexes exist.
            widths[0] = spaceWidth;
            widths[1] = spaceWidth;
        }
        for (int i = 0; i < count; i++) {
            textWidth += widths[i];
        }
        // Extra width is shared evenly between the gaps. For an indented paragraph start, the two
        // indent glyphs and their gaps get none: 12 glyphs totalling 278 of 300 pixels give 22 /
        // 9, about 2.44 pixels per gap. Without indent, the divisor is count - 1.
        if (!line.isParagraphEnd) {
            float nowX = x;
            int indentCount = 0;
            float average;
            if (line.isParagraphStart && line.text.startsWith("\u3000\u3000")) {
                indentCount = 2;
                average = (drawHelper.getContentWidth() - textWidth) / (count - 1 - 2);
            } else {
                average = (drawHelper.getContentWidth() - textWidth) / (count - 1);
            }
            char[] row = line.text.toCharArray();
            for (int j = 0; j < row.length; j++) {
                canvas.drawText(String.valueOf(row[j]), nowX, y, paint);
                // All glyphs share one baseline, so it is stored on the line for later use.
                line.baseline = y;
                if (indentCount > 0) {
                    indentCount--;
                    nowX += widths[j];
                } else {
                    nowX += widths[j] + average;
                }
            }
        } else {
            if (line.text.startsWith("\u3000\u3000")) {
                // charX starts two indent
                // widths right of x, and the two indent characters are skipped rather than drawn.
                float charX = x + spaceWidth + spaceWidth;
                for (int j = 0; j < line.text.length() - 2; j++) {
                    canvas.drawText("" + line.text.charAt(j + 2), charX, y, paint);
                    charX += widths[j + 2] + wordSpace;
                }
            } else {
                for (int j = 0; j < line.text.length(); j++) {
                    canvas.drawText("" + line.text.charAt(j), x, y, paint);
                    x += widths[j] + wordSpace;
                }
            }
            line.baseline = y;
        }
    }

    /**
     * Draws the bookmark bitmap at the top right only when the chapter helper reports lines in
     * this page's range. Otherwise bookmarkRect is left empty. With a page width of 1080, a margin
     * of 48 and a 30 by 60 bitmap, the rectangle is 1002, 0 to 1032, 60. It returns null when
     * released.
     */
    @MainThread
    public Rect drawBookmark(Canvas canvas) {
        boolean ready = isLayoutReady();
        if (!ready) {
            return null;
        }
        if (released) {
            return null;
        }
        if (null == bookmarkRect) {
            bookmarkRect = new Rect(0, 0, 0, 0);
        } else {
            bookmarkRect.set(0, 0, 0, 0);
        }

        if (chapterHelper != null && null != canvas && null != drawHelper
                && chapterHelper.hasLinesInRange(startIndex, endIndex)) {
            Bitmap bookmarkBitmap = drawHelper.getBookmarkBitmap();
            if (null != bookmarkBitmap && !bookmarkBitmap.isRecycled()) {
                float leftMargin = drawHelper.getLeftMargin();
                int right = (int) (pageWidth - leftMargin);
                int top = 0;
                bookmarkRect.set(right - bookmarkBitmap.getWidth(), top,
                        right, top + bookmarkBitmap.getHeight());
                canvas.drawBitmap(bookmarkBitmap, bookmarkRect.left, top, null);
                return bookmarkRect;
            }
            return bookmarkRect;
        }

        return bookmarkRect;
    }

    /**
     * Draws the bookmark bitmap at height y, first repainting the background under that spot so
     * that repeated calls do not pile images on top of each other. Both rectangles are reset
     * first, so an early return leaves them empty.
     */
    @MainThread
    public Rect drawIconAt(Canvas canvas, float y) {
        synchronized (lock) {
            if (null == bookmarkRect) {
                bookmarkRect = new Rect(0, 0, 0, 0);
            } else {
                bookmarkRect.set(0, 0, 0, 0);
            }
            if (null == imageRect) {
                imageRect = new Rect(0, 0, 0, 0);
            } else {
                imageRect.set(0, 0, 0, 0);
            }

            if (null == drawHelper || chapterHelper == null || null == canvas) {
                return bookmarkRect;
            }

            Bitmap background = drawHelper.getBackground();
            Bitmap bookmarkBitmap = drawHelper.getBookmarkBitmap();
            float leftMargin = drawHelper.getLeftMargin();
            // Right-aligned to the same margin as drawBookmark, but placed at the given y instead
            // of the top.
            int left = (int) (pageWidth - leftMargin - bookmarkBitmap.getWidth());
            int top = (int) y;
            imageRect.set(left, top, left + bookmarkBitmap.getWidth(), top + bookmarkBitmap.getHeight());
            if (null != background && !background.isRecycled()) {
                canvas.drawBitmap(background, imageRect, imageRect, null);
            }
            bookmarkRect.set(left, top, left + bookmarkBitmap.getWidth(), top + bookmarkBitmap.getHeight());
            canvas.drawBitmap(bookmarkBitmap, bookmarkRect.left, top, null);
            return bookmarkRect;
        }
    }

    /**
     * Draws the footer text centred on the page, on the same baseline as the counter and time. It
     * draws nothing when drawTime returned null or the footer text is empty.
     */
    @MainThread
    public final void drawFooterInfo(Canvas canvas, Rect timeRect, float endX) {
        if (null == canvas || null == drawHelper || !canShowFooter() || null == timeRect || released) {
            return;
        }
        Paint paint = drawHelper.getPaint(256);
        float textHeight = drawHelper.getTextHeight();
        float iconSpacing = drawHelper.getIconSpacing();
        float bottomSafeHeight = hasBottomInset() ? drawHelper.getBottomInset() : 0;
        String desc = ReaderFooterUtil.getInstance().getFooterText();
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        float descWidth = paint.measureText(desc);
        // Centring by half the width: on a 1080 px page, 300 px of text starts at 390.
        float startX = (float) pageWidth / 2 - descWidth / 2;
        canvas.drawText(desc, startX,
                getPageHeight() - textHeight - iconSpacing - bottomSafeHeight, paint);
    }

    /**
     * Sets arrowRect and draws a left-pointing chevron in it, then returns the rectangle's width
     * so the header title can move right by that much. With bookmarkSize 30 and a left margin of
     * 48, the rectangle spans 33 to 93 and the width is 60. If an exception is thrown before the
     * width is taken, 0 is returned.
     */
    public final int drawBookmarkIcon(Canvas canvas, float y, Paint paint) {
        int width = 0;
        if (null == drawHelper || released || null == canvas) {
            return width;
        }
        try {
            if (null == arrowRect) {
                arrowRect = new Rect(0, 0, 0, 0);
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            arrowRect.left = (int) drawHelper.getLeftMargin() - (bookmarkSize >> 1);
            // The vertical extent is the text's ascent to descent around baseline y, so the arrow
            // matches the header text height.
            arrowRect.top = (int) (metrics.ascent + y);
            arrowRect.right = arrowRect.left + (bookmarkSize << 1);
            arrowRect.bottom = (int) (metrics.descent + y);
            width = arrowRect.width();
            // The paint's style is saved and restored, because the caller goes on to draw the
            // title with the same paint.
            Paint.Style style = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            // The chevron runs from a quarter of bookmarkSize below the top, to the vertical
            // middle half a bookmarkSize further left, and back to a quarter above the bottom.
            path.reset();
            path.moveTo(arrowRect.left + bookmarkSize, arrowRect.top + (bookmarkSize >> 2));
            path.lineTo(arrowRect.left + (bookmarkSize >> 1), arrowRect.top + (arrowRect.height() >> 1));
            path.lineTo(arrowRect.left + bookmarkSize, arrowRect.bottom - (bookmarkSize >> 2));
            canvas.drawPath(path, paint);
            paint.setStyle(style);
        } catch (Throwable ignored) {
        }

        return width;
    }

    /**
     * Shared by drawBookmarkIcon and drawBattery. Each one resets it before building its shape.
     */
    public final Path path = new Path();

    /**
     * Draws the arrow and then the title on one header baseline. The title is cut to fit the
     * content width less the arrow width and 2 dp, and starts 6 dp left of the arrow's right edge.
     */
    @MainThread
    public final void drawHeaderText(Canvas canvas, String name, int pageType) {
        if (released || null == drawHelper) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        Paint paint = drawHelper.getPaint(16);
        float x = drawHelper.getLeftMargin();
        float textHeight = drawHelper.getTextHeight();
        float headerHeight = drawHelper.getHeaderHeight();
        float iconSpacing = drawHelper.getIconSpacing();
        // In scroll mode the top inset is added only when the helper reports extra space; in page
        // mode it is always added.
        float safeInset = drawHelper.isScrollMode() ? ((null != drawHelper)
                && drawHelper.hasExtraSpace() ? drawHelper.getTopInset() : 0) : drawHelper.getTopInset();
        // The header baseline is the text height plus the inset and header height, minus the icon
        // spacing, then moved down by smallPadding.
        float y = textHeight + safeInset - iconSpacing + headerHeight;
        y += smallPadding;
        //画栏
        float barWidth = drawBookmarkIcon(canvas, y, paint);
        //画标题
        if (!name.isEmpty()) {
            // breakText counts the characters that fit. The title is cut only when it has more
            // characters than that.
            float maxTitleWidth = drawHelper.getContentWidth() - 0 - ScreenUtils.dp2px(2);
            float availableWidth = maxTitleWidth - barWidth;
            int count = paint.breakText(name, true, availableWidth, null);
            if (name.length() > count) {
                name = StringUtils.truncate(name, count);
            }
            canvas.drawText(name, x + barWidth - ScreenUtils.dp2px(6), y, paint);
        }
    }

    /**
     * Draws the clock time left of the battery and returns the area it covers, which
     * drawFooterInfo needs. It returns null when not ready or released. It returns an empty
     * rectangle, and draws nothing, when the footer is hidden, the page is type 7, or a helper or
     * the canvas is missing.
     */
    @MainThread
    public Rect drawTime(Canvas canvas, boolean refresh) {
        boolean ready = isLayoutReady();
        if (!ready) {
            return null;
        }
        if (released) {
            return null;
        }
        if (!canShowFooter() || pageType == 7) {
            return new Rect(0, 0, 0, 0);
        }

        synchronized (lock) {
            if (null == canvas || chapterHelper == null || null == drawHelper) {
                return new Rect(0, 0, 0, 0);
            }

            float iconWidth = drawHelper.getIconWidth();
            float offset = drawHelper.getStrokeWidth();
            float leftMargin = drawHelper.getLeftMargin();
            float textHeight = drawHelper.getTextHeight();
            float iconSpacing = drawHelper.getIconSpacing();
            float iconHeight = drawHelper.getHeaderHeight();
            float bottomSafeHeight = hasBottomInset() ? drawHelper.getBottomInset() : 0;

            Paint paint = drawHelper.getPaint(16);
            String desc = timeFormat.format(new Date());
            float timeWidth = paint.measureText(desc);
            // The time ends 20 px left of the battery, clear of its stroke. On 1080 px with a
            // margin of 48, an icon of 60, a stroke of 3 and 90 px of text, it starts at 859.
            float startX = (float) pageWidth - leftMargin - iconWidth - (offset + timeWidth + 20);
            float startY = (float) getPageHeight() - textHeight - iconSpacing
                    - bottomSafeHeight;
            // The rectangle spans the text width and the header height above the baseline, with 1
            // px of slack on each side, so a later repaint covers the whole previous time.
            Rect rect = new Rect((int) startX - 1, (int) (startY - iconHeight) - 1,
                    (int) (startX + timeWidth) + 1, (int) startY + 1);

            // On refresh, only this area of the background is repainted before the new time is
            // drawn, so the clock can update without a full page redraw.
            if (refresh) {
                Bitmap background = drawHelper.getBackground();
                if (null != background && !background.isRecycled()) {
                    canvas.drawBitmap(background, rect, rect, null);
                }
            }

            canvas.drawText(desc, startX, startY, paint);
            return rect;
        }
    }

    /**
     * Draws the battery outline with a terminal nub, then either a fill bar for the charge level
     * or, while charging, a plug glyph. A new batteryRect is created on every call, with 1 px of
     * slack, and returned.
     */
    @MainThread
    public Rect drawBattery(Canvas canvas, boolean refresh) {
        boolean ready = isLayoutReady();
        if (!ready) {
            return null;
        }
        if (released) {
            return null;
        }

        synchronized (lock) {
            if (null == canvas || null == drawHelper || chapterHelper == null
                    || !canShowFooter() || pageType == 7) {
                return new Rect(0, 0, 0, 0);
            }
            BatteryInfo batteryInfo = drawHelper.getBatteryInfo();
            float strokeWidth = drawHelper.getStrokeWidth();
            float iconWidth = drawHelper.getIconWidth();
            float textSize = drawHelper.getTextSize();
            float leftMargin = drawHelper.getLeftMargin();
            float iconSpacing = drawHelper.getIconSpacing();
            float textHeight = drawHelper.getTextHeight();
            float bottomSafeHeight = hasBottomInset() ? drawHelper.getBottomInset() : 0;

            Paint paint = drawHelper.getPaint(16);
            // The charge fraction is level over scale, or 0 when the scale is not positive. A
            // level of 45 on a scale of 100 gives 0.45.
            float fraction = batteryInfo.scale > 0 ? (float) batteryInfo.level / batteryInfo.scale : 0;
            float left = (float) pageWidth - leftMargin - iconWidth;

            // The outline's bottom works out to pageHeight - textHeight - iconSpacing + 0.5 dp
            // (minus any inset), which is half a dp below the baseline of the time and counter.
            float top = getPageHeight() - textHeight - (iconSpacing + textSize - ScreenUtils.dp2px(0.5f))
                    - bottomSafeHeight;
            float right = left + iconWidth;
            float bottom = top + textSize;

            batteryRect = new Rect((int) left - 1, (int) top - 1, (int) right + 1, (int) bottom + 1);
            if (refresh) {
                Bitmap background = drawHelper.getBackground();
                if (null != background && !background.isRecycled()) {
                    canvas.drawBitmap(background, batteryRect, batteryRect, null);
                }
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            // The nub is two strokes wide and inset by an eighth of the icon height at the top and
            // bottom.
            float dx = textSize / 8;
            canvas.drawRect(right, top + dx, right + strokeWidth * 2, bottom - dx, paint);

            if (batteryInfo.charging) { // 充电中
                // The plug glyph's parts add up to the full inner width: the cord is 2/9 of it,
                // the wedge 1/6, the body 1/2 and the prongs 1/9. Starting 2.5 strokes inside the
                // left edge, it ends 2.5 strokes inside the right edge.
                float charMaxWidth = iconWidth - 5 * strokeWidth;
                float x = left + 2.5f * strokeWidth;
                float y = top + (textSize / 2);
                float w = charMaxWidth * 2 / 9;

                canvas.drawRect(x, y - strokeWidth / 2, x + w + strokeWidth, y + strokeWidth / 2, paint);
                x = x + w;
                // The wedge and body stand 2.5 strokes inside the outline's top and bottom edges.
                float y1 = top + strokeWidth + strokeWidth * 1.5f;
                float y2 = bottom - strokeWidth - strokeWidth * 1.5f;
                float bodyLeft = charMaxWidth / 6 + x;
                this.path.reset();
                this.path.moveTo(x, y);
                this.path.lineTo(bodyLeft + 1, y1);
                this.path.lineTo(bodyLeft + 1, y2);
                this.path.close();
                canvas.drawPath(this.path, paint);

                float bodyRight = bodyLeft + charMaxWidth / 2;
                canvas.drawRect(bodyLeft, y1, bodyRight, y2, paint);

                // two short prongs on the right of the plug body
                float prongOffset = strokeWidth * 2.2f;
                // Each prong is one stroke thick and sits 2.2 strokes inside the inner top and
                // bottom edges.
                float prongTop = top + strokeWidth + prongOffset;
                float prongRight = charMaxWidth / 9 + bodyRight;
                canvas.drawRect(bodyRight, prongTop, prongRight, prongTop + strokeWidth, paint);
                float prongBottom = bottom - strokeWidth - prongOffset;
                canvas.drawRect(bodyRight, prongBottom - strokeWidth, prongRight, prongBottom, paint);
            } else { // 未充电
                float charMaxWidth = iconWidth - strokeWidth * 4;  // 最大填充到内框
                float x = left + strokeWidth * 2;  // 内框和描边一倍边框重合，所以内层坐标起始点需要额外多加strokeWidth
                canvas.drawRect(x, top + strokeWidth * 2, x + charMaxWidth * fraction, bottom - strokeWidth * 2, paint);
            }

            return batteryRect;
        }
    }

    /**
     * Taking the lock means a draw already in progress finishes with the old helper before the
     * swap.
     */
    public void setDrawHelper(DrawHelper drawHelper) {
        synchronized (lock) {
            this.drawHelper = drawHelper;
        }
    }

    public void setChapterHelper(ChapterHelper chapterHelper) {
        synchronized (lock) {
            this.chapterHelper = chapterHelper;
        }
    }

    // Posted draws wait for the chapter when the book setting asks for it
    private void drawIfChapterReady(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        // When the book requires the check and the chapter is not ready, or there is no helper,
        // the posted draw does nothing and is not posted again.
        if (ReaderSetting.getInstance().needCheckChapter(bookId)) {
            if (drawHelper != null && drawHelper.isChapterReady(chapterId)) {
                drawPage(canvas, isShowCanvas, refreshSource);
            }
        } else {
            drawPage(canvas, isShowCanvas, refreshSource);
        }
    }

    /**
     * Returns at once if released. On the main thread, it draws immediately without the chapter
     * check. From other threads it posts the draw, which is then subject to drawIfChapterReady.
     */
    public void requestDraw(final Canvas canvas, final boolean isShowCanvas, final int refreshSource) {
        if (released) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drawPage(canvas, isShowCanvas, refreshSource);
        } else {
            // The handler is copied to a local first, because release may set the field to null at
            // any time.
            Handler mainHandler = handler;
            if (mainHandler != null) {
                mainHandler.post(() -> drawIfChapterReady(canvas, isShowCanvas, refreshSource));
            }
        }
    }

    /**
     * The line list is kept by reference, not copied.
     */
    public LocalPage(List<Line> lines, int begin, int end, float extraLineSpacing,
                     int pageType, int pageIndex, int pageCount,
                     int contentPageCount, int pageWidth, int pageHeight,
                     int chapterId, int bookId, int chapterSeqId) {
        this.startIndex = begin;
        this.endIndex = end;
        this.lineSpacing = extraLineSpacing;
        this.lines = lines;

        this.pageType = pageType;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;

        this.contentPageCount = contentPageCount;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.chapterId = chapterId;
        this.bookId = bookId;
        smallPadding = ScreenUtils.dp2px(8);
    }

    public final int getLineIndexAt(float height, boolean isBought) {
        int index = 0;
        float lineTitleHeight = drawHelper.getFontHeight();
        float top = drawHelper.getContentTop();
        float spacing = drawHelper.getBoughtSpacing(isBought); // 行距
        float lineHeight = drawHelper.getLineHeight();
        float lineHeightSmall = drawHelper.getLineHeightSmall();
        float yDist = drawHelper.getBoughtLineSpacing(isBought); //段距
        float paragraphSpacing = drawHelper.getParagraphSpacing();

        // A title line adds its height, title spacing and lineSpacing. A body line adds paragraph
        // spacing at a paragraph end, or one font height, plus lineSpacing and yDist. The last
        // line always uses the font height.
        for (Line line : lines) {
            top += line.isTitle
                    ? (line.isParagraphEnd ? lineHeight : lineHeightSmall) + spacing + lineSpacing
                    : (line.isParagraphEnd && index != lines.size() - 1 ? lineSpacing + paragraphSpacing :
                    lineSpacing + lineTitleHeight) + yDist;
            if (height < top) {
                return index;
            }
            index++;
        }

        return index;
    }

    /**
     * Always true, so the readiness checks in the draw methods never stop a draw.
     */
    public boolean isLayoutReady() {
        return true;
    }

    public final boolean canShowFooter() {
        return true;
    }

    /**
     * Always false, so every footer baseline uses a bottom inset of 0.
     */
    public boolean hasBottomInset() {
        return false;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setLineSpacing(float extraLineSpacing) {
        this.lineSpacing = extraLineSpacing;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setPageFailedCode(int mPageFailedForCode) {
        this.pageFailedCode = mPageFailedForCode;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    public int getBookId() {
        return bookId;
    }

    /**
     * Joins whole lines until the text passes 50 characters. The check comes after each append, so
     * two 30-character lines return all 60 characters.
     */
    public String getPreviewText() {
        if (lines == null || lines.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Line line : lines) {
            builder.append(line.text);
            if (builder.length() > 50) {
                break;
            }
        }
        return builder.toString();
    }

    public int getChapterId() {
        return chapterId;
    }

    /**
     * Returns the assist helper's cover click x on a type 7 page that has a helper, and -1
     * otherwise. getAssistEndIndex returns the y the same way.
     */
    public int getAssistStartIndex() {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.getBookCoverClickX();
            }
        }
        return -1;
    }

    public int getAssistEndIndex() {
        if (pageType == 7 && null != drawHelper) {
            ReaderAssistHelper readerAssistHelper = drawHelper.getAssistHelper();
            if (null != readerAssistHelper) {
                return readerAssistHelper.getBookCoverClickY();
            }
        }
        return -1;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * False while no chapter helper is attached; otherwise it reports whether the chapter has
     * lines in this page's range.
     */
    public boolean isContentReady() {
        if (chapterHelper == null) {
            return false;
        }
        return chapterHelper.hasLinesInRange(startIndex, endIndex);
    }
}
