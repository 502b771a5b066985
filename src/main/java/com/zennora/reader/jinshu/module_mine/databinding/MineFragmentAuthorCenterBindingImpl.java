/*
 * Drives the author page from two sources: eight variables that share one dirty bit, and nine
 * observable fields of AuthorCenterFragment.AuthorCenterFStates, each with its own bit. Setters
 * store the value, set bit 9 and request a rebind, while observed fields raise their own bit
 * through onFieldChange. executeBindings snapshots and clears the bits, wires list, refresh and
 * listener objects when bit 9 is set, then re-registers the state fields and updates only the
 * views whose masks match. State-based updates happen only while the view model is an
 * AuthorCenterFStates.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.AuthorCenterFragment;

/**
 * Generated form: the author page; its list, refresh and load-more, title bar and sticky bar follow the
 * fragment's state.
 */
public class MineFragmentAuthorCenterBindingImpl extends MineFragmentAuthorCenterBinding {
    /**
     * The scroll listener added on the previous pass, kept so it can be removed when another is
     * set; without it old listeners would stay attached to the list.
     */
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.OnScrollListener mBoundScrollListener;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl_author, 1);
        sViewsWithIds.put(R.id.rv_author, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_author_title, 4);
        sViewsWithIds.put(R.id.celling_view, 5);
        sViewsWithIds.put(R.id.like_layout, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MineFragmentAuthorCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MineFragmentAuthorCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields, matching ids 0 to 8 passed to updateRegistration.
        super(bindingComponent, root, 9
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.zennora.reader.jinshu.module_mine.view.AuthorCenterScrollCellingView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout) bindings[6]
            );
        // Root FrameLayout whose background follows state.bgRes.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits set, so the next pass treats every variable and every state field as
                // changed.
                mDirtyFlags = 0xffffffffffffffffL;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; any other id returns false and sets nothing.
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.likeListener == variableId) {
            setLikeListener((java.lang.Object) variable);
        }
        else if (BR.cellingListener == variableId) {
            setCellingListener((java.lang.Object) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.scrollListener == variableId) {
            setScrollListener((java.lang.Object) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((java.lang.Object) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every variable shares bit 0x200, so setting any one reruns the whole variable block
            // and also every state mask, since each mask includes 0x200.
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setLikeListener(@Nullable java.lang.Object likeListener) {
        this.mLikeListener = likeListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeListener);
        super.requestRebind();
    }

    public void setCellingListener(@Nullable java.lang.Object cellingListener) {
        this.mCellingListener = cellingListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.cellingListener);
        super.requestRebind();
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setScrollListener(@Nullable java.lang.Object scrollListener) {
        this.mScrollListener = scrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }

    public void setLayoutManager(@Nullable java.lang.Object layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    public void setRefreshListener(@Nullable java.lang.Object refreshListener) {
        this.mRefreshListener = refreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One local field a watched state (see executeBindings).
        if (fieldId == BR._all) {
            synchronized(this) {
                    // localFieldId is the index given to updateRegistration: titleAlpha registered
                    // as 4 sets 1L << 4 = 0x10, which the mask 0x218 then picks up.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the pass stay set for
            // the next one.
            mDirtyFlags = 0;
        }
        // null or any other type leaves state null and skips every state-based update below.
        AuthorCenterFragment.AuthorCenterFStates state = mViewModel instanceof AuthorCenterFragment.AuthorCenterFStates ? (AuthorCenterFragment.AuthorCenterFStates) mViewModel : null;
        if ((dirtyFlags & 0x200L) != 0) {
            // Compared by identity so the same object is not set again each pass; a null variable
            // leaves the list's current layout manager or adapter in place.
            if (mLayoutManager != null && this.rvAuthor.getLayoutManager() != mLayoutManager) {
                this.rvAuthor.setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) mLayoutManager);
            }
            if (mAdapter != null && this.rvAuthor.getAdapter() != mAdapter) {
                this.rvAuthor.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) mAdapter);
            }
            // Removes the previous listener first, so a swap leaves only the new one attached.
            if (mBoundScrollListener != null) {
                this.rvAuthor.removeOnScrollListener(mBoundScrollListener);
            }
            if (mScrollListener != null) {
                // Removing before adding keeps a single copy even when this is the listener
                // already attached.
                this.rvAuthor.removeOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) mScrollListener);
                this.rvAuthor.addOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) mScrollListener);
            }
            // Recorded even when null, so the next pass removes nothing.
            mBoundScrollListener = (androidx.recyclerview.widget.RecyclerView.OnScrollListener) mScrollListener;
            // Null refresh, click and like variables are skipped, so clearing them leaves the
            // earlier listener on the view.
            if (mRefreshListener != null) {
                this.srlAuthor.setOnRefreshLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) mRefreshListener);
            }
            if (mClickProxy != null) {
                this.ivBack.setOnClickListener((View.OnClickListener) mClickProxy);
            }
            if (mLikeListener != null) {
                this.likeLayout.setListener((com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener) mLikeListener);
            }
            // Set without a null check, so a null variable clears the sticky view's listener.
            this.cellingView.setListener((com.zennora.reader.jinshu.module_mine.view.AuthorCenterScrollCellingView.Listener) mCellingListener);
        }
        // Without state no field is registered, and the views keep their current values.
        if (state == null) {
            return;
        }
        // Registers each field under its id 0 to 8 so a change sets that bit via onFieldChange;
        // running this every pass keeps the registrations on the current state object after the
        // view model changes.
        updateRegistration(0, state.refreshing);
        updateRegistration(1, state.loadingMore);
        updateRegistration(2, state.hasMore);
        updateRegistration(3, state.titleVisible);
        updateRegistration(4, state.titleAlpha);
        updateRegistration(5, state.nickname);
        updateRegistration(6, state.stickyVisible);
        updateRegistration(7, state.bgRes);
        updateRegistration(8, state.iconAlpha);
        // Mask 0x201 is bit 0 (refreshing) or the variable bit; refresh is finished only while
        // refreshing reads true, and safeUnbox turns null into false.
        if ((dirtyFlags & 0x201L) != 0 && safeUnbox(state.refreshing.get())) {
            this.srlAuthor.finishRefresh();
        }
        // Same rule for loadingMore on bit 1, mask 0x202.
        if ((dirtyFlags & 0x202L) != 0 && safeUnbox(state.loadingMore.get())) {
            this.srlAuthor.finishLoadMore();
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // A null hasMore unboxes to false and turns load-more off.
            this.srlAuthor.setEnableLoadMore(safeUnbox(state.hasMore.get()));
        }
        if ((dirtyFlags & 0x218L) != 0) {
            // Mask 0x218 covers bits 3 and 4, so a change to titleVisible or titleAlpha reapplies
            // both; INVISIBLE keeps the title's space in the layout.
            this.tvAuthorTitle.setVisibility(safeUnbox(state.titleVisible.get()) ? View.VISIBLE : View.INVISIBLE);
            this.tvAuthorTitle.setAlpha(safeUnbox(state.titleAlpha.get()));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Mask 0x220 is bit 5, the nickname field.
            this.tvAuthorTitle.setText(state.nickname.get());
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // GONE, unlike the title's INVISIBLE, takes the sticky view out of the layout.
            this.cellingView.setVisibility(safeUnbox(state.stickyVisible.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Mask 0x280 is bit 7; a null bgRes unboxes to 0, which removes the background.
            this.mboundView0.setBackgroundResource(safeUnbox(state.bgRes.get()));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Mask 0x300 is bit 8 plus the variable bit; a null iconAlpha unboxes to 0 and makes
            // the icon fully transparent.
            this.ivBack.setAlpha(safeUnbox(state.iconAlpha.get()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-8 (0x1L-0x100L): state.refreshing, loadingMore, hasMore, titleVisible, titleAlpha, nickname,
            stickyVisible, bgRes, iconAlpha
        flag 9 (0x200L): a variable
    flag mapping end*/
}
