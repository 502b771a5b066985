/*
 * Generated binding for fragment_rank_parent whose only expression puts the adapter variable into
 * the ViewPager2. Dirty bits record changes: 0x1 state, 0x2 adapter, 0x4 full invalidate.
 * executeBindings copies and clears them under the lock, then sets the pager adapter when 0x2 or
 * 0x4 is set. Setting the state variable only stores it and marks nothing dirty.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.fragment.RankParentFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentRankParentBindingImpl extends FragmentRankParentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only mid_fr is found by id, into slot 1; the pager, absent from this map, reaches slot 2 by
    // its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mid_fr, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flags: rankParentVm 0x1, rankParentAdapter 0x2, invalidate all 0x4
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRankParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three view slots: root, indicator and pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentRankParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[1]
        , (ViewPager2) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The pager's tag is cleared like the root's; the indicator's is left as it is.
    this.vpFr.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone forces the adapter onto the pager on the next pass, since executeBindings tests
      // 0x6.
      mDirtyFlags = 0x4L;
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
    // Returns false for any other id, so callers can tell an unknown variable from a set one.
    if (BR.rankParentVm == variableId) {
      setRankParentVm((RankParentFragment.RankFragmentState) variable);
    }
    else if (BR.rankParentAdapter == variableId) {
      setRankParentAdapter((RankParentFragment.RankSubAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRankParentVm(@Nullable RankParentFragment.RankFragmentState rankParentVm) {
    // No dirty bit and no rebind: a new state reaches no view.
    this.mRankParentVm = rankParentVm;
  }

  @Override
  public void setRankParentAdapter(@Nullable RankParentFragment.RankSubAdapter rankParentAdapter) {
    this.mRankParentAdapter = rankParentAdapter;
    synchronized (this) {
      // The bit is set under the lock before the rebind request, so the pass that follows sees it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.rankParentAdapter);
    super.requestRebind();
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
    // Read after the flags are cleared; a setter running later sets its bit again and triggers
    // another pass.
    RankParentFragment.RankSubAdapter rankParentAdapter = mRankParentAdapter;
    // Example: after setRankParentAdapter the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
    // pager takes the adapter, null included.
    if ((dirtyFlags & 0x6L) != 0) {
      this.vpFr.setAdapter(rankParentAdapter);
    }
  }
}
