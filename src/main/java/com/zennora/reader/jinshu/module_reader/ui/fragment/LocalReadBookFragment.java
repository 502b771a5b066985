/*
 * Connects a ReadView to a LocalBook. The view calls this fragment as ReadView.ReadViewHelper for
 * taps, turns and page checks. The book calls it as LocalBook.ViewHelper for sizes, canvases,
 * neighbouring chapters and redraws. initArguments fills the fields first, and the book is created
 * only in onSizeReady, once the view has a size; until then the null-checked methods do nothing.
 * Many view hooks are empty or return false, so page turns reach the book through prepareNextPage
 * and preparePrevPage, and onDestroy releases both objects.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.view.localreader.LocalBook;
import com.zennora.reader.jinshu.module_reader.view.localreader.LocalChapter;
import com.zennora.reader.jinshu.module_reader.view.localreader.LocalPage;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;

/**
 * The local txt reader's page (LocalReadBookActivity puts it in its fl_reader frame): a read view
 * that shows the LocalBook made from the activity's extras (book_id, book_name,
 * book_resource_path, chapter_id, chapter_offset). The book splits the file into chapters the
 * first time it is opened and lays each chapter out in pages; taps, drags and the activity's
 * volume keys turn them.
 */
@Route(path = "/reader/localContainer")
public class LocalReadBookFragment extends BaseFragment implements ReadView.ReadViewHelper, LocalBook.ViewHelper {

    /**
     * If there is no arguments bundle, these keep their initial values.
     */
    public int bookId;
    public String bookName = "";
    public String bookResourcePath = "";
    public int chapterId;
    public int chapterOffset;

    public LocalReadBookFragmentStates states;
    public ReadView readView;
    public LocalBook localBook;

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LocalReadBookFragmentStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_local_book_fragment, BR.vm, states)
                .addBindingParam(BR.readerHelper, this);
    }

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        // Without a bundle the fields stay at 0 and "", and the book is later built from those
        // values.
        if (arguments == null) {
            return;
        }
        bookId = arguments.getInt("book_id", 0);
        bookName = arguments.getString("book_name", "");
        bookResourcePath = arguments.getString("book_resource_path", "");
        chapterId = arguments.getInt("chapter_id", 0);
        chapterOffset = arguments.getInt("chapter_offset", 0);
    }

    /**
     * The activity's volume down: the next page, when there is one.
     */
    public void resetReadView() {
        // The book decides whether a next page exists. If there is none, or onSizeReady has not
        // run yet, the key press does nothing.
        if (readView != null && localBook != null && localBook.canTurnNextPage()) {
            readView.turnToNextPage();
        }
    }

    /**
     * The activity's volume up: the previous page, when there is one.
     */
    public void turnPrevPage() {
        if (readView != null && localBook != null && localBook.canTurnPrevPage()) {
            readView.turnToPrevPage();
        }
    }

    // ---- the read view ----

    @Override
    public void onSizeReady(ReadView view, int width, int height) {
        // The view reference is stored on every call, so later canvas and size calls use the
        // current view.
        readView = view;
        // Only the first size report builds the book and starts loading at the saved chapter and
        // offset; later calls keep the existing book and its position.
        if (localBook == null) {
            localBook = new LocalBook(bookId, bookName, bookResourcePath, this);
            localBook.loadChapterAsync(chapterId, chapterOffset, false);
        }
    }

    @Override
    public void onPageSizeChanged() {
        if (localBook != null) {
            // Re-layout for the new size is queued on ReadThreadUtil's executor, not run inside
            // the view's callback.
            ReadThreadUtil.getInstance().getExecutor().execute(localBook::onViewSizeChanged);
        }
    }

    @Override
    public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY) {
        return false;
    }

    /**
     * A cancelled turn puts the page that was shown back.
     */
    @Override
    public void onTurnAnimationEnd(boolean pendingTurn, AnimationProvider.Direction direction) {
        // Only a pending turn is swapped back; a finished turn leaves the book's pages in their
        // new order.
        if (pendingTurn && localBook != null) {
            localBook.swapPages();
        }
    }

    @Override
    public boolean isTapIntercepted(float x, float y) {
        return false;
    }

    @Override
    public void onTouchRelease(MotionEvent event) {
    }

    @Override
    public void onCenterTap(float x, float y) {
    }

    @Override
    public boolean beginNextTurn(Canvas canvas, Canvas shownCanvas) {
        return false;
    }

    @Override
    public boolean beginPrevTurn(Canvas canvas, Canvas shownCanvas) {
        return false;
    }

    @Override
    public void prepareNextPage(Canvas canvas, Canvas shownCanvas, int type) {
        // The book moves its own current page forward; the canvases and type passed in are not
        // touched here.
        if (localBook != null) {
            localBook.turnToNextPage();
        }
    }

    @Override
    public void preparePrevPage(Canvas canvas, Canvas shownCanvas, int type) {
        if (localBook != null) {
            localBook.turnToPrevPage();
        }
    }

    @Override
    public void restorePage(Canvas canvas, Canvas shownCanvas, boolean cancelled) {
    }

    @Override
    public void startTurnAnimation(AnimationProvider.Direction direction, boolean turnPage, int duration) {
    }

    @Override
    public boolean hasNext() {
        // Both page checks return false until onSizeReady has built the book.
        return localBook != null && localBook.canTurnNextPage();
    }

    @Override
    public boolean hasPrevious() {
        return localBook != null && localBook.canTurnPrevPage();
    }

    @Override
    public void onLongPressAt(float x, float y) {
    }

    @Override
    public boolean isPageLocked() {
        return false;
    }

    @Override
    public boolean onUpEvent(MotionEvent event, boolean centerTapped) {
        return false;
    }

    @Override
    public boolean isTapEnabled() {
        return true;
    }

    // ---- the book ----

    @Override
    public void drawBannerAd(float startY, float leftAvailableHeight, boolean isShowCEBannerAd, LocalPage page) {
    }

    @Override
    public void onAccountChanged() {
        localBook.refreshLoginState();
    }

    @Override
    public ChapterEntity getPrevChapter(int seqId) {
        // Neighbouring chapters are found by sequence number in the book's chapter list: seqId 5
        // looks up 4 here and 6 in getNextChapter.
        return ReaderCommonUtil.findChapterBySeq(localBook.getChapterEntities(), seqId - 1);
    }

    @Override
    public void addReadTime(long readTime) {
    }

    @Override
    public ChapterEntity getChapterById(int chapterId) {
        return ReaderCommonUtil.findChapterById(localBook.getChapterEntities(), chapterId);
    }

    @Override
    public ChapterEntity getNextChapter(int seqId) {
        return ReaderCommonUtil.findChapterBySeq(localBook.getChapterEntities(), seqId + 1);
    }

    @Override
    public void refreshReader() {
        localBook.reloadCurrentChapter();
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public boolean isShowStatusBar() {
        // The status bar is shown only when the reader setting is not full screen.
        return !ReaderSetting.getInstance().isFullScreen();
    }

    @Override
    public String getChapterTitle() {
        // Returns the book name for every chapter.
        return bookName;
    }

    @Override
    public void invalidateArea(int chapterId, Rect rect) {
        // postInvalidate can be called from any thread and redraws the whole view; chapterId and
        // rect do not narrow the redraw.
        if (readView != null) {
            readView.postInvalidate();
        }
    }

    @Override
    public int getViewHeight() {
        return readView.getMeasuredHeight();
    }

    @Override
    public void invalidate() {
        if (readView != null) {
            readView.postInvalidate();
        }
    }

    @Override
    public String getPrevChapterTitle() {
        LocalChapter chapter = localBook.getCurrentChapter();
        // Gives "" when there is no current chapter or no chapter before it, as on the first
        // chapter.
        ChapterEntity prev = chapter == null ? null : getPrevChapter(chapter.seqId);
        return prev == null ? "" : prev.name;
    }

    @Override
    public void onChapterProgressChanged(int seqId, int chapterCount) {
    }

    @Override
    public int getViewWidth() {
        return readView.getMeasuredWidth();
    }

    @Override
    public void onBackgroundColorChanged(int color) {
        if (readView != null) {
            // Posted to the view's queue so the fill colour is set on the UI thread, whatever
            // thread the book calls from.
            readView.post(() -> readView.setCornerFillColor(color));
        }
    }

    @Override
    public void onPermissionChanged(boolean hasPermission) {
    }

    @Override
    public Canvas getBackCanvas() {
        // The book draws into the view's animation canvas here, and into its shown canvas through
        // getMainCanvas.
        return readView.getAnimationCanvas();
    }

    @Override
    public String getNextChapterTitle() {
        LocalChapter chapter = localBook.getCurrentChapter();
        ChapterEntity next = chapter == null ? null : getNextChapter(chapter.seqId);
        return next == null ? "" : next.name;
    }

    @Override
    public Canvas getMainCanvas() {
        return readView.getShownCanvas();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setContentVisible(boolean show) {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onChapterCountChanged(int chapterCount, int seqId) {
    }

    @Override
    public void onPageChanged(@NonNull LocalChapter chapter, @NonNull LocalPage page, int direction) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each release is guarded because onSizeReady may never have run, leaving either field
        // null.
        if (localBook != null) {
            localBook.releaseResources();
        }
        if (readView != null) {
            readView.recycleBitmaps();
        }
    }
}
