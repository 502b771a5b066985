/*
 * Drives the book shelf fragment's pull-to-refresh list, empty page and default page from a
 * BookShelfFragmentStates object and five further variables. Six observable fields on the state
 * are registered as local ids 0 to 5. Their changes, like the setters, OR bits into a dirty mask
 * and request a rebind. executeBindings takes and clears the mask and reruns each group whose mask
 * overlaps it; every mask holds the full-refresh bit 0x2000, and every state group also holds the
 * vm bit 0x80. The adapter, layout manager, item-show listener, click proxy and fragment listener
 * are plain variables applied as they are set.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.ui.BookShelfFragment;

public class ShelfFragmentBookBindingImpl extends ShelfFragmentBookBinding {

    /**
     * No includes and no id-only views; all six views carry binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShelfFragmentBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 the refresh layout, 2 the list, 3 the empty
        // page, 4 its button and 5 the default page.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ShelfFragmentBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: emptyLayout, recyclerView,
        // refreshLayout, tvFavoriteEmptyButton, wsDefaultView.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            , (WsDefaultView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvFavoriteEmptyButton.setTag(null);
        this.wsDefaultView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x2000 is needed, because it is in every group's mask.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from any setter or field change until a pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a known id given a value of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((BookShelfFragment.BookShelfFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else if (BR.listener == variableId) {
            setListener((BookShelfFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((StaggeredGridLayoutManager) variable);
        }
        else if (BR.mRecyclerViewItemShowListener == variableId) {
            setMRecyclerViewItemShowListener((RecyclerViewItemShowListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 sits in all four state masks (0x2081, 0x2082, 0x2084, 0x20b8), so a new state
     * object re-registers and reapplies all six fields in one pass.
     */
    public void setVm(@Nullable BookShelfFragment.BookShelfFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * The fragment serves as both the refresh/load-more listener and the default page's listener;
     * bit 0x200 rebinds both together.
     */
    public void setListener(@Nullable BookShelfFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable StaggeredGridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 affects only the item-show listener on the list.
     */
    public void setMRecyclerViewItemShowListener(@Nullable RecyclerViewItemShowListener MRecyclerViewItemShowListener) {
        this.mMRecyclerViewItemShowListener = MRecyclerViewItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.mRecyclerViewItemShowListener);
        super.requestRebind();
    }

    /**
     * Local fields 0 to 6 are the states the layout reads: refreshEnabled, loadMoreEnabled,
     * refreshing, contentShown, noDataShown and emptyStatus (6 is unused); a change of one marks
     * its flag dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change to vm.noDataShown arrives as local id 4 with BR._all and sets 1L << 4
        // = 0x10, which reruns only the 0x20b8 group.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before any view is touched, so a field set during this pass
            // dirties a new bit and is bound in the next pass.
            mDirtyFlags = 0;
        }
        BookShelfFragment.BookShelfFragmentStates vm = mVm;
        ClickProxy click = mClick;
        BookShelfFragment listener = mListener;
        RecyclerView.Adapter adapter = mAdapter;
        StaggeredGridLayoutManager layoutManager = mLayoutManager;
        RecyclerViewItemShowListener mRecyclerViewItemShowListener = mMRecyclerViewItemShowListener;
        // With a null vm every field reference is null, and safeUnbox turns each one into false or
        // 0. Refresh and load-more are then disabled, the empty page gets setVisible(false), and
        // the default page gets false with status 0.
        ObservableField<Boolean> vmRefreshEnabled = vm != null ? vm.refreshEnabled : null;
        ObservableField<Boolean> vmLoadMoreEnabled = vm != null ? vm.loadMoreEnabled : null;
        ObservableField<Boolean> vmRefreshing = vm != null ? vm.refreshing : null;
        ObservableField<Boolean> vmContentShown = vm != null ? vm.contentShown : null;
        ObservableField<Boolean> vmNoDataShown = vm != null ? vm.noDataShown : null;
        ObservableField<Integer> vmEmptyStatus = vm != null ? vm.emptyStatus : null;

        // 0x2081 covers a full refresh, a new vm or a refreshEnabled change.
        if ((dirtyFlags & 0x2081L) != 0) {
                updateRegistration(0, vmRefreshEnabled);
                SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout,
                        ViewDataBinding.safeUnbox(vmRefreshEnabled != null ? vmRefreshEnabled.get() : null));
        }
        if ((dirtyFlags & 0x2082L) != 0) {
                updateRegistration(1, vmLoadMoreEnabled);
                SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout,
                        ViewDataBinding.safeUnbox(vmLoadMoreEnabled != null ? vmLoadMoreEnabled.get() : null));
        }
        if ((dirtyFlags & 0x2084L) != 0) {
                updateRegistration(2, vmRefreshing);
                SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout,
                        ViewDataBinding.safeUnbox(vmRefreshing != null ? vmRefreshing.get() : null));
        }
        // contentShown, noDataShown and emptyStatus share one group, so the default page and the
        // empty page are always updated from values read in the same pass. Example: contentShown
        // true with noDataShown true passes false to setDefaultViewState and makes the empty page
        // visible; contentShown true with noDataShown false passes true and hides it.
        if ((dirtyFlags & 0x20b8L) != 0) {
                updateRegistration(3, vmContentShown);
                updateRegistration(4, vmNoDataShown);
                updateRegistration(5, vmEmptyStatus);
                // Read once and used twice, so both pages see the same noDataShown value.
                boolean noDataShown = ViewDataBinding.safeUnbox(vmNoDataShown != null ? vmNoDataShown.get() : null);
                // The default page (loading, error, no network) covers the list while content is
                // not shown yet, unless the shelf came back empty: then the empty page shows.
                WSCommonBindingAdapter.setDefaultViewState(this.wsDefaultView,
                        ViewDataBinding.safeUnbox(vmContentShown != null ? vmContentShown.get() : null) && !noDataShown,
                        ViewDataBinding.safeUnbox(vmEmptyStatus != null ? vmEmptyStatus.get() : null));
                CommonBindingAdapter.setVisible(this.emptyLayout, noDataShown);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
                // The click proxy is attached only to the empty page's button.
                CommonBindingAdapter.setOnClick(this.tvFavoriteEmptyButton, click);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
                SmartRefreshLayoutBindingAdapter.setRefreshLoadMoreListener(this.refreshLayout, listener);
                WSCommonBindingAdapter.setDefaultViewListener(this.wsDefaultView, listener);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
                // When both bits are set, as on the first pass, the adapter is applied before the
                // layout manager.
                this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
                this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
                // 0x3000 covers a full refresh or a new item-show listener.
                WSCommonBindingAdapter.setItemShowListener(this.recyclerView, mRecyclerViewItemShowListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refreshEnabled
        flag 1 (0x2L): vm.loadMoreEnabled
        flag 2 (0x4L): vm.refreshing
        flag 3 (0x8L): vm.contentShown
        flag 4 (0x10L): vm.noDataShown
        flag 5 (0x20L): vm.emptyStatus
        flag 7 (0x80L): vm
        flag 8 (0x100L): click
        flag 9 (0x200L): listener
        flag 10 (0x400L): adapter
        flag 11 (0x800L): layoutManager
        flag 12 (0x1000L): mRecyclerViewItemShowListener
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
