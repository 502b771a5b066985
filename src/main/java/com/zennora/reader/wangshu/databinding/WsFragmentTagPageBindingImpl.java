/*
 * Binds the tag page layout to a fragment, its pager adapter and an observable state holder,
 * keeping track of what changed in a bit set of dirty flags so that only the affected view updates
 * run. setVariable and onFieldChange set flags and schedule a rebind. executeBindings takes and
 * clears the flags under the lock, then works in a fixed order: it swaps the pager adapter and
 * rebuilds the tabs, wires the fragment's listeners, and finally pushes the loading flag, empty
 * state and selected index into the views. Flag 0x40 forces every block to run.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.TagPageAdapter;
import com.zennora.reader.wangshu.ui.fragment.TagPageFragment;

/**
 * The tag pages: a tab a tag (its name in ws_layout_tag_tab_item) over the pager of the tags' lists
 * (adapter 5), the page (125) hearing the tab selection, and the default page while loading or after
 * a failure.
 */
public class WsFragmentTagPageBindingImpl extends WsFragmentTagPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    public TagPageFragment.TagPageStates mStates;
    @Nullable
    public TagPageAdapter mAdapter;
    @Nullable
    public TagPageFragment mFragment;
    /**
     * Kept so that the next adapter swap can detach it before a replacement is built.
     */
    @Nullable
    public TabLayoutMediator mediator;

    /**
     * mapBindings walks the root and collects 4 views, the root plus three tagged children, into
     * an array indexed the way the second constructor reads it.
     */
    public WsFragmentTagPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentTagPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the three state fields registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (WsDefaultView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.defaultView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x40, so the first pass runs
        // every block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        long flag;
        if (146 == variableId) {
            mStates = (TagPageFragment.TagPageStates) variable;
            flag = 0x8L;
        } else if (5 == variableId) {
            mAdapter = (TagPageAdapter) variable;
            flag = 0x10L;
        } else if (125 == variableId) {
            mFragment = (TagPageFragment) variable;
            flag = 0x20L;
        } else {
            // Any other id leaves the flags untouched and returns false, except id 25, which is
            // reported as accepted although nothing is stored.
            return 25 == variableId;
        }
        // The flag is ORed in under the lock so that pending flags for other variables are kept
        // until executeBindings reads them.
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        // Schedules a rebind instead of binding now, so several setVariable calls in a row
        // collapse into one executeBindings pass.
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed state field has its own slot and flag: slot n marks 1 << n.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized(this) {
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
            // Because the flags are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh flags and triggers the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagPageFragment.TagPageStates states = mStates;
        // 0x50 is adapter (0x10) or full rebind (0x40); the identity check skips all of this when
        // the pager already shows the same adapter.
        if ((dirtyFlags & 0x50L) != 0 && mAdapter != null && this.viewPager.getAdapter() != mAdapter) {
            if (mediator != null) {
                // Detaching first stops the old mediator from syncing tabs with the pager before
                // the new one takes over.
                mediator.detach();
            }
            this.viewPager.setAdapter(mAdapter);
            // Captured in a local so that the tab labels keep reading from the adapter this
            // mediator was built for, even if mAdapter changes later.
            TagPageAdapter adapter = mAdapter;
            mediator = new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> {
                tab.setCustomView(R.layout.ws_layout_tag_tab_item);
                ((TextView) tab.getCustomView().findViewById(R.id.ws_tag_tv_tab_name)).setText(adapter.tabs.get(position).tabName);
            });
            // attach creates one tab per adapter item and runs the lambda for each position, so
            // adapter.tabs needs at least getItemCount() entries.
            mediator.attach();
        }
        // 0x60 is fragment (0x20) or full rebind; the fragment becomes both the tab-selected
        // listener and the default page's click callback.
        if ((dirtyFlags & 0x60L) != 0 && mFragment != null) {
            this.tabLayout.addOnTabSelectedListener(mFragment);
            this.defaultView.setOnDefaultPageClickCallback(mFragment);
        }
        // 0x49 covers loading (0x1), the states object itself (0x8) and full rebind; for example,
        // a new states object sets 0x8 and so runs this block and the next two.
        if ((dirtyFlags & 0x49L) != 0) {
            // Moves the slot-0 observer onto the new states' loading field, or drops it when
            // states is null.
            updateRegistration(0, states != null ? states.loading : null);
            // With no states object the default view is hidden; otherwise it shows only while
            // loading is true.
            this.defaultView.setVisibility(states != null && ViewDataBinding.safeUnbox(states.loading.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            updateRegistration(1, states != null ? states.emptyState : null);
            // With no states object the default view falls back to STATE_LOADING.
            this.defaultView.setState(states != null ? ViewDataBinding.safeUnbox(states.emptyState.get()) : WsDefaultView.STATE_LOADING);
        }
        // 0x4c covers selectedIndex (0x4), states and full rebind; this block runs after the
        // adapter block, so an adapter set in the same pass is already in place when the index is
        // checked.
        if ((dirtyFlags & 0x4cL) != 0) {
            updateRegistration(2, states != null ? states.selectedIndex : null);
            int index = states != null ? ViewDataBinding.safeUnbox(states.selectedIndex.get()) : 0;
            // Out-of-range indexes are ignored: with 3 pages, an index of 3 or -1 leaves the
            // current page as it is, and with no adapter nothing moves.
            if (this.viewPager.getAdapter() != null && index >= 0 && index < this.viewPager.getAdapter().getItemCount()) {
                // Passing false jumps straight to the page without the scroll animation.
                this.viewPager.setCurrentItem(index, false);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loading
        flag 1 (0x2L): states.emptyState
        flag 2 (0x4L): states.selectedIndex
        flag 3 (0x8L): states
        flag 4 (0x10L): adapter
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
}
