/*
 * Concrete binding for the ReaderQuitBookAdapterBinding type. One walk over the inflated tree
 * yields the cover image and five ExcludeFontPaddingTextView views, which are cast and passed to
 * the base constructor. The root keeps no field; only its tag is cleared. Afterwards the class
 * only tracks a pending rebind in mDirtyFlags, which invalidateAll sets and executeBindings clears
 * under this object's lock.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public class ReaderQuitBookAdapterBindingImpl extends ReaderQuitBookAdapterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 6 fix the casts in the private constructor. Slot 1 must be the ImageView,
    // and slots 2 to 6 the text views in the order info, name, tag 0, tag 1, tag 2.
    sViewsWithIds.put(R.id.cover_image, 1);
    sViewsWithIds.put(R.id.info_text, 2);
    sViewsWithIds.put(R.id.name_text, 3);
    sViewsWithIds.put(R.id.tag_text_0, 4);
    sViewsWithIds.put(R.id.tag_text_1, 5);
    sViewsWithIds.put(R.id.tag_text_2, 6);
  }


  // dirty flags: one bit for each variable and observed field, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderQuitBookAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReaderQuitBookAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (ExcludeFontPaddingTextView) bindings[2]
        , (ExcludeFontPaddingTextView) bindings[3]
        , (ExcludeFontPaddingTextView) bindings[4]
        , (ExcludeFontPaddingTextView) bindings[5]
        , (ExcludeFontPaddingTextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // Links the root view to this binding after its inflate-time tag is cleared, so the binding
    // can later be fetched from the view.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
