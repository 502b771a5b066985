/*
 * Concrete binding for a layout with a top background, titles, a RecyclerView grid, a commit
 * button, two tab groups and a close icon. Its constructor takes fifteen views found in the
 * inflated tree. It passes fourteen of them to the parent and keeps the root LinearLayout. It
 * declares no variables or observed fields, so invalidating and executing only set and clear one
 * dirty bit.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennora.reader.wangshu.R;

public class MainPreferencePopViewBindingImpl extends MainPreferencePopViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Ids map to slots 1 to 14. Slot 0 is the root LinearLayout, which is read separately
        // below.
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.grid_layout, 4);
        sViewsWithIds.put(R.id.tv_commit_btn, 5);
        sViewsWithIds.put(R.id.man_tab_bg, 6);
        sViewsWithIds.put(R.id.woman_tab_bg, 7);
        sViewsWithIds.put(R.id.cl_man_tab, 8);
        sViewsWithIds.put(R.id.iv_man, 9);
        sViewsWithIds.put(R.id.tv_man, 10);
        sViewsWithIds.put(R.id.cl_woman_tab, 11);
        sViewsWithIds.put(R.id.iv_woman, 12);
        sViewsWithIds.put(R.id.tv_woman, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
    }

    public MainPreferencePopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 15 covers slots 0 to 14 and must stay one above the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MainPreferencePopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order, not the index order, so entries are picked by
        // hand. bindings[3] and bindings[2] are both ExcludeFontPaddingTextView, so swapping them
        // would still compile but would bind the subtitle and the title to each other's fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared, setRootTag records this binding on the root, and invalidateAll
        // then queues the first rebind once all fields are set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit 0x1 is what later makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. The value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, executing just clears the pending bit under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
