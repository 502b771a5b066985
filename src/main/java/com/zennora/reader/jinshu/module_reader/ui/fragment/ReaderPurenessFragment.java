/*
 * Shows one chapter of plain text, passed in the fragment's arguments, inside a ReadView, with
 * BookPureness laying out and drawing the pages. initViewModel creates the states and initView
 * copies the arguments into them. When ReadView reports its size, onSizeReady keeps the view and
 * initReader builds the book and loads the chapter. The fragment serves as helper to both ReadView
 * and BookPureness, supplying canvases, sizes and the background, and posts redraw requests onto
 * the view. hasNext always reports no next page while backward turns go through BookPureness,
 * pageTurnEnabled gates taps and scrolls, and onDestroy releases the book and the view's bitmaps.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin.BookPureness;
import com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin.ChapterPureness;
import com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin.PagePureness;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.ObservableEmitter;

import toast.ToastUtils;

@Route(path = "/readerPureness/container")
public class ReaderPurenessFragment extends BaseFragment implements ReadView.ReadViewHelper, BookPureness.ViewHelper {

    public final static String TAG = "tagReaderOakPureness";

    //book Id
    public int bookId = -1;
    //起始章节id
    public int chapterId = -1;

    public String feedId;

    /**
     * Returned by isTapEnabled and checked first in onScroll. setLoadingVisible overwrites it,
     * onTurnAnimationEnd turns it back on after a swap, and releaseReader resets it to true.
     */
    public boolean pageTurnEnabled = true;

    public ReaderPurenessFStates states;

    /**
     * Null until onSizeReady; callbacks such as getViewWidth and onTurnAnimationEnd read it
     * without a null check.
     */
    public ReadView readView;

    /**
     * Created only in initReader when the chapter text is non-empty; otherwise it stays null and
     * the null-checked callbacks do nothing.
     */
    public BookPureness bookPureness;

    /**
     * Does nothing until both states and readView exist.
     */
    public final void setPageModel(int pageModel,
            boolean isPreView) {
        if (states != null && readView != null) {

            readView.createAnimation(pageModel, isPreView);
        }

    }

    @Override
    public void onTurnAnimationEnd(boolean status, AnimationProvider.Direction direction) {

        // When status is true, the pending animation is cancelled before the pages are swapped.
        // For any status the animation duration is then reset to 0.
        if (status) {
            //如果被取消了
            if (bookPureness != null) {
                readView.cancelPendingAnimation();
                bookPureness.swapCurrentAndNextPage();
                if (!pageTurnEnabled)
                    pageTurnEnabled = true;
            }
        }
        readView.setAnimationDurationTime(0);
        updateState();
    }


    @Override
    public void preparePrevPage(Canvas nextCanvas, Canvas curCanvas, int pageModel) {
        // Both prepare methods ignore the canvases and let BookPureness perform the turn for the
        // given page model.
        if (bookPureness != null)
            bookPureness.turnToPrevPageTimed(pageModel);
    }

    @Override
    public void prepareNextPage(Canvas nextCanvas, Canvas curCanvas, int pageModel) {
        if (bookPureness != null)
            bookPureness.turnToNextPageTimed(pageModel);
    }

    @Override
    public void onPageUpdate() {
        // Posting runs the redraw on the UI thread through the view's message queue.
        readView.post(this::refreshBook);
    }

    private void refreshBook() {
        bookPureness.redrawCurrentPage();
    }

    public void initReader() {

        // Both values are set by initView; without arguments the bean is null and no book is
        // built.
        RBFIntentBean bean = states.intentBean.get();
        Integer mParamFrom = states.paramFrom.get();

        if (readView == null || bean == null)
            return;
        //正文
        if (!TextUtils.isEmpty(bean.chapterContent)) {
            LogUtils.d(TAG, "chapter content: " + bean.chapterContent);
            // A missing paramFrom becomes -1, and this fragment is passed as the book's view
            // helper.
            bookPureness = new BookPureness(bookId, -1
                    , mParamFrom == null ? -1 : mParamFrom, this);
            setPageModel(2, true);
            // The entity is built from the bean rather than loaded from storage. Both fromType
            // branches load it at offset 0, so the bean's chapterOffset is not used here.
            ChapterEntity chapterEntity = new ChapterEntity();
            chapterEntity.text = bean.chapterContent;
            chapterEntity.name = bean.chapterName;
            chapterEntity.chapter_id = bean.chapterId;

            if (bean.fromType == 1) {
                bookPureness.loadChapter(chapterEntity, 0);
            } else {
                bookPureness.loadChapter(chapterEntity, 0);
            }
        } else {
            // Empty or null text only shows a toast, leaving bookPureness null.
            ToastUtils.show("当前文本内容为空！");
        }

    }

    @Nullable
    @Override
    public Bitmap getWallpaper() {
        if (null != bookPureness) {
            return bookPureness.getBackground();
        } else {
            return null;
        }
    }

    /**
     * 返回一个目标画布
     */
    @Override
    public Canvas getNextCanvas() {
        return readView.getAnimationCanvas();
    }

    /**
     * 返回一个当前画布
     */
    @Override
    public Canvas getCurrentCanvas() {
        return readView.getShownCanvas();
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public void postUpdate() {
        updateState();
    }

    @Override
    public boolean isPageLocked() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * statusBarHeight is unused; only the given rect is invalidated, posted to the UI thread.
     */
    @Override
    public void getStatusBarRect(int statusBarHeight, Rect rect) {
        if (readView == null) {
            return;
        }
        readView.post(() -> invalidateRect(rect));
    }

    /**
     * 重绘Rect区域
     */
    private void invalidateRect(Rect rect) {
        readView.invalidate(rect);
    }

    @Override
    public boolean hasNext() {
        // Always false, unlike hasPrevious, which asks the book.
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return bookPureness != null ? bookPureness.hasPrevPage() : false;
    }

    @Override
    public int getViewWidth() {
        // Measured sizes from the view set in onSizeReady.
        return readView.getMeasuredWidth();
    }

    @Override
    public int getViewHeight() {
        return readView.getMeasuredHeight();
    }

    @Override
    public void onSizeReady(ReadView view, int width, int height) {
        // Each size report replaces the view and builds a new book from the stored intent bean.
        readView = view;
        initReader();
    }

    @Override
    public void invalidate() {
        readView.post(this::invalidateReadView);
    }

    private void invalidateReadView() {
        readView.invalidate();
    }

    @Override
    public void onPageSizeChanged() {
        // Only re-lays out an existing book; the work is handed to ThreadUtil with no callback.
        ThreadUtil.execute(this::prepareBook, null);
    }


    /**
     * Called after each turn and from postUpdate; its body is empty.
     */
    public final void updateState() {
    }

    @Override
    public boolean onUpEvent(MotionEvent motionEvent, boolean isTap) {

        return false;
    }

    @Override
    public void onCenterTap(float tapX, float tapY) {

    }

    /**
     * 返回false 则点击有效
     */
    @Override
    public boolean isTapIntercepted(float tapX, float tapY) {
        // Per the comment above, returning true means taps are never acted on here; center taps
        // and long presses are no-ops as well.
        return true;
    }

    @Override
    public void onPageChanged(@NonNull ChapterPureness chapterPureness, @NonNull PagePureness page) {

    }

    @Override
    public void onLongPressAt(float x, float y) {
    }

    @Override
    public void setProgress(int chapterSeqNumber, int chapterCount) {

    }

    @Override
    public void onBackgroundColorChanged(int cornerFillColor) {
        readView.post(() -> applyCornerColor(cornerFillColor));
    }

    private void applyCornerColor(int color) {
        readView.setCornerFillColor(color);
    }

    @Override
    public void setReadingState(boolean isReading) {

    }

    @Override
    public boolean isTapEnabled() {
        return pageTurnEnabled;
    }

    @Override
    public void setLoadingVisible(boolean status) {
        // The flag changes only while the activity is alive, and it is set to the given status
        // through ThreadUtil.
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            ThreadUtil.executeWithCallback(emitter -> setPageTurnEnabled(status, emitter));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public boolean beginPrevTurn(Canvas nextCanvas, Canvas curCanvas) {
        return false;
    }

    @Override
    public boolean beginNextTurn(Canvas nextCanvas, Canvas curCanvas) {
        return false;
    }

    @Override
    public void restorePage(Canvas nextCanvas, Canvas curCanvas, boolean isPrev) {
    }

    @Override
    public void startTurnAnimation(AnimationProvider.Direction direction, boolean goPrevious, int pageModel) {

    }

    @Override
    public void onTouchRelease(MotionEvent motionEvent) {
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Returns true while turning is disabled, for a leftward finger movement (positive
        // distanceX) on page index 1, and for vertical movement over 10px. It returns false when
        // the view is missing or in any other case.
        if (!this.pageTurnEnabled) {
            return true;
        }
        if (distanceX > 0 && bookPureness != null && bookPureness.getCurrentPage() != null
                && bookPureness.getCurrentPage().pageIndex == 1) {
            return true;
        }

        if (readView == null) {
            return false;
        }

        // 上下滑动的时候，偏移量不识别
        if (Math.abs(distanceY) > 10) {
            return true;
        }

        return false;
    }

    /**
     * The emitter parameter fits ThreadUtil.execute and is not used.
     */
    private void prepareBook(ObservableEmitter<Integer> e) throws Exception {
        if (bookPureness != null)
            bookPureness.onViewSizeChanged();
    }

    /**
     * The emitter is unused; only the flag is written.
     */
    private void setPageTurnEnabled(boolean enabled, ObservableEmitter<Object> e) throws Exception {
        pageTurnEnabled = enabled;
    }

    /**
     * Reads the arguments once the states exist (after initViewModel), before the read view's
     * first size callback builds the book from them.
     */
    @Override
    public void initView() {
        Bundle receiveBundle = getArguments();

        if (receiveBundle != null) {

            // getInt runs only when the key exists, so a missing key keeps the -1 default while a
            // value of the wrong type gives 0.
            if (receiveBundle.containsKey("book_id")) {
                bookId = receiveBundle.getInt("book_id", 0);
            }
            // 当前章节id
            if (receiveBundle.containsKey("chapter_id")) {
                // The chapter id arrives as a string: "15" becomes 15, a non-number sets -1, and
                // an empty value leaves the current one.
                String chapterIdStr = receiveBundle.getString("chapter_id");
                if (!TextUtils.isEmpty(chapterIdStr)) {
                    try {
                        chapterId = Integer.parseInt(chapterIdStr);
                    } catch (Exception e) {
                        chapterId = -1;
                    }
                }
            }

            int chapterOffset = 0;
            // 当前章节偏移量
            if (receiveBundle.containsKey("chapter_offset")) {
                chapterOffset = receiveBundle.getInt("chapter_offset", 0);
            }

            String chapterName = "";
            // 章节名称
            if (receiveBundle.containsKey("book_name")) {
                chapterName = receiveBundle.getString("book_name", "");
            }

            // 章节内容
            String chapterContent = "";
            if (receiveBundle.containsKey("chapter_content")) {
                chapterContent = receiveBundle.getString("chapter_content", "");
            }

            // 章节标题
            String chapterTitle = "";
            if (receiveBundle.containsKey("chapter_title")) {
                chapterTitle = receiveBundle.getString("chapter_title", "");
            }

            int mParamFrom = 0;

            if (receiveBundle.containsKey("param_from")) {
                mParamFrom = receiveBundle.getInt("param_from", 0);
            }

            int jump_reader_mask_type = 0;
            if (receiveBundle.containsKey("jump_reader_mask_type")) {
                jump_reader_mask_type = receiveBundle.getInt("jump_reader_mask_type", 0);
            }

            if (receiveBundle.containsKey("feed_id")) {
                feedId = receiveBundle.getString("feed_id", "");
            }

            boolean isAddBookCollection = false;

            if (receiveBundle.containsKey("is_add_collection")) {
                isAddBookCollection = receiveBundle.getBoolean("is_add_collection", false);
            }

            // This defaults to 0 when the key is missing, so initReader's -1 fallback applies only
            // when initView never ran with arguments.
            states.paramFrom.set(mParamFrom);

            // The bean carries every parsed value, but initReader reads only its content, name,
            // chapter id and fromType.
            states.intentBean.set(new RBFIntentBean(bookId, chapterId, chapterOffset
                    , chapterName, chapterContent, mParamFrom, chapterTitle, feedId, true
                    , -1, -1, jump_reader_mask_type, isAddBookCollection));
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // This fragment is passed to the layout as readerHelper alongside the states.
        return new DataBindingConfig(R.layout.reader_pureness_fragment, BR.vm, states)
                .addBindingParam(BR.readerHelper, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ReaderPurenessFStates.class);
    }

    @Override
    public boolean isBannerShown() {
        return false;
    }

    /**
     * The null checks let this run whether or not a book or view was ever created. Resetting the
     * flag restores the initial turning state.
     */
    public void releaseReader() {
        if (bookPureness != null) {
            bookPureness.release();
        }

        if (readView != null) {
            readView.recycleBitmaps();
        }
        pageTurnEnabled = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseReader();
    }

}
