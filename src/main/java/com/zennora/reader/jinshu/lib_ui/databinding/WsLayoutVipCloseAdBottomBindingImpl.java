/*
 * Binds the ws_layout_vip_close_ad_bottom layout: fifteen id'd views, no variables. mapBindings
 * walks the root once with the static table and fills a sixteen-slot array. The second constructor
 * casts every slot into the matching base field. Binding passes then only reset the dirty mask.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The layout has no variables; the views with ids are found by mapBindings and handed to the
 * binding's fields.
 */
public class WsLayoutVipCloseAdBottomBindingImpl extends WsLayoutVipCloseAdBottomBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 follow the base constructor's parameter order. A new view needs a new slot
        // number, a cast in the constructor, and a larger count below.
        sViewsWithIds.put(R.id.close_text, 1);
        sViewsWithIds.put(R.id.vip_card_list, 2);
        sViewsWithIds.put(R.id.tips_text, 3);
        sViewsWithIds.put(R.id.pay_way_layout, 4);
        sViewsWithIds.put(R.id.pay_wechat, 5);
        sViewsWithIds.put(R.id.pay_alipay, 6);
        sViewsWithIds.put(R.id.agreement_check, 7);
        sViewsWithIds.put(R.id.vip_agreement, 8);
        sViewsWithIds.put(R.id.pay_button, 9);
        sViewsWithIds.put(R.id.pay_text, 10);
        sViewsWithIds.put(R.id.pay_loading, 11);
        sViewsWithIds.put(R.id.buy_chapter_divider, 12);
        sViewsWithIds.put(R.id.buy_chapter, 13);
        sViewsWithIds.put(R.id.no_ad_link_layout, 14);
        sViewsWithIds.put(R.id.no_ad_link_text, 15);
  }

  public WsLayoutVipCloseAdBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root plus fifteen id'd views, so bindings[15] is the last slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public WsLayoutVipCloseAdBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must name the view's real type in the layout, or construction throws
    // ClassCastException. Slot 12 needs only View.
    super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The request is made outside the synchronized block.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Any nonzero mask, including the initial all-ones value, means a pass is owed.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so every id returns true and nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, because super got a local field count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The pass only clears the mask. None of the fifteen views is changed here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
