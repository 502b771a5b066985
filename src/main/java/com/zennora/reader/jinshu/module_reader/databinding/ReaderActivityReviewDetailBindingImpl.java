/*
 * Keeps the review detail screen's views in step with a BookReviewDetailActivityStates object and
 * six other bound variables. Those six are a click proxy, refresh listener, layout manager,
 * adapter, like listener and scroll listener. Setters, and changes in five observable fields of
 * the states object, each raise a bit in mDirtyFlags and ask for a rebind. executeBindings takes
 * and clears those bits under the lock and reapplies only the view groups whose bits are set.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewDetailAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.BookReviewDetailActivityStates;

public class ReaderActivityReviewDetailBindingImpl extends ReaderActivityReviewDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots start at 1 because slot 0 is the root. Slot 7, the like layout, goes to the superclass
    // constructor instead of a field here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_iv, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.et_review, 4);
    sViewsWithIds.put(R.id.iv_good, 5);
    sViewsWithIds.put(R.id.tv_good, 6);
    sViewsWithIds.put(R.id.like_layout, 7);
  }

  @NonNull
  private final android.widget.ImageView backIv;
  @NonNull
  private final SmartRefreshLayout refreshLayout;
  @NonNull
  private final RecyclerView recyclerView;
  @NonNull
  private final android.widget.TextView etReview;
  @NonNull
  private final android.widget.ImageView ivGood;
  @NonNull
  private final android.widget.TextView tvGood;
  /**
   * Scroll listener this binding attached last, kept so it can be detached before a new one is
   * attached.
   */
  @Nullable
  private RecyclerView.OnScrollListener boundScrollListener;

  // dirty flags: one bit for each observed field and variable, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderActivityReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReaderActivityReviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 watched fields: the states object's observable fields, registered as local ids 0 to 4.
    super(bindingComponent, root, 5
        , (LikeAnimationLayout) bindings[7]
        );
    this.backIv = (android.widget.ImageView) bindings[1];
    this.refreshLayout = (SmartRefreshLayout) bindings[2];
    this.recyclerView = (RecyclerView) bindings[3];
    this.etReview = (android.widget.TextView) bindings[4];
    this.ivGood = (android.widget.ImageView) bindings[5];
    this.tvGood = (android.widget.TextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Every group starts dirty, so the first pass writes all current values into the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1000 is the invalidate-all bit, above the field bits 0x1 to 0x10 and the variable bits
      // 0x20 to 0x800. Every group mask in executeBindings includes it.
      mDirtyFlags = 0x1000L;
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
    // Routes by BR id to the typed setters. The adapter comes in under BR.adapter and must be a
    // BookReviewDetailAdapter, or the cast fails with ClassCastException. An unknown id returns
    // false.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setStates((BookReviewDetailActivityStates) variable);
    }
    else if (BR.click == variableId) {
      setClickProxy((ClickProxy) variable);
    }
    else if (BR.refreshListener == variableId) {
      setRefreshListener((OnRefreshLoadMoreListener) variable);
    }
    else if (BR.resultLM == variableId) {
      setLayoutManager((RecyclerView.LayoutManager) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((BookReviewDetailAdapter) variable);
    }
    else if (BR.likeAnimListener == variableId) {
      setLikeListener((LikeAnimationLayout.Listener) variable);
    }
    else if (BR.onScrollListener == variableId) {
      setOnScrollListener((RecyclerView.OnScrollListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStates(@Nullable BookReviewDetailActivityStates states) {
    // Bit 0x20 marks the states object itself, which triggers re-registration of its five fields
    // and a rewrite of their views.
    this.mStates = states;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable ClickProxy clickProxy) {
    // Bit 0x40 selects only the click step.
    this.mClickProxy = clickProxy;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener) {
    // Bit 0x80 selects only the refresh listener step.
    this.mRefreshListener = refreshListener;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.refreshListener);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
    // Bit 0x100 selects only the layout manager step.
    this.mLayoutManager = layoutManager;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.resultLM);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BookReviewDetailAdapter adapter) {
    // Bit 0x200 selects only the adapter step.
    this.mAdapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLikeListener(@Nullable LikeAnimationLayout.Listener likeListener) {
    // Bit 0x400 selects only the like listener step.
    this.mLikeListener = likeListener;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.likeAnimListener);
    super.requestRebind();
  }

  @Override
  public void setOnScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener) {
    // Bit 0x800 selects only the scroll listener step.
    this.mScrollListener = scrollListener;
    synchronized (this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.onScrollListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object notice marks the field dirty. Example: liked is local field 2 and sets
    // 0x4, and loadMoreFinished is local field 4 and sets 1L << 4 = 0x10.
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
      // Flags are read and zeroed together under the lock, so a setter running during this pass
      // leaves fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read into locals once, so all steps below work from one snapshot.
    BookReviewDetailActivityStates states = this.mStates;
    ClickProxy clickProxy = this.mClickProxy;
    OnRefreshLoadMoreListener refreshListener = this.mRefreshListener;
    RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
    BookReviewDetailAdapter adapter = this.mAdapter;
    LikeAnimationLayout.Listener likeListener = this.mLikeListener;
    RecyclerView.OnScrollListener scrollListener = this.mScrollListener;
    // Registers the current states' five observable fields under ids 0 to 4, or null when states
    // is null. Later changes come back through onFieldChange with those ids.
    updateRegistration(0, states == null ? null : states.replyHint);
    updateRegistration(1, states == null ? null : states.likeCount);
    updateRegistration(2, states == null ? null : states.liked);
    updateRegistration(3, states == null ? null : states.enableLoadMore);
    updateRegistration(4, states == null ? null : states.loadMoreFinished);
    // 0x103f: a field of states, states itself or invalidate all
    if ((dirtyFlags & 0x103fL) != 0 && states != null) {
      etReview.setHint(states.replyHint.get());
      tvGood.setText(states.likeCount.get());
      // The like icon is selected only when liked is TRUE; null counts as not liked.
      ivGood.setSelected(Boolean.TRUE.equals(states.liked.get()));
      // Pull-to-refresh is switched off on every pass through this block, whatever the states
      // hold. Only load-more follows the states.
      refreshLayout.setEnableRefresh(false);
      refreshLayout.setEnableLoadMore(Boolean.TRUE.equals(states.enableLoadMore.get()));
      // Only load-more is finished here, and only on a TRUE value. Null or FALSE leaves it
      // running.
      if (Boolean.TRUE.equals(states.loadMoreFinished.get())) {
        refreshLayout.finishLoadMore();
      }
    }
    // Mask 0x1040 means the click proxy or invalidate all. The same proxy, null included, goes to
    // the four views.
    if ((dirtyFlags & 0x1040L) != 0) {
      CommonBindingAdapter.bindClick(backIv, clickProxy);
      CommonBindingAdapter.bindClick(etReview, clickProxy);
      CommonBindingAdapter.bindClick(ivGood, clickProxy);
      CommonBindingAdapter.bindClick(tvGood, clickProxy);
    }
    // Mask 0x1080 means the refresh listener or invalidate all.
    if ((dirtyFlags & 0x1080L) != 0) {
      SmartRefreshLayoutBindingAdapter.setRefreshListener(refreshLayout, refreshListener);
    }
    // A null layout manager is skipped, so it never clears the current one, and an unchanged
    // instance is not reset.
    if ((dirtyFlags & 0x1100L) != 0 && layoutManager != null && recyclerView.getLayoutManager() != layoutManager) {
      recyclerView.setLayoutManager(layoutManager);
    }
    // A null adapter is applied if the current one differs, which detaches the list's adapter.
    if ((dirtyFlags & 0x1200L) != 0 && recyclerView.getAdapter() != adapter) {
      recyclerView.setAdapter(adapter);
    }
    // Mask 0x1400 means the like listener or invalidate all; null is passed through too.
    if ((dirtyFlags & 0x1400L) != 0) {
      likeLayout.setListener(likeListener);
    }
    // Detaches the previously bound listener, then removes and re-adds the new one so it is
    // registered once. The new value is recorded even when null.
    if ((dirtyFlags & 0x1800L) != 0) {
      if (boundScrollListener != null) {
        recyclerView.removeOnScrollListener(boundScrollListener);
      }
      if (scrollListener != null) {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
      }
      boundScrollListener = scrollListener;
    }
  }
}
