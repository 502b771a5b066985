/*
 * Concrete binding for a layout that binds no variables and no expressions, so it only locates
 * views and keeps rebind bookkeeping. Its first constructor has mapBindings walk the root's view
 * tree and fill a 31-slot array: slot 0 holds the root and slots 1 to 30 hold the views listed in
 * sViewsWithIds. The second constructor casts each slot into the parent's field order and then
 * schedules a first bind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags,
 * and each reads or writes it while holding the instance lock.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.R;

public class WsLayoutVipPageBottomBindingImpl extends WsLayoutVipPageBottomBinding {

  /**
   * Null because this layout has no included layouts that need their own bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the array filled by mapBindings; slot 0 belongs to
   * the root, so numbering starts at 1 and every value must stay below the 31 slots requested.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_lock_close, 1);
    sViewsWithIds.put(R.id.no_ad_icon, 2);
    sViewsWithIds.put(R.id.video_source_icon, 3);
    sViewsWithIds.put(R.id.more_to_wait_icon, 4);
    sViewsWithIds.put(R.id.first_item_pop, 5);
    sViewsWithIds.put(R.id.yuan_week_tips, 6);
    sViewsWithIds.put(R.id.yuan_week_title, 7);
    sViewsWithIds.put(R.id.yuan_week, 8);
    sViewsWithIds.put(R.id.yuan_week_old, 9);
    sViewsWithIds.put(R.id.yuan_week_down, 10);
    sViewsWithIds.put(R.id.second_item_pop, 11);
    sViewsWithIds.put(R.id.yuan_month_tips, 12);
    sViewsWithIds.put(R.id.yuan_month_title, 13);
    sViewsWithIds.put(R.id.yuan_month, 14);
    sViewsWithIds.put(R.id.yuan_month_old, 15);
    sViewsWithIds.put(R.id.yuan_month_down, 16);
    sViewsWithIds.put(R.id.third_item_pop, 17);
    sViewsWithIds.put(R.id.yuan_year_tips, 18);
    sViewsWithIds.put(R.id.yuan_year_title, 19);
    sViewsWithIds.put(R.id.yuan_year, 20);
    sViewsWithIds.put(R.id.yuan_year_old, 21);
    sViewsWithIds.put(R.id.yuan_year_down, 22);
    sViewsWithIds.put(R.id.pay_area, 23);
    sViewsWithIds.put(R.id.ic_alipay_area, 24);
    sViewsWithIds.put(R.id.ic_alipay, 25);
    sViewsWithIds.put(R.id.ic_wechat_area, 26);
    sViewsWithIds.put(R.id.ic_wechat, 27);
    sViewsWithIds.put(R.id.pay_layout_btn, 28);
    sViewsWithIds.put(R.id.terms_area, 29);
    sViewsWithIds.put(R.id.user_term_jump, 30);
  }
  /**
   * The root RelativeLayout from slot 0; it has no entry in sViewsWithIds, and mapBindings places
   * it there as the root.
   */
  @NonNull
  public final RelativeLayout mboundView0;

  public WsLayoutVipPageBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 31 is the root plus the thirty mapped views; adding a view with an id means a new
    // sViewsWithIds entry and a larger count, or its slot index would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Each index must match the slot chosen in sViewsWithIds, for example first_item_pop maps to 5,
   * so bindings[5] is passed as firstItemPop. The 0 tells the base class there are no observable
   * local fields.
   */
  public WsLayoutVipPageBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.view.View) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[23]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[17]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[30]
        , (android.widget.FrameLayout) bindings[3]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[7]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[22]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[21]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
        , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[19]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag left on the root for view lookup, so the root's tag slot no longer holds that
    // value.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later lookup of the binding from that view finds
    // this instance.
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so executeBindings runs once even though this
    // layout has nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables there is only one dirty bit, so 1 means that everything needs binding.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock so the base class can schedule executeBindings without holding this
    // instance's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until the next executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change can
    // trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to write into views, so the only work is clearing the flags,
      // which makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, but field initializers run before the constructor body, so the
   * invalidateAll call in the constructor replaces this value with 1 before any bind runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
