/*
 * Builds the row binding for a tag-page book and applies its one variable to the views. The
 * constructor maps six id views into slots 1 to 6 and marks the binding dirty, and setItem stores
 * the item and raises its own dirty bit. executeBindings takes the flags under the lock and, if
 * either the item bit 0x1 or the invalidate bit 0x2 is set, writes the name and description of the
 * item into their text views.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Generated form: the variables are kept and the views are found by their ids.
 */
public class NovelLayoutTagListItemBindingImpl extends NovelLayoutTagListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this order: iv_cover is 1, through collected_view at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.ll_tags, 4);
        sViewsWithIds.put(R.id.collect_view, 5);
        sViewsWithIds.put(R.id.collected_view, 6);
    }
    /**
     * All bits are set at creation; invalidateAll in the constructor then leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelLayoutTagListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NovelLayoutTagListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root must be a LinearLayout for the cast that follows.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass writes the texts even if setItem is never called; with a null item they
        // are set to null and show empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 serves as the invalidate bit here because 0x1 belongs to the item variable.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO item) {
        // Stored before the bit is raised, so a pass triggered by the bit reads this item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Asks for a pass; the texts change when executeBindings runs, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits: after setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // texts are rewritten; after invalidateAll, 0x2 & 0x3 = 0x2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            // Read once into a local, so both texts come from the same item.
            com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO item = mItem;
            // A null item gives null text, which clears the view instead of throwing.
            this.tvName.setText(item != null ? item.getName() : null);
            this.tvDescription.setText(item != null ? item.getDescription() : null);
        }
    }
}
