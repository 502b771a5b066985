/*
 * Implements the review-list binding. It maps the layout's tagged views into slots, records each
 * changed input as a bit, and in executeBindings pushes current values into the root visibility,
 * the refresh container and the RecyclerView. Setters and field callbacks never touch views; they
 * set bits and request a rebind, and executeBindings snapshots and clears the mask under the
 * instance lock before acting. Each group of views is updated only when its own bit or the
 * invalidate-all bit 0x200 is set. The RecyclerView updates are skipped when the same value is
 * already installed.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ParagraphReviewListFragmentStates;

public class ReaderParagraphReviewListBindingImpl extends ReaderParagraphReviewListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so ids up to slot 4 need an array of 5 from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.tv_review, 3);
    sViewsWithIds.put(R.id.ll_reward, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView tvReview;
  @NonNull
  private final LinearLayout llReward;
  /**
   * The scroll listener last added to the RecyclerView, kept so a replacement can remove it; it is
   * null until the first one is bound.
   */
  @Nullable
  private RecyclerViewItemShowListener mBoundItemShowListener;

  // dirty flags: one bit for each observed field and variable, the last for invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderParagraphReviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReaderParagraphReviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 counts the model's observable slots: showList, hasMore and loadFinished, registered as
    // 0 to 2.
    super(bindingComponent, root, 3
        , (SmartRefreshLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvReview = (TextView) bindings[3];
    this.llReward = (LinearLayout) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x200 sits above the three field bits and the six variable bits (0x8 to 0x100), and
      // every mask tested below includes it.
      mDirtyFlags = 0x200L;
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
    // An undeclared id returns false; a value of the wrong type fails its cast with a
    // ClassCastException.
    if (BR.vm == variableId) {
      setVm((ParagraphReviewListFragmentStates) variable);
    }
    else if (BR.click == variableId) {
      setClick((ClickProxy) variable);
    }
    else if (BR.itemShowListener == variableId) {
      setItemShowListener((RecyclerViewItemShowListener) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((BookReviewAdapter) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((RecyclerView.LayoutManager) variable);
    }
    else if (BR.refreshListener == variableId) {
      setRefreshListener((OnRefreshLoadMoreListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ParagraphReviewListFragmentStates vm) {
    this.mVm = vm;
    synchronized (this) {
      // Variable bits: 0x8 model, 0x10 click, 0x20 item-show listener, 0x40 adapter, 0x80 layout
      // manager, 0x100 refresh listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ClickProxy click) {
    this.mClick = click;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
    this.mItemShowListener = itemShowListener;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.itemShowListener);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BookReviewAdapter adapter) {
    this.mAdapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
    this.mLayoutManager = layoutManager;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  @Override
  public void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener) {
    this.mRefreshListener = refreshListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.refreshListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only BR._all marks the slot's bit, so loadFinished in slot 2 sets 0x4; a change reported
    // with any other property id is ignored.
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
      // Reading and zeroing under the lock keeps bits that setters add during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParagraphReviewListFragmentStates vm = this.mVm;
    ClickProxy click = this.mClick;
    RecyclerViewItemShowListener itemShowListener = this.mItemShowListener;
    BookReviewAdapter adapter = this.mAdapter;
    RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
    OnRefreshLoadMoreListener refreshListener = this.mRefreshListener;
    // Re-registering on every pass moves the observers to the current model's fields; a null model
    // clears all three slots.
    updateRegistration(0, vm == null ? null : vm.showList);
    updateRegistration(1, vm == null ? null : vm.hasMore);
    updateRegistration(2, vm == null ? null : vm.loadFinished);
    // 0x20f: a field of vm, vm itself or invalidate all
    if ((dirtyFlags & 0x20fL) != 0 && vm != null) {
      // Shows or hides the whole root, and INVISIBLE keeps its size. This block is skipped when
      // the model is null, so the last state stays.
      mboundView0.setVisibility(Boolean.TRUE.equals(vm.showList.get()) ? View.VISIBLE : View.INVISIBLE);
      // Load-more is enabled only when hasMore is exactly true; null counts as false.
      refreshLayout.setEnableLoadMore(Boolean.TRUE.equals(vm.hasMore.get()));
      // A true loadFinished stops both the refresh and the load-more indicator together; false
      // calls nothing, so an ongoing refresh is left running.
      if (Boolean.TRUE.equals(vm.loadFinished.get())) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    }
    // 0x210 is the click bit plus invalidate all.
    if ((dirtyFlags & 0x210L) != 0) {
      CommonBindingAdapter.bindClick(tvReview, click);
      CommonBindingAdapter.bindClick(llReward, click);
    }
    // A null listener skips this block, so the previously added listener stays attached.
    if ((dirtyFlags & 0x220L) != 0 && itemShowListener != null) {
      if (mBoundItemShowListener != null) {
        recyclerView.removeOnScrollListener(mBoundItemShowListener);
      }
      // Removing the incoming listener before adding it keeps the same instance from being
      // registered twice, for example after invalidateAll.
      recyclerView.removeOnScrollListener(itemShowListener);
      recyclerView.addOnScrollListener(itemShowListener);
      mBoundItemShowListener = itemShowListener;
    }
    // Installs the layout manager only when it is non-null and different, so setting the same
    // instance again does not reset the list's layout.
    if ((dirtyFlags & 0x280L) != 0 && layoutManager != null && recyclerView.getLayoutManager() != layoutManager) {
      recyclerView.setLayoutManager(layoutManager);
    }
    // Unlike the layout manager, a null adapter is installed, which detaches the current one.
    if ((dirtyFlags & 0x240L) != 0 && recyclerView.getAdapter() != adapter) {
      recyclerView.setAdapter(adapter);
    }
    // 0x300 is the refresh-listener bit plus invalidate all; a null listener is forwarded as is.
    if ((dirtyFlags & 0x300L) != 0) {
      SmartRefreshLayoutBindingAdapter.setRefreshListener(refreshLayout, refreshListener);
    }
  }
}
