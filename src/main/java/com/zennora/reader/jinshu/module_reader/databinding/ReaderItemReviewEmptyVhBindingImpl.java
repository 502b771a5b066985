/*
 * Concrete binding for the empty-review layout. The static id table tells mapBindings which view
 * goes in which array slot, the constructor hands slot 1 to the base class, and mDirtyFlags
 * records whether a rebind is pending. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange accept nothing and executeBindings only clears the flags.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderItemReviewEmptyVhBindingImpl extends ReaderItemReviewEmptyVhBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is always the root, so the tip TextView takes slot 1; the 2 passed to mapBindings is
    // root plus this view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_empty_tip, 1);
  }


  // dirty flags: one bit for each variable and observed field, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderItemReviewEmptyVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ReaderItemReviewEmptyVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observed-field count; bindings[1] must be a TextView or this cast throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit by now; this replaces them with 0x1 and
    // schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until executeBindings has run once.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, since the layout declares no variables.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and resetting under the lock used by invalidateAll means an invalidate cannot slip
    // in between the read and the reset; no view is written here.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
