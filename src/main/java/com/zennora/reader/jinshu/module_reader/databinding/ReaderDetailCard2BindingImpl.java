/*
 * Binds a book-detail card layout to a BookDetailFragmentStates view model, a RecyclerView adapter
 * and layout manager, and a ClickProxy. Setters and three watched State fields of the view model
 * set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and
 * clears those bits, reads only the inputs whose bits are set, and pushes text, visibility, click
 * handlers and RecyclerView wiring to the views. The State fields are watched through observation
 * slots 0 to 2, which onFieldChange turns back into dirty bits. Bit 0x200 is part of every guard,
 * so invalidateAll forces a full pass.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Extends ReaderDetailCard2Binding, which receives most of the views through its constructor; this
 * class keeps two more views itself and holds the logic that decides which views to refresh on
 * each pass.
 */
public class ReaderDetailCard2BindingImpl extends ReaderDetailCard2Binding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array for views that have no other way to be
     * located.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 19 are for these id-only views, after slots 0 to 11 used by the bound views;
        // executeBindings never touches any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_book_info, 12);
        sViewsWithIds.put(R.id.tv_info_unit_0, 13);
        sViewsWithIds.put(R.id.tv_info_unit_1, 14);
        sViewsWithIds.put(R.id.tv_info_sub_1, 15);
        sViewsWithIds.put(R.id.tv_info_unit_3, 16);
        sViewsWithIds.put(R.id.tv_info_sub_3, 17);
        sViewsWithIds.put(R.id.tv_detail_introduce, 18);
        sViewsWithIds.put(R.id.ll_tags, 19);
    }
    // views
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView11;
    /**
     * Holds the RecyclerView whose adapter and layout manager come from setAdapter and
     * setLayoutManager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView8;

    /**
     * mapBindings walks the inflated tree once and returns a 20-slot array, one slot per view
     * index 0 to 19, which the other constructor unpacks.
     */
    public ReaderDetailCard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ReaderDetailCard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to super is the number of observation slots, matching cases 0 to 2 in
        // onFieldChange; each cast must match the view type at that slot, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[7]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            );
        // Resets each bound view's tag to null once mapping has placed it in the bindings array.
        this.clComment.setTag(null);
        this.clDetailCard2.setTag(null);
        this.llChapter.setTag(null);
        this.mboundView11 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvComment.setTag(null);
        this.tvInfoSub0.setTag(null);
        this.tvIntroduceContent.setTag(null);
        this.tvIntroduceExt.setTag(null);
        this.tvPerson.setTag(null);
        this.tvStatusChapterTips.setTag(null);
        this.tvWord.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x200 alone; since each guard in executeBindings includes
     * 0x200, the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including 0x200 from construction; reads under the same lock the writers
        // use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates) variable);
        }
        else if (BR.detailFragment == variableId) {
            setFragment((com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment) variable);
        }
        else if (BR.layoutManagerTag == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapterTag == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in guards 0x20f, 0x20b, 0x209 and 0x20c, so a new view model
            // re-reads all three State fields and re-registers their observers, but leaves click
            // and RecyclerView bindings alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Only stores the fragment: no dirty bit, no rebind, and executeBindings does not read
     * mFragment.
     */
    @Override
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Only stores the view, with no dirty bit or rebind; setVariable has no id that reaches this
     * setter.
     */
    @Override
    public void setDetailView(@Nullable android.view.View DetailView) {
        this.mDetailView = DetailView;
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x40 is only in guard 0x240, so this pass reassigns the layout manager and
            // nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutManagerTag);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is only in guard 0x280, so only the adapter is reassigned.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapterTag);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x100 only meets guard 0x300: with 0x100 set, 0x100 & 0x20f is 0, so no state is
            // read, and just the four bindClick calls run.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailEntity((com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFinish((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowFoldTextView((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDetailEntity(com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity> ViewModelDetailEntity, int fieldId) {
        // Only a notification carrying BR._all marks bit 0x1; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsFinish(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsFinish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 meets guard 0x20b but not 0x209, so a change here rebuilds only the
                    // status-and-chapter line; the score, count and time texts keep their values.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsShowFoldTextView(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsShowFoldTextView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 meets only guard 0x20c, so a change here only re-runs the visibility
                    // of tvIntroduceExt.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // These defaults (null, 0, false) are what reach the views when the view model, a state or
        // the entity is missing.
        com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity> viewModelDetailEntity = null;
        com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity viewModelDetailEntityValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> viewModelIsFinish = null;
        java.lang.Boolean viewModelIsFinishValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> viewModelIsShowFoldTextView = null;
        java.lang.String viewModelDetailEntityGrade = null;
        int viewModelDetailEntityCountMark = 0;
        int viewModelDetailEntityCountRead = 0;
        int viewModelDetailEntityCountWord = 0;
        java.lang.String viewModelDetailEntityLastUpdateTimeText = null;
        java.lang.String viewModelDetailEntityScoreString = null;
        java.lang.String viewModelDetailEntityCountScoreNum = null;
        java.lang.String viewModelDetailEntityCountScoreNumTxt = null;
        java.lang.String viewModelDetailEntityCountPerson = null;
        java.lang.String viewModelDetailEntityWordText = null;
        boolean localDetailEntityLastUpdateTimeIsEmpty = false;
        boolean lastUpdateTimeVisible = false;
        com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity.LastUpdateChapter viewModelDetailEntityLastUpdateChapter = null;
        java.lang.String lastUpdateChapterName = null;
        boolean isFinishBooleanValue = false;
        java.lang.String isFinishText = null;
        java.lang.String statusChapterText = null;
        boolean viewModelIsShowFoldTextViewGetValue = false;

        // 0x20f covers the view model, the three states and a full invalidate; all State reads
        // live inside it.
        if ((dirtyFlags & 0x20fL) != 0) {


            // 0x20b covers the view model, bookDetail and finished; both are read together because
            // the status line needs values from both.
            if ((dirtyFlags & 0x20bL) != 0) {
                    if (viewModel != null) {
                        // read com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates.detailEntity
                        viewModelDetailEntity = viewModel.bookDetail;
                        // read com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates.isFinish
                        viewModelIsFinish = viewModel.finished;
                    }
                    // Moves observation slots 0 and 1 to the current states; passing null drops
                    // the old observer, so a replaced view model stops driving this binding.
                    updateRegistration(0, viewModelDetailEntity);
                    updateRegistration(1, viewModelIsFinish);


                    if (viewModelDetailEntity != null) {
                        viewModelDetailEntityValue = viewModelDetailEntity.get();
                    }
                    if (viewModelIsFinish != null) {
                        viewModelIsFinishValue = viewModelIsFinish.get();
                    }

                // Example with a null entity: grade stays null and becomes "0.0", the three counts
                // stay 0 and go to the formatters as 0, and the update-time text is null, so its
                // view is hidden.
                if ((dirtyFlags & 0x209L) != 0) {
                    if (viewModelDetailEntityValue != null) {
                        // read com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity.grade
                        viewModelDetailEntityGrade = viewModelDetailEntityValue.getGrade();
                        // read com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity.mark_count
                        viewModelDetailEntityCountMark = viewModelDetailEntityValue.getMark_count();
                        // read com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity.read_count
                        viewModelDetailEntityCountRead = viewModelDetailEntityValue.getRead_count();
                        // read com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity.word_count
                        viewModelDetailEntityCountWord = viewModelDetailEntityValue.getWord_count();
                        // read com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity.last_update_time_text
                        viewModelDetailEntityLastUpdateTimeText = viewModelDetailEntityValue.getLast_update_time_text();
                    }


                    // read String.valueOf(viewModel.detailEntity.grade)
                    viewModelDetailEntityScoreString = viewModelDetailEntityGrade != null ? viewModelDetailEntityGrade : "0.0";
                    viewModelDetailEntityCountScoreNum = com.zennora.reader.jinshu.lib_common.utils.UnitUtils.formatCountWanCompact(viewModelDetailEntityCountMark);
                    viewModelDetailEntityCountPerson = com.zennora.reader.jinshu.lib_common.utils.UnitUtils.formatCountWanValue(viewModelDetailEntityCountRead);
                    viewModelDetailEntityWordText = com.zennora.reader.jinshu.lib_common.utils.UnitUtils.formatCountWanValue(viewModelDetailEntityCountWord);
                    // read TextUtils.isEmpty(detailEntity.last_update_time_text)
                    localDetailEntityLastUpdateTimeIsEmpty = android.text.TextUtils.isEmpty(viewModelDetailEntityLastUpdateTimeText);
                    // Fills the score-count string resource with the formatted mark count, using
                    // the resources of tvInfoSub0.
                    viewModelDetailEntityCountScoreNumTxt = this.tvInfoSub0.getResources().getString(R.string.reader_detail_score_num_no_arrow, viewModelDetailEntityCountScoreNum);
                    // An empty or null update time hides mboundView11, a non-empty one shows it.
                    lastUpdateTimeVisible = !localDetailEntityLastUpdateTimeIsEmpty;
                }

                // Read outside the 0x209 block so a change to finished alone still has the chapter
                // name for the status line.
                if (viewModelDetailEntityValue != null) {
                    viewModelDetailEntityLastUpdateChapter = viewModelDetailEntityValue.getLast_update_chapter();
                }
                // safeUnbox turns a null Boolean into false, so a missing finished state picks the
                // second of the two status strings.
                isFinishBooleanValue = safeUnbox(viewModelIsFinishValue);
                if((dirtyFlags & 0x20bL) != 0) {
                    if(isFinishBooleanValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (viewModelDetailEntityLastUpdateChapter != null) {
                    lastUpdateChapterName = viewModelDetailEntityLastUpdateChapter.getName();
                }
                // Picks one of two fixed strings: the first when the book is marked finished, the
                // second otherwise.
                isFinishText = isFinishBooleanValue ? "\u5df2\u5b8c\u7ed3" : "\u8fde\u8f7d\u4e2d";
                // Combines the status string and the chapter name, which is null if the entity or
                // its last chapter is missing, into one resource string.
                statusChapterText = this.tvStatusChapterTips.getResources().getString(R.string.reader_detail_status_and_total_chapter, isFinishText, lastUpdateChapterName);
            }
            // 0x20c covers the view model, isEllipsized and a full invalidate.
            if ((dirtyFlags & 0x20cL) != 0) {
                if (viewModel != null) {
                    // read com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates.isShowFoldTextView
                    viewModelIsShowFoldTextView = viewModel.isEllipsized;
                }
                // Slot 2 follows the current isEllipsized state; a null state unregisters it.
                updateRegistration(2, viewModelIsShowFoldTextView);


                // A null state or null value gives false, which hides the fold text view.
                viewModelIsShowFoldTextViewGetValue = safeUnbox(viewModelIsShowFoldTextView != null ? viewModelIsShowFoldTextView.get() : null);
            }
        }
        // 0x300 covers a new ClickProxy or a full invalidate; the same proxy is bound to all four
        // clickable views.
        if ((dirtyFlags & 0x300L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.clComment, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.llChapter, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.tvIntroduceContent, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.tvIntroduceExt, clickProxy);
        }
        // Same 0x209 guard as the block that computed these values, so views are only written when
        // their source values were recomputed.
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDetailEntityLastUpdateTimeText);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.mboundView11, lastUpdateTimeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelDetailEntityScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoSub0, viewModelDetailEntityCountScoreNumTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, viewModelDetailEntityCountPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWord, viewModelDetailEntityWordText);
        }
        // Only a new adapter or a full invalidate reassigns it.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView8.setAdapter(adapter);
        }
        // Only a new layout manager or a full invalidate reassigns it.
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView8.setLayoutManager(layoutManager);
        }
        // Applies the visibility computed under the same 0x20c guard.
        if ((dirtyFlags & 0x20cL) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.tvIntroduceExt, viewModelIsShowFoldTextViewGetValue);
        }
        // Uses the string built under guard 0x20b, so a change to either the entity or finished
        // updates it.
        if ((dirtyFlags & 0x20bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusChapterTips, statusChapterText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailEntity
        flag 1 (0x2L): viewModel.isFinish
        flag 2 (0x4L): viewModel.isShowFoldTextView
        flag 3 (0x8L): viewModel
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): adapter
        flag 8 (0x100L): clickProxy
        flag 9 (0x200L): null
    flag mapping end*/
}
