/*
 * Shows one recommended book card at the end of a chapter inside the reader and ties it into page
 * turning. The host supplies a Listener, from which sourceId is read, and a
 * ChapterEndRecommendPage. refreshRecommendBook picks the page's own book, a book cached for that
 * chapter, or the next book from CERecommendUtil's pool for sourceId, and bindBookDetail fills the
 * card on the main thread. Touches on the card become previous or next page turns, while the
 * reader's page animations drive the ReaderCoverControl methods, which either shift this view by
 * translationX or hand bitmaps to the inner pageView. Buttons open, shelve, swap or close the
 * book, reporting statistics through ReaderStat.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.RecommendBookTagAdapter;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndRecommendNewBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterEndRecommendViewLayoutBinding;
import com.zennora.reader.jinshu.module_reader.utils.CERecommendUtil;
import com.zennora.reader.jinshu.module_reader.utils.ReaderCommonUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterEndRecommendPage;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ReaderChapterEndRecommendView extends FrameLayout implements ChapterEndBookDetailText.Listener, ReaderCoverControl {
    /**
     * Outer layout that holds pageView, extView and recommendContainer; the card itself is
     * inflated into recommendContainer as recommendBinding.
     */
    public ReaderChapterEndRecommendViewLayoutBinding layoutBinding;
    public ReaderChapterEndRecommendNewBinding recommendBinding;
    /**
     * Set only when the constructing context is an Activity; isViewAlive treats a null activity as
     * not alive, so most actions then return early.
     */
    public Activity activity;
    public BookDetailEntity bookDetail;
    /**
     * The same list instance is handed to tagAdapter and is refilled in place by refreshBookViews
     * instead of being replaced.
     */
    public final List<ReaderQuitReadBean.ListDTO.TagsDTO> tags = new ArrayList<>();
    public RecommendBookTagAdapter tagAdapter;

    public Listener listener;
    /**
     * The page whose book the card shows; the chosen book is stored on it with setBookDetail so
     * later refreshes reuse it. Null after release.
     */
    public ChapterEndRecommendPage currentPage;
    /**
     * Given to CERecommendUtil.requestBooks as the callback when the pool for sourceId is empty;
     * it holds this view only through a WeakReference.
     */
    public ChapterEndRecommendListener recommendListener;
    /**
     * Key for every CERecommendUtil call (pool, per-chapter cache, release); it is read from the
     * listener in setListener and becomes 0 after release.
     */
    public int sourceId;
    /**
     * Read once at construction; the touch thirds and every translationX offset below are computed
     * from it.
     */
    public final int screenWidth = ScreenUtils.getRealWidth();
    public String extSourceId = "";

    public ReaderChapterEndRecommendView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ReaderChapterEndRecommendView(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderChapterEndRecommendView(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * defStyleRes is not forwarded; this delegates to the three-argument constructor.
     */
    public ReaderChapterEndRecommendView(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr,
                                         int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.reader_chapter_end_recommend_view_layout, this, true);
        // Links pageView to extView; handleSlideEnd later clears the path that extView holds.
        layoutBinding.pageView.setExtView(layoutBinding.extView);
        // A click listener makes the container clickable, so taps on its empty area are consumed
        // here instead of reaching views behind it.
        layoutBinding.recommendContainer.setOnClickListener(ReaderChapterEndRecommendView::onEmptyClick);

        if (recommendListener == null) {
            recommendListener = new ChapterEndRecommendListener(new WeakReference<>(this));
        }
        recommendBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.reader_chapter_end_recommend_new, layoutBinding.recommendContainer, true);
        // Converts raw touches on the card into page turns: a press in the left or right third
        // turns at once, a horizontal drag of more than 50 px turns once, and a release with no
        // turn is handled as a tap.
        recommendBinding.getRoot().setOnTouchListener(new OnTouchListener() {
            // Becomes true as soon as a turn has fired for this gesture, so later MOVE events
            // cannot fire a second turn and UP does not also act as a tap.
            public boolean gestureToNext = false;
            public float startX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    gestureToNext = false;
                    Rect rect = new Rect(0, 0, 0, 0);
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        if (listener != null) {
                            listener.onPageTurnBegin();
                        }
                    } else if (startX < screenWidth / 3) {
                        if (listener != null) {
                            gestureToNext = true;
                            listener.onPageTurnBegin();
                            listener.onPrevPage();
                        }
                    } else if (startX > screenWidth / 3 * 2) {
                        if (listener != null) {
                            gestureToNext = true;
                            listener.onPageTurnBegin();
                            listener.onNextPage();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && gestureToNext == false) {
                    // Positive difference means the finger moved left: down at 500 and move to 440
                    // gives 60 > 50, a forward turn; moving to 560 gives -60, a backward turn.
                    if (startX - event.getX() > 50) {
                        if (listener != null) {
                            gestureToNext = true;
                            listener.onPageTurnBegin();
                            listener.onNextPage();
                        }
                    } else if (startX - event.getX() < -50) {
                        if (listener != null) {
                            gestureToNext = true;
                            listener.onPageTurnBegin();
                            listener.onPrevPage();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && !gestureToNext) {
                    Rect rect = new Rect(0, 0, 0, 0);
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        if (currentPage != null) {
                            BookDetailEntity book = currentPage.getBookDetail();
                            if (book != null) {
                                if ((new Rect(recommendBinding.tvReader.getLeft(),
                                        recommendBinding.tvReader.getTop(), recommendBinding.tvReader.getRight(),
                                        recommendBinding.tvReader.getBottom())).contains((int) event.getX(),
                                        (int) event.getY())) {
                                    ReaderStat.getInstance().reportBookCollectionPack(extSourceId,
                                            book.getId(), book.upackRecId,
                                            book.cpackUniRecId);
                                } else {
                                    ReaderStat.getInstance().reportCollectionAdd(extSourceId,
                                            book.getId(), 0, book.upackRecId,
                                            book.cpackUniRecId);
                                }
                                openReader(book);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onTouchOutside();
                        }
                    }
                }
                // Returning true for every event, ACTION_DOWN included, is what keeps MOVE and UP
                // of the same gesture coming to this listener.
                return true;
            }
        });
        // Only the close button is wired here; change, read and collect get clickListener in
        // refreshBookViews, so they respond only after a first bind.
        recommendBinding.ivClose.setOnClickListener(clickListener);
        tagAdapter = new RecommendBookTagAdapter(LayoutInflater.from(context), tags);
        recommendBinding.rvTags.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recommendBinding.rvTags.setAdapter(tagAdapter);
    }

    /**
     * Guards every call that touches the activity, such as Glide loads, string lookups and
     * navigation, once the activity is finishing or destroyed.
     */
    public boolean isViewAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Dispatches the card buttons by view id; NoDoubleClickListener delivers only onNoDoubleClick
     * here, and nothing runs once the activity is gone.
     */
    public final NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (!isViewAlive()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.iv_change) {
                replaceRecommendBook();
            } else if (id == R.id.tv_reader) {
                if (currentPage != null) {
                    BookDetailEntity book = currentPage.getBookDetail();
                    if (book != null) {
                        ReaderStat.getInstance().reportBookCollectionPack(extSourceId,
                                book.getId(), book.upackRecId, book.cpackUniRecId);
                        openReader(book);
                    }
                }
            } else if (id == R.id.tv_collect) {
                if (currentPage != null) {
                    BookDetailEntity book = currentPage.getBookDetail();
                    if (book != null) {
                        addBookToShelf(book);
                    }
                }
            } else if (id == R.id.iv_close) {
                // The card is hidden and the pool released first; the cancel statistic is then
                // sent with the sourceId, which closeRecommend does not reset.
                closeRecommend();
                ReaderStat.getInstance().reportBookCollectionCancel(extSourceId, sourceId);
            }
        }
    };

    /**
     * sourceId is taken from the listener at this moment, so the listener must be set before
     * refreshing or swapping books, which all key on sourceId.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.sourceId = this.listener.getPageSourceId(this);
        }
    }

    public void setCurrentPage(ChapterEndRecommendPage currentPage) {
        this.currentPage = currentPage;
    }

    public void setExtSourceId(String extSourceId) {
        this.extSourceId = extSourceId;
    }

    public void onThemeChanged() {
        updateBackground();
    }

    /**
     * Stores the book and redraws the card on the UI thread: directly when already on the main
     * thread, otherwise by posting to this view.
     */
    public final void bindBookDetail(BookDetailEntity bookDetailEntity) {
        if (bookDetailEntity == null) {
            return;
        }
        // The submit statistic fires only when the shown book changes id; rebinding the same book,
        // as updateCollectState does, reports nothing.
        if (bookDetail == null || bookDetail.getId() != bookDetailEntity.getId()) {
            ReaderStat.getInstance().reportBookCollectionSubmit(extSourceId, bookDetailEntity.getId(),
                    0, bookDetailEntity.upackRecId, bookDetailEntity.cpackUniRecId);
        }
        this.bookDetail = bookDetailEntity;

        if (ReaderCommonUtil.isMainThread()) {
            refreshBookViews();
        } else {
            this.post(this::refreshBookViews);
        }
    }

    /**
     * Fills every card field from bookDetail; returns without drawing when no book is bound or the
     * activity is gone, since a Glide load on a destroyed activity throws.
     */
    public final void refreshBookViews() {
        if (bookDetail == null) {
            return;
        }
        if (!isViewAlive()) {
            return;
        }
        LogUtils.d("章末推荐", "refreshBookViews:" + bookDetail.getName());
        if (recommendBinding != null) {
            Glide.with(activity)
                    .asBitmap()
                    .load(bookDetail.getCover())
                    .placeholder(R.mipmap.default_book_cover)
                    .into(recommendBinding.ivCover);
            recommendBinding.tvBookName.setText(bookDetail.getName());
            recommendBinding.tvAuthor.setText(bookDetail.getAuthor_name());
            recommendBinding.tvGrade.setText(String.valueOf(bookDetail.getGrade()));
            recommendBinding.tvMarkCount.setText(bookDetail.getMark_count_cn());
            // Counts of 10000 or more are shown in units of ten thousand: 12345 gives 1.2345,
            // passed to formatDecimalOnePlace with the unit 万; 9999 is shown as is with no unit.
            if (bookDetail.getRead_count() >= 10000) {
                double wan = bookDetail.getRead_count() * 1f / 10000;
                recommendBinding.tvReadCount.setText(UnitUtils.formatDecimalOnePlace(wan));
                recommendBinding.tvReadUnit.setText("万");
            } else {
                recommendBinding.tvReadCount.setText(String.valueOf(bookDetail.getRead_count()));
                recommendBinding.tvReadUnit.setText("");
            }
            // Same split for words: 123456 gives 12.3456, passed to formatAsInteger with unit 万字;
            // below 10000 the raw count is shown with unit 字.
            if (bookDetail.getWord_count() >= 10000) {
                double wan = bookDetail.getWord_count() * 1f / 10000;
                recommendBinding.tvWordCount.setText(UnitUtils.formatAsInteger(wan));
                recommendBinding.tvWordUnit.setText("万字");
            } else {
                recommendBinding.tvWordCount.setText(String.valueOf(bookDetail.getWord_count()));
                recommendBinding.tvWordUnit.setText("字");
            }
            // A finish value of 1 shows completed (已完结); any other number shows ongoing (连载中).
            recommendBinding.tvFinishState.setText(Integer.parseInt(String.valueOf(bookDetail.getFinish())) == 1 ? "已完结" : "连载中");
            String desc = bookDetail.getDescription();
            recommendBinding.tvDesc.setText(desc);
            updateAddShelfButton(bookDetail);
            // Rewired on each bind; clickListener is a single shared instance, so repeated binds
            // just replace it with itself.
            recommendBinding.ivChange.setOnClickListener(clickListener);
            recommendBinding.tvReader.setOnClickListener(clickListener);
            recommendBinding.tvCollect.setOnClickListener(clickListener);
            List<ReaderQuitReadBean.ListDTO.TagsDTO> tags = bookDetail.getTags();
            if (CollectionUtils.isNotEmpty(tags)) {
                recommendBinding.rvTags.setVisibility(VISIBLE);
                // The list is cleared in both branches so tags from the previous book never remain
                // in the adapter.
                this.tags.clear();
                this.tags.addAll(tags);
                tagAdapter.notifyDataSetChanged();
            } else {
                recommendBinding.rvTags.setVisibility(GONE);
                this.tags.clear();
                tagAdapter.notifyDataSetChanged();
            }
            recommendBinding.markView.setMarkType(MarkType.convert(bookDetail.getMarkType()));
        }
    }

    /**
     * Applies a shelf-state change coming from outside only when the live page shows the same book
     * id and the state really differs, then rebinds to redraw the collect button.
     */
    public void updateCollectState(long bookId, int is_collect) {
        if (currentPage != null && !currentPage.isReleased()) {
            BookDetailEntity bookDetailEntity = currentPage.getBookDetail();
            if (bookDetailEntity == null || bookId != bookDetailEntity.getId()) {
                return;
            }

            if (bookDetailEntity.getIs_collect_book() != is_collect) {
                bookDetailEntity.setIs_collect_book(is_collect);
                bindBookDetail(bookDetailEntity);
            }
        }
    }

    /**
     * A collected book (value 1) shows the already-added text and disables the button, so it
     * cannot be added twice; any other value shows the add text and enables it.
     */
    public void updateAddShelfButton(BookDetailEntity bookDetailEntity) {
        if (bookDetailEntity.getIs_collect_book() == 1) {
            recommendBinding.tvCollect.setText(activity.getString(R.string.has_add_shelf));
            recommendBinding.tvCollect.setEnabled(false);
        } else {
            recommendBinding.tvCollect.setText(activity.getString(R.string.add_in_shelf));
            recommendBinding.tvCollect.setEnabled(true);
        }
    }

    /**
     * Chooses which book the current page shows. Without force it keeps the page's book or the one
     * cached for its chapter; with force, or when neither exists, it takes the next pooled book,
     * or asks for more when the pool is empty.
     */
    public void refreshRecommendBook(boolean forceRefresh) {
        LogUtils.d("章末推荐", "refreshRecommendBook: " + forceRefresh + " " + (currentPage != null && !currentPage.isReleased()));
        if (currentPage == null || currentPage.isReleased()) {
            return;
        }
        BookDetailEntity bookDetailEntity = currentPage.getBookDetail();
        if (bookDetailEntity == null) {
            // Falls back to the book cached for this chapter, so returning to a chapter shows the
            // same recommendation.
            bookDetailEntity = CERecommendUtil.getInstance().getChapterBook(sourceId, currentPage.getChapterId());
            if (bookDetailEntity != null) {
                // Under force the cached book is not stored on the page, because the else branch
                // below replaces it with a fresh one.
                if (!forceRefresh)
                    currentPage.setBookDetail(bookDetailEntity);
            }
        }
        if (bookDetailEntity != null && !forceRefresh) {
            bindBookDetail(bookDetailEntity);
        } else {
            // The pooled book is cached for this chapter and stored on the page before binding, so
            // later non-forced refreshes find it again.
            BookDetailEntity nextBook = CERecommendUtil.getInstance().nextBook(sourceId);
            if (nextBook != null) {
                CERecommendUtil.getInstance().putChapterBook(sourceId, currentPage.getChapterId(), nextBook);
                currentPage.setBookDetail(nextBook);
                bindBookDetail(nextBook);
            } else {
                // Nothing is bound now; the result arrives later through recommendListener.
                CERecommendUtil.getInstance().requestBooks(sourceId, recommendListener);
            }
        }
    }

    /**
     * Night mode takes priority: the theme index is read only when night mode is off, and any
     * index not listed falls to the gradient background.
     */
    public final void updateBackground() {
        if (recommendBinding == null)
            return;
        if (ReaderSetting.getInstance().isNightMode()) {
            recommendBinding.bgContainer.setBackgroundResource(R.drawable.bg_alpha_50_ffffff_top_r12);
            return;
        }
        int themeType = ReaderSetting.getInstance().getThemeIndex();
        switch (themeType) {
            // these theme types use the translucent white background
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 101:
            case 102:
            case 103:
            case 104:
                recommendBinding.bgContainer.setBackgroundResource(R.drawable.bg_alpha_50_ffffff_top_r12);
                break;
            default:
                recommendBinding.bgContainer.setBackgroundResource(R.drawable.reader_bg_f1e3d6_to_fcfaf8_top_r12);
                break;
        }
    }

    /**
     * After this, refreshRecommendBook and replaceRecommendBook return early because currentPage
     * is null, until the host sets a page again.
     */
    public void release() {
        CERecommendUtil.getInstance().release(sourceId);
        sourceId = 0;
        currentPage = null;
    }

    /**
     * Sends the add statistic, builds the shelf entry from the book (latest chapter only when
     * present), and submits it through BookShelfApiUtil.
     */
    public final void addBookToShelf(BookDetailEntity bookDetailEntity) {
        if (bookDetailEntity == null) {
            return;
        }
        if (!isViewAlive()) {
            return;
        }
        ReaderStat.getInstance().reportBookCollectionAdd(extSourceId, bookDetailEntity.getId());
        ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2,
                bookDetailEntity.getId(), bookDetailEntity.getName(), bookDetailEntity.getCover())
                .setChapterCount(bookDetailEntity.getChapter_count())
                .setFinish(ConversionUtils.toInt(bookDetailEntity.getFinish()));
        if (bookDetailEntity.getLast_update_chapter() != null) {
            builder.setLatestChapterId(bookDetailEntity.getLast_update_chapter().getId());
            builder.setLatestChapterName(bookDetailEntity.getLast_update_chapter().getName());
        }
        BookShelfApiUtil.collectShelfItem(builder.build(), true);
        // The button is switched to its added state locally right after submitting, without
        // waiting for the shelf call.
        if(bookDetailEntity.getIs_collect_book() != 1){
            bookDetailEntity.setIs_collect_book(1);
            updateAddShelfButton(bookDetailEntity);
        }
    }

    /**
     * Hides the card, tells the host which page lost it, and drops the pool for sourceId; it
     * differs from dismissRecommend only in the value passed to setCloseReason.
     */
    public void closeRecommend() {
        ToastUtils.show("已为您关闭章末推荐！");
        setVisibility(GONE);
        if (listener != null) {
            listener.onRecommendClosed(currentPage);
        }
        CERecommendUtil.getInstance().release(sourceId);
        CERecommendUtil.getInstance().setCloseReason(1);
    }

    public void dismissRecommend() {
        ToastUtils.show("已为您关闭章末推荐！");
        setVisibility(GONE);
        if (listener != null) {
            listener.onRecommendClosed(currentPage);
        }
        CERecommendUtil.getInstance().release(sourceId);
        CERecommendUtil.getInstance().setCloseReason(7);
    }

    /**
     * Exists only so recommendContainer has a click listener that consumes taps.
     */
    public static void onEmptyClick(View v) {
        //do nothing
    }


    /**
     * Every turn request made by this class calls onPageTurnBegin before onPrevPage or onNextPage.
     */
    @Override
    public void turnToPrevPage() {
        if (listener != null) {
            listener.onPageTurnBegin();
            listener.onPrevPage();
        }
    }

    /**
     * Ensures handleSlideEnd runs on the main thread, since it changes visibility and translation.
     */
    public void onSlideEnd() {
        if (ReaderCommonUtil.isMainThread()) {
            handleSlideEnd();
        } else {
            this.post(this::handleSlideEnd);
        }
    }

    /**
     * Called by ChapterEndBookDetailText; reports the collection statistic and opens the page's
     * book if one is set.
     */
    @Override
    public void onReadClick() {
        if (currentPage != null) {
            BookDetailEntity bookDetailEntity = currentPage.getBookDetail();
            if (bookDetailEntity != null) {
                ReaderStat.getInstance().reportCollectionAdd(extSourceId, bookDetailEntity.getId(),
                        0, bookDetailEntity.upackRecId, bookDetailEntity.cpackUniRecId);
                openReader(bookDetailEntity);
            }
        }
    }

    /**
     * Follows a sliding page turn: whichever side is the reading page is drawn inside pageView at
     * rest, and the other side is hidden from pageView and moved by translationX.
     */
    @Override
    public void onTranslationDraw(Bitmap currentBitmap, Bitmap nextBitmap, Rect src, Rect dist, AnimationProvider.Direction direction) {
        if (!isViewAlive())
            return;
        boolean isReadingPageType = (listener != null && listener.isReadingPageType());
        layoutBinding.pageView.setCurrentPageType(isReadingPageType);
        // dist.right is the moving page's right edge and sets how far this view is shifted.
        int currentTranslationX = dist.right;
        if (direction == AnimationProvider.Direction.next) {
            if (isReadingPageType) {
                if (getTranslationX() != 0) {
                    setTranslationX(0);
                }
                if (layoutBinding.pageView.getVisibility() != VISIBLE) {
                    layoutBinding.pageView.setVisibility(VISIBLE);
                }
                layoutBinding.pageView.drawTranslation(currentBitmap, nextBitmap, src, dist, direction);
            } else {
                if (layoutBinding.pageView.getVisibility() != GONE) {
                    layoutBinding.pageView.setVisibility(GONE);
                }
                // With screenWidth 1080 and dist.right 300, translationX becomes -780; as
                // dist.right grows to 1080 the card slides back to 0.
                setTranslationX(-(screenWidth - currentTranslationX));
            }
        } else {
            // Backward turns mirror the forward case: a reading page is shifted and a non-reading
            // page is drawn in pageView.
            if (isReadingPageType) {
                if (layoutBinding.pageView.getVisibility() != GONE) {
                    layoutBinding.pageView.setVisibility(GONE);
                }
                setTranslationX(-(screenWidth - currentTranslationX));
            } else {
                if (getTranslationX() != 0) {
                    setTranslationX(0);
                }
                if (layoutBinding.pageView.getVisibility() != VISIBLE) {
                    layoutBinding.pageView.setVisibility(VISIBLE);
                }
                layoutBinding.pageView.drawTranslation(currentBitmap, nextBitmap, src, dist, direction);
            }
        }
    }

    /**
     * For the page-curl animation the card stays in place and pageView draws the whole curl from
     * the given geometry, shadows and bitmaps, whatever the direction or page type.
     */
    @Override
    public void onSimulationDraw(PointF bezierStart1, PointF bezierControl1,
                             PointF bezierEnd1, PointF touch, PointF bezierEnd2,
                             PointF bezierControl2, PointF bezierStart2, int cornerX, int cornerY,
                             PointF bezierVertex1, PointF bezierVertex2, float degrees,
                             boolean isRTandLB, float touchToCornerDis,//touchToCornerDis 触点到拖拽角落的距离
                             GradientDrawable backShadowDrawableLR,
                             GradientDrawable backShadowDrawableRL,
                             GradientDrawable folderShadowDrawableLR,
                             GradientDrawable folderShadowDrawableRL,
                             GradientDrawable frontShadowDrawableVLR,
                             GradientDrawable frontShadowDrawableVRL,
                             GradientDrawable frontShadowDrawableHTB,
                             GradientDrawable frontShadowDrawableHBT,
                             ColorMatrixColorFilter colorMatrixFilter, int cornerFillColor,
                             AnimationProvider.Direction direction, Bitmap currPageBitmap,
                             Bitmap nextPageBitmap, Path path0) {
        if (!isViewAlive())
            return;
        boolean isReadingPageType = (listener != null && listener.isReadingPageType());
        layoutBinding.pageView.setCurrentPageType(isReadingPageType);

        //直接显示
        if (getTranslationX() != 0) {
            setTranslationX(0);
        }
        if (layoutBinding.pageView.getVisibility() != VISIBLE) {
            layoutBinding.pageView.setVisibility(VISIBLE);
        }
        layoutBinding.pageView.drawSimulation(bezierStart1, bezierControl1,
                bezierEnd1, touch, bezierEnd2,
                bezierControl2, bezierStart2, cornerX, cornerY,
                bezierVertex1, bezierVertex2, degrees,
                isRTandLB, touchToCornerDis,//touchToCornerDis 触点到拖拽角落的距离
                backShadowDrawableLR,
                backShadowDrawableRL,
                folderShadowDrawableLR,
                folderShadowDrawableRL,
                frontShadowDrawableVLR,
                frontShadowDrawableVRL,
                frontShadowDrawableHTB,
                frontShadowDrawableHBT,
                colorMatrixFilter, cornerFillColor,
                direction, currPageBitmap,
                nextPageBitmap, path0);
    }

    /**
     * A cancelled turn only signals onPageTurnBegin; no page change is requested.
     */
    @Override
    public void onCancelPage() {
        if (listener != null) {
            listener.onPageTurnBegin();
        }
    }

    @Override
    public void onNextPage() {
        if (listener != null) {
            listener.onPageTurnBegin();
            listener.onNextPage();
        }
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Callbacks to the hosting reader; isReadingPageType and isVipUser also decide animation
     * handling and whether setVisibility may show the card.
     */
    public interface Listener {
        void onNextPage();

        void onPrevPage();

        boolean isReadingPageType();

        void onPageTurnBegin();

        void showLoading();

        void dismissLoading();

        void onPageInvalidate();

        /**
         * Called once per setListener; the returned id becomes sourceId.
         */
        int getPageSourceId(ReaderChapterEndRecommendView view);

        void onRecommendClosed(ChapterEndRecommendPage page);

        boolean isVipUser();

        void onTouchOutside();
    }

    /**
     * Handles the change button: shows the next pooled book and caches it for the chapter; when
     * the pool is empty it resets it and requests books, and the share statistic is sent in both
     * cases.
     */
    public final void replaceRecommendBook() {
        if (!isViewAlive()) {
            return;
        }
        if (currentPage == null || currentPage.isReleased()) {
            return;
        }
        BookDetailEntity nextBook = CERecommendUtil.getInstance().nextBook(sourceId);
        if (nextBook == null) {
            // Resetting before the request lets the refilled pool start over for this sourceId.
            CERecommendUtil.getInstance().reset(sourceId);
            CERecommendUtil.getInstance().requestBooks(sourceId, recommendListener);
        } else {
            CERecommendUtil.getInstance().putChapterBook(sourceId, currentPage.getChapterId(), nextBook);
            currentPage.setBookDetail(nextBook);
            bindBookDetail(nextBook);
        }
        ReaderStat.getInstance().reportBookCollectionShare(extSourceId, sourceId);
    }

    /**
     * Opens the book in the reader container route, passing param_from 0 and the book id.
     */
    public void openReader(BookDetailEntity book) {
        if (book == null) {
            return;
        }
        if (!isViewAlive()) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/reader/main/container")
                .withInt("param_from", 0)
                .withInt("book_id", book.getId());
        // Only when the book asks to skip its title page is jump_cover added; otherwise the extra
        // is absent.
        if (book.getIs_skip_title_page() == 1) {
            postcard.withBoolean("jump_cover", true);
        }
        postcard.navigation();
    }

    /**
     * Places the card for an offset dx without animation bitmaps: pageView is hidden and
     * translationX is derived from dx and the page type.
     */
    @Override
    public void setTranslationXReferPageType(int dx) {
        if (!isViewAlive())
            return;
        boolean isReadingPageType = (listener != null && listener.isReadingPageType());
        layoutBinding.pageView.setCurrentPageType(isReadingPageType);

        if (layoutBinding.pageView.getVisibility() != GONE) {
            layoutBinding.pageView.setVisibility(GONE);
        }
        if (isReadingPageType) {
            // Reading page with screenWidth 1080: dx 200 gives -880 and dx 0 gives -1080; dx -200
            // gives 200.
            if (dx >= 0) {
                setTranslationX(-(screenWidth - dx));
            } else {
                setTranslationX(-dx);
            }
        } else {
            // Non-reading page: dx -200 gives -(1080 - 200) = -880; dx 200 gives 200.
            if (dx < 0) {
                setTranslationX(-(screenWidth + dx));
            } else {
                setTranslationX(dx);
            }
        }
    }

    /**
     * Settles the view after a slide: a reading page is reset in place and the host asked to
     * redraw, a non-reading page hides the whole card, and extView's path is cleared in both
     * cases.
     */
    public final void handleSlideEnd() {
        if (!isViewAlive())
            return;
        boolean isReadingPageType = (listener != null && listener.isReadingPageType());
        LogUtils.d("tagReaderOak", "onSlideTouchEndImp:1 " + isReadingPageType + " - "
                + (layoutBinding.extView.getInputPath0() != null) + " - " +
                Thread.currentThread().getName());
        if (isReadingPageType) {
            if (layoutBinding.pageView.getVisibility() != GONE) {
                layoutBinding.pageView.setVisibility(GONE);
            }
            if (getTranslationX() != 0) {
                setTranslationX(0);
            }
            if (listener != null) {
                LogUtils.d("tagReaderOak", "推荐页面：invalidate");
                listener.onPageInvalidate();
            }
        } else {
            // Going through the overridden setVisibility; GONE is always allowed there.
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        }
        // Clearing the stored path and invalidating removes any leftover curl drawn by extView.
        if (layoutBinding != null && layoutBinding.extView.getInputPath0() != null) {
            layoutBinding.extView.setInputPath(null);
            layoutBinding.extView.invalidate();
        }
    }

    /**
     * A request to show the card is turned into GONE unless the host reports a reading page or a
     * VIP user; with no listener both are false, so VISIBLE always becomes GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        boolean isReadingPageType = (listener != null && listener.isReadingPageType());
        boolean isVipUser = (listener != null && listener.isVipUser());
        if (!isReadingPageType && !isVipUser && visibility == VISIBLE) {
            // Re-entering with GONE skips this branch, so the recursion stops after one call and
            // ends in super.setVisibility(GONE).
            setVisibility(View.GONE);
            return;
        }
        super.setVisibility(visibility);
        LogUtils.d("tagReaderOak", "章末推荐：" + (visibility == GONE ? "隐藏" : "展示") + " - " + isReadingPageType + " - " + isVipUser);
    }


    // What the reading screen asks of the chapter-end recommendation under these names.
    public void onPageChanged() {
        // No force, so a book already on the page or cached for its chapter is kept rather than
        // swapped.
        refreshRecommendBook(false);
    }

    /**
     * Net effect, when the view is alive, is pageView hidden and translationX 0: the offset call
     * for dx 0 may set -screenWidth on a reading page, and the next lines put it back to 0.
     */
    public void refreshPosition() {
        setTranslationXReferPageType(0);
        if (getTranslationX() != 0) {
            setTranslationX(0);
        }
    }

    /** The card starts at its top again. */
    public void resetScroll() {
        // Only the view's own scroll offset is reset; translationX from the page-turn methods is
        // left as it is.
        scrollTo(0, 0);
    }

    /**
     * Same as release; the card stays in its current visibility and keeps its bound book.
     */
    public void destroy() {
        release();
    }
}
