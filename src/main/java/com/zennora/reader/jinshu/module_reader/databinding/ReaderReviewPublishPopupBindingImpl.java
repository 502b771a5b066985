/*
 * Binds the review-publish popup to a ReviewPublishActivityStates object and three listeners. Each
 * setter records one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and touches only the views whose bits are set. The three
 * observable fields of vm (starHint, count, submit) are registered as local fields 0 to 2, so
 * their changes come back through onFieldChange as bits 0x1 to 0x4. Because the constructor ends
 * in invalidateAll, the first pass sets every view and attaches every listener.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReviewPublishActivityStates;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

public class ReaderReviewPublishPopupBindingImpl extends ReaderReviewPublishPopupBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id'd view to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // these run 1 to 7, and the constructor casts by the same indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_publish, 3);
    sViewsWithIds.put(R.id.star_view, 4);
    sViewsWithIds.put(R.id.tv_star_hint, 5);
    sViewsWithIds.put(R.id.et_content, 6);
    sViewsWithIds.put(R.id.tv_count, 7);
  }


  // dirty flags: one bit for each variable and observed field, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
  // text watcher currently attached to etContent
  private EditTextChangeProxy mBoundEdtChangeListener;

  public ReaderReviewPublishPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root plus the seven views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReaderReviewPublishPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observable fields, matching the three updateRegistration slots used
    // in executeBindings.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (StarScoreView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all texts and attaches all
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing them in. 0x80 alone is enough, because every mask in
      // executeBindings includes that bit.
      mDirtyFlags = 0x80L;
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
    // Returns false for an id this layout does not declare, so a caller of the generic setter can
    // tell that the value was ignored.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((ReviewPublishActivityStates) variable);
    }
    else if (BR.click == variableId) {
      setClick((ClickProxy) variable);
    }
    else if (BR.edtChangeListener == variableId) {
      setEdtChangeListener((EditTextChangeProxy) variable);
    }
    else if (BR.starListener == variableId) {
      setStarListener((StarScoreView.Listener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ReviewPublishActivityStates vm) {
    this.mVm = vm;
    synchronized (this) {
      // Bit 0x8 falls only within the 0x8f mask. A new vm therefore resets the three view states
      // but leaves the listeners as they are.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ClickProxy click) {
    this.mClick = click;
    synchronized (this) {
      // Bit 0x10 matches only the 0x90 mask: 0x10 & 0x8f is 0, so setting click rebinds the click
      // targets without touching the texts.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setEdtChangeListener(@Nullable EditTextChangeProxy edtChangeListener) {
    this.mEdtChangeListener = edtChangeListener;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.edtChangeListener);
    super.requestRebind();
  }

  @Override
  public void setStarListener(@Nullable StarScoreView.Listener starListener) {
    this.mStarListener = starListener;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.starListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        // Only a whole-object change (BR._all) is handled. For local field 1 (count) this sets 1
        // << 1 = 0x2, which reruns only the vm block. A change reported for one named property
        // returns false and marks nothing.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears under the lock, so a setter that runs during this pass sets bits for the
      // next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReviewPublishActivityStates vm = this.mVm;
    ClickProxy click = this.mClick;
    EditTextChangeProxy edtChangeListener = this.mEdtChangeListener;
    StarScoreView.Listener starListener = this.mStarListener;
    // Re-registers each slot with the current vm's field. A null vm clears the slot, so the old
    // vm's fields stop marking this binding dirty.
    updateRegistration(0, vm == null ? null : vm.starHint);
    updateRegistration(1, vm == null ? null : vm.count);
    updateRegistration(2, vm == null ? null : vm.submit);
    // 0x8f: a field of vm, vm itself or invalidate all; 0x90 click; 0xa0 the text watcher; 0xc0 the star listener
    if ((dirtyFlags & 0x8fL) != 0 && vm != null) {
      // With a null vm nothing is written, so the views keep their last text and enabled state.
      tvStarHint.setText(vm.starHint.get());
      tvCount.setText(vm.count.get());
      // Only Boolean.TRUE enables publishing; false or a null value leaves tvPublish disabled.
      tvPublish.setEnabled(Boolean.TRUE.equals(vm.submit.get()));
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // One ClickProxy serves all three views.
      CommonBindingAdapter.bindClick(viewTop, click);
      CommonBindingAdapter.bindClick(tvCancel, click);
      CommonBindingAdapter.bindClick(tvPublish, click);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // Detaches the watcher attached last time before adding the new one, so etContent never
      // carries two. mBoundEdtChangeListener is what makes this removal possible.
      if (mBoundEdtChangeListener != null) {
        etContent.removeTextChangedListener(mBoundEdtChangeListener);
      }
      mBoundEdtChangeListener = edtChangeListener;
      if (edtChangeListener != null) {
        etContent.addTextChangedListener(edtChangeListener);
      }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      // The listener is passed as is, null included.
      starView.setListener(starListener);
    }
  }
}
