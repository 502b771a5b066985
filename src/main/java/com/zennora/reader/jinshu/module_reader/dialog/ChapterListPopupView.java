package com.zennora.reader.jinshu.module_reader.dialog;

import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookMarkAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ChapterListAdapter;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogBookChapterListBinding;
import com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reading screen's catalogue: a bottom popup listing the book's chapters (as the reader keeps
 * them) and its bookmarks, with the book's cover and name, an ascending/descending toggle, and
 * the colours of the reader's theme. It tells its host when it shows and hides.
 */
public class ChapterListPopupView extends BottomPopupView {

    public interface CAMDialogListener {
        void onChapterClick(int position, ChapterEntity chapter);

        void onBookmarkClick(int position, BookMarkEntity bookMark);

        void onListHide();

        void onListShow();
    }

    public final BaseActivity activity;

    public final CAMDialogListener listener;
    public final int bookId;
    public final Integer readerTheme;

    public final int currentChapterId;

    public ReaderDialogBookChapterListBinding binding;
    public ChapterListDialogStates states;
    public List<ChapterEntity> chapters;
    public List<BookMarkEntity> bookMarks;
    public BookDetailEntity bookDetail;

    public ChapterListAdapter chapterAdapter;
    public BookMarkAdapter bookMarkAdapter;
    public boolean ascending = false;

    /**
     * Every stat reported from this popup reads this value at the moment it fires. It is empty
     * unless setExtSourceId is called first.
     */
    public String extSourceId = "";

    public ChapterListPopupView(@NonNull BaseActivity context, int bookId, int currentChapterId,
                                Integer readerTheme, CAMDialogListener listener) {
        super(context);
        this.activity = context;
        this.bookId = bookId;
        this.readerTheme = readerTheme;
        this.currentChapterId = currentChapterId;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        ReaderStat.getInstance().reportChapterListShow(extSourceId, bookId);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (listener != null) {
            listener.onListShow();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            listener.onListHide();
        }
    }

    public final void initView() {
        // Binds to the view inflated from getImplLayoutId, so the binding type must match
        // reader_dialog_book_chapter_list.
        binding = DataBindingUtil.bind(getPopupImplView());
        states = new ViewModelProvider(activity).get(ChapterListDialogStates.class);
        // Tab 1 is the chapter list and tab 2 is the bookmark list, matching the ids checked in
        // dispatchClick.
        states.selectedTab.set(1);
        binding.setVariable(BR.viewStates, states);
        ClickProxy clickProxy = new ClickProxy();
        binding.setVariable(BR.clickProxy, clickProxy);
        chapters = new ArrayList<>();
        bookMarks = new ArrayList<>();
        chapterAdapter = new ChapterListAdapter(chapters, bookId, (short) 0);

        binding.chapterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.chapterRecyclerView.setAdapter(chapterAdapter);

        binding.onlineBookView.setVisibility(View.VISIBLE);


        bookMarkAdapter = new BookMarkAdapter(activity, bookMarks);
        binding.bookMarkRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.bookMarkRecyclerView.setAdapter(bookMarkAdapter);


        clickProxy.setOnClickListener(this::dispatchClick);
        loadChapterList();
        refreshTheme();
    }

    public void refreshTheme() {
        // Nothing is bound before initView, so there is nothing to theme yet.
        if (null == states) {
            return;
        }
        states.textColor.set(PageMode.getCurrentMode().getTextColorRes());
        states.textColor.set(PageMode.getCurrentMode().getTextColorRes());
        // Night mode always uses theme index 5; otherwise the theme the reader opened the popup with.
        states.themeIndex.set(ReaderSetting.getInstance().isNightMode() ? 5
                : readerTheme != null ? readerTheme : ReaderSetting.getInstance().getThemeIndex());
        states.night.set(PageMode.getCurrentMode().isNight);
        applyBackgroundColor();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.reader_dialog_book_chapter_list;
    }

    private void dispatchClick(View view) {
        if (!isShow()) {
            return;
        }
        // A null tab value makes the click a no-op. Clicking the tab that is already active
        // changes nothing and reports nothing.
        Integer current = states.selectedTab.get();
        if (current == null) {
            return;
        }
        if (view.getId() == R.id.mark_select_tv) {
            if (current != 2) {
                states.selectedTab.set(2);
                ReaderStat.getInstance().reportBookMarkTabClick(extSourceId, bookId);
            }
        } else if (view.getId() == R.id.chapter_list_tv) {
            if (current != 1) {
                states.selectedTab.set(1);
                ReaderStat.getInstance().reportChapterTabClick(extSourceId, bookId);
            }
        } else if (view.getId() == R.id.menu_ll) {
            dismiss();
        } else if (view.getId() == R.id.sequence_ll) {
            toggleSequence();
        } else if (view.getId() == R.id.temp_view) {
            dismiss();
        }
    }

    public final void applyBackgroundColor() {
        int bgRes;
        // A non-positive resource id means the page mode has no background colour, so white is
        // used.
        if (PageMode.getCurrentMode().getBgColorRes() <= 0) {
            bgRes = R.color.white;
        } else {
            bgRes = PageMode.getCurrentMode().getBgColorRes();
        }
        binding.setBgRes(bgRes);
        bookMarkAdapter.setBgColorRes(bgRes);
        // Both adapters are redrawn so existing rows pick up the new background.
        chapterAdapter.notifyDataSetChanged();
        bookMarkAdapter.notifyDataSetChanged();
    }

    public final void loadChapterList() {
        // Before initView there is no binding, so nothing is loaded.
        if (null == binding) {
            return;
        }
        ThreadUtil.runAsync(this::loadChapters, new Observer<List<ChapterEntity>>() {

            private void notifyChapterSelected(int position, ChapterEntity chapter) {
                if (listener != null) {
                    listener.onChapterClick(position, chapter);
                    ReaderStat.getInstance().reportChapterClick(extSourceId, bookId,
                            chapter != null ? chapter.chapter_id : 0);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<ChapterEntity> chapterEntities) {
                if (!isShow()) {
                    return;
                }
                showBookInfo();
                // A null or empty result leaves the current list, scroll bar and click handling
                // unchanged.
                if (CollectionUtils.isNotEmpty(chapterEntities)) {
                    // A listener is added on every non-empty load. It moves the fast scroll bar to
                    // the first fully visible row, which is -1 when no row is fully visible.
                    binding.chapterRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                binding.fastScrollBar.setPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                            }
                        }
                    });
                    binding.fastScrollBar.setRecyclerView(binding.chapterRecyclerView);
                    // Clearing and refilling keeps the list instance shared with chapterAdapter
                    // instead of replacing it.
                    chapters.clear();
                    chapters.addAll(chapterEntities);

                    chapterAdapter.setCurrentChapterId(currentChapterId);
                    chapterAdapter.setOnItemClickListener(this::notifyChapterSelected);
                    chapterAdapter.notifyDataSetChanged();

                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chapterRecyclerView.getLayoutManager();
                    if (null != layoutManager) {
                        int itemCount = chapterAdapter.getItemCount();
                        // Counted once the new rows are laid out; until then no row is visible.
                        binding.chapterRecyclerView.post(() -> {
                            int visibleCount = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1;
                            if (itemCount > visibleCount) {
                                binding.fastScrollBar.setVisibility(View.VISIBLE);
                            } else {
                                binding.fastScrollBar.setVisibility(View.GONE);
                            }
                        });
                        // If currentChapterId is not in the list, position stays 0 and the list
                        // opens at the top.
                        int position = 0;
                        for (int i = 0; i < chapters.size(); i++) {
                            if (chapters.get(i).getChapter_id() == currentChapterId) {
                                position = i;
                                break;
                            }
                        }
                        binding.chapterRecyclerView.scrollToPosition(position);
                        // An offset of 0 pins the current chapter to the top edge rather than just
                        // scrolling it into view.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        ReaderRepository.getInstance().loadBookMarks(bookId, result -> onBookMarksLoaded(result));
        binding.chapterTabTv.setSelected(true);
        binding.chapterTabTv.setTypeface(null, Typeface.BOLD);
        // Loading resets the flag, icon and label to the descending state. toggleSequence flips
        // all three together and reverses the list once per call.
        ascending = false;
        Matrix matrix = new Matrix();
        // setImageMatrix only takes effect when the scale type is MATRIX, so the scale type has to
        // be set before the rotation is applied.
        binding.sequenceIv.setScaleType(ImageView.ScaleType.MATRIX);   //required
        // Rotates 180 degrees around the point (12dp, 12dp). For a 24dp image that point is its
        // centre, so the arrow flips in place.
        matrix.postRotate(180, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12));
        binding.sequenceIv.setImageMatrix(matrix);
        binding.sequenceTv.setText(R.string.reader_sequence_inv);

        ReaderStat.getInstance().reportSequenceChange(extSourceId, bookId, 1);
    }

    public final void toggleSequence() {
        // Without a binding there is no icon, label or list to update.
        if (null == binding) {
            return;
        }
        ascending = !ascending;
        if (ascending) {
            Matrix matrix = new Matrix();
            binding.sequenceIv.setScaleType(ImageView.ScaleType.MATRIX);   //required
            // A fresh Matrix replaces the earlier 180-degree one, so a rotation of 0 shows the
            // icon upright instead of adding to the old rotation.
            matrix.postRotate(0, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12));
            binding.sequenceIv.setImageMatrix(matrix);
            binding.sequenceTv.setText(R.string.reader_sequence_pos);
            ReaderStat.getInstance().reportSequenceChange(extSourceId, bookId, 0);
        } else {
            Matrix matrix = new Matrix();
            binding.sequenceIv.setScaleType(ImageView.ScaleType.MATRIX);   //required
            matrix.postRotate(180, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12));
            binding.sequenceIv.setImageMatrix(matrix);
            binding.sequenceTv.setText(R.string.reader_sequence_inv);
            ReaderStat.getInstance().reportSequenceChange(extSourceId, bookId, 1);
        }
        if (null != chapters) {
            // The list is reversed in place because chapterAdapter holds this same list object;
            // assigning a new list would leave the adapter showing the old order.
            Collections.reverse(chapters);
        }
        chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Emits the chapter list exactly once. The repository is closed only after onNext returns.
     */
    private void loadChapters(ObservableEmitter<List<ChapterEntity>> emitter) throws Exception {
        BookDbRepository dbRepository = BookDbRepository.getInstance();
        List<ChapterEntity> chapterEntities = dbRepository.getChapters(bookId);
        bookDetail = dbRepository.getBookDetail(bookId);
        emitter.onNext(chapterEntities);
        dbRepository.close();
    }

    private void onBookMarksLoaded(DataResult<List<BookMarkEntity>> result) {
        if (!isShow()) {
            return;
        }
        // A null result or null payload leaves the bookmark list as it was.
        if (result != null && result.getResult() != null) {
            if (listener != null) {
                bookMarkAdapter.setOnItemClickListener(listener::onBookmarkClick);
            }
            bookMarks.clear();
            bookMarks.addAll(result.getResult());
            // Bookmarks are shown in the reverse of the order they are returned.
            Collections.reverse(bookMarks);
            bookMarkAdapter.notifyDataSetChanged();
        }
    }

    /** The book's cover and name, as the reader keeps its detail. */
    private void showBookInfo() {
        if (bookDetail == null) {
            return;
        }
        binding.bookNameTv.setText(bookDetail.getName());
        Glide.with(binding.coverIv).load(bookDetail.getCover()).placeholder(R.mipmap.local_default_cover).into(binding.coverIv);
    }

    public void setExtSourceId(String extSourceId) {
        this.extSourceId = extSourceId;
    }

}
