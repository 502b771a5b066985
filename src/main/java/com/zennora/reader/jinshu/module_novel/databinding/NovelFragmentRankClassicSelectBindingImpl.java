/*
 * Implements the classic-rank select binding with a 64-bit dirty mask: bits 0-6 mark the seven vm
 * states, bits 7-9 the three variables and bit 10 a full rebind. Setters and state observers only
 * set bits and request a rebind. executeBindings later takes and clears the mask, reads vm's
 * states once, registers as observer of each, and updates only the views whose mask bits are set.
 * The mask is shared between callers on any thread and the binding pass, so after construction it
 * is only touched inside synchronized(this).
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;

import java.util.List;

/**
 * Generated form: the featured book's texts and cover follow vm's states (local fields 0-6), the
 * grid follows vm.bookList and onGridClick, the featured book's clicks go to click.
 */
public class NovelFragmentRankClassicSelectBindingImpl extends NovelFragmentRankClassicSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelFragmentRankClassicSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 and the eight views handed to the base constructor at
        // indexes 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NovelFragmentRankClassicSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of vm states observed as local fields 0-6.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.GridLayout) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root and each bound view have the layout tags that mapBindings used to find them
        // cleared.
        this.novelRankClassicItemViewFirstBook.setTag(null);
        this.novelRankClassicFirstBookCover.setTag(null);
        this.novelRankClassicFirstBookTitle.setTag(null);
        this.novelRankClassicFirstBookDescription.setTag(null);
        this.novelRankClassicFirstBookAuthor.setTag(null);
        this.novelRankClassicFirstBookWordCount.setTag(null);
        this.novelRankClassicFirstBookScore.setTag(null);
        this.novelRankClassicGrid.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs the views stay as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than OR-ing: bit 10 is in every mask of executeBindings, so it alone
            // refreshes all views.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from state changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows this layout has no such variable; a value
        // of the wrong type for a known id throws at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((NovelRankClassicSelectFragment.NovelRankClassicSelectStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else if (BR.onGridClick == variableId) {
            setOnGridClick((NovelRankClassicSelectFragment.OnGridItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable NovelRankClassicSelectFragment.NovelRankClassicSelectStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 7 is in the state-reading mask and in every view mask but the click one, so a
            // new vm re-reads and re-registers all seven states and rewrites every featured-book
            // view and the grid.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear of the change first; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 8 only reaches the click mask 0x500, so a new click proxy resets the listener
            // without re-reading vm's states.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setOnGridClick(@Nullable NovelRankClassicSelectFragment.OnGridItemClickListener OnGridClick) {
        this.mOnGridClick = OnGridClick;
        synchronized(this) {
            // Bit 9 is in 0x6ff as well as the grid mask, because the grid call needs the book
            // list, which is only read inside the state-reading block.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onGridClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is vm's n-th state; any change of its value marks bit n.
        if (localFieldId >= 0 && localFieldId <= 6 && fieldId == BR._all) {
            synchronized(this) {
                // For example a change of the cover state, local field 4, gives 1 << 4 = 0x10,
                // which only the cover mask 0x490 picks up.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class request a rebind; false leaves the event
            // unhandled.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change that lands during
            // this pass sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one set of variables even if a setter runs meanwhile.
        NovelRankClassicSelectFragment.NovelRankClassicSelectStates vm = mVm;
        ClickProxy click = mClick;
        NovelRankClassicSelectFragment.OnGridItemClickListener onGridClick = mOnGridClick;
        String vmTitle = null;
        String vmAuthor = null;
        String vmDescription = null;
        String vmWordCount = null;
        String vmCover = null;
        String vmScore = null;
        List<CommonRankItemBean.BookObject> vmBookList = null;

        // 0x6ff is bits 0-7, 9 and 10; only a click change alone skips this block, leaving the
        // values null, and none of the masks that use them match then.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // A null vm yields null states, which unregister the previous observers and bind every
            // text as null.
            State<String> title = vm != null ? vm.title : null;
            State<String> author = vm != null ? vm.author : null;
            State<String> description = vm != null ? vm.description : null;
            State<String> wordCount = vm != null ? vm.wordCount : null;
            State<String> cover = vm != null ? vm.cover : null;
            State<String> score = vm != null ? vm.score : null;
            State<List<CommonRankItemBean.BookObject>> bookList = vm != null ? vm.bookList : null;
            // Index n must match the state's flag bit, since onFieldChange turns local field n
            // into bit 1 << n.
            updateRegistration(0, title);
            updateRegistration(1, author);
            updateRegistration(2, description);
            updateRegistration(3, wordCount);
            updateRegistration(4, cover);
            updateRegistration(5, score);
            updateRegistration(6, bookList);
            // Values are read after registering, so a change that comes after this point still
            // sets its bit for a later pass.
            vmTitle = title != null ? title.get() : null;
            vmAuthor = author != null ? author.get() : null;
            vmDescription = description != null ? description.get() : null;
            vmWordCount = wordCount != null ? wordCount.get() : null;
            vmCover = cover != null ? cover.get() : null;
            vmScore = score != null ? score.get() : null;
            vmBookList = bookList != null ? bookList.get() : null;
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // 0x481 is bit 10, vm or title; a title change alone gives dirtyFlags 0x1, and 0x1 &
            // 0x481 = 0x1, so only this text is set.
            TextViewBindingAdapter.setText(this.novelRankClassicFirstBookTitle, vmTitle);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.novelRankClassicFirstBookAuthor, vmAuthor);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter.setText(this.novelRankClassicFirstBookDescription, vmDescription);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            TextViewBindingAdapter.setText(this.novelRankClassicFirstBookWordCount, vmWordCount);
        }
        // A null or empty cover skips the load, so the image view keeps what it already shows.
        if ((dirtyFlags & 0x490L) != 0 && vmCover != null && !vmCover.isEmpty()) {
            ImageUtils.loadImage(getRoot().getContext(), vmCover, this.novelRankClassicFirstBookCover);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            TextViewBindingAdapter.setText(this.novelRankClassicFirstBookScore, vmScore);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The ClickProxy is the listener itself; a null click removes the listener.
            this.novelRankClassicItemViewFirstBook.setOnClickListener(click);
        }
        // 0x6c0 is full rebind, vm, onGridClick or bookList; a null list leaves the grid as it is,
        // and a listener change alone passes the current list again with the new listener.
        if ((dirtyFlags & 0x6c0L) != 0 && vmBookList != null) {
            NovelBindingAdapter.bindRankClassicGrid(this.novelRankClassicGrid, vmBookList, onGridClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.author
        flag 2 (0x4L): vm.description
        flag 3 (0x8L): vm.wordCount
        flag 4 (0x10L): vm.cover
        flag 5 (0x20L): vm.score
        flag 6 (0x40L): vm.bookList
        flag 7 (0x80L): vm
        flag 8 (0x100L): click
        flag 9 (0x200L): onGridClick
        flag 10 (0x400L): null
    flag mapping end*/
}
