/*
 * Keeps the book review screen's views in step with a BookReviewActivityStates object and six
 * other bound variables. Each setter stores its value, raises one bit in mDirtyFlags and asks for
 * a rebind. Changes inside six observable fields of the states object raise their own bits through
 * onFieldChange. executeBindings then takes and clears all bits under the lock and reapplies only
 * the view groups whose bits are set. The setters can therefore be called in any order, and any
 * number of times, before the pass runs.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.domain.states.BookReviewActivityStates;

public class ReaderActivityBookReviewBindingImpl extends ReaderActivityBookReviewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the slots here start at 1, and the array size passed below is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_iv, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tv_read_now, 5);
    sViewsWithIds.put(R.id.tv_review, 6);
    // Slot 7 holds the like animation layout, which is handed to the superclass constructor
    // instead of a field of this class.
    sViewsWithIds.put(R.id.like_animation_layout, 7);
  }

  @NonNull
  private final android.widget.ImageView backIv;
  @NonNull
  private final android.widget.TextView tvTitle;
  @NonNull
  private final SmartRefreshLayout refreshLayout;
  @NonNull
  private final RecyclerView recyclerView;
  @NonNull
  private final android.widget.TextView tvReadNow;
  @NonNull
  private final android.widget.TextView tvReview;
  /**
   * Scroll listener this binding attached to recyclerView last. It is kept so the next change can
   * detach it before attaching the new one.
   */
  @Nullable
  private RecyclerView.OnScrollListener boundScrollListener;

  // dirty flags: one bit for each variable and observed field, the last for invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderActivityBookReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills 8 slots: the root plus the seven ids mapped
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReaderActivityBookReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the count of observable fields of the states object that get registrations, local field
    // ids 0 to 5 in executeBindings.
    super(bindingComponent, root, 6
        , (LikeAnimationLayout) bindings[7]
        );
    this.backIv = (android.widget.ImageView) bindings[1];
    this.tvTitle = (android.widget.TextView) bindings[2];
    this.refreshLayout = (SmartRefreshLayout) bindings[3];
    this.recyclerView = (RecyclerView) bindings[4];
    this.tvReadNow = (android.widget.TextView) bindings[5];
    this.tvReview = (android.widget.TextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Every group starts dirty, so the first executeBindings pushes all current values into the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2000 is the invalidate-all bit, above the field bits 0x1 to 0x20 and the variable bits
      // 0x40 to 0x1000. Every group mask in executeBindings includes it, so assigning instead of
      // OR-ing loses nothing.
      mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, even a single field bit from onFieldChange, means executeBindings still has
      // work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes a variable to its typed setter by its BR id. A known id given an object of the wrong
    // type fails the cast with ClassCastException. An unknown id returns false and changes
    // nothing.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setStates((BookReviewActivityStates) variable);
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
    else if (BR.resultAdapter == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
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
  public void setStates(@Nullable BookReviewActivityStates states) {
    // Bit 0x40 marks the states object itself. The rebind re-registers its six fields and rewrites
    // every view that reads them.
    this.states = states;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable ClickProxy clickProxy) {
    this.clickProxy = clickProxy;
    synchronized (this) {
      // Bit 0x80 selects only the click step for the three clickable views.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener) {
    this.refreshListener = refreshListener;
    synchronized (this) {
      // Bit 0x100 selects only the refresh listener step.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.refreshListener);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    synchronized (this) {
      // Bit 0x200 selects only the layout manager step.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.resultLM);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      // Bit 0x400 selects only the adapter step.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.resultAdapter);
    super.requestRebind();
  }

  @Override
  public void setLikeListener(@Nullable LikeAnimationLayout.Listener likeListener) {
    this.likeListener = likeListener;
    synchronized (this) {
      // Bit 0x800 selects only the like listener step.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.likeAnimListener);
    super.requestRebind();
  }

  @Override
  public void setOnScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener) {
    this.scrollListener = scrollListener;
    synchronized (this) {
      // Bit 0x1000 selects only the scroll listener step.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.onScrollListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change notice marks the field dirty; a notice for one property id
    // returns false and requests no rebind. Example: loadFinished is registered as local field 2,
    // so a change to it sets bit 1L << 2 = 0x4.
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
      // Flags are read and zeroed under the lock. A setter that runs during this pass sets fresh
      // bits that a later pass picks up, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read into a local once, so every step below sees the same values.
    BookReviewActivityStates states = this.states;
    ClickProxy clickProxy = this.clickProxy;
    OnRefreshLoadMoreListener refreshListener = this.refreshListener;
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    RecyclerView.Adapter adapter = this.adapter;
    LikeAnimationLayout.Listener likeListener = this.likeListener;
    RecyclerView.OnScrollListener scrollListener = this.scrollListener;
    // Registers the current states' observable fields under local ids 0 to 5, or null when states
    // is null. Later changes to those fields return through onFieldChange with the matching id.
    updateRegistration(0, states == null ? null : states.bookName);
    updateRegistration(1, states == null ? null : states.headerVisible);
    updateRegistration(2, states == null ? null : states.loadFinished);
    updateRegistration(3, states == null ? null : states.hasMoreData);
    updateRegistration(4, states == null ? null : states.enableRefresh);
    updateRegistration(5, states == null ? null : states.enableLoadMore);
    // 0x207f: a field of states, states itself or invalidate all
    if ((dirtyFlags & 0x207fL) != 0 && states != null) {
      tvTitle.setText(states.bookName.get());
      // True is passed whenever headerVisible is anything but TRUE, null included.
      CommonBindingAdapter.setVisibleOrInvisible(tvTitle, !Boolean.TRUE.equals(states.headerVisible.get()));
      // Both finish calls run only on a TRUE loadFinished. Null or FALSE leaves any running
      // refresh or load-more untouched.
      if (Boolean.TRUE.equals(states.loadFinished.get())) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
      // Boolean.TRUE.equals reads null as false. A null hasMoreData turns no-more-data on, and
      // null enable flags switch refresh and load-more off.
      refreshLayout.setNoMoreData(!Boolean.TRUE.equals(states.hasMoreData.get()));
      refreshLayout.setEnableRefresh(Boolean.TRUE.equals(states.enableRefresh.get()));
      refreshLayout.setEnableLoadMore(Boolean.TRUE.equals(states.enableLoadMore.get()));
    }
    // Mask 0x2080 means the click proxy or invalidate all. The same proxy, null included, goes to
    // all three views.
    if ((dirtyFlags & 0x2080L) != 0) {
      CommonBindingAdapter.bindClick(backIv, clickProxy);
      CommonBindingAdapter.bindClick(tvReadNow, clickProxy);
      CommonBindingAdapter.bindClick(tvReview, clickProxy);
    }
    // Mask 0x2100 means the refresh listener or invalidate all.
    if ((dirtyFlags & 0x2100L) != 0) {
      SmartRefreshLayoutBindingAdapter.setRefreshListener(refreshLayout, refreshListener);
    }
    // A null layout manager is skipped, so it never clears the current one, and the same instance
    // is not set again.
    if ((dirtyFlags & 0x2200L) != 0 && layoutManager != null && recyclerView.getLayoutManager() != layoutManager) {
      recyclerView.setLayoutManager(layoutManager);
    }
    // A null adapter is applied when the current one differs, which detaches the list's adapter.
    if ((dirtyFlags & 0x2400L) != 0 && recyclerView.getAdapter() != adapter) {
      recyclerView.setAdapter(adapter);
    }
    // Mask 0x2800 means the like listener or invalidate all; null is passed through as well.
    if ((dirtyFlags & 0x2800L) != 0) {
      likeAnimationLayout.setListener(likeListener);
    }
    // Detaches the listener this binding added last, then attaches the new one. The extra remove
    // before the add keeps one listener from being registered twice. boundScrollListener is
    // updated even to null, so a later pass has nothing stale to remove.
    if ((dirtyFlags & 0x3000L) != 0) {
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
