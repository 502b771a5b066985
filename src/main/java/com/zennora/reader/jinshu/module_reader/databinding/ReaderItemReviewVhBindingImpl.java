/*
 * Concrete binding for the comment row. The static table gives each of the fifteen view ids a slot
 * from 1 to 15, and mapBindings fills a 16-entry array with the root at slot 0. The constructor
 * then casts each slot to its field type, in the base class's parameter order. A single dirty bit
 * set by invalidateAll marks a pending rebind, which executeBindings clears without touching any
 * view.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView;
import com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView;

public class ReaderItemReviewVhBindingImpl extends ReaderItemReviewVhBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers here, the array size 16 and the bindings indexes in the constructor must
    // stay in step. Adding one more view id means a new slot 16, an array size of 17 and one more
    // cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_layout, 1);
    sViewsWithIds.put(R.id.iv_avatar_decor_bg, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.iv_avatar_decor, 4);
    sViewsWithIds.put(R.id.tv_nickname, 5);
    sViewsWithIds.put(R.id.like_view, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
    sViewsWithIds.put(R.id.tv_expand_content, 8);
    sViewsWithIds.put(R.id.ll_reply_container, 9);
    sViewsWithIds.put(R.id.tv_reply_1, 10);
    sViewsWithIds.put(R.id.tv_reply_2, 11);
    sViewsWithIds.put(R.id.tv_reply_3, 12);
    sViewsWithIds.put(R.id.tv_reply_more, 13);
    sViewsWithIds.put(R.id.reply_more_icon, 14);
    sViewsWithIds.put(R.id.iv_review, 15);
  }


  // dirty flags: one bit for each variable and observed field, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderItemReviewVhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is root slot 0 plus the fifteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ReaderItemReviewVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast mirrors sViewsWithIds: like_view is put at slot 6 and read back as bindings[6]
    // into LikeView. A slot holding a different type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (LikeView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (ReviewExpandTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    // setRootTag links the root view to this binding so it can be looked up from that view.
    setRootTag(root);
    // Runs after the field initializer set every bit; it leaves only 0x1 and requests the first
    // rebind.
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
      // True from construction until the first executeBindings resets the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ends by returning false for any id, since the layout declares no variables.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The read and reset share the lock with invalidateAll, so an invalidation during this call is
    // not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
