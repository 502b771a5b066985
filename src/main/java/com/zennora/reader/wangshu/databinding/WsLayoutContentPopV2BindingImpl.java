/*
 * Supplies the concrete binding for the second content pop layout, whose RelativeLayout root holds
 * thirteen children located by id. The static table gives each child id a slot in the array that
 * mapBindings fills. The second constructor casts those slots into the superclass fields and keeps
 * the root. The remaining methods only manage a single pending-rebind flag, because there are no
 * variables or observed fields.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsLayoutContentPopV2BindingImpl extends WsLayoutContentPopV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 13 with slot 0 kept for the root, so mapBindings is asked for 14
        // entries; adding a view id here means raising that count as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommend_panel_bg, 1);
        sViewsWithIds.put(R.id.iv_lock_close, 2);
        sViewsWithIds.put(R.id.novel_card, 3);
        sViewsWithIds.put(R.id.novel_card_pic, 4);
        sViewsWithIds.put(R.id.percent_whole, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_author_name, 7);
        sViewsWithIds.put(R.id.tv_book_status, 8);
        sViewsWithIds.put(R.id.first_tag, 9);
        sViewsWithIds.put(R.id.first_tag_name, 10);
        sViewsWithIds.put(R.id.second_tag, 11);
        sViewsWithIds.put(R.id.second_tag_name, 12);
        sViewsWithIds.put(R.id.tv_lock_button, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public WsLayoutContentPopV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public WsLayoutContentPopV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException. The arguments follow the superclass parameter order, so slot 9
        // (first_tag) comes first and slot 6 (tv_title) comes last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8]
            , (android.view.View) bindings[13]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
