/*
 * Binds the collection fragment layout, which has no binding expressions and no variables.
 * mapBindings finds the ten views with ids through the slot table and hands them to the base
 * class, while the root LinearLayout is kept here. Dirty tracking is reduced to a single bit that
 * executeBindings only clears, and the two listener setters only store their value and request a
 * rebind.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * This layout has no binding expressions: its views are found by id.
 */
public class WsFragmentCollectionBindingImpl extends WsFragmentCollectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so slots 1
     * to 10 cover the ten views with ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_banner_view, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.back_icon, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.navigation_view, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.drawer_layout, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WsFragmentCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WsFragmentCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because no observable is registered here.
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.module_ad.view.AdBannerView) bindings[1]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear, since the other views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and a set bit only makes hasPendingBindings report true
                // until the next pass.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so every id is refused.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setOnScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener onScrollListener) {
        // Stores the listener in the base class field and requests a rebind without setting any
        // dirty bit.
        this.mScrollListener = onScrollListener;
        requestRebind();
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionFragment.OnPageChangeCallbackListener pageListener) {
        this.mPageListener = pageListener;
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so this returns false and no change dirties the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is all a pass does, which ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
