/*
 * Concrete binding for the recommended-book item. The id table puts the cover at slot 1, the
 * author at 2 and the name at 3, and mapBindings fills a four-slot array with the root
 * LinearLayout at slot 0. The constructor hands slots 1 to 3 to the base class and keeps slot 0 as
 * mboundView0. The layout declares no variables or observed fields, so after construction the only
 * work is the dirty-flag cycle run by invalidateAll and executeBindings.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReaderLastBookRecommendItemBindingImpl extends ReaderLastBookRecommendItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R is written out in full because this file does not import it; these slot numbers must
        // match the bindings indexes in the constructor.
        sViewsWithIds.put(com.zennora.reader.jinshu.module_reader.R.id.iv_cover, 1);
        sViewsWithIds.put(com.zennora.reader.jinshu.module_reader.R.id.tv_author, 2);
        sViewsWithIds.put(com.zennora.reader.jinshu.module_reader.R.id.tv_name, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ReaderLastBookRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is root slot 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReaderLastBookRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor: the cover ImageView, then the author TextView, then
        // the name TextView. Both TextViews share a type, so swapping indexes 2 and 3 would
        // compile but bind the wrong texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags already ran after super, so the 0x1 set here
        // stands until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // False for every id: the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
