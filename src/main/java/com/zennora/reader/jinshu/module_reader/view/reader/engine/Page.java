package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterCommentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.utils.PaintUtils;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderFooterUtil;
import com.zennora.reader.jinshu.module_reader.view.BannerHighTipsView;
import com.zennora.reader.jinshu.module_reader.view.ReaderPageFinishRecommendView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderDrawHelper;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ReaderLongTouchBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One mutable page shared between the pager and the drawing code. Most drawing methods first check
 * released and return at once after release(). Many fields are public and are read or written
 * directly by callers.
 */
public class Page {

    /**
     * Chapter character offset of the first character on this page; drawLines starts its running
     * offset here to match highlight and summary ranges, and it is handed to
     * ChapterHelper.isInRange with endOffset to decide whether a bookmark covers this page.
     */
    public int startOffset;
    public int endOffset;
    /**自定义前后段落间距**/
    public float extraLineSpacing;
    /**
     * Drawn top to bottom; drawing writes each line's baseline back into its Line, and
     * getTouchedLineIndex and findCharIndexAt read those baselines, so text hit tests only give
     * results after the page has been drawn once.
     */
    public List<Line> lines;
    public int pageWidth;
    public final int pageHeight;
    /**
     * Chooses both the header text and the body drawPage paints: -1 draws the error page, 0 draws
     * no body, 5 the removed notice, 7 the full-screen assist view with no header or footer, 3
     * adds the chapter comment block, and other values come from AdPage, ChapterEndRecommendPage,
     * ChapterEndCommentPage and PageConstant.
     */
    public int pageType;
    /**
     * Position within the chapter; isRangeInChapter treats 1..contentPageCount as text pages,
     * isChapterEndPage compares it with pageCount, and drawCommentBlock draws nothing while it is
     * below 2.
     */
    public int pageIndex;
    public int pageCount;
    /**
     * Number of pages that carry chapter text, shown as the denominator of the footer page number;
     * pageCount can be larger because pages appended after the text count there too.
     */
    public int contentPageCount;
    public int chapterId;
    //当前页面章节的序号
    public final int chapterSeqId;

    // 失败章节页面的错误码
    public int failCode;
    public boolean negativeFailType;
    public boolean endPageFlag = true;
    /** Vertical shift of the page drawing. */
    public float offsetY;

    /**
     * Numerator of the "current/total" page number that drawPageNumber paints in the footer.
     */
    public int currentPage;
    /**
     * 24-hour clock text for the footer; release() sets it to null, so only released pages (which
     * drawTimeRect refuses) may see it null.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public DrawHelper drawHelper;
    /**
     * Used by draw() to move off-main-thread draws onto the main looper; release() removes its
     * pending posts and then nulls it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Header baseline written by drawChapterTitle just before drawGoldTask, which reads it to
     * center the gold task view on the header text.
     */
    public float titleY;
    /**
     * smallGap (8dp) nudges the header and first text line down; gapPx (10dp) is the unit for
     * badge padding, highlight offsets, chevron geometry and comment spacing, often halved or
     * quartered with shifts (at density 3, gapPx 30 gives >>1 = 15, >>2 = 7, >>3 = 3).
     */
    public final int smallGap;
    public final int gapPx = ScreenUtils.dp2px(10.0F);
    public final int bookId;
    /**
     * When set, hasFooterSpace returns false, so footer items stop reserving the banner height and
     * sit at the page bottom.
     */
    public boolean notShowBanner = false;
    public View commentView;
    /**
     * Paragraph index to tap area of its comment badge, created on the first badge of a draw and
     * nulled by resetRects; its size after a shown draw is the badge count compared with
     * commentCount.
     */
    public Map<Integer, Rect> commentRects = null;
    public ReaderPageFinishRecommendView finishRecommendView;
    /**
     * Drawn with the select paint right after the background and before any text, so the glyphs
     * stay readable on top.
     */
    public List<RectF> selectRects; // 高亮文字的Rect
    /**
     * Badge count of the last shown draw; a paragraph comment exposure is reported only when the
     * count changes, and a draw that is not shown resets it to 0 so the next shown draw reports
     * again.
     */
    public int commentCount = 0;
    /**
     * Fetched lazily by drawFooter for pages with a non-zero chapterSeqId; while it stays empty
     * each draw asks ReaderFooterUtil again, and once filled the same text is reused for this
     * page.
     */
    public volatile String footerText = "";
    public ChapterHelper chapterHelper;
    public boolean released = false;
    // 重试
    public RectF retryRect = null;
    // 设置网络
    public RectF settingNetRect = null;
    // 修复后重试
    public RectF fixRetryRect = null;

    /**
     * Bounds of the bookmark icon (or of the cover-page item for type 7); drawBitmap and
     * drawCoverBitmap zero it before drawing and leave it zero when nothing is drawn, which makes
     * isCoverItemTouched fail.
     */
    public Rect bitmapRect = null;
    /**
     * Set by drawBoughtView; drawGoldTask reads its width to keep the gold task view to the left
     * of the bought tag.
     */
    public Rect boughtViewRect = null;
    public Rect chapterEndTxtRect = null;
    // 章评
    public Rect commentViewRect = null;
    public Rect goldTaskRect = null;

    public Rect arrowRect = null;

    public Rect batteryRect = null;

    public Rect bgRect = null;

    /**
     * One reusable Path, shared by the header chevron and the charging bolt in drawBattery; each
     * user resets it before building its shape.
     */
    public final Path chevronPath = new Path();

    /**
     * Zero-length array used only as a monitor for drawPage, drawBitmap, drawTimeRect, drawBattery
     * and the helper setters.
     */
    public final byte[] lock = new byte[0];

    public boolean hideBookInfo = false;

    public Rect recommendRect = null;

    public boolean pageFailedToReboot = false;

    /**
     * Book-end recommendations filled by loadRecommendCovers and shown by drawRecommendPage; Glide
     * callbacks write each entry's cover path after download.
     */
    public final List<BookDetailEntity> recommendBooks = new ArrayList<>();
    /**
     * -1 means the selected purchase option has not been looked up yet; findSelectedPurchaseIndex
     * resolves and caches it.
     */
    public int selectedPurchaseIndex = -1;
    /**
     * Written by drawCommentBlock from the space left under the chapter-end content and passed on
     * through DrawHelper.setChapterEndArea; volatile because it is read through the getter.
     */
    public volatile boolean showCeBannerAd;

    public Rect bannerRect = null;

    /**
     * Copies the paginator's results; pageHeight, chapterSeqId and bookId are final while other
     * layout fields may be changed afterwards by setters or directly.
     */
    public Page(List<Line> lines, int start, int end, float lineSpacingExtra, int type, int index,
                int pageCount, int contentPageCount, int pageWidth, int pageHeight, int chapterId,
                int bookId, int chapterSeqId) {
        this.startOffset = start;
        this.endOffset = end;
        this.extraLineSpacing = lineSpacingExtra;
        this.lines = lines;
        this.pageType = type;
        this.pageIndex = index;
        this.pageCount = pageCount;
        this.contentPageCount = contentPageCount;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.chapterId = chapterId;
        this.chapterSeqId = chapterSeqId;
        this.bookId = bookId;
        this.smallGap = ScreenUtils.dp2px(8.0F);
    }

    /**
     * Target of draws posted from other threads: a restricted book draws only with a DrawHelper
     * present and either a removed page (type 5) or a chapter the helper reports available; an
     * unrestricted book always goes to drawPage, which repeats its own null checks.
     */
    private void drawPageIfVisible(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        if (ReaderSetting.getInstance().isBookRestricted(bookId)) {
            DrawHelper helper = drawHelper;
            if (helper != null && (pageType == 5 || helper.isChapterAvailable(chapterId))) {
                drawPage(canvas, isShowCanvas, refreshSource);
            }
        } else {
            drawPage(canvas, isShowCanvas, refreshSource);
        }
    }

    public void setExtraLineSpacing(float extraLineSpacing) {
        this.extraLineSpacing = extraLineSpacing;
    }

    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    /**
     * Raw-typed accessor used from the Glide callbacks; callers cast each element back to
     * BookDetailEntity.
     */
    public static List recommendBooksOf(Page page) {
        return page.recommendBooks;
    }

    // 推荐页
    @MainThread
    public final void drawRecommendPage(Canvas canvas, boolean isShowCanvas) {
        if (released) {
            return;
        }
        try {
            int w = ScreenUtils.getRealWidth();
            int h = canvas.getHeight();
            if (hasFooterSpace()) {
                h -= (int) drawHelper.getBannerHeight();
            }
            // The Point is handed to bindData and the canvas is then translated by whatever it
            // holds, so the view controls its own drawing origin.
            Point offset = new Point();
            offset.set(0, 0);
            finishRecommendView = new ReaderPageFinishRecommendView(ReaderApplication.getInstance());
            finishRecommendView.bindData(offset, recommendBooks, isShowCanvas);
            finishRecommendView.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            finishRecommendView.layout(0, 0, w, h);

            canvas.save();
            canvas.translate(offset.x, offset.y);
            finishRecommendView.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Runs only for a successful result with a non-empty list: replaces recommendBooks and starts
     * one Glide download per cover, resized to 136 wide at quality 75. Each callback stores the
     * local path (empty on failure) and counts; the callback that brings the count to the list
     * size triggers one refreshPage, and only if this is still the book-end page. With three books
     * where two succeed and one fails, the third callback to arrive makes the count 3 and
     * refreshes.
     */
    private void loadRecommendCovers(DataResult dataResult) {
        if (dataResult.getResponseStatus().isSuccess() && CollectionUtils.isNotEmpty(((ChapterEndRecommendBean) dataResult.getResult()).getList())) {
            recommendBooks.clear();
            recommendBooks.addAll(((ChapterEndRecommendBean) dataResult.getResult()).getList());
            // Atomic because callbacks may arrive on different threads and in any order; the
            // count, not the last index, decides when all covers are done.
            AtomicInteger counter = new AtomicInteger(0);
            for (int i = 0; i < recommendBooks.size(); i++) {
                // The loop index is copied into a final local so each callback updates its own
                // list entry.
                final int index = i;
                String url = new ImageUrlUtils(recommendBooks.get(i).getCover()).resize(136, 0).quality(75).build();
                Glide.with(ReaderApplication.getInstance()).downloadOnly()
                        .load(url).listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                counter.incrementAndGet();
                                ((BookDetailEntity) recommendBooksOf(Page.this).get(index)).setBookCoverLocalPath("");
                                if (counter.get() == recommendBooksOf(Page.this).size() && getPageType() == PageConstant.TYPE_BOOK_END) {
                                    DrawHelper helper = drawHelper;
                                    if (helper != null) {
                                        helper.refreshPage();
                                    }
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                counter.incrementAndGet();
                                ((BookDetailEntity) recommendBooksOf(Page.this).get(index)).setBookCoverLocalPath(resource.getAbsolutePath());
                                if (counter.get() == recommendBooksOf(Page.this).size() && getPageType() == PageConstant.TYPE_BOOK_END) {
                                    DrawHelper helper = drawHelper;
                                    if (helper != null) {
                                        helper.refreshPage();
                                    }
                                }
                                return false;
                            }
                        }).submit();
            }
        }
    }

    /**
     * Paints the text lines and returns the y just below the last drawn line, which drawPage uses
     * as the top of the comment view. isBought picks the paint and text heights; with a bought
     * view and isBought false, only the lines that fit above the view are drawn.
     */
    @MainThread
    public final float drawLines(Canvas canvas, View boughtView, boolean isBought) {
        if (released) {
            return 0.0F;
        }
        // All metrics are read from DrawHelper on each draw, so font or spacing changes take
        // effect on the next redraw without repaginating.
        final float titleTextHeight = drawHelper.getTitleTextHeight(isBought);
        final float contentTextHeight = drawHelper.getContentTextHeight(isBought);
        final float titleParagraphSpacing = drawHelper.getTitleParagraphSpacing();
        final float titleLineSpacing = drawHelper.getTitleLineSpacing();
        final float lineSpacing = drawHelper.getLineSpacing();
        final float paragraphSpacing = drawHelper.getParagraphSpacing();
        float marginTop = drawHelper.getContentTop();
        final float marginLeft = drawHelper.getMarginLeft();
        if (drawHelper.isStatusBarVisible()) {
            marginTop += drawHelper.getStatusBarHeight();
        }
        List<Line> lines = this.lines;
        if (lines == null) {
            return 0.0F;
        }
        // Line limit: for a locked page, findLineIndexAtHeight counts the lines whose bottoms stay
        // above the bought view's top (screen height minus its measured height); otherwise every
        // line is drawn.
        int drawnLines = boughtView != null && !isBought
                ? findLineIndexAtHeight(ScreenUtils.getRealHeight() - boughtView.getMeasuredHeight(), false)
                : lines.size();
        // First line box top: content top (plus status bar when shown) minus the configured offset
        // and padding, plus smallGap and 12dp, so the first line sits below the header row.
        float y = marginTop - drawHelper.getContentTopOffset() - drawHelper.getContentTopPadding() + smallGap + ScreenUtils.dp2px(12.0F);
        // Running chapter offset of the current line's first character; highlight, summary and TTS
        // ranges are in chapter offsets and are matched against it.
        int offset = startOffset;
        // Per-glyph gap added after each character; it starts as the letter spacing setting and
        // the title branch may reassign it.
        float extra = ReaderSetting.getInstance().getLetterSpacing();
        int drawn = 0;

        for (int i = 0; i < this.lines.size(); i++) {
            Line line = this.lines.get(i);
            if (line.isTitle) {
                // Title lines take the paint flag 4 on top of the bought (8) or locked (1) flag.
                Paint paint = drawHelper.getPaint((isBought ? 8 : 1) | 4);
                // y is the top of the line box, so adding the text height gives the baseline.
                float baseLine = y + titleTextHeight;
                // TTS highlight is drawn only when the playing item belongs to this book and
                // chapter; its indices are chapter offsets.
                if (!TextUtils.isEmpty(line.text)
                        && GlobalPlayerStatus.getInstance().getCurrentTtsPlay() != null) {
                    // 正在播放的话需要drawChar
                    CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
                    if (currentTtsPlay.getTtsContent() != null
                            && currentTtsPlay.getBookId() == bookId && currentTtsPlay.getChapterId() == chapterId) {
                        drawHighlightSpan(canvas, titleTextHeight, baseLine, marginLeft, paint, offset, line, currentTtsPlay.getTtsContent().getStartIndex(), currentTtsPlay.getTtsContent().getEndIndex(), extra);
                    }
                }

                // A long-press selection is highlighted only when posStart is at least 0 and
                // posEnd is beyond it.
                ReaderLongTouchBean longTouchBean = drawHelper.getLongTouchBean(chapterId);
                if (longTouchBean != null) {
                    int end = longTouchBean.posEnd;
                    int start = longTouchBean.posStart;
                    if (end > start && start > -1) {
                        drawHighlightSpan(canvas, titleTextHeight, baseLine, marginLeft, paint, offset, line, start, end, extra);
                    }
                }
                ChapterHelper helper = chapterHelper;
                if (helper != null) {
                    ReadSummaryBean readSummaryBean = helper.getSummaryBean();
                    if (readSummaryBean != null) {
                        try {
                            // Each merged summary range is a [start, end] pair of chapter offsets;
                            // a malformed range throws inside the try and only skips the remaining
                            // underlines for this line.
                            if (CollectionUtils.isNotEmpty(readSummaryBean.mergeList)) {
                                for (int[] range : readSummaryBean.mergeList) {
                                    drawSummaryTitle(canvas, titleTextHeight, baseLine, marginLeft, paint, offset, line, range[0], range[1], extra);
                                }
                            }
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }
                int length = line.text.length();
                float[] textWidths = new float[length];
                paint.getTextWidths(line.text, textWidths);
                // A title line that does not end its paragraph spreads its leftover width over the
                // gaps between characters. Example: content width 300, glyph widths summing to 280
                // over 5 characters gives (300 - 280) / 4 = 5 per gap, so the last glyph ends at
                // the right margin.
                if (!line.isParagraphEnd) {
                    // 非段尾的标题行两端对齐
                    float total = 0.0F;
                    for (int j = 0; j < length; j++) {
                        total += textWidths[j];
                    }
                    extra = (drawHelper.getContentWidth() - total) / (length - 1);
                }
                float x = marginLeft;
                for (int j = 0; j < line.text.length(); j++) {
                    // Characters are drawn one at a time because the gap after each glyph is set
                    // here rather than by the font.
                    canvas.drawText("" + line.text.charAt(j), x, baseLine, paint);
                    x = x + textWidths[j] + extra;
                }
                // The baseline is stored for the hit tests that run after drawing.
                line.baseline = baseLine;
                // Next line box top: a paragraph end uses the title paragraph spacing, any other
                // title line the title line spacing, both plus the custom extra spacing.
                y = baseLine + ((line.isParagraphEnd ? titleParagraphSpacing : titleLineSpacing) + extraLineSpacing);
            } else {
                Paint paint = drawHelper.getPaint(isBought ? 8 : 1);
                float baseLine = y + contentTextHeight;
                // Body lines delegate to drawLineText, which handles justification, indents,
                // highlights and comment badges.
                drawLineText(canvas, baseLine, marginLeft, paint, line, contentTextHeight, offset, extra);
                // Same advance rule as titles, with the body spacings.
                y = baseLine + (line.isParagraphEnd ? paragraphSpacing + extraLineSpacing : lineSpacing + extraLineSpacing);
            }
            drawn++;
            offset += line.text.length();
            // Stops once the limit from the bought-view check is reached, so a locked page shows
            // only the lines above the purchase view.
            if (drawn >= drawnLines) {
                break;
            }
        }
        return y;
    }

    /**
     * Highlights the part of one line that lies in the chapter range [start, end]. offset is the
     * chapter offset of the line's first character, startIndex is where the range enters the line,
     * and the loop walks glyphs with the same advance as drawLines (width plus extra), drawing one
     * rect per glyph from startIndex on; the two leading ideographic spaces of a paragraph start
     * are never highlighted.
     */
    public final void drawHighlightSpan(Canvas canvas, float textHeight, float y, float x, Paint paint, int offset, Line line, int start, int end, float extra) {
        if (released) {
            return;
        }
        // Range lies entirely before or after this line, so nothing to draw.
        if (line.text.length() + offset < start || offset > end) {
            return;
        }
        // A range that began on an earlier line starts highlighting at the first character.
        int startIndex = offset >= start ? 0 : Math.abs(start - offset);
        int endIndex = Math.min(line.text.length() - startIndex - 1, end - offset);
        // Index bounds outside this line end the call before any width is measured.
        if (endIndex < 0 || endIndex < startIndex || startIndex >= line.text.length() || endIndex + startIndex > line.text.length()) {
            return;
        }
        float[] textWidths = new float[line.text.length()];
        paint.getTextWidths(line.text, textWidths);
        char[] charArray = line.text.toCharArray();
        for (int j = 0; j < charArray.length && j <= startIndex + endIndex; j++) {
            if (j >= startIndex && (!line.isParagraphStart || !"\u3000".equals(String.valueOf(charArray[j])))) {
                drawHighlightRect(canvas, x, y, new float[]{textWidths[j]}, textHeight);
            }
            x = x + textWidths[j] + extra;
        }
    }

    /**
     * Underline counterpart of drawHighlightSpan for title lines with summary ranges; it uses the
     * same glyph walk but its own end bound, and draws with drawUnderlineRect.
     */
    public final void drawSummaryTitle(Canvas canvas, float textHeight, float y, float x, Paint paint, int offset, Line line, int start, int end, float extra) {
        if (released) {
            return;
        }
        if (line.text.length() + offset < start || offset > end) {
            return;
        }
        int startIndex = offset >= start ? 0 : Math.abs(start - offset);
        int endIndex = Math.min(line.text.length() + offset - 1, end - offset);
        if (endIndex < 0 || endIndex < startIndex || startIndex >= line.text.length()) {
            return;
        }
        float[] textWidths = new float[line.text.length()];
        paint.getTextWidths(line.text, textWidths);
        char[] charArray = line.text.toCharArray();
        for (int j = 0; j < charArray.length && j <= endIndex; j++) {
            if (j >= startIndex && (!line.isParagraphStart || !"\u3000".equals(String.valueOf(charArray[j])))) {
                drawUnderlineRect(canvas, x, y, new float[]{textWidths[j]}, textHeight);
            }
            x = x + textWidths[j] + extra;
        }
    }

    // 文字下方的划线
    public void drawUnderlineRect(Canvas canvas, float x, float y, float[] widths, float textHeight) {
        float right = x;
        for (int i = 0; i < widths.length; i++) {
            right += widths[i];
        }
        float top = y + (gapPx >> 1);
        int color = PageMode.getTextColor();
        canvas.drawRect(x, top, right, top + (gapPx >> 3), ReaderDrawHelper.getInstance().getMarkPaint(color, true));
    }

    // 文字背后的高亮底色
    public void drawHighlightRect(Canvas canvas, float x, float y, float[] widths, float textHeight) {
        int color = PageMode.getTextColor();
        Paint paint = ReaderDrawHelper.getInstance().getMarkPaint(color, false);
        float top = y - textHeight + (gapPx >> 1);
        float right = x;
        for (int i = 0; i < widths.length; i++) {
            right += widths[i];
        }
        canvas.drawRect(x, top, right, y + (gapPx >> 1), paint);
    }

    /**
     * Underlines one character of a justified line when its chapter offset lies in [start, end].
     * For characters after the indent (indentCount 0) the bar starts `average` to the left and is
     * that much wider, so the justification gaps are covered and the marks of neighbouring
     * characters join into one line.
     */
    public final void drawSummaryChar(Canvas canvas, float y, float x, Line line, float textHeight, int offset, int start, int end, float[] textWidths, float average, int indentCount, char[] charArray, int j) {
        if (released) {
            return;
        }
        // Indent spaces at a paragraph start are never marked.
        if (line.isParagraphStart && "\u3000".equals(String.valueOf(charArray[j]))) {
            return;
        }
        int charOffset = offset + j;
        if (charOffset > end || charOffset < start) {
            return;
        }
        drawUnderlineRect(canvas, indentCount <= 0 ? x - average : x, y, new float[]{indentCount > 0 ? textWidths[j] : textWidths[j] + average}, textHeight);
    }

    /**
     * Highlight counterpart of drawSummaryChar, with the same per-character range test and gap
     * widening.
     */
    public final void drawHighlightChar(Canvas canvas, float y, float x, Line line, float textHeight, int offset, int start, int end, float[] textWidths, float average, int indentCount, char[] charArray, int j) {
        if (released) {
            return;
        }
        if (line.isParagraphStart && "\u3000".equals(String.valueOf(charArray[j]))) {
            return;
        }
        int charOffset = offset + j;
        if (charOffset > end || charOffset < start) {
            return;
        }
        drawHighlightRect(canvas, indentCount <= 0 ? x - average : x, y, new float[]{indentCount > 0 ? textWidths[j] : textWidths[j] + average}, textHeight);
    }

    /**
     * @param canvas
     * @param y          文字基线位置
     * @param x          左边距
     * @param paint      画笔
     * @param textHeight 字符需要高亮的高度
     * @param offset     偏移量
     */
    public final void drawLineText(Canvas canvas, float y, float x, Paint paint, Line line, float textHeight, int offset, float extra) {
        if (released) {
            return;
        }

        if (chapterHelper == null) {
            return;
        }

        // -1 means no active range; the highlight helpers then return at once, because every
        // chapter offset is greater than -1.
        int tts_start = -1;
        int tts_end = -1;
        if (!TextUtils.isEmpty(line.text)
                && GlobalPlayerStatus.getInstance().getCurrentTtsPlay() != null) {
            // 正在播放的话需要drawChar
            CurrentTtsPlayBean currentTtsPlay = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
            if (currentTtsPlay.getTtsContent() != null
                    && currentTtsPlay.getBookId() == bookId && currentTtsPlay.getChapterId() == chapterId) {
                tts_start = currentTtsPlay.getTtsContent().getStartIndex();
                tts_end = currentTtsPlay.getTtsContent().getEndIndex();
            }
        }

        int longTouch_start = -1;
        int longTouch_end = -1;
        ReaderLongTouchBean longTouchBean = drawHelper.getLongTouchBean(chapterId);
        if (longTouchBean != null
                && longTouchBean.posEnd > longTouchBean.posStart
                && longTouchBean.posStart > -1) {
            longTouch_start = longTouchBean.posStart;
            longTouch_end = longTouchBean.posEnd;
        }

        int length = line.text.length();
        float[] textWidths = new float[length];
        paint.getTextWidths(line.text, textWidths);

        // Width of a fixed reference glyph; the two leading ideographic spaces are given this
        // width so the paragraph indent equals two full glyphs whatever width the font gives
        // U+3000. findCharIndexAt repeats the same substitution.
        float firstCharWidth = paint.measureText("\u6587");
        boolean shouldReplaceFirstTwoWidths = line.text.startsWith("\u3000\u3000") && firstCharWidth > 0;
        if (shouldReplaceFirstTwoWidths) {
            textWidths[0] = firstCharWidth;
            textWidths[1] = firstCharWidth;
        }
        // Summed after the substitution so the justification gap accounts for the widened indent.
        float widthSum = 0;
        for (int j = 0; j < length; j++) {
            widthSum += textWidths[j];
        }
        // Number of leading characters that advance by their own width only; it counts down as
        // they are drawn.
        int indentCount = 2;
        if (!line.isParagraphEnd) {
            float average;
            if (line.isParagraphStart && line.text.startsWith("\u3000\u3000")) {
                // The two indent characters take no gap, so the leftover width is spread over
                // length - 3 gaps. Example: 22 characters, content width 330 and widths summing to
                // 320 give 10 / 19 ≈ 0.53 per gap.
                average = (drawHelper.getContentWidth() - widthSum) / (length - 1 - 2);
            } else {
                // Without an indent every one of the length - 1 gaps is widened, so the last glyph
                // ends flush with the right margin.
                average = (drawHelper.getContentWidth() - widthSum) / (length - 1);
                indentCount = 0;
            }
            char[] charArray = line.text.toCharArray();
            for (int j = 0; j < charArray.length; j++) {
                // Order per character: TTS highlight, long-press highlight, summary underlines,
                // then the glyph, so marks always lie under the text.
                drawHighlightChar(canvas, y, x, line, textHeight, offset, tts_start, tts_end, textWidths, average, indentCount, charArray, j);
                drawHighlightChar(canvas, y, x, line, textHeight, offset, -1, -1, textWidths, average, indentCount, charArray, j);
                drawHighlightChar(canvas, y, x, line, textHeight, offset, longTouch_start, longTouch_end, textWidths, average, indentCount, charArray, j);
                // 划过的底
                ChapterHelper helper = chapterHelper;
                if (helper != null) {
                    ReadSummaryBean readSummaryBean = helper.getSummaryBean();
                    if (readSummaryBean != null) {
                        try {
                            if (CollectionUtils.isNotEmpty(readSummaryBean.mergeList)) {
                                for (int[] range : readSummaryBean.mergeList) {
                                    drawSummaryChar(canvas, y, x, line, textHeight, offset, range[0], range[1], textWidths, average, indentCount, charArray, j);
                                }
                            }
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }
                // Glyphs are drawn singly because each advance differs from the font's own.
                canvas.drawText(String.valueOf(charArray[j]), x, y, paint);
                line.baseline = y;
                float advance;
                // Indent characters advance by their width only; later characters add the
                // justification gap.
                if (indentCount > 0) {
                    indentCount--;
                    advance = textWidths[j];
                } else {
                    advance = textWidths[j] + average;
                }
                x += advance;
            }
        } else {
            // Paragraph-end lines keep natural spacing, so the run helpers walk the same widths
            // plus extra that the text loop below uses.
            drawHighlightLine(canvas, y, x, line, textHeight, offset, tts_start, tts_end, textWidths, extra);
            drawHighlightLine(canvas, y, x, line, textHeight, offset, -1, -1, textWidths, extra);
            drawHighlightLine(canvas, y, x, line, textHeight, offset, longTouch_start, longTouch_end, textWidths, extra);
            // 划过的底
            ChapterHelper helper = chapterHelper;
            if (helper != null) {
                ReadSummaryBean readSummaryBean = helper.getSummaryBean();
                if (readSummaryBean != null) {
                    try {
                        if (CollectionUtils.isNotEmpty(readSummaryBean.mergeList)) {
                            for (int[] range : readSummaryBean.mergeList) {
                                drawSummaryLine(canvas, y, x, line, textHeight, offset, range[0], range[1], textWidths, extra);
                            }
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            }
            // With a leading indent the text starts two reference widths in and skips the two
            // spaces; the glyph walk then continues from the third character with that character's
            // width plus extra.
            if (line.text.startsWith("\u3000\u3000")) {
                float charX = x + firstCharWidth + firstCharWidth;
                for (int j = 0; j < line.text.length() - 2; j++) {
                    canvas.drawText(line.text.charAt(j + 2) + "", charX, y, paint);
                    charX = charX + textWidths[j + 2] + extra;
                }
            } else {
                float charX = x;
                for (int j = 0; j < line.text.length(); j++) {
                    canvas.drawText(line.text.charAt(j) + "", charX, y, paint);
                    charX = charX + textWidths[j] + extra;
                }
            }
            line.baseline = y;
            // 画段评数字
            ReaderAssistHelper assistHelper = drawHelper.getAssistHelper();
            if (assistHelper != null) {
                ChapterHelper chapter = chapterHelper;
                if (chapter != null) {
                    List<List<Line>> paragraphs = chapter.getParagraphs();
                    int paragraphStart = -1;
                    int paragraphEnd;
                    try {
                        List<Line> paragraphLines = paragraphs.get(line.paragraphIndex);
                        paragraphStart = paragraphLines.get(0).startPos;
                        Line lastLine = paragraphLines.get(paragraphLines.size() - 1);
                        paragraphEnd = lastLine.startPos + lastLine.text.length() - 1;
                    } catch (Throwable e) {
                        paragraphEnd = -1;
                    }
                    // Both ends must be valid before asking for a count; paragraphEnd stays -1
                    // when the lookup failed.
                    if (paragraphStart >= 0 && paragraphEnd > 0) {
                        // The last argument tells the helper whether this is paragraph 1.
                        int count = assistHelper.getParagraphCommentCount(chapterId, paragraphStart, paragraphEnd, line.paragraphIndex == 1);
                        if (count > 0) {
                            // Only paragraphs that have comments get a badge.
                            drawCommentBadge(canvas, x, y, textWidths, line.paragraphIndex, count, extra);
                        }
                    }
                }
            }
        }
    }

    /**
     * Whole-line highlight for paragraph-end lines, using the widths already computed by the
     * caller (indent substituted), so highlight boxes line up with the drawn glyphs; the range is
     * mapped to line indices as in drawHighlightSpan.
     */
    public final void drawHighlightLine(Canvas canvas, float y, float x, Line line, float textHeight, int offset, int start, int end, float[] textWidths, float extra) {
        if (released) {
            return;
        }
        if (line.text.length() + offset < start || offset > end) {
            return;
        }
        int startIndex = offset >= start ? 0 : Math.abs(start - offset);
        int endIndex = Math.min(line.text.length() - startIndex - 1, end - offset);
        if (endIndex < 0 || endIndex < startIndex || startIndex >= line.text.length()) {
            return;
        }
        // lastIndex is the highest glyph index the loop may reach; beyond the line length nothing
        // is drawn.
        int lastIndex = startIndex + endIndex;
        if (lastIndex > line.text.length()) {
            return;
        }
        char[] charArray = line.text.toCharArray();
        for (int j = 0; j < charArray.length && j <= lastIndex; j++) {
            if (j >= startIndex && (!line.isParagraphStart || !"\u3000".equals(String.valueOf(charArray[j])))) {
                drawHighlightRect(canvas, x, y, new float[]{textWidths[j]}, textHeight);
            }
            x = x + textWidths[j] + extra;
        }
    }

    /**
     * Whole-line summary underline for paragraph-end lines, with the same glyph walk as
     * drawHighlightLine and drawUnderlineRect for each character in range.
     */
    public final void drawSummaryLine(Canvas canvas, float y, float x, Line line, float textHeight, int offset, int start, int end, float[] textWidths, float extra) {
        if (released) {
            return;
        }
        if (line.text.length() + offset < start || offset > end) {
            return;
        }
        int startIndex = offset >= start ? 0 : Math.abs(start - offset);
        int endIndex = Math.min(line.text.length() + offset - 1, end - offset);
        if (endIndex < 0 || endIndex < startIndex || startIndex >= line.text.length()) {
            return;
        }
        char[] charArray = line.text.toCharArray();
        for (int j = 0; j < charArray.length && j <= endIndex; j++) {
            if (j >= startIndex && (!line.isParagraphStart || !"\u3000".equals(String.valueOf(charArray[j])))) {
                drawUnderlineRect(canvas, x, y, new float[]{textWidths[j]}, textHeight);
            }
            x = x + textWidths[j] + extra;
        }
    }

    /**
     * Draws the comment count badge right after a line's last glyph and records its tap area under
     * the paragraph index. The badge keeps a 60:47 width to height ratio scaled to the text height
     * and is capped at the left margin width: text height 47 with margin 50 gives a scaled width
     * of 60, so the badge becomes 50 wide and 47 * 50 / 60 ≈ 39 tall; with margin 70 it is 60 by
     * 47.
     */
    public final void drawCommentBadge(Canvas canvas, float x, float y, float[] widths, int paragraphIndex, int num, float extra) {
        if (released) {
            return;
        }
        try {
            ReaderAssistHelper assistHelper = drawHelper.getAssistHelper();
            if (assistHelper == null) {
                return;
            }
            // Walks x to the end of the line using the same per-glyph advance the text used.
            for (int i = 0; i < widths.length; i++) {
                x = x + widths[i] + extra;
            }
            // Removes the gap added after the last glyph so the badge starts right at the text.
            float left = x - extra;
            float badgeWidth = drawHelper.getMarginLeft();
            float textHeight = drawHelper.getContentTextHeight(shouldShowContent());
            float lineSpacing = drawHelper.getLineSpacing();
            // Line spacing is floored at half a gapPx so the vertical shift and the tap padding
            // never shrink to nothing.
            if (lineSpacing <= gapPx * 0.5F) {
                lineSpacing = gapPx * 0.5F;
            }
            float scaledWidth = 60.0F * textHeight / 47.0F;
            float badgeHeight;
            if (scaledWidth > badgeWidth) {
                badgeHeight = textHeight * badgeWidth / scaledWidth;
            } else {
                badgeHeight = textHeight;
                badgeWidth = scaledWidth;
            }
            // A badge about as tall as the text would reach into the line above, so it is moved
            // down by half the line spacing.
            if (badgeHeight >= textHeight - drawHelper.getLineSpacing() / 2.0F) {
                y += lineSpacing / 2.0F;
            }
            View badgeView = assistHelper.getParagraphNumBgView((int) badgeWidth, (int) badgeHeight);
            if (badgeView == null) {
                return;
            }
            canvas.save();
            float top = y - badgeHeight;
            canvas.translate(left, top);
            badgeView.draw(canvas);
            canvas.restore();
            Paint paint = drawHelper.getCommentBadgePaint();
            paint.setColor(PageMode.getBadgeTextColor());
            // -1 selects a fixed one-character label drawn 1dp larger; counts up to 99 are printed
            // as they are, and anything larger shows "99+".
            if (num == -1) {
                paint.setTextSize(badgeHeight / 2.0F + ScreenUtils.dp2px(1.0F));
            } else {
                paint.setTextSize(badgeHeight / 2.0F);
            }
            String text;
            if (num == -1) {
                text = "\u8bc4";
            } else if (num <= 99) {
                text = "" + num;
            } else {
                text = "99+";
            }
            int textLength = text.length();
            float[] textWidths = new float[textLength];
            float textWidth = 0.0F;
            paint.getTextWidths(text, textWidths);
            for (int i = 0; i < textLength; i++) {
                textWidth += textWidths[i];
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Text is centered horizontally in the badge and placed vertically from the font's
            // ascent-to-descent height, lifted by 4dp.
            canvas.drawText(text, (badgeWidth - textWidth) / 2.0F + left,
                    y - (badgeHeight - (fontMetrics.descent - fontMetrics.ascent)) / 2.0F - ScreenUtils.dp2px(4.0F), paint);
            if (commentRects == null) {
                commentRects = new HashMap<>();
            }
            // The tap area extends gapPx to each side and one line spacing above and below the
            // badge; a later badge for the same paragraph replaces the earlier rect.
            commentRects.put(paragraphIndex,
                    new Rect((int) (left - gapPx), (int) (top - lineSpacing), (int) (left + badgeWidth + gapPx), (int) (y + lineSpacing)));
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Paints the whole page while holding the lock, so the helpers cannot be swapped mid-draw. The
     * order is: background, selection, header, body by type, battery/time/footer, onDrawEnd, then
     * statistics and read progress for shown draws only.
     */
    @MainThread
    public void drawPage(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        LogUtils.d("tagReaderOak", "do draw page: " + pageType);
        synchronized (lock) {
            if (canvas == null || chapterHelper == null || drawHelper == null) {
                return;
            }
            // onDrawStart and onDrawEnd bracket each draw that got past the null checks.
            drawHelper.onDrawStart();
            // Zeroing every tap rect first means areas not drawn this time can no longer be hit.
            resetRects();
            // Computed once so every part of this draw agrees on whether the page is locked.
            final boolean showContent = shouldShowContent();

            Bitmap background = drawHelper.getBackground();
            float endY = 0.0F;
            if (background != null && !background.isRecycled()) {
                canvas.drawBitmap(background, 0.0F, 0.0F, ReaderDrawHelper.getInstance().getBitmapPaint());
            }
            // 选中区域高亮
            if (CollectionUtils.isNotEmpty(selectRects)) {
                for (int i = 0; i < selectRects.size(); i++) {
                    canvas.drawRect(selectRects.get(i), ReaderDrawHelper.getInstance().getSelectPaint());
                }
            }
            // Header text: ad pages use a string resource, types 1, -1, 0 and 5 use the book name
            // (empty if unknown), and other types use the chapter title; type 7 draws no header at
            // all.
            if (pageType != 7) {
                String bookInfo;
                if (AdPage.TYPE_AD == pageType) {
                    bookInfo = ReaderApplication.getInstance().getResources()
                            .getString(com.zennora.reader.jinshu.module_reader.R.string.reader_ad_care_tv);
                } else if (1 != pageType && -1 != pageType && pageType != 0 && 5 != pageType) {
                    bookInfo = chapterHelper.getTitle();
                } else {
                    final BookDetailEntity bookDetailEntity = drawHelper.getBookDetail();
                    bookInfo = bookDetailEntity != null && !TextUtils.isEmpty(bookDetailEntity.getName()) ? bookDetailEntity.getName() : "";
                }
                drawChapterTitle(canvas, bookInfo, pageType);
            }
            final int type = pageType;
            if (type == -1) {
                drawErrorPage(canvas, isShowCanvas, refreshSource);
            } else if (type == 5) {
                drawRemovedPage(canvas);
                if (!isHideBookInfo()) {
                    drawCoverBitmap(canvas);
                    endY = drawPageNumber(canvas);
                }
            } else if (type != 0) {
                if (type == AdPage.TYPE_AD) {
                    endY = drawPageNumber(canvas);
                } else if (type == ChapterEndRecommendPage.TYPE_RECOMMEND) {
                    endY = drawPageNumber(canvas);
                } else {
                    List<Line> lines = this.lines;
                    if (lines != null && !lines.isEmpty()) {
                        // An unlocked page shows all lines, then the chapter comment view and
                        // block if present, then the bookmark and page number; a locked page draws
                        // only the lines above the purchase view, a fade above it and the view
                        // itself.
                        if (showContent) {
                            float end = drawLines(canvas, null, true);
                            if (commentView != null) {
                                end = drawCommentView(canvas, end);
                            }
                            // The comment block follows the comment view on type 3 pages and is
                            // always tried on the chapter-end comment type; drawCommentBlock
                            // itself returns unless the comment view was just drawn.
                            if (pageType == 3 && commentView != null || pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                                drawCommentBlock(end, canvas, isShowCanvas, refreshSource);
                            }
                            drawCoverBitmap(canvas);
                            endY = drawPageNumber(canvas);
                        } else {
                            final DrawHelper helper = this.drawHelper;
                            if (helper != null) {
                                ReaderAssistHelper assistHelper = helper.getAssistHelper();
                                if (assistHelper != null && chapterHelper != null) {
                                    View boughtView = assistHelper.getBoughtView(chapterId, findSelectedPurchaseIndex());
                                    drawLines(canvas, boughtView, false);
                                    if (boughtView != null) {
                                        drawBottomShadow(canvas, ScreenUtils.getRealHeight() - boughtView.getMeasuredHeight());
                                    }
                                    drawBoughtViewAtBottom(canvas, boughtView);
                                }
                            }
                        }
                    } else if (this.lines != null && pageType == 3 && commentView != null) {
                        float startMargin = drawHelper.getContentTop();
                        if (drawHelper.isStatusBarVisible()) {
                            startMargin += drawHelper.getStatusBarHeight();
                        }
                        drawCommentBlock(commentView != null ? drawCommentView(canvas, startMargin) : startMargin, canvas, isShowCanvas, refreshSource);
                        drawCoverBitmap(canvas);
                        endY = drawPageNumber(canvas);
                    } else if (pageType == 7) {
                        drawAssistPage(canvas, isShowCanvas, refreshSource);
                    } else if (pageType == PageConstant.TYPE_BOOK_END) {
                        drawRecommendPage(canvas, isShowCanvas);
                    } else if (pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT && commentView != null) {
                        float contentTop = drawHelper.getContentTop();
                        float startY = (drawHelper.isStatusBarVisible() ? contentTop + drawHelper.getStatusBarHeight() : contentTop) + ScreenUtils.dp2px(20.0F);
                        drawCommentBlock(commentView != null ? drawCommentView(canvas, startY) : startY, canvas, isShowCanvas, refreshSource);
                        endY = drawPageNumber(canvas);
                    }
                }
            }
            // The time rect and the page number's x are passed on so the footer text can avoid
            // both; endY stays 0 on pages that drew no page number.
            if (pageType != 7 && showContent) {
                drawBattery(canvas, false);
                drawFooter(canvas, drawTimeRect(canvas, false), endY);
            }
            DrawHelper helper = drawHelper;
            if (helper != null) {
                helper.onDrawEnd();
            }

            // Statistics and read progress are recorded only for the canvas actually shown, not
            // for pages pre-rendered off screen.
            if (isShowCanvas) {
                // 仅统计展示的页面
                final int badgeCount = CollectionUtils.size(commentRects);
                if (badgeCount != commentCount) {
                    commentCount = badgeCount;
                    CommentStat.getInstance().reportParagraphCommentShow(drawHelper.getPageSource(), bookId, chapterId);
                }
                chapterHelper.recordReadProgress(pageIndex, pageCount, drawHelper.getReadMode());
                // On the cover page a set of author, follow, comment and score exposures is
                // reported when the book detail has an author path and a positive id.
                if (pageType == 7) {
                    final BookDetailEntity bookDetailEntity = drawHelper.getBookDetail();
                    if (bookDetailEntity != null && bookDetailEntity.getLocalAuthorPath() != null && bookDetailEntity.getId() > 0) {
                        ReaderStat.getInstance().reportAuthorUserFollow(drawHelper.getPageSource(), bookDetailEntity);
                        if (bookDetailEntity.getIs_follow_author() != 1) {
                            ReaderStat.getInstance().reportAuthorUserSubmit(drawHelper.getPageSource(), bookDetailEntity);
                        }
                        if (CollectionUtils.isNotEmpty(bookDetailEntity.getFilterCommentList())) {
                            ReaderStat.getInstance().reportBookIdSubmit(drawHelper.getPageSource(), bookId);
                        }
                        ReaderStat.getInstance().reportBookScore(drawHelper.getPageSource(), bookId, bookDetailEntity);
                    }
                }
            } else {
                commentCount = 0;
            }
        }
    }

    /**
     * Entry point for drawing from any thread: on the main looper it draws at once, otherwise it
     * posts drawPageIfVisible, so only the posted path applies the restricted-book check. Nothing
     * happens after release.
     */
    public void draw(final Canvas canvas, final boolean isShowCanvas, final int refreshSource) {
        if (released) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            drawPage(canvas, isShowCanvas, refreshSource);
        } else {
            mainHandler.post(() -> drawPageIfVisible(canvas, isShowCanvas, refreshSource));
        }
    }

    public View getCommentView() {
        return commentView;
    }

    public void setCommentView(View commentView) {
        this.commentView = commentView;
    }

    /**
     * Concatenates whole lines until more than 50 characters are gathered, so the preview can run
     * past 50 by up to one line: three 30-character lines give a 60-character preview.
     */
    public String getPreviewText() {
        List<Line> lines = this.lines;
        if (lines == null || lines.isEmpty()) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (Line line : this.lines) {
            builder.append(line.text);
            if (builder.length() > 50) {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * Draws the chapter comment view centered horizontally with its top at endy and returns the y
     * below it for what follows. The view must already be measured; a zero measured height skips
     * it. Drawing also tells the assist helper the chapter-end text was shown and reports a
     * comment exposure when a comment exists.
     */
    public final float drawCommentView(Canvas canvas, float endy) {
        if (released) {
            return endy;
        }
        if (drawHelper == null) {
            return endy;
        }
        if (commentView == null || commentView.getMeasuredHeight() == 0) {
            return endy;
        }
        final ReaderAssistHelper assistHelper = drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return endy;
        }
        final ChapterCommentBean commentBean = assistHelper.getChapterComment(chapterId);
        assistHelper.setEndTxtShown(chapterId, true);

        if (canvas != null) {
            try {
                int w = commentView.getMeasuredWidth();
                int h = commentView.getMeasuredHeight();
                if (commentViewRect == null) {
                    commentViewRect = new Rect(0, 0, 0, 0);
                }
                // The rect stays in page coordinates, so the assist helper's hit tests can compare
                // touches against it directly.
                commentViewRect.left = (int) (pageWidth / 2.0F - w / 2.0F);
                commentViewRect.top = (int) endy;
                commentViewRect.right = commentViewRect.left + w;
                commentViewRect.bottom = commentViewRect.top + h;

                canvas.save();
                canvas.translate(commentViewRect.left, commentViewRect.top);
                commentView.draw(canvas);
                canvas.restore();
                if (commentBean != null) {
                    CommentStat.getInstance().reportChapterCommentShow(drawHelper.getPageSource(), bookId, chapterId, commentBean);
                }
            } catch (Throwable throwable) {
                // ignore
            }
        }
        // Returns the rect's bottom whenever the rect exists, even if this call did not draw,
        // otherwise the y it was given.
        if (commentViewRect != null) {
            return commentViewRect.bottom;
        } else {
            return endy;
        }
    }

    /**
     * The isTouchComment* methods share one pattern: no answer until the comment view has been
     * drawn, then the point and the view's rect go to the assist helper, which knows where each
     * part lies inside the view.
     */
    public boolean isTouchCommentView(float x, float y) {
        if (commentViewRect == null) {
            return false;
        }
        final DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        final ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInChapterComment(chapterId, x, y, commentViewRect);
    }

    public boolean isTouchCommentLike(float x, float y) {
        if (commentViewRect == null) {
            return false;
        }
        final DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        final ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInLikeIcon(chapterId, x, y, commentViewRect);
    }

    public boolean isTouchCommentMore(float x, float y) {
        if (commentViewRect == null) {
            return false;
        }
        final DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        final ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInRank(chapterId, x, y, commentViewRect);
    }

    public boolean isTouchCommentAuthor(float x, float y) {
        if (commentViewRect == null) {
            return false;
        }
        final DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        final ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInReward(chapterId, x, y, commentViewRect);
    }

    public boolean isTouchCommentInput(float x, float y) {
        if (commentViewRect == null) {
            return false;
        }
        final DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        final ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInCommentContent(chapterId, x, y, commentViewRect);
    }

    /**
     * Enlarges the small header arrow by 16dp left and right and 8dp up and down so it is easy to
     * hit; a zero rect from resetRects still yields this padded area around the origin.
     */
    public boolean isTouchArrow(float x, float y) {
        if (arrowRect == null) {
            return false;
        }
        Rect rect = new Rect(arrowRect.left - ScreenUtils.dp2px(16.0F), arrowRect.top - ScreenUtils.dp2px(8.0F), arrowRect.right + ScreenUtils.dp2px(16.0F), arrowRect.bottom + ScreenUtils.dp2px(8.0F));
        return rect.contains((int) x, (int) y);
    }

    /**
     * Bought tag hit area padded by 8dp left and right and 16dp up and down.
     */
    public boolean isTouchBoughtView(float x, float y) {
        if (boughtViewRect == null) return false;
        final Rect rect = new Rect(boughtViewRect.left - ScreenUtils.dp2px(8.0F), boughtViewRect.top - ScreenUtils.dp2px(16.0F), boughtViewRect.right + ScreenUtils.dp2px(8.0F), boughtViewRect.bottom + ScreenUtils.dp2px(16.0F));
        return rect.contains((int) x, (int) y);
    }

    /**
     * Only counts while the gold task view exists and is not GONE; the area is padded left and
     * vertically but not right, so the neighbouring bought tag keeps its touches.
     */
    public boolean isTouchGoldTask(float x, float y) {
        if (goldTaskRect == null || drawHelper == null) {
            return false;
        }
        final View goldTaskView = drawHelper.getGoldTaskView();
        if (goldTaskView == null || goldTaskView.getVisibility() == View.GONE) {
            return false;
        }
        final Rect rect = new Rect(goldTaskRect.left - ScreenUtils.dp2px(8.0F), goldTaskRect.top - ScreenUtils.dp2px(16.0F), goldTaskRect.right, goldTaskRect.bottom + ScreenUtils.dp2px(16.0F));
        return rect.contains((int) x, (int) y);
    }

    /**
     * Chapter-end banner hit area padded by 8dp sideways and 16dp vertically.
     */
    public boolean isTouchChapterEnd(float x, float y) {
        if (chapterEndTxtRect == null) {
            return false;
        }
        final Rect rect = new Rect(chapterEndTxtRect.left - ScreenUtils.dp2px(8.0F), chapterEndTxtRect.top - ScreenUtils.dp2px(16.0F), chapterEndTxtRect.right + ScreenUtils.dp2px(8.0F), chapterEndTxtRect.bottom + ScreenUtils.dp2px(16.0F));
        return rect.contains((int) x, (int) y);
    }

    /**
     * Measures the gold task view unconstrained, places it right-aligned at the margin and to the
     * left of the bought tag, and centers it vertically on the header text at titleY. The
     * background is copied into its rect first to cover what was painted there before. Returns
     * goldTaskRect even when nothing was drawn, which may be null.
     */
    public Rect drawGoldTask(Canvas canvas) {
        if (drawHelper == null) {
            return null;
        }
        if (released) {
            return null;
        }
        Paint paint = drawHelper.getPaint(16);
        int boughtViewTxtWidth = 0;
        if (boughtViewRect != null) {
            boughtViewTxtWidth = boughtViewRect.width();
        }
        if (canvas != null) {
            try {
                View goldTask = drawHelper.getGoldTaskView();
                if (goldTask == null) {
                    return null;
                }
                goldTask.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int w = goldTask.getMeasuredWidth();
                int h = goldTask.getMeasuredHeight();
                if (goldTaskRect == null) {
                    goldTaskRect = new Rect(0, 0, 0, 0);
                }
                // Header text height from the font's top to bottom.
                int txtHeight = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
                goldTaskRect.left = (int) (pageWidth - w - drawHelper.getMarginLeft() - boughtViewTxtWidth - 0);
                // titleY plus the negative font top gives the text's top, and half the height
                // difference centers the view on it: titleY 100, top -30, view 40 tall and text 36
                // tall gives 100 - 30 - 2 = 68.
                goldTaskRect.top = (int) (titleY + paint.getFontMetrics().top - Math.abs(h - txtHeight) / 2.0F);
                goldTaskRect.right = goldTaskRect.left + w;
                goldTaskRect.bottom = goldTaskRect.top + h;
                // Layout is applied so the view's children have positions before draw.
                goldTask.layout(goldTaskRect.left, goldTaskRect.top, goldTaskRect.right, goldTaskRect.bottom);

                Bitmap background = drawHelper.getBackground();
                if (background != null && !background.isRecycled()) {
                    canvas.drawBitmap(background, goldTaskRect, goldTaskRect, null);
                }

                canvas.save();
                canvas.translate(goldTaskRect.left, goldTaskRect.top);
                goldTask.draw(canvas);
                canvas.restore();
            } catch (Throwable e) {
                //ignore
            }
        }
        return goldTaskRect;
    }

    /**
     * Draws the bought tag right-aligned in the header, its top one font-top above the baseline
     * minus 1dp, and returns its measured width; 0 means nothing was drawn. The view is expected
     * to be measured already.
     */
    public final int drawBoughtView(Canvas canvas, float titleY, Paint paint) {
        DrawHelper helper = drawHelper;
        int widthNeeded = 0;
        if (helper == null || released || canvas == null) {
            return widthNeeded;
        }
        View boughtView;
        int measuredWidth;
        try {
            boughtView = helper.getBoughtTagView();
            if (boughtView == null) {
                return 0;
            }
            measuredWidth = boughtView.getMeasuredWidth();
            int heightNeeded = boughtView.getMeasuredHeight();
            if (boughtViewRect == null) {
                boughtViewRect = new Rect(0, 0, 0, 0);
            }
            int txtHeight = -(paint.getFontMetricsInt().top);
            boughtViewRect.left = (int) (pageWidth - measuredWidth - drawHelper.getMarginLeft());
            boughtViewRect.top = (int) (titleY - txtHeight - ScreenUtils.dp2px(1.0F));
            boughtViewRect.right = boughtViewRect.left + measuredWidth;
            boughtViewRect.bottom = boughtViewRect.top + heightNeeded;
        } catch (Throwable e) {
            return widthNeeded;
        }
        try {
            canvas.save();
            canvas.translate(boughtViewRect.left, boughtViewRect.top);
            boughtView.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            // ignore
        }
        widthNeeded = measuredWidth;
        return widthNeeded;
    }

    /**
     * Draws the header back chevron as a stroked open shape and returns the width reserved for it.
     * The rect is 2·gapPx wide, starting half a gapPx left of the margin and spanning the font's
     * ascent to descent; the path runs from the upper right point to the left-middle point and on
     * to the lower right point, inset gapPx/4 top and bottom. At density 3 that is 60 px wide,
     * starting 15 px left of the margin.
     */
    public final int drawChevron(Canvas canvas, float titleY, Paint paint) {
        if (drawHelper == null) {
            return 0;
        }
        if (released) {
            return 0;
        }
        if (canvas == null) {
            return 0;
        }
        int widthNeeded = 0;
        try {
            if (arrowRect == null) {
                arrowRect = new Rect(0, 0, 0, 0);
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            arrowRect.left = (int) drawHelper.getMarginLeft() - (gapPx >> 1);
            arrowRect.top = (int) (fontMetrics.ascent + titleY);
            arrowRect.right = arrowRect.left + (gapPx << 1);
            arrowRect.bottom = (int) (titleY + fontMetrics.descent);
            widthNeeded = arrowRect.width();
            // The paint is shared with the header text, so its style is restored after stroking.
            Paint.Style lastStyle = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            chevronPath.reset();
            chevronPath.moveTo(arrowRect.left + (gapPx), arrowRect.top + (gapPx >> 2));
            chevronPath.lineTo(arrowRect.left + (gapPx >> 1), arrowRect.top + (arrowRect.height() >> 1));
            chevronPath.lineTo(arrowRect.left + (gapPx), arrowRect.bottom - (gapPx >> 2));
            canvas.drawPath(chevronPath, paint);
            paint.setStyle(lastStyle);
        } catch (Throwable e) {
            // ignore
        }
        return widthNeeded;
    }

    /**
     * Draws the bookmark bitmap right-aligned at the margin with its top at y, after copying the
     * matching background patch so an earlier bookmark disappears. Both rects are zeroed first and
     * stay zero when helpers or canvas are missing.
     */
    @MainThread
    public Rect drawBitmap(Canvas canvas, float y) {
        synchronized (lock) {
            if (bitmapRect == null) {
                bitmapRect = new Rect(0, 0, 0, 0);
            } else {
                bitmapRect.set(0, 0, 0, 0);
            }
            if (bgRect == null) {
                bgRect = new Rect(0, 0, 0, 0);
            } else {
                bgRect.set(0, 0, 0, 0);
            }
            if (drawHelper == null) {
                return bitmapRect;
            }

            if (chapterHelper == null) {
                return bitmapRect;
            }
            if (canvas == null) {
                return bitmapRect;
            }
            final Bitmap background = drawHelper.getBackground();
            final Bitmap bitmap = drawHelper.getBookmarkBitmap();
            final float marginLeft = drawHelper.getMarginLeft();

            int left = (int) (pageWidth - marginLeft - bitmap.getWidth());
            int top = (int) y;
            bgRect.set(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
            if (background != null && !background.isRecycled()) {
                canvas.drawBitmap(background, bgRect, bgRect, null);
            }

            bitmapRect.set(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
            canvas.drawBitmap(bitmap, bitmapRect.left, top, null);
            return bitmapRect;
        }
    }

    /**
     * Draws the bookmark at the top right only on unlocked pages whose offset range ChapterHelper
     * reports as bookmarked; otherwise the rect stays zero so taps cannot hit it.
     */
    @MainThread
    public Rect drawCoverBitmap(Canvas canvas) {
        if (!shouldShowContent()) {
            return null;
        }
        if (released) {
            return null;
        }
        if (bitmapRect == null) {
            bitmapRect = new Rect(0, 0, 0, 0);
        } else {
            bitmapRect.set(0, 0, 0, 0);
        }
        ChapterHelper helper = chapterHelper;
        if (helper != null && canvas != null && drawHelper != null && helper.isInRange(startOffset, endOffset)) {
            Bitmap bitmap = drawHelper.getBookmarkBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                float marginLeft = drawHelper.getMarginLeft();
                int right = (int) (pageWidth - marginLeft);
                bitmapRect.set(right - bitmap.getWidth(), 0, right, bitmap.getHeight() + 0);
                canvas.drawBitmap(bitmap, bitmapRect.left, 0, null);
                return bitmapRect;
            }
            return bitmapRect;
        }
        return bitmapRect;
    }

    /**
     * Erases the last bookmark by copying the background into bitmapRect, the rect drawCoverBitmap
     * or drawBitmap set last.
     */
    @MainThread
    public Rect drawBitmapBackground(final Canvas canvas) {
        synchronized (lock) {
            DrawHelper helper = drawHelper;
            if (helper != null && chapterHelper != null && canvas != null) {
                Bitmap background = helper.getBackground();
                if (background != null && !background.isRecycled()) {
                    canvas.drawBitmap(background, bitmapRect, bitmapRect, null);
                }
            }
            return bitmapRect;
        }
    }

    /**
     * Draws "current/total" right-aligned at the margin, with its baseline above the edge margin,
     * footer padding and, when present, the banner. It returns the text's left x, which drawFooter
     * uses as its right limit: width 1080, margin 48 and text 60 wide give 972.
     */
    @MainThread
    public final float drawPageNumber(Canvas canvas) {
        if (!shouldShowContent()) {
            return 0.0F;
        }
        if (!isPaginationEnabled()) {
            return 0.0F;
        }
        final Paint paint = drawHelper.getPaint(16);
        float marginLeft = drawHelper.getMarginLeft();
        float edgeMargin = drawHelper.getEdgeMargin();
        float footerPadding = drawHelper.getFooterPadding();
        float bannerHeight = hasFooterSpace() ? drawHelper.getBannerHeight() : 0.0F;
        String txt = currentPage + "/" + contentPageCount;
        float txtWidth = paint.measureText(txt);
        float x = pageWidth - marginLeft - txtWidth;
        canvas.drawText(txt, x, getPageHeight() - edgeMargin - footerPadding - bannerHeight, paint);
        return x;
    }

    /**
     * Lays out the header row: the baseline sits under the status bar (only when it is visible, if
     * it is configurable) plus edge margin, info text height and smallGap minus footer padding. Ad
     * and type 5 pages skip the gold task; the chevron is drawn at the left, and the title is cut
     * with breakText to the content width minus the gold task and chevron widths, ellipsized when
     * cut, and placed 6dp left of the chevron's end.
     */
    @MainThread
    public final void drawChapterTitle(Canvas canvas, String chapterTitle, int pageType) {
        if (released) {
            return;
        }
        if (drawHelper == null) {
            return;
        }
        if (TextUtils.isEmpty(chapterTitle)) {
            chapterTitle = "";
        }
        final Paint paint = drawHelper.getPaint(16);
        float x = drawHelper.getMarginLeft();
        float y = drawHelper.getEdgeMargin();
        final float infoTextHeight = drawHelper.getInfoTextHeight();
        final float paddingBottom = drawHelper.getFooterPadding();
        float startMargin = 0;
        if (drawHelper.isStatusBarConfigurable()) {
            DrawHelper helper = drawHelper;
            if (helper != null && helper.isStatusBarVisible()) {
                startMargin = 0.0F + drawHelper.getStatusBarHeight();
            }
        } else {
            startMargin = drawHelper.getStatusBarHeight();
        }
        float baseY = startMargin + y - paddingBottom + infoTextHeight + smallGap;
        int maxTxtWidth = 0;
        if (pageType != AdPage.TYPE_AD && pageType != 5) {
            // Stored before drawGoldTask, which reads it to align the view.
            titleY = baseY;
            final Rect rect = drawGoldTask(canvas);
            if (rect != null) {
                maxTxtWidth = 0 + rect.width();
            }
        }
        int chevronWidth = drawChevron(canvas, baseY, paint);
        if (!chapterTitle.isEmpty()) {
            float maxTitleWidth = drawHelper.getContentWidth() - maxTxtWidth;
            float chevronOffset = chevronWidth;
            int breakTxtLength = paint.breakText(chapterTitle, true, maxTitleWidth - chevronOffset, null);
            canvas.drawText(chapterTitle.length() > breakTxtLength ? StringUtils.ellipsize(chapterTitle, breakTxtLength) : chapterTitle,
                    x + chevronOffset - ScreenUtils.dp2px(6.0F), baseY, paint);
        }
    }

    public Map<Integer, Rect> getCommentRects() {
        return commentRects;
    }

    /**
     * Repaints just the purchase strip, from the bought view's top to the screen bottom:
     * background first, then the view. Returns that strip, or null when no helper is available.
     */
    public Rect redrawBoughtView(Canvas canvas) {
        DrawHelper helper = drawHelper;
        if (helper != null) {
            ReaderAssistHelper assistHelper = helper.getAssistHelper();
            if (assistHelper != null && chapterHelper != null) {
                View boughtView = assistHelper.getBoughtView(chapterId, findSelectedPurchaseIndex());
                int top = ScreenUtils.getRealHeight() - boughtView.getMeasuredHeight();
                Rect rect = new Rect(0, top, ScreenUtils.getRealWidth(), ScreenUtils.getRealHeight());
                Bitmap background = drawHelper.getBackground();
                if (background != null && !background.isRecycled()) {
                    canvas.drawBitmap(background, rect, rect, null);
                }
                drawBoughtViewAtBottom(canvas, boughtView);
                return rect;
            }
        }
        return null;
    }

    /**
     * Pins the purchase view to the bottom of the real screen (not pageHeight); drawLines and
     * drawBottomShadow use the same top.
     */
    public final void drawBoughtViewAtBottom(Canvas canvas, View boughtView) {
        if (drawHelper == null || released) {
            return;
        }
        if (boughtView == null) {
            return;
        }
        if (canvas != null) {
            try {
                int top = ScreenUtils.getRealHeight() - boughtView.getMeasuredHeight();
                canvas.save();
                canvas.translate(0.0F, top);
                boughtView.draw(canvas);
                canvas.restore();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Blends text into the purchase view: the background is copied from 20dp above top to the page
     * bottom to hide partly covered lines, then a shadow bitmap five text lines tall is drawn so
     * its bottom meets that cleared area. With line height 50, extra spacing 10 and top 1500 at
     * density 3, the shadow is 300 tall with its top at 1440 + 1 - 300 = 1141.
     */
    public final void drawBottomShadow(Canvas canvas, int top) {
        try {
            Paint paint = drawHelper.getPaint(8);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int height = (int) (fontMetrics.bottom - fontMetrics.top);
            // The paint comes from DrawHelper and is shared, so its settings are saved here and
            // restored at the end.
            PaintUtils.PaintConfig paintConfig = PaintUtils.saveConfig(paint);
            int layoutTxtHeight = (int) ((height + extraLineSpacing) * 5.0F);
            int clipTop = top - ScreenUtils.dp2px(20.0F);
            Rect clipRect = new Rect(0, clipTop, pageWidth, pageHeight);
            canvas.save();
            canvas.clipRect(clipRect);
            Bitmap background = drawHelper.getBackground();
            if (background != null && !background.isRecycled()) {
                canvas.drawBitmap(background, clipRect, clipRect, paint);
            }
            canvas.restore();
            int shadowTop = clipTop + 1 - layoutTxtHeight;
            Bitmap shadow = drawHelper.getShadowBitmap(shadowTop, layoutTxtHeight);
            if (shadow != null && !shadow.isRecycled()) {
                canvas.drawBitmap(shadow, 0.0F, shadowTop, paint);
            }
            PaintUtils.restoreConfig(paint, paintConfig);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 画时间
     */
    @MainThread
    public Rect drawTimeRect(Canvas canvas, boolean needDrawBg) {
        if (!shouldShowContent()) {
            return null;
        }
        if (released) {
            return null;
        }
        if (isPaginationEnabled() && this.pageType != 7) {
            synchronized (lock) {
                if (canvas != null && chapterHelper != null) {
                    DrawHelper helper = drawHelper;
                    if (helper != null) {
                        float batteryWidth = helper.getBatteryWidth();
                        float marginLeft = drawHelper.getMarginLeft();
                        float footerPadding = drawHelper.getFooterPadding();
                        float infoTextHeight = drawHelper.getInfoTextHeight();
                        float bannerHeight = hasFooterSpace() ? drawHelper.getBannerHeight() : 0.0F;
                        Paint paint = drawHelper.getPaint(16);
                        String time = timeFormat.format(new Date());
                        float txtWidth = paint.measureText(time);
                        float x = marginLeft + 20.0F + batteryWidth;
                        float y = getPageHeight() - drawHelper.getEdgeMargin() - footerPadding - bannerHeight;
                        Rect rect = new Rect((int) x - 1, (int) (y - infoTextHeight) - 1, (int) (txtWidth + x) + 1, (int) y + 1);
                        if (needDrawBg) {
                            Bitmap background = drawHelper.getBackground();
                            if (background != null && !background.isRecycled()) {
                                canvas.drawBitmap(background, rect, rect, null);
                            }
                        }
                        canvas.drawText(time, x, y, paint);
                        return rect;
                    }
                }
                return new Rect(0, 0, 0, 0);
            }
        }
        return new Rect(0, 0, 0, 0);
    }

    /**
     * 画电池
     */
    @MainThread
    public Rect drawBattery(Canvas canvas, boolean needDrawBg) {
        if (!shouldShowContent()) {
            return null;
        }
        if (released) {
            return null;
        }
        synchronized (lock) {
            if (canvas != null && drawHelper != null && chapterHelper != null && isPaginationEnabled() && this.pageType != 7) {
                final BatteryInfo batteryInfo = drawHelper.getBatteryInfo();

                final float strokeWidth = drawHelper.getBatteryBorderWidth();
                final float batteryWidth = drawHelper.getBatteryWidth();
                final float batteryHeight = drawHelper.getBatteryHeight();
                final float marginLeft = drawHelper.getMarginLeft();
                final float marginBottom = drawHelper.getFooterPadding();
                final float edgeMargin = drawHelper.getEdgeMargin();
                final float bottomHeight = hasFooterSpace() ? drawHelper.getBannerHeight() : 0.0F;
                final Paint paint = drawHelper.getPaint(16);

                int scale = batteryInfo.scale;
                float fraction = scale > 0 ? (float) batteryInfo.level / scale : 0.0F;

                // The box's bottom lines up just above the footer padding (0.5dp lower), edge
                // margin and any banner, matching the baseline of the time text beside it.
                final float startY = getPageHeight() - edgeMargin - (marginBottom + batteryHeight - ScreenUtils.dp2px(0.5F)) - bottomHeight;
                float endX = marginLeft + batteryWidth;
                float endY = startY + batteryHeight;

                batteryRect = new Rect((int) marginLeft - 1, (int) startY - 1, (int) endX + 1, (int) endY + 1);
                if (needDrawBg) {
                    Bitmap bitmap = drawHelper.getBackground();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        canvas.drawBitmap(bitmap, batteryRect, batteryRect, null);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawRect(marginLeft, startY, endX, endY, paint);

                paint.setStyle(Paint.Style.FILL);
                // The cap sits outside the right edge, two strokes wide and inset an eighth of the
                // height at top and bottom.
                float capInset = batteryHeight / 8.0F;
                float capWidth = strokeWidth * 2.0F;
                canvas.drawRect(endX, startY + capInset, endX + capWidth, endY - capInset, paint);
                if (batteryInfo.charging) {
                    // 充电闪电图标
                    float plugWidth = batteryWidth - 5.0F * strokeWidth;
                    float cordLeft = marginLeft + 2.5F * strokeWidth;
                    float plugCenterY = startY + batteryHeight / 2.0F;
                    float halfStroke = strokeWidth / 2.0F;
                    float boltLeft = cordLeft + plugWidth * 2.0F / 9.0F;
                    canvas.drawRect(cordLeft, plugCenterY - halfStroke, boltLeft + strokeWidth, plugCenterY + halfStroke, paint);

                    float innerTop = startY + strokeWidth;
                    float inset = 1.5F * strokeWidth;
                    float bodyTop = innerTop + inset;
                    float bodyLeft = plugWidth / 6.0F + boltLeft;
                    float innerBottom = endY - strokeWidth;
                    float bodyBottom = innerBottom - inset;

                    chevronPath.reset();
                    chevronPath.moveTo(boltLeft, plugCenterY);
                    float tipX = 1.0F + bodyLeft;
                    chevronPath.lineTo(tipX, bodyTop);
                    chevronPath.lineTo(tipX, bodyBottom);
                    chevronPath.close();
                    canvas.drawPath(chevronPath, paint);
                    float bodyRight = bodyLeft + plugWidth / 2.0F;
                    canvas.drawRect(bodyLeft, bodyTop, bodyRight, bodyBottom, paint);

                    float terminalInset = strokeWidth * 2.2F;
                    float upperTop = innerTop + terminalInset;
                    float prongRight = plugWidth / 9.0F + bodyRight;
                    canvas.drawRect(bodyRight, upperTop, prongRight, upperTop + strokeWidth, paint);
                    float lowerBottom = innerBottom - terminalInset;
                    canvas.drawRect(bodyRight, lowerBottom - strokeWidth, prongRight, lowerBottom, paint);
                } else {
                    float fillLeft = marginLeft + capWidth;
                    canvas.drawRect(fillLeft, startY + capWidth, fillLeft + (batteryWidth - strokeWidth * 4.0F) * fraction, endY - capWidth, paint);
                }
                return batteryRect;
            }
            return new Rect(0, 0, 0, 0);
        }
    }

    /**
     * True when a helper exists, the page is not the type-7 cover, the banner is enabled and not
     * suppressed for this page; footer items then subtract the banner height.
     */
    public boolean hasFooterSpace() {
        DrawHelper helper = drawHelper;
        return helper != null && pageType != 7 && helper.isBannerEnabled() && !notShowBanner;
    }

    /**
     * With the footer banner enabled the banner replaces the footer text. Otherwise the text is
     * centered, and if it would cover the time on the left or the page number on the right it
     * starts 4dp right of the time and is ellipsized to end before endX. Example: width 1080 and
     * text 400 wide give x 340; a page number at 700 forces x = time right + 4dp and a cut to the
     * width left.
     */
    @MainThread
    public final void drawFooter(Canvas canvas, Rect timeRect, float endX) {
        if (canvas == null || drawHelper == null || !isPaginationEnabled() || timeRect == null || released) {
            return;
        }
        final Paint paint = drawHelper.getPaint(256);
        final float marginBottom = drawHelper.getEdgeMargin();
        final float descent = paint.getFontMetrics().descent;
        float placeTxtY = 0.0F;
        if (hasFooterSpace()) {
            placeTxtY = drawHelper.getBannerHeight();
        }
        if (drawHelper.isFooterBannerEnabled()) {
            drawBanner(canvas);
            return;
        }
        // Fetched once per page (while still empty) except for chapterSeqId 0; the footer text
        // exposure is reported only when the footer type is 1.
        if (TextUtils.isEmpty(footerText) && chapterSeqId != 0) {
            footerText = ReaderFooterUtil.getInstance().getFooterText();
            if (!TextUtils.isEmpty(footerText) && ReaderFooterUtil.getInstance().getFooterType() == 1) {
                ReaderStat.getInstance().reportBookTxtSubmit(drawHelper.getPageSource(), bookId, footerText);
            }
        }
        if (TextUtils.isEmpty(footerText)) {
            return;
        }
        final float txtWidth = paint.measureText(footerText);
        float x = (pageWidth / 2.0F) - (txtWidth / 2.0F);
        float y = getPageHeight() - marginBottom - descent - placeTxtY;
        // 文字与时间或页码重叠时，从时间右侧开始绘制并截断
        if (x + txtWidth > endX || x < timeRect.right) {
            x = timeRect.right + ScreenUtils.dp2px(4.0F);
            if (!footerText.isEmpty() && txtWidth + x > endX) {
                int breakTxtLength = paint.breakText(footerText, true, endX - x, null);
                if (footerText.length() > breakTxtLength) {
                    canvas.drawText(StringUtils.ellipsize(footerText, breakTxtLength), x, y, paint);
                    return;
                }
            }
        }
        canvas.drawText(footerText, x, y, paint);
    }

    /**
     * Constant true, so every pagination guard in this class passes.
     */
    public final boolean isPaginationEnabled() {
        return true;
    }

    /**
     * drawCommentBlock
     *
     * @param start
     * @param canvas
     * @param isShowCanvas
     * @param refreshSource
     */
    public final int drawCommentBlock(float start, Canvas canvas, boolean isShowCanvas, int refreshSource) {
        if (released) {
            return 0;
        }
        if (commentViewRect == null || commentViewRect.height() <= 0 || commentViewRect.top <= 0) {
            return 0;
        }
        if (chapterHelper == null) {
            return 0;
        }

        final float contentTop = drawHelper.getContentTop();
        float startY = start;
        if (pageIndex < 2) {
            return 0;
        }
        // Height left below start, after the content top and any footer banner are taken away.
        float availableHeight = getPageHeight() - startY - contentTop - (hasFooterSpace() ? drawHelper.getBannerHeight() : 0.0F);
        LogUtils.d("章评", "leftAvailableHeight: " + availableHeight);

        LogUtils.d("章评", "start y: " + startY);
        ReaderAssistHelper assistHelper = drawHelper.getAssistHelper();
        if (assistHelper != null && chapterSeqId > 0) {
            String bannerData = assistHelper.getChapterEndWatchTitle();
            // The chapter-end banner is offered only to users who are neither ad-free nor free
            // users, with a non-empty title and the helper's consent for this chapter.
            boolean showView = !UserAccountUtils.isAdFree()
                    && !UserAccountUtils.isFreeUser()
                    && !TextUtils.isEmpty(bannerData) &&
                    assistHelper.shouldShowChapterEndRecommend(chapterSeqId);
            if (showView) {
                View banner = assistHelper.createPlaceholderView(bannerData);
                if (banner != null) {
                    int bannerHeight = banner.getMeasuredHeight();
                    final float bannerHeightNeeded = bannerHeight + gapPx * 2;
                    // Drawn only if it fits with a gap of 2·gapPx above it; otherwise the helper
                    // is told to hide it for this chapter.
                    if (availableHeight > bannerHeightNeeded) {
                        drawChapterEndView(canvas, banner, gapPx * 2 + startY);
                        ReaderStat.getInstance().reportBookFavoriteSubmit(drawHelper.getPageSource(), bookId);
                        startY += bannerHeightNeeded;
                        availableHeight -= bannerHeightNeeded;
                    } else {
                        assistHelper.hideChapterEndAd(chapterSeqId);
                    }
                }
            }
            availableHeight -= ScreenUtils.dp2px(16.0F);
            startY += ScreenUtils.dp2px(16.0F);
            if (availableHeight > gapPx * 17 && assistHelper.shouldShowChapterEndAd(chapterSeqId)) {
                showCeBannerAd = true;
            } else {
                showCeBannerAd = false;
            }
        }
        // 传递可绘制高度
        drawHelper.setChapterEndArea(startY, availableHeight, showCeBannerAd, this);
        return chapterHelper.drawComments(startY, availableHeight, canvas, isShowCanvas, refreshSource, drawHelper.getMarginLeft());
    }

    /**
     * Centers the chapter-end view horizontally with its top at endY and records chapterEndTxtRect
     * for isTouchChapterEnd; the view must already be measured.
     */
    public final void drawChapterEndView(Canvas canvas, View bannerTxtView, float endY) {
        if (drawHelper == null) {
            return;
        }
        if (released) {
            return;
        }
        if (canvas == null) {
            return;
        }
        if (bannerTxtView == null) {
            return;
        }
        try {
            int w = bannerTxtView.getMeasuredWidth();
            int h = bannerTxtView.getMeasuredHeight();
            if (chapterEndTxtRect == null) {
                chapterEndTxtRect = new Rect(0, 0, 0, 0);
            }
            chapterEndTxtRect.left = (int) (pageWidth / 2.0F - w / 2.0F);
            chapterEndTxtRect.top = (int) endY;
            chapterEndTxtRect.right = chapterEndTxtRect.left + w;
            chapterEndTxtRect.bottom = chapterEndTxtRect.top + h;

            canvas.save();
            canvas.translate(chapterEndTxtRect.left, chapterEndTxtRect.top);
            bannerTxtView.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Skipped for VIP users or when the banner is off. Otherwise it measures the banner view
     * unconstrained, centers it horizontally and vertically on the footer line above edge margin,
     * padding and reserved banner height, lays it out and draws it, recording bannerRect for
     * isBannerRectTouched.
     */
    public final void drawBanner(Canvas canvas) {
        if (UserAccountUtils.isVip()) {
            return;
        }
        if (drawHelper == null) {
            return;
        }
        if (released) {
            return;
        }
        if (!drawHelper.isBannerEnabled()) {
            return;
        }
        if (canvas != null) {
            try {
                View view = drawHelper.getBannerView();
                if (view == null) {
                    return;
                }
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                if (bannerRect == null) {
                    bannerRect = new Rect(0, 0, 0, 0);
                }
                final float footerHeight = drawHelper.getEdgeMargin();
                final float footerBottom = drawHelper.getFooterPadding();
                final float bottom = hasFooterSpace() ? drawHelper.getBannerHeight() : 0.0F;

                bannerRect.left = (int) (pageWidth / 2.0F - w / 2.0F);
                bannerRect.top = (int) (getPageHeight() - footerHeight - footerBottom - bottom - h / 2.0F);
                bannerRect.right = bannerRect.left + w;
                bannerRect.bottom = bannerRect.top + h;
                view.layout(bannerRect.left, bannerRect.top, bannerRect.right, bannerRect.bottom);

                canvas.save();
                canvas.translate(bannerRect.left, bannerRect.top);
                view.draw(canvas);
                canvas.restore();
            } catch (Throwable e) {
                //ignore
            }
        }
    }

    /**
     * Decides whether the page is unlocked (true) or shows the purchase view (false). Missing
     * helpers and auto-auth mode always unlock; in "ad2point" mode a VIP, disabled ads or the
     * young-mode flag unlock; otherwise "point2ad" mode or a free chapter unlocks. Example: not
     * VIP, ads on, mode "ad2point", paid chapter gives false.
     */
    public boolean shouldShowContent() {
        if (drawHelper == null || chapterHelper == null) {
            return true;
        }

        if (AuthAutoBeanUtil.isEnabled()) {
            return true;
        }
        boolean youngType = MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false);
        boolean showVip = (UserAccountUtils.isVip() || !AdConfigHelper.getInstance().isAdEnabled() || youngType)
                && "ad2point".equals(drawHelper.getChargeMode());
        if (showVip) {
            return true;
        }
        return "point2ad".equals(drawHelper.getChargeMode()) || chapterHelper.isFreeChapter();
    }

    /**
     * Locked pages only; unlocked pages never hit the assist banner.
     */
    public boolean isTouchAssistBanner(float x, float y) {
        if (shouldShowContent() || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInAdBuy(x, y);
    }

    /**
     * Both purchase hit tests apply to locked pages only and ask the assist helper about its pay
     * button.
     */
    public boolean isTouchPurchaseButton(float x, float y) {
        if (shouldShowContent() || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInPayButton(x, y);
    }

    public boolean isTouchPurchaseCard(float x, float y) {
        if (shouldShowContent() || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInPayButton(x, y);
    }

    /**
     * Unlike the checks above, this one depends on the charge mode only, not on whether the page
     * is locked.
     */
    public boolean isTouchAdPointView(float x, float y) {
        DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null || !"ad2point".equals(this.drawHelper.getChargeMode())) {
            return false;
        }
        return assistHelper.isPointInAdBuy(x, y);
    }

    /** A touch in the header strip above the text. */
    public boolean isTopAreaTouched(float x, float y) {
        DrawHelper helper = drawHelper;
        return helper != null && y < helper.getContentTop();
    }

    public boolean isBannerRectTouched(float x, float y) {
        return bannerRect != null && bannerRect.contains((int) x, (int) y);
    }

    /** A touch on the bookmark icon a cover page draws. */
    public boolean isCoverItemTouched(float x, float y) {
        return pageType == 7 && bitmapRect != null && bitmapRect.contains((int) x, (int) y);
    }

    public DrawHelper getDrawHelper() {
        return drawHelper;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    /** A fail code below zero: the failure was the device's (no network, a bad layout), not the server's. */
    public void setNegativeFailType(boolean negativeFailType) {
        this.negativeFailType = negativeFailType;
    }

    /** Whether this book-end page closes the book for good (no later chapter may come). */
    public void setEndPageFlag(boolean endPageFlag) {
        this.endPageFlag = endPageFlag;
    }

    public boolean isTouchSettingNet(float x, float y) {
        if (settingNetRect == null) {
            return false;
        }
        return settingNetRect.contains((int) x, (int) y);
    }

    /**
     * Boolean.FALSE is the miss value, otherwise whatever the assist helper reports at the point,
     * so callers must check the returned type.
     */
    public Object getAssistItemAt(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return Boolean.FALSE;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return Boolean.FALSE;
        }
        return assistHelper.getTouchedView(x, y);
    }

    /**
     * -1 on unlocked pages or without a helper; otherwise the assist helper's index of the tapped
     * lock option.
     */
    public int getAssistTouchIndex(float x, float y) {
        if (shouldShowContent() || drawHelper == null) {
            return -1;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return -1;
        }
        return assistHelper.getClickedLockTypeIndex(x, y);
    }

    public boolean isTouchRetry(float x, float y) {
        if (retryRect == null) {
            return false;
        }
        return retryRect.contains((int) x, (int) y);
    }

    /**
     * Rects are zeroed rather than dropped so their objects are reused, while commentRects is
     * dropped so the next draw's badge count starts at zero.
     */
    public final void resetRects() {
        if (retryRect != null) {
            retryRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (settingNetRect != null) {
            settingNetRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (fixRetryRect != null) {
            fixRetryRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (bitmapRect != null) {
            bitmapRect.set(0, 0, 0, 0);
        }
        if (recommendRect != null) {
            recommendRect.set(0, 0, 0, 0);
        }
        if (boughtViewRect != null) {
            boughtViewRect.set(0, 0, 0, 0);
        }
        if (chapterEndTxtRect != null) {
            chapterEndTxtRect.set(0, 0, 0, 0);
        }
        if (commentViewRect != null) {
            commentViewRect.set(0, 0, 0, 0);
        }
        if (goldTaskRect != null) {
            goldTaskRect.set(0, 0, 0, 0);
        }
        if (arrowRect != null) {
            arrowRect.set(0, 0, 0, 0);
        }
        if (batteryRect != null) {
            batteryRect.set(0, 0, 0, 0);
        }
        if (commentRects != null) {
            commentRects.clear();
            commentRects = null;
        }
    }

    /**
     * Unlike the other RectF tests, this one tests the float point without rounding to int.
     */
    public boolean isTouchFixRetry(float x, float y) {
        if (fixRetryRect == null) {
            return false;
        }
        return fixRetryRect.contains(x, y);
    }

    public boolean isTouchRecommend(float x, float y) {
        if (recommendRect == null) {
            return false;
        }
        return recommendRect.contains((int) x, (int) y);
    }

    public boolean isTouchRecommendButton(float x, float y) {
        if (finishRecommendView == null) {
            return false;
        }
        return finishRecommendView.isTouchButton(x, y);
    }

    public boolean isTouchRecommendView(float x, float y) {
        if (finishRecommendView == null) {
            return false;
        }
        return finishRecommendView.isTouchArea(x, y);
    }

    public BookDetailEntity getRecommendBookAt(float x, float y) {
        if (finishRecommendView == null) {
            return null;
        }
        return finishRecommendView.getBookAt(x, y);
    }

    public boolean hasRecommendBookAt(float x, float y) {
        if (finishRecommendView == null) {
            return false;
        }
        return finishRecommendView.getBookAt(x, y) != null;
    }

    public boolean isHideBookInfo() {
        return hideBookInfo;
    }

    public void setHideBookInfo(boolean hideBookInfo) {
        this.hideBookInfo = hideBookInfo;
    }

    /**
     * Requests three book-end recommendations for this book; the result goes to
     * loadRecommendCovers, which prefetches covers and refreshes the book-end page.
     */
    public void loadRecommend(boolean isRefreshClick) {
        ReaderRepository.getInstance().fetchBookEndRecommend(bookId, 3, dataResult -> {
            loadRecommendCovers(dataResult);
        });
    }

    public boolean isPageFailedToReboot() {
        return pageFailedToReboot;
    }

    public void setPageFailedToReboot(boolean pageFailedToReboot) {
        this.pageFailedToReboot = pageFailedToReboot;
    }

    /**
     * Counts how many lines fit above desiredY by adding each line's text height plus spacing
     * starting at the content top, returning the index of the first line whose bottom passes
     * desiredY, or the line count if all fit. Example: top 100, line height 50 plus spacing 20:
     * bottoms at 170, 240, 310, so 300 gives 2 and drawLines draws two lines.
     */
    public final int findLineIndexAtHeight(float desiredY, boolean isBought) {
        final float lineSpacing = drawHelper.getLineSpacing();
        float currentY = drawHelper.getContentTop();
        final float titleTextHeight = drawHelper.getTitleTextHeight(isBought);
        final float titleParagraphSpacing = drawHelper.getTitleParagraphSpacing();
        final float titleLineSpacing = drawHelper.getTitleLineSpacing();
        final float contentTextHeight = drawHelper.getContentTextHeight(isBought);
        final float paragraphSpacing = drawHelper.getParagraphSpacing();
        int index = 0;
        for (Line line : lines) {
            // The last line always takes the line spacing, even at a paragraph end.
            currentY += line.isTitle ? ((line.isParagraphEnd ? titleParagraphSpacing : titleLineSpacing) + titleTextHeight + extraLineSpacing) : (line.isParagraphEnd && index != lines.size() - 1 ? extraLineSpacing + paragraphSpacing : extraLineSpacing + lineSpacing) + contentTextHeight;
            if (desiredY < currentY) {
                return index;
            }
            index++;
        }
        return index;
    }

    /**
     * Returns the paragraphIndex of the first line whose vertical band holds y, or -1. Title bands
     * run from one title height above the baseline to the baseline; body bands add one line
     * spacing above and below. Baselines come from the last draw, and x only has to lie between
     * the side margins.
     */
    public int getTouchedLineIndex(float x, float y) {
        if (chapterHelper == null || released || drawHelper == null) {
            return -1;
        }
        if (CollectionUtils.isEmpty(lines)) {
            return -1;
        }
        if (!shouldShowContent()) {
            return -1;
        }
        float marginLeft = drawHelper.getMarginLeft();

        final float lineSpacing = drawHelper.getLineSpacing();
        final float titleTextHeight = drawHelper.getTitleTextHeight(true);
        final float contentTextHeight = drawHelper.getContentTextHeight(true);

        // 判断x轴边界
        if (x < marginLeft) {
            return -1;
        }
        if (x > pageWidth - marginLeft) {
            return -1;
        }
        for (Line line : lines) {
            if (line.isTitle) {
                if (y < line.baseline && y > line.baseline - titleTextHeight) {
                    return line.paragraphIndex;
                }
                continue;
            }
            if (y < line.baseline + lineSpacing && y > line.baseline - contentTextHeight - lineSpacing) {
                return line.paragraphIndex;
            }
        }
        return -1;
    }

    /**
     * Maps a touch to a chapter character position (line.startPos + i) by repeating
     * drawLineText's layout. The two leading ideographic spaces (U+3000) are widened to the
     * reference glyph width. Non-final paragraph lines are justified with `average`. Any change to
     * the drawing layout has to be mirrored here, or selection lands on the wrong character.
     * Returns -1 outside the side margins or when no line band contains y.
     */
    public final int findCharIndexAt(float x, float y) {
        // Baselines written by the last draw are required, so a page that has never been drawn has
        // no positions to match.
        if (chapterHelper == null || released || drawHelper == null) {
            return -1;
        }
        if (CollectionUtils.isEmpty(lines)) {
            return -1;
        }
        float marginLeft = drawHelper.getMarginLeft();

        final float lineSpacing = drawHelper.getLineSpacing();
        final float titleTextHeight = drawHelper.getTitleTextHeight(true);
        final float contentTextHeight = drawHelper.getContentTextHeight(true);

        // 判断x轴边界
        if (x < marginLeft) {
            return -1;
        }
        if (x > pageWidth - marginLeft) {
            return -1;
        }

        for (Line line : lines) {
            if (line == null || line.text == null || line.text.isEmpty()) {
                continue;
            }
            if (line.isTitle) {
                if (!(y < line.baseline) || !(y > line.baseline - titleTextHeight)) {
                    continue;
                }
                // Uses the same paint flags drawLines used, with flag 8 when the content is shown
                // and 1 when locked.
                final Paint paint = drawHelper.getPaint((shouldShowContent() ? 8 : 1) | 4);
                final int length = line.text.length();
                float[] textWidths = new float[length];
                paint.getTextWidths(line.text, textWidths);
                // x becomes the distance from the left margin and is reduced glyph by glyph until
                // it falls inside one.
                x -= marginLeft;
                for (int i = 0; i < length; i++) {
                    if (x <= textWidths[i]) {
                        return line.startPos + i;
                    }
                    x -= textWidths[i];
                }
                continue;
            }

            if (!(y < line.baseline + lineSpacing) || !(y > line.baseline - contentTextHeight - lineSpacing)) {
                continue;
            }

            final Paint paint = drawHelper.getPaint(shouldShowContent() ? 8 : 1);

            final int length = line.text.length();
            float[] textWidths = new float[length];
            paint.getTextWidths(line.text, textWidths);
            // Same reference-width substitution as drawLineText, so indent widths match what was
            // drawn.
            float firstCharWidth = paint.measureText("\u6587");
            boolean startReplace2FirstTwoCharWidth = line.text.startsWith("\u3000\u3000") && firstCharWidth > 0;
            float widthSum = 0;
            if (startReplace2FirstTwoCharWidth) {
                textWidths[0] = firstCharWidth;
                textWidths[1] = firstCharWidth;
            }
            for (int i = 0; i < length; i++) {
                widthSum += textWidths[i];
            }
            if (!line.isParagraphEnd) {
                int indentCount;
                float average;
                if (line.isParagraphStart && line.text.startsWith("\u3000\u3000")) {
                    indentCount = 2;
                    average = (drawHelper.getContentWidth() - widthSum) / (length - 1 - 2);
                } else {
                    average = (drawHelper.getContentWidth() - widthSum) / (length - 1);
                    indentCount = 0;
                }

                x -= marginLeft;
                for (int i = 0; i < length; i++) {
                    // Indent characters occupy only their own width; later characters also own the
                    // justification gap after them. Example: widths 30, gap 2 and x 65 from the
                    // margin: 65 > 32, 33 > 32, 1 ≤ 32, so the touch maps to the third character.
                    if (indentCount > 0) {
                        indentCount--;
                        if (x <= textWidths[i]) {
                            return line.startPos + i;
                        }
                        x -= textWidths[i];
                    } else {
                        if (x <= textWidths[i] + average) {
                            return line.startPos + i;
                        }
                        x -= textWidths[i] + average;
                    }
                }
                continue;
            }
            // Paragraph-end lines are walked by glyph width alone.
            x -= marginLeft;
            for (int i = 0; i < length; i++) {
                if (x <= textWidths[i]) {
                    return line.startPos + i;
                }
                x -= textWidths[i];
            }
        }
        return -1;
    }

    /**
     * The isTouchAssist* methods apply only on the type-7 cover page and forward the point to the
     * assist helper's matching area test.
     */
    public boolean isTouchAssistTag(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInFirstTag(x, y);
    }

    public boolean isTouchAssistHint(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInSecondTag(x, y);
    }

    public boolean isTouchAssistLink(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInThirdTag(x, y);
    }

    public boolean isTouchAssistCard(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInFourthTag(x, y);
    }

    public boolean isTouchAssistNote(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInCommentArea(x, y);
    }

    public boolean isTouchAssistRank(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInCommentAvatar(x, y);
    }

    public boolean isTouchAssistTip(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInContentMore(x, y);
    }

    public boolean isTouchAssistGift(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInContentMoreComment(x, y);
    }

    public boolean isTouchAssistFlag(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInAddShelf(x, y);
    }

    public boolean isTouchAssistBadge(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInAuthorAvatar(x, y);
    }

    public boolean isTouchAssistMark(float x, float y) {
        if (pageType != 7 || drawHelper == null) {
            return false;
        }
        ReaderAssistHelper assistHelper = this.drawHelper.getAssistHelper();
        if (assistHelper == null) {
            return false;
        }
        return assistHelper.isPointInCoverPic(x, y);
    }

    /**
     * Only type-7 pages draw the assist view.
     */
    @MainThread
    public final void drawAssistPage(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        if (released) {
            return;
        }
        if (pageType == 7) {
            drawAssistView(canvas, isShowCanvas, refreshSource);
        }
    }

    /**
     * The assist helper builds a cover view for the book detail sized to the real screen width and
     * the canvas height minus any banner; it is laid out at the origin and drawn directly.
     */
    @MainThread
    public final void drawAssistView(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        DrawHelper helper = drawHelper;
        if (helper == null || released) {
            return;
        }
        ReaderAssistHelper assistHelper = helper.getAssistHelper();
        if (assistHelper == null) {
            return;
        }
        try {
            int w = ScreenUtils.getRealWidth();
            int h = canvas.getHeight();
            if (hasFooterSpace()) {
                h -= (int) drawHelper.getBannerHeight();
            }
            View view = assistHelper.createBookCoverView(drawHelper.getBookDetail(), w, h);
            if (view == null) {
                return;
            }
            view.layout(0, 0, w, h);
            canvas.save();
            canvas.translate(0.0F, 0.0F);
            view.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Draws the failure page: a message picked by the reboot flag and network state, wrapped and
     * stacked to end at the vertical center, the error code in parentheses below it, and two 120
     * by 35dp buttons with 8dp corners, split 2·gapPx apart around the center. The left button
     * fills settingNetRect; the right fills fixRetryRect when a reboot is needed, else retryRect.
     */
    @MainThread
    public final void drawErrorPage(Canvas canvas, boolean isShowCanvas, int refreshSource) {
        if (released) {
            return;
        }
        Paint paint = drawHelper.getPaint(32);
        float lineSpacing = drawHelper.getLineSpacing();
        String message;
        if (pageFailedToReboot) {
            message = "\u5f53\u524d\u7f51\u7edc\u8f83\u5dee\uff0c\u7ae0\u8282\u5185\u5bb9\u83b7\u53d6\u5931\u8d25\uff0c-\u8bf7\u8bbe\u7f6e\u7f51\u7edc\u6216\u91cd\u542f\u5e94\u7528\u518d\u6b21\u5c1d\u8bd5";
        } else {
            message = "\u5f53\u524d\u7f51\u7edc\u8f83\u5dee\uff0c\u7ae0\u8282\u5185\u5bb9\u83b7\u53d6\u5931\u8d25";
        }
        // The reboot message wins; otherwise a disconnected network replaces the message chosen
        // above.
        if (isPageFailedToReboot()) {
            message = "\u8bf7\u70b9\u51fb\u4fee\u590d\u91cd\u8bd5\u6309\u94ae\uff0c\u5e94\u7528\u4f1a\u91cd\u65b0\u6253\u5f00\u5e76\u518d\u6b21\u5c1d\u8bd5";
        } else if (!NetworkUtils.isConnected()) {
            message = "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
        }
        String errorCode;
        // failCode maps to a fixed display code string; any other value gives "()". For example
        // failCode 2 shows "(2510005)".
        switch (failCode) {
            case -3:
                errorCode = "2510003";
                break;
            case -2:
                errorCode = "2510002";
                break;
            case -1:
                errorCode = "2510001";
                break;
            case 1:
                errorCode = "2510004";
                break;
            case 2:
                errorCode = "2510005";
                break;
            case 3:
                errorCode = "2510006";
                break;
            case 4:
                errorCode = "2510007";
                break;
            case 5:
                errorCode = "2510008";
                break;
            case 6:
                errorCode = "2510009";
                break;
            default:
                errorCode = "";
                break;
        }
        String codeText = "(" + errorCode + ")";
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Computed before the text size is changed, so it uses the metrics of the paint as
        // DrawHelper supplied it.
        int textBottom = (getPageHeight() - (fontMetricsInt.bottom - fontMetricsInt.top)) / 2;
        paint.setTextSize(ScreenUtils.sp2px(16.0F));
        paint.setColor(ReaderApplication.getInstance().getResources()
                .getColor(com.zennora.reader.jinshu.module_reader.R.color.color_666666));
        int maxWidth = this.pageWidth - ScreenUtils.dp2px(30.0F) * 2;
        List<String> textLines = new ArrayList<>();
        // 以 "-" 分段，每段按宽度折行
        String[] parts;
        // A "-" in the message marks a forced line break; each part is then wrapped with breakText
        // to the page width minus 30dp on each side.
        if (!TextUtils.isEmpty(message) && message.contains("-")) {
            try {
                parts = message.split("-");
            } catch (Exception e) {
                parts = null;
            }
        } else {
            parts = null;
        }
        if (parts != null && parts.length > 0) {
            for (String part : parts) {
                int breakLength;
                for (String rest = part; !rest.isEmpty(); rest = rest.substring(breakLength)) {
                    breakLength = paint.breakText(rest, true, maxWidth, null);
                    textLines.add(rest.substring(0, breakLength));
                }
            }
        } else {
            int breakLength;
            for (; !message.isEmpty(); message = message.substring(breakLength)) {
                breakLength = paint.breakText(message, true, maxWidth, null);
                textLines.add(message.substring(0, breakLength));
            }
        }
        // Drawn from the last line upward: line i sits (size - i - 1) line heights above
        // textBottom, so the block ends at the center line.
        for (int i = textLines.size() - 1; i >= 0; i--) {
            canvas.drawText(textLines.get(i), this.pageWidth / 2.0F,
                    textBottom - (fontMetricsInt.bottom - fontMetricsInt.top) * (textLines.size() - i - 1), paint);
        }
        canvas.drawText(codeText, this.pageWidth / 2.0F, fontMetricsInt.bottom - fontMetricsInt.top + textBottom, paint);
        if (settingNetRect == null) {
            settingNetRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (retryRect == null) {
            retryRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (fixRetryRect == null) {
            fixRetryRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtils.dp2px(13.0F));
        paint.setColor(ReaderApplication.getInstance().getResources()
                .getColor(com.zennora.reader.jinshu.module_reader.R.color.color_666666));
        paint.setSubpixelText(true);
        float ascent = -paint.getFontMetrics().ascent;
        int buttonWidth = ScreenUtils.dp2px(120.0F);
        int buttonHeight = ScreenUtils.dp2px(35.0F);
        int radius = ScreenUtils.dp2px(8.0F);
        paint.setStrokeWidth(ScreenUtils.dp2px(0.5F));
        int buttonMargin = ScreenUtils.dp2px(20.0F);

        int leftButtonRight = this.pageWidth / 2 - gapPx;
        // Buttons start one ascent and one line spacing below the center line plus a 20dp margin.
        int buttonTop = (int) (textBottom + ascent + lineSpacing) + buttonMargin;
        paint.setStyle(Paint.Style.STROKE);
        float leftButtonLeft = leftButtonRight - buttonWidth;
        float top = buttonTop;
        float bottom = buttonTop + buttonHeight;
        settingNetRect.set(leftButtonLeft, top, leftButtonRight, bottom);
        float cornerRadius = radius;
        canvas.drawRoundRect(settingNetRect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        float halfButton = buttonWidth / 2.0F;
        float textY = (buttonHeight + ascent) / 2.0F + top;
        canvas.drawText("\u8bbe\u7f6e\u7f51\u7edc", leftButtonLeft + halfButton, textY, paint);
        paint.setStyle(Paint.Style.STROKE);
        int rightButtonLeft = this.pageWidth / 2 + gapPx;
        float rightLeft = rightButtonLeft;
        // 需要重启时右侧为“修复重试”，否则为“重试”
        RectF rightRect = pageFailedToReboot ? fixRetryRect : retryRect;
        rightRect.set(rightLeft, top, rightButtonLeft + buttonWidth, bottom);
        canvas.drawRoundRect(rightRect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(pageFailedToReboot ? "\u4fee\u590d\u91cd\u8bd5" : "\u91cd\u8bd5", rightLeft + halfButton, textY, paint);
    }

    /**
     * Two layouts chosen by hideBookInfo: a chapter notice centered on the page with 24dp rules
     * 7dp either side and the reason below, or a book notice 141dp below the header row with the
     * reason and an underlined red link near the bottom. An empty reason falls back to a fixed
     * text.
     */
    @MainThread
    public final void drawRemovedPage(Canvas canvas) {
        if (canvas == null || drawHelper == null || released) {
            return;
        }
        float lineGap = ScreenUtils.dp2px(7.0F);
        float reasonMargin = ScreenUtils.dp2px(16.0F);
        float linkBottom = ScreenUtils.dp2px(26.0F);
        float underlineOffset = ScreenUtils.dp2px(2.0F);
        float titleTop = ScreenUtils.dp2px(141.0F);
        Paint paint = drawHelper.getPaint(64);
        if (!isHideBookInfo()) {
            float centerX = pageWidth / 2.0F;
            float centerY = getPageHeight() / 2.0F;
            paint.setColor(ReaderApplication.getInstance().getResources()
                    .getColor(com.zennora.reader.jinshu.module_reader.R.color.color_333333));
            canvas.drawText("\u8be5\u7ae0\u8282\u5df2\u4e0b\u67b6", centerX, centerY, paint);
            float titleWidth = paint.measureText("\u8be5\u7ae0\u8282\u5df2\u4e0b\u67b6");
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float titleHeight = -fontMetrics.descent - fontMetrics.ascent;
            Resources resources = ReaderApplication.getInstance().getResources();
            int color_999999 = com.zennora.reader.jinshu.module_reader.R.color.color_999999;
            paint.setColor(resources.getColor(color_999999));
            paint.setStrokeWidth(ScreenUtils.dp2px(0.5F));
            float lineLength = ScreenUtils.dp2px(24.0F);
            if (lineLength < 0.0F) {
                lineLength = 0.0F;
            }
            if (lineLength > 0.0F) {
                Paint.FontMetrics lineMetrics = paint.getFontMetrics();
                // The rules sit roughly at the middle of the title's glyphs, derived from the
                // font's ascent and descent.
                float lineY = centerY - (Math.abs(lineMetrics.ascent) - Math.abs(lineMetrics.descent) / 2.0F) / 2.0F;
                float halfTitle = titleWidth / 2.0F;
                float leftStart = centerX - halfTitle - lineLength - lineGap;
                canvas.drawLine(leftStart, lineY, leftStart + lineLength, lineY, paint);
                float rightStart = halfTitle + centerX + lineGap;
                canvas.drawLine(rightStart, lineY, rightStart + lineLength, lineY, paint);
            }
            String reason = drawHelper.getRemovedReason();
            String reasonText = "\u4e0b\u67b6\u539f\u56e0\uff1a" + (TextUtils.isEmpty(reason)
                    ? "\u8be5\u4e66\u5185\u5bb9\u6b63\u5728\u8fdb\u884c\u4e0b\u67b6\u7ef4\u62a4" : reason);
            paint.setColor(ReaderApplication.getInstance().getResources().getColor(color_999999));
            paint.setTextSize(ScreenUtils.sp2px(13.0F));
            canvas.drawText(reasonText, centerX, centerY + titleHeight + reasonMargin, paint);
        } else {
            float edgeMargin = drawHelper.getEdgeMargin();
            float footerPadding = drawHelper.getFooterPadding();
            float infoTextHeight = drawHelper.getInfoTextHeight();
            float centerX = pageWidth / 2.0F;
            float textY = (drawHelper.isStatusBarConfigurable()
                    ? drawHelper.isStatusBarVisible() ? drawHelper.getStatusBarHeight() + 0.0F : 0.0F
                    : drawHelper.getStatusBarHeight()) + edgeMargin - footerPadding + infoTextHeight + titleTop;
            paint.setTextSize(ScreenUtils.sp2px(15.0F));
            paint.setColor(ReaderApplication.getInstance().getResources()
                    .getColor(com.zennora.reader.jinshu.module_reader.R.color.color_333333));
            canvas.drawText("\u8be5\u4e66\u7c4d\u5df2\u4e0b\u67b6", centerX, textY, paint);
            float titleWidth = paint.measureText("\u8be5\u4e66\u7c4d\u5df2\u4e0b\u67b6");
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float titleHeight = -fontMetrics.descent - fontMetrics.ascent;
            Resources resources = ReaderApplication.getInstance().getResources();
            int color_999999 = com.zennora.reader.jinshu.module_reader.R.color.color_999999;
            paint.setColor(resources.getColor(color_999999));
            float lineLength = ScreenUtils.dp2px(24.0F);
            if (lineLength < 0.0F) {
                lineLength = 0.0F;
            }
            if (lineLength > 0.0F) {
                Paint.FontMetrics lineMetrics = paint.getFontMetrics();
                float lineY = textY - (Math.abs(lineMetrics.ascent) - Math.abs(lineMetrics.descent) / 2.0F) / 2.0F;
                float halfTitle = titleWidth / 2.0F;
                float leftStart = centerX - halfTitle - lineLength - lineGap;
                canvas.drawLine(leftStart, lineY, leftStart + lineLength, lineY, paint);
                float rightStart = centerX + halfTitle + lineGap;
                canvas.drawLine(rightStart, lineY, rightStart + lineLength, lineY, paint);
            }
            String reason = drawHelper.getRemovedReason();
            String reasonText = "\u4e0b\u67b6\u539f\u56e0\uff1a" + (TextUtils.isEmpty(reason)
                    ? "\u8be5\u4e66\u5185\u5bb9\u6b63\u5728\u8fdb\u884c\u4e0b\u67b6\u7ef4\u62a4" : reason);
            paint.setColor(ReaderApplication.getInstance().getResources().getColor(color_999999));
            paint.setTextSize(ScreenUtils.sp2px(13.0F));
            canvas.drawText(reasonText, centerX, textY + titleHeight + reasonMargin, paint);
            Resources linkResources = ReaderApplication.getInstance().getResources();
            int reader_red_main = com.zennora.reader.jinshu.module_reader.R.color.reader_red_main;
            paint.setColor(linkResources.getColor(reader_red_main));
            paint.setTextSize(ScreenUtils.sp2px(15.0F));
            float linkWidth = paint.measureText("\u66f4\u591a\u4f18\u79c0\u5c0f\u8bf4\u5c3d\u5728\u4e66\u57ce");
            float linkX = pageWidth / 2.0F;
            float linkY = getPageHeight() - drawHelper.getInfoTextHeight() - edgeMargin - linkBottom;
            canvas.drawText("\u66f4\u591a\u4f18\u79c0\u5c0f\u8bf4\u5c3d\u5728\u4e66\u57ce", linkX, linkY, paint);
            paint.setColor(ReaderApplication.getInstance().getResources().getColor(reader_red_main));
            paint.setStrokeWidth(ScreenUtils.dp2px(0.5F));
            float halfLink = linkWidth / 2.0F;
            float underlineY = linkY + underlineOffset;
            canvas.drawLine(linkX - halfLink, underlineY, linkX + halfLink, underlineY, paint);
            // The link's tap area is 104sp wide, reaching 25sp above the baseline and 25sp plus
            // the underline offset below it, stored in recommendRect for isTouchRecommend.
            float touchWidth = ScreenUtils.sp2px(104.0F);
            float touchHeight = ScreenUtils.sp2px(25.0F);
            if (recommendRect == null) {
                recommendRect = new Rect();
            }
            float halfTouch = touchWidth / 2.0F;
            recommendRect.set((int) (linkX - halfTouch), (int) (linkY - touchHeight), (int) (linkX + halfTouch), (int) (linkY + touchHeight + underlineOffset));
        }
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    /**
     * Both helper setters take the draw lock, so a swap waits until any running drawPage finishes.
     */
    public void setDrawHelper(final DrawHelper drawHelper) {
        synchronized (lock) {
            this.drawHelper = drawHelper;
        }
    }

    public void setSelectRects(List<RectF> rects) {
        this.selectRects = rects;
    }

    public void setChapterHelper(final ChapterHelper chapterHelper) {
        synchronized (lock) {
            this.chapterHelper = chapterHelper;
        }
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * 释放资源
     */
    public void release() {
        try {
            setReleased(true);
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            mainHandler = null;
            timeFormat = null;
            List<Line> lines = this.lines;
            if (lines != null) {
                lines.clear();
            }
            this.lines = null;
            drawHelper = null;
            chapterHelper = null;
            Map<Integer, Rect> rects = commentRects;
            if (rects != null) {
                rects.clear();
            }
            commentRects = null;
        } catch (Throwable ignore) {
        }
    }

    /**
     * -1 on locked pages; otherwise the paragraph whose badge tap area contains the point, taken
     * from the last draw. HashMap order is unspecified, so overlapping areas may match either.
     */
    public int getCommentAt(float x, float y) {
        if (chapterHelper != null && !shouldShowContent()) {
            return -1;
        }
        Map<Integer, Rect> commentRects = this.commentRects;
        if (commentRects == null) {
            return -1;
        }
        final Set<Map.Entry<Integer, Rect>> rects = commentRects.entrySet();
        if (!CollectionUtils.isNotEmpty(rects)) {
            return -1;
        }
        for (Map.Entry<Integer, Rect> entry : rects) {
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue().contains((int) x, (int) y)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * Maps the point to a chapter offset with findCharIndexAt and returns the first summary item
     * whose inclusive seqPair range holds it; items without a range are skipped.
     */
    public ReadSummaryBean.ReadSummaryItemBean getSummaryItemAt(float x, float y) {
        ChapterHelper helper = chapterHelper;
        if (helper == null) {
            return null;
        }
        ReadSummaryBean readSummaryBean = helper.getSummaryBean();
        if (readSummaryBean == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(readSummaryBean.list)) {
            return null;
        }
        int index = findCharIndexAt(x, y);
        for (ReadSummaryBean.ReadSummaryItemBean itemBean : readSummaryBean.list) {
            if (itemBean == null) {
                continue;
            }
            Pair<Integer, Integer> range = itemBean.seqPair();
            if (range == null) {
                continue;
            }
            if (index < range.first || index > range.second) {
                continue;
            }
            return itemBean;
        }
        return null;
    }

    public int getBookId() {
        return bookId;
    }

    /**
     * Caches the index of the first selected purchase option; when none is selected it stays -1
     * and the list is scanned again on the next call.
     */
    public int findSelectedPurchaseIndex() {
        if (selectedPurchaseIndex == -1) {
            final List<ComicPurchaseBean> purchaseList = drawHelper.getPurchaseList();
            if (CollectionUtils.isNotEmpty(purchaseList)) {
                for (int i = 0; i < CollectionUtils.size(purchaseList); i++) {
                    final ComicPurchaseBean purchaseBean = purchaseList.get(i);
                    if (purchaseBean != null && purchaseBean.isSelected()) {
                        selectedPurchaseIndex = i;
                        break;
                    }
                }
            }
        }
        return selectedPurchaseIndex;
    }

    /**
     * Changing the choice asks DrawHelper for a redraw so the purchase view reflects it.
     */
    public void setSelectedPurchaseIndex(int index) {
        selectedPurchaseIndex = index;
        if (drawHelper != null) {
            drawHelper.requestRedraw();
        }
    }

    /**
     * Flips the stored account mode between 1 and 0 (any value other than 1 becomes 1) and asks
     * for a redraw.
     */
    public void toggleAccountMode() {
        int accountMode = UserAccountUtils.getAccountMode();
        UserAccountUtils.setAccountMode((accountMode == 1 ? 0 : 1));
        if (drawHelper != null) {
            drawHelper.requestRedraw();
        }
    }

    public boolean getShowCeBannerAd() {
        return showCeBannerAd;
    }

    public void setShowCeBannerAd(boolean showCeBannerAd) {
        this.showCeBannerAd = showCeBannerAd;
    }

    public void setNotShowBanner(boolean notShowBanner) {
        this.notShowBanner = notShowBanner;
    }

    /**
     * Same range test drawCoverBitmap uses to decide whether to draw the bookmark.
     */
    public boolean hasBookmark() {
        ChapterHelper helper = chapterHelper;
        if (helper == null) {
            return false;
        }
        return helper.isInRange(startOffset, endOffset);
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    /**
     * Chapter-side callbacks: title, paragraphs (lists of lines indexed by paragraphIndex),
     * summary ranges, bookmark range test, progress recording and drawing of the comment area.
     */
    public interface ChapterHelper {

        int getSeqId();

        void recordReadProgress(int pageIndex, int pageCount, int readMode);

        boolean isInRange(int startOffset, int endOffset);

        String getTitle();

        int drawComments(float startY, float availableHeight, Canvas canvas, boolean isShowCanvas, int refreshSource, float marginLeft);

        boolean isFreeChapter();

        List<List<Line>> getParagraphs();

        int getMaxSeqId();

        ReadSummaryBean getSummaryBean();
    }

    /**
     * Reader-side callbacks that supply paints by flag, metrics, bitmaps, views, settings and
     * redraw requests; drawPage reads many of them on every draw.
     */
    public interface DrawHelper {

        int getReadMode();

        View getBoughtTagView();

        void setChapterEndArea(float startY, float availableHeight, boolean showBannerAd, Page page);

        BatteryInfo getBatteryInfo();

        Bitmap getBookmarkBitmap();

        Bitmap getShadowBitmap(int top, int layoutTxtHeight);

        boolean isFooterBannerEnabled();

        Paint getCommentBadgePaint();

        void onDrawStart();

        void onDrawEnd();

        BookDetailEntity getBookDetail();

        String getPageSource();

        void refreshPage();

        String getChargeMode();

        Bitmap getBackground();

        boolean isStatusBarVisible();

        boolean isBannerEnabled();

        ReaderAssistHelper getAssistHelper();

        boolean isStatusBarConfigurable();

        float getContentTop();

        float getParagraphSpacing();

        float getLineSpacing();

        float getContentWidth();

        float getMarginLeft();

        float getBatteryWidth();

        float getBatteryBorderWidth();

        GoldTaskView getGoldTaskView();

        float getBannerHeight();

        float getInfoTextHeight();

        float getBatteryHeight();

        float getFooterPadding();

        float getStatusBarHeight();

        float getEdgeMargin();

        float getContentTopOffset();

        float getTitleLineSpacing();

        Paint getPaint(int paintStyle);

        float getContentTextHeight(boolean isBought);

        void requestRedraw();

        float getTitleParagraphSpacing();

        List<ComicPurchaseBean> getPurchaseList();

        float getTitleTextHeight(boolean isBought);

        BannerHighTipsView getBannerView();

        void loadRecommendPage(ChapterEndRecommendPage page, int top, int bottom);

        ReaderLongTouchBean getLongTouchBean(int chapterId);

        String getRemovedReason();

        boolean isChapterAvailable(int chapterId);

        float getContentTopPadding();
    }

    // What the reading screen asks of a page under these names.
    public boolean commentExpanded;

    /** The last page of its chapter (the chapter-end views are laid over it). */
    public boolean isChapterEndPage() {
        // With pageCount 10, only page 10 qualifies; a pageCount of 0 never does.
        return pageCount > 0 && pageIndex == pageCount;
    }

    /** A page shown while its chapter loads (type 0 has nothing to draw yet). */
    public boolean isLoading() {
        return pageType == 0;
    }

    /** A page of the chapter's own text, not one of the pages added after it. */
    public boolean isRangeInChapter() {
        // With contentPageCount 8, pages 1 to 8 are text pages and 9 onward are not.
        return pageIndex >= 1 && pageIndex <= contentPageCount;
    }

    /** The paragraph of the line at the point, or -1. */
    public int findParagraphIndex(float x, float y) {
        // Looks up the line list with the value getTouchedLineIndex returns and reads that line's
        // paragraphIndex; values outside the list give -1.
        int lineIndex = getTouchedLineIndex(x, y);
        return lineIndex < 0 || lines == null || lineIndex >= lines.size() ? -1 : lines.get(lineIndex).paragraphIndex;
    }

    /**
     * A redraw is requested at once so the page reflects the new state.
     */
    public void setCommentExpanded(boolean expanded) {
        commentExpanded = expanded;
        if (drawHelper != null) {
            drawHelper.requestRedraw();
        }
    }
}
