/*
 * Builds the personal comment item's binding, which has no variables. The static table gives each
 * of 19 view ids a slot in a bindings array, and the first constructor fills that array from the
 * root. The second constructor casts each slot and hands it to the superclass constructor. The
 * dirty flag only marks that a rebind was asked for: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without updating any view.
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
public class ItemPersonalCommentBindingImpl extends ItemPersonalCommentBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the ids below take slots 1 to 19.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar_pendant, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.iv_vip_badge, 4);
        sViewsWithIds.put(R.id.tv_comment_time, 5);
        sViewsWithIds.put(R.id.comment_area, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.reward_layout, 8);
        sViewsWithIds.put(R.id.tv_reward_title, 9);
        sViewsWithIds.put(R.id.iv_gift_cover, 10);
        sViewsWithIds.put(R.id.tv_gift_name, 11);
        sViewsWithIds.put(R.id.tv_gift_num, 12);
        sViewsWithIds.put(R.id.tv_chapter_name, 13);
        sViewsWithIds.put(R.id.chapter_divider, 14);
        sViewsWithIds.put(R.id.iv_book_cover, 15);
        sViewsWithIds.put(R.id.tv_book_name, 16);
        sViewsWithIds.put(R.id.tv_book_author, 17);
        sViewsWithIds.put(R.id.tv_reply_count, 18);
        sViewsWithIds.put(R.id.like_view, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemPersonalCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must stay one more than the highest slot in sViewsWithIds, or mapBindings
        // has no room for slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each slot is cast to the type its id
        // has in the layout, so changing a view's type in the layout without changing its cast
        // here throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // Returns false for every id, so no variable is ever accepted.
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the same lock that invalidateAll takes, so each request
        // is consumed once.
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
