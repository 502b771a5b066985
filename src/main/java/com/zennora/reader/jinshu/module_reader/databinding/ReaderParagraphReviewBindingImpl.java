/*
 * Implements the paragraph-review binding. It maps the layout's tagged views into slots, records
 * which inputs changed in a bit mask, and pushes values into the views when the framework calls
 * executeBindings. Setters and observable-field callbacks only set bits and request a rebind.
 * executeBindings snapshots and clears the mask, then updates only the view groups whose bits are
 * set. The model's four observable fields are re-registered on every pass, so replacing the model
 * moves the listeners to the new one.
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

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.ParagraphReviewStates;
import com.zennora.reader.jinshu.module_reader.ui.ParagraphReviewActivity;

public class ReaderParagraphReviewBindingImpl extends ReaderParagraphReviewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so the
    // highest slot, 11, needs an array of 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top, 1);
    sViewsWithIds.put(R.id.ll_panel, 2);
    sViewsWithIds.put(R.id.tv_comment_num, 3);
    sViewsWithIds.put(R.id.view_section_like, 4);
    sViewsWithIds.put(R.id.iv_section_like, 5);
    sViewsWithIds.put(R.id.tv_like_num, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
    sViewsWithIds.put(R.id.tv_summary_num, 8);
    sViewsWithIds.put(R.id.tv_add_summary, 9);
    sViewsWithIds.put(R.id.fragment, 10);
    sViewsWithIds.put(R.id.like_layout, 11);
  }

  @NonNull
  private final View viewTop;
  @NonNull
  private final LinearLayout llPanel;
  @NonNull
  private final TextView tvCommentNum;
  @NonNull
  private final LinearLayout viewSectionLike;
  @NonNull
  private final ImageView ivSectionLike;
  @NonNull
  private final TextView tvLikeNum;
  @NonNull
  private final ImageView ivClose;

  // dirty flags: one bit for each observed field and variable, the last for invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderParagraphReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ReaderParagraphReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 counts the observable slots: commentNum, likeNum, liked and showList of the model,
    // registered as 0 to 3 in executeBindings.
    super(bindingComponent, root, 4
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LikeAnimationLayout) bindings[11]
        );
    this.viewTop = (View) bindings[1];
    this.llPanel = (LinearLayout) bindings[2];
    this.tvCommentNum = (TextView) bindings[3];
    this.viewSectionLike = (LinearLayout) bindings[4];
    this.ivSectionLike = (ImageView) bindings[5];
    this.tvLikeNum = (TextView) bindings[6];
    this.ivClose = (ImageView) bindings[7];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial all-ones mask with the invalidate-all bit 0x80 alone, which every
      // mask tested in executeBindings includes.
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
    boolean variableSet = true;
    // An id this layout does not declare returns false, so a caller can tell the value was
    // ignored; a value of the wrong type fails its cast with a ClassCastException.
    if (BR.vm == variableId) {
      setVm((ParagraphReviewStates) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((ParagraphReviewActivity) variable);
    }
    else if (BR.click == variableId) {
      setClick((ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ParagraphReviewStates vm) {
    // The field is written before the bit is set, so the pass that sees 0x10 also reads the new
    // model.
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable ParagraphReviewActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ClickProxy click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change reported as BR._all marks a field dirty; a change naming a specific property
    // id returns false and schedules nothing. The bit is the slot shifted: liked in slot 2 sets 1L
    // << 2 = 0x4.
    if (fieldId == BR._all) {
      synchronized (this) {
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
      // Reading and zeroing the mask under the lock means a setter that runs during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParagraphReviewStates vm = this.mVm;
    ParagraphReviewActivity activity = this.mActivity;
    ClickProxy click = this.mClick;
    // Re-registering on each pass detaches the listeners from a replaced model's fields and
    // attaches them to the current one's; a null model clears the slots.
    updateRegistration(0, vm == null ? null : vm.commentNum);
    updateRegistration(1, vm == null ? null : vm.likeNum);
    updateRegistration(2, vm == null ? null : vm.liked);
    updateRegistration(3, vm == null ? null : vm.showList);
    // 0x9f: a field of vm, vm itself or invalidate all
    if ((dirtyFlags & 0x9fL) != 0 && vm != null) {
      // Reached only with a non-null model, so clearing the model leaves the counts, like state
      // and panel as last drawn.
      tvCommentNum.setText(vm.commentNum.get());
      tvLikeNum.setText(vm.likeNum.get());
      // Boolean.TRUE.equals turns a null value into false, so an unset liked state shows
      // unselected.
      ivSectionLike.setSelected(Boolean.TRUE.equals(vm.liked.get()));
      // INVISIBLE rather than GONE keeps the panel's space in the layout while it is hidden.
      llPanel.setVisibility(Boolean.TRUE.equals(vm.showList.get()) ? View.VISIBLE : View.INVISIBLE);
    }
    // 0xa0 is the activity bit plus invalidate all; a null activity is passed through as the
    // listener.
    if ((dirtyFlags & 0xa0L) != 0) {
      likeLayout.setListener(activity);
    }
    // 0xc0 is the click bit plus invalidate all; the same ClickProxy goes to all three clickable
    // views.
    if ((dirtyFlags & 0xc0L) != 0) {
      CommonBindingAdapter.bindClick(viewTop, click);
      CommonBindingAdapter.bindClick(viewSectionLike, click);
      CommonBindingAdapter.bindClick(ivClose, click);
    }
  }
}
