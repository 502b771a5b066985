/*
 * Concrete binding for reader_book_detail_vh. It maps the root and seven views with ids in one
 * pass and passes the seven views to the base class in slot order. It then clears the root's tag,
 * records itself on the root and marks itself dirty. With no variables or observed fields, a
 * rebind only resets the dirty flags.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

public class ReaderBookDetailVhBindingImpl extends ReaderBookDetailVhBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills: the cover is slot 1, and the
    // order runs through to tv_star_tip at slot 7. The 8 in the constructor is those seven slots
    // plus the root at slot 0.
    sViewsWithIds.put(R.id.iv_book_cover, 1);
    sViewsWithIds.put(R.id.tv_book_name, 2);
    sViewsWithIds.put(R.id.tv_author_name, 3);
    sViewsWithIds.put(R.id.tv_grade, 4);
    sViewsWithIds.put(R.id.tv_score_num, 5);
    sViewsWithIds.put(R.id.star_score_view, 6);
    sViewsWithIds.put(R.id.tv_star_tip, 7);
  }


  // dirty flags: one bit for each variable and observed field, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderBookDetailVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReaderBookDetailVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes here must match the slot numbers in sViewsWithIds. Changing a slot there without
    // changing the matching index here casts the wrong view, or throws ClassCastException if the
    // types differ.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (StarScoreView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // The root keeps no field here. Its tag is cleared on the line above and now takes this
    // binding.
    setRootTag(root);
    // Leaves the flags at 0x1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value starts true and is then forced to false. No variable id is recognised, so every
    // call reports the variable as unsupported.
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
    synchronized (this) {
      // Copies and clears the flags in one locked step. Nothing follows the copy, so no view
      // changes on a rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
