/*
 * Concrete binding for reader_item_detail_main: a single tree walk fills a twenty-slot array, with
 * the root LinearLayout in slot 0 and each mapped view in the slot its id is given, and the
 * constructor hands slots 1 to 19 to the parent in field order. The layout has no variables and no
 * observed fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under the instance lock.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

public class ReaderItemDetailMainBindingImpl extends ReaderItemDetailMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // No included layout has a binding of its own for mapBindings to resolve.
        sIncludes = null;
        // Each id names a slot; for example R.id.tv_content maps to 7, so bindings[7] is cast to
        // TextView and becomes tvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 1);
        sViewsWithIds.put(R.id.iv_decoration_bg, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.iv_decoration, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.like_view, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.book_layout, 8);
        sViewsWithIds.put(R.id.cl_book_detail, 9);
        sViewsWithIds.put(R.id.iv_book_cover, 10);
        sViewsWithIds.put(R.id.tv_book_name, 11);
        sViewsWithIds.put(R.id.chapter_divider, 12);
        sViewsWithIds.put(R.id.chapter_layout, 13);
        sViewsWithIds.put(R.id.tv_book_chapter_name_or_section, 14);
        sViewsWithIds.put(R.id.iv_section_mark, 15);
        sViewsWithIds.put(R.id.tv_chapter, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.reply_layout, 18);
        sViewsWithIds.put(R.id.tv_reply_count, 19);
    }

    public ReaderItemDetailMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus ids numbered 1 to 19; this count and the id table must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ReaderItemDetailMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed; a cast whose type differs from the view in
        // the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root so
        // it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only; no view is written, so all content comes from callers using
            // the fields.
            mDirtyFlags = 0;
        }
    }
}
