/*
 * Splits a chapter's text into pages and draws them onto canvases that a ViewHelper host supplies,
 * and serves as the DrawHelper from which each PagePureness reads its metrics and paints.
 * loadChapter clears the screen and hands the work to a background executor. There, decodeChapter
 * recomputes the layout metrics, wraps the text into Line objects with measurePaint.breakText and
 * groups them into pages by accumulated height, and drawChapter then picks a page and draws it
 * onto mainCanvas. Page turns move currentPage through currentChapter's page list, drawing the
 * outgoing page onto nextCanvas and the new one onto mainCanvas. renderLock keeps decoding and
 * page turns from overlapping, and loadingInProgress lets onViewSizeChanged wait for the host's
 * finishLoading. mainPaint and measurePaint remember their last style flags, so a style is
 * reapplied only when the flags change.
 */
package com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the layout state for one book and passes itself to every chapter through setPages, so the
 * pages draw with these paints and metrics.
 */
public class BookPureness implements PagePureness.DrawHelper {

    public static final String BOOK_TAG = "Book";
    /**
     * isChapterNameLine matches this with find, so the marker may appear anywhere in a line; the
     * greedy [\S\s]+ runs to the last closing brace, as in "{chapter_name:Chapter 1}".
     */
    public static final String CHAPTER_NAME_REGEX = "\\{chapter_name:[\\S\\s]+\\}";
    /**
     * Wraps the chapter name so that the paginator can tell the title line apart from body lines
     * after it has been put in front of the body.
     */
    public static final String CHAPTER_NAME_FORMAT = "{chapter_name:%s}";

    public final ViewHelper viewHelper;

    /**
     * Fetched from the ViewHelper at construction and again when the view size changes, and set to
     * null by release; the drawing paths check for null and skip drawing.
     */
    public Canvas mainCanvas;
    public Canvas nextCanvas;
    /**
     * Background rendered at view size in RGB_565; loadChapter copies it over mainCanvas to wipe
     * the old page, and getBackground hands it to the pages.
     */
    public Bitmap mainBitmap;

    /**
     * Serves as a monitor object: loadCurrentChapter, advanceToNextPage and advanceToPrevPage all
     * synchronize on it, so a page turn never runs while a chapter is being decoded and swapped
     * in.
     */
    public final AtomicBoolean renderLock = new AtomicBoolean(false);
    /**
     * Monitor held for the whole of loadCurrentChapter, so loads queued on the executor run one
     * after another.
     */
    public final AtomicInteger loadLock = new AtomicInteger(100);

    /**
     * Chapter displaced by the most recent decode; release frees it along with currentChapter.
     */
    public ChapterPureness previousChapter;
    public ChapterPureness currentChapter;
    /**
     * currentPage is the page on mainCanvas; nextPage receives whichever page it replaces, whether
     * by drawChapter, a page turn or swapCurrentAndNextPage.
     */
    public PagePureness currentPage;
    public PagePureness nextPage;

    /**
     * Set by onViewSizeChanged before a redraw and cleared by finishLoading or by an early return
     * in drawChapter; onViewSizeChanged spins until it is false.
     */
    public final AtomicBoolean loadingInProgress = new AtomicBoolean(false);

    /**
     * Set to 1 by a forward turn and -1 by a backward one; it stays 0 until the first turn.
     */
    public int pageDirection = 0;

    public final int bookId;
    public int viewWidth;
    public int viewHeight;

    public Typeface customTypeface;

    public float paddingHorizontal; // Left/right padding between the page edge and the writable area
    public float paddingVertical; // Top/bottom padding between the page edge and the writable area

    public float headerTextSize;
    public float footerTextSize;
    public float contentTextSize; // Text size
    public float bannerTextSize;
    public float infoTextSize; // Info line font size
    public float titleFontSize; // Title text size of the text paint
    public float bodyFontSize;

    public float statusBarHeight; // Status bar height
    /**
     * paginateChapterContent starts a new page once another line would go past this height.
     */
    public float contentHeight; // Height of the text display area

    /**
     * Equals viewWidth minus both horizontal paddings and readerPaddingRight; breakText wraps each
     * line to this width.
     */
    public float contentWidth; // Text display width
    public float bottomMargin;

    public float infoFontHeight; // Info line font height
    public float infoDescent;

    public float contentFontHeight; // Font height of chapter title lines
    /**
     * Height of a body line, measured with style flags 8; contentFontHeight is measured with flags
     * 12, the title style.
     */
    public float lineFontHeight;
    public float contentDescent; // Text descent
    public float contentAscent;
    public float titleSpacing; // Spacing after the last title line
    public float titleLineSpacing; // Spacing between title lines
    public float lineSpacing;
    public float paragraphEndSpacing; // Paragraph spacing

    /**
     * Style flags last applied to mainPaint: 4 selects the title typeface, 8 the content size,
     * 0x10 the info size and color, 0x20 the centered header, 0x40 the centered footer and 0x80
     * the banner size.
     */
    public int mainConfig; // Current style flags of the main paint
    @ColorInt
    public int bgColor; // Background color
    @ColorInt
    public int textColor; // Text color
    @ColorInt
    public int infoColor; // Info text color

    @ColorInt
    public int pageStyle; // Page style color

    public float batteryBorderWidth; // Battery border width
    public float batteryInnerWidth;
    public float batteryGap;

    public Paint strokePaint; // Paint for marks (stroke or fill)
    public Paint mainPaint; // 主画笔
    public Paint measurePaint; // 测量笔
    public TextPaint textPaint; // Paint for title and info text
    public int measureConfig; // Current style flags of the measure paint

    public final boolean initialized;

    /**
     * Entity that every decode reads; loadChapter sets it, and onViewSizeChanged decodes it again.
     */
    public ChapterEntity currentDbChapter = null;
    /**
     * Page-turn timings in milliseconds; a minimum of 0 counts as not measured yet.
     */
    public long maxNextTime = 0L;
    public long minNextTime = 0L;

    public long avgNextTime = 0L;
    public long nextTimeCount = 0L;
    public long maxPreTime = 0L;
    public long minPreTime = 0L;
    public long avgPreTime = 0L;
    public long preTimeCount = 0L;

    public final int fromType;

    /**
     * Extra right margin in pixels taken off contentWidth; loadChapter sets it before the decode
     * that recomputes the width.
     */
    public int readerPaddingRight = 0;

    public final int targetBookId;

    public BookPureness(int bookId, int targetBookId, int fromType, ViewHelper viewHelper) {
        this.bookId = bookId;
        this.targetBookId = targetBookId;
        this.fromType = fromType;
        mainCanvas = viewHelper.getCurrentCanvas();
        nextCanvas = viewHelper.getNextCanvas();
        this.viewHelper = viewHelper;
        viewWidth = viewHelper.getViewWidth();
        viewHeight = viewHelper.getViewHeight();
        // Runs before any paint exists, which works because with false it never touches mainPaint;
        // it also sets pageStyle, which initStrokePaint reads next.
        refreshBackground(false);
        initMainPaint();
        initStrokePaint();
        initTextPaint();
        // measurePaint must exist before initLayoutMetrics, because applyMainPaint(8) there calls
        // applyTypeface, which sets the typeface on both paints.
        initMeasurePaint();
        initLayoutMetrics();
        initialized = true;
    }

    public PagePureness getCurrentPage() {
        return currentPage;
    }

    public PagePureness getNextPage() {
        return nextPage;
    }

    @Override
    public boolean isBannerShown() {
        return viewHelper != null && viewHelper.isBannerShown();
    }

    /**
     * pageIndex counts from 1, so this is false on the first page and a backward turn there does
     * nothing.
     */
    public boolean hasPrevPage() {
        if (currentPage == null) {
            return false;
        }
        return currentPage.pageIndex > 1;
    }

    public boolean hasNextPage() {
        if (currentChapter == null || currentPage == null) {
            return false;
        }
        // Example: page 4 of 5 can advance, page 5 of 5 cannot.
        return currentPage.pageIndex < currentPage.pageCount;
    }

    @Override
    public Bitmap getBackground() {
        return mainBitmap;
    }

    @Override
    public int getPageStyle() {
        return pageStyle;
    }

    @Override
    public float getBatteryBorderWidth() {
        return batteryBorderWidth;
    }

    @Override
    public float getBatteryInnerWidth() {
        return batteryInnerWidth;
    }

    @Override
    public float getBatteryGap() {
        return batteryGap;
    }

    @Override
    public int getInfoColor() {
        return infoColor;
    }

    @Override
    public float getPaddingHorizontal() {
        return paddingHorizontal;
    }

    @Override
    public float getPaddingVertical() {
        return paddingVertical;
    }

    @Override
    public float getContentHeight() {
        return contentHeight;
    }

    @Override
    public float getContentWidth() {
        return contentWidth;
    }

    @Override
    public float getBottomMargin() {
        return bottomMargin;
    }

    @Override
    public float getInfoFontHeight() {
        return infoFontHeight;
    }

    @Override
    public float getInfoDescent() {
        return infoDescent;
    }

    @Override
    public float getContentFontHeight() {
        return contentFontHeight;
    }

    @Override
    public float getLineFontHeight() {
        return lineFontHeight;
    }

    @Override
    public float getContentDescent() {
        return contentDescent;
    }

    @Override
    public float getContentAscent() {
        return contentAscent;
    }

    @Override
    public float getTitleSpacing() {
        return titleSpacing;
    }

    @Override
    public float getTitleLineSpacing() {
        return titleLineSpacing;
    }

    @Override
    public float getLineSpacing() {
        return lineSpacing;
    }

    @Override
    public float getParagraphEndSpacing() {
        return paragraphEndSpacing;
    }

    @Override
    public int getBgColor() {
        return bgColor;
    }

    /**
     * Runs on the ReadThreadUtil executor. The outer loadLock orders whole loads, and the inner
     * renderLock covers decode, chapter swap and first draw, so a page turn cannot see a
     * half-replaced chapter.
     */
    private void loadCurrentChapter() {
        synchronized (loadLock) {
            if (viewHelper == null) {
                return;
            }
            viewHelper.showLoading();
            ChapterPureness chapterPureness;
            synchronized (renderLock) {
                chapterPureness = decodeChapter(currentDbChapter, 1);
                // The old chapter is kept in previousChapter so that release can still free it.
                previousChapter = currentChapter;
                currentChapter = chapterPureness;
                drawChapter(chapterPureness, 0);
                viewHelper.setReadingState(true);
                viewHelper.postUpdate();
            }
            // Reports progress outside renderLock; it is 0 when decodeChapter returned null, for
            // example when no entity was loaded.
            viewHelper.setProgress(currentChapter == null ? 0 : currentChapter.progress, 0);
        }
    }

    /**
     * Returns null for a null entity or a missing helper. Empty text gives a one-page failed
     * chapter with status 1, which is not an error state because only negative statuses are. Any
     * other text is paginated.
     */
    public final ChapterPureness decodeChapter(ChapterEntity dbChapter, int seq) {
        if (dbChapter == null) {
            return null;
        }

        LogUtils.d("tagReaderOak", "decode chapter: " + dbChapter.chapter_id + " - " + dbChapter.seq_id + " - " + dbChapter.name + " - " + dbChapter.text);
        // The typeface is applied before initLayoutMetrics, so the font heights are measured with
        // the current font; the metrics also pick up a new readerPaddingRight.
        applyTypeface(customTypeface);
        ChapterPureness chapterPureness;
        initLayoutMetrics();
        ChapterContent chapter = new ChapterContent(dbChapter.text, 1, null, null);
        if (viewHelper == null) {
            return null;
        }
        if (TextUtils.isEmpty(chapter.content)) {
            return createFailedChapter(dbChapter, dbChapter.chapter_id, 1);
        }
        chapterPureness = paginateChapter(dbChapter, chapter);

        if (viewHelper == null) {
            return null;
        }
        return chapterPureness;

    }

    public final ChapterPureness paginateChapter(ChapterEntity dbChapter, ChapterContent chapter) {
        // isBottomBannerEnabled is always false here, so no banner height is reserved.
        return paginateChapterContent(dbChapter, chapter, null, true, isBottomBannerEnabled());
    }

    /**
     * Every page is filled from a starting height of 20dp plus any offset taken from
     * takenAdsCountInfo. Each source line becomes one or more Lines, and a page closes as soon as
     * another line of the current height would not fit. Returns a failed chapter with status -3 if
     * anything throws.
     */
    public ChapterPureness paginateChapterContent(ChapterEntity dbChapter, ChapterContent chapter, TreeMap<Float, Integer> takenAdsCountInfo, boolean isFirstPage, boolean isShowBannerAd) {
        try {
            float pageLimitHeight = contentHeight;
            if (isShowBannerAd) {
                // getBottomBannerHeight returns 0 here, so even with the flag set the limit stays
                // at contentHeight.
                pageLimitHeight -= getBottomBannerHeight();
            }
            updateTitleSpacing();

            // Removes a copy of the name at the start of the text together with the one character
            // after it, usually the line break. If the text is exactly the name, the index runs
            // past the end and the catch below returns a failed chapter.
            if (!TextUtils.isEmpty(dbChapter.name) && chapter.content.startsWith(dbChapter.name)) {
                chapter.content = chapter.content.substring(dbChapter.name.length() + 1);
            }
            String lineStr;
            String chapterContent = chapter.content;
            StringBuilder contentStringBuilder = new StringBuilder();
            // The title marker goes on its own line; BufferedReader.readLine treats "\r\n" as a
            // single terminator, so no blank line follows it.
            if (!TextUtils.isEmpty(dbChapter.name)) {
                contentStringBuilder.append(String.format(CHAPTER_NAME_FORMAT, dbChapter.name));
                contentStringBuilder.append("\r\n");
            }
            contentStringBuilder.append(chapterContent);
            chapterContent = normalizeContent(contentStringBuilder.toString());

            BufferedReader lineReader = new BufferedReader(new StringReader(chapterContent));
            List<Line> pageLines = new ArrayList<>();
            List<PagePureness> chapterPage = new ArrayList<>();
            PagePureness chapterPagePureness;

            // The height offset for the first page; it is 0 when the map is null or empty.
            float diffHeight = takenAdsCountInfo(takenAdsCountInfo);
            // Height already used on the current page
            float usedHeight = ScreenUtils.dp2px(20.0F) + diffHeight;
            if (isAdReadChapter(dbChapter)) {
                LogUtils.log("update2", "split pages,  set adRead to true  ");
            }
            // Character offsets that count only the text placed into Lines, not the line breaks
            // between source lines.
            int pageStart = 0;
            int charCount = 0;
            int fitCount;
            while ((lineStr = lineReader.readLine()) != null) {
                boolean isNewChapter = isChapterNameLine(lineStr);
                // trim removes only characters up to U+0020, so a line made only of U+3000 passes
                // this check, is emptied by indentParagraph and produces no Line.
                if (!isNewChapter && lineStr.trim().length() > 0) {
                    lineStr = indentParagraph(lineStr);
                }

                // The marker line is replaced by the bare chapter name, so the braces never reach
                // the page; a null name gives an empty line and no Lines.
                if (isNewChapter) {
                    String name = dbChapter.name;
                    if (name == null) {
                        name = "";
                    }
                    lineStr = normalizeContent(name);
                }
                // 12 adds title flag 4 to content flag 8, which measures at 1.15 times the content
                // size in the title typeface; body lines use 8 alone.
                int mode = (isNewChapter ? 4 : 0) | 8;
                applyMeasurePaint(mode);
                float lineHeight;
                if (isNewChapter) {
                    lineHeight = contentFontHeight;
                } else {
                    lineHeight = lineFontHeight;
                }
                boolean isHead = true;

                while (lineStr.length() > 0) {
                    // Counts how many leading characters fit within contentWidth when measured
                    // forward.
                    fitCount = measurePaint.breakText(lineStr, true, contentWidth, null);
                    charCount += fitCount;
                    // The last argument is true when this piece holds the rest of the paragraph.
                    Line line = new Line(lineStr.substring(0, fitCount), 0, 0, isNewChapter, isHead, lineStr.length() == fitCount);
                    pageLines.add(line);
                    if (isHead) {
                        isHead = false;
                    }
                    lineStr = lineStr.substring(fitCount);

                    float spacing;
                    // The last title line is followed by titleSpacing, other title lines by
                    // titleLineSpacing, the end of a paragraph by paragraphEndSpacing and a
                    // wrapped body line by lineSpacing.
                    if (isNewChapter && lineStr.length() <= 0) {
                        spacing = titleSpacing + 0.0F;
                    } else if (isNewChapter) {
                        spacing = titleLineSpacing;
                    } else if (lineStr.length() <= 0) {
                        spacing = paragraphEndSpacing;
                    } else {
                        spacing = lineSpacing;
                    }
                    // Example: usedHeight 1700, a body line of 50 and lineSpacing 10 give 1760
                    // before the fit check below.
                    usedHeight += lineHeight + spacing;

                    // The page closes when one more line of the current height would not fit.
                    // Example: limit 1800, usedHeight 1760 after this line and lineHeight 50 give
                    // 1810 > 1800, so the page ends here.
                    if (usedHeight + lineHeight > pageLimitHeight) {
                        // The page covers the characters from pageStart to the running charCount.
                        chapterPagePureness = new PagePureness(pageLines, pageStart, charCount, 0.0F, 2, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id,
                                targetBookId);
                        // calcPageFooterHeight returns 0, so every full page has a zero footer
                        // here.
                        chapterPagePureness.setFooterHeight(calcPageFooterHeight(chapterPagePureness, usedHeight - diffHeight, spacing));
                        chapterPage.add(chapterPagePureness);

                        // Each new page takes the next offset from the map and restarts at 20dp
                        // plus that offset.
                        diffHeight = takenAdsCountInfo(takenAdsCountInfo);
                        usedHeight = ScreenUtils.dp2px(20.0F) + diffHeight;

                        pageLines = new ArrayList<>();
                        // The next page starts one character after the last one placed.
                        pageStart = charCount + 1;
                    }
                }

                // After each source line, including an empty one, the last Line collected so far
                // is flagged as a paragraph end; nothing is flagged when the page has just closed
                // and the list is empty.
                if (pageLines.size() > 0) {
                    pageLines.get(pageLines.size() - 1).isParagraphEnd = true;
                }
            }

            // Leftover lines form the last page, which always gets a zero footer.
            if (pageLines.size() > 0) {
                chapterPagePureness = new PagePureness(pageLines, pageStart, charCount, 0.0F, 2, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id,
                        targetBookId);
                chapterPagePureness.setFooterHeight(0.0F);
                chapterPage.add(chapterPagePureness);
            }
            // setPages gives the chapter its pages and passes this object as their DrawHelper.
            ChapterPureness chapterPureness = new ChapterPureness(dbChapter, bookId, "");
            chapterPureness.setPages(chapterPage, this);
            return chapterPureness;
        } catch (Exception e) {
            LogUtils.d(BOOK_TAG, "split pages exception");
            // Status -3 is negative, so the failed page is marked as an error.
            return createFailedChapter(dbChapter, dbChapter.chapter_id, -3);
        }
    }

    public final String normalizeContent(String contents) {
        return contents;
    }

    /**
     * Uses the first entry, in ascending key order, that has a positive count: it decrements that
     * count, removes the entry when the count reaches 0, and returns the key as a height offset.
     * Example: {120f=2} returns 120 twice, then the entry is gone and the call returns 0.
     */
    public final float takenAdsCountInfo(TreeMap<Float, Integer> takenAdsCountInfo) {
        if (takenAdsCountInfo != null && !takenAdsCountInfo.isEmpty()) {
            for (Iterator<Map.Entry<Float, Integer>> iterator = takenAdsCountInfo
                    .entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Float, Integer> entry = iterator.next();
                if (entry != null && entry.getValue() > 0) {
                    int value = entry.getValue() - 1;
                    if (value <= 0) {
                        iterator.remove();
                    } else {
                        entry.setValue(value);
                    }
                    return entry.getKey();
                }
            }
        }
        return 0.0F;
    }

    /**
     * Returns 0 whatever the page and heights.
     */
    public final float calcPageFooterHeight(PagePureness page, float allH, float lastH) {
        return 0.0F;
    }

    // Height taken by the chapter title lines at the top of the page
    public final float calcTitleHeight(PagePureness page, float chapterTitleFontHeight, float lineSpacing, float extraLineSpacing) {
        if (page != null) {
            List<Line> lines = page.lines;
            if (lines != null) {
                int titleLineCount = 0;
                Iterator<Line> iterator = lines.iterator();
                // Counts only the title lines at the top of the page and stops at the first
                // non-title line.
                while (iterator.hasNext() && iterator.next().isTitle) {
                    titleLineCount++;
                }
                if (titleLineCount <= 0) {
                    return 0.0F;
                }
                // Uses the fields titleLineSpacing and titleSpacing. Example: 2 title lines, font
                // height 60, titleLineSpacing 20, titleSpacing 80 and extra 0 give 60*2 + 20 + 80
                // + 0 = 220.
                float count = titleLineCount;
                titleLineCount--;
                return chapterTitleFontHeight * count + titleLineCount * titleLineSpacing + titleSpacing + count * extraLineSpacing;
            }
        }
        return 0.0F;
    }

    public boolean isAdReadChapter(ChapterEntity chapter) {
        return false;
    }

    /**
     * Compiles the pattern on every call and returns true if the marker occurs anywhere in the
     * line; null gives false.
     */
    public final boolean isChapterNameLine(String line) {
        if (line == null) {
            return false;
        }

        Pattern pattern = Pattern.compile(CHAPTER_NAME_REGEX);
        Matcher matcher = pattern.matcher(line);
        if (matcher == null) {
            return false;
        }

        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean isBottomBannerEnabled() {
        return false;
    }

    public final String indentParagraph(String line) {
        if (TextUtils.isEmpty(line)) {
            return line;
        }
        StringBuilder builder = new StringBuilder(line);

        while (builder.length() > 0) {
            char tempChar = builder.charAt(0);
            if (' ' == tempChar || '\u3000' == tempChar) {
                builder.deleteCharAt(0);
            } else {
                break;
            }
        }

        if (builder.length() > 0) {
            builder.insert(0, '\u3000');
            builder.insert(0, '\u3000');
        }

        return builder.toString();
    }

    public final float getDescentHeight(Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent;
    }

    /**
     * Uses the full bottom-minus-top extent rather than ascent to descent, so the line height
     * includes the font's extra top and bottom room.
     */
    public final float getFontHeight(final Paint paint) {
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.bottom - metrics.top;
    }

    /**
     * Distance from top down to ascent; both values are negative and top lies at or above ascent,
     * so the result is zero or more.
     */
    public final float getAscentOffset(Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.ascent - metrics.top;
    }

    /**
     * Recomputed on every decode: font sizes, line heights, contentHeight, spacings and
     * contentWidth. The spacing step must come after contentFontHeight is set, because
     * titleSpacing adds it.
     */
    public void initLayoutMetrics() {
        Resources resources = ReaderApplication.getInstance().getResources();

        paddingHorizontal = resources.getDimension(R.dimen.reader_horizontal_padding);
        paddingVertical = resources.getDimension(R.dimen.reader_vertical_padding_new);
        bottomMargin = ScreenUtils.dp2px(0.0F);

        // 设置字体大小
        contentTextSize = ScreenUtils.sp2px(20);
        bannerTextSize = ScreenUtils.sp2px(15.0F);
        infoTextSize = ScreenUtils.sp2px(13.0F);
        headerTextSize = ScreenUtils.sp2px(18.0F);
        footerTextSize = ScreenUtils.sp2px(15.0F);

        titleFontSize = ScreenUtils.sp2px(22.0F); // Title font size
        bodyFontSize = ScreenUtils.sp2px(12.0F);

        // Style 12 is the title style at 1.15 times the content size, so contentFontHeight is the
        // title line height.
        applyMainPaint(12);
        contentFontHeight = getFontHeight(mainPaint);
        applyMainPaint(8);
        lineFontHeight = getFontHeight(mainPaint);
        contentDescent = getDescentHeight(mainPaint);
        contentAscent = getAscentOffset(mainPaint);

        applyMainPaint(16);
        infoFontHeight = getFontHeight(mainPaint);
        infoDescent = getDescentHeight(mainPaint);

        statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // Example for full screen: viewHeight 2400, paddingVertical 120 and bottomMargin 0 give
        // 2280, minus the status bar height when the banner is shown; otherwise the status bar
        // height is always taken off.
        if (ReaderSetting.getInstance().isFullScreen()) {
            contentHeight = viewHeight - paddingVertical - bottomMargin;
            if (viewHelper != null && viewHelper.isBannerShown()) {
                contentHeight -= getStatusBarHeight();
            }
        } else {
            contentHeight = viewHeight - statusBarHeight - paddingVertical - bottomMargin;
        }

        updateTitleSpacing();

        // Both spacings come from ReaderSetting at level 3 for the content size; the boolean picks
        // the within-paragraph value or the paragraph-end value.
        lineSpacing = ReaderSetting.getInstance().getLineSpacing(contentTextSize, 3, true);
        paragraphEndSpacing = ReaderSetting.getInstance().getLineSpacing(contentTextSize, 3, false);

        updateContentWidth(paddingHorizontal);

        batteryBorderWidth = resources.getDimension(R.dimen.reader_board_battery_border_width);
        batteryInnerWidth = ScreenUtils.dp2px(16.0F);
        batteryGap = ScreenUtils.dp2px(8.0F);
    }

    /**
     * Reloads the text, info and page-style colors, repaints mainBitmap from the current
     * background bean and tells the host the new background color.
     */
    public void refreshBackground(boolean needRefresh) {
        textColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_wap_content_color_default);
        infoColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_info_font_default);

        pageStyle = PageMode.getThemeColor();

        // A new bitmap is made only when none exists or the old one was recycled; a size of 0 or
        // less falls back to the real screen size.
        if (mainBitmap == null || mainBitmap.isRecycled()) {
            if (viewWidth <= 0) {
                viewWidth = ScreenUtils.getRealWidth();
            }
            if (viewHeight <= 0) {
                viewHeight = ScreenUtils.getRealHeight();
            }
            mainBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        }

        Canvas tempCanvas = new Canvas(mainBitmap);
        BackgroundColorBean backgroundColors = PageMode.getBackgroundColorBean();
        // A background image is stretched over the whole view and then the bean's recycle is
        // called; otherwise the plain background color fills the bitmap.
        if (backgroundColors.getBgBitmap() != null && !backgroundColors.getBgBitmap().isRecycled()) {
            Rect rect = new Rect(0, 0, viewWidth, viewHeight);
            tempCanvas.drawBitmap(backgroundColors.getBgBitmap(), null, rect, null);
            backgroundColors.recycle();
        } else {
            tempCanvas.drawColor(backgroundColors.getBgColor());
        }

        bgColor = backgroundColors.getBgColor();
        if (viewHelper != null) {
            viewHelper.onBackgroundColorChanged(bgColor);
        }

        if (needRefresh && currentPage != null && viewHelper != null && mainCanvas != null) {
            // Style 0 matches no branch, so this only resets the cached flags and makes the next
            // applyMainPaint call reapply its style in full.
            applyMainPaint(0);
            currentPage.draw(mainCanvas, false, 9);
            viewHelper.invalidate();
        }
    }

    /**
     * Takes the typeface from ReaderSetting on every call and stores it in customTypeface; if
     * setting it on a paint throws, that paint falls back to the default typeface.
     */
    public void applyTypeface(Typeface typeface) {
        customTypeface = ReaderSetting.getInstance().getTypeface();
        try {
            mainPaint.setTypeface(customTypeface);
        } catch (Exception e) {
            mainPaint.setTypeface(null);
        }
        try {
            measurePaint.setTypeface(customTypeface);
        } catch (Exception e) {
            measurePaint.setTypeface(null);
        }
    }

    public final void initStrokePaint() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getPageStyle());
    }

    public final void initMainPaint() {
        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setTextAlign(Paint.Align.LEFT);
        mainPaint.setDither(true);
        mainPaint.setAntiAlias(true);
        mainPaint.setSubpixelText(true);
    }

    public final void initMeasurePaint() {
        measurePaint = new Paint();
        mainPaint.setAntiAlias(true);
        measurePaint.setTextAlign(Paint.Align.LEFT);
        measurePaint.setDither(true);
        measurePaint.setSubpixelText(true);
    }

    public final void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
    }

    @Override
    public Paint getStrokePaint(boolean isStroke, float strokeWidth) {
        strokePaint.setColor(getPageStyle());

        int color = getPageStyle();
        // One specific page-style color is swapped for another before use.
        if (0xFFD7C8AD == color) {
            color = 0xFFBFB5A0;
        }
        if (isStroke) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            // Fill mode keeps the RGB and forces alpha to 0x66; for example 0xFF336699 becomes
            // 0x66336699.
            color = (color & 0x00ffffff) | 0x66000000;
            strokePaint.setStyle(Paint.Style.FILL);
        }
        strokePaint.setColor(color);
        return strokePaint;
    }

    @Override
    public TextPaint getTextPaint(boolean isTitle) {
        // textPaint is shared, so a title call and an info call overwrite each other's color and
        // size.
        if (isTitle) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(titleFontSize);
        } else {
            textPaint.setColor(getInfoColor());
            textPaint.setTextSize(bodyFontSize);
        }
        return textPaint;
    }

    @Override
    public Paint getMainPaint(int status) {
        applyMainPaint(status);
        return mainPaint;
    }

    @Override
    public float getInfoOffsetY() {
        // Centers the info line in the vertical padding; with padding 60 and info height 40 the
        // offset is 10.
        return (getPaddingVertical() - infoFontHeight) / 2.0F;
    }

    @Override
    public float getBottomBannerHeight() {
        return 0.0F;
    }

    @Override
    public float getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * After this call the drawing methods see null canvases and skip, and the next
     * refreshBackground has to make a new bitmap.
     */
    public void release() {
        mainCanvas = null;
        nextCanvas = null;

        if (currentChapter != null) {
            currentChapter.release();
        }

        if (previousChapter != null) {
            previousChapter.release();
        }

        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
        }
    }

    public void checkChapterState() {
        if (currentChapter != null) {
            int chapterId = currentChapter.chapterId;
        }
    }

    @Override
    public Bitmap createBitmap(final int width, final int height, final int rid) {
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return viewHelper.getCurrentActivity();
    }

    @Override
    public int getFromType() {
        return fromType;
    }

    @Override
    public boolean isDrawEnabled() {
        return true;
    }

    @Override
    public boolean isChapterAvailable(int chapterId) {
        return true;
    }

    @Override
    public int getPageDirection() {
        return pageDirection;
    }

    @Override
    public void onPageRendered() {

    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The host view: it supplies the canvases and size and receives invalidation, loading,
     * progress and background-color callbacks.
     */
    public interface ViewHelper {
        Bitmap getWallpaper();

        int getViewWidth();

        int getViewHeight();

        Canvas getCurrentCanvas();

        Canvas getNextCanvas();

        Activity getCurrentActivity();

        void onBackgroundColorChanged(@ColorInt int color);

        void invalidate();

        boolean isBannerShown();

        void postUpdate();

        void showLoading();

        void setLoadingVisible(boolean isVisible);

        void setProgress(int position, int position1);

        void setReadingState(boolean state);

        void onPageUpdate();

        void onPageChanged(@NonNull ChapterPureness chapterPureness, @NonNull PagePureness chapterPagePureness);

        void getStatusBarRect(int layout, Rect rect);
    }

    /**
     * The flags choose one style by priority: 4, then 0x10, 0x20, 0x40, 0x80, and 8 last. When the
     * flags equal mainConfig only the first check below runs, which makes repeated calls with the
     * same flags cheap.
     */
    public final void applyMainPaint(int flags) {
        // Tests the previous flags: if the last style was the info style, the reading typeface is
        // restored before anything else.
        if ((mainConfig & 0x10) > 0) {
            mainPaint.setTypeface(ReaderSetting.getInstance().getTypeface());
        }

        if (mainConfig != flags) {
            mainConfig = flags;
            if ((flags & 4) > 0) {
                if (customTypeface == null) {
                    mainPaint.setTypeface(ReaderSetting.getInstance().getTitleTypeface());
                } else {
                    mainPaint.setTypeface(ReaderSetting.getInstance().getTitleTypeface());
                }
                mainPaint.setTextAlign(Paint.Align.LEFT);

                // The title branch sets a size only when flag 8 is also present; with flag 4 alone
                // the previous size stays.
                if ((mainConfig & 8) > 0) {
                    mainPaint.setTextSize(contentTextSize * 1.15F);
                }
                mainPaint.setColor(textColor);
            } else if ((flags & 0x10) > 0) {
                mainPaint.setTypeface(ReaderSetting.getInstance().getTypeface());
                mainPaint.setTextAlign(Paint.Align.LEFT);
                mainPaint.setTextSize(infoTextSize);
                mainPaint.setColor(infoColor);
            } else if ((flags & 0x20) > 0) {
                applyTypeface(customTypeface);
                mainPaint.setTextAlign(Paint.Align.CENTER);
                mainPaint.setTextSize(headerTextSize);
                mainPaint.setColor(textColor);
            } else if ((flags & 0x40) > 0) {
                applyTypeface(customTypeface);
                mainPaint.setTextAlign(Paint.Align.CENTER);
                mainPaint.setTextSize(footerTextSize);
                mainPaint.setColor(textColor);
            } else if ((flags & 0x80) > 0) {
                mainPaint.setTypeface(ReaderSetting.getInstance().getTypeface());
                mainPaint.setTextAlign(Paint.Align.LEFT);
                mainPaint.setTextSize(bannerTextSize);
                mainPaint.setColor(textColor);
            } else if ((flags & 8) > 0) {
                applyTypeface(customTypeface);
                mainPaint.setTextAlign(Paint.Align.LEFT);
                mainPaint.setTextSize(contentTextSize);
                mainPaint.setColor(textColor);
            }
        }
    }

    /**
     * Follows applyMainPaint for measurePaint, keeping its own cache in measureConfig; the
     * typeface check before it reads mainConfig.
     */
    public final void applyMeasurePaint(int flags) {
        if ((mainConfig & 0x10) > 0) {
            measurePaint.setTypeface(ReaderSetting.getInstance().getTypeface());
        }

        if (measureConfig != flags) {
            measureConfig = flags;
            if ((flags & 4) > 0) {
                if (customTypeface == null) {
                    measurePaint.setTypeface(ReaderSetting.getInstance().getTitleTypeface());
                } else {
                    measurePaint.setTypeface(ReaderSetting.getInstance().getTitleTypeface());
                }
                measurePaint.setTextAlign(Paint.Align.LEFT);

                if ((measureConfig & 8) > 0) {
                    measurePaint.setTextSize(contentTextSize * 1.15F);
                }
            } else if ((flags & 0x10) > 0) {
                measurePaint.setTypeface(ReaderSetting.getInstance().getTypeface());
                measurePaint.setTextAlign(Paint.Align.LEFT);
                measurePaint.setTextSize(infoTextSize);
            } else if ((flags & 0x20) > 0) {
                applyTypeface(customTypeface);
                measurePaint.setTextAlign(Paint.Align.CENTER);
                measurePaint.setTextSize(headerTextSize);
            } else if ((flags & 0x80) > 0) {
                measurePaint.setTypeface(ReaderSetting.getInstance().getTypeface());
                measurePaint.setTextAlign(Paint.Align.LEFT);
                measurePaint.setTextSize(bannerTextSize);
                measurePaint.setColor(textColor);
            } else if ((flags & 8) > 0) {
                applyTypeface(customTypeface);
                measurePaint.setTextAlign(Paint.Align.LEFT);
                measurePaint.setTextSize(contentTextSize);
            }
        }
    }

    /**
     * Example: titleLineSpacing 30 and contentFontHeight 64 give titleSpacing 94, so the gap after
     * the last title line includes one more title line height.
     */
    public final void updateTitleSpacing() {
        int index = ReaderSetting.getInstance().getLineSpace();
        // Spacing between title lines, based on 1.5 times the text size
        titleLineSpacing = ReaderSetting.getInstance().getLineSpacing(contentTextSize * 1.5F, index, true);
        titleSpacing = titleLineSpacing + contentFontHeight;
    }

    public final void updateContentWidth(float marginHorizontal) {
        // Example: viewWidth 1080, margin 48 and readerPaddingRight 30 give 1080 - 96 - 30 = 954.
        contentWidth = viewWidth - marginHorizontal * 2.0F - readerPaddingRight;
    }

    /**
     * Exchanges currentPage and nextPage and redraws the new current page on mainCanvas; it does
     * nothing unless both canvases and the helper exist.
     */
    @MainThread
    public void swapCurrentAndNextPage() {
        if (mainCanvas != null && nextCanvas != null && viewHelper != null) {

            PagePureness tempPage = currentPage;
            currentPage = nextPage;
            nextPage = tempPage;

            if (currentPage != null && currentChapter != null) {
                currentPage.draw(mainCanvas, false, 3);
                if (viewHelper != null) {
                    viewHelper.invalidate();
                    viewHelper.postUpdate();
                }

            } else {
                LogUtils.d(BOOK_TAG, "current page and chapter are null");
            }
        }
    }

    @Override
    public void redrawCurrentPage() {
        if (mainCanvas != null && viewHelper != null) {
            if (currentPage != null) {
                currentPage.draw(mainCanvas, true, -1);
                viewHelper.invalidate();
            }
        }
    }

    @Override
    public void finishLoading() {
        loadingInProgress.set(false);
    }

    public void turnToNextPage() {
        turnToNextPageTimed(0);
    }

    /**
     * Wraps advanceToNextPage with max, min and running-average timings, which are only logged.
     */
    public void turnToNextPageTimed(final int loadType) {
        long currentTime = System.currentTimeMillis();
        advanceToNextPage(loadType);
        long nextTime = System.currentTimeMillis() - currentTime;
        if (nextTime > maxNextTime) {
            maxNextTime = nextTime;
        }
        // A minimum of 0 counts as unset, so a turn that took 0 ms is replaced as the minimum by
        // the next measurement.
        if (minNextTime == 0L) {
            minNextTime = nextTime;
        } else {
            if (nextTime < minNextTime) {
                minNextTime = nextTime;
            }
        }
        nextTimeCount++;
        // Integer running mean: average 10 after 2 turns and a new 13 ms give (2*10 + 13) / 3 =
        // 11.
        avgNextTime = ((nextTimeCount - 1) * avgNextTime + nextTime) / nextTimeCount;

        LogUtils.log("duration", "maxNextTime:" + maxNextTime + " minNextTime:" + minNextTime + " avgNextTime:" + avgNextTime + " current:" + nextTime);
    }

    /**
     * Moves forward within currentChapter only. The outgoing page goes to nextPage and is drawn on
     * nextCanvas, and the new page is drawn on mainCanvas under renderLock.
     */
    public void advanceToNextPage(final int loadType) {
        synchronized (renderLock) {
            if (!hasNextPage()) {
                return;
            }

            pageDirection = 1;
            int tempIndex;
            PagePureness tempPage = currentPage;
            if (tempPage.pageIndex < tempPage.pageCount) { // Next page
                nextPage = tempPage;
                tempIndex = tempPage.pageIndex;
                if (tempIndex >= 0 && tempIndex <= currentChapter.getPages().size() - 1) {
                    tempIndex = currentPage.pageIndex;

                    if ((tempIndex >= 0) && (tempIndex < currentChapter.getPages().size())) {
                        // Since pageIndex counts from 1, list index pageIndex is the following
                        // page: page 3 of 5 loads list index 3, which is page 4.
                        currentPage = currentChapter.getPages().get(currentPage.pageIndex);
                    }

                    if (nextCanvas != null && nextPage != null) {
                        nextPage.draw(nextCanvas, false, 0);
                    }
                    if (mainCanvas != null && currentPage != null) {
                        currentPage.draw(mainCanvas, true, 0);
                    }

                    viewHelper.invalidate();
                }
            }
        }
    }

    public void turnToPrevPage() {
        turnToPrevPageTimed(0);
    }

    public void turnToPrevPageTimed(final int loadType) {
        long currentTime = System.currentTimeMillis();
        advanceToPrevPage(loadType);
        long preTime = System.currentTimeMillis() - currentTime;
        if (preTime > maxPreTime) {
            maxPreTime = preTime;
        }
        if (minPreTime == 0L) {
            minPreTime = preTime;
        } else {
            if (preTime < minPreTime) {
                minPreTime = preTime;
            }
        }
        preTimeCount++;
        avgPreTime = ((preTimeCount - 1) * avgPreTime + preTime) / preTimeCount;

        LogUtils.log("duration", "maxPreTime:" + maxPreTime + " minPreTime:" + minPreTime + " avgPreTime:" + avgPreTime + " current:" + preTime);
    }

    /**
     * The backward counterpart of advanceToNextPage, with the same locking and drawing order.
     */
    public void advanceToPrevPage(final int loadType) {
        synchronized (renderLock) {
            if (!hasPrevPage()) {
                return;
            }

            pageDirection = -1;
            int tempIndex;
            PagePureness tempPage = currentPage;
            if (tempPage.pageIndex > 1) {
                nextPage = tempPage;
                // pageIndex minus 2 is the list index of the page before: page 3 maps to index 1,
                // which is page 2.
                tempIndex = tempPage.pageIndex - 2;
                if ((tempIndex >= 0) && (tempIndex < currentChapter.getPages().size())) {
                    currentPage = currentChapter.getPages().get(tempIndex);
                }

                if (nextPage != null && nextCanvas != null) {
                    nextPage.draw(nextCanvas, false, 0);
                }
                if (mainCanvas != null && currentPage != null) {
                    currentPage.draw(mainCanvas, true, 0);
                }

                viewHelper.invalidate();
            }
        }
    }

    /**
     * Returns true only when the size really changed and the redraw finished. It blocks the
     * calling thread until finishLoading runs.
     */
    public boolean onViewSizeChanged() {
        // A local book may resize without a loaded entity; any other book needs currentDbChapter.
        if (ReaderSetting.getInstance().isLocalBook(bookId)) {
            if (mainCanvas == null || nextCanvas == null || viewHelper == null) {
                return false;
            }
        } else {
            if (mainCanvas == null || nextCanvas == null || currentDbChapter == null || viewHelper == null) {
                return false;
            }
        }

        int width = viewHelper.getViewWidth(), height = viewHelper.getViewHeight();
        if (width != viewWidth || height != viewHeight) {
            viewWidth = width;
            viewHeight = height;
            mainCanvas = viewHelper.getCurrentCanvas();
            nextCanvas = viewHelper.getNextCanvas();
            if (mainBitmap != null && !mainBitmap.isRecycled()) {
                mainBitmap.recycle();
            }
            // Setting the field to null after recycling makes refreshBackground create a bitmap at
            // the new size.
            mainBitmap = null;
            refreshBackground(false);

            // When the chapter is decoded again below, initLayoutMetrics recomputes contentHeight
            // and contentWidth, so these values last only when decoding is skipped.
            if (ReaderSetting.getInstance().isFullScreen()) {
                contentHeight = viewHeight - paddingVertical * 2.0F;
            } else {
                contentHeight = viewHeight - ScreenUtils.dp2px(25.0F) - paddingVertical * 2.0F;
            }
            if (viewHelper != null && viewHelper.isBannerShown()) {
                contentHeight -= getStatusBarHeight();
            }
            updateContentWidth(paddingHorizontal);

            ChapterPureness tempChapter;
            // Decoding is skipped only for a local book whose current page has pageType 7, the
            // type that createPlaceholderChapter gives its page.
            if (!ReaderSetting.getInstance().isLocalBook(bookId) || getCurrentPage() == null || getCurrentPage().pageType != 7) {
                if (currentDbChapter == null) {
                    LogUtils.log("open", "onViewSizeChanged  currentDbChapter null");
                    return false;
                }

                tempChapter = decodeChapter(currentDbChapter, 1);
                if (viewHelper == null || tempChapter == null) {
                    return false;
                }
                previousChapter = this.currentChapter;
                this.currentChapter = tempChapter;
            }

            // Set before drawChapter, which clears it itself when it returns early; otherwise the
            // host's finishLoading clears it.
            loadingInProgress.set(true);
            drawChapter(currentChapter, 0);
            viewHelper.postUpdate();
            // Wait until the view reports that drawing has finished
            while (true) {
                // Polls every 2 ms; an interrupt is swallowed and the loop goes on waiting.
                if (!loadingInProgress.get()) {
                    break;
                }
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the caller's thread to record the entity and margin and wipe mainCanvas with the
     * background, then leaves the decode and draw to the executor.
     */
    public void loadChapter(ChapterEntity dbChapter, int rightMargin) {
        currentDbChapter = dbChapter;
        readerPaddingRight = rightMargin;

        // Clear the old page
        if (mainCanvas != null) {
            // Covers the old page with the background bitmap before the new chapter is ready.
            mainCanvas.drawBitmap(mainBitmap, 0.0F, 0.0F, null);
        }
        viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutor().execute(this::loadCurrentChapter);
    }

    /**
     * Builds a chapter with one page that has no lines and pageType 7; the given id is used when
     * the entity yields an id below 1.
     */
    public final ChapterPureness createPlaceholderChapter(ChapterEntity dbChapter, int chId) {
        ChapterPureness chapterPureness = new ChapterPureness(dbChapter, bookId, "");

        if (chapterPureness.chapterId < 1) {
            chapterPureness.chapterId = chId;
        }

        PagePureness tempPage = new PagePureness(null, 0, 0,
                0.0F, 7, 1, 1, 1, viewWidth, viewHeight, chId, bookId, 0,
                targetBookId
        );
        tempPage.setFooterHeight(calcPageFooterHeight(tempPage, 0.0F, 0.0F));
        List<PagePureness> pages = new ArrayList<>();
        pages.add(tempPage);
        chapterPureness.setPages(pages, this);
        return chapterPureness;
    }

    /**
     * Builds a chapter with one line-less page that carries the status; only negative statuses
     * mark it as an error, so 1 for empty text is not an error and -3 for a paging exception is.
     */
    public final ChapterPureness createFailedChapter(ChapterEntity dbChapter, int chId, int status) {
        ChapterPureness chapterPureness = new ChapterPureness(dbChapter, bookId, "");

        if (chapterPureness.chapterId < 1) {
            chapterPureness.chapterId = chId;
        }

        PagePureness tempPage = new PagePureness(null, 0, 0,
                0.0F, -1, 1, 1, 1, viewWidth, viewHeight, chId, bookId, 0,
                targetBookId
        );
        tempPage.setFailType(status);
        tempPage.setErrorState(status < 0);
        tempPage.setFooterHeight(calcPageFooterHeight(tempPage, 0.0F, 0.0F));
        List<PagePureness> pages = new ArrayList<>();
        pages.add(tempPage);
        chapterPureness.setPages(pages, this);
        return chapterPureness;
    }

    /**
     * Needs a chapter with at least one page. It picks the first page with startOffset at most 0
     * and endOffset at least 0, else falls back as below, then draws that page on mainCanvas.
     */
    public final boolean drawChapter(ChapterPureness chapter, int loadType) {
        if (viewHelper == null || chapter == null || chapter.getPages() == null || chapter.getPages().isEmpty()) {
            loadingInProgress.set(false);
            return false;
        }
        // The page being replaced is kept in nextPage before currentPage changes. Callers set
        // currentChapter to chapter first and keep the chapter it replaces in previousChapter.
        nextPage = currentPage;

        boolean hasCurrentPage = false;
        for (PagePureness tempPage : chapter.getPages()) {
            if (tempPage.startOffset > 0 || tempPage.endOffset < 0) {
                continue;
            }
            currentPage = tempPage;
            hasCurrentPage = true;
            break;
        }

        // If no page fits, the last page is used when its endOffset is negative and the first page
        // otherwise.
        if (currentPage == null || !hasCurrentPage) {
            int lastIndex = chapter.getPages().size() - 1;
            if (chapter.getPages().get(lastIndex).endOffset < 0) {
                currentPage = chapter.getPages().get(lastIndex);
            } else {
                currentPage = chapter.getPages().get(0);
            }
        }

        if (currentPage == null || viewHelper == null || mainCanvas == null) {
            return false;
        }

        // Returns false without drawing when mainCanvas is gone, and in that case does not clear
        // loadingInProgress.
        currentPage.draw(mainCanvas, true, loadType);
        viewHelper.invalidate();
        return true;
    }
}
