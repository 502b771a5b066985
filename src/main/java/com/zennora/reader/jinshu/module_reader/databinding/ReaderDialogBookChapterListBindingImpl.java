/*
 * Concrete chapter-list dialog binding: it maps the root and 16 views with ids into a 17-slot
 * array and tracks pending changes in a bit set. executeBindings writes only the affected values
 * into the views. Each setter records its own bit: 0x2 for viewStates, 0x4 for clickProxy and 0x8
 * for bgRes. A change to the observed selectedTab State sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x10, which every block in executeBindings tests. Setters and the field
 * callback only mark what is dirty and request a rebind; executeBindings does the view work later,
 * after it copies and clears the flags under the lock.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderDialogBookChapterListBindingImpl extends ReaderDialogBookChapterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slot numbers 1 to 16 here match the bindings indexes cast in the constructor; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_iv, 1);
        sViewsWithIds.put(R.id.book_name_tv, 2);
        sViewsWithIds.put(R.id.online_book_view, 3);
        sViewsWithIds.put(R.id.chapter_list_tv, 4);
        sViewsWithIds.put(R.id.chapter_tab_tv, 5);
        sViewsWithIds.put(R.id.mark_select_tv, 6);
        sViewsWithIds.put(R.id.sequence_ll, 7);
        sViewsWithIds.put(R.id.sequence_iv, 8);
        sViewsWithIds.put(R.id.sequence_tv, 9);
        sViewsWithIds.put(R.id.chapter_recycler_view, 10);
        sViewsWithIds.put(R.id.fast_scroll_bar, 11);
        sViewsWithIds.put(R.id.book_mark_recycler_view, 12);
        sViewsWithIds.put(R.id.menu_ll, 13);
        sViewsWithIds.put(R.id.night_ll, 14);
        sViewsWithIds.put(R.id.setting_ll, 15);
        sViewsWithIds.put(R.id.temp_view, 16);
    }

    public ReaderDialogBookChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 plus the 16 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ReaderDialogBookChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selectedTab State that executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidate bit and is part of all three masks in executeBindings,
            // so the first pass after construction writes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true when the id names one of the three variables; any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        if (BR.viewStates == variableId) {
            setViewStates((com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.bgRes == variableId) {
            // Unboxes the Integer, so a null value throws NullPointerException and a value of
            // another type fails the cast.
            setBgRes(((java.lang.Integer) variable).intValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates viewStates) {
        this.mViewStates = viewStates;
        synchronized (this) {
            // OR-ing keeps bits already set by other setters that have not been bound yet.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding before the rebind is requested.
        notifyPropertyChanged(BR.viewStates);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setBgRes(int bgRes) {
        this.mBgRes = bgRes;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bgRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the selectedTab State is registered under id 0, and only a whole-object change
        // marks it dirty. Any other id returns false, so no rebind is requested.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and then clears the flags inside the lock. A setter that runs during the view
            // updates therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates viewStates = mViewStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // Each field is read once into a local, so all blocks in this pass use the same values.
        int bgRes = mBgRes;
        int selectedTab = 0;
        // 0x13 covers a selectedTab change (0x1), a new viewStates (0x2) or a full invalidate
        // (0x10). For example, after setViewStates alone the flags are 0x2, and 0x2 & 0x13 is
        // nonzero, so this block runs while the click and background blocks are skipped.
        if ((dirtyFlags & 0x13L) != 0) {
            // A null viewStates gives a null State here.
            com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> viewStatesSelectedTab = viewStates != null ? viewStates.selectedTab : null;
            // Observes this State under local field 0, so its changes come back through
            // onFieldChange. Registering again on each pass follows a replaced viewStates to its
            // new State.
            updateRegistration(0, viewStatesSelectedTab);
            // safeUnbox turns null into 0, so with no state neither tab is selected, the chapter
            // list is visible and the bookmark list is gone.
            selectedTab = ViewDataBinding.safeUnbox(viewStatesSelectedTab != null ? viewStatesSelectedTab.get() : null);
            // Tab 1 shows the chapters, tab 2 the bookmarks.
            this.chapterTabTv.setSelected(selectedTab == 1);
            this.markSelectTv.setSelected(selectedTab == 2);
            // Any value other than 2, including 0 and 1, shows the chapter list and hides the
            // bookmark list; only 2 swaps them.
            this.chapterRecyclerView.setVisibility(selectedTab == 2 ? android.view.View.GONE : android.view.View.VISIBLE);
            this.bookMarkRecyclerView.setVisibility(selectedTab == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x14 covers a new click proxy or a full invalidate. For example, flags of 0x4 pass this
        // test but fail 0x13 and 0x18.
        if ((dirtyFlags & 0x14L) != 0) {
            // The same proxy goes to all seven clickable views, from chapterListTv through
            // tempView.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.chapterListTv, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.markSelectTv, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.sequenceLl, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.menuLl, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.nightLl, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.settingLl, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.tempView, clickProxy);
        }
        // 0x18 covers a new bgRes or a full invalidate. An id of 0 is skipped, so setting 0 after
        // a real id keeps the old background.
        if ((dirtyFlags & 0x18L) != 0 && bgRes != 0) {
            this.mboundView0.setBackgroundResource(bgRes);
        }
    }
}
