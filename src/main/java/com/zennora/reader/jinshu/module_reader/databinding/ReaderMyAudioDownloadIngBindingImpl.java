/*
 * Concrete binding for the in-progress row: two child views are mapped by id into a three-slot
 * array and passed up as tvName and progressBar, and nothing is bound from data. The dirty flag
 * only records that a pass is pending, and executeBindings clears it without touching the views.
 * The label and the progress change only through code that holds this binding.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderMyAudioDownloadIngBindingImpl extends ReaderMyAudioDownloadIngBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Index 1 is tv_name and 2 is progress_bar; the super call casts bindings[1] to TextView and
    // bindings[2] to ProgressBar, so swapping the entries breaks the casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag: invalidate all 0x1
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderMyAudioDownloadIngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ReaderMyAudioDownloadIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single flag 0x1 and requests a rebind, so hasPendingBindings stays true until the
    // first pass.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
