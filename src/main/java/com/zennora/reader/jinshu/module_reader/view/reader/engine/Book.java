/*
 * Keeps the state of one open book for the page reader and turns chapter text into drawn pages. It
 * holds the paints, the layout metrics, the current and previous chapter and page, and the
 * canvases and callbacks that the reading view supplies through ViewHelper. A page turn that
 * crosses a chapter draws a one-page loading chapter at once, then hands the real build to the
 * reader executor, where buildChapter loads content through ChapterLoader and splitChapterPages
 * measures lines into pages. currentChapterId is both the monitor those workers lock and the id
 * each result is checked against, so a chapter built for an id the reader has already left is
 * dropped. Several reload paths set loading, call applyChapter and spin until onDrawEnd clears it.
 * Page changes end in updateReadProgressWithType, which updates readStatus, reports statistics and
 * stores the position.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.data.BookOpenErrorReportHelper;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.CommentItemBean;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.CERecommendUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.BannerHighTipsView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ReaderLongTouchBean;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Book implements Page.DrawHelper {
    /**
     * Direction codes passed to onPageShown, onPageChangedWithType and reportPageView;
     * DIRECTION_RELOAD marks a page shown by a load rather than by a turn, and reportPageView
     * keeps it instead of inferring a direction from the order of the chapters.
     */
    public static final int DIRECTION_NEXT = 1;
    public static final int DIRECTION_PREV = -1;
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_RELOAD = 2;
    /**
     * Static, so all Book instances share one worker handler and each constructor replaces it;
     * changeFontSize and setPaddingRight build a new one when its thread has died, and release
     * quits its looper.
     */
    public static Handler workHandler;
    public static final String TAG = "Book";
    /**
     * Matches the marker line that splitChapterPages puts before the content through
     * CHAPTER_NAME_FORMAT; at least one character must follow the colon, so an empty name inside
     * the braces does not match.
     */
    public static final String CHAPTER_NAME_REGEX = "\\{chapter_name:[\\S\\s]+\\}";
    public static final String CHAPTER_NAME_FORMAT = "{chapter_name:%s}";
    // A line may not start with one of these characters
    private static final String CANT_NEW_LINE_CHARACTERS =
            "\u3002\uff0c\uff01\uff1f\u201c\u201d\u2018\u2019.,!?\"';:\uff1a\uff1b";
    /**
     * Text colour read from PageMode by reloadBackground; applyTextPaint and applyLinePaint use it
     * for every style except the footer (0x10) and tip (0x100) styles, which take their own theme
     * colours.
     */
    @ColorInt
    public int textColor;
    /**
     * Full-view bitmap of the theme background, built by reloadBackground at viewWidth by
     * viewHeight; loadChapterAt and drawBackground paint it first, and getShadowBitmap hands it to
     * FadeBackground.
     */
    public Bitmap backgroundBitmap;
    /**
     * Colour the view is told to use: the theme colour, or the white resource colour when the
     * theme supplies a background image.
     */
    public int backgroundColorValue;
    /**
     * Margins read from dimension resources in initLayoutMetrics; horizontalPadding feeds
     * contentWidth and getMarginLeft, while verticalPadding is the content top and is taken off
     * both ends of contentHeight.
     */
    public float horizontalPadding;
    public float verticalPadding;
    /**
     * Gap after the last title line, set by updateTextMetrics as titleLineGap plus one bought
     * title line height.
     */
    public float titleLastLineGap;
    public float titleLineGap;
    /**
     * Text sizes in pixels from initLayoutMetrics; contentTextSize follows the user font size as
     * it is, bodyTextSize clamps it to 12 to 22 sp, and the others are fixed sp values.
     */
    public float footerTextSize;
    public float titleTextSize;
    public float contentTextSize;
    public float bodyTextSize;
    public float centerTextSize;
    public float tipTextSize;
    public BookDetailEntity bookDetail;
    /**
     * Height of the 0x10 footer style; getEdgeMargin uses it to centre the footer in the space
     * above the content.
     */
    public float footerTextHeight;
    public float footerDescent;
    /**
     * Line heights, font bottom minus top, measured with linePaint in four styles: 12 bought
     * title, 5 title, 8 bought body, 1 normal body. The bought heights are used when isChapterFree
     * is true for the chapter.
     */
    public float boughtTitleLineHeight;
    public float titleLineHeight;
    public float boughtLineHeight;
    public float normalLineHeight;
    /**
     * Descent and top-to-ascent gap of the bought body style (config 8), returned to pages as
     * getContentTopOffset and getContentTopPadding.
     */
    public float descent;
    public float ascentOffset;
    public float batteryBorderWidth;
    public float batteryWidth;
    public float batteryHeight;
    /**
     * Gap between body lines, paired with paragraphEndGap after a paragraph's last line; both are
     * recomputed by updateTextMetrics from the line-space level.
     */
    public float lineGap;
    public float paragraphEndGap;
    /**
     * Saved reading position, null until loadChapterAt reads it from UserDbRepository or creates
     * one; buildChapter writes chapter_id into it, so a build needs it to be set first.
     */
    public BookReadStatusEntity readStatus;
    public BatteryInfo batteryInfo;
    /**
     * Seq ids of the first and last catalogue entries, set by updateSeqRange and
     * updateChapterList; a lastSeqId of 0 means no catalogue yet, which updateChapterList takes as
     * its first load and progress turns into 0 percent.
     */
    public int firstSeqId;
    public int lastSeqId;
    /**
     * The chapter on screen and the one before it; releasePreviousChapter frees previousChapter
     * when it is not also the chapter shown.
     */
    public Chapter currentChapter;
    public Chapter previousChapter;
    /**
     * Chapter count from the local database, or from the loaded content's data; loadChapterAt
     * passes it as the progress total and buildChapter uses it as a fallback maxSeqId.
     */
    public int totalChapterCount;
    /**
     * currentPage is drawn on drawCanvas; previousPage is the page a turn moves away from, drawn
     * on backCanvas, and restorePreviousPage swaps the two back.
     */
    public Page currentPage;
    public Page previousPage;
    /**
     * Selected text range set by setLongTouch; getLongTouchBean gives it only to a page of the
     * same chapter.
     */
    public ReaderLongTouchBean longTouchBean;
    /**
     * Area text may fill, in pixels: contentWidth from updateContentWidth and contentHeight from
     * initLayoutMetrics or onViewSizeChanged.
     */
    public float contentHeight;
    public float contentWidth;
    public float statusBarHeight;
    /**
     * Subscription of a running cache clear; onCachesDeleted and onCacheDeleteError run the
     * callback only while it is set, and release disposes it.
     */
    public Disposable loadDisposable;
    /**
     * textPaint is lent to pages through getPaint; linePaint measures text during layout;
     * footerPaint is returned by getFooterPaint.
     */
    public Paint textPaint;
    public Paint linePaint;
    public Paint footerPaint;
    /**
     * Last config applied to each paint; applyTextPaint and applyLinePaint return at once when
     * asked for the same config again, so a paint is restyled only on a change.
     */
    public int textPaintConfig;
    public int linePaintConfig;
    /**
     * Posts drawing that must run on the main thread: battery, footer, bookmark and highlight
     * redraws.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Extra right inset subtracted from contentWidth; set by setPaddingRight, which then relays
     * out the chapter.
     */
    public int paddingRight = 0;
    /**
     * The chapter id the reader currently wants, and also the monitor that the worker builds lock
     * on. Loaders read it again after slow steps and discard a Chapter whose id no longer matches.
     */
    public final AtomicInteger currentChapterId = new AtomicInteger(0);
    /**
     * Catalogue entry of the chapter being shown or loaded; page turns move it to the next or
     * previous entry before the worker builds the chapter from it.
     */
    public ChapterEntity currentChapterEntity = null;
    /**
     * Set before applyChapter by the paths that wait for a draw; onDrawEnd clears it, and
     * applyChapter clears it itself when it draws nothing.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * When true, onPreviousChapterLoaded opens the chapter at its last page and then clears the
     * flag.
     */
    public boolean pendingLastPage = false;
    /**
     * Direction of the last turn attempt, returned by getReadMode.
     */
    public int lastDirection = 0;
    /**
     * Set through setBookNotFound; loadChapterAt and buildChapter then show the hidden-info page,
     * and bookNotFoundMsg is returned by getRemovedReason.
     */
    public boolean bookNotFound = false;
    public String bookNotFoundMsg = "";
    /**
     * Loads chapter content and tracks the wanted chapter id; loadChapterAt makes a new one on
     * each open, and buildChapter creates one if none exists yet.
     */
    public ChapterLoader chapterLoader = null;
    /**
     * Set the first time buildChapter sees content code 3, so that step runs once per Book.
     */
    public boolean fallbackTried = false;
    /**
     * Time of the last page report in milliseconds; -1 until the first report, so
     * reportReadDuration counts no gap for the first page.
     */
    public long lastPageTime = -1L;
    public boolean status = false;
    /**
     * Login state seen last; isUserAccountChanged compares against it and stores the new state.
     */
    public Boolean lastLoggedIn = UserAccountUtils.isLogin();
    public final int bookId;
    /**
     * drawCanvas holds the page on screen and backCanvas the page being turned away; both come
     * from ViewHelper, are fetched again on a size change and a background reload, and are set to
     * null by release, after which drawing steps are skipped.
     */
    public Canvas drawCanvas;
    public Canvas backCanvas;
    public final ViewHelper viewHelper;
    public int viewWidth;
    public int viewHeight;
    /**
     * Bookmark image from resources, drawn as the highlight mark; highlightRange needs it present
     * and not recycled.
     */
    public Bitmap readerMarkBitmap;

    /**
     * The ViewHelper must already report its canvases and size, since they are read here before
     * any layout.
     */
    public Book(int bookId, ViewHelper viewHelper) {
        this.bookId = bookId;
        drawCanvas = viewHelper.getDrawCanvas();
        backCanvas = viewHelper.getBackCanvas();
        this.viewHelper = viewHelper;
        // Each Book starts its own worker thread and stores its handler in the static field.
        HandlerThread workThread = new HandlerThread("book_work_handler");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        viewWidth = viewHelper.getViewWidth();
        viewHeight = viewHelper.getViewHeight();
        // Runs first: it falls back to the screen size when the view has no size yet, so
        // initLayoutMetrics below computes contentHeight from a positive viewHeight.
        reloadBackground(false);
        // The paints must exist before initLayoutMetrics, which switches linePaint between styles
        // to measure them.
        initTextPaint();
        initLinePaint();
        initFooterPaint();
        initLayoutMetrics();
        // The drawable is taken as a BitmapDrawable; when it is missing, readerMarkBitmap stays
        // null and highlightRange does nothing.
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(Utils.getContext(), R.mipmap.reader_mark);
        if (drawable != null) {
            readerMarkBitmap = drawable.getBitmap();
        }
    }

    /**
     * Writes readStatus to the user database and reports the book to the reading history; it is
     * posted to workHandler by saveProgress or run through ThreadUtil by
     * updateReadProgressWithType, off the main thread. A missing chapter count is first filled
     * from the stored book detail.
     */
    private void saveReadStatus() {
        if (readStatus.chapter_count <= 0) {
            BookDbRepository bookDbRepository = BookDbRepository.getInstance();
            BookDetailEntity entity = bookDbRepository.getBookDetail(bookId);
            bookDbRepository.close();
            if (entity != null) {
                readStatus.chapter_count = entity.getChapter_count();
            }
        }
        UserDbRepository userDbRepository = UserDbRepository.getInstance();
        // A row is written when none exists yet, or when seq_id is positive, so an existing row is
        // not overwritten by a status that has no sequence.
        if (userDbRepository.getReadStatus(readStatus.book_id) == null) {
            userDbRepository.saveReadStatus(readStatus);
            ReaderRepository.getInstance().reportHistoryBook(2, readStatus.getBook_id(), readStatus.getChapter_id());
        } else if (readStatus.getSeq_id() > 0) {
            userDbRepository.saveReadStatus(readStatus);
            ReaderRepository.getInstance().reportHistoryBook(2, readStatus.getBook_id(), readStatus.getChapter_id());
        }
        userDbRepository.close();
    }

    /**
     * Rebuilds the current chapter after the right padding changed and redraws it at the saved
     * offset, on the worker thread and under the chapter-id lock.
     */
    private void reloadChapterOnWorker() {
        synchronized (currentChapterId) {
            if (viewHelper == null)
                return;
            // Nothing to relayout before a chapter is open.
            if (currentChapterId.get() < 1 || null == currentChapterEntity || currentChapter == null)
                return;
            viewHelper.onLoadStart();
            // getChapter runs initLayoutMetrics, which recomputes contentWidth with the new
            // paddingRight, so the rebuilt pages use the new width.
            Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
            // A different id means the reader moved on while this ran; the rebuilt chapter is then
            // dropped and the loading indicator is left to the newer load.
            if (chapter == null || chapter.chapterId != currentChapterId.get())
                return;
            currentChapter = chapter;
            // Set before applyChapter so the wait below lasts until the page's draw reports
            // onDrawEnd; refresh source 2 is passed on to Page.draw.
            loading.set(true);
            applyChapter(currentChapter, 2);
            // Blocks this worker thread in 2 ms steps until loading is cleared.
            while (loading.get()) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                }
            }
            viewHelper.onLoadEnd();
            viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
            onPageShown(DIRECTION_NONE);
            onLoadFinished();
        }
    }

    /**
     * Runs on the main thread, posted by updateBattery. A login change is passed to
     * onUserStateChanged instead, and the battery is not redrawn on that call.
     */
    private void updateBatteryView() {
        if (isUserAccountChanged()) {
            viewHelper.onUserStateChanged();
            return;
        }
        if (null != previousPage && null != backCanvas) {
            // The battery is redrawn on both pages so the turned-away page matches during a turn
            // animation; only the visible page's dirty rect is invalidated.
            previousPage.drawBattery(backCanvas, true);
        }
        if (null != currentPage) {
            Rect reloadRect = currentPage.drawBattery(drawCanvas, true);
            if (null != viewHelper && null != reloadRect)
                viewHelper.invalidatePage(currentPage.getChapterId(), reloadRect);
        }
    }

    /**
     * Redraws the time area on both pages and invalidates the visible one's rect after widening it
     * by 13 dp on each side.
     */
    private void refreshFooterRect() {
        if (null != previousPage && null != backCanvas) {
            previousPage.drawTimeRect(backCanvas, true);
        }
        if (null != currentPage) {
            Rect rect = currentPage.drawTimeRect(drawCanvas, true);
            if (null != viewHelper && null != rect) {
                rect.left = rect.left - ScreenUtils.dp2px(13.0F);
                rect.right = rect.right + ScreenUtils.dp2px(13.0F);
                viewHelper.invalidatePage(currentPage.getChapterId(), rect);
            }
        }
    }

    /**
     * Redraws the bookmark layer of both pages on the main thread; a login change is handed to
     * onUserStateChanged instead.
     */
    private void refreshBookmarkRect() {
        if (isUserAccountChanged()) {
            viewHelper.onUserStateChanged();
            return;
        }
        if (null != previousPage) {
            previousPage.drawCoverBitmap(backCanvas);
        }
        if (null != currentPage) {
            Rect invalidRect = currentPage.drawCoverBitmap(drawCanvas);
            if (null != viewHelper && null != invalidRect)
                viewHelper.invalidatePage(currentPage.getChapterId(), invalidRect);
        }
    }

    /**
     * Worker-side end of loadNextChapter: builds the real chapter for currentChapterEntity and
     * shows its first page in place of the loading page. The result is dropped when
     * currentChapterId moved on meanwhile.
     */
    private void onChapterLoaded() {
        synchronized (currentChapterId) {
            Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
            if (chapter == null || currentChapterId.get() != chapter.chapterId) return;
            currentChapter = chapter;
            // A chapter opened by loadNextChapter starts at page 0 whatever offset readStatus
            // holds.
            Page page = currentPage = chapter.getPages().get(0);
            if (null != drawCanvas) {
                page.draw(drawCanvas, true, 0);
            }
            viewHelper.invalidate();
            viewHelper.onLoadEnd();
            // Reported as a reload, so reportPageView keeps DIRECTION_RELOAD instead of inferring
            // next or previous from the two chapters' seq ids.
            onPageShown(DIRECTION_RELOAD);
            if (currentChapter == null) return;
            viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
            onLoadFinished();
        }
    }

    /**
     * Worker-side end of goToNextPage at a chapter end; like onChapterLoaded, but it reports the
     * turn with DIRECTION_NEXT and the caller's type, and it ends the loading indicator when the
     * result is dropped.
     */
    private void onForwardChapterLoaded(int type) {
        synchronized (currentChapterId) {
            Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
            if (viewHelper == null || chapter == null || currentChapterId.get() != chapter.chapterId) {
                if (viewHelper != null) {
                    viewHelper.onLoadEnd();
                }
                return;
            }
            currentChapter = chapter;
            currentPage = chapter.getPages().get(0);
            if (null != drawCanvas && null != currentPage) {
                currentPage.draw(drawCanvas, true, 0);
            }
            viewHelper.invalidate();
            viewHelper.onLoadEnd();
            // The type given to turnToNextPage reaches reportPageView here as the event's type
            // field.
            onPageChangedWithType(DIRECTION_NEXT, type);
            if (currentChapter == null) return;
            viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
            onLoadFinished();
        }
    }

    /**
     * Worker-side end of loadChapterWithPos: reads the entity for the wanted id from ViewHelper,
     * builds it with posCode and fromItemCode, and shows it through applyChapter at the saved
     * offset.
     */
    private void onDirectedChapterLoaded(final int direction, final String posCode, final String fromItemCode, boolean resetProgress) {
        synchronized (currentChapterId) {
            currentChapterEntity = viewHelper.getChapterById(currentChapterId.get());
            // An id the catalogue does not have gets an error chapter with fail code 5 instead of
            // a build.
            if (currentChapterEntity == null) {
                currentChapter = createErrorChapter(null, currentChapterId.get(), 5);
                applyChapter(currentChapter, 0);
                viewHelper.setReady(true);
                viewHelper.onLoadEnd();
                return;
            }
            final Chapter chapter = buildChapter(currentChapterEntity, direction, posCode, fromItemCode);
            // Dropped without ending the loading indicator when the reader moved to another
            // chapter during the build.
            if (chapter == null || currentChapterId.get() != chapter.chapterId) return;
            previousChapter = currentChapter;
            previousPage = currentPage;
            currentChapter = chapter;
            // The saved position moves to the start of the new chapter when resetProgress asks for
            // it or when the status still names another chapter; otherwise its offset in this
            // chapter is kept and applyChapter opens the page that holds it.
            if (resetProgress || (readStatus.chapter_id != chapter.chapterId)) {
                readStatus.chapter_id = chapter.chapterId;
                readStatus.chapter_offset = 0;
                readStatus.chapter_name = chapter.getTitle();
            }
            applyChapter(currentChapter, 0);
            viewHelper.onLoadEnd();
            if (currentChapter == null) return;
            viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
            onPageShown(DIRECTION_RELOAD);
            onLoadFinished();
        }
    }

    /**
     * Worker-side end of loadPreviousChapter. With covers on, forToCover means no earlier entry
     * exists, and the cover placeholder is shown instead of a built chapter.
     */
    private void onPreviousChapterLoaded(final boolean forToCover) {
        synchronized (currentChapterId) {
            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                if (forToCover) {
                    currentChapter = createPlaceholderChapter(currentChapterEntity, 0);
                } else {
                    Chapter chapter = getChapter(currentChapterEntity, DIRECTION_PREV);
                    if (null == viewHelper || chapter == null || currentChapterId.get() != chapter.chapterId) {
                        if (null != viewHelper) {
                            viewHelper.onLoadEnd();
                        }
                        return;
                    }
                    currentChapter = chapter;
                }
            } else {
                Chapter chapter = getChapter(currentChapterEntity, DIRECTION_PREV);
                if (null == viewHelper || chapter == null || currentChapterId.get() != chapter.chapterId) {
                    if (null != viewHelper) {
                        viewHelper.onLoadEnd();
                    }
                    return;
                }
                currentChapter = chapter;
            }

            // When pendingLastPage is set, the chapter opens at its last page and the saved offset
            // moves to that page's start; the flag is consumed here.
            if (pendingLastPage && null != currentChapter.getPages() && !currentChapter.getPages().isEmpty()) {
                final Page page = currentChapter.getPages().get(currentChapter.getPages().size() - 1);
                if (null != page) {
                    readStatus.chapter_offset = page.startOffset;
                }
                currentPage = page;
                pendingLastPage = false;
            } else {
                // Otherwise the previous chapter opens at its first page.
                currentPage = currentChapter.getPages().get(0);
            }
            if (null != drawCanvas && null != currentPage) {
                currentPage.draw(drawCanvas, true, 0);
            }
            if (null != viewHelper) {
                viewHelper.invalidate();
                viewHelper.onLoadEnd();
            }
            onPageShown(DIRECTION_RELOAD);
            if (currentChapter == null) return;
            if (null != viewHelper) {
                viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
            }
            onLoadFinished();
        }
    }

    /**
     * Worker-side end of goToPrevPage at a chapter start: shows the last page of the previous
     * chapter, or the cover placeholder when covers are on and no earlier chapter exists.
     */
    private void onBackwardChapterLoaded(final boolean forToCover, int type) {
        synchronized (currentChapterId) {
            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                if (forToCover) {
                    currentChapter = createPlaceholderChapter(null, 0);
                } else {
                    Chapter chapter = getChapter(currentChapterEntity, DIRECTION_PREV);
                    if (null == viewHelper || chapter == null || currentChapterId.get() != chapter.chapterId) {
                        if (null != viewHelper) {
                            viewHelper.onLoadEnd();
                        }
                        return;
                    }
                    currentChapter = chapter;
                }
            } else {
                Chapter chapter = getChapter(currentChapterEntity, DIRECTION_PREV);
                if (null == viewHelper || chapter == null || currentChapterId.get() != chapter.chapterId) {
                    if (null != viewHelper) {
                        viewHelper.onLoadEnd();
                    }
                    return;
                }
                currentChapter = chapter;
            }

            // Returns without drawing when getPageCount is below 1, or when getPageCount - 1 is
            // larger than the size of the page list.
            if ((currentChapter.getPageCount() < 1 || currentChapter.getPageCount() - 1 > currentChapter.getPages().size())) {
                return;
            }
            // getPageCount - 1 is the list index of the last page, so a backward turn lands on the
            // end of the previous chapter.
            currentPage = currentChapter.getPages().get(currentChapter.getPageCount() - 1);
            if (null != drawCanvas && null != currentPage) {
                currentPage.draw(drawCanvas, true, 0);
            }
            if (null != viewHelper) {
                viewHelper.invalidate();
                viewHelper.onLoadEnd();
            }
            // The turn is reported as DIRECTION_PREV with the caller's type.
            onPageChangedWithType(DIRECTION_PREV, type);
            if (null != viewHelper) {
                if (null == currentChapter) return;
                viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
                onLoadFinished();
            }
        }
    }

    /**
     * Places a chapter comment view on the chapter with chapterId, which may be the current or the
     * previous chapter. Working back from the end, it finds the last comment page or the last page
     * with lines. A comment page just takes the view; a text page takes it when the space under
     * its last line is taller than the view, and otherwise a new comment page is inserted right
     * after it. Both canvases are then redrawn.
     */
    private void onRefreshChapterComment(int chapterId, View commentView) {
        Chapter chapter = currentChapter;
        if (chapter == null) {
            return;
        }
        // The comment may belong to the previous chapter, the one still on backCanvas during a
        // turn; any other id is ignored.
        if (chapter.chapterId != chapterId) {
            chapter = previousChapter;
            if (chapter == null || chapter.chapterId != chapterId) {
                chapter = null;
            }
        }
        if (chapter == null) {
            return;
        }
        LogUtils.d("章评", "chapter id: " + chapter.getTitle());
        List<Page> pages = chapter.getPages();
        if (CollectionUtils.isEmpty(pages)) {
            return;
        }
        List<Page> newPages = new ArrayList<>();
        // Searches from the end for the chapter-end page: the last page of type 9 or with lines.
        int index = CollectionUtils.size(pages) - 1;
        while (index >= 0) {
            Page page = pages.get(index);
            if (page == null || page.getDrawHelper() == null
                    || (page.pageType != ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT && CollectionUtils.size(page.lines) <= 0)) {
                index--;
                continue;
            }
            if (page.pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                page.setCommentView(commentView);
            } else if (CollectionUtils.size(page.lines) > 0) {
                // Space left is view height minus the bottom of the last line, the bottom padding
                // and the banner height; for example 2000 - 1500 - 40 - 150 leaves 310 px, enough
                // for a 300 px comment view.
                float lastLineBottomY = calcLinesHeight(page.lines, isChapterFree(currentChapterEntity));
                float leftHeight = viewHeight - lastLineBottomY - verticalPadding - getBannerHeight();
                LogUtils.d("章评", "refresh leftAvailableHeight: " + leftHeight);
                LogUtils.d("章评", "refresh start y: " + lastLineBottomY);
                LogUtils.d("章评", "refresh comment view: " + commentView.getMeasuredHeight());
                if (leftHeight > commentView.getMeasuredHeight()) {
                    page.setCommentView(commentView);
                } else {
                    // The view is taken off the text page before the new comment page is made for
                    // it.
                    page.setCommentView(null);
                    // The comment page starts and ends at the text page's end offset, so it holds
                    // no text offsets of its own.
                    Page commentPage = new ChapterEndCommentPage(null, page.endOffset, page.endOffset, 0.0F, 1, 1, 1, viewWidth, viewHeight, chapterId, bookId, chapter.seqId);
                    commentPage.setCommentView(commentView);
                    newPages.addAll(pages);
                    // newPages is a full copy of pages, so index + 1 is the position right after
                    // the text page.
                    newPages.add(index + 1, commentPage);
                }
            }
            if (CollectionUtils.isNotEmpty(newPages)) {
                chapter.replacePages(newPages, this);
            }
            // Only the first matching page found from the end is handled.
            break;
        }
        if (null != previousPage && null != backCanvas) {
            previousPage.draw(backCanvas, false, 0);
        }
        if (null != drawCanvas && null != currentPage) {
            currentPage.draw(drawCanvas, true, 0);
        }
        viewHelper.invalidate();
    }

    /**
     * Runs on an io thread from clearChapterCache: stops the chapter loader first, deletes each
     * chapter's cache, then removes the stored contents of the same ids in one database call. It
     * emits TRUE once the database step returns.
     */
    private Observable<Boolean> deleteChapterCaches(List<Integer> chapterIds) throws Exception {
        if (CollectionUtils.isNotEmpty(chapterIds)) {
            stopChapterLoader();
            List<Integer> inDb = new ArrayList<>();
            for (Integer id : chapterIds) {
                // Each id is collected before its cache is deleted, so an id whose cache
                // deletion fails still has its database content removed, and the loop goes on
                // with the remaining ids.
                inDb.add(id);
                try {
                    ChapterLoader.deleteChapterCache(bookId, id);
                } catch (Throwable e) {
                }
            }
            BookDbRepository bookDbRepository = BookDbRepository.getInstance();
            // inDb holds every id from the input, since each is added before its cache deletion is
            // tried.
            bookDbRepository.deleteChapterContents(bookId, inDb);
            bookDbRepository.close();
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Runs on the main thread; clears loadDisposable and runs the callback. When loadDisposable
     * was already cleared, for instance by release, the callback is skipped.
     */
    private void onCachesDeleted(Runnable successCall, Boolean deleted) throws Exception {
        if (loadDisposable != null) {
            loadDisposable = null;
            if (null != successCall) {
                successCall.run();
            }
        }
    }

    /**
     * The error path does the same as success, so the caller's callback runs after a failed clear
     * as well.
     */
    private void onCacheDeleteError(Runnable successCall, Throwable throwable) throws Exception {
        if (loadDisposable != null) {
            loadDisposable = null;
            if (null != successCall) {
                successCall.run();
            }
        }
    }

    /**
     * Redraws only the bookmark layer of the visible page and invalidates that part; posted by
     * highlightRange when no animation is asked for.
     */
    private void refreshHighlightRect() {
        if (null == drawCanvas) {
            return;
        }
        Rect invalidRect = currentPage.drawCoverBitmap(drawCanvas);
        viewHelper.invalidatePage(currentPage.getChapterId(), invalidRect);
    }

    /**
     * Each frame redraws the mark bitmap shifted by the animated value and invalidates only that
     * rect; when the page, paint or canvas is gone the animation is ended.
     */
    private void onHighlightAnimate(ValueAnimator animator) {
        if (currentPage != null && textPaint != null && drawCanvas != null) {
            int transY = (Integer) animator.getAnimatedValue();
            Rect invalidRect = currentPage.drawBitmap(drawCanvas, transY);
            viewHelper.invalidatePage(currentPage.getChapterId(), invalidRect);
            return;
        }
        animator.end();
    }

    /**
     * Slides the mark upward from 0 to minus its own height over 200 ms; highlightRange checks
     * readerMarkBitmap before posting this.
     */
    private void startHighlightAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, -readerMarkBitmap.getHeight());
        animator.setDuration(200L);
        animator.addUpdateListener(this::onHighlightAnimate);
        animator.start();
    }

    /**
     * Gap between title lines, from updateTextMetrics.
     */
    @Override
    public float getTitleLineSpacing() {
        return titleLineGap;
    }

    /**
     * Used by pages through getPaint; its size, typeface and colour are set later by
     * applyTextPaint.
     */
    public final void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
    }

    /**
     * Stores the battery values and posts the redraw to the main thread. Without a draw canvas,
     * before layout or after release, nothing is stored.
     */
    public void updateBattery(int level, int scale, boolean isCharging) {
        if (drawCanvas == null) {
            return;
        }
        if (batteryInfo == null) {
            batteryInfo = new BatteryInfo();
        }
        batteryInfo.level = level;
        batteryInfo.scale = scale;
        batteryInfo.charging = isCharging;
        mainHandler.post(this::updateBatteryView);
    }

    /**
     * Gap after the last line of a paragraph, from updateTextMetrics.
     */
    @Override
    public float getParagraphSpacing() {
        return paragraphEndGap;
    }

    /**
     * Adds the mark to the current chapter; the bookmark layer is redrawn only when the mark's
     * offset lies within the visible page's [startOffset, endOffset].
     */
    public void addBookMarkToPage(BookMarkEntity bookMarkEntity) {
        if (null == bookMarkEntity || null == viewHelper) {
            return;
        }
        if (null != currentChapter) {
            currentChapter.addBookMark(bookMarkEntity);
            if (null != currentPage) {
                if (bookMarkEntity.chapter_offset >= currentPage.startOffset
                        && bookMarkEntity.chapter_offset <= currentPage.endOffset
                        && null != drawCanvas) {
                    Rect invalidRect = currentPage.drawCoverBitmap(drawCanvas);
                    if (null != invalidRect)
                        viewHelper.invalidatePage(currentPage.getChapterId(), invalidRect);
                }
            }
        }
    }

    /**
     * Footer text paint, handed out by getFooterPaint.
     */
    public final void initFooterPaint() {
        footerPaint = new Paint();
        footerPaint.setAntiAlias(true);
    }

    /**
     * Takes a fresh catalogue: updates the seq range, lets the current chapter relayout if needed
     * for the new max seq, swaps a current entity whose id is negative for the catalogue entry
     * with the same chapter_id, and on the first catalogue starts preloading the chapter after the
     * current one.
     */
    public void updateChapterList(VolumeAndChapterBean data) {
        if (data == null || CollectionUtils.isEmpty(data.getChapters()) || data.getChapters().get(0) == null) {
            return;
        }
        List<ChapterEntity> chapters = data.getChapters();
        // lastSeqId is still 0 only before any catalogue or seq range has been applied.
        boolean firstLoad = lastSeqId == 0;
        LogUtils.d("tagReaderOak", "up date chapterlist : " + firstSeqId + " - " + lastSeqId);
        ChapterEntity firstChapter = chapters.get(0);
        firstSeqId = firstChapter.getSeq_id();
        lastSeqId = chapters.get(chapters.size() - 1).getSeq_id();
        if (currentChapter != null) {
            currentChapter.setMinSeqId(firstSeqId);
            currentChapter.setMaxSeqId(lastSeqId);
            currentChapter.relayoutIfNeeded(this, lastSeqId);
        }
        // An entity with a negative id is replaced by the catalogue entry that has the same
        // chapter_id; when none matches it stays as it is.
        if (currentChapterEntity != null && currentChapterEntity.getId() < 0) {
            for (ChapterEntity entity : chapters) {
                if (currentChapterEntity.chapter_id == entity.chapter_id) {
                    currentChapterEntity = entity;
                    break;
                }
            }
        }
        if (chapterLoader != null && firstLoad) {
            if (currentChapter != null) {
                // Preloads the next seq: reading seq 4 preloads seq 5, and before any chapter is
                // built it preloads the one after the first catalogue entry.
                chapterLoader.preload(currentChapter.seqId + 1, currentChapter.chapterId);
            } else {
                chapterLoader.preload(firstChapter.getSeq_id() + 1, firstChapter.getChapter_id());
            }
        }
    }

    /**
     * Centres the footer in the top margin; verticalPadding 60 and a footer height of 20 give (60
     * - 20) / 2 = 20.
     */
    @Override
    public float getEdgeMargin() {
        return (getContentTop() - footerTextHeight) / 2.0F;
    }

    /**
     * Builds a one-page chapter whose page has type 7, which the rest of this class treats as the
     * cover page: touch checks, cover refresh and saveProgress all test for type 7. When the
     * entity has no positive id, or is null, the chapter takes the chapterId given.
     */
    public final Chapter createPlaceholderChapter(ChapterEntity dbChapter, int chapterId) {
        Chapter chapter = new Chapter(dbChapter, bookId, firstSeqId, lastSeqId, 2);
        if (chapter.chapterId < 1) {
            chapter.chapterId = chapterId;
        }
        // The page gets the chapterId argument, 0 in the calls in this class.
        Page page = new Page(null, 0, 0, 0.0F, 7, 1, 1, 1, viewWidth, viewHeight, chapterId, bookId, 0);
        page.setOffsetY(0.0F);
        List<Page> pages = new ArrayList<>();
        pages.add(page);
        chapter.replacePages(pages, this);
        return chapter;
    }

    /**
     * Recomputes text sizes, line heights, gaps and the content area from resources and
     * ReaderSetting; it runs on construction, in prepare and at the start of each buildChapter, so
     * a changed setting reaches the next layout.
     */
    public void initLayoutMetrics() {
        Resources resources = ReaderApplication.getInstance().getResources();
        horizontalPadding = resources.getDimension(R.dimen.reader_horizontal_padding);
        verticalPadding = resources.getDimension(R.dimen.reader_vertical_padding_new);
        int fontSize = ReaderSetting.getInstance().getFontSize();
        // bodyTextSize clamps the user size to 12 to 22 sp: 10 gives 12, 18 stays 18, 30 gives 22,
        // while contentTextSize keeps all 30.
        int limitedFontSize = 22;
        if (fontSize < 12) {
            limitedFontSize = 12;
        } else if (fontSize <= 22) {
            limitedFontSize = fontSize;
        }
        contentTextSize = ScreenUtils.sp2px(fontSize);
        bodyTextSize = ScreenUtils.sp2px(limitedFontSize);
        tipTextSize = ScreenUtils.sp2px(15.0F);
        footerTextSize = ScreenUtils.sp2px(13.0F);
        titleTextSize = ScreenUtils.sp2px(18.0F);
        centerTextSize = ScreenUtils.sp2px(15.0F);
        // Each applyLinePaint switches the shared linePaint to one style and the next line
        // measures it, so the order matters: descent and ascentOffset are read while style 8 is
        // set. linePaint is left in style 16 when this returns.
        applyLinePaint(12);
        boughtTitleLineHeight = getTextHeight(linePaint);
        applyLinePaint(5);
        titleLineHeight = getTextHeight(linePaint);
        applyLinePaint(8);
        boughtLineHeight = getTextHeight(linePaint);
        descent = getDescent(linePaint);
        ascentOffset = getAscentOffset(linePaint);
        applyLinePaint(1);
        normalLineHeight = getTextHeight(linePaint);
        applyLinePaint(16);
        footerTextHeight = getTextHeight(linePaint);
        footerDescent = getDescent(linePaint);
        statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // In full screen only the two vertical paddings are taken off, plus the status bar when
        // the view shows it; otherwise the status bar height is always taken off.
        if (ReaderSetting.getInstance().isFullScreen()) {
            contentHeight = viewHeight - verticalPadding * 2.0F;
            if (viewHelper != null && viewHelper.isShowStatusBar()) {
                contentHeight -= getStatusBarHeight();
            }
        } else {
            contentHeight = viewHeight - statusBarHeight - verticalPadding * 2.0F;
        }
        // The gaps depend on boughtTitleLineHeight and contentTextSize, so this must follow the
        // measurements above.
        updateTextMetrics();
        updateContentWidth(horizontalPadding);
        batteryBorderWidth = resources.getDimension(R.dimen.reader_board_battery_border_width);
        batteryWidth = ScreenUtils.dp2px(16.0F);
        batteryHeight = ScreenUtils.dp2px(8.0F);
    }

    /**
     * Takes the seq ids of the first and last entries and expects the list in seq order; a null or
     * empty list leaves the range unchanged.
     */
    public final void updateSeqRange(List<ChapterEntity> entities) {
        if (CollectionUtils.isNotEmpty(entities)) {
            firstSeqId = entities.get(0).seq_id;
            lastSeqId = entities.get(entities.size() - 1).seq_id;
        }
    }

    /**
     * Descent of the bought body style, measured in initLayoutMetrics.
     */
    @Override
    public float getContentTopOffset() {
        return descent;
    }

    /**
     * Builds a one-page chapter whose page has type -1 and shows the failure; failType is stored
     * on the page, negative codes are flagged separately, and the failure is reported. Codes used
     * in this class: 5 id missing from the catalogue, 6 no content or no build, -2 offline, -3
     * layout exception.
     */
    public final Chapter createErrorChapter(ChapterEntity dbChapter, int chapterId, int failType) {
        Chapter chapter = new Chapter(dbChapter, bookId, firstSeqId, lastSeqId, 3);
        if (chapter.chapterId < 1) {
            chapter.chapterId = chapterId;
        }
        Page page = new Page(null, 0, 0, 0.0F, -1, 1, 1, 1, viewWidth, viewHeight, chapterId, bookId, 0);
        page.setFailCode(failType);
        page.setNegativeFailType(failType < 0);
        page.setOffsetY(0.0F);
        List<Page> pages = new ArrayList<>();
        pages.add(page);
        chapter.replacePages(pages, this);
        BookOpenErrorReportHelper.getInstance().reportChapterFail(viewHelper != null ? viewHelper.getExtSourceId() : null, bookId, chapterId, failType);
        return chapter;
    }

    /**
     * Measuring paint for layout; initLayoutMetrics and splitChapterPages switch its style through
     * applyLinePaint.
     */
    public final void initLinePaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setDither(true);
        linePaint.setSubpixelText(true);
    }

    /**
     * Posts the footer time redraw to the main thread; nothing happens without a draw canvas.
     */
    public void refreshFooter() {
        if (null == drawCanvas) {
            return;
        }
        mainHandler.post(this::refreshFooterRect);
    }

    /**
     * Gap after the last title line, from updateTextMetrics.
     */
    @Override
    public float getTitleParagraphSpacing() {
        return titleLastLineGap;
    }

    /**
     * Builds the one-page chapter of type 0 shown while a chapter loads; page turns draw it at
     * once and the worker replaces it when the real chapter is ready. A null entity gives chapter
     * id 0.
     */
    public final Chapter createChapterPage(ChapterEntity dbChapter) {
        Chapter chapter = new Chapter(dbChapter, bookId, firstSeqId, lastSeqId, 5);
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            Page page = new Page(null, 0, 0, 0.0F, 0, 1, 1, 1, viewWidth, viewHeight, dbChapter != null ? dbChapter.chapter_id : 0, bookId, 0);
            page.setOffsetY(0.0F);
            List<Page> pages = new ArrayList<>();
            pages.add(page);
            chapter.replacePages(pages, this);
        } else {
            Page page = new Page(null, 0, 0, 0.0F, 0, 1, 1, 1, viewWidth, viewHeight, dbChapter != null ? dbChapter.chapter_id : 0, bookId, 0);
            page.setOffsetY(0.0F);
            List<Page> pages = new ArrayList<>();
            pages.add(page);
            chapter.replacePages(pages, this);
        }
        return chapter;
    }

    /**
     * Reflects setBookNotFound; loadChapterAt and buildChapter read the same flag.
     */
    public boolean isBookNotFound() {
        return bookNotFound;
    }

    /**
     * Rebuilds the current chapter on the reader executor after reading settings changed, and
     * waits until it is drawn at the saved offset with refresh source 1.
     */
    public void reloadReadSetting() {
        LogUtils.d("updateReadSetting", "data: ");
        ReadThreadUtil.getInstance().getExecutor().execute(() -> {
            synchronized (currentChapterId) {
                if (currentChapterEntity == null || viewHelper == null) {
                    return;
                }
                // The wanted id and the loader are set back to the entity's id before the build,
                // since the rebuilt chapter is compared with currentChapterId below.
                currentChapterId.set(currentChapterEntity.chapter_id);
                chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
                currentChapterEntity = viewHelper.getChapterById(currentChapterId.get());
                Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
                if (chapter == null || currentChapterId.get() != chapter.chapterId) return;
                currentChapter = chapter;
                // A status still pointing at another chapter is moved to the start of this one.
                if (readStatus.chapter_id != chapter.chapterId) {
                    readStatus.chapter_id = chapter.chapterId;
                    readStatus.chapter_offset = 0;
                    readStatus.chapter_name = currentChapterEntity.name;
                }
                loading.set(true);
                applyChapter(currentChapter, 1);
                // Blocks the executor thread until onDrawEnd or applyChapter clears loading.
                while (loading.get()) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException ignored) {
                    }
                }
                viewHelper.onLoadEnd();
                viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
                onLoadFinished();
            }
        });
    }

    /**
     * Switches the shared textPaint to the requested style and returns it, so the caller should
     * draw with it before asking for another style.
     */
    @Override
    public Paint getPaint(int type) {
        applyTextPaint(type);
        return textPaint;
    }

    /**
     * One page of type 5 for a book that can no longer be loaded; hideBookInfo is passed to the
     * page, and the chapter takes chapterId when the entity has no positive id.
     */
    public final Chapter createHiddenInfoChapter(ChapterEntity dbChapter, int chapterId, boolean hideBookInfo) {
        Chapter chapter = new Chapter(dbChapter, bookId, firstSeqId, lastSeqId, 4);
        if (chapter.chapterId < 1) {
            chapter.chapterId = chapterId;
        }
        Page page = new Page(null, 0, 0, 0.0F, 5, 1, 1, 1, viewWidth, viewHeight, chapterId, bookId, 0);
        page.setHideBookInfo(hideBookInfo);
        page.setOffsetY(0.0F);
        List<Page> pages = new ArrayList<>();
        pages.add(page);
        chapter.replacePages(pages, this);
        return chapter;
    }

    /**
     * Decides whether a chapter is laid out in full, with bought line styles, the comment view,
     * ads and the banner, or as a single preview page in splitChapterPages. True when the chapter
     * is unlocked, when the buy kind is "point2ad", or when auto authorization is on. For
     * "ad2point" books it is also true when the user is logged in, ad unlocking is off, or the
     * stored flag mmkv_common_key_young_type is set. A null chapter or missing book detail gives
     * false.
     */
    public final boolean isChapterFree(ChapterEntity chapter) {
        if (chapter == null) {
            return false;
        }
        if (chapter.unlocked == 1) {
            return true;
        }
        if (bookDetail == null) {
            return false;
        }
        if ("point2ad".equals(bookDetail.getBuy_kind())) {
            return true;
        }
        if (AuthAutoBeanUtil.isAutoAuthorized()) {
            return true;
        }
        boolean mmkvLockBookIsYoungState = MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false);
        return (UserAccountUtils.isLogin() || !AdConfigHelper.getInstance().isAdUnlockEnabled() || mmkvLockBookIsYoungState)
                && "ad2point".equals(bookDetail.getBuy_kind());
    }

    /**
     * Posts the bookmark redraw to the main thread; both canvases must exist.
     */
    public void refreshBookmarkRects() {
        if (null == drawCanvas || null == backCanvas) {
            return;
        }
        mainHandler.post(this::refreshBookmarkRect);
    }

    @Override
    public float getBatteryHeight() {
        return batteryHeight;
    }

    /**
     * Gaps come from ReaderSetting for the stored line-space level; the body gap and the
     * paragraph-end gap differ only by the last argument.
     */
    public final void updateTextMetrics() {
        int level = ReaderSetting.getInstance().getLineSpace();
        titleLineGap = ReaderSetting.getInstance().getLineSpacing(boughtTitleLineHeight, level, true);
        titleLastLineGap = titleLineGap + boughtTitleLineHeight;
        lineGap = ReaderSetting.getInstance().getLineSpacing(contentTextSize, level, true);
        paragraphEndGap = ReaderSetting.getInstance().getLineSpacing(contentTextSize, level, false);
    }

    /**
     * With covers on, chapter id 0 still has the cover before it; without covers an id of 0 or
     * below, or no entity, means nothing comes before.
     */
    public boolean hasPreviousPage() {
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            return currentChapterId.get() >= 0;
        }
        return !(currentChapterId.get() <= 0 || null == currentChapterEntity);
    }

    /**
     * Created lazily so a page can draw the battery before the first update arrives.
     */
    @Override
    public BatteryInfo getBatteryInfo() {
        if (batteryInfo == null) {
            batteryInfo = new BatteryInfo();
        }
        return batteryInfo;
    }

    /**
     * Undoes a cancelled turn: swaps current and previous page and, when the restored page belongs
     * to another chapter, swaps the two chapters and updates the progress bar. currentChapterId
     * and the loader are then pointed back at the restored chapter.
     */
    @MainThread
    public void restorePreviousPage() {
        if (drawCanvas == null || backCanvas == null || viewHelper == null) {
            return;
        }
        Page shownPage = currentPage;
        Page hiddenPage = previousPage;
        currentPage = hiddenPage;
        previousPage = shownPage;
        if (hiddenPage != null && currentChapter != null) {
            int pageChapterId = hiddenPage.getChapterId();
            Chapter shownChapter = currentChapter;
            if (pageChapterId != shownChapter.chapterId) {
                Chapter chapter = currentChapter = previousChapter;
                previousChapter = shownChapter;
                viewHelper.updateChapterProgress(chapter.seqId, lastSeqId);
            }
            if (currentChapter != null) {
                currentChapterId.set(currentChapter.chapterId);
                if (chapterLoader != null) {
                    chapterLoader.setCurrentChapterId(currentChapter.chapterId);
                }
            } else if (currentChapterEntity != null) {
                currentChapterId.set(currentChapterEntity.chapter_id);
                if (chapterLoader != null) {
                    chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
                }
            }
            // A type 0 loading page is not redrawn; other pages are drawn with source 3 and
            // reported as DIRECTION_NONE.
            if (currentPage != null && currentPage.pageType != 0 && drawCanvas != null) {
                currentPage.draw(drawCanvas, false, 3);
                viewHelper.invalidate();
                viewHelper.onLoadEnd();
                onPageShown(DIRECTION_NONE);
            }
            return;
        }
        LogUtils.d("Book", "current page and chapter are null");
    }

    /**
     * True when the text holds the chapter-name marker anywhere; "{chapter_name:One}" matches,
     * while "One" and "{chapter_name:}" do not. The pattern is compiled on each call.
     */
    public final boolean isChapterNameLine(String content) {
        if (content == null) {
            return false;
        }
        return Pattern.compile(CHAPTER_NAME_REGEX).matcher(content).find();
    }

    /**
     * Width 1080, margin 48 and paddingRight 0 give 1080 - 96 - 0 = 984.
     */
    public final void updateContentWidth(float originalMargin) {
        contentWidth = viewWidth - originalMargin * 2.0F - paddingRight;
    }

    /**
     * The book's buy kind, passed to ChapterLoader and tested by isChapterFree and
     * isPaidOrUnlocked; an empty string before a detail arrives.
     */
    @Override
    public String getChargeMode() {
        if (null != bookDetail) {
            return bookDetail.getBuy_kind();
        }
        return "";
    }

    /**
     * Drops queued worker tasks, starts a new worker thread when the old one has quit, then queues
     * the rebuild; the runnable's constructor syncs the chapter ids on the calling thread before
     * the post.
     */
    public void changeFontSize() {
        workHandler.removeCallbacksAndMessages(null);
        if (!workHandler.getLooper().getThread().isAlive()) {
            HandlerThread workThread = new HandlerThread("book_work_handler");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        workHandler.post(new ChangeFontSizeRunnable());
    }

    /**
     * The assist hit tests in this class apply only on the cover page, type 7, and a null page is
     * no hit.
     */
    public boolean isCardTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistCard(touchX, touchY);
    }

    /**
     * No mark on error (-1), loading (0) or cover (7) pages. A page starting at offset 0 that
     * holds text is stored at offset 1, so a page spanning 0 to 420 gives chapter_offset 1.
     */
    public BookMarkEntity createBookMark() {
        if (null == viewHelper || null == currentChapter || null == currentPage || currentPage.getPageType() == -1
                || currentPage.getPageType() == 0 || currentPage.getPageType() == 7) {
            return null;
        }
        BookMarkEntity bookMarkEntity = new BookMarkEntity();
        bookMarkEntity.book_id = bookId;
        bookMarkEntity.chapter_id = currentChapter.chapterId;
        int offset = currentPage.startOffset;
        if (offset == 0 && currentPage.endOffset > offset) {
            offset = 1;
        }
        bookMarkEntity.chapter_offset = offset;
        bookMarkEntity.chapter_name = currentChapter.getTitle();
        bookMarkEntity.content = currentPage.getPreviewText();
        return bookMarkEntity;
    }

    @Override
    public Bitmap getBookmarkBitmap() {
        return readerMarkBitmap;
    }

    /**
     * Cover-page hit test; any other page type gives false.
     */
    public boolean isLinkTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistLink(touchX, touchY);
    }

    /**
     * Moves to the next catalogue entry: shows its loading page at once, keeping the old page on
     * backCanvas for the turn, then builds the real chapter on the reader executor in
     * onChapterLoaded. chapterLoader must already exist.
     */
    public void loadNextChapter() {
        if (null == viewHelper)
            return;
        hidePending();
        currentChapterEntity = loadNextChapterEntity();
        if (currentChapterEntity == null) {
            if (viewHelper != null) {
                viewHelper.onLoadEnd();
            }
            return;
        }
        currentChapterId.set(currentChapterEntity.chapter_id);
        chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
        // Frees the chapter that is about to leave previousChapter, unless it is the one still
        // shown, before the slots shift.
        releasePreviousChapter();
        previousChapter = currentChapter;
        previousPage = currentPage;
        currentChapter = createChapterPage(currentChapterEntity);
        currentPage = currentChapter.getPages().get(0);
        if (null != previousPage && null != backCanvas) {
            previousPage.draw(backCanvas, false, 0);
        }
        if (null != drawCanvas) {
            currentPage.draw(drawCanvas, true, 0);
        }
        viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutor().execute(this::onChapterLoaded);
    }

    /**
     * Title line height in the bought or normal style, both measured in initLayoutMetrics.
     */
    @Override
    public float getTitleTextHeight(boolean isBought) {
        if (isBought) {
            return boughtTitleLineHeight;
        }
        return titleLineHeight;
    }

    /**
     * Redraws a shown cover page once all three local image paths are set, including an empty path
     * after a failed download; the Glide listeners call it.
     */
    public final void refreshCoverPage() {
        if (bookDetail != null && bookDetail.getLocalSenderPath() != null && bookDetail.getLocalCoverPath() != null
                && bookDetail.getLocalAuthorPath() != null) {
            if (currentPage != null && 7 == currentPage.pageType) {
                refreshPage();
            }
        }
    }

    /**
     * Cover-page hit test; any other page type gives false.
     */
    public boolean isTagTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistTag(touchX, touchY);
    }

    public void turnToNextPage() {
        turnToNextPage(0);
    }

    @Override
    public BannerHighTipsView getBannerView() {
        return viewHelper.getBannerView();
    }

    /**
     * Reports a change once: the new state is stored, so the next call gives false until the login
     * changes again.
     */
    public boolean isUserAccountChanged() {
        Boolean newLoginState = UserAccountUtils.isLogin();
        if (newLoginState.equals(lastLoggedIn)) {
            return false;
        }
        lastLoggedIn = newLoginState;
        return true;
    }

    /**
     * Unlike most hit tests here, this one applies to any page type.
     */
    public boolean isBannerTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchAssistBanner(touchX, touchY);
    }

    public void turnToNextPage(final int type) {
        goToNextPage(type);
    }

    @Override
    public View getBoughtTagView() {
        return viewHelper.getBoughtView();
    }

    /**
     * Cancels the loader's work; deleteChapterCaches calls it before deleting caches.
     */
    public void stopChapterLoader() {
        if (null != chapterLoader) {
            chapterLoader.cancel();
        }
    }

    /**
     * Cover-page hit test; any other page type gives false.
     */
    public boolean isHintTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistHint(touchX, touchY);
    }

    /**
     * Turns one page forward. pageIndex is 1-based here: page 3 of 5 sits at list index 2, so the
     * next page is at list index pageIndex, and pageIndex equal to pageCount is the chapter's last
     * page. At that end it shows the next chapter's loading page and finishes on the reader
     * executor.
     */
    public void goToNextPage(final int type) {
        if (!canGoNext())
            return;
        lastDirection = DIRECTION_NEXT;
        int pageCount = currentPage.pageCount;
        int pageIndex = currentPage.pageIndex;
        if (pageIndex >= pageCount) {
            // reach end
            hidePending();
            if (viewHelper != null) {
                viewHelper.onLoadStart();
            }
            // The entity is replaced before the null check, so a failed lookup leaves
            // currentChapterEntity null.
            currentChapterEntity = loadNextChapterEntity();
            if (currentChapterEntity == null) {
                LogUtils.d("Book", "has next chapter, but can't get " + bookId + "||" + currentChapter.chapterId);
                if (viewHelper != null) {
                    viewHelper.onLoadEnd();
                }
                return;
            }
            currentChapterId.set(currentChapterEntity.chapter_id);
            if (null != chapterLoader) {
                chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
            }
            releasePreviousChapter();
            previousChapter = currentChapter;
            previousPage = currentPage;
            currentChapter = createChapterPage(currentChapterEntity);
            currentPage = currentChapter.getPages().get(0);

            if (null != previousPage && null != backCanvas) {
                previousPage.draw(backCanvas, false, 0);
            }
            if (null != drawCanvas && null != currentPage) {
                currentPage.draw(drawCanvas, true, 0);
            }
            // The loading page has no lines, so the loading indicator stays up until the worker
            // finishes.
            if (null == currentPage || null == currentPage.lines) {
                if (null != viewHelper) {
                    viewHelper.onLoadStart();
                }
            }
            if (null != viewHelper) {
                viewHelper.invalidate();
            }
            // type travels to onForwardChapterLoaded and on to the page-view report.
            ReadThreadUtil.getInstance().getExecutor().execute(() -> onForwardChapterLoaded(type));
            return;
        }

        // no need to load new chapter, just move out current
        previousPage = currentPage;
        // The index check keeps a page list that was replaced in the meantime from being read past
        // its end.
        if (pageIndex >= 0 && pageIndex <= currentChapter.getPages().size() - 1) {
            if (currentPage.pageIndex >= 0 && currentPage.pageIndex < currentChapter.getPages().size()) {
                currentPage = currentChapter.getPages().get(currentPage.pageIndex);
            }
            if (null != backCanvas && previousPage != null) {
                previousPage.draw(backCanvas, false, 0);
            }
            if (null != drawCanvas && currentPage != null) {
                currentPage.draw(drawCanvas, true, 0);
            }
            viewHelper.invalidate();
            onPageChangedWithType(DIRECTION_NEXT, type);
        }
    }

    @Override
    public void loadRecommendPage(ChapterEndRecommendPage chapterEndRecommendPage, int top, int bottom) {
        viewHelper.loadRecommendPage(chapterEndRecommendPage, top, bottom);
    }

    /**
     * Applies to any page type; a null page gives false.
     */
    public boolean isRecommendViewTouched(Page page, float touchX, float touchY) {
        return page != null && page.isTouchRecommendView(touchX, touchY);
    }

    /**
     * Index of the paragraph comment badge under the touch, or -1 for none or for a null page.
     */
    public int getCommentIndexAt(Page page, float touchX, float touchY) {
        if (null == page) {
            return -1;
        }
        return page.getCommentAt(touchX, touchY);
    }

    @Override
    public List<ComicPurchaseBean> getPurchaseList() {
        return viewHelper.getPurchaseList();
    }

    public boolean isFixRetryTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchFixRetry(touchX, touchY);
    }

    public boolean isBoughtViewTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchBoughtView(touchX, touchY);
    }

    /**
     * Returns the assist item under the touch on a cover page, or Boolean.FALSE on any other page,
     * so callers must check the type.
     */
    public Object getAssistItemAt(Page page, float x, float y) {
        if (page != null && page.pageType == 7) {
            return page.getAssistItemAt(x, y);
        }
        return Boolean.FALSE;
    }

    /**
     * Body line height in the bought or normal style, both measured in initLayoutMetrics.
     */
    @Override
    public float getContentTextHeight(boolean isBought) {
        if (isBought) {
            return boughtLineHeight;
        }
        return normalLineHeight;
    }

    public boolean isRetryTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchRetry(touchX, touchY);
    }

    public boolean isCoverItemTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isCoverItemTouched(touchX, touchY);
    }

    /**
     * Relays out after the view was resized: fetches the new canvases, rebuilds the background and
     * the content area, rebuilds the current chapter unless the cover page is shown, and redraws
     * at the saved offset. Returns false when the size is unchanged or there is nothing to draw.
     */
    public boolean onViewSizeChanged() {
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (null == drawCanvas || null == backCanvas || viewHelper == null) {
                return false;
            }
        } else if (null == drawCanvas || null == backCanvas || currentChapterEntity == null || viewHelper == null) {
            return false;
        }
        int width = viewHelper.getViewWidth();
        int height = viewHelper.getViewHeight();
        // Same size means nothing to do; this also keeps repeated layout passes from rebuilding
        // the chapter.
        if (width == viewWidth && height == viewHeight) {
            return false;
        }

        viewWidth = width;
        viewHeight = height;
        drawCanvas = viewHelper.getDrawCanvas();
        backCanvas = viewHelper.getBackCanvas();
        if (null != backgroundBitmap && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        reloadBackground(false);
        // refresh internal paddings and line paddings
        if (ReaderSetting.getInstance().isFullScreen()) {
            contentHeight = viewHeight - verticalPadding * 2.0F;
        } else {
            // Outside full screen 25 dp are reserved at the top; the status bar, when the view
            // shows it, is taken off below in both modes.
            contentHeight = viewHeight - ScreenUtils.dp2px(25.0F) - verticalPadding * 2.0F;
        }
        if (viewHelper.isShowStatusBar()) {
            contentHeight -= getStatusBarHeight();
        }
        updateContentWidth(horizontalPadding);
        // A shown cover page is redrawn as it is; any other page needs its chapter rebuilt for the
        // new size.
        if (!ReaderSetting.getInstance().isShowCover(bookId) || getCurrentPage() == null || getCurrentPage().pageType != 7) {
            if (null != currentChapterEntity && currentChapterEntity.chapter_id > 0) {
                currentChapterId.get();
            }
            // reload content chapter if needed
            if (null == currentChapterEntity) {
                LogUtils.info("open", "onViewSizeChanged  currentDbChapter null");
                return false;
            }
            Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
            if (chapter == null || chapter.chapterId != currentChapterId.get()) {
                return false;
            }
            currentChapter = chapter;
        }
        // Blocks the calling thread until onDrawEnd clears loading or applyChapter draws nothing.
        loading.set(true);
        applyChapter(currentChapter, 0);
        viewHelper.onLoadEnd();
        while (loading.get()) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
            }
        }
        onPageShown(DIRECTION_NONE);
        return true;
    }

    @Override
    public void setChapterEndArea(float startY, float leftAvailableHeight, boolean isShowCEBannerAd, Page page) {
        viewHelper.updateLayout(startY, leftAvailableHeight, isShowCEBannerAd, page);
    }

    public boolean isErrorActionTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchSettingNet(touchX, touchY);
    }

    public boolean isAssistMarkTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistMark(touchX, touchY);
    }

    /**
     * Plain jump to a chapter, with no position code or source item.
     */
    public void loadChapter(ChapterEntity dbChapter, boolean resetProgress, int direction) {
        loadChapterWithPos(dbChapter, resetProgress, direction, null, null);
    }

    @Override
    public GoldTaskView getGoldTaskView() {
        return viewHelper.getGoldTaskView();
    }

    public boolean isRecommendBookVisible(Page page, float touchX, float touchY) {
        return page != null && page.hasRecommendBookAt(touchX, touchY);
    }

    public boolean isRecommendRectTouched(Page page, float touchX, float touchY) {
        return page != null && page.isTouchRecommendButton(touchX, touchY);
    }

    /**
     * Jumps to a chapter, optionally with a position code and source item, and builds it on the
     * reader executor. Before loadChapterAt has created readStatus it opens that chapter through
     * loadChapterAt at offset 0 instead.
     */
    public void loadChapterWithPos(ChapterEntity dbChapter, final boolean resetProgress, final int direction, final String posCode,
            final String fromItemCode) {
        if (null == dbChapter || null == viewHelper)
            return;
        if (null == readStatus) {
            loadChapterAt(dbChapter.chapter_id, 0, false, false, false);
            return;
        }
        viewHelper.onLoadStart();
        // The id is set before the work is queued, so a worker still building another chapter
        // discards its result.
        currentChapterId.set(dbChapter.chapter_id);
        chapterLoader.setCurrentChapterId(dbChapter.chapter_id);
        ReadThreadUtil.getInstance().getExecutor().execute(() -> onDirectedChapterLoaded(direction, posCode, fromItemCode, resetProgress));
    }

    public Paint getFooterPaint() {
        return footerPaint;
    }

    /**
     * Frees what the Book holds: loader, pending work, chapter ads, chapters and bitmaps. The
     * canvases become null, so later drawing requests do nothing, and the worker looper is quit
     * unless it is the main looper.
     */
    public void release() {
        if (chapterLoader != null) {
            chapterLoader.release();
        }
        bookDetail = null;
        if (loadDisposable != null) {
            if (!loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
            loadDisposable = null;
        }
        // The shared worker handler is emptied and its looper quit; changeFontSize and
        // setPaddingRight start a new thread if they are called afterwards.
        workHandler.removeCallbacksAndMessages(null);
        Looper looper = workHandler.getLooper();
        if (Looper.getMainLooper() != looper) {
            looper.quit();
        }
        mainHandler.removeCallbacksAndMessages(null);
        drawCanvas = null;
        backCanvas = null;
        if (currentChapter != null) {
            ReaderAssistHelper helper = getAssistHelper();
            if (null != helper) {
                helper.removeChapterAd(currentChapter.chapterId);
            }
            currentChapter.release();
        }
        if (previousChapter != null) {
            ReaderAssistHelper helper = getAssistHelper();
            if (null != helper) {
                helper.removeChapterAd(previousChapter.chapterId);
            }
            previousChapter.release();
        }
        if (null != backgroundBitmap && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        // The bookmark bitmap is recycled here, so highlightRange stops at its isRecycled check
        // afterwards.
        if (null != readerMarkBitmap) {
            readerMarkBitmap.recycle();
        }
        readerMarkBitmap = null;
    }

    public boolean isAssistFlagTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistFlag(touchX, touchY);
    }

    /**
     * Opens the book. Paints the background at once, then on the reader executor, under the
     * chapter-id lock: loads or creates readStatus, makes a new ChapterLoader, chooses the chapter
     * from the forced id, the saved status, the server's status, the first chapter or the cover,
     * reads the catalogue range, builds and shows the chapter, and reports progress with
     * totalChapterCount as the total.
     */
    public void loadChapterAt(final int chapterId, final int chapterOffset, final boolean forceToChapter,
            final boolean forceJumpOverCover, final boolean forceToCover) {
        if (null != drawCanvas) {
            drawCanvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, null);
        }
        viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutor().execute(() -> {
            LogUtils.d("tagReaderOak", "11111start ---> " + Thread.currentThread());
            synchronized (currentChapterId) {
                viewHelper.onLoadStart();
                // A book flagged as not found shows the hidden-info page, reports it and stops.
                if (bookNotFound) {
                    currentChapter = createHiddenInfoChapter(null, chapterId, true);
                    viewHelper.setContentLoaded(false);
                    applyChapter(currentChapter, 0);
                    viewHelper.setReady(true);
                    viewHelper.onLoadEnd();
                    BookOpenErrorReportHelper.getInstance().reportBookNotFound(viewHelper.getExtSourceId(), bookId, chapterId);
                    return;
                }

                UserDbRepository userDbRepository = UserDbRepository.getInstance();
                readStatus = userDbRepository.getReadStatus(bookId);
                userDbRepository.close();
                if (readStatus == null) {
                    readStatus = new BookReadStatusEntity();
                    readStatus.book_id = bookId;
                }
                chapterLoader = new ChapterLoader(bookId, true);
                // A forced valid id overrides the saved chapter; the saved offset is kept only for
                // the same chapter, and a positive chapterOffset replaces it. Saved chapter 12 at
                // 300 with forced 15 at 0 gives chapter 15 at offset 0.
                if (chapterId > 0 && forceToChapter) {
                    if (readStatus.chapter_id != chapterId) {
                        readStatus.chapter_offset = 0;
                    }
                    readStatus.chapter_id = chapterId;
                    if (chapterOffset > 0) {
                        readStatus.chapter_offset = chapterOffset;
                    }
                    currentChapterId.set(chapterId);
                    chapterLoader.setCurrentChapterId(chapterId);
                } else if (chapterId > 0) {
                    if (readStatus.chapter_id <= 0) {
                        readStatus.chapter_id = chapterId;
                        readStatus.chapter_offset = Math.max(chapterOffset, 0);
                    }
                    currentChapterId.set(readStatus.chapter_id);
                    chapterLoader.setCurrentChapterId(readStatus.chapter_id);
                } else if (readStatus.chapter_id > 0) {
                    currentChapterId.set(readStatus.chapter_id);
                    chapterLoader.setCurrentChapterId(readStatus.chapter_id);
                }
                // Still no chapter: ask the server for the stored position, synchronously on this
                // executor thread.
                if (readStatus != null && readStatus.chapter_id == 0) {
                    BookReadStatusEntity bookReadStatusEntity = ReaderRepository.getInstance().fetchBookReadStatusSync(bookId);
                    if (bookReadStatusEntity != null && bookReadStatusEntity.chapter_id > 0) {
                        readStatus.chapter_id = bookReadStatusEntity.chapter_id;
                        readStatus.chapter_offset = Math.max(bookReadStatusEntity.chapter_offset, 0);
                        currentChapterId.set(readStatus.chapter_id);
                        chapterLoader.setCurrentChapterId(readStatus.chapter_id);
                    }
                }
                boolean coverShown = false;
                // coverShown is set only when the cover placeholder was shown; from here on
                // it selects the cover path.
                if (ReaderSetting.getInstance().isShowCover(bookId) && !forceJumpOverCover) {
                    // forceToCover rewinds to id 0, which is the cover's id.
                    if (forceToCover) {
                        currentChapterId.set(0);
                        chapterLoader.setCurrentChapterId(0);
                    }
                    if (currentChapterId.get() == 0) {
                        currentChapter = createPlaceholderChapter(null, 0);
                        viewHelper.setContentLoaded(true);
                        applyChapter(currentChapter, 0);
                        viewHelper.setReady(true);
                        viewHelper.onLoadEnd();
                        coverShown = true;
                    }
                }

                // The catalogue range is read even when the cover is shown, so the turn from the
                // cover to the first chapter has firstSeqId and lastSeqId.
                totalChapterCount = countBookChapters(bookId);
                if (totalChapterCount > 0) {
                    updateSeqRange(loadChapterEntities(bookId));
                    if (totalChapterCount > 0 && coverShown) {
                        chapterLoader.preloadFirstChapter();
                    }
                }

                // No saved chapter and no cover: open the first stored chapter, or a stub carrying
                // the current id when the database has none.
                if (readStatus.chapter_id <= 0 && !coverShown) {
                    BookDbRepository bookDbRepository = BookDbRepository.getInstance();
                    List<ChapterEntity> entities = bookDbRepository.getChapters(bookId);
                    bookDbRepository.close();
                    ChapterEntity firstChapter = CollectionUtils.isEmpty(entities) ? null : entities.get(0);
                    if (null == firstChapter) {
                        firstChapter = new ChapterEntity();
                        firstChapter.chapter_id = currentChapterId.get();
                        firstChapter.seq_id = firstSeqId;
                    }
                    currentChapterId.set(firstChapter.chapter_id);
                    chapterLoader.setCurrentChapterId(firstChapter.chapter_id);
                }

                if (!coverShown) {
                    // Entity lookup order: ViewHelper's catalogue, then the database, then a stub
                    // holding only the id and firstSeqId.
                    currentChapterEntity = viewHelper.getChapterById(currentChapterId.get());
                    if (currentChapterEntity == null) {
                        BookDbRepository bookDbRepository = BookDbRepository.getInstance();
                        currentChapterEntity = bookDbRepository.getChapter(bookId, currentChapterId.get());
                        bookDbRepository.close();
                    }
                    if (currentChapterEntity == null) {
                        currentChapterEntity = new ChapterEntity();
                        currentChapterEntity.chapter_id = currentChapterId.get();
                        currentChapterEntity.seq_id = firstSeqId;
                    }
                } else {
                    // The cover uses a stub entity with id and seq 0, from which
                    // loadNextChapterEntity later steps to the first chapter.
                    currentChapterEntity = new ChapterEntity();
                    currentChapterEntity.chapter_id = 0;
                    currentChapterEntity.seq_id = 0;
                }
                if (!coverShown) {
                    // Locking the same monitor again is allowed, since Java monitors are
                    // reentrant.
                    synchronized (currentChapterId) {
                        Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
                        if (chapter == null || currentChapterId.get() != chapter.chapterId) {
                            // Error code 6 is reported for the chapterId argument, which can
                            // differ from the id that was tried.
                            currentChapter = createErrorChapter(null, chapterId, 6);
                            viewHelper.setContentLoaded(false);
                            applyChapter(currentChapter, 0);
                            viewHelper.setReady(true);
                            viewHelper.onLoadEnd();
                            return;
                        }
                        // The entity takes the built chapter's title, id, seq and audio flag, so
                        // later next and previous lookups start from it.
                        currentChapterEntity.name = chapter.getTitle();
                        currentChapterEntity.chapter_id = chapter.chapterId;
                        currentChapterEntity.seq_id = chapter.seqId;
                        currentChapterEntity.is_audio_chapter = chapter.isAudioChapter() ? 1 : 0;
                        currentChapter = chapter;
                        applyChapter(chapter, 0);
                    }
                    viewHelper.setContentLoaded(true);
                    viewHelper.setReady(true);
                    viewHelper.onLoadEnd();
                } else {
                    viewHelper.setReady(true);
                    viewHelper.setContentLoaded(true);
                }
                if (currentChapter == null) return;
                // At open the progress bar total is the chapter count; the turn handlers pass
                // lastSeqId instead.
                viewHelper.updateChapterProgress(currentChapter.seqId, totalChapterCount);
                onPageShown(DIRECTION_RELOAD);
                onLoadFinished();
            }
        });
    }

    @Override
    public boolean isStatusBarConfigurable() {
        return status;
    }

    /**
     * Strips leading ASCII and ideographic spaces and puts two ideographic spaces in front, so "
     * He said" comes out with the two-space indent before "He said". A line of spaces only becomes
     * empty; buildSectionBean skips these two characters on a paragraph's first line.
     */
    public final String addIndent(String originalParagraph) {
        if (TextUtils.isEmpty(originalParagraph)) {
            return originalParagraph;
        }
        StringBuilder sb = new StringBuilder(originalParagraph);
        while (sb.length() > 0) {
            char charAt = sb.charAt(0);
            if (charAt == ' ' || charAt == '\u3000') {
                sb.deleteCharAt(0);
            } else {
                break;
            }
        }
        if (sb.length() > 0) {
            sb.insert(0, '\u3000');
            sb.insert(0, '\u3000');
        }
        return sb.toString();
    }

    /**
     * Cover-page hit test; any other page type gives false.
     */
    public boolean isAssistRankTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistRank(touchX, touchY);
    }

    /**
     * Moves to the previous catalogue entry like loadNextChapter. With covers on and no earlier
     * entry it still continues and targets the cover with id 0; without covers it stops there.
     */
    public void loadPreviousChapter() {
        if (null == viewHelper)
            return;
        hidePending();
        currentChapterEntity = getPreviousChapterEntity();
        if (currentChapterEntity == null) {
            LogUtils.d("Book", "there is't pre chapter, book_id: " + bookId + ", current_chapter_id: " + currentChapterId.get());
            if (viewHelper != null) {
                viewHelper.onLoadEnd();
            }
            if (!ReaderSetting.getInstance().isShowCover(bookId)) {
                return;
            }
        }
        boolean forToCover;
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            forToCover = currentChapterEntity == null;
            if (currentChapterEntity != null) {
                currentChapterId.set(currentChapterEntity.chapter_id);
                chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
            } else {
                currentChapterId.set(0);
                chapterLoader.setCurrentChapterId(0);
            }
        } else {
            currentChapterId.set(currentChapterEntity.chapter_id);
            chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
            forToCover = false;
        }
        releasePreviousChapter();
        previousChapter = currentChapter;
        previousPage = currentPage;
        // In the cover case the entity is null, and the loading page gets chapter id 0.
        currentChapter = createChapterPage(currentChapterEntity);
        currentPage = currentChapter.getPages().get(0);
        if (null != previousPage && null != backCanvas) {
            previousPage.draw(backCanvas, false, 0);
        }
        if (null != drawCanvas) {
            currentPage.draw(drawCanvas, true, 0);
        }
        if (null != viewHelper) {
            viewHelper.invalidate();
        }

        boolean finForToCover = forToCover;
        // The flag is copied into an effectively final local so the lambda can capture it.
        ReadThreadUtil.getInstance().getExecutor().execute(() -> onPreviousChapterLoaded(finForToCover));
    }

    /**
     * Moves forward inside the chapter to the next text page, one of types 1 to 3 that has lines,
     * passing over pages that fail that test, and reports it as a forward turn. The search starts
     * at list index pageIndex, the page after the current one.
     */
    public boolean hasNextPageInChapter() {
        int pageCount = currentPage.pageCount;
        int pageIndex = currentPage.pageIndex;
        if (pageIndex >= pageCount) {
            return false;
        }
        if (pageIndex > 0 && pageIndex < currentChapter.getPages().size()) {
            // jump to the next page that has text content
            for (int i = pageIndex; i < currentChapter.getPages().size(); i++) {
                Page page = currentChapter.getPages().get(i);
                if (CollectionUtils.isNotEmpty(page.lines) && (page.pageType == 1 || page.pageType == 2 || page.pageType == 3)) {
                    previousPage = currentPage;
                    currentPage = page;
                    if (null != backCanvas && previousPage != null) {
                        previousPage.draw(backCanvas, false, 0);
                    }
                    if (null != drawCanvas && currentPage != null) {
                        currentPage.draw(drawCanvas, true, 0);
                    }
                    viewHelper.invalidate();
                    onPageChangedWithType(DIRECTION_NEXT, 0);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cover-page hit test; any other page type gives false.
     */
    public boolean isAssistTipTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistTip(touchX, touchY);
    }

    public void turnToPrevPage() {
        turnToPrevPage(0);
    }

    /**
     * Same search backwards: list index pageIndex - 2 is the page before the current one, so
     * current page 4 starts at index 2, page 3, and walks down to index 0.
     */
    public boolean hasPrevPageInChapter() {
        int pageIndex = currentPage.pageIndex;
        if (pageIndex > 1 && pageIndex <= currentChapter.getPages().size()) {
            for (int i = pageIndex - 2; i >= 0; i--) {
                Page page = currentChapter.getPages().get(i);
                if (CollectionUtils.isNotEmpty(page.lines) && (page.pageType == 1 || page.pageType == 2 || page.pageType == 3)) {
                    previousPage = currentPage;
                    currentPage = page;
                    if (null != previousPage && null != backCanvas) {
                        previousPage.draw(backCanvas, false, 0);
                    }
                    if (null != drawCanvas && currentPage != null) {
                        currentPage.draw(drawCanvas, true, 0);
                    }
                    viewHelper.invalidate();
                    onPageChangedWithType(DIRECTION_PREV, 0);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAssistBadgeTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistBadge(touchX, touchY);
    }

    public void turnToPrevPage(final int type) {
        goToPrevPage(type);
    }

    /**
     * Builds the chapter with no position code or source item; direction is not used by
     * buildChapter in this class.
     */
    public final Chapter getChapter(ChapterEntity dbChapter, int direction) {
        return buildChapter(dbChapter, direction, null, null);
    }

    public boolean isAssistGiftTouched(Page page, float touchX, float touchY) {
        if (null == page || page.pageType != 7) {
            return false;
        }
        return page.isTouchAssistGift(touchX, touchY);
    }

    /**
     * Turns one page back. At pageIndex 1 or below it loads the previous chapter, or the cover,
     * and lands on its last page; otherwise it shows list index pageIndex - 2, the page before.
     */
    public void goToPrevPage(final int type) {
        if (!canGoPrev())
            return;
        lastDirection = DIRECTION_PREV;
        int pageIndex = currentPage.pageIndex;
        if (pageIndex <= 1) {
            hidePending();
            if (viewHelper != null) {
                viewHelper.onLoadStart();
            }
            // The seq before the move decides, with covers on, whether an empty lookup means the
            // cover (seq 0 or 1) or a failure.
            int pageSeq = 0;
            if (currentChapterEntity != null) {
                pageSeq = currentChapterEntity.seq_id;
            }
            currentChapterEntity = getPreviousChapterEntity();
            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                if (currentChapterEntity == null && pageSeq != 1 && pageSeq != 0) {
                    LogUtils.d("Book", "has pre chapter, but can't get " + bookId + "||" + currentChapter.chapterId);
                    if (viewHelper != null) {
                        viewHelper.onLoadEnd();
                    }
                    return;
                }
            } else {
                if (currentChapterEntity == null) {
                    LogUtils.d("Book", "has pre chapter, but can't get " + bookId + "||" + currentChapter.chapterId);
                    if (viewHelper != null) {
                        viewHelper.onLoadEnd();
                    }
                    return;
                }
            }
            boolean forToCover;
            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                forToCover = currentChapterEntity == null;
                if (currentChapterEntity != null) {
                    currentChapterId.set(currentChapterEntity.chapter_id);
                    if (null != chapterLoader) {
                        chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
                    }
                } else {
                    currentChapterId.set(0);
                    if (null != chapterLoader) {
                        chapterLoader.setCurrentChapterId(0);
                    }
                }
            } else {
                currentChapterId.set(currentChapterEntity.chapter_id);
                if (null != chapterLoader) {
                    chapterLoader.setCurrentChapterId(currentChapterEntity.chapter_id);
                }
                forToCover = false;
            }
            releasePreviousChapter();
            previousChapter = currentChapter;
            previousPage = currentPage;
            currentChapter = createChapterPage(currentChapterEntity);
            currentPage = currentChapter.getPages().get(0);
            if (null != previousPage && null != backCanvas) {
                previousPage.draw(backCanvas, false, 0);
            }
            if (null != drawCanvas && currentPage != null) {
                currentPage.draw(drawCanvas, true, 0);
            }
            if (null != viewHelper) {
                viewHelper.invalidate();
            }
            // The flag is copied into an effectively final local so the lambda can capture it.
            boolean finForToCover = forToCover;
            ReadThreadUtil.getInstance().getExecutor().execute(() -> onBackwardChapterLoaded(finForToCover, type));
            return;
        }

        // no need to load new chapter, just move out current
        previousPage = currentPage;
        // Only the upper bound is checked; pageIndex is at least 2 here, so pageIndex - 2 is not
        // negative.
        if (pageIndex - 2 < currentChapter.getPages().size()) {
            currentPage = currentChapter.getPages().get(pageIndex - 2);
        }
        if (null != previousPage && null != backCanvas) {
            previousPage.draw(backCanvas, false, 0);
        }
        if (null != drawCanvas && currentPage != null) {
            currentPage.draw(drawCanvas, true, 0);
        }
        viewHelper.invalidate();
        onPageChangedWithType(DIRECTION_PREV, type);
    }

    /**
     * Produces the Chapter to show for an entity, on a worker thread: refreshes the layout
     * metrics, loads content through ChapterLoader, and returns the paged chapter, an error
     * chapter, the hidden-info chapter, or null when currentChapterId moved to another chapter
     * during the load. Callers also compare the result's chapterId with currentChapterId.
     */
    public Chapter buildChapter(ChapterEntity dbChapter, int direction, String posCode, String fromItemCode) {
        if (dbChapter == null) {
            return null;
        }
        LogUtils.d("tagReaderOak", "decode chapter: " + dbChapter.chapter_id + " - " + dbChapter.seq_id + " - " + dbChapter.name + " - " + dbChapter.text);
        initLayoutMetrics();
        if (chapterLoader == null) {
            chapterLoader = new ChapterLoader(bookId, true);
        }

        ChapterContent chapterContent = chapterLoader.loadChapterContent(dbChapter, posCode, fromItemCode, viewHelper, getChargeMode());
        int errorType = 6;
        if (chapterContent == null) {
            // No content object at all gives error code 6.
            return createErrorChapter(dbChapter, dbChapter.chapter_id, 6);
        }
        if (TextUtils.isEmpty(chapterContent.content)) {
            // report empty text from loader
            BookOpenErrorReportHelper.getInstance().reportEmptyContent(viewHelper != null ? viewHelper.getReaderSessionId() : null, bookId, dbChapter.chapter_id, chapterContent.code, chapterContent.message);
        }
        // Claims the id for this build; a turn that sets another id afterwards makes the checks
        // below return null.
        currentChapterId.set(dbChapter.chapter_id);
        // readStatus must already exist here.
        readStatus.chapter_id = currentChapterId.get();
        BookReadRespBean.DataBean data = chapterContent.data;
        if (data != null) {
            totalChapterCount = data.getChapter_count();
        }
        if (!fallbackTried && chapterContent.code == 3) {
            fallbackTried = true;
            onLastChapterCheck(false);
        }
        if (viewHelper == null || currentChapterId.get() != dbChapter.chapter_id) {
            return null;
        }

        // Content code 1 on a book flagged as not found shows the hidden-info page.
        if (bookNotFound && 1 == chapterContent.code) {
            //书籍已无法加载
            viewHelper.setContentLoaded(false);
            viewHelper.setReady(true);
            BookOpenErrorReportHelper.getInstance().reportBookNotFound(viewHelper.getExtSourceId(), bookId, dbChapter.chapter_id);
            return createHiddenInfoChapter(dbChapter, dbChapter.chapter_id, true);
        }
        if (currentChapterId.get() != dbChapter.chapter_id) {
            return null;
        }

        if (TextUtils.isEmpty(chapterContent.content)) {
            // Empty content gives -2 when the device is offline, else 6.
            int failType = NetworkUtils.isDisconnected() ? -2 : errorType;
            return createErrorChapter(dbChapter, dbChapter.chapter_id, failType);
        }

        Chapter chapter = buildChapterFromContent(dbChapter, chapterContent);

        // A chapter without a max seq takes the content's chapter count, so 0 becomes 230 for a
        // 230-chapter book.
        if (chapter.getMaxSeqId() <= 0 && totalChapterCount > 0) {
            chapter.setMaxSeqId(totalChapterCount);
        }

        if (currentChapterId.get() != dbChapter.chapter_id) {
            return null;
        }
        return chapter;
    }

    /**
     * Any summary item under the touch counts as a hit.
     */
    public boolean isSummaryAreaTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.getSummaryItemAt(touchX, touchY) != null;
    }

    /**
     * Clears the visible page to the plain background.
     */
    public void drawBackground() {
        if (null != drawCanvas) {
            drawCanvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, null);
        }
        viewHelper.invalidate();
    }

    /**
     * True for an unlocked chapter or a book sold by "point"; it feeds isChapterAdEnabled and
     * isBottomBannerEnabled.
     */
    public final boolean isPaidOrUnlocked(ChapterEntity chapter) {
        return chapter != null && bookDetail != null
                && (chapter.unlocked == 1 || "point".equals(bookDetail.getBuy_kind()));
    }

    /**
     * Runs on the reader executor; the view must already be measured, since its measured height
     * decides where it goes.
     */
    public void refreshChapterComment(View commentView, int chapterId) {
        ReadThreadUtil.getInstance().getExecutor().execute(() -> onRefreshChapterComment(chapterId, commentView));
    }

    /**
     * Shows the chapter on drawCanvas at the page holding the saved offset, and returns true only
     * when it drew there. In this class loading is cleared here when there is no view helper,
     * chapter or page, or when nothing was drawn. Otherwise it stays set until onCoverDrawFinished
     * clears it, and the busy-wait callers depend on that.
     */
    public final boolean applyChapter(Chapter chapter, int refreshSource) {
        // Nothing to show without a view helper, chapter or page; the final lines clear loading in
        // that case.
        if (viewHelper != null && chapter != null) {
            List<Page> pages = chapter.getPages();
            if (!CollectionUtils.isEmpty(pages)) {
                // The pages being replaced become the previous ones, drawn on backCanvas below.
                previousChapter = currentChapter;
                previousPage = currentPage;
                int offset = readStatus == null ? 0 : readStatus.chapter_offset;
                if (readStatus != null) {
                    int statusChapterId = readStatus.chapter_id;
                    // When the saved status names another chapter and this chapter names a target
                    // page, the offset becomes the end of the page before it, the target's start:
                    // target index 3 uses the endOffset of pages[2].
                    if (statusChapterId != 0 && statusChapterId != chapter.getChapterId()
                            && chapter.getTargetPageIndex() > 0 && chapter.getTargetPageIndex() < pages.size()) {
                        offset = pages.get(chapter.getTargetPageIndex() - 1).endOffset;
                    }
                }
                // find the page holding the saved offset, else remember the last text page
                int pageIndex = 0;
                boolean found = false;
                // Offset 0 goes straight to the first page. Otherwise only text pages, types 1 to
                // 3, are matched as half-open ranges: offset 500 matches a page from 400 to 800
                // but not one ending at 500.
                if (offset > 0) {
                    int lastContentIndex = 0;
                    for (; pageIndex < pages.size(); pageIndex++) {
                        Page page = pages.get(pageIndex);
                        int type = page.pageType;
                        if (type == 1 || type == 2 || type == 3) {
                            if (offset >= page.startOffset && offset < page.endOffset) {
                                currentPage = page;
                                found = true;
                                break;
                            }
                            lastContentIndex = pageIndex;
                        }
                    }
                    if (!found) {
                        pageIndex = lastContentIndex;
                    }
                }
                // Not found: the last text page when the offset lies at or past its end, else the
                // first page. An offset of 9000 in a chapter ending at 8000 opens the last text
                // page.
                if (currentPage == null || !found) {
                    if (pageIndex < pages.size() && offset >= pages.get(pageIndex).endOffset) {
                        currentPage = pages.get(pageIndex);
                    } else {
                        currentPage = pages.get(0);
                    }
                }
                if (currentPage != null) {
                    if (previousPage != null && backCanvas != null) {
                        previousPage.draw(backCanvas, false, 0);
                    }
                    if (drawCanvas != null) {
                        // refreshSource goes to Page.draw; loads pass 0, reloadReadSetting 1, and
                        // the relayout paths 2.
                        currentPage.draw(drawCanvas, true, refreshSource);
                        viewHelper.invalidate();
                        return true;
                    }
                }
                loading.set(false);
                return false;
            }
        }
        loading.set(false);
        return false;
    }

    public boolean isCurrentPageMarked() {
        return currentPage != null && currentPage.hasBookmark();
    }

    /**
     * Takes a book detail result. Once a detail is held, only a network result that differs
     * replaces it. The local image paths carry over to the new entity, and the cover, the author
     * avatar and the first filtered comment's avatar are downloaded with Glide; each download sets
     * its local path, empty on failure, and calls refreshCoverPage.
     */
    public void onBookDetailResult(DataResult<BookDetailEntity> dataBeanDataResult) {
        if (dataBeanDataResult == null) {
            return;
        }
        BookDetailEntity entity = dataBeanDataResult.getData();
        if (entity == null) {
            return;
        }
        ResponseStatus responseStatus = dataBeanDataResult.getStatus();
        if (responseStatus == null) {
            return;
        }
        if (bookDetail != null && (responseStatus.getSource() != ResultSource.NETWORK || bookDetail.equals(entity))) {
            return;
        }
        // The cover is downloaded again unless a local copy exists and the URL is unchanged; the
        // avatar follows the same rule.
        boolean needLoadCover = !(bookDetail != null && !TextUtils.isEmpty(bookDetail.getLocalCoverPath())
                && !TextUtils.isEmpty(bookDetail.getCover()) && bookDetail.getCover().equals(entity.getCover()));
        boolean needLoadAuthor = !(bookDetail != null && !TextUtils.isEmpty(bookDetail.getLocalAuthorPath())
                && !TextUtils.isEmpty(bookDetail.getAuthor_avatar())
                && bookDetail.getAuthor_avatar().equals(entity.getAuthor_avatar()));
        if (bookDetail != null) {
            entity.setLocalCoverPath(bookDetail.getLocalCoverPath());
            entity.setLocalAuthorPath(bookDetail.getLocalAuthorPath());
            entity.setLocalSenderPath(bookDetail.getLocalSenderPath());
            entity.setBookCoverLocalPath(bookDetail.getBookCoverLocalPath());
        }
        bookDetail = entity;
        if (needLoadCover) {
            Glide.with(Utils.getApp()).downloadOnly().load(entity.getCover())
                    .transform(new MultiTransformation<>(new RoundedCorners(ScreenUtils.dp2px(5.0F))))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target,
                                DataSource dataSource, boolean isFirstResource) {
                            // A detail cleared by release in the meantime ends the callback
                            // without a redraw.
                            if (bookDetail == null) {
                                return false;
                            }
                            if (resource != null) {
                                try {
                                    bookDetail.setLocalCoverPath(resource.getPath());
                                } catch (Throwable e) {
                                    bookDetail.setLocalCoverPath("");
                                }
                            }
                            refreshCoverPage();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                boolean isFirstResource) {
                            if (bookDetail == null) {
                                return false;
                            }
                            bookDetail.setLocalCoverPath("");
                            refreshCoverPage();
                            return false;
                        }
                    }).submit();
        }
        if (needLoadAuthor) {
            Glide.with(Utils.getApp()).downloadOnly().load(entity.getAuthor_avatar())
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target,
                                DataSource dataSource, boolean isFirstResource) {
                            if (bookDetail == null) {
                                return false;
                            }
                            if (resource != null) {
                                try {
                                    bookDetail.setLocalAuthorPath(resource.getPath());
                                } catch (Throwable e) {
                                    bookDetail.setLocalAuthorPath("");
                                }
                            }
                            refreshCoverPage();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                boolean isFirstResource) {
                            if (bookDetail == null) {
                                return false;
                            }
                            bookDetail.setLocalAuthorPath("");
                            refreshCoverPage();
                            return false;
                        }
                    }).submit();
        }
        // Only the first comment's author avatar is fetched.
        if (CollectionUtils.isNotEmpty(entity.getFilterCommentList())) {
            CommentItemBean.AuthorDTO authorDTO = ((CommentItemBean) entity.getFilterCommentList().get(0)).getAuthorDTO();
            if (authorDTO != null) {
                Glide.with(Utils.getApp()).downloadOnly().load(authorDTO.getAvatar())
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                if (bookDetail == null) {
                                    return false;
                                }
                                if (resource != null) {
                                    try {
                                        bookDetail.setLocalSenderPath(resource.getPath());
                                    } catch (Throwable e) {
                                        bookDetail.setLocalSenderPath("");
                                    }
                                }
                                refreshCoverPage();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<File> target, boolean isFirstResource) {
                                if (bookDetail == null) {
                                    return false;
                                }
                                bookDetail.setLocalSenderPath("");
                                refreshCoverPage();
                                return false;
                            }
                        }).submit();
                // The avatar listener finishes this refresh, so the empty-path step below is
                // skipped.
                return;
            }
        }
        if (bookDetail == null) {
            return;
        }
        // With no avatar to fetch the sender path becomes empty, so refreshCoverPage can see all
        // three paths set.
        bookDetail.setLocalSenderPath("");
        refreshCoverPage();
    }

    public BookReadStatusEntity getReadStatus() {
        return readStatus;
    }

    public boolean isTopAreaTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTopAreaTouched(touchX, touchY);
    }

    /**
     * Takes the current login state as the baseline, so isUserAccountChanged reports no change
     * until it changes again.
     */
    public void resetLoginState() {
        lastLoggedIn = UserAccountUtils.isLogin();
    }

    /**
     * Fade image over the given band, built from the same background colour and bitmap as the
     * page.
     */
    @Override
    public Bitmap getShadowBitmap(int fadeTop, int fadeHeight) {
        return FadeBackground.create(fadeTop, viewWidth, fadeHeight, backgroundColorValue, backgroundBitmap);
    }

    /**
     * Opens and closes the repository on each call; must run off the main thread.
     */
    @WorkerThread
    public final List<ChapterEntity> loadChapterEntities(int bookId) {
        BookDbRepository bookDbRepository = BookDbRepository.getInstance();
        List<ChapterEntity> data = bookDbRepository.getChapters(bookId);
        bookDbRepository.close();
        return data;
    }

    public boolean isVoteTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchAssistNote(touchX, touchY);
    }

    /**
     * Deletes the caches of the given chapters on an io thread and calls successCall on the main
     * thread afterwards, after an error as well. An empty or null list calls it at once on the
     * calling thread.
     */
    public void clearChapterCache(List<Integer> chapterIds, Runnable successCall) {
        if (CollectionUtils.isEmpty(chapterIds)) {
            if (successCall != null) {
                successCall.run();
            }
            return;
        }
        loadDisposable = Observable.just(chapterIds).flatMap(list -> deleteChapterCaches(list)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> onCachesDeleted(successCall, deleted), e -> onCacheDeleteError(successCall, e));
    }

    /**
     * The banner shows when the ad config allows it for a paid or unlocked state and the chapter
     * is read in full.
     */
    @Override
    public boolean isBannerEnabled() {
        return AdConfigHelper.getInstance().isBottomBannerEnabled(isPaidOrUnlocked(currentChapterEntity)) && isChapterFree(currentChapterEntity);
    }

    /**
     * Takes one use from the first entry, in ascending key order, that still has uses, and returns
     * its key as extra top height for a page: {12.0=2} returns 12 and leaves {12.0=1}, then
     * returns 12 again and removes it. A null or empty map, or one with only non-positive counts,
     * gives 0.
     */
    public final float chapterEndAdCompensation(TreeMap<Float, Integer> chapterEndAdCompensationMap) {
        if (chapterEndAdCompensationMap == null || chapterEndAdCompensationMap.isEmpty()) return 0.0F;
        Iterator<Map.Entry<Float, Integer>> iterator = chapterEndAdCompensationMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Float, Integer> entry = iterator.next();
            if (entry == null) {
                continue;
            }
            if (entry.getValue() > 0) {
                int currValue = entry.getValue() - 1;
                if (currValue <= 0) {
                    iterator.remove();
                } else {
                    entry.setValue(currValue);
                }
                return entry.getKey();
            }
        }
        return 0.0F;
    }

    /**
     * Uses the same page test as isErrorActionTouched.
     */
    public boolean isReportTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchSettingNet(touchX, touchY);
    }

    /**
     * Frees previousChapter and its chapter ad unless it is the chapter on screen; callers shift
     * the slots right after this.
     */
    public final void releasePreviousChapter() {
        int shownChapterId = currentChapter != null ? currentChapter.chapterId : -1;
        if (previousChapter != null && shownChapterId != previousChapter.chapterId) {
            ReaderAssistHelper helper = getAssistHelper();
            if (null != helper) {
                helper.removeChapterAd(previousChapter.chapterId);
            }
            previousChapter.release();
        }
    }

    /**
     * Redraws the visible page with source -1.
     */
    @Override
    public void refreshPage() {
        if (drawCanvas != null && viewHelper != null && currentPage != null) {
            currentPage.draw(drawCanvas, true, -1);
            viewHelper.invalidate();
        }
    }

    /**
     * Loads the whole chapter list to count it; must run off the main thread.
     */
    @WorkerThread
    public final int countBookChapters(int bookId) {
        BookDbRepository bookDbRepository = BookDbRepository.getInstance();
        List<ChapterEntity> data = bookDbRepository.getChapters(bookId);
        bookDbRepository.close();
        return CollectionUtils.isEmpty(data) ? 0 : data.size();
    }

    public boolean isBoughtRectTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchPurchaseButton(touchX, touchY);
    }

    /**
     * Reopens through loadChapterAt without forcing, so a saved chapter in readStatus still takes
     * precedence over the current one.
     */
    public void reloadCurrentChapter() {
        loadChapterAt(currentChapter != null ? currentChapter.chapterId : 0, 0, false, false, false);
    }

    @Override
    public boolean isStatusBarVisible() {
        return viewHelper != null && viewHelper.isShowStatusBar();
    }

    public ReadSummaryBean.ReadSummaryItemBean getSummaryItem(Page page, float touchX, float touchY) {
        if (null == page) {
            return null;
        }
        return page.getSummaryItemAt(touchX, touchY);
    }

    public boolean isCommentBadgeTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.getCommentAt(touchX, touchY) >= 0;
    }

    /**
     * Records the highlight on the chapter, then redraws only when it overlaps the visible page.
     * end -1 stands for a single position, which must lie inside the page; a page from 1000 to
     * 1500 with begin 1400 and end 1600 overlaps. The drawing is posted to the main thread.
     */
    public void highlightRange(int chapterId, int begin, int end, boolean withAnimation) {
        if (null == drawCanvas || null == backCanvas || null == viewHelper || null == readerMarkBitmap || readerMarkBitmap.isRecycled())
            return;
        if (null != currentChapter) {
            currentChapter.addHighlight(chapterId, begin, end);
        }
        if (null == currentPage) return;
        if (end == -1) {
            if (begin < currentPage.startOffset || begin > currentPage.endOffset)
                return;
        } else {
            if (currentPage.startOffset > end || currentPage.endOffset < begin) {
                return;
            }
        }
        if (withAnimation) {
            mainHandler.post(this::startHighlightAnimation);
        } else {
            mainHandler.post(this::refreshHighlightRect);
        }
    }

    public String getReaderSessionId() {
        return viewHelper.getReaderSessionId();
    }

    public BookDetailEntity getRecommendBook(Page page, float touchX, float touchY) {
        if (null == page) {
            return null;
        }
        return page.getRecommendBookAt(touchX, touchY);
    }

    public boolean isBannerRectTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isBannerRectTouched(touchX, touchY);
    }

    /**
     * Sends one page-view event with the chapter, offset, seq, page index, type and progress, then
     * counts reading time. Books with an id of 0 or below send nothing.
     */
    public final void reportPageView(Page page, int direction, int type, int seqId, float progress, int chapterId, int offset) {
        if (bookId <= 0)
            return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("progress", String.valueOf(progress).replace(",", "."));
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("book_id", bookId);
            jsonObject.put("model", 0);
            jsonObject.put("begin_Offset", offset);
            jsonObject.put("seq_id", seqId);
            jsonObject.put("page_index", page.pageIndex);
            jsonObject.put("page_count", page.pageCount);
            jsonObject.put("type", type);
            // Unless this is a reload, a turn between chapters is reported by the order of their
            // seq ids: previous seq 7 and current seq 8 give DIRECTION_NEXT.
            if (direction != DIRECTION_RELOAD && null != previousChapter && null != currentChapter
                    && previousChapter.getSeqId() != currentChapter.getSeqId()) {
                direction = previousChapter.getSeqId() < currentChapter.getSeqId() ? DIRECTION_NEXT : DIRECTION_PREV;
            }
            jsonObject.put("direction", direction);
            jsonObject.put("page_type", page.pageType);
            NewStat.getInstance().reportEvent(viewHelper.getExtSourceId(), viewHelper.getPageCode(), null, "wkr250101", System.currentTimeMillis(), jsonObject);
        } catch (Exception e) {
        }
        // Reading time is counted even when the event could not be built.
        reportReadDuration(page.pageType, chapterId);
    }

    @Override
    public BookDetailEntity getBookDetail() {
        return bookDetail;
    }

    public Chapter getCurrentChapter() {
        return currentChapter;
    }

    public boolean isRemovedRectTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchRecommend(touchX, touchY);
    }

    /**
     * Nothing is counted while audio plays. First sends the time since the app-wide stat mark and
     * moves that mark; then, for a normal page, reports the time since the last page, ignoring
     * gaps of 200 ms or less, so 45 000 ms between two pages reports 45 000.
     */
    public void reportReadDuration(int pageType, int chapterId) {
        if (AudioApi.isPlaying()) {
            return;
        }
        if (ReaderApplication.getInstance().lastStatTime > 0L) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("duration", String.valueOf(System.currentTimeMillis() - ReaderApplication.getInstance().lastStatTime));
            } catch (Exception e) {
            }
            NewStat.getInstance().reportEvent(null, null, null, "wkr27010854", System.currentTimeMillis(), jsonObject);
            ReaderApplication.getInstance().lastStatTime = System.currentTimeMillis();
        }

        long now = System.currentTimeMillis();
        if (isNormalPageType(pageType)) {
            if (lastPageTime > 0L && now > 0L && now - lastPageTime > 200L) {
                long timeGap;
                // gaps over two minutes only count as thirty seconds
                if (now - lastPageTime > 120000L) {
                    timeGap = 30000L;
                } else {
                    timeGap = now - lastPageTime;
                }
                LogUtils.info("阅读时长", "此次阅读毫秒：" + timeGap);
                viewHelper.onReadDuration(timeGap);
                if (bookId > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("duration", timeGap);
                        jsonObject.put("book_id", bookId);
                        jsonObject.put("chapter_id", chapterId);
                        NewStat.getInstance().reportEvent(viewHelper.getExtSourceId(), viewHelper.getPageCode(), null, "wkr27010824", System.currentTimeMillis(), jsonObject);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // lastPageTime moves on for every page type, so time spent on a cover, error or loading
        // page is not added to the next text page.
        if (now > 0L) {
            lastPageTime = now;
        }
    }

    @Override
    public Bitmap getBackground() {
        return backgroundBitmap;
    }

    /**
     * The selection is handed only to a page of the chapter it was made in.
     */
    @Override
    public ReaderLongTouchBean getLongTouchBean(int chapterId) {
        if (longTouchBean != null && longTouchBean.chapterId == chapterId) {
            return longTouchBean;
        }
        return null;
    }

    public ChapterEntity getCurrentChapterEntity() {
        return currentChapterEntity;
    }

    public boolean isChapterEndTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchChapterEnd(touchX, touchY);
    }

    /**
     * Redraws the purchase area of the visible page and invalidates just that rect.
     */
    @Override
    public void requestRedraw() {
        Rect invalidRect = null;
        if (null != drawCanvas && null != currentPage) {
            invalidRect = currentPage.redrawBoughtView(drawCanvas);
        }
        if (null != viewHelper && null != invalidRect && null != currentPage) {
            viewHelper.invalidatePage(currentPage.getChapterId(), invalidRect);
        }
    }

    public Page getCurrentPage() {
        return currentPage;
    }

    public boolean isRecommendTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchRecommend(touchX, touchY);
    }

    /**
     * Replaces the detail but keeps the local image paths already downloaded, and redraws a shown
     * cover page; the argument must not be null.
     */
    public void updateBookDetail(BookDetailEntity bookDetailEntity) {
        if (bookDetail != null) {
            bookDetailEntity.setLocalCoverPath(bookDetail.getLocalCoverPath());
            bookDetailEntity.setLocalAuthorPath(bookDetail.getLocalAuthorPath());
            bookDetailEntity.setLocalSenderPath(bookDetail.getLocalSenderPath());
            bookDetailEntity.setBookCoverLocalPath(bookDetail.getBookCoverLocalPath());
        }
        bookDetail = bookDetailEntity;
        if (currentPage != null && 7 == currentPage.pageType) {
            refreshPage();
        }
    }

    @Override
    public String getRemovedReason() {
        return bookNotFoundMsg;
    }

    /**
     * FontMetricsInt top is at or above ascent, so this is their non-negative gap: top -40 and
     * ascent -36 give 4.
     */
    public final float getAscentOffset(Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        return fontMetricsInt.ascent - fontMetricsInt.top;
    }

    public boolean isGoldTaskTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchGoldTask(touchX, touchY);
    }

    /**
     * Resets and drops the selection; onTouchUp calls this.
     */
    public void clearLongTouch() {
        if (longTouchBean != null) {
            longTouchBean.reset();
        }
        longTouchBean = null;
    }

    /**
     * Fetched from ViewHelper on each call, so it follows the view.
     */
    @Override
    public ReaderAssistHelper getAssistHelper() {
        return viewHelper.getAssistHelper();
    }

    public final float getDescent(Paint paint) {
        return paint.getFontMetricsInt().descent;
    }

    public boolean isArrowTouched(Page page, float touchX, float touchY) {
        if (null == page) {
            return false;
        }
        return page.isTouchArrow(touchX, touchY);
    }

    public final void onPageShown(int direction) {
        updateReadProgress(currentChapter, currentPage, direction);
    }

    /**
     * True only for the chapter the reader currently wants.
     */
    @Override
    public boolean isChapterAvailable(int chapterId) {
        return currentChapterId.get() == chapterId;
    }

    /**
     * Full line box: top -40 and bottom 10 give 50 px.
     */
    public final float getTextHeight(Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        return fontMetricsInt.bottom - fontMetricsInt.top;
    }

    public final void onPageChangedWithType(int direction, int type) {
        updateReadProgressWithType(currentChapter, currentPage, direction, type);
    }

    @Override
    public float getMarginLeft() {
        return horizontalPadding;
    }

    public int getAssistTouchIndex(Page page, float touchX, float touchY) {
        if (null == page) {
            return -1;
        }
        return page.getAssistTouchIndex(touchX, touchY);
    }

    /**
     * Replaces the detail like updateBookDetail, keeping local image paths, but does not redraw.
     */
    public void setBookDetail(BookDetailEntity bookDetailEntity) {
        if (bookDetail != null) {
            bookDetailEntity.setLocalCoverPath(bookDetail.getLocalCoverPath());
            bookDetailEntity.setLocalAuthorPath(bookDetail.getLocalAuthorPath());
            bookDetailEntity.setLocalSenderPath(bookDetail.getLocalSenderPath());
            bookDetailEntity.setBookCoverLocalPath(bookDetail.getBookCoverLocalPath());
        }
        bookDetail = bookDetailEntity;
    }

    public void updateReadProgress(Chapter chapter, Page page, int direction) {
        updateReadProgressWithType(chapter, page, direction, 0);
    }

    @Override
    public float getBatteryBorderWidth() {
        return batteryBorderWidth;
    }

    public int getLastSeqId() {
        return lastSeqId;
    }

    /**
     * Common step for a page that became visible: tells the view, writes chapter, offset, time and
     * percent into readStatus, reports the page view, stores the status and refreshes the shelf
     * entry. The book-end page at offset 0 is not recorded.
     */
    public void updateReadProgressWithType(Chapter chapter, Page page, int direction, int type) {
        if (readStatus == null || chapter == null || page == null || (page.startOffset == 0 && page.getPageType() == PageConstant.TYPE_BOOK_END)) {
            return;
        }
        if (viewHelper == null) {
            return;
        }
        // On the main thread the view is told directly; from other threads it is handed to
        // ThreadUtil.execute.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            viewHelper.onPageChanged(chapter, page, direction);
        } else {
            ThreadUtil.execute(emitter -> viewHelper.onPageChanged(chapter, page, direction));
        }
        int chapterId = chapter.chapterId;
        int seqId = chapter.seqId;
        int offset = page.startOffset;
        float percent;
        // Percent by sequence: seq 30 with lastSeqId 120 gives 25.0; without a catalogue it is 0.
        if (lastSeqId > 0) {
            percent = seqId * 100.0F / lastSeqId;
        } else {
            percent = 0.0F;
        }
        String chapterName = chapter.getTitle();
        String readTime = ReaderRepository.getInstance().currentTimeText();
        readStatus.chapter_id = chapterId;
        readStatus.chapter_offset = offset;
        readStatus.last_read_time = readTime;
        readStatus.book_id = bookId;
        readStatus.chapter_name = chapterName;
        readStatus.percent = (int) percent;
        readStatus.progress = percent;
        readStatus.seq_id = seqId;
        readStatus.chapter_count = totalChapterCount;
        reportPageView(page, direction, type, seqId, percent, chapterId, offset);
        // Saving is moved off the main thread; on a worker the same steps as saveReadStatus run
        // inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtil.executeWithResult(emitter -> saveReadStatus(), null);
        } else {
            if (readStatus.chapter_count <= 0) {
                BookDbRepository bookDbRepository = BookDbRepository.getInstance();
                BookDetailEntity entity = bookDbRepository.getBookDetail(bookId);
                bookDbRepository.close();
                if (entity != null) {
                    readStatus.chapter_count = entity.getChapter_count();
                }
            }
            UserDbRepository userDbRepository = UserDbRepository.getInstance();
            if (userDbRepository.getReadStatus(readStatus.book_id) == null) {
                userDbRepository.saveReadStatus(readStatus);
                ReaderRepository.getInstance().reportHistoryBook(2, readStatus.getBook_id(), readStatus.getChapter_id());
            } else if (readStatus.getSeq_id() > 0) {
                userDbRepository.saveReadStatus(readStatus);
                ReaderRepository.getInstance().reportHistoryBook(2, readStatus.getBook_id(), readStatus.getChapter_id());
            }
            userDbRepository.close();
        }
        BookShelfApiUtil.updateShelfItem(2, bookId);
    }

    @Override
    public float getContentWidth() {
        return contentWidth;
    }

    /**
     * Picks the seq to step from: the current chapter's, else the entity's. With covers on, seq 0,
     * the cover, is a valid start and only negatives fall back to 0; without covers a seq of 0 or
     * below falls back to firstSeqId. ViewHelper returns the entry after that seq, or null.
     */
    @Nullable
    public ChapterEntity loadNextChapterEntity() {
        int seqId = currentChapter != null ? currentChapter.seqId : 0;
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (seqId < 0 && null != currentChapterEntity) {
                seqId = currentChapterEntity.seq_id;
            }
        } else {
            if (seqId <= 0 && null != currentChapterEntity) {
                seqId = currentChapterEntity.seq_id;
            }
        }

        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (seqId <= 0) {
                seqId = 0;
            }
        } else {
            if (seqId <= 0) {
                seqId = firstSeqId;
            }
        }
        if (viewHelper == null)
            return null;
        return viewHelper.getNextChapter(seqId);
    }

    public void setBookNotFound(boolean bookNotFound) {
        this.bookNotFound = bookNotFound;
    }

    @Override
    public float getStatusBarHeight() {
        return statusBarHeight;
    }

    public Chapter getPreviousChapter() {
        return previousChapter;
    }

    public void setBookNotFoundMsg(String bookNotFoundMsg) {
        this.bookNotFoundMsg = bookNotFoundMsg;
    }

    @Override
    public float getBatteryWidth() {
        return batteryWidth;
    }

    public Page getPreviousPage() {
        return previousPage;
    }

    /**
     * Hands the selection rectangles to the visible page; nothing is redrawn here.
     */
    public void setSelectRects(List<RectF> selectRectFs) {
        if (null == drawCanvas || null == viewHelper) {
            return;
        }
        if (null != currentPage) {
            currentPage.setSelectRects(selectRectFs);
        }
    }

    @Override
    public float getFooterPadding() {
        return footerDescent;
    }

    /**
     * Replays the vertical advance of the given lines to find where the last one ends, with the
     * same heights and gaps as splitChapterPages, starting from the content top, plus the status
     * bar when shown, minus the top offsets plus 8 dp and 12 dp. Used to check whether a comment
     * view fits below the text.
     */
    public final float calcLinesHeight(List<Line> lines, boolean isBought) {
        float titleHeight = getTitleTextHeight(isBought);
        float contentHeightPerLine = getContentTextHeight(isBought);
        float titleLastGap = getTitleParagraphSpacing();
        float titleGap = getTitleLineSpacing();
        float contentGap = getLineSpacing();
        float paragraphGap = getParagraphSpacing();
        float top = getContentTop();
        if (isStatusBarVisible()) {
            top += getStatusBarHeight();
        }
        if (lines == null) {
            return 0.0F;
        }
        int size = lines.size();
        float bottomY = top - getContentTopOffset() - getContentTopPadding() + ScreenUtils.dp2px(8.0F) + ScreenUtils.dp2px(12.0F);
        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            float lineHeight;
            float gap;
            if (line.isTitle) {
                lineHeight = bottomY + titleHeight;
                gap = line.isLastLine ? titleLastGap : titleGap;
            } else {
                lineHeight = bottomY + contentHeightPerLine;
                gap = line.isLastLine ? paragraphGap : contentGap;
            }
            bottomY = lineHeight + gap;
            if (++count >= size) {
                break;
            }
        }
        return bottomY;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Pages call this when a draw finishes; clearing loading frees the paths that spin on it. A
     * cover page with all image paths known also tells the view it is ready.
     */
    @Override
    public void onDrawEnd() {
        loading.set(false);
        if (bookDetail != null && bookDetail.getLocalSenderPath() != null && bookDetail.getLocalCoverPath() != null
                && bookDetail.getLocalAuthorPath() != null) {
            if (currentPage != null && 7 == currentPage.pageType) {
                viewHelper.onCoverPageReady();
            }
        }
    }

    /**
     * Builds a section for the paragraph at that index: up to 100 characters of its text and the
     * character range it spans, end inclusive. The start skips the two indent characters of a
     * paragraph's first line, so a first line at pos 200 gives start 202. An index out of range,
     * or a paragraph with no text, gives null.
     */
    public SectionBean buildSectionBean(int currentPosParagraph) {
        if (currentPosParagraph < 0 || currentPage == null || null == currentChapter) {
            return null;
        }
        List<List<Line>> contentLines = currentChapter.getParagraphs();
        if (CollectionUtils.size(contentLines) <= currentPosParagraph) {
            return null;
        }
        List<Line> offLines = contentLines.get(currentPosParagraph);
        StringBuilder section = new StringBuilder();
        int start = -1;
        int end = -1;
        for (Line line : offLines) {
            if (line != null && !TextUtils.isEmpty(line.text)) {
                if (start == -1) {
                    start = line.isTitle || !line.isParagraphStart ? line.startPos : line.startPos + 2;
                }
                if (!TextUtils.isEmpty(line.text) && section.length() < 100) {
                    section.append(line.text);
                }
                // end is inclusive: a 20-character line at pos 300 ends at 319.
                end = line.startPos + line.text.length() - 1;
            }
        }
        if (section.length() > 100) {
            section.setLength(100);
        }
        if (end == -1 || start == -1)
            return null;
        SectionBean sectionBean = new SectionBean();
        sectionBean.book_id = bookId;
        sectionBean.section = section.toString();
        sectionBean.chapter_Id = currentChapter.chapterId;
        sectionBean.pos_end = end;
        sectionBean.pos_start = start;
        return sectionBean;
    }

    public void setLastPageTime(long timeStamp) {
        lastPageTime = timeStamp;
    }

    /**
     * Mirrors loadNextChapterEntity and asks ViewHelper for the entry before that seq.
     */
    @Nullable
    public ChapterEntity getPreviousChapterEntity() {
        int seqId = currentChapter != null ? currentChapter.seqId : 0;
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (seqId < 0 && null != currentChapterEntity) {
                seqId = currentChapterEntity.seq_id;
            }
        } else {
            if (seqId <= 0 && null != currentChapterEntity) {
                seqId = currentChapterEntity.seq_id;
            }
        }
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (seqId < 0) {
                seqId = 0;
            }
        } else {
            if (seqId <= 0) {
                seqId = firstSeqId;
            }
        }
        if (viewHelper == null)
            return null;
        return viewHelper.getPrevChapter(seqId);
    }

    /**
     * Stores the extra right inset and queues a relayout on the worker thread; ignored until a
     * page is shown.
     */
    public void setPaddingRight(int paddingRight) {
        if (null == currentPage)
            return;
        this.paddingRight = paddingRight;
        if (currentChapter != null) {
            currentChapterId.set(currentChapter.chapterId);
            if (null != chapterLoader) {
                chapterLoader.setCurrentChapterId(currentChapter.chapterId);
            }
        }
        workHandler.removeCallbacksAndMessages(null);
        if (!workHandler.getLooper().getThread().isAlive()) {
            HandlerThread workThread = new HandlerThread("book_work_handler");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        workHandler.post(this::reloadChapterOnWorker);
    }

    @Override
    public float getBannerHeight() {
        return AdConfigHelper.getInstance().getBottomBannerHeight();
    }

    /**
     * True while the current seq is below lastSeqId. With covers on, seq 0 counts as a position;
     * without them a seq of 0 or below gives false. Without a catalogue, lastSeqId 0, the answer
     * is false.
     */
    public boolean hasNextChapter() {
        if (lastSeqId > 0) {
            int seqId = (null != currentChapter) ? currentChapter.seqId : 0;
            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                if (seqId < 0 && null != currentChapterEntity) {
                    seqId = currentChapterEntity.seq_id;
                }
            } else {
                if (seqId <= 0 && null != currentChapterEntity) {
                    seqId = currentChapterEntity.seq_id;
                }
            }

            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                if (seqId >= 0) {
                    boolean hasNext = seqId < lastSeqId;
                    if (!hasNext) {
                        onLastChapterCheck(true);
                    }
                    return hasNext;
                }
                onLastChapterCheck(true);
                return false;
            } else {
                if (seqId > 0) {
                    boolean hasNext = seqId < lastSeqId;
                    if (!hasNext) {
                        onLastChapterCheck(true);
                    }
                    return hasNext;
                }
                onLastChapterCheck(true);
            }
        }
        return false;
    }

    /**
     * Only a positive chapter id and a range with posEnd above posStart are stored; otherwise the
     * previous selection stays.
     */
    public void setLongTouch(int chapterId, int posStart, int posEnd) {
        if (chapterId > 0 && posStart > -1 && posEnd > -1 && posEnd > posStart) {
            if (longTouchBean != null) {
                longTouchBean.reset();
            } else {
                longTouchBean = new ReaderLongTouchBean();
            }
            longTouchBean.chapterId = chapterId;
            longTouchBean.posStart = posStart;
            longTouchBean.posEnd = posEnd;
        }
    }

    @Override
    public float getInfoTextHeight() {
        return footerTextHeight;
    }

    public boolean canGoNext() {
        return canGoNextInBook();
    }

    public final Chapter buildChapterFromContent(ChapterEntity dbChapter, ChapterContent chapterContent) {
        return splitChapterPages(dbChapter, chapterContent, null, isBannerEnabled());
    }

    @Override
    public float getContentTop() {
        return verticalPadding;
    }

    /**
     * Forward works inside the chapter while pageIndex is below pageCount, and across chapters
     * while the seq is below lastSeqId.
     */
    public final boolean canGoNextInBook() {
        if (currentChapter == null || currentPage == null) return false;
        if (lastSeqId < 1)
            LogUtils.d("扉页翻页排查", "maxSeqId小于1");
        if (currentPage.pageIndex < currentPage.pageCount) return true;
        if (currentChapter.seqId < lastSeqId) return true;
        onLastChapterCheck(true);
        return false;
    }

    /**
     * Lays chapter text out into pages. A chapter-name marker line goes in front, the text is read
     * as one paragraph per line, each character is measured with linePaint, lines are filled up to
     * contentWidth, and lines stack until the page height is used. A chapter that fails
     * isChapterFree stops after its first page. Afterwards a comment view or page, the book-end
     * page, ad pages and a chapter-end recommendation are added, and any exception gives error
     * code -3.
     */
    public Chapter splitChapterPages(ChapterEntity dbChapter, ChapterContent chapterContent,
            TreeMap<Float, Integer> chapterEndAdCompensationMap, boolean showBottomBanner) {
        try {
            float effectiveContentHeight = contentHeight;
            // The bottom banner's height is taken off each page when the banner is shown.
            if (showBottomBanner) effectiveContentHeight -= getBannerHeight();
            boolean isChapterFree = isChapterFree(dbChapter);
            updateTextMetrics();
            // A leading copy of the title is dropped together with the one character after it:
            // with name "Chapter 1", the text "Chapter 1" plus a line break plus "Text" leaves
            // "Text".
            if (!StringUtils.isEmpty(dbChapter.name) && chapterContent.content.startsWith(dbChapter.name)) {
                chapterContent.content = chapterContent.content.substring(dbChapter.name.length() + 1);
            }
            String content = chapterContent.content;
            content = normalizeContent(String.format(CHAPTER_NAME_FORMAT, dbChapter.name) + "\r\n" + content);
            BufferedReader bufferedReader = new BufferedReader(new StringReader(content));
            List<Line> lines = new ArrayList<>();
            List<Page> pages = new ArrayList<>();
            // Each page starts 20 dp down, plus any compensation taken from the map.
            float currHeight = chapterEndAdCompensation(chapterEndAdCompensationMap) + ScreenUtils.dp2px(20.0F);
            float letterSpace = ReaderSetting.getInstance().getLetterSpacing();
            List<List<Line>> allLines = new ArrayList<>();
            int pageStart = 0;
            int pos = 0;
            do {
                String contentLine = bufferedReader.readLine();
                if (contentLine == null) {
                    break;
                }
                boolean isChapterName = isChapterNameLine(contentLine);
                if (!isChapterName && !contentLine.trim().isEmpty()) {
                    contentLine = addIndent(contentLine);
                }
                // The marker line is replaced by the chapter name, or by an empty line when the
                // name is null.
                if (isChapterName) {
                    String name = dbChapter.name;
                    if (name == null) {
                        name = "";
                    }
                    contentLine = normalizeContent(name);
                }
                // Style 4 is a title and 0 body text; bit 8 or 1 then picks the bought or normal
                // size, matching the line heights chosen below.
                int type = isChapterName ? 4 : 0;
                applyLinePaint(isChapterFree ? type | 8 : type | 1);
                float lineHeight;
                if (isChapterName) {
                    lineHeight = isChapterFree ? boughtTitleLineHeight : titleLineHeight;
                } else {
                    lineHeight = isChapterFree ? boughtLineHeight : normalLineHeight;
                }
                List<Line> paragraphLines = new ArrayList<>();
                int paragraphLength = contentLine.length();
                float[] textAndSpaceWidths = new float[paragraphLength];
                // measure ideographic spaces as a full-width character
                linePaint.getTextWidths(contentLine.replaceAll("\u3000", "\u6587"), textAndSpaceWidths);
                // Widths of the characters not yet placed; the loop below removes each line's
                // share from the front.
                LinkedList<Float> unSplitTextWidths = new LinkedList<>();
                for (int index = 0; index < paragraphLength; index++) {
                    unSplitTextWidths.add(textAndSpaceWidths[index]);
                }
                boolean newLined = true;
                // Greedy fill: widths are added, with letterSpace between characters, while the
                // sum stays within contentWidth. With 30 px characters, 2 px spacing and 984 px,
                // 30 characters take 958 px and a 31st would make 990, so the line holds 30.
                while (!contentLine.isEmpty()) {
                    float unUsedContentWidth = contentWidth;
                    int canUsedChars = 0;
                    float tempWidthNeed = 0.0F;
                    for (; canUsedChars < unSplitTextWidths.size(); canUsedChars++) {
                        tempWidthNeed += unSplitTextWidths.get(canUsedChars);
                        if (canUsedChars > 0)
                            tempWidthNeed += letterSpace;
                        if (!(tempWidthNeed <= unUsedContentWidth)) {
                            break;
                        }
                    }
                    // When the next line would begin with a mark that may not start a line, this
                    // line gives up its last character so the mark goes down with it, and one more
                    // when that character is such a mark too.
                    if (contentLine.length() > canUsedChars) {
                        char[] chars = contentLine.toCharArray();
                        if (CANT_NEW_LINE_CHARACTERS.indexOf(chars[canUsedChars]) != -1) {
                            canUsedChars--;
                            if (CANT_NEW_LINE_CHARACTERS.indexOf(chars[canUsedChars]) != -1) {
                                canUsedChars--;
                            }
                        }
                    }
                    for (int indexL = 0; indexL < canUsedChars; indexL++) {
                        unSplitTextWidths.removeFirst();
                    }

                    // Line arguments: the text, its start position, the paragraph index, whether
                    // it is a title, whether it starts the paragraph, and whether it ends it.
                    Line line = new Line(contentLine.substring(0, canUsedChars), pos, CollectionUtils.size(allLines), isChapterName, newLined, contentLine.length() == canUsedChars);
                    paragraphLines.add(line);
                    lines.add(line);
                    // pos counts characters across the whole laid-out content, title and indents
                    // included; page offsets and bookmarks use it.
                    pos += canUsedChars;
                    if (newLined) {
                        newLined = false;
                    }
                    contentLine = contentLine.substring(canUsedChars);
                    // The advance is the line height plus a gap: titleLastLineGap after the last
                    // title line, titleLineGap between title lines, paragraphEndGap after a
                    // paragraph's last line, and lineGap otherwise.
                    currHeight += (isChapterName && contentLine.length() <= 0 ? titleLastLineGap : isChapterName ? titleLineGap : contentLine.isEmpty() ? paragraphEndGap : lineGap) + lineHeight;
                    // A page closes when one more line would not fit, and covers characters
                    // pageStart to pos.
                    if (currHeight + lineHeight > effectiveContentHeight) {
                        Page page = new Page(lines, pageStart, pos, 0.0F, 2, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id);
                        page.setOffsetY(0.0F);
                        pages.add(page);
                        currHeight = chapterEndAdCompensation(chapterEndAdCompensationMap) + ScreenUtils.dp2px(20.0F);
                        lines = new ArrayList<>();
                        pageStart = pos;
                    }
                    // a locked chapter only needs its first page
                    if (!isChapterFree && !pages.isEmpty()) {
                        break;
                    }
                }
                // Marks the last line collected for the open page, which ends the paragraph when
                // the paragraph finishes on this page.
                if (!lines.isEmpty()) {
                    lines.get(lines.size() - 1).isLastLine = true;
                }
                allLines.add(paragraphLines);
            } while (isChapterFree || pages.isEmpty());
            // The remaining lines form the last page; a locked chapter that already has its page
            // adds none.
            if (!lines.isEmpty() && (isChapterFree || pages.isEmpty())) {
                Page page = new Page(lines, pageStart, pos, 0.0F, 2, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id);
                page.setOffsetY(0.0F);
                pages.add(page);
            }

            // Same placement rule as onRefreshChapterComment: the view goes under the last line
            // when it fits, else on its own comment page.
            if (!pages.isEmpty() && isChapterFree) {
                Page lastPage = pages.get(CollectionUtils.size(pages) - 1);
                if (lastPage != null && CollectionUtils.size(lastPage.lines) > 0) {
                    float lastLineBottomY = calcLinesHeight(lastPage.lines, isChapterFree);
                    float leftHeight = viewHeight - lastLineBottomY - verticalPadding - getBannerHeight();
                    LogUtils.d("章评", "first leftAvailableHeight: " + leftHeight);
                    LogUtils.d("章评", "first start y: " + lastLineBottomY);
                    ReaderAssistHelper assistHelper = getAssistHelper();
                    if (null != assistHelper) {
                        View commentView = assistHelper.bindCommentView(assistHelper.getChapterComment(dbChapter.chapter_id), dbChapter.chapter_id, false);
                        if (null != commentView) {
                            LogUtils.d("章评", "comment view: " + commentView.getMeasuredHeight());
                            if (leftHeight > commentView.getMeasuredHeight()) {
                                lastPage.setCommentView(commentView);
                            } else {
                                Page commentPage = new ChapterEndCommentPage(null, lastPage.endOffset, lastPage.endOffset, 0.0F, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id);
                                commentPage.setCommentView(commentView);
                                pages.add(commentPage);
                            }
                        }
                    }
                }
            }

            // The last chapter gets the book-end page when PageConstant allows it.
            if (lastSeqId == dbChapter.seq_id && PageConstant.isShowBookEndPage()) {
                Page page = new Page(null, 0, 0, 0.0F, PageConstant.TYPE_BOOK_END, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id);
                page.setOffsetY(0.0F);
                page.setEndPageFlag(false);
                pages.add(page);
            }
            LogUtils.d("tagReaderOak", "set ad pages: " + dbChapter.getSeq_id());
            // Ads go only into full chapters past the configured start seq. An AdPage follows page
            // i when (i + base) % interval is 0; a base of 0 counts as 1, so base 1 and interval 3
            // put ads after list indexes 2, 5 and 8.
            if (AdConfigHelper.getInstance().isChapterAdEnabled(isPaidOrUnlocked(dbChapter)) && isChapterFree
                    && dbChapter.getSeq_id() > AdConfigHelper.getInstance().getAdStartSeqId()) {
                if (viewHelper != null) {
                    int adPageIndexBase = viewHelper.getAdPageOffset();
                    int adInterval = AdConfigHelper.getInstance().getAdPageInterval(dbChapter.getSeq_id());
                    if (adPageIndexBase == 0) {
                        adPageIndexBase = 1;
                    }
                    if (adInterval > 0) {
                        List<Page> adPages = new ArrayList<>();
                        for (int i = 0; i < CollectionUtils.size(pages); i++) {
                            Page page = pages.get(i);
                            if (null == page) {
                                continue;
                            }
                            adPages.add(page);
                            // In the last chapter no ad goes right before the book-end page or
                            // after the final page.
                            if (lastSeqId == dbChapter.seq_id) {
                                if (CollectionUtils.size(pages) > i + 1) {
                                    Page nextPage = pages.get(i + 1);
                                    if (nextPage != null && nextPage.pageType == PageConstant.TYPE_BOOK_END) {
                                        continue;
                                    }
                                }
                                if (i == CollectionUtils.size(pages) - 1) {
                                    continue;
                                }
                            }
                            // No ad after a comment page or right before one.
                            if (page.pageType != ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                                if (CollectionUtils.size(pages) > i + 1) {
                                    Page nextPage = pages.get(i + 1);
                                    if (nextPage != null && nextPage.pageType == ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                                        continue;
                                    }
                                }
                                if ((i + adPageIndexBase) % adInterval == 0) {
                                    adPages.add(new AdPage(null, page.endOffset, page.endOffset, 0.0F, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id));
                                }
                            }
                        }
                        pages.clear();
                        pages.addAll(adPages);
                    }
                }
            }
            // A recommendation page follows the last page of a full chapter with more than one
            // page, except in the last chapter; when the last page is an ad the helper is told the
            // recommendation was skipped.
            if (CollectionUtils.size(pages) > 0 && isChapterFree && pages.get(CollectionUtils.size(pages) - 1) != null) {
                if (viewHelper != null) {
                    ReaderAssistHelper assistHelper = viewHelper.getAssistHelper();
                    if (null != assistHelper && CollectionUtils.size(pages) > 1 && lastSeqId != dbChapter.seq_id
                            && CERecommendUtil.getInstance().isEnabled() && assistHelper.shouldShowChapterEndRecommend(dbChapter.seq_id)) {
                        Page ceRecommendPage = pages.get(CollectionUtils.size(pages) - 1);
                        if (!(ceRecommendPage instanceof AdPage)) {
                            pages.add(new ChapterEndRecommendPage(null, ceRecommendPage.endOffset, ceRecommendPage.endOffset, 0.0F, 1, 1, 1, viewWidth, viewHeight, dbChapter.chapter_id, bookId, dbChapter.seq_id));
                        } else {
                            assistHelper.onRecommendSkipped(dbChapter.seq_id);
                        }
                    }
                }
            }
            // The paragraphs are stored with the pages so buildSectionBean can read them by index.
            Chapter chapter = new Chapter(dbChapter, bookId, firstSeqId, lastSeqId, 1);
            chapter.setParagraphs(allLines);
            chapter.replacePages(pages, this);
            return chapter;
        } catch (Exception e) {
            LogUtils.d("Book", "split pages exception: " + e.getMessage());
            return createErrorChapter(dbChapter, dbChapter.chapter_id, -3);
        }
    }

    @Override
    public float getLineSpacing() {
        return lineGap;
    }

    /**
     * With covers on, the first chapter still has the cover before it, so seq at or above
     * firstSeqId counts; without covers only a seq above firstSeqId does.
     */
    public boolean hasPrevChapter() {
        if (firstSeqId > 0) {
            int seqId = (null != currentChapter) ? currentChapter.seqId : 0;
            if (ReaderSetting.getInstance().isShowCover(bookId)) {
                if (seqId < 0 && null != currentChapterEntity) {
                    seqId = currentChapterEntity.seq_id;
                }
                return seqId > 0 && seqId >= firstSeqId;
            } else {
                if (seqId <= 0 && null != currentChapterEntity) {
                    seqId = currentChapterEntity.seq_id;
                }
                return seqId > 0 && seqId > firstSeqId;
            }
        }
        return false;
    }

    /**
     * Style bits are checked in order: 4 title at 1.15 times the body size, where 8 picks the
     * unclamped size; 0x10 footer; 0x100 tip at 12 dp; 0x20 centred title; 0x40 centred text; 0x80
     * tip size; then 8 for the unclamped body size, else the clamped body size. Config 12, the
     * bought title, gives contentTextSize * 1.15.
     */
    public final void applyTextPaint(int config) {
        if (textPaintConfig == config) {
            return;
        }
        textPaintConfig = config;
        if ((config & 4) > 0) {
            Typeface typeface = ReaderSetting.getInstance().getTitleTypeface();
            textPaint.setTypeface(typeface);
            // Fake bold is cleared when the title typeface is already bold; otherwise it is added
            // to the flags.
            if (typeface == Typeface.DEFAULT_BOLD) {
                textPaint.setFlags(textPaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            } else {
                textPaint.setFlags(textPaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            }
        } else {
            textPaint.setTypeface(ReaderSetting.getInstance().getTypeface());
            textPaint.setFlags(textPaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        }
        // Only the typeface and bold flag are set above; size, alignment and colour follow from
        // the same config.
        if ((textPaintConfig & 4) > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            if ((textPaintConfig & 8) > 0) {
                textPaint.setTextSize(contentTextSize * 1.15F);
            } else {
                textPaint.setTextSize(bodyTextSize * 1.15F);
            }
            textPaint.setColor(textColor);
            return;
        }
        if ((textPaintConfig & 0x10) > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(footerTextSize);
            textPaint.setColor(PageMode.getFooterColor());
            return;
        }
        if ((textPaintConfig & 0x100) > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(ScreenUtils.dp2px(12.0F));
            textPaint.setColor(PageMode.getTipColor());
            return;
        }
        if ((textPaintConfig & 0x20) > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(titleTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((textPaintConfig & 0x40) > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(centerTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((textPaintConfig & 0x80) > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(tipTextSize);
            textPaint.setColor(textColor);
            return;
        }
        if ((textPaintConfig & 8) > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(contentTextSize);
            textPaint.setColor(textColor);
        } else {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(bodyTextSize);
            textPaint.setColor(textColor);
        }
    }

    /**
     * Top-to-ascent gap of the bought body style, measured in initLayoutMetrics.
     */
    @Override
    public float getContentTopPadding() {
        return ascentOffset;
    }

    public boolean canGoPrev() {
        return canGoPrevInBook();
    }

    /**
     * Same style table as applyTextPaint, applied to the paint that measures text during layout.
     */
    public final void applyLinePaint(int config) {
        if (linePaintConfig == config) {
            return;
        }
        linePaintConfig = config;
        if ((config & 4) > 0) {
            Typeface typeface = ReaderSetting.getInstance().getTitleTypeface();
            linePaint.setTypeface(typeface);
            if (typeface == Typeface.DEFAULT_BOLD) {
                linePaint.setFlags(linePaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            } else {
                linePaint.setFlags(linePaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            }
        } else {
            linePaint.setTypeface(ReaderSetting.getInstance().getTypeface());
            linePaint.setFlags(linePaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        }
        if ((linePaintConfig & 4) > 0) {
            linePaint.setTextAlign(Paint.Align.LEFT);
            if ((linePaintConfig & 8) > 0) {
                linePaint.setTextSize(contentTextSize * 1.15F);
            } else {
                linePaint.setTextSize(bodyTextSize * 1.15F);
            }
            linePaint.setColor(textColor);
            return;
        }
        if ((linePaintConfig & 0x10) > 0) {
            linePaint.setTextAlign(Paint.Align.LEFT);
            linePaint.setTextSize(footerTextSize);
            linePaint.setColor(PageMode.getFooterColor());
            return;
        }
        if ((linePaintConfig & 0x100) > 0) {
            linePaint.setTextAlign(Paint.Align.LEFT);
            linePaint.setTextSize(ScreenUtils.dp2px(12.0F));
            linePaint.setColor(PageMode.getTipColor());
            return;
        }
        if ((linePaintConfig & 0x20) > 0) {
            linePaint.setTextAlign(Paint.Align.CENTER);
            linePaint.setTextSize(titleTextSize);
            linePaint.setColor(textColor);
            return;
        }
        if ((linePaintConfig & 0x40) > 0) {
            linePaint.setTextAlign(Paint.Align.CENTER);
            linePaint.setTextSize(centerTextSize);
            linePaint.setColor(textColor);
            return;
        }
        if ((linePaintConfig & 0x80) > 0) {
            linePaint.setTextAlign(Paint.Align.LEFT);
            linePaint.setTextSize(tipTextSize);
            linePaint.setColor(textColor);
            return;
        }
        if ((linePaintConfig & 8) > 0) {
            linePaint.setTextAlign(Paint.Align.LEFT);
            linePaint.setTextSize(contentTextSize);
            linePaint.setColor(textColor);
        } else {
            linePaint.setTextAlign(Paint.Align.LEFT);
            linePaint.setTextSize(bodyTextSize);
            linePaint.setColor(textColor);
        }
    }

    /**
     * Holds the last turn direction, 1 forward and -1 back, 0 before any turn.
     */
    @Override
    public int getReadMode() {
        return lastDirection;
    }

    /**
     * Any page after the first can go back inside its chapter. With covers on, a non-cover page of
     * the first chapter can still go back to the cover, while the cover page itself needs a seq
     * above firstSeqId.
     */
    public final boolean canGoPrevInBook() {
        if (currentChapter == null || currentPage == null) return false;
        if (currentPage.pageIndex > 1) return true;
        boolean needVip = ReaderSetting.getInstance().isShowCover(bookId);
        if (needVip && currentPage.pageType != 7) {
            return currentChapter.seqId >= firstSeqId;
        }
        return currentChapter.seqId > firstSeqId;
    }

    /**
     * Rebuilds the background bitmap at view size from the current theme: an image theme is
     * stretched over it and then recycled from the bean, a colour theme fills it. ARGB_8888 is
     * used for translucent themes, RGB_565 otherwise. With redraw set, the visible page is painted
     * again with source 9.
     */
    public void reloadBackground(boolean redraw) {
        textColor = PageMode.getTextColor();
        // Falls back to the screen size before the view has been measured.
        if (viewWidth <= 0) {
            viewWidth = ScreenUtils.getScreenWidth();
        }
        if (viewHeight <= 0) {
            viewHeight = ScreenUtils.getScreenHeight();
        }
        if (null != backgroundBitmap) {
            backgroundBitmap.recycle();
        }
        if (PageMode.isAlphaBackground()) {
            backgroundBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        } else {
            backgroundBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        }
        if (null != viewHelper) {
            drawCanvas = viewHelper.getDrawCanvas();
            backCanvas = viewHelper.getBackCanvas();
        }
        Canvas canvas = new Canvas(backgroundBitmap);
        BackgroundColorBean backgroundColorBean = PageMode.getBackgroundColorBean();
        if (backgroundColorBean.getBgBitmap() != null && !backgroundColorBean.getBgBitmap().isRecycled()) {
            canvas.drawBitmap(backgroundColorBean.getBgBitmap(), null, new Rect(0, 0, viewWidth, viewHeight), null);
            backgroundColorBean.recycle();
            backgroundColorValue = ReaderApplication.getInstance().getResources().getColor(R.color.white);
        } else {
            canvas.drawColor(backgroundColorBean.getBgColor());
            backgroundColorValue = backgroundColorBean.getBgColor();
        }
        if (null != viewHelper) {
            viewHelper.setBackgroundColor(backgroundColorValue);
        }
        if (!redraw) {
            return;
        }
        if (null != currentPage && null != viewHelper && null != drawCanvas) {
            currentPage.draw(drawCanvas, false, 9);
            viewHelper.invalidate();
        }
    }

    public final void onLastChapterCheck(final boolean forLast) {
    }

    public final void onLoadFinished() {
    }

    public final String normalizeContent(String originalContent) {
        return originalContent;
    }

    public boolean isEnabled() {
        return true;
    }

    public final void hidePending() {
    }

    /**
     * Error pages (-1) and loading pages (0) do not count as reading time.
     */
    public final boolean isNormalPageType(int pageType) {
        return pageType != -1 && pageType != 0;
    }

    @Override
    public void onDrawStart() {
    }

    /**
     * Callbacks into the reading view: canvases and size, catalogue lookups by id and seq, loading
     * and progress signals, invalidation, statistics ids, and the assist views drawn into pages.
     */
    public interface ViewHelper {
        void onPageChanged(@NonNull Chapter chapter, @NonNull Page page, int direction);

        void onUserStateChanged();

        ChapterEntity getPrevChapter(int seqId);

        BannerHighTipsView getBannerView();

        View getBoughtView();

        void loadRecommendPage(ChapterEndRecommendPage recommendPage, int top, int bottom);

        List<ComicPurchaseBean> getPurchaseList();

        void onReadDuration(long duration);

        void updateLayout(float startY, float leftAvailableHeight, boolean isShowCEBannerAd, Page page);

        GoldTaskView getGoldTaskView();

        ChapterEntity getChapterById(int chapterId);

        ChapterEntity getNextChapter(int seqId);

        void requestRefresh();

        void dismissLoading();

        boolean isShowStatusBar();

        String getReaderSessionId();

        void invalidatePage(int chapterId, Rect rect);

        int getViewHeight();

        void invalidate();

        String getExtSourceId();

        void onCoverPageReady();

        ReaderAssistHelper getAssistHelper();

        int getAdPageOffset();

        void updateChapterProgress(int seqId, int total);

        int getViewWidth();

        void setBackgroundColor(@ColorInt int color);

        void setContentLoaded(boolean loaded);

        Canvas getBackCanvas();

        String getPageCode();

        Canvas getDrawCanvas();

        void onLoadStart();

        void showLoading();

        void setReady(boolean ready);

        void onLoadEnd();
    }

    /**
     * Rebuilds the current chapter with the new text metrics on the worker thread and waits for
     * its redraw, the same way as reloadChapterOnWorker.
     */
    public class ChangeFontSizeRunnable implements Runnable {
        /**
         * Runs on the posting thread, so the wanted id and the loader are synced before the work
         * is queued.
         */
        public ChangeFontSizeRunnable() {
            if (null != currentChapter) {
                currentChapterId.set(currentChapter.chapterId);
                if (null != chapterLoader) {
                    chapterLoader.setCurrentChapterId(currentChapter.chapterId);
                }
            }
        }

        @Override
        public void run() {
            synchronized (currentChapterId) {
                if (viewHelper == null)
                    return;
                // Nothing to rebuild before a chapter is open.
                if (currentChapterId.get() < 1 || currentChapterEntity == null || null == currentChapter)
                    return;
                viewHelper.onLoadStart();
                Chapter chapter = getChapter(currentChapterEntity, DIRECTION_NEXT);
                if (chapter == null || chapter.chapterId != currentChapterId.get()) {
                    return;
                }
                currentChapter = chapter;
                loading.set(true);
                // Source 2 matches the other relayout path; the loop below waits for onDrawEnd.
                applyChapter(currentChapter, 2);
                while (loading.get()) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                    }
                }
                viewHelper.onLoadEnd();
                viewHelper.updateChapterProgress(currentChapter.seqId, lastSeqId);
                onLoadFinished();
            }
        }
    }

    // Members the reading screen calls under these names.
    public boolean netStatusFlag = true;
    /**
     * State the reading screen sets and reads back through the accessors below; this class does
     * not read it itself.
     */
    public String netStatusMsg = "";
    public boolean bannerHighEcpm;
    public boolean pendingRefresh;
    public boolean previewMode;
    /** 1 or 2 while the reading screen marks its lines in that style, else 0. */
    public int lineMode;

    public boolean getNetStatusFlag() {
        return netStatusFlag;
    }

    public void setNetStatusFlag(boolean ok) {
        netStatusFlag = ok;
    }

    public void setNetStatusMsg(String msg) {
        netStatusMsg = msg;
    }

    public boolean isBannerHighEcpm() {
        return bannerHighEcpm;
    }

    public void setBannerHighEcpm(boolean high) {
        bannerHighEcpm = high;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setPendingRefresh(boolean pending) {
        pendingRefresh = pending;
    }

    public void setPreviewMode(boolean preview) {
        previewMode = preview;
    }

    /**
     * Starts the reading-time gap from the given time, so time spent away is not counted as
     * reading.
     */
    public void setResumeTime(long time) {
        setLastPageTime(time);
    }

    /** Marks the range given in the chapter once it is open (a paragraph opened from its comment). */
    public void setStartPosition(int chapterId, int start, int end) {
        // Posted to the main thread; the highlight is recorded on the current chapter when it
        // runs.
        mainHandler.post(() -> highlightRange(chapterId, start, end, true));
    }

    /** Reads the book's kept catalogue (count and sequence range) before its detail arrives. */
    public void load() {
        // Fills totalChapterCount and the seq range from the database on the reader executor; the
        // range stays unchanged when the book has no stored chapters.
        ReadThreadUtil.getInstance().getExecutor().execute(() -> {
            totalChapterCount = countBookChapters(bookId);
            if (totalChapterCount > 0) {
                updateSeqRange(loadChapterEntities(bookId));
            }
        });
    }

    /**
     * Background first, so viewWidth and viewHeight are positive before the metrics read
     * viewHeight.
     */
    public void prepare() {
        reloadBackground(false);
        initLayoutMetrics();
    }

    public int getChapterCount() {
        return totalChapterCount;
    }

    public boolean isLocal() {
        return ReaderSetting.getInstance().isLocalBook(bookId);
    }

    /**
     * Ready once a chapter exists and no draw is being waited for.
     */
    public boolean isReady() {
        return currentChapter != null && !loading.get();
    }

    /** None of the page models (cover, simulation, slide) turns pages by scrolling up and down. */
    public boolean isVerticalMode() {
        return false;
    }

    public boolean isPrimaryLineMode() {
        return lineMode == 1;
    }

    public boolean isSecondaryLineMode() {
        return lineMode == 2;
    }

    public void onTouchUp() {
        clearLongTouch();
    }

    /** Keeps the reading position now (the screen is leaving). */
    public void pause() {
        // Uses the wanted chapter id, which can be ahead of the chapter still on screen during a
        // load.
        saveProgress(currentPage != null ? currentPage.pageType : 0, currentChapterId.get());
    }

    /** Keeps the reading position of the chapter shown; a cover page (type 7) keeps none. */
    public void saveProgress(int pageType, int chapterId) {
        if (pageType == 7 || readStatus == null || chapterId <= 0) {
            return;
        }
        // Runs on the worker thread and saves whatever readStatus holds at that moment.
        workHandler.post(this::saveReadStatus);
    }

    /**
     * Line spacing goes through the same rebuild as a font-size change.
     */
    public void refreshLineSpace() {
        changeFontSize();
    }

    public void cancelTurn() {
        restorePreviousPage();
    }

    public void clearPageCache() {
        releasePreviousChapter();
    }

    public void dismissTipsView() {
        hidePending();
    }

    /**
     * Builds the mark from the visible page, saves it through the repository and adds it to the
     * page when the save callback fires; the mark, or null, is returned right away.
     */
    public BookMarkEntity saveBookMark() {
        BookMarkEntity mark = createBookMark();
        if (mark != null) {
            ReaderRepository.getInstance().saveBookMark(mark, result -> addBookMarkToPage(mark));
        }
        return mark;
    }

    /**
     * Removes the marks in that range from the current chapter; redraw repaints only the visible
     * page's purchase area through requestRedraw.
     */
    public void removeBookMark(int chapterId, int start, int end, boolean redraw) {
        if (currentChapter != null) {
            currentChapter.removeBookMarks(chapterId, start, end);
        }
        if (redraw) {
            requestRedraw();
        }
    }

    public void showChapterComment(View commentView, int chapterId) {
        refreshChapterComment(commentView, chapterId);
    }

    /** A tap the page itself takes: retrying a chapter that failed to load. */
    public boolean handlePageClick(Page page, float x, float y) {
        // Retry and fix-retry both reopen the book through loadChapterAt.
        if (isRetryTouched(page, x, y) || isFixRetryTouched(page, x, y)) {
            reloadCurrentChapter();
            return true;
        }
        return false;
    }

    /**
     * Hit tests the reading screen calls; each forwards to a Page or assist-helper test, and a
     * null page is no hit.
     */
    public boolean isInHalfScreenAd(Page page, float x, float y) {
        return page != null && page.isTouchAdPointView(x, y);
    }

    public boolean isInCommentArea(Page page, float x, float y) {
        return isCommentBadgeTouched(page, x, y);
    }

    public boolean isInPrizeEntry(Page page, float x, float y) {
        return isArrowTouched(page, x, y);
    }

    public boolean isInRankEntry(Page page, float x, float y) {
        return page != null && page.isTouchCommentMore(x, y);
    }

    public boolean isInGiftEntry(Page page, float x, float y) {
        return page != null && page.isTouchCommentAuthor(x, y);
    }

    public boolean isInBuyArea(Page page, float x, float y) {
        return isBoughtRectTouched(page, x, y);
    }

    public boolean isInPayLayer(Page page, float x, float y) {
        return page != null && page.isTouchPurchaseCard(x, y);
    }

    public boolean isInPageActionArea(Page page, float x, float y) {
        return isBoughtViewTouched(page, x, y);
    }

    public boolean isInUrgeButton(Page page, float x, float y) {
        return page != null && page.isTouchCommentView(x, y);
    }

    public boolean isInChapterCommentCard(Page page, float x, float y) {
        return page != null && page.isTouchCommentInput(x, y);
    }

    public boolean isInChapterCommentBubble(Page page, float x, float y) {
        return page != null && page.isTouchCommentLike(x, y);
    }

    public boolean isInGoldTask(Page page, float x, float y) {
        return isGoldTaskTouched(page, x, y);
    }

    public boolean isInMenuArea(Page page, float x, float y) {
        return isTopAreaTouched(page, x, y);
    }

    public boolean isInSystemSettingEntry(Page page, float x, float y) {
        return isErrorActionTouched(page, x, y);
    }

    public boolean isInDownloadEntry(Page page, float x, float y) {
        return isChapterEndTouched(page, x, y);
    }

    public boolean isInSettingButton(Page page, float x, float y) {
        return isHintTouched(page, x, y);
    }

    public boolean isInMoreButton(Page page, float x, float y) {
        return isLinkTouched(page, x, y);
    }

    public boolean isInMoreComments(Page page, float x, float y) {
        return isCardTouched(page, x, y);
    }

    public boolean isInGoComment(Page page, float x, float y) {
        return isVoteTouched(page, x, y);
    }

    public boolean isInRecommendBook(Page page, float x, float y) {
        return isRecommendTouched(page, x, y);
    }

    /** The cover page's parts (type 7), as its view lays them out. */
    private boolean onCover(Page page) {
        // The assist helper must exist as well, since the cover tests below call it.
        return page != null && page.pageType == 7 && getAssistHelper() != null;
    }

    public boolean isInBookDescription(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInContentMore(x, y);
    }

    public boolean isInBookReviewEntry(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInContentMoreComment(x, y);
    }

    public boolean isInAuthorFollow(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInCommentAvatar(x, y);
    }

    public boolean isInAuthorInfo(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInAuthorAvatar(x, y);
    }

    public boolean isInFirstTag(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInFirstTag(x, y);
    }

    public boolean isInSecondTag(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInSecondTag(x, y);
    }

    public boolean isInThirdTag(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInThirdTag(x, y);
    }

    public boolean isInFourthTag(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInFourthTag(x, y);
    }

    public boolean isInPassiveArea(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInCommentArea(x, y);
    }

    public boolean isInCoverHeader(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInCoverPic(x, y);
    }

    public boolean isInCoverFooter(Page page, float x, float y) {
        return onCover(page) && getAssistHelper().isPointInAddShelf(x, y);
    }

    @Override
    public String getPageSource() {
        // Statistics source id from the view, or null after it is gone.
        return viewHelper != null ? viewHelper.getExtSourceId() : null;
    }

    /** The footer's banner shows only where the page's banner does. */
    @Override
    public boolean isFooterBannerEnabled() {
        // Same rule as the page's bottom banner.
        return isBannerEnabled();
    }

    private Paint commentBadgePaint;

    /** The paragraph comment counts: the theme's badge colour at the tip size. */
    @Override
    public Paint getCommentBadgePaint() {
        if (commentBadgePaint == null) {
            commentBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            commentBadgePaint.setTextAlign(Paint.Align.CENTER);
        }
        // Tip size, or the footer size when the tip size is not yet set.
        commentBadgePaint.setTextSize(tipTextSize > 0 ? tipTextSize : footerTextSize);
        commentBadgePaint.setColor(PageMode.getBadgeTextColor());
        return commentBadgePaint;
    }

    /** Draws the page again (the battery receiver's clock tick). */
    public void redraw() {
        // Repaints the visible page's purchase area through requestRedraw.
        requestRedraw();
    }
}
