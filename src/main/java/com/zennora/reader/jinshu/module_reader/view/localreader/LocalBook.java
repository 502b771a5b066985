/*
 * Splits a local text book into per-chapter files, lays each chapter out into lines and pages, and
 * drives page and chapter turns for a two-canvas reader view reached through ViewHelper. On first
 * open, a background pass writes chapter files while the loading thread blocks on the monitor of
 * currentChapterId until enough chapters exist. Chapter text is then read from those files (cached
 * in memory), measured with measurePaint against contentWidth and contentHeight, and drawn by
 * LocalPage through the DrawHelper callbacks this class implements. A turn shows a one-page
 * placeholder chapter at once, then lays out the real chapter on the reader executor; a result is
 * dropped when currentChapterId has moved on. Each page change writes the reading position to the
 * user database.
 */
package com.zennora.reader.jinshu.module_reader.view.localreader;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.EncodingDetect;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.BatteryInfo;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;

import io.reactivex.ObservableEmitter;

import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements LocalPage.DrawHelper, so pages pull paints, spacings and metrics from this object
 * while drawing; most short overrides below return fields filled by initDimensions and
 * initLayoutSizes, often under a different name.
 */
public class LocalBook implements LocalPage.DrawHelper {

    /**
     * Directions passed to notifyPageUpdate: 1 forward, -1 backward, 0 none, 2 refresh.
     */
    public static final int DIRECTION_FORWARD = 1;
    public static final int DIRECTION_BACKWARD = -1;
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_REFRESH = 2;

    /**
     * Static, so each new LocalBook replaces the handler of the one before it. The constructor
     * creates it on a fresh HandlerThread, changeFontSize recreates it if that thread has died,
     * and releaseResources quits its looper.
     */
    public static Handler bookWorkHandler;
    /**
     * View-sized bitmap filled with the theme colour or image by updateBackground; it is recycled
     * and rebuilt whenever the size or theme changes, so holders of an old reference can end up
     * with a recycled bitmap.
     */
    public Bitmap backgroundBitmap;
    /**
     * 左右内边距
     */
    public float horizontalPadding;
    /**
     * 上下内边距
     */
    public float verticalPadding;
    /**
     * 标题段落最后一行之后的间距
     */
    public float titleLastSpacing;
    /**
     * 标题行之间的间距
     */
    public float titleSpacing;
    /**
     * 小字体大小
     */
    public float smallTextSize;
    /**
     * Header, footer and icon sizes are fixed sp values from initDimensions; applyBodyPaintConfig
     * uses them for flags 0x20 (centred), 0x40 (centred) and 0x80.
     */
    public float headerTextSize;
    /**
     * 正文字号对应的像素大小
     */
    public float fontSize;
    /**
     * 限制在12~22之间的字号对应的像素大小
     */
    public float fontSizeFallback;
    public float footerTextSize;
    public float iconTextSize;
    /**
     * 小字的高度
     */
    public float smallTextHeight;
    /**
     * 小字的下边线到基线的距离
     */
    public float smallTextDescent;
    /**
     * Each is bottom minus top of the font metrics, measured in initDimensions with measure
     * configs 12, 5, 8 and 1. Only bits 4 and 8 pick size, so 12 gives title 1.15×fontSize, 5
     * gives title 1.15×fontSizeFallback, 8 gives body fontSize and 1 gives body fontSizeFallback.
     */
    public float boughtFontHeight;
    public float normalFontHeight;
    public float boughtLineFontHeight;
    public float plainFontHeight;
    /**
     * 字体的下边线到基线的距离
     */
    public float fontDescent;
    /**
     * 字体ascent与top的差值
     */
    public float fontAscentOffset;
    /**
     * ↓ 电池信息
     */
    public float batteryBorderWidth;
    /**
     * 16 dp and 8 dp, returned to pages through getIconWidth and getIconSpacing.
     */
    public float batteryPadding;
    public float batteryIconSpacing;
    /**
     * 正文行之间的间距
     */
    public float bodySpacing;
    /**
     * 正文段落最后一行之后的间距
     */
    public float bodyLastSpacing;
    /**
     * Created lazily by getBatteryInfo or updateBattery, then updated in place by updateBattery.
     */
    public BatteryInfo batteryInfo;
    /**
     * seq_id of the first and of the last entry in chapterEntities, not a count of entries. For
     * seqs 1..120, chapterCount is 120; it bounds the next-chapter checks and divides progress in
     * updateReadStatus.
     */
    public int firstChapterSeq;
    public int chapterCount;
    /**
     * Saved reading position. It is loaded or created in loadBookAndChapter and loadChapterAt,
     * moved by loadChapterById and updateReadStatus, and read by showChapter to choose the opening
     * page.
     */
    public BookReadStatusEntity readStatus;
    /**
     * The previous chapter and page hold what was shown before the last switch; previousPage is
     * drawn onto backCanvas so the turn has both sides, and swapPages can put them back.
     */
    public LocalChapter currentChapter;
    public LocalChapter previousChapter;
    public LocalPage currentPage;// 当前中间页
    public LocalPage previousPage;//前一页
    /**
     * Loaded from the book database by loadChapterList, which does nothing on the main thread, or
     * replaced by setChapterEntities.
     */
    public List<ChapterEntity> chapterEntities; //章节列表
    /**
     * Height left for text lines. initDimensions and onViewSizeChanged compute it, and
     * paginateChapter closes a page when the next line would pass it.
     */
    public float contentHeight; // 总的可使用内容高度
    /**
     * 阅读界面宽度
     */
    public float contentWidth;
    /**
     * Returned as getTopInset and subtracted from contentHeight when the status bar is shown.
     */
    public float statusBarHeight;
    /**
     * bodyPaint draws and measurePaint lays out. The config ints hold the last bit set applied, so
     * re-applying the same set returns at once; both paints must get the same set for measured
     * widths to match what is drawn.
     */
    public Paint bodyPaint;
    public Paint measurePaint;
    public int bodyPaintConfig;
    public int measurePaintConfig;
    /**
     * Taken from PageMode on each updateBackground; also returned by getPageStyle.
     */
    @ColorInt
    public int textColor;
    /**
     * Posts battery, time and bookmark redraws to the UI thread, since those requests can arrive
     * from other threads.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Besides holding the wanted chapter id (0 when an error chapter is shown), this object is the
     * lock that serialises the chapter loaders and the monitor readChapterFile notifies to wake
     * loadBookFile.
     */
    public final AtomicInteger currentChapterId = new AtomicInteger(0);//当前的章节id
    public ChapterEntity currentChapterEntity = null;//当前的章节实体
    /**
     * Set to true before showChapter; endDraw clears it, and showChapter clears it itself when it
     * draws nothing. Loaders sleep in 2 ms steps until it drops.
     */
    public final AtomicBoolean drawPending = new AtomicBoolean(false);
    /**
     * Last turn direction set by turnToNextPage or turnToPrevPage, read through getPageDirection.
     */
    public int pageDirection = LocalBook.DIRECTION_NONE;
    /**
     * Full chapter text keyed by chapter_id, filled by readChapterContent so prefetching and
     * re-layout avoid disk reads.
     */
    public final SparseArray<String> chapterContentCache = new SparseArray<>();
    public long lastReadTime = -1L;//上次的阅读时间
    /**
     * Compared with the current login state by checkAccountChanged; refreshLoginState resets it.
     */
    public Boolean lastLoginState = UserAccountUtils.isLogin();//上一次的登录状态
    public final int bookId;
    public final String bookName;
    public final String bookPath;
    /**
     * Both come from ViewHelper and are set to null by releaseResources. Most drawing paths skip
     * work on null, and readChapterFile stops splitting once the main canvas is null.
     */
    public Canvas mainCanvas;// 主Canvas
    public Canvas backCanvas;// 背面Canvas
    public final ViewHelper viewHelper;
    /**
     * Start as the view size; updateBackground falls back to the real screen size when either is
     * not positive.
     */
    public int screenWidth;// 屏幕宽度
    public int screenHeight;// 屏幕高度
    public Bitmap bookmarkBitmap;// 书签

    /**
     * Order matters: the view size must be read before updateBackground sizes the background
     * bitmap, and both paints must exist before initDimensions measures fonts through
     * measurePaint.
     */
    public LocalBook(int bookId, String bookName, String bookResourcePath, ViewHelper helper) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookPath = bookResourcePath;
        mainCanvas = helper.getMainCanvas();
        this.backCanvas = helper.getBackCanvas();
        this.viewHelper = helper;

        // Each constructor starts a new HandlerThread and points the static handler at it.
        HandlerThread workThread = new HandlerThread("book_work_handler");
        workThread.start();
        bookWorkHandler = new Handler(workThread.getLooper());
        screenWidth = helper.getViewWidth();
        screenHeight = helper.getViewHeight();
        updateBackground(false);
        initBodyPaint();
        initMeasurePaint();
        initDimensions();

        // The bookmark icon stays null when the drawable is missing, and onBookmarkChanged then
        // returns early.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(Utils.getApp(), R.mipmap.reader_mark);
        if (bitmapDrawable != null) {
            bookmarkBitmap = bitmapDrawable.getBitmap();
        }
    }

    /**
     * 拆分本地书籍文件为章节文件，完成或出错后唤醒等待线程
     */
    private void readChapterFile() {
        // Seq of the last chapter already stored, so a book whose chapters were split before can
        // meet the wake-up limit without waiting for new ones.
        chapterCount = getLastChapterSeq();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            String encoding;
            Uri uri;
            // && binds tighter than ||, so the plain file path is used when URI mode is off and
            // the path lacks the marker, or when file mode is forced; otherwise the marker is
            // removed and the rest is parsed as a content URI.
            if (!LocalBookConstant.isUriMode() && !bookPath.contains("<--lPrefix-->") || LocalBookConstant.isFileMode()) {
                File file = new File(bookPath);
                uri = Uri.fromFile(file);
                encoding = EncodingDetect.detectFileEncoding(file);
            } else {
                uri = Uri.parse(bookPath.replace("<--lPrefix-->", ""));
                encoding = EncodingDetect.detectUriEncoding(uri);
            }
            LogUtils.d("tagLocalReaderOak", "javaEncode--->" + encoding);
            // On an unsupported encoding the waiter is woken at once; the finally block still
            // runs, reloads the chapter range and notifies again.
            if (!EncodingDetect.isSupportedEncoding(encoding)) {
                synchronized (currentChapterId) {
                    currentChapterId.notify();
                }
                return;
            }
            LogUtils.d("tagLocalReaderOak", "path: " + bookPath);
            inputStreamReader = new InputStreamReader(Utils.getApp().getContentResolver().openInputStream(uri), encoding);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String chapterTitle = "";
            int chapterIndex = 0;
            int lineCount = 0;
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Stops once the view has been released; the finally block still wakes the waiter.
                if (mainCanvas == null) {
                    // 阅读页已释放，停止拆分
                    return;
                }
                // The first line read becomes the first title, so text before the first heading
                // forms chapter 1 under that line.
                if (StringUtils.isEmpty(chapterTitle)) {
                    chapterTitle = LocalBookConstant.formatChapterTitle(line);
                }
                // Body lines collect until a heading or until more than 2000 non-empty lines are
                // gathered; blank lines are dropped. After 2001 body lines in a row, lineCount is
                // 2001, so the next line is treated as a heading and opens a new chapter.
                if (!LocalBookConstant.isChapterTitle(line) && lineCount <= 2000) {
                    if (!StringUtils.isEmpty(line)) {
                        builder.append(line);
                        builder.append("\n");
                        lineCount++;
                    }
                    continue;
                }
                // A finished chapter goes to ReaderApiUtil.appendChapterTitle with its 1-based
                // index before the builder is cleared for the next one.
                if (builder.length() != 0) {
                    chapterIndex++;
                    ReaderApiUtil.appendChapterTitle(builder, bookId, chapterTitle, chapterIndex);
                    builder.delete(0, builder.length());
                    BookReadStatusEntity status = this.readStatus;
                    int savedChapterId;
                    // Chapters to split before waking the reader: the saved chapter_id, or 10 when
                    // none is saved, and never less than 10. A saved id of 35 gives a limit of 35;
                    // a saved id of 3 gives 10.
                    if (status == null || (savedChapterId = status.chapter_id) == 0) {
                        savedChapterId = 10;
                    }
                    // The limit compares a chapter id with a running index. Once the index passes
                    // it, or the stored count already reaches it, every later chapter notifies
                    // again; a notify with no thread waiting has no effect.
                    int waitLimit = savedChapterId >= 10 ? savedChapterId : 10;
                    if (chapterIndex <= waitLimit && chapterCount < waitLimit) {
                        // Runs only while under the limit, so it fires only when the limit is at
                        // least 200; with a limit of 450, counts refresh at chapters 200 and 400
                        // so the view can show the growing range.
                        if (chapterIndex % 200 == 0) {
                            firstChapterSeq = getFirstChapterSeq();
                            chapterCount = getLastChapterSeq();
                            if (viewHelper != null && currentChapterEntity != null) {
                                viewHelper.onChapterCountChanged(chapterCount, currentChapterEntity.seq_id);
                            }
                        }
                    } else {
                        // 已拆分出需要阅读的章节，唤醒等待线程
                        synchronized (currentChapterId) {
                            currentChapterId.notify();
                        }
                    }
                }
                // The heading line opens the next chapter: its formatted text becomes the new
                // title and the first line of the new builder.
                chapterTitle = LocalBookConstant.formatChapterTitle(line);
                builder.append(chapterTitle);
                builder.append("\n");
                lineCount = 0;
            }
            // The last chapter has no heading after it, so it is flushed here; the finally block
            // does the final wake-up.
            if (builder.length() != 0) {
                chapterIndex++;
                ReaderApiUtil.appendChapterTitle(builder, bookId, chapterTitle, chapterIndex);
            }
        } catch (Throwable e) {
            LogUtils.d("tagLocalReaderOak", "error: " + e.getMessage());
            LogUtils.d("tagLocalReaderOak", "error: " + e.getClass().getName());
            synchronized (currentChapterId) {
                currentChapterId.notify();
            }
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
            // Re-reads the first and last seq from the database and reports them. This runs on the
            // io thread, where loadChapterList does read.
            firstChapterSeq = getFirstChapterSeq();
            chapterCount = getLastChapterSeq();
            if (viewHelper != null && currentChapterEntity != null) {
                viewHelper.onChapterCountChanged(chapterCount, currentChapterEntity.seq_id);
            }
            // Final wake-up for books that never reach the limit, such as a book shorter than 10
            // chapters.
            synchronized (currentChapterId) {
                currentChapterId.notify();
            }
        }
    }

    /**
     * 展示当前章节内容
     */
    private void showCurrentChapter() {
        // Runs on the reader executor after switchToNextChapter has drawn a placeholder. Holding
        // the monitor keeps it from running at the same time as the other loaders.
        synchronized (currentChapterId) {
            LocalChapter localChapter = loadChapter(currentChapterEntity);
            // A newer turn may have changed currentChapterId during the load; the stale result is
            // dropped and the newer request draws its own chapter.
            if (localChapter == null || currentChapterId.get() != localChapter.chapterId) {
                return;
            }
            currentChapter = localChapter;

            // Jumps to the chapter's first page, unlike showChapter, which searches by saved
            // offset.
            currentPage = currentChapter.getPages().get(0);
            if (mainCanvas != null)
                currentPage.requestDraw(mainCanvas, true, 0);
            viewHelper.invalidate();
            viewHelper.onLoadComplete();
            notifyPageUpdate(DIRECTION_FORWARD);
            if (currentChapter == null) return;
            viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
            // Reads the following chapter's text into chapterContentCache so the next turn can
            // skip the disk read.
            prefetchChapterAsync();
        }
    }

    /**
     * Follow-up to turnToNextPage crossing a chapter end; it swaps the placeholder for the
     * laid-out chapter and shows its first page.
     */
    private void showNextChapter() {
        synchronized (currentChapterId) {
            int requestedChapterId = currentChapterId.get();
            LocalChapter localChapter = loadChapter(currentChapterEntity);
            // A load overtaken by a newer request is dropped; that request shows its own chapter.
            if (currentChapterId.get() != requestedChapterId) {
                return;
            }
            if (localChapter == null || currentChapterId.get() != localChapter.chapterId) {
                // In this path a failed load shows an error page and clears
                // currentChapterId to 0.
                localChapter = buildErrorChapter(1005);
                currentChapterId.set(0);
            }
            currentChapter = localChapter;
            currentPage = currentChapter.getPages().get(0);
            if (mainCanvas != null && currentPage != null) {
                currentPage.requestDraw(mainCanvas, true, 0);
            }
            viewHelper.invalidate();
            viewHelper.onLoadComplete();
            notifyPageUpdate(DIRECTION_FORWARD);
            if (currentChapter == null) return;
            viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
            prefetchChapterAsync();
        }
    }

    /**
     * 内容排版 -> 加载当前界面
     */
    private void loadBookAndChapter(int chapterId, int chapterOffset, boolean isReload) {
        LogUtils.d("tagLocalReaderOak", "11111start ---> " + Thread.currentThread());
        // The whole load holds the monitor. loadBookFile waits on the same object, and wait()
        // releases it so the split thread can notify.
        synchronized (currentChapterId) {
            // Returns before onLoadStart, so no loading state is shown for a book without an id or
            // path.
            if (bookId == 0 || TextUtils.isEmpty(bookPath)) {
                return;
            }
            viewHelper.onLoadStart();

            // 当前阅读进度
            readStatus = queryReadStatus();

            // Without a saved record, the position starts at the requested chapter and offset.
            if (readStatus == null) {
                readStatus = new BookReadStatusEntity();
                readStatus.book_id = bookId;
                readStatus.chapter_id = chapterId;
                readStatus.chapter_offset = chapterOffset;
            }
            LogUtils.d("tagLocalReaderOak", "readStatus: " + readStatus.book_id + " - " + readStatus.chapter_id
                    + " - " + readStatus.chapter_offset + " - " + bookPath + " - " + bookName);

            // If the split file for the requested chapter is not on disk, the book is split first,
            // and this thread blocks until enough chapters exist or the split ends.
            File chapterFile = new File(ReaderApiUtil.getLocalChapterPath(bookId, chapterId));
            if (!chapterFile.isFile() || !chapterFile.exists()) {
                // 同步等待读取文件完成
                loadBookFile();
            }

            // Refreshed after the split so the range covers chapters written by it.
            firstChapterSeq = getFirstChapterSeq();
            chapterCount = getLastChapterSeq();

            // A fresh open with no positive offset resumes at the saved offset; a reload or an
            // explicit offset uses the argument. Opening (42, 0, false) uses the saved offset;
            // reloading (42, 0, true) uses 0.
            openChapter(chapterId, !isReload && chapterOffset <= 0 ? readStatus.chapter_offset : chapterOffset);

            // openChapter only queues loadChapterAt, so the lines below see the chapter shown
            // before this call, or return when there is none.
            if (currentChapter == null) return;

            viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);

            notifyPageUpdate(DIRECTION_REFRESH);
            onChapterShown();
        }
    }

    /**
     * Runs on the reader executor without taking the monitor, and does the actual layout for
     * loadBookAndChapter, swapPages and openChapter.
     */
    private void loadChapterAt(int chapterId, int chapterOffset) {
        viewHelper.onLoadStart();
        // Needs the chapter list before an entity can be looked up by id or seq.
        loadChapterList();
        // 当前阅读进度
        readStatus = queryReadStatus();

        if (readStatus == null) {
            readStatus = new BookReadStatusEntity();
            readStatus.book_id = bookId;
            readStatus.chapter_id = chapterId;
            readStatus.chapter_offset = chapterOffset;
        }
        // An explicit chapter with a different position replaces the saved record in memory; it
        // reaches the database through the updateReadStatus call in notifyPageUpdate below.
        if (chapterId != 0 && (readStatus.chapter_id != chapterId ||
                readStatus.chapter_offset != chapterOffset)) {
            readStatus = new BookReadStatusEntity();
            readStatus.book_id = bookId;
            readStatus.chapter_id = chapterId;
            readStatus.chapter_offset = chapterOffset;
        }

        // Entity choice: the explicit id first, then the saved chapter id, then the first chapter
        // by seq when nothing is saved.
        if (chapterId != 0) {
            currentChapterEntity = ReaderCommonUtil.findChapterById(chapterEntities, chapterId);
        } else if (readStatus.chapter_id == 0) {
            currentChapterEntity = ReaderCommonUtil.findChapterBySeq(chapterEntities, firstChapterSeq);
        } else {
            currentChapterEntity = ReaderCommonUtil.findChapterById(chapterEntities, readStatus.chapter_id);
        }
        LocalChapter localChapter;
        // No matching entity gives the error chapter, and the wanted id is cleared to 0.
        if (currentChapterEntity == null) {
            localChapter = buildErrorChapter(8);
            currentChapterId.set(0);
        } else {
            currentChapterId.set(currentChapterEntity.chapter_id);
            localChapter = loadChapter(currentChapterEntity);
            viewHelper.onChapterCountChanged(chapterCount, currentChapterEntity.seq_id);
        }

        // After this check localChapter is never null, so the calls below can use currentChapter.
        if (localChapter == null || currentChapterId.get() != localChapter.chapterId) {
            localChapter = buildErrorChapter(8);
            currentChapterId.set(0);
        }
        currentChapter = localChapter;

        // refreshSource 0; showChapter picks the page holding readStatus.chapter_offset.
        showChapter(currentChapter, 0);

        viewHelper.setContentVisible(true);
        viewHelper.onLoadComplete();
        viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
        // DIRECTION_NONE still goes through updateReadStatus and saves the position.
        notifyPageUpdate(DIRECTION_NONE);
        prefetchChapterAsync();
    }

    /**
     * Follow-up to switchToPrevChapter; it shows the first page of the chapter jumped to.
     */
    private void showPrevChapter() {
        synchronized (currentChapterId) {
            LocalChapter localChapter = loadChapter(currentChapterEntity);
            // 当获取的章节 和 缓存的章节一致时 -> 才显示当前章节内容
            if (localChapter != null && currentChapterId.get() == localChapter.chapterId) {
                currentChapter = localChapter;
                if (currentChapter.getPages() != null && !currentChapter.getPages().isEmpty()) {
                    currentPage = currentChapter.getPages().get(0);
                }
                if (mainCanvas != null && currentPage != null) {
                    currentPage.requestDraw(mainCanvas, true, 0);
                }
                viewHelper.invalidate();
                viewHelper.onLoadComplete();
                notifyPageUpdate(DIRECTION_BACKWARD);
                if (currentChapter == null) return;
                viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
                prefetchChapterAsync();
            } else {
                // A failed or outdated load leaves the placeholder on screen and only ends the
                // loading state.
                viewHelper.onLoadComplete();
            }
        }
    }

    /**
     * Follow-up to turnToPrevPage crossing a chapter start; it shows the last page of the previous
     * chapter.
     */
    private void showPrevChapterLastPage() {
        synchronized (currentChapterId) {
            LocalChapter localChapter = loadChapter(currentChapterEntity);
            if (localChapter == null || currentChapterId.get() != localChapter.chapterId) {
                localChapter = buildErrorChapter(1006);
                currentChapterId.set(0);
            }
            currentChapter = localChapter;
            // Needs at least one page; pageCount − 1 is then used as the list index of the last
            // page.
            if (currentChapter.getPageCount() < 1 ||
                    currentChapter.getPageCount() - 1 > currentChapter.getPages().size()) {
                return;
            }
            currentPage = currentChapter.getPages().get(currentChapter.getPageCount() - 1);
            if (mainCanvas != null && currentPage != null) {
                currentPage.requestDraw(mainCanvas, true, 0);
            }
            viewHelper.invalidate();
            viewHelper.onLoadComplete();
            notifyPageUpdate(DIRECTION_BACKWARD);
            if (currentChapter == null) return;
            viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
            prefetchChapterAsync();
        }
    }

    /**
     * Result is discarded; the call only fills chapterContentCache for the chapter after the
     * current one.
     */
    private void prefetchChapter() {
        readChapterContent(getNextChapterEntity());
    }

    /**
     * Each frame draws the bookmark icon at the animated offset and invalidates only the rect it
     * returns; the animation ends early if the page, paint or canvas is gone.
     */
    private void onSlideAnimationUpdate(@NonNull ValueAnimator animation) {
        if (currentPage == null || bodyPaint == null || mainCanvas == null) {
            animation.end();
            return;
        }
        int value = (int) animation.getAnimatedValue();
        Rect invalidRect = currentPage.drawIconAt(mainCanvas, value);
        viewHelper.invalidateArea(currentPage.getChapterId(), invalidRect);
    }

    /**
     * Animates an offset from 0 to minus the bookmark bitmap height over 200 ms. onBookmarkChanged
     * posts it to the main thread, which ValueAnimator needs.
     */
    private void startSlideAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, -bookmarkBitmap.getHeight());
        animator.setDuration(200L);
        animator.addUpdateListener(this::onSlideAnimationUpdate);
        animator.start();
    }

    /**
     * The non-animated path for onBookmarkChanged, which checked currentPage before posting; it
     * redraws only the bookmark area.
     */
    private void drawBackgroundAndHeader() {
        if (mainCanvas == null) return;
        Rect invalidRect = currentPage.drawBookmark(mainCanvas);
        viewHelper.invalidateArea(currentPage.getChapterId(), invalidRect);
    }

    /**
     * Matches the emitter callback shape of ThreadUtil.runOnMainThread; the emitter is not used.
     */
    private void notifyPageChangedAsync(LocalChapter chapter, LocalPage page, int direction,
                                        ObservableEmitter emitter) throws Exception {
        viewHelper.onPageChanged(chapter, page, direction);
    }

    /**
     * 写本地
     */
    private void saveReadStatusInBackground(ObservableEmitter emitter) throws Exception {
        // Inserts when the book has no record. An existing record is overwritten only when seq_id
        // is positive, so a position without a seq never replaces one that has it.
        readStatus.chapter_count = chapterCount;
        UserDbRepository userDbRepository = UserDbRepository.getInstance();
        if (userDbRepository.getReadStatus(readStatus.book_id) == null) {
            userDbRepository.saveReadStatus(readStatus);
        } else if (readStatus.getSeq_id() > 0) {
            userDbRepository.saveReadStatus(readStatus);
        }
        userDbRepository.close();
    }

    /**
     * Runs on the main thread. A login change since the last check goes to onAccountChanged
     * instead of drawing; otherwise the back page gets the battery too, so the next turn shows the
     * new level.
     */
    private void refreshBatteryView() {
        if (checkAccountChanged()) {
            viewHelper.onAccountChanged();
            return;
        }
        if (previousPage != null && backCanvas != null) {
            previousPage.drawBattery(backCanvas, true);
        }
        if (currentPage != null) {
            Rect invalidRect = currentPage.drawBattery(mainCanvas, true);
            if (viewHelper != null && invalidRect != null)
                viewHelper.invalidateArea(currentPage.getChapterId(), invalidRect);
        }
    }

    /**
     * Runs on the reader executor via loadChapterData. The entity is fetched again from ViewHelper
     * by id, so changes made by the view are picked up.
     */
    private void loadChapterById() {
        synchronized (currentChapterId) {
            if (currentChapterEntity == null || viewHelper == null) return;
            currentChapterId.set(currentChapterEntity.chapter_id);
            currentChapterEntity = viewHelper.getChapterById(currentChapterId.get());

            LocalChapter localChapter = loadChapter(currentChapterEntity);

            if (localChapter == null || currentChapterId.get() != localChapter.chapterId) {
                return;
            }
            currentChapter = localChapter;
            // Moving to another chapter resets the offset to 0, so showChapter opens its first
            // page.
            if (readStatus.chapter_id != localChapter.chapterId) {
                readStatus.chapter_id = localChapter.chapterId;
                readStatus.chapter_offset = 0;
                readStatus.chapter_name = currentChapterEntity.name;
            }

            // Waits for the page draw to finish before reporting load complete, so the view is not
            // revealed half-drawn.
            drawPending.set(true);

            showChapter(currentChapter, 1);

            // 等待页面绘制完成
            while (drawPending.get()) {
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException ignored) {
                }
            }

            viewHelper.onLoadComplete();
            viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
            onChapterShown();
        }
    }

    /**
     * Same flow as refreshBatteryView, but for the clock; runs on the main thread via
     * refreshTimeAsync.
     */
    private void refreshTimeView() {
        if (checkAccountChanged()) {
            viewHelper.onAccountChanged();
            return;
        }
        if (previousPage != null) {
            previousPage.drawTime(backCanvas, true);
        }
        if (currentPage != null) {
            Rect invalidRect = currentPage.drawTime(mainCanvas, true);
            if (viewHelper != null && invalidRect != null)
                viewHelper.invalidateArea(currentPage.getChapterId(), invalidRect);
        }
    }

    /**
     * Several DrawHelper callbacks map onto differently named fields: this one returns
     * titleSpacing, getLineHeight titleLastSpacing, getFontHeight bodySpacing, getParagraphSpacing
     * bodyLastSpacing, getHeaderHeight smallTextDescent, getFooterHeight fontAscentOffset and
     * getTopPadding fontDescent.
     */
    @Override
    public float getLineHeightSmall() {
        return titleSpacing;
    }

    public ChapterEntity getChapterEntity() {
        return currentChapterEntity;
    }

    /**
     * 初始化内容区域的宽度
     */
    public final void setContentMargin(float originalMargin) {
        // Width left after a margin on both sides: 1080 px with a 48 px margin gives 984 px.
        contentWidth = screenWidth - originalMargin * 2.0F - 0;
    }

    @Override
    public float getParagraphSpacing() {
        return bodyLastSpacing;
    }

    public LocalPage getCurrentPage() {
        return currentPage;
    }

    /**
     * Pages of type −1, 0 or 7 and a missing chapter or page give no bookmark. The stored offset
     * is the page start, raised to 1 when the page starts at 0 and has text, so a first-page
     * bookmark never has offset 0.
     */
    public BookMarkEntity createBookMark() {
        if (viewHelper == null || currentChapter == null ||
                currentPage == null || currentPage.getPageType() == -1 || currentPage.getPageType() == 0
                || currentPage.getPageType() == 7) {
            return null;
        }
        BookMarkEntity bookMarkEntity = new BookMarkEntity();
        bookMarkEntity.book_id = bookId;
        bookMarkEntity.chapter_id = currentChapter.chapterId;
        int offset = currentPage.startIndex;
        if (offset == 0 && currentPage.endIndex > offset) {
            offset = 1;
        }
        bookMarkEntity.chapter_offset = offset;
        bookMarkEntity.chapter_name = currentChapter.getChapterTitle();
        bookMarkEntity.content = currentPage.getPreviewText();
        return bookMarkEntity;
    }

    @Override
    public float getTextSize() {
        // Half of what is left of the top padding after one small-text line: padding 60 and small
        // height 18 give 21.
        return (getContentTop() - smallTextHeight) / 2.0F;
    }

    /**
     * 当前加载的具体章节内容
     */
    public final String readChapterContent(ChapterEntity bookChapterModel) {
        // Memory cache first, then the split file; a missing file or any read error returns null,
        // and loadChapter then builds an error chapter.
        if (bookChapterModel == null) {
            return null;
        }
        String cached = chapterContentCache.get(bookChapterModel.chapter_id);
        if (!StringUtils.isEmpty(cached)) {
            // 内存可用
            return cached;
        }
        String path = ReaderApiUtil.getLocalChapterPath(bookId, bookChapterModel.chapter_id);
        File file = new File(path);

        if (!file.exists()) {
            return null;
        }

        FileInputStream fis = null;

        try {
            // The whole file goes into one array sized by its length and is decoded as UTF-8, the
            // encoding the split files are read in.
            int size = (int) file.length();
            fis = new FileInputStream(file);
            byte[] bytes = new byte[size];
            fis.read(bytes);

            String chapterContent = new String(bytes, StandardCharsets.UTF_8);

            // 加入缓存
            chapterContentCache.put(bookChapterModel.chapter_id, chapterContent);

            return chapterContent;
        } catch (Throwable e) {
            // 出错之后关闭资源
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                }
            }
        }
        return null;
    }

    /**
     * 加载下一章节
     */
    public void switchToNextChapter() {
        // Jumps straight to the next chapter's first page. A placeholder from buildChapter is
        // drawn at once so the tap gets a visible response, then showCurrentChapter lays out the
        // real text on the executor.
        if (viewHelper == null) return;
        ChapterEntity nextChapterEntity = getNextChapterEntity();
        if (nextChapterEntity == null) {
            viewHelper.onLoadComplete();
            return;
        }
        currentChapterEntity = nextChapterEntity;
        currentChapterId.set(currentChapterEntity.chapter_id);
        // The chapter two steps back is freed before the current one becomes previousChapter.
        releasePreviousChapter();
        previousChapter = currentChapter;
        previousPage = currentPage;
        currentChapter = buildChapter(currentChapterEntity);
        currentPage = currentChapter.getPages().get(0);
        if (previousPage != null && backCanvas != null) {
            previousPage.requestDraw(backCanvas, false, 0);
        }
        if (mainCanvas != null) {
            currentPage.requestDraw(mainCanvas, true, 0);
        }
        viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutor().execute(this::showCurrentChapter);
    }

    @Override
    public float getTopPadding() {
        return fontDescent;
    }

    public final float getFontAscentOffset(Paint paint) {
        // ascent minus top; both are negative, so top −30 and ascent −26 give 4.
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.ascent - metrics.top;
    }

    public void turnToNextPage() {
        // pageIndex is used as 1-based here: the page is the last when pageCount ≤ pageIndex, and
        // list index pageIndex is the following page. For page 3 of 5, list index 3 holds page 4.
        if (!canTurnNextPage()) {
            return;
        }
        pageDirection = DIRECTION_FORWARD;
        boolean isEnd = currentPage.pageCount <= currentPage.pageIndex;
        // At the end of a chapter the next chapter is shown as a placeholder first;
        // showNextChapter replaces it on the executor.
        if (isEnd) {
            currentChapterEntity = getNextChapterEntity();
            if (currentChapterEntity == null) {
                if (viewHelper != null) {
                    viewHelper.onLoadComplete();
                }
                return;
            }
            currentChapterId.set(currentChapterEntity.chapter_id);
            releasePreviousChapter();
            previousChapter = currentChapter;
            previousPage = currentPage;
            currentChapter = buildChapter(currentChapterEntity);
            currentPage = currentChapter.getPages().get(0);
            if (previousPage != null && backCanvas != null) {
                previousPage.requestDraw(backCanvas, false, 0);
            }

            if (mainCanvas != null && currentPage != null) {
                currentPage.requestDraw(mainCanvas, true, 0);
            }
            viewHelper.invalidate();
            ReadThreadUtil.getInstance().getExecutor().execute(this::showNextChapter);
            return;
        }
        // Within a chapter, the outgoing page is kept as previousPage and drawn on the back canvas
        // for the turn animation.
        previousPage = currentPage;
        if (currentPage.pageIndex < 0 || currentPage.pageIndex > currentChapter.getPages().size() - 1) {
            return;
        }
        if (currentPage.pageIndex >= 0 && currentPage.pageIndex < currentChapter.getPages().size()) {
            currentPage = currentChapter.getPages().get(currentPage.pageIndex);
        }

        if (backCanvas != null && previousPage != null) {
            previousPage.requestDraw(backCanvas, false, 0);
        }

        if (mainCanvas != null && currentPage != null) {
            currentPage.requestDraw(mainCanvas, true, 0);
        }

        viewHelper.invalidate();
        // Saves progress at once; chapter switches save it later from their executor follow-ups.
        notifyPageUpdate(DIRECTION_FORWARD);
    }

    @Override
    public float getLineHeight() {
        return titleLastSpacing;
    }

    /**
     * 获取字体的下边线到基线的距离
     */
    public final float getFontDescent(Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent;
    }

    public void loadChapterList() {
        // Database reads are skipped on the main thread, which leaves chapterEntities as it was;
        // getFirstChapterSeq and getLastChapterSeq then read the old list.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        BookDbRepository bookDbRepository = BookDbRepository.getInstance();
        chapterEntities = bookDbRepository.getChapters(bookId);
        bookDbRepository.close();
    }

    @Override
    public Paint getPaint(int type) {
        // Returns the one shared bodyPaint reconfigured for the requested bit set, so a caller
        // must finish with it before asking for another type.
        applyBodyPaintConfig(type);
        return bodyPaint;
    }

    /**
     * 获取字体高度
     */
    public final float getFontLineHeight(Paint paint) {
        // Full line height: top −30 and bottom 8 give 38.
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.bottom - metrics.top;
    }

    @Override
    public float getIconSpacing() {
        return batteryIconSpacing;
    }

    public final int getLastChapterSeq() {
        // Reloads the list from the database on each call made off the main thread.
        loadChapterList();
        if (CollectionUtils.isNotEmpty(this.chapterEntities)) {
            List<ChapterEntity> chapterEntities = this.chapterEntities;
            return chapterEntities.get(chapterEntities.size() - 1).seq_id;
        }
        return 0;
    }

    /**
     * 需要辅助的区域处理
     */
    public Object getAssistObject(LocalPage page, float x, float y) {
        // Only type 7 pages have assist areas; other pages give Boolean.FALSE rather than null.
        if (page != null && page.pageType == 7) {
            return page.getAssistObjectAt(x, y);
        }
        return Boolean.FALSE;
    }

    @Override
    public BatteryInfo getBatteryInfo() {
        if (batteryInfo == null) {
            batteryInfo = new BatteryInfo();
        }
        return batteryInfo;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public boolean onViewSizeChanged() {
        // In cover mode a missing chapter entity is allowed, since the cover can be shown without
        // one.
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (mainCanvas == null
                    || backCanvas == null || viewHelper == null) {
                return false;
            }
        } else {
            if (mainCanvas == null
                    || backCanvas == null
                    || currentChapterEntity == null || viewHelper == null) {
                return false;
            }
        }
        int screenWidth = viewHelper.getViewWidth();
        int screenHeightCurrent = viewHelper.getViewHeight();
        // An unchanged size returns false, so callers can skip redraws.
        if (screenWidth == this.screenWidth && screenHeightCurrent == this.screenHeight) {
            return false;
        }
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeightCurrent;
        mainCanvas = viewHelper.getMainCanvas();
        backCanvas = viewHelper.getBackCanvas();
        // The old background is the wrong size and is recycled before a new one is built.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        updateBackground(false);

        // 计算内容高度
        if (ReaderSetting.getInstance().isFullScreen()) {
            contentHeight = this.screenHeight - verticalPadding * 2.0F;
        } else {
            contentHeight = this.screenHeight -
                    ScreenUtils.dp2px(25.0F) - verticalPadding * 2.0F;
        }
        if (viewHelper.isShowStatusBar()) {
            contentHeight -= getTopInset();
        }
        setContentMargin(horizontalPadding);
        // A cover page (type 7) in cover mode is only redrawn; anything else is laid out again for
        // the new size and dropped if the wanted chapter changed meanwhile.
        if (!ReaderSetting.getInstance().isShowCover(bookId) || getCurrentPage() == null
                || getCurrentPage().pageType != 7) {
            if (currentChapterEntity == null) {
                LogUtils.d("tagLocalReaderOak", "onViewSizeChanged  currentDbChapter null");
                return false;
            }
            LocalChapter localChapter = loadChapter(currentChapterEntity);
            if (localChapter == null || localChapter.chapterId != currentChapterId.get()) {
                return false;
            }
            currentChapter = localChapter;
        }
        // Blocks the caller until the page is drawn, then saves progress for the page now shown.
        drawPending.set(true);
        showChapter(currentChapter, 0);
        viewHelper.onLoadComplete();

        // 等待页面绘制完成
        while (drawPending.get()) {
            try {
                Thread.sleep(2L);
            } catch (InterruptedException ignored) {
            }
        }
        notifyPageUpdate(DIRECTION_NONE);
        return true;
    }

    public void drawBannerAd(float startY, float leftAvailableHeight, boolean isShowCEBannerAd, LocalPage page) {
        viewHelper.drawBannerAd(startY, leftAvailableHeight, isShowCEBannerAd, page);
    }

    public final int getFirstChapterSeq() {
        loadChapterList();
        if (CollectionUtils.isNotEmpty(chapterEntities)) {
            return chapterEntities.get(0).seq_id;
        }
        return 0;
    }

    /**
     * 主要加载数据
     */
    public void loadChapterAsync(final int chapterId, final int chapterOffset, final boolean isReload) {
        // Clears the screen to the background before the load is queued, so stale text does not
        // linger.
        if (mainCanvas != null) {
            mainCanvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, null);
        }
        viewHelper.invalidate();
        ReadThreadUtil.getInstance().getExecutor().execute(() -> loadBookAndChapter(chapterId, chapterOffset, isReload));
    }

    @Override
    public Bitmap getBookmarkBitmap() {
        return bookmarkBitmap;
    }

    /**
     * 获取下一章节
     */
    public ChapterEntity getNextChapterEntity() {
        // Picks the seq passed to ViewHelper.getNextChapter: the shown chapter's seq, or the
        // entity's seq when that is unusable. Without cover mode a non-positive seq becomes
        // firstChapterSeq; in cover mode it stays 0.
        int chapterSequence = currentChapter != null ?
                currentChapter.seqId : 0;
        int nextChapterSequence = 0;

        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (chapterSequence < 0 && currentChapterEntity != null)
                chapterSequence = currentChapterEntity.seq_id;
        } else {
            if (chapterSequence <= 0 && currentChapterEntity != null)
                chapterSequence = currentChapterEntity.seq_id;
        }
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (chapterSequence > 0)
                nextChapterSequence = chapterSequence;
        } else {
            if (chapterSequence <= 0)
                nextChapterSequence = firstChapterSeq;
            else
                nextChapterSequence = chapterSequence;
        }
        if (viewHelper == null) {
            return null;
        } else {
            return viewHelper.getNextChapter(nextChapterSequence);
        }
    }

    public void openChapter(final int chapterId, final int chapterOffset) {
        // Queues loadChapterAt on the reader executor, after any load already running.
        ReadThreadUtil.getInstance().getExecutor().execute(() -> loadChapterAt(chapterId, chapterOffset));
    }

    @Override
    public float getBoughtSpacing(boolean isBought) {
        if (isBought) {
            return boughtFontHeight;
        }
        return normalFontHeight;
    }

    /**
     * 获取上一章节
     */
    public ChapterEntity getPrevChapterEntity() {
        // Same seq choice as getNextChapterEntity, except that in cover mode a seq of 0 is also
        // passed on to ViewHelper.getPrevChapter.
        int chapterSequence = currentChapter != null ?
                currentChapter.seqId : 0;
        int prevChapterSequence = 0;

        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (chapterSequence < 0 && currentChapterEntity != null) {
                chapterSequence = currentChapterEntity.seq_id;
            }
        } else {
            if (chapterSequence <= 0
                    && currentChapterEntity != null) {
                chapterSequence = currentChapterEntity.seq_id;
            }
        }
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            if (chapterSequence >= 0) {
                prevChapterSequence = chapterSequence;
            }
        } else {
            if (chapterSequence <= 0) {
                prevChapterSequence = firstChapterSeq;
            } else {
                prevChapterSequence = chapterSequence;
            }
        }
        if (viewHelper == null) return null;
        return viewHelper.getPrevChapter(prevChapterSequence);
    }

    /**
     * 加载上一章节
     */
    public void switchToPrevChapter() {
        // Chapter jump backwards: shows a placeholder at once, then showPrevChapter lays out the
        // chapter and shows its first page.
        if (viewHelper == null) return;
        currentChapterEntity = getPrevChapterEntity();
        if (currentChapterEntity == null) {
            viewHelper.onLoadComplete();
            return;
        }
        currentChapterId.set(currentChapterEntity.chapter_id);
        releasePreviousChapter();
        previousChapter = currentChapter;
        previousPage = currentPage;
        currentChapter = buildChapter(currentChapterEntity);
        currentPage = currentChapter.getPages().get(0);

        if (previousPage != null && backCanvas != null) {
            previousPage.requestDraw(backCanvas, false, 0);
        }

        if (mainCanvas != null) {
            currentPage.requestDraw(mainCanvas, true, 0);
        }
        viewHelper.invalidate();

        ReadThreadUtil.getInstance().getExecutor().execute(this::showPrevChapter);
    }

    /**
     * Opens and closes the repository for each query, so it can be called from any worker thread.
     */
    public final BookReadStatusEntity queryReadStatus() {
        UserDbRepository userDbRepository = UserDbRepository.getInstance();
        BookReadStatusEntity bookReadStatusEntity = userDbRepository.getReadStatus(bookId);
        userDbRepository.close();
        return bookReadStatusEntity;
    }

    public void turnToPrevPage() {
        if (!canTurnPrevPage()) {
            return;
        }
        pageDirection = DIRECTION_BACKWARD;
        // Page 1 (or below) leads to the previous chapter's last page; otherwise list index
        // pageIndex − 2 is the page before, so page 4 moves to index 2, page 3.
        int currentPagePosition = currentPage.pageIndex;
        //假如当前页面是第一页，则需要跳转上一章节
        if (currentPagePosition <= 1) {

            currentChapterEntity = getPrevChapterEntity();
            if (currentChapterEntity == null) {
                return;
            }
            currentChapterId.set(currentChapterEntity.chapter_id);
            releasePreviousChapter();
            previousChapter = currentChapter;
            previousPage = currentPage;
            currentChapter = buildChapter(currentChapterEntity);
            currentPage = currentChapter.getPages().get(0);
            if (previousPage != null && backCanvas != null) {
                previousPage.requestDraw(backCanvas, false, 0);
            }

            if (mainCanvas != null && currentPage != null) {
                currentPage.requestDraw(mainCanvas, true, 0);
            }

            viewHelper.invalidate();
            ReadThreadUtil.getInstance().getExecutor().execute(this::showPrevChapterLastPage);
            return;
        }
        previousPage = currentPage;

        // 处理前一页
        final int lastPagePosition = currentPagePosition - 1 - 1;
        // An out-of-range index leaves currentPage unchanged; the page is still redrawn and
        // progress saved.
        if (lastPagePosition >= 0 && lastPagePosition < currentChapter.getPages().size()) {
            // 同一章节
            currentPage = currentChapter.getPages().get(lastPagePosition);
        }
        if (previousPage != null && backCanvas != null) {
            previousPage.requestDraw(backCanvas, false, 0);
        }

        if (mainCanvas != null && currentPage != null) {
            currentPage.requestDraw(mainCanvas, true, 0);
        }

        viewHelper.invalidate();

        notifyPageUpdate(DIRECTION_BACKWARD);
    }

    /**
     * 当前是否存在下一章
     */
    public boolean hasNextChapter() {
        // True only when a chapter with a positive seq is shown and its seq is below the last seq:
        // seq 119 of 120 is true, seq 120 is false.
        int chapterCount = this.chapterCount;
        if (chapterCount <= 0) {
            return false;
        }
        int chapterOrder = currentChapter != null ? currentChapter.seqId : 0;
        return chapterOrder > 0 && chapterOrder < chapterCount;
    }

    public final void prefetchChapterAsync() {
        ReadThreadUtil.getInstance().getExecutor().execute(this::prefetchChapter);
    }

    /**
     * 是否可以翻到下一页
     */
    public boolean canTurnNextPage() {
        // Either pages remain in this chapter or a later seq exists.
        if (chapterCount < 1 ||
                currentChapter == null || currentPage == null) {
            return false;
        }
        return currentPage.pageIndex < currentPage.pageCount
                || currentChapter.seqId < chapterCount;
    }

    /**
     * 当前是否存在上一章
     */
    public boolean hasPrevChapter() {
        // True for a positive seq above the first seq, so the first chapter has no previous
        // chapter.
        int firstSeq = this.firstChapterSeq;
        if (firstSeq <= 0) {
            return false;
        }
        int chapterOrder = currentChapter != null ? currentChapter.seqId : 0;
        return chapterOrder > 0 && chapterOrder > firstSeq;
    }

    public void refreshLoginState() {
        lastLoginState = UserAccountUtils.isLogin();
    }

    @Override
    public float getBoughtLineSpacing(boolean isBought) {
        if (isBought) {
            return boughtLineFontHeight;
        }
        return plainFontHeight;
    }

    /**
     * 是否可以翻到上一页
     */
    public boolean canTurnPrevPage() {
        // Page index above 1 or a chapter after the first one.
        if (chapterCount < 1 || currentChapter == null
                || currentPage == null) {
            return false;
        }
        return currentPage.pageIndex > 1 || currentChapter.seqId > firstChapterSeq;
    }

    public final void releasePreviousChapter() {
        // Frees previousChapter unless it is the chapter still shown, which happens after
        // swapPages brings it back.
        int shownChapterId = currentChapter != null ? currentChapter.chapterId : -1;
        if (previousChapter != null &&
                shownChapterId != previousChapter.chapterId) {
            ReaderAssistHelper readerAssistHelper = getAssistHelper();
            if (readerAssistHelper != null) {
                readerAssistHelper.removeChapterAd(previousChapter.chapterId);
            }
            previousChapter.release();
        }
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    public final void initBodyPaint() {
        // Drawing paint; its size, colour and typeface are set later by applyBodyPaintConfig.
        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setTextAlign(Paint.Align.LEFT);
        bodyPaint.setDither(true);
        bodyPaint.setAntiAlias(true);
        bodyPaint.setSubpixelText(true);
    }

    /**
     * 重新加载当前章节
     */
    public void reloadCurrentChapter() {
        // isReload with offset 0 skips the saved offset, so the chapter opens at its first page;
        // with no chapter shown, id 0 is passed.
        loadChapterAsync(currentChapter != null ? currentChapter.chapterId
                : 0, 0, true);
    }

    @Override
    public String getResourcePath() {
        return bookPath;
    }

    /**
     * 初始化尺寸信息
     */
    public void initDimensions() {
        // Called by loadChapter before every layout, so font, spacing and full-screen settings
        // take effect on the next chapter load.
        Resources resources = ReaderApplication.getInstance().getResources();

        // 内边距
        horizontalPadding = resources.getDimension(R.dimen.reader_horizontal_padding);
        verticalPadding = resources.getDimension(R.dimen.reader_vertical_padding_new);

        // 字体大小
        int fontSizePixel = ReaderSetting.getInstance().getFontSize();
        // Clamped copy of the font size for the fallback paints: 25 gives 22, 10 gives 12, 16
        // stays 16.
        int fallbackFontSize = fontSizePixel < 12 ? 12 : fontSizePixel > 22 ? 22 : fontSizePixel;

        fontSize = ScreenUtils.sp2px(fontSizePixel);
        fontSizeFallback = ScreenUtils.sp2px(fallbackFontSize);

        iconTextSize = ScreenUtils.sp2px(15.0F);
        smallTextSize = ScreenUtils.sp2px(13.0F);
        headerTextSize = ScreenUtils.sp2px(18.0F);
        footerTextSize = ScreenUtils.sp2px(15.0F);

        // Each measurement switches measurePaint first; configs must differ from the previous one
        // or the switch is skipped.
        applyMeasurePaintConfig(12);
        boughtFontHeight = getFontLineHeight(measurePaint);

        applyMeasurePaintConfig(5);
        normalFontHeight = getFontLineHeight(measurePaint);

        applyMeasurePaintConfig(8);
        boughtLineFontHeight = getFontLineHeight(measurePaint);

        // 字体的下边线到基线的距离
        fontDescent = getFontDescent(measurePaint);

        // 字体基线的偏移量
        fontAscentOffset = getFontAscentOffset(measurePaint);

        applyMeasurePaintConfig(1);
        plainFontHeight = getFontLineHeight(measurePaint);

        // 小字尺寸
        applyMeasurePaintConfig(16);
        smallTextHeight = getFontLineHeight(measurePaint);
        smallTextDescent = getFontDescent(measurePaint);

        statusBarHeight = StatusBarUtils.getStatusBarHeight();

        // 计算内容高度
        if (ReaderSetting.getInstance().isFullScreen()) {
            contentHeight = screenHeight - verticalPadding * 2.0F;
            if (viewHelper != null && viewHelper.isShowStatusBar()) {
                contentHeight -= getTopInset();
            }
        } else {
            contentHeight = screenHeight -
                    statusBarHeight - verticalPadding * 2.0F;
        }

        // Spacing depends on the heights just measured, so it must come after them.
        initLayoutSizes(true);

        setContentMargin(horizontalPadding);

        // 电池边框宽度
        batteryBorderWidth = resources.getDimension(R.dimen.reader_board_battery_border_width);

        batteryPadding = ScreenUtils.dp2px(16.0F);
        batteryIconSpacing = ScreenUtils.dp2px(8.0F);
    }

    /**
     * 书签处理
     */
    public void onBookmarkChanged(int chapterId, int begin, int end, boolean withAnimation) {
        // Does nothing until both canvases, the view and the bookmark icon exist.
        if (mainCanvas == null || backCanvas == null || viewHelper == null) {
            return;
        }
        if (bookmarkBitmap == null || bookmarkBitmap.isRecycled()) {
            return;
        }
        if (currentChapter != null) {
            currentChapter.removeBookMarks(chapterId, begin, end);
        }
        if (currentPage == null) {
            return;
        }
        // end −1 means a single offset at begin; otherwise begin..end is a range. The page is
        // redrawn only when they touch it: on a page spanning 1200–1650, begin 1500 with end −1
        // redraws, while 1700–1800 does not.
        if (end == -1) {
            if (begin < currentPage.startIndex || begin > currentPage.endIndex) {
                return;
            }
        } else {
            if (currentPage.startIndex > end || currentPage.endIndex < begin) {
                return;
            }
        }
        if (withAnimation) {
            mainHandler.post(this::startSlideAnimation);
        } else {
            mainHandler.post(this::drawBackgroundAndHeader);
        }
    }

    public final void initMeasurePaint() {
        // Layout paint, kept apart from bodyPaint so measuring does not disturb drawing state.
        measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        measurePaint.setAntiAlias(true);
        measurePaint.setTextAlign(Paint.Align.LEFT);
        measurePaint.setDither(true);
        measurePaint.setSubpixelText(true);
    }

    public final void recordReadProgress(LocalPage page, int direction, int type, int seqId, float progress,
                                         int chapterId, int offset) {
        // Only page type and chapter id go on to reportReadTime; books with id ≤ 0 record nothing.
        if (bookId <= 0) {
            return;
        }
        reportReadTime(page.pageType, chapterId);
    }

    public boolean hasValidChapter() {
        // In cover mode id 0 counts as valid; otherwise a positive id and a chapter entity are
        // both needed.
        return ReaderSetting.getInstance().isShowCover(bookId) ? currentChapterId.get() >= 0
                : !(currentChapterId.get() <= 0 || currentChapterEntity == null);
    }

    /**
     * 记录阅读时长
     */
    public void reportReadTime(int pageType, int chapterId) {
        // Refreshes the app-wide active time only when it has already been started.
        if (ReaderApplication.getInstance().userStartActiveTime > 0L) {
            ReaderApplication.getInstance().userStartActiveTime = System.currentTimeMillis();
        }

        long currentTimeMillis = System.currentTimeMillis();
        if (isReportablePageType(pageType)) {
            // Gaps over 200 ms count; gaps over 120 s count as 30 s. A 45 s gap reports 45000 ms,
            // a 5 min gap 30000 ms, and a 150 ms gap nothing, though lastReadTime still moves on.
            if (lastReadTime > 0 && currentTimeMillis > 0 && currentTimeMillis - lastReadTime > 200) {
                // 超过120s按30s计算，否则为当前时间与上次阅读时间的差值
                long readTime = currentTimeMillis - lastReadTime > 120 * 1000 ? 30 * 1000 : (currentTimeMillis - lastReadTime);
                LogUtils.d("tagLocalReaderOak", "此次阅读毫秒：" + readTime);
                viewHelper.addReadTime(readTime);// 上报阅读时长
            }
        }
        if (currentTimeMillis > 0) {
            lastReadTime = currentTimeMillis;
        }
    }

    /**
     * 前左区域的点击动作
     */
    public boolean isPrevAreaHit(LocalPage localPage, float x, float y) {
        // The assist hit tests from here on apply only to type 7 pages and return false for other
        // pages or null.
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistPrevHit(x, y);
        }
        return false;
    }

    public final void notifyPageUpdate(int direction) {
        // Every page-level update goes through updatePageInfo into updateReadStatus with type 0.
        updatePageInfo(currentChapter, currentPage, direction);
    }

    /**
     * 后右区域的点击动作
     */
    public boolean isNextAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistNextHit(x, y);
        }
        return false;
    }

    public void updatePageInfo(LocalChapter chapter, LocalPage page, int direction) {
        updateReadStatus(chapter, page, direction, 0);
    }

    /**
     * 点击目录按钮的动作
     */
    public boolean isMenuAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistMenuHit(x, y);
        }
        return false;
    }

    public void updateReadStatus(LocalChapter chapter, LocalPage page, int direction, int type) {
        // Without a loaded position, chapter or page nothing is reported or saved.
        if (readStatus == null || chapter == null || page == null) {
            return;
        }

        if (viewHelper == null) return;

        // ViewHelper is notified on the main thread: called directly when already there, posted
        // otherwise.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            viewHelper.onPageChanged(chapter, page, direction);
        } else {
            ThreadUtil.runOnMainThread(emitter -> notifyPageChangedAsync(chapter, page, direction, emitter));
        }

        final int currentChapterKey = chapter.chapterId;
        final int currentChapterNumber = chapter.seqId;
        final int currentChapterOffset = page.startIndex;
        LogUtils.d("tagLocalReaderOak", "offset: " + currentChapterOffset);
        float chapterProgress = 0.0F;
        // Percent by chapter seq, not by pages: seq 30 of 120 gives 25.0 and percent 25; with no
        // chapters it stays 0.
        if (chapterCount > 0) {
            chapterProgress = chapter.seqId * 100.0F / chapterCount;
        }

        String currentChapterName = chapter.getChapterTitle();
        String timestamp = AppUtil.getCurrentTime();

        // 记录
        readStatus.chapter_id = currentChapterKey;
        readStatus.chapter_offset = currentChapterOffset;
        readStatus.last_read_time = timestamp;
        readStatus.book_id = bookId;
        readStatus.chapter_name = currentChapterName;
        readStatus.percent = (int) chapterProgress;
        readStatus.progress = chapterProgress;
        readStatus.seq_id = currentChapterNumber;
        readStatus.chapter_count = chapterCount;
        recordReadProgress(page, direction, type, currentChapterNumber,
                chapterProgress, currentChapterKey, currentChapterOffset);

        // On the main thread the database write goes to a worker thread; on other threads it is
        // done inline with the same insert-or-overwrite rule as saveReadStatusInBackground.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtil.runOnWorkThread(this::saveReadStatusInBackground, null);
        } else {
            if (readStatus.chapter_count <= 0) {
                readStatus.chapter_count = chapterCount;
            }
            UserDbRepository userDbRepository = UserDbRepository.getInstance();
            if (userDbRepository.getReadStatus(readStatus.book_id) == null) {
                userDbRepository.saveReadStatus(readStatus);
            } else if (readStatus.getSeq_id() > 0) {
                userDbRepository.saveReadStatus(readStatus);
            }
            userDbRepository.close();
        }

        BookShelfApiUtil.removeBook(bookId);
    }

    /**
     * 中间区域的点击动作
     */
    public boolean isCenterAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistCenterHit(x, y);
        }
        return false;
    }

    public void setLastReadTime(long timeStamp) {
        lastReadTime = timeStamp;
    }

    /**
     * 启动书籍文件拆分，并阻塞等待拆分出需要的章节
     */
    @WorkerThread
    public final void loadBookFile() {
        // An empty path returns without splitting or waiting.
        if (StringUtils.isEmpty(bookPath)) return;

        // The split runs on a background thread, not on the reader's one thread, where the caller
        // (loadBookAndChapter) blocks until it is woken.
        Schedulers.io().scheduleDirect(this::readChapterFile);
        // readChapterFile notifies on this same monitor once enough chapters are split, on every
        // early exit and in its finally block. When the caller already holds the monitor, as
        // loadBookAndChapter does, the split thread cannot notify before wait() releases it.
        // An interrupt also ends the wait.
        synchronized (currentChapterId) {
            try {
                currentChapterId.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * 页脚区域的点击动作
     */
    public boolean isBottomAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistBottomHit(x, y);
        }
        return false;
    }

    /**
     * 将章节内容按可用宽高拆分为行和页
     */
    public final LocalChapter paginateChapter(ChapterEntity bookChapterModel, String chapterContent) {
        // Lines are measured and wrapped, then stacked into pages until contentHeight is used;
        // start and end indices count characters of the laid-out text, leading indent included and
        // newlines not.
        try {
            String bookChapter = normalizeContent(chapterContent);
            BufferedReader reader = new BufferedReader(new StringReader(bookChapter));
            List<Line> lineList = new ArrayList<>();
            List<LocalPage> localPages = new ArrayList<>();
            float wordSize = ReaderSetting.getInstance().getLetterSpacing();//获取字间距
            boolean firstParagraph = true;
            float yAxis = 0.0F;
            // Character offsets in the chapter text: where the open page starts and how far the
            // lines laid out so far reach.
            int pageStart = 0;
            int charOffset = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                // 第一行或章节标题按标题处理
                boolean isTitle = LocalBookConstant.isChapterTitle(line) || firstParagraph;
                firstParagraph = false;
                if (!isTitle && !line.trim().isEmpty()) {
                    //段首缩进
                    line = indentParagraph(line);
                }

                // Title lines use the title typeface at 1.15 × fontSize (4|8); body lines use
                // fontSize (8).
                applyMeasurePaintConfig((isTitle ? 4 : 0) | 8);
                float lineSpacing = isTitle ? boughtFontHeight : boughtLineFontHeight;
                //开始断行
                int len = line.length();
                float[] widths = new float[len];
                // Full-width spaces are measured as a CJK glyph; the swap keeps the length, so
                // widths stay aligned with the characters of line.
                measurePaint.getTextWidths(line.replaceAll("\u3000", "文"), widths);
                LinkedList<Float> widthsList = new LinkedList<>();
                for (int i = 0; i < len; i++) {
                    widthsList.add(widths[i]);
                }
                boolean isFirst = true;
                while (!line.isEmpty()) {
                    float maxWidth = this.contentWidth;
                    float widthSum = 0.0F;
                    int breakIndex;
                    // breakIndex ends as the count of characters that fit, adding letter spacing
                    // between them. With width 984, glyphs of 48 and spacing 2, 19 characters use
                    // 948 and 20 would use 998, so 19 fit.
                    for (breakIndex = 0; breakIndex < widthsList.size(); breakIndex++) {
                        widthSum += widthsList.get(breakIndex);
                        if (breakIndex > 0) {
                            widthSum += wordSize;
                        }
                        if (!(widthSum <= maxWidth)) {
                            break;
                        }
                    }
                    // 避免标点出现在行首
                    if (line.length() > breakIndex) {
                        char[] chars = line.toCharArray();
                        if ("。，！？“”‘’.,!?\"';:：；".indexOf(chars[breakIndex]) != -1) {
                            breakIndex--;
                            if ("。，！？“”‘’.,!?\"';:：；".indexOf(chars[breakIndex]) != -1) {
                                breakIndex--;
                            }
                        }
                    }
                    // Drops the widths of the characters just placed, so the next pass starts at
                    // the first remaining one.
                    for (int i = 0; i < breakIndex; i++) {
                        widthsList.removeFirst();
                    }
                    // Line flags: title, first line of its paragraph, and whether this piece ends
                    // the source line.
                    Line wrappedLine = new Line(line.substring(0, breakIndex), 0, 0, isTitle, isFirst, line.length() == breakIndex);
                    lineList.add(wrappedLine);
                    charOffset += breakIndex;
                    if (isFirst) {
                        isFirst = false;
                    }

                    line = line.substring(breakIndex);
                    // Each line advances by its height plus title-last, title, body-last or body
                    // spacing, depending on whether it is a title and whether it ends the line.
                    yAxis += lineSpacing + (isTitle && line.length() <= 0 ? titleLastSpacing
                            : isTitle ? titleSpacing
                            : line.length() <= 0 ? bodyLastSpacing : bodySpacing);
                    // The page closes when another body line would pass contentHeight; the line
                    // just added stays on the closed page, and the next page starts at charOffset.
                    if (bodySpacing + lineSpacing + yAxis > contentHeight) {
                        LocalPage localPage = new LocalPage(lineList, pageStart, charOffset, 0.0F,
                                2, 1, 1, 1, screenWidth, screenHeight,
                                bookChapterModel.chapter_id, bookId, bookChapterModel.seq_id);
                        localPage.setLineSpacing(0.0F);
                        localPages.add(localPage);
                        lineList = new ArrayList<>();
                        yAxis = 0.0F;
                        pageStart = charOffset;
                    }
                }
                // The last line laid out so far is marked as the end of its paragraph.
                if (!lineList.isEmpty()) {
                    lineList.get(lineList.size() - 1).isParagraphEnd = true;
                }
            }
            //收尾时 不够一页的
            if (!lineList.isEmpty()) {
                LocalPage localPage = new LocalPage(lineList, pageStart, charOffset, 0.0F,
                        2, 1, 1, 1, screenWidth, screenHeight,
                        bookChapterModel.chapter_id, bookId, bookChapterModel.seq_id);
                localPage.setLineSpacing(0.0F);
                localPages.add(localPage);
            }
            LocalChapter localChapter = new LocalChapter(bookChapterModel, bookId, firstChapterSeq, chapterCount);
            localChapter.setPages(localPages, this);
            return localChapter;

        } catch (Exception e) {
            return buildErrorChapter(1004);
        }
    }

    /**
     * 点击设置按钮的动作
     */
    public boolean isSettingAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistSettingHit(x, y);
        }
        return false;
    }

    public final void applyBodyPaintConfig(int bodyPaintConfig) {
        // Returns at once when the bit set is unchanged, so frequent getPaint calls stay cheap.
        if (this.bodyPaintConfig == bodyPaintConfig) return;
        this.bodyPaintConfig = bodyPaintConfig;
        // 设置文章字体
        if ((bodyPaintConfig & 4) > 0) {
            Typeface boldTypeface = ReaderSetting.getInstance().getTitleTypeface();
            bodyPaint.setTypeface(boldTypeface);
            // 自定义字体的情况下，需要设置加粗
            if (boldTypeface == Typeface.DEFAULT_BOLD) {
                bodyPaint.setFlags(bodyPaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            } else {
                bodyPaint.setFlags(bodyPaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            }
        } else {
            bodyPaint.setTypeface(ReaderSetting.getInstance().getTypeface());
            bodyPaint.setFlags(bodyPaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        }

        // Size and colour follow the first matching bit in this order: 4, 0x10, 0x100, 0x20, 0x40,
        // 0x80, 8. So 0x18 gives small text at smallTextSize, though the typeface part above
        // treats it as body text.
        if ((this.bodyPaintConfig & 4) > 0) {
            bodyPaint.setTextAlign(Paint.Align.LEFT);
            if ((this.bodyPaintConfig & 8) > 0) {
                bodyPaint.setTextSize(fontSize * 1.15F);
            } else {
                bodyPaint.setTextSize(fontSizeFallback * 1.15F);
            }
            bodyPaint.setColor(this.textColor);
        } else if ((this.bodyPaintConfig & 0x10) > 0) {
            bodyPaint.setTextAlign(Paint.Align.LEFT);
            bodyPaint.setTextSize(smallTextSize);
            bodyPaint.setColor(PageMode.getFooterColor());
        } else if ((this.bodyPaintConfig & 0x100) > 0) {
            bodyPaint.setTextAlign(Paint.Align.LEFT);
            bodyPaint.setTextSize(ScreenUtils.dp2px(12.0F));
            bodyPaint.setColor(PageMode.getTipColor());
        } else if ((this.bodyPaintConfig & 0x20) > 0) {
            bodyPaint.setTextAlign(Paint.Align.CENTER);
            bodyPaint.setTextSize(headerTextSize);
            bodyPaint.setColor(this.textColor);
        } else if ((this.bodyPaintConfig & 0x40) > 0) {
            bodyPaint.setTextAlign(Paint.Align.CENTER);
            bodyPaint.setTextSize(footerTextSize);
            bodyPaint.setColor(this.textColor);
        } else if ((this.bodyPaintConfig & 0x80) > 0) {
            bodyPaint.setTextAlign(Paint.Align.LEFT);
            bodyPaint.setTextSize(iconTextSize);
            bodyPaint.setColor(this.textColor);
        } else if ((this.bodyPaintConfig & 8) > 0) {
            bodyPaint.setTextAlign(Paint.Align.LEFT);
            bodyPaint.setTextSize(fontSize);
            bodyPaint.setColor(this.textColor);
        } else {
            bodyPaint.setTextAlign(Paint.Align.LEFT);
            bodyPaint.setTextSize(fontSizeFallback);
            bodyPaint.setColor(this.textColor);
        }
    }

    /**
     * 点击设置页面的标题区域的动作 -> 关闭
     */
    public boolean isCloseAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistCloseHit(x, y);
        }
        return false;
    }

    /**
     * Same rules as applyBodyPaintConfig for the measuring paint; both must be changed together
     * for layout to match drawing.
     */
    public final void applyMeasurePaintConfig(int measurePaintConfig) {
        if (this.measurePaintConfig == measurePaintConfig) {
            return;
        }
        this.measurePaintConfig = measurePaintConfig;
        // 设置文章字体
        if ((measurePaintConfig & 4) > 0) {
            Typeface boldTypeface = ReaderSetting.getInstance().getTitleTypeface();
            measurePaint.setTypeface(boldTypeface);
            // 自定义字体的情况下，需要设置加粗
            if (boldTypeface == Typeface.DEFAULT_BOLD) {
                measurePaint.setFlags(measurePaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            } else {
                measurePaint.setFlags(measurePaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            }
        } else {
            measurePaint.setTypeface(ReaderSetting.getInstance().getTypeface());
            measurePaint.setFlags(measurePaint.getFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        }

        if ((this.measurePaintConfig & 4) > 0) {
            measurePaint.setTextAlign(Paint.Align.LEFT);
            if ((this.measurePaintConfig & 8) > 0) {
                measurePaint.setTextSize(fontSize * 1.15F);
            } else {
                measurePaint.setTextSize(fontSizeFallback * 1.15F);
            }
            measurePaint.setColor(this.textColor);
        } else if ((this.measurePaintConfig & 0x10) > 0) {
            measurePaint.setTextAlign(Paint.Align.LEFT);
            measurePaint.setTextSize(smallTextSize);
            measurePaint.setColor(PageMode.getFooterColor());
        } else if ((this.measurePaintConfig & 0x100) > 0) {
            measurePaint.setTextAlign(Paint.Align.LEFT);
            measurePaint.setTextSize(ScreenUtils.dp2px(12.0F));
            measurePaint.setColor(PageMode.getTipColor());
        } else if ((this.measurePaintConfig & 0x20) > 0) {
            measurePaint.setTextAlign(Paint.Align.CENTER);
            measurePaint.setTextSize(headerTextSize);
            measurePaint.setColor(this.textColor);
        } else if ((this.measurePaintConfig & 0x40) > 0) {
            measurePaint.setTextAlign(Paint.Align.CENTER);
            measurePaint.setTextSize(footerTextSize);
            measurePaint.setColor(this.textColor);
        } else if ((this.measurePaintConfig & 0x80) > 0) {
            measurePaint.setTextAlign(Paint.Align.LEFT);
            measurePaint.setTextSize(iconTextSize);
            measurePaint.setColor(this.textColor);
        } else if ((this.measurePaintConfig & 8) > 0) {
            measurePaint.setTextAlign(Paint.Align.LEFT);
            measurePaint.setTextSize(fontSize);
            measurePaint.setColor(this.textColor);
        } else {
            measurePaint.setTextAlign(Paint.Align.LEFT);
            measurePaint.setTextSize(fontSizeFallback);
            measurePaint.setColor(this.textColor);
        }
    }

    /**
     * 点击文本内容的动作
     */
    public boolean isPageAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistPageHit(x, y);
        }
        return false;
    }

    /**
     * Rebuilds the background bitmap at view size and pushes the matching colour to the view;
     * needRefresh also redraws the current page on top of it.
     */
    public void updateBackground(boolean needRefresh) {
        textColor = PageMode.getTextColor();
        if (screenWidth <= 0) {
            screenWidth = ScreenUtils.getRealWidth();
        }
        if (screenHeight <= 0) {
            screenHeight = ScreenUtils.getRealHeight();
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
        // RGB_565 uses half the memory of ARGB_8888 but has no alpha, so it is used only for
        // opaque themes.
        if (PageMode.isAlphaBackground()) {
            backgroundBitmap = Bitmap.createBitmap(screenWidth,
                    screenHeight, Bitmap.Config.ARGB_8888);
        } else {
            backgroundBitmap = Bitmap.createBitmap(screenWidth,
                    screenHeight, Bitmap.Config.RGB_565);
        }

        if (viewHelper != null) {
            mainCanvas = viewHelper.getMainCanvas();
            backCanvas = viewHelper.getBackCanvas();
        }

        Canvas canvas = new Canvas(backgroundBitmap);

        int statusBarAndBodyBgColor;

        BackgroundColorBean backgroundColorBean = PageMode.getBackgroundColorBean();

        Bitmap bgBitmap = backgroundColorBean.getBgBitmap();

        // An image background is stretched to the whole view, then released from the bean; the
        // status bar colour is then white, otherwise it is the plain background colour.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            canvas.drawBitmap(bgBitmap, null,
                    new Rect(0, 0, screenWidth, screenHeight), null);
            backgroundColorBean.recycle();
            statusBarAndBodyBgColor = ReaderApplication.getInstance().getResources().getColor(R.color.white);
        } else {
            int bgColor = backgroundColorBean.getBgColor();
            canvas.drawColor(bgColor);
            statusBarAndBodyBgColor = backgroundColorBean.getBgColor();
        }

        if (viewHelper != null) {
            viewHelper.onBackgroundColorChanged(statusBarAndBodyBgColor);
        }

        if (needRefresh && currentPage != null && viewHelper != null) {
            if (mainCanvas != null) {
                currentPage.requestDraw(mainCanvas, false, 9);
                viewHelper.invalidate();
            }
        }
    }

    /**
     * 点击分栏按钮的动作
     */
    public boolean isNoteAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistNoteHit(x, y);
        }
        return false;
    }

    public void updateBattery(int level, int scale, boolean isCharging) {
        if (mainCanvas == null) {
            return;
        }
        // Stores the new level, then redraws on the main thread, where refreshBatteryView may also
        // notice a login change.
        if (batteryInfo == null) {
            batteryInfo = new BatteryInfo();
        }
        BatteryInfo info = batteryInfo;
        info.level = level;
        info.scale = scale;
        info.charging = isCharging;
        mainHandler.post(this::refreshBatteryView);
    }

    public void redrawCurrentPage() {
        // Redraws the current page with refreshSource −1; nothing happens before canvases and view
        // are set.
        if (mainCanvas != null && viewHelper != null) {
            LocalPage localPage = currentPage;
            if (localPage != null) {
                localPage.requestDraw(mainCanvas, true, -1);
                viewHelper.invalidate();
            }
        }
    }

    /**
     * 点击章节超链接的动作
     */
    public boolean isLinkAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistLinkHit(x, y);
        }
        return false;
    }

    public void setChapterEntities(List<ChapterEntity> entities) {
        // An empty list is ignored; a list of the same size as the current one is kept, so only a
        // changed chapter count replaces it and resets the seq range.
        if (CollectionUtils.isEmpty(entities))
            return;
        if (CollectionUtils.isEmpty(chapterEntities) || CollectionUtils.size(chapterEntities) != CollectionUtils.size(entities)) {
            chapterEntities = entities;
            firstChapterSeq = entities.get(0).seq_id;
            chapterCount = chapterEntities.get(chapterEntities.size() - 1).seq_id;
        }
    }

    @Override
    public boolean hasExtraSpace() {
        return viewHelper != null && viewHelper.isShowStatusBar();
    }

    /**
     * 点击单张图片的动作
     */
    public boolean isImageAreaHit(LocalPage localPage, float x, float y) {
        if (localPage != null && localPage.pageType == 7) {
            return localPage.isAssistImageHit(x, y);
        }
        return false;
    }

    public void loadChapterData() {
        LogUtils.d("tagLocalReaderOak", "data: ");
        // Reloads the current chapter by id on the reader executor.
        ReadThreadUtil.getInstance().getExecutor().execute(this::loadChapterById);
    }

    @Override
    public String getChapterTitleText() {
        return viewHelper.getChapterTitle();
    }

    public boolean isCurrentPageReady() {
        return currentPage != null && currentPage.isLayoutReady();
    }

    /**
     * 刷新底部时间
     */
    public void refreshTimeAsync() {
        if (mainCanvas != null && backCanvas != null) {
            mainHandler.post(this::refreshTimeView);
        }
    }

    /**
     * 点击段落内容的动作
     */
    public boolean isLineAreaHit(LocalPage localPage, float x, float y) {
        // Unlike the assist hit tests, this and the following tests run on any page type.
        if (localPage == null) {
            return false;
        }
        return localPage.isLineHit(x, y);
    }

    @Override
    public Bitmap getBackground() {
        return backgroundBitmap;
    }

    /**
     * 点击去开通VIP按钮的动作
     */
    public boolean isPermissionAreaHit(LocalPage localPage, float x, float y) {
        if (localPage == null)
            return false;
        return localPage.isPermissionHit(x, y);
    }

    /**
     * 点击查看更多按钮的动作
     */
    public boolean isArrowAreaHit(LocalPage localPage, float x, float y) {
        if (localPage == null) {
            return false;
        }
        return localPage.isArrowHit(x, y);
    }

    public void addBookMark(BookMarkEntity bookMarkEntity) {
        // The bookmark is always added to the chapter, but the page is redrawn only when its
        // offset falls within the current page.
        if (bookMarkEntity == null || viewHelper == null || currentChapter == null) {
            return;
        }
        currentChapter.addBookMark(bookMarkEntity);
        if (currentPage != null) {
            if (bookMarkEntity.chapter_offset < currentPage.startIndex ||
                    bookMarkEntity.chapter_offset > currentPage.endIndex) {
                return;
            }
            //画图，更新书签
            if (mainCanvas != null) {
                Rect invalidRect = currentPage.drawBookmark(mainCanvas);
                if (invalidRect != null) {
                    viewHelper.invalidateArea(currentPage.getChapterId(), invalidRect);
                }
            }
        }
    }

    /**
     * 当前章节不存在或者出现异常时，构建错误提示章节
     */
    public final LocalChapter buildErrorChapter(int type) {
        // The argument is written to the log; the single page gets failed code 8 for every caller.
        // That page has chapter id 0 and no lines.
        LogUtils.d("tagLocalReaderOak", "buildFailedPageChapter: " + type);
        LocalChapter localChapter = new LocalChapter(null, bookId, firstChapterSeq, chapterCount);
        LocalPage invalidPage = new LocalPage(null, 0, 0, 0.0F, -1, 1, 1, 1, screenWidth,
                screenHeight, 0, bookId, 0);
        invalidPage.setPageFailedCode(8);
        invalidPage.setLineSpacing(0.0F);
        List<LocalPage> localPageList = new ArrayList<>();
        localPageList.add(invalidPage);
        localChapter.setPages(localPageList, this);
        return localChapter;
    }

    @Override
    public boolean isChapterReady(int chapterId) {
        return currentChapterId.get() == chapterId;
    }

    /**
     * 构建只有一个占位页的章节，内容加载完成后再替换
     */
    public final LocalChapter buildChapter(ChapterEntity dbChapter) {
        // One empty placeholder page carries the chapter id; both branches build the same page.
        // swapPages sees a type 0 page and loads its chapter.
        LocalChapter localChapter = new LocalChapter(dbChapter, bookId, firstChapterSeq, chapterCount);
        if (ReaderSetting.getInstance().isShowCover(bookId)) {
            LocalPage preloadPage;
            preloadPage = new LocalPage(null, 0, 0, 0.0F,
                    0, 1, 1, 1, screenWidth,
                    screenHeight, dbChapter != null ? dbChapter.chapter_id :
                    0, bookId, 0);
            preloadPage.setLineSpacing(0.0F);
            List<LocalPage> localPageList = new ArrayList<>();
            localPageList.add(preloadPage);
            localChapter.setPages(localPageList, this);
        } else {
            LocalPage preloadPage;
            preloadPage = new LocalPage(null, 0, 0, 0.0F, 0,
                    1, 1, 1, screenWidth, screenHeight,
                    dbChapter != null ? dbChapter.chapter_id :
                            0, bookId, 0);
            preloadPage.setLineSpacing(0.0F);
            List<LocalPage> localPageList = new ArrayList<>();
            localPageList.add(preloadPage);
            localChapter.setPages(localPageList, this);
        }
        return localChapter;
    }

    @Override
    public float getLeftMargin() {
        return horizontalPadding;
    }

    /**
     * 初始化行间距和段落间距
     *
     * @param isBought true为购买或会员
     */
    public final void initLayoutSizes(boolean isBought) {
        // Title spacing uses 1.5× the font size: fontSize 48 gives 72 for getLineSpacing.
        // titleLastSpacing adds one title line height to titleSpacing.
        int lineSpaceType = ReaderSetting.getInstance().getLineSpace();
        float titleHeight = isBought ? boughtFontHeight : normalFontHeight;
        float titleSize = (isBought ? fontSize : fontSizeFallback) * 1.5F;
        titleLastSpacing = (titleSpacing = ReaderSetting.getInstance().getLineSpacing(titleSize, lineSpaceType, true)) + titleHeight;
        bodySpacing = ReaderSetting.getInstance().getLineSpacing(fontSize, lineSpaceType, true);
        bodyLastSpacing = ReaderSetting.getInstance().getLineSpacing(fontSize, lineSpaceType, false);
    }

    @Override
    public float getStrokeWidth() {
        return batteryBorderWidth;
    }

    @MainThread
    public void swapPages() {
        // Swaps current and previous page on the main thread. If the page brought back belongs to
        // another chapter, previousChapter becomes current again and the wanted id follows it.
        if (mainCanvas == null
                || backCanvas == null || viewHelper == null) {
            return;
        }
        LocalPage tempPage = currentPage;
        currentPage = previousPage;
        previousPage = tempPage;

        if (currentPage != null && currentChapter != null) {
            if (currentPage.getChapterId() != currentChapter.chapterId) {
                currentChapter = previousChapter;
                viewHelper.onChapterProgressChanged(
                        currentChapter.seqId, chapterCount);
            }
            if (currentChapter != null) {
                currentChapterId.set(currentChapter.chapterId);
            } else if (currentChapterEntity != null) {
                currentChapterId.set(currentChapterEntity.chapter_id);
            }
            tempPage = currentPage;
            // A placeholder page has no layout, so its chapter is loaded through openChapter; any
            // other page is redrawn with refreshSource 3 and progress is saved.
            if (tempPage != null && tempPage.pageType == 0) {
                loadChapterList();
                // The shown chapter must be in chapterEntities, since its id is read from the
                // lookup result directly.
                ChapterEntity prevDbChapter =
                        ReaderCommonUtil.findChapterById(chapterEntities, currentChapterId.get());
                openChapter(prevDbChapter.chapter_id, 0);
            } else if (tempPage != null) {
                if (mainCanvas != null) {
                    tempPage.requestDraw(mainCanvas, false, 3);
                    viewHelper.invalidate();
                    viewHelper.onLoadComplete();
                    notifyPageUpdate(DIRECTION_NONE);
                }
            }
        }
    }

    @Override
    public float getContentWidth() {
        return contentWidth;
    }

    public void changeFontSize() {
        // Drops queued work, restarts the work thread if it has died, then queues a re-layout of
        // the current chapter.
        bookWorkHandler.removeCallbacksAndMessages(null);
        Looper looper = bookWorkHandler.getLooper();
        Thread thread = looper.getThread();
        if (!thread.isAlive()) {
            HandlerThread workThread = new HandlerThread("book_work_handler");
            workThread.start();
            bookWorkHandler = new Handler(workThread.getLooper());
        }
        bookWorkHandler.post(new ChangeFontSizeRunnable());
    }

    @Override
    public float getTopInset() {
        return statusBarHeight;
    }

    public boolean checkAccountChanged() {
        // Stores the new state, so each change reports true once.
        Boolean loginState = UserAccountUtils.isLogin();
        if (loginState.equals(lastLoginState)) {
            return false;
        }

        lastLoginState = loginState;
        return true;
    }

    @Override
    public float getIconWidth() {
        return batteryPadding;
    }

    /**
     * 重新导入的点击动作
     */
    public boolean isReimportAreaHit(LocalPage localPage, float x, float y) {
        if (localPage == null)
            return false;
        return localPage.isReimportHit(x, y);
    }

    @Override
    public float getHeaderHeight() {
        return smallTextDescent;
    }

    /**
     * 点击头部标题的动作 -> 跳转
     */
    public boolean isHeaderAreaHit(LocalPage localPage, float x, float y) {
        if (localPage == null) {
            return false;
        }
        return localPage.isHeaderHit(x, y);
    }

    @Override
    public void endDraw() {
        drawPending.set(false);
    }

    /**
     * 目录页的点击事件
     */
    public boolean isChapterAreaHit(LocalPage localPage, float x, float y) {
        if (localPage == null) {
            return false;
        }
        return localPage.isChapterHit(x, y);
    }

    public void releaseResources() {
        // 移除所有任务
        bookWorkHandler.removeCallbacksAndMessages(null);
        Looper looper = bookWorkHandler.getLooper();
        if (Looper.getMainLooper() != looper) {
            looper.quit();
        }

        // 移除主线程的任务
        mainHandler.removeCallbacksAndMessages(null);

        // Null canvases stop later draws and make readChapterFile end its split.
        this.mainCanvas = null;
        this.backCanvas = null;

        if (currentChapter != null) {
            ReaderAssistHelper readerAssistHelper = getAssistHelper();
            if (readerAssistHelper != null) {
                readerAssistHelper.removeChapterAd(currentChapter.chapterId);
            }
            currentChapter.release();
        }
        if (previousChapter != null) {
            ReaderAssistHelper readerAssistHelper = getAssistHelper();
            if (readerAssistHelper != null) {
                readerAssistHelper.removeChapterAd(previousChapter.chapterId);
            }
            previousChapter.release();
        }

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }

        backgroundBitmap = null;
    }

    /**
     * 段首缩进，去掉原有的空格后插入两个全角空格
     */
    public final String indentParagraph(String originalParagraph) {
        // Leading ASCII and full-width spaces are removed and two full-width spaces added: "  abc"
        // becomes two full-width spaces then "abc". A line of spaces only becomes empty and gets
        // no indent.
        if (TextUtils.isEmpty(originalParagraph)) {
            return originalParagraph;
        }
        StringBuilder stringBuilder = new StringBuilder(originalParagraph);
        int index = 0;
        while (stringBuilder.length() > 0 && (
                (stringBuilder.charAt(index) == ' ') ||
                        (stringBuilder.charAt(index) == '\u3000'))) {
            stringBuilder.deleteCharAt(index);
        }
        // 段首缩进
        if (stringBuilder.length() > 0) {
            stringBuilder.insert(index, '\u3000');
            stringBuilder.insert(index, '\u3000');
        }
        return stringBuilder.toString();
    }

    @Override
    public float getTextHeight() {
        return smallTextHeight;
    }

    /**
     * 读取并排版章节
     */
    @WorkerThread
    public final LocalChapter loadChapter(ChapterEntity bookChapterModel) {
        // Refreshes all sizes, reads the text and lays it out; empty or missing text gives an
        // error chapter.
        if (bookChapterModel == null) {
            return null;
        }
        // 每次显示章节时刷新尺寸
        initDimensions();
        String bookChapter = readChapterContent(bookChapterModel);
        if (StringUtils.isEmpty(bookChapter)) {
            return buildErrorChapter(1003);
        }
        initLayoutSizes(true);
        return paginateChapter(bookChapterModel, bookChapter);
    }

    @Override
    public float getContentTop() {
        return verticalPadding;
    }

    public void drawBackgroundBitmap() {
        if (mainCanvas != null) {
            mainCanvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, null);
        }
        viewHelper.invalidate();
    }

    @Override
    public float getFontHeight() {
        return bodySpacing;
    }

    /**
     * 设置当前显示的章节，并根据阅读进度定位到对应的页
     */
    public final boolean showChapter(LocalChapter chapter, int refreshSource) {
        // Makes the given chapter current-facing: the old current page becomes previousPage, a
        // page is chosen from the saved offset, and both are drawn.
        if (viewHelper == null ||
                chapter == null) {
            drawPending.set(false);
            return false;
        }
        List<LocalPage> pageList = chapter.getPages();
        if (CollectionUtils.isEmpty(pageList)) {
            drawPending.set(false);
            return false;
        }
        previousChapter = currentChapter;
        previousPage = currentPage;
        int offset = readStatus ==
                null ? 0 : readStatus.chapter_offset;
        // When the saved record is for another chapter and the chapter has a read page index in
        // range, the offset becomes the end of the page before that index.
        if (readStatus != null && readStatus.chapter_id != 0 && readStatus.chapter_id != chapter.getChapterId()
                && chapter.getReadPageIndex() > 0 && chapter.getReadPageIndex() < pageList.size()) {
            LocalPage localPage = pageList.get(chapter.getReadPageIndex() - 1);
            offset = localPage.endIndex;
        }
        int exactIndex = 0;
        boolean hasFullArea = false;
        // Only pages of types 1, 2 and 3 are searched; exactIndex ends at the last such page
        // checked.
        if (offset > 0) {
            for (int i = 0; i < pageList.size(); i++) {
                LocalPage localPage = pageList.get(i);

                if (localPage.pageType == 1 || localPage.pageType == 2 || localPage.pageType == 3) {
                    exactIndex = i;
                    if (offset >= localPage.startIndex && offset < localPage.endIndex) {
                        currentPage = localPage;
                        hasFullArea = true;
                        break;
                    }
                }
            }
        }
        // Fallback: an offset at or past that page's end picks it, anything else the first page.
        // For pages [0,500), [500,980) and [980,1400), offset 700 picks the second page, 1400 the
        // third and 0 the first.
        if (currentPage == null || !hasFullArea) {
            if (exactIndex < pageList.size() && offset >= pageList.get(exactIndex).endIndex) {
                currentPage = pageList.get(exactIndex);
            } else {
                currentPage = pageList.get(0);
            }
        }

        if (currentPage != null) {
            if (previousPage != null && backCanvas != null) {
                previousPage.requestDraw(backCanvas, false, 0);
            }
            if (mainCanvas != null) {
                currentPage.requestDraw(mainCanvas, true, refreshSource);
                viewHelper.invalidate();
                return true;
            }
        }
        // Nothing was drawn, so the flag is cleared here or the waiting loops would never end.
        drawPending.set(false);
        return false;
    }

    @Override
    public float getFooterHeight() {
        return fontAscentOffset;
    }

    public List<ChapterEntity> getChapterEntities() {
        return chapterEntities;
    }

    public int getPageDirection() {
        return pageDirection;
    }

    public LocalChapter getCurrentChapter() {
        return currentChapter;
    }

    public final void onChapterShown() {
    }

    public final String normalizeContent(String originalContent) {
        return originalContent;
    }

    public boolean isLocalBook() {
        return true;
    }

    /**
     * 判断是否需要上报阅读时长
     */
    public final boolean isReportablePageType(int pageType) {
        // Time is reported for every page type except −1 and 0.
        return pageType != -1 && pageType != 0;
    }

    @Override
    public ReaderAssistHelper getAssistHelper() {
        return null;
    }

    @Override
    public void beginDraw() {
    }

    @Override
    public float getBottomInset() {
        return 0.0F;
    }

    /**
     * The local reader has no page style colour, draw preparation, tap handling on the page or
     * scroll mode of its own: it turns pages only.
     */
    @Override
    public int getPageStyle() {
        return textColor;
    }

    @Override
    public void prepareDraw() {
    }

    @Override
    public void handleTap(float x, float y, boolean isEndWhenEp, LocalPage page) {
    }

    @Override
    public boolean isScrollMode() {
        return false;
    }

    /**
     * Implemented by the reader view: it supplies canvases and size, looks up chapters by id or
     * seq, and receives load, progress and invalidate calls from this class.
     */
    public interface ViewHelper {

        void drawBannerAd(float startY, float leftAvailableHeight, boolean isShowCEBannerAd, LocalPage page);

        // 登录状态变化
        void onAccountChanged();

        // 获取上一个章节
        ChapterEntity getPrevChapter(int seqId);

        //增加阅读时长
        void addReadTime(long readTime);

        ChapterEntity getChapterById(int chapterId);

        // 获取下一个章节
        ChapterEntity getNextChapter(int seqId);

        void refreshReader();

        //隐藏加载框
        void dismissLoading();

        boolean isShowStatusBar();

        String getChapterTitle();

        //更新区域
        void invalidateArea(int chapterId, Rect rect);

        int getViewHeight();

        //更新view
        void invalidate();

        //上一个章节
        String getPrevChapterTitle();

        void onChapterProgressChanged(int seqId, int chapterCount);

        int getViewWidth();

        //更新背景颜色
        void onBackgroundColorChanged(@ColorInt int color);

        void onPermissionChanged(boolean hasPermission);

        //获取背景画布
        Canvas getBackCanvas();

        //下一个章节
        String getNextChapterTitle();

        //获取画布
        Canvas getMainCanvas();

        //开始加载数据
        void onLoadStart();

        //显示加载中
        void showLoading();

        void setContentVisible(boolean show);

        void onLoadComplete();

        void onChapterCountChanged(int chapterCount, int seqId);

        //更新阅读进度
        void onPageChanged(@NonNull LocalChapter chapter, @NonNull LocalPage page, int direction);
    }

    /**
     * Queued by changeFontSize on the work thread. The constructor runs on the caller's thread and
     * points the wanted id at the shown chapter, so run's id check matches unless a newer request
     * changes it.
     */
    public class ChangeFontSizeRunnable implements Runnable {

        public ChangeFontSizeRunnable() {
            if (currentChapter != null) {
                currentChapterId.set(currentChapter.chapterId);
            }
        }

        @Override
        public void run() {
            // Takes the same monitor as the other loaders, so a font change does not overlap a
            // chapter load.
            synchronized (currentChapterId) {
                if (viewHelper == null) return;
                if (currentChapterId.get() < 1 || currentChapterEntity == null
                        || currentChapter == null) {
                    return;
                }

                viewHelper.onLoadStart();

                // 重新排版当前章节
                LocalChapter localChapter = loadChapter(currentChapterEntity);
                if (localChapter == null || localChapter.chapterId != currentChapterId.get()) {
                    return;
                }
                currentChapter = localChapter;

                drawPending.set(true);

                // refreshSource 2; the page opens at the saved offset, so the reader keeps its
                // place after re-layout.
                showChapter(currentChapter, 2);

                // 等待页面绘制完成
                while (drawPending.get()) {
                    try {
                        Thread.sleep(2L);
                    } catch (InterruptedException ignored) {
                    }
                }
                viewHelper.onLoadComplete();
                viewHelper.onChapterProgressChanged(currentChapter.seqId, chapterCount);
                onChapterShown();
            }
        }
    }
}
