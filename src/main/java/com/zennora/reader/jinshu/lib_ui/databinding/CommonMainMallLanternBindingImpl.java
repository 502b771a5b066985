/*
 * Binds a layout of two parallel groups, each a FrameLayout holding two ImageViews and two
 * TextViews. The static id table tells mapBindings which array slot each view lands in. The second
 * constructor casts those slots into the base class's fields. The remaining methods only keep a
 * dirty mask, because the layout binds no variables or observables.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The layout has no variables; the views with ids are found by mapBindings and handed to the
 * binding's fields.
 */
public class CommonMainMallLanternBindingImpl extends CommonMainMallLanternBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 to 10, and slot 0 is always the root. Each number must equal the bindings
    // index cast in the second constructor. Adding a view therefore needs a new entry here, a
    // matching cast, and a larger count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_first, 1);
        sViewsWithIds.put(R.id.iv_bg_first, 2);
        sViewsWithIds.put(R.id.iv_icon_first, 3);
        sViewsWithIds.put(R.id.tv_title_first, 4);
        sViewsWithIds.put(R.id.tv_desc_first, 5);
        sViewsWithIds.put(R.id.layout_second, 6);
        sViewsWithIds.put(R.id.iv_bg_second, 7);
        sViewsWithIds.put(R.id.iv_icon_second, 8);
        sViewsWithIds.put(R.id.tv_title_second, 9);
        sViewsWithIds.put(R.id.tv_desc_second, 10);
  }

  public CommonMainMallLanternBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length: the root plus ten id'd views, so bindings[10] is the last valid
    // slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CommonMainMallLanternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
    ((View) bindings[0]).setTag(null);
    // This runs after the root's own tag is cleared on the line above. It records this binding on
    // the root view, so later lookups from that view return this instance.
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x1, so hasPendingBindings reports true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock. The base class schedules a pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so every id is accepted and nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so nothing is observed and no change ever asks
    // for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the mask is the whole pass, because no view value is set here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
