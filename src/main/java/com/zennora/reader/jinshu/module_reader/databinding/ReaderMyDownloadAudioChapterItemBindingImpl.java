/*
 * Concrete binding for the downloaded audio chapter row. An id table puts the four child views in
 * slots 1 to 4 of the mapped array, and the super constructor receives them with casts in the same
 * order. No data is bound, so the dirty flag only marks that one empty pass is pending, and
 * executeBindings clears it.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderMyDownloadAudioChapterItemBindingImpl extends ReaderMyDownloadAudioChapterItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // tv_chapter_name takes 1, duration_icon 2, tv_duration 3 and iv_delete 4; for example,
    // bindings[4] becomes ivDelete as an ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_chapter_name, 1);
    sViewsWithIds.put(R.id.duration_icon, 2);
    sViewsWithIds.put(R.id.tv_duration, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag: invalidate all 0x1
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderMyDownloadAudioChapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slot 0 for the LinearLayout root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReaderMyDownloadAudioChapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // The row declares no variables, so every id returns false.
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
