/*
 * Builds the shelf row by letting mapBindings find the four included layouts in the inflated tree
 * and registering them as children. It then passes every invalidation, lifecycle owner and rebind
 * pass on to those children. The row has no variables of its own, so its dirty flag records only a
 * full invalidation. executeBindings clears that flag and runs each child's pending work in field
 * order.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Generated form: no variables; the views are found by their ids.
 */
public class NovelLayoutItemBookShelfBindingImpl extends NovelLayoutItemBookShelfBinding {

    /**
     * Links root slot 0 to its four includes: the layout names, the slots 1 to 4 they fill, and
     * their resource ids. The three arrays must line up by position.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view here is looked up by id; every slot besides the root is filled from an include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // 5 is the number of binding slots: the root plus four includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"novel_layout_item_include_content", "novel_layout_item_include_diversion", "novel_layout_item_include_recomment_title", "novel_layout_item_include_recomment_book"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.novel_layout_item_include_content, R.layout.novel_layout_item_include_diversion, R.layout.novel_layout_item_include_recomment_title, R.layout.novel_layout_item_include_recomment_book});
    }
    /**
     * Starts with all bits set so the row counts as pending from the start; the constructor's
     * invalidateAll then replaces this with the single flag value that invalidateAll writes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelLayoutItemBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5. Index 0 is the root FrameLayout, and indices 1 to 4
        // hold the child bindings placed there according to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NovelLayoutItemBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the order in sIncludes: slot 3 is the recommend title (footerItem)
        // and slot 4 the recommend book (recommendItem). Reordering one side without the other
        // breaks the casts at run time.
        super(bindingComponent, root, 4, (com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeContentBinding) bindings[1], (com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeDiversionBinding) bindings[2], (com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentTitleBinding) bindings[3], (com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentBookBinding) bindings[4]);
        // Registering each child ties it to this binding's rebind and lifecycle handling. These
        // calls read the fields, so they must come after super has set them.
        setContainedBinding(this.bookItem);
        setContainedBinding(this.emptyItem);
        setContainedBinding(this.footerItem);
        setContainedBinding(this.recommendItem);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report work; executeBindings reads it and
            // sets it back to zero.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well so that a full rebind reaches the included views
        // and not only this row.
        bookItem.invalidateAll();
        emptyItem.invalidateAll();
        footerItem.invalidateAll();
        recommendItem.invalidateAll();
        // Schedules a later binding pass instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against the write in invalidateAll and the read-and-clear in
        // executeBindings. The children are asked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child makes the row report pending, so a rebind of the row is not
        // skipped while a child still needs one.
        if (bookItem.hasPendingBindings()) {
            return true;
        }
        if (emptyItem.hasPendingBindings()) {
            return true;
        }
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        if (recommendItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives each child the same owner so the included layouts follow the row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bookItem.setLifecycleOwner(lifecycleOwner);
        emptyItem.setLifecycleOwner(lifecycleOwner);
        footerItem.setLifecycleOwner(lifecycleOwner);
        recommendItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change reported here never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that arrives during this
            // pass sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in the order of the fields.
        executeBindingsOn(bookItem);
        executeBindingsOn(emptyItem);
        executeBindingsOn(footerItem);
        executeBindingsOn(recommendItem);
    }
}
