/*
 * Concrete binding for a layout with no variables. The static id map places banner_view at slot 1
 * of the bindings array, since slot 0 is the root. The constructor takes the views mapBindings
 * finds, hands the banner to the parent field, tags the root and schedules one pass. That pass
 * only clears the dirty flag.
 */
package com.zennora.reader.jinshu.module_ad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView;

/**
 * The layout has no variables; the views with ids are found by mapBindings and handed to the
 * binding's fields.
 */
public class AdBannerViewBindingImpl extends AdBannerViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
        // Slot 1, because mapBindings keeps slot 0 for the root view.
        sViewsWithIds.put(R.id.banner_view, 1);
  }

  public AdBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus the one view with an id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public AdBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields, so the local field count is 0.
    super(bindingComponent, root, 0
            , (AdPageBottomBannerSdkView) bindings[1]
            );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later bind of the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is enough, because a pass has nothing to bind.
        mDirtyFlags = 0x1L;
    }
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
      // Accepts every variable id without storing anything, since the layout declares no
      // variables.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
