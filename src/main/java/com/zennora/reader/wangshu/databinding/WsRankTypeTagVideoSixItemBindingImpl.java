/*
 * Binds the tag video section by setting the adapter on a ViewPager2 and passing the tag list to a
 * binding adapter that sets up tabs for the pager. Each setter stores its value, ORs in a dirty
 * bit and requests a rebind. executeBindings later copies and clears the bits under the lock and
 * applies only the steps whose bit, or the full-rebind bit, is set. The root and the pager are in
 * slots 0 and 1 and are not in the id table.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.wangshu.R;

public class WsRankTypeTagVideoSixItemBindingImpl extends WsRankTypeTagVideoSixItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id views take slots 2 to 6, leaving slots 0 and 1 for the root and the pager.
        sViewsWithIds.put(R.id.rank_classic_tv_tittle, 2);
        sViewsWithIds.put(R.id.rank_classic_view_more, 3);
        sViewsWithIds.put(R.id.rank_classic_tv_more, 4);
        sViewsWithIds.put(R.id.rank_classic_iv_icon, 5);
        sViewsWithIds.put(R.id.rank_classic_tab_layout, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public WsRankTypeTagVideoSixItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root, the pager and the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WsRankTypeTagVideoSixItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order: icon (slot 5), tab layout (6), more text (4),
        // title (2) and more view (3).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager2) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. 0x4 alone passes both checks in
                // executeBindings, so the adapter step and the tag list step both run.
                mDirtyFlags = 0x4L;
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
        // 5 and 122 are the variable ids, the same ones the setters pass to notifyPropertyChanged.
        // Any other id sets nothing and returns false.
        if (5 == variableId) {
            setAdapter((com.zennora.reader.wangshu.adapter.RankVideoTagSixCoverSelectAdapter) variable);
        }
        else if (122 == variableId) {
            setTagList((java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.zennora.reader.wangshu.adapter.RankVideoTagSixCoverSelectAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the adapter property, then schedules a pass in which bit 0x1
        // reapplies the adapter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTagList(@Nullable java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean> TagList) {
        this.mTagList = TagList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zennora.reader.wangshu.adapter.RankVideoTagSixCoverSelectAdapter adapter = mAdapter;
        java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean> tagList = mTagList;
        // 0x5 is the adapter bit or the full-rebind bit. After setTagList alone the flags are 0x2,
        // and 0x2 & 0x5 = 0, so the pager's adapter is not reset.
        if ((dirtyFlags & 0x5L) != 0) {
                this.viewPager.setAdapter(adapter);
        }
        // 0x6 is the tag list bit or the full-rebind bit. With 0x4 from invalidateAll both checks
        // pass, and the adapter is set before the tab layout step runs.
        if ((dirtyFlags & 0x6L) != 0) {
                com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.setRankVideoTagSelectTabLayout(this.viewPager, tagList);
        }
    }
    // dirty flag: 0x1 adapter, 0x2 tag list, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
